package com.elrimex.elrimex.f;

import android.content.Context;

import com.elrimex.elrimex.communication.data.PostDraft;
import com.elrimex.elrimex.util.PostThreadUtil;

import java.util.ArrayList;

/**
 * The thread poster under the name and constructor the post screen uses; it is PostThreadUtil for
 * a non-diary thread with no jump to a next page. submit posts text only,
 * submitWithPictures uploads the draft's pictures first.
 */
public class PostSubmitter extends PostThreadUtil {

    public PostSubmitter(boolean isDraftThread, boolean needJump, long draftId, boolean isEditThread,
                         boolean isShowToastFname, ArrayList<String> stickerList, int boardType) {
        super(isDraftThread, needJump, false, draftId, isEditThread, isShowToastFname, stickerList,
                boardType, false);
    }

    public void submit(Context context, PostDraft draft) {
        postContentThread(context, draft, true);
    }

    public void submitWithPictures(Context context, PostDraft draft) {
        initializeUploadData(context, draft, true);
    }
}
