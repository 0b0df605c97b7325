/*
 * Shows up to four of a thread's latest replies as stacked two-line text rows, followed by one
 * "view all" link that appears only when the thread's total reply count is above four.
 * setLatestComment is the entry point: it reuses rows built earlier, hides the extra ones, and
 * inserts new rows above the link, which is why extraViewCount is subtracted from the child count.
 * Tapping a row opens copy and delete options when the reply belongs to the logged-in user;
 * otherwise the reply goes to the bound SquareAdapter. bindAdapter must have been called for both
 * the reply hand-off and the list refresh after a delete, which edits the thread's reply list and
 * count in place.
 */
package com.elrimex.elrimex.view.appcombo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SquareAdapter;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.FindHelper;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.DelForumThreadResponseData;
import com.elrimex.elrimex.fragment.BottomOptionsDialog;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.BaseTLItem;
import com.elrimex.elrimex.model.DetailParam;
import com.elrimex.elrimex.model.LouCircleReplySimpeData;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.textview.SpanEllipsizeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class SquareLightCommentView extends LinearLayout {
    /**
     * Cap on the number of reply rows; getReplyListSize and setTotalCount both compare against it.
     */
    private final int maxReplyShow = 4;
    private TextView mMore;
    /**
     * Held weakly so this view does not keep the list adapter alive; every use checks that get()
     * still returns an adapter.
     */
    private WeakReference<BaseQuickAdapter> adapterRef;
    private View.OnClickListener mCommentListener;
    private View.OnClickListener mMoreListener;
    private ThreadNormalData data;
    /**
     * Children that are not reply rows. Only the more link counts, so this is 1 after init, and
     * reply row i is child i because rows are always inserted before that link.
     */
    private int extraViewCount = 0;

    public SquareLightCommentView(Context context) {
        super(context);
        init();
    }

    public SquareLightCommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SquareLightCommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the single-line link at the bottom; it attaches mMoreListener, so initListener must
     * already have run, which init ensures.
     */
    private void addMoreView() {
        mMore = new TextView(getContext());
        mMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMore.setTextColor(getResources().getColor(R.color.color_primary));
        mMore.setMaxLines(1);
        mMore.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DisplayUtils.dp2px(2), 0, 0);
        addView(mMore, params);
        extraViewCount++;
        mMore.setOnClickListener(mMoreListener);
    }

    private void addTextView() {
        SpanEllipsizeTextView textView = new SpanEllipsizeTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setMaxLines(2);
        textView.setLineSpacing(DisplayUtils.dp2px(1.5F), 1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.color_text_secondary));
        textView.setBackgroundResource(R.drawable.item_bg_transparent_selector);
        textView.setPadding(0, DisplayUtils.dp2px(2), 0, DisplayUtils.dp2px(3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserts just before the last child, the more link, so reply rows stay above it; 0 covers
        // an empty layout. The tag records the row's reply index: with the link plus two rows (3
        // children), the new row gets index 2 and shows the third reply.
        int index = getChildCount() > 0 ? getChildCount() - 1 : 0;
        textView.setTag(index);
        addView(textView, index, params);
        textView.setOnClickListener(mCommentListener);
    }

    /**
     * 删除回复话题
     */
    private void delete(ThreadNormalData parent, LouCircleReplySimpeData child) {
        // The request runs only from the confirm button; cancel just closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle(R.string.dialog_title)
                .setMessage(R.string.del_warn_lou_reply)
                .setNegativeButton(R.string.dialog_cancel, null).setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
            dialog.dismiss();
            deleteRequest(parent, child);
        }).show();
    }

    /**
     * 删除回复话题网络请求
     */
    @SuppressLint("CheckResult")
    private void deleteRequest(ThreadNormalData parent, LouCircleReplySimpeData child) {
        // Results are delivered on the main thread so the toast and adapter refresh run there. A
        // code of 1 counts as success; any other code or an error shows the failure toast.
        FindHelper.del(parent.getFid(), parent.getTid(), child.getPid(), parent.getCityname())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DelForumThreadResponseData>() {
            @Override
            public void accept(DelForumThreadResponseData t) {
                if (t.getCode() == 1) {
                    if (adapterRef != null && adapterRef.get() != null) {
                        // The local update needs the adapter to still exist and the thread to
                        // still be in it; otherwise the delete succeeds but nothing is refreshed
                        // here.
                        BaseTLItem baseTLItem = FindHelper.getCurrentItem(adapterRef.get(), parent);
                        if (baseTLItem != null && parent.getReply_list() != null) {
                            // The count and the refresh change only if the reply was really in the
                            // list; the count is clamped so it never drops below 0.
                            if (parent.getReply_list().remove(child)) {
                                parent.setReplies(Math.max(parent.getReplies() - 1, 0));
                                baseTLItem.setItemEntity(parent);
                                adapterRef.get().notifyDataSetChanged();
                            }
                        }
                    }
                } else {
                    ToastShow.show(getContext(), R.string.fail);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                ToastShow.show(getContext(), R.string.fail);
            }
        });
    }

    private void init() {
        // Order matters: the listeners exist before addMoreView attaches one, and the link is
        // added before any reply row so rows are inserted above it.
        setOrientation(VERTICAL);
        initListener();
        addMoreView();
    }

    private void initListener() {
        mMoreListener = v -> {
            // Does nothing until setLatestComment has supplied a thread; otherwise opens that
            // thread's detail with pid "1" and pic type off.
            if (data != null) {
                ActivityStartTools.gotoDetailActivity(getContext(), new DetailParam(data.getFid(), data.getTid(), data.getCityname()).setPid("1").setPicType(false));
            }
        };
        mCommentListener = v -> {
            int replyListSize = getReplyListSize();
            // Taps are ignored when no replies are shown, when the context is not a
            // FragmentActivity (the options sheet needs its fragment manager), or when the row has
            // no integer tag.
            if (replyListSize <= 0 || !(getContext() instanceof FragmentActivity) || !(v.getTag() instanceof Integer)) {
                return;
            }
            int index = (int) v.getTag();
            // The tag is checked against the shown count, not the full list, so a hidden leftover
            // row never reads past the shown replies.
            if (replyListSize > index) {
                LouCircleReplySimpeData reply = data.getReply_list().get(index);
                // A uid of 0 or less never matches, so only replies by the logged-in user get the
                // sheet; option 0 copies the reply's copy text and option 1 starts the
                // confirm-then-delete flow.
                if (reply.getAuthor_uid() > 0 && reply.getAuthor_uid() == LoginUser.getUserId()) {
                    BottomOptionsDialog.getInstance(which -> {
                        switch (which) {
                            case 0:
                                StringUtil.copyToClipboard(getContext(), "19_copy", reply.getCopyContent());
                                ToastShow.show(getContext(), R.string.copy_success);
                                break;
                            case 1:
                                delete(data, reply);
                                break;
                        }
                    }, "复制", "删除").show(((FragmentActivity) getContext()).getSupportFragmentManager(), "BottomOptionsDialog");
                    return;
                }
                // Any other reply is handed to the adapter as the target of a new comment.
                btnComment(data, data.getReply_list().get(index));
            }
        };
    }

    public SquareLightCommentView bindAdapter(BaseQuickAdapter adapter) {
        this.adapterRef = new WeakReference<>(adapter);
        return this;
    }

    public void btnComment(ThreadNormalData atricle, LouCircleReplySimpeData replySimpeData) {
        // Forwards only when hosted in an Activity, the login check passes and the bound adapter
        // is a SquareAdapter; otherwise the tap has no effect here.
        if (getContext() instanceof Activity) {
            if (ActivityStartTools.isLogin(getContext())) {
                if (adapterRef != null && adapterRef.get() != null && adapterRef.get() instanceof SquareAdapter) {
                    ((SquareAdapter) adapterRef.get()).btnComment(atricle, replySimpeData);
                }
            }
        }
    }

    /**
     * Rows to show: the reply list size capped at maxReplyShow, so 6 replies give 4, 2 give 2, and
     * a missing thread or list gives 0.
     */
    public int getReplyListSize() {
        if (data != null && data.getReply_list() != null) {
            if (data.getReply_list().size() > maxReplyShow) {
                return maxReplyShow;
            } else {
                return data.getReply_list().size();
            }
        }
        return 0;
    }

    /**
     * The whole view is hidden when there is nothing to show. The link uses the thread's total
     * reply count, which can exceed the loaded list.
     */
    public void setLatestComment(ThreadNormalData data) {
        this.data = data;
        int replyListSize = getReplyListSize();
        if (replyListSize <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTotalCount(data.getReplies());

        // Hides rows left over from an earlier, longer thread: with 4 existing rows and 2 replies
        // now, rows 2 and 3 become GONE but stay for reuse.
        for (int i = replyListSize; i < getChildCount() - extraViewCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < replyListSize; i++) {
            // A row is added only when none exists at position i; addTextView then places it at
            // index i, since exactly i rows precede the link.
            if (getChildCount() - extraViewCount <= i) {
                addTextView();
            }
            TextView textView = (TextView) getChildAt(i);
            textView.setVisibility(View.VISIBLE);
            textView.setText(data.getReply_list().get(i).getJointContent());
        }
    }

    @SuppressLint("DefaultLocale")
    public void setTotalCount(int count) {
        // The link shows only when the count is above maxReplyShow: 4 keeps it hidden, while 7
        // shows the view-all text with 7 filled in.
        if (maxReplyShow >= count) {
            mMore.setVisibility(GONE);
        } else {
            mMore.setVisibility(VISIBLE);
            mMore.setText(String.format("查看全部%d条评论", count));
        }
    }
}
