package com.elrimex.elrimex.kotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 13: a gather made from the own posts' gather tab lists there and opens as its own page. */
@RunWith(RobolectricTestRunner.class)
public class GatherTest extends StandInTest {

    /** The create screen as the gather tab's empty-state button opens it (after the real-name check). */
    static CreateGatherActivity openCreate(MyPostActivity posts) throws Exception {
        GatherFragment tab = MyPostActivity.getGatherFragment(posts);
        waitFor(() -> tab.getView() != null && tab.getView().findViewById(R.id.btn).isShown());
        tab.getView().findViewById(R.id.btn).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = started();
        assertEquals(CreateGatherActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CreateGatherActivity.class, next).setup().get();
    }

    /** The next screen the app started (the real-name check's callback starts it from the application). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The own posts' gather tab of a user with no gathers yet, as gotoMyPost(context, 3) opens it. */
    static MyPostActivity openGatherTab(String name, String password) {
        signIn(name, password);
        Intent intent = new Intent().putExtra("index", 3);
        MyPostActivity posts = Robolectric.buildActivity(MyPostActivity.class, intent).setup().get();
        idle();
        return posts;
    }

    static List<Object> rows(GatherFragment tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        return (List<Object>) (List<?>) ((BindingAdapter) rv.getAdapter()).getModels();
    }

    @Test
    public void createdGatherListsAndOpens() throws Exception {
        MyPostActivity posts = openGatherTab("alice", "alice1234");
        CreateGatherActivity create = openCreate(posts);
        ((EditText) create.findViewById(R.id.title)).setText("Bike routes");
        ((EditText) create.findViewById(R.id.content)).setText("Rides along the river");
        create.findViewById(R.id.apply).performClick();
        waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // The tab reloads on the create event and lists the new gather; its row opens the gather's page.
        GatherFragment tab = MyPostActivity.getGatherFragment(posts);
        waitFor(() -> rows(tab) != null && !rows(tab).isEmpty());
        GatherInfo info = (GatherInfo) rows(tab).get(0);
        assertEquals("Bike routes", info.getName());
        RecyclerView rv = tab.getView().findViewById(R.id.rv);
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        Intent open = started();
        assertEquals(GatherActivity.class.getName(), open.getComponent().getClassName());
        GatherActivity page = Robolectric.buildActivity(GatherActivity.class, open).setup().get();
        TextView name = page.findViewById(R.id.name);
        waitFor(() -> "Bike routes".contentEquals(name.getText()));
        assertEquals("Rides along the river", ((TextView) page.findViewById(R.id.des)).getText().toString());
    }

    @Test
    public void emptyNameShowsTheTitleMessage() throws Exception {
        CreateGatherActivity create = openCreate(openGatherTab("demo", "demo1234"));
        ((EditText) create.findViewById(R.id.title)).setText("  ");
        create.findViewById(R.id.apply).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }
}
