/*
 * Binds one of the user's boards into a list row: cover, name, description, an owner badge, and a
 * follow or followed button chosen from the board's subscribe flag. Tapping follow starts a join
 * task, and confirming in a dialog starts a quit task. Both run on App.LIMITED_TASK_EXECUTOR. On
 * success the callback flips the BoardInfo's subscribe flag and refreshes the whole adapter, so
 * the next bind swaps the buttons. Tapping the row opens the board through CommonUtil.gotoBBS, and
 * hisUid decides whether an owned board reads as created by me or by TA.
 */
package com.elrimex.elrimex.adapter.multitypeprovider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.LoginActivity;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.communication.data.GetHisBoardResponseData;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.task.JoinInBoardorForumTask;
import com.elrimex.elrimex.task.QuitCircleTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.view.OnSingleClickListener;

public class HisQuanProvider extends BaseItemProvider<GetHisBoardResponseData.BoardInfo, HisQuanProvider.ViewHolder> {

    /**
     * Hosting activity; it is used for the unfollow confirmation dialog, for opening a board, and
     * as the caller that starts LoginActivity for a result.
     */
    private final Activity activity;

    /**
     * Adapter that is refreshed after a successful follow or unfollow; setFreshAdapter must be
     * called before any join or quit callback runs, because those callbacks call
     * notifyDataSetChanged on it directly.
     */
    private AppMultiTypeAdapter mAdapter;

