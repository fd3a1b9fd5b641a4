/*
 * Robolectric tests for BrowserActivity, started with the title and link of the first HomeConfig
 * entry and run against the local stub server from TestSupport. setUp starts that server, loads
 * the config and sets up external storage before it builds the activity, because the intent's
 * extras are read from HomeConfig.list. tearDown stops the server. Downloads are driven by calling
 * the web view's download listener directly with a stub-server URL. The tests then poll Aria until
 * its entity for that URL is complete and compare the saved file on disk. Other tests cover the
 * back button walking page history and the switch panel's selection colours.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.blrjk21.adapter.recyclerview.SwitchListAdapter;
import com.app.blrjk21.config.page.HomeConfig;
import com.app.blrjk21.utils.FileUtil;
import com.app.ui.activity.BrowserActivity;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.android.material.card.MaterialCardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** The in-app browser, opened as the home tab's "内置" tools open it. */
@RunWith(RobolectricTestRunner.class)
public class BrowserJobTest {
    private BrowserActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loadConfig();
        TestSupport.externalStorage();
        // HomeConfig.list is filled only by loadConfig, so this lookup must come after it, and
        // get(0) throws on an empty list. The first test expects the shown title and the loaded
        // URL to come from the extras set here, with the tool's 链接 value under 网址.
        HashMap<String, Object> tool = HomeConfig.list.get(0);                 // 使用教程, 内置
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        intent.putExtra("标题", String.valueOf(tool.get("标题")));
        intent.putExtra("网址", String.valueOf(tool.get("链接")));
        // setup() takes the activity through create, start and resume, so by the next line the
        // agent web view exists and has already been given its URL.
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        webView = activity.mAgentWeb.getWebCreator().getWebView();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    @Test
    public void loadsThePageAndHandsItsDownloadToAria() throws Exception {
        assertEquals("使用教程", String.valueOf(((TextView) activity.findViewById(R.id.title)).getText()));
        // The shadow records the last URL passed to loadUrl, so the page request is checked
        // without any real page load.
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());

        // The page starts a download; the web view hands it over.
        download("DemoPlugin.apk", "DemoPlugin.apk");
        // The saved file lands in the 阿莫君/软件 folder of external storage, the same folder
        // download() creates beforehand.
        File file = new File(FileUtil.getExternalStorageDir() + "/阿莫君/软件/DemoPlugin.apk");
        // Comparing every byte with the stub server's source file catches a truncated save as well
        // as a missing one.
        assertArrayEquals(Files.readAllBytes(new File(TestSupport.data, "files/DemoPlugin.apk").toPath()), Files.readAllBytes(file.toPath()));
    }

    /** A name whose "%" starts no escape, "100%.apk", is kept as it is. */
    @Test
    public void aDownloadNamedWithABarePercentSignKeepsItsName() {
        download("DemoPuzzle.apk", "100%.apk");
        // The name comes from the Content-Disposition header. If "%" were decoded as an escape,
        // the file would get another name and isFile would be false.
        assertTrue(new File(FileUtil.getExternalStorageDir() + "/阿莫君/软件/100%.apk").isFile());
    }

    @Test
    public void backWalksThePageHistoryBeforeLeaving() {
        // The web view's part: each page it shows goes into its history.
        shadowOf(webView).pushEntryToHistory("https://example.com/help");
        // The shadow's loadUrl adds nothing to the history, so the entries are pushed by hand
        // before and after it, leaving two entries.
        webView.loadUrl("https://example.com/help/install");
        shadowOf(webView).pushEntryToHistory("https://example.com/help/install");
        activity.findViewById(R.id.back).performClick();
        // With two entries, the first back press must call goBack exactly once and make the first
        // page current again, without finishing.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals("https://example.com/help", webView.getUrl());
        assertFalse(activity.isFinishing());
        // Only one entry is left, so there is nothing to go back to and this second press finishes
        // the activity.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void panelOpensAndCloses() {
        activity.findViewById(R.id.icon_card).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_layout).getVisibility());
        // The selected entry, the first unless another is set, is the one in the primary colour.
        RecyclerView panel = activity.findViewById(R.id.switch_rv);
        // Rows are not bound as soon as the panel opens. Waiting until position 2 has a holder
        // means at least three entries exist before colours are read.
        TestSupport.waitFor(() -> panel.findViewHolderForAdapterPosition(2) != null);
        int primary = ContextCompat.getColor(activity, R.color.color_primary);
        // Before any setSelection call, entry 0 is the selected one and only it has the primary
        // colour.
        assertEquals(primary, card(panel, 0));
        assertNotEquals(primary, card(panel, 1));
        ((SwitchListAdapter) panel.getAdapter()).setSelection(1);
        // The condition is already true, so this call matters only for what waitFor does before
        // its first check: the adapter's rebind after setSelection has to show before the colours
        // are read again.
        TestSupport.waitFor(() -> true);
        assertNotEquals(primary, card(panel, 0));
        assertEquals(primary, card(panel, 1));
        // Clicking the panel's own layout closes it, and it ends up INVISIBLE rather than GONE.
        activity.findViewById(R.id.switch_layout).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.switch_layout).getVisibility());
    }

    private static int card(RecyclerView panel, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so
        // callers wait for layout first. getDefaultColor reads the card's colour state list for
        // its default state.
        return ((MaterialCardView) panel.findViewHolderForAdapterPosition(position).itemView).getCardBackgroundColor().getDefaultColor();
    }

    /** The page starts a download of file under the given attachment name; waits until Aria has it. */
    private void download(String file, String name) {
        // The save path lies inside this folder, so it is made before the web view hands the
        // download on.
        FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/阿莫君/软件/");
        String url = TestSupport.server.url() + "/files/" + file;
        // Calls the listener the activity registered, with a user agent, a Content-Disposition
        // header carrying the name, the package-archive MIME type and 188 as the content length.
        // The name on disk follows that header, not the URL's last segment.
        shadowOf(webView).getDownloadListener().onDownloadStart(url, "Mozilla/5.0", "attachment; filename=\"" + name + "\"", "application/vnd.android.package-archive", 188);
        TestSupport.waitFor(() -> {
            // The entity stays null until Aria has recorded a task for this exact URL, so the null
            // check must come before isComplete.
            DownloadEntity entity = Aria.download(activity).getFirstDownloadEntity(url);
            return entity != null && entity.isComplete();
        });
    }
}
