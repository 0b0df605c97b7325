package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.task.GetRecommendUserTask;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Lists drawn through MultiType: the search of a user's own threads, and the recommended users. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeListsTest extends StandInTest {

    /** The texts of the given view in each row the screen's list lays out. */
    static List<String> rows(Activity screen, int textId) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void searchingMyPostsFindsTheSeededThread() throws Exception {
        signIn("alice", "alice1234");
        // As MyPostActivity's search button opens it.
        Intent intent = new Intent().putExtra("uid", LoginUser.getUserId());
        HomeSearchActivity screen = Robolectric.buildActivity(HomeSearchActivity.class, intent).setup().get();
        EditText field = screen.findViewById(R.id.search_text);
        field.setText("bicycle");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !rows(screen, R.id.thread_subject).isEmpty());
        assertEquals(List.of("Selling a bicycle"), rows(screen, R.id.thread_subject));

        // Bob's thread holds "noodles" but is not alice's: the empty row shows instead.
        field.setText("noodles");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(screen, R.id.thread_subject).isEmpty());
    }

    @Test
    public void recommendedUsersAreListedAndFollowed() throws Exception {
        signIn("alice", "alice1234");
        // The recommended users as GetRecommendUserTask fetches them for the "recomUserData" extra.
        List<AttentionResponseData> recommended = new GetRecommendUserTask().getRecomUser("").blockingGet()
                .getRecommend_list();
        Intent intent = new Intent().putExtra("recomUserData", new ArrayList<>(recommended));
        RecommendUserActivity screen = Robolectric.buildActivity(RecommendUserActivity.class, intent).setup().get();
        idle();
        List<String> names = rows(screen, R.id.name);
        assertEquals(2, names.size());
        assertTrue(names.containsAll(List.of("demo", "bob")));

        // The screen follows everyone it lists: the stand-in then has no one left to recommend.
        waitFor(() -> new GetRecommendUserTask().getRecomUser("").blockingGet().getRecommend_list().isEmpty());
    }
}
