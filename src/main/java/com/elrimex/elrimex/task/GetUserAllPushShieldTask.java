/*
 * Fetches all of the current user's push-notification settings. The network call runs in
 * doInBackground, off the main thread, and the result is handled in onPostExecute on the main
 * thread. With a callback, the raw result goes straight to it. Without one, the result is merged
 * into the chat settings stored as JSON in SpUtil, under a key built from the user id.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetUserAllPushShieldRequestData;
import com.elrimex.elrimex.communication.data.GetUserAllPushShieldResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.ChatSetting;

import java.lang.reflect.Type;

/**
 * 获取该用户所有推送消息设置
 */
public class GetUserAllPushShieldTask extends AsyncTask<Void, Void, GetUserAllPushShieldResponseData> {

    private final TaskCallBack callBack;

    public GetUserAllPushShieldTask(TaskCallBack callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public GetUserAllPushShieldResponseData doInBackground(Void... unused) {
        GetUserAllPushShieldRequestData data = new GetUserAllPushShieldRequestData();
        GetUserAllPushShieldResponseData responseData =  (GetUserAllPushShieldResponseData) new ApiAccessor(App.instance).execute(data);
        return responseData;
    }

    @Override
    public void onPostExecute(GetUserAllPushShieldResponseData data) {
        // A callback takes the result even when it is null, and then the stored settings are not
        // updated at all.
        if (callBack != null){
            callBack.onTaskDataCallback(data);
        } else {
            if (data == null){
                return;
            }
            ChatSetting setting = null;
            Gson gson = GsonUtil.getGson();
            String setting_sp = SpUtil.get(LoginUser.getUserId()+"_CHAT_SETTING_DATA");
            // Settings already stored are loaded first, so that fields of ChatSetting not
            // overwritten below keep their saved values.
            if (!TextUtils.isEmpty(setting_sp)){
                Type type = new TypeToken<ChatSetting>(){}.getType();
                setting = gson.fromJson(setting_sp, type);
            }

            if (setting == null){
                setting = new ChatSetting();
            }
            setting.setMsg(data.isMsg());
            setting.setPost(data.isPost());
            setting.setRate(data.isRate());
            setting.setAtMe(data.isAtme());
            setting.setNewMedal(data.isNewmedal());
            setting.setNotice(data.isNotice());
            setting.setCreate(data.isCreater());
            // The same per-user key is used for reading and writing. apply() saves asynchronously
            // and does not report whether the write succeeded.
            SpUtil.editor().putString(LoginUser.getUserId()+"_CHAT_SETTING_DATA",gson.toJson(setting)).apply();

        }
    }
}
