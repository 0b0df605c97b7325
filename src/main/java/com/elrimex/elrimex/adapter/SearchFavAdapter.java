/*
 * Shows favorite entries from a search and lets the user open, share or delete each one. The
 * constructor attaches three listeners to the same data list. A row tap opens the detail screen. A
 * long press or the delete view opens a confirmation dialog. The share view builds a share from
 * the entry's extra JSON. A confirmed delete runs a background task on App.LIMITED_TASK_EXECUTOR,
 * and on success it posts a "delfav" MessageEvent with the row position; this adapter never
 * changes its own list. setEditMode controls whether rows bound afterwards show the delete view.
 */
package com.elrimex.elrimex.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.FavSearchActivity;
import com.elrimex.elrimex.common.ActivityStartTools;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Share;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.DeleteFavPostThreadsResponseData;
import com.elrimex.elrimex.communication.data.DeleteFavQuanThreadsResponseData;
import com.elrimex.elrimex.communication.data.MyFavoriteResponseData;
import com.elrimex.elrimex.databinding.MyfavItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.DetailParam;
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

public class SearchFavAdapter extends SimpleMultiItemAdapter<MyFavoriteResponseData> {
    private final FavSearchActivity activity;
    /**
     * Read only while a row is bound, so a change appears only on rows bound after it is set.
     */
    private boolean isEditMode = false;

