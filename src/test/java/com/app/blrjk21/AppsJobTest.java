/*
 * Robolectric tests that open MainActivity's apps tab against TestSupport's local server and data
 * files, then assert on the lists, taps, retries, load more and tab badges. Each test builds the
 * activity itself through openAppsTab, and some first rewrite or delete files under
 * TestSupport.data to make requests fail or return other rows. Polling goes through waitFor, which
 * advances the main looper clock so posted work runs. Fragment state is read through
 * AppListFragment's static accessors.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.blrjk21.ui.fragment.AppListFragment;
import com.app.blrjk21.ui.fragment.TwoFragment;
import com.app.ui.activity.AppDetailsActivity;
import com.app.ui.activity.DownActivity;
import com.app.ui.activity.LanzouFolderActivity;
import com.app.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The apps tab (TwoFragment and its AppListFragments) and its tab badges, reached through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppsJobTest {
    /**
     * Kept so that a test can recreate the activity; main must be read again from it afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Runs before each test and before any activity is built, so the screen's first requests
        // find the server and data ready.
        TestSupport.startServer();
        TestSupport.loadConfig();
        TestSupport.externalStorage();
    }

    @After
    public void tearDown() {
        // Stopped after each test; setUp starts it again for the next one.
        TestSupport.stopServer();
    }

    /** Runs the main looper, moving its clock on so delayed posts and refresh animations run. */
    static void waitFor(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll first advances the main looper by 100 ms, which runs anything posted
            // within that window, and only then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Records the states the layout goes through from now on. */
    static List<RefreshState> states(SmartRefreshLayout srl) {
        List<RefreshState> states = new ArrayList<>();
        // The list is filled on the main thread as the layout changes state, so tests read it only
        // after waitFor has run the looper.
        srl.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Only the new state is kept; a load more, for example, ends by passing through
                // LoadFinish and then None.
                states.add(newState);
            }
        });
        return states;
    }

    /** Starts the main screen and selects the bottom navigation's apps item, as a user does. */
    private TabLayout openAppsTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.app);
        // Two tabs mean TwoFragment has built its pager; until then the tabs view may not exist
        // yet.
        waitFor(() -> main.findViewById(R.id.tabs) != null && ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() == 2);
        return main.findViewById(R.id.tabs);
    }

    private AppListFragment page(int position) {
        // Pager fragments are created asynchronously, so the fragment is polled until it exists
        // and has a view.
        waitFor(() -> find(position) != null && find(position).getView() != null);
        return find(position);
    }

    private AppListFragment find(int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The position is read through AppListFragment's static accessor, because fragment
            // order in the manager does not match tab order.
            if (f instanceof AppListFragment && AppListFragment.getPosition((AppListFragment) f) == position) {
                return (AppListFragment) f;
            }
        }
        return null;
    }

    private static List<String> names(AppListFragment page) {
        List<String> names = new ArrayList<>();
        for (Object row : AppListFragment.getAppItems(page)) {
            // Each row is a HashMap keyed by field name; String.valueOf turns a missing "name_all"
            // into the text "null".
            names.add(String.valueOf(((HashMap<?, ?>) row).get("name_all")));
        }
        return names;
    }

    private static RecyclerView listOf(AppListFragment page) {
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // Waiting for the adapter and for the refresh layout to settle at None means the first
        // load and its animation have finished before any assertion.
        waitFor(() -> rv.getAdapter() != null && ((SmartRefreshLayout) page.getView().findViewById(R.id.srl)).getState() == RefreshState.None);
        return rv;
    }

    private void tap(RecyclerView rv, int position) {
        // Rows off screen have no view holder, so the list scrolls first and waits for the row to
        // be laid out.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** How many views with the given id the view holds, itself included. */
    private static int count(View view, int id) {
        // Counts recursively; it is used to prove that each tab holds its title view exactly once.
        int n = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return n;
    }

    private static void write(String path, String text) throws Exception {
        // Overwrites a file the local server answers with, encoded as UTF-8 because the data holds
        // non-ASCII names.
        Files.write(new File(TestSupport.data, path).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void appsTabListsPinnedFolderAndFileRowsAndLoadsMore() {
        TabLayout tabs = openAppsTab();
        assertEquals("常用软件", tabs.getTabAt(0).getText().toString());
        assertEquals("游戏", tabs.getTabAt(1).getText().toString());

        AppListFragment first = page(0);
        RecyclerView rv = listOf(first);
        // Two pinned rows come first, then the three file rows of the first listing page, making
        // the adapter's count of 5.
        assertEquals(List.of("使用前必看", "工具合集", "DemoTool.apk", "DemoReader.apk", "DemoNotes.apk"), names(first));
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.gdl).getVisibility());
        assertEquals("提示", ((TextView) first.getView().findViewById(R.id.huashuo)).getText().toString());
        // The gdl notice shows on the first tab only.
        assertEquals(View.GONE, page(1).getView().findViewById(R.id.gdl).getVisibility());

        List<String> inserted = new ArrayList<>();
        // Registered before load more, so only that load's insertions are recorded.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        ((SmartRefreshLayout) first.getView().findViewById(R.id.srl)).autoLoadMore();
        waitFor(() -> names(first).size() == 6);
        assertEquals("DemoClock.apk", names(first).get(5));
        // "5+1" means one row was inserted at position 5, appended after the five present, rather
        // than the whole list being reloaded.
        assertEquals(List.of("5+1"), inserted);
        rv.scrollToPosition(5);
        waitFor(() -> rv.findViewHolderForAdapterPosition(5) != null);
        // The row shows the name without its ".apk" ending.
        assertEquals("DemoClock", ((TextView) rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void tapsOpenFolderDetailsLinkAndDownloads() {
        openAppsTab();
        RecyclerView rv = listOf(page(0));

        // The first pinned row is a plain link opened through ACTION_VIEW.
        tap(rv, 0);
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/top", link.getDataString());

        // The folder row opens the folder screen with its url and the tab position.
        tap(rv, 1);
        Intent folder = shadowOf(main).getNextStartedActivity();
        assertEquals(LanzouFolderActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("https://demo.lanzoux.com/b0sub1", folder.getStringExtra("url"));
        assertEquals(0, folder.getIntExtra("position", -1));

        // Row 3 is DemoReader.apk. Its details intent carries the row's fields, plus the whole
        // list as JSON, which includes the other rows.
        tap(rv, 3);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("DemoReader", details.getStringExtra("title"));
        assertEquals("3.4 M", details.getStringExtra("size"));
        assertEquals("2024-01-05", details.getStringExtra("time"));
        assertEquals("https://image.woozooo.com/image/ico/demoreader.png", details.getStringExtra("image"));
        assertEquals("https://demo.lanzoux.com/iapp1002", details.getStringExtra("url"));
        assertTrue(details.getStringExtra("list").contains("\"DemoNotes.apk\""));
        assertEquals(0, details.getIntExtra("position", -1));

        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoFragment) {
                // The icon_card in TwoFragment's view is the entry to the downloads screen.
                f.getView().findViewById(R.id.icon_card).performClick();
            }
        }
        assertEquals(DownActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Line 1 answers 404 and line 2 a page without the script block: each failure shows the retry
     * layout and moves to the next line, wrapping to the first; 选择通道 then picks line 2 again.
     */
    @Test
    public void failingLinesShowRetryAndMoveToNextLine() throws Exception {
        // The working listing is copied before any file changes, so it can later be served as the
        // second source.
        String line2 = new String(Files.readAllBytes(new File(TestSupport.data, "web/demo.lanzoux.com/b0sub1.html").toPath()), StandardCharsets.UTF_8);
        // With this file gone the first source answers 404, and the second source is given a page
        // without the script block.
        assertTrue(new File(TestSupport.data, "web/demo.lanzoux.com/b0folder1.html").delete());
        write("web/demo.lanzoux.com/b0folder1b.html", "<html><body><div id=\"infos\"></div></body></html>");
        openAppsTab();
        AppListFragment first = page(0);
        View retry = first.getView().findViewById(R.id.layout);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        // After the first failure, strposition has moved on to the second source, index 1.
        assertEquals(1, AppListFragment.getStrposition(first));

        // sxs retries; the second source fails again and the index wraps to 0.
        first.getView().findViewById(R.id.sxs).performClick();
        waitFor(() -> AppListFragment.getStrposition(first) == 0);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The second source now serves a valid page, and it is picked again through the sx dialog.
        write("web/demo.lanzoux.com/b0folder1b.html", line2);
        first.getView().findViewById(R.id.sx).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog opens with the current strposition, 0, checked.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> names(first).contains("DemoPlugin.apk"));
        assertEquals(View.GONE, retry.getVisibility());
        // The list is replaced by the pinned row plus the second source's single file.
        assertEquals(List.of("使用前必看", "DemoPlugin.apk"), names(first));
    }

    /** Recreated by the system, e.g. on a change of configuration, the tab's lists load again. */
    @Test
    public void appsTabIsRecreatedWithItsLists() {
        openAppsTab();
        listOf(page(0));
        // recreate destroys and rebuilds the activity, so main is read again and the fragments are
        // found afresh; older references point at destroyed instances.
        controller.recreate();
        main = controller.get();
        // Five names again means the recreated fragment loaded its list anew rather than staying
        // empty.
        waitFor(() -> find(0) != null && find(0).getView() != null && names(find(0)).size() == 5);
        assertEquals(List.of("使用前必看", "工具合集", "DemoTool.apk", "DemoReader.apk", "DemoNotes.apk"), names(page(0)));
    }

    /** A listing page that fails on load more ends the loading, and the same page is asked for next time. */
    @Test
    public void failedLoadMoreEndsAndKeepsItsPage() throws Exception {
        File listing = new File(TestSupport.data, "web/demo.lanzoux.com/b0folder1.html");
        byte[] page = Files.readAllBytes(listing.toPath());
        openAppsTab();
        AppListFragment first = page(0);
        listOf(first);
        // The listing is deleted only after the first page has loaded, so that only the load-more
        // request fails.
        assertTrue(listing.delete());

        SmartRefreshLayout srl = first.getView().findViewById(R.id.srl);
        List<RefreshState> states = states(srl);
        srl.autoLoadMore();
        // Both conditions are needed: LoadFinish shows the load ended, and None shows its
        // animation has finished.
        waitFor(() -> states.contains(RefreshState.LoadFinish) && srl.getState() == RefreshState.None);
        // The page stays "1" because it does not advance on failure, so the next load more asks
        // for the same page.
        assertEquals("1", AppListFragment.getPage(first));

        // Once the file is restored, that same request succeeds and appends DemoClock.apk as the
        // sixth row.
        Files.write(listing.toPath(), page);
        srl.autoLoadMore();
        waitFor(() -> names(first).size() == 6);
        assertEquals("DemoClock.apk", names(first).get(5));
    }

    /** A page number that is no number: load more sends nothing and the list stays as it is. */
    @Test
    public void nonNumericPageNumberLoadsNothingMore() throws Exception {
        File page = new File(TestSupport.data, "web/demo.lanzoux.com/b0folder1.html");
        // Replaces the page variable's number with text that is not a number.
        write("web/demo.lanzoux.com/b0folder1.html", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8).replace("var pgs =1;", "var pgs =first;"));
        openAppsTab();
        AppListFragment first = page(0);
        listOf(first);
        // The page is kept as the raw string taken from the listing.
        assertEquals("first", AppListFragment.getPage(first));
        List<String> before = names(first);

        ((SmartRefreshLayout) first.getView().findViewById(R.id.srl)).autoLoadMore();
        // A fixed two-second idle replaces waitFor because the expected outcome is that nothing
        // happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("first", AppListFragment.getPage(first));
        assertEquals(before, names(first));
    }

    /** Each tab shows its loaded list's size as "+N", and "99+" above 99, in one title and badge. */
    @Test
    public void tabsAreBadgedWithListSizes() throws Exception {
        StringBuilder rows = new StringBuilder();
        // 120 rows go into the response that the assertions below show feeds the second tab,
        // pushing it past 99.
        for (int i = 0; i < 120; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"iapp9").append(i).append("\",\"name_all\":\"Game").append(i)
                    .append(".apk\",\"size\":\"1.0 M\",\"time\":\"2024-01-01\",\"ico\":\"game.png\"}");
        }
        write("ajax/1002-1.json", "{\"zt\":1,\"info\":\"sucess\",\"text\":[" + rows + "]}");
        TabLayout tabs = openAppsTab();
        waitFor(() -> tabs.getTabAt(0).getCustomView() != null && tabs.getTabAt(1).getCustomView() != null);
        assertEquals("常用软件", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_title)).getText().toString());
        // The first tab's five loaded rows give "+5"; the second tab's 120 rows give "99+".
        assertEquals("+5", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.badge_text)).getText().toString());
        assertEquals("99+", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.badge_text)).getText().toString());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Exactly one title per tab shows that the badge's custom view replaces the tab's
            // title rather than adding a second one.
            assertEquals(1, count(tabs.getTabAt(i).view, R.id.tab_title));
        }
    }
}
