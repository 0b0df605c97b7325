package com.elrimex.elrimex.activity;

import static com.elrimex.elrimex.circle.BoardThreadListTest.subjects;
import static com.elrimex.elrimex.circle.BoardThreadListTest.threads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: a thread written on the board post screen reaches the server, shows in the board and opens. */
@RunWith(RobolectricTestRunner.class)
public class PostThreadTest extends StandInTest {

    /** The post screen as the board's post button opens it, with subject and content typed in. */
    static PostThreadActivity write(String subject, String content) throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("flag", 0).putExtra("fid", 201L).putExtra("fName", "Neighbourhood")
                .putExtra("dominCity", "").putExtra("isGroupThread", false);
        PostThreadActivity screen = Robolectric.buildActivity(PostThreadActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.subject)).setText(subject);
        waitFor(() -> OnSingleClickListener.mEnable);
        ((EditText) screen.findViewById(R.id.content)).setText(content);
        screen.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt).performClick();
        return screen;
    }

    @Test
    public void postedThreadShowsInItsBoard() throws Exception {
        String subject = "Lost cat near the park";
        PostThreadActivity screen = write(subject, "Grey, answers to Mochi. Please call if seen.");
        assertTrue(screen.isFinishing());

        Intent intent = new Intent().putExtra("fid", 201L).putExtra("forumName", "Neighbourhood")
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = null;
        for (int i = 0; i < 20 && (board == null || !subjects(board).contains(subject)); i++) {
            board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent).setup().get();
            for (int j = 0; j < 20 && subjects(board).isEmpty(); j++) {
                idle();
                Thread.sleep(50);
            }
        }
        List<String> shown = subjects(board);
        assertTrue(shown.toString(), shown.contains(subject));

        // It opens in thread detail as the board row opens it, and the page's read of it finds its text.
        long tid = 0;
        for (ForumPostThreadEntity thread : threads(board)) {
            if (subject.equals(thread.getSubject())) {
                tid = thread.getTid();
            }
        }
        ThreadDetailActivity detail = Robolectric.buildActivity(ThreadDetailActivity.class,
                new Intent().putExtra("tid", tid).putExtra("fid", 201L)).setup().get();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        ((WebOpenJavaScriptInterface) shadowOf(page).getJavascriptInterface("webOpenJSBridge"))
                .openGetRequest("#dynamic/api/thread/getThreadView?tid=" + tid, "showThread");
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("answers to Mochi"));
    }

    @Test
    public void emptyContentShowsTheContentLengthMessage() throws Exception {
        PostThreadActivity screen = write("Only a subject", "");
        assertEquals(screen.getString(R.string.err_content_length), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
