/*
 * Shows the current user's message conversations in a paged list, fed by a server call and backed
 * by a MyMessageDao cache. GetMessageListTask fetches one page and copies each sender's fields
 * from from_user onto its row. It then appends the rows to the shared msgResData list that
 * MessageAdapter renders. Afterwards it rewrites the cache from that list, or fills the list from
 * the cache when nothing is held. A pull refresh replaces the list from page 1, while scrolling to
 * the end or tapping the footer appends the page numbered by page. Only the task held in task is
 * tracked, and starting a new load cancels a running one after undoing its header or footer state.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elrimex.elrimex.ElrimexApplication;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.MenuFragmentActivity;
import com.elrimex.elrimex.activity.MessageActivity;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.ImageLoader;
import com.elrimex.elrimex.common.ImageLoaderHolder;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.DeleteMessageRequestData;
import com.elrimex.elrimex.communication.data.DeleteMessageResponseData;
import com.elrimex.elrimex.communication.data.GetMessageListRequestData;
import com.elrimex.elrimex.communication.data.GetMessageListResponseData;
import com.elrimex.elrimex.database.dao.MyMessageDao;
import com.elrimex.elrimex.view.OnlyHeadPullToRefreshView;
import com.elrimex.elrimex.view.roundedimageview.RoundedImageView;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MyMsgFragment extends BaseFragment {
    /**
     * Shared by the adapter, every task, the scroll listener and the click handlers; it is only
     * changed in onPostExecute and in listeners, which run on the main thread.
     */
    List<GetMessageListResponseData> msgResData = new ArrayList<GetMessageListResponseData>();
    private View footer;// 加载更多
    /**
     * Holds the latest list load started from pull, scroll or footer, so the status checks before
     * each new load only see that one.
     */
    private GetMessageListTask task;
    private Context mContext;
    private MenuFragmentActivity mActivity;
    private GetMessageListResponseData getMsgLstResData;
    public MessageAdapter msgadpt;
    public ElrimexApplication mApplication;
    private ListView mlistv;
    /**
     * Next page a footer load asks for. A successful refresh sets it to 1 and then advances it to
     * 2, and each non-empty page advances it by one.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size, while doInBackground works out the last page from
     * PAGE_SIZE, so the two must stay equal for that check to match.
     */
    private int perPage = 15;
    private RelativeLayout msgNoMessage;
    private ImageView msgRefresh;
    private ProgressBar mProgressBar;
    public OnlyHeadPullToRefreshView mPullview;
    private ImageLoader mImageLoader = null;
    private long currentUid = 0;
    private long rid = 0;
    private MyMessageDao dao = null;
    /**
     * False while a scroll-started footer load is running; the scroll listener starts another page
     * only when it is true.
     */
    private boolean loadmorefinish = true;
    /**
     * Server total from the latest non-empty response; the scroll listener compares it with
     * msgResData.size() to decide whether more pages exist.
     */
    private long totalCount = 0;
    private static final int PAGE_SIZE = 15;
    private LayoutInflater minflater;
    private RelativeLayout reLyt;
    private TextView textview;
    private LinearLayout lineLyt;
    Statistics statistics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // The host must be a MenuFragmentActivity or this cast throws ClassCastException.
        mActivity = (MenuFragmentActivity) activity;
        mApplication = (ElrimexApplication) mContext.getApplicationContext();
        // The user id is read once at attach and used to tag new rows and to query and clear the
        // cache.
        currentUid = mApplication.mAppContent.getUserId();
        mImageLoader = new ImageLoader(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        statistics = new Statistics();
        minflater = inflater;
        View rootView = inflater.inflate(R.layout.msg_notic_layout, null);
        // The footer must exist before the list setup below adds it.
        initFootView(inflater);

        // If construction throws, dao stays null and insertThread or queryThread create it later.
        if (dao == null) {
            try {
                dao = new MyMessageDao(mApplication.getDatabaseHelper());
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        msgNoMessage = (RelativeLayout) rootView
                .findViewById(R.id.my_no_message);
        msgRefresh = (ImageView) rootView.findViewById(R.id.my_message_Refresh);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        mlistv = (ListView) rootView.findViewById(R.id.list);
        mPullview = (OnlyHeadPullToRefreshView) rootView
                .findViewById(R.id.pullrefreshView);
        msgadpt = new MessageAdapter(getActivity(), msgResData);
        // On older platform versions a ListView only accepts footers later if one was present when
        // setAdapter ran, so the footer is added and removed at once; onPreExecute adds it again
        // for page loads.
        mlistv.addFooterView(footer);
        mlistv.setAdapter(msgadpt);
        mlistv.removeFooterView(footer);

        // The first load is a full page-1 refresh, and the header shows its refreshing state until
        // onPostExecute calls onHeaderRefreshComplete.
        task = new GetMessageListTask(true);
        task.execute(1);
        mPullview.headerRefreshing();
        mPullview
                .setOnMyHeaderRefreshListener(new OnlyHeadPullToRefreshView.OnMyHeaderRefreshListener() {

                    @Override
                    public void onHeaderRefresh(OnlyHeadPullToRefreshView view) {
                        // A running task is cancelled before the new page-1 load. Its state is
                        // undone first because a cancelled AsyncTask gets no onPostExecute: a
                        // header task's spinner is closed, or a footer task's footer is removed
                        // and loadmorefinish reset so scrolling can load again.
                        if (task != null
                                && task.getStatus() == AsyncTask.Status.RUNNING) {
                            if (task.headerOrFooter) {
                                mPullview.onHeaderRefreshComplete();
                            } else {
                                if (mlistv.getFooterViewsCount() > 0) {
                                    mlistv.removeFooterView(footer);
                                }
                                loadmorefinish = true;
                            }

                            task.cancel(true);
                        }
                        task = new GetMessageListTask(true);
                        task.execute(1);
                    }
                });
        mlistv.setOnScrollListener(new ScrollListener());
        setListener();
        return rootView;
    }

    private void initFootView(LayoutInflater inflater) {
        footer = inflater.inflate(R.layout.footview, null);
        reLyt = (RelativeLayout) footer.findViewById(R.id.reLyt);
        textview = (TextView) footer.findViewById(R.id.textView2);
        lineLyt = (LinearLayout) footer.findViewById(R.id.lineLyt);
        // Tapping the footer text swaps it for the loading layout and requests the current page
        // again. loadFailTag = true makes onPreExecute skip its footer setup, which this click has
        // already done.
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                textview.setVisibility(View.GONE);
                lineLyt.setVisibility(View.VISIBLE);
                if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
                    // Only a replaced header task needs its spinner closed here; the footer stays
                    // in place for the new footer load.
                    if (task.headerOrFooter) {
                        mPullview.onHeaderRefreshComplete();
                    }
                    task.cancel(true);
                }
                task = new GetMessageListTask(false);
                task.loadFailTag = true;
                task.execute(page);
            }
        });
    }

    private void setListener() {
        mlistv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The statistics event is sent before the position check, so taps on the footer
                // row, whose position equals msgResData.size(), are counted too.
                statistics.content = "800602";
                LoadData.getInstance().statisticsDate(statistics, false);
                if (position >= msgResData.size()) {
                    return;
                }
                // Marks the row as read in memory. When MessageActivity returns RESULT_OK for
                // request code 100, onActivityResult only redraws, showing the read colours.
                msgResData.get(position).setIs_new("false");
                Intent intent = new Intent();
                intent.putExtra("from", "messageActivity");
                intent.putExtra("hisUid", msgResData.get(position).getUid());
                intent.putExtra("rid", msgResData.get(position).getRid());
                intent.putExtra("cname", msgResData.get(position).getUser_name());
                intent.setClass(getActivity(), MessageActivity.class);
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);

            }
        });

        mlistv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           final int position, long id) {
                // A long press on the footer row yields a null item, which DeleteMessageAsync
                // turns into -1 and an error toast.
                final GetMessageListResponseData item = position < msgResData.size()
                        ? msgResData.get(position) : null;

                new AlertDialog.Builder(mContext)
                        .setCancelable(true)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.dialog_del_mymsg_msg)
                        .setPositiveButton(R.string.dialog_confirm,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The message is captured when the dialog opens.
                                        // DeleteMessageAsync looks it up by rid again before
                                        // removing.
                                        DeleteMessageAsync delTask = new DeleteMessageAsync();
                                        delTask.item = item;
                                        delTask.execute(position);
                                    }
                                }).setNegativeButton(R.string.dialog_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                }).show();
                // Returning true consumes the long press so the item click handler does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * getCount reads the fragment's msgResData rather than the adapter's own storage, so code that
     * changes msgResData only needs notifyDataSetChanged to refresh the rows.
     */
    public class MessageAdapter extends
            ArrayAdapter<GetMessageListResponseData> {

        public MessageAdapter(Context context,
                              List<GetMessageListResponseData> objects) {
            super(context, 0, objects);
        }

        public int getCount() {
            return msgResData.size();
        }

        public long getItemId(int position) {
            // The row id is the position, not rid, so ids shift when rows are removed.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated once and their children cached in a ViewHolder tag; recycled
            // views reuse it.
            if (convertView == null) {
                convertView = minflater.inflate(
                        R.layout.message_list_item, null);
                holder = new ViewHolder();
                holder.msg_avatar = (RoundedImageView) convertView
                        .findViewById(R.id.msg_item_avatar);
                holder.msg_title = (TextView) convertView
                        .findViewById(R.id.msg_item_title);
                holder.msg_content = (TextView) convertView
                        .findViewById(R.id.msg_item_content);
                holder.msg_time = (TextView) convertView
                        .findViewById(R.id.msg_item_time);
                holder.attestation = (ImageView) convertView
                        .findViewById(R.id.attestation);
                holder.control_group = (ImageView) convertView
                        .findViewById(R.id.control_group);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (msgResData.size() > 0) {
                holder.msg_title.setText(msgResData.get(position).getUser_name());
                holder.msg_content.setText(msgResData.get(position).getContent());
                holder.msg_time.setText(DateUtil
                        .createTimeToNow(msgResData.get(position).getCreated_at()));
                Boolean verify = false;
                // Only an is_new of exactly "true" counts as unread and is drawn in black; any
                // other value, null included, gets the read colours.
                verify = "true".equals(msgResData.get(position).getIs_new()) ? true: false;
                if (verify == true) {
                    holder.msg_title.setTextColor(Color.BLACK);
                    holder.msg_content.setTextColor(Color.BLACK);
                    holder.msg_time.setTextColor(Color.BLACK);
                } else {
                    holder.msg_title.setTextColor(getResources().getColor(R.color.msg_title));
                    holder.msg_content.setTextColor(getResources().getColor(R.color.msg_content));
                    holder.msg_time.setTextColor(getResources().getColor(R.color.msg_txt));
                }
                // The placeholder is set before each load so a recycled view does not keep the
                // previous row's avatar while the new one loads.
                holder.msg_avatar.setTag(position);
                holder.msg_avatar.setImageResource(R.drawable.default_img);
                // 设置头像加载
                GetMessageListResponseData fromUser = msgResData.get(position);
                if (fromUser != null && fromUser.getAvatar() != null
                        && !fromUser.getAvatar().equals("")) {
                    // An avatar without "http" is treated as a path and gets a fixed host prefix.
                    // The prefixed value is written back to the item, so later getView calls and
                    // the cache see the full URL and do not prefix again.
                    if (!fromUser.getAvatar().contains("http")) {
                        fromUser.setAvatar("http://avatar.example/m"
                                + fromUser.getAvatar());
                    }
                    // The file name taken from the URL is handed to ImageLoader along with the
                    // URL, view and position.
                    String fileName = FileUtil.getFileFullNameByUrl(fromUser
                            .getAvatar());
                    mImageLoader.setESystime();
                    ImageLoaderHolder holder_img = new ImageLoaderHolder();
                    holder_img.setPosition(position);
                    holder_img.setImageUrl(fromUser.getAvatar());
                    holder_img.setImageName(fileName);
                    holder_img.setImageView(holder.msg_avatar);
                    mImageLoader
                            .loadImage(holder_img, new ImageLoader.OnLoadListener() {
                                @Override
                                public void onLoad(ImageView imageView,
                                                   Bitmap bitmap) {
                                    // A null bitmap leaves the placeholder in place.
                                    if (bitmap != null) {
                                        imageView.setImageBitmap(bitmap);
                                    }
                                }
                            });
                }
            }
            return convertView;
        }

        private class ViewHolder {
            RoundedImageView msg_avatar;
            ImageView attestation;
            ImageView control_group;
            TextView msg_title;
            TextView msg_content;
            TextView msg_time;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 101 together trigger a full page-1 refresh. Request code 100
        // with RESULT_OK only redraws, relying on the is_new change made on click.
        if (requestCode == 101 && resultCode == 101) {
            new GetMessageListTask(true).execute(1);// 刷新消息列表
        }
        if(requestCode == 100) {
            if(resultCode == Activity.RESULT_OK) {
                msgadpt.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on the calling thread, which is the main thread when called from onPostExecute. Writes
     * every held row in one batch, and createOrUpdate updates rows already stored instead of
     * adding them twice.
     */
    private void insertThread() {
        try {
            if (dao == null) {
                dao = new MyMessageDao(mApplication.getDatabaseHelper());
            }
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (int i = 0; i < msgResData.size(); i++) {
                        dao.createOrUpdate(msgResData.get(i));
                    }
                    return null;
                }
            });
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
    }

    private void queryThread() {
        try {
            if (dao == null) {
                dao = new MyMessageDao(mApplication.getDatabaseHelper());
            }
            // This appends the current user's cached rows. It is only called when msgResData is
            // empty, to show stored messages when the server gives nothing.
            msgResData.addAll(dao.queryForEq("currentUid", currentUid));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dao and clears every cached row for the current user. After a refresh this runs
     * before insertThread, so the cache ends up holding only the fresh list.
     */
    private void delThread() {
        try {
            dao = new MyMessageDao(mApplication.getDatabaseHelper());
            dao.delAll(currentUid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * headerOrFooter true means a pull refresh that replaces the list from page 1; false means a
     * page appended under the footer.
     */
    public class GetMessageListTask extends
            AsyncTask<Integer, Void, GetMessageListResponseData> {
        private boolean headerOrFooter = false;
        public boolean loadFailTag = false;

        public GetMessageListTask(boolean headerOrFooter) {
            super();
            this.headerOrFooter = headerOrFooter;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A scroll-started footer load shows the loading layout and adds the footer.
            // loadmorefinish goes false at once, since execute runs onPreExecute before returning,
            // so the next onScroll call cannot start the same page again.
            if (headerOrFooter == false && loadFailTag == false) {
                loadmorefinish = false;
                textview.setVisibility(View.GONE);
                lineLyt.setVisibility(View.VISIBLE);

                mlistv.addFooterView(footer);
            }
        }

        @Override
        protected GetMessageListResponseData doInBackground(Integer... params) {
            ApiAccessor accessor = new ApiAccessor(getActivity());
            GetMessageListRequestData getMsgLstReqData = new GetMessageListRequestData();

            getMsgLstReqData.setPage(params[0]);
            getMsgLstReqData.setPerPage(perPage);
            // The response is also kept in a field; onPostExecute reads the message list from
            // result, which belongs to this task.
            getMsgLstResData = (GetMessageListResponseData) accessor
                    .execute(getMsgLstReqData);

            if (getMsgLstResData != null) {
                // Example: total_count 40 with PAGE_SIZE 15 gives maxPage ceil(2.67) = 3, so a
                // request for page 4 returns null. Page 1 is never rejected, even when total_count
                // is 0.
                double maxPage = Math.ceil(getMsgLstResData.getTotal_count()
                        / (double) PAGE_SIZE);
                if (getMsgLstReqData.getPage() > 1
                        && getMsgLstReqData.getPage() > maxPage) {
                    return null;
                }
                return getMsgLstResData;
            }
            return null;
        }

        @Override
        protected void onPostExecute(GetMessageListResponseData result) {
            GetMessageListResponseData getMsgLstResData = result;
            mProgressBar.setVisibility(View.GONE);
            // A null result means the call gave nothing or the page was past the last one; the
            // list is left as is and handled by the cache and empty checks below.
            if (result != null) {
                // The list is cleared only after a successful response, so a failed refresh keeps
                // the rows already shown.
                if (headerOrFooter) {
                    msgResData.clear();
                }
                if (getMsgLstResData.getMessage_list() != null
                        && getMsgLstResData.getMessage_list().size() > 0) {
                    for (int i = 0; i < getMsgLstResData.getMessage_list()
                            .size(); i++) {
                        GetMessageListResponseData bean = (GetMessageListResponseData) getMsgLstResData
                                .getMessage_list().get(i);
                        if (bean != null) {
                            // Rows with a negative status are dropped. Kept rows get the sender's
                            // uid, avatar, name, status and verify flags copied from from_user,
                            // plus currentUid so queryThread can find them in the cache.
                            if (bean.getStatus() > -1) {
                                bean.setUid(bean.getFrom_user().getUid());
                                bean.setAvatar(bean.getFrom_user().getAvatar());
                                bean.setUser_name(bean.getFrom_user().getUser_name());
                                bean.setStatus(bean.getFrom_user().getStatus());
                                bean.setVerify(bean.getFrom_user().getVerify());
                                bean.setHigh_verify(bean.getFrom_user().getHigh_verify());
                                bean.setHonour_verify(bean.getFrom_user().getHonour_verify());
                                bean.setCurrentUid(currentUid);
                                msgResData.add(bean);
                            }
                        }
                    }
                    // totalCount and page change only when the page held at least one message; an
                    // empty page leaves both as they were.
                    totalCount = getMsgLstResData.getTotal_count();
                    mProgressBar.setVisibility(View.GONE);
                    msgadpt.notifyDataSetChanged();
                    // After a refresh page becomes 1 and the increment below makes it 2, so the
                    // next footer load asks for page 2.
                    if (headerOrFooter) {
                        page = 1;
                        delThread();
                    }
                    page++;
                }

            }
            // A non-empty list is written to the cache.
            if (msgadpt != null && msgResData.size() > 0) {
                insertThread();
                msgadpt.notifyDataSetChanged();
            } else if (msgadpt != null && msgResData.size() == 0) {
                // An empty list is filled from the current user's cached rows instead.
                queryThread();
                msgadpt.notifyDataSetChanged();
            }
            // getCount equals msgResData.size(), so this tests whether anything, from server or
            // cache, is shown.
            if (msgadpt.getCount() != 0) {
                if (mlistv.getFooterViewsCount() > 0) {
                    mlistv.removeFooterView(footer);
                }
                loadmorefinish = true;
                if (headerOrFooter) {
                    mPullview.onHeaderRefreshComplete();
                }
            } else {
                // Still empty after the cache: the list is hidden and the no-message view shown.
                // Its refresh button restores the list, shows the progress bar and starts a page-1
                // refresh.
                mPullview.setVisibility(View.GONE);
                msgNoMessage.setVisibility(View.VISIBLE);
                msgRefresh.setVisibility(View.VISIBLE);
                msgRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPullview.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);
                        msgNoMessage.setVisibility(View.GONE);
                        msgRefresh.setVisibility(View.GONE);
                        new GetMessageListTask(true).execute(1);//  刷新消息列表
                    }
                });
            }
        }
    }

    /**
     * The dialog sets item before execute. rid is filled in doInBackground for onPostExecute to
     * match against the current list.
     */
    public class DeleteMessageAsync extends AsyncTask<Integer, Void, Integer> {
        private GetMessageListResponseData item;
        private long rid;

        @Override
        protected Integer doInBackground(Integer... params) {
            // With no captured item nothing is sent, and onPostExecute shows the error toast.
            if (item == null) {
                return -1;
            }
            DeleteMessageRequestData delMessageRequestData = new DeleteMessageRequestData();
            delMessageRequestData.setRid(item.getRid());
            rid = item.getRid();
            ApiAccessor accessor = new ApiAccessor(mContext);
            DeleteMessageResponseData delMsgResponseData = (DeleteMessageResponseData) accessor
                    .execute(delMessageRequestData);
            // Any non-null response counts as success. The position passed in is returned only as
            // a non-negative marker, since onPostExecute finds the row by rid.
            if (delMsgResponseData != null) {
                return params[0];
            } else {
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The message is found again by rid, since a refresh or another delete may have
            // moved or removed it while the delete request was running.
            int index = result >= 0 ? indexOfRid(rid) : -1;
            if (index >= 0) {
                msgResData.remove(index);
                try {
                    // The cached row is removed by rid with its own dao, leaving the fragment's
                    // dao field untouched.
                    MyMessageDao dao = new MyMessageDao(mApplication.getDatabaseHelper());
                    dao.delRid(rid);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Below 10 remaining rows it also calls headerRefreshing on the pull view, as
                // onCreateView does before the first load.
                if (msgResData.size() < 10) {
                    msgadpt.notifyDataSetChanged();
                    mPullview.headerRefreshing();
                } else {
                    msgadpt.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(mContext,
                        R.string.err_system, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Linear search returning the first row with a matching rid, or -1 when none is held.
         */
        private int indexOfRid(long targetRid) {
            for (int i = 0; i < msgResData.size(); i++) {
                if (msgResData.get(i).getRid() == targetRid) {
                    return i;
                }
            }
            return -1;
        }

    }

    private final class ScrollListener implements AbsListView.OnScrollListener {

        public ScrollListener() {
        }

        @Override
        public void onScrollStateChanged(AbsListView arg0, int arg1) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                int visibleItemCount, int totalItemCount) {
            // Triggers when the last visible position is the last adapter item, footer included
            // when present. Example: 15 rows and no footer give totalItemCount 15, and last
            // visible 14 makes 14 + 1 == 15.
            int lastItemid = mlistv.getLastVisiblePosition();
            if ((lastItemid + 1) == totalItemCount) {
                if (totalItemCount > 0) {
                    // A page is loaded only when the server total exceeds the rows held and no
                    // scroll-started footer load is running.
                    if (totalCount > msgResData.size() && loadmorefinish) {

                        // A running task here is cancelled and its header or footer state undone,
                        // the same way pull-to-refresh does it.
                        if (task != null
                                && task.getStatus() == AsyncTask.Status.RUNNING) {
                            if (task.headerOrFooter) {
                                mPullview.onHeaderRefreshComplete();
                            } else {
                                if (mlistv.getFooterViewsCount() > 0) {
                                    mlistv.removeFooterView(footer);
                                }
                                loadmorefinish = true;
                            }

                            task.cancel(true);
                        }

                        task = new GetMessageListTask(false);
                        // loadFailTag false lets onPreExecute add the footer and show its loading
                        // layout.
                        task.loadFailTag = false;
                        task.execute(page);

                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the application's mActivityList before the view is torn down.
        mApplication.mActivityList.remove(this);
        super.onDestroyView();
    }

    public void reFreshMyMsg() {
        // Starts a page-1 refresh for callers outside the fragment. The task is not stored in
        // task, so the pull and scroll checks do not see or cancel it.
        new GetMessageListTask(true).execute(1);//  刷新消息列表
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls setESystime on the loader on each resume, as getView does before every avatar
        // load.
        mImageLoader.setESystime();
    }
}
