/*
 * Builds the home page from the static HomeConfig values: header texts, a banner carousel, an
 * optional list of new apps, a tools list and scrolling texts. Banner entries and tool items are
 * HashMaps whose values are copied into beans or intent extras. openToolItem is the static entry
 * for a tool click. It opens 内置 items in BrowserActivity and hands the rest to
 * FvsmallUtils.openUrl. The new-apps adapter sits in a public static field that is set while the
 * view is built and cleared in onDestroyView. The ViewModel is fetched from the activity in
 * onAttach, before any view exists.
 */
package com.app.blrjk21.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.blrjk21.adapter.recyclerview.AppNewListAdapter;
import com.app.blrjk21.adapter.recyclerview.HomeToolsAdapter;
import com.app.blrjk21.adapter.viewpage.BannerAdapter;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.base.BaseFragment;
import com.app.blrjk21.bean.BannerData;
import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.page.HomeConfig;
import com.app.blrjk21.databinding.FragmentOneBinding;
import com.app.ui.activity.BrowserActivity;
import com.app.blrjk21.utils.FvsmallUtils;
import com.app.blrjk21.viewmodel.NetworkViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class OneFragment extends BaseFragment<FragmentOneBinding> {

    private NetworkViewModel networkViewModel;

    // 定义静态变量存放AppNewListAdapter实例
    @SuppressLint("StaticFieldLeak")
    public static AppNewListAdapter appNewListAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 在onAttach方法中实例化并保存ViewModel
        networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkViewModel.class);
    }

    @Override
    public void initLoad() {

    }

    /** Drops the static adapter with the view, so the list and its context are not kept. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        appNewListAdapter = null;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onInitView(Bundle bundle, @NonNull FragmentOneBinding binding, FragmentActivity activity) {
        // 初始化标题等基本信息
        binding.title.setText(HomeConfig.title);
        binding.subtitle.setText(String.valueOf(HomeConfig.subtitle));
        binding.text.setText(String.valueOf(HomeConfig.home_text));

        binding.iconCard.setOnClickListener(new SwitchViewClickListener(3,this));

        // 初始化轮播图
        try {
            // One catch covers this whole block. An exception at any step, such as a null
            // HomeConfig list, skips every later step and leaves the tools list and the scrolling
            // texts unset.
            ArrayList<BannerData> bannerList = new ArrayList<>();
            // Each map's 打开方式 value is stored in the banner's desc field. With an empty banner
            // list the loop never runs and the banner gets no adapter.
            for (int i = 0; i < HomeConfig.banner.size(); i++) {
                BannerData bannerData = new BannerData();
                bannerData.setImagePath(String.valueOf(HomeConfig.banner.get(i).get("图片")));
                bannerData.setUrl(String.valueOf(HomeConfig.banner.get(i).get("链接")));
                bannerData.setTitle(String.valueOf(HomeConfig.banner.get(i).get("标题")));
                bannerData.setDesc(String.valueOf(HomeConfig.banner.get(i).get("打开方式")));
                bannerList.add(bannerData);

                // 配置 BannerViewPager
                BannerAdapter bannerAdapter = new BannerAdapter();
                binding.banner.setAdapter(bannerAdapter)
                        .setLifecycleRegistry(getLifecycle())
                        .create(bannerList);
            }

            //加载最新应用列表
            if (!HomeConfig.tj_list.isEmpty()) {
                // The static adapter is assigned only here. When tj_list is empty it keeps its
                // earlier value, which onDestroyView sets to null.
                binding.rvNew.setItemViewCacheSize(9999);
                binding.news.setVisibility(View.VISIBLE);
                appNewListAdapter = new AppNewListAdapter(HomeConfig.tj_list);
                appNewListAdapter.setOnItemClickListener(new FragmentCallbackBridge(activity));

                binding.rvNew.setAdapter(appNewListAdapter);
            } else {
                binding.news.setVisibility(View.GONE);
            }

            // 过渡动画状态变化
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

            // 加载主页工具应用列表
            // 初始化Adapter
            BaseAdapter adapter = new HomeToolsAdapter(HomeConfig.list);
            adapter.setOnItemClickListener(new SwitchItemClickListener(2,this,activity));
            binding.rv.setAdapter(adapter);

            //应用列表下方滚动消息
            binding.huashuo.setText(HomeConfig.scrolling_label);

            // 初始化固定滚动文本
            binding.gdtz.setContent(HomeConfig.scrolling_text);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 工具应用列表
    public static void openToolItem(OneFragment oneFragment, FragmentActivity context, View view, HashMap item, int positon) {
        oneFragment.handleToolItem(context, view, item, positon);
    }

    private void handleToolItem(FragmentActivity context, View view, HashMap item, int position) {
        // Items whose value is 内置 open in BrowserActivity with the title and link as extras. Every
        // other value goes to openLink, including a missing key, which reads as "null".
        if (String.valueOf(item.get("打开方式")).equals("内置")){
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra("标题", String.valueOf(item.get("标题")));
            intent.putExtra("网址", String.valueOf(item.get("链接")));
            startActivity(intent);
        } else {
            openLink(context, view, item, position);
        }
    }

    //点击打开外部链接
    public static void openLink(FragmentActivity context, View view, HashMap item, int position) {
        // Only the 链接 value is used here; the view and position arguments are not read.
        FvsmallUtils.openUrl(context, String.valueOf(item.get("链接")));
    }

    // 分享
    public static void shareAppContent(OneFragment oneFragment, View view) {
        oneFragment.handleShareContent(view);
    }

    private void handleShareContent(View v) {
        // Sends ApplicationConfig.share_content as plain text through a system chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, ApplicationConfig.share_content);
        intent.setType("text/plain");

        // 直接创建Intent-Chooser实例
        Intent chooser = Intent.createChooser(intent, "分享到");

        // 直接启动Intent-Chooser实例
        startActivity(chooser);
    }
}
