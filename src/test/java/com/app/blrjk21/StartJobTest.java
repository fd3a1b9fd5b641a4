/*
 * Checks the splash screen's start against a local server that each test gets fresh, on its own
 * temporary copy of stubs/data. Tests edit that copy before launching FirstActivity: config values
 * through setConfig, or served routes through route. They then poll the activity's views with
 * TestSupport.waitFor, which idles the main looper between checks. Started activities are read
 * from Robolectric's shadow queue rather than opened, and line pickers are found as the latest
 * shown dialog.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.blrjk21.config.ApplicationConfig;
import com.app.blrjk21.config.DownloadConfig;
import com.app.blrjk21.config.NoticeConfig;
import com.app.blrjk21.config.StartConfig;
import com.app.blrjk21.config.UpdateConfig;
import com.app.blrjk21.config.page.AppConfig;
import com.app.blrjk21.config.page.HomeConfig;
import com.app.blrjk21.config.page.UserConfig;
import com.app.ui.activity.FirstActivity;
import com.app.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Pattern;

/** The start: config lines, decryption, the splash countdown and the line picker. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * Key of the default line's config in routes.properties. Answering it with an error is what
     * brings up the line picker in the tests below.
     */
    private static final String DEPOT = "depot.example/api/user/demo-user/project/demo/shared-depot/demo/git/blob/master/config2.1";

    @Before
    public void setUp() throws IOException {
        // The server goes up first so app.server is set before any activity reads it. A new copy
        // per test keeps one test's edits out of the next.
        TestSupport.startServer();
        TestSupport.externalStorage();
    }

    @After
    public void tearDown() {
        // stopServer also clears app.server, so a later test without a server cannot reach a stale
        // URL.
        TestSupport.stopServer();
    }

    /** The launcher entry of the manifest, as the phone opens it. */
    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * setup runs create, start, resume and visible, so the config load has begun when this
     * returns.
     */
    private static FirstActivity launch() {
        return Robolectric.buildActivity(FirstActivity.class, launcher()).setup().get();
    }

    private static TextView text(FirstActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** Points one served route at other data, e.g. route(DEPOT, "status:500"). */
    private static void route(String key, String value) throws IOException {
        File file = new File(TestSupport.data, "routes.properties");
        String routes = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The whole value of the key's line is replaced. Quoting keeps the key's dots and slashes
        // literal, and (?m) makes ^ and $ match at each line. For example
        // route("line1.example/2.1.json", "status:500") turns "line1.example/2.1.json=config.json"
        // into "line1.example/2.1.json=status:500". A key with no line leaves the file as it was.
        routes = routes.replaceAll("(?m)^" + Pattern.quote(key) + "=.*$", key + "=" + value);
        Files.write(file.toPath(), routes.getBytes(StandardCharsets.UTF_8));
    }

    /** Waits for a picker other than the given one to show. */
    private static AlertDialog picker(Dialog previous) {
        // previous is compared by identity, so a caller can wait for a second picker while the
        // first is still the latest dialog. null accepts any showing dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking the title makes a dialog other than the line picker fail here rather than in a
        // later step.
        assertEquals("选择通道", ((TextView) picker.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        return picker;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startLoadsTheDefaultLineAndCountsDownToMain() throws Exception {
        // The splash image is served locally, so Glide can fetch it.
        try (FileOutputStream out = new FileOutputStream(new File(TestSupport.data, "files/splash.png"))) {
            // The image only has to decode; its size and pixels are never checked.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.setConfig("启动配置", "启动图直链", TestSupport.server.url() + "/files/splash.png");
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class, launcher());
        FirstActivity first = controller.create().get();
        // Only create has run at this point, so the text still shows the default line being
        // loaded.
        assertEquals("正在加载默认线路...", text(first, R.id.loading_text).getText().toString());
        controller.start().resume().visible();

        TestSupport.waitFor(() -> "读取配置成功".contentEquals(text(first, R.id.loading_text).getText()));
        // Expected titles come from the served config, not literals, so they follow whatever
        // stubs/data holds.
        Map<String, Object> start = (Map<String, Object>) TestSupport.readConfig().get("启动配置");
        assertEquals(start.get("标题"), text(first, R.id.name).getText().toString());
        assertEquals(start.get("副标题"), text(first, R.id.date).getText().toString());
        // The eight config classes are filled from the decrypted depot answer.
        assertEquals("示例应用商店：常用软件一站下载 https://example.com/share", ApplicationConfig.share_content);
        assertEquals("https://example.com/splash", StartConfig.url);
        assertEquals("2.1.0", UpdateConfig.version);
        assertEquals("公告", NoticeConfig.title);
        assertEquals("提示", DownloadConfig.scrolling_label);
        assertEquals("今日推荐", HomeConfig.subtitle);
        assertTrue(!AppConfig.list.isEmpty() && !UserConfig.option.isEmpty());
        TestSupport.waitFor(() -> ((ImageView) first.findViewById(R.id.image)).getDrawable() != null);

        // Waiting for the button to read 2秒 shows the countdown ticking before the handoff to
        // MainActivity.
        TestSupport.waitFor(() -> "2秒".contentEquals(text(first, R.id.materialbutton1).getText()));
        TestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    /** Backing out of the splash stops its countdown, so the main screen does not open later. */
    @Test
    public void leavingTheSplashStopsItsCountdown() throws Exception {
        // A short 跳转时间 keeps the wait below brief.
        TestSupport.setConfig("启动配置", "跳转时间", "2");
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class, launcher()).setup();
        FirstActivity first = controller.get();
        TestSupport.waitFor(() -> "读取配置成功".contentEquals(text(first, R.id.loading_text).getText()));
        first.onBackPressed();
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 2500;    // past the countdown's first tick
        // waitFor idles the main looper during the wait, so a handoff the countdown still posted
        // would run and be recorded.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void imageOpensItsLinkAndTheButtonSkipsAtOnce() {
        FirstActivity first = launch();
        TestSupport.waitFor(() -> "读取配置成功".contentEquals(text(first, R.id.loading_text).getText()));

        // The image opens StartConfig's link with ACTION_VIEW.
        first.findViewById(R.id.image).performClick();
        Intent link = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/splash", link.getDataString());

        // The button hands over to MainActivity at once, without waiting for the countdown.
        first.findViewById(R.id.materialbutton1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void aFailingLineOffersTheNextAndConfirmingLoadsTheChosenOne() throws Exception {
        route(DEPOT, "status:500");
        route("line1.example/2.1.json", "status:500");
        FirstActivity first = launch();

        AlertDialog picker = picker(null);
        assertEquals(1, picker.getListView().getCheckedItemPosition());
        assertEquals("正在加载线路1...", text(first, R.id.loading_text).getText().toString());
        // Position 2 is checked before confirming, so the positive button loads that line instead
        // of the preselected one.
        picker.getListView().setItemChecked(2, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One task at a time: the first change of the text is the one the confirmation makes.
        while ("正在加载线路1...".contentEquals(text(first, R.id.loading_text).getText())) {
            // runOneTask runs a single task, where waitFor's idle would run on past this text
            // change to a later state.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("正在加载线路2...", text(first, R.id.loading_text).getText().toString());

        TestSupport.waitFor(() -> "读取配置成功".contentEquals(text(first, R.id.loading_text).getText()));
        // Skipping stops the countdown's timer.
        first.findViewById(R.id.materialbutton1).performClick();
    }

    @Test
    public void whenEveryLineFailsTheAppCloses() throws Exception {
        // The default line answers 500, line 1 the plain (unencrypted) config, line 2 a config
        // whose 跳转时间 is not a whole number.
        route(DEPOT, "status:500");
        route("line1.example/2.1.json", "config.json");
        TestSupport.setConfig("启动配置", "跳转时间", "2.5");
        FirstActivity first = launch();

        AlertDialog picker = picker(null);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // picker(picker) waits for a different dialog, since the first one stays the latest until
        // the next failure shows another.
        AlertDialog second = picker(picker);
        assertEquals(2, second.getListView().getCheckedItemPosition());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // With every line failed, the activity finishes itself and the loading text is left at the
        // failure message.
        TestSupport.waitFor(first::isFinishing);
        assertEquals("加载配置失败", text(first, R.id.loading_text).getText().toString());
    }
}
