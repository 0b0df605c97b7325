/*
 * Signs in on OtherWayLoginActivity by filling the name and password fields, checking law_choose
 * and tapping login_btn. signInOnScreen returns the screen so each test can inspect what it
 * started or the toast it left. The success case waits for a started activity and then checks the
 * LoginUser session. The failure case waits for a toast and checks that nothing was started.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with name and password on the account-login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {

    /** The screen as LoginActivity's account-login button opens it (flag 0, no number). */
    static Activity signInOnScreen(String name, String password) throws InterruptedException {
        Intent intent = new Intent().putExtra("flag", 0).putExtra("phoneNum", "");
        Activity screen = Robolectric.buildActivity(OtherWayLoginActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.username)).setText(name);
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((CompoundButton) screen.findViewById(R.id.law_choose)).setChecked(true);
        // All three inputs are set before the tap. The answer arrives later, so callers wait
        // instead of asserting at once.
        tap(screen.findViewById(R.id.login_btn));
        return screen;
    }

    @Test
    public void aliceSignsInAndGoesToTheMenu() throws Exception {
        Activity screen = signInOnScreen("alice", "alice1234");
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginUser.isLogin());
        // 102 is alice's user id, the same uid that MedalWearTest passes when alice opens her own
        // wall.
        assertEquals(102L, LoginUser.getUserId());
        assertEquals("alice", LoginUser.getUserName());
        assertFalse(LoginUser.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Activity screen = signInOnScreen("alice", "wrong12345");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Code 9 from the stand-in, shown through err.properties: "user name or password wrong".
        assertEquals("\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", ShadowToast.getTextOfLatestToast());
        // A null here means the failed sign-in started no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
