/*
 * Tests the thread-posting flow end to end with Robolectric: a subject and content are typed into
 * the post screen and sent, the board list is rebuilt and polled until the thread appears, and the
 * thread then opens in the detail screen. For pictures, putPictures must run before open and pick.
 * It writes PNG files and inserts rows into the static list of the Gallery provider, which answers
 * the picker's media query. pick opens the picker from the add tile, taps the cells and hands the
 * result back. The mosaic tests drive MosaicView with touch events and inspect what it draws.
 */
package com.elrimex.elrimex.activity;

import static com.elrimex.elrimex.circle.BoardThreadListTest.threads;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import com.dravovo.camerasdk.model.ImageInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.MosaicView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A thread written on the board post screen reaches the server, shows in the board and opens. */
@RunWith(RobolectricTestRunner.class)
public class PostThreadTest extends StandInTest {

    /** The post screen as the board's post button opens it. */
    static PostThreadActivity open() {
        signIn("demo", "demo1234");
        // Forum id 201 matches the id row() gives the board list, so a thread sent from here is
        // looked for in that same board.
        Intent intent = new Intent().putExtra("flag", 0).putExtra("fid", 201L).putExtra("fName", "Neighbourhood")
                .putExtra("dominCity", "").putExtra("isGroupThread", false);
        // setup() runs create, start and resume, so the views can be looked up as soon as this
        // returns.
        return Robolectric.buildActivity(PostThreadActivity.class, intent).setup().get();
    }

    /** The post screen with subject and content typed in and sent. */
    static PostThreadActivity write(String subject, String content) throws Exception {
        return post(open(), subject, content);
    }

