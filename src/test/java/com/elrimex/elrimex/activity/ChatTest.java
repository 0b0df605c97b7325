package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.ChatAdapter;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ChatLog;
import com.elrimex.elrimex.communication.data.ContentList;
import com.elrimex.elrimex.communication.data.GetDialogListRequestData;
import com.elrimex.elrimex.communication.data.GetDialogListResponseData;
import com.elrimex.elrimex.communication.data.SendMsgRequestData;
import com.elrimex.elrimex.communication.data.SendMsgResponseData;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-in user opens a chat from another user's page and sends a letter. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends StandInTest {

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
        idle();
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

    /** The face button opens the emoji panel; a face tapped there goes into the letter's text. */
    @Test
    public void aFacePickedFromThePanelGoesIntoTheText() throws Exception {
        signIn("alice", "alice1234");
        ChatActivity chat = openChatWithBob();
        chat.findViewById(R.id.postFace).performClick();
        waitFor(() -> chat.findViewById(R.id.face_page).isShown());
        idle();
        // The first face of the shown page, tapped as a finger would (the panel reads taps, not clicks).
        ViewPager pager = chat.findViewById(R.id.faceViewPager);
        RecyclerView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                page = (RecyclerView) pager.getChildAt(i);
            }
        }
        View face = page.getChildAt(0);
        float x = (face.getLeft() + face.getRight()) / 2f, y = (face.getTop() + face.getBottom()) / 2f;
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("[/11微笑]", ((EditText) chat.findViewById(R.id.input_edit)).getText().toString());
    }

    /** bob's card for goods priced in 万, opened from alice's messages tab: its price shows (the spans end within the shorter text). */
    @Test
    public void bobsGoodsCardPricedInWanShowsItsPrice() throws Exception {
        signIn("bob", "bob12345");
        SendMsgRequestData card = new SendMsgRequestData();
        card.setToUid(102L);
        card.setContent("{\"shareType\":\"commodity\",\"name\":\"Bicycle\",\"price\":\"20000\",\"link\":\"\"}");
        long dialog = ((SendMsgResponseData) new ApiAccessor(RuntimeEnvironment.getApplication()).execute(card)).getDialog_id();

        signIn("alice", "alice1234");
        Intent intent = new Intent().putExtra("from", "消息").putExtra("chatType", 0).putExtra("chatName", "bob")
                .putExtra("toUid", 103L).putExtra("dialogId", dialog).putExtra("pagePosition_message", "1");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        waitFor(() -> SearchTest.withText(chat.getWindow().getDecorView(), "¥2万") != null);
    }

    /** Pictures as the picker hands them back to the chat (request 200). */
    static void pickPictures(ChatActivity chat, int count) throws Exception {
        ArrayList<String> pictures = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File picture = File.createTempFile("chat" + i, ".jpg");
            try (OutputStream out = Files.newOutputStream(picture.toPath())) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pictures.add(picture.getPath());
        }
        CameraSdkParameterInfo picked = new CameraSdkParameterInfo();
        picked.setImage_list(pictures);
        chat.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("extra_camerasdk_parameter", picked));
    }

    /** Two pictures as the first letters to bob: the list, empty before, shows both. */
    @Test
    public void twoPicturesAsTheFirstLettersShowInTheList() throws Exception {
        signIn("alice", "alice1234");
        ChatActivity chat = openChatWithBob();
        pickPictures(chat, 2);
        RecyclerView list = chat.findViewById(R.id.mRecyclerView);
        waitFor(() -> shown(chat).stream().filter(log -> log.getContent().contains("picUrl")).count() == 2
                && list.getChildCount() == 2);
    }
}
