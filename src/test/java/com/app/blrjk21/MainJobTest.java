/*
 * Starts MainActivity through TestSupport.startMain under different configs and checks what covers
 * the pages. The cases are a notice dialog, an update sheet (normal and forced), an image overlay,
 * and the all-files storage dialog. The storage mode is set on the AppOpsManager shadow before
 * start, because that is when the screen checks it. With access granted, four media folders are
 * made under external storage. A link that no activity can handle closes the notice and the normal
 * update sheet, but not the forced one. Each started intent is taken in order from the
 * application's shadow.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ui.activity.BrowserActivity;
import com.app.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The main screen: bottom navigation, notice dialog, update sheet, image overlay, storage permission. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private MainActivity start() throws Exception {
        return TestSupport.startMain();
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE op for this app's uid and package; MODE_ALLOWED stands for
     * access held and MODE_ERRORED for access not held.
     */
    private void storageManager(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private File folder(String name) {
        // Each media folder sits under the external storage root, inside a directory named after
        // the app_name string.
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name) + "/" + name);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void mainScreenWithDefaultConfig() throws Exception {
        // Set before start, so the startup check finds access held and raises no permission
        // dialog.
        storageManager(AppOpsManager.MODE_ALLOWED);
        MainActivity activity = start();

        // Notice off, same version, no overlay image, permission held: nothing covers the pages.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.image_layout).getVisibility());
        for (String name : new String[]{"软件", "图片", "音频", "视频"}) {
            assertTrue(name, folder(name).isDirectory());
        }

        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        activity.findViewById(R.id.about).performClick();
        // The bottom buttons map about to page 2, app to page 1 and home to page 0.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.app).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void noticeOnOpensLinksAndStaysUntilOpeningFails() throws Exception {
        TestSupport.setConfig("公告配置", "显示公告", "开启");
        start();

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("公告", shadowOf(notice).getTitle().toString());
        // Each button opens the link paired with its text (按钮一 "知道了" is the positive one).
        assertEquals("知道了", notice.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpens("https://example.com/notice");
        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertOpens("https://example.com/group");
        notice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertOpens("https://example.com/");
        // Opening a link does not dismiss the notice; it stays for further taps.
        assertTrue(notice.isShowing());

        // No app handles the link: the dialog closes.
        shadowOf(app).checkActivities(true);
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void updateSheetForOtherVersion() throws Exception {
        // A configured version unlike the default one brings up the cancelable update sheet with
        // its third button hidden.
        TestSupport.setConfig("更新配置", "版本", "2.2.0");
        start();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(shadowOf(sheet).isCancelable());
        assertEquals("发现新版本 2.1.0", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.button3).getVisibility());
        sheet.findViewById(R.id.button1).performClick();
        assertOpens("https://example.com/update");
        sheet.findViewById(R.id.button2).performClick();
        assertOpens("https://example.com/update/browser");

        // As with the notice, a link that cannot be opened closes the normal sheet.
        shadowOf(app).checkActivities(true);
        sheet.findViewById(R.id.button1).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void forcedUpdateSheetCannotBeLeft() throws Exception {
        TestSupport.setConfig("更新配置", "版本", "2.0.0");
        // With 强制更新 on, the sheet cannot be cancelled and stays shown even when its link fails to
        // open.
        TestSupport.setConfig("更新配置", "强制更新", "开启");
        start();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(sheet).isCancelable());
        shadowOf(app).checkActivities(true);
        sheet.findViewById(R.id.button2).performClick();
        assertTrue(sheet.isShowing());
    }

    @Test
    public void imageOverlayOpensInBuiltInBrowserAndCloses() throws Exception {
        // Setting 弹窗图片 shows the overlay; without 弹窗图片打开方式 its link opens in BrowserActivity.
        TestSupport.setConfig("App配置", "弹窗图片", "https://img.example/pop.png");
        MainActivity activity = start();

        View overlay = activity.findViewById(R.id.image_layout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Banner pages use the id "image" too, so the overlay's views are looked up inside it.
        overlay.findViewById(R.id.image).performClick();
        Intent intent = nextStarted();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/event", intent.getStringExtra("网址"));
        overlay.findViewById(R.id.cha).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void imageOverlayOpensOutside() throws Exception {
        TestSupport.setConfig("App配置", "弹窗图片", "https://img.example/pop.png");
        // 外部 switches the same link to an outside ACTION_VIEW intent.
        TestSupport.setConfig("App配置", "弹窗图片打开方式", "外部");
        MainActivity activity = start();

        activity.findViewById(R.id.image_layout).findViewById(R.id.image).performClick();
        assertOpens("https://example.com/event");
    }

    @Test
    public void withoutStoragePermissionAsksAndMakesFoldersWhenGranted() throws Exception {
        // With access refused, start shows the 储存权限 dialog and makes no folders.
        storageManager(AppOpsManager.MODE_ERRORED);
        MainActivity activity = start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("储存权限", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertFalse(folder("软件").exists());

        dialog.findViewById(R.id.button2).performClick();
        // Polled because the settings request may be started after the click returns.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());

        storageManager(AppOpsManager.MODE_ALLOWED);
        // The mode is switched to allowed before the result arrives, so whatever the activity
        // checks on the result already sees access held; the dialog then closes and the folders
        // are made.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> !dialog.isShowing());
        for (String name : new String[]{"软件", "图片", "音频", "视频"}) {
            assertTrue(name, folder(name).isDirectory());
        }
    }
}
