package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.BoardThreadListTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.CommandService;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.model.DiaryCostEntity;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The publish button of the main screen, the editor, the board choice and the post at the stand-in; a board's
 * post model (form) picked in the publish menu.
 */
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
        tap(menu.findViewById(R.id.tab_photo));
        Intent intent = started(menu, NewPostActivity.class);
        assertTrue(intent.getBooleanExtra("needJump", false));
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, intent).setup().get();
        post(editor, title, "<p>" + text + "</p>", text);
        return editor;
    }

    /** The post button asks the page for its content; the page answers through the bridge. */
    static void post(NewPostActivity editor, String title, String content, String text) throws Exception {
        editor.findViewById(R.id.post).performClick();
        assertEquals("javascript:editor.callback.getAllContent(1)",
                shadowOf((WebView) editor.findViewById(R.id.webView)).getLastLoadedUrl());
        Object bridge = shadowOf((WebView) editor.findViewById(R.id.webView)).getJavascriptInterface("webOpenJSBridge");
        Method getAllContent = bridge.getClass().getMethod("getAllContent", String.class);
        getAllContent.setAccessible(true);
        getAllContent.invoke(bridge, new JSONObject().put("type", 1).put("title", title)
                .put("content", content).put("abstract", text).toString());
        idle();
    }

    @Test
    public void postFromThePublishButtonReachesTheChosenBoard() throws Exception {
        NewPostActivity editor = write("Street market on Sunday", "Stalls from nine until noon.");
        assertTrue(sendToCityEvents(editor, "Stalls from nine until noon.").contains("Street market on Sunday"));
    }

    /** Picks the board City events for the editor's post and sends it; the new thread's page as its read shows it. */
    static String sendToCityEvents(NewPostActivity editor, String text) throws Exception {
        PostSelectActivity choice = Robolectric.buildActivity(PostSelectActivity.class,
                started(editor, PostSelectActivity.class)).setup().get();
        View[] board = new View[1];
        // The grid shows each board's name cut short ("City ev").
        waitFor(() -> (board[0] = shortName(laidOut(choice), "City events")) != null);
        View row = board[0];
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        assertTrue(row.getHeight() > 0);
        tap(row);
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
                && shadowOf(web).getLastLoadedUrl().contains(text));
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The shown text fields under root, in order. */
    static List<EditText> fields(View root, List<EditText> found) {
        if (root instanceof EditText && root.isShown()) {
            found.add((EditText) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            fields(((ViewGroup) root).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Signed in as demo, the main screen with its publish menu open. The start fetches the settings file
     * (LoadingActivity's CommandService), whose post models the menu offers for the user's city.
     */
    private static MenuFragmentActivity publishMenu() throws Exception {
        signIn("demo", "demo1234");
        Robolectric.buildService(CommandService.class).create().startCommand(0, 1);
        waitFor(() -> new File(RuntimeEnvironment.getApplication().getFilesDir(), "json.txt").length() > 0);
        AppContent.initCity();
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup().get();
        tap(menu.findViewById(R.id.tab_photo));
        return menu;
    }

    @Test
    public void modelFormPickedInThePublishMenuIsPostedIntoItsBoard() throws Exception {
        MenuFragmentActivity menu = publishMenu();
        View[] row = new View[1];
        waitFor(() -> laidOut(menu) != null && (row[0] = shortName(menu.findViewById(R.id.cl_main_post_select), "Second-hand")) != null);
        while (!row[0].hasOnClickListeners()) {
            row[0] = (View) row[0].getParent();
        }
        assertTrue(row[0].getHeight() > 0);
        tap(row[0]);

        ModelPostActivity form = Robolectric.buildActivity(ModelPostActivity.class, started(menu, ModelPostActivity.class))
                .setup().get();
        waitFor(() -> fields(form.getWindow().getDecorView(), new ArrayList<>()).size() == 2);
        List<EditText> inputs = fields(form.getWindow().getDecorView(), new ArrayList<>());
        inputs.get(0).setText("Bicycle bell for sale");
        inputs.get(1).setText("Brass, rings clearly, hardly used.");
        tap(form.findViewById(R.id.ll_post_model_submit));

        Intent shown = started(form, ForumThreadsListActivity.class);
        assertEquals(203L, shown.getLongExtra("fid", 0));
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, shown).setup().get();
        waitFor(() -> BoardThreadListTest.subjects(board).contains("Bicycle bell for sale"));
    }

    @Test
    public void tenPicturesPickedForTheFormAreCountedAsTen() throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("title", "Second-hand").putExtra("fid", "203").putExtra("KEY_MODEL_ID", "sale");
        ModelPostActivity form = Robolectric.buildActivity(ModelPostActivity.class, intent).setup().get();
        waitFor(() -> fields(form.getWindow().getDecorView(), new ArrayList<>()).size() == 2);
        // The picker hands back ten pictures, the most the field holds.
        ArrayList<String> pictures = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick" + i + ".jpg");
            try (OutputStream out = Files.newOutputStream(picture.toPath())) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pictures.add(picture.getPath());
        }
        CameraSdkParameterInfo picked = new CameraSdkParameterInfo();
        picked.setImage_list(pictures);
        form.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("extra_camerasdk_parameter", picked));
        assertEquals("10/10", ((TextView) laidOut(form).findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void topicRowOfThePublishMenuIsOneLineHigh() throws Exception {
        // Topics the app has named; the publish menu shows them in a row of one line.
        for (String topic : new String[]{"Dumplings at home", "Cycling to work", "Weekend markets"}) {
            FindHelper.getTagInfo(topic, 0, "").blockingGet();
        }
        MenuFragmentActivity menu = publishMenu();
        FlowLayout topics = menu.findViewById(R.id.tfl_topic);
        waitFor(() -> laidOut(menu) != null && topics.getChildCount() >= 3);
        laidOut(menu);
        View first = topics.getChildAt(0);
        assertTrue(topics.showCount < topics.getChildCount());
        assertEquals(first.getBottom() + ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).bottomMargin
                + topics.getPaddingBottom(), topics.getHeight());
    }

    @Test
    public void boardOfTheLastPostIsOfferedInTheBoardChoice() throws Exception {
        signIn("demo", "demo1234");
        PublishAndEditThreadRequestData post = new PublishAndEditThreadRequestData(false);
        post.setBid(202L);
        post.setSubject("Dumplings at home");
        post.setContent("Pork and chive, steamed.");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(post);

        // As the editor's 发布到 opens it for a thread not yet put in a board (PostActivity, fid 0).
        Intent intent = new Intent().putExtra("fid", 0L).putExtra("mPostCity", "hangzhou");
        PosttoActivity choice = Robolectric.buildActivity(PosttoActivity.class, intent).setup().get();
        waitFor(() -> FollowTest.shows(choice.getWindow().getDecorView(), "—Food"));
    }

    @Test
    public void recordedVideoIsUploadedAndPostedWithTheThread() throws Exception {
        // A recording as the camera leaves it, and what a device's decoder reads from it.
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ride.mp4");
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        Files.write(clip.toPath(), bytes);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("file://" + clip));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");

        // The main screen takes the camera's result (the home page's video entry keeps its path).
        signIn("demo", "demo1234");
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class).setup().get();
        menu.recordPath = clip.getPath();
        menu.onActivityResult(100, Activity.RESULT_OK, null);
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, started(menu, NewPostActivity.class)).setup().get();

        // The page holds the video by its cover; posting waits until the upload is done.
        String cover = new JSONObject(editor.getIntent().getStringExtra("videoJson")).getString("imgUrl");
        for (int i = 0; i < 200 && shadowOf(editor).peekNextStartedActivity() == null; i++) {
            post(editor, "Evening ride", "<p>Along the river.</p><img src=\"" + cover + "\">", "Along the river.");
            Thread.sleep(50);
        }
        // The thread's first file is the recording, and its text shows the uploaded video, not the local cover.
        String page = sendToCityEvents(editor, "Along the river.");
        Matcher video = Pattern.compile("\"picList\":\\[\"([^\"]+)\"").matcher(page);
        assertTrue(video.find() && !page.contains(cover));
        try (InputStream in = new URL(video.group(1)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void emptyPostShowsTheNothingTypedMessage() throws Exception {
        NewPostActivity editor = write("", "");
        assertEquals("什么都没有输入哦", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    /** A diary's cost edited with another shop picked in the shop search keeps that shop's id, not the old one. */
    @Test
    public void costEditedWithAnotherShopKeepsItsId() throws Exception {
        signIn("alice", "alice1234");
        PostDiaryCostActivity cost = Robolectric.buildActivity(PostDiaryCostActivity.class, new Intent()
                .putExtra("costEntityStr", new DiaryCostEntity(-1, "Rice", "Old shop", "999", "35", 4))).setup().get();
        cost.findViewById(R.id.biz_name).performClick();
        SearchCompanyActivity search = Robolectric.buildActivity(SearchCompanyActivity.class,
                started(cost, SearchCompanyActivity.class)).setup().get();
        BaseQuickAdapter<?, ?> shops = (BaseQuickAdapter<?, ?>) ((RecyclerView) search.findViewById(R.id.rv_content)).getAdapter();
        waitFor(() -> shops.getData().size() == 1); // Noodle House, shop 204
        shops.getOnItemClickListener().onItemClick(shops, null, 0);
        tap(cost.findViewById(R.id.submit));
        DiaryCostEntity saved = (DiaryCostEntity) shadowOf(cost).getResultIntent().getSerializableExtra("costEntityStr");
        assertEquals("Noodle House", saved.getShop_name());
        assertEquals("204", saved.getShop_id());
    }
}
