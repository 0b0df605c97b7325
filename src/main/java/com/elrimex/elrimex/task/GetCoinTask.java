/*
 * Sends a share-draw-gold request for one thread id in the background and ignores the response, so
 * nothing is reported back to the caller.
 */
package com.elrimex.elrimex.task;

import android.os.AsyncTask;

import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.ShareDrawGoldRequestData;
import com.elrimex.elrimex.kotlin.App;

public class GetCoinTask extends AsyncTask<Void, Void, Void> {
    private final long tid;

    public GetCoinTask(long tid) {
        this.tid = tid;
    }

    @Override
    public Void doInBackground(Void... params) {
        ShareDrawGoldRequestData shareDrawGoldRequestData = new ShareDrawGoldRequestData();
        shareDrawGoldRequestData.setTid(this.tid);
        new ApiAccessor(App.instance , true).execute(shareDrawGoldRequestData);
        return null;
    }
}
