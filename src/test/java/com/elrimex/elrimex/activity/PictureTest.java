package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.ServerAddress;
import com.elrimex.elrimex.communication.data.DeleteThreadFromBoardRequestData;
import com.elrimex.elrimex.communication.data.HdintroListEntity;
import com.elrimex.elrimex.communication.data.MyPhotoList;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadRequestData;
import com.elrimex.elrimex.communication.data.PublishAndEditThreadResponseData;
import com.elrimex.elrimex.communication.data.UploadImageRequestData;
import com.elrimex.elrimex.communication.data.UploadImageResponseData;
import com.elrimex.elrimex.database.dao.MyPhotoListDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.fragment.ThreadListPageFragment;
import com.elrimex.elrimex.model.AlbumInfo;
import com.elrimex.elrimex.model.BoardwCategory;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.ForumPostThreadEntity;
import com.elrimex.elrimex.view.AbListViewHeader;
import com.elrimex.elrimex.view.AbMultiColumnListView;
import com.elrimex.standin.StandInServer;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A thread's pictures, opened from its board's list, shown page by page with the rest fetched;
 * an album of the image square shown with its pictures; the own photos, kept on the device; a photo thread's
 * introduction; a photo taken for the photo board's post.
 */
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

    @Test
    public void ownPhotosListTheOwnPictureThreadsAndKeepThemOnTheDevice() throws Exception {
        signIn("alice", "alice1234");
        // As TakingPhotosUploadActivity opens it after an upload: no extras, the own photos.
        MyPhotosActivity photos = Robolectric.buildActivity(MyPhotosActivity.class).setup().get();
        ListView list = photos.findViewById(R.id.list);
        MyPhotoListDao kept = new MyPhotoListDao(App.mDatabaseHelper);
        waitFor(() -> list.getAdapter().getCount() == 2);
        idle();
        // The upload row, then alice's one thread with pictures, its three pictures in one row, also kept.
        List<MyPhotoList> rows = kept.queryList(1L, 10L);
        assertEquals(1, rows.size());
        assertEquals("303", rows.get(0).getTid());
        assertEquals(3, rows.get(0).getSurl().split(",").length);
        assertEquals("64,64,64", rows.get(0).getOrigwidth());
    }

    @Test
    public void photoThreadsIntroductionShowsItsTitleAndText() throws Exception {
        // As a photo wall's 点击查看活动详情 opens it: the thread and its domain.
        TakePhotoIntroActivity intro = Robolectric.buildActivity(TakePhotoIntroActivity.class,
                new Intent().putExtra("tid", "303").putExtra("domain", "www.forum.example")).setup().get();
        ListView list = intro.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        assertEquals("Selling a bicycle", ((HdintroListEntity) list.getAdapter().getItem(0)).getSubject());
        assertEquals("Good condition, ask for details.", ((HdintroListEntity) list.getAdapter().getItem(1)).getContentText());
        // A picture's cache name comes from its address, also when the query holds a slash.
        assertEquals("a.jpg", FileUtil.getFileFullNameByUrl("https://img.forum.example/att2/a.jpg?process=image/resize,w_640"));
    }

    /** The position of the list's row whose item the test accepts, or -1. */
    static int row(ListView list, Predicate<Object> item) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (item.test(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    @Test
    public void albumOpenedFromTheImageSquareShowsItsPictures() throws Exception {
        // Opened with no extras, as the older home fragments did.
        ImageSquareActivity square = Robolectric.buildActivity(ImageSquareActivity.class).setup().get();
        ListView boards = square.findViewById(R.id.list);
        waitFor(() -> row(boards, o -> o instanceof BoardwCategory) >= 0);
        // Only the board whose threads hold pictures is in the square.
        assertEquals(1, boards.getAdapter().getCount() - boards.getHeaderViewsCount() - boards.getFooterViewsCount());
        int board = row(boards, o -> o instanceof BoardwCategory && "Second-hand".equals(((BoardwCategory) o).getName()));
        // The row's counts are followed by the time of its pictures' threads (showTime).
        String extra = ((TextView) boards.getAdapter().getView(board, null, boards).findViewById(R.id.extra_content)).getText().toString();
        assertTrue(extra, extra.matches("\\d+人阅读    \\d+人参与    \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        boards.getAdapter().getView(board, null, boards).performClick();

        ImageSquareDetailActivity album = Robolectric.buildActivity(ImageSquareDetailActivity.class,
                NewPostTest.started(square, ImageSquareDetailActivity.class)).setup().get();
        ListView albums = album.findViewById(R.id.list);
        Predicate<Object> bicycleAlbum = o -> o instanceof AlbumInfo && "Selling a bicycle".equals(((AlbumInfo) o).getSubject());
        waitFor(() -> row(albums, bicycleAlbum) >= 0);
        // The album rows are laid out under the board's cover, each with a height.
        waitFor(() -> albums.getChildCount() > albums.getHeaderViewsCount()
                && albums.getChildAt(albums.getHeaderViewsCount()).getHeight() > 0);
        assertEquals("Second-hand", ((TextView) album.findViewById(R.id.title)).getText().toString());
        // Each of the board's threads is an album.
        assertTrue(row(albums, o -> o instanceof AlbumInfo && "The Lighthouse Keeper".equals(((AlbumInfo) o).getSubject())) >= 0);
        View bicycle = albums.getAdapter().getView(row(albums, bicycleAlbum), null, albums);
        List<View> pictures = new ArrayList<>();
        collect(bicycle, pictures);
        assertEquals(3, pictures.size());

        // The third picture opens the viewer at it, with the album's three pictures.
        pictures.get(2).performClick();
        Intent viewer = NewPostTest.started(album, ImageDetailsActivity.class);
        assertEquals(2, viewer.getIntExtra("position", -1));
        assertEquals(3, viewer.getStringArrayListExtra("surl").size());
        assertTrue(viewer.getStringArrayListExtra("surl").get(2).contains("bicycle-bell"));
    }

    @Test
    public void photoWallsEndViewDoesNothingAndItsRowOpensThePhotos() throws Exception {
        TakingPhotosActivity wall = Robolectric.buildActivity(TakingPhotosActivity.class).setup().get();
        ListView list = wall.findViewById(R.id.takingphotos_list);
        // The one picture thread is all there is, so the end view follows it (header, row, end view).
        waitFor(() -> list.getFooterViewsCount() > 0);
        int end = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(end, null, list), end, list.getItemIdAtPosition(end));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getItemIdAtPosition(1));
        assertEquals("303", NewPostTest.started(wall, EasyCatchActivity.class).getStringExtra("tid"));
    }

    @Test
    public void photoForumsTopListRefreshedWithoutNetworkKeepsNoRowsOfTheListItEmptied() throws Exception {
        // A picture thread posted now, so that the week's list holds it whatever the day and hour (the seed's may be last week's).
        signIn("bob", "bob12345");
        UploadImageRequestData picture = new UploadImageRequestData();
        picture.setFile_name("pump.png");
        picture.setFcontent(Base64.getEncoder().encodeToString(new byte[] {1}));
        PublishAndEditThreadRequestData post = new PublishAndEditThreadRequestData(false);
        post.setBid(203L);
        post.setSubject("Bicycle pump");
        post.setContent("Fits both valves.");
        post.setAttachmentList(List.of(((UploadImageResponseData) new ApiAccessor(RuntimeEnvironment.getApplication()).execute(picture)).getFile()));
        long tid = ((PublishAndEditThreadResponseData) new ApiAccessor(RuntimeEnvironment.getApplication()).execute(post)).getTid();
        // As a photo wall's picture opens its board (TakingPhotosActivity).
        Intent intent = new Intent().putExtra("fid", 203L).putExtra("cityName", "").putExtra("fromAddress", "返回");
        MoblieForumPhotoActivity photos = Robolectric.buildActivity(MoblieForumPhotoActivity.class, intent).setup().get();
        AbMultiColumnListView grid = photos.findViewById(R.id.waterfall_ListView_other2);
        waitFor(() -> grid.getAdapter() != null);
        tap(photos.findViewById(R.id.top)); // 热门: the week's picture threads
        waitFor(() -> grid.getAdapter().getCount() >= 1 && grid.findViewById(R.id.icon1) != null);

        pointAtClosedPort();
        try {
            EditInfoTest.drag(grid, 600); // a finger's pull down on the list and its release
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(50);
            }
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
            new ApiAccessor(RuntimeEnvironment.getApplication()).execute(new DeleteThreadFromBoardRequestData(tid, 203L));
        }
        // The refresh emptied the list; no row of it stays to be tapped, and the failed refresh's header is gone.
        assertEquals(0, grid.getAdapter().getCount());
        assertNull(grid.findViewById(R.id.icon1));
        assertEquals(0, refreshHeader(grid));
    }

    @Test
    public void photoForumsNewestListPulledWithoutNetworkStopsItsRefreshHeader() throws Exception {
        Intent intent = new Intent().putExtra("fid", 202L).putExtra("cityName", "").putExtra("fromAddress", "返回");
        MoblieForumPhotoActivity photos = Robolectric.buildActivity(MoblieForumPhotoActivity.class, intent).setup().get();
        AbMultiColumnListView grid = photos.findViewById(R.id.waterfall_ListView_other2);
        // The Food board has no picture threads: the first load of the newest list ends with its notice.
        waitFor(() -> photos.getString(R.string.info_forumthread_miss).equals(ShadowToast.getTextOfLatestToast()));
        pointAtClosedPort();
        try {
            EditInfoTest.drag(grid, 600); // a finger's pull down on the list and its release
            for (int i = 0; i < 20; i++) {
                idle();
                Thread.sleep(50);
            }
        } finally {
            ServerAddress.setBase(StandInServer.baseUrl());
        }
        assertEquals(0, refreshHeader(grid));
    }

    /** The shown height of the list's pull-to-refresh header, 0 once a refresh has ended. */
    static int refreshHeader(AbMultiColumnListView grid) {
        return ((AbListViewHeader) ((ViewGroup) grid.getChildAt(0)).getChildAt(0)).getVisiableHeight();
    }

    @Test
    public void photoTakenWhileThePhotoBoardsEditorWasRecreatedIsAddedToThePost() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As the photo board's 拍照上传 opens the editor (MoblieForumPhotoActivity); it opens with the 拍照/照片 choice.
        Intent intent = new Intent().putExtra("fid", 203L).putExtra("domain", "").putExtra("taking_flag", 0)
                .putExtra("forumName", "Second-hand");
        ActivityController<MobileForumPostActivity> editor = Robolectric.buildActivity(MobileForumPostActivity.class, intent).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.item1Text).performClick();
        Intent capture = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        try (OutputStream os = new FileOutputStream(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Android recreates the editor while the camera app is in front; then the camera answers.
        editor.recreate();
        shadowOf(editor.get()).receiveResult(capture, Activity.RESULT_OK, null);
        GridView grid = editor.get().findViewById(R.id.takingphotos_gridView);
        assertEquals(2, grid.getAdapter().getCount()); // the photo and the add cell
    }

    /** The views under root that a picture row tags with its picture's place (tag_img_id). */
    static void collect(View root, List<View> found) {
        if (root.getTag(R.id.tag_img_id) != null) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collect(((ViewGroup) root).getChildAt(i), found);
        }
    }
}
