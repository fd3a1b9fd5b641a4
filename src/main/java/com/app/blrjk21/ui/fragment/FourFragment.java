/*
 * Builds a page whose texts and four option rows come from the static UserConfig values, and
 * connects each row and icon to an action. An option row opens its 链接 value either in
 * BrowserActivity or through an ACTION_VIEW intent, depending on its 打开方式 value. The icons start
 * the favorites, downloads and icon-switching screens or share ApplicationConfig.share_content. A
 * bottom-sheet dialog sets or clears a launch password through AppLockManager. Public static
 * wrappers forward to the private handlers so that a caller holding the fragment can trigger the
 * same actions.
 */
package com.app.blrjk21.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseFragment;
import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.page.UserConfig;
import com.app.blrjk21.databinding.DialogPassBinding;
import com.app.blrjk21.databinding.FragmentFourBinding;
import com.app.blrjk21.manager.AppLockManager;
import com.app.ui.activity.BrowserActivity;
import com.app.ui.activity.DownActivity;
import com.app.ui.activity.FavoritesActivity;
import com.app.ui.activity.SwicIconActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class FourFragment extends BaseFragment<FragmentFourBinding> {

    private String text;

    @Override
    public void initLoad() {

    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onInitView(Bundle bundle, @NonNull FragmentFourBinding binding, FragmentActivity activity) {
        // 初始化标题等基本信息
        binding.title.setText(UserConfig.title);
        binding.subtitle.setText(UserConfig.subtitle);
        binding.name.setText(UserConfig.head_text);
        binding.content.setText(UserConfig.label_one_text);
        binding.size.setText(UserConfig.label_two_text);

        // 初始化 AppLockManager
        AppLockManager appLockManager = new AppLockManager(activity.getApplicationContext());

        // UserConfig.option must hold at least four maps. With only two entries, rows one and two
        // get their text and listener, get(2) throws, and rows three and four keep their layout
        // text with no click listener. A missing key shows as the text null, because
        // String.valueOf turns a null value into that string.
        try {
            // 初始化列表项
            binding.oneName.setText(String.valueOf(UserConfig.option.get(0).get("标题")));
            binding.oneContent.setText(String.valueOf(UserConfig.option.get(0).get("副标题")));
            binding.itemOne.setOnClickListener(v -> handleItemOne(v));

            binding.twoName.setText(String.valueOf(UserConfig.option.get(1).get("标题")));
            binding.twoContent.setText(String.valueOf(UserConfig.option.get(1).get("副标题")));
            binding.itemTwo.setOnClickListener(v -> handleItemTwo(v));

            binding.threeName.setText(String.valueOf(UserConfig.option.get(2).get("标题")));
            binding.threeContent.setText(String.valueOf(UserConfig.option.get(2).get("副标题")));
            binding.itemThree.setOnClickListener(v -> handleItemThree(v));

            binding.fourName.setText(String.valueOf(UserConfig.option.get(3).get("标题")));
            binding.fourContent.setText(String.valueOf(UserConfig.option.get(3).get("副标题")));
            binding.itemFour.setOnClickListener(v -> handleItemFour(v));

        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }

        // 初始化点击事件
        binding.iconCard.setOnClickListener(v -> handleShareContent(v));

        binding.sc.setOnClickListener(v -> handleFavorites(v));

        binding.xz.setOnClickListener(v -> handleDownloads(v));

        binding.icons.setOnClickListener(v -> handleIcons(v));

        binding.fx.setOnClickListener(v -> handleSecondaryShare(v));

        // Each tap builds a new binding and a new dialog, so text typed in the fields never
        // carries over from one opening to the next.
        binding.mms.setOnClickListener(view -> {
            // 初始化布局
            DialogPassBinding passBinding = DialogPassBinding.inflate(LayoutInflater.from(context));

            // 初始化 BottomSheetDialog
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            dialog.setContentView(passBinding.getRoot());

            // 设置标题和按钮文本
            passBinding.textInputLayout1.setHint("启动密码");
            passBinding.textInputLayout2.setHint("重复启动密码");
            passBinding.button1.setText("取消");
            passBinding.button2.setText("设置");

            // 设置按钮点击事件
            passBinding.button1.setOnClickListener(v -> dialog.dismiss());

            // Long-pressing the set button clears the stored password whatever the fields contain.
            // Returning false leaves the long press unconsumed, so lifting the finger can still
            // run the click handler below.
            passBinding.button2.setOnLongClickListener(view1 -> {
                appLockManager.clearPassword();
                Toast.makeText(context, "已关闭启动密码", Toast.LENGTH_SHORT)
                        .show();
                return false;
            });

            // The checks run in order: first field empty, then second field empty, then an exact,
            // case-sensitive string match. For 1234 and 1243, both fields are filled, the match
            // fails and the mismatch toast shows. The dialog closes only when setPassword reports
            // success.
            passBinding.button2.setOnClickListener(v -> {
                if (TextUtils.isEmpty(passBinding.textInputEditText1.getText())) {
                    Toast.makeText(context, "请输入启动密码", Toast.LENGTH_SHORT)
                            .show();

                } else if (TextUtils.isEmpty(passBinding.textInputEditText2.getText())) {
                    Toast.makeText(context, "请确认重复密码", Toast.LENGTH_SHORT)
                            .show();

                } else if (passBinding.textInputEditText1.getText().toString().equals(
                        passBinding.textInputEditText2.getText().toString())) {
                    boolean isPasswordSaved = appLockManager.setPassword(passBinding.textInputEditText2.getText().toString());
                    if (isPasswordSaved) {
                        dialog.dismiss();
                        Toast.makeText(activity, "密码设置成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "密码设置失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "俩次密码不匹配", Toast.LENGTH_SHORT)
                            .show();
                }
            });

            // 设置 BottomSheetDialog 显示监听器
            dialog.setOnShowListener(dialogInterface -> {
                // Once the sheet is shown, it is forced to full height so both fields and both
                // buttons are visible. requireNonNull throws if no view with the
                // design_bottom_sheet id is found.
                FrameLayout bottomSheet = dialog.findViewById(com.app.blrjk21.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet))
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            });

            // Outside taps are ignored, so the sheet closes only through the cancel button, a
            // successful save or the dialog's own cancel gestures such as back.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The window resizes when the keyboard opens, which keeps the input fields above the
            // keyboard.
            Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.BottomSheetAnimation);
        });
    }

    /**
     * Sends ApplicationConfig.share_content as plain text through a system chooser, the same
     * intent that handleShareContent builds.
     */
    private void handleSecondaryShare(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,ApplicationConfig.share_content);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent,"分享到"));
    }

    private void handleFavorites(View v) {
        startActivity(new Intent(context, FavoritesActivity.class));
    }

    private void handleDownloads(View v) {
        startActivity(new Intent(context, DownActivity.class));
    }

    private void handleIcons(View v) {
        startActivity(new Intent(context, SwicIconActivity.class));
    }

    private void handleShareContent(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,ApplicationConfig.share_content);
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent,"分享到"));
    }

    private void handleItemOne(View v) {
        // Any 打开方式 value other than 内置 takes the external branch, including a missing key, which
        // reads as "null". Only that branch sits in a try, so a failure such as no app handling
        // the URI is printed and then ignored. get(0) throws on an empty option list, which
        // matters when the static openItemOne calls this handler directly.
        if (String.valueOf(UserConfig.option.get(0).get("打开方式")).equals("内置")){
            // 创建Intent
            Intent intent = new Intent(context, BrowserActivity.class);
            // 将标题和URL添加到Intent中
            intent.putExtra("标题", String.valueOf(UserConfig.option.get(0).get("标题")));
            intent.putExtra("网址",String.valueOf(UserConfig.option.get(0).get("链接")));
            // 启动新的Activity
            startActivity(intent);
        } else {
            //外部打开
            try {
                Uri uri = Uri.parse(String.valueOf(UserConfig.option.get(0).get("链接")));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleItemTwo(View v) {
        // Same flow as handleItemOne, reading option index 1.
        if (String.valueOf(UserConfig.option.get(1).get("打开方式")).equals("内置")){
            // 创建Intent
            Intent intent = new Intent(context, BrowserActivity.class);
            // 将标题和URL添加到Intent中
            intent.putExtra("标题", String.valueOf(UserConfig.option.get(1).get("标题")));
            intent.putExtra("网址",String.valueOf(UserConfig.option.get(1).get("链接")));
            // 启动新的Activity
            startActivity(intent);
        } else {
            //外部打开
            try {
                Uri uri = Uri.parse(String.valueOf(UserConfig.option.get(1).get("链接")));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleItemThree(View v) {
        // Same flow as handleItemOne, reading option index 2.
        if (String.valueOf(UserConfig.option.get(2).get("打开方式")).equals("内置")){
            // 创建Intent
            Intent intent = new Intent(context, BrowserActivity.class);
            // 将标题和URL添加到Intent中
            intent.putExtra("标题", String.valueOf(UserConfig.option.get(2).get("标题")));
            intent.putExtra("网址",String.valueOf(UserConfig.option.get(2).get("链接")));
            // 启动新的Activity
            startActivity(intent);
        } else {
            //外部打开
            try {
                Uri uri = Uri.parse(String.valueOf(UserConfig.option.get(2).get("链接")));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handleItemFour(View v) {
        // Same flow as handleItemOne, reading option index 3.
        if (String.valueOf(UserConfig.option.get(3).get("打开方式")).equals("内置")){
            // 创建Intent
            Intent intent = new Intent(context, BrowserActivity.class);
            // 将标题和URL添加到Intent中
            intent.putExtra("标题", String.valueOf(UserConfig.option.get(3).get("标题")));
            intent.putExtra("网址",String.valueOf(UserConfig.option.get(3).get("链接")));
            // 启动新的Activity
            startActivity(intent);
        } else {
            //外部打开
            try {
                Uri uri = Uri.parse(String.valueOf(UserConfig.option.get(3).get("链接")));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These static entry points only forward to the private handlers. The fragment must be
     * attached, because every handler starts an activity through it.
     */
    public static void openItemOne(FourFragment fragment, View view) {
        fragment.handleItemOne(view);
    }

    public static void openItemTwo(FourFragment fragment, View view) {
        fragment.handleItemTwo(view);
    }

    public static void openItemThree(FourFragment fragment, View view) {
        fragment.handleItemThree(view);
    }

    public static void openItemFour(FourFragment fragment, View view) {
        fragment.handleItemFour(view);
    }

    public static void shareSecondary(FourFragment fragment, View view) {
        fragment.handleSecondaryShare(view);
    }

    public static void openFavorites(FourFragment fragment, View view) {
        fragment.handleFavorites(view);
    }

    public static void openDownloads(FourFragment fragment, View view) {
        fragment.handleDownloads(view);
    }

    public static void openIcons(FourFragment fragment, View view) {
        fragment.handleIcons(view);
    }

    public static void shareAppContent(FourFragment fragment, View view) {
        fragment.handleShareContent(view);
    }

}
