package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.kotlin.App;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings: elder mode switched on from the settings screen is kept on the device; empty feedback is refused. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInTest {

    /** The elder-mode state of the settings screen (the value inside the elder-mode row). */
    private static String elderState(Activity settings) {
        return ((TextView) ((ViewGroup) settings.findViewById(R.id.elder_mode)).getChildAt(1)).getText().toString();
    }

    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    @Test
    public void elderModeTurnedOnIsKeptAfterRestart() throws Exception {
        ElderSetting.state = null; // as on a fresh start: read from the device
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settings.getString(R.string.state_off), elderState(settings));

        settings.findViewById(R.id.elder_mode).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertNotNull("settings opened no screen", open);
        assertEquals(SettingElderModeActivity.class.getName(), open.getComponent().getClassName());

        SettingElderModeActivity elder = Robolectric.buildActivity(SettingElderModeActivity.class, open).setup().get();
        TextView toggle = elder.findViewById(R.id.elder_switch);
        assertEquals(elder.getString(R.string.elder_mode_open), toggle.getText().toString());
        toggle.performClick();
        settle(700);
        Intent next = shadowOf(elder).getNextStartedActivity();
        assertNotNull("the elder screen did not move on", next);
        assertEquals(MenuFragmentActivity.class.getName(), next.getComponent().getClassName());

        // A restart: the cached state is gone, new screens read what the device kept.
        ElderSetting.state = null;
        SettingElderModeActivity again = Robolectric.buildActivity(SettingElderModeActivity.class).setup().get();
        assertEquals(again.getString(R.string.elder_mode_close),
                ((TextView) again.findViewById(R.id.elder_switch)).getText().toString());
        ElderSetting.state = null;
        Activity settingsAgain = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settingsAgain.getString(R.string.state_on), elderState(settingsAgain));
    }

    @Test
    public void settingsRowsHaveRoomAndOpenTheirScreens() throws Exception {
        ElderSetting.state = null;
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle(100);
        int[] rows = {R.id.about_us_rlayout, R.id.more_count_layout, R.id.setting_teenage, R.id.renzhen_layout, R.id.msg_setting};
        Class<?>[] screens = {AboutActivity.class, MoreAccountActivity.class, SettingTeenageModeActivity.class,
                RenzhenActivity.class, SetPrivateModeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = settings.findViewById(rows[i]);
            org.junit.Assert.assertTrue(screens[i].getSimpleName(), row.isShown() && row.getHeight() > 0);
            settle(600); // one tap per 500 ms
            row.performClick();
            Intent open = shadowOf(settings).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), open);
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
        }
    }

    @Test
    public void feedbackWithNoTextIsNotSent() throws Exception {
        // As the settings' help page opens it through the page bridge ("sendAdvice").
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("fromAddress", "返回")).setup().get();
        settle(600); // the title bar's buttons take one tap per 500 ms
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) App.LIMITED_TASK_EXECUTOR;
        long started = tasks.getTaskCount();
        feedback.findViewById(R.id.title_right_txt).performClick();
        assertEquals("你还未输入内容", ShadowToast.getTextOfLatestToast());
        // It stops before the verification request that precedes sending.
        assertEquals(started, tasks.getTaskCount());
    }
}
