/*
 * Checks the messages tab and the letter and notice screens it leads to. Requests go straight
 * through ApiAccessor as different signed-in users, and the test then reads what the screens list.
 * MenuFragmentActivity's messages tab, ChatActivity, the older MessageActivity, MsgNoticeActivity
 * and MessageZanActivity are built and read through their adapters and row views. The helpers turn
 * these into plain values: rows gives a BindingAdapter's data, lastShown gives a ListView's last
 * letter, and texts gives one view id's text across a list's laid-out children. reply and
 * unreadNotices send requests directly. Every request acts as whoever signIn set last, so the
 * order of user switches decides which side sends and which side sees the result.
 */
package com.elrimex.elrimex.kotlin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.ChatActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MessageActivity;
import com.elrimex.elrimex.activity.MessageZanActivity;
import com.elrimex.elrimex.activity.MsgNoticeActivity;
import com.elrimex.elrimex.communication.data.GetMessageDetailResponseData.MessagesResponseData;
import com.elrimex.elrimex.adapter.ChatAdapter;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUnReadCountRequestData;
import com.elrimex.elrimex.communication.data.GetUnReadCountResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.SendMsgRequestData;
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.view.PullToRefreshView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A letter sent shows in the messages tab, and its row opens the conversation. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends StandInTest {

    /**
     * The same constant is used for sending and for checking, so the listed row and the chat
     * bubble are matched on the exact text.
     */
    static final String LETTER = "Is the bicycle still for sale?";

    static List<?> rows(RecyclerView list) {
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        // A missing adapter or missing data gives an empty list, so waitFor can poll before the
        // tab has loaded.
        return adapter == null || adapter.get_data() == null ? List.of() : adapter.get_data();
    }

    @Test
    public void sentLetterIsListedAndOpensTheChat() throws Exception {
        signIn("alice", "alice1234");
        // ChatActivity's own send request, as it posts a letter to bob.
        SendMsgRequestData send = new SendMsgRequestData();
        // 103 is bob's uid here; the row and the chat intent are later checked against the name
        // bob.
        send.setToUid(103L);
        send.setContent(LETTER);
        // The request is sent as the user signIn made current, so alice is the sender.
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(send);

        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // Tapping this tab switches to the messages tab, and idle runs the pending work before
        // R.id.rv is looked up.
        menu.findViewById(R.id.tab_read_layout).performClick();
        idle();
        RecyclerView list = menu.findViewById(R.id.rv);
        // Newest first: the dialog with bob comes above alice's seeded letter to demo.
        waitFor(() -> rows(list).size() == 2 && list.getChildCount() > 0);
        Msg row = (Msg) rows(list).get(0);
        assertEquals(103L, row.getDialog_info().getUser().getUid());
        View item = list.getChildAt(0);
        assertEquals("bob", ((TextView) item.findViewById(R.id.name)).getText().toString());
        assertEquals(LETTER, ((TextView) item.findViewById(R.id.content)).getText().toString());

        // The row's middle area opens the chat, and the started intent carries toUid and chatName.
        item.findViewById(R.id.middle).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(103L, open.getLongExtra("toUid", 0));
        assertEquals("bob", open.getStringExtra("chatName"));

        // The chat it opens loads the dialog from the stand-in and shows the letter.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        RecyclerView bubbles = chat.findViewById(R.id.mRecyclerView);
        // Chat bubbles load asynchronously. The match needs both the letter text and thisUid 102,
        // the signed-in sender, so only the letter she sent counts.
        waitFor(() -> ((ChatAdapter) bubbles.getAdapter()).getData().stream()
                .anyMatch(log -> LETTER.equals(log.getContent()) && log.getThisUid() == 102L));
    }

    static String lastShown(ListView list) {
        int n = list.getAdapter().getCount();
        // An empty adapter gives the empty string, so polling never reads index -1; otherwise it
        // returns the last item, where a newly sent letter shows.
        return n == 0 ? "" : ((MessagesResponseData) list.getAdapter().getItem(n - 1)).getContent();
    }

    /** The older letter screen, as MyHomeActivity's letter button opens it: the first letter starts the dialog, the next posts into it. */
    @Test
    public void olderLetterScreenSendsAndListsTheDialog() throws Exception {
        signIn("alice", "alice1234");
        // On this screen hisUid is a string extra, unlike ChatActivity's long toUid.
        Intent intent = new Intent().putExtra("hisUid", "103").putExtra("cname", "bob")
                .putExtra("from_msg", "notice");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        EditText input = screen.findViewById(R.id.input_text);

        input.setText("Hello bob");
        screen.findViewById(R.id.input_button).performClick();
        waitFor(() -> "Hello bob".equals(lastShown(list)));
        // By the time the letter shows, the input has been cleared.
        assertEquals("", input.getText().toString());

        input.setText("Is Saturday fine?");
        tap(screen.findViewById(R.id.input_button)); // the send button takes one tap per half second
        waitFor(() -> "Is Saturday fine?".equals(lastShown(list)));
        int n = list.getAdapter().getCount();
        // The earlier letter sits just above the last one, so both letters are at the end of the
        // list in the order they were sent.
        assertEquals("Hello bob", ((MessagesResponseData) list.getAdapter().getItem(n - 2)).getContent());
    }

    /** On the older letter screen, older letters pulled after a reply go on from the newest page, none skipped. */
    @Test
    public void olderLettersFollowOnAfterAReply() throws Exception {
        // Bob writes to demo: no other case writes in this dialog.
        signIn("bob", "bob12345");
        // Ten letters from bob plus one reply make eleven in this dialog, one more than the ten
        // rows the screen shows after sending.
        for (int i = 1; i <= 10; i++) {
            SendMsgRequestData send = new SendMsgRequestData();
            send.setToUid(101L);
            send.setContent("Letter " + i);
            new ApiAccessor(RuntimeEnvironment.getApplication()).execute(send);
        }
        Intent intent = new Intent().putExtra("hisUid", "101").putExtra("cname", "demo")
                .putExtra("from_msg", "notice");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        PullToRefreshView pull = screen.findViewById(R.id.messagelistView);
        EditText input = screen.findViewById(R.id.input_text);
        input.setText("Hello demo");
        screen.findViewById(R.id.input_button).performClick();
        // After the reply the list shows 10 of the 11 letters, which leaves one older letter for
        // the pull.
        waitFor(() -> list.getAdapter().getCount() == 10);
        pull.refresh();
        // The pull adds that one older letter, so all 11 are shown.
        waitFor(() -> list.getAdapter().getCount() == 11);

        input.setText("Is Saturday fine?");
        tap(screen.findViewById(R.id.input_button));
        // A second reply reloads the newest 10 of the 12 letters, ending with that reply.
        waitFor(() -> "Is Saturday fine?".equals(lastShown(list)) && list.getAdapter().getCount() == 10);
        pull.refresh();
        // This pull must continue from the reloaded page and add both older letters; a count of 12
        // shows that none were skipped.
        waitFor(() -> list.getAdapter().getCount() == 12);
    }

    /** The texts of the views with this id in a list's rows. */
    static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        // Only children that have been laid out are read, so rows off screen are missed; children
        // without the id are skipped instead of failing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    static void reply(String text) {
        PublishPostRequestData reply = new PublishPostRequestData();
        reply.setTid(303L); // alice's "Selling a bicycle"
        reply.setMessage(text);
        // The request is sent as the current user; the thread is alice's, so bob's replies become
        // her notices.
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(reply);
    }

    static int unreadNotices() {
        // The count comes from a direct request's response, not from anything a screen shows.
        return ((GetUnReadCountResponseData) new ApiAccessor(RuntimeEnvironment.getApplication())
                .execute(new GetUnReadCountRequestData())).getNotice();
    }

    /** Notices: bob's replies to alice's thread and his like show as her notice rows and open in the notice screens. */
    @Test
    public void repliesAndLikeShowAsNotices() throws Exception {
        signIn("bob", "bob12345");
        reply("Still for sale?");
        reply("I can pick it up today.");
        ThreadRateRequestData like = new ThreadRateRequestData();
        like.setTid(303L);
        // Both replies and the like from bob target the same thread, 303.
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(like);

        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        menu.findViewById(R.id.tab_read_layout).performClick();
        idle();
        RecyclerView list = menu.findViewById(R.id.rv);
        // Notice rows are found by their name text, not by position, because their order is not
        // fixed here.
        waitFor(() -> texts(list, R.id.name).containsAll(List.of("回复", "赞和收藏")));
        // indexOf over the children's texts gives a child index only while every laid-out child
        // has a name view.
        View replies = list.getChildAt(texts(list, R.id.name).indexOf("回复"));
        // The reply row's count shows bob's two replies.
        assertEquals("2", ((TextView) replies.findViewById(R.id.num)).getText().toString());
        replies.findViewById(R.id.middle).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(MsgNoticeActivity.class.getName(), open.getComponent().getClassName());

        // The reply notices, read as they show; only the like stays unread.
        MsgNoticeActivity screen = Robolectric.buildActivity(MsgNoticeActivity.class, open).setup().get();
        RecyclerView notices = screen.findViewById(R.id.mRecyclerView);
        waitFor(() -> texts(notices, R.id.from_user_reply).size() == 2);
        assertEquals(Set.of("Still for sale?", "I can pick it up today."), Set.copyOf(texts(notices, R.id.from_user_reply)));
        assertEquals(List.of("回复了你", "回复了你"), texts(notices, R.id.reply));
        assertEquals(List.of("Selling a bicycle", "Selling a bicycle"), texts(notices, R.id.content));
        // Showing the notice screen marks the replies read, which leaves one unread notice: the
        // like.
        assertEquals(1, unreadNotices());

        // A reply's menu turns the thread's reply notices off: a third reply tells her nothing.
        notices.getChildAt(0).findViewById(R.id.set).performClick();
        // The first row's menu opens a dialog, and its move_backlist entry turns off the thread's
        // reply notices.
        ShadowDialog.getLatestDialog().findViewById(R.id.move_backlist).performClick();
        // String.valueOf keeps a null toast text from throwing while this is polled.
        waitFor(() -> "设置成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        signIn("bob", "bob12345");
        reply("Hello?");
        signIn("alice", "alice1234");
        // Bob's third reply is sent while the setting holds, and the unread count stays at 1.
        assertEquals(1, unreadNotices());

        // The like, as a push opens it on the older screen; its back goes to the messages tab.
        long likes = ((Msg) rows(list).stream().filter(m -> ((Msg) m).getDialog_info().getDialog_type() == 4)
                .findFirst().get()).getDialog_info().getDialog_id();
        // The dialog id comes from the tab row whose dialog type is 4. dialog_type is passed as a
        // string, and advThread true marks the push entry.
        MessageZanActivity zan = Robolectric.buildActivity(MessageZanActivity.class, new Intent()
                .putExtra("dialog_type", "4").putExtra("dialogId", likes).putExtra("advThread", true)).setup().get();
        ViewGroup liked = zan.findViewById(R.id.listview);
        // texts reads one view id per laid-out row, so a single bob row means exactly one like
        // listed.
        waitFor(() -> texts(liked, R.id.msg_item_title).equals(List.of("bob")));
        assertEquals(List.of("赞了你的帖子"), texts(liked, R.id.msg_content));
        assertEquals(List.of("威望+1 理由：点赞"), texts(liked, R.id.msg_item_content));
        assertEquals(List.of("Selling a bicycle"), texts(liked, R.id.content_text));
        zan.onBackPressed();
        // Back starts a new activity instead of only finishing, and its INTENT_SELECT_MENU must be
        // 2.
        assertEquals(2, shadowOf(zan).getNextStartedActivity().getIntExtra("INTENT_SELECT_MENU", 0));
    }

    /** The older letter screen's title shows the partner's name from his profile. */
    @Test
    public void olderLetterScreenTitleShowsHisName() throws Exception {
        signIn("alice", "alice1234");
        // No cname extra is given, so the title can only come from the profile loaded for hisUid.
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("hisUid", "103").putExtra("from_msg", "notice")).setup().get();
        TextView title = screen.findViewById(R.id.fans_title_text);
        // The profile arrives asynchronously, so the title is polled.
        waitFor(() -> "bob".equals(title.getText().toString()));
    }
}
