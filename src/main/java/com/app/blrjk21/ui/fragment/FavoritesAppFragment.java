/*
 * Shows the saved favorites as a vertical list that cannot be refreshed, and opens a details
 * screen when an entry is picked. The favorites are read once from FavoriteManager while the view
 * is built and handed to FavoritesAppAdapter. Clicks go to a FragmentCallbackBridge that holds
 * this fragment, and handleItemClick is the static entry that turns a click into openDetails.
 */
package com.app.blrjk21.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.blrjk21.adapter.recyclerview.FavoritesAppAdapter;
import com.app.blrjk21.base.BaseFragment;
import com.app.blrjk21.bean.AppBean;
import com.app.blrjk21.databinding.FragmentFavoritesAppBinding;
import com.app.blrjk21.manager.FavoriteManager;
import com.app.ui.activity.AppDetailsActivity;

import java.util.List;

public class FavoritesAppFragment extends BaseFragment<FragmentFavoritesAppBinding> {

    @Override
    public void initLoad() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onInitView(Bundle bundle, @NonNull FragmentFavoritesAppBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views in the cache instead of rebinding them, so in
        // practice every row that has been built stays in memory.
        binding.rv.setItemViewCacheSize(9999);
        binding.rv.setNestedScrollingEnabled(true);
        binding.rv.setHasFixedSize(true);
        // Every pull gesture is turned off because the list is loaded once here and is never
        // refreshed or paged.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableAutoLoadMore(false);
        binding.srl.setEnableRefresh(false);

        FavoriteManager manager = new FavoriteManager(context);
        // The list is read only when the view is created, so favorites added or removed later
        // appear only after the view is rebuilt.
        List<AppBean> favorites = manager.getAllFavorites();

        FavoritesAppAdapter adapter = new FavoritesAppAdapter(favorites);
        adapter.setOnItemClickListener(new FragmentCallbackBridge(this));

        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
    }

    private void openDetails(AppBean bean, int position) {
        // The position extra comes from the bean's own getPosition, not from the position argument
        // passed in.
        Intent intent = new Intent(requireContext(), AppDetailsActivity.class);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("size", bean.getSize());
        intent.putExtra("time", bean.getTime());
        intent.putExtra("image", bean.getIcon());
        intent.putExtra("url", bean.getUrl());
        intent.putExtra("position", bean.getPosition());
        startActivity(intent);
    }

    public static void handleItemClick(FavoritesAppFragment fragment, AppBean bean, int position) {
        fragment.openDetails(bean, position);
    }

}