    public void setFreshAdapter(AppMultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * Id of the user whose boards are listed; it is compared with LoginUser.getUserId() to choose
     * the caption on boards that user owns.
     */
    public long hisUid;

    public HisQuanProvider(Activity activity, long userId) {
        this.activity = activity;
        this.hisUid = userId;
    }

    /**
     * Fills one row from boardInfo and installs new click listeners on every bind, so each
     * listener captures the BoardInfo the row currently shows rather than the item of an earlier,
     * recycled bind.
     */
    private void setData(final ViewHolder holder, final GetHisBoardResponseData.BoardInfo boardInfo) {

        if (boardInfo == null) {
            return;
        }

        // The avatar view is tagged with the file name FileUtil derives from the cover URL, while
        // the picture itself is loaded from the raw cover URL.
        String url = FileUtil.getFileFullNameByUrl(boardInfo.getCover());
        NearByHelper.loadImage(holder.avatar, boardInfo.getCover());
        holder.avatar.setTag(url);

        // When the name is null, both name views keep whatever text they already held.
        if (boardInfo.getName() != null) {
            holder.quanName.setText(boardInfo.getName());
            holder.quanziName.setText(boardInfo.getName());
        }

        if (boardInfo.getDescription() != null) {
            holder.quanIntro.setText(boardInfo.getDescription());
        } else {
            holder.quanIntro.setText("");
        }

        //是他/你建的圈圈
        if (boardInfo.isOwner()) {
            // Owner rows show the admin block and hide the divider; the caption says the circle is
            // mine only when hisUid equals the logged-in user's id, otherwise it names TA.
            // Non-owner rows leave the caption text as it was.
            holder.mQuanAdmin.setVisibility(View.VISIBLE);
            holder.line.setVisibility(View.GONE);
            if (hisUid == LoginUser.getUserId()) {
                holder.quanziNameIntro.setText(" 是我建的圈圈");
            } else {
                holder.quanziNameIntro.setText(" 是TA建的圈圈");
            }
        } else {
            holder.mQuanAdmin.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        }

        // 是否关注
        if (boardInfo.isSubscribe()) {
            // Exactly one of the follow and followed buttons is visible, driven only by
            // isSubscribe.
            holder.atten.setVisibility(View.GONE);
            holder.isAtten.setVisibility(View.VISIBLE);
        } else {
            holder.atten.setVisibility(View.VISIBLE);
            holder.isAtten.setVisibility(View.GONE);
        }

        holder.atten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Choice of target: a zero fid with a positive bid joins by board id alone, and
                // every other combination joins by fid plus city name. For example, fid 0 with bid
                // 12 takes the first branch, fid 5 with bid 12 takes the second, and fid 0 with
                // bid 0 also takes the second, with fid 0.
                if (boardInfo.getFid() == 0 && boardInfo.getBid() > 0) {
                    JoinInBoardorForumTask task = new JoinInBoardorForumTask(boardInfo.getBid(), new TaskCallBack() {

                        @Override
                        public void onTaskDataCallback(Object data) {
                            // The join task reports a Boolean result; only true marks the board
                            // subscribed and refreshes the list so this row rebinds with the
                            // followed button.
                            boolean isSucess = (Boolean)data;
                            if (isSucess) {
                                boardInfo.setSubscribe(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    // The task runs on the app's shared limited executor, so the callback fires
                    // after the task finishes, not inside onClick.
                    task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                } else {
                    JoinInBoardorForumTask task = new JoinInBoardorForumTask(boardInfo.getFid(), boardInfo.getCity_name(), new TaskCallBack() {

                        @Override
                        public void onTaskDataCallback(Object data) {
                            boolean isSucess = (Boolean)data;
                            if (isSucess) {
                                boardInfo.setSubscribe(true);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                }
            }
        });

        holder.isAtten.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unfollowing asks for confirmation first; only the positive button starts a task,
                // and the negative button just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage("确定取消关注吗？")
                        .setPositiveButton("确定",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The same fid/bid rule used for joining picks which
                                // QuitCircleTask constructor is used.
                                if (boardInfo.getFid() == 0 && boardInfo.getBid() > 0) {
                                    QuitCircleTask task = new QuitCircleTask(boardInfo.getBid(), new TaskCallBack() {

                                        @Override
                                        public void onTaskDataCallback(Object data) {
                                            // The quit task reports a Bundle; a null result, or a
                                            // missing or false "success" entry, leaves the row
                                            // unchanged.
                                            if (data != null && ((Bundle)data).getBoolean("success")) {
                                                boardInfo.setSubscribe(false);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                } else {
                                    QuitCircleTask task = new QuitCircleTask(boardInfo.getFid(), boardInfo.getCity_name(), new TaskCallBack() {

                                        @Override
                                        public void onTaskDataCallback(Object data) {
                                            if (data != null && ((Bundle)data).getBoolean("success")) {
                                                boardInfo.setSubscribe(false);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                                }
                            }})

                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
            }
        });

        // Tapping the row opens the board, passing its type, bid, fid and city name together so
        // gotoBBS can address either kind of board.
        holder.mQuanziAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.gotoBBS(activity, boardInfo.getBoard_type(), boardInfo.getBid(), boardInfo.getFid(),
                        boardInfo.getCity_name());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetHisBoardResponseData.BoardInfo data) {
        // Returns early on a null item, so the row keeps its previous content.
        if (data == null) {
            return;
        }
        setData(holder, data);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        final View view = layoutInflater.inflate(R.layout.quan_layout_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row view once per inflated layout, so setData can rebind recycled rows without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView quanName;
        public TextView quanIntro;
        public RelativeLayout mQuanziAll;
        public TextView quanziName;
        public TextView quanziNameIntro;
        public LinearLayout mQuanAdmin;
        public TextView atten;
        public TextView isAtten;
        public TextView line;

        public ViewHolder(final View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.img_icon);
            quanName = (TextView) view.findViewById(R.id.quan_name);
            quanIntro = (TextView) view.findViewById(R.id.quan_intro);
            mQuanziAll = (RelativeLayout) view.findViewById(R.id.quanzi_all);
            mQuanAdmin = (LinearLayout) view.findViewById(R.id.ll_quan_admin);
            quanziName = (TextView) view.findViewById(R.id.quanzi_name);
            quanziNameIntro = (TextView) view.findViewById(R.id.quanzi_name_intro);
            atten = (TextView) view.findViewById(R.id.atten);
            isAtten = (TextView) view.findViewById(R.id.isAtten);
            line = (TextView) view.findViewById(R.id.divider);
        }
    }

    /**
     * 去登录
     */
    public void gotoRenzhen(){
        // Opens LoginActivity with the "renzhen" marker and a back-label extra; the result returns
        // to the hosting activity's onActivityResult under request code 110.
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("renzhen", "renzhen");
        intent.putExtra("fromAddress", "返回");
        activity.startActivityForResult(intent, 110);
    }

    /**
     * 加载照片
     */
    public void loadImage(String picUrl, final ImageView img) {
        // Loads through Glide bound to the application context, with a wide placeholder while
        // loading; an empty or null URL clears the image instead, so a recycled view shows no
        // leftover picture.
        if (!TextUtils.isEmpty(picUrl)) {
            Glide.with(activity.getApplicationContext())
                    .load(picUrl)
                    .placeholder(R.drawable.default_img_wide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(img);
        } else {
            img.setImageBitmap(null);
        }
    }
}
