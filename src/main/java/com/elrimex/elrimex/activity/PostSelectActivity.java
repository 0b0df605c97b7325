/*
 * Final step of composing a post: the user picks a board or a topic tag, and the screen then
 * drives verification and publishing. onCreate loads the draft's PostThreadData and shows
 * SelectCircleFragment when its publish type is 2, otherwise SelectTopicFragment. Pressing send
 * makes deal copy the fragment's selection into the post data. doPost may then resolve a publish
 * board and permission asynchronously, and checkVerify starts verification. Bus events continue
 * the flow: a MessageEvent carrying the validation saves the draft and starts
 * NewPostPublishHelper, while a PostThreadEvent retries, finishes or closes the progress dialog.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetBoardPublishFidResponseData;
import com.elrimex.elrimex.communication.data.GetPublishPermResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.databinding.ActivityPostSelectBinding;
import com.elrimex.elrimex.fragment.PostSendDialog;
import com.elrimex.elrimex.fragment.SelectCircleFragment;
import com.elrimex.elrimex.fragment.SelectTopicFragment;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.PostThreadData;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.PostThreadEvent;
import com.elrimex.elrimex.postmodel.CommentPostVerify;
import com.elrimex.elrimex.task.GetBoardPublishFidTask;
import com.elrimex.elrimex.task.GetPublishPermTask;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.NewPostPublishHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostSelectActivity extends BaseFragmentActivity {

    private ActivityPostSelectBinding mBinding;

    private SelectCircleFragment circleFragment;
    private SelectTopicFragment topicFragment;
    private PostThreadData postThreadData;
    /**
     * Draft row id from the "draftId" extra; 0 means none was passed, and updateDraft then sets no
     * id on the saved record.
     */
    private long mDraftId = 0;
    /**
     * Progress dialog shared across publish attempts: created on the first validated publish,
     * updated on later ones, and dropped by a type 3 PostThreadEvent.
     */
    private PostSendDialog dialog;

    private CircleBBsItemResponseData selectData = new CircleBBsItemResponseData();
    private ArrayList<ThreadTag> select_list = new ArrayList<>();
    /**
     * Gates the send button; while it is false, send only shows a hint naming what still has to be
     * chosen.
     */
    public ObservableBoolean can_post = new ObservableBoolean(false);

    /**
     * True when the board picker is shown; it decides which fragment deal reads the selection from
     * and which hint send shows.
     */
    private boolean selectCircleOrTopic = true;/*是否是选择版块*/

    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:

                // Leaves with result code 104 and an empty intent, without publishing anything.
                setResult(104, new Intent());
                finish();

                break;

            case R.id.send:

                if (can_post.get()) {
                    deal();
                } else {
                    if (!selectCircleOrTopic) {
                        ToastShow.show(this, "请选择一个分类标签");
                    } else {
                        ToastShow.show(this, "请选择版块");
                    }
                }
                break;
            default:
                break;
        }
    }

    private void deal() {

        // Disabled so a second tap cannot start another post; it is enabled again when a
        // MessageEvent addressed to this activity arrives.
        mBinding.send.setEnabled(false);

        if (selectCircleOrTopic) {
            selectData = circleFragment.getSelectData();
            select_list = circleFragment.getSelect_list();

            postThreadData.setTheme(selectData.getName());
            // A zero fid marks a selection identified by bid instead, so the bid string is parsed
            // and the city falls back to the literal "hangzhou"; otherwise the fid and its
            // city_name are used.
            postThreadData.setFid(selectData.getFid() == 0 ? Long.parseLong(selectData.getBid()) : selectData.getFid());
            postThreadData.setPostCity(selectData.getFid() == 0 ? "hangzhou" : selectData.getCity_name());
            postThreadData.setBoardType(selectData.getBoard_type());
        } else {
            // Topic mode keeps the draft's existing fid and city and takes only the chosen tags.
            select_list = topicFragment.getSelect_list();
        }

        // Tag names are joined with single spaces, so [a, b, c] becomes "a b c"; with no tags, the
        // draft keeps its previous tags value.
        if (select_list != null && !select_list.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < select_list.size(); i++) {
                stringBuilder.append(select_list.get(i).getName());
                if (i != select_list.size() - 1) {
                    stringBuilder.append(" ");
                }
            }
            postThreadData.setTags(stringBuilder.toString());
        }

        doPost();
    }

    private void checkVerify() {
        // The second argument tells the verifier whether the post's fid is a board.
        CommentPostVerify widget = new CommentPostVerify(this, CommonUtil.isBoard(postThreadData.getFid()));
        widget.isGotoSliderVerify();
    }

    private void doPost() {
        // Edits and non-board posts go straight to verification; only new board posts first look
        // up a publish board.
        if (postThreadData.isEdit()) {
            checkVerify();
        } else if (CommonUtil.isBoard(postThreadData.getFid())) {
            // First asks for the publish fid tied to this board, then checks the user's permission
            // for it; a null response or an empty fid skips the redirect.
            new GetBoardPublishFidTask(postThreadData.getFid(), o -> {
                if (o != null) {
                    GetBoardPublishFidResponseData responseData = (GetBoardPublishFidResponseData) o;
                    if (!TextUtils.isEmpty(responseData.getPublish_fid())) {
                        new GetPublishPermTask(responseData.getPublish_fid(), responseData.getCity_name(), o1 -> {
                            if (o1 != null) {
                                HashMap<String, Boolean> ret_map = ((GetPublishPermResponseData) o1).getRet_map();
                                // The redirect applies only when the map holds true for that exact
                                // fid; false or a missing entry keeps the original target.
                                if (ret_map != null && ret_map.get(responseData.getPublish_fid()) != null && ret_map.get(responseData.getPublish_fid())) {
                                    postThreadData.setToPostFid(Long.parseLong(responseData.getPublish_fid()));
                                    postThreadData.setPostCity(responseData.getCity_name());
                                }
                            }
                            // Called whether or not permission was granted, so verification
                            // follows the lookup in every case.
                            checkVerify();
                        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
                    } else {
                        checkVerify();
                    }
                } else {
                    checkVerify();
                }
            }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);
        }else {
            checkVerify();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_select);
        mBinding.setModeView(this);

        init();
    }

    private void init() {

        // Registered before the null check, so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        mDraftId = intent.getLongExtra("draftId", 0);
        postThreadData = SeedingPostUtils.getPostThreadDataByDraftId(mDraftId);

        // Without draft data, no fragment is added and the container stays empty.
        if (postThreadData == null) {
            return;
        }
        postThreadData.setDraftId(mDraftId);

        selectCircleOrTopic = postThreadData.getPublishType() == 2;/*2选择版块*/

        if (selectCircleOrTopic) {
            circleFragment = SelectCircleFragment.getInstance(postThreadData.getFid(), postThreadData.getPostCity(), postThreadData.getBean());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, circleFragment).commit();
        } else {
            topicFragment = SelectTopicFragment.getInstance(postThreadData.getFid(), postThreadData.getPostCity(), postThreadData.getBean(), "", false);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, topicFragment).commit();
        }
    }

    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostThreadEvent messageEvent) {

        if (messageEvent == null) {
            return;
        }

        // An empty target name reaches every listener; otherwise the event must name this class.
        // Type 0 retries doPost, types 1 and 2 close the screen, and type 3 closes the progress
        // dialog and drops it so the next publish builds a new one. Other types are ignored.
        if (TextUtils.isEmpty(messageEvent.getName()) || TextUtils.equals(getClass().getName(), messageEvent.getName())) {
            switch (messageEvent.getType()) {
                case 0:

                    doPost();

                    break;

                case 1:
                case 2:
                    finish();

                    break;

                case 3:
                    dialog.dismiss();
                    dialog = null;
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

        if (messageEvent != null && messageEvent.getExtra() != null) {

            // An Integer extra addresses one instance by hashCode, so a different Integer drops
            // the event, while any non-Integer extra is accepted.
            boolean ignore = messageEvent.getExtra() instanceof Integer && (int) messageEvent.getExtra() != hashCode();

            if (ignore) {
                return;
            }

            mBinding.send.setEnabled(true);

            if (messageEvent.getMessage().equals("NEARBY_COMMENT_POST")) {

                // Stores the validation on the post before the draft is saved, so it becomes part
                // of the serialized data.
                postThreadData.setGeetest_validate(messageEvent.getValidate());

                // Saving first writes the current post to the draft table before publishing
                // begins.
                updateDraft();

                // The first attempt creates and shows the dialog; a retry reuses it and switches
                // it to the publishing message with state 2.
                if (dialog == null) {
                    dialog = PostSendDialog.getInstance();
                    dialog.show(getSupportFragmentManager(), "post_send");
                } else {
                    dialog.update("内容发布中，请耐心等待", 2);
                }

                NewPostPublishHelper widget = new NewPostPublishHelper(this, postThreadData, dialog);
                widget.doPublish();
            }
        }
    }

    private void updateDraft() {
        try {

            ThreadEditDraftData threadEditDraftData = new ThreadEditDraftData();

            // A video draft stores its cover image path in the video field, and only when both the
            // video and cover paths are non-empty.
            if (!TextUtils.isEmpty(postThreadData.getVideoFile()) && !TextUtils.isEmpty(postThreadData.getmCoverImagePath())) {
                threadEditDraftData.setVideoFile(postThreadData.getmCoverImagePath());
            }
            if (postThreadData.getImgList() != null && postThreadData.getImgList().size() > 0) {

                List<String> paths = new ArrayList<>();
                // Only the first image's URL is kept, written as a one-element JSON array.
                paths.add(((SeedingAddItem) postThreadData.getImgList().get(0)).getUrl());

                threadEditDraftData.setImgs(GsonUtil.getGson().toJson(paths));
            }

            if (mDraftId > 0) {
                threadEditDraftData.setId(mDraftId);
            }

            threadEditDraftData.setTid(postThreadData.getTid());
            threadEditDraftData.setIsEdit(postThreadData.isEdit() ? 1 : 0);
            threadEditDraftData.setUid(LoginUser.getUserId());
            threadEditDraftData.setCreateTime(System.currentTimeMillis());
            // The whole post is stored as JSON next to the summary fields, with a fresh timestamp
            // on each save.
            threadEditDraftData.setPostThreadData(GsonUtil.getGson().toJson(postThreadData));

            ThreadEditDraftDao dao = new ThreadEditDraftDao(App.mDatabaseHelper);
            dao.createOrUpdate(threadEditDraftData);

        } catch (SQLException ex) {
            LoggerUtil.error(ex);
        }
    }

}
