/*
 * Drives the favourites screen and the launcher-icon switcher with Robolectric. The first test
 * saves a favourite by tapping R.id.sc on a details screen built from one list row's extras. It
 * then opens a new FavoritesActivity and expects one tab holding one row with that row's name,
 * size and time, and that a tap on it restarts AppDetailsActivity with the same url, image and
 * title. The second test seeds the PackageManager so that alias 3 is enabled and the default entry
 * is disabled. It then switches to alias 5 and back to the default, and after each switch
 * assertOnlyEnabled checks all seven entries.
 */
package com.app.blrjk21;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.activity.AppDetailsActivity;
import com.app.ui.activity.FavoritesActivity;
import com.app.ui.activity.SwicIconActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The favourites screen and the launcher-icon switcher, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesIconJobTest {
    private static final String PKG = "com.app.blrjk21";
    /**
     * The numbered aliases are named by appending the digit straight onto this name, so MAIN + 3
     * ends in "FirstActivity3".
     */
    private static final String MAIN = PKG + ".ui.activity.FirstActivity";

    @After
    public void tearDown() {
        // Runs after every test, including the icon test, which never starts a server.
        TestSupport.stopServer();
    }

    @Test
    public void favouriteSavedInDetailsIsListedAndOpensDetails() throws Exception {
        TestSupport.startServer();
        // The extras the app list passes for its first row (DemoTool).
        Intent extras = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("title", "DemoTool").putExtra("size", "1.2 M").putExtra("time", "2024-01-01")
                .putExtra("image", "https://image.woozooo.com/image/ico/demotool.png")
                .putExtra("url", "https://demo.lanzoux.com/iapp1001").putExtra("position", 0);
        AppDetailsActivity details = Robolectric.buildActivity(AppDetailsActivity.class, extras).setup().get();
        // Saving has to happen before FavoritesActivity is built, because the favourites screen
        // only reads what exists when it is set up.
        details.findViewById(R.id.sc).performClick();

        FavoritesActivity favorites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        TabLayout tabs = favorites.findViewById(R.id.tabs);
        // The state is polled instead of asserted at once, so the tab, the list and its single row
        // may appear some time after setup returns.
        TestSupport.waitFor(() -> tabs.getTabCount() == 1 && favorites.findViewById(R.id.rv) != null
                && ((RecyclerView) favorites.findViewById(R.id.rv)).getChildCount() == 1);
        assertEquals("应用", tabs.getTabAt(0).getText());
        View row = ((RecyclerView) favorites.findViewById(R.id.rv)).getChildAt(0);
        assertEquals("DemoTool", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("1.2 M", ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals("2024-01-01", ((TextView) row.findViewById(R.id.content)).getText().toString());

        row.performClick();
        // Takes the intent that the row tap started from the favourites activity's shadow; it is
        // null if the tap started nothing.
        Intent opened = shadowOf(favorites).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://demo.lanzoux.com/iapp1001", opened.getStringExtra("url"));
        assertEquals("https://image.woozooo.com/image/ico/demotool.png", opened.getStringExtra("image"));
        assertEquals("DemoTool", opened.getStringExtra("title"));
    }

    @Test
    public void iconSwitcherShowsCurrentEntryAndLeavesOnlyTheChosenOneEnabled() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // A phone where icon 3 was chosen before.
        pm.setComponentEnabledSetting(new ComponentName(PKG, MAIN), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        // The switcher has to take its current choice from these PackageManager states when it is
        // created, because nothing else tells it that icon 3 is active.
        pm.setComponentEnabledSetting(new ComponentName(PKG, MAIN + 3), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        SwicIconActivity activity = Robolectric.buildActivity(SwicIconActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.state3).isSelected());
        // The defaults button shows only while a numbered alias is active; once the default entry
        // is restored it must become GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.defaults).getVisibility());

        activity.findViewById(R.id.item5).performClick();
        assertOnlyEnabled(pm, 5);
        assertTrue(activity.findViewById(R.id.state5).isSelected());
        assertFalse(activity.findViewById(R.id.state3).isSelected());
        assertEquals("应用图标和名称已更改，请重启应用查看效果", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.defaults).performClick();
        assertOnlyEnabled(pm, 0);
        assertFalse(activity.findViewById(R.id.state5).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.defaults).getVisibility());
    }

    /** Entry 0 is the default launcher entry, 1..6 the numbered aliases. */
    private static void assertOnlyEnabled(PackageManager pm, int chosen) {
        // Checks entries 0 to 6 inclusive, which is seven components. A component that was never
        // set reports COMPONENT_ENABLED_STATE_DEFAULT, so the switcher must write an explicit
        // state for each entry. For example, with chosen = 5, entries 0–4 and 6 must each read
        // DISABLED.
        for (int i = 0; i <= 6; i++) {
            // Entry 0 is MAIN itself with no suffix, so no "FirstActivity0" is ever looked up.
            int state = pm.getComponentEnabledSetting(new ComponentName(PKG, i == 0 ? MAIN : MAIN + i));
            assertEquals("entry " + i, i == chosen ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
    }
}
