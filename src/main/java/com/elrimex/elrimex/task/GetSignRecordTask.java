/*
 * Loads the user's sign-in record in the background and condenses it into a Result for the
 * callback. The Result holds today's sign state and gold, how many recorded sign-ins fall in the
 * current month, and the sign picture URL and text. Success, system-error and exception messages
 * are turned off on the accessor before the request runs. A null response gives a null Result;
 * otherwise each part of the Result is filled only when its source data is present.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetSignRecordRequestData;
import com.elrimex.elrimex.communication.data.GetSignRecordResponseData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.SignImageItem;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.HashMap;

public class GetSignRecordTask extends AsyncTask<Object, Void, GetSignRecordTask.Result> {

    /**
     * A flat value holder. Apart from setToday_sign, its setters are static and take the instance
     * first, so they are called as Result.setX(result, value).
     */
    public static class Result implements Serializable {
        private String imgUrl;
        private String content;
        private int signCount;
        private int today_gold;
        private boolean today_sign;

        public String getContent() {
            return content;
        }

        public static void setContent(Result instance, String content) {
            instance.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public static void setImgUrl(Result instance, String imgUrl) {
            instance.imgUrl = imgUrl;
        }

        public int getSignCount() {
            return signCount;
        }

        public static void setSignCount(Result instance, int signCount) {
            instance.signCount = signCount;
        }

        public int getToday_gold() {
            return today_gold;
        }

        public static void setTodayGold(Result instance, int gold) {
            instance.today_gold = gold;
        }

        public boolean isToday_sign() {
            return today_sign;
        }

        public static void setTodaySign(Result instance, boolean todaySign) {
            instance.today_sign = todaySign;
        }

        public void setToday_sign(boolean today_sign) {
            this.today_sign = today_sign;
        }

        /**
         * Starts as not signed, with zero gold and zero count; imgUrl and content stay null until
         * they are set.
         */
        public Result() {
            this.today_sign = false;
            this.today_gold = 0;
            this.signCount = 0;
        }
    }

    private final TaskCallBack callBack;

    public GetSignRecordTask(TaskCallBack<Result> callBack) {
        super();
        this.callBack = callBack;
    }

    @Override
    public Result doInBackground(Object... params) {
        // A fresh accessor is built per run, and the three message flags are cleared on it before
        // execute.
        Accessor<IRequestData, IResponseData> api = new ApiAccessor(App.instance);
        ((ApiAccessor) api).setShowSuccessMessage(false);
        ((ApiAccessor) api).setShowSystemError(false);
        ((ApiAccessor) api).setShowExceptionMessage(false);
        GetSignRecordResponseData responseData = (GetSignRecordResponseData) api.execute(new GetSignRecordRequestData());
        if (responseData != null) {
            Result result = new Result();
            Result.setTodaySign(result, responseData.isToday_sign());
            Result.setTodayGold(result, responseData.getToday_gold());
            // Only the keys of the sign record map are used; the Integer values are ignored. If
            // the map is null, signCount stays 0.
            HashMap<String, Integer> temp = responseData.getSign_record();
            if (temp != null) {
                int count = 0;
                // The pattern yields a year-month string in the default time zone. A key counts
                // when it contains that string anywhere, so with three keys from the current month
                // and two from an earlier month, signCount becomes 3.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                // compareTime() is scaled by 1000 from seconds to milliseconds. The 1000L literal
                // makes the product a long, so large second values do not overflow int arithmetic.
                long ms = CommonUtil.compareTime() * 1000L;
                String time = format.format(ms);
                for (String item : temp.keySet()) {
                    if (item != null && item.contains(time)) {
                        count++;
                    }
                }
                Result.setSignCount(result, count);
            }

            // signInfo stays null when the response has none, and then imgUrl and content stay
            // null in the Result.
            SignImageItem signInfo = null;
            if (responseData.getSignInfo() != null) {
                signInfo = responseData.getSignInfo();
            }
            if (signInfo != null) {
                // The picture URL goes through CommonUtil.imgToAtt3Size with "m640x" before it is
                // stored.
                Result.setImgUrl(result, CommonUtil.imgToAtt3Size(signInfo.getSign_picture(), "m640x"));
                Result.setContent(result, signInfo.getSign_content());
            }
            return result;
        }
        // A null response yields null, which onPostExecute hands to the callback unchanged.
        return null;
    }

    @Override
    public void onPostExecute(Result result) {
        if (callBack != null) {
            callBack.onTaskDataCallback(result);
        }
    }

}
