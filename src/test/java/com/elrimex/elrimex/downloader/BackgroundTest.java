/*
 * Covers background behaviour under Robolectric: the update offer in the settings file that
 * CommandService fetches, the download of the offered package and its hand-off to the installer,
 * NetworkReceiver's reaction to a connectivity broadcast, and the update dialog's forced,
 * back-pressed and restored cases. openMainScreenWithUpdateOffer is the shared path. It resets the
 * preferences and any saved package, runs CommandService once, rewrites show_update in the fetched
 * json.txt, opens MenuFragmentActivity, and closes the first-start dialogs in order until the
 * update dialog shows. Download tests mark external storage as mounted and grant the write
 * permission either before the dialog or, in the forced case, after the dialog asks for it.
 */
package com.elrimex.elrimex.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.common.CommandService;
import com.elrimex.elrimex.common.NetworkReceiver;
import com.elrimex.elrimex.fragment.UpdateDialog;
import com.elrimex.elrimex.kotlin.fragment.LocateOrNotFragment;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The update the stand-in's settings file offers, the download channel, the network receiver. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends StandInTest {

    /** The settings file fetched at start (CommandService), with its show_update, then the main screen with its update dialog. */
    static UpdateDialog openMainScreenWithUpdateOffer(String showUpdate) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A first start: SpUtil's preferences and the package folder are still those of the test before.
        SpUtil.editor().clear().apply();
        // Deleting a package left by an earlier test keeps the later file checks from passing on
        // stale content; delete just returns false when there is no file.
        new File(AppPath.APK_SAVE, "elrimex.apk").delete();
        // The service is created and started once with flags 0 and start id 1; the wait below
        // shows that it fills json.txt.
        Robolectric.buildService(CommandService.class).create().startCommand(0, 1);
        File json = new File(app.getFilesDir(), "json.txt");
        // json.txt is written asynchronously; a missing or empty file has length 0, so polling on
        // the length covers both.
        waitFor(() -> json.length() > 0);
        // Only the exact text "show_update":"1" is replaced. Passing "1" leaves the file
        // unchanged, passing "2" gives the forced case, and any other value already in the file
        // would be left as it is.
        Files.write(json.toPath(), new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8)
                .replace("\"show_update\":\"1\"", "\"show_update\":\"" + showUpdate + "\"").getBytes(StandardCharsets.UTF_8));
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // On a first start the locate question and the notice-settings dialog come first; closing
        // them goes on to the update check.
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag("LocateOrNotFragment") != null);
        ((LocateOrNotFragment) menu.getSupportFragmentManager().findFragmentByTag("LocateOrNotFragment")).closeClick();
        // The notice-settings dialog only appears after the locate question is closed, so these
        // waits must stay in this order; its positive button moves on.
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag("set_notice_dialog") != null);
        ((DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("set_notice_dialog"))
                .getView().findViewById(R.id.positive).performClick();
        // The update dialog is found by its tag once both earlier dialogs are gone.
        waitFor(() -> menu.getSupportFragmentManager().findFragmentByTag("update_dialog") != null);
        UpdateDialog dialog = (UpdateDialog) menu.getSupportFragmentManager().findFragmentByTag("update_dialog");
        // The version comes from the fetched settings file, so a wrong dialog or a stale file
        // fails here rather than in the callers.
        assertEquals("V9.9.0", ((TextView) dialog.getView().findViewById(R.id.version)).getText().toString());
        return dialog;
    }

    @Test
    public void offeredUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The download channel must already exist when the test starts, before any screen or
        // service here has run.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("CHANNEL_ID_DOWNLOAD"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted and write permission granted, the confirm tap can download right
        // away; the forced test shows what happens without the grant.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateDialog dialog = openMainScreenWithUpdateOffer("1");

        dialog.getView().findViewById(R.id.confirm).performClick();
        File apk = new File(AppPath.APK_SAVE, "elrimex.apk");
        // The download runs in the background, and its success toast is the sign that the file has
        // been written.
        waitFor(() -> ShadowToast.showedToast("下载成功"));
        String saved = new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8);
        // The saved file holds numbered lines from block 0 to block 1999; checking the first and
        // last lines catches a download that was cut short or started late.
        assertTrue(saved.startsWith("elrimex 9.9.0 block 0\n"));
        assertTrue(saved.endsWith("elrimex 9.9.0 block 1999\n"));
        // After saving, the app starts a VIEW intent with the package-archive MIME type, the
        // standard way to hand an APK to the system installer.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Only the file name at the end of the URI is checked, so the scheme and authority may
        // vary.
        assertTrue(install.getData().toString().endsWith("/elrimex.apk"));
    }

    @Test
    public void connectivityChangeToMobileTurnsWifiOnlyPlayOff() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // A connected mobile network is made the active one, and the broadcast then makes
        // NetworkReceiver read it.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idle delivers the broadcast on the main looper before the static state is read.
        idle();
        // The receiver keeps its state in static fields, so it persists for the whole test
        // process; on mobile, wifi-only reports off.
        assertEquals(NetworkReceiver.NetState.MOBILE, NetworkReceiver.sNetState);
        assertFalse(NetworkReceiver.isWifiEnbale());
    }

    @Test
    public void forcedUpdateWaitsForTheStoragePermissionAndDownloadsBeforeTheAppCloses() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UpdateDialog dialog = openMainScreenWithUpdateOffer("2");
        MenuFragmentActivity menu = (MenuFragmentActivity) dialog.requireActivity();
        // No write permission has been granted yet, so the confirm tap asks for it, and the forced
        // update keeps the main screen open meanwhile.
        dialog.getView().findViewById(R.id.confirm).performClick();
        idle();
        assertFalse(menu.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant comes first and the result is then delivered by hand, standing in for the
        // user's answer. The request code is read from the recorded request so that it matches
        // what the activity asked for.
        menu.onRequestPermissionsResult(shadowOf(menu).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowToast.showedToast("下载成功"));
        // For a forced update the main screen finishes only after the download has succeeded.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void offeredUpdateTurnedDownWithBackLeavesTheMainScreen() throws Exception {
        UpdateDialog dialog = openMainScreenWithUpdateOffer("1");
        MenuFragmentActivity menu = (MenuFragmentActivity) dialog.requireActivity();
        // Back is pressed on the dialog itself, not on the activity, and that dismisses the offer.
        dialog.getDialog().onBackPressed();
        idle();
        // Once dismissed, the fragment is removed from the manager, so the tag lookup returns
        // null.
        assertNull(menu.getSupportFragmentManager().findFragmentByTag("update_dialog"));
    }

    @Test
    public void offeredUpdateRestoredWithTheMainScreenIsStillDownloaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UpdateDialog dialog = openMainScreenWithUpdateOffer("1");
        // The system ends the app in the background and brings the main screen back with its saved state.
        Bundle state = new Bundle();
        // Saving through the instrumentation writes the activity's fragment state, including the
        // update dialog, into the bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(dialog.requireActivity(), state);
        // A new activity set up from that bundle recreates the dialog fragment under the same tag,
        // as when the system brings the screen back.
        MenuFragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup(state).get();
        idle();
        UpdateDialog restored = (UpdateDialog) menu.getSupportFragmentManager().findFragmentByTag("update_dialog");
        // Confirming on the recreated dialog must still download, so whatever the download needs
        // has to survive the save and restore.
        restored.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> ShadowToast.showedToast("下载成功"));
        assertTrue(new File(AppPath.APK_SAVE, "elrimex.apk").exists());
    }
}
