package com.elrimex.elrimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.elrimex.elrimex.fragment.HomeFragment;
import com.elrimex.elrimex.fragment.MainFindFragment;
import com.elrimex.elrimex.activity.GuideActivity;
import com.elrimex.elrimex.activity.LoadingActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.SettingTeenageModeActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.TeenageHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.fragment.TeenageHomeFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity;
import com.elrimex.elrimex.kotlin.view.VerifyEditText;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.fragment.NewMessageFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: App, the launcher and the screen it routes to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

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
        idle();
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
        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        menu.findViewById(R.id.tab_read_layout).performClick();
        assertTrue(shownTab(menu) instanceof NewMessageFragment);
        menu.findViewById(R.id.tab_life_layout).performClick();
        assertTrue(shownTab(menu) instanceof MyHomePageFragment);
    }

    /** Taps the teenage-mode screen's button (R.id.close to open, R.id.open_layout to close) and enters code. */
    private static void enterCode(int button, String code) throws InterruptedException {
        Activity mode = Robolectric.buildActivity(SettingTeenageModeActivity.class).setup().get();
        Thread.sleep(600); // DoubleUtils drops a second tap within 500 ms
        ((ViewGroup) mode.findViewById(button)).getChildAt(0).performClick();
        Activity pwd = Robolectric.buildActivity(TeenageSetPwdActivity.class,
                shadowOf(mode).getNextStartedActivity()).setup().get();
        ((VerifyEditText) pwd.findViewById(R.id.et)).setDefaultContent(code);
        Thread.sleep(600); // typing the code
        pwd.findViewById(R.id.open).performClick();
    }

    @Test
    public void teenageModeTurnedOnShowsTheTeenageHomeAndAWrongCodeKeepsItOn() throws Exception {
        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        enterCode(R.id.close, "2468");
        waitFor(TeenageSetting::isOpen);
        assertTrue(shownTab(menu) instanceof TeenageHomeFragment);

        // Closing it with another code: the server refuses, the screen says so, the mode stays on.
        enterCode(R.id.open_layout, "1357");
        waitFor(() -> ShadowToast.showedToast("密码错误，请重试"));
        assertTrue(TeenageSetting.isOpen());
        assertEquals(1, TeenageHelper.get().blockingGet().getStatus());
    }

    @Test
    public void signedInLaunchWithoutAStoredProfileGoesOnToTheMainScreen() throws Exception {
        signIn("alice", "alice1234"); // the token is kept, the profile row is not
        App app = (App) RuntimeEnvironment.getApplication();
        app.mAppContent.setSavedVersion(CommonUtils2.getVersionName(app)); // this version has run before
        assertEquals(MenuFragmentActivity.class.getName(), launch().getComponent().getClassName());
    }
}
