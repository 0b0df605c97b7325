package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.AppPaths;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.fragment.MyFavFragment;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.kotlin.activity.MyFavActivity;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A thread opened from its board's list shows its page, and a reply reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThreadDetailTest extends StandInTest {

    /** Opens board 201, taps its first thread, and builds the detail screen from the intent it started. */
    static ThreadDetailWebActivity openThreadFromBoard() throws Exception {
        signIn("alice", "alice1234");
        Intent boardIntent = new Intent().putExtra("fid", 201L).putExtra("forumName", "Neighbourhood")
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, boardIntent)
                .setup().get();
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : board.getSupportFragmentManager().getFragments()) {
                if (f instanceof ThreadListPageFragment && f.isAdded()
                        && !((ThreadListPageFragment) f).items.isEmpty()) {
                    list[0] = ((ThreadListPageFragment) f).binding.rv;
                }
            }
            return list[0] != null;
        });
        list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        Intent started = shadowOf(board).getNextStartedActivity();
        assertEquals(301L, started.getLongExtra("tid", 0));
        // The row starts the class the adapter names (ThreadDetailActivity, the web detail screen).
        Class<? extends ThreadDetailWebActivity> screen = Class.forName(started.getComponent().getClassName())
                .asSubclass(ThreadDetailWebActivity.class);
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void replyReachesTheThread() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        WebOpenJavaScriptInterface bridge = (WebOpenJavaScriptInterface) shadowOf(page)
                .getJavascriptInterface("webOpenJSBridge");
        // The page asks for the thread's posts through the bridge and gets them back in its callback.
        bridge.openGetRequest("#dynamic/api/thread/getThreadView?tid=301", "showThread");
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:showThread("));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("Introduce yourself here."));

        // A reply typed in the footer goes out through PublishPostTask and is appended to the page.
        ((EditText) detail.findViewById(R.id.input_text)).setText("Glad to be here, hello neighbours!");
        detail.findViewById(R.id.input_button).performClick();
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:getNewFollowView("));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("Glad to be here, hello neighbours!"));
        assertEquals("回帖成功,威望+1", ShadowToast.getTextOfLatestToast());
        assertEquals("共1条评论", ((TextView) detail.findViewById(R.id.threaddetail_review_num)).getText().toString());

        // The stand-in holds it: the page's next read of the thread finds it.
        bridge.openGetRequest("#dynamic/api/thread/getThreadView?tid=301", "showThread");
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).startsWith("javascript:showThread(")
                && shadowOf(page).getLastLoadedUrl().contains("Glad to be here, hello neighbours!"));
    }

    @Test
    public void replyWithAnApostropheStaysInsideThePagesCallback() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        ((EditText) detail.findViewById(R.id.input_text)).setText("It's a friendly board");
        detail.findViewById(R.id.input_button).performClick();
        waitFor(() -> "回帖成功,威望+1".equals(ShadowToast.getTextOfLatestToast()));
        ((WebOpenJavaScriptInterface) shadowOf(page).getJavascriptInterface("webOpenJSBridge"))
                .openGetRequest("#dynamic/api/thread/getThreadView?tid=301", "showThread");
        // The quote is escaped, so the posts stay inside the callback's single-quoted argument.
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("It\\'s a friendly board"));
    }

    @Test
    public void replyWithAPictureGoesOutAndLeavesNoCompressedCopy() throws Exception {
        PostThreadTest.putPictures(1);
        ThreadDetailWebActivity detail = openThreadFromBoard();
        tap(detail.findViewById(R.id.tiezhi_add_layout));
        Intent open = NewPostTest.started(detail, PhotoPickActivity.class);
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, open).setup().get();
        waitFor(() -> NewPicPickActivity.mImages.size() == 1);
        GridView cells = PostThreadTest.laidOut(picker, R.id.gv_list);
        cells.getChildAt(1).findViewById(R.id.img).performClick(); // cell 0 is the camera
        tap(picker.findViewById(R.id.button_complate));
        shadowOf(detail).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ((EditText) detail.findViewById(R.id.input_text)).setText("The one by the bridge is better");
        tap(detail.findViewById(R.id.input_button));
        waitFor(() -> "回帖成功,威望+1".equals(ShadowToast.getTextOfLatestToast()));
        // The picture's compressed copy, uploaded and kept in UPLOAD_IMAGE_TABLE, is removed with its row.
        String[] left = new File(AppPaths.imageDir).list();
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void tooShortReplyShowsTheSizeMessage() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        // Under 4 bytes: the send button's own check shows its message and sends nothing.
        ((EditText) detail.findViewById(R.id.input_text)).setText("a");
        detail.findViewById(R.id.input_button).performClick();
        assertEquals(detail.getText(R.string.err_comment_size_error),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The page hands the thread's data to the bridge, as its script does once the posts are shown. */
    static ThreadDetailWebActivity.JavascriptBridge pageShown(ThreadDetailWebActivity detail) {
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        ThreadDetailWebActivity.JavascriptBridge bridge = (ThreadDetailWebActivity.JavascriptBridge) shadowOf(page)
                .getJavascriptInterface("WebViewJavascriptBridge");
        bridge.dataReturn("{\"countPage\":1,\"page\":1,\"puid\":102,\"title\":\"Welcome to the neighbourhood board\","
                + "\"content\":\"Introduce yourself here.\",\"url\":\"\",\"isfav\":false,\"authorPid\":\"401\","
                + "\"anchorPid\":\"\",\"authorName\":\"alice\",\"replies\":\"1\",\"islocked\":\"0\"}");
        idle();
        return bridge;
    }

    @Test
    public void favouriteAndLikeFromThreadDetail() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        ThreadDetailWebActivity.JavascriptBridge bridge = pageShown(detail);
        detail.findViewById(R.id.title_collect).performClick();
        waitFor(() -> "收藏成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The page's like button calls rate with the thread's first post.
        bridge.rate("401");
        waitFor(() -> detail.getString(R.string.zan_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The favourite is listed on the own favourites screen.
        MyFavActivity fav = Robolectric.buildActivity(MyFavActivity.class).setup().get();
        View root = fav.getWindow().getDecorView();
        MyFavFragment[] list = new MyFavFragment[1];
        waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            for (Fragment parent : fav.getSupportFragmentManager().getFragments()) {
                for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                    if (f instanceof MyFavFragment && !((MyFavFragment) f).favoriteList.isEmpty()) {
                        list[0] = (MyFavFragment) f;
                    }
                }
            }
            return list[0] != null;
        });
        assertEquals(301L, list[0].favoriteList.get(0).getTid());
        assertEquals("Welcome to the neighbourhood board", list[0].favoriteList.get(0).getSubject());
        // Its row is laid out with a height in the list.
        waitFor(() -> {
            root.layout(0, 0, 1080, 1920);
            View row = list[0].getView().findViewById(R.id.myfav_title);
            return row != null && row.getHeight() > 0;
        });
    }

    @Test
    public void foreignLinkOpensOutsideAndPicturesOpenLarge() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        // A link to another site in a post opens in the browser, not in the page that holds the bridges.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/news.html");
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/news.html", browser.getDataString());
        assertNotEquals("https://other.example/news.html", shadowOf(page).getLastLoadedUrl());
        // A tapped picture opens the viewer with the large image of the page's thumbnail.
        pageShown(detail).showPhotoes("{\"current_img\":\"https://att3.forum.example/m320x/hz/a.jpg\","
                + "\"img_list\":[\"https://att3.forum.example/m320x/hz/a.jpg\"]}");
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertArrayEquals(new String[] {"https://att2.forum.example/hz/a.jpg"}, viewer.getStringArrayExtra("surl"));
    }

    @Test
    public void onlyTheSitesPageGetsTheToken() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        WebOpenJavaScriptInterface open = (WebOpenJavaScriptInterface) shadowOf(page)
                .getJavascriptInterface("webOpenJSBridge");
        ThreadDetailWebActivity.JavascriptBridge bridge = (ThreadDetailWebActivity.JavascriptBridge) shadowOf(page)
                .getJavascriptInterface("WebViewJavascriptBridge");
        // A page of another site in the thread's view gets neither the token nor the secret.
        page.loadUrl("https://other.example/news.html");
        assertEquals("{}", open.getClientkey());
        assertEquals("{}", bridge.getClientkey());
        // The site's page still gets the signed-in user's token from both bridges.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.forum.example/thread-301-1-1.html");
        assertTrue(open.getClientkey().contains("\"access_token\":\"" + LoginUser.getToken() + "\""));
        assertTrue(bridge.getClientkey().contains("\"access_token\":\"" + LoginUser.getToken() + "\""));
    }

    @Test
    public void replyReportedFromThreadDetail() throws Exception {
        ThreadDetailWebActivity detail = openThreadFromBoard();
        ThreadDetailWebActivity.JavascriptBridge bridge = pageShown(detail);
        // The page's report link on a floor opens the report screen with the thread's intent and the pid.
        bridge.reportToReply("402");
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), started.getComponent().getClassName());
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, started).setup().get();
        // Without a reason the button sends nothing; with one the stand-in takes the report.
        report.findViewById(R.id.report_btn).performClick();
        idle();
        assertTrue(!report.isFinishing());
        RadioGroup reasons = report.findViewById(R.id.radio_group);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        report.findViewById(R.id.report_btn).performClick();
        waitFor(report::isFinishing);
        assertEquals(report.getString(R.string.report_success_toast), ShadowToast.getTextOfLatestToast());
    }
}
