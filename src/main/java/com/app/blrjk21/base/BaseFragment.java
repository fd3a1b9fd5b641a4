package com.app.blrjk21.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.utils.ViewBindingUtils;

/**
 * Inflates the binding named by the subclass's type argument; onInitView runs once the view
 * exists and initLoad runs the first time the fragment is resumed.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    // Public because helper classes of the fragments (e.g. ListingPageCallback) read them.
    public FragmentActivity context;

    public VB binding;

    /**
     * Kept per fragment instance, not per view. initLoad does not rerun when only the view is
     * recreated.
     */
    private boolean loaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity is stored instead of the given Context, so context is a
        // FragmentActivity while attached.
        this.context = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding each time the view is created, and the field then points at the latest
        // view.
        binding = ViewBindingUtils.create(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gets the binding just set in onCreateView. This runs before onResume, so onInitView
        // always precedes initLoad.
        onInitView(savedInstanceState, binding, context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            // Set first, so if initLoad throws, the next resume does not retry the load.
            loaded = true;
            initLoad();
        }
    }

    public abstract void onInitView(Bundle savedInstanceState, VB binding, FragmentActivity context);

    public abstract void initLoad();
}
