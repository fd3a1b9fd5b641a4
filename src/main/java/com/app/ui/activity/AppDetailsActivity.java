/*
 * Shows one app's detail page from Intent extras (title, time, image, size, position, url),
 * fetches that url to fill in the description and its image, and offers favorite, share and
 * download actions. The download path runs from onDownloadButtonClick, which first requires
 * MANAGE_EXTERNAL_STORAGE through the getPermission dialog and grantStoragePermission. It then
 * shows a dialog whose page action, onDownloadPageClick, scrapes a link from the HTML and loads it
 * into the WebView. onDownloadStart, reached through startDownload, turns a file URL into an Aria
 * task under the 软件 folder and opens DownActivity. Utils.loadDialog is opened by
 * onDownloadPageClick and closed by its error callbacks, by the second response or by
 * onDownloadStart. The public static methods at the end only forward to private instance methods,
 * so code holding an AppDetailsActivity can reach them.
 */
package com.app.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.blrjk21.R;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.bean.AppBean;
import com.app.blrjk21.config.DownloadConfig;
import com.app.blrjk21.databinding.ActivityAppDetailsBinding;
import com.app.blrjk21.databinding.DialogPermissionBinding;
import com.app.blrjk21.manager.FavoriteManager;
import com.app.blrjk21.utils.FileUtil;
import com.app.blrjk21.utils.HtmlVariableExtractor;
import com.app.blrjk21.utils.UrlUtil;
import com.app.blrjk21.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import permissionrequest.PermissionRequest;
import permissions.PermissionChecker;
import permissions.PermissionCallback;
import permissions.PermissionUtils;
import permissions.ActivityStarter;
import http.GetBuilder;
import callback.StringCallback;

