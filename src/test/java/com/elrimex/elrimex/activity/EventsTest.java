package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14: the city events list, as the find page's "同城活动" entry opens it, shows the events board's
 * events, newest first. The screen takes no input, so there is no mistake to make on it.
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
    }
}
