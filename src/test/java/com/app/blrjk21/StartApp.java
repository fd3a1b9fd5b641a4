/*
 * Drives one scripted launch and checks nothing. It starts a LocalServer on the data folder and
 * publishes its URL through the app.server property. It then opens the launch activity and follows
 * its handoff to the next screen, writing a screenshot at each stage. The finally block stops the
 * server whatever fails in between.
 */
package com.app.blrjk21;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.app.ui.activity.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import localserver.LocalServer;

/**
 * The app's start as a phone starts it: the stubs/ server serves stubs/data, the launcher entry of
 * the manifest is opened under Robolectric (the host), and each screen shown is saved as a PNG
 * under target/screens/. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port. The app.data property, when set, replaces
        // stubs/data. That folder is served in place, not copied as TestSupport.startServer does.
        LocalServer server = LocalServer.start(0, new File(System.getProperty("app.data", "stubs/data")));
        System.setProperty("app.server", server.url());
        TestSupport.externalStorage();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("launcher: " + launch.getComponent().getClassName());
            // FirstActivity is built whatever component the intent names. setup runs create,
            // start, resume and visible before returning.
            Activity first = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
            TestSupport.waitFor(() -> "读取配置成功".contentEquals(((android.widget.TextView) first.findViewById(R.id.loading_text)).getText()));
            TestSupport.snap(first, "1-splash");
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can
            // still take it on the next line.
            TestSupport.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
            Intent next = shadowOf(first).getNextStartedActivity();
            // The next screen's class is loaded by name from the started intent, so whichever
            // activity the splash chose is built with that same intent.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A condition that already holds makes waitFor idle the main looper once, running the
            // tasks the main screen posted during setup.
            TestSupport.waitFor(() -> true);
            TestSupport.snap(main, "2-main");
            // getLatestDialog may give null or a dialog already dismissed, so only one still
            // showing is saved.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                TestSupport.snap(dialog.getWindow().getDecorView(), "3-main-dialog");
            }
            System.out.println("screens saved under target/screens/");
        } finally {
            server.stop();
        }
    }
}
