/*
 * Tests the user's own info editor: the sex and birthday pickers update the screen, LoginUser and
 * the profile on the server, the intro editor stops at 70 characters and inserts at the cursor,
 * and a save that cannot reach the server shows the failure dialog. firstWheel finds a picker's
 * wheel by searching the view tree, and drag turns a wheel with a synthetic vertical swipe. Each
 * test signs in and opens its screen as the app does.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.GetMyInfoRequestData;
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.standin.StandInServer;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user edits her own info from her own page: she picks her sex and birthday, which are saved. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest extends StandInTest {

    /** Opened as MyHomePageFragment's edit button opens it. */
    static EditHisInfoActivity openEditInfo() {
        Intent intent = new Intent().putExtra("isVisible", 0);
        EditHisInfoActivity edit = Robolectric.buildActivity(EditHisInfoActivity.class, intent).setup().get();
        // idle runs the pending tasks so that the screen's initial loading is done before anything
        // is checked.
        idle();
        return edit;
    }

    /**
     * Depth-first, returning the first WheelView in child order; in the date picker this is the
     * year wheel, whose siblings at indexes 1 and 2 the test reads as month and day.
     */
    static WheelView firstWheel(View view) {
        if (view instanceof WheelView) {
            return (WheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * DOWN at (10, 300), MOVE by dy and UP, 50 ms apart; a negative dy drags upward and advances
     * the wheel (sex wheel item 0 to 1 at −200), while a positive dy moves it back (+40 takes the
     * year one step earlier).
     */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    @Test
    public void alicePicksHerSexAndBirthdayAndTheyAreKept() throws Exception {
        signIn("alice", "alice1234");
        // Setting these beforehand fixes the state the screen reads on opening: "male" shows as
        // "男".
        LoginUser.INSTANCE.setGender("male");
        LoginUser.INSTANCE.setBirthday("");
        EditHisInfoActivity edit = openEditInfo();
        assertEquals("男", ((TextView) edit.findViewById(R.id.sex)).getText().toString());

        edit.findViewById(R.id.sex_layout).performClick();
        OptionsPickerView picker = EditHisInfoActivity.getPvOptions(edit);
        assertTrue(picker.isShowing());
        // The panel lies over the screen's own content and its wheel holds both sexes, "男" in the middle.
        ViewGroup panel = picker.getDialogContainerLayout();
        // The panel's grandparent is the activity's content view, so the picker sits inside the
        // screen rather than in a dialog window of its own.
        assertTrue(((View) panel.getParent()).getParent() == edit.findViewById(android.R.id.content));
        WheelView wheel = firstWheel(panel);
        assertEquals(2, wheel.getAdapter().getItemsCount());
        assertEquals("男", wheel.getAdapter().getItem(0));
        assertEquals("女", wheel.getAdapter().getItem(1));
        assertEquals(0, wheel.getCurrentItem());

        drag(wheel, -200);
        assertEquals(1, wheel.getCurrentItem());
        panel.findViewById(R.id.submit).performClick();
        assertTrue(!picker.isShowing());
        assertEquals("女", ((TextView) edit.findViewById(R.id.sex)).getText().toString());
        // The save finishes later, so the test polls until LoginUser holds "female".
        waitFor(() -> "female".equals(LoginUser.INSTANCE.getGender()));

        // The birthday picker opens on its own, its year wheel running from 1920 to this year.
        edit.findViewById(R.id.birth_layout).performClick();
        TimePickerView dates = EditHisInfoActivity.getPvTime(edit);
        assertTrue(dates.isShowing());
        WheelView years = firstWheel(dates.getDialogContainerLayout());
        ViewGroup row = (ViewGroup) years.getParent();
        // The year list starts at 1920, so index 0 is 1920, index 1 is 1921, and this year sits at
        // thisYear − 1920.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(1920, years.getAdapter().getItem(0));
        assertEquals(thisYear - 1920, years.getCurrentItem());
        drag(years, 40);
        assertEquals(thisYear - 1921, years.getCurrentItem());
        // The month and day wheels count from 0, hence +1, and %02d pads them, so indexes 2 and 4
        // give "-03-05".
        String chosen = String.format("%d-%02d-%02d", thisYear - 1,
                ((WheelView) row.getChildAt(1)).getCurrentItem() + 1, ((WheelView) row.getChildAt(2)).getCurrentItem() + 1);
        dates.getDialogContainerLayout().findViewById(R.id.tv_finish).performClick();
        assertEquals(chosen, ((TextView) edit.findViewById(R.id.birthday)).getText().toString());
        waitFor(() -> chosen.equals(LoginUser.INSTANCE.getBirthday()));

        // The stand-in holds both: the app's own profile request reads them back.
        GetMyInfoResponseData mine = (GetMyInfoResponseData) new ApiAccessor(
                RuntimeEnvironment.getApplication()).execute(new GetMyInfoRequestData());
        assertEquals("female", mine.getGender());
        assertEquals(chosen, mine.getBirthday());

        // Reopened, the info screen shows the new sex and birthday.
        EditHisInfoActivity again = openEditInfo();
        assertEquals("女", ((TextView) again.findViewById(R.id.sex)).getText().toString());
        assertEquals(chosen, ((TextView) again.findViewById(R.id.birthday)).getText().toString());
    }

    @Test
    public void tooLongIntroIsCutWithTheCodesMessage() throws Exception {
        signIn("alice", "alice1234");
        // 70 NUL characters, each replaced by '字', give a 70-character intro, which is already the
        // limit.
        String seventy = new String(new char[70]).replace('\0', '字');
        // EditHisInfoActivity's intro row opens the editor with the current sign.
        Intent intent = new Intent().putExtra("sign", seventy);
        EditHisIntroActivity intro = Robolectric.buildActivity(EditHisIntroActivity.class, intent).setup().get();
        EditText text = intro.findViewById(R.id.intro_text);
        // An insert at the cursor would make 71 characters; the editor rejects it, shows the toast
        // and keeps the original 70.
        text.getText().insert(text.getSelectionStart(), "多");
        idle();
        assertEquals("个人简介只能输入70个字", ShadowToast.getTextOfLatestToast());
        assertEquals(seventy, text.getText().toString());
    }

    @Test
    public void introTypedInTheMiddleStaysWhereTheCursorIs() throws Exception {
        Intent intent = new Intent().putExtra("sign", "你好");
        EditHisIntroActivity intro = Robolectric.buildActivity(EditHisIntroActivity.class, intent).setup().get();
        EditText text = intro.findViewById(R.id.intro_text);
        // The cursor sits between the two characters; after "a" is inserted the cursor moves past
        // it, so "b" follows it and the result is "你ab好".
        text.setSelection(1);
        text.getText().insert(text.getSelectionStart(), "a");
        text.getText().insert(text.getSelectionStart(), "b");
        assertEquals("你ab好", text.getText().toString());
    }

    @Test
    public void lifeStageSavedWithNoNetworkSaysTheSaveFailed() throws Exception {
        signIn("alice", "alice1234");
        EditHisInfoActivity edit = openEditInfo();
        // Requests now go to a port that refuses connections; the finally block restores the base
        // address even if the wait fails, so later tests reach the server.
        pointAtClosedPort();
        try {
            edit.findViewById(R.id.life_layout).performClick();
            // Item 1 of the life-stage list, and picking it starts the save.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1); // 恋爱
            // After the progress dialog, the failure dialog shows.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && edit.getString(R.string.update_info_wrong)
                    .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
        }
    }
}
