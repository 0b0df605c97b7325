package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.reflect.TypeToken;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.ExpressionAdapter;
import com.elrimex.elrimex.adapter.FacePageAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.Constant;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.DiaryPostExtendInfoEntity;
import com.elrimex.elrimex.communication.data.EditAttachment;
import com.elrimex.elrimex.communication.data.PostDiaryCache;
import com.elrimex.elrimex.kotlin.model.Expression;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.view.ExpressionWindow;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.GalleryShareData;
import com.elrimex.elrimex.model.Refer;
import com.elrimex.elrimex.model.Tags;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.util.OnRecyclerItemClickListener;
import com.elrimex.elrimex.view.NoScrollViewPager;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ExpressionDecoration;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class PostActivity extends BaseFragmentActivity {
    private CameraSdkParameterInfo mCameraSdkParameterInfo;
    private final ArrayList<String> listFromPic = new ArrayList<>();
    private String mStage = "";

    private String putAddress = "";
    private String title;
    private String content;
    private boolean isEdit;
    private DiaryPostExtendInfoEntity diaryPostExtendInfoEntity;

    public FacePageAdapter facePageAdapter;
    public FacePageAdapter secondFacePageAdapter;
    private NoScrollViewPager faceViewPager;
    private String firstCityName;
    private TextView indicator3;
    private String show;
    private int stageId;
    private String mPostCity;
    private int publishType;
    private String localName;
    private int costNum;
    private String mDiaryCostJSONStr;
    private Map<Long, PostDiaryCache> cacheMap;
    private long costTime;
    private ArrayList<AttentionResponseData> atList;
    private ArrayList<String> uidList;

    public class getDelayThread implements Runnable {
        @Override
        public void run() {
            setDelay(PostActivity.this, invokeGetDelay(PostActivity.this));
        }
    }

    private String CloseVideo;

    private boolean mIsShowToastFname;
    private String theme;

    private boolean isEditThread;

    private long draftId;

    private boolean isFromPic; // 从拍照可以进来的

    private int type;

    private String subject;
    private String filterConfig;

    private String videoJson;
    private String videoFile;
    private int videoType;
    private boolean isFromVideo;
    private List<String> topicList = new ArrayList<>();

    /**
     * 是发帖还是发楼层 true:发帖 , false:发楼层
     **/
    private boolean isPost;
    private boolean hasLocalDraft;
    private long tid;
    private String pid;

    private int picNum;
    private int videoNum;
    private int MaxNum;

    /**
     * 是否是管理员发帖
     */
    private boolean isAdmin;

    private long quanUid;

    /**
     * 是否是优惠体验贴 为管理员回复
     */
    private boolean isExperience;

    /**
     * 是否是体验分享贴
     */
    private boolean isExperienceShare;

    /**
     * 商家优惠体验用户回复
     */
    private boolean isBizExperience;

    private boolean isKeyboardShow;
    private boolean needJump;
    private boolean jumpNextPage;
    private boolean isGroupThread;
    private long mBid;

    private boolean showBandList;

    private String refTid;

    private String refBid;


    private List<EditAttachment> attachmentList;

    private String attachment;
    /**
     * 4:修改帖子
     **/
    private int initType;

    private TextView editTitle;
    private View postto;

    private Timer timer;

    private boolean showAddress;
    private boolean isChanged;

    /**
     * 判断是否来自转发界面
     */
    private boolean isFromShare;
    private ArrayList<GalleryShareData> shareList;

    private long mFid;

    private void getIntentValue() {
        // Starts the delay lookup on a background thread before the extras are read. It runs
        // alongside everything below.
        new Thread(new getDelayThread()).start();
        Intent intent = getIntent();
        isEditThread = intent.getBooleanExtra("isEditThread", false);
        diaryPostExtendInfoEntity = (DiaryPostExtendInfoEntity) intent
                .getSerializableExtra("KEY_DIARY_POST_EXTEND_INFO");
        draftId = intent.getLongExtra("draftId", 0);
        tid = intent.getLongExtra("tid", 0);
        pid = intent.getStringExtra("pid");

        mFid = intent.getLongExtra("fid", -1);
        isGroupThread = intent.getBooleanExtra("isGroupThread", false);
        showBandList = intent.getBooleanExtra("showBandList", false);
        mBid = intent.getLongExtra("mBid", 0);

        mPostCity = intent.getStringExtra("dominCity");
        if (TextUtils.isEmpty(mPostCity)) {
            mPostCity = AppContent.getCityName();
        }
        firstCityName = AppContent.getCityName();


        String topic = intent.getStringExtra("topic");
        if (!TextUtils.isEmpty(topic)) {
            topicList.add(topic);
        }

        MaxNum = intent.getIntExtra("atMaxNum", -1);

        isFromPic = intent.getBooleanExtra("isFromPic", false);
        if (isFromPic) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                mCameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    int degree;
                    String pic;
                    for (int i = 0; i < mCameraSdkParameterInfo.getImage_list().size(); i++) {
                        pic = mCameraSdkParameterInfo.getImage_list().get(i);
                        //如果是GIF 直接加入发送列表图片列表
                        if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                            listFromPic.add(pic);
                        } else {//非GIF  压缩一下
                            degree = CommonUtil.getAngle(pic);
                            String time = String.valueOf(new Date().getTime());
                            // The thumbnail is named after the current time in milliseconds, under
                            // the app's temporary post-picture directory.
                            File targetFile = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");

                            try {
                                //生成缩略图
                                ImageUtils.createImageThumbnail(this, pic, targetFile.getPath(), 1280, 50, degree);
                                listFromPic.add(targetFile.toString());
                            } catch (IOException e) {
                                listFromPic.add(pic);
                            }
                        }
                    }
                    if (listFromPic != null && listFromPic.size() > 0) {
                        // picNum is added to, not set, so camera pictures and shared pictures both
                        // count.
                        picNum += listFromPic.size();
                    }
                }
            }
        }

        isFromVideo = intent.getBooleanExtra("isFromVideo", false);
        if (isFromVideo) {

            videoJson = intent.getStringExtra("videoJson");
            videoFile = intent.getStringExtra("videoFile");
            videoType = intent.getIntExtra("videoType", 1);
            costTime = intent.getLongExtra("cost", 0);
            filterConfig = intent.getStringExtra("filterConfig");

            videoNum = 1;
            this.publishType = 2;
        }

        isFromShare = intent.getBooleanExtra("isFromShare",
                false);
        if (isFromShare) {
            shareList = (ArrayList<GalleryShareData>) intent
                    .getSerializableExtra("shareList");
            for (int i = 0; i < shareList.size(); i++) {
                if (shareList.get(i).isImage()) {
                    String pic = shareList.get(i).getFile();
                    if (pic.endsWith("gif") || pic.endsWith("GIF")) {
                        listFromPic.add(pic);
                    } else {
                        int degree = CommonUtil.getAngle(pic);
                        String time = String.valueOf(new Date().getTime());
                        File targetFile = new File(AppPath.POST_PICTURE_TEMP, time + ".jpg");

                        try {
                            ImageUtils.createImageThumbnail(this, pic, targetFile.getPath(), 1280, 50, degree);
                            listFromPic.add(targetFile.toString());
                        } catch (IOException e) {
                            listFromPic.add(pic);
                        }
                    }
                } else {
                    // A non-image share item takes its video details from the intent's own video
                    // extras, not from the share item.
                    videoJson = intent.getStringExtra("videoJson");
                    videoFile = intent.getStringExtra("videoFile");
                    videoType = intent.getIntExtra("videoType", 1);
                    costTime = intent.getLongExtra("cost", 0);
                    filterConfig = intent.getStringExtra("filterConfig");

                    videoNum = 1;
                }
            }
            if (listFromPic != null && listFromPic.size() > 0) {
                picNum += listFromPic.size();
            }
        }
        needJump = intent.getBooleanExtra("needJump", false);
        jumpNextPage = intent.getBooleanExtra("jumpNextPage", true);
        theme = intent.getStringExtra("fName");

        mIsShowToastFname = intent.getBooleanExtra("isShowFname", true);
        isAdmin = intent.getBooleanExtra("isAdmin", false);

        isExperience = intent.getBooleanExtra("isExperience", false);
        isExperienceShare = intent.getBooleanExtra("isExperienceShare",
                false);
        isBizExperience = intent.getBooleanExtra("isBizExperience", false);

        refTid = intent.getStringExtra("refTid");
        refBid = intent.getStringExtra("refBid");

        quanUid = intent.getLongExtra("QuanUid", 0);

        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");

        // Normalises missing values to "" so later code can call String methods without null
        // checks. localName copies theme only after this step.
        if (TextUtils.isEmpty(theme)) {
            theme = "";
        }
        localName = theme;
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        // Edit mode needs both existing content and a tid. With no pid the thread itself is edited
        // (isPost true); with a pid a floor is edited. A tid alone means replying to a floor, and
        // neither value means a new thread.
        if (!TextUtils.isEmpty(content) && tid != 0) {
            isEdit = true;
            // editTitle and postto must already be bound before getIntentValue runs, since both
            // are used here.
            editTitle.setText("编辑");
            isPost = TextUtils.isEmpty(pid);
            initType = 4;
            showAddress = false;
            attachment = intent.getStringExtra("attachment");

            if (diaryPostExtendInfoEntity != null) {
                stageId = diaryPostExtendInfoEntity.getStage_id();
                mStage = diaryPostExtendInfoEntity.getStage_name();
                if (diaryPostExtendInfoEntity.getInventory_list() != null) {
                    costNum = diaryPostExtendInfoEntity.getInventory_list().size();
                    mDiaryCostJSONStr = GsonUtil.getGson().toJson(diaryPostExtendInfoEntity.getInventory_list());
                }
            }

            if (!TextUtils.isEmpty(attachment)) {

                try {

                    Type attachType = new TypeToken<ArrayList<EditAttachment>>() {

                    }.getType();

                    attachmentList = (List<EditAttachment>) GsonUtil
                            .getGson().fromJson(attachment, attachType);

                    if (attachmentList != null && attachmentList.size() > 0) {
                        // Replaces, rather than adds to, any count built from camera or share
                        // pictures, so in edit mode the picture count comes only from the stored
                        // attachments.
                        picNum = attachmentList.size();
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

            String editAtJson = intent.getStringExtra("editAt");
            if (!TextUtils.isEmpty(editAtJson)) {
                try {

                    Type editAtType = new TypeToken<ArrayList<Refer>>() {
                    }.getType();

                    // This local list shadows the atList field, so entries are added through
                    // this.atList. That field must already hold a list before this runs.
                    ArrayList<Refer> atList = (ArrayList<Refer>) GsonUtil
                            .getGson().fromJson(editAtJson, editAtType);

                    if (atList != null && atList.size() > 0) {

                        for (int i = 0; i < atList.size(); i++) {

                            AttentionResponseData attentionResponseData = new AttentionResponseData();

                            attentionResponseData.getUser().setUid(atList.get(i).getUid());
                            attentionResponseData.getUser().setUser_name(atList.get(i).getUser_name());

                            this.atList.add(attentionResponseData);
                        }
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

            String editTopic = intent.getStringExtra("editTopic");
            if (!TextUtils.isEmpty(editTopic)) {

                try {

                    Type editTopicType = new TypeToken<ArrayList<Tags>>() {

                    }.getType();

                    // Shadows the topicList field. Only the tag names are appended, after any
                    // "topic" extra added earlier.
                    ArrayList<Tags> topicList = (ArrayList<Tags>) GsonUtil
                            .getGson().fromJson(editTopic, editTopicType);

                    if (topicList != null && topicList.size() > 0) {
                        for (int i = 0; i < topicList.size(); i++) {
                            this.topicList.add(topicList.get(i).getName());
                        }
                    }

                } catch (Exception e) {
                    LoggerUtil.error(e);
                }
            }

        } else if (tid != 0) {
            isPost = false;
        } else {
            isEdit = false;
            isPost = true;
            showAddress = true;
        }

        // A local draft is recognised only when editing an existing post.
        if (draftId != 0 && isEdit) {
            hasLocalDraft = true;
        }

        // Runs after the video branch, so this block decides the final publishType: 2 with the
        // band list, 4 for an experience share, 3 for an admin's experience reply with a non-zero
        // quanUid, and 1 otherwise.
        if (showBandList) {
            if (!isFromVideo) {
                this.publishType = 2;
            }
        } else if (isExperienceShare) {
            this.publishType = 4;

        } else {

            if (isExperience && isAdmin && quanUid != 0) {
                this.publishType = 3;
            } else {
                this.publishType = 1;
            }

        }

        // The target picker is shown only for a new thread opened with the band list.
        if (!showBandList || isEdit || !isPost) {
            postto.setVisibility(View.GONE);
        }
    }

    /**
     * Collects the text inside each [align=left]…[/align] pair, walking backwards and prepending
     * so the pieces stay in order. For example, "ab[align=left]3[/align]" (length 23) gives "3",
     * and then the remaining "ab" is too short to loop again.
     */
    private String getNumFromContent(String content) {
        String result = "";
        while (content.length() > 20 && content.contains("[align=left]")
                && content.contains("[/align]")) {
            int last = content.lastIndexOf("[/align]");
            int start = content.lastIndexOf("[align=left]");
            // 12 is the length of "[align=left]". If the last opening tag sits after the last
            // closing tag, the search looks for an opening tag before that closing tag instead.
            if ((start + 12) > last) {
                start = (content.substring(0, last).lastIndexOf("[align=left]"));
            }
            result = content.substring(start + 12, last) + result;

            // Stops once the opening tag is at the very start, because nothing before it can hold
            // another pair.
            if (start <= 0) {
                break;
            }
            content = content.substring(0, start);
        }
        return result;
    }

    /**
     * 获取图片数量
     *
     * @param imgs
     * @return 图片数量
     */
    private int getPicNum(String imgs) {

        if (CommonUtil.isEmpty(imgs)) {
            return 0;
        }

        try {
            Type imgsType = new TypeToken<ArrayList<String>>() {
            }.getType();
            return ((ArrayList<String>) GsonUtil.getGson().fromJson(imgs, imgsType)).size();
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return 0;
    }

    private String getUrlFromContent(String content) {
        String str = "";
        // 17 is the combined length of "[attach]" (8) and "[/attach]" (9), the shortest text that
        // can still hold a pair.
        while (content.length() > 17 && content.contains("[attach]")
                && content.contains("[/attach]")) {
            int last = content.lastIndexOf("[/attach]");
            int start = content.lastIndexOf("[attach]");
            String temp = content.substring(start + 8, last);
            if (!temp.startsWith("http")) {
                str = temp + "<_@19louPhoto_>" + str;
            }

            // The text is cut before the start check, so a tag at index 0 is still read once
            // before the loop stops.
            content = content.substring(0, start);
            if (start <= 0) {
                break;
            }
        }
        if (str.length() > 0) {
            // Drops the trailing separator, which is 15 characters long.
            str = str.substring(0, str.length() - 15);
        }
        return str;
    }

    public static TextView getIndicator3(PostActivity postActivity) {
        return postActivity.indicator3;
    }

    public static int getType2(PostActivity postActivity) {
        return postActivity.type;
    }

    public static void setSubject(PostActivity postActivity, String str) {
        postActivity.subject = str;
    }

    private void hideKeyBoard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager manager = ((InputMethodManager) getSystemService("input_method"));
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
        isKeyboardShow = false;
    }

    public static boolean isChanged2(PostActivity postActivity) {
        return postActivity.isChanged;
    }

    public static ArrayList getUidList(PostActivity postActivity) {
        return postActivity.uidList;
    }

    public static void setTheme2(PostActivity postActivity, String str) {
        postActivity.theme = str;
    }

    private void init() {

        timer = new Timer();
        cacheMap = new HashMap<Long, PostDiaryCache>();

        SharedPreferences perfs = getSharedPreferences("PrefsFile",
                Context.MODE_PRIVATE);
        // The saved address is kept per user, under the key "<userId>_address".
        putAddress = perfs.getString(
                LoginUser.getUserId() + "_" + "address", "");

        // Stored as the string "false" or "true", not as a boolean preference.
        CloseVideo = perfs.getString("CloseVideo", "false");
    }

    /**
     * tag 0 builds the two-page set and tag 1 the three-page set. Each adapter is built once and
     * reused, so after the first call for a tag only the pager adapter is swapped.
     */
    private void initFacePage(int tag) {
        if (tag == 0) {
            if (secondFacePageAdapter != null) {
                if (faceViewPager.getAdapter() != secondFacePageAdapter) {
                    faceViewPager.setAdapter(secondFacePageAdapter);
                }
                return;
            }
        } else if (tag == 1) {
            if (facePageAdapter != null) {
                if (faceViewPager.getAdapter() != facePageAdapter) {
                    faceViewPager.setAdapter(facePageAdapter);
                }
                return;
            }
        }


        List<View> viewslist = new ArrayList<View>();
        int num = tag == 1 ? 3 : 2;
        for (int i = 0; i < num; i++) {
            viewslist.add(getRecyclerView(i, tag));
        }

        if (tag == 0) {
            secondFacePageAdapter = new FacePageAdapter(viewslist, faceViewPager);
            faceViewPager.setAdapter(secondFacePageAdapter);
        } else if (tag == 1) {
            facePageAdapter = new FacePageAdapter(viewslist, faceViewPager);
            faceViewPager.setAdapter(facePageAdapter);
        }

        // Added only when a new adapter is built, so at most one listener exists per tag. Pages 0
        // to 2 map to the three indicator dots.
        faceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int arg0) {

            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int arg0) {
                setCurrentPage(PostActivity.this, arg0);
                switch (arg0) {
                    case 0:
                        getIndicator1(PostActivity.this).setBackgroundResource(R.drawable.pager_selected);
                        getIndicator2(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                        indicator3.setBackgroundResource(R.drawable.pager_unselected);
                        break;
                    case 1:
                        getIndicator1(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                        getIndicator2(PostActivity.this).setBackgroundResource(R.drawable.pager_selected);
                        indicator3.setBackgroundResource(R.drawable.pager_unselected);
                        break;
                    case 2:
                        getIndicator1(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                        getIndicator2(PostActivity.this).setBackgroundResource(R.drawable.pager_unselected);
                        indicator3.setBackgroundResource(R.drawable.pager_selected);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private RecyclerView getRecyclerView(int page, int faceType) {

        List<Expression> faceMap = ExpressionAdapter.getFaceMap(faceType);

        RecyclerView gridView = new RecyclerView(this);
        // Seven columns per row. Vertical scrolling is turned off so that swipes go to the outer
        // pager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridView.addItemDecoration(new ExpressionDecoration(this));
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(new ExpressionAdapter(faceMap, page, faceType));
        gridView.addOnItemTouchListener(new OnRecyclerItemClickListener(gridView) {
            private ExpressionWindow window;

            @Override
            public void onItemClick(View v, int position) {
                // The expression list is shared across pages, so the list index is the page times
                // the per-page count plus the cell position.
                int index = getFaceViewPager(PostActivity.this).getCurrentItem()
                        * Constant.getDividerSizeCount() + position;

                if (faceMap.size() < index) {
                    return;
                }
                String name = faceMap.get(index).getName();
                // The expression name is placed inside a single-quoted JavaScript string for the
                // editor page.
                getWebView(PostActivity.this).loadUrl("javascript:editor.callback.insertContent('" + name+ "')");
            }

            @Override
            public void onItemLongClick(View v, int position) {
                int index = getFaceViewPager(PostActivity.this).getCurrentItem()
                        * Constant.getDividerSizeCount() + position;
                Expression expression = faceMap.get(index);

                window = new ExpressionWindow(expression, PostActivity.this);
                window.show(v);

                // Paging stays locked while the preview window is open, and up() unlocks it again.
                getFaceViewPager(PostActivity.this).setScroll(false);
            }

            @Override
            public void up() {
                if (window != null) {
                    window.dismiss();
                    window = null;
                }
                getFaceViewPager(PostActivity.this).setScroll(true);
            }

            @Override
            public void updateExpression(View v, int position) {
                if (window != null) {
                    window.dismiss();
                    window = null;
                }
                int index = getFaceViewPager(PostActivity.this).getCurrentItem()
                        * Constant.getDividerSizeCount() + position;
                Expression expression = faceMap.get(index);

                window = new ExpressionWindow(expression, PostActivity.this);
                window.show(v);
            }

        });

        return gridView;
    }
}
