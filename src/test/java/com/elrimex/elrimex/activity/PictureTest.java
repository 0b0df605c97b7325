package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a thread's pictures, opened from its board's list, shown page by page with the rest fetched. */
@RunWith(RobolectricTestRunner.class)
public class PictureTest extends StandInTest {

    /** The picture list of the "Selling a bicycle" row in the Second-hand board's list. */
    static List<String> bicyclePictures() throws Exception {
        Intent intent = new Intent().putExtra("fid", 203L).putExtra("forumName", "Second-hand")
                .putExtra("cityName", "").putExtra("isFav", 0);
        ForumThreadsListActivity board = Robolectric.buildActivity(ForumThreadsListActivity.class, intent)
                .setup().get();
        List<ForumPostThreadEntity> rows = new ArrayList<>();
        waitFor(() -> {
            for (Fragment f : board.getSupportFragmentManager().getFragments()) {
                if (f instanceof ThreadListPageFragment && f.isAdded()) {
                    for (BaseTLItem item : ((ThreadListPageFragment) f).items) {
                        if (item.getItemEntity() instanceof ForumPostThreadEntity
                                && ((ForumPostThreadEntity) item.getItemEntity()).getTid() == 303) {
                            rows.add((ForumPostThreadEntity) item.getItemEntity());
                        }
                    }
                }
            }
            return !rows.isEmpty();
        });
        return rows.get(0).getPicList();
    }

    @Test
    public void coverPictureOpensTheViewerWithAllTheThreadsPictures() throws Exception {
        List<String> pictures = bicyclePictures();
        assertEquals(3, pictures.size());
        // As ActivityStartTools.gotoImageDetail opens it from a thread's cover picture.
        Intent intent = new Intent().putExtra("position", 0).putExtra("tid", 303L).putExtra("fid", 203L)
                .putExtra("pid", "0").putExtra("cityName", "").putExtra("title", "Selling a bicycle")
                .putExtra("imageUrl", pictures.get(0)).putExtra("threadTitle", "Selling a bicycle")
                .putStringArrayListExtra("surl", new ArrayList<>(pictures.subList(0, 1)));
        ImageDetailsActivity viewer = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        TextView page = viewer.findViewById(R.id.image_details_page_text);
        ViewPager pager = viewer.findViewById(R.id.image_details_view_pager);
        // The rest of the thread's pictures come from the stand-in; the cover is not repeated.
        waitFor(() -> page.getText().toString().equals("1/3"));
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        idle();
        assertEquals("3/3", page.getText().toString());
        assertTrue(pictures.get(2).endsWith("bicycle-bell.png"));
    }
}
