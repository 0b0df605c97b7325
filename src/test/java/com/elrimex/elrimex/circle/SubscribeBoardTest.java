/*
 * Drives a board screen's follow button under Robolectric and checks both outcomes. Signed in, a
 * tap sets isFav, shows a toast and relabels the button, and MyAttentionActivity's board page then
 * lists the board among the followed boards in a fixed order. Signed out, the same tap starts
 * LoginActivity for a result and leaves isFav false. The openFoodBoard and followedBoards helpers
 * serve both tests, and each test first calls signIn or LoginUser.clearUserInfo.
 */
package com.elrimex.elrimex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.kotlin.model.MyCircleModel;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A signed-in user follows a board from its screen, and it shows in her followed boards. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeBoardTest extends StandInTest {

    /** The Food board (bob's, which alice has not joined) as ForumThreadsListActivity.start opens it. */
    static ForumThreadsListActivity openFoodBoard() throws InterruptedException {
        // fid selects the board, and isFav 0 opens it as not followed, which is the state the
        // first assertions expect.
        Intent intent = new Intent().putExtra("fid", 202L).putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                .setup().get();
        // setup() only runs the lifecycle and the threads arrive later, so callers get the screen
        // only after a known subject is listed.
        waitFor(() -> BoardThreadListTest.subjects(board).contains("Best noodles near the river"));
        return board;
    }

    /** The names the "版块" page of MyAttentionActivity lists. */
    static List<String> followedBoards(MyAttentionActivity attention) {
        List<String> names = new ArrayList<>();
        // Index 2 of getFragments() is the page that position 2 opens below; requireView throws if
        // that fragment has no view yet.
        RecyclerView list = attention.getFragments().get(2).requireView().findViewById(R.id.rv);
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        // A missing adapter or model list gives an empty result instead of throwing, so waitFor
        // can poll this before the page has loaded.
        if (adapter != null && adapter.getModels() != null) {
            for (Object model : adapter.getModels()) {
                // Models of other types and models without a circle are skipped, so only board
                // rows add names, in adapter order.
                if (model instanceof MyCircleModel && ((MyCircleModel) model).getCircle() != null) {
                    names.add(((MyCircleModel) model).getCircle().getName());
                }
            }
        }
        return names;
    }

    @Test
    public void followedBoardShowsInMyBoards() throws Exception {
        signIn("alice", "alice1234");
        ForumThreadsListActivity board = openFoodBoard();
        assertFalse(board.isFav.get());
        assertEquals(board.getString(R.string.search_user_atten_not),
                board.topBinding.fav.getText().toString());

        board.topBinding.fav.performClick();
        // The follow result arrives after the click returns, so isFav is polled before the toast
        // is checked.
        waitFor(() -> board.isFav.get());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // idle runs the pending main-looper work before the button label is read.
        idle();
        assertEquals(board.getString(R.string.search_user_atten), board.topBinding.fav.getText().toString());

        // Her followed boards, as the map's "my boards" card opens them (MyAttentionActivity.start(context, 2)).
        MyAttentionActivity attention = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent().putExtra("position", 2)).setup().get();
        // The list loads asynchronously, so the test waits for Food before comparing the exact
        // list; otherwise it could read an earlier, shorter load.
        waitFor(() -> followedBoards(attention).contains("Food"));
        // Order matters: the newly followed Food sits between the other two boards.
        assertEquals(List.of("Neighbourhood", "Food", "Second-hand"), followedBoards(attention));
    }

    @Test
    public void signedOutFollowOpensTheLoginScreen() throws Exception {
        LoginUser.clearUserInfo();
        ForumThreadsListActivity board = openFoodBoard();

        board.topBinding.fav.performClick();
        // If the tap started no activity for a result, this returns null and the next line throws.
        ShadowActivity.IntentForResult login = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Request code 11 and the flag extra 1 are checked exactly as the board screen sends them.
        assertEquals(11, login.requestCode);
        assertEquals(1, login.intent.getIntExtra("flag", 0));
        assertFalse(board.isFav.get());
    }
}
