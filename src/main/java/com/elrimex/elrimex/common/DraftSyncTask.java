package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.elrimex.elrimex.activity.MenuFragmentActivity;

import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.database.dao.PostDraftDao;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.util.LoggerUtil;

import java.sql.SQLException;
import java.util.List;

/**
 * Run at start for a signed-in user: drafts of the draft box (flag 2) still marked as being sent
 * (state 1) were cut off when the app last stopped; they are put back to unsent (state 0) so the
 * draft box offers them again. The launcher that starts it waits on it, and goes on to the main
 * screen when it is done.
 */
public class DraftSyncTask extends AsyncTask<Void, Void, Integer> {

    private static final int FLAG_DRAFT_BOX = 2;
    private static final int STATE_SENDING = 1;
    private static final int STATE_UNSENT = 0;

    private final String uid;
    private final Context context;
    public DraftSyncTask(String uid, String sessionKey, Context context, App app) {
        this.uid = uid;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        if (uid == null || uid.isEmpty() || "0".equals(uid)) {
            return 0;
        }
        int changed = 0;
        try {
            PostDraftDao dao = new PostDraftDao(App.mDatabaseHelper);
            List<PostDraft> stuck = dao.queryList(FLAG_DRAFT_BOX, STATE_SENDING);
            for (PostDraft draft : stuck) {
                draft.setState(STATE_UNSENT);
                changed += dao.update(draft);
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return changed;
    }

    @Override
    protected void onPostExecute(Integer changed) {
        if (context instanceof Activity) {
            Activity launcher = (Activity) context;
            launcher.startActivity(new Intent(launcher, MenuFragmentActivity.class).putExtra("INTENT_SELECT_MENU", 0));
            launcher.finish();
        }
    }
}
