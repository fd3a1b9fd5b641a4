/*
 * Robolectric tests for AppDetailsActivity, opened with the extras a list row hands over and with
 * its page served by the local stub server through TestSupport. open() builds the activity and
 * waits until the info text is filled, so each test starts from a parsed page. Storage access is
 * set through the AppOpsManager shadow on the all-files-access op, and grantStorage also makes the
 * save folder. The download tests press the download dialog's buttons and then either feed the web
 * view's download listener and poll Aria, or check which screen is started when no direct link is
 * found. Favourites, sharing and link copying are checked through FavoriteManager, the started
 * intents and the clipboard.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.blrjk21.bean.AppBean;
import com.app.blrjk21.manager.FavoriteManager;
import com.app.blrjk21.utils.FileUtil;
import com.app.ui.activity.AppDetailsActivity;
import com.app.ui.activity.BrowserActivity;
import com.app.ui.activity.DownActivity;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** App details against the stubs/ server: the page, favourites, sharing and the download flow. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobTest {
    private Application app;
    private File web;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loadConfig();
        TestSupport.externalStorage();
        app = RuntimeEnvironment.getApplication();
        // Folder of stub pages for the details host. Tests write variants of existing pages here
        // under new ids, for example a page without its screenshot.
        web = new File(TestSupport.data, "web/demo.lanzoux.com");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Opens the details of a file row with the extras AppListFragment hands over, once the page is read. */
    private AppDetailsActivity open(String id, String name) {
        Intent intent = new Intent(app, AppDetailsActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("size", "1.2 M");
        intent.putExtra("time", "2024-01-01");
        // The icon URL uses the lower-cased name, so DemoTool gives an icon path ending in
        // demotool.png. That same URL is later expected in Glide's log and in Aria's extend field.
        intent.putExtra("image", "https://image.woozooo.com/image/ico/" + name.toLowerCase() + ".png");
        intent.putExtra("url", "https://demo.lanzoux.com/" + id);
        intent.putExtra("position", 0);
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
        // setup() returns before the page has been fetched and parsed. info stays empty until
        // then, so waiting on its length keeps tests from reading fields too early.
        TestSupport.waitFor(() -> text(activity, R.id.info).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Glide names the model of each load that fails; outside image hosts are unreachable here. */
    private static boolean imageRequested(String url) {
        // Outside image hosts cannot be reached, so a request shows up only as Glide's failure
        // log. Matching the URL followed by a space stops one URL from matching a longer one that
        // starts with it.
        return ShadowLog.getLogsForTag("Glide").stream().anyMatch(item -> item.msg.contains("Load failed for " + url + " "));
    }

    /** All-files access as the settings screen sets it. */
    private void storageAccess(int mode) {
        // Sets the mode for this app's uid and package. The tests grant access with MODE_ALLOWED
        // and deny it with MODE_IGNORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** The storage access a phone user granted, and the folders MainActivity then made. */
    private void grantStorage() {
        storageAccess(AppOpsManager.MODE_ALLOWED);
        // Also makes the save folder, because the download path lies inside it and granting access
        // alone does not create it here.
        FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + app.getString(R.string.app_name) + "/软件/");
    }

    /** 下载, then the download dialog's 直接下载; returns the URL the web view was given. */
    private static String directDownload(AppDetailsActivity activity) {
        activity.findViewById(R.id.download).performClick();
        // If storage were not granted, the latest dialog would be the permission dialog and this
        // lookup would find no button, so callers grant access first.
        ShadowDialog.getLatestDialog().findViewById(R.id.an2).performClick();
        WebView webView = activity.findViewById(R.id.webview);
        // Stops on whichever happens first: the web view gets a URL, or the activity starts
        // another screen. In the second case nothing was loaded, and the returned URL is null.
        TestSupport.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void downloadsTheAppItsPageLinksTo() throws Exception {
        AppDetailsActivity activity = open("iapp1001", "DemoTool");
        assertEquals("DemoTool", text(activity, R.id.name));
        assertEquals("1.2 M", text(activity, R.id.content));
        assertEquals("2024-01-01", text(activity, R.id.size));
        assertEquals("演示工具：一个用来演示的小工具，支持离线使用。", text(activity, R.id.info).trim());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_layout).getVisibility());
        TestSupport.waitFor(() -> imageRequested("https://image.woozooo.com/image/ico/demotool.png")
                && imageRequested("https://img.example/shot-demotool.png"));

        grantStorage();
        // The direct link is read from the page. The shadow web view loads nothing, so the
        // listener below is called by hand with the same file's address on the stub server.
        assertEquals("https://dl.example/files/DemoTool.apk", directDownload(activity));
        // The web view hands the download over; the file is fetched from the stubs/ server.
        WebView webView = activity.findViewById(R.id.webview);
        String url = TestSupport.server.url() + "/files/DemoTool.apk";
        // The Content-Disposition is empty here. The file is still expected as DemoTool.apk, the
        // URL's last segment.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "Mozilla/5.0", "", "application/vnd.android.package-archive", 186);

        TestSupport.waitFor(() -> {
            // The entity is null until Aria has recorded the task, hence the null check before
            // isComplete.
            DownloadEntity entity = Aria.download(app).getFirstDownloadEntity(url);
            return entity != null && entity.isComplete();
        });
        File file = new File(FileUtil.getExternalStorageDir() + "/阿莫君/软件/DemoTool.apk");
        assertArrayEquals(Files.readAllBytes(new File(TestSupport.data, "files/DemoTool.apk").toPath()), Files.readAllBytes(file.toPath()));
        // getStr returns the extend field, which must hold the icon URL built in open().
        assertEquals("https://image.woozooo.com/image/ico/demotool.png", Aria.download(app).getFirstDownloadEntity(url).getStr());
        // After handing over the download, the activity moves on to DownActivity.
        // getNextStartedActivity also takes that intent off the queue.
        assertEquals(DownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageWithoutAnImageHidesTheImage() throws Exception {
        String page = new String(Files.readAllBytes(new File(web, "iapp1003.html").toPath()), StandardCharsets.UTF_8);
        // A copy of iapp1003 with only the screenshot line removed becomes iapp9003. The text
        // still parses, but no image URL is left, so the image block must be GONE, not merely
        // INVISIBLE.
        Files.write(new File(web, "iapp9003.html").toPath(), page.replace("https://img.example/shot-demonotes.png<br>", "").getBytes(StandardCharsets.UTF_8));
        AppDetailsActivity activity = open("iapp9003", "DemoNotes");
        assertEquals("演示笔记：随手记录的笔记本，数据只保存在本机。", text(activity, R.id.info).trim());
        assertEquals(View.GONE, activity.findViewById(R.id.image_layout).getVisibility());
    }

    @Test
    public void favouriteIsSavedAndTheStarShowsIt() {
        AppDetailsActivity activity = open("iapp1001", "DemoTool");
        ImageView star = activity.findViewById(R.id.icon_sc);
        // PorterDuffColorFilter equality compares both colour and mode, so the check fails if
        // either differs.
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.grey), PorterDuff.Mode.SRC_ATOP), star.getColorFilter());

        activity.findViewById(R.id.sc).performClick();
        PorterDuffColorFilter on = new PorterDuffColorFilter(Color.parseColor("#FB8C00"), PorterDuff.Mode.SRC_ATOP);
        assertEquals(on, star.getColorFilter());
        // A fresh FavoriteManager reads the saved list, and get(0) relies on that list starting
        // empty in this test.
        AppBean saved = new FavoriteManager(app).getAllFavorites().get(0);
        assertEquals("DemoTool", saved.getTitle());
        assertEquals("https://demo.lanzoux.com/iapp1001", saved.getUrl());

        // A second activity for the same URL must show the star already on, which it can only
        // learn from the saved favourites.
        AppDetailsActivity again = open("iapp1001", "DemoTool");
        assertEquals(on, ((ImageView) again.findViewById(R.id.icon_sc)).getColorFilter());
        again.findViewById(R.id.sc).performClick();
        // After the repeat tap the store still holds exactly one entry, so tapping a saved app
        // adds no duplicate.
        assertEquals(1, new FavoriteManager(app).getAllFavorites().size());
    }

    @Test
    public void shareSendsTheAppsText() {
        AppDetailsActivity activity = open("iapp1001", "DemoTool");
        activity.findViewById(R.id.fx).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. Its text joins the name,
        // the size extra and the page URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享软件：DemoTool，大小：1.2 M，文件下载地址：https://demo.lanzoux.com/iapp1001", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadAsksForStorageFirst() {
        // Access is denied before the activity opens, so the download tap shows the 储存权限 dialog
        // instead of the download choices.
        storageAccess(AppOpsManager.MODE_IGNORED);
        AppDetailsActivity activity = open("iapp1001", "DemoTool");
        activity.findViewById(R.id.download).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertEquals("储存权限", String.valueOf(((TextView) permission.findViewById(R.id.title)).getText()));

        permission.findViewById(R.id.button2).performClick();                 // 授权: the all-files-access screen
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // The settings screen is started for a result. That intent must be kept so the result can
        // be sent back under the same request.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Access is switched on before the result arrives, as a user would do on that screen. The
        // activity then closes the dialog and makes the save folder, as the next lines check.
        storageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> !permission.isShowing());
        assertTrue(new File(FileUtil.getExternalStorageDir() + "/阿莫君/软件").isDirectory());

        activity.findViewById(R.id.download).performClick();
        // With access granted, the same tap now opens the download dialog, recognised by its an2
        // button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.an2) != null);
    }

    @Test
    public void downloadDialogShowsTheImageCopiesAndOpensTheLink() {
        AppDetailsActivity activity = open("iapp1001", "DemoTool");
        grantStorage();
        activity.findViewById(R.id.download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download dialog loads its own image, which shows up only as a failed Glide load.
        TestSupport.waitFor(() -> imageRequested("https://img.example/download.png"));

        dialog.findViewById(R.id.fuz).performClick();                          // 复制链接
        // Copying closes the dialog and puts the page URL, not a direct file link, on the
        // clipboard.
        assertFalse(dialog.isShowing());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://demo.lanzoux.com/iapp1001", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // The dialog is opened again because copying closed it.
        activity.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.an1).performClick();  // 浏览器打开
        // The other button hands the page URL to an outside app through ACTION_VIEW.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://demo.lanzoux.com/iapp1001", view.getDataString());
    }

    @Test
    public void downloadFallsBackToTheApplinkPageThenToTheBrowser() throws Exception {
        grantStorage();
        AppDetailsActivity reader = open("iapp1002", "DemoReader");
        // DemoReader's direct link is found only through its tp/ sub-page, so this first checks
        // that this fallback works.
        assertEquals("https://dl.example/files/DemoReader.apk", directDownload(reader));

        // An applink page without vkjxld/hyggid leaves only the in-app browser.
        String page = new String(Files.readAllBytes(new File(web, "iapp1002.html").toPath()), StandardCharsets.UTF_8);
        // The copy's tp/ link is pointed at a new sub-page that holds only a short notice, so no
        // direct link can be read from it.
        Files.write(new File(web, "iapp9002.html").toPath(), page.replace("/tp/iapp1002", "/tp/iapp9002").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(web, "tp/iapp9002.html").toPath(), "<html><body>文件取消分享了</body></html>".getBytes(StandardCharsets.UTF_8));
        AppDetailsActivity gone = open("iapp9002", "DemoReader");
        directDownload(gone);
        Intent browser = shadowOf(gone).getNextStartedActivity();
        // With no direct link, the activity opens BrowserActivity with the app name and page URL
        // under the extras BrowserJobTest also uses.
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("DemoReader", browser.getStringExtra("标题"));
        assertEquals("https://demo.lanzoux.com/iapp9002", browser.getStringExtra("网址"));
        // The web view was never given a URL on this path, which is why directDownload returned
        // null above.
        assertEquals(null, shadowOf((WebView) gone.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
