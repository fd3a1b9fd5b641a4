package transition;

import android.view.View;

import com.bumptech.glide.request.transition.ViewPropertyTransition;

/**
 * View animation that Glide runs through GenericTransitionOptions.with(...) when an image is shown:
 * the view fades in.
 */
public class ImageTransition implements ViewPropertyTransition.Animator {

    @Override
    public void animate(View view) {
        // Alpha is reset first so a reused view starts hidden, not at its previous alpha.
        view.setAlpha(0f);
        // The animator starts by itself on the next frame; after 400 ms the view is fully opaque.
        view.animate().alpha(1f).setDuration(400);
    }
}
