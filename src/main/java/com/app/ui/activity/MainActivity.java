/*
 * Hosts the app's three-page main screen and, on creation, runs a series of startup prompts driven
 * by static config classes. initActivity wires a bottom navigation bar to a ViewPager2 with
 * swiping turned off. It then asks for all-files storage access, creating four app folders once
 * granted. Next it shows a notice dialog, an update bottom sheet when the installed version name
 * differs from the configured one, and a closable image overlay. Click handlers are lambdas that
 * call public static forwarders, which hand off to private instance methods holding the logic;
 * link buttons open configured URLs through FvsmallUtils, whose error callbacks decide whether a
 * dialog closes.
 */
package com.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.viewpage.ViewPager2Adapter;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.NoticeConfig;
import com.app.blrjk21.config.UpdateConfig;
import com.app.blrjk21.databinding.ActivityMainBinding;
import com.app.blrjk21.databinding.DialogInformBinding;
import com.app.blrjk21.databinding.DialogPermissionBinding;
import com.app.blrjk21.ui.fragment.FourFragment;
import com.app.blrjk21.ui.fragment.OneFragment;
import com.app.blrjk21.ui.fragment.TwoFragment;
import com.app.blrjk21.utils.FvsmallUtils;
import com.app.blrjk21.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import permissionrequest.PermissionRequest;
import permissions.ActivityStarter;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import permissions.PermissionUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Page fragments in pager order; the adapter is built from this list, so indexes 0, 1 and 2
     * must match the positions selectNavItem passes to setCurrentItem.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Builds the storage-permission prompt, called from initActivity only when
     * MANAGE_EXTERNAL_STORAGE is not yet granted. Cancel just closes it, while the grant button
     * starts the real request and leaves the dialog open until onGranted reports a full grant.
     */
    private void getPermission() {
        DialogPermissionBinding dialogBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setView(dialogBinding.getRoot())
                .create();
        // The dialog is shown before its window is read and resized; requireNonNull turns a
        // missing window into an immediate NullPointerException rather than a later one.
        dialog.show();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Integer division runs first, so the width is 80% rounded down to a tenth: 1080 px gives
        // 108 * 8 = 864, and 1085 px also gives 864.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
        
        dialogBinding.lottie.setAnimation("file.json");
        dialogBinding.title.setText("储存权限");
        dialogBinding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        dialogBinding.button1.setText("取消");
        dialogBinding.button2.setText("授权");
        dialogBinding.button1.setOnClickListener(view -> dismissDialog(dialog, view));
        dialogBinding.button2.setOnClickListener(view -> requestStoragePermission(this, dialog, view));
    }
    /**
     * Returns null when the package lookup throws; initActivity then compares the configured
     * version text against null, which never matches, so the update sheet is shown.
     */
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Closes the prompt without requesting anything; the folders are then not created until
     * initActivity runs again.
     */
    private static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void grantStoragePermission(AlertDialog dialog, View view) {
        PermissionRequest request = new PermissionRequest(this);
        ArrayList<String> requested = (ArrayList<String>) request.permissions;
        // Adds the all-files permission to the request list unless containsPermission reports it
        // already there, so it is not queued twice.
        if (!PermissionUtils.containsPermission("android.permission.MANAGE_EXTERNAL_STORAGE", requested)) {
            requested.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        }
        request.checkMode = Boolean.FALSE;
        request.request(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // With never set, the denial is handled by opening the settings intent
                        // built for these permissions, started for result with request code 1025;
                        // otherwise only a toast is shown and the prompt stays open.
                        if (never) {
                            Intent intent = PermissionUtils.getSettingsIntent(MainActivity.this, permissions);
                            ActivityStarter.startForResult(MainActivity.this, intent, 1025);
                        }else {
                            Toast.makeText(context, "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a full grant closes the prompt and creates the four folders under
                        // the app-name directory; a partial grant leaves the dialog up. These
                        // paths repeat the already-granted branch in initActivity, so both lists
                        // must change together.
                        if (all) {
                            dialog.dismiss();
                            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
                            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
                            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
                            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
                        }
                    }
                });
    }
    /**
     * Maps the three menu ids to pager positions 0, 1 and 2; an unknown id changes nothing.
     * Returning true for every item lets the bottom navigation mark the tapped item as selected,
     * and with swiping off this is the only way pages change.
     */
    private boolean selectNavItem(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.app) {
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.about) {
            binding.viewpager.setCurrentItem(2);
        }
        return true;
    }

    /**
     * Opens NoticeConfig.url_one; the notice closes only if openUrl invokes the error callback,
     * since the button listeners replace the dialog's automatic dismiss.
     */
    private void openNoticeLinkOne(AlertDialog notice, DialogInterface dialogInterface, View view) {
        FvsmallUtils.openUrl(notice.getContext(), NoticeConfig.url_one, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * When UpdateConfig.must is set the sheet stays open even after a failed link, so a required
     * update keeps the sheet on screen; the exception itself is not used.
     */
    private static void dismissUnlessMust3(BottomSheetDialog dialog, Exception e) {
        if (!UpdateConfig.must) {
            dialog.dismiss();
        }
    }

    /**
     * Same flow as openUpdateLinkOne, but for url_three and its own dismiss helper.
     */
    private static void openUpdateLinkThree(BottomSheetDialog dialog, View view) {
        FvsmallUtils.openUrl(dialog.getContext(), UpdateConfig.url_three, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dismissUnlessMust3(dialog, e);
            }
        });
    }

    /**
     * image_url_type picks the target: true opens the link inside BrowserActivity with an empty
     * title extra, false hands it to FvsmallUtils.openUrl without an error callback.
     */
    private void openImageLink(View view) {
        if (ApplicationConfig.image_url_type) {
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("标题", "");
            intent.putExtra("网址", ApplicationConfig.image_url_link);
            startActivity(intent);
        }else {
            FvsmallUtils.openUrl(context, ApplicationConfig.image_url_link);
        }
    }

    /**
     * Hides the whole overlay, image and close button together; only initActivity makes it visible
     * again.
     */
    private void hideImageLayout(View view) {
        binding.imageLayout.setVisibility(View.GONE);
    }

    /**
     * Same as openNoticeLinkOne, for NoticeConfig.url_two.
     */
    private void openNoticeLinkTwo(AlertDialog notice, DialogInterface dialogInterface, View view) {
        FvsmallUtils.openUrl(notice.getContext(), NoticeConfig.url_two, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * Same as openNoticeLinkOne, for NoticeConfig.url_three.
     */
    private void openNoticeLinkThree(AlertDialog notice, DialogInterface dialogInterface, View view) {
        FvsmallUtils.openUrl(notice.getContext(), NoticeConfig.url_three, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dialogInterface.dismiss();
            }
        });
    }

    /**
     * getButton returns the views only after the dialog is shown, which is why this runs from the
     * show listener. Positive, negative and neutral open links one, two and three, as their texts.
     */
    private void setupNoticeButtons(AlertDialog notice, DialogInterface dialogInterface) {
        View button1 = notice.getButton(DialogInterface.BUTTON_POSITIVE);
        View button2 = notice.getButton(DialogInterface.BUTTON_NEGATIVE);
        View button3 = notice.getButton(DialogInterface.BUTTON_NEUTRAL);
        // Setting click listeners on the button views replaces AlertDialog's default handler, so
        // tapping no longer dismisses the notice; it closes only through the error callbacks in
        // the openNoticeLink methods.
        button1.setOnClickListener(v -> openNoticeOne(this, notice, dialogInterface, v));
        button2.setOnClickListener(v -> openNoticeTwo(this, notice, dialogInterface, v));
        button3.setOnClickListener(v -> openNoticeThree(this, notice, dialogInterface, v));
    }

    /**
     * Runs from the sheet's show listener, once the design_bottom_sheet container exists, and
     * requireNonNull fails fast if it does not. The sheet is forced fully expanded instead of
     * opening at its peek height.
     */
    private void applySheetSlide(BottomSheetDialog dialog, DialogInformBinding dialogBinding, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = Objects.requireNonNull(dialog.findViewById(R.id.design_bottom_sheet));
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                ConstraintLayout.LayoutParams buttonLayout = (ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams();
                // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so the
                // handle line is 0, 40 and 80 dp wide at those points; at 0.5 it is 40 * 1.5 = 60
                // dp.
                buttonLayout.width = Utils.dp2px(context, 40 * (slideOffset + 1));
                dialogBinding.line.setLayoutParams(buttonLayout);
            }
        });
    }

    /**
     * Identical rule to dismissUnlessMust3, used by the url_one button.
     */
    private static void dismissUnlessMust1(BottomSheetDialog dialog, Exception e) {
        if (!UpdateConfig.must) {
            dialog.dismiss();
        }
    }

    /**
     * Opens UpdateConfig.url_one; on error the sheet closes only when the update is not required.
     */
    private static void openUpdateLinkOne(BottomSheetDialog dialog, View view) {
        FvsmallUtils.openUrl(dialog.getContext(), UpdateConfig.url_one, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dismissUnlessMust1(dialog, e);
            }
        });
    }

    /**
     * Identical rule to dismissUnlessMust3, used by the url_two button.
     */
    private static void dismissUnlessMust2(BottomSheetDialog dialog, Exception e) {
        if (!UpdateConfig.must) {
            dialog.dismiss();
        }
    }

    /**
     * Opens UpdateConfig.url_two with the same error handling as the other update links.
     */
    private static void openUpdateLinkTwo(BottomSheetDialog dialog, View view) {
        FvsmallUtils.openUrl(dialog.getContext(), UpdateConfig.url_two, new FvsmallUtils.ErrorCallback() {
            @Override
            public void callback(Exception e) {
                dismissUnlessMust2(dialog, e);
            }
        });
    }

    /**
     * Public static forwarders: each passes its arguments unchanged to the private method of
     * matching purpose, and the listener lambdas in this class call these rather than the private
     * methods.
     */
    public static void dismissDialog(AlertDialog dialog, View view) {
        dismissPermissionDialog(dialog, view);
    }

    public static void openUpdateTwo(BottomSheetDialog dialog, View view) {
        openUpdateLinkTwo(dialog, view);
    }

    public static void openUpdateThree(BottomSheetDialog dialog, View view) {
        openUpdateLinkThree(dialog, view);
    }

    public static void openUpdateOne(BottomSheetDialog dialog, View view) {
        openUpdateLinkOne(dialog, view);
    }

    public static void dismissOnError(BottomSheetDialog dialog, Exception e) {
        dismissUnlessMust1(dialog, e);
    }

    public static void dismissOnErrorSecond(BottomSheetDialog dialog, Exception e) {
        dismissUnlessMust2(dialog, e);
    }

    public static void openNoticeOne(MainActivity activity, AlertDialog notice, DialogInterface dialogInterface, View view) {
        activity.openNoticeLinkOne(notice, dialogInterface, view);
    }

    public static void openNoticeThree(MainActivity activity, AlertDialog notice, DialogInterface dialogInterface, View view) {
        activity.openNoticeLinkThree(notice, dialogInterface, view);
    }

    public static void requestStoragePermission(MainActivity activity, AlertDialog dialog, View view) {
        activity.grantStoragePermission(dialog, view);
    }

    public static void setupSheetSlide(MainActivity activity, BottomSheetDialog dialog, DialogInformBinding dialogBinding, DialogInterface dialogInterface) {
        activity.applySheetSlide(dialog, dialogBinding, dialogInterface);
    }

    public static boolean onNavItemSelected(MainActivity activity, MenuItem item) {
        return activity.selectNavItem(item);
    }

    public static void dismissOnErrorThird(BottomSheetDialog dialog, Exception e) {
        dismissUnlessMust3(dialog, e);
    }

    public static void ignoreClick(View view) {
        consumeClick(view);
    }

    public static void onImageClick(MainActivity activity, View view) {
        activity.openImageLink(view);
    }

    public static void setupDialogButtons(MainActivity activity, AlertDialog notice, DialogInterface dialogInterface) {
        activity.setupNoticeButtons(notice, dialogInterface);
    }

    public static void hideImage(MainActivity activity, View view) {
        activity.hideImageLayout(view);
    }

    public static void openNoticeTwo(MainActivity activity, AlertDialog notice, DialogInterface dialogInterface, View view) {
        activity.openNoticeLinkTwo(notice, dialogInterface, view);
    }

    /**
     * Builds the pages first, then runs the startup prompts in a fixed order: storage permission,
     * notice, update sheet, image overlay. Each is shown without waiting on the one before, so
     * several can be on screen at once.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        //透明沉浸 (全面屏)
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_background)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .fitsSystemWindows(false)
                .init();

        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        FourFragment fourFragment = new FourFragment();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(fourFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // A limit equal to the page count keeps all three fragments alive once created, so
        // switching tabs does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // With swiping off, pages change only through selectNavItem.
        binding.viewpager.setUserInputEnabled(false);
        int statusBarHeight = Utils.getStatusBarHeight(this);
        // The status bar is transparent and fitsSystemWindows is off, so content would sit under
        // it; the top padding pushes pages down, while clipToPadding false still lets scrolled
        // content draw into that strip.
        binding.viewpager.setPadding(0, statusBarHeight, 0, 0);
        binding.viewpager.setClipToPadding(false);
        binding.navigation.setOnItemSelectedListener(item -> onNavItemSelected(this, item));
        // When access is already granted the prompt is skipped and the same four folders as in
        // onGranted are created straight away.
        if (!PermissionChecker.isGranted(this, PermissionUtils.asArrayList(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"}))) {
            getPermission();
        } else {
            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
            com.app.blrjk21.utils.FileUtil.makeDir(com.app.blrjk21.utils.FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
        }
        // The notice appears only when NoticeConfig.must is true; its null button listeners are
        // replaced once the dialog is shown.
        if (NoticeConfig.must) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(this)
                    .setPositiveButton(NoticeConfig.button_one, null)
                    .setNegativeButton(NoticeConfig.button_two, null)
                    .setNeutralButton(NoticeConfig.button_three, null)
                    .create();
            dialog.setTitle(NoticeConfig.title);
            dialog.setMessage(NoticeConfig.content);
            dialog.setOnShowListener(di -> setupDialogButtons(this, dialog, di));
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Same integer rounding as the permission dialog, at 90%: 1080 px gives 108 * 9 = 972.
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        }
        // Any mismatch between the configured version text and the installed version name shows
        // the sheet, whether the installed build is older or newer; for example "1.3" against
        // "1.2" shows it, and equal strings skip it.
        if (!String.valueOf(UpdateConfig.version).equals(getVersionName(context))) {
            DialogInformBinding dialogBinding = DialogInformBinding.inflate(LayoutInflater.from(context));
            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
            dialog.setContentView(dialogBinding.getRoot());
            // A required update makes the sheet non-cancelable, so back presses and outside taps
            // do not close it, and the dismissUnlessMust methods keep it open after link errors
            // too.
            dialog.setCancelable(!UpdateConfig.must);
            dialog.setOnShowListener(di -> setupSheetSlide(this, dialog, dialogBinding, di));
            dialog.show();
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnimation);
            Utils.CardViewShape(context, dialogBinding.getRoot(), 24, 24, 0, 0);
            dialogBinding.imageCard.setVisibility(View.GONE);
            dialogBinding.title.setText(UpdateConfig.title);
            dialogBinding.subTitle.setText(UpdateConfig.content);
            dialogBinding.button1.setText(UpdateConfig.button_one);
            dialogBinding.button2.setText(UpdateConfig.button_two);
            dialogBinding.button3.setText(UpdateConfig.button_three);
            // isEmpty is true for both null and "", so a blank config text hides that button
            // entirely.
            if (TextUtils.isEmpty(UpdateConfig.button_one)) {
                dialogBinding.button1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(UpdateConfig.button_two)) {
                dialogBinding.button2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(UpdateConfig.button_three)) {
                dialogBinding.button3.setVisibility(View.GONE);
            }
            dialogBinding.button1.setOnClickListener(v -> openUpdateOne(dialog, v));
            dialogBinding.button2.setOnClickListener(v -> openUpdateTwo(dialog, v));
            dialogBinding.button3.setOnClickListener(v -> openUpdateThree(dialog, v));
        }
        // A non-empty image_url shows the overlay and loads the picture with Glide; otherwise the
        // overlay stays hidden.
        if (!String.valueOf(ApplicationConfig.image_url).isEmpty()) {
            // The backdrop gets its listener so taps there are consumed, while the image and the
            // close button keep their own handlers.
            binding.imageLayout.setOnClickListener(MainActivity::ignoreClick);
            binding.image.setOnClickListener(v -> onImageClick(this,v));
            binding.imageLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(ApplicationConfig.image_url).into(binding.image);
            binding.cha.setOnClickListener(v -> hideImage(this, v));
        }else {
            binding.imageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    // Empty on purpose: the listener only makes the overlay swallow clicks.
    private static void consumeClick(View view) {
    }
}
