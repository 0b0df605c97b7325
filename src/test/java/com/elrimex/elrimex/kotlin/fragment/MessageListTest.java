package com.elrimex.elrimex.kotlin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import com.elrimex.elrimex.communication.data.GetMessageDetailResponseData.MessagesResponseData;
import com.elrimex.elrimex.adapter.ChatAdapter;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.SendMsgRequestData;
import com.elrimex.elrimex.kotlin.api.response.Msg;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: a letter sent shows in the messages tab, and its row opens the conversation. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends StandInTest {

    static final String LETTER = "Is the bicycle still for sale?";

    static List<?> rows(RecyclerView list) {
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        return adapter == null || adapter.get_data() == null ? List.of() : adapter.get_data();
    }

    @Test
    public void sentLetterIsListedAndOpensTheChat() throws Exception {
        signIn("alice", "alice1234");
        // ChatActivity's own send request, as it posts a letter to bob.
        SendMsgRequestData send = new SendMsgRequestData();
        send.setToUid(103L);
        send.setContent(LETTER);
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(send);

        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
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

        item.findViewById(R.id.middle).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(103L, open.getLongExtra("toUid", 0));
        assertEquals("bob", open.getStringExtra("chatName"));

        // The chat it opens loads the dialog from the stand-in and shows the letter.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        RecyclerView bubbles = chat.findViewById(R.id.mRecyclerView);
        waitFor(() -> ((ChatAdapter) bubbles.getAdapter()).getData().stream()
                .anyMatch(log -> LETTER.equals(log.getContent()) && log.getThisUid() == 102L));
    }

    static String lastShown(ListView list) {
        int n = list.getAdapter().getCount();
        return n == 0 ? "" : ((MessagesResponseData) list.getAdapter().getItem(n - 1)).getContent();
    }

    /** The older letter screen, as MyHomeActivity's letter button opens it: the first letter starts the dialog, the next posts into it. */
    @Test
    public void olderLetterScreenSendsAndListsTheDialog() throws Exception {
        signIn("alice", "alice1234");
        Intent intent = new Intent().putExtra("hisUid", "103").putExtra("cname", "bob")
                .putExtra("from_msg", "notice");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list);
        EditText input = screen.findViewById(R.id.input_text);

        input.setText("Hello bob");
        screen.findViewById(R.id.input_button).performClick();
        waitFor(() -> "Hello bob".equals(lastShown(list)));
        assertEquals("", input.getText().toString());

        waitFor(() -> OnSingleClickListener.mEnable); // the send button takes one tap per half second
        input.setText("Is Saturday fine?");
        screen.findViewById(R.id.input_button).performClick();
        waitFor(() -> "Is Saturday fine?".equals(lastShown(list)));
        int n = list.getAdapter().getCount();
        assertEquals("Hello bob", ((MessagesResponseData) list.getAdapter().getItem(n - 2)).getContent());
    }
}
