/*
 * Posts a reply to a board thread, converting emoji in the message to text first, then reports the
 * outcome to the user with a toast and to the caller as a boolean. One constructor derives the
 * board id, thread id and host domain from an OpenVideoEntity, resolving the domain from its city
 * name, and the other takes these values directly. doInBackground sends the request through an
 * ApiAccessor built with the posting context, 1 and "gbk". onPostExecute treats an error code of
 * -1 as success.
 */
package com.elrimex.elrimex.task;

import android.content.Context;
import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.PublishBidPostRequestData;
import com.elrimex.elrimex.communication.data.PublishBidPostResponseData;
import com.elrimex.elrimex.model.OpenVideoEntity;

public class AddBoardPost extends AsyncTask<String, Void, PublishBidPostResponseData> {
    private final Context mContext;
    private final long mFid;
    private final long mTid;
    private final String mDomain;
    /**
     * The message field is not final because doInBackground overwrites it with the converted text
     * before sending.
     */
    private String mMessage;

    private final TaskCallBack callBack;

    public AddBoardPost(Context mContext, String mMessage, OpenVideoEntity mEntity,TaskCallBack callBack) {
        this.mContext = mContext;
        this.mMessage = mMessage;
        this.mFid =mEntity.getFid();
        this.mTid =mEntity.getTid();
        this.callBack=callBack;
        // The domain lookup runs on the constructing thread when the task is created, so the
        // entity's city name must already be set at that point.
        mDomain= CommonUtil.getCityToDomin(mContext,mEntity.getCityName());
    }

    public AddBoardPost(Context mContext, String mMessage, long fid, long tid,String mDomain,TaskCallBack callBack) {
        this.mContext = mContext;
        this.mMessage = mMessage;
        this.mFid = fid;
        this.mTid = tid;
        this.callBack=callBack;
        this.mDomain=mDomain;
    }

    @Override
    public PublishBidPostResponseData doInBackground(String... params) {
        PublishBidPostRequestData publishBidPostRequestData = new PublishBidPostRequestData();
        publishBidPostRequestData.setReturnAllData(true);
        // 表情转文字
        mMessage = EmojiConverter.EMoji2String(mMessage, mContext);
        // The same converted text goes into both the message and the content fields of the
        // request.
        publishBidPostRequestData.setMessage(mMessage);
        // The request's board id is filled from mFid.
        publishBidPostRequestData.setBid(mFid);
        publishBidPostRequestData.setHost(mDomain);
        publishBidPostRequestData.setContent(mMessage);
        publishBidPostRequestData.setTid(mTid);
        Accessor<IRequestData, IResponseData> access = new ApiAccessor(mContext, 1, "gbk");
        return (PublishBidPostResponseData) access.execute(publishBidPostRequestData);
    }

    @Override
    public void onPostExecute(PublishBidPostResponseData result) {
        // The flag stays false when the response is null, so a failed call reaches the callback as
        // false and shows no toast.
        boolean badeValue = false;
        if (result != null) {
            // An error code of -1 means success; any other code shows the failure toast. The medal
            // dialog is shown in both cases.
            if (result.getError() == -1) {
                ToastShow.show(mContext, "回帖成功");
                badeValue = true;
            } else {
                ToastShow.show(mContext, "回帖失败");
            }
            SeedingPostUtils.showDecorationDialog(result.getMedal());
        }
        // The callback receives a Boolean rather than the response object, unlike the blacklist
        // and login tasks.
        if (callBack!=null){
            callBack.onTaskDataCallback(badeValue);
        }
    }
}
