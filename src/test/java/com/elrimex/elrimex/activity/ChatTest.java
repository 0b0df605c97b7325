package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ChatAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.ContentList;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.communication.data.LoginUserRequestData;
import com.elrimex.elrimex.communication.data.LoginUserResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.standin.StandInServer;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: a signed-in user opens a chat from another user's page and sends a letter. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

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

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<ChatLog> shown(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        return ((ChatAdapter) list.getAdapter()).getData();
    }

    /** The chat with bob as HisHomeFragment opens it from bob's page. */
    static ChatActivity openChatWithBob() {
        Intent intent = new Intent().putExtra("from", "TA家").putExtra("chatType", 0)
                .putExtra("chatName", "bob").putExtra("toUid", 103L).putExtra("shield_status", 0)
                .putExtra("pagePosition_message", "2");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    @Test
    public void aliceSendsBobALetter() throws Exception {
        signIn("alice", "alice1234");
        ChatActivity chat = openChatWithBob();

        ((EditText) chat.findViewById(R.id.input_edit)).setText("Hello bob, is the bicycle still there?");
        chat.findViewById(R.id.post).performClick();
        // The bubble is kept once the stand-in's id replaces the local time-based one.
        waitFor(() -> shown(chat).stream().anyMatch(log -> log.getContentId() > 0
                && log.getContentId() < 1_000_000_000L && !log.isShowFail()
                && log.getContent().equals("Hello bob, is the bicycle still there?")));
        ChatLog sent = shown(chat).get(shown(chat).size() - 1);
        assertEquals(102L, sent.getThisUid());
        assertFalse(sent.isShowBar());
        assertEquals("", ((EditText) chat.findViewById(R.id.input_edit)).getText().toString());

        // The stand-in holds it: the chat's own history request finds it in the dialog with bob.
        GetDialogListRequestData history = new GetDialogListRequestData();
        history.setDialogUid(103L);
        GetDialogListResponseData answer = (GetDialogListResponseData) new ApiAccessor(
                RuntimeEnvironment.getApplication()).execute(history);
        List<ContentList> letters = answer.getContent_list();
        assertEquals("Hello bob, is the bicycle still there?", letters.get(letters.size() - 1).getContent());
    }

    @Test
    public void blankMessageLeavesTheSendButtonOff() throws Exception {
        signIn("alice", "alice1234");
        ChatActivity chat = openChatWithBob();
        ((EditText) chat.findViewById(R.id.input_edit)).setText("   ");
        // MyTextWatcher: blank text turns the send button off (the code shows no message).
        assertFalse(chat.findViewById(R.id.post).isEnabled());
    }
}
