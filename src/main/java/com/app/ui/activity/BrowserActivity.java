/*
 * Shows a web page in an embedded AgentWeb view and hands any download the page starts to Aria.
 * The page address and the toolbar title come from the launching intent's "网址" and "标题" extras,
 * and downloads are saved under the app's "软件" folder in external storage. initActivity first lays
 * out the app bar below the status bar, then builds the web view, wires the download listener and
 * finally sets up the slide-out menu. Back presses walk the page history before leaving the
 * screen. The public static methods forward to the private handlers so that callers can run them
 * on a given activity.
 */
package com.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.app.blrjk21.R;
import com.app.blrjk21.adapter.recyclerview.SwitchListAdapter;
import com.app.blrjk21.base.BaseActivity;
import com.app.blrjk21.base.BaseAdapter;
import com.app.blrjk21.databinding.ActivityBrowserBinding;
import com.app.blrjk21.utils.FileUtil;
import com.app.blrjk21.utils.Utils;
import com.arialyy.aria.core.Aria;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    /**
     * Assigned in initActivity; onBackPressed dereferences it without a null check, so
     * initActivity must have run first.
     */
    public AgentWeb mAgentWeb;
    /**
     * Passed to AgentWeb in initActivity; URL overriding defers to the AgentWeb base client, and
     * page-start events are received but not acted on.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //页面开始加载
        }
    };
    /**
     * Title events go only to the base client; the toolbar title is taken from the intent, not
     * from the page.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void initData() {
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar is transparent with dark icons, and content is drawn under it, which is
        // why the app bar gets a top margin next.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.color_background)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .fitsSystemWindows(false)
                .init();
        // Pushes the app bar down by the status bar height, e.g. a 24 px bar gives a 24 px top
        // margin; the cast requires the bar's parent to supply margin layout params.
        int statusBarHeight = Utils.getStatusBarHeight(this);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.appBarLayout.getLayoutParams();
        params.topMargin = statusBarHeight;
        binding.appBarLayout.setLayoutParams(params);
        binding.appBarLayout.setClipToPadding(false);
        binding.back.setOnClickListener(v -> onBackClick(v));
        binding.title.setText(getIntent().getStringExtra("标题"));
        // Builds the web view inside binding.scroll, filling it, adds a progress indicator in the
        // primary color, and loads the "网址" extra straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.color_primary))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()//拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("网址"));
        // The download listener is set on the same WebView, so any download the page triggers is
        // routed to onDownloadStart.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        // Parallel arrays: entry i of the names pairs with entry i of the infos, and each pair
        // becomes a map with "name" and "info" keys for SwitchListAdapter.
        String[] switchItemNames = {"刷新当前网页", "复制网址", "浏览器打开",};
        String[] switchItemInfos = {"", "", "",};
        final ArrayList<HashMap<String, Object>> switchItemData = new ArrayList<>();
        for (int index = 0; index < switchItemNames.length; ++index) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", switchItemNames[index]);
            map.put("info", switchItemInfos[index]);
            switchItemData.add(map);
        }
        SwitchListAdapter adapter = new SwitchListAdapter(switchItemData);
        // Any tap first hides the menu layer and animates the menu card back into the icon card,
        // then matches the tapped entry by its "name" value.
        adapter.setOnItemClickListener((view, map, position) -> {
            binding.switchLayout.setVisibility(View.INVISIBLE);
            Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
            if (switchItemNames[0].equals(map.get("name"))) {
                // 该项暂无操作
            }
            if (switchItemNames[1].equals(map.get("name"))) {
                // 该项暂无操作
            }
        });
        binding.switchRv.setAdapter(adapter);
        // Tapping the menu layer closes the menu; tapping the icon card opens it.
        binding.switchLayout.setOnClickListener(v -> hideSwitchPanel(v));
        binding.iconCard.setOnClickListener(v -> showSwitchPanel(v));
        initData();
    }

    /**
     * Decodes the guessed name (kept as it is when it holds no valid escape, such as "100%") and
     * strips path separators and NUL, so the result stays one file inside the download folder.
     */
    private static String downloadFileName(String url, String contentDisposition, String mimetype) {
        // Example: a guessed "a%2F..%2Fb.apk" decodes to "a/../b.apk" and ends as "a_.._b.apk".
        // Decoding runs before the replacements so that encoded separators are caught as well.
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        try {
            name = URLDecoder.decode(name);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        name = name.replace('/', '_').replace('\\', '_').replace('\0', '_');
        // Only a name that is exactly "." or ".." is rewritten, giving "_" or "__", since either
        // would resolve to the folder itself or its parent; names that merely contain dots are
        // left as they are.
        if (name.equals(".") || name.equals("..")) {
            name = name.replace('.', '_');
        }
        return name;
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Queues the download with Aria, storing the intent's "image" extra as the task's extend
        // field; the path is external storage dir, then app name, then "软件", then the sanitized
        // file name.
        Aria.download(context)
                .load(url)
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(getIntent().getStringExtra("image"))
                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/" + downloadFileName(url, contentDisposition, mimetype))
                .create();
    }

    /**
     * Reveals the menu layer, then runs setTransform from the icon card to the menu card;
     * hideSwitchPanel and the menu item handler pass the same two views in reverse order.
     */
    private void showSwitchPanel(View iconCard) {
        binding.switchLayout.setVisibility(View.VISIBLE);
        Utils.setTransform(binding.getRoot(), binding.iconCard, binding.switchCard, 400);
    }

    private void hideSwitchPanel(View switchLayout) {
        binding.switchLayout.setVisibility(View.INVISIBLE);
        Utils.setTransform(binding.getRoot(), binding.switchCard, binding.iconCard, 400);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history while there is any; the activity closes only from
        // the first page.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();// 返回前一个页面
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * These static methods forward to the private instance handlers, letting code outside the
     * class trigger them on a given activity.
     */
    public static void onBackClick(BrowserActivity activity, View v) {
        activity.onBackClick(v);
    }

    public static void showSwitchPanel(BrowserActivity activity, View v) {
        activity.showSwitchPanel(v);
    }

    public static void hideSwitchPanel(BrowserActivity activity, View v) {
        activity.hideSwitchPanel(v);
    }

    public static void onDownloadRequested(BrowserActivity activity, String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
    }
}