    public SearchFavAdapter(FavSearchActivity activity, List<MyFavoriteResponseData> data) {
        super(data);
        this.activity = activity;

        addItemType(0, R.layout.myfav_item);

        // Listeners index the constructor's data list directly, so that list must be the one the
        // adapter displays for a click position to map to the right entry.
        setOnItemClickListener((baseQuickAdapter, view, i) -> gotoDetail(data.get(i)));
        setOnItemLongClickListener((baseQuickAdapter, view, i) -> {
            doDel(data.get(i), i);
            return true;
        });
        setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            MyFavoriteResponseData entity = data.get(i);
            if (entity != null) {
                // Child clicks reach this listener only for the ids registered in convert, which
                // are the share and delete views.
                if (view.getId() == R.id.yeka_sharelayout) {//分享
                    doShare(entity);
                } else if (view.getId() == R.id.ll_favdel) {
                    doDel(entity, i);
                }
            }
        });
    }

    /**
     * Nothing is deleted until the positive button is tapped; cancel only dismisses. The position
     * is captured now and sent with the success event later, so it describes the row as it stood
     * when the dialog opened.
     */
    private void doDel(MyFavoriteResponseData entity, int position) {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_del_fav_msg)
                .setPositiveButton(R.string.dialog_confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Picks the task by how many digits fid has. For example, fid
                                // 123456789 has 9 digits and goes to the quan delete, while 12345
                                // goes to the board delete, which also takes the city name. Both
                                // pass tid as the thread id.
                                if (String.valueOf(entity.getFid()).length() > 8) {
                                    delQuanFav(SearchFavAdapter.this, String.valueOf(entity.getTid()), position);
                                } else {
                                    delBoardFav(SearchFavAdapter.this, String.valueOf(entity.getTid()), entity.getCityname(), position);
                                }
                            }

                        })
                .setNegativeButton(R.string.dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    private void doDelBoardData(String tid, String domainCity, final int position) {
        DeleteFavBoardThreadTask task = new DeleteFavBoardThreadTask(tid, domainCity, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object obj) {
                // A null result, or any code other than 1, is dropped with no event and no
                // message.
                if (obj != null && ((DeleteFavPostThreadsResponseData) obj)
                        .getCode() == 1) {
                    EventBus.getDefault().post(new MessageEvent("delfav", position));
                }
            }
        });
        // The callback arrives only after the task finishes, so by then the row at the captured
        // position may have moved.
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    private void doDelQuanData(String tid, final int position) {
        DeleteFavQuanThreadTask task = new DeleteFavQuanThreadTask(tid, new TaskCallBack() {
            @Override
            public void onTaskDataCallback(Object obj) {
                if (obj != null
                        && ((DeleteFavQuanThreadsResponseData) obj)
                        .getCode() == 1) {
                    EventBus.getDefault().post(new MessageEvent("delfav", position));
                }
            }
        });
        task.executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
    }

    /**
     * Without a network connection only a toast is shown; nothing is counted or shared.
     */
    private void doShare(MyFavoriteResponseData entity) {
        if (NetworkUtil.isNetworkConnected(activity)) {
            boolean isBoard = CommonUtil.isBoard(entity.getFid());

            String tagString = entity.getExtra();
            JSONObject jsonObject;
            String picurl = "";
            String replyContent = "";
            ArrayList<String> picArray = new ArrayList<>();
            try {
                // getString throws if a key is missing, and the catch then ends parsing. So a
                // missing "imageUrls" keeps an already read summary but leaves the picture empty.
                if (tagString != null && !tagString.equals("")) {
                    jsonObject = new JSONObject(tagString);
                    replyContent = jsonObject.getString("summary");

                    String imageUrls = jsonObject.getString("imageUrls");
                    if (imageUrls != null && !imageUrls.equals("")) {
                        // imageUrls is comma separated and each entry is turned into its "m300x"
                        // thumbnail. Only the first becomes the share picture, so "a.jpg,b.jpg"
                        // shares the thumbnail of a.jpg.
                        String[] strnums = imageUrls.split(",");
                        for (int i = 0; i < strnums.length; i++) {
                            // 缩略图
                            strnums[i] = CommonUtil.imgToAtt3Size(strnums[i], "m300x");
                            picArray.add(strnums[i]);
                        }
                    }

                    if (picArray.size() > 0) {
                        picurl = picArray.get(0);
                    }
                }
            } catch (JSONException e) {
                LoggerUtil.error(e);
            }
            // The statistics id joins a fixed prefix with fid and tid; fid 12 and tid 345 give
            // "401265_12_345".
            String currentGid = "401265_" + entity.getFid()
                    + "_" + entity.getTid();
            setStatistics(currentGid);
            // The category must be an integer string, since parseInt throws NumberFormatException
            // otherwise and nothing here catches it.
            int mthreadCategory = Integer.parseInt(entity.getCategory());
            CommonUtil.judgeShareUrl(mthreadCategory);
            Share share = new Share(activity,
                    entity.getFid(), entity.getTid(), isBoard,
                    entity.getCityname());
            // The author info attached to the share comes from the logged-in user, not from the
            // entry.
            share.setThreadAutorInfo(LoginUser.getAvatar(), LoginUser.getUserName(), LoginUser.getUserId());
            share.Share(entity.getSubject(),
                    replyContent, picurl,
                    1, false, "0");
        } else {
            ToastShow.show(activity, "无法连接到网络,请检查网络配置");
        }
    }

    private void gotoDetail(MyFavoriteResponseData entity) {
        ActivityStartTools.gotoDetailActivity(activity, new DetailParam(entity.getFid(), entity.getTid(), entity.getCityname()));
    }

    /**
     * Status "-3" and "-1" prefix the subject with a bracketed label and use the hint colour.
     * "-2", "-12" and any other status leave the subject unlabelled in the normal content colour.
     */
    private void showData(MyFavoriteResponseData entity, MyfavItemBinding mBinding) {
        String mlable = "";
        Boolean isPolicy = false;
        if (entity.getStatus().equals("-3")) {
            mlable = "[被屏蔽]";
            isPolicy = true;
        } else if (entity.getStatus().equals("-2")) {
            mlable = "";
        } else if (entity.getStatus().equals("-12")) {
            mlable = "";
        } else if (entity.getStatus().equals("-1")) {
            mlable = "[已删除]";
            isPolicy = true;
        }
        mBinding.myfavTitle.setText(CommonUtil.setLight(mlable.concat(entity.getSubject())));
        if (isPolicy) {
            mBinding.myfavTitle.setTextColor(activity
                    .getResources().getColor(R.color.hint));
        } else {
            mBinding.myfavTitle.setTextColor(activity
                    .getResources().getColor(
                            R.color.message_content_font));
        }

        if (isEditMode) {
            mBinding.llFavdel.setVisibility(View.VISIBLE);
        } else {
            mBinding.llFavdel.setVisibility(View.GONE);
        }

        // Uses the nested author's user name, and falls back to the flat authorUser_name field
        // when that name is null or empty.
        if (entity.getAuthor().getUser_name() != null
                && entity.getAuthor().getUser_name().length() > 0) {
            mBinding.boardName
                    .setText(entity.getAuthor().getUser_name());
        } else {
            mBinding.boardName
                    .setText(entity.getAuthorUser_name());
        }
        mBinding.replyNum.setText(String.valueOf(entity.getReplies()));
    }

    public void setEditMode(Object isEdit) {
        // Only a Boolean true turns edit mode on; null, false or any other type turns it off. No
        // refresh is triggered, so rows must be rebound to show the change.
        this.isEditMode = isEdit instanceof Boolean && (Boolean) isEdit;
    }

    @Override
    public void convert(MultiViewHolder helper, MyFavoriteResponseData item) {
        // A null entry is skipped entirely, so its row keeps whatever was bound before and gets no
        // child click registration.
        if (item == null) return;
        super.convert(helper, item);
        if (helper.getItemViewType() == 0) {
            MyfavItemBinding mBinding = (MyfavItemBinding) helper.getBinding();
            mBinding.setEntity(item);

            showData(item, mBinding);
        }
        // Registering these ids is what sends taps on the share and delete views to the child
        // click listener instead of the row listener.
        helper.addOnClickListener(R.id.yeka_sharelayout)
                .addOnClickListener(R.id.ll_favdel);
    }

    /**
     * The dialog calls these with the entry's tid in the userid parameter.
     */
    public static void delBoardFav(SearchFavAdapter me, String userid, String city, int position) {
        me.doDelBoardData(userid, city, position);
    }

    public static void delQuanFav(SearchFavAdapter me, String userid, int position) {
        me.doDelQuanData(userid, position);
    }
}
