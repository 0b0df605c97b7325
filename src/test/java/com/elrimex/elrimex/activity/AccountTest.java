package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import com.elrimex.elrimex.AppGlobals;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.AppContent;
import com.elrimex.elrimex.common.LoginHelper;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import java.time.Duration;
import com.elrimex.elrimex.view.verification.VerificationCodeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.shadows.ShadowToast;

/** The signed-in user kept on the device across a restart; changing the password; the own number verified, then changed. */
@RunWith(RobolectricTestRunner.class)
// Lets a restart load again the statics that SpUtil, LoginUser and AppContent read from the device.
@Config(instrumentedPackages = {"com.elrimex.elrimex.kotlin.single", "com.elrimex.elrimex.kotlin.utils.SpUtil"})
public class AccountTest extends StandInTest {

    /** Runs the launcher until it starts another screen (its jump waits for a timer). */
    private static Intent launch() throws InterruptedException {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(loading).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        throw new AssertionError("the launcher started no screen");
    }

    /** Signs in on the account-login screen and returns the screen it opens next. */
    private static Intent signInThroughScreen(String name, String password) throws Exception {
        Activity screen = LoginTest.signInOnScreen(name, password);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A new process: what the app held in memory is gone and is read again from the device. */
    private static void restart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        app.mAppContent = new AppContent(app);
        AppGlobals.mAppContent = app.mAppContent;
        BaseFragmentActivity.ResultCode.mAppContent = app.mAppContent;
        RobolectricInternals.performStaticInitialization(SpUtil.class);
        RobolectricInternals.performStaticInitialization(LoginUser.class);
        RobolectricInternals.performStaticInitialization(com.elrimex.elrimex.kotlin.single.AppContent.class);
    }

    @Test
    public void signedInUserIsKeptAfterRestart() throws Exception {
        restart(); // a fresh install: nothing kept from the tests before
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        Intent menu = signInThroughScreen("alice", "alice1234");
        assertEquals(MenuFragmentActivity.class.getName(), menu.getComponent().getClassName());
        // She leaves the app from the main screen with back.
        Robolectric.buildActivity(MenuFragmentActivity.class, menu).setup().get().onBackPressed();

        restart();
        Intent next = launch();
        assertEquals(MenuFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(LoginUser.isLogin());
        assertEquals(102L, LoginUser.getUserId());
        assertEquals("alice", LoginUser.getUserName());
    }

    /** ChangePwdActivity as PwdAuthActivity opens it (type 0: with the old password). */
    private static Activity changePassword(String old, String next, String again) throws Exception {
        Activity screen = Robolectric.buildActivity(ChangePwdActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        ((EditText) screen.findViewById(R.id.oldpwd_edittext)).setText(old);
        ((EditText) screen.findViewById(R.id.newpwd_edittext)).setText(next);
        ((EditText) screen.findViewById(R.id.renewpwd_edittext)).setText(again);
        tap(screen.findViewById(R.id.find_btn)); // a second tap within half a second is dropped
        return screen;
    }

    @Test
    public void changedPasswordSignsInAgainAndTheOldOneIsRefused() throws Exception {
        signInThroughScreen("bob", "bob12345");
        Activity screen = changePassword("bob12345", "Fresh2024pass", "Fresh2024pass");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(RenzhenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(103L, LoginUser.getUserId()); // signed in again with the new password
        assertNull(LoginHelper.loginTask("bob", "bob12345").blockingGet().getAccess_token());
        assertNotNull(LoginHelper.loginTask("bob", "Fresh2024pass").blockingGet().getAccess_token());
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() throws Exception {
        signInThroughScreen("alice", "alice1234");
        Activity screen = changePassword("alice1234", "Fresh2024pass", "Fresh2024other");
        idle();
        assertEquals("\u65b0\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4",
                ((TextView) screen.findViewById(R.id.wrong_txt)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(LoginHelper.loginTask("alice", "alice1234").blockingGet().getAccess_token());
    }

    @Test
    public void ownNumberVerifiedThenChangedWithTheSmsCodes() throws Exception {
        signInThroughScreen("alice", "alice1234"); // her number, 13800000002, is kept on the device
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RenzhenActivity.start(from);
        RenzhenActivity screen = Robolectric.buildActivity(RenzhenActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        tap(screen.findViewById(R.id.mobile_rlayout)); // the sign-in tap may lie less than half a second back
        tap(screen.mDialog.findViewById(R.id.change_mobile));
        Dialog code = screen.mCodeDialog;
        tap(code.findViewById(R.id.code_layout)); // no number yet
        assertEquals(screen.getString(R.string.phone_miss), ShadowToast.getTextOfLatestToast());

        ((EditText) code.findViewById(R.id.mobile_edittext)).setText("13800000002");
        tap(code.findViewById(R.id.code_layout)); // captcha id, the captcha passed, then the SMS
        waitFor(() -> RegisterTest.smsCode("13800000002") != null);
        ((EditText) code.findViewById(R.id.code_edittext)).setText(RegisterTest.smsCode("13800000002"));
        tap(code.findViewById(R.id.login_btn));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("changPhone", next.getStringExtra("renzhen"));
        assertEquals(RegisterTest.smsCode("13800000002"), next.getStringExtra("oldCode"));

        // The new number, its own code, and the change (user/active with the old number's code).
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ((EditText) login.findViewById(R.id.phone_num)).setText("13800000009");
        tap(login.findViewById(R.id.login_layout));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity change = Robolectric.buildActivity(CodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((VerificationCodeView) change.findViewById(R.id.code_view)).editText.setText(RegisterTest.smsCode("13800000009"));
        tap(change.findViewById(R.id.login_btn));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000009", LoginUser.INSTANCE.getMobile());
    }
}
