/*
 * Checks the user tab that is built from the served config, with a fresh server and data copy per
 * test. Each test opens MainActivity through TestSupport.startMain, which loads the config classes
 * straight from the served copy and skips the splash. It then taps the about button to switch to
 * the tab and reads views through the fragment's binding. Taps are checked by the intent
 * Robolectric records as started next, so no screen is actually opened.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;


import com.app.blrjk21.ui.fragment.FourFragment;
import com.app.ui.activity.BrowserActivity;
import com.app.ui.activity.DownActivity;
import com.app.ui.activity.FavoritesActivity;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.SwicIconActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** The user tab (FourFragment) of the main screen, built from 页面配置.我的. */
@RunWith(RobolectricTestRunner.class)
public class UserJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /**
     * Clicking about switches the tab. waitFor idles the looper once so the fragment transaction
     * has run before the fragment manager is searched.
     */
    private FourFragment start() throws Exception {
        MainActivity activity = TestSupport.startMain();
        activity.findViewById(R.id.about).performClick();
        TestSupport.waitFor(() -> true);
        return TestSupport.fragment(activity, FourFragment.class);
    }

    /**
     * Each call takes the recorded intent off the queue. It returns null when the click started
     * nothing.
     */
    private Intent tap(View view) {
        view.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /**
     * Sharing goes through a chooser, so the shared text is read from the intent wrapped in
     * EXTRA_INTENT.
     */
    private static void assertShares(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("示例应用商店：常用软件一站下载 https://example.com/share", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void userTabShowsConfigAndOpensItsEntries() throws Exception {
        FourFragment user = start();

        assertEquals("我的", text(user.binding.title));
        assertEquals("设置与帮助", text(user.binding.subtitle));
        assertEquals("示例应用商店", text(user.binding.name));
        assertEquals("版本 2.1.0", text(user.binding.content));
        assertEquals("免费使用", text(user.binding.size));
        assertEquals("官方网站", text(user.binding.oneName));
        assertEquals("使用条款与隐私", text(user.binding.fourContent));

        // Rows one and three open BrowserActivity with 标题 and 网址 extras, while rows two and four
        // open their links with ACTION_VIEW.
        Intent browser = tap(user.binding.itemOne);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("官方网站", browser.getStringExtra("标题"));
        assertEquals("https://example.com/", browser.getStringExtra("网址"));
        Intent view = tap(user.binding.itemTwo);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/group", view.getDataString());
        assertEquals("https://example.com/donate", tap(user.binding.itemThree).getStringExtra("网址"));
        assertEquals("https://example.com/terms", tap(user.binding.itemFour).getDataString());

        // The icon card and fx both start the same share chooser.
        assertShares(tap(user.binding.iconCard));
        assertShares(tap(user.binding.fx));
        assertEquals(FavoritesActivity.class.getName(), tap(user.binding.sc).getComponent().getClassName());
        assertEquals(DownActivity.class.getName(), tap(user.binding.xz).getComponent().getClassName());
        assertEquals(SwicIconActivity.class.getName(), tap(user.binding.icons).getComponent().getClassName());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shorterOptionListLeavesTheRestUnbound() throws Exception {
        // Reads the served 我的 section and keeps only its first two 选项配置 entries. The section is
        // written back, so the tab is built with fewer options than it has rows.
        Map<String, Object> page = (Map<String, Object>) TestSupport.readConfig().get("页面配置");
        Map<String, Object> mine = (Map<String, Object>) page.get("我的");
        List<Object> options = (List<Object>) mine.get("选项配置");
        mine.put("选项配置", options.subList(0, 2));
        TestSupport.setConfig("页面配置", "我的", mine);
        FourFragment user = start();

        assertEquals("加入群聊", text(user.binding.twoName));
        // Rows with an option get a click listener, and rows past the list's end get none.
        assertTrue(user.binding.itemTwo.hasOnClickListeners());
        assertFalse(user.binding.itemThree.hasOnClickListeners());
        assertFalse(user.binding.itemFour.hasOnClickListeners());
        // The third row keeps the name the layout gave it, not the option name it shows with the
        // full list.
        assertFalse("捐赠支持".equals(text(user.binding.threeName)));
    }
}
