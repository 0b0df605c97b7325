package com.elrimex.elrimex.activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.FileData;
import com.elrimex.elrimex.communication.data.PostDiaryCache;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyDiaLog;
import com.elrimex.elrimex.view.OnSingleClickListener;
import java.io.File;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Screen for writing a new thread or editing one, including restoring its state from a local draft
 * record and saving it back. The same fields are written by saveEditData and read by
 * recoverEditData, so a field added to one needs the matching line in the other.
 */
public class PostActivity extends BaseFragmentActivity {

    public FacePageAdapter facePageAdapter;
    private int categoryId;
    private TextView editTitle;             //标题 发表/编辑
    private String firstCityName;           //第一次城市名称
    private boolean isEdit;                 //是否是编辑
    private JSONObject json;
    private SimpleItemAdapter mAdapter;
    private String mDiaryPostData;
    private RecyclerView mRecyclerView;
    private String mStage;
    private int modelId;
    private TextView more;                  //论坛
    private RelativeLayout pic_layout;
    private String pid;
    private TextView post;                  //发帖
    private ImageView post_more;
    private View postto;
    private RelativeLayout record_layout;
    private String sId;
    private String show;
    private int stageId;
    private boolean isEditThread;           //是否是编辑帖子
    private long editDataTime;              //编辑帖子的时间
    private String mPostCity;               //发帖城市
    private long quanUid;
    private long mFid;                      //fid
    private boolean isGroupThread;          //集团论坛
    private long mBid;                      //bid
    private String mBandCname;              //板块的中文名
    private int picNum;                     //发贴图片数量
    private String postDraftPath;           //路径
    private boolean showBandList;           //显示相关板块
    private String title;                   //编辑内容
    private String content;
    private String theme;
    private int expRate;                    //体验值
    private String expShareOpen;
    private int initType;
    private int publishType;
    private final ArrayList<String> stickerList = new ArrayList<>();
    private String subject;                 //标题
    private String imgs;                    //图片
    private int boardType;
    private String localName;
    private boolean isAdmin;
    private boolean isExperienceShare;      //是否显示转帖bar个人体验值转分享布局
    private boolean isBizExperience;        //不可转精
    private boolean isExperience;           //是否显示体验值设置
    private String refTid;                  //转帖tid
    private String refBid;                  //转帖bar
    private boolean mExperienceTurn;        //体验值精华
    private int costNum;
    private long tid;                       //帖子id
    private boolean isDiary;
    private String mDiaryCostJSONStr;
    private Map<Long, PostDiaryCache> cacheMap;
    private boolean isPost;
    private String attachment;
    private List<EditAttachment> attachmentList;
    private int videoNum;                   //视频数量
    private String videoPrompt;             //视频错误提示
    private String videoFile;               //视频
    private FileData videoData;             //视频上传数据
    private int videoType;
    private long costTime;                  //视频时长
    private String filterConfig;
    private List<String> topicList;         //话题列表
    private ArrayList<AttentionResponseData> atList;        //@
    private ArrayList<String> uidList;                      //uid列表
    private String draftVersion;
    private int MaxNum;                     //最大图片数
    private String videoImg;                //封面
    private boolean showAddress;
    private final ArrayList<Tags> leftList = new ArrayList<>();
    private int selectPosition;
    private String describe0;
    private String describe1;
    private String describe2;
    private String describe3;
    private String describe4;
    private String describe5;
    private String describe6;
    private String describe7;
    private String describe8;
    private int hasSticker0;
    private int hasSticker1;
    private int hasSticker2;
    private int hasSticker3;
    private int hasSticker4;
    private int hasSticker5;
    private int hasSticker6;
    private int hasSticker7;
    private int hasSticker8;
    private final ArrayList<Integer> hasStickerList = new ArrayList<>();

