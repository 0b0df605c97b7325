package com.elrimex.elrimex.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app (App, then the launcher Activity from the manifest, or -Dlaunch.activity=CLASS)
 * inside Robolectric's sandbox, lets it go on for launch.millis of its clock, follows the activities it
 * starts, runs the services it starts, and saves a PNG of the screen that is shown last. Not a test (no
 * "Test" in the name); {@link Launch#main} runs it. Properties: launch.out, launch.qualifiers, launch.activity,
 * launch.millis, launch.extra.KEY=VALUE (extras on the first Intent: strings, or int:N, long:N, boolean:B,
 * strings:A,B (String[]), list:A,B (ArrayList of String), json:CLASS:JSON (an object or, for [...], an ArrayList)),
 * launch.action and launch.data (the Intent's action and data URI, as a link or another app hands them on),
 * launch.clip=URI,URI (its ClipData, as a share sends it), launch.video=PATH (a video file the device decodes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /** The services the app has started, by class, and how many starts each has had. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> starts = new HashMap<>();

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        RuntimeEnvironment.setQualifiers(System.getProperty("launch.qualifiers", "w360dp-h640dp-xhdpi"));
        // Frames run only as the app's clock advances, one per 16 ms as on a 60 Hz screen, so that
        // endless animations (the guide's scrolling background) don't keep the looper busy.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        // The device's shared storage is mounted, as on a phone (Robolectric starts with none).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name.startsWith(".") ? context.getPackageName() + name : name);
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        if (System.getProperty("launch.action") != null) intent.setAction(System.getProperty("launch.action"));
        if (System.getProperty("launch.data") != null) intent.setData(Uri.parse(System.getProperty("launch.data")));
        if (System.getProperty("launch.clip") != null) {
            ClipData clip = null;
            for (String uri : System.getProperty("launch.clip").split(",")) {
                if (clip == null) clip = ClipData.newRawUri("", Uri.parse(uri));
                else clip.addItem(new ClipData.Item(Uri.parse(uri)));
            }
            intent.setClipData(clip);
        }
        String video = System.getProperty("launch.video");
        if (video != null) {
            // Robolectric's MediaMetadataRetriever decodes no file: in place of the device's decoder,
            // the video gets a solid 320x240 first frame and its size, rotation and a 10 s duration,
            Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.DKGRAY);
            ShadowMediaMetadataRetriever.addFrame(video, 1, frame); // the time Robolectric reads for getFrameAtTime()
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
            // and the device's player plays it for 10 s, opened by its path or its file Uri.
            for (String source : new String[] {video, Uri.fromFile(new File(video)).toString()}) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(10000, 0));
            }
        }
        // The crash reporter the app starts (InitSdkUtil) hands an uncaught failure on to the handler it finds
        // and, with none (a plain JVM, where Android always has one), ends the process: give it the JVM's usual one.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("launch.extra.")) {
                String k = key.substring("launch.extra.".length()), v = System.getProperty(key);
                if (v.startsWith("int:")) intent.putExtra(k, Integer.parseInt(v.substring(4)));
                else if (v.startsWith("long:")) intent.putExtra(k, Long.parseLong(v.substring(5)));
                else if (v.startsWith("boolean:")) intent.putExtra(k, Boolean.parseBoolean(v.substring(8)));
                else if (v.startsWith("strings:")) intent.putExtra(k, v.substring(8).split(","));
                else if (v.startsWith("list:")) intent.putExtra(k, new ArrayList<>(Arrays.asList(v.substring(5).split(","))));
                else if (v.startsWith("json:")) {
                    // json:CLASS:{...} puts one object, json:CLASS:[...] an ArrayList of them (Serializable or Parcelable).
                    String[] cj = v.substring(5).split(":", 2);
                    Class<?> type = Class.forName(cj[0]);
                    Object o = new Gson().fromJson(cj[1], cj[1].startsWith("[")
                            ? TypeToken.getParameterized(ArrayList.class, type).getType() : type);
                    if (o instanceof Parcelable) intent.putExtra(k, (Parcelable) o);
                    else if (Parcelable.class.isAssignableFrom(type)) intent.putParcelableArrayListExtra(k, (ArrayList<Parcelable>) o);
                    else intent.putExtra(k, (Serializable) o);
                }
                else intent.putExtra(k, v);
            }
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        long millis = Long.getLong("launch.millis", 4000);
        for (long t = 0; t < millis; t += 500) {
            runServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Real time too, for the app's timer threads (the launcher's jump runs on one).
            Thread.sleep(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("Started " + next.getComponent().getClassName());
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.out", "target/screenshot.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Shown " + activity.getClass().getName() + " (" + root.getWidth() + "x"
                + root.getHeight() + " px); screenshot: " + out);
        if (Boolean.getBoolean("launch.main")) {
            // Run by Launch.main: end here, before the sandbox tears down the still-animating screen.
            System.exit(0);
        }
    }

    /**
     * Robolectric only records startService: as Android does, create each service the app starts the first
     * time (onCreate) and hand it each start's Intent (onStartCommand, start ids 1, 2, ...).
     */
    private void runServices() throws ClassNotFoundException {
        Intent start;
        while ((start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (start.getComponent() == null) continue; // Android refuses a service Intent that names no class
            String name = start.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create();
                services.put(name, service);
            }
            System.out.println("Started service " + name);
            service.withIntent(start).startCommand(0, starts.merge(name, 1, Integer::sum));
        }
    }
}
