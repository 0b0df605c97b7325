package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.lang.reflect.Method;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the publish button of the main screen, the editor, the board choice and the post at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest extends StandInTest {

    /** The next activity the screen started of the given class (others it started are passed over). */
    public static Intent started(Activity from, Class<?> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && wanted.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The text view showing the start of name under root, or null. */
    public static View shortName(View root, String name) {
        if (root instanceof TextView && ((TextView) root).length() > 2 && name.startsWith(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shortName(((ViewGroup) root).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays out a screen so that its lists bind their rows. */
    public static View laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The editor as the main screen's publish button opens it, with the page's content handed back. */
    static NewPostActivity write(String title, String text) throws Exception {
        signIn("demo", "demo1234");
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup().get();
        waitFor(() -> OnSingleClickListener.mEnable);
        menu.findViewById(R.id.tab_photo).performClick();
        Intent intent = started(menu, NewPostActivity.class);
        assertTrue(intent.getBooleanExtra("needJump", false));
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, intent).setup().get();

        // The post button asks the page for its content; the page answers through the bridge.
        editor.findViewById(R.id.post).performClick();
        assertEquals("javascript:editor.callback.getAllContent(1)",
                shadowOf((WebView) editor.findViewById(R.id.webView)).getLastLoadedUrl());
        Object bridge = shadowOf((WebView) editor.findViewById(R.id.webView)).getJavascriptInterface("webOpenJSBridge");
        Method getAllContent = bridge.getClass().getMethod("getAllContent", String.class);
        getAllContent.setAccessible(true);
        getAllContent.invoke(bridge, new JSONObject().put("type", 1).put("title", title)
                .put("content", "<p>" + text + "</p>").put("abstract", text).toString());
        idle();
        return editor;
    }

    @Test
    public void postFromThePublishButtonReachesTheChosenBoard() throws Exception {
        NewPostActivity editor = write("Street market on Sunday", "Stalls from nine until noon.");
        PostSelectActivity choice = Robolectric.buildActivity(PostSelectActivity.class,
                started(editor, PostSelectActivity.class)).setup().get();
        View[] board = new View[1];
        // The grid shows each board's name cut short ("City ev").
        waitFor(() -> (board[0] = shortName(laidOut(choice), "City events")) != null);
        View row = board[0];
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(choice.can_post.get());
        choice.findViewById(R.id.send).performClick();

        // The helper publishes into the board and opens the new thread's page.
        Intent detail = started(choice, ThreadDetailActivity.class);
        long tid = detail.getLongExtra("tid", 0);
        assertEquals(48821401420312763L, detail.getLongExtra("fid", 0));
        ThreadDetailWebActivity page = Robolectric.buildActivity(ThreadDetailActivity.class, detail).setup().get();
        WebView web = page.findViewById(R.id.threaddetail_webview);
        WebOpenJavaScriptInterface read = (WebOpenJavaScriptInterface) shadowOf(web).getJavascriptInterface("webOpenJSBridge");
        read.openGetRequest("#dynamic/api/thread/getThreadView?tid=" + tid, "showThread");
        waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:showThread(")
                && shadowOf(web).getLastLoadedUrl().contains("Stalls from nine until noon."));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("Street market on Sunday"));
    }

    @Test
    public void emptyPostShowsTheNothingTypedMessage() throws Exception {
        NewPostActivity editor = write("", "");
        assertEquals("什么都没有输入哦", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
