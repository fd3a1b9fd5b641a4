/*
 * Lists every Aria download task and keeps each row current as tasks change. initActivity
 * positions the app bar and then calls initData, which registers this activity with Aria, fills
 * mData from Aria's task list, and builds the adapter and a two-entry menu for clearing tasks.
 * Aria then calls the task methods through a listener proxy, and each one passes the task's entity
 * to the adapter: taskRunning updates progress, and the others update state. These methods use
 * mAdapter, so task events can only be handled once initData has run.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.recyclerview.DownAdapter;
import com.app.blrjk21.adapter.recyclerview.SwitchListAdapter;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.config.DownloadConfig;
import com.app.blrjk21.databinding.ActivityDownBinding;
import com.app.blrjk21.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownActivity extends BaseActivity<ActivityDownBinding> {
    /**
     * Rows shown by DownAdapter, in the reverse of the order Aria returned them; both menu entries
     * empty this list.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @SuppressLint("NotifyDataSetChanged")
    private void initData() {
        // Registration is what makes Aria call the task methods below for this activity.
        Aria.download(context).register();
        // Lets the RecyclerView keep up to 9999 off-screen row views instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.huashuo.setText(DownloadConfig.scrolling_label);
        binding.gdtz.setContent(DownloadConfig.scrolling_text);
        List<AbsEntity> tasks = Aria.download(this).getTotalTaskList();
        // Aria may return null or an empty list; either case leaves mData empty, and no rows are
        // shown.
        if (null != tasks && !tasks.isEmpty()) {
            mData.addAll(tasks);
        }
        // Reversal shows Aria's list back to front, e.g. tasks A, B, C appear as C, B, A.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
        // The first entry removes all tasks but keeps the downloaded files; the second removes the
        // tasks and deletes the files, which is the boolean passed to removeAllTask.
        String[] switchItemNames = {"清空任务列表", "清除所有文件",};
        String[] switchItemInfos = {"清空列表不清除文件", "清除列表并删除文件",};
        final ArrayList<HashMap<String, Object>> switchItemData = new ArrayList<>();
        for (int index = 0; index < switchItemNames.length; ++index) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", switchItemNames[index]);
            map.put("info", switchItemInfos[index]);
            switchItemData.add(map);
        }
        SwitchListAdapter adapter = new SwitchListAdapter(switchItemData);
        adapter.setOnItemClickListener((view, map, position) -> {
            binding.switchLayout.setVisibility(View.INVISIBLE);
            Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
            if (switchItemNames[0].equals(map.get("name"))) {
                // Aria's tasks are removed first, then the local list is emptied and every row
                // redrawn, so the screen matches Aria's now empty task list.
                Aria.download(DownActivity.this).removeAllTask(false);
                mData.clear();
                binding.rv.getAdapter().notifyDataSetChanged();
            }
            if (switchItemNames[1].equals(map.get("name"))) {
                Aria.download(DownActivity.this).removeAllTask(true);
                mData.clear();
                binding.rv.getAdapter().notifyDataSetChanged();
            }
        });
        binding.switchRv.setAdapter(adapter);
        binding.switchLayout.setOnClickListener(v -> hideSwitchPanel(v));
        binding.iconCard.setOnClickListener(v -> showSwitchPanel(v));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void showSwitchPanel(View iconCard) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        Utils.setTransform(binding.getRoot(), binding.iconCard, binding.switchCard, 400);
    }

    private void hideSwitchPanel(View switchLayout) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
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

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // A failure event may arrive without a task or entity; such events are ignored rather than
        // passed to the adapter.
        if (task == null || task.getEntity() == null) {
            return;
        }
        mAdapter.updateState(task.getEntity());
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events refresh only the progress through setProgress, while every other event
        // goes through updateState.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    /**
     * Static forwarders to the private handlers, for callers that hold an activity reference.
     */
    public static void onBackClick(DownActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void showSwitchPanel(DownActivity activity, View v) {
        activity.showSwitchPanel(v);
    }

    public static void hideSwitchPanel(DownActivity activity, View v) {
        activity.hideSwitchPanel(v);
    }
}
