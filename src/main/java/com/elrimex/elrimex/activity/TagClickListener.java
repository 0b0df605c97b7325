package com.elrimex.elrimex.activity;

import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.view.OnSingleClickListener;

/**
 * Click handler for one tag in PostActivity's left list. It moves the selection there and loads or
 * applies that tag's board.
 */
class TagClickListener extends OnSingleClickListener {
    public final int                 position;
    public final TagItemAdapter itemAdapter;

    public TagClickListener(final TagItemAdapter itemAdapter, final int position) {
        this.itemAdapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void doOnClick(View v) {
        // Tapping the already selected tag does nothing when it has a theme. With an empty theme,
        // it fetches again.
        if (PostActivity.getSelectPosition(itemAdapter.activity) == position && !TextUtils
                .isEmpty(PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPosition(
                        itemAdapter.activity)).getTheme())) {
            return;
        }
        int oldSelect = PostActivity.getSelectPosition(itemAdapter.activity);
        PostActivity.setSelectPosition(itemAdapter.activity, position);
        // -1 means nothing was selected before, so there is no old row to refresh.
        if (oldSelect != -1) {
            PostActivity.getAdapter(itemAdapter.activity).notifyItemChanged(oldSelect);
        }
        PostActivity.getAdapter(itemAdapter.activity).notifyItemChanged(PostActivity.getSelectPosition(itemAdapter.activity));
        // An empty theme means the board is not known yet, so it is fetched for this category.
        // Otherwise the tag's stored fields are copied into PostActivity.
        if (TextUtils.isEmpty(PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPosition(
                itemAdapter.activity)).getTheme())) {
            PostActivity.invokeGetForumBoardByPublishCategory(itemAdapter.activity, PostActivity.getSelectPosition(itemAdapter.activity));
        } else {
            Tags localTags = PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPosition(itemAdapter.activity));
            PostActivity.setTheme2(itemAdapter.activity, localTags.getTheme());
            PostActivity.setLocalName(itemAdapter.activity, PostActivity.getTheme(itemAdapter.activity));
            PostActivity.setMBid(itemAdapter.activity, localTags.getmBid());
            PostActivity.setMFid(itemAdapter.activity, localTags.getmFid());
            // bid and fid are read back after the setters above. bid 0 falls back to fid, so bid 0
            // and fid 12 give "401097_12".
            itemAdapter.setStatistics("401097_" + (PostActivity.getBid(itemAdapter.activity) == 0 ? PostActivity.getFid(
                    itemAdapter.activity) : PostActivity.getBid(itemAdapter.activity)));
            PostActivity.setMPostCity(itemAdapter.activity, localTags.getmPostCity());
            PostActivity.setBoardType2(itemAdapter.activity, localTags.getBoardType());
            PostActivity.setIsGroupThread(itemAdapter.activity, localTags.isGroupThread());
            PostActivity.setMaxNum2(itemAdapter.activity, localTags.getMaxNum());
            // fid -1 turns diary mode off, hides the editor stage and hides the cost layout.
            if (PostActivity.getFid(itemAdapter.activity) != -1) {
                itemAdapter.activity.new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR
                );
            } else {
                PostActivity.setIsDiary(itemAdapter.activity, false);
                PostActivity.getWebView(itemAdapter.activity).loadUrl("javascript:editor.callback.showStage(false)");
                PostActivity.getCostLayout(itemAdapter.activity).setVisibility(View.GONE);
            }

        }
    }
}
