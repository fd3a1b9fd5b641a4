/*
 * Starts the main screen through TestSupport.startMain, takes its OneFragment, and checks the
 * texts and links built from 页面配置.首页. Links open in one of two ways. An outside link is an
 * ACTION_VIEW intent whose data is the url. An inside link starts BrowserActivity with 标题 and 网址
 * extras. assertOpens and assertBrowser each take the next intent from the application's shadow,
 * so they must be called in the same order as the taps. The second test empties 推荐下载 before
 * starting and expects the recommendation row to be GONE.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.app.blrjk21.ui.fragment.OneFragment;
import com.app.ui.activity.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** The home tab (OneFragment) of the main screen, built from 页面配置.首页. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private OneFragment start() throws Exception {
        return TestSupport.fragment(TestSupport.startMain(), OneFragment.class);
    }

    /**
     * No scrolling is done here, so the position must already be laid out or the holder lookup
     * returns null.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent nextStarted() {
        // Each call removes one intent from the queue, so every tap is checked against exactly the
        // intent it started.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private void assertBrowser(String title, String url) {
        Intent intent = nextStarted();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("标题"));
        assertEquals(url, intent.getStringExtra("网址"));
    }

    @Test
    public void homeTabShowsConfigAndOpensItsLinks() throws Exception {
        OneFragment home = start();

        assertEquals("首页", home.binding.title.getText().toString());
        assertEquals("今日推荐", home.binding.subtitle.getText().toString());
        assertEquals("常用工具", home.binding.text.getText().toString());
        assertEquals("公告", home.binding.huashuo.getText().toString());
        assertEquals("每周更新精选软件，欢迎分享给好友。", home.binding.gdtz.getText().toString());

        // Banner: page one opens inside; swiped to page two, it opens outside.
        ViewPager2 pager = (ViewPager2) home.binding.banner.getChildAt(0);
        // The banner's first child is the ViewPager2, and the pager's first child is its internal
        // RecyclerView, whose holders are the banner pages.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals(2, pages.getAdapter().getItemCount());
        tap(pages, 0);
        assertBrowser("本周精选", "https://example.com/banner1");
        // Jumps to page two without a smooth scroll, then idles the main looper for 100 ms so that
        // the page is laid out before it is tapped.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(pages, 1);
        assertOpens("https://example.com/banner2");

        assertEquals(View.VISIBLE, home.binding.news.getVisibility());
        // The config yields three recommendations and four tool entries; tool 0 opens inside and
        // tool 1 opens outside.
        assertEquals(3, home.binding.rvNew.getAdapter().getItemCount());
        tap(home.binding.rvNew, 1);
        assertOpens("https://example.com/app/reader");

        assertEquals(4, home.binding.rv.getAdapter().getItemCount());
        tap(home.binding.rv, 0);
        assertBrowser("使用教程", "https://example.com/help");
        tap(home.binding.rv, 1);
        assertOpens("https://example.com/feedback");

        home.binding.iconCard.performClick();
        // Sharing goes through a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT with
        // the share text.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("示例应用商店：常用软件一站下载 https://example.com/share", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void emptyRecommendationsHideTheRow() throws Exception {
        Map<String, Object> page = (Map<String, Object>) TestSupport.readConfig().get("页面配置");
        Map<String, Object> home = (Map<String, Object>) page.get("首页");
        // The whole 首页 map is read, its 推荐下载 list is swapped for an empty one, and the map is
        // written back before the screen starts.
        home.put("推荐下载", new ArrayList<>());
        TestSupport.setConfig("页面配置", "首页", home);

        assertEquals(View.GONE, start().binding.news.getVisibility());
    }
}
