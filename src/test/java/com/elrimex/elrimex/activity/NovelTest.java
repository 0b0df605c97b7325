package com.elrimex.elrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.StandInTest;
import com.elrimex.elrimex.common.WebOpenJavaScriptInterface;
import com.elrimex.elrimex.communication.data.MyFavBookrackNovel;
import com.elrimex.elrimex.database.dao.MyFavBookrackNovelDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData.NovelContent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A novel's chapter list, opened as the novel page opens it (tid, fid, pid, page); a novel added to the
 * bookrack is kept and listed among the favourite novels; the novel search finds a novel by a word of its chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelTest extends StandInTest {

    @Test
    public void chapterListShowsTheNovelsChaptersAndOpensOne() throws Exception {
        Intent intent = new Intent().putExtra("page", 1).putExtra("pid", "460")
                .putExtra("fid", 203L).putExtra("tid", "360");
        NovelContentListActivity list = Robolectric.buildActivity(NovelContentListActivity.class, intent)
                .setup().get();
        ListView listView = list.findViewById(R.id.novelContent_listView);
        for (int i = 0; i < 200 && listView.getAdapter().getCount() < 3; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        ListAdapter adapter = listView.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(((NovelContent) adapter.getItem(i)).getSubject());
        }
        assertEquals(List.of("Chapter 1: The Storm", "Chapter 2: The Wreck", "Chapter 3: The Stranger"), shown);
        // The rows are laid out on the screen, each with a height.
        waitFor(() -> listView.getChildCount() >= 3 && listView.getChildAt(2).getHeight() > 0);
        TextView row = adapter.getView(1, null, listView).findViewById(R.id.novelContent_name);
        assertEquals("Chapter 2: The Wreck", row.getText().toString());

        // Picking another chapter hands its pid back to the novel page, which shows it.
        listView.performItemClick(adapter.getView(2, null, listView), 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(462L, shadowOf(list).getResultIntent().getLongExtra("pid", 0));

        // The chapter opens in the novel page with the extras its callers put; its web view is
        // bridged to the page's JavaScript.
        Intent open = new Intent().putExtra("tid", 360L).putExtra("fid", 203L).putExtra("cname", "hangzhou")
                .putExtra("pid", shadowOf(list).getResultIntent().getLongExtra("pid", 0));
        NovelDetailPreviewActivity novel = Robolectric.buildActivity(NovelDetailPreviewActivity.class, open)
                .setup().get();
        idle();
        assertFalse(novel.isFinishing());
        WebView web = novel.findViewById(R.id.threaddetail_webview);
        assertTrue(shadowOf(web).getJavascriptInterface("webOpenJSBridge") instanceof WebOpenJavaScriptInterface);
    }

    @Test
    public void novelAddedToTheBookrackIsKept() throws Exception {
        signIn("demo", "demo1234");
        // As the book lists open the novel page.
        Intent open = new Intent().putExtra("tid", 360L).putExtra("fid", 203L).putExtra("cname", "hangzhou");
        NovelDetailPreviewActivity novel = Robolectric.buildActivity(NovelDetailPreviewActivity.class, open).setup().get();
        tap(novel.findViewById(R.id.threaddetail_add));
        idle();
        assertEquals("成功加入书架", ShadowToast.getTextOfLatestToast());

        List<MyFavBookrackNovel> kept = new MyFavBookrackNovelDao(App.mDatabaseHelper).queryListAllByCount(101L);
        assertEquals(1, kept.size());
        assertEquals("360", kept.get(0).getTid());
        // Opened again, the page finds it in the bookrack and shows the added mark.
        NovelDetailPreviewActivity again = Robolectric.buildActivity(NovelDetailPreviewActivity.class, open).setup().get();
        ImageView add = again.findViewById(R.id.threaddetail_add);
        assertEquals(R.drawable.tiezi_bottom_add_h, shadowOf(add.getDrawable()).getCreatedFromResId());

        // The bookrack's favourite novels (as its 我的收藏 button opens them) list it from the stand-in.
        FavNovelListActivity favourites = Robolectric.buildActivity(FavNovelListActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.favNovelList_list);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("The Lighthouse Keeper", ((TextView) row.findViewById(R.id.favNovel_name)).getText().toString());
    }

    @Test
    public void onlyTheSitesPageGetsTheClientKey() throws Exception {
        Intent open = new Intent().putExtra("tid", 360L).putExtra("fid", 203L).putExtra("cname", "hangzhou");
        NovelDetailPreviewActivity novel = Robolectric.buildActivity(NovelDetailPreviewActivity.class, open).setup().get();
        WebView web = novel.findViewById(R.id.threaddetail_webview);
        NovelDetailPreviewActivity.JsBridge bridge = (NovelDetailPreviewActivity.JsBridge) shadowOf(web)
                .getJavascriptInterface("WebViewJavascriptBridge");
        // A page of another site in the novel's view gets no secret; the site's page does.
        web.loadUrl("https://other.example/news.html");
        assertEquals("{}", bridge.getClientkey());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.forum.example/thread-360-1-1.html");
        assertTrue(bridge.getClientkey().contains("client_secret"));
    }

    @Test
    public void searchFindsTheNovelByAWordOfItsChaptersAndOpensIt() throws Exception {
        signIn("demo", "demo1234");
        // As the book store's search bar opens it: no extras.
        NovelSearchActivity search = Robolectric.buildActivity(NovelSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.findsearch_text)).setText("wreck");
        search.findViewById(R.id.findsearch_button).performClick();
        ListView list = search.findViewById(R.id.novelsearch_list);
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("The Lighthouse Keeper", ((TextView) row.findViewById(R.id.book_name)).getText().toString());
        tap(row);
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(NovelDetailPreviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(360L, page.getLongExtra("tid", 0));
        assertEquals(203L, page.getLongExtra("fid", 0));
    }

    @Test
    public void aBlankKeywordIsNotSearched() {
        // As the book store's search bar opens it: no extras.
        NovelSearchActivity search = Robolectric.buildActivity(NovelSearchActivity.class).setup().get();
        ((TextView) search.findViewById(R.id.findsearch_text)).setText("   ");
        Button button = search.findViewById(R.id.findsearch_button);
        assertEquals(search.getString(R.string.search), button.getText().toString());
        button.performClick();
        assertEquals("---", ShadowToast.getTextOfLatestToast());
        // No search started: the result list stays hidden and the screen stays open.
        assertEquals(View.GONE, search.findViewById(R.id.novelsearch_listview).getVisibility());
        assertFalse(search.isFinishing());
    }
}
