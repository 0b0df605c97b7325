package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.SearchPostAdapter;
import com.elrimex.elrimex.adapter.SearchUserAdapter;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.fragment.OptimisedPostFragment;
import com.elrimex.elrimex.fragment.OptimisedUserFragment;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen the home page opens (SearchActivity, fromView "2"): threads, and users on its 用户 page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInTest {

    /** The screen as HomeFragment's search bar opens it. */
    static SearchActivity open() {
        Intent intent = new Intent().putExtra("fromView", "2").putExtra("defaultSearch", "");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The posts tab's result list, or null before the tab shows. */
    static SearchPostAdapter posts(SearchActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptimisedPostFragment && f.getView() != null) {
                return (SearchPostAdapter) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter();
            }
        }
        return null;
    }

    /** The subjects in the posts tab's result list. */
    static List<String> results(SearchActivity screen) {
        List<String> subjects = new ArrayList<>();
        if (posts(screen) != null) {
            for (SearchPostModel item : posts(screen).getData()) {
                subjects.add(item.getSubject());
            }
        }
        return subjects;
    }

    static void search(SearchActivity screen, String word) {
        EditText field = screen.findViewById(R.id.search_text);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The keys in the screen's search-history grid. */
    static List<String> history(SearchActivity screen) {
        List<String> keys = new ArrayList<>();
        RecyclerView grid = screen.findViewById(R.id.historyView);
        for (Object key : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            keys.add(((BbsSearchKeyData) key).getKey());
        }
        return keys;
    }

    /** The rows of the posts tab's result list that are laid out with a height. */
    static int rowsWithHeight(SearchActivity screen) {
        int n = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptimisedPostFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < list.getChildCount(); i++) {
                    n += list.getChildAt(i).getHeight() > 0 ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    public void searchingAWordShowsItsThreadsAndKeepsTheKey() throws Exception {
        SearchActivity screen = open();
        search(screen, "noodles");
        waitFor(() -> results(screen).size() == 2);
        assertEquals(List.of("Best noodles near the river", "Noodle-making class"), results(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
        // The tab strip takes its own height, the pager the rest, and both result rows are laid out in it.
        View strip = screen.findViewById(R.id.magic_indicator), pager = screen.findViewById(R.id.viewpager);
        waitFor(() -> strip.getHeight() > 0 && pager.getHeight() > strip.getHeight() && rowsWithHeight(screen) == 2);
        // Each row shows its thread's author.
        assertTrue(withText(screen.getWindow().getDecorView(), "bob") != null && withText(screen.getWindow().getDecorView(), "demo") != null);
        assertTrue(history(screen).contains("noodles"));

        // The key was kept on the device: a new search screen lists it as history.
        screen.finish();
        idle();
        assertEquals(List.of("noodles"), history(open()));
    }

    /** The first shown view under root whose text is text. */
    static View withText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The 用户 page's result list, or null before the page shows. */
    static SearchUserAdapter users(SearchActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptimisedUserFragment && f.getView() != null) {
                return (SearchUserAdapter) ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void theUsersTabFindsAUserAndOpensHisPage() throws Exception {
        signIn("demo", "demo1234");
        SearchActivity screen = open();
        search(screen, "ali");
        // The tab strip shows with the result layer, once the search has answered.
        waitFor(() -> withText(screen.getWindow().getDecorView(), "用户") != null);
        withText(screen.getWindow().getDecorView(), "用户").performClick();
        waitFor(() -> users(screen) != null && !users(screen).getData().isEmpty());
        assertEquals("alice", users(screen).getData().get(0).getUser_name());

        users(screen).getOnItemClickListener().onItemClick(users(screen), null, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(HisHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(102L, page.getLongExtra("hisUid", 0));
    }

    @Test
    public void aWordThatFindsNothingShowsTheEmptyView() throws Exception {
        SearchActivity screen = open();
        search(screen, "submarine");
        waitFor(() -> posts(screen) != null && posts(screen).getEmptyViewCount() == 1);
        assertEquals(List.of(), results(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
    }
}
