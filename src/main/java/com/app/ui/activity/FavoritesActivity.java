/*
 * Shows the favourites screen as tabs over a ViewPager2. initActivity positions the app bar and
 * calls initData, which adds the single "应用" page on a background thread. That thread then posts
 * setupViewPager to the main thread, which builds the adapter and lets TabLayoutMediator label
 * each tab from titles. mFragments and titles are filled in pairs, so tab i takes title i.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.viewpage.ViewPager2Adapter;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.databinding.ActivityFavoritesBinding;
import com.app.blrjk21.ui.fragment.FavoritesAppFragment;
import com.app.blrjk21.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavoritesActivity extends BaseActivity<ActivityFavoritesBinding> {
    /**
     * Parallel to titles: page i and tab label i share an index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    private void onBackClick(View v) {
        onBackPressed();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // A new executor is created on each call; its thread ends once the tab is added.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> addAppTab());
        executor.shutdown();
    }

    private void configureTab(TabLayout.Tab tab, int i) {
        // Called by TabLayoutMediator once per page; the index matches because addAppTab appends
        // to both lists together.
        tab.setText(titles.get(i));
    }

    private void setupViewPager() {
        // Must run after addAppTab has filled mFragments, because the adapter and mediator are
        // built from the lists as they stand; the runOnUiThread post in addAppTab ensures this
        // order.
        mAdapter = new ViewPager2Adapter(this, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        new TabLayoutMediator(binding.tabs, binding.viewpager, (tab, position) -> configureTab(tab, position))
                .attach();
    }

    // 在后台线程中添加页面，随后回到主线程设置 ViewPager
    private void addAppTab() {
        mFragments.add(new FavoritesAppFragment());
        titles.add("应用");
        // View work must happen on the main thread, so the ViewPager setup is posted there rather
        // than run on the executor thread.
        runOnUiThread(() -> setupViewPager());
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_background)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .fitsSystemWindows(false)
                .init();
        int statusBarHeight = Utils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.appBarLayout.getLayoutParams();
        params.topMargin = statusBarHeight;
        binding.appBarLayout.setLayoutParams(params);
        binding.appBarLayout.setClipToPadding(false);
        binding.back.setOnClickListener(v -> onBackClick(v));
        initData();
    }

    public static void onBackClick(FavoritesActivity activity, View v) {
        activity.onBackClick(v);
    }

    /**
     * Static forwarders to the private methods, for callers that hold an activity reference.
     */
    public static void addAppTab(FavoritesActivity activity) {
        activity.addAppTab();
    }

    public static void setupViewPager(FavoritesActivity activity) {
        activity.setupViewPager();
    }
}
