package com.elrimex.elrimex.kotlin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.activity.MyPostActivity;
import com.elrimex.elrimex.activity.NewPicPickActivity;
import com.elrimex.elrimex.activity.NewPostTest;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.api.response.GatherThread;
import com.elrimex.elrimex.kotlin.model.GatherThreadCheckedModel;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A gather made from the own posts' gather tab lists there, opens as its own page and takes and drops threads. */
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
        return rows((RecyclerView) tab.getView().findViewById(R.id.rv));
    }

    static List<Object> rows(RecyclerView rv) {
        return (List<Object>) (List<?>) ((BindingAdapter) rv.getAdapter()).getModels();
    }

    static void layout(RecyclerView rv) {
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The add (0) or remove (1) screen as the gather page's menu launches it: picks the first n rows and confirms. */
    static GatherThreadAddRemoveActivity pickAndConfirm(int type, String gatherId, int n) throws Exception {
        Intent intent = GatherThreadAddRemoveActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), type, gatherId);
        GatherThreadAddRemoveActivity screen = Robolectric.buildActivity(GatherThreadAddRemoveActivity.class, intent).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        waitFor(() -> rows(rv) != null && rows(rv).size() >= 2);
        layout(rv);
        int first = ((BindingAdapter) rv.getAdapter()).getHeaderCount();
        for (int i = first; i < first + n; i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.layout).performClick();
        }
        // The count beside the confirm button follows the picks.
        TextView count = (TextView) ((ViewGroup) screen.findViewById(R.id.confirm).getParent()).getChildAt(0);
        waitFor(() -> count.getText().toString().equals("已选中" + n + "/10个帖子"));
        screen.findViewById(R.id.confirm).performClick();
        waitFor(screen::isFinishing);
        return screen;
    }

    /** The subjects the gather's own page lists. */
    static List<String> gatherSubjects(long uid, String gatherId) throws Exception {
        Intent intent = new Intent().putExtra("uid", uid).putExtra("gatherId", gatherId);
        GatherActivity page = Robolectric.buildActivity(GatherActivity.class, intent).setup().get();
        RecyclerView rv = page.findViewById(R.id.rv);
        waitFor(() -> rows(rv) != null && !rows(rv).isEmpty());
        // The page lays its thread rows out under its header, each with a height.
        waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(rv.getChildCount() - 1).getHeight() > 0);
        List<String> subjects = new ArrayList<>();
        for (Object row : rows(rv)) {
            subjects.add(((GatherThread) row).getSubject());
        }
        return subjects;
    }

    @Test
    public void createdGatherListsOpensAndTakesThreads() throws Exception {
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
        // The tab lays its rows out below the tab strip, each with a height.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null && rv.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        Intent open = started();
        assertEquals(GatherActivity.class.getName(), open.getComponent().getClassName());
        GatherActivity page = Robolectric.buildActivity(GatherActivity.class, open).setup().get();
        TextView name = page.findViewById(R.id.name);
        waitFor(() -> "Bike routes".contentEquals(name.getText()));
        assertEquals("Rides along the river", ((TextView) page.findViewById(R.id.des)).getText().toString());

        // The page's "add threads" entry: its screen lists alice's own threads (under a header);
        // both picked go into the gather, which then lists them.
        pickAndConfirm(0, info.getId(), 2);
        assertEquals("成功加入合集", ShadowToast.getTextOfLatestToast());
        Set<String> both = Set.of("Selling a bicycle", "Welcome to the neighbourhood board");
        assertEquals(both, new HashSet<>(gatherSubjects(102L, info.getId())));

        // The "remove threads" entry lists the gather's threads; the first one picked leaves it.
        GatherThreadAddRemoveActivity remove = pickAndConfirm(1, info.getId(), 1);
        assertEquals("帖子已移除", ShadowToast.getTextOfLatestToast());
        Set<String> left = new HashSet<>(both);
        left.remove(((GatherThreadCheckedModel) rows((RecyclerView) remove.findViewById(R.id.rv)).get(0)).getSubject());
        assertEquals(left, new HashSet<>(gatherSubjects(102L, info.getId())));
    }

    @Test
    public void coverStillUploadingIsNotSent() throws Exception {
        CreateGatherActivity create = openCreate(openGatherTab("demo", "demo1234"));
        ((EditText) create.findViewById(R.id.title)).setText("Garden");
        // The add tile opens the picker, whose answer is one picture; its upload starts at once.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "garden.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = create.findViewById(R.id.mRecyclerView);
        layout(tiles);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pic_layout).performClick();
        Intent open = NewPostTest.started(create, NewPicPickActivity.class);
        CameraSdkParameterInfo picked = new CameraSdkParameterInfo();
        picked.setImage_list(new ArrayList<>(List.of(picture.getPath())));
        shadowOf(create).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("extra_camerasdk_parameter", picked));

        // 创建 before the upload is done sends nothing: the picture's local path is no cover.
        Thread.sleep(600); // the button's tap guard
        create.findViewById(R.id.apply).performClick();
        assertEquals("图片上传中", ShadowToast.getTextOfLatestToast());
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
