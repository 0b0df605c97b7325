/*
 * Shows user search results as rows and handles two kinds of tap. A row tap records a statistics
 * key built from city, current keyword and uid, then opens that user's home screen, with a
 * one-second guard against repeated taps. A tap on the follow button of a user not yet followed
 * records a second key, then runs a login check, a real-name check task and the follow task in
 * that order, and restyles the button on success. The constructor installs both listeners, and
 * convert registers the follow button as a child click target so the child listener is reached.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.HisHomeActivity;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.AddAttentionResponseData;
import com.elrimex.elrimex.communication.data.GetAllUserForSearchResponseData;
import com.elrimex.elrimex.communication.data.MustDoRealNameResponseData;
import com.elrimex.elrimex.databinding.SearchUserItemNewBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.DoAttenTask;
import com.elrimex.elrimex.task.MustDoRealNameTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SearchUserAdapter extends SimpleItemAdapter<GetAllUserForSearchResponseData.User> {
    private final Activity activity;
    /**
     * Set through setSearchKey and concatenated into both statistics keys; until it is set, get()
     * returns null and the key holds the text null.
     */
    public ObservableField<String> keyWord;
    /**
     * True from the start of a navigation until the delayed reset one second later; while true,
     * further row taps are ignored.
     */
    private boolean isOnClickOne = false;
    /**
     * Overwritten on every convert call, so it refers to the most recently bound row.
     */
    private SearchUserItemNewBinding mBinding;
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
            GetAllUserForSearchResponseData.User entity = getItem(position);
            // No entity at this position means nothing to record or open.
            if (entity == null) {
                return;
            }
            setStatistics("410122_" + AppContent.INSTANCE.getCityName() + "_" + keyWord.get() + "_" + entity.getUid());
            gotoHisHome(entity);
    };

    private final BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
        switch (view.getId()) {
            case R.id.atten:
                GetAllUserForSearchResponseData.User item = getItem(position);
                // A user already followed is skipped, so tapping the follow button again does
                // nothing.
                if (item != null && !item.isAtten()) {
                    setStatistics("410123_" + AppContent.INSTANCE.getCityName() + "_" + keyWord.get() + "_" + item.getUid());
                    atten(item, view);
                }
                break;
        }
    };

    public SearchUserAdapter(Activity activity, List<GetAllUserForSearchResponseData.User> data) {
        super(R.layout.search_user_item_new, data);
        this.activity = activity;
        keyWord = new ObservableField<>();
        setOnItemClickListener(onItemClickListener);
        setOnItemChildClickListener(onItemChildClickListener);
    }

    /**
     * isLogin opens the login screen and returns false when nobody is signed in, which ends the
     * flow. Otherwise the real-name task runs first: a successful result sends the user to
     * verification instead of following, while a null or unsuccessful result proceeds to the
     * follow task.
     */
    private void atten(GetAllUserForSearchResponseData.User item, View view) {
        if (isLogin()) {
            MustDoRealNameTask mustDoRealNameTask = new MustDoRealNameTask(result -> {
                if (result != null && ((MustDoRealNameResponseData) result).isSuccess()) {
                    ActivityStartTools.gotoRenzhen(activity);
                } else {
                    new DoAttenTask(String.valueOf(item.getUid()), AppContent.INSTANCE.getCityName(), new TaskCallBack() {
                        @Override
                        public void onTaskDataCallback(Object data) {
                            // On an unsuccessful response the item and button keep their
                            // unfollowed state.
                            if (!((AddAttentionResponseData) data).getSuccess())
                                return;
                            CommonUtil.showAttenOk(activity);
                            // Marking the item followed makes the check in the child click
                            // listener skip later taps on this row.
                            item.setAtten(true);
                            ((TextView) view).setText(R.string.search_user_atten);
                            ((TextView) view).setTextColor(activity.getResources().getColor(R.color.search_isatten));
                            // The view is the tapped follow button itself, so text, colour and
                            // background change in place without rebinding the row.
                            view.setBackgroundResource(R.drawable.bc_atten_react_search);
                        }
                    }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }

            });
            mustDoRealNameTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
    }

    private void gotoHisHome(GetAllUserForSearchResponseData.User item) {
        if (isOnClickOne) {
            return;
        }
        isOnClickOne = true;
        // With an empty token and user id 0 the intent carries extra flags and goes through
        // startActivityIfLogin, which turns it into a login intent. Otherwise the home screen
        // opens directly with a different transition.
        if (("").equals(LoginUser.INSTANCE.getToken()) && LoginUser.INSTANCE.getUserId() == 0) {
            Intent intent = new Intent(activity, HisHomeActivity.class);
            intent.putExtra("hisUid", item.getUid());
            intent.putExtra("flag", 1);
            intent.putExtra("ids", 118);
            startActivityIfLogin(intent);
            activity.overridePendingTransition(R.anim.myhome_in, R.anim.slide_stay);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, HisHomeActivity.class);
            intent.putExtra("hisUid", item.getUid());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.post_push_up, R.anim.post_push);
        }
        // 判断点击按钮是否为快速重复双击
        new Handler().postDelayed(() -> isOnClickOne = false, 1000);
    }

    /**
     * Has a side effect: when the user id is 0 it starts the login screen before returning false.
     */
    private boolean isLogin() {
        if (LoginUser.INSTANCE.getUserId() != 0) {
            return true;
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("flag", 1);
            activity.startActivity(intent);
            return false;
        }
    }

    private void setSex(ImageView img, String sex) {
        img.setVisibility(View.VISIBLE);
        // Any value other than female or male, including null, hides the icon.
        if ("female".equals(sex)) {
            img.setImageResource(R.drawable.search_female);
        } else if ("male".equals(sex)) {
            img.setImageResource(R.drawable.search_male);
        } else {
            img.setVisibility(View.GONE);
        }
    }

    public void setSearchKey(String key) {
        keyWord.set(key);
    }

    /**
     * 未登录可以跳转到登录页，然后再跳转到其他页面
     *
     * @param intent
     */
    public void startActivityIfLogin(Intent intent) {
        // The intent must name an explicit component, as those built here do, because its class
        // name is read before setClass replaces it. LoginActivity receives that name under
        // INTENT_DEST_ACTIVITY.
        if (LoginUser.INSTANCE.getUserId() == 0) {
            String className = intent.getComponent().getClassName();
            intent.setClass(mContext, LoginActivity.class);
            intent.putExtra("INTENT_DEST_ACTIVITY", className);
        }
        activity.startActivity(intent);
    }

    @Override
    public void convert(ModelViewHolder helper, GetAllUserForSearchResponseData.User item) {
        mBinding = (SearchUserItemNewBinding) helper.getBinding();
        mBinding.setEntity(item);
        mBinding.setActivity(activity);
        mBinding.setModelView(this);
        // Sex icon and medal view are set by code because they depend on item fields, not only on
        // the binding.
        setSex(mBinding.sex, item.getGender());
        mBinding.medal.update(item.getMedals(), item.getUid());
        // Without this registration, taps on the follow button would not reach the child click
        // listener.
        helper.addOnClickListener(R.id.atten);
    }
}
