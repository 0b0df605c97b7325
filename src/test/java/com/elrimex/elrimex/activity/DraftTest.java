/*
 * Tests that a post left with back and kept as a draft is stored in the local draft table, listed
 * in the draft box and reopened in the web-based editor with its text, and that a post sent
 * through PostThreadTest.write waits in the outbox. withText finds a view by its exact text, which
 * is how the test reaches the dialog's buttons and the search results. row gives the list a fixed
 * size so its rows exist, then asks the adapter for a fresh row view.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post kept on the post screen lists in the draft box and the outbox. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest extends StandInTest {

    /** The view showing text under root, or null. */
    static View withText(View root, String text) {
        // Depth-first and pre-order, so when several views show the same text the first one in
        // child order wins; the match is on the whole text, with no trimming.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row views a list shows, laid out as the list draws them. */
    static View row(ListView list, int position) {
        // Measuring and laying out at a fixed 480×800 makes the list create its child rows, so
        // getChildAt works afterwards; the returned view is built anew by the adapter with no
        // convertView, so it is not the row on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void draftSavedOnLeavingOpensFromTheDraftBox() throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("flag", 0).putExtra("fid", 201L).putExtra("fName", "Neighbourhood")
                .putExtra("dominCity", "").putExtra("isGroupThread", false);
        PostThreadActivity post = Robolectric.buildActivity(PostThreadActivity.class, intent).setup().get();
        ((EditText) post.findViewById(R.id.subject)).setText("Bike for sale");
        ((EditText) post.findViewById(R.id.content)).setText("Red, three gears, barely used.");
        // Back asks whether to drop or keep the text; keep it.
        post.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The dialog that the back key just opened is the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If no view shows that text, withText returns null and this call throws, which fails the
        // test.
        withText(dialog.getWindow().getDecorView(), "保存草稿").performClick();
        assertEquals("已保存到草稿箱", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());

        // The draft box as the own page opens it.
        EditDraftActivity box = Robolectric.buildActivity(EditDraftActivity.class,
                new Intent().putExtra("fromAddress", "我的")).setup().get();
        ListView list = box.findViewById(R.id.edit_list);
        // The list may get its adapter after setup, so the test polls until an adapter exists and
        // holds at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View first = row(list, 0);
        // The laid-out row has a height, and its tap target (outLayout) holds the row.
        assertTrue(list.getChildAt(0).findViewById(R.id.outLayout).getHeight() > 0);
        assertEquals("Bike for sale", ((TextView) first.findViewById(R.id.editText)).getText().toString());

        // Read straight from the database for the signed-in user; exactly one draft is expected,
        // and its id must equal the draftId extra that the box passes to the editor.
        List<ThreadEditDraftData> kept = new ThreadEditDraftDao(App.mDatabaseHelper).queryAllByUid(LoginUser.getUserId());
        assertEquals(1, kept.size());
        assertEquals("Red, three gears, barely used.", kept.get(0).getmContent());
        // Tapping it opens the editor on that draft.
        first.findViewById(R.id.outLayout).performClick();
        Intent opened = shadowOf(box).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isEditThread", false));
        assertEquals(kept.get(0).getId(), opened.getLongExtra("draftId", 0));
        // The editor opens with its page's JavaScript bridge attached.
        PostActivity editor = Robolectric.buildActivity(PostActivity.class, opened).setup().get();
        WebView page = editor.findViewById(R.id.post_web);
        assertNotNull(shadowOf(page).getJavascriptInterface("webOpenJSBridge"));
        // Once its page has loaded, the editor holds the draft's text.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // The content is read only after onPageFinished has been called by hand above, because the
        // editor fills in the draft at that point.
        assertEquals("Red, three gears, barely used.", PostActivity.getContentOf(editor));
    }

    @Test
    public void sentPostWaitsInTheOutbox() throws Exception {
        // The screen finishing is the sign that the send went through.
        PostThreadActivity post = PostThreadTest.write("Garden chairs", "Four wooden chairs, free to collect.");
        assertTrue(post.isFinishing());

        DraftActivity outbox = Robolectric.buildActivity(DraftActivity.class).setup().get();
        ListView list = outbox.findViewById(R.id.draft_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Garden chairs",
                ((TextView) row(list, 0).findViewById(R.id.draft_subject)).getText().toString());
        // getChildAt(0) exists only because the row call above has measured and laid out the list.
        assertTrue(list.getChildAt(0).getHeight() > 0);
    }
}
