/*
 * Checks with Robolectric that the menu's first-start locate dialog can be passed and comes back
 * after the screen is recreated, and that single-fragment screens put their fragment in their
 * container. Starts are read from the application's shadow by started(). open() builds a screen
 * and runs pending main-looper work, so committed fragment transactions have run before the
 * fragments are looked up.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.fragment.EduHomeFragment;
import com.elrimex.elrimex.fragment.FootprintFragment;
import com.elrimex.elrimex.fragment.QuanziFragment;
import com.elrimex.elrimex.fragment.SecondLouFragment;
import com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Buttons and containers a person's path through the app depends on. */
@RunWith(RobolectricTestRunner.class)
public class ScreenButtonsTest extends StandInTest {

    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // recorded on the application.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartLocateQuestionIsPassedWithItsButton() throws Exception {
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // The dialog may be added after setup returns, so it is polled for by its tag.
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag("LocateOrNotFragment") != null);
        LocateOrNotFragment dialog = (LocateOrNotFragment) menu.getSupportFragmentManager()
                .findFragmentByTag("LocateOrNotFragment");
        dialog.getView().findViewById(R.id.locate).performClick();
        // Runs the pending work so the dialog is dismissed and the next screen started before the
        // checks.
        idle();
        // Once dismissed, the fragment is no longer added.
        assertFalse(dialog.isAdded());
        Intent city = started();
        assertEquals(ChooseCityActivity.class.getName(), city.getComponent().getClassName());
        // The default of 0 makes a missing "from" extra fail, not pass.
        assertEquals(1, city.getIntExtra("from", 0));
    }

    @Test
    public void locateQuestionOutlivesATurnOfTheScreen() throws Exception {
        ActivityController<MenuFragmentActivity> menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup();
        waitFor(() -> menu.get().getSupportFragmentManager().findFragmentByTag("LocateOrNotFragment") != null);
        // recreate() destroys the activity and builds a new one, so the second wait looks in the
        // new activity's fragment manager.
        menu.recreate();
        waitFor(() -> menu.get().getSupportFragmentManager().findFragmentByTag("LocateOrNotFragment") != null);
    }

    static FragmentActivity open(Class<? extends FragmentActivity> screen, Intent intent) {
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Without this, a fragment committed during setup might not be in the manager yet.
        idle();
        return activity;
    }

    @Test
    public void fragmentScreensOpenWithTheirCallersExtras() {
        // Each screen gets the extras its callers pass, and its fragment must sit in that screen's
        // own container id.
        assertTrue(open(EduHomeActivity.class, new Intent()).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof EduHomeFragment);
        assertTrue(open(SecondlouActivity.class, new Intent().putExtra("secName", "love3"))
                .getSupportFragmentManager().findFragmentById(R.id.container) instanceof SecondLouFragment);
        assertTrue(open(HisQuanActivity.class, new Intent().putExtra("gender", "female").putExtra("isMine", 0)
                .putExtra("hisUid", 103L)).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof QuanziFragment);
        assertTrue(open(MyFootPrintActivity.class, new Intent()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof FootprintFragment);
    }
}
