package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.CmdUtils;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.ShortUrlScanResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.task.ShortUrlScanTask;
import com.elrimex.standin.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** An app link (elrimex://, WebJumpAPP's filter) opens the screen its jump type names. */
@RunWith(RobolectricTestRunner.class)
public class WebJumpTest extends StandInTest {

    /** The link as the browser hands it on: fid&tid&city&url&jumpType after the "?". */
    static WebJumpAPP follow(String link) {
        // WebJumpAPP starts the crash reporter (InitSdkUtil), which hands a crash on to the handler it
        // finds and, with none (a plain JVM, not Android), ends the process: give it the JVM's usual one.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(WebJumpAPP.class, intent).setup().get();
    }

    @Test
    public void boardAndThreadLinksOpenTheirScreens() throws Exception {
        // Type 7: a circle; fid 202 is a forum (not above 100000), so its thread list opens.
        Intent opened = shadowOf(follow("elrimex://jump?202&&hangzhou&&7")).getNextStartedActivity();
        assertEquals(ForumThreadsListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(202L, opened.getLongExtra("fid", 0));
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, opened)
                .setup().get();
        waitFor(() -> "Food".equals(board.binding.title.getText().toString()));

        // Type 1: a thread's detail, opened for a result with its board, thread and city.
        ShadowActivity.IntentForResult detail =
                shadowOf(follow("elrimex://jump?203&303&hangzhou&&1")).getNextStartedActivityForResult();
        assertEquals(ThreadDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(303L, detail.intent.getLongExtra("tid", 0));
        assertEquals(203L, detail.intent.getLongExtra("fid", 0));
        assertEquals("hangzhou", detail.intent.getStringExtra("cname"));
        assertEquals(1, detail.requestCode);
    }

    @Test
    public void signedOutOwnPageLinkOpensTheLoginScreen() {
        LoginUser.clearUserInfo();
        Intent opened = shadowOf(follow("elrimex://jump?&&hangzhou&&6")).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("flag", 0));
    }

    @Test
    public void copiedCommandOpensTheLinkItNames() throws Exception {
        signIn("alice", "alice1234");
        // The command for a thread as the share panel makes it; another device copies its text.
        String link = "https://www.forum.example/thread/303?openType=0";
        AtomicReference<Object> made = new AtomicReference<>();
        new ShortUrlScanTask(link, "203_303", made::set).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        waitFor(() -> made.get() != null);
        String command = ((ShortUrlScanResponseData) made.get()).getShortcode();
        CmdUtils.setClipData(RuntimeEnvironment.getApplication(), "\uffe5" + command + "\uffe5 open the app to see");

        // A later launch: the locate question and the notice dialog were answered at the first.
        SpUtil.editor().putBoolean("ISFIRSTINTOHOMEFOR_LOCATION", false).putBoolean("SET_NOTICE_AT_FIRST", true).apply();
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup().get();
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag("command_dialog") != null);
        DialogFragment dialog = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("command_dialog");
        waitFor(() -> dialog.getView().findViewById(R.id.complete).isEnabled());
        assertEquals("Selling a bicycle", ((TextView) dialog.getView().findViewById(R.id.text)).getText().toString());
        dialog.getView().findViewById(R.id.complete).performClick();
        // The main screen's link page (it runs no JavaScript here) is handed the command's link.
        WebView page = WebviewLoadUtil.getComWebView();
        assertEquals("javascript:goToTargetPage('" + link + "')", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void unknownCommandLookedUpWhileTheAppIsInTheBackgroundClosesItsDialog() throws Exception {
        // A copied command that no share made: its check letter fits both keys the app reads it with.
        String command = null;
        for (int n = 0; command == null; n++) {
            for (char c = 'A'; c <= 'P' && command == null; c++) {
                String code = c + String.format("zz%06d", n);
                if (CmdUtils.judgeCode(code, "YOUR_COMMAND_KEY") && CmdUtils.judgeCode(code, "491f6e16f5aae0ed6fcf163cae56b278")) command = code;
            }
        }
        CmdUtils.setClipData(RuntimeEnvironment.getApplication(), "\uffe5" + command + "\uffe5 open the app to see");
        SpUtil.editor().putBoolean("ISFIRSTINTOHOMEFOR_LOCATION", false).putBoolean("SET_NOTICE_AT_FIRST", true).apply();
        // The first lookup finds no network and offers 重新加载.
        pointAtClosedPort();
        ActivityController<MenuFragmentActivity> menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup();
        TestScheduler io = new TestScheduler();
        try {
            waitFor(() -> menu.get().getSupportFragmentManager().findFragmentByTag("command_dialog") != null);
            DialogFragment dialog = (DialogFragment) menu.get().getSupportFragmentManager().findFragmentByTag("command_dialog");
            waitFor(() -> dialog.getView().findViewById(R.id.complete).isEnabled());
            ServerAddress.setBase(StandInServer.baseUrl());
            // 重新加载, and the app goes to the background before the answer (not exist) comes back.
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
            tap(dialog.getView().findViewById(R.id.complete));
            menu.pause().saveInstanceState(new Bundle()).stop();
            io.triggerActions();
            idle();
            assertNull(menu.get().getSupportFragmentManager().findFragmentByTag("command_dialog"));
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            ServerAddress.setBase(StandInServer.baseUrl());
        }
    }
}
