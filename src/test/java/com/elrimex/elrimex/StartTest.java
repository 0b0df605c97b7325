/*
 * Drives the app's start-up and main screens under Robolectric. It covers the launcher's routing,
 * the bottom tabs, teenage mode with its code screens, the home tab's thread lists and their
 * tappable forum name, and the web tab's sign-in headers, page order and file chooser. Each test
 * builds real activities and lets main-looper and background work finish through the inherited
 * idle and waitFor helpers. It then reads the intents that were started, the fragments that are
 * shown or the state of views. homePage, threadRow and firstList walk from the shown home tab down
 * to one row of a page's list.
 */
package com.elrimex.elrimex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.fragment.FocusFragment;
import com.elrimex.elrimex.fragment.HotTopicFragment;
import com.elrimex.elrimex.fragment.RecommendHomeFragment;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.elrimex.elrimex.fragment.HomeFragment;
import com.elrimex.elrimex.fragment.MainFindFragment;
import com.elrimex.elrimex.activity.GuideActivity;
import com.elrimex.elrimex.activity.LoadingActivity;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.activity.SettingTeenageModeActivity;
import com.elrimex.elrimex.common.CommonUtils2;
import com.elrimex.elrimex.common.TeenageHelper;
import com.elrimex.elrimex.common.TeenageSetting;
import com.elrimex.elrimex.fragment.TeenageHomeFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.activity.TeenageSetPwdActivity;
import com.elrimex.elrimex.kotlin.view.VerifyEditText;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.fragment.NewMessageFragment;
import com.elrimex.elrimex.kotlin.single.AppContent;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import android.webkit.WebView;
import com.elrimex.elrimex.fragment.WebViewFragment;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.RefreshEvent;
import java.util.Arrays;
import java.util.Map;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.standin.StandInServer;
import org.robolectric.android.controller.ActivityController;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowWebView;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebChromeClient;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import java.io.File;
import java.io.OutputStream;
import android.content.Context;
import androidx.core.content.FileProvider;
import java.io.FileOutputStream;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The start: App, the launcher and the screen it routes to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    /** Runs the launcher until it starts another screen (its jump runs on a timer thread after ~1 s). */
    static Intent launch() throws InterruptedException {
        // A bare intent with no extras, the plain start from the home screen.
        return launch(new Intent());
    }

    /**
     * Builds the launcher with the given intent, then polls up to 60 rounds. Each round moves the
     * paused main looper 200 ms of fake time and sleeps 100 ms of real time, about 12 s of looper
     * time and 6 s of sleep before it gives up.
     */
    static Intent launch(Intent start) throws InterruptedException {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class, start).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A start can be recorded on the application or on the launcher activity, depending on
            // which context made it, so both queues are read; getNextStartedActivity also removes
            // the intent it returns.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(loading).getNextStartedActivity();
            if (next != null) return next;
            // Idling moves only the fake clock, so a real sleep lets a timer thread reach the
            // point where it posts the jump back.
            Thread.sleep(100);
        }
        // Reached only when all 60 rounds pass with nothing started.
        throw new AssertionError("the launcher started no screen");
    }

    @Test
    public void firstLaunchGoesToTheGuide() throws Exception {
        // Robolectric built the app's own Application class, so launcher code that reads App state
        // runs as it does on a device.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent next = launch();
        // With no saved version and nobody signed in, the launcher routes to the guide.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Nothing is asserted beyond launch returning, which throws when no screen starts, so a push
     * intent that stalls or crashes the launcher fails here.
     */
    @Test
    public void launchFromALifeMuseumPushGoesOnToAScreen() throws Exception {
        // The extras GetuiPushReceiver gives a type 7 (专题) push while the app is not started.
        launch(new Intent().putExtra("pushTag", true).putExtra("pushType", 7)
                .putExtra("bid", "12").putExtra("title", "专题"));
    }

    /**
     * Flushes pending work, then returns the first fragment in the R.id.content container that is
     * added and not detached, skipping tabs that are hidden by detaching; null when none matches,
     * which makes an instanceof check fail instead of throwing.
     */
    static Fragment shownTab(FragmentActivity activity) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isDetached() && f.getId() == R.id.content) return f;
        }
        return null;
    }

    @Test
    public void mainScreenShowsHomeThenSwitchesTabs() {
        // INTENT_SELECT_MENU 0 opens the main screen on its first tab.
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        assertTrue(shownTab(menu) instanceof HomeFragment);
        // performClick goes through the tab's click listener just as a tap would, so the fragment
        // switch is the screen's own.
        menu.findViewById(R.id.tab_find_layout).performClick();
        assertTrue(shownTab(menu) instanceof MainFindFragment);
    }

    @Test
    public void signedInUserReachesTheMessagesAndOwnPageTabs() {
        // The messages and own-page tabs are reached here only after a sign-in.
        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        menu.findViewById(R.id.tab_read_layout).performClick();
        assertTrue(shownTab(menu) instanceof NewMessageFragment);
        menu.findViewById(R.id.tab_life_layout).performClick();
        assertTrue(shownTab(menu) instanceof MyHomePageFragment);
    }

    /** Taps the teenage-mode screen's button (开启 or 关闭青少年模式), enters the code and returns the code screen. */
    private static Activity enterCode(String code) throws InterruptedException {
        // The mode screen is built fresh on each call, so its one button reads the current mode
        // and either turns it on or off.
        Activity mode = Robolectric.buildActivity(SettingTeenageModeActivity.class).setup().get();
        Thread.sleep(600); // DoubleUtils drops a second tap within 500 ms
        mode.findViewById(R.id.elder_switch).performClick();
        // The code screen is built from the intent the mode screen started, so it gets whatever
        // extras that screen chose for on or off.
        Activity pwd = Robolectric.buildActivity(TeenageSetPwdActivity.class,
                shadowOf(mode).getNextStartedActivity()).setup().get();
        ((VerifyEditText) pwd.findViewById(R.id.et)).setDefaultContent(code);
        Thread.sleep(600); // typing the code
        // The result is applied in the background, so callers wait on TeenageSetting or a toast
        // rather than checking at once.
        pwd.findViewById(R.id.open).performClick();
        return pwd;
    }

    @Test
    public void teenageModeTurnedOnShowsTheTeenageHomeStaysOnAsItsTimeIsCountedAndAWrongCodeKeepsItOn() throws Exception {
        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // 2468 becomes the mode's code; the menu built above must swap its shown tab once the mode
        // is on.
        Activity pwd = enterCode("2468");
        // Waits until the mode is recorded as open before the tab is checked.
        waitFor(TeenageSetting::isOpen);
        assertTrue(shownTab(menu) instanceof TeenageHomeFragment);

        // The code screen goes on to the main screen, whose start runs the usage timer: its tick
        // (an empty password) is counted and the mode stays on. The server's clock says noon, out
        // of the 22:00-6:00 curfew that stops the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Only the hour is set: at a real time of 15:30:20 this is 12:30:20 today, so the offset
        // is minus three hours in milliseconds.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        // The app adds this offset to the device clock to get the server's time, which puts the
        // usage timer's check at noon.
        AppContent.INSTANCE.setSystemTimeDiff(noon.getTimeInMillis() - System.currentTimeMillis());
        // Builds the main screen the code screen went on to, whose start runs the usage timer.
        Robolectric.buildActivity(MenuFragmentActivity.class, shadowOf(pwd).getNextStartedActivity()).setup();
        // The server's record shows a use time above zero once a timer tick has been counted.
        waitFor(() -> TeenageHelper.get().blockingGet().getUse_time() > 0);
        // Leaves time for any follow-up of that tick to land before the mode is checked, so a tick
        // that wrongly closed it would show.
        Thread.sleep(300);
        idle();
        assertTrue(TeenageSetting.isOpen());

        // Closing it with another code: the server refuses, the screen says so, the mode stays on.
        enterCode("1357");
        // Waits for the wrong-code toast, which the screen shows when the server refuses 1357.
        waitFor(() -> ShadowToast.showedToast("密码错误，请重试"));
        assertTrue(TeenageSetting.isOpen());
        // The server's record keeps status 1 as well, not just the local setting.
        assertEquals(1, TeenageHelper.get().blockingGet().getStatus());

        // With its own code it closes.
        enterCode("2468");
        // The same code that opened the mode closes it.
        waitFor(() -> !TeenageSetting.isOpen());
    }

    /** The page of the home tab that a fragment of this type shows. */
    private static View homePage(FragmentActivity menu, Class<? extends Fragment> type) {
        // Casts the shown tab to HomeFragment, so it only works while the home tab is shown. It
        // returns the view of the first child page of the given type, or null before that page or
        // its view exists.
        for (Fragment f : ((HomeFragment) shownTab(menu)).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** The row of a page's thread list that shows the thread with this subject, scrolled into view; null while it is not listed. */
    private static View threadRow(View page, String subject) {
        // The first RecyclerView found in the page is taken to be its thread list; with no list or
        // no adapter yet the loop does not run and null is returned.
        RecyclerView list = firstList(page);
        RecyclerView.Adapter<?> adapter = list == null ? null : list.getAdapter();
        for (int pos = 0; adapter != null && pos < adapter.getItemCount(); pos++) {
            // AppMultiTypeAdapter keeps a plain item list that can be shorter than the count, so
            // the index is bounded. BaseQuickAdapter counts its header rows among positions, so
            // with one header, position 3 is data item 2.
            Object item = adapter instanceof AppMultiTypeAdapter
                    ? (pos < ((AppMultiTypeAdapter) adapter).getItems().size() ? ((AppMultiTypeAdapter) adapter).getItems().get(pos) : null)
                    : ((BaseQuickAdapter<?, ?>) adapter).getItem(pos - ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount());
            // Timeline items wrap the thread they show, so the wrapper is opened before the type
            // check.
            if (item instanceof BaseTLItem) item = ((BaseTLItem) item).getItemEntity();
            if (item instanceof ThreadNormalData && subject.equals(((ThreadNormalData) item).getSubject())) {
                // The row may be off screen; scrolling and idling make the RecyclerView lay out
                // and bind it. findViewHolderForAdapterPosition still returns null if it is not
                // laid out, and callers poll until it is.
                list.scrollToPosition(pos);
                idle();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(pos);
                return row == null ? null : row.itemView;
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first RecyclerView met; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void homeTabPagesListTheStandInsThreadsInRowsWithHeight() throws Exception {
        signIn("demo", "demo1234"); // demo follows alice
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // The home tab's pager; its index 0 is 关注, 1 is 推荐 and 2 is 热门, as the table below shows.
        ViewPager pages = menu.findViewById(R.id.viewpager);
        // Each entry holds the pager index, the fragment type of that page and a subject the page
        // must list.
        Object[][] expected = {{1, RecommendHomeFragment.class, "Welcome to the neighbourhood board"},
                {0, FocusFragment.class, "Selling a bicycle"}, {2, HotTopicFragment.class, "The Lighthouse Keeper"}};
        pages.setCurrentItem(1, false);
        waitFor(() -> threadRow(homePage(menu, RecommendHomeFragment.class), "The Lighthouse Keeper") != null);
        // A tap on the row body, which must open the thread rather than the forum.
        threadRow(homePage(menu, RecommendHomeFragment.class), "The Lighthouse Keeper").performClick(); // a row opens its thread
        assertEquals(ThreadDetailActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The row's 来自：<forum> line: a tap on the forum's name opens the forum.
        TextView from = threadRow(homePage(menu, RecommendHomeFragment.class), "The Lighthouse Keeper").findViewById(R.id.update_time);
        // Two characters into "Second-hand", so the touch falls inside the forum name and not on
        // its edge.
        int at = from.getText().toString().indexOf("Second-hand") + 2;
        // getPrimaryHorizontal gives x within the text layout; adding the total left padding turns
        // it into view coordinates.
        float x = from.getLayout().getPrimaryHorizontal(at) + from.getTotalPaddingLeft();
        // The baseline less one pixel lies inside the glyphs of that line, in view coordinates.
        float y = from.getLayout().getLineBaseline(from.getLayout().getLineForOffset(at)) + from.getTotalPaddingTop() - 1;
        Thread.sleep(600); // a person's pause between taps
        // A down and an up at the same point 80 ms apart make one tap, which the text view's own
        // touch handling resolves to the forum name.
        long t = SystemClock.uptimeMillis();
        from.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        from.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(ForumThreadsListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Each page is selected without animation, and its row must have a height above zero, so a
        // row bound but collapsed to nothing fails.
        for (Object[] page : expected) {
            pages.setCurrentItem((Integer) page[0], false);
            @SuppressWarnings("unchecked") Class<? extends Fragment> type = (Class<? extends Fragment>) page[1];
            // Polls until the page has been made and its list shows the subject.
            waitFor(() -> homePage(menu, type) != null && threadRow(homePage(menu, type), (String) page[2]) != null);
            assertTrue(page[2] + " has no room", threadRow(homePage(menu, type), (String) page[2]).getHeight() > 0);
        }
    }

    @Test
    public void userWhoFollowsNobodySeesTheFollowPageWithItsTipRow() throws Exception {
        signIn("alice", "alice1234"); // alice follows nobody: 关注 lists recommended threads, a tip above the first with a 关注 button
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        ((ViewPager) menu.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // A recommended thread must be listed before the tip row is searched for.
        waitFor(() -> homePage(menu, FocusFragment.class) != null
                && threadRow(homePage(menu, FocusFragment.class), "Best noodles near the river") != null);
        RecyclerView list = firstList(homePage(menu, FocusFragment.class));
        var items = ((AppMultiTypeAdapter) list.getAdapter()).getItems();
        // The tip is the first String in the item list; if there is none, items.get throws and the
        // test fails.
        int tip = 0;
        while (!(items.get(tip) instanceof String)) tip++;
        // The thread just after the tip offers the follow button.
        assertTrue(((ThreadNormalData) items.get(tip + 1)).isShowFavBtn());
        // The tip row must be laid out with a height, not only be present in the list.
        list.scrollToPosition(tip);
        idle();
        assertTrue(list.findViewHolderForAdapterPosition(tip).itemView.getHeight() > 0);
    }

    @Test
    public void signedInLaunchWithoutAStoredProfileGoesOnToTheMainScreen() throws Exception {
        signIn("alice", "alice1234"); // the token is kept, the profile row is not
        App app = (App) RuntimeEnvironment.getApplication();
        // Makes the stored version equal the running one, so the launcher does not take the
        // first-run path to the guide.
        app.mAppContent.setSavedVersion(CommonUtils2.getVersionName(app)); // this version has run before
        // The launch still reaches the main screen even though no profile row is stored.
        assertEquals(MenuFragmentActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void webTabSendsTheSignInHeadersToTheSitesPagesOnly() throws Exception {
        signIn("alice", "alice1234");
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        // A home tab as HomeFragment makes one for a discovery item whose link is on another host.
        WebViewFragment tab = WebViewFragment.getInstance("https://partner.example/page.html", "tab");
        // Added over the main screen's content root so the fragment gets a view and loads at once.
        menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The shadow records the last address loaded and the headers sent with it.
        ShadowWebView web = shadowOf((WebView) tab.getView().findViewById(R.id.webview));
        waitFor(() -> "https://partner.example/page.html".equals(web.getLastLoadedUrl()));
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // Either no headers were passed at all, or they carry no sid for the other host.
        assertTrue(headers == null || !headers.containsKey("sid"));
        // A refresh event with a forum address makes the tab load that address.
        EventBus.getDefault().post(new RefreshEvent("https://www.forum.example/wap/thread-9.html", "refreshLifeMuseum"));
        waitFor(() -> web.getLastLoadedUrl().startsWith("https://www.forum.example/"));
        // Pages on the site get the signed-in token as the sid header.
        assertEquals(LoginUser.getToken(), web.getLastAdditionalHttpHeaders().get("sid"));
        // A search's count event is no page address: the tab keeps its page.
        EventBus.getDefault().post(new RefreshEvent("refreshThread", "3"));
        // There is nothing positive to wait for, so about two seconds of idling and sleeping give
        // any handler of the event time to act.
        for (int i = 0; i < 40; i++) { idle(); Thread.sleep(50); }
        assertTrue(web.getLastLoadedUrl().startsWith("https://www.forum.example/"));
    }

    @Test
    public void signingInGivesTheHomeTabsTheUsersOrderOfPages() throws Exception {
        // With no network the index is the copy kept of its last answer (web tabs ten and eleven after 关注/推荐/热门),
        // and alice's order of them is the one kept on the phone: eleven first.
        SpUtil.editor().putString("KEY_RECOMMEND_INDEX_hangzhou", "{\"discovery_list\":["
                + "{\"id\":10,\"name\":\"ten\",\"link_url\":\"https://www.forum.example/wap/10.html\"},"
                + "{\"id\":11,\"name\":\"eleven\",\"link_url\":\"https://www.forum.example/wap/11.html\"}]}")
                .putString("APPDATA_HOME_CATEGORY_hangzhou_102", "[11,10]").apply();
        // Starts as a guest, so the index order is the plain one.
        LoginUser.clearUserInfo(); // a guest
        // The city name picks the stored keys with the hangzhou suffix.
        AppContent.setCityName("hangzhou");
        pointAtClosedPort();
        // The server base is pointed away below; finally restores it even if a wait fails.
        try {
            // The controller is kept so the screen can be paused and resumed around the sign-in.
            ActivityController<MenuFragmentActivity> menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                    new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup();
            ViewPager pages = menu.get().findViewById(R.id.viewpager);
            // As a guest, the web tabs follow the index order: ten before eleven.
            waitFor(() -> tabs(menu.get().findViewById(R.id.magic_indicator), new StringBuilder()).contains("热门,ten,eleven,"));
            pages.setCurrentItem(2, false); // 热门, with ten's page made beside it
            menu.pause(); // the guest signs in as alice, then comes back to the home tab
            // signIn needs the real server, so the base is restored for it and pointed away again
            // before the screen resumes.
            ServerAddress.setBase(StandInServer.baseUrl());
            signIn("alice", "alice1234");
            pointAtClosedPort();
            menu.resume();
            // After the resume, the order kept for alice's user id, 102, puts eleven first.
            waitFor(() -> tabs(menu.get().findViewById(R.id.magic_indicator), new StringBuilder()).contains("热门,eleven,ten,"));
            // Index 3 is the first web tab, after the three fixed pages.
            pages.setCurrentItem(3, false);
            // The page shown at index 3 must be eleven's address, not just its title.
            waitFor(() -> "https://www.forum.example/wap/11.html".equals(shownWebTab(menu.get())));
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
        }
    }

    /** The tab titles in a row, each followed by a comma. */
    private static String tabs(View view, StringBuilder titles) {
        // Pre-order walk that appends each TextView's text and a comma; callers test with contains
        // because the indicator may hold other texts.
        if (view instanceof android.widget.TextView) titles.append(((android.widget.TextView) view).getText()).append(',');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tabs(((ViewGroup) view).getChildAt(i), titles);
        }
        return titles.toString();
    }

    /** The address of the web tab the home tab shows; null when it shows another page. */
    private static String shownWebTab(FragmentActivity menu) {
        // getUserVisibleHint is the flag pager adapters set on their current page; the address
        // comes from the fragment's "url" argument.
        for (Fragment f : ((HomeFragment) shownTab(menu)).getChildFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment && f.getUserVisibleHint()) return f.getArguments().getString("url");
        }
        return null;
    }

    @Test
    public void webTabAnswersThePagesFileChooserWhenTheCameraIsRefused() throws Exception {
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        WebViewFragment tab = WebViewFragment.getInstance("https://partner.example/page.html", "tab");
        menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = tab.getView().findViewById(R.id.webview);
        // A holder that starts as an empty array, so a null at the end means the page was answered
        // with null rather than never answered.
        Uri[][] answer = {{}};
        // The page's file input asks for an image; the user picks 拍照 and refuses the camera.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // Item 0 of the chooser dialog is 拍照, the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // The fragment asks for permissions through the activity; the request code and names are
        // read back to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Every permission is refused, delivered as the system would through the activity.
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        idle();
        // The page's callback must get null, which releases its file input.
        assertNull(answer[0]);
    }

    @Test
    public void webTabHandsThePageThePhotoTheCameraTook() throws Exception {
        FragmentActivity menu = Robolectric.buildActivity(MenuFragmentActivity.class,
                new Intent().putExtra("INTENT_SELECT_MENU", 0)).setup().get();
        WebViewFragment tab = WebViewFragment.getInstance("https://partner.example/page.html", "tab");
        menu.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView web = tab.getView().findViewById(R.id.webview);
        Uri[][] answer = {{}};
        // The page's file input asks for an image; the user picks 拍照 and allows the camera.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(menu).getLastRequestedPermission();
        // Grants the permissions in the shadow app as well, so a later permission check also
        // passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();
        // The camera app writes its photo to the file the app's provider opens for the intent's address, then answers.
        Intent capture = shadowOf(menu).getNextStartedActivityForResult().intent;
        // EXTRA_OUTPUT is the content address where the camera app is to write the photo.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // FileProvider's private getPathStrategy and getFileForUri are called by reflection to map
        // the content address back to its file, as the provider does when the camera app opens it.
        File photo = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                ClassParameter.from(Context.class, menu), ClassParameter.from(String.class, output.getAuthority())),
                "getFileForUri", ClassParameter.from(Uri.class, output));
        // Writes a 40 by 30 JPEG at quality 90, so the file is not empty.
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result carries no data; the photo can only be found through the output address.
        shadowOf(menu).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        // The first address handed to the page must point, by its path, at the file that was
        // written.
        assertTrue(new File(answer[0][0].getPath()).length() > 0);
    }
}
