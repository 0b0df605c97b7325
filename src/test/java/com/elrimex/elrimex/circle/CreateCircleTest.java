package com.elrimex.elrimex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.CircleTypeActivity;
import com.elrimex.elrimex.circle.ui.CreateCircleActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.CommandService;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.util.UserSession;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The create gate lets a user with a verified mobile and the settings file's prestige through and tells
 * another his level; a signed-in user creates a circle, which then shows among her boards.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleTest extends StandInTest {

    /** Signs in and, as the start does (LoadingActivity's CommandService), fetches the settings file. */
    static void signInWithSettings(String name, String password) throws InterruptedException {
        signIn(name, password);
        // The service is created and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(CommandService.class).create().startCommand(0, 1);
        // File.length returns 0 for a missing file as well as an empty one, so this wait covers
        // both.
        waitFor(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "json.txt").length() > 0);
    }

    /** The create screen as InterestGroupActivity's "创建" opens it, after the start fetched the settings file. */
    static CreateCircleActivity openCreateScreen() throws InterruptedException {
        // The create screen is always opened as alice.
        signInWithSettings("alice", "alice1234");
        CreateCircleActivity create = Robolectric.buildActivity(CreateCircleActivity.class, new Intent())
                .setup().get();
        idle();
        return create;
    }

    /** The circle list (InterestGroupActivity) of the signed-in user, its 创建 tapped once her profile is loaded. */
    static InterestGroupActivity tapCreate(String name, String password) throws InterruptedException {
        signInWithSettings(name, password);
        // Clearing the session makes the wait below end only when this user's profile has loaded,
        // not on a session left from earlier.
        UserSession.current = null;
        InterestGroupActivity circles = Robolectric.buildActivity(InterestGroupActivity.class).setup().get();
        // The tap is made only once the static mEnable flag is true as well.
        waitFor(() -> UserSession.current != null && OnSingleClickListener.mEnable);
        circles.findViewById(R.id.title_right_txt).performClick();
        idle();
        return circles;
    }

    @Test
    public void createGateLetsTheUserWithTheLevelThroughAndStopsOneWithout() throws Exception {
        InterestGroupActivity alice = tapCreate("alice", "alice1234");
        // alice passes the gate, so the create screen is the next activity started.
        assertEquals(CreateCircleActivity.class.getName(),
                shadowOf(alice).getNextStartedActivity().getComponent().getClassName());

        // demo has a verified mobile but no prestige.
        InterestGroupActivity demo = tapCreate("demo", "demo1234");
        // For demo no activity is started; a dialog with the level message appears instead.
        assertNull(shadowOf(demo).getNextStartedActivity());
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(demo.getString(R.string.circle_creater_lower_v9),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void createdCircleShowsInMyBoards() throws Exception {
        CreateCircleActivity create = openCreateScreen();
        EditText name = create.findViewById(R.id.edt_cricle_name);
        // The name field gets focus first, so that tapping the type field below moves focus away
        // from it.
        name.requestFocus();
        name.setText("Riverside");

        // Choosing the type moves the focus off the name, which starts the server's name check.
        TextView type = create.findViewById(R.id.edt_cricle_type);
        type.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(CircleTypeActivity.class.getName(), pick.intent.getComponent().getClassName());
        CircleTypeActivity types = Robolectric.buildActivity(CircleTypeActivity.class, pick.intent).setup().get();
        ListView list = types.findViewById(R.id.lv_msg);
        // The type list holds two entries. Picking the first, at position 0, fills the type field
        // with "Life".
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(types.isFinishing());
        // The picked result is handed back to the create screen by hand, using the type screen's
        // result code and intent.
        shadowOf(create).receiveResult(pick.intent, shadowOf(types).getResultCode(),
                shadowOf(types).getResultIntent());
        assertEquals("Life", type.getText().toString());

        create.findViewById(R.id.agree).performClick();
        View confirm = create.findViewById(R.id.title_right_txt);
        // The confirm button becomes clickable only after the name check has passed.
        waitFor(confirm::isClickable);
        assertEquals(View.VISIBLE, create.findViewById(R.id.prompt_img).getVisibility());

        confirm.performClick();
        waitFor(create::isFinishing);
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals(InterestGroupThreadListActivity.class.getName(), opened.getComponent().getClassName());
        // The new circle's id is expected to be above 1000.
        assertTrue(opened.getLongExtra("bid", 0) > 1000);

        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent().putExtra("position", 2)).setup().get();
        waitFor(() -> SubscribeBoardTest.followedBoards(attention).contains("Riverside"));
        // The two boards already followed come first, and the new circle comes last.
        assertEquals(List.of("Neighbourhood", "Second-hand", "Riverside"),
                SubscribeBoardTest.followedBoards(attention));
    }

    @Test
    public void emptyNameShowsTheNoNamePrompt() throws Exception {
        CreateCircleActivity create = openCreateScreen();
        create.findViewById(R.id.edt_cricle_name).requestFocus();
        // The name is left empty when the agree box is tapped.
        create.findViewById(R.id.agree).performClick();
        idle();

        TextView prompt = create.findViewById(R.id.prompt_tv);
        assertEquals(View.VISIBLE, create.findViewById(R.id.prompt_layout).getVisibility());
        assertEquals(create.getString(R.string.circle_create_no_name), prompt.getText().toString());
        // With no name, the confirm button stays unclickable.
        assertFalse(create.findViewById(R.id.title_right_txt).isClickable());
    }

    @Test
    public void nameWithAnUnderscorePassesTheCheck() throws Exception {
        CreateCircleActivity create = openCreateScreen();
        EditText name = create.findViewById(R.id.edt_cricle_name);
        name.requestFocus();
        // The name contains an underscore, and the check below must still pass.
        name.setText("River_side");
        create.findViewById(R.id.agree).performClick();

        waitFor(() -> create.findViewById(R.id.prompt_img).getVisibility() == View.VISIBLE);
        // On a pass, the pass icon shows and the prompt layout stays hidden.
        assertEquals(View.GONE, create.findViewById(R.id.prompt_layout).getVisibility());
    }
}
