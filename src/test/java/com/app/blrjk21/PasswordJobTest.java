/*
 * Sets a start password through the user tab's 密码 sheet or directly through AppLockManager, then
 * launches FirstActivity from the launcher intent and works its password dialog. The sheet is
 * reached by selecting the about item and tapping R.id.mms, with the main looper idled in between.
 * Typing the right password closes the dialog with no button, after which the countdown reaches
 * "2秒" and the splash button finishes the splash. The tests also cover the dialog's own button,
 * the three validation toasts, and clearing the password with a long press on the set button.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.app.blrjk21.manager.AppLockManager;
import com.app.ui.activity.FirstActivity;
import com.app.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The start password: set in the user tab's 密码 sheet, asked for by the splash. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {
    @Before
    public void setUp() throws IOException {
        TestSupport.startServer();
        TestSupport.externalStorage();
        TestSupport.loadConfig();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer();
    }

    /** Opens the main screen, taps the user tab and its 密码 row, and returns the sheet. */
    private static BottomSheetDialog openSheet() {
        // Selecting the about item only takes effect after the looper runs, so it is idled before
        // the tap on mms and again so that the sheet is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.about);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String toast() {
        // Idles first so that any toast posted by the tap is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the launcher entry and waits for the splash's password dialog. */
    private static FirstActivity splashAsking() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the splash starts the way the launcher would start
        // it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return first;
    }

    private static AppLockManager lock() {
        // A fresh manager on each call still sees what the sheet or an earlier instance saved, so
        // the stored password lives outside any one instance.
        return new AppLockManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void passwordSetInTheSheetIsAskedForBeforeTheCountdown() {
        BottomSheetDialog sheet = openSheet();
        type(sheet, R.id.textInputEditText1, "2468");
        type(sheet, R.id.textInputEditText2, "2468");
        sheet.findViewById(R.id.button2).performClick();
        assertEquals("密码设置成功", toast());
        assertFalse(sheet.isShowing());

        FirstActivity first = splashAsking();
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView button = first.findViewById(R.id.materialbutton1);
        // The check runs on the text itself: a wrong value leaves the dialog open, and the right
        // one closes it after an idle, with no confirm button.
        type(ask, R.id.textInputEditText1, "2467");
        assertTrue(ask.isShowing());
        type(ask, R.id.textInputEditText1, "2468");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        // Waits for the countdown on the splash button to show "2秒"; a tap then finishes the
        // splash.
        TestSupport.waitFor(() -> "2秒".contentEquals(button.getText()));
        button.performClick();
        assertTrue(first.isFinishing());
    }

    @Test
    public void theSplashPasswordDialogsButtonFinishesTheSplash() {
        lock().setPassword("2468");
        FirstActivity first = splashAsking();
        ShadowDialog.getLatestDialog().findViewById(R.id.an).performClick();
        assertTrue(first.isFinishing());
        // The dialog's button finishes the splash without starting any other activity.
        assertEquals(null, shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void emptyAndMismatchedFieldsSaveNothing() {
        BottomSheetDialog sheet = openSheet();
        // Validation runs in order: empty first field, then empty second field, then mismatch.
        // Each shows its own toast, and none saves a password or closes the sheet.
        sheet.findViewById(R.id.button2).performClick();
        assertEquals("请输入启动密码", toast());
        type(sheet, R.id.textInputEditText1, "2468");
        sheet.findViewById(R.id.button2).performClick();
        assertEquals("请确认重复密码", toast());
        type(sheet, R.id.textInputEditText2, "1357");
        sheet.findViewById(R.id.button2).performClick();
        assertEquals("俩次密码不匹配", toast());
        assertTrue(sheet.isShowing());
        assertFalse(lock().isPasswordSet());
    }

    @Test
    public void aLongPressOnSetClearsThePassword() {
        lock().setPassword("2468");
        BottomSheetDialog sheet = openSheet();
        // A long press on the same button turns the password off.
        sheet.findViewById(R.id.button2).performLongClick();
        assertEquals("已关闭启动密码", toast());
        assertFalse(lock().isPasswordSet());
    }
}
