package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.LoginHelper;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.view.verification.VerificationCodeView;
import com.elrimex.standin.StandInServer;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new mobile number registers by SMS code and name, sets a password by "forgot password", signs in by name. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends StandInTest {

    private static final String MOBILE = "13912345678";

    /** Waits until the screen starts another one and returns its intent. */
    private static Intent next(Activity screen) throws InterruptedException {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The code the stand-in last sent to the number, read in place of the phone; null before one is sent. */
    static String smsCode(String mobile) {
        try (InputStream in = new URL(StandInServer.baseUrl() + "/standin/sms?mobile=" + mobile).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optString("capture", null);
        } catch (Exception e) {
            return null;
        }
    }

    /** LoginActivity as the landing's sign-in button opens it: the number, the SMS code; returns what the code screen opens. */
    private static Intent signInWithCode() throws Exception {
        Intent intent = new Intent().putExtra("flag", 8).putExtra("guide", "guide");
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.phone_num)).setText(MOBILE);
        ((CompoundButton) login.findViewById(R.id.law_choose)).setChecked(true);
        login.findViewById(R.id.login_layout).performClick();
        Intent codeIntent = next(login);
        assertEquals(CodeActivity.class.getName(), codeIntent.getComponent().getClassName());
        Activity code = Robolectric.buildActivity(CodeActivity.class, codeIntent).setup().get();
        ((VerificationCodeView) code.findViewById(R.id.code_view)).editText.setText(smsCode(MOBILE));
        code.findViewById(R.id.login_btn).performClick();
        return next(code);
    }

    /** SetPwdActivity as ForgetPwdActivity opens it for the one account of a number. */
    private static Activity setPassword(Intent intent, String password) {
        Activity screen = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.password_edittext)).setText(password);
        screen.findViewById(R.id.create_btn).performClick();
        return screen;
    }

    @Test
    public void newNumberRegistersAndSignsInWithItsNameAfterSettingAPassword() throws Exception {
        Intent reg = signInWithCode(); // no account has the number yet
        assertEquals(SetRegActivity.class.getName(), reg.getComponent().getClassName());
        Activity setReg = Robolectric.buildActivity(SetRegActivity.class, reg).setup().get();
        ((EditText) setReg.findViewById(R.id.name)).setText("newcomer7");
        tap(setReg.findViewById(R.id.reg_btn));
        assertEquals(ChooseSexActivity.class.getName(), next(setReg).getComponent().getClassName());
        long uid = LoginUser.getUserId();
        assertEquals("newcomer7", LoginUser.getUserName());
        assertNotEquals(102L, uid);

        // Registration made up a password; the user sets one through "forgot password".
        LoginUser.clearUserInfo();
        Activity account = Robolectric.buildActivity(OtherWayLoginActivity.class,
                new Intent().putExtra("flag", 0).putExtra("phoneNum", "")).setup().get();
        tap(account.findViewById(R.id.forget_pwd));
        Activity forget = Robolectric.buildActivity(ForgetPwdActivity.class, next(account)).setup().get();
        ((EditText) forget.findViewById(R.id.mobile_edittext)).setText(MOBILE);
        forget.findViewById(R.id.code_layout).performClick();
        waitFor(() -> smsCode(MOBILE) != null);
        ((EditText) forget.findViewById(R.id.code_edittext)).setText(smsCode(MOBILE));
        forget.findViewById(R.id.find_btn).performClick();
        Intent setPwd = next(forget);
        assertEquals("newcomer7", setPwd.getStringExtra("username"));
        // Signed in with the new password, the screen goes on to the menu once its requests are done.
        assertEquals(MenuFragmentActivity.class.getName(), next(setPassword(setPwd, "Chosen2024pw")).getComponent().getClassName());
        assertEquals(uid, LoginUser.getUserId());

        LoginUser.clearUserInfo();
        Activity screen = LoginTest.signInOnScreen("newcomer7", "Chosen2024pw");
        assertEquals(MenuFragmentActivity.class.getName(), next(screen).getComponent().getClassName());
        assertEquals(uid, LoginUser.getUserId());
    }

    @Test
    public void registerScreenPassesTheCaptchaSendsTheCodeAndTakesItToNaming() throws Exception {
        String mobile = "13912340000";
        Activity reg = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("flag", 8).putExtra("guide", "guide")).setup().get();
        ((EditText) reg.findViewById(R.id.mobile_edittext)).setText(mobile);
        reg.findViewById(R.id.code_layout).performClick(); // captcha id, the captcha passed, then the SMS
        waitFor(() -> smsCode(mobile) != null);
        ((EditText) reg.findViewById(R.id.code_edittext)).setText(smsCode(mobile));
        reg.findViewById(R.id.login_btn).performClick();
        Intent setReg = next(reg); // the code was accepted; naming goes on as in the test above
        assertEquals(SetRegActivity.class.getName(), setReg.getComponent().getClassName());
        assertEquals(mobile, setReg.getStringExtra("phonenumber"));
        assertEquals(smsCode(mobile), setReg.getStringExtra("cpature"));
    }

    @Test
    public void tooShortNewPasswordShowsTheScreensMessage() throws Exception {
        Activity screen = setPassword(new Intent().putExtra("phonenumber", "13900000001")
                .putExtra("cpature", "123456").putExtra("username", "alice"), "abc");
        idle();
        assertEquals(screen.getString(R.string.password_short_or_long), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(LoginHelper.loginTask("alice", "alice1234").blockingGet().getAccess_token());
    }
}