    /**
     * Loads draft record id into this screen's fields and views. Any exception inside stops the
     * restore at the outer catch: fields set before that point keep their new values and later
     * ones keep their old values.
     */
    private void recoverEditData(long id) {
        ThreadEditDraftDao threadEditDraftDao = getEditDao();
        if (threadEditDraftDao != null) {
            try {
                ThreadEditDraftData threadEditDraftData = threadEditDraftDao.queryItemById(id);
                if (threadEditDraftData != null) {
                    // Title and subject are crossed on purpose: the title field comes from
                    // getSubject and subject from getTitle. saveEditData writes them crossed back
                    // the same way, so both sides must change together.
                    content = threadEditDraftData.getmContent();
                    title = threadEditDraftData.getSubject();
                    subject = threadEditDraftData.getTitle();
                    // A stored tExp of -1 means no experience setting. Any other value turns the
                    // setting on with admin rights, and only 1 counts as selected. saveEditData
                    // writes -1 unless both isExperience and isAdmin are set.
                    if (threadEditDraftData.gettExp() != -1) {
                        isExperience = true;
                        isAdmin = true;
                        mExperienceTurn = threadEditDraftData.gettExp() == 1;
                    }
                    // A record counts as a share only when both ref ids are non-empty. Assess must
                    // then parse as an int, or the rest of the restore is skipped.
                    if (threadEditDraftData.getRefBid().length() > 0 && threadEditDraftData.getRefTid().length() > 0) {
                        isExperienceShare = true;
                        refBid = threadEditDraftData.getRefBid();
                        refTid = threadEditDraftData.getRefTid();
                        expRate = Integer.parseInt(threadEditDraftData.getAssess());
                    }
                    mFid = threadEditDraftData.getmFid();
                    isGroupThread = threadEditDraftData.getIsGroupThread() == 1;
                    mBid = threadEditDraftData.getmBid();
                    mPostCity = threadEditDraftData.getCity();
                    quanUid = threadEditDraftData.getQuanUid();
                    // Stored as -1 or 1 by saveEditData, so any value of 0 or below means the post
                    // cannot be turned into an experience highlight.
                    isBizExperience = threadEditDraftData.getCanChangeExp() <= 0;
                    if (TextUtils.isEmpty(mPostCity)) {
                        mPostCity = AppContent.getCityName();
                    }
                    isEdit = threadEditDraftData.getIsEdit() == 1;
                    if (isEdit) {
                        showAddress = false;
                    }
                    attachment = threadEditDraftData.getAttachment();
                    if (!TextUtils.isEmpty(attachment)) {
                        // Each list is parsed in its own try, so bad JSON in one field is logged
                        // and leaves only that field as it was.
                        try {
                            Type type = new TypeToken<ArrayList<EditAttachment>>() {
                            }.getType();
                            attachmentList = GsonUtil.getGson().fromJson(attachment, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String topicListStr = threadEditDraftData.getTopicList();
                    if (!TextUtils.isEmpty(topicListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            topicList = GsonUtil.getGson().fromJson(topicListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String atListStr = threadEditDraftData.getAtList();
                    if (!TextUtils.isEmpty(atListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<AttentionResponseData>>() {
                            }.getType();
                            atList = GsonUtil.getGson().fromJson(atListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    String uidListStr = threadEditDraftData.getUidList();
                    if (!TextUtils.isEmpty(uidListStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<String>>() {
                            }.getType();
                            uidList = GsonUtil.getGson().fromJson(uidListStr, type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    }
                    theme = threadEditDraftData.getFname();
                    if (!TextUtils.isEmpty(theme)) {
                        more.setText(theme);
                    }
                    mBandCname = threadEditDraftData.getSeBandName();
                    // A null band name also takes this branch, since "".equals(null) is false;
                    // only an empty name falls back to the forum name.
                    if (!"".equals(mBandCname)) {
                        localName = mBandCname;
                    } else {
                        localName = theme;
                    }
                    picNum = threadEditDraftData.getPicNum();
                    postDraftPath = threadEditDraftData.getmPath();
                    // At this point draftVersion still holds the value it had before this record
                    // was read; the record's own version is loaded further down.
                    if ("1.0".equals(draftVersion)) {
                        initType = 2;
                    } else if (TextUtils.isEmpty(draftVersion)) {
                        // A draft with no version is handled by its content: stored photo paths
                        // mean type 1, div markup in the content means type 2, and anything else
                        // means type 1. Type 1 also clears the band names.
                        if (null != postDraftPath && postDraftPath.length() > 0) {
                            describe0 = threadEditDraftData.getDescribe0();
                            describe1 = threadEditDraftData.getDescribe1();
                            describe2 = threadEditDraftData.getDescribe2();
                            describe3 = threadEditDraftData.getDescribe3();
                            describe4 = threadEditDraftData.getDescribe4();
                            describe5 = threadEditDraftData.getDescribe5();
                            describe6 = threadEditDraftData.getDescribe6();
                            describe7 = threadEditDraftData.getDescribe7();
                            describe8 = threadEditDraftData.getDescribe8();

                            hasSticker0 = threadEditDraftData.getHasSticker0();
                            hasSticker1 = threadEditDraftData.getHasSticker1();
                            hasSticker2 = threadEditDraftData.getHasSticker2();
                            hasSticker3 = threadEditDraftData.getHasSticker3();
                            hasSticker4 = threadEditDraftData.getHasSticker4();
                            hasSticker5 = threadEditDraftData.getHasSticker5();
                            hasSticker6 = threadEditDraftData.getHasSticker6();
                            hasSticker7 = threadEditDraftData.getHasSticker7();
                            hasSticker8 = threadEditDraftData.getHasSticker8();

                            initDescribeList();
                            setStickerList();
                            // 草稿路径以分隔符连接, 有贴纸的图片加入贴纸列表
                            String postDraft[] = postDraftPath.split("<_@19louPhoto_>");
                            for (int i = 0; i < postDraft.length; i++) {
                                // Paths past the ninth have no sticker flag and are never added.
                                // For example, "a<_@19louPhoto_>b" with flags 0,1 adds only "b".
                                if (i < hasStickerList.size()) {
                                    if (hasStickerList.get(i) == 1) {
                                        stickerList.add(postDraft[i]);
                                    }
                                }
                            }

                            initType = 1;
                            mBandCname = "";
                            localName = "";
                        } else if (content.contains("<div class") || content.contains("</div>")) {
                            initType = 2;
                        } else {
                            initType = 1;
                            mBandCname = "";
                            localName = "";
                        }
                    }

                    publishType = threadEditDraftData.getPublishType();
                    // Publish type 5 hides the picture and recording entries. saveEditData maps
                    // types 5 and 2 to show band type 1.
                    if (publishType == 5) {
                        pic_layout.setVisibility(View.GONE);
                        record_layout.setVisibility(View.GONE);

                    }
                    expShareOpen = "false";

                    tid = threadEditDraftData.getTid();
                    // A non-zero numeric pid wins; otherwise the string form is used, which may be
                    // empty or null.
                    pid = threadEditDraftData.getPid() != 0 ? String.valueOf(threadEditDraftData.getPid()) : threadEditDraftData.getPid_str();
                    mDiaryPostData = threadEditDraftData.getDiaryPostData();
                    if (isEdit) {
                        editTitle.setText("编辑");
                        isPost = true;
                    } else {
                        isPost = tid == 0;
                    }

                    // A reply id overrides both branches above, so a draft with a pid is never
                    // treated as a new post, even in edit mode.
                    if (!CommonUtil.isEmptyNumber(pid)) {
                        isPost = false;
                    }
                    modelId = threadEditDraftData.getModelId();
                    categoryId = threadEditDraftData.getCategoryId();
                    stageId = threadEditDraftData.getStageId();
                    costNum = threadEditDraftData.getCostNum();
                    mStage = threadEditDraftData.getmStage();
                    mDiaryCostJSONStr = threadEditDraftData.getmDiaryCostJSONStr();

                    videoFile = threadEditDraftData.getVideoFile();
                    videoType = threadEditDraftData.getVideoType();
                    filterConfig = threadEditDraftData.getFilterConfig();
                    costTime = threadEditDraftData.getVideoCost();

                    // Only one video is kept per draft, so the count is 0 or 1.
                    if (!TextUtils.isEmpty(videoFile)) {
                        videoNum = 1;
                    } else {
                        videoNum = 0;
                    }
                    String videoDataStr = threadEditDraftData.getVideoData();
                    // Stored upload data is reused as is. Without it, a local path (one not
                    // containing "http") is hashed and uploaded again. If the stored data fails to
                    // parse, no upload is started.
                    if (!TextUtils.isEmpty(videoDataStr)) {
                        try {
                            Type type = new TypeToken<FileData>() {
                            }.getType();
                            videoData = GsonUtil.getGson().fromJson(threadEditDraftData.getVideoData(), type);
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                    } else {
                        videoData = null;
                        if (!TextUtils.isEmpty(videoFile) && !videoFile.contains("http")) {
                            String fileMd5 = CommonUtil.getFileMd5(new File(videoFile));
                            startUploadVideoTask(videoFile, 1, 1, "", fileMd5);
                        }
                    }
                    draftVersion = threadEditDraftData.getDraftVersion();

                    MaxNum = threadEditDraftData.getMaxNum();

                    // The group forum limit replaces whatever limit was stored in the draft.
                    if (isGroupThread) {  //集团论坛最大图片数不同
                        MaxNum = 20;
                    }

                    videoImg = threadEditDraftData.getVideoImg();
                    boardType = threadEditDraftData.getBoardType();
                    selectPosition = threadEditDraftData.getPosition();
                    String toDataStr = threadEditDraftData.getPostToData();
                    if (!TextUtils.isEmpty(toDataStr)) {
                        try {
                            Type type = new TypeToken<ArrayList<Tags>>() {
                            }.getType();
                            // leftList is never cleared here, so restoring twice appends the
                            // targets a second time.
                            leftList.addAll(GsonUtil.getGson().<List<Tags>>fromJson(threadEditDraftData.getPostToData(), type));
                        } catch (Exception e) {
                            LoggerUtil.error(e);
                        }
                        if (leftList != null && leftList.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // The target row is shown whenever a stored string exists, even if it
                        // failed to parse.
                        postto.setVisibility(View.VISIBLE);
                        showBandList = true;
                    }
                    firstCityName = threadEditDraftData.getFirstCityName();
                    sId = threadEditDraftData.getsId();

                    // A non-empty sId replaces the forum picker with the target list.
                    if (!TextUtils.isEmpty(sId)) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        more.setVisibility(View.GONE);
                        post_more.setVisibility(View.GONE);
                    }

                    // A new type-2 post with no restored targets loads the favourite boards
                    // instead.
                    if (publishType == 2 && leftList.size() == 0 && !isEdit && isPost) {
                        getFavBoardForum();
                        postto.setVisibility(View.VISIBLE);
                        showBandList = true;
                    }
                }
            } catch (Exception e) {
                LoggerUtil.error(e);
            }
        }
    }

    /**
     * Static accessors give other classes access to private fields of a given instance.
     */
    public static JSONObject getJson(PostActivity postActivity) {
        return postActivity.json;
    }

    public static void setCategoryId(PostActivity postActivity, int categoryId) {
        postActivity.categoryId = categoryId;
    }

    public static void setVideoPrompt(PostActivity postActivity, String videoPrompt) {
        postActivity.videoPrompt = videoPrompt;
    }

    /**
     * Writes the current fields to record id. A missing record or an id of 0 or below starts a new
     * record. The id is set on it only when bol is true, so bol false with id 0 lets the DAO
     * create a new row.
     */
    private void saveEditData(boolean bol, long id) {
        ThreadEditDraftDao threadEditDraftDao = getEditDao();
        ThreadEditDraftData threadEditDraftData = null;
        try {
            threadEditDraftData = threadEditDraftDao.queryItemById(id);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        // A failed query is logged and treated the same as a missing record.
        if (null == threadEditDraftData || id <= 0) {
            threadEditDraftData = new ThreadEditDraftData();
        }
        threadEditDraftData.setmContent(content);
        threadEditDraftData.setSubject(title);
        threadEditDraftData.setTitle(subject);
        if (isExperience && isAdmin) {
            threadEditDraftData.settExp(mExperienceTurn ? 1 : 0);
        } else {
            threadEditDraftData.settExp(-1);
        }
        if (isEdit) {
            threadEditDraftData.setIsEdit(1);
        } else {
            threadEditDraftData.setIsEdit(0);
        }
        if (attachmentList != null && attachmentList.size() > 0) {
            threadEditDraftData.setAttachment(GsonUtil.getGson().toJson(attachmentList));
        } else {
            threadEditDraftData.setAttachment("");
        }
        if (topicList != null && topicList.size() > 0) {
            threadEditDraftData.setTopicList(GsonUtil.getGson().toJson(topicList));
        } else {
            threadEditDraftData.setTopicList("");
        }
        if (atList != null && atList.size() > 0) {
            threadEditDraftData.setAtList(GsonUtil.getGson().toJson(atList));
        } else {
            threadEditDraftData.setAtList("");
        }
        if (uidList != null && uidList.size() > 0) {
            threadEditDraftData.setUidList(GsonUtil.getGson().toJson(uidList));
        } else {
            threadEditDraftData.setUidList("");
        }
        if (isExperienceShare) {
            threadEditDraftData.setAssess(String.valueOf(expRate));
            threadEditDraftData.setRefTid(refTid);
            threadEditDraftData.setRefBid(refBid);
        } else {
            // Ref ids are left as they were in the record; "-1" in assess alone marks it as not a
            // share.
            threadEditDraftData.setAssess("-1");
        }
        threadEditDraftData.setQuanUid(quanUid);
        threadEditDraftData.setCanChangeExp(isBizExperience ? -1 : 1);
        threadEditDraftData.setmThreadTag("");
        threadEditDraftData.setIsGroupThread(isGroupThread ? 1 : 0);
        threadEditDraftData.setmBid(mBid);
        threadEditDraftData.setmFid(mFid);
        threadEditDraftData.setCity(mPostCity);

        threadEditDraftData.setPublishType(publishType);
        if (publishType == 5 || publishType == 2) {
            threadEditDraftData.setShowBandType(1);
        } else {
            threadEditDraftData.setShowBandType(0);
        }
        // Every save restamps the record with the current time; editDataTime returns this value to
        // the caller as createTime.
        threadEditDraftData.setCreateTime(System.currentTimeMillis());
        threadEditDraftData.setImgs(imgs);
        threadEditDraftData.setTitle(subject);
        // Null names are normalised to "" in the fields themselves too, not only in the record.
        if (mBandCname == null) {
            mBandCname = "";
        }
        threadEditDraftData.setSeBandName(mBandCname);
        if (theme == null) {
            theme = "";
        }
        threadEditDraftData.setFname(theme);
        threadEditDraftData.setUid(LoginUser.getUserId());
        if (bol) {
            threadEditDraftData.setId(id);
        }
        threadEditDraftData.setPicNum(picNum);

        threadEditDraftData.setTid(tid);
        threadEditDraftData.setPid_str(pid);
        threadEditDraftData.setModelId(modelId);
        threadEditDraftData.setCategoryId(categoryId);
        threadEditDraftData.setStageId(stageId);
        threadEditDraftData.setmStage(mStage);
        threadEditDraftData.setmDiaryCostJSONStr(mDiaryCostJSONStr);
        threadEditDraftData.setCostNum(costNum);
        threadEditDraftData.setVideoFile(videoFile);
        threadEditDraftData.setVideoType(videoType);
        threadEditDraftData.setFilterConfig(filterConfig);
        threadEditDraftData.setVideoCost(costTime);

        if (videoData != null) {
            threadEditDraftData.setVideoData(GsonUtil.getGson().toJson(videoData));
        } else {
            threadEditDraftData.setVideoData("");
        }
        threadEditDraftData.setDraftVersion(draftVersion);
        threadEditDraftData.setMaxNum(MaxNum);
        threadEditDraftData.setVideoImg(videoImg);

        // An empty value keeps whatever diary data the record already held.
        if (!TextUtils.isEmpty(mDiaryPostData)) {
            threadEditDraftData.setDiaryPostData(mDiaryPostData);
        }
        threadEditDraftData.setPostToData(leftList.size() > 0 ? GsonUtil.getGson().toJson(leftList) : "");
        threadEditDraftData.setBoardType(boardType);
        threadEditDraftData.setPosition(selectPosition);
        threadEditDraftData.setFirstCityName(firstCityName);
        threadEditDraftData.setsId(sId);
        threadEditDraftData.setPostThreadData("");

        try {
            threadEditDraftDao.createOrUpdate(threadEditDraftData);
            // editDataTime changes only for thread edits and only after a successful write.
            if (isEditThread) {
                editDataTime = threadEditDraftData.getCreateTime();
            }
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        // Runs even when the write failed.
        getDraftId();
    }

    /**
     * Caches the diary cost and stage for the current forum. This applies only to diary posts with
     * a map, and a fid of -1 is not cached. Any existing entry for the fid is replaced.
     */
    private void setCache() {
        if (isDiary && cacheMap != null) {
            PostDiaryCache postDiaryCache = new PostDiaryCache();
            postDiaryCache.setCostNum(costNum);
            postDiaryCache.setmDiaryCostJSONStr(mDiaryCostJSONStr);
            postDiaryCache.setmStage(mStage);
            postDiaryCache.setStageId(stageId);

            if (mFid != -1) {
                if (cacheMap.containsKey(mFid)) {
                    cacheMap.remove(mFid);
                    cacheMap.put(mFid, postDiaryCache);
                } else {
                    cacheMap.put(mFid, postDiaryCache);
                }
            }
        }
    }

    /**
     * The order must match the photo path order: index i flags the i-th path split from
     * postDraftPath.
     */
    private void setStickerList() {
        hasStickerList.clear();
        hasStickerList.add(hasSticker0);
        hasStickerList.add(hasSticker1);
        hasStickerList.add(hasSticker2);
        hasStickerList.add(hasSticker3);
        hasStickerList.add(hasSticker4);
        hasStickerList.add(hasSticker5);
        hasStickerList.add(hasSticker6);
        hasStickerList.add(hasSticker7);
        hasStickerList.add(hasSticker8);
    }

    /**
     * The dialog cannot be dismissed by an outside touch; its only button closes it and finishes
     * the screen.
     */
    private void showSaveEditDialog() {
        Dialog saveEditDialog = new Dialog(PostActivity.this, R.style.Dialog_loading);
        View view = getLayoutInflater().inflate(R.layout.save_edit,
                null);
        TextView determine = (TextView) view.findViewById(R.id.textview);
        determine.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                saveEditDialog.dismiss();
                finish();
                overridePendingTransition(0, R.anim.post_push_down);
            }
        });
        saveEditDialog.setContentView(view);
        saveEditDialog.setCanceledOnTouchOutside(false);
        saveEditDialog.show();
    }

    private void showSheetDialog() {
        final MyDiaLog sheetDialog = new MyDiaLog();
        // The first button discards, the second saves a draft, and the third only closes the
        // sheet.
        sheetDialog.showSheetDialog(PostActivity.this, "提示", isEdit && !isEditThread ? "放弃编辑" : "放弃发布", "保存草稿", "取消", new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                // The local record is deleted unless one of these holds: an edit that already has
                // a local draft, a thread edit, or a first-time post.
                if ((!PostActivity.isEdit(PostActivity.this) || !PostActivity.isHasLocalDraft(PostActivity.this))
                        && !PostActivity.isEditThread(PostActivity.this) && !PostActivity.isFirst(PostActivity.this)) {
                    PostActivity.runDeleteData(PostActivity.this, PostActivity.getDraftRecordId(PostActivity.this));
                }
                setStatistics("401105");
                // Opened from a share while the app is not active, the screen closes through
                // runCloseDo instead of returning a result.
                if (PostActivity.isFromShare(PostActivity.this) && !AppContent.isActive) {
                    PostActivity.runCloseDo(PostActivity.this);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("createTime", PostActivity.getEditDataTime(PostActivity.this));
                    setResult(10001, intent);
                    sheetDialog.closeDialog();
                    finish();
                    overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
                }
            }
        }, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                setStatistics("401106");
                // Thread edits always save to the existing record id; the result carrying
                // createTime is set only when the content has changed.
                if (PostActivity.isEditThread(PostActivity.this)) {
                    if (PostActivity.isChanged2(PostActivity.this)) {
                        PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getDraftRecordId(PostActivity.this));
                        ToastShow.show(PostActivity.this, "已保存到草稿箱");
                        Intent intent = new Intent();
                        intent.putExtra("createTime", PostActivity.getEditDataTime(PostActivity.this));
                        setResult(10001, intent);
                    } else {
                        PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getDraftRecordId(PostActivity.this));
                        ToastShow.show(PostActivity.this, "已保存到草稿箱");
                    }
                } else {
                    if (PostActivity.isEdit(PostActivity.this) && PostActivity.getDraftRecordId(PostActivity.this) != 0) {
                        PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getDraftRecordId(PostActivity.this));
                        PostActivity.setIsFirst(PostActivity.this, false);
                    } else if (PostActivity.isFirst(PostActivity.this)) {
                        PostActivity.invokeSaveEditData(PostActivity.this, false, 0);
                        PostActivity.invokeGetDraftId(PostActivity.this);
                        PostActivity.setIsFirst(PostActivity.this, false);
                    } else {
                        PostActivity.invokeSaveEditData(PostActivity.this, true, PostActivity.getDraftRecordId(PostActivity.this));
                    }
                    ToastShow.show(PostActivity.this, "已保存到草稿箱");
                }

                // Posted before closing so draft lists refresh whichever way the screen exits.
                EventBus.getDefault().post(new MessageEvent("updateDraft"));
                sheetDialog.closeDialog();

                if (PostActivity.isFromShare(PostActivity.this) && !AppContent.isActive) {
                    PostActivity.runCloseDo(PostActivity.this);
                } else {
                    finish();
                    overridePendingTransition(R.anim.post_push, R.anim.post_push_down);
                }
            }
        }, new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                sheetDialog.closeDialog();
            }
        });
    }
}
