package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.model.HomeHotTag;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The city events list, as the find page's "同城活动" entry opens it, shows the events board's
 * events, newest first, and a tapped event opens its thread (the screen takes no other input, so there is no mistake
 * to make on it); all topics list their tags.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends StandInTest {

    @Test
    public void eventsListShowsTheEventsBoardWithItsTime() throws Exception {
        EventsActivity events = Robolectric.buildActivity(EventsActivity.class).setup().get();
        ListView list = events.findViewById(R.id.activity_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("Noodle-making class", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.activity_name)).getText().toString());

        // The row splits the 【…】 prefix of the thread's text off as the event's time.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Riverside clean-up", ((TextView) row.findViewById(R.id.activity_name)).getText().toString());
        assertEquals("活动时间：2026.12.20 09:00-12:00",
                ((TextView) row.findViewById(R.id.activity_date)).getText().toString());
        assertEquals("Meet at the old pier; gloves provided.",
                ((TextView) row.findViewById(R.id.activity_content)).getText().toString());
        assertEquals(View.GONE, events.findViewById(R.id.activity_no).getVisibility());

        // Tapping an event opens its thread.
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.activity_layout));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThreadDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(371L, next.getLongExtra("tid", 0));
    }

    @Test
    public void allTopicsListsTheTagsWithTheirLikesAndOpensOne() throws Exception {
        // As the home page's hot tags "more" button opens it, with the tags and their own counts (ic).
        ArrayList<HomeHotTag> tags = new ArrayList<>();
        for (String name : new String[] {"Riverside", "Noodles"}) {
            HomeHotTag tag = new HomeHotTag();
            tag.setTag(name);
            tag.setIc(tags.size() + 3);
            tags.add(tag);
        }
        AllTopicActivity topics = Robolectric.buildActivity(AllTopicActivity.class,
                new Intent().putExtra("data", tags).putExtra("topicBg", "")).setup().get();
        ListView list = topics.findViewById(R.id.list);
        // The list shows once the stand-in answered the tags' likes (none yet: the count is ic alone).
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Both rows are laid out on the screen, each with a height.
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(1).getHeight() > 0);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", ((TextView) row.findViewById(R.id.topic_id)).getText().toString());
        assertEquals("Noodles", ((TextView) row.findViewById(R.id.topic_name)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_care_num)).getText().toString());
        tap(row);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Noodles", next.getStringExtra("tagName"));
    }
}
