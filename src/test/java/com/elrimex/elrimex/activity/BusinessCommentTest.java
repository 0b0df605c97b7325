package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.SearchBusinessAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.fragment.OptimisedBusinessFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A shop's comment button opens the comment screen; a shop comment rated and written there is published
 * and shows among the shop's comments, which score the shop; the search's 商家 tab finds a shop; its owner's page
 * opens with his shop; a board thread's experiences list the board's other threads.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessCommentTest extends StandInTest {

    /** The comment screen as the shop's comment button opens it (gotoComment), with text typed in. */
    static ActivityController<BusinessCommentActivity> write(int stars, String title, String text) throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("fid", 204L).putExtra("shopName", "Noodle House")
                .putExtra("publishType", 1).putExtra("shop_logo", "");
        ActivityController<BusinessCommentActivity> controller =
                Robolectric.buildActivity(BusinessCommentActivity.class, intent).setup();
        BusinessCommentActivity screen = controller.get();
        if (stars > 0) {
            ((ViewGroup) screen.findViewById(R.id.rating)).getChildAt(stars - 1).performClick();
        }
        tap(screen.findViewById(R.id.add_title));
        ((EditText) screen.findViewById(R.id.title)).setText(title);
        ((EditText) screen.findViewById(R.id.subject)).setText(text);
        tap(screen.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt));
        return controller;
    }

    @Test
    public void ratedCommentIsPublished() throws Exception {
        BusinessCommentActivity screen = write(4, "Good noodles", "Quick service, fair prices.").get();
        waitFor(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(CommentShareActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The shop's board lists it under 点评 and scores the shop with the mean of its comments' stars.
        BusinessGroupThreadListActivity shop = openShop();
        waitFor(() -> FollowTest.shows(NewPostTest.laidOut(shop), "Good noodles")
                && FollowTest.shows(shop.getWindow().getDecorView(), "点评（1）")
                && FollowTest.shows(shop.getWindow().getDecorView(), "4.0"));
    }

    @Test
    public void unratedCommentShowsTheRatingMessage() throws Exception {
        ActivityController<BusinessCommentActivity> screen = write(0, "No stars", "Forgot to rate.");
        assertEquals("还未给商家打分哦～", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.get().isFinishing());
        // Left with back, as a user would: a screen still open would publish its text on the next screen's event.
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    @Test
    public void keyboardActionInTheTitleKeepsTheScreen() throws Exception {
        signIn("demo", "demo1234");
        Intent intent = new Intent().putExtra("fid", 204L).putExtra("shopName", "Noodle House")
                .putExtra("publishType", 1).putExtra("shop_logo", "");
        ActivityController<BusinessCommentActivity> screen =
                Robolectric.buildActivity(BusinessCommentActivity.class, intent).setup();
        tap(screen.get().findViewById(R.id.add_title));
        EditText title = screen.get().findViewById(R.id.title);
        title.setText("Good noodles");
        // The soft keyboard's action key comes with no key event.
        title.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("Good noodles", title.getText().toString());
        assertFalse(screen.get().isFinishing());
        screen.get().finish();
        screen.pause().stop().destroy();
    }

    /** The Noodle House shop as demo's followed shops (商家圈) open it: CircleBaseViewModel.goToDetail. */
    static BusinessGroupThreadListActivity openShop() {
        Intent intent = new Intent().putExtra("fromAddress", "圈圈").putExtra("isFav", 1).putExtra("bid", 204L);
        return Robolectric.buildActivity(BusinessGroupThreadListActivity.class, intent).setup().get();
    }

    @Test
    public void experiencesListTheBoardsOtherThreads() throws Exception {
        signIn("demo", "demo1234");
        // As a board page's web link opens it (WebOpenJavaScriptInterface.gotoBizExperienceList).
        Intent intent = new Intent().putExtra("bid", 203L).putExtra("tid", 360L);
        BizExperienceListActivity screen = Robolectric.buildActivity(BizExperienceListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list1);
        // The board's other thread is a row laid out with a height, its three pictures in the row's picture grid.
        waitFor(() -> list.getChildCount() > 1 && list.getChildAt(0).getHeight() > 0);
        View row = list.getChildAt(0);
        assertEquals("Selling a bicycle", ((TextView) row.findViewById(R.id.moblielist_subject)).getText().toString());
        assertEquals(3, ((ViewGroup) row.findViewById(R.id.linear1)).getChildCount());
    }

    @Test
    public void shopsCommentButtonOpensTheCommentScreen() throws Exception {
        signIn("demo", "demo1234");
        BusinessGroupThreadListActivity shop = openShop();
        View rate = shop.findViewById(R.id.rate_icon);
        waitFor(() -> shop.show_comment.get() == 1 && rate.getVisibility() == View.VISIBLE);
        Thread.sleep(600); // the board's rights arrive; DoubleUtils drops a tap within half a second of the last
        idle();
        // A tap on the button reaches the screen's onClick (android:onClick in its layout).
        assertTrue(rate.getWidth() > 0 && rate.getHeight() > 0);
        rate.performClick();
        waitFor(() -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent comment = shadowOf(shop).getNextStartedActivity();
        assertEquals(BusinessCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(204L, comment.getLongExtra("fid", 0));
        assertEquals("Noodle House", comment.getStringExtra("shopName"));
    }

    /** The shops tab's result list of the search screen, or null before the tab shows. */
    static SearchBusinessAdapter shops(SearchActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptimisedBusinessFragment && f.getView() != null) {
                return (SearchBusinessAdapter) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void searchsShopsTabFindsTheShopAndOpensItsBoard() throws Exception {
        signIn("demo", "demo1234");
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("fromView", "2").putExtra("defaultSearch", "")).setup().get();
        EditText field = screen.findViewById(R.id.search_text);
        field.setText("noodle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View[] tab = new View[1];
        waitFor(() -> (tab[0] = SearchTest.withText(screen.getWindow().getDecorView(), "商家")) != null);
        tab[0].performClick();
        waitFor(() -> shops(screen) != null && !shops(screen).getData().isEmpty());
        assertEquals("Noodle House", shops(screen).getData().get(0).getShop_name());

        shops(screen).getOnItemClickListener().onItemClick(shops(screen), null, 0);
        Intent board = shadowOf(screen).getNextStartedActivity();
        assertEquals(BusinessGroupThreadListActivity.class.getName(), board.getComponent().getClassName());
        assertEquals(204L, board.getLongExtra("bid", 0));
    }

    @Test
    public void shopOwnersPageOpensWithHisShop() throws Exception {
        signIn("demo", "demo1234");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStartTools.gotoHisHome(caller, 103L, null);
        HisHomeActivity page = FollowTest.started(caller, HisHomeActivity.class);
        waitFor(() -> FollowTest.shows(NewPostTest.laidOut(page), "TA的商家圈"));
    }
}