    /**
     * Works on an already built screen, so a caller can pick pictures between open and post, as
     * the two-picture test does.
     */
    static PostThreadActivity post(PostThreadActivity screen, String subject, String content) throws Exception {
        ((EditText) screen.findViewById(R.id.subject)).setText(subject);
        ((EditText) screen.findViewById(R.id.content)).setText(content);
        // The send control is the right-hand text of the title bar, not a button in the form.
        tap(screen.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt));
        return screen;
    }

    /** The board's row of the thread with this subject, once the board's list shows it. */
    static ForumPostThreadEntity row(String subject) throws InterruptedException {
        Intent intent = new Intent().putExtra("fid", 201L).putExtra("forumName", "Neighbourhood")
                .putExtra("cityName", "").putExtra("isFav", 0);
        // Up to 40 fresh boards, each polled up to 20 times with a 50 ms sleep, so about 40 × 20 ×
        // 50 ms = 40 s of sleeping before it gives up.
        for (int i = 0; i < 40; i++) {
            // A new board on each pass makes the list load again, so a thread saved after an
            // earlier load can show in a later one.
            ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent).setup().get();
            // Polling stops once the list has any rows at all, not the wanted one; if the subject
            // is missing, the outer loop tries again with a new board.
            for (int j = 0; j < 20 && threads(board).isEmpty(); j++) {
                idle();
                Thread.sleep(50);
            }
            for (ForumPostThreadEntity thread : threads(board)) {
                // Calling equals on the wanted subject means a row with a null subject simply
                // doesn't match.
                if (subject.equals(thread.getSubject())) {
                    return thread;
                }
            }
        }
        // Callers use the result directly, so a thread that never shows makes the test fail on the
        // null.
        return null;
    }

    @Test
    public void postedThreadShowsInItsBoard() throws Exception {
        String subject = "Lost cat near the park";
        PostThreadActivity screen = write(subject, "Grey, answers to Mochi. Please call if seen.");
        assertTrue(screen.isFinishing());

        // It opens in thread detail as the board row opens it, and the page's read of it finds its text.
        long tid = row(subject).getTid();
        // Opens the detail screen with the tid read from the board row and the same fid, as
        // tapping that row would.
        ThreadDetailActivity detail = Robolectric.buildActivity(ThreadDetailActivity.class,
                new Intent().putExtra("tid", tid).putExtra("fid", 201L)).setup().get();
        WebView page = detail.findViewById(R.id.threaddetail_webview);
        ((WebOpenJavaScriptInterface) shadowOf(page).getJavascriptInterface("webOpenJSBridge"))
                .openGetRequest("#dynamic/api/thread/getThreadView?tid=" + tid, "showThread");
        // The bridge registered on the WebView is called the way the page script would call it.
        // The test passes once the last URL loaded into the WebView carries the posted content,
        // which means the answer reached the page.
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("answers to Mochi"));
    }

    /** The device's pictures: MediaStore's image rows, as its provider answers the picker's query. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test share one list;
         * putPictures clears it so rows from an earlier test don't show.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are exactly the caller's projection; a column a row lacks is filled with
            // null, because ContentValues.get returns null for absent keys.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the list size after the add, so the first row gets 1 and the second 2;
            // each id is its index plus one.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as PNG, the only format putPictures writes.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Small pictures put in the camera folder and the media store, newest first; reading them is allowed. */
    static List<File> putPictures(int count) throws Exception {
        Gallery.rows.clear();
        // Registering under MediaStore.AUTHORITY sends resolver calls on media URIs, such as the
        // insert below and the picker's query, to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and a granted read permission let code that checks either one find the
        // pictures available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "park" + i + ".png");
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            // The first pixel is the base value plus i, so each file's bytes differ and the upload
            // comparison can tell which file is which.
            image.setRGB(0, 0, 0x2E7D32 + i);
            ImageIO.write(image, "png", file);
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            // The date drops by one for each i, so file 0 is the newest and a newest-first query
            // lists the files in the order they are created.
            row.put(MediaStore.Images.Media.DATE_MODIFIED, 1_700_000_000L - i);
            // Read after ImageIO.write, so the size is the real file length.
            row.put(MediaStore.Images.Media.SIZE, file.length());
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
            files.add(file);
        }
        return files;
    }

    static GridView laidOut(Activity screen, int grid) {
        GridView view = screen.findViewById(grid);
        // An exact 1080 × 40000 measure gives the grid room to create a child view for every item;
        // without a layout pass getChildCount would be 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 40000);
        return view;
    }

    /** The post screen's add tile opens the picker; the first n pictures are tapped and handed back. */
    static GridView pick(PostThreadActivity screen, int n) throws Exception {
        GridView tiles = laidOut(screen, R.id.picGridView);
        // The add tile is the grid's last child.
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.image).performClick();
        Intent open = NewPostTest.started(screen, PhotoPickActivity.class);
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, open).setup().get();
        // The picker has loaded once its shared static image list holds as many entries as the
        // provider has rows.
        waitFor(() -> NewPicPickActivity.mImages.size() == Gallery.rows.size());
        GridView cells = laidOut(picker, R.id.gv_list);
        // Cell 0 is the camera, so pictures start at cell 1; with n = 10, cells 1 to 10 are
        // tapped.
        for (int i = 1; i <= n; i++) { // cell 0 is the camera
            // A cell with no height hasn't been laid out, and clicking it would prove nothing.
            assertTrue(cells.getChildAt(i).findViewById(R.id.img).getHeight() > 0);
            cells.getChildAt(i).findViewById(R.id.img).performClick();
        }
        tap(picker.findViewById(R.id.button_complate));
        assertTrue(picker.isFinishing());
        // Passes the picker's result code and intent back under the intent that started it, as the
        // system does after the picker finishes.
        shadowOf(screen).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Laid out again because the grid's adapter changed with the result.
        return laidOut(screen, R.id.picGridView);
    }

    @Test
    public void twoPicturesPickedShowAndReachThePostedThread() throws Exception {
        List<File> pictures = putPictures(2);
        PostThreadActivity screen = open();
        assertEquals(3, pick(screen, 2).getChildCount()); // two pictures and the add tile
        String subject = "Two views of the park";
        post(screen, subject, "Morning light on the pond.");
        assertTrue(screen.isFinishing());

        List<String> shown = row(subject).getPicList();
        // The uploads hold the picked files, in the order picked.
        assertEquals(2, shown.size());
        for (int i = 0; i < 2; i++) {
            // Each returned link is fetched, and its bytes must equal the file picked at the same
            // position.
            try (InputStream in = new URL(shown.get(i)).openStream()) {
                assertArrayEquals(Files.readAllBytes(pictures.get(i).toPath()), in.readAllBytes());
            }
        }
    }

    @Test
    public void tenthPictureShowsTheLimitMessage() throws Exception {
        putPictures(10);
        PostThreadActivity screen = open();
        // Ten cells are tapped but nine pictures are kept, and the add tile is gone once the limit
        // is reached. The latest toast must be exactly this limit message.
        assertEquals(9, pick(screen, 10).getChildCount()); // nine pictures, no add tile
        assertEquals("最多能选9张哦～", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pictureEditedWhileTheLimitIsReachedKeepsItsEdit() throws Exception {
        List<File> pictures = putPictures(2);
        // A fresh shared list holding both files lets PicDetailActivity find the second picture at
        // position 1.
        NewPicPickActivity.mImages = new ArrayList<>();
        for (File picture : pictures) {
            NewPicPickActivity.mImages.add(new ImageInfo(picture.getPath(), picture.getName(), 0));
        }
        // One picture may be picked and the first one is: the second is opened, edited and handed back.
        ArrayList<String> picked = new ArrayList<>(List.of(pictures.get(0).getPath()));
        // One path is already selected and both limits are 1, so the limit is already reached when
        // the second picture is opened.
        PicDetailActivity detail = Robolectric.buildActivity(PicDetailActivity.class, new Intent()
                .putExtra("position", 1).putExtra("MaxNum", 1).putExtra("max_num_all", 1)
                .putStringArrayListExtra("mSelectedImages", picked)).setup().get();
        ImageInfo edited = new ImageInfo(pictures.get(1).getPath(), pictures.get(1).getName(), 0);
        edited.editPath = pictures.get(1).getPath() + ".edited.png";
        edited.isEdit = true;
        // The edit result is delivered straight through onActivityResult, as the edit screen's
        // return would deliver it.
        detail.onActivityResult(0, 10002, new Intent().putExtra("editImgInfo", edited).putExtra("position", 1));
        assertEquals("最多能选1张哦～", ShadowToast.getTextOfLatestToast());
        // Even though the limit toast shows, the edited path must be stored in the shared list at
        // index 1.
        assertEquals(edited.editPath, NewPicPickActivity.mImages.get(1).editPath);
    }

    @Test
    public void faceDeleteKeyRemovesAClosingBracketWithNoFace() {
        PostThreadActivity screen = open();
        EditText content = screen.findViewById(R.id.content);
        content.requestFocus();
        content.setText("See you soon :-]");
        // With the cursor at the end, the delete key works on the trailing "]", which with ":-"
        // forms no face, so only that character goes.
        content.setSelection(content.length());
        screen.findViewById(R.id.faceDelete).performClick();
        assertEquals("See you soon :-", content.getText().toString());
    }

    @Test
    public void emptyContentShowsTheContentLengthMessage() throws Exception {
        PostThreadActivity screen = write("Only a subject", "");
        assertEquals(screen.getString(R.string.err_content_length), ShadowToast.getTextOfLatestToast());
        // The screen stays open when it rejects empty content.
        assertFalse(screen.isFinishing());
    }

    /** The mosaic brush dragged slowly, 3 px an event, over a picture being edited draws along the whole drag. */
    @Test
    public void slowMosaicDragDrawsAlongTheWholeDrag() throws Exception {
        File picture = putPictures(1).get(0);
        // As PicDetailActivity's 编辑 opens it; the mosaic button turns the brush on.
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, new Intent().putExtra("position", 0)
                .putExtra("data", new ImageInfo(picture.getPath(), picture.getName(), 0))).setup().get();
        MosaicView img = editor.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
        editor.findViewById(R.id.layout_action_msk).performClick();
        NewPostTest.laidOut(editor);
        long t = SystemClock.uptimeMillis();
        // Down at (100, 500); each of the 200 moves is 3 px right and 16 ms later, so the last
        // move is at x = 100 + 3 × 200 = 700 and t + 3200.
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        for (int i = 1; i <= 200; i++) {
            img.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100 + 3 * i, 500, 0));
        }
        Thread.sleep(200); // held longer than a tap
        img.dispatchTouchEvent(MotionEvent.obtain(t, t + 3400, MotionEvent.ACTION_UP, 700, 500, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888));
        img.draw(canvas);
        RectF stroke = new RectF();
        ((ShadowLegacyCanvas) Shadow.extract(canvas)).getDrawnPath(0).computeBounds(stroke, true);
        // The stroke's right edge must pass 690, close to the 700 where the drag ends; a stroke
        // that covers only the start of the drag fails here.
        assertTrue(String.valueOf(stroke), stroke.right > 690);
    }

    /** The editor with the mosaic brush on, a solid picture in it as the picture loader sets one, laid out. */
    static PicEditActivity mosaicEditor(int colour) {
        // No "data" extra is passed, so no picture loads; the bitmap is set directly, as the
        // loader would set it.
        PicEditActivity editor = Robolectric.buildActivity(PicEditActivity.class, new Intent().putExtra("position", 0)).setup().get();
        MosaicView img = editor.findViewById(R.id.img);
        editor.findViewById(R.id.layout_action_msk).performClick();
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        img.setImageBitmap(picture);
        NewPostTest.laidOut(editor);
        return editor;
    }

    /** A new picture of the same size set after layout shows its mosaic under the brush, not the bare black stroke. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void samePictureSizeSetAfterLayoutShowsTheMosaicUnderTheBrush() throws Exception {
        // Native graphics mode gives real pixels. The first picture and the replacement are both
        // 320 × 240 but different solid colours, so the shown pixel tells which one the mosaic
        // came from.
        PicEditActivity editor = mosaicEditor(0xFF2E7D32);
        MosaicView img = editor.findViewById(R.id.img);
        Bitmap next = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        next.eraseColor(0xFF1565C0);
        img.setImageBitmap(next);
        // Laid out again after the new bitmap, which is the case under test.
        NewPostTest.laidOut(editor);
        float y = img.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Drag from x = 300 to x = 700 across the middle of the view.
        img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        img.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 700, y, 0));
        Thread.sleep(200); // held longer than a tap
        img.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 700, y, 0));
        Bitmap shown = Bitmap.createBitmap(img.getWidth(), img.getHeight(), Bitmap.Config.ARGB_8888);
        img.draw(new Canvas(shown));
        // x = 500 lies inside the stroke, so the test expects the replacement picture's colour
        // there. Hex strings make a failure show readable values.
        assertEquals(Integer.toHexString(0xFF1565C0), Integer.toHexString(shown.getPixel(500, (int) y)));
    }

    /** The picture cleared after layout, while its mosaic pattern is kept, lays out again. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureClearedAfterLayoutLaysOutAgain() {
        PicEditActivity editor = mosaicEditor(0xFF2E7D32);
        MosaicView img = editor.findViewById(R.id.img);
        img.setImageDrawable(null);
        NewPostTest.laidOut(editor);
        // After layout the view must again be 1080 wide, even with no drawable set.
        assertEquals(1080, img.getWidth());
    }
}