public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {


    /**
     * Built in initActivity before initFavorite runs; initFavorite and onFavoriteClick both read
     * it, so it must be set before either.
     */
    private FavoriteManager favoriteManager;
    /**
     * Holds the file URL of the most recent call to onDownloadStart.
     */
    private String url;

    //软件详情页面
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .navigationBarColor(R.color.color_background)
            .statusBarDarkFont(true)   //状态栏字体是深色
            .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
            .fitsSystemWindows(false)
            .init();

        // The status bar is transparent and fitsSystemWindows is off, so the header is pushed down
        // by the bar's height to avoid drawing under it.
        int statusBarHeight = Utils.getStatusBarHeight(this); //状态栏高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.headerLayout.getLayoutParams();
        layoutParams.topMargin = statusBarHeight; // 应用状态栏腾出高度
        binding.headerLayout.setLayoutParams(layoutParams);
        binding.headerLayout.setClipToPadding(false);
        binding.back.setOnClickListener(new AppDetailsClickListener(this, 0));
        // initData reads only Intent extras and views, so it can run before favoriteManager
        // exists.
        initData();
        // Must come before initFavorite on the next lines, which calls favoriteManager.isFavorite.
        favoriteManager = new FavoriteManager(context);
        // Rebuilt from the same extras each time; position falls back to 0 when the extra is
        // absent.
        AppBean appBean = new AppBean();
        appBean.setTitle(getIntent().getStringExtra("title"));
        appBean.setTime(getIntent().getStringExtra("time"));
        appBean.setIcon(getIntent().getStringExtra("image"));
        appBean.setSize(getIntent().getStringExtra("size"));
        appBean.setPosition(getIntent().getIntExtra("position", 0));
        appBean.setUrl(getIntent().getStringExtra("url"));
        initFavorite(appBean);
        binding.sc.setOnClickListener(new AppBeanClickListener(this, appBean, 0));
        binding.fx.setOnClickListener(new AppBeanClickListener(this, appBean, 1));
        binding.webview.setDownloadListener(new BaseDownloadListener(this, 0));
        binding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // Every link is loaded inside the same WebView, and returning true stops WebView
                // from handling it on its own, so scraped download pages stay in this view.
                view.loadUrl(request);
                return true;
            }
        });
        binding.download.setOnClickListener(new AppDetailsClickListener(this, 1));
    }

    private void initData() {
        binding.name.setText(getIntent().getStringExtra("title"));
        binding.content.setText(getIntent().getStringExtra("size"));
        binding.size.setText(getIntent().getStringExtra("time"));
        // Loads the icon from the image extra into the header image view.
        Glide.with(context).load(getIntent().getStringExtra("image")).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new FitCenter())).into(binding.image);
        GetBuilder getBuilder = new GetBuilder();
        getBuilder.url = getIntent().getStringExtra("url");
        getBuilder.userAgent(WebSettings.getDefaultUserAgent(context));
        // Asynchronous request for the detail page, sent with the device's default WebView user
        // agent; onError is empty, so on failure the description simply stays unset.
        getBuilder.build().execute(new StringCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String result, int i) {
                // Animates the text and visibility changes made later in this callback.
                TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());
                try {
                    // Only pages containing this marker are parsed; otherwise the description and
                    // image area are left untouched.
                    if (result.contains("<div class=\"appdes\">")) {
                        String data = Utils.JieQu(AppDetailsActivity.this, result, "<div class=\"appdes\">", "<div class=\"appbot\">");
                        Log.e("-------------------》", data);

                        // Text returned by UrlUtil.getUrl is removed from the section before it is
                        // trimmed, cut with Utils.JieQu on the "|" marker and rendered as compact
                        // HTML.
                        binding.info.setText(HtmlCompat.fromHtml(Utils.JieQu(AppDetailsActivity.this.context, data.replace(UrlUtil.getUrl(data), "").trim(), "|", ""),HtmlCompat.FROM_HTML_MODE_COMPACT));

                        // The picture area is shown only when the text UrlUtil.getUrl returns
                        // contains "http"; otherwise it is hidden.
                        if (UrlUtil.getUrl(data).contains("http")) {
                            binding.imageLayout.setVisibility(View.VISIBLE);
                            Glide.with(AppDetailsActivity.this).load(Utils.JieQu(AppDetailsActivity.this.context, UrlUtil.getUrl(data), "", "<")).centerCrop().priority(Priority.IMMEDIATE).apply(RequestOptions.bitmapTransform(new FitCenter())).into(binding.infoImage);
                        } else {
                            binding.imageLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

        });

    }

    /**
     * Draws the filled, orange-tinted icon when isFavorite is true and the outline, grey-tinted
     * icon otherwise; called at start and after each favorite click.
     */
    private void initFavorite(AppBean appBean) {
        if (favoriteManager.isFavorite(appBean)) {
            binding.iconSc.setImageResource(R.drawable.ic_app_avoriteale_s);
            binding.iconSc.setColorFilter(Color.parseColor("#FB8C00"));
        } else {
            binding.iconSc.setImageResource(R.drawable.ic_app_avoritealt);
            binding.iconSc.setColorFilter(ContextCompat.getColor(context, R.color.grey));
        }
    }

    private void getPermission() {
        // This local binding belongs to the dialog layout and shadows the activity's binding field
        // inside this method.
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 10 * 8 = 864 pixels,
        // and 1085 gives 108 * 8 = 864 as well.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.MyDialogScale);
        binding.lottie.setAnimation("file.json");
        binding.title.setText("储存权限");
        binding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        binding.button1.setText("取消");
        binding.button2.setText("授权");
        // Cancel only closes the dialog; the grant button goes on to grantStoragePermission via
        // code 1.
        binding.button1.setOnClickListener(new DialogClickListener(dialog, 0));
        binding.button2.setOnClickListener(new AppDetailsDialogClickListener(this, dialog, 1));
    }

    private void grantStoragePermission(AlertDialog dialog, View view) {
        PermissionRequest request = new PermissionRequest(this);
        // 获取申请的权限列表
        ArrayList<String> permissionList = (ArrayList<String>) request.permissions;
        // MANAGE_EXTERNAL_STORAGE is added only when absent, so repeated taps don't put it in the
        // list twice.
        if (!PermissionUtils.containsPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, permissionList)) {
            permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        request.checkMode = Boolean.FALSE;
        request.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedList, boolean isAll) {
                // Only a full grant closes the dialog and creates the 软件, 图片, 音频 and 视频 folders
                // under the app-named directory; a partial grant leaves the dialog open.
                if (isAll) {
                    dialog.dismiss();
                    // onDownloadStart writes APK files into this 软件 folder.
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
                }
            }

            @Override
            public void onDenied(List<String> deniedList, boolean isNeverAgain) {
                // When the user chose never to be asked again, the system settings screen for the
                // denied permissions is opened with request code 1025; otherwise a failure toast
                // is shown.
                if (isNeverAgain) {
                    Intent intent = PermissionUtils.getSettingsIntent(AppDetailsActivity.this, deniedList);
                    ActivityStarter.startForResult(AppDetailsActivity.this, intent, 1025);
                } else {
                    Toast.makeText(context, "获取权限失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void onDownloadStart(String fileUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        url = fileUrl;
        try {
            // Closes the loading dialog that onDownloadPageClick left open while the WebView
            // loaded the link; any exception here or while creating the task skips both the
            // download and DownActivity.
            Utils.loadDialog.dismiss();
            // The icon URL is stored as the task's extend field, and the file is named from the
            // displayed title; a title of A/B saves as A_B.apk in the 软件 folder.
            Aria.download(context)
                .load(fileUrl)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra("image"))
                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/" + toFileName(String.valueOf(binding.name.getText())) + ".apk")
                .create();
            startActivity(new Intent(context, DownActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static String toFileName(String name) {
        // The regex replaces forward slashes, backslashes and NUL characters with underscores, so
        // a title cannot add path segments; A/B\C becomes A_B_C.
        return name.replaceAll("[/\\\\\\x00]", "_");
    }

    private static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onImageShow(AppCompatImageView images, DialogInterface dialogInterface) {
        // Shows the shared DownloadConfig.image in the download dialog's image view.
        Glide.with(this).load(DownloadConfig.image).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(images);
    }

    private void onOpenBrowserClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Hands the page URL from the extras to whichever app handles ACTION_VIEW.
        Uri uri = Uri.parse(getIntent().getStringExtra("url"));
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        startActivity(intent);
    }

    private void onDownloadPageClick(AlertDialog dialog, View view, View v) {
        dialog.dismiss();
        // Shows Utils.loadDialog, which later callbacks and onDownloadStart close.
        Utils.LoadingDialog(this);
        GetBuilder getBuilder = new GetBuilder();
        getBuilder.url = getIntent().getStringExtra("url");
        getBuilder.userAgent(WebSettings.getDefaultUserAgent(this));
        getBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(String result, int id) {

                // Two variables are read from the page HTML and joined in order: urlpt A and link
                // B give the address AB.
                String urlpt = HtmlVariableExtractor.extractVariableValue(result, "urlpt");
                String link = HtmlVariableExtractor.extractVariableValue(result, "link");
                // The direct link is used only when both variables are found; if either is missing
                // the applink route in the else branch runs instead.
                if (urlpt != null && link != null) {
                    String url = urlpt.concat(link);

                    try {
                        // The loading dialog stays open after this call and is closed by
                        // onDownloadStart once the WebView reports a download.
                        binding.webview.loadUrl(url);
                    } catch (Exception e) {
                        e.printStackTrace();

                        // If loading fails, the page opens in BrowserActivity; String.valueOf
                        // turns a missing extra into the text null.
                        Utils.loadDialog.dismiss();
                        Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                        // 传递参数
                        intent.putExtra("标题", String.valueOf(getIntent().getStringExtra("title")));
                        intent.putExtra("网址", String.valueOf(getIntent().getStringExtra("url")));
                        startActivity(intent);
                    }

                } else {
                    GetBuilder getBuilder = new GetBuilder();
                    // The second request targets the result of getBeforeThirdSlashRegex for the
                    // page URL plus the href found inside the applink div.
                    getBuilder.url = Utils.getBeforeThirdSlashRegex(getIntent().getStringExtra("url")) + Utils.JieQu(context, Utils.JieQu(context, result, "<div id=\"applink\"", "</div>"), "<a href=\"", "\"");
                    getBuilder.userAgent(WebSettings.getDefaultUserAgent(AppDetailsActivity.this));
                    getBuilder.build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onResponse(String result, int id) {
                            // Dismissed as soon as the second page arrives, before it is parsed.
                            Utils.loadDialog.dismiss();
                            try {
                                // The two JavaScript string values are joined in order; the
                                // WebView loads the result only if it is non-empty, else the page
                                // opens in BrowserActivity.
                                String fullUrl = Utils.JieQu(context, result, "var vkjxld = '", "';") + Utils.JieQu(context, result, "var hyggid = '", "';");
                                if (!fullUrl.isEmpty()) {
                                    binding.webview.loadUrl(fullUrl);
                                } else {
                                    Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                                    // 传递参数
                                    intent.putExtra("标题", String.valueOf(getIntent().getStringExtra("title")));
                                    intent.putExtra("网址", String.valueOf(getIntent().getStringExtra("url")));
                                    startActivity(intent);
                                }
                            } catch (Exception ef) {
                                ef.printStackTrace();
                                Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                                // 传递参数
                                intent.putExtra("标题", String.valueOf(getIntent().getStringExtra("title")));
                                intent.putExtra("网址", String.valueOf(getIntent().getStringExtra("url")));
                                startActivity(intent);
                            }


                        }

                    });
                }
            }

        });
    }

    private void onCopyClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the detail page URL from the extras, not a file URL.
        ClipData mClipData = ClipData.newPlainText("clipboard", getIntent().getStringExtra("url"));
        cm.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    private void onDownloadButtonClick(View view) {
        // Only MANAGE_EXTERNAL_STORAGE is checked; without it the permission dialog is shown and
        // the method returns, so the download dialog needs a later tap.
        if (!PermissionChecker.isGranted(this, PermissionUtils.asArrayList(new String[]{Manifest.permission.MANAGE_EXTERNAL_STORAGE}))) {
            getPermission();
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_app_details, null);
        AlertDialog dialog = builder.setView(dialogView).create();
        AppCompatImageView imageView = dialogView.findViewById(R.id.images);
        MaterialButton btn1 = dialogView.findViewById(R.id.an1);
        MaterialButton btn2 = dialogView.findViewById(R.id.an2);
        AppCompatTextView closeBtn = dialogView.findViewById(R.id.fuz);
        // The show listener fills the dialog's image view once the dialog is on screen.
        dialog.setOnShowListener(new ShowListener(this, imageView, 0));
        btn1.setOnClickListener(new AppDetailsDialogClickListener(this, dialog, 2));
        // Unlike the other buttons, the confirm button also gets the view that opened this dialog.
        btn2.setOnClickListener(new DialogConfirmClickListener(this, dialog, view));
        closeBtn.setOnClickListener(new AppDetailsDialogClickListener(this, dialog, 0));
        dialog.show();
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Same integer arithmetic as the permission dialog but nine tenths wide: 1080 pixels give
        // 972.
        params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
    }


    private void onShareClick(AppBean appBean, View view) {
        // The shared address is the AppBean's url, which came from the page url extra.
        String shareText = "分享软件：" + appBean.getTitle() + "，大小：" + appBean.getSize() + "，文件下载地址：" + appBean.getUrl();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        Intent shareIntent = Intent.createChooser(sendIntent, "分享到");
        startActivity(shareIntent);
    }

    private void onFavoriteClick(AppBean appBean, View view) {
        // The icon is redrawn from isFavorite afterward, so it shows whatever state saveFavorite
        // leaves.
        favoriteManager.saveFavorite(appBean);
        this.initFavorite(appBean);
    }

    private void onBackPressedClick(View v) {
        onBackPressed();
    }

    /**
     * Each static helper from here on takes the target activity as its first argument and forwards
     * to a private method, with no logic of its own.
     */
    public static void startDownload(AppDetailsActivity appDetailsActivity, String fileUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        appDetailsActivity.onDownloadStart(fileUrl, userAgent, contentDisposition, mimetype, contentLength);
    }

    public static void shareApp(AppDetailsActivity appDetailsActivity, AppBean appBean, View v) {
        appDetailsActivity.onShareClick(appBean, v);
    }

    public static void loadImageOnShow(AppDetailsActivity appDetailsActivity, AppCompatImageView imagesView, DialogInterface dialog) {
        appDetailsActivity.onImageShow(imagesView, dialog);
    }

    public static void addFavorite(AppDetailsActivity appDetailsActivity, AppBean appBean, View v) {
        appDetailsActivity.onFavoriteClick(appBean, v);
    }

    public static void goBack(AppDetailsActivity appDetailsActivity, View v) {
        appDetailsActivity.onBackPressedClick(v);
    }

    public static void copyUrl(AppDetailsActivity appDetailsActivity, AlertDialog alertDialog, View v) {
        appDetailsActivity.onCopyClick(alertDialog, v);
    }

    public static void openInBrowser(AppDetailsActivity appDetailsActivity, AlertDialog alertDialog, View v) {
        appDetailsActivity.onOpenBrowserClick(alertDialog, v);
    }

    public static void loadDownloadPage(AppDetailsActivity appDetailsActivity, AlertDialog alertDialog, View v, View v1) {
        appDetailsActivity.onDownloadPageClick(alertDialog, v, v1);
    }

    public static void dismissDialog(AlertDialog alertDialog, View v) {
        dismissPermissionDialog(alertDialog, v);
    }

    public static void showDownloadDialog(AppDetailsActivity appDetailsActivity, View v) {
        appDetailsActivity.onDownloadButtonClick(v);
    }

    public static void requestStoragePermission(AppDetailsActivity appDetailsActivity, AlertDialog alertDialog, View v) {
        appDetailsActivity.grantStoragePermission(alertDialog, v);
    }


}
