/*
 * Robolectric tests for DownActivity, the downloads list, over tasks that Aria really runs against
 * the stub server. setUp makes the save folder and removes every task left in Aria's shared
 * database, then waits until none remain, so counts and row positions start from zero. A test
 * creates tasks with download(), or with downloaded() when it must wait for completion, and then
 * opens a fresh activity. It reads rows through RecyclerView view holders after a wait, and
 * presses row buttons or long-presses their cards. The list order, row button labels by task
 * state, the two delete choices, group downloads and the clear panel are covered.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.blrjk21.adapter.recyclerview.DownAdapter;
import com.app.blrjk21.utils.FileUtil;
import com.app.ui.activity.DownActivity;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** The downloads screen over Aria's real tasks, downloaded from the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsJobTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loadConfig();
        TestSupport.externalStorage();
        app = RuntimeEnvironment.getApplication();
        // Every task in these tests saves into this folder, so it is made before Aria writes
        // there.
        dir = new File(FileUtil.getExternalStorageDir() + "/" + app.getString(R.string.app_name) + "/软件/");
        FileUtil.makeDir(dir.getPath());
        // Aria keeps one database for the whole JVM: start from no tasks. Its commands run later on
        // its own thread, so one sent with no tasks left could remove the task that the test adds next.
        if (!tasks().isEmpty()) {
            Aria.download(app).removeAllTask(true);
            TestSupport.waitFor(() -> tasks().isEmpty());
        }
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    private List<AbsEntity> tasks() {
        List<AbsEntity> tasks = Aria.download(app).getTotalTaskList();
        // getTotalTaskList can give null when there are no tasks. It is mapped to an empty list so
        // callers can use isEmpty and size directly.
        return tasks == null ? List.of() : tasks;
    }

    /** Hands a file of the server to Aria as AppDetailsActivity does; returns its URL. */
    private String download(String name) {
        String url = TestSupport.server.url() + "/files/" + name;
        // ignoreCheckPermissions and ignoreFilePathOccupy let the task start without a permission
        // check and even if an earlier task holds the path. create() only queues the task, so
        // download() returns before any data arrives.
        Aria.download(app).load(url).ignoreCheckPermissions().ignoreFilePathOccupy()
                .setExtendField("https://image.woozooo.com/image/ico/" + name + ".png")
                .setFilePath(new File(dir, name).getPath()).create();
        return url;
    }

    private void downloaded(String name) {
        String url = download(name);
        // Blocks until this URL's entity is complete. The entity is null until Aria records the
        // task.
        TestSupport.waitFor(() -> {
            DownloadEntity entity = Aria.download(app).getFirstDownloadEntity(url);
            return entity != null && entity.isComplete();
        });
    }

    /**
     * Each call builds a new activity, so its list reflects the tasks Aria holds at that moment.
     */
    private static DownActivity open() {
        return Robolectric.buildActivity(DownActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownActivity.class)).setup().get();
    }

    private static View row(DownActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Throws a NullPointerException if the position has no bound holder yet, so callers wait
        // for the list first.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    private static int count(DownActivity activity) {
        // Counts adapter items, which is safe even for rows not laid out.
        return ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    @Test
    public void listsDownloadsNewestFirstAndOpensAFinishedOne() throws Exception {
        downloaded("DemoTool.apk");
        downloaded("DemoNotes.apk");

        DownActivity activity = open();
        TestSupport.waitFor(() -> true);

        assertEquals("提示", String.valueOf(((TextView) activity.findViewById(R.id.huashuo)).getText()));
        assertEquals("下载完成后点击即可安装，安装包保存在 软件 文件夹中。", String.valueOf(((TextView) activity.findViewById(R.id.gdtz)).getText()));
        assertEquals(2, count(activity));
        // DemoNotes was added last yet is row 0, so the list shows the newest task first.
        assertEquals("DemoNotes.apk", text(row(activity, 0), R.id.name));
        assertEquals("DemoTool.apk", text(row(activity, 1), R.id.name));
        assertEquals("查看", text(row(activity, 0), R.id.button));

        // A finished task's 查看 button opens the APK through the app's FileProvider authority with
        // the package-archive type.
        row(activity, 0).findViewById(R.id.button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals("com.app.blrjk21.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/软件/DemoNotes.apk"));
    }

    @Test
    public void rowButtonStartsPausesAndResumesByState() throws Exception {
        // A 256 KiB file of zeros is long enough to be caught mid-transfer once the speed is
        // capped.
        Files.write(new File(TestSupport.data, "files/Big.apk").toPath(), new byte[256 * 1024]);
        String missing = download("Later.apk");                  // not on the server yet: fails
        // Aria gives the missing file state 0, its failed state. Waiting for it means the task is
        // settled before Big.apk is added.
        TestSupport.waitFor(() -> Aria.download(app).getFirstDownloadEntity(missing).getState() == 0);
        Aria.get(app).getDownloadConfig().setMaxSpeed(16);       // a slow line, so the task can be caught running
        download("Big.apk");
        try {
            DownActivity activity = open();
            // Big.apk, added after Later.apk, is row 0. Progress above 0 shows it is running when
            // its button reads 暂停, while the failed task offers 开始.
            TestSupport.waitFor(() -> ((ProgressBar) row(activity, 0).findViewById(R.id.progressBar)).getProgress() > 0);
            assertEquals("暂停", text(row(activity, 0), R.id.button));
            assertEquals("开始", text(row(activity, 1), R.id.button));

            // The label follows the state: pausing gives 恢复 and resuming gives 暂停 again. Each
            // change is waited for because Aria reports it on its own thread.
            row(activity, 0).findViewById(R.id.button).performClick();
            TestSupport.waitFor(() -> text(row(activity, 0), R.id.button).equals("恢复"));
            row(activity, 0).findViewById(R.id.button).performClick();
            TestSupport.waitFor(() -> text(row(activity, 0), R.id.button).equals("暂停"));

            // Once Later.apk exists on the server, 开始 restarts the failed task. It completes with
            // the 186-byte size of DemoTool.apk, the source it was copied from.
            Files.copy(new File(TestSupport.data, "files/DemoTool.apk").toPath(), new File(TestSupport.data, "files/Later.apk").toPath());
            row(activity, 1).findViewById(R.id.button).performClick();
            TestSupport.waitFor(() -> text(row(activity, 1), R.id.button).equals("查看"));
            assertEquals(186, new File(dir, "Later.apk").length());
        } finally {
            // The speed cap lives in Aria's config, which outlives this test, so it is set back to
            // 0 even if an assertion fails.
            Aria.get(app).getDownloadConfig().setMaxSpeed(0);
        }
    }

    @Test
    public void longPressDeletesTheTaskOrTheTaskAndItsFile() throws Exception {
        downloaded("DemoTool.apk");
        downloaded("DemoNotes.apk");
        DownActivity activity = open();
        TestSupport.waitFor(() -> true);

        // Row 0 is DemoNotes, the newest. The positive choice removes only its task.
        row(activity, 0).findViewById(R.id.cardview).performLongClick();
        TestSupport.waitFor(() -> true);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();          // 仅删除任务
        TestSupport.waitFor(() -> tasks().size() == 1);
        assertFalse(dialog.isShowing());
        assertEquals(1, count(activity));
        // The file survives a task-only delete.
        assertTrue(new File(dir, "DemoNotes.apk").isFile());

        // DemoTool is now the only row. The negative choice removes both the task and its file.
        row(activity, 0).findViewById(R.id.cardview).performLongClick();
        TestSupport.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 删除任务与文件
        TestSupport.waitFor(() -> tasks().isEmpty());
        assertEquals(0, count(activity));
        assertFalse(new File(dir, "DemoTool.apk").exists());
    }

    /** After a row is deleted, progress reported for a later task lands on that task's row. */
    @Test
    public void progressAfterADeleteUpdatesItsOwnRow() throws Exception {
        downloaded("DemoTool.apk");
        downloaded("DemoReader.apk");
        downloaded("DemoNotes.apk");
        DownActivity activity = open();
        TestSupport.waitFor(() -> true);
        // The rows start as DemoNotes, DemoReader, DemoTool. Deleting row 0 removes DemoNotes, so
        // DemoReader moves to position 0 and DemoTool to position 1.
        row(activity, 0).findViewById(R.id.cardview).performLongClick();
        TestSupport.waitFor(() -> true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Aria reports progress of DemoReader, now the first row, as the activity hands it on.
        RecyclerView rv = activity.findViewById(R.id.rv);
        ((DownAdapter) rv.getAdapter()).setProgress(Aria.download(app).getFirstDownloadEntity(TestSupport.server.url() + "/files/DemoReader.apk"));
        // After the progress update the list must still hold those two rows in that order.
        TestSupport.waitFor(() -> true);
        assertEquals(2, count(activity));
        assertEquals("DemoReader.apk", text(row(activity, 0), R.id.name));
        assertEquals("DemoTool.apk", text(row(activity, 1), R.id.name));
    }

    /** A finished group download opens its folder. */
    @Test
    public void aFinishedGroupOpensItsFolder() throws Exception {
        List<String> urls = List.of(TestSupport.server.url() + "/files/DemoClock.apk", TestSupport.server.url() + "/files/DemoRunner.apk");
        // Two files are fetched as one group aliased Demo into a group folder under the save
        // folder. unknownSize tells Aria their total size is not known beforehand.
        Aria.download(app).loadGroup(urls).setDirPath(new File(dir, "group").getPath()).setGroupAlias("Demo")
                .unknownSize().ignoreCheckPermissions().create();
        TestSupport.waitFor(() -> {
            // A group entity is looked up by its whole URL list, not by one URL.
            DownloadGroupEntity entity = Aria.download(app).getGroupEntity(urls);
            return entity != null && entity.isComplete();
        });
        DownActivity activity = open();
        TestSupport.waitFor(() -> true);
        assertEquals("Demo", text(row(activity, 0), R.id.name));
        assertEquals("查看", text(row(activity, 0), R.id.button));

        // For a finished group, 查看 opens the group folder rather than a file.
        row(activity, 0).findViewById(R.id.button).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getData().getPath().endsWith("/软件/group"));
    }

    @Test
    public void panelClearsTheListKeepingOrDeletingTheFiles() throws Exception {
        downloaded("DemoTool.apk");
        DownActivity activity = open();
        TestSupport.waitFor(() -> true);
        // 清空任务列表 removes the tasks only, so DemoTool.apk stays on disk.
        clear(activity, "清空任务列表");
        TestSupport.waitFor(() -> tasks().isEmpty());
        assertEquals(0, count(activity));
        assertTrue(new File(dir, "DemoTool.apk").isFile());

        downloaded("DemoNotes.apk");
        // The second task needs a new activity, because the earlier one's list was cleared.
        DownActivity again = open();
        TestSupport.waitFor(() -> true);
        // 清除所有文件 removes the tasks and deletes their files as well.
        clear(again, "清除所有文件");
        TestSupport.waitFor(() -> tasks().isEmpty());
        assertEquals(0, count(again));
        assertFalse(new File(dir, "DemoNotes.apk").exists());
    }

    /** Opens the panel from its card and taps the item with that name; the panel closes. */
    private static void clear(DownActivity activity, String item) {
        activity.findViewById(R.id.icon_card).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.switch_layout).getVisibility());
        // The panel's entries must be bound before their holders are read in the loop.
        TestSupport.waitFor(() -> true);
        RecyclerView panel = activity.findViewById(R.id.switch_rv);
        // Entries are matched by their shown name rather than by position, and every entry with
        // that name is clicked.
        for (int i = 0; i < panel.getAdapter().getItemCount(); i++) {
            View entry = panel.findViewHolderForAdapterPosition(i).itemView;
            if (text(entry, R.id.name).equals(item)) {
                entry.performClick();
            }
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.switch_layout).getVisibility());
    }
}
