/*
 * These Robolectric tests drive the settings screens and check that elder mode, the letters
 * setting, feedback and find-me-by-number end up as expected. Robolectric records a started intent
 * instead of opening its screen, so each step builds the next activity from the intent the
 * previous screen recorded. ElderSetting.state is a static cache that persists across screens, and
 * tests set it to null so the next screen reads the value kept on the device. settle advances both
 * the main looper's clock and real time, so delayed main-thread work and background threads can
 * finish and tap throttles can pass.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.ElderSetting;
import com.elrimex.elrimex.communication.data.GetQuestionThreadListResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: elder mode switched on from the settings screen is kept on the device; who may send letters is kept per user; feedback sent is listed, empty feedback is refused; find-me-by-number declined in its dialog stays off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInTest {

    /** The elder-mode state of the settings screen (the value inside the elder-mode row). */
    private static String elderState(Activity settings) {
        // The value is read as the second child of the elder_mode row, so a layout that reorders
        // or wraps that row breaks the casts here.
        return ((TextView) ((ViewGroup) settings.findViewById(R.id.elder_mode)).getChildAt(1)).getText().toString();
    }

    private static void settle(long millis) throws InterruptedException {
        // The loop runs whole 50 ms rounds and rounds up, so settle(700) runs 14 rounds, and
        // settle(120) runs 3 rounds (t = 0, 50, 100), or 150 ms.
        for (long t = 0; t < millis; t += 50) {
            // This runs main-looper tasks that are due within the next 50 ms of virtual time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background threads time that the paused looper clock does not
            // give them.
            Thread.sleep(50);
        }
    }

    @Test
    public void elderModeTurnedOnIsKeptAfterRestart() throws Exception {
        ElderSetting.state = null; // as on a fresh start: read from the device
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh device starts with elder mode off.
        assertEquals(settings.getString(R.string.state_off), elderState(settings));

        settings.findViewById(R.id.elder_mode).performClick();
        // getNextStartedActivity consumes the recorded intent, so a second call would return the
        // next one or null.
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertNotNull("settings opened no screen", open);
        assertEquals(SettingElderModeActivity.class.getName(), open.getComponent().getClassName());

        SettingElderModeActivity elder = Robolectric.buildActivity(SettingElderModeActivity.class, open).setup().get();
        TextView toggle = elder.findViewById(R.id.elder_switch);
        assertEquals(elder.getString(R.string.elder_mode_open), toggle.getText().toString());
        toggle.performClick();
        // The switch moves on to the menu only after a delay, so both clocks must advance first.
        settle(700);
        Intent next = shadowOf(elder).getNextStartedActivity();
        assertNotNull("the elder screen did not move on", next);
        assertEquals(MenuFragmentActivity.class.getName(), next.getComponent().getClassName());

        // A restart: the cached state is gone, new screens read what the device kept.
        ElderSetting.state = null;
        // The activity is built without an intent, as on a cold open, and only the device's kept
        // value can make it show the close label.
        SettingElderModeActivity again = Robolectric.buildActivity(SettingElderModeActivity.class).setup().get();
        assertEquals(again.getString(R.string.elder_mode_close),
                ((TextView) again.findViewById(R.id.elder_switch)).getText().toString());
        // The screen built just above may have filled the cache again, so it is cleared before the
        // settings screen reads it.
        ElderSetting.state = null;
        Activity settingsAgain = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(settingsAgain.getString(R.string.state_on), elderState(settingsAgain));
    }

    /** The letters line of the message settings screen (所有人 / 关注我的人). */
    private static String letters(Activity messageSettings) {
        return ((TextView) messageSettings.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void lettersOnlyFromFollowersIsReadBackAfterReopening() throws Exception {
        signIn("alice", "alice1234");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.msg_setting).performClick();
        Activity messages = Robolectric.buildActivity(SetPrivateModeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The default is 所有人 before any change.
        waitFor(() -> "所有人".equals(letters(messages)));

        settle(600);
        tap(messages.findViewById(R.id.set));
        // MsgSetActivity is started for a result, so its intent comes from the for-result queue
        // and not from getNextStartedActivity.
        MsgSetActivity choice = Robolectric.buildActivity(MsgSetActivity.class,
                shadowOf(messages).getNextStartedActivityForResult().intent).setup().get();
        settle(600);
        choice.findViewById(R.id.layout2).performClick();
        // choice.set reads false once the choice has been handled, and the reopened screen is
        // built only after that.
        waitFor(() -> !choice.set.get());

        settle(600);
        // The original settings screen is still live, so tapping it again records a fresh intent
        // for the reopened screen.
        tap(settings.findViewById(R.id.msg_setting));
        Activity reopened = Robolectric.buildActivity(SetPrivateModeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        waitFor(() -> "关注我的人".equals(letters(reopened)));
    }

    @Test
    public void feedbackSentIsListedAmongMine() throws Exception {
        signIn("bob", "bob12345");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("fromAddress", "返回")).setup().get();
        RecyclerView kinds = feedback.findViewById(R.id.seedingView);
        // The feedback kinds load asynchronously, so the list is empty until they arrive.
        waitFor(() -> kinds.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> kindAdapter = (BaseQuickAdapter<?, ?>) kinds.getAdapter();
        // The click listener is called directly with a null view to pick kind 0 without laying the
        // list out.
        kindAdapter.getOnItemClickListener().onItemClick(kindAdapter, null, 0);
        ((EditText) feedback.findViewById(R.id.subject)).setText("Boards could load faster");
        settle(600);
        feedback.findViewById(R.id.title_right_txt).performClick();
        // peek leaves the intent queued, and the getNextStartedActivity call below consumes it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Activity mine = Robolectric.buildActivity(AdviceListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ListView list = mine.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Row 0 is expected to be the newest feedback, which this test just sent.
        Object row = list.getAdapter().getItem(0);
        assertEquals("Boards could load faster",
                ((GetQuestionThreadListResponseData.PageInfo.GetQuestionThreadListData) row).getSubject());
    }

    @Test
    public void settingsRowsHaveRoomAndOpenTheirScreens() throws Exception {
        ElderSetting.state = null;
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle(100);
        // rows and screens are parallel arrays, so index i pairs a row with the screen it must
        // open.
        int[] rows = {R.id.about_us_rlayout, R.id.more_count_layout, R.id.setting_teenage, R.id.renzhen_layout, R.id.msg_setting};
        Class<?>[] screens = {AboutActivity.class, MoreAccountActivity.class, SettingTeenageModeActivity.class,
                RenzhenActivity.class, SetPrivateModeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            android.view.View row = settings.findViewById(rows[i]);
            // isShown alone would pass for a row laid out with zero height, so a positive height
            // is also required.
            org.junit.Assert.assertTrue(screens[i].getSimpleName(), row.isShown() && row.getHeight() > 0);
            settle(600); // one tap per 500 ms
            tap(row);
            Intent open = shadowOf(settings).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), open);
            assertEquals(screens[i].getName(), open.getComponent().getClassName());
        }
    }

    @Test
    public void findMeByNumberIsOffAgainWhenItsDialogIsDeclined() throws Exception {
        signIn("alice", "alice1234");
        ConcealActivity privacy = Robolectric.buildActivity(ConcealActivity.class).setup().get();
        CompoundButton byNumber = privacy.findViewById(R.id.tg_mobile);
        // Turning the switch on opens a confirmation dialog instead of saving at once.
        byNumber.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // idle lets the dialog's dismiss callbacks run before the switch is checked.
        idle();
        assertFalse(byNumber.isChecked());

        byNumber.performClick();
        // cancel covers the back or outside-tap path, which must also leave the switch off.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(byNumber.isChecked());
    }

    @Test
    public void feedbackWithNoTextIsNotSent() throws Exception {
        // As the settings' help page opens it through the page bridge ("sendAdvice").
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                new Intent().putExtra("fromAddress", "返回")).setup().get();
        settle(600); // the title bar's buttons take one tap per 500 ms
        // The cast assumes this executor is a ThreadPoolExecutor; an unchanged getTaskCount means
        // no task was submitted by the tap.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) App.LIMITED_TASK_EXECUTOR;
        long started = tasks.getTaskCount();
        feedback.findViewById(R.id.title_right_txt).performClick();
        // The toast is checked right after the click, with no idling, so the empty-text check runs
        // on the click itself.
        assertEquals("你还未输入内容", ShadowToast.getTextOfLatestToast());
        // It stops before the verification request that precedes sending.
        assertEquals(started, tasks.getTaskCount());
    }
}
