package com.elrimex.elrimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.elrimex.elrimex.fragment.HomeFragment;
import com.elrimex.elrimex.fragment.MainFindFragment;
import com.elrimex.elrimex.activity.GuideActivity;
import com.elrimex.elrimex.activity.LoadingActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.fragment.NewMessageFragment;
import java.time.Duration;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.standin.StandInServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: App, the launcher and the screen it routes to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(0);
        ServerAddress.setBase(StandInServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
        ServerAddress.setBase(null);
    }

    /** Runs the launcher until it starts another screen (its jump runs on a timer thread after ~1 s). */
    static Intent launch() throws InterruptedException {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(loading).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("the launcher started no screen");
    }

    @Test
    public void firstLaunchGoesToTheGuide() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    static Fragment shownTab(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isDetached() && f.getId() == R.id.content) return f;
        }
        return null;
    }

    @Test
    public void mainScreenShowsHomeThenSwitchesTabs() {
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        assertTrue(shownTab(menu) instanceof HomeFragment);
        menu.findViewById(R.id.tab_find_layout).performClick();
        assertTrue(shownTab(menu) instanceof MainFindFragment);
    }

    @Test
    public void signedInUserReachesTheMessagesAndOwnPageTabs() {
        com.elrimex.elrimex.activity.ChatTest.signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        menu.findViewById(R.id.tab_read_layout).performClick();
        assertTrue(shownTab(menu) instanceof NewMessageFragment);
        menu.findViewById(R.id.tab_life_layout).performClick();
        assertTrue(shownTab(menu) instanceof MyHomePageFragment);
    }
}
