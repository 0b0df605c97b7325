package com.elrimex.elrimex.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.standin.StandInServer;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 3: a board opened from its intent (as MyForumActivity/SortForumListActivity do) lists its threads. */
@RunWith(RobolectricTestRunner.class)
public class BoardThreadListTest extends StandInTest {

    /** The threads the shown page's adapter holds. */
    public static List<ForumPostThreadEntity> threads(ForumThreadsListActivity board) {
        List<ForumPostThreadEntity> threads = new ArrayList<>();
        for (Fragment f : board.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThreadListPageFragment && f.isAdded()) {
                for (BaseTLItem item : ((ThreadListPageFragment) f).items) {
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
        List<String> subjects = new ArrayList<>();
        for (ForumPostThreadEntity thread : threads(board)) {
            subjects.add(thread.getSubject());
        }
        return subjects;
    }

    @Test
    public void openedBoardShowsItsThreads() throws Exception {
        Intent intent = new Intent().putExtra("fid", 201L).putExtra("forumName", "Neighbourhood")
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                .setup().get();
        List<String> shown = subjects(board);
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            idle();
            Thread.sleep(50);
            shown = subjects(board);
        }
        assertEquals(List.of("Welcome to the neighbourhood board"), shown);
        assertEquals("Neighbourhood", board.binding.title.getText().toString());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessageAndNoThreads() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ServerAddress.setBase("http://127.0.0.1:" + closedPort);
        try {
            Intent intent = new Intent().putExtra("fid", 201L).putExtra("cityName", "").putExtra("isFav", 0);
            ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                    .setup().get();
            String expected = board.getString(R.string.err_network);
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
}
