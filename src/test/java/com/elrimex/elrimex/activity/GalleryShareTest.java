/*
 * Drives GalleryJumpApp the way a gallery app's share does, then checks where the share led.
 * Gallery is a small content provider that answers the media-store path lookup, and share()
 * registers it, builds a SEND intent carrying the content Uri, and waits for the activity to
 * finish. Each test then takes the next activity that the finished screen started. Pictures lead
 * to NewPostActivity, and the first test posts one through NewPostTest's helpers and downloads the
 * upload to compare bytes. Videos lead to VideoCompressActivity with their duration, and the
 * too-short clip starts nothing.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.TCVideoFileInfo;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** A picture or video shared from another app opens the post editor or the video compressor. */
@RunWith(RobolectricTestRunner.class)
public class GalleryShareTest extends StandInTest {

    /** The gallery's media store: a content Uri's DATA column is its path, null under /cloud/ (no local file). */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MediaColumns.DATA});
            // The Uri path is the file path because share() appends the path directly after the
            // authority.
            cursor.addRow(new Object[] {uri.getPath().startsWith("/cloud/") ? null : uri.getPath()});
            return cursor;
        }

        /**
         * The remaining operations are fixed answers that ContentProvider requires; the tests
         * reach this provider only through query.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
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

    /** Shares one file as the gallery does (SEND with its content Uri as clip data) and waits for the answer. */
    static GalleryJumpApp share(String path) throws Exception {
        // The crash reporter (InitSdkUtil) ends the JVM on a crash with no handler: see WebJumpTest.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // The handler is set only when none is installed, so a handler set earlier is kept;
            // this one just prints the stack trace.
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        signIn("alice", "alice1234");
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Uri travels only as clip data, and no EXTRA_STREAM is set.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("*/*");
        intent.setClipData(ClipData.newRawUri("", Uri.parse("content://gallery.test" + path)));
        GalleryJumpApp jump = Robolectric.buildActivity(GalleryJumpApp.class, intent).setup().get();
        // The finished activity is returned so callers can pop what it started through its shadow.
        waitFor(jump::isFinishing);
        return jump;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sharedPictureIsPostedFromTheNewPostEditor() throws Exception {
        // A real file is written so the later upload has bytes to read; Gallery hands its absolute
        // path back unchanged.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "park.jpg");
        byte[] bytes = "a picture of the park".getBytes();
        Files.write(picture.toPath(), bytes);
        Intent opened = shadowOf(share(picture.getPath())).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), opened.getComponent().getClassName());
        // shareList comes back as a serialized ArrayList, and this unchecked cast is what the
        // suppression on the method covers.
        ArrayList<GalleryShareData> list = (ArrayList<GalleryShareData>) opened.getSerializableExtra("shareList");
        assertEquals(picture.getPath(), list.get(0).getFile());

        // The editor takes the picture; the posted thread's first file is its upload.
        NewPostActivity editor = Robolectric.buildActivity(NewPostActivity.class, opened).setup().get();
        NewPostTest.post(editor, "Park", "<p>Green today.</p>", "Green today.");
        // The group captures the first quoted entry of the picList array in the page's showThread
        // call, so "picList":["U","V"] yields U.
        Matcher file = Pattern.compile("\"picList\":\\[\"([^\"]+)\"").matcher(NewPostTest.sendToCityEvents(editor, "Green today."));
        assertTrue(file.find());
        // Downloading that entry and matching the written bytes shows that the shared file itself
        // was uploaded, not a copy of other data.
        try (InputStream in = new URL(file.group(1)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void sharedPictureWithNoFilePathStillOpensTheEditor() throws Exception {
        // A path under /cloud/ makes Gallery report a null DATA column, and the editor must still
        // open.
        Intent opened = shadowOf(share("/cloud/park.jpg")).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void sharedVideoIsCompressedOnlyWithinItsLength() throws Exception {
        // The metadata is keyed by the same path that the provider returns, and the duration is a
        // millisecond string, so "15000" is 15 seconds.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/ride.mp4",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        Intent opened = shadowOf(share("/sdcard/DCIM/ride.mp4")).getNextStartedActivity();
        assertEquals(VideoCompressActivity.class.getName(), opened.getComponent().getClassName());
        TCVideoFileInfo video = (TCVideoFileInfo) opened.getSerializableExtra("single_video");
        assertEquals("/sdcard/DCIM/ride.mp4", video.getFilePath());
        // The millisecond string becomes the long 15000 on the handed-over video info.
        assertEquals(15000L, video.getDuration());

        // Under three seconds is refused with a word and goes nowhere.
        ShadowMediaMetadataRetriever.addMetadata("/sdcard/DCIM/blink.mp4",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2900");
        // At 2900 ms no activity is started, and the latest toast carries the refusal text.
        assertNull(shadowOf(share("/sdcard/DCIM/blink.mp4")).getNextStartedActivity());
        assertEquals("视频太短了，换一个吧", ShadowToast.getTextOfLatestToast());
    }
}
