/*
 * Shows a user's favourited threads in a list and handles opening, sharing and deleting them. The
 * constructor wires item click to gotoDetail, long press and the delete button to doDel, and the
 * share button to doShare. convert binds each row and registers those child views. Deletion is
 * confirmed in a dialog, picks one of two server tasks by fid, and on success posts a "delfav"
 * EventBus message carrying the row position instead of removing the row here. Edit mode set
 * through setEditMode only takes effect the next time rows are bound.
 */
package com.elrimex.elrimex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.ThreadDetailActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.WebviewLoadUtil;
import com.elrimex.elrimex.communication.data.DeleteFavPostThreadsResponseData;
import com.elrimex.elrimex.communication.data.DeleteFavQuanThreadsResponseData;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;
import com.elrimex.elrimex.databinding.MyfavItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.DeleteFavBoardThreadTask;
import com.elrimex.elrimex.task.DeleteFavQuanThreadTask;
import com.elrimex.elrimex.task.TaskCallBack;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FavAdapter extends SimpleMultiItemAdapter<MyFavoriteResponseData> {

    /**
     * Owner of dialogs, source of resources, and the context that starts activities.
     */
    private final Activity activity;
    /**
     * Whether each row's delete button is shown; read in showData.
     */
    private boolean isEditMode = false;

    public FavAdapter(Activity activity, List<MyFavoriteResponseData> data) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.myfav_item);
        // The listeners read from the list passed here by adapter position, so that list must stay
        // the one the adapter displays.
        setOnItemClickListener((adapter, view, position) -> {
            MyFavoriteResponseData entity = data.get(position);
            gotoDetail(entity);
        });
        setOnItemLongClickListener((adapter, view, position) -> {
            MyFavoriteResponseData entity = data.get(position);

            doDel(entity, position);

            return true;
        });
        // Child clicks reach here only for views registered with addOnClickListener in convert.
        setOnItemChildClickListener((adapter, view, position) -> {
            MyFavoriteResponseData entity = data.get(position);
            if(entity == null) {
                return;
            }
            if (view.getId() == R.id.yeka_sharelayout) {
                doShare(entity);
            } else if (view.getId() == R.id.ll_favdel) {
                doDel(entity, position);
            }
        });
    }

    /**
     * Takes an Object so any payload can be passed; anything other than a Boolean turns edit mode
     * off. No refresh is triggered here.
     */
    public void setEditMode(Object object) {
        isEditMode = (object instanceof Boolean) ? (boolean) object : false;
    }

    /**
     * Asks for confirmation before any server call; cancelling just closes the dialog.
     */
    private void doDel(MyFavoriteResponseData entity, int position) {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_del_fav_msg)
                .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picks the task by the digit count of fid: more than 8 digits uses the
                        // quan task with only the tid, otherwise the board task, which also gets
                        // the city name. Example: fid 123456789 has 9 digits and goes to the quan
                        // task.
                        if (String.valueOf(entity.getFid()).length() > 8) {
                            deleteQuanFavorite(FavAdapter.this, String.valueOf(entity.getTid()), position);
                        } else {
                            deleteBoardFavorite(FavAdapter.this, String.valueOf(entity.getTid()), entity.getCityname(), position);
                        }
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void convert(MultiViewHolder helper, MyFavoriteResponseData item) {
        // Null rows are skipped before the base class binds them.
        if (item == null) {
            return;
        }
        super.convert(helper, item);
        switch (helper.getItemViewType()) {
            case 0:
                MyfavItemBinding mBinding = (MyfavItemBinding) helper.getBinding();
                mBinding.setEntity(item);
                showData(item, mBinding);
                break;
        }
        // Registering these ids routes their clicks to the child click listener set in the
        // constructor.
        helper.addOnClickListener(R.id.yeka_sharelayout)
                .addOnClickListener(R.id.ll_favdel);
    }

    /**
     * Status "-3" and "-1" add a prefix and mark the row deleted; other values, including "-2" and
     * "-12", leave the title as it is. getStatus must not be null, since equals is called on it.
     */
    private void showData(MyFavoriteResponseData threadListData, MyfavItemBinding mBinding) {
        boolean isDeleted = false;//主题是否删除
        String strHidePreFix = "";
        if (threadListData.getStatus().equals("-3")) {
            strHidePreFix = "[被屏蔽]";
            isDeleted = true;
        } else if (threadListData.getStatus().equals("-2")) {
        } else if (threadListData.getStatus().equals("-12")) {
        } else if (threadListData.getStatus().equals("-1")) {
            strHidePreFix = "[已删除]";
            isDeleted = true;
        }
        mBinding.myfavTitle.setText(strHidePreFix.concat(threadListData.getSubject()));
        TextView userNameTextView = mBinding.myfavTitle;
        if (isDeleted) {
            // Deleted rows use the hint color and others the normal message color.
            userNameTextView.setTextColor(activity.getResources().getColor(R.color.hint));
        } else {
            userNameTextView.setTextColor(activity.getResources().getColor(R.color.message_content_font));
        }

        if (isEditMode) {
            mBinding.llFavdel.setVisibility(View.VISIBLE);
        } else {
            mBinding.llFavdel.setVisibility(View.GONE);
        }

        // Falls back to getAuthorUser_name when the nested author name is null or empty; getAuthor
        // itself must not be null.
        if (threadListData.getAuthor().getUser_name() != null && threadListData.getAuthor().getUser_name().length() > 0) {
            mBinding.boardName.setText(threadListData.getAuthor().getUser_name());
        } else {
            mBinding.boardName.setText(threadListData.getAuthorUser_name());
        }
        mBinding.replyNum.setText(String.valueOf(threadListData.getReplies()));
    }

    /**
     * A non-empty url opens through WebviewLoadUtil; otherwise navigation goes by thread and forum
     * id.
     */
    private void gotoDetail(MyFavoriteResponseData entity) {
        if (!TextUtils.isEmpty(entity.getUrl())) {
            WebviewLoadUtil.addWebviewLoadJS(activity, entity.getUrl());
        } else {
            gotoDetail(entity.getTid(), entity.getFid(), entity.getCityname(), false);
        }
    }

    /**
     * A true result from gotoLoveCityThread means navigation was already handled. Otherwise
     * ThreadDetailActivity gets tid, fid, cname and isPicType, which this class always passes as
     * false.
     */
    private void gotoDetail(long tid, long fid, String cname, boolean isPicType) {
        if (ActivityStartTools.gotoLoveCityThread(activity, fid, tid, cname)) {
            return;
        }
        Intent intent = new Intent(activity, ThreadDetailActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putExtra("cname", cname);
        intent.putExtra("isPicType", isPicType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 分享
     */
    private void doShare(MyFavoriteResponseData entity) {
        // Without a network the user only sees a toast.
        if (NetworkUtil.isNetworkConnected(activity)) {
            boolean isBoard = CommonUtil.isBoard(entity.getFid());

            String summary = "";//内容
            String photo = "";//首图
            List<String> imgs = new ArrayList<String>();// 图片

            // extra holds a JSON object. getString throws when "summary" or "imageUrls" is
            // missing; the catch logs it and keeps whatever was read before.
            String extra = entity.getExtra();
            if (extra != null && !extra.equals("")) {
                try {
                    JSONObject extraObject = new JSONObject(extra);
                    summary = extraObject.getString("summary");
                    String imgStr = extraObject.getString("imageUrls");
                    if (imgStr != null && !imgStr.equals("")) {
                        // Each comma-separated URL goes through imgToAtt3Size with "m300x", and
                        // the first result becomes the share image. Example: "a.jpg,b.jpg" gives
                        // two entries, and photo is the converted first one.
                        String[] imgStrs = imgStr.split(",");
                        for (int i = 0; i < imgStrs.length; i++) {
                            imgStrs[i] = CommonUtil.imgToAtt3Size(imgStrs[i], "m300x");
                            imgs.add(imgStrs[i]);
                        }
                    }
                    if (imgs.size() > 0) {
                        photo = imgs.get(0);
                    }
                } catch (JSONException e) {
                    LoggerUtil.error(e);
                }
            }

            setStatistics("401265" + "_" + entity.getFid() + "_" + entity.getTid());

            // category must be a decimal integer string, because Integer.parseInt throws otherwise
            // and nothing here catches it.
            CommonUtil.judgeShareUrl(Integer.parseInt(entity.getCategory()));

            // The logged-in user's avatar, name and id are passed as the thread author info for
            // the share.
            Share share = new Share(activity, entity.getFid(), entity.getTid(), isBoard, entity.getCityname());
            share.setThreadAutorInfo(LoginUser.getAvatar(), LoginUser.getUserName(), LoginUser.getUserId());
            share.Share(entity.getSubject(), summary, photo, 1, false, "0");
        } else {
            ToastShow.show(activity, "无法连接到网络,请检查网络配置");
        }
    }

    /**
     * Runs the board deletion on App.LIMITED_TASK_EXECUTOR; the callback ignores null and treats
     * only code 1 as success.
     */
    private void doDelBoardData(String tid, String cname, final int position) {
        TaskCallBack deleteFavBoardThreadTaskCallBack = new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data == null)
                    return;
                DeleteFavPostThreadsResponseData deleteFavPostThreadsResponseData = (DeleteFavPostThreadsResponseData) data;
                if (deleteFavPostThreadsResponseData.getCode() == 1) {
                    // The row is not removed here; a "delfav" subscriber must do it, using the
                    // position captured when the dialog was opened.
                    EventBus.getDefault().post(new MessageEvent("delfav", Integer.valueOf(position)));
                }
            }
        };
        new DeleteFavBoardThreadTask(tid, cname, deleteFavBoardThreadTaskCallBack).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Same flow as doDelBoardData, but with the quan task, which takes no city name.
     */
    private void doDelQuanData(String threadId, final int position) {
        TaskCallBack deleteFavQuanThreadTaskCallBack = new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object data) {
                if (data == null)
                    return;
                DeleteFavQuanThreadsResponseData deleteFavQuanThreadsResponseData = (DeleteFavQuanThreadsResponseData) data;
                if (deleteFavQuanThreadsResponseData.getCode() == 1) {
                    EventBus.getDefault().post(new MessageEvent("delfav", Integer.valueOf(position)));
                }
            }
        };
        new DeleteFavQuanThreadTask(threadId, deleteFavQuanThreadTaskCallBack).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Static entry points that forward to the private instance methods; the confirm dialog calls
     * them with this adapter.
     */
    public static void deleteBoardFavorite(FavAdapter adapter, String threadId, String cname, int position) {
        adapter.doDelBoardData(threadId, cname, position);
    }

    public static void deleteQuanFavorite(FavAdapter adapter, String threadId, int position) {
        adapter.doDelQuanData(threadId, position);
    }
}
