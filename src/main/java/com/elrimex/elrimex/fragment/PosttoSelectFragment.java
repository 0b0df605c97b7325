/*
 * Fragment that lists selectable boards and forums in one of two modes, chosen by the "type"
 * argument. Type 1 pages through followed boards and forums 200 rows at a time with
 * GetFavBoardAndForumTask. Type 2 loads recommended boards once with GetBoardRecommendTask. Each
 * result is filtered to rows with status 0 or 3 that allow publishing a thread, appended to the
 * Items list behind a MultiTypeAdapter, and also added to static lists on SelectCircleActivity.
 * After the first load, the row matching SelectCircleActivity.selectName and selectFid is found
 * and scrolled into view. Item clicks and list drags are reported as CircleEvent posts on
 * EventBus; init must run before getData because it creates the lists and the adapter.
 */
package com.elrimex.elrimex.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SelectCircleActivity;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.MyCircleEndProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.SelectCircleItemProvider;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetBbsCricleResponseData;
import com.elrimex.elrimex.communication.data.GetBoardRecommendResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.ChoiceEnd;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.model.eventbus.CircleEvent;
import com.elrimex.elrimex.task.GetBoardRecommendTask;
import com.elrimex.elrimex.task.GetFavBoardAndForumTask;
import com.elrimex.elrimex.task.TaskCallBack;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class PosttoSelectFragment extends BaseFragment implements View.OnClickListener {
    private View mView;
    private Items item;
    private MultiTypeAdapter mAdapter;
    /**
     * Rows that fit on one screen, set in init; used to scroll the selected row about half a
     * screen above the bottom.
     */
    private int num;
    private GetBoardRecommendTask getBoardRecommendTask;
    private GetFavBoardAndForumTask getFavBoardForumTask;
    private boolean isLoading = false;
    /**
     * Next page to request in type 1; reset to 1 on a full reload and advanced only while the
     * server reports more rows.
     */
    private int page = 1;
    private boolean loadAll = false;
    private int type = 1;//1关注   //2版块推荐
    /**
     * Index of the selected row within allForumData or recommendData, or -1 until a match is
     * found.
     */
    public int selectNum = -1;
    private SwipeRefreshLayout refreshView;
    private LinearLayoutManager mRecyclerManager;
    private RecyclerView mRecyclerView;
    private List<CircleBBsItemResponseData> allForumData;
    private List<CircleBBsItemResponseData> recommendData;
    /**
     * Ids already seen across pages, used to drop duplicates; the id is fid, or bid when fid is 0.
     */
    private List<Long> tmpIdData;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Event code 3 is posted each time the user starts dragging the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                EventBus.getDefault().post(new CircleEvent(3, null));
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = mRecyclerManager.getItemCount();
            int lastVisibleItem = mRecyclerManager.findLastVisibleItemPosition();
            // Fires when the last row is visible, e.g. 201 rows with last visible position 200.
            if (totalItemCount > 0 && lastVisibleItem + 1 == totalItemCount) {
                // Only a MORE footer starts a load; a FAIL footer or ChoiceEnd does not, and
                // isLoading blocks repeat requests while scroll callbacks keep arriving.
                if (item.get(item.size() - 1) instanceof LoadingMoreType) {
                    //尾部
                    if (((LoadingMoreType) item.get(item.size() - 1)).getType() == (LoadingMoreType.Type.MORE) && !isLoading) {
                        isLoading = true;
                        getData(true);
                    }
                }
            }

        }
    };

    /**
     * Applies one page of followed items: filters, de-duplicates, appends with a footer, and on
     * the first page finds and scrolls to the current selection.
     */
    private void doFavResult(Object result) {

        GetBbsCricleResponseData response = ((GetBbsCricleResponseData) result);
        if (response != null) {
            // Captured before page is advanced further down, so the selection search runs only for
            // page 1.
            final boolean firstPage = page == 1;
            List<CircleBBsItemResponseData> tmp = new ArrayList<>();
            for (int i = 0; i < response.getReturn_list().size(); i++) {
                if (response.getReturn_list().get(i).getStatus() == 0 || response.getReturn_list().get(i).getStatus() == 3) {
                    if (response.getReturn_list().get(i).isCan_publish_thread()) {
                        tmp.add(response.getReturn_list().get(i));
                    }
                }
            }
            CircleBBsItemResponseData circleItem;
            // Ids are recorded for every returned row, including ones the first pass filtered out;
            // a repeated id removes that row from tmp.
            for (int i = 0; i < response.getReturn_list().size(); i++) {
                if (response.getReturn_list().get(i).getFid() == 0) {
                    circleItem = response.getReturn_list().get(i);
                    // bid is boxed to Long so contains compares by value against the Long list.
                    if (!tmpIdData.contains(Long.valueOf(circleItem.getBid()))) {
                        tmpIdData.add(Long.valueOf(circleItem.getBid()));
                    } else {
                        tmp.remove(circleItem);
                    }
                } else {
                    circleItem = response.getReturn_list().get(i);
                    if (!tmpIdData.contains(circleItem.getFid())) {
                        tmpIdData.add(circleItem.getFid());
                    } else {
                        tmp.remove(circleItem);
                    }
                }
            }

            // The same rows go to the activity's static list and to the local list that the
            // selection search uses.
            SelectCircleActivity.allForumData.addAll(tmp);
            allForumData.addAll(tmp);
            item.addAll(tmp);

            // Shows a MORE footer while the server reports rows beyond this page. For example,
            // page 1 with total 350 gives 350 >
            // 200, so there is more to load. Otherwise ChoiceEnd is shown and loading stops.
            if (response.getTotal_count() > page * 200) {
                item.add(new LoadingMoreType(LoadingMoreType.Type.MORE));
                page += 1;
            } else {
                item.add(new ChoiceEnd());
                loadAll = true;
            }
            mAdapter.setItems(item);
            mAdapter.notifyDataSetChanged();

            // The firstPage check in the loop condition skips the search entirely on later pages.
            for (int i = 0; firstPage && i < allForumData.size(); i++) {
                CircleBBsItemResponseData it = allForumData.get(i);
                long id = 0L;
                if (it.getFid() == 0) {
                    id = Long.valueOf(it.getBid());
                } else {
                    id = it.getFid();
                }
                if (it.getName().equals(SelectCircleActivity.selectName) && id == SelectCircleActivity.selectFid) {
                    selectNum = i;
                    break;
                }
            }

            // Example with num 10: selectNum 25 and 60 rows gives step 30; with 28 rows, step 27
            // (the last row); selectNum below 10 gives step 0. Event code 1 marks a match in the
            // followed list.
            if (firstPage && selectNum >= 0) {
                EventBus.getDefault().post(new CircleEvent(1, null));

                int step = 0;
                if (selectNum >= num) {
                    if (allForumData.size() > selectNum + num / 2) {
                        step = selectNum + num / 2;
                    } else {
                        if (selectNum != 0) {
                            step = allForumData.size() - 1;
                        }
                    }
                }
                mRecyclerView.smoothScrollToPosition(step);
            }
        }
    }

    /**
     * Recommendations arrive in one response with no paging. Kept rows are not subscribed, have
     * status 0 or 3, and allow publishing. recommendData is not cleared here, so each call adds to
     * it.
     */
    private void doRecommendData(Object result) {
        GetBoardRecommendResponseData recommend = (GetBoardRecommendResponseData) result;
        for (int i = 0; i < recommend.getReturn_list().size(); i++) {
            if (!recommend.getReturn_list().get(i).isSubscribe()) {
                if (recommend.getReturn_list().get(i).getStatus() == 0 || recommend.getReturn_list().get(i).getStatus() == 3) {
                    if (recommend.getReturn_list().get(i).isCan_publish_thread()) {
                        recommendData.add(recommend.getReturn_list().get(i));
                    }
                }
            }
        }
        if (recommendData.size() > 0) {
            SelectCircleActivity.recommendData.addAll(recommendData);
            item.addAll(recommendData);
            item.add(new ChoiceEnd());//推荐列表底部
            mAdapter.setItems(item);
            mAdapter.notifyDataSetChanged();


            for (int i = 0; i < recommendData.size(); i++) {
                CircleBBsItemResponseData it = recommendData.get(i);
                long id = 0L;
                if (it.getFid() == 0) {
                    id = Long.valueOf(it.getBid());
                } else {
                    id = it.getFid();
                }
                if (it.getName().equals(SelectCircleActivity.selectName) && id == SelectCircleActivity.selectFid) {
                    selectNum = i;
                    break;
                }
            }

            // Same scroll rule as doFavResult, but posts event code 2 for a match in the
            // recommended list.
            if (selectNum >= 0) {
                EventBus.getDefault().post(new CircleEvent(2, null));

                int step = 0;
                if (selectNum >= num) {
                    if (recommendData.size() > selectNum + num / 2) {
                        step = selectNum + num / 2;
                    } else {
                        if (selectNum != 0) {
                            step = recommendData.size() - 1;
                        }
                    }
                }
                mRecyclerView.smoothScrollToPosition(step);
            }

        } else {
            // With no usable recommendations, the list shows only the end footer.
            item.add(new ChoiceEnd());
            mAdapter.setItems(item);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * isLoadMore false starts over from page 1 with empty lists; true requests the current page
     * and appends.
     */
    private void getData(boolean isLoadMore) {
        if (type == 1) {
            if (!isLoadMore) {
                page = 1;
                // A fresh Items replaces the old list; the adapter receives it only when a result
                // calls setItems.
                item = new Items();
                allForumData.clear();
                tmpIdData.clear();
            }
            // A still-running followed-list task is cancelled before a new one starts.
            if (getFavBoardForumTask != null && getFavBoardForumTask.getStatus() == AsyncTask.Status.RUNNING) {
                getFavBoardForumTask.cancel(true);
            }

            getFavBoardForumTask = new GetFavBoardAndForumTask(page, 200, true, true,new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object result) {

                    // Clears the loading flag and removes the MORE footer before new rows or a
                    // FAIL footer are appended.
                    if (isLoadMore) {
                        isLoading = false;
                        final int index = item.size() - 1;
                        if (item.get(index) instanceof LoadingMoreType) {
                            item.remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                    } else {
                        refreshView.setRefreshing(false);
                    }

                    if (result != null) {
                        doFavResult(result);
                    } else {
                        // A failed load-more leaves a FAIL footer; a failed first load only stops
                        // the spinner.
                        if (isLoadMore) {
                            item.add(new LoadingMoreType(LoadingMoreType.Type.FAIL));
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            });
            getFavBoardForumTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        } else {//版块推荐
            getBoardRecommendTask = new GetBoardRecommendTask(new TaskCallBack() {
                @Override
                public void onTaskDataCallback(Object recommendResult) {

                    refreshView.setRefreshing(false);
                    if (recommendResult != null) {
                        doRecommendData(recommendResult);
                    }
                }
            });
            getBoardRecommendTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    /**
     * Pull-to-refresh is disabled, but the spinner is turned on until the first callback stops it.
     */
    private void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        refreshView = mView.findViewById(R.id.refreshView);
        refreshView.setEnabled(false);
        refreshView.setRefreshing(true);
        mRecyclerView = mView.findViewById(R.id.mRecyclerView);
        mRecyclerManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(mRecyclerManager);
        mRecyclerView.addOnScrollListener(onScrollListener);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(CircleBBsItemResponseData.class, new SelectCircleItemProvider(mContext, this));
        mAdapter.register(LoadingMoreType.class, new BottomLoadingProvider(this));//加载更多样式
        mAdapter.register(ChoiceEnd.class, new MyCircleEndProvider());//没有数据了 尾部无数据样式
        mRecyclerView.setAdapter(mAdapter);

        allForumData = new ArrayList<>();
        recommendData = new ArrayList<>();
        tmpIdData = new ArrayList<>();

        item = new Items();

        // Example: a 1920 px screen at density 3 gives (1920 - 237) / 195 = 8 after integer
        // division.
        num = (CommonUtil.getScreen(mContext).s_height - CommonUtil.dp2px(mContext, 79)) / CommonUtil.dp2px(mContext, 65);
    }

    /**
     * The idx value becomes the "type" argument that init reads: 1 for followed, anything else for
     * recommended.
     */
    public static PosttoSelectFragment newInstance(int idx) {
        PosttoSelectFragment fragment = new PosttoSelectFragment();
        Bundle args = new Bundle();
        args.putInt("type", idx);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept and reused, so init and the first load run only once per
        // fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.select_layout, null);
            init();
            getData(false);
        }
        // Detaches the cached view from its old parent so it can be returned and attached again.
        ViewGroup rootView = (ViewGroup) mView.getParent();
        if (rootView != null) {
            rootView.removeView(mView);
        }
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Only my_circle_item is handled; its tag holds the row data, which is posted with event
        // code 0.
        switch (view.getId()) {
            case R.id.my_circle_item:
                CircleBBsItemResponseData selectData = (CircleBBsItemResponseData) view.getTag();
                EventBus.getDefault().post(new CircleEvent(0, selectData));
                break;
        }
    }
}
