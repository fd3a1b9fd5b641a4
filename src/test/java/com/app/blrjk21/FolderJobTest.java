/*
 * Opens LanzouFolderActivity with the url and position extras that a folder row sends, then works
 * its SmartRefreshLayout through refresh and load more. The field folder is set by open and read
 * by names, srl, settled and tap, so open must come first in each test. Rows are read through the
 * static LanzouFolderActivity.getListmap, and the page counter through getPg. The tests check the
 * first page, paging, that a refresh clears the list, where a tapped row leads, that refresh and
 * load more end when the page file is missing, and that load more does nothing when the page
 * number is not a number.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.activity.AppDetailsActivity;
import com.app.ui.activity.LanzouFolderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The folder screen, opened with the intent a folder row of the apps tab sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FolderJobTest {
    /**
     * Null until open runs; every helper below dereferences it.
     */
    private LanzouFolderActivity folder;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private LanzouFolderActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouFolderActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("position", 1);
        // setup() takes the activity through create, start and resume, so its first load has
        // already been started when this returns.
        folder = Robolectric.buildActivity(LanzouFolderActivity.class, intent).setup().get();
        return folder;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // getListmap is static and takes the activity. Each row is cast to HashMap and its
        // "name_all" value is used, so a row without that key shows up as the text "null" instead
        // of throwing.
        for (Object row : LanzouFolderActivity.getListmap(folder)) {
            names.add(String.valueOf(((HashMap<?, ?>) row).get("name_all")));
        }
        return names;
    }

    private SmartRefreshLayout srl() {
        return folder.findViewById(R.id.srl);
    }

    /** Waits until the list has its adapter and the refresh layout has settled. */
    private RecyclerView settled() {
        RecyclerView rv = folder.findViewById(R.id.rv);
        // The state goes back to None only after a refresh or load more ends, so together with the
        // adapter check this waits for the first load to finish.
        AppsJobTest.waitFor(() -> rv.getAdapter() != null && srl().getState() == RefreshState.None);
        return rv;
    }

    private Intent tap(RecyclerView rv, int position) {
        // Only rows that are laid out have a view holder, so the row is scrolled into place first;
        // otherwise findViewHolderForAdapterPosition would return null.
        rv.scrollToPosition(position);
        AppsJobTest.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the next started intent, or null if the tap started nothing.
        return shadowOf(folder).getNextStartedActivity();
    }

    @Test
    public void folderListsSubfoldersAndFilesRefreshesLoadsMoreAndOpensRows() {
        open("https://demo.lanzoux.com/b0folder1");
        RecyclerView rv = settled();
        // The first page lists one subfolder first, then three .apk files, making four rows.
        assertEquals(List.of("工具合集", "DemoTool.apk", "DemoReader.apk", "DemoNotes.apk"), names());
        assertEquals(4, rv.getAdapter().getItemCount());

        srl().autoLoadMore();
        // Load more adds exactly one row, bringing the total from 4 to 5.
        AppsJobTest.waitFor(() -> names().size() == 5 && srl().getState() == RefreshState.None);
        assertEquals("DemoClock.apk", names().get(4));
        rv.scrollToPosition(4);
        AppsJobTest.waitFor(() -> rv.findViewHolderForAdapterPosition(4) != null);
        // The row's name view shows the file name without the ".apk" that name_all keeps.
        assertEquals("DemoClock", ((TextView) rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.name)).getText().toString());

        // Refreshing empties the shown list at once, and tells the list so.
        List<String> changes = new ArrayList<>();
        // Records the list contents each time the adapter reports a whole-data change.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.add(names().toString());
            }
        });
        srl().autoRefresh();
        AppsJobTest.waitFor(() -> names().size() == 4 && srl().getState() == RefreshState.None);
        // Exactly one onChanged arrives, and it arrives while the list is empty. So a refresh
        // clears the rows and notifies at once, and the rows loaded afterwards must be reported
        // through some callback other than onChanged.
        assertEquals(List.of("[]"), changes);
        assertEquals(List.of("工具合集", "DemoTool.apk", "DemoReader.apk", "DemoNotes.apk"), names());
        RecyclerView list = settled();

        Intent sub = tap(list, 0);
        assertEquals(LanzouFolderActivity.class.getName(), sub.getComponent().getClassName());
        assertEquals("https://demo.lanzoux.com/b0sub1", sub.getStringExtra("url"));
        // The subfolder intent carries the same position, 1, that open passed in.
        assertEquals(1, sub.getIntExtra("position", -1));

        Intent details = tap(list, 1);
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("DemoTool", details.getStringExtra("title"));
        assertEquals("1.2 M", details.getStringExtra("size"));
        assertEquals("2024-01-01", details.getStringExtra("time"));
        assertEquals("https://image.woozooo.com/image/ico/demotool.png", details.getStringExtra("image"));
        assertEquals("https://demo.lanzoux.com/iapp1001", details.getStringExtra("url"));
        assertEquals(1, details.getIntExtra("position", -1));
    }

    /** A folder page that fails to load ends the refresh, and then the load more, as failed. */
    @Test
    public void failedPageEndsRefreshAndLoadMore() throws Exception {
        // Deleting the file behind the folder page makes that page fail to load. Its bytes are
        // kept so the file can be rewritten later in the test.
        File page = new File(TestSupport.data, "web/demo.lanzoux.com/b0folder1.html");
        byte[] html = Files.readAllBytes(page.toPath());
        assertTrue(page.delete());
        open("https://demo.lanzoux.com/b0folder1");
        List<RefreshState> states = AppsJobTest.states(srl());
        // states records every state the layout passes through. The wait needs both a
        // RefreshFinish in that record and a return to None.
        AppsJobTest.waitFor(() -> states.contains(RefreshState.RefreshFinish) && srl().getState() == RefreshState.None);

        // Restores the page so that the refresh succeeds and the list exists, then deletes it
        // again so the following load more fails as well.
        Files.write(page.toPath(), html);
        srl().autoRefresh();
        settled();
        assertTrue(page.delete());
        srl().autoLoadMore();
        AppsJobTest.waitFor(() -> states.contains(RefreshState.LoadFinish) && srl().getState() == RefreshState.None);
    }

    /** A page number that is no number: load more sends nothing and the list stays as it is. */
    @Test
    public void nonNumericPageNumberLoadsNothingMore() throws Exception {
        File page = new File(TestSupport.data, "web/demo.lanzoux.com/b0folder1.html");
        // Replaces the page number in the page script with a word, so load more has no number to
        // work from.
        Files.write(page.toPath(), new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8)
                .replace("var pgs =1;", "var pgs =first;").getBytes(StandardCharsets.UTF_8));
        open("https://demo.lanzoux.com/b0folder1");
        settled();
        List<String> before = names();

        srl().autoLoadMore();
        // Nothing is expected to change, so instead of waiting on a condition this runs the main
        // looper's queued and delayed tasks for two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getPg returns the page value as the text from the page script, here "first",
        // unconverted.
        assertEquals("first", LanzouFolderActivity.getPg(folder));
        assertEquals(before, names());
    }
}
