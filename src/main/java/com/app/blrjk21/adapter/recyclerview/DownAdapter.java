/*
 * Shows Aria download tasks as rows with a state-dependent action button, a progress bar, size
 * text, an icon and a completion date. It keeps a key-to-row index so progress and state callbacks
 * can find the row to redraw. setProgress and updateState find rows through indexItem, while
 * cancellation, deleteTask and deleteTaskWithFile remove the entity, rebuild the whole index and
 * refresh the list, keeping index and data aligned. A long press opens a two-button delete dialog
 * whose buttons are wired once it shows, and the row button starts, resumes, stops or opens a task
 * through Aria depending on the entity's state at click time.
 */
package com.app.blrjk21.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ItemDownBinding;
import com.app.blrjk21.utils.AppUtil;
import com.app.blrjk21.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.inf.IEntity;
import com.arialyy.aria.core.wrapper.ITaskWrapper;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Aria专用适配器 */
public class DownAdapter extends BaseAdapter<AbsEntity> {

    // <url,position>
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * Builds the index in list order, so row i maps to the key of entity i. When two entities
     * share a key the later row wins, and entities that are neither single nor group downloads all
     * share the empty key.
     */
    public DownAdapter(List<AbsEntity> data) {
        // The list goes to the superclass through a raw ArrayList cast, so any other List
        // implementation throws ClassCastException here.
        super((ArrayList) data);
        int position = 0;
        for (AbsEntity info : data) {
            mPositions.put(getKey(info), position);
            position++;
        }
    }

    /**
     * Every row uses the one ItemDownBinding layout, so a single view type covers the whole list.
     */
    @Override
    public int getItemViewType(int position, AbsEntity entity) {
        return 0;
    } /**
     * 设置进度
     */
    public synchronized void setProgress(AbsEntity entity) {
        // Looks up by the key the entity reports itself, unlike updateState, which uses the
        // private getKey. The row is found only when that value equals a key stored in mPositions.
        int p = indexItem(entity.getKey());
        // -1 意味着是新任务,无需更新,下次刷新会更新

        if (p != -1 && p < data.size()) {
            // Replacing the element makes later binds of this row read the new entity. The entity
            // is also passed along as the change payload.
            data.set(p, entity);

            notifyItemChanged(p, entity);
        }
    }  // 此处的任务有可能是用户新添加的,所以p可能为-1

    /**
     * 更新状态
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public synchronized void updateState(AbsEntity entity) {
        // A cancelled task leaves the list entirely instead of being redrawn in place.
        if (entity.getState() == IEntity.STATE_CANCEL) {

            // Removal matches by the entity's equals, so an instance that is not equal to the
            // listed one leaves data unchanged, while the index is still rebuilt.
            data.remove(entity);

            // Every row after the removed one moves up by one, so the index is rebuilt from
            // scratch. For example, removing b from [a, b, c] leaves a at 0 and c at 1.
            mPositions.clear();

            int position = 0;

            for (AbsEntity info : data) {

                mPositions.put(getKey(info), position);

                position++;
            }

            // A full refresh is used because many positions can change at once.
            notifyDataSetChanged();

            return;
        }

        // 根据key 获取其所在位置序号
        int p = indexItem(getKey(entity));
        // -1 意味着是新任务,无需更新,下次刷新会更新
        if (p != -1 && p < data.size()) { // 此处的任务有可能是用户新添加的,所以p可能为-1
            data.set(p, entity);

            // Notified without a payload, unlike setProgress.
            notifyItemChanged(p);
        }
    }

    /**
     * Single downloads are keyed by URL and groups by group hash. Any other entity type gets the
     * empty string, so all such entities collide on one index entry.
     */
    private String getKey(AbsEntity info) {
        if (info instanceof DownloadEntity) {
            return ((DownloadEntity) info).getUrl();
        } else if (info instanceof DownloadGroupEntity) {
            return ((DownloadGroupEntity) info).getGroupHash();
        }
        return "";
    }

    /**
     * @param key 键
     * @return 所在列表中的位置
     */
    private synchronized int indexItem(String key) {
        // Scans every key linearly instead of a direct map lookup. The row found is the same, but
        // the cost grows with the list size; an absent key gives -1.
        for (String s : mPositions.keySet()) {
            if (s.equals(key)) {
                return mPositions.get(s);
            }
        }
        return -1;
    }

