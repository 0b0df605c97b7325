/*
 * Lists circle and board search results, adds a badge image to some rows, and handles both row
 * taps and follow-button taps. A row tap goes through goBbsDetail, which logs statistics and then
 * routes by board type and recommendation type to the business group, interest group or forum
 * thread list screen, or to a web page for one forum id. A follow tap acts only on unsubscribed
 * rows with a logged-in user and starts a join task whose callback restyles the button. The
 * keyword set through setSearchKey is embedded in each statistics string.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity;
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.databinding.SearchCircleItemNewBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchCircleAdapter extends SimpleItemAdapter<CircleBBsItemResponseData> {

    private SearchCircleItemNewBinding mBinding;

    private final Activity activity;

    public ObservableField<String> keyWord;

    public SearchCircleAdapter(Activity activity, List<CircleBBsItemResponseData> data) {
        super(R.layout.search_circle_item_new, data);
        this.activity = activity;
        keyWord = new ObservableField<>();
        setOnItemClickListener(onItemClickListener);
        setOnItemChildClickListener(onItemChildClickListener);
    }

    @Override
    public void convert(ModelViewHolder helper, CircleBBsItemResponseData item) {

        mBinding = (SearchCircleItemNewBinding) helper.getBinding();
        mBinding.setEntity(item);
        mBinding.setActivity(activity);
        mBinding.setModelView(this);
        // The badge state is reset on every bind because row views are reused.
        setAuthentication(item);
        // Registers the follow button so its taps reach onItemChildClickListener.
        helper.addOnClickListener(R.id.atten);
    }

    private void setAuthentication(CircleBBsItemResponseData entity) {
        mBinding.authentication.setVisibility(View.GONE);
        // A bid of "0" takes precedence over board type: such rows get the circle_hot_bbs badge
        // and skip the merchant check.
        if ("0".equals(entity.getBid())) {
            mBinding.authentication.setVisibility(View.VISIBLE);
            mBinding.authentication.setImageResource(R.drawable.circle_hot_bbs);
            return;
        }
        if (entity.getBoard_type() == 8) {
            mBinding.authentication.setVisibility(View.VISIBLE);
            mBinding.authentication.setImageResource(R.drawable.merchant_authentication);
        }
    }

    private boolean isOnClickOne = false;

    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        CircleBBsItemResponseData finallEntity = getItem(position);
        goBbsDetail(finallEntity, position);
    };

    /**
     * Follow taps on rows that are already subscribed are ignored.
     */
    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        int id = view.getId();
        if (id == R.id.atten) {
            CircleBBsItemResponseData finallEntity = getItem(position);
            if (finallEntity != null) {
                if (!finallEntity.isSubscribe()) {
                    doAtten(finallEntity, view, position);
                }
            }
        }
    };

    private void goBbsDetail(CircleBBsItemResponseData finallEntity, int position) {

        if (isOnClickOne) {
            return;
        }
        // Rows with bid "0" are identified by their fid in statistics; for example, bid "0" with
        // fid 52 logs 52.
        String bid = "0".equals(finallEntity.getBid()) ? String.valueOf(finallEntity.getFid()) : finallEntity.getBid();
        setStatistics("410119" + "_" + AppContent.getCityName() + "_" + keyWord.get() + "_" + bid);
        isOnClickOne = true;
        // Board type 8 goes to the business screen and releases the guard immediately, without the
        // one-second delay the other branches use.
        if (finallEntity.getBoard_type() == 8) {
            doBusinessClick(finallEntity, position);
            isOnClickOne = false;
            return;
        }
        // Recommendation type "2" opens the interest group list; any other value opens a forum
        // list.
        if ("2".equals(finallEntity.getRecom_type())) {
            homeSubscribeClick(finallEntity, position);
        } else {
            mybbsClick(finallEntity, position);
        }
        new Handler().postDelayed(() -> {
            isOnClickOne = false;
        }, 1000L);

    }

    private void doAtten(CircleBBsItemResponseData finallEntity, View view, int position) {
        if (isLogin()) {
            // fid holds whichever id the join task receives, and that same id is logged
            // afterwards.
            long fid = 0;
            if ("0".equals(finallEntity.getBid())) {
                fid = finallEntity.getFid();
                // Rows with bid "0" join by fid and also pass the row's city name.
                new JoinInBoardorForumTask(fid, finallEntity.getCity_name(), o -> doResult(view)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                fid = Long.parseLong(finallEntity.getBid());
                new JoinInBoardorForumTask(fid, o -> doResult(view)).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
            setStatistics("410120" + "_" + AppContent.getCityName() + "_" + keyWord.get() + "_" + fid);
        }
    }

    private void doBusinessClick(CircleBBsItemResponseData finallEntity, int position) {
        Intent intent = new Intent();
        intent.putExtra("fromAddress", "圈圈");
        intent.setClass(activity, BusinessGroupThreadListActivity.class);
        intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
        activity.startActivity(intent);
    }

    private void homeSubscribeClick(CircleBBsItemResponseData finallEntity, int position) {
        Intent intent = new Intent();
        // A bid that fails to parse is logged, and the interest group screen is still started with
        // whatever extras were set before the failure.
        try {
            setStatistics("770084_" + finallEntity.getBid());
            intent.putExtra("fromAddress", "圈圈");
            intent.putExtra("bid", Long.parseLong(finallEntity.getBid()));
            intent.putExtra("isfav", finallEntity.isSubscribe() ? 1 : 0);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        intent.setClass(activity, InterestGroupThreadListActivity.class);
        activity.startActivity(intent);

    }

    /**
     * Returns whether a user id is present. When it is not, this also opens the login screen with
     * flag 1, so callers simply stop on false.
     */
    private boolean isLogin() {
        if (LoginUser.getUserId() != 0) {
            return true;
        }
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("flag", 1);
        activity.startActivity(intent);
        return false;
    }

    private void doResult(View view) {
        ToastShow.show(activity, "关注成功~");
        // The clicked view is cast to TextView, since only the follow button routes here.
        TextView textView = (TextView) view;
        textView.setText(R.string.search_isadd);
        textView.setTextColor(activity.getResources().getColor(R.color.search_isatten));
        view.setBackgroundResource(R.drawable.bc_atten_react_search);
    }

    private void mybbsClick(CircleBBsItemResponseData finallEntity, int position) {
        // Forum id 164 opens a web page through WebviewLoadUtil instead of the forum thread list.
        if (164 == finallEntity.getFid()) {
            WebviewLoadUtil.addWebviewLoadJS(activity, "https://www.forum.example/wap/love/list-164-1.html");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("fromAddress", "圈圈");
        intent.putExtra("cityName", finallEntity.getCity_name());
        intent.putExtra("forumName", finallEntity.getName());
        intent.putExtra("fid", finallEntity.getFid());
        intent.putExtra("isFav", finallEntity.isSubscribe() ? 1 : 0);
        intent.setClass(activity, ForumThreadsListActivity.class);
        activity.startActivity(intent);
    }

    public void setSearchKey(String key) {
        keyWord.set(key);
    }
}
