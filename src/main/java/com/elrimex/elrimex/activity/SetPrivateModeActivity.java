/*
 * Shows the message and privacy settings: one switch per push category, a system-notification
 * switch, a label for who may message the user, and rows leading to the message-setting and
 * block-list screens. All category state lives in one ChatSetting that is bound to the layout and
 * saved as JSON in SpUtil under the user id plus "_CHAT_SETTING_DATA". Every change to it is
 * followed by notifyChange and then record. init loads that object and resets it from the system
 * notification permission. When notifications are allowed, init also refreshes it from the server.
 * onResume repeats this whenever the permission has changed. Toggling a category sends
 * GetUserPushSettingTask, and the local flag is updated only after the server answers SUCCESS.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUserAllPushShieldResponseData;
import com.elrimex.elrimex.communication.data.UserPushSettingRequestData;
import com.elrimex.elrimex.communication.data.UserPushSettingResponseData;
import com.elrimex.elrimex.databinding.SetPrivateLayoutBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ChatSetting;
import com.elrimex.elrimex.task.GetMessageSettingTask;
import com.elrimex.elrimex.task.GetUserAllPushShieldTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;

public class SetPrivateModeActivity extends BaseFragmentActivity {
    /**
     * Sends one push-setting change for dialogType, then mirrors it into the activity's setting.
     * dialogType is either a single category code or the comma list that covers all categories at
     * once.
     */
    public class GetUserPushSettingTask extends AsyncTask<Void, Void, Boolean> {
        private final String dialogType;
        private final boolean enabled;

        public GetUserPushSettingTask(String dialogType, boolean enabled) {
            this.dialogType = dialogType;
            this.enabled = enabled;
            // A statistics event is recorded only for requests where enabled is true.
            if (enabled) {
                setStatistics("400907");
            }
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            UserPushSettingRequestData userPushSettingRequestData = new UserPushSettingRequestData();
            userPushSettingRequestData.setDialogType(dialogType);
            userPushSettingRequestData.setEnabled(enabled);
            // Success needs a non-null response whose message is exactly "SUCCESS". A null
            // response or any other message yields false, and setting is left untouched.
            UserPushSettingResponseData userPushSettingResponseData = (UserPushSettingResponseData) new ApiAccessor(SetPrivateModeActivity.this).execute(userPushSettingRequestData);
            if (userPushSettingResponseData != null && "SUCCESS".equals(userPushSettingResponseData.getMessage())) {
                return true;
            }

            return false;
        }

        @Override
        public void onPostExecute(Boolean success) {
            if (success != null && success) {
                // An unlisted code changes no flag, but setting is still refreshed and saved
                // below.
                switch (dialogType) {
                    case "1":
                        getSetting(SetPrivateModeActivity.this).setMsg(enabled);
                        break;
                    case "3":
                        getSetting(SetPrivateModeActivity.this).setPost(enabled);
                        break;
                    case "4":
                        getSetting(SetPrivateModeActivity.this).setRate(enabled);
                        break;
                    case "5":
                        getSetting(SetPrivateModeActivity.this).setAtMe(enabled);
                        break;
                    case "6":
                        getSetting(SetPrivateModeActivity.this).setNotice(enabled);
                        break;
                    case "7":
                        getSetting(SetPrivateModeActivity.this).setNewMedal(enabled);
                        break;
                    case "9":
                        getSetting(SetPrivateModeActivity.this).setCreate(enabled);
                        break;
                    case "1,3,4,5,6,7,9":
                        getSetting(SetPrivateModeActivity.this).checkAll(enabled);
                        break;
                }
                getSetting(SetPrivateModeActivity.this).notifyChange();
                recordSetting(SetPrivateModeActivity.this);
            }
        }
    }

    private boolean isEnabled;
    private SetPrivateLayoutBinding mBinding;
    private ChatSetting setting;

    /**
     * These static accessors let the inner task reach the private record method and setting field
     * through an explicit activity reference.
     */
    public static void recordSetting(SetPrivateModeActivity activity) {
        activity.record();
    }

    private void record() {
        // The key includes the user id, so each signed-in account keeps its own saved settings.
        // apply writes in the background.
        SpUtil.editor().putString(LoginUser.getUserId() + "_CHAT_SETTING_DATA", GsonUtil.getGson().toJson(setting)).apply();
    }

    public static ChatSetting getSetting(SetPrivateModeActivity activity) {
        return activity.setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.set_private_layout);
        init();
        setOnClickListener();
    }

    public void init() {
        mBinding.titleBar.setTitleText("消息设置");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }, "");

        // With no saved JSON a default ChatSetting is used; otherwise the copy stored by record is
        // parsed back.
        String data = SpUtil.get(LoginUser.getUserId() + "_CHAT_SETTING_DATA");
        if (TextUtils.isEmpty(data)) {
            setting = new ChatSetting();
        } else {
            Type type = new TypeToken<ChatSetting>() {}.getType();
            setting = GsonUtil.getGson().fromJson(data, type);
        }
        mBinding.setEntity(setting);
        // isEnabled keeps the permission state seen here so onResume can tell whether it changed
        // while the user was away.
        isEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        setting.setNews(isEnabled);
        // With system notifications off, every category is set through checkAll(true) and saved
        // without contacting the server. With them on, setAll(false) is applied and the server
        // values fetched below replace the categories.
        if (!isEnabled) {
            setting.checkAll(true);
        } else {
            setting.setAll(false);
        }
        setting.notifyChange();
        record();
        mBinding.morePush.setCanClick(false);
        mBinding.thirdPush.setCanClick(false);
        if (isEnabled) {
            // The server's flags overwrite the local ones only when the callback result has the
            // expected response type. Any other result leaves the values loaded above in place.
            new GetUserAllPushShieldTask(result -> {
                if (result instanceof GetUserAllPushShieldResponseData) {
                    GetUserAllPushShieldResponseData responseData = (GetUserAllPushShieldResponseData) result;
                    setting.setMsg(responseData.isMsg());
                    setting.setPost(responseData.isPost());
                    setting.setRate(responseData.isRate());
                    setting.setAtMe(responseData.isAtme());
                    setting.setNewMedal(responseData.isNewmedal());
                    setting.setNotice(responseData.isNotice());
                    setting.setCreate(responseData.isCreater());
                    setting.notifyChange();
                    record();
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }
        // The subscription is disposed at ON_DESTROY, so a late result does not reach the view. A
        // value of 0 picks the first label and any other value picks the second. Errors leave the
        // label unchanged.
        new GetMessageSettingTask().getData(0, false)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider
                                .from(SetPrivateModeActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(messageSetting -> mBinding.tv.setText(messageSetting.getValue() == 0 ? "所有人" : "关注我的人"), error -> {
                });
        // This is set before setOnClickListener runs. thirdPush has no change listener in this
        // class, so it only reflects the system permission.
        mBinding.thirdPush.setChecked(isEnabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 110 that carry an Intent are used. A missing msg_set extra
        // counts as false and picks the second label.
        if (requestCode == 110 && data != null) {
            boolean msg_set = data.getBooleanExtra("msg_set", false);
            mBinding.tv.setText(msg_set ? "所有人" : "关注我的人");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a change since the last check does anything. Example: notifications are off in
        // init, so isEnabled is false; the user turns them on in system settings and returns.
        // enable is now true, so the server flags are fetched again and isEnabled becomes true,
        // and later resumes with no change do nothing.
        boolean enable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enable != isEnabled) {
            mBinding.thirdPush.setChecked(enable);
            setting.setNews(enable);
            if (enable) {
                setting.setAll(false);
                setting.notifyChange();
                record();
                new GetUserAllPushShieldTask(result -> {
                    if (result instanceof GetUserAllPushShieldResponseData) {
                        GetUserAllPushShieldResponseData responseData = (GetUserAllPushShieldResponseData) result;
                        setting.setMsg(responseData.isMsg());
                        setting.setPost(responseData.isPost());
                        setting.setRate(responseData.isRate());
                        setting.setAtMe(responseData.isAtme());
                        setting.setNewMedal(responseData.isNewmedal());
                        setting.setNotice(responseData.isNotice());
                        setting.setCreate(responseData.isCreater());
                        setting.notifyChange();
                        record();
                    }
                }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            } else {
                setting.checkAll(true);
                setting.notifyChange();
                record();
            }
            isEnabled = enable;
        }
    }


    public void setOnClickListener() {
        mBinding.set.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                MsgSetActivity.start(SetPrivateModeActivity.this);
            }
        });
        // Each switch is skipped when its state already matches the stored shield flag
        mBinding.dianzan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A request is sent only when the switch state equals the stored flag, and it asks for
            // the opposite value, so on success the flag ends up as the inverse of the switch.
            // Example: rate is true and the switch turns on, so "4" is sent with enabled false and
            // rate becomes false. A later event with the switch on and rate false sends nothing.
            if (!((isChecked && !setting.isRate()) || (!isChecked && setting.isRate()))) {
                if (isChecked) {
                    setStatistics("400912");
                } else {
                    setStatistics("400913");
                }
                new GetUserPushSettingTask("4", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.reply.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Follows the rate switch's rule, using code "3" and the post flag.
            if (!((isChecked && !setting.isPost()) || (!isChecked && setting.isPost()))) {
                if (isChecked) {
                    setStatistics("400910");
                } else {
                    setStatistics("400911");
                }
                new GetUserPushSettingTask("3", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.msg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Follows the same rule, using code "1" and the msg flag.
            if (!((isChecked && !setting.isMsg()) || (!isChecked && setting.isMsg()))) {
                if (isChecked) {
                    setStatistics("400908");
                } else {
                    setStatistics("400909");
                }
                new GetUserPushSettingTask("1", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.atme.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Follows the same rule, using code "5" and the atMe flag.
            if (!((isChecked && !setting.isAtMe()) || (!isChecked && setting.isAtMe()))) {
                if (isChecked) {
                    setStatistics("400914");
                } else {
                    setStatistics("400915");
                }
                new GetUserPushSettingTask("5", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.system.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Follows the same rule, using code "6" and the notice flag.
            if (!((isChecked && !setting.isNotice()) || (!isChecked && setting.isNotice()))) {
                if (isChecked) {
                    setStatistics("400916");
                } else {
                    setStatistics("400917");
                }
                new GetUserPushSettingTask("6", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.medal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unlike the other category switches, the medal switch records no statistics event.
            if (!((isChecked && !setting.isNewMedal()) || (!isChecked && setting.isNewMedal()))) {
                new GetUserPushSettingTask("7", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });
        mBinding.create.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!((isChecked && !setting.isCreate()) || (!isChecked && setting.isCreate()))) {
                // A single statistics event is recorded for either direction of the create switch.
                setStatistics("100004-ass");
                new GetUserPushSettingTask("9", !isChecked).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
            }
        });

        mBinding.rlBlackUser.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Opens the block-list screen after recording its statistics event.
                setStatistics("401374");
                Intent intent = new Intent();
                intent.setClass(SetPrivateModeActivity.this, UserBlockListActivity.class);
                startActivity(intent);
            }
        });
    }
}
