/*
 * Shows a paged table of contents for one thread and lets the user pick an entry to jump to.
 * initData seeds the list from ThreadDetailWebActivity.catalogList when that list holds the
 * current pid; otherwise it clears the list and waits for a footer load starting at page 1.
 * Pulling the header loads the page before headPage and prepends it, and pulling the footer loads
 * the page after lastPage and appends it, so headPage..lastPage is the span of pages held in
 * contents. Each load runs in LoadContentTask, which recomputes currentIndex so ContentAdapter can
 * highlight the current entry, and a tap returns that entry's pid through setResult.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.RequestSender;
import com.elrimex.elrimex.communication.data.GetNovelContentListRequestData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData;
import com.elrimex.elrimex.communication.data.GetNovelContentListResponseData.NovelContent;
import com.elrimex.elrimex.view.PullToRefreshView;
import com.elrimex.elrimex.view.TitleBar;
import com.elrimex.elrimex.view.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class NovelContentListActivity extends BaseFragmentActivity implements PullToRefreshView.OnHeaderRefreshListener,
    PullToRefreshView.OnFooterRefreshListener
{
    private static final String TAG = "NovelContentListActivity";
    private PullToRefreshView refreshView;
    private ListView listView;
    private TitleBar titleBar;
    private ContentAdapter adapter;
    /**
     * Shared with ContentAdapter, which holds this same list object, so merged pages show up after
     * notifyDataSetChanged or after a new adapter is set.
     */
    private List<NovelContent> contents = new ArrayList<NovelContent>();
    /**
     * Page the catalog was opened at, from the page extra; it seeds both headPage and lastPage
     * when the cached catalog is reused.
     */
    private int page = 0;
    /**
     * Rows per server page; it is used only to reposition the list after a header load and is
     * never sent in the request.
     */
    private int pageSize = 20;
    /**
     * First and last pages currently held in contents; 0 means no page has been loaded yet on that
     * side.
     */
    private int headPage = 0;
    private int lastPage = 0;
    /**
     * Total number of entries on the server, from the latest response; merges stop once contents
     * reaches this count.
     */
    private int totalCount = 0;
    /**
     * Position of the entry whose pid matches the one being read, or -1 while that entry is not in
     * contents.
     */
    private int currentIndex = -1;
    private String tid = "";
    private long fid = 0;
    private String pid = "";
    /**
     * True until the list has first been positioned on the current entry; while it is true,
     * requests also carry the pid.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novelcontent_layout);
        // initViews must run first because initData uses titleBar, refreshView and listView.
        initViews();
        initData();
        initListeners();
    }

    public void initViews()
    {
        refreshView = (PullToRefreshView) findViewById(R.id.novelContent_pullToRefreshView);
        listView = (ListView) findViewById(R.id.novelContent_listView);
        titleBar = (TitleBar) findViewById(R.id.novelContent_titleBar);

    }

    public void initData()
    {
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        fid = intent.getLongExtra("fid", 0);
        pid = intent.getStringExtra("pid");
        page = intent.getIntExtra("page", 0);

        titleBar.setBackground(R.drawable.nav_tiezi_bg);
        titleBar.setTitleText("目录", Color.BLACK);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // catalogList is a static list filled by another activity; copying it lets the catalog
        // show without a request when it already holds the current entry.
        if (ThreadDetailWebActivity.catalogList != null)
        {
            contents.addAll(ThreadDetailWebActivity.catalogList);
        }

        // Finds the row for the current pid; currentIndex stays -1 when the copied list is empty
        // or lacks that pid.
        if (firstLoad)
        {
            for (int i = 0; i < contents.size(); i++)
            {
                if (pid.equals(contents.get(i).getPid()))
                {
                    currentIndex = i;
                    break;
                }
            }

        }
        adapter = new ContentAdapter(this, this.contents);
        listView.setAdapter(adapter);

        // Reuse branch: the opening page becomes both ends of the loaded span, and on page 1
        // nothing precedes it, so the header pull is removed.
        if (currentIndex != -1)
        {
            firstLoad = false;
            headPage = page;
            lastPage = page;
            if (headPage == 1)
            {
                refreshView.setHeadExist(false);
            }
            else
            {
                refreshView.onHeaderRefreshComplete((CharSequence) "上一页目录");
            }
            // Scrolls so the current entry sits three rows below the top, e.g. currentIndex 10
            // selects row 7; for indexes 0 to 3 the list stays at the top.
            if (currentIndex - 3 > 0)
            {
                listView.setSelection(currentIndex - 3);
            }
        }
        else
        {
            // No usable cached list, so the list starts empty with headPage and lastPage still 0;
            // the next footer load increments lastPage to 1 and requests page 1.
            page = 1;
            contents.clear();
            refreshView.showFooterRefreshing(getString(R.string.pull_to_refresh_footer_refreshing_label));
        }
    }

    public void initListeners()
    {
        titleBar.setRightButton(R.drawable.novel_content_close, new ViewClickListener() {

            @Override
            public void onViewClick(View v)
            {
                NovelContentListActivity.this.finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Tapping the current entry just closes the screen; any other entry returns its
                // pid.
                if (position == currentIndex)
                {
                    finish();
                }
                else
                {
                    // Reuses the launching intent, so its tid, fid and page extras go back as
                    // well; pid is replaced by the entry's pid parsed as a long, and parsing
                    // throws NumberFormatException if that pid is not numeric.
                    Intent intent = getIntent();
                    intent.putExtra("pid", Long.parseLong(contents.get(position).getPid()));
                    NovelContentListActivity.this.setResult(Activity.RESULT_OK, intent);
                    NovelContentListActivity.this.finish();
                }
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
            }
        });
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        // Moves the span forward before loading; a failed footer load undoes this step in
        // updateContentView.
        lastPage++;
        new LoadContentTask(false).execute(lastPage);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        // Steps back one page, clamped at 1: headPage 3 loads page 2, while headPage 1 or 0 loads
        // page 1.
        headPage--;
        if (headPage <= 1)
        {
            headPage = 1;
        }
        new LoadContentTask(true).execute(headPage);
    }

    /**
     * Fetches one page off the UI thread and merges it into contents; fromHeader chooses between
     * prepending and appending.
     */
    private class LoadContentTask extends AsyncTask<Integer, Integer, Long>
    {
        private boolean fromHeader;
        /**
         * Entries from the latest successful response, read in updateContentView.
         */
        private List<NovelContent> floorList;

        public LoadContentTask(boolean fromHeader)
        {
            this.fromHeader = fromHeader;
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(Integer... params)
        {
            return loadContent(params);
        }

        @Override
        protected void onPostExecute(Long result)
        {
            updateContentView(result);
        }

        /**
         * Runs on the background thread and writes totalCount, headPage, lastPage and floorList,
         * which updateContentView reads after the task finishes; it returns 1 for any non-null
         * response and 0 otherwise.
         */
        protected Long loadContent(Integer... params)
        {
            RequestSender loadSender = new RequestSender(NovelContentListActivity.this);
            GetNovelContentListRequestData requestData = new GetNovelContentListRequestData();
            requestData.setTid(tid);
            // The pid is sent only while firstLoad is still true.
            if (firstLoad)
            {
                requestData.setPid(pid);
            }
            requestData.setFid(fid);
            requestData.setPage(params[0]);
            long result = 0;

            GetNovelContentListResponseData response = (GetNovelContentListResponseData) loadSender
                .send(requestData);
            if (response != null)
            {
                result = 1;
                totalCount = response.getTotal_count();
                // The page number the server reports overrides the requested one; the other end of
                // the span is set only if no page had been loaded on that side before.
                if (fromHeader)
                {
                    headPage = response.getPage();
                    if (lastPage == 0)
                    {
                        lastPage = response.getPage();
                    }
                }
                else
                {
                    lastPage = response.getPage();
                    if (headPage == 0)
                    {
                        headPage = response.getPage();
                    }
                }

                floorList = response.getFloor_list();
            }
            return result;
        }

        protected void updateContentView(Long result)
        {
            super.onPostExecute(result);
            if (result != 0)
            {
                // Merges only while fewer entries are held than totalCount, so a load made after
                // everything is held adds nothing.
                if (contents.size() < totalCount)
                {
                    if (fromHeader)
                    {
                        contents.addAll(0, floorList);
                    }
                    else
                    {
                        contents.addAll(floorList);
                    }
                }
                // After a prepend the adapter is rebuilt and row pageSize-1 (19) is selected: with
                // a full page of 20 rows added in front, the previously first row lands just below
                // the selection, which keeps the view near where it was.
                if (fromHeader && !firstLoad)
                {
                    adapter = null;
                    adapter = new ContentAdapter(NovelContentListActivity.this, contents);
                    listView.setAdapter(adapter);
                    listView.setSelection(pageSize - 1);
                }
                else
                {
                    adapter.notifyDataSetChanged();
                }
            }
            else if (!fromHeader)
            {
                // Only failed footer loads roll back their page step.
                lastPage--;
            }

            // Recomputed after every load because a prepend shifts positions, e.g. an entry at 5
            // moves to 25 after 20 rows are added in front of it.
            for (int i = 0; i < contents.size(); i++)
            {
                if (pid.equals(contents.get(i).getPid()))
                {
                    currentIndex = i;
                    break;
                }
            }
            // The first load scrolls to the current entry with the same three-row offset as
            // initData and then clears firstLoad.
            if (firstLoad)
            {
                if (currentIndex - 3 > 0)
                {
                    listView.setSelection(currentIndex - 3);
                }
                firstLoad = false;
            }

            if (fromHeader)
            {
                refreshView.onHeaderRefreshComplete((CharSequence) "上一页目录");
            }
            else
            {
                // The footer position is recomputed from the new row count before the footer
                // refresh is closed.
                refreshView.updateFooterPosition(listView, adapter.getCount());
                refreshView.onFooterRefreshComplete();
            }

            // Once page 1 has been loaded, the header pull is turned off.
            if (headPage == 1)
            {
                refreshView.setHeadExist(false);
            }
            // When every entry is held, refreshView is told so through setMessage(true).
            if (result != 0 && contents.size() >= totalCount)
            {
                refreshView.setMessage(true);
            }

        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    /**
     * Renders catalog rows from the list it was given and reads the activity's currentIndex to
     * mark the current entry.
     */
    public class ContentAdapter extends BaseAdapter
    {
        class ViewHolder
        {
            public TextView dotView;
            public TextView nameView;
            public TextView currentView;
        }

        private Context context;
        private List<NovelContent> contents;

        public ContentAdapter(Context context, List<NovelContent> contents)
        {
            this.context = context;
            this.contents = contents;
        }

        @Override
        public int getCount()
        {
            return this.contents.size();
        }

        @Override
        public Object getItem(int position)
        {
            return contents.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            if (convertView == null)
            {
                convertView = LayoutInflater.from(context).inflate(R.layout.novelcontent_item, null);
                viewHolder = new ViewHolder();
                viewHolder.dotView = (TextView) convertView.findViewById(R.id.novelContent_dot);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.novelContent_name);
                viewHolder.currentView = (TextView) convertView.findViewById(R.id.novelContent_current);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Both branches set visibility and text color because recycled row views keep whatever
            // state the previous row left on them.
            if (position == currentIndex)
            {
                viewHolder.dotView.setVisibility(View.VISIBLE);
                viewHolder.currentView.setVisibility(View.VISIBLE);
                ColorStateList contentColor = getBaseContext().getResources().getColorStateList(
                    R.color.color_green);
                if (contentColor != null)
                {
                    viewHolder.nameView.setTextColor(contentColor);
                }

            }
            else
            {
                viewHolder.dotView.setVisibility(View.INVISIBLE);
                viewHolder.currentView.setVisibility(View.INVISIBLE);
                viewHolder.nameView.setTextColor(Color.BLACK);
            }

            StringBuffer contentBf = new StringBuffer();
            contentBf.append(contents.get(position).getSubject());

            viewHolder.nameView.setText(contentBf);
            return convertView;
        }
    }
    
    @Override
    public void onBackPressed() 
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_in,
                R.anim.slide_left_out);
    }
}
