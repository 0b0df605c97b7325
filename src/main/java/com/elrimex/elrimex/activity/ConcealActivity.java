/*
 * Shows two privacy switches, one for whether the user's mobile number can be queried and one for
 * the like-list setting, and sends each change to the server. The mobile switch starts from the
 * SHOWPHONE preference. Turning it on asks for confirmation in a dialog before
 * setMobileQuerySettingTask sends true, while turning it off sends false at once. A successful
 * send leads back to doGetPhone, which reads the setting again, updates the switch background and
 * stores the value in SHOWPHONE. The like switch loads its state through getUserZan and sends user
 * changes through setUserZan.
 */
package com.elrimex.elrimex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetCurrentUserMobileQuerySettingResponseData;
import com.elrimex.elrimex.communication.data.GetCurrentUserZanListSettingResponseData;
import com.elrimex.elrimex.communication.data.SetCurrentUserMobileQuerySettingRequestData;
import com.elrimex.elrimex.communication.data.SetCurrentUserMobileQuerySettingResponseData;
import com.elrimex.elrimex.communication.data.SetCurrentUserZanListSettingResponseData;
import com.elrimex.elrimex.databinding.ConcealLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ChatSetting;
import com.elrimex.elrimex.task.GetMobileQuerySettingTask;
import com.elrimex.elrimex.task.GetUserZanSettingtTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConcealActivity extends BaseFragmentActivity {

    private boolean isEnabled;

    private ConcealLayoutBinding mBinding;
    private ChatSetting setting;

    // 取手机号查询设置
    private void doGetPhone() {
        // The task runs on App.LIMITED_TASK_EXECUTOR and delivers its result to this callback; a
        // null result changes neither the background nor the stored preference.
        GetMobileQuerySettingTask getMobileQuerySettingTask = new GetMobileQuerySettingTask(new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data != null) {
                    GetCurrentUserMobileQuerySettingResponseData querySettingResponseData = (GetCurrentUserMobileQuerySettingResponseData) data;
                    boolean isEnable = querySettingResponseData.isEnabled();
                    if (isEnable) {
                        mBinding.tgMobile.setBackgroundResource(R.drawable.address_on);
                    } else {
                        mBinding.tgMobile.setBackgroundResource(R.drawable.address_off);
                    }
                    // Stores the server value so init() can restore the switch from it the next
                    // time this screen opens.
                    SpUtil.editor().putBoolean("SHOWPHONE", querySettingResponseData.isEnabled()).apply();
                }
            }
        });
        getMobileQuerySettingTask.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void getUserZan() {
        // Results are observed on the main thread and disposed at ON_DESTROY, so the view is not
        // touched after the activity is destroyed. Errors are ignored, leaving the switch as it
        // was.
        new GetUserZanSettingtTask().getUserZan(LoginUser.getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(getCurrentUserZanSettingResponseData -> {
                    if (getCurrentUserZanSettingResponseData != null) {
                        mBinding.tgZan.setChecked(getCurrentUserZanSettingResponseData.isEnabled());
                    }
                }, throwable -> {

                });
    }

    /**
     * Sends the new like-list setting. Only a non-null response re-applies isChecked, and an error
     * puts the switch back to its previous state.
     */
    private void setUserZan(boolean isChecked) {
        new GetUserZanSettingtTask().setUserZan(isChecked)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        mBinding.tgZan.setChecked(isChecked);
                    }
                }, throwable -> {
                    mBinding.tgZan.setChecked(!isChecked);
                });
    }

    /**
     * Static entry used by setMobileQuerySettingTask after a successful send; it reloads the
     * setting through doGetPhone.
     */
    public static void reloadMobileSetting(ConcealActivity fragment) {
        fragment.doGetPhone();
    }

    public void init() {
        getUserZan();
        mBinding.titleBar.setTitleText(getResources().getString(R.string.setting_private));
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener(){
            public void doOnClick(View view) {
                // Leaving through the title bar reports RESULT_CANCELED to a caller that started
                // this screen for a result.
                setResult(RESULT_CANCELED);
                finish();
            }
        }, "");
        // Checked here, before onCreate calls setOnClickListener, so restoring the stored value
        // does not fire the switch listener and send a request.
        mBinding.tgMobile.setChecked(SpUtil.get("SHOWPHONE", false));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init() and setOnClickListener(), which both use its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.conceal_layout);
        init();
        setOnClickListener();
    }

    public void setOnClickListener() {
        mBinding.tgMobile.setOnCheckedChangeListener((compoundButton, b) -> {
            setStatistics("401368");
            // Only switching on needs confirmation. The dialog's confirm button sends true, while
            // its cancel button, the back key or a touch outside all end in the cancel listener.
            if (b) {
                new AlertDialog.Builder(ConcealActivity.this)
                        .setCancelable(true)
                        .setTitle(R.string.dialog_search)
                        .setMessage(R.string.dialog_search_mobile)
                        .setPositiveButton(R.string.dialog_confirm,
                                (dialogInterface, i) -> {
                                    setStatistics("401370");
                                    setMobileQuerySettingTask search = new setMobileQuerySettingTask();
                                    search.executeOnExecutor(
                                            App.LIMITED_TASK_EXECUTOR, true);
                                })
                        .setNegativeButton(R.string.cancel_think,
                                (dialogInterface, i) -> {
                                    setStatistics("401369");
                                    // cancel() rather than dismiss(), so the cancel listener below
                                    // resets the switch.
                                    dialogInterface.cancel();
                                })
                        .setOnCancelListener(dialogInterface -> {
                            // Nothing was sent, so the switch goes back off. As in init(), it is
                            // set with no listener attached, so this sends no request either.
                            mBinding.tgMobile.setOnCheckedChangeListener(null);
                            mBinding.tgMobile.setChecked(false);
                            setOnClickListener();
                        }).show();
            } else {
                // Switching off sends false straight away without asking.
                setMobileQuerySettingTask search = new setMobileQuerySettingTask();
                search.executeOnExecutor(App.LIMITED_TASK_EXECUTOR, false);
            }
        });

        mBinding.tgZan.setOnCheckedChangeListener((compoundButton, checked) -> {
            // Returns unless the button is pressed, so state set from code, such as the loaded
            // value in getUserZan, is not sent back to the server.
            if (!compoundButton.isPressed()) {
                return;
            }
            setStatistics("401368");
            setUserZan(checked);
        });
    }

    /**
     *      setCurrentUserMobileQuerySetting
     */
    public class setMobileQuerySettingTask
            extends
            AsyncTask<Boolean, Void, SetCurrentUserMobileQuerySettingResponseData> {

        /**
         * Runs on the executor thread. It builds the request from params[0], the wanted enabled
         * state, and blocks on ApiAccessor.execute for the response.
         */
        @Override
        public SetCurrentUserMobileQuerySettingResponseData doInBackground(
                Boolean... params) {
            SetCurrentUserMobileQuerySettingRequestData setCurrentUserMobileQuerySettingRequestData = new SetCurrentUserMobileQuerySettingRequestData();
            setCurrentUserMobileQuerySettingRequestData.setEnabled(params[0]);

            ApiAccessor apiAccessor = new ApiAccessor(ConcealActivity.this);
            SetCurrentUserMobileQuerySettingResponseData responseData = (SetCurrentUserMobileQuerySettingResponseData) apiAccessor
                    .execute(setCurrentUserMobileQuerySettingRequestData);

            return responseData;
        }

        /**
         * Back on the main thread, a non-null response triggers a reload of the setting; a null
         * response leaves the switch as the user set it.
         */
        @Override
        public void onPostExecute(
                SetCurrentUserMobileQuerySettingResponseData responseData) {
            if (null != responseData) {
                reloadMobileSetting(ConcealActivity.this);
            }
        }
    }

}
