/*
 * Static Android helpers: dp-to-pixel conversion, Material corner and shadow shaping, a loading
 * dialog and a copy-to-clipboard dialog, size and time formatting, substring cutting, clipboard
 * reading, opening files through a FileProvider, grabbing a video frame and running a container
 * transform. The copy dialog is wired in stages: CopyDialog installs a show listener,
 * onCopyDialogShow binds the two buttons once they exist, and the confirm and cancel handlers
 * route to copyToClipboard and dismissDialog. loadDialog is the one piece of shared static state.
 */
package com.app.blrjk21.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionManager;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.recyclerview.CopyDialogShowListener;
import com.app.ui.activity.DialogConfirmClickListener;
import com.app.blrjk21.widget.ClickDispatcher;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

public class Utils {

    /**
     * Holds the dialog from the most recent LoadingDialog call; it is null until the first call,
     * and each call overwrites it without dismissing the earlier dialog.
     */
    public static AlertDialog loadDialog;

    /**
     * 设置圆角矩形
     *
     * @param context          上下文
     * @param materialCardView 卡片组件
     * @param top_left         左上角圆角角度
     * @param bottom_left      左下角圆角角度
     * @param top_right        右上的圆角角度
     * @param bottom_right     右下的圆角角度
     */
    public static void CardViewShape(Context context, MaterialCardView materialCardView, int top_left, int bottom_left, int top_right, int bottom_right) {
        // Starting from the card's current model keeps everything but the corners; each corner
        // value is in dp and goes through dp2px, so 8 dp at density 2.0 becomes 16 px. Note the
        // argument order: top-left, bottom-left, top-right, bottom-right.
        ShapeAppearanceModel.Builder builder = materialCardView.getShapeAppearanceModel().toBuilder();
        // 依次为每个角设置圆角样式和固定尺寸
        float radius = dp2px(context, top_left);
        builder.setTopLeftCorner(CornerFamily.ROUNDED, radius);
        float radius1 = dp2px(context, bottom_left);
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, radius1);
        float radius2 = dp2px(context, top_right);
        builder.setTopRightCorner(CornerFamily.ROUNDED, radius2);
        float radius3 = dp2px(context, bottom_right);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, radius3);
        materialCardView.setShapeAppearanceModel(builder.build());
    }

    /**
     * 唤出复制对话框
     *
     * @param context 上下文
     * @param title   标题
     * @param text    文本
     */
    public static void CopyDialog(Context context, String title, String text) {
        // The buttons get null listeners here and only exist once the dialog is shown, so the show
        // listener replaces their click handling afterwards.
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton("复制", null).setNegativeButton("取消", null).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(text);
        alertDialog.setOnShowListener(new CopyDialogShowListener(alertDialog, context, text));
        alertDialog.show();
        // Attributes are changed after show() so they apply to the live window; the width is nine
        // tenths of the screen, with division first, e.g. 1080 px gives 108 * 9 = 972 px.
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        params.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    /**
     * 格式化文件大小
     *
     * @return 返回加上单位后的大小
     */
    public static String FormetFileSize(long fileS) {
        // Pattern "#.00" always prints two decimals, so 512 gives "512.00B" and 1536 gives
        // "1.50KB"; the thresholds are 1024, 1024 squared and 1024 cubed, and anything larger
        // stays in GB.
        NumberFormat nf = new DecimalFormat("#.00"); // 保留到小数点后面几位，就在后面补几个零
        String fileSize = "";
        // Zero is special-cased because "#.00" would render it as ".00".
        if (fileS == 0) {
            fileSize = "0B";
        } else if (fileS < 1024) {
            fileSize = nf.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSize = nf.format(((double) fileS / 1024)) + "KB";
        } else if (fileS < 1073741824) {
            fileSize = nf.format(((double) fileS / 1048576)) + "MB";
        } else {
            fileSize = nf.format(((double) fileS / 1073741824)) + "GB";
        }
        return fileSize;
    }


    /**
     * 用来截取两个字符串之间的字符串
     *
     * @param content      内容文本
     * @param StrStartFlag 开始字符串
     * @param StrEndFlag   结束字符串
     * @return 返回截取到的字符串
     */
    public static String JieQu(Context context, String content, String StrStartFlag, String StrEndFlag) {
        // m is the index just past the first start flag, e.g. content "a[x]b" with flag "[" gives
        // m = 2 and temStr "x]b".
        int m = content.indexOf(StrStartFlag) + StrStartFlag.length();
        String temStr = content.substring(m);
        //可以省略第二个标记而直接取到字符串结尾
        if (StrEndFlag.equals("")) {
            return temStr;
        } else {
            try {
                // Only the first end flag after the start counts ("]" above gives "x"); if it is
                // absent, indexOf returns -1, substring throws, and the result becomes an empty
                // string.
                temStr = temStr.substring(0, temStr.indexOf(StrEndFlag));
            } catch (Exception e) {
                e.printStackTrace();
                temStr = "";
            }
            return temStr;
        }
    }


    /**
     * 等待对话框
     *
     * @param context 上下文
     */
    public static void LoadingDialog(Context context) {
        // Hiding the keyboard expects an Activity with a focused view; any failure here, such as a
        // cast error or no focus, is caught so the dialog still shows.
        try {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadDialog = new MaterialAlertDialogBuilder(context).create();
        View view = View.inflate(context, R.layout.dialog_loading, null);
        loadDialog.setView(view);
        loadDialog.show();
        // The transparent window background leaves the look to the inflated layout.
        loadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        WindowManager.LayoutParams params = loadDialog.getWindow().getAttributes();
        //设置宽度
        params.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 3;
        // 设置背景变暗程度
        params.dimAmount = 0.6f;
        loadDialog.getWindow().setAttributes(params);
        loadDialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
    }

    /**
     * 将dp转换为与之相等的px
     *
     * @param context  上下文
     * @param dipValue dp
     * @return px
     */
    public static int dp2px(Context context, float dipValue) {
        // applyDimension multiplies by the display density and the cast truncates, so 1.5 dp at
        // density 2.75 gives 4.125 and then 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取字符串第3个/之前的所有内容
     */
    public static String getBeforeThirdSlashRegex(String input) {
        if (input == null) {
            return null;
        }
        // 正则表达式：匹配字符串开头，然后是非'/'字符重复3次，中间用'/'分隔
        String regex = "^([^/]*/[^/]*/[^/]*)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            return matcher.group(1); // 返回第一个捕获组的内容
        } else {
            return input; // 如果找不到匹配项，返回原始字符串
        }
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // The framework's status_bar_height dimension is looked up by name; an id of 0 means it
        // was not found, and the method then reports 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    /**
     * 获取视频的缩略图
     *
     * @param videoPath 视频的路径
     * @return 返回视频的缩略图 失败则返回null
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();

            // An empty header map selects the overload that takes a URI string plus headers; a bad
            // path throws a RuntimeException, which is logged and leads to null.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<String, String>());
            return mediaMetadataRetriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release runs on both the success and failure paths, and because it is declared to
            // throw IOException, that exception is caught with runtime errors.
            try {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 跳转加入qq群
     *
     * @param context 上下文对象
     * @param key     群key
     * @return boolean
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The group key is appended to the end of the deep link as given, without
        // percent-encoding.
        Intent intent = new Intent();
        //群聊链接 uin =群qq key=群key
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // startActivity throws when no installed app handles the scheme; that and any other
        // exception give false, so true only means the intent was dispatched.
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }



    /**
     * The dialog is closed before the clipboard is touched; the text is stored as plain text under
     * the label "clipboard".
     */
    private static void copyToClipboard(AlertDialog dialog, Context context, String message, View view) {
        dialog.dismiss();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("clipboard", message);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private static void dismissDialog(AlertDialog dialog, @Nullable View view) {
        dialog.dismiss();
    }

    /**
     * 打开本地文件
     *
     * @param context  上下文
     * @param filePath 本地文件地址
     */
    public static void openFileNew(Context context, String filePath) {
        try {
            File file = new File(filePath);
            String type = AndroidFileUtil.getMIMEtype(filePath);
            // The authority is the package name plus ".fileprovider", so a provider with that
            // authority must be declared; a file outside its configured paths makes getUriForFile
            // throw, and that, like a missing viewer app, is only logged.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            context.grantUriPermission(context.getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // 调用系统程序时，增加 FLAG_ACTIVITY_NEW_TASK 这一项才能获取权限
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant on the intent lets the receiving app open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取剪切板上面的内容
     *
     * @param context 上下文
     * @return 粘贴内容为空直接返回空字符串
     */
    public static String paste(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An absent clipboard or an empty clip gives ""; an item whose getText is null goes
        // through String.valueOf and comes back as the text "null".
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
        } else {
            return "";
        }
    }

    /**
     * 渐变色CSS
     *
     * @param view              组件
     * @param left_color_value  左侧颜色
     * @param right_color_value 右侧颜色
     */
    public static void setGradientDrawable(View view, String left_color_value, String right_color_value) {
        // Each string must be something Color.parseColor accepts, such as "#RRGGBB" or
        // "#AARRGGBB", or it throws IllegalArgumentException; the gradient runs diagonally from
        // top-left to bottom-right.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(left_color_value), Color.parseColor(right_color_value)});
        view.setBackground(gradientDrawable);
    }

    /**
     * @param context        上下文
     * @param materialButton 按钮组件
     * @param bin_color      背景颜色
     * @param stroke_color   阴影颜色
     * @param dp_height      阴影高度
     * @param i_width        阴影旋转角度
     * @param corner_radius  左上圆角角度
     * @param corner_left    左下圆角角度
     * @param corner_top     右上圆角角度
     * @param corner_right   右下圆角角度
     */
    @SuppressLint("RestrictedApi")
    public static void setShape(Context context, View materialButton, int bin_color, int stroke_color, int dp_height, int i_width, int corner_radius, int corner_left, int corner_top, int corner_right) {
        // Parameters are used by position: dp_height is the elevation in dp, stroke_color the
        // shadow color, i_width the shadow rotation, and the four corner values go top-left,
        // bottom-left, top-right, bottom-right, each in dp.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        //设置阴影
        drawable.setElevation(dp2px(context, dp_height));
        //设置阴影颜色
        drawable.setShadowColor(stroke_color);
        //背景色
        drawable.setFillColor(ColorStateList.valueOf(bin_color));
        // 阴影角度旋转
        drawable.setShadowCompatRotation(i_width);
        //阴影模式
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        // 初始化高度叠加层
        drawable.initializeElevationOverlay(context);
        // 构建
        ShapeAppearanceModel.Builder builder = drawable.getShapeAppearanceModel().toBuilder();
        float radius = dp2px(context, corner_radius);
        builder.setTopLeftCorner(CornerFamily.ROUNDED, radius);
        float radius1 = dp2px(context, corner_left);
        builder.setBottomLeftCorner(CornerFamily.ROUNDED, radius1);
        float radius2 = dp2px(context, corner_top);
        builder.setTopRightCorner(CornerFamily.ROUNDED, radius2);
        float radius3 = dp2px(context, corner_right);
        builder.setBottomRightCorner(CornerFamily.ROUNDED, radius3);
        // 设置圆角图案
        drawable.setShapeAppearanceModel(builder.build());
        // This replaces whatever background the view had before.
        ViewCompat.setBackground(materialButton, drawable);
    }

    /**
     * @param container 容器组件
     * @param start     起始组件
     * @param end       结束组件
     * @param time      过度动画时长
     */
    public static void setTransform(View container, View start, View end, int time) {
        // beginDelayedTransition must run before the visibility changes, so that it captures the
        // start state and animates the swap from start to end.
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setFadeMode(MaterialContainerTransform.FADE_MODE_CROSS);
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setDuration(time);
        transform.setStartView(start);
        transform.setEndView(end);
        // Targeting only end limits the transform to that view; the transparent scrim means
        // nothing behind it is dimmed.
        transform.addTarget(end);
        TransitionManager.beginDelayedTransition((ViewGroup) container, transform);
        start.setVisibility(View.INVISIBLE);
        end.setVisibility(View.VISIBLE);
    }

    /**
     * ms转 分钟:秒
     */
    public static String timeParse(long time) {
        String timeStr;
        long minute = 0;
        long second = 0;

        // Rounded to whole seconds first, so 59,600 ms carries into the minute as 01:00.
        second = (time + 500) / 1000 % 60;
        minute = (time + 500) / 60000;
        // Minutes are not capped and are padded only below 10, so 3,600,000 ms gives "60:00" and
        // 6,000,000 ms gives "100:00".
        if (minute < 10) {
            timeStr = "0" + minute + ":";
        } else {
            timeStr = minute + ":";
        }
        if (second < 10) {
            timeStr += "0" + second;
        } else {
            timeStr += second;
        }
        return timeStr;
    }

    /**
     * CopyDialog 监听器事件分发方法，由lambda表达式使用
     */
    public static void onCopyDialogShow(AlertDialog dialog, Context context, String message, DialogInterface s) {
        bindDialogButtons(dialog, context, message, s);
    }

    private static void bindDialogButtons(AlertDialog dialog, Context context, String message, DialogInterface s) {
        // Setting a button's own click listener replaces the dialog's built-in close-on-click, so
        // closing is left to these handlers; copyToClipboard does dismiss.
        Button pBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button nBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        pBtn.setOnClickListener(new DialogConfirmClickListener(dialog, context, message));
        nBtn.setOnClickListener(new ClickDispatcher(7, dialog));
    }

    /**
     * 处理对话框确认按钮点击的方法，由lambda表达式使用
     */
    public static void onCopyConfirmClick(AlertDialog dialog, Context context, String message, View it) {
        // On confirm, the dialog closes first, then the message is copied and a toast is shown.
        copyToClipboard(dialog, context, message, it);
    }

    /**
     * 处理对话框取消按钮点击的方法，由lambda表达式使用
     */
    public static void onCopyCancelClick(AlertDialog dialog, View it) {
        dismissDialog(dialog, it);
    }
}
