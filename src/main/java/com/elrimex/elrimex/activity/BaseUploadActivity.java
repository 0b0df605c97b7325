package com.elrimex.elrimex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.elrimex.elrimex.common.ShareHelper;

/**
 * Base of the screens that pick and upload photos or posts. The upload screens announce the end
 * of an upload with the broadcast ACTION_UPLOAD_FINNISH; this base listens for it while the
 * screen exists and hands it to the subclass: the "flag" extra (1 from the easy catch screens,
 * 2 from the my photos flow) goes to onLoadData, and a "postFinishTag" extra (1 means the post
 * went out) goes to onUploadResult with REQUEST_POST_UPLOAD. shareHelper shares the post that
 * was just published.
 */
public class BaseUploadActivity extends BaseFragmentActivity {

    public static final String ACTION_UPLOAD_FINNISH = "ACTION_UPLOAD_FINNISH";
    /** Request code of a finished post upload, as passed to onUploadResult. */
    public static final int REQUEST_POST_UPLOAD = 3;

    public ShareHelper shareHelper;

    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ACTION_UPLOAD_FINNISH.equals(intent.getAction())) {
                return;
            }
            if (intent.hasExtra("flag")) {
                onLoadData(intent.getIntExtra("flag", 0), true, intent);
            }
            if (intent.hasExtra("postFinishTag")) {
                onUploadResult(REQUEST_POST_UPLOAD, intent.getIntExtra("postFinishTag", -1) == 1,
                        intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareHelper = new ShareHelper(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_UPLOAD_FINNISH);
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(uploadReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    /**
     * An upload finished and the list behind this screen should load again. what is the "flag"
     * of the broadcast; success tells whether it arrived; intent is the broadcast itself.
     * Screens without such a list keep this default, which does nothing.
     */
    public void onLoadData(int what, boolean success, Intent intent) {
    }

    /**
     * A post upload finished. requestCode says which upload (REQUEST_POST_UPLOAD), success whether
     * it went out, data carries what the screen shows about the new post. Screens that do not
     * follow post uploads keep this default, which does nothing.
     */
    public void onUploadResult(int requestCode, boolean success, Intent data) {
    }
}
