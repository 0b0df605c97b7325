package com.elrimex.elrimex.activity;

import static com.elrimex.elrimex.activity.NewPostTest.laidOut;
import static com.elrimex.elrimex.activity.NewPostTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.RoundProgressBar;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.bytedeco.ffmpeg.ffmpeg;
import org.bytedeco.javacpp.Loader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * A video picked on the topic post screen goes through the video picker and VideoCompressActivity's
 * preview, is copied, uploaded in chunks and posted into the board; picked for the full editor, it is re-encoded first.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPostTest extends StandInTest {

    @Test
    public void pickedVideoIsUploadedAndPosted() throws Exception {
        PostThreadTest.putPictures(0); // the media store, readable
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File clip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "walk.mp4");
        clip.getParentFile().mkdirs();
        // A real four-second clip in MPEG-4 part 2, made by the ffmpeg that the RxFFmpeg stand-in runs.
        assertEquals(0, new ProcessBuilder(Loader.load(ffmpeg.class), "-y", "-f", "lavfi", "-i",
                "testsrc=duration=4:size=320x240:rate=30", "-vcodec", "mpeg4", clip.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor());
        byte[] bytes = Files.readAllBytes(clip.toPath());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, clip.getPath());
        row.put(MediaStore.Video.Media.DISPLAY_NAME, clip.getName());
        row.put(MediaStore.Video.Media.DURATION, 4000L);
        row.put(MediaStore.Video.Media.RESOLUTION, "720x1280");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        // What a device's decoder reads from the file: its first frame (the cover) and its size.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");

        // The post screen as the tag list opens it; its last tile adds a video.
        signIn("demo", "demo1234");
        TopicPostActivity post = Robolectric.buildActivity(TopicPostActivity.class,
                new Intent().putExtra("mFid", 201L).putExtra("dominCity", "")).setup().get();
        idle();
        laidOut(post);
        RecyclerView tiles = post.findViewById(R.id.mRecyclerView);
        // The editor has the room between the title bar and the bottom bar; a tile's word stands on one line.
        assertTrue(post.findViewById(R.id.sv_post_model_content).getHeight() > 0);
        assertEquals(1, ((android.widget.TextView) tiles.getChildAt(0).findViewById(R.id.describe)).getLineCount());
        tap(tiles.getChildAt(tiles.getChildCount() - 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        pickAndGoOn(started(post, NewVideoPickActivity.class));

        // Posting waits until the video's upload is done.
        ((EditText) post.findViewById(R.id.subject)).setText("Evening walk by the river");
        waitFor(() -> {
            if (OnSingleClickListener.mEnable) {
                post.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt).performClick();
            }
            return post.isFinishing();
        });
        // The topic post's subject is always 无标题; its first file is the picked video.
        try (InputStream in = new URL(PostThreadTest.row("无标题").getPicList().get(0)).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // Opened as the full editor opens the picker (PostActivity.openVideoPicker), the preview first
        // re-encodes the clip to H.264 with ffmpeg, showing its progress.
        File videos = new File(AppPath.INSTANCE.getPOST_THREAD_VIDEO());
        VideoCompressActivity preview = pickAndGoOn(new Intent().putExtra("showRecord", true));
        assertEquals(97, ((RoundProgressBar) preview.findViewById(R.id.progress_bar1)).getProgress()); // 3.9 s of 4
        File[] made = videos.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, made.length);
        assertTrue(new String(Files.readAllBytes(made[0].toPath()), StandardCharsets.ISO_8859_1).contains("avc1"));
    }

    @Test
    public void leftArrowAfterAMentionPutsTheCursorBeforeIt() throws Exception {
        signIn("demo", "demo1234");
        TopicPostActivity post = Robolectric.buildActivity(TopicPostActivity.class,
                new Intent().putExtra("mFid", 201L).putExtra("dominCity", "")).setup().get();
        EditText subject = post.findViewById(R.id.subject);
        subject.setText("Hi ");
        subject.setSelection(3);
        // The friend picked on PostAtActivity comes back (result 109) as a mention at the cursor.
        AttentionResponseData bob = new AttentionResponseData();
        bob.getUser().setUser_name("bob");
        post.onActivityResult(109, 109, new Intent().putExtra("atList", new ArrayList<>(List.of(bob))));
        // The left arrow takes the cursor in front of the whole mention; a key typed then leaves the mention whole.
        subject.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        subject.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        assertEquals("Hi x@bob\u2005", subject.getText().toString());
    }

    /** Picks the clip in the picker that intent opens, goes on from its preview and waits until the picker closes. */
    static VideoCompressActivity pickAndGoOn(Intent intent) throws Exception {
        NewVideoPickActivity picker = Robolectric.buildActivity(NewVideoPickActivity.class, intent).setup().get();
        waitFor(() -> NewVideoPickActivity.getAdapter(picker).getItemCount() == 2); // record cell and the clip
        idle();
        laidOut(picker);
        ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.iv_thumb).performClick();
        VideoCompressActivity preview = Robolectric.buildActivity(VideoCompressActivity.class,
                started(picker, VideoCompressActivity.class)).setup().get();
        tap(preview.findViewById(R.id.title_right_txt));
        waitFor(picker::isFinishing);
        return preview;
    }
}
