/*
 * Posts a reply to the thread described by an OpenVideoEntity, converting emoji in the message to
 * text before sending. The request carries the entity's city name and thread id and goes through
 * an ApiAccessor built with 1 and "gbk". onPostExecute shows a success or failure toast, shows the
 * medal dialog for any non-null response, and passes a boolean to the caller.
 */
package com.elrimex.elrimex.task;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PublishPostRequestData;
import com.elrimex.elrimex.communication.data.PublishPostResponseData;
import com.elrimex.elrimex.model.OpenVideoEntity;

public class AddForumPost extends AsyncTask<String, Void, PublishPostResponseData> {
    private final Context mContext;
    /**
     * The entity is read only in doInBackground, so it must be non-null, and its city name and
     * thread id are taken when the task runs, not when it is constructed.
     */
    private final OpenVideoEntity mEntity;
    private String mMessage;

    private final TaskCallBack callBack;

    public AddForumPost(Context mContext, String mMessage, OpenVideoEntity mEntity,TaskCallBack callBack) {
        this.mContext = mContext;
        this.mMessage = mMessage;
        this.mEntity=mEntity;
        this.callBack=callBack;
    }

    @Override
    public PublishPostResponseData doInBackground(String... params) {
        PublishPostRequestData publishPostRequestData = new PublishPostRequestData(false);
        publishPostRequestData.setReturnAllData(true);
        // 表情转文字
        mMessage = EmojiConverter.EMoji2String(mMessage, mContext);
        publishPostRequestData.setMessage(mMessage);
        publishPostRequestData.setCityName(mEntity.getCityName());
        publishPostRequestData.setMessage(mMessage);
        publishPostRequestData.setTid(mEntity.getTid());
        Accessor<IRequestData, IResponseData> access = new ApiAccessor(mContext, 1, "gbk");
        return (PublishPostResponseData) access.execute(publishPostRequestData);
    }

    @Override
    public void onPostExecute(PublishPostResponseData result) {
        // The flag stays false for a null response, which skips both toasts and the medal dialog.
        boolean badeValue = false;
        if (result != null) {
            // -1 is the success code; any other value counts as failure, but the medal dialog is
            // still shown.
            if (result.getError() == -1) {
                ToastShow.show(mContext, "回帖成功");
                badeValue = true;
            } else {
                ToastShow.show(mContext, "回帖失败");
            }
            SeedingPostUtils.showDecorationDialog(result.getMedal());
        }
        if (callBack!=null){
            callBack.onTaskDataCallback(badeValue);
        }
    }
}
