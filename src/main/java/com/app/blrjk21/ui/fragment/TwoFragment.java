package com.app.blrjk21.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.blrjk21.adapter.viewpage.ViewPager2Adapter;
import com.app.blrjk21.base.BaseFragment;
import com.app.blrjk21.config.page.AppConfig;
import com.app.blrjk21.databinding.FragmentTwoBinding;
import com.app.ui.activity.DownActivity;
import com.app.blrjk21.viewmodel.NetworkViewModel;
import com.app.blrjk21.widget.SharedViewModel;
import com.app.blrjk21.widget.TabLayoutBadgeHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Hosts one AppListFragment per AppConfig.list entry, in a ViewPager2 whose tabs are titled from
 * the same entries and badged with list sizes.
 */
public class TwoFragment extends BaseFragment<FragmentTwoBinding> {
    private NetworkViewModel networkViewModel;
    private SharedViewModel sharedViewModel;
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ViewPager2Adapter mAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 在 Fragment 中初始化 ViewModel
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    }

    @Override
    public void onInitView(Bundle bundle, FragmentTwoBinding binding, FragmentActivity context) {
        binding.title.setText(AppConfig.title);
        binding.subtitle.setText(AppConfig.subtitle);

        // Tab data is built off the main thread. The view work is posted back to it through
        // TwoFragmentRunnable mode 1. The executor's thread ends once the tabs are loaded.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                loadTabs(binding);
            }
        });
        executor.shutdown();

        // Mode 4 falls through to the default branch, which calls openDownloads on this fragment.
        binding.iconCard.setOnClickListener(new SwitchViewClickListener(4, this));
    }

    /**
     * Position indexes titles, so it must stay below titles.size(). Titles and fragments are
     * filled in step by loadTabs.
     */
    void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    /**
     * Must run on the main thread after loadTabs has filled mFragments and titles, because the
     * adapter and tab count are taken from them. Nothing is set up once the view is gone.
     */
    void setupPager(FragmentTwoBinding binding) {
        if (getView() == null) {
            return;
        }
        // 创建并设置适配器
        mAdapter = new ViewPager2Adapter(context, mFragments);
        binding.viewpager.setAdapter(mAdapter);
        // The limit equals the page count, so every page is kept alive once created. An empty list
        // gives the smallest limit the pager takes, 1.
        binding.viewpager.setOffscreenPageLimit(Math.max(1, mFragments.size()));

        // 设置 TabLayoutMediator 绑定 TabLayout 和 ViewPager2
        new TabLayoutMediator(binding.tabs, binding.viewpager,
                new FragmentCallbackBridge(this)).attach();

        // 初始化Tab角标
        networkViewModel.getAppNewListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                // 正在使用的Tab角标
                int position = 0;
                if (networkViewModel.getPosition().getValue() == null) {
                    position = 0;
                } else {
                    position = networkViewModel.getPosition().getValue();
                }
                // position - 1 is passed as the tab index. With a stored position of 0 or none,
                // this is -1.
                TabLayoutBadgeHelper.setupTabBadge(binding.tabs, position - 1, list.size());
            }
        });
        sharedViewModel.getFragmentDataList().observe(getViewLifecycleOwner(), list -> handlePosition(binding, list));
    }

    /**
     * 加载Tabs的标题和列表
     *
     * @param binding 视图绑定
     */
    void loadTabs(FragmentTwoBinding binding) {
        for (int i = 0; i < AppConfig.list.size(); i++) {
            // The "链接" and "置顶" values are round-tripped through Gson to get typed lists from the
            // loose map values.
            mFragments.add(new AppListFragment(new Gson().fromJson(new Gson().toJson(AppConfig.list.get(i).get("链接")), new TypeToken<ArrayList<String>>() {
            }.getType()), String.valueOf(AppConfig.list.get(i).get("滚动栏标签")), String.valueOf(AppConfig.list.get(i).get("滚动栏内容")), String.valueOf(AppConfig.list.get(i).get("滚动栏显示")), i, new Gson().fromJson(new Gson().toJson(AppConfig.list.get(i).get("置顶")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
            }.getType())));

            // String.valueOf turns a missing "标题" into the text "null" rather than failing.
            titles.add(String.valueOf(AppConfig.list.get(i).get("标题")));
        }
        context.runOnUiThread(new TwoFragmentRunnable(this, binding, 1));
    }

    @Override
    public void initLoad() {
    }

    /**
     * 处理 ViewModel 中的数据
     * 用于设置 Tab 角标
     *
     * @param binding    视图绑定
     * @param dataList   数据列表
     */
    private void handlePosition(FragmentTwoBinding binding, ArrayList<SharedViewModel.FragmentData> dataList) {
        // 更新所有 Tab 角标
        for (SharedViewModel.FragmentData data : dataList) {
            ArrayList<HashMap<String, Object>> appList = data.appList;
            if (appList != null) {
                TabLayoutBadgeHelper.setupTabBadge(binding.tabs, data.position, appList.size());
            }
        }
    }

    void openDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }
}
