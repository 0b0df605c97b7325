/*
 * Handles a tap on one row of PostActivity's tag list, with the row index fixed when the listener
 * is built. The selected index and the posting settings live on the activity and are read and
 * written through its static accessors. Tapping the row that is already selected does nothing when
 * its Tags has a theme. Otherwise the selection moves and both rows are redrawn. A tag without a
 * theme makes the activity fetch the boards for that category, and a tag with one copies its
 * settings into the activity, then loads the diary config or turns diary mode off.
 */
package com.elrimex.elrimex.activity;

import android.text.TextUtils;
import android.view.View;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.view.OnSingleClickListener;

class TagClickListener extends OnSingleClickListener {
    public final int                 position;
    public final TagItemAdapter itemAdapter;

    public TagClickListener(final TagItemAdapter itemAdapter, final int position) {
        this.itemAdapter = itemAdapter;
        this.position = position;
    }

    @Override
    public void doOnClick(View v) {
        // The early return needs both conditions; a selected row without a theme can be tapped
        // again to retry the board fetch.
        if (PostActivity.getSelectPositionOf(itemAdapter.activity) == position && !TextUtils
                .isEmpty(((Tags) PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPositionOf(
                        itemAdapter.activity))).getTheme())) {
            return;
        }
        int oldSelect = PostActivity.getSelectPositionOf(itemAdapter.activity);
        PostActivity.setSelectPositionOf(itemAdapter.activity, position);
        // -1 means no earlier selection, so there is no old row to redraw.
        if (oldSelect != -1) {
            PostActivity.getAdapter(itemAdapter.activity).notifyItemChanged(oldSelect);
        }
        PostActivity.getAdapter(itemAdapter.activity).notifyItemChanged(PostActivity.getSelectPositionOf(itemAdapter.activity));
        if (TextUtils.isEmpty(((Tags) PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPositionOf(
                itemAdapter.activity))).getTheme())) {
            // A row without a theme is not a board yet, so the activity loads the boards for the
            // category at this index.
            PostActivity.callGetForumBoardByPublishCategory(itemAdapter.activity, PostActivity.getSelectPositionOf(itemAdapter.activity));
        } else {
            Tags selectedTag = (Tags) PostActivity.getLeftList(itemAdapter.activity).get(PostActivity.getSelectPositionOf(itemAdapter.activity));
            PostActivity.setThemeOf(itemAdapter.activity, selectedTag.getTheme());
            PostActivity.setLocalNameOf(itemAdapter.activity, PostActivity.getThemeOf(itemAdapter.activity));
            PostActivity.setBidOf(itemAdapter.activity, selectedTag.getmBid());
            PostActivity.setFidOf(itemAdapter.activity, selectedTag.getmFid());
            // The statistics id uses bid, or fid when bid is 0; bid 0 with fid 12 gives
            // "401097_12", and bid 5 gives "401097_5".
            itemAdapter.setStatistics("401097_" + (PostActivity.getBid(itemAdapter.activity) == 0 ? PostActivity.getFidOf(
                    itemAdapter.activity) : PostActivity.getBid(itemAdapter.activity)));
            PostActivity.setPostCityOf(itemAdapter.activity, selectedTag.getmPostCity());
            PostActivity.setBoardType(itemAdapter.activity, selectedTag.getBoardType());
            PostActivity.setIsGroupThreadOf(itemAdapter.activity, selectedTag.isGroupThread());
            PostActivity.setMaxNumOf(itemAdapter.activity, selectedTag.getMaxNum());
            // fid -1 means no forum: diary mode is turned off, the web editor's stage is hidden
            // and the cost layout is hidden too.
            if (PostActivity.getFidOf(itemAdapter.activity) != -1) {
                itemAdapter.activity.new getDiaryBaseConfigTask(false).executeOnExecutor(App.LIMITED_TASK_EXECUTOR
                );
            } else {
                PostActivity.setIsDiaryOf(itemAdapter.activity, false);
                PostActivity.getWebViewOf(itemAdapter.activity).loadUrl("javascript:editor.callback.showStage(false)");
                PostActivity.getCostLayoutOf(itemAdapter.activity).setVisibility(View.GONE);
            }

        }
    }
}
