/*
 * Shows the recommended users passed in the launch intent after login, follows all of them at once
 * in the background as soon as the screen opens, then moves on to either a greeting screen or the
 * main menu. init fills the Items list that both the adapter and the right-text click read; the
 * click counts the rows whose attention is 1 or 3, records that count in a statistics key, and
 * asks for the welcome message to choose the next screen. Back always goes to the menu, and both
 * exits reuse the launch intent, so its extras are carried on.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.RecomUserProvider;
import com.elrimex.elrimex.databinding.RecommendUserLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.GetWelcomMessageTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 登录后推荐用户的界面
 *
 */
public class RecommendUserActivity extends BaseFragmentActivity {

    private RecommendUserLayoutBinding mBinding;
    /**
     * Replaced by the intent extra in init and null when that extra is absent.
     */
    private List<AttentionResponseData> userList = new ArrayList<>();
    private LinearLayoutManager mRecyclerManager;
    private AppMultiTypeAdapter mAdapter;
    /**
     * Shared by the adapter and the click handler, which reads each row's attention value at click
     * time.
     */
    private Items items;

    /**
     * 初始化参数
     */
    public void init() {
        // An absent extra leaves the adapter with an empty list and skips the follow request.
        userList = (List<AttentionResponseData>) getIntent().getSerializableExtra("recomUserData");
        items = new Items();
        if (userList != null) {
            items.addAll(userList);
        }
        mRecyclerManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        RecomUserProvider recomUserProvider = new RecomUserProvider(this);
        recomUserProvider.setFreshAdapter(mAdapter);
        mAdapter.register(AttentionResponseData.class, recomUserProvider);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Follows every recommended user as soon as the list is shown.
        doAtten(userList);
    }

    /**
     * 设置点击事件
     */
    public void setClickListener() {
        mBinding.rightTxt.setOnClickListener(v -> {
            // Counts rows with attention 1 or 3; three rows holding 1, 0 and 3 give 2.
            int select = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof AttentionResponseData) {
                    if (((AttentionResponseData) items.get(i)).getAttention() == 1
                            || ((AttentionResponseData) items.get(i)).getAttention() == 3) {
                        select++;
                    }
                }
            }
            setStatistics("410456_" + LoginUser.getUserId() + "_" + select);

            new GetWelcomMessageTask().getData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(response -> {
                        // A successful response with a non-empty first welcome text leads to the
                        // greeting screen; a failed response, an empty text or an error leads to
                        // the menu.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getWelcom_one())) {
                            toLouHelper();
                        } else {
                            toMenu();
                        }
                    }, it -> toMenu());
        });
    }

    /**
     * 去招呼界面
     */
    private void toLouHelper() {
        // Reuses the launch intent, so its extras, including the recommended users, are forwarded
        // to the next screen.
        Intent intent = getIntent();
        intent.setClass(this, LouHelperActivity.class);
        startActivity(intent);
        this.finish();
    }

    /**
     * 去主页
     */
    private void toMenu() {
        Intent intent = getIntent();
        intent.setClass(this, MenuFragmentActivity.class);
        // Opens the menu with selection 0 and marks the launch as coming from login.
        intent.putExtra("INTENT_SELECT_MENU", 0);
        intent.putExtra("fromLogin", "yes");
        startActivity(intent);
        this.finish();
    }

    /**
     * 设置关注
     *
     * @param attentionResponseDatas 推荐的用户列表
     */
    private void doAtten(List<AttentionResponseData> attentionResponseDatas) {
        // Joins the user ids with commas, so ids 7, 8 and 9 give "7,8,9" and a single user gives
        // just its id; a null or empty list sends nothing.
        if (attentionResponseDatas == null) {
            return;
        }
        String uids = "";
        if (attentionResponseDatas.size() == 1) {
            uids = String.valueOf(attentionResponseDatas.get(0).getUser().getUid());
        } else {
            for (int i = 0; i < attentionResponseDatas.size(); i++) {
                uids += attentionResponseDatas.get(i).getUser().getUid() + ",";
            }

            // 去掉末尾的逗号
            if (!uids.isEmpty()) {
                uids = uids.substring(0, uids.length() - 1);
            }
        }

        if (TextUtils.isEmpty(uids)) {
            return;
        }
        // Runs on the app's limited executor with the current city; the callback ignores the
        // result.
        DoAttenTask task = new DoAttenTask(uids, AppContent.getCityName(), it -> {
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.recommend_user_layout);
        init();
        setClickListener();
    }

    @Override
    public void onBackPressed() {
        toMenu();
    }
}