    private String covertCurrentSize(long currentSize) {
        // A negative size is shown as "0" instead of being formatted.
        return currentSize < 0 ? "0" : CommonUtil.formatFileSize(currentSize);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewgroup, int viewtype) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding viewbinding,
            AbsEntity data,
            int position,
            int viewtype,
            ArrayList<AbsEntity> list) {
        // Binding is delegated entirely to handleProgress; the position, view type and list are
        // not used.
        var binding = (ItemDownBinding) viewbinding;
        handleProgress(binding, data);
    }

    // 该方法在更新、删除等操作时也会调用
    // 若显示效果异常，请检查视图更新和删除后，数据源中对应实体的排列顺序是否和视图对齐
    // 一般而言，实体始终对应视图自上而下排列，若有不同，必须同时更新数据源中实体的排列
    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding viewbinding, AbsEntity entity) {
        var binding = (ItemDownBinding) viewbinding;
        int state = entity.getState();
        // Stays empty for any state not handled below. That also makes the size text fall back to
        // the current/total form.
        String stateStr = "";
        // 按任务状态设置按钮文字
        switch (state) {
            case IEntity.STATE_FAIL:
                {
                    stateStr = "开始";
                    break;
                }
            case IEntity.STATE_RUNNING:
            case IEntity.STATE_PRE:
            case IEntity.STATE_POST_PRE:
                {
                    stateStr = "暂停";
                    break;
                }
            case IEntity.STATE_WAIT:
                {
                    stateStr = "等待中";
                    break;
                }
            case IEntity.STATE_STOP:
                {
                    stateStr = "恢复";
                    break;
                }
            case IEntity.STATE_OTHER:
                {
                    stateStr = "开始";
                    break;
                }
            case IEntity.STATE_COMPLETE:
                {
                    {
                        // A finished task shows a full bar that is then hidden.
                        binding.progressBar.setProgress(100);
                        binding.progressBar.setVisibility(View.INVISIBLE);
                    }
                    // Single downloads scan their file path; groups scan their folder.
                    String path = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();

                    // Runs on every bind of a completed row, so scrolling or a refresh rescans the
                    // same path. The scan callback then broadcasts the scanned URI with the
                    // media-scanner action. The context must be an Activity here, or the cast
                    // throws.
                    MediaScannerConnection.scanFile((Activity) context, new String[]{path}, null, (_path, _uri) -> {
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(_uri);
                        context.sendBroadcast(intent);
                    });

                    stateStr = "查看";
                    break;
                }
        }
        long fileSize = entity.getFileSize();

        long current = entity.getCurrentProgress();

        // Integer percentage from long arithmetic: 512 of 2048 bytes gives 51200 / 2048 = 25. A
        // zero file size gives 0 instead of dividing by zero.
        int progress = fileSize == 0 ? 0 : (int) (current * 100 / fileSize);

        binding.button.setText(stateStr);
        // For a completed task this replaces the 100 set above with the computed value, which is
        // 100 only when current equals fileSize.
        binding.progressBar.setProgress(progress);
        // Icon setup is wrapped so that a failure in styling or loading the icon is only logged,
        // and the rest of the row is still bound.
        try {
            // getStr() holds either a category label or an image source; a null value takes the
            // image branch, so a recycled row is reset.
            if ("音乐".equals(entity.getStr())) {
                binding.imageview1.setPadding(Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14));
                binding.iconCard.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, R.color.color_primary));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_background)));
                Glide.with(context).load(R.drawable.icon_music).into(binding.imageview1);
            } else if ("视频".equals(entity.getStr())) {
                binding.imageview1.setPadding(Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14), Utils.dp2px(context, 14));
                binding.iconCard.setCardBackgroundColor(MaterialColors.getColor(context, com.google.android.material.R.attr.colorPrimary, R.color.color_primary));
                binding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_background)));
                Glide.with(context).load(R.drawable.icon_play).into(binding.imageview1);
            } else {
                // Padding, card colour and tint are all reset here because rows are recycled and
                // an earlier category row may have set them.
                binding.imageview1.setPadding(Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0), Utils.dp2px(context, 0));
                binding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_background));
                binding.imageview1.setImageTintList(null);
                Glide.with(context).load(entity.getStr()).into(binding.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener per bind captures this entity object. Its state is read at click time, so
        // the action follows whatever state that object holds then.
        BtClickListener clickListener = new BtClickListener(entity);
        binding.button.setOnClickListener(clickListener);

        // Single downloads show their file name and groups their alias. The cast assumes every
        // entity that is not a DownloadEntity is a DownloadGroupEntity.
        String name = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFileName() : ((DownloadGroupEntity) entity).getAlias();

        binding.name.setText(name);
        // The completion time is formatted as a date but made visible only for completed rows.
        // Other rows keep the view laid out but invisible.
        Date date = new Date(entity.getCompleteTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        binding.speed.setText(sdf.format(date));
        // Completed rows show only the total size, and all other rows show current/total; a
        // negative current shows as "0" before the slash.
        if (stateStr.equals("查看")) {
            binding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            binding.speed.setVisibility(View.VISIBLE);
        } else {
            binding.fileSize.setText(covertCurrentSize(current) + "/" + CommonUtil.formatFileSize(fileSize));
            binding.speed.setVisibility(View.INVISIBLE);
        }
        binding.cardview.setOnLongClickListener(new ItemLongClickListener(this, entity, 0));
    }

    private boolean onLongClick(AbsEntity entity, View view) {
        // Both buttons are created with null listeners, and their real handlers are attached in
        // onDialogShow. Setting a listener directly on a button replaces the dialog's own
        // dismiss-on-click, which is why the delete methods dismiss the dialog themselves.
        AlertDialog alertDialog =
                new MaterialAlertDialogBuilder(context)
                        .setPositiveButton("仅删除任务", null)
                        .setNegativeButton("删除任务与文件", null)
                        .create();
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("确定要删除该任务吗？");
        alertDialog.setOnShowListener(new DialogShowListener(this, alertDialog, entity, 0));
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alertDialog.show();

        // Returning false reports the long press as not consumed.
        return false;
    }

    private void onDialogShow(AlertDialog alertDialog, AbsEntity entity, DialogInterface dialogInterface) {
        // The positive "delete task only" button gets kind 0 and the negative "delete task and
        // file" button gets kind 1. The listener class receives the kind to tell the two apart.
        Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setOnClickListener(new DialogButtonClickListener(this, alertDialog, entity, 0));
        Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setOnClickListener(new DialogButtonClickListener(this, alertDialog, entity, 1));
    }

    /**
     * The row is removed before the Aria cancel call, so the list updates even when the entity
     * fails the validity check in cancel; the index is rebuilt as the later rows move up.
     */
    private void deleteTask(AlertDialog alertDialog, AbsEntity entity, View view) {
        // Dismissed by hand because the button's own listener was replaced in onDialogShow.
        alertDialog.dismiss();
        data.remove(entity);
        mPositions.clear();
        for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
        notifyDataSetChanged();

        cancel(entity, false);
    }

    /**
     * Same steps as deleteTask, except that the Aria cancel is also asked to delete the downloaded
     * file.
     */
    private void deleteTaskWithFile(AlertDialog alertDialog, AbsEntity entity, View view) {
        alertDialog.dismiss();
        data.remove(entity);
        mPositions.clear();
        for (int i = 0; i < data.size(); i++) mPositions.put(getKey(data.get(i)), i);
        notifyDataSetChanged();

        cancel(entity, true);
    }

    private void cancel(AbsEntity entity, boolean deleteFile) {
        // Entities that fail the validity check are not cancelled in Aria at all, and task types
        // outside the four branches are ignored as well.
        if (AppUtil.chekEntityValid(entity)) {
            // 任务类型: 3 FTP, 4 FTP 目录, 1/7 HTTP, 2 任务组
            int taskType = entity.getTaskType();
            if (taskType == ITaskWrapper.D_FTP) {
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
            } else if (taskType == ITaskWrapper.D_FTP_DIR) {
                Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
            } else if (taskType == ITaskWrapper.D_HTTP || taskType == ITaskWrapper.M3U8_VOD) {

                Aria.download(context).load(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
            } else if (taskType == ITaskWrapper.DG_HTTP) {
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().cancel(deleteFile);
            }
        }
    }

    private boolean isSimpleDownload(AbsEntity entity) {
        return entity instanceof DownloadEntity;
    }

    /**
     * Unlike cancel and stop, resume skips the validity check and goes straight to Aria with the
     * stored task id.
     */
    private void resume(AbsEntity entity) {
        int taskType = entity.getTaskType();
        if (taskType == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == ITaskWrapper.D_FTP_DIR) {
            Aria.download(context).loadFtpDir(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == ITaskWrapper.D_HTTP || taskType == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().resume(true);
        }
    }

    /**
     * Creates a new Aria task from the entity's key, or from a group's URL list, rather than from
     * its id. The row button uses it when the entity's id is negative.
     */
    private void start(AbsEntity entity) {
        var taskType = entity.getTaskType();
        if (taskType == ITaskWrapper.D_FTP) {
            Aria.download(context).loadFtp(entity.getKey()).ignoreCheckPermissions().create();
        } else if (taskType == ITaskWrapper.D_FTP_DIR) {
        } else if (taskType == ITaskWrapper.D_HTTP || taskType == ITaskWrapper.M3U8_VOD) {
            Aria.download(context).load(entity.getKey()).ignoreCheckPermissions().create();
        } else if (taskType == ITaskWrapper.DG_HTTP) {
            Aria.download(context).loadGroup(((DownloadGroupEntity) entity).getUrls()).ignoreCheckPermissions().create();
        }
    }

    /**
     * Stops by task id after the same validity check as cancel.
     */
    private void stop(AbsEntity entity) {
        if (AppUtil.chekEntityValid(entity)) {
            int taskType = entity.getTaskType();
            if (taskType == ITaskWrapper.D_FTP) {
                Aria.download(context).loadFtp(entity.getId()).ignoreCheckPermissions().stop();
            } else if (taskType == ITaskWrapper.D_FTP_DIR) {

            } else if (taskType == ITaskWrapper.D_HTTP || taskType == ITaskWrapper.M3U8_VOD) {
                Aria.download(context).load(entity.getId()).ignoreCheckPermissions().stop();
            } else if (taskType == ITaskWrapper.DG_HTTP) {
                Aria.download(context).loadGroup(entity.getId()).ignoreCheckPermissions().stop();
            }
        }
    }

    // 供长按与对话框监听器调用
    public static void dispatchDeleteTaskWithFile(DownAdapter adapter, AlertDialog alertDialog, AbsEntity entity, View view) {
        adapter.deleteTaskWithFile(alertDialog, entity, view);
    }

    public static void dispatchDialogShow(DownAdapter adapter, AlertDialog alertDialog, AbsEntity entity, DialogInterface dialogInterface) {
        adapter.onDialogShow(alertDialog, entity, dialogInterface);
    }

    public static void dispatchDeleteTask(DownAdapter adapter, AlertDialog alertDialog, AbsEntity entity, View view) {
        adapter.deleteTask(alertDialog, entity, view);
    }

    public static boolean dispatchLongClick(DownAdapter adapter, AbsEntity entity, View view) {
        return adapter.onLongClick(entity, view);
    }

    /**
     * An inner class, so it can reach the adapter's private start, resume and stop methods and its
     * context.
     */
    public class BtClickListener implements View.OnClickListener {
        private final AbsEntity entity;

        public BtClickListener(AbsEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            int state = entity.getState();
            switch (state) {
                case IEntity.STATE_OTHER:
                case IEntity.STATE_FAIL:
                case IEntity.STATE_STOP:
                case IEntity.STATE_WAIT:
                    {
                        // A negative id creates a fresh task; a non-negative id resumes the
                        // existing one. A waiting task also takes this branch, even though its
                        // button reads "等待中".
                        if (entity.getId() < 0) {
                            start(entity);
                        } else {
                            resume(entity);
                        }
                        break;
                    }
                // States 4, 5 and 6 are running or about to run, so the button stops them; their
                // button text is "暂停".
                case IEntity.STATE_RUNNING:
                case IEntity.STATE_PRE:
                case IEntity.STATE_POST_PRE:
                    {
                        stop(entity);
                        break;
                    }
                case IEntity.STATE_COMPLETE:
                    {
                        // Groups open their folder, the same path as in handleProgress.
                        String path = isSimpleDownload(entity) ? ((DownloadEntity) entity).getFilePath() : ((DownloadGroupEntity) entity).getDirPath();
                        // Opens the same path that handleProgress scanned, using the adapter's
                        // context.
                        Utils.openFileNew(context, path);

                        break;
                    }
            }
        }
    }
}
