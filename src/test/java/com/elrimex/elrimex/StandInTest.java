package com.elrimex.elrimex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.elrimex.elrimex.common.ClickLimitUtil;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.standin.StandInServer;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import com.elrimex.elrimex.view.OnSingleClickListener;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Base of the job tests: the stand-in server on a free local port, with the app pointed at it. */
public abstract class StandInTest {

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

    /**
     * Each test starts as a new start of the app: with taps accepted. The tap guards are static (OnSingleClickListener's
     * flag, DoubleUtils' and ClickLimitUtil's last tap), so a tap in the test before could drop a first tap.
     */
    @Before
    public void acceptTaps() {
        OnSingleClickListener.mEnable = true;
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        ClickLimitUtil.cleanClickTime();
    }

    /**
     * Taps v at a person's pace: once the tap guards take a tap again. OnSingleClickListener is off for half a second
     * of real time after a tap, and DoubleUtils and ClickLimitUtil drop a tap within half a second of their last.
     */
    public static void tap(View v) throws InterruptedException {
        waitFor(() -> OnSingleClickListener.mEnable && System.currentTimeMillis() - Math.max(
                ReflectionHelpers.<Long>getStaticField(DoubleUtils.class, "lastClickTime"),
                ReflectionHelpers.<Long>getStaticField(ClickLimitUtil.class, "clickTime")) >= 500);
        v.performClick();
    }

    /** Signs in through the app's own login request and keeps the token as the login screen does. */
    public static void signIn(String name, String password) {
        LoginUserRequestData login = new LoginUserRequestData();
        login.setUsername(name);
        login.setPassword(CommonUtil.MD5Low(password));
        login.setGrant_type("password");
        LoginUserResponseData answer = (LoginUserResponseData) new ApiAccessor(
                RuntimeEnvironment.getApplication(), 1, "gbk").execute(login);
        long uid = Long.parseLong(answer.getAccess_token().split("\\|")[1]);
        LoginUser.setUserInfo("", answer.getAccess_token(), uid);
    }

    /** Runs the main looper until done holds (at most ten seconds), then asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a local port that nothing listens on, as with no network; startServer's address puts it back. */
    public static void pointAtClosedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerAddress.setBase("http://127.0.0.1:" + socket.getLocalPort());
        }
    }
}
