package com.elrimex.elrimex.kotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.PostThreadActivity;
import com.elrimex.elrimex.kotlin.api.response.Circle;
import com.elrimex.elrimex.kotlin.db.database.CircleDatabase;
import com.elrimex.elrimex.kotlin.model.MyCircleModel;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The followed boards page keeps each board in Room and reads its thread count back on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionCircleTest extends StandInTest {

    /**
     * The board as the followed boards page shows it, opened as the find tab's board card opens it
     * (again, until it shows the given thread total).
     */
    static Circle shownBoard(long bid, long total) throws Exception {
        Circle circle = null;
        for (int i = 0; i < 20 && (circle == null || total >= 0 && Long.parseLong(circle.getTotal_tid_num()) != total); i++) {
            MyAttentionActivity screen = Robolectric.buildActivity(MyAttentionActivity.class,
                    new Intent().putExtra("position", 2)).setup().get();
            RecyclerView list = screen.getFragments().get(2).requireView().findViewById(R.id.rv);
            waitFor(() -> find(RecyclerUtilsKt.getModels(list), bid) != null);
            circle = find(RecyclerUtilsKt.getModels(list), bid);
        }
        return circle;
    }

    static Circle find(List<Object> models, long bid) {
        if (models == null) return null;
        for (Object model : models) {
            Circle circle = model instanceof MyCircleModel ? ((MyCircleModel) model).getCircle() : null;
            if (circle != null && circle.getBidOrFid() == bid) return circle;
        }
        return null;
    }

    @Test
    public void boardCountKeptInRoomReadsBackOnTheNextVisit() throws Exception {
        signIn("alice", "alice1234");
        Circle first = shownBoard(201L, -1);
        long seen = Long.parseLong(first.getTotal_tid_num());
        // Room reads off the main thread, as the screen's own lookups do.
        Circle stored = Executors.newSingleThreadExecutor().submit(() -> CircleDatabase.Companion
                .getInstance(RuntimeEnvironment.getApplication()).dao().queryItem(201L)).get();
        assertEquals("Neighbourhood", stored.getName());
        assertEquals(seen, stored.getLast_now_tid_num());

        // A new thread in the board; the next visit shows the new total beside the count kept.
        Intent post = new Intent().putExtra("flag", 0).putExtra("fid", 201L).putExtra("fName", "Neighbourhood")
                .putExtra("dominCity", "").putExtra("isGroupThread", false);
        PostThreadActivity writer = Robolectric.buildActivity(PostThreadActivity.class, post).setup().get();
        ((EditText) writer.findViewById(R.id.subject)).setText("Street party on Sunday");
        ((EditText) writer.findViewById(R.id.content)).setText("Bring a chair and something to share.");
        tap(writer.findViewById(R.id.title_bar).findViewById(R.id.title_right_txt));
        assertTrue(writer.isFinishing());
        Circle again = shownBoard(201L, seen + 1);
        assertEquals(String.valueOf(seen + 1), again.getTotal_tid_num());
        assertEquals(seen, again.getLast_now_tid_num());
    }
}
