package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.adapter.SearchPostAdapter;
import com.elrimex.elrimex.communication.data.BbsSearchKeyData;
import com.elrimex.elrimex.fragment.OptimisedPostFragment;
import com.elrimex.elrimex.model.SearchPostModel;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the search screen the home page opens (SearchActivity, fromView "2"). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInTest {

    /** The screen as HomeFragment's search bar opens it. */
    static SearchActivity open() {
        Intent intent = new Intent().putExtra("fromView", "2").putExtra("defaultSearch", "");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The subjects in the posts tab's result list. */
    static List<String> results(SearchActivity screen) {
        List<String> subjects = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof OptimisedPostFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                for (SearchPostModel item : ((SearchPostAdapter) list.getAdapter()).getData()) {
                    subjects.add(item.getSubject());
                }
            }
        }
        return subjects;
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

    @Test
    public void searchingAWordShowsTheThreadAndKeepsTheKey() throws Exception {
        SearchActivity screen = open();
        EditText field = screen.findViewById(R.id.search_text);
        field.setText("noodles");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = results(screen);
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            idle();
            Thread.sleep(50);
            shown = results(screen);
        }
        assertEquals(List.of("Best noodles near the river"), shown);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.result_layout).getVisibility());
        assertTrue(history(screen).contains("noodles"));

        // The key was kept on the device: a new search screen lists it as history.
        screen.finish();
        idle();
        assertEquals(List.of("noodles"), history(open()));
    }
}
