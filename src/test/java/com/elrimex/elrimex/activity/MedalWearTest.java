/*
 * Exercises the medal wall, the wear screen, a medal group's detail and a ranking list, each built
 * from an intent shaped like the one its caller sends. openWear chains the wall to the wear screen
 * by tapping the wear entry and building the activity from the started intent. The view helpers
 * walk the tree depth first and return the first match: medalRow finds a medal's clickable row,
 * textStartingWith finds visible text by prefix, and titleOf finds the first non-empty text. The
 * tests read activity fields such as select, medalGroup, adapter, medalConfig and binding directly
 * after waiting for loads.
 */
package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetAllMedalsRequestData;
import com.elrimex.elrimex.communication.data.GetAllMedalsResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.model.ThreadCommon;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The own medal wall's header; from the own medal wall, a medal picked on the wear screen and saved is worn;
 * a medal group; a ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalWearTest extends StandInTest {

    /** The wear screen as the wall's wear button opens it, the wall opened as HisHomeFragment does. */
    static UserMedalWearActivity openWear(long uid) throws Exception {
        Intent wallIntent = new Intent().putExtra("PARAM_CITY_NAME", "").putExtra("PARAM_USER_ID", uid);
        UserMedalActivity wall = Robolectric.buildActivity(UserMedalActivity.class, wallIntent).setup().get();
        // The null check comes first because the entry may not be inflated yet; the wait ends only
        // once it is shown, so the tap lands on a visible view.
        waitFor(() -> wall.findViewById(R.id.ll_medal_wear) != null && wall.findViewById(R.id.ll_medal_wear).isShown());
        tap(wall.findViewById(R.id.ll_medal_wear));
        // The wear intent is taken from the application's queue of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserMedalWearActivity.class.getName(), next.getComponent().getClassName());
        UserMedalWearActivity wear = Robolectric.buildActivity(UserMedalWearActivity.class, next).setup().get();
        // The wait ends once refreshLayout is no longer enabled, and idle() then lets queued work
        // settle before rows are searched.
        waitFor(() -> !wear.findViewById(R.id.refreshLayout).isEnabled());
        idle();
        return wear;
    }

    /** The shown medal name's clickable row. */
    static View medalRow(View root, String name) {
        // A row matches on both the madel_name id and the exact text; contentEquals compares a
        // CharSequence character by character, so styled text still matches.
        if (root instanceof TextView && root.getId() == R.id.madel_name && name.contentEquals(((TextView) root).getText())) {
            View row = root;
            // This climbs parents to the nearest view with a click listener. The name must sit
            // inside a clickable row, or the climb leaves the view tree and the cast fails.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row;
        }
        // Children are searched in index order, so the first match wins; null means no such name
        // anywhere under root.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = medalRow(((ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void save(UserMedalWearActivity wear) throws Exception {
        // Saving is the right-hand text of the title bar, not a separate button.
        tap(wear.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt));
    }

    static String medalToast() {
        // Medal toasts carry a custom view, so their text is read from its tv_txt rather than from
        // the toast itself.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_txt)).getText().toString();
    }

    @Test
    public void pickedMedalIsWornAfterSaving() throws Exception {
        signIn("alice", "alice1234");
        UserMedalWearActivity wear = openWear(102L);
        View neighbour = medalRow(wear.getWindow().getDecorView(), "Good Neighbour");
        // A positive height shows that the row was laid out, and so it can be clicked as a user
        // would.
        assertTrue(neighbour.getHeight() > 0);
        neighbour.performClick();
        idle();
        // After the click, the first picked medal is the group 12 medal, the group that the check
        // below expects to be worn.
        assertEquals(12, wear.select.get(0).getGroup_id());
        save(wear);
        waitFor(wear::isFinishing);
        assertEquals("佩戴成功", medalToast());

        // The stand-in holds it: the wall's own medal request marks it worn, and no other.
        GetAllMedalsRequestData all = new GetAllMedalsRequestData();
        all.setUid(102L);
        // The same request that the wall makes is sent directly, so the result reflects the saved
        // state and not the screen's copy.
        GetAllMedalsResponseData answer = (GetAllMedalsResponseData) new ApiAccessor(
                RuntimeEnvironment.getApplication()).execute(all);
        for (GetAllMedalsResponseData.CategoriesEntity category : answer.getCategories()) {
            for (Medal medal : category.getMedals()) {
                // The assertion message is the medal's name. A medal must be worn exactly when its
                // group id is 12, so a medal outside group 12 that is marked worn also fails.
                assertEquals(medal.getName(), medal.getGroup_id() == 12, medal.isWearing());
            }
        }
    }

    @Test
    public void savingWithNoMedalPickedAsksForOne() throws Exception {
        signIn("bob", "bob12345");
        UserMedalWearActivity wear = openWear(103L);
        save(wear);
        idle();
        assertEquals("请先选择可佩戴勋章", medalToast());
        // An empty save must leave the wear screen open.
        assertFalse(wear.isFinishing());
    }

    @Test
    public void medalDetailShowsTheGroupAndItsWearButtonOpensTheWearScreen() throws Exception {
        signIn("demo", "demo1234");
        // As the wall's medal item opens it: MedalDetailActivity.start(wall, groupId, uid).
        Intent intent = new Intent().putExtra("groupId", 11).putExtra("uid", Long.valueOf(101L));
        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class, intent).setup().get();
        // medalGroup stays null until the group has loaded, so waiting on it orders the assertions
        // after the load.
        waitFor(() -> detail.medalGroup != null);
        idle();
        // Group 11 is expected to hold two medals in the adapter.
        assertEquals(2, detail.adapter.getItemCount());
        assertEquals("First Post", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        TextView wear = detail.findViewById(R.id.btn);
        assertEquals("佩戴", wear.getText().toString());
        tap(wear);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserMedalWearActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rankingListShowsTheRankedThreadsAndOpensOne() throws Exception {
        // As the web page's bridge opens it: RankingListActivity.start(activity, topId, cityName).
        Intent intent = new Intent().putExtra("topId", "7").putExtra("cityname", "hangzhou");
        RankingListActivity ranking = Robolectric.buildActivity(RankingListActivity.class, intent).setup().get();
        RecyclerView rv = ranking.binding.recyclerview;
        // The load is done once the refresh indicator stops.
        waitFor(() -> !ranking.binding.refreshLayout.isRefreshing());
        List<?> rows = ((SimpleItemAdapter<?>) rv.getAdapter()).getData();
        assertEquals(6, rows.size());
        assertEquals("The Lighthouse Keeper", ((ThreadCommon) rows.get(0)).getSubject());
        assertEquals("Most replied", titleOf(ranking.binding.titleBar));
        // The list is measured and laid out at 1080x1920 so that view holders exist for
        // findViewHolderForAdapterPosition.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        // Ranks are shown zero-padded and counted from one, so position 0 reads "01".
        assertEquals("01", ((TextView) first.findViewById(R.id.rank_index)).getText().toString());
        first.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThreadDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first ranked thread opens with tid 360.
        assertEquals(360L, next.getLongExtra("tid", 0));
    }

    @Test
    public void ownWallShowsTheShareOfUsersWithFewerMedalsAndTheAwardedOnes() throws Exception {
        signIn("alice", "alice1234");
        // As the own page's medal entry opens it (WebOpenJavaScriptInterface): UserMedalActivity.start(context, null, own uid).
        Intent intent = new Intent().putExtra("PARAM_USER_ID", 102L);
        UserMedalActivity wall = Robolectric.buildActivity(UserMedalActivity.class, intent).setup().get();
        // The wait covers both the loaded defeat value and the rendered count, since either can
        // arrive first.
        waitFor(() -> wall.medalConfig.get().getDefeat() != null
                && textStartingWith(wall.getWindow().getDecorView(), "共获得勋章") != null);
        // Three medals: more than demo and bob, who have one each, and helper, who has none: 3 of the seed's 4 users.
        assertEquals("75", wall.medalConfig.get().getDefeat());
        // The header builds its text from the defeat value, so "75" is shown as the 超过 prefix
        // followed by 75%.
        assertEquals("超过75%", textStartingWith(wall.getWindow().getDecorView(), "超过"));
        assertEquals("共获得勋章 3 枚", textStartingWith(wall.getWindow().getDecorView(), "共获得勋章"));
    }

    /** The text of the first shown TextView under root whose text starts with prefix. */
    static String textStartingWith(View root, String prefix) {
        // Only visible TextViews count, and their text is converted to a String before the prefix
        // test.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(prefix)) {
            return ((TextView) root).getText().toString();
        }
        // The instanceof check inside the loop condition makes a plain view end the loop at once
        // with no children.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String found = textStartingWith(((ViewGroup) root).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the title bar's first non-empty TextView. */
    static String titleOf(View root) {
        // Unlike textStartingWith, this does not check visibility; the first non-empty text depth
        // first is taken as the title.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String found = titleOf(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
