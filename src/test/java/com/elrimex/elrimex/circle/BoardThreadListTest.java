package com.elrimex.elrimex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.FollowTest;
import com.elrimex.elrimex.activity.ForumIntroActivity;
import com.elrimex.elrimex.activity.ForumTagThreadsActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.activity.MoblieForumPostListActivity;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.activity.NewPostTest;
import com.elrimex.elrimex.activity.PostSelectActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.GetFavForumResponseData;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.database.dao.MyForumDao;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.standin.StandInServer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A board opened from its intent (as MyForumActivity/SortForumListActivity do) lists its threads. */
@RunWith(RobolectricTestRunner.class)
public class BoardThreadListTest extends StandInTest {

    /** The threads the shown page's adapter holds. */
    public static List<ForumPostThreadEntity> threads(ForumThreadsListActivity board) {
        // Only pages that are currently added are read. If more than one is added, their threads
        // are joined in the fragment manager's order.
        List<ForumPostThreadEntity> threads = new ArrayList<>();
        for (Fragment f : board.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreadListPageFragment && f.isAdded()) {
                for (BaseTLItem item : ((ThreadListPageFragment) f).items) {
                    // Rows whose entity is some other model type are skipped, so the result can be
                    // shorter than the adapter.
                    if (item.getItemEntity() instanceof ForumPostThreadEntity) {
                        threads.add((ForumPostThreadEntity) item.getItemEntity());
                    }
                }
            }
        }
        return threads;
    }

    /** The subjects the shown page's adapter holds. */
    public static List<String> subjects(ForumThreadsListActivity board) {
        // The subjects keep the order of threads(board). The list is empty until a page has been
        // added and loaded, and the callers poll on exactly that.
        List<String> subjects = new ArrayList<>();
        for (ForumPostThreadEntity thread : threads(board)) {
            subjects.add(thread.getSubject());
        }
        return subjects;
    }

    @Test
    public void openedBoardShowsItsThreads() throws Exception {
        // These are the extras MyForumActivity and SortForumListActivity pass. fid is put as a
        // long (201L), and cityName is empty.
        Intent intent = new Intent().putExtra("fid", 201L).putExtra("forumName", "Neighbourhood")
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                .setup().get();
        List<String> shown = subjects(board);
        // This polls at most 200 times, 50 ms apart, so about 10 seconds. Each round idles the
        // main looper so results posted from the background load get applied. It stops as soon as
        // any subject is shown.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            idle();
            Thread.sleep(50);
            shown = subjects(board);
        }
        assertEquals(List.of("Welcome to the neighbourhood board"), shown);
        assertEquals("Neighbourhood", board.binding.title.getText().toString());
        // The thread's row is laid out with a height in the pager under the board's header.
        waitFor(() -> board.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThreadListPageFragment && f.isAdded()).map(f -> ((ThreadListPageFragment) f).binding.rv)
                .anyMatch(rv -> rv.getChildCount() > 0 && rv.getChildAt(0).getHeight() > 0));
    }

    /** The board as MyForumActivity opens it, once its threads are shown. */
    static ForumThreadsListActivity open(long fid, String name) throws Exception {
        // These are the same extras as openedBoardShowsItsThreads. A board the server lists no
        // threads for never satisfies the wait below.
        Intent intent = new Intent().putExtra("fid", fid).putExtra("forumName", name)
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                .setup().get();
        waitFor(() -> !subjects(board).isEmpty());
        return board;
    }

    @Test
    public void postButtonOpensTheEditorForTheBoardAndThePostIsListed() throws Exception {
        // Signed out, the button asks for the sign-in first.
        LoginUser.clearUserInfo();
        // LoginUser has just been cleared, so this board opens signed out.
        ForumThreadsListActivity board = open(201L, "Neighbourhood");
        board.findViewById(R.id.btn_send_tie).performClick();
        // The post button starts the login screen with flag 1.
        assertEquals(1, NewPostTest.started(board, LoginActivity.class).getIntExtra("flag", 0));

        // Signed in as a member of the City events board, it opens the editor for that board.
        signIn("demo", "demo1234");
        // This id does not fit in an int, so it can only travel as a long extra.
        ForumThreadsListActivity member = open(48821401420312763L, "City events");
        tap(member.findViewById(R.id.btn_send_tie));
        Intent editorIntent = NewPostTest.started(member, NewPostActivity.class);
        assertEquals(48821401420312763L, editorIntent.getLongExtra("fid", 0));
        assertEquals("City events", editorIntent.getStringExtra("fName"));
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, editorIntent).setup().get();
        // Tapping post makes the editor ask its page for the content. The test then answers the
        // request itself, in place of the page's script.
        editor.findViewById(R.id.post).performClick();
        // The editor's WebView registers a JavaScript interface named webOpenJSBridge.
        // getAllContent is called on it by reflection with the JSON the page would send: type,
        // title, content and abstract. setAccessible lets the call through even if the bridge's
        // class is not public.
        Object bridge = shadowOf((WebView) editor.findViewById(R.id.webView)).getJavascriptInterface("webOpenJSBridge");
        Method getAllContent = bridge.getClass().getMethod("getAllContent", String.class);
        getAllContent.setAccessible(true);
        getAllContent.invoke(bridge, new JSONObject().put("type", 1).put("title", "Lost cat on Elm Street")
                .put("content", "<p>Grey, answers to Tom.</p>").put("abstract", "Grey, answers to Tom.").toString());
        // This runs the main-thread work queued by the bridge call, which starts the choice
        // screen.
        idle();

        // The choice screen lists the board; sending publishes there and opens the new thread.
        PostSelectActivity choice = Robolectric.buildActivity(PostSelectActivity.class,
                NewPostTest.started(editor, PostSelectActivity.class)).setup().get();
        // A one-element array lets the lambda assign the found view, because lambdas can only
        // capture effectively final locals.
        View[] row = new View[1];
        waitFor(() -> (row[0] = NewPostTest.shortName(NewPostTest.laidOut(choice), "City events")) != null);
        // The text "City events" sits inside its row. This climbs parents until it reaches the
        // view that has the click listener.
        while (!row[0].hasOnClickListeners()) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        choice.findViewById(R.id.send).performClick();
        NewPostTest.started(choice, ThreadDetailActivity.class);
        // Reopening the board loads its threads from the server again, so the newly published
        // subject has to show.
        assertTrue(subjects(open(48821401420312763L, "City events")).contains("Lost cat on Elm Street"));
    }

    @Test
    public void tagThreadsListTheThreadsHoldingTheTag() throws Exception {
        // As the thread page opens it for a tag, signed in.
        signIn("demo", "demo1234");
        // The screen is opened the way the thread page opens it for the tag "noodle". Its whole
        // decor view is then searched for thread titles.
        View tag = Robolectric.buildActivity(ForumTagThreadsActivity.class, new Intent().putExtra("tagName", "noodle"))
                .setup().get().getWindow().getDecorView();
        waitFor(() -> FollowTest.shows(tag, "Best noodles near the river") && FollowTest.shows(tag, "Noodle-making class"));
        // A thread that does not carry the tag must not be listed.
        assertFalse(FollowTest.shows(tag, "Selling a bicycle"));
    }

    @Test
    public void unreachableServerShowsTheNetworkMessageAndNoThreads() throws Exception {
        // Requests now go to a port with nothing listening, so the board's load fails.
        pointAtClosedPort();
        try {
            // No forumName extra is passed here, unlike the other board intents.
            Intent intent = new Intent().putExtra("fid", 201L).putExtra("cityName", "").putExtra("isFav", 0);
            ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                    .setup().get();
            String expected = board.getString(R.string.err_network);
            // This polls for up to about 10 seconds until the latest toast is the network error
            // string.
            for (int i = 0; i < 200 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
            assertTrue(subjects(board).isEmpty());
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
        }
    }

    @Test
    public void boardIntroShowsItsNameAndDescription() throws Exception {
        // Nothing in this version opens it; with no board shown before, it asks the server for the board.
        ForumThreadsListActivity.currentForum = null;
        Intent intent = new Intent().putExtra("fid", 202L).putExtra("cityName", "").putExtra("isFav", 0);
        ForumIntroActivity intro = Robolectric.buildActivity(ForumIntroActivity.class, intent).setup().get();
        TextView name = intro.findViewById(R.id.board_name);
        waitFor(() -> "Food".equals(name.getText().toString()));
        assertEquals("Where to eat and what to cook", ((TextView) intro.findViewById(R.id.intro)).getText().toString());
        // The member count label for board 202 reads exactly one member.
        assertEquals("成员：1", ((TextView) intro.findViewById(R.id.book_num)).getText().toString());
    }

    @Test
    public void boardIntroAfterTheBoardJoinsItWithTheBoardsIcon() throws Exception {
        // The board shown last is reused; joining keeps its row among the own boards with its icon.
        signIn("demo", "demo1234");
        // Opening board 201 first leaves ForumThreadsListActivity.currentForum holding it. That is
        // the forum whose icon is compared at the end.
        open(201L, "Neighbourhood");
        // One own board kept already: the intro adds its row only to a list that holds one.
        MyForumDao myForums = new MyForumDao(App.mDatabaseHelper);
        // The board 202 row has only its fid set. It exists just to make the own-board list hold
        // one entry before joining.
        GetFavForumResponseData other = new GetFavForumResponseData();
        other.setFid("202");
        myForums.create(other);
        Intent intent = new Intent().putExtra("fid", 201L).putExtra("cityName", "").putExtra("isFav", 0);
        ForumIntroActivity intro = Robolectric.buildActivity(ForumIntroActivity.class, intent).setup().get();
        Button join = intro.findViewById(R.id.button_ok);
        join.performClick();
        // The button reads 退出论坛 once the join has gone through.
        waitFor(() -> "退出论坛".equals(join.getText().toString()));
        // Rows are matched on fid as the string "201", and the first match is the one checked.
        GetFavForumResponseData row = myForums.queryForEq("fid", "201").get(0);
        assertEquals(ForumThreadsListActivity.currentForum.getIcon(), row.getIcon());
    }

    @Test
    public void mobileBoardListStillJoinsAfterARefresh() throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("fid", 48821401420312763L).putExtra("forumName", "City events")
                .putExtra("cityName", "").putExtra("isFav", 0);
        MoblieForumPostListActivity board = Robolectric.buildActivity(MoblieForumPostListActivity.class, intent).setup().get();
        TextView name = board.findViewById(R.id.mobile_forum_name);
        waitFor(() -> "City events".equals(name.getText().toString()));
        // The thread is published straight through ApiAccessor, not the editor, so that the
        // refresh has a new row to show.
        PublishAndEditThreadRequestData thread = new PublishAndEditThreadRequestData(false);
        thread.setBid(48821401420312763L);
        thread.setSubject("Street party on Sunday");
        thread.setContent("Bring a chair.");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(thread);
        // A null argument stands in for the pull-to-refresh view that would normally start the
        // refresh.
        board.onRefreshStarted(null);
        View screen = board.getWindow().getDecorView();
        waitFor(() -> FollowTest.shows(screen, "Street party on Sunday"));
        TextView join = board.findViewById(R.id.forum_add_btn1);
        join.performClick();
        // The label is read straight after the click, with no wait.
        assertEquals("-退出论坛", ((TextView) board.findViewById(R.id.add_or_delete1)).getText().toString());
    }

    @Test
    public void mobileBoardListWithoutForumInfoListsItsThreads() throws Exception {
        // With no board id the answer lists all threads and carries no forum info.
        Intent intent = new Intent().putExtra("fid", 0L).putExtra("cityName", "").putExtra("isFav", 0);
        // fid 0 is passed, and rows must still be laid out.
        MoblieForumPostListActivity board = Robolectric.buildActivity(MoblieForumPostListActivity.class, intent).setup().get();
        ListView rows = board.findViewById(R.id.list1);
        waitFor(() -> rows.getChildCount() > 0);
    }

    @Test
    public void mobileBoardListShowsItsThreadsAgainAfterAnEmptyLoad() throws Exception {
        // An empty board (as a tag without posts) shows the no-thread view; a later load with a thread shows the list.
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("fid", 204L).putExtra("cityName", "").putExtra("isFav", 0);
        MoblieForumPostListActivity board = Robolectric.buildActivity(MoblieForumPostListActivity.class, intent).setup().get();
        View list = board.findViewById(R.id.mobile_pullToRefreshLayout);
        // The pull-to-refresh container is hidden while the board is empty.
        waitFor(() -> list.getVisibility() == View.GONE);
        PublishAndEditThreadRequestData thread = new PublishAndEditThreadRequestData(false);
        thread.setBid(204L);
        thread.setSubject("Opening hours this week");
        thread.setContent("Closed on Monday.");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(thread);
        board.onRefreshStarted(null);
        ListView rows = board.findViewById(R.id.list1);
        // This checks the adapter's count, not its laid-out children, so it does not depend on
        // layout having run.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.forum_no_thread1).getVisibility());
    }

    @Test
    public void secondMobileBoardListShowsItsOwnIntro() throws Exception {
        // The first board's list stays open under the second.
        Intent first = new Intent().putExtra("fid", 201L).putExtra("cityName", "").putExtra("isFav", 0);
        // The first activity is left created, not finished, while the second is built.
        MoblieForumPostListActivity neighbourhood = Robolectric.buildActivity(MoblieForumPostListActivity.class, first).setup().get();
        ListView rows = neighbourhood.findViewById(R.id.list1);
        waitFor(() -> rows.getChildCount() > 0);
        Intent second = new Intent().putExtra("fid", 202L).putExtra("cityName", "").putExtra("isFav", 0);
        MoblieForumPostListActivity food = Robolectric.buildActivity(MoblieForumPostListActivity.class, second).setup().get();
        TextView name = food.findViewById(R.id.mobile_forum_name);
        waitFor(() -> "Food".equals(name.getText().toString()));
        // The intro text must belong to board 202, not be left over from board 201.
        assertEquals("Where to eat and what to cook",
                ((TextView) food.findViewById(R.id.mobile_forumintro_content)).getText().toString());
    }
}
