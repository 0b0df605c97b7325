package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.AttentionAdapter;
import com.elrimex.elrimex.adapter.UserBlackListAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.AddAttentionRequestData;
import com.elrimex.elrimex.communication.data.DeleteAttentionRequestData;
import com.elrimex.elrimex.communication.data.GetBoardThreadViewRequestData;
import com.elrimex.elrimex.communication.data.GetMyUserBlockListRequestData;
import com.elrimex.elrimex.communication.data.GetMyUserBlockListResponseData;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.SetWearingMedalsRequestData;
import com.elrimex.elrimex.communication.data.ThreadRateRequestData;
import com.elrimex.elrimex.communication.data.UserBlockListBean;
import com.elrimex.elrimex.communication.data.UserPostData;
import com.elrimex.elrimex.fragment.FootprintFragment;
import com.elrimex.elrimex.fragment.MyReplyFragment;
import com.elrimex.elrimex.kotlin.activity.MyAttentionActivity;
import com.elrimex.elrimex.kotlin.activity.MyReplyActivity;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.model.AttentionModel;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.view.MedalListItemView;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.standin.StandInServer;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Alice follows and blocks bob from his page, and her own pages list what she did (and wears) and take a cover photo. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest extends StandInTest {

    /** The screen a start helper called from caller asked for, built from its intent. */
    static <T extends Activity> T started(Activity caller, Class<T> screen) {
        // getNextStartedActivity takes the intent the caller's shadow recorded last, and the class
        // check fails at once if the helper started some other screen; the screen is then built
        // from that same intent, so it sees exactly the extras the helper put.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Bob's page as the app's start helper opens it (no city). */
    static HisHomeActivity openBobsPage() throws Exception {
        // A bare Activity is enough as the caller: its shadow records the startActivity call the
        // helper makes, and started reads it back.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartTools.gotoHisHome(caller, 103L, null);
        HisHomeActivity page = started(caller, HisHomeActivity.class);
        // Waiting for the follow word shows that the page has loaded bob's relation to the viewer;
        // the tests that call this expect the signed-in user not to follow him yet.
        waitFor(() -> button(page).equals(page.getString(R.string.guanzhu)));
        return page;
    }

    /**
     * The R.id.edit text is the follow state's word, compared against R.string.guanzhu (not
     * followed) or R.string.yiguanzhu (followed).
     */
    static String button(HisHomeActivity page) {
        return ((TextView) page.findViewById(R.id.edit)).getText().toString();
    }

    /** The fans list with the extras the own page's fans count puts. */
    static FansActivity openOwnFans() {
        // The fans list is built directly with these extras, not through a start helper; uid 103
        // is bob, so the list is his fans whoever is signed in.
        return Robolectric.buildActivity(FansActivity.class,
                new Intent().putExtra("hisUid", 103L).putExtra("fromAddress", "我家")).setup().get();
    }

    /** The follow list as the own page's follow count opens it. */
    static MyAttentionActivity openOwnFollows() {
        // As in openBobsPage, a bare caller records the intent that MyAttentionActivity's
        // companion start puts, and started builds the screen from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyAttentionActivity.Companion.start(caller);
        return started(caller, MyAttentionActivity.class);
    }

    /** The user names alice's follow list (the "用户" page of MyAttentionActivity) shows. */
    static List<String> followed(MyAttentionActivity screen) {
        // The adapter is read rather than the views, so rows that are scrolled off screen still
        // count.
        RecyclerView list = screen.findViewById(R.id.mRecyclerView);
        // Only rows of item type 2 carry a followed user; rows of any other type are skipped, so
        // an empty result can still come from a non-empty adapter.
        return ((AttentionAdapter) list.getAdapter()).getData().stream()
                .filter(row -> row.getItemType() == 2).map(AttentionModel::getUser_name).collect(Collectors.toList());
    }

    /** The user names the fans list of FansActivity shows. */
    static List<String> fans(FansActivity screen) {
        // Items that are not AttentionResponseData are skipped; each remaining item's name comes
        // from its nested user.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        return ((AppMultiTypeAdapter) list.getAdapter()).getItems().stream().filter(AttentionResponseData.class::isInstance)
                .map(row -> ((AttentionResponseData) row).getUser().getUser_name()).collect(Collectors.toList());
    }

    /** The thread subjects a page's list shows. */
    static List<String> subjects(Activity page) {
        // Subjects are collected depth-first in child order, so a list's rows come out in the
        // order they are laid out.
        List<String> found = new java.util.ArrayList<>();
        collectSubjects(page.getWindow().getDecorView(), found);
        return found;
    }

    private static void collectSubjects(View view, List<String> found) {
        // Only views with the thread_subject id and non-empty text are kept, so bound rows count
        // and blank subject views do not; a view with that id is cast to TextView.
        if (view.getId() == R.id.thread_subject && ((TextView) view).length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        // The walk recurses through every ViewGroup, so subjects nested inside fragments and list
        // rows are found.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectSubjects(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * A user's page must list only that user's threads: every subject under bob's 发布 tab must be
     * one of his two.
     */
    @Test
    public void hisPageListsHisThreadsNotTheViewers() throws Exception {
        // The trailing space in "发布 " makes the prefix match the tab's title, which goes on past
        // the word, and not some other text that merely starts with 发布.
        signIn("alice", "alice1234");
        HisHomeActivity page = openBobsPage();
        // Bob runs the Noodle House shop, so his page opens on it; his threads are under 发布.
        tapTab(page, "发布 ");
        waitFor(() -> !subjects(page).isEmpty());
        // containsAll checks that no other subject is shown, and passing the list as the message
        // shows what was found if it fails.
        assertTrue(subjects(page).toString(),
                List.of("Best noodles near the river", "The Lighthouse Keeper").containsAll(subjects(page)));
    }

    /**
     * uid 999 matches no user; the page must still stop its pull-refresh spinner once it has laid
     * out its "no such user" view.
     */
    @Test
    public void pageOfAUserWhoDoesNotExistStopsItsSpinner() throws Exception {
        signIn("alice", "alice1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartTools.gotoHisHome(caller, 999L, null);
        HisHomeActivity page = started(caller, HisHomeActivity.class);
        // The fragment lays its "no such user" page over its own.
        waitFor(() -> page.findViewById(R.id.my_forbid_img) != null);
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.refreshView)).isRefreshing());
    }

    @Test
    public void ownRepliesScreenTurnedShowsOneListOfThem() throws Exception {
        signIn("demo", "demo1234");
        // recreate() rebuilds the screen as a configuration change would; the wait passes only
        // when exactly one MyReplyFragment exists and holds demo's single reply, so a restored
        // fragment plus a freshly added one would fail it.
        MyReplyActivity turned = Robolectric.buildActivity(MyReplyActivity.class).setup().recreate().get();
        waitFor(() -> {
            List<MyReplyFragment> lists = turned.getSupportFragmentManager().getFragments().stream()
                    .filter(MyReplyFragment.class::isInstance).map(MyReplyFragment.class::cast).collect(Collectors.toList());
            return lists.size() == 1 && lists.get(0).replies.size() == 1;
        });
    }

    @Test
    public void aliceFollowsBobFromHisPage() throws Exception {
        signIn("alice", "alice1234");
        HisHomeActivity page = openBobsPage();
        // The follow button is the box that holds its word, laid out with room for it.
        View button = page.findViewById(R.id.edit_bg);
        // The follow button is edit_bg, the parent of the R.id.edit text, and it must be at least
        // as tall as the text, so a tap lands on a laid-out view.
        assertTrue(button == page.findViewById(R.id.edit).getParent() && button.getHeight() >= page.findViewById(R.id.edit).getHeight());
        button.performClick();
        // The word flips to R.string.yiguanzhu only after the follow request succeeds, so this
        // wait also covers the server round trip.
        waitFor(() -> button(page).equals(page.getString(R.string.yiguanzhu)));

        MyAttentionActivity mine = openOwnFollows();
        waitFor(() -> followed(mine).contains("bob"));

        // Signing in as bob switches whose fans the list shows; exactly one fan, alice, is
        // expected.
        signIn("bob", "bob12345");
        FansActivity his = openOwnFans();
        waitFor(() -> fans(his).contains("alice"));
        assertEquals(1, fans(his).size());
        // The fan's row has room, and a tap on it (its root carries the id the provider checks) opens her page.
        View list = his.findViewById(R.id.recyclerView);
        // The row must exist with a height before the tap; an unlaid row could not be tapped.
        waitFor(() -> list.findViewById(R.id.view) != null && list.findViewById(R.id.view).getHeight() > 0);
        Thread.sleep(600);
        list.findViewById(R.id.view).performClick();
        // started asserts that the tap on the fan's row opened a HisHomeActivity.
        started(his, HisHomeActivity.class);
    }

    /** The shown text view under root whose text starts with the word, or null. */
    static View startingWith(View root, String word) {
        // Only shown text views match, and by prefix, so a tab titled with its word and a count is
        // found by the word alone.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(word)) {
            return root;
        }
        // The instanceof test inside the loop condition makes a leaf run zero rounds; children are
        // searched depth-first and the first match wins.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = startingWith(((android.view.ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the tab of a user's page whose title starts with the word, once it shows. */
    static void tapTab(Activity page, String word) throws InterruptedException {
        // A one-element array lets the waitFor lambda hand the found view back, since a lambda can
        // only capture effectively final locals.
        View[] tab = new View[1];
        waitFor(() -> (tab[0] = startingWith(page.getWindow().getDecorView(), word)) != null);
        // The title text need not take taps itself, so the loop climbs to the nearest ancestor
        // that has a click listener and taps that.
        while (!tab[0].hasOnClickListeners()) {
            tab[0] = (View) tab[0].getParent();
        }
        tab[0].performClick();
        // idle runs the main-looper work the click queued, such as switching the tab's content.
        idle();
    }

    /**
     * Bob's circles screen shows each circle with its introduction: the circle named Food must
     * also show its text.
     */
    @Test
    public void hisCirclesShowTheirIntroductions() throws Exception {
        signIn("alice", "alice1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HisQuanActivity.start(caller, "male", 0, 103L); // as his page's 圈子 row opens it
        View circles = started(caller, HisQuanActivity.class).getWindow().getDecorView();
        waitFor(() -> shows(circles, "Food"));
        assertTrue(shows(circles, "Where to eat and what to cook"));
    }

    @Test
    public void medalSheWearsShowsOnHerRowOfHisFollows() throws Exception {
        signIn("alice", "alice1234");
        SetWearingMedalsRequestData wear = new SetWearingMedalsRequestData();
        wear.setGroupIds("12");
        // The call is made on the test thread as the user signed in just before, so the medal is
        // worn before demo opens any screen.
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(wear);

        signIn("demo", "demo1234");
        MyAttentionActivity mine = openOwnFollows();
        waitFor(() -> followed(mine).contains("alice"));
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        List<AttentionModel> rows = ((AttentionAdapter) list.getAdapter()).getData();
        // indexOf on the first row named alice gives her adapter position; get() cannot fail here
        // because the wait above saw her name.
        int alice = rows.indexOf(rows.stream().filter(row -> "alice".equals(row.getUser_name())).findFirst().get());
        // A RecyclerView binds only visible positions, so the list is scrolled to her row and
        // idled before findViewHolderForAdapterPosition, which would otherwise return null.
        list.scrollToPosition(alice);
        idle();
        MedalListItemView strip = list.findViewHolderForAdapterPosition(alice).itemView.findViewById(R.id.medal);
        // With one medal worn (group 12), the first medal slot shows and the second stays gone.
        assertEquals(View.VISIBLE, strip.binding.medal1.getVisibility());
        assertEquals(View.GONE, strip.binding.medal2.getVisibility());
    }

    @Test
    public void threadSheLikedIsListedUnderHerPagesLikes() throws Exception {
        signIn("alice", "alice1234");
        // Alice likes post 403 of thread 302, and demo then opens uid 102, which is alice's page,
        // where the likes tab must read "点赞 1" and list that thread.
        ThreadRateRequestData like = new ThreadRateRequestData();
        like.setTid(302L);
        like.setPid("403");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(like);

        signIn("demo", "demo1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartTools.gotoHisHome(caller, 102L, null);
        HisHomeActivity page = started(caller, HisHomeActivity.class);
        tapTab(page, "点赞 1");
        waitFor(() -> shows(page.getWindow().getDecorView(), "Best noodles near the river"));
    }

    @Test
    public void unfollowFromHerListLeavesBobWithoutFans() throws Exception {
        signIn("alice", "alice1234");
        // Following through the API skips bob's page; the unfollow below goes through the list's
        // own dialogs.
        AddAttentionRequestData follow = new AddAttentionRequestData();
        follow.setUids("103");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(follow);
        MyAttentionActivity mine = openOwnFollows();
        waitFor(() -> followed(mine).contains("bob"));

        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        List<AttentionModel> rows = ((AttentionAdapter) list.getAdapter()).getData();
        AttentionModel bob = rows.stream().filter(row -> "bob".equals(row.getUser_name())).findFirst().get();
        list.scrollToPosition(rows.indexOf(bob));
        idle();
        View row = list.findViewHolderForAdapterPosition(rows.indexOf(bob)).itemView;
        // Both the row and its attention button need a height, since a tap on an unlaid view would
        // prove nothing.
        assertTrue(row.getHeight() > 0 && row.findViewById(R.id.attention).getHeight() > 0);
        row.findViewById(R.id.attention).performClick();
        // The attention button opens a dialog whose del_atten entry opens a second, confirming
        // alert; only its positive button sends the unfollow.
        ShadowDialog.getLatestDialog().findViewById(R.id.del_atten).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消关注后您将看不到对方的最新动态，是否确认取消？",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // bob is the adapter's own row object, so the wait sees its concern flag change when the
        // list updates it after the server answers.
        waitFor(() -> !bob.isConcern());

        signIn("bob", "bob12345");
        FansActivity his = openOwnFans();
        // With no fans left, bob's list shows noTxt and hides its refresh view instead of an empty
        // list.
        waitFor(() -> his.findViewById(R.id.noTxt).getVisibility() == View.VISIBLE);
        assertTrue(fans(his).isEmpty());
        assertFalse(his.findViewById(R.id.refreshView).isShown());
    }

    @Test
    public void bobBlockedFromHisPageIsListedThenUnblocked() throws Exception {
        signIn("alice", "alice1234");
        HisHomeActivity page = openBobsPage();
        // The more button shows a DialogFragment tagged "his_home_more" in the page fragment's
        // child manager, which is where the lookup below finds it.
        page.findViewById(R.id.more).performClick();
        idle();
        MyHomePageFragment his = (MyHomePageFragment) page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView menu = ((DialogFragment) his.getChildFragmentManager().findFragmentByTag("his_home_more"))
                .getDialog().findViewById(R.id.rv);
        // The dialog's RecyclerView has no children until it is laid out, so it is measured at
        // 1080 wide (up to 1920 high) and laid out by hand before its rows are read.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, menu.getMeasuredHeight());
        for (int i = 0; i < menu.getChildCount(); i++) {
            // The block entry is found by its string, not its position; each child is read as a
            // TextView.
            if (page.getString(R.string.hishome_more_black).contentEquals(((TextView) menu.getChildAt(i)).getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        idle();
        // Choosing block opens the block list; after idling, the latest dialog holds the sure
        // button that confirms the block, and it must have a size before it is tapped.
        UserBlockListActivity list = started(page, UserBlockListActivity.class);
        idle();
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.sure);
        assertTrue(sure.getWidth() > 0 && sure.getHeight() > 0);
        sure.performClick();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // blocked is the adapter's live data list, so the wait sees rows as the screen refills it
        // after the block.
        List<UserBlockListBean> blocked = ((UserBlackListAdapter) rows.getAdapter()).getData();
        waitFor(() -> blocked.size() == 1 && blocked.get(0).getUid() == 103L);
        // The list was empty before the block; now it has a row it can be pulled to refresh again.
        assertTrue(list.findViewById(R.id.pullrefreshView).isEnabled());

        idle();
        // atten_status in the first row asks to unblock; the alert's positive button confirms, and
        // the adapter's list empties.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.atten_status).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(blocked::isEmpty);
        // The server's own total must be zero too, so the unblock reached it and was not only
        // removed from the screen.
        assertEquals(0, ((GetMyUserBlockListResponseData) new ApiAccessor(RuntimeEnvironment.getApplication())
                .execute(new GetMyUserBlockListRequestData())).getTotal_count());
    }

    @Test
    public void footprintsListThreadsSheOpenedUntilCleared() throws Exception {
        signIn("alice", "alice1234");
        // Viewing 302 and then 301 records two footprints; the newest is listed first, so 301's
        // subject, "Welcome to the neighbourhood board", heads the list.
        for (long tid : new long[] {302L, 301L}) {
            GetBoardThreadViewRequestData view = new GetBoardThreadViewRequestData();
            view.setTid(tid);
            view.setPage(1);
            new ApiAccessor(RuntimeEnvironment.getApplication()).execute(view);
        }
        // As the own page's web menu opens it (no extras).
        MyFootPrintActivity screen = Robolectric.buildActivity(MyFootPrintActivity.class).setup().get();
        FootprintFragment prints = (FootprintFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // getPostData returns the fragment's live list, so the waits below see it fill and then
        // empty.
        List<?> shown = FootprintFragment.getPostData(prints);
        waitFor(() -> shown.size() == 2);
        assertEquals("Welcome to the neighbourhood board", ((UserPostData) shown.get(0)).getSubject());
        // A row's visit time over a day old reads as its date (createTimeToNow).
        assertEquals("2020-01-02", DateUtil.createTimeToNow("2020-01-02 03:04:05"));
        ListView printList = prints.getView().findViewById(R.id.list);
        assertEquals(2, printList.getAdapter().getCount());
        idle();
        assertTrue(printList.getChildAt(0).getHeight() > 0);

        // title_right_txt asks to clear all footprints; the alert's positive button confirms, the
        // list empties and the fragment shows its no-post layout.
        screen.findViewById(R.id.title_right_txt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(shown::isEmpty);
        assertTrue(FootprintFragment.getNopostLayout(prints).isShown());

        // A thread opened after clearing is listed again once the empty screen's refresh is tapped.
        GetBoardThreadViewRequestData again = new GetBoardThreadViewRequestData();
        // A fresh view of 301 after clearing adds one footprint, and the empty screen's refresh
        // button must load it (a size of 1).
        again.setTid(301L);
        again.setPage(1);
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(again);
        FootprintFragment.getNopostRefresh(prints).performClick();
        waitFor(() -> shown.size() == 1);
    }

    @Test
    public void followListOfOneWhoFollowsNobodyHasNoFilteredUsersRow() throws Exception {
        // Alice follows nobody here, yet the adapter still holds rows of other types, so the wait
        // is for any data and then no user rows and no footer are expected.
        signIn("alice", "alice1234");
        MyAttentionActivity mine = openOwnFollows();
        AttentionAdapter rows = (AttentionAdapter) ((RecyclerView) mine.findViewById(R.id.mRecyclerView)).getAdapter();
        waitFor(() -> !rows.getData().isEmpty());
        assertTrue(followed(mine).isEmpty());
        assertEquals(0, rows.getFooterLayoutCount());
    }

    @Test
    public void replyListEmptyAtFirstShowsHerReplyWhenSheComesBack() throws Exception {
        signIn("alice", "alice1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is built from the intent MyReplyActivity.start records, so it gets the extras
        // that entry puts.
        MyReplyActivity.start(caller); // as the reply notices' 我的回复 opens it
        ActivityController<MyReplyActivity> screen = Robolectric.buildActivity(MyReplyActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        View replies = screen.get().getWindow().getDecorView();
        // The empty view shows first, since alice has no replies yet.
        waitFor(() -> replies.findViewById(R.id.my_no_favthread).isShown());

        PublishPostRequestData reply = new PublishPostRequestData();
        reply.setTid(302L);
        reply.setMessage("Which bridge is it, the old stone one?");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(reply);
        // Going through pause, stop, restart, start and resume acts as leaving and coming back;
        // the list must reload then, showing the replied thread's subject.
        screen.pause().stop().restart().start().resume();
        waitFor(() -> shows(replies, "Best noodles near the river"));
    }

    /** Whether a shown text of the view tree reads text. */
    public static boolean shows(View view, String text) {
        // Unlike startingWith, this needs the whole text to match, and only on a shown view.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void ownPageRefreshedWithNoNetworkClosesItsPullHeader() throws Exception {
        signIn("alice", "alice1234");
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        PullToRefreshView pull = home.findViewById(R.id.pullrefreshView);
        waitFor(() -> shows(pull, "下拉刷新"));
        pointAtClosedPort();
        try {
            pull.refresh();
            waitFor(() -> shows(pull, "下拉刷新"));
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
        }
    }

    @Test
    public void herFriendsFeedListsBobsThreadsAndHisVisitorsListHer() throws Exception {
        // Following bob and viewing his thread 302 as alice sets up both halves of the test: her
        // feed of followed users' threads, and his visitors list.
        signIn("alice", "alice1234");
        AddAttentionRequestData follow = new AddAttentionRequestData();
        follow.setUids("103");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(follow);
        GetBoardThreadViewRequestData view = new GetBoardThreadViewRequestData();
        view.setTid(302L);
        view.setPage(1);
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(view);
        // As the own page's web menu opens it (no extras).
        View feed = Robolectric.buildActivity(MyFeedActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(feed, "Best noodles near the river") && shows(feed, "The Lighthouse Keeper"));
        // Only the threads of users she follows belong in the feed, so the Welcome thread must not
        // appear.
        assertFalse(shows(feed, "Welcome to the neighbourhood board"));
        // The other tests of the class find alice not following bob.
        DeleteAttentionRequestData unfollow = new DeleteAttentionRequestData();
        // Server state outlives the test, so the follow is undone before signing in as bob.
        unfollow.setUids("103");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(unfollow);

        // Having opened his thread, she is among his visitors (the messages tab's visitors row opens the list).
        signIn("bob", "bob12345");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Having opened his thread, alice must appear on the visitors list bob opens with
        // LoveAndVisitActivity.start.
        LoveAndVisitActivity.start(caller, 0);
        View visits = started(caller, LoveAndVisitActivity.class).getWindow().getDecorView();
        waitFor(() -> shows(visits, "alice"));
    }

    @Test
    public void ownPageWithAFleaMarketThreadAsksForNoPagePastTheLast() throws Exception {
        // demo posts a thread to that board with city name "tiaozao"; the own page leaves such a
        // thread out, so its list holds fewer threads than the server's total.
        signIn("demo", "demo1234");
        PublishAndEditThreadRequestData sale = new PublishAndEditThreadRequestData(false);
        sale.setBid(48821401420312763L);
        sale.setSubject("Old lamp for sale");
        sale.setContent("Five yuan.");
        sale.setCityName("tiaozao");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(sale);
        // The flea market thread is left out of the list, which so holds fewer than the server's total.
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.list);
        PullToRefreshView pull = home.findViewById(R.id.pullrefreshView);
        waitFor(() -> shows(pull, "下拉刷新") && list.getChildCount() > 1);
        // Scrolling to the last row invites a load-more request; the loop then idles 20 times, 50
        // ms apart (about one second), so any such request has time to run.
        list.setSelection(list.getCount() - 1); // scrolled to the end
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(50);
        }
        // No footer means no request was made for a page past the last, even though the list holds
        // fewer threads than the total.
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void ownPageRefetchedAfterAnEditShowsEachMedalOnce() throws Exception {
        signIn("alice", "alice1234");
        SetWearingMedalsRequestData wear = new SetWearingMedalsRequestData();
        wear.setGroupIds("12");
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(wear);
        MyHomeActivity home = Robolectric.buildActivity(MyHomeActivity.class).setup().get();
        android.view.ViewGroup name = home.getWindow().getDecorView().findViewById(R.id.sex_layout);
        // Two children are her name and the one medal she wears (group 12).
        waitFor(() -> name.getChildCount() == 2); // her name and the medal
        // She puts on a second medal, then edits her profile, and the page fetches it again.
        wear.setGroupIds("12,21");
        // With groups 12 and 21 worn, the refetch must rebuild the row: name plus two medals gives
        // 3 children, where adding the new medals to the old one would give 4.
        new ApiAccessor(RuntimeEnvironment.getApplication()).execute(wear);
        home.findViewById(R.id.edit_layout).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        // Answering the edit screen with request code 18 and a hisStageString extra makes the page
        // fetch the profile again.
        shadowOf(home).receiveResult(edit, 18, new Intent().putExtra("hisStageString", "2"));
        waitFor(() -> name.getChildCount() == 3);
    }

    @Test
    public void ownPageCoverPhotoTakenWhileThePageWasRecreatedGoesToTheCrop() throws Exception {
        signIn("alice", "alice1234");
        ActivityController<MyHomeActivity> home = Robolectric.buildActivity(MyHomeActivity.class).setup();
        // The list is taken from the laid-out page, so its first child, the cover row, exists to
        // be tapped.
        ListView list = NewPostTest.laidOut(home.get()).findViewById(R.id.list);
        list.getChildAt(0).performClick(); // the cover: 更换背景图
        ShadowDialog.getLatestDialog().findViewById(R.id.item1Text).performClick(); // 拍照
        // The capture intent carries EXTRA_OUTPUT, the location where the camera is to write the
        // photo.
        Intent capture = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Android recreates the page while the camera app is in front; then the camera answers.
        home.recreate();
        shadowOf(home.get()).receiveResult(capture, Activity.RESULT_OK, null);
        // The crop screen must be started on the same location the camera was told to write to.
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                shadowOf(home.get()).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void ownPageOpensWithoutWaitingForASilentNetwork() throws Exception {
        signIn("alice", "alice1234");
        // Port 0 lets the system pick a free port; the thread accepts each connection and never
        // answers, so requests hang instead of failing.
        java.net.ServerSocket silent = new java.net.ServerSocket(0);
        // A CopyOnWriteArrayList is used because the accept thread adds sockets while the finally
        // block iterates them.
        List<java.net.Socket> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread accept = new Thread(() -> { // takes each request and answers nothing
            try {
                while (true) {
                    held.add(silent.accept());
                }
            } catch (java.io.IOException closed) {
                // The test is over.
            }
        });
        accept.start();
        // Every request now goes to the silent port; per the comment below, one waits 15 seconds,
        // so setup finishing in under 10 seconds shows it did not wait for the network.
        ServerAddress.setBase("http://127.0.0.1:" + silent.getLocalPort());
        try {
            long start = System.currentTimeMillis();
            Robolectric.buildActivity(MyHomeActivity.class).setup();
            // A request waits 15 seconds for an answer.
            assertTrue(System.currentTimeMillis() - start < 10000);
        } finally {
            // The base is restored first; closing the server socket makes accept throw, which ends
            // the thread's loop so the join returns, and the held sockets are closed after it.
            ServerAddress.setBase(StandInServer.baseUrl());
            silent.close();
            accept.join();
            for (java.net.Socket socket : held) {
                socket.close();
            }
        }
    }
}
