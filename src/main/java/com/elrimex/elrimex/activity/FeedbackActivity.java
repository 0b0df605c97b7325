/*
 * Collects a feedback report (text, an optional phone number, one type from a list loaded from the
 * server, and up to nine images) and submits it after slider verification. onCreate runs initView,
 * then initData, then doClick. initView sets up the image grid, the type list and the listeners,
 * and registers with EventBus. The submit button runs checkAll and then CommentPostVerify. The
 * verification outcome comes back as a MessageEvent in onEvent, which fills feedbackData through
 * updateData, publishes it and closes the page. imgList is shared by the grid adapter and
 * onActivityResult, and it ends with an add tile of type 2 when there is room.
 */
package com.elrimex.elrimex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.FeedbackAdapter;
import com.elrimex.elrimex.adapter.SeedingPostImgAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.InputDisplayUtil;
import com.elrimex.elrimex.common.SeedingPostUtils;
import com.elrimex.elrimex.common.StringUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.GetQuestionThreadTypeResponseData;
import com.elrimex.elrimex.databinding.ActivityFeedbackBinding;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.FeedbackData;
import com.elrimex.elrimex.model.FeedbackItem;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.postmodel.CommentPostVerify;
import com.elrimex.elrimex.util.FeedBackPublishHelper;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.SeedingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.elrimex.elrimex.view.adapter.base.callback.ItemDragAndSwipeCallback;
import com.elrimex.elrimex.view.adapter.base.listener.OnItemDragListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseFragmentActivity {

    private ActivityFeedbackBinding mBinding;
    /**
     * Sent as the board id in updateData, and passed through CommonUtil.isBoard when verification
     * starts.
     */
    private final long fid = 464778;

    private final ArrayList<SeedingAddItem> imgList = new ArrayList<>();
    /**
     * flag is the source code from the launching Intent. picNum counts picked images. TxtNum is
     * the text length as measured by SeedingPostUtils.getPostLength. position is the selected type
     * index, where -1 means none is chosen yet.
     */
    private int flag, picNum = 0, TxtNum, position = -1;
    /**
     * Set to false once checkAll passes and back to true when onEvent receives a result or a
     * cancel, so a second tap while verification is pending is ignored.
     */
    private boolean click = true;
    //图片选择适配器
    private SeedingPostImgAdapter imgAdapter;

    private FeedbackAdapter itemAdapter;

    private final ArrayList<FeedbackItem> typeList = new ArrayList<>();
    /**
     * Token taken from the verification MessageEvent and copied into feedbackData before
     * publishing.
     */
    private String geetest_validate;
    private final FeedbackData feedbackData = new FeedbackData();
    private void initView() {
        // The binding must exist before any other step here, because everything below reaches
        // views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        SeedingPostUtils.createPath();
        // Paired with the unregister in onDestroy; onEvent only receives verification results
        // while the activity is registered.
        EventBus.getDefault().register(this);
        mBinding.titleBar.setTitleText("反馈与建议", getResources().getColor(R.color.color_text));
        mBinding.titleBar.setRightTextSize_sp(16f);
        mBinding.titleBar.setRightTextCoror(getResources().getColor(R.color.color_text));
        // 末尾的加号图
        imgList.add(new SeedingAddItem(2, "").setFeedback(true));
        // The adapter gets imgList itself, and onActivityResult later changes that list and calls
        // notifyDataSetChanged.
        imgAdapter = new SeedingPostImgAdapter(this, imgList);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(imgAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.mRecyclerView);
        imgAdapter.enableDragItem(itemTouchHelper);
        imgAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
                // Once a drag ends, the adapter's path list is rebuilt from imgList.
                imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
            }
        });
        imgAdapter.setRecover(() -> hideKeyBoard());
        // The nine-image cap matches the size checks in onActivityResult that decide whether the
        // add tile comes back.
        imgAdapter.setMax_num(9);
        imgAdapter.setType(5);
        // Four columns, and the grid itself does not scroll vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mBinding.mRecyclerView.setLayoutManager(gridLayoutManager);
        mBinding.mRecyclerView.addItemDecoration(new SeedingItemDecoration(CommonUtil.dp2px(this, 75f), this));
        mBinding.mRecyclerView.setAdapter(imgAdapter);
        imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
        // 反馈类型列表
        itemAdapter = new FeedbackAdapter(typeList, onItemClickListener);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // This second setAlignItems call replaces the STRETCH set above, so items end up centered.
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.seedingView.setLayoutManager(flexboxLayoutManager);
        mBinding.seedingView.setAdapter(itemAdapter);
        //文本监听
        mBinding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length comes from getPostLength, not String.length. The counter view appears
                // only above 200, the same limit checkAll enforces.
                TxtNum = SeedingPostUtils.getPostLength(s.toString());
                mBinding.tvNum.setVisibility(TxtNum > 200 ? View.VISIBLE : View.GONE);
            }
        });
        // The number is checked only when the field loses focus, and an empty field is accepted.
        // This only warns; checkAll repeats the check before submitting.
        mBinding.phone.setOnFocusChangeListener((v, hasFocus) -> {
            if(!hasFocus){
                if(!TextUtils.isEmpty(mBinding.phone.getPhoneText()) && !StringUtil.isCellphone(mBinding.phone.getPhoneText())) {
                    ToastShow.show(FeedbackActivity.this, "手机号填写错误");
                }
            }
        });
    }
    /**
     * The lambda's position parameter shadows the field, so this.position is the stored selection.
     * Tapping the already selected item changes nothing.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        mBinding.subject.clearFocus();
        if(this.position != position) {
            this.position = position;
            for (int i = 0; i < typeList.size(); i++) {
                // Sets every item's flag, so exactly one type is marked. For example, tapping
                // index 2 of four sets false, false, true, false.
                typeList.get(i).getIsSelect().set(i == position);
            }
        }
    };
    /**
     * gotoflag becomes the flag extra, which getAdviceFrom turns into the source line.
     */
    public static void start(Context context, int gotoflag) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("flag", gotoflag);
        context.startActivity(intent);
    }
    private void initData() {
        // The result is dropped at ON_DESTROY. Errors show a toast, leaving typeList as it was.
        // Items named "客户端问题" are skipped, and each kept item gets a fresh unselected flag.
        FeedBackPublishHelper.GetQuestionThreadType().observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    typeList.clear();
                    if (null != data && null != data.getQuestion_type_list() && !data.getQuestion_type_list().isEmpty()){
                        for (FeedbackItem typeItem : data.getQuestion_type_list()){
                            if(!"客户端问题".equals(typeItem.getName())) {
                                typeItem.setIsSelect(new ObservableBoolean(false));
                                typeList.add(typeItem);
                            }
                        }
                    }
                    itemAdapter.notifyDataSetChanged();
                }, e -> ToastShow.show(FeedbackActivity.this, getResources().getString(R.string.err_network)));
        // When the extra is missing, this yields -1, and getAdviceFrom then reports the default
        // source.
        flag = getIntent().getIntExtra("flag", -1);
    }
    private void doClick() {
        // 返回键
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                finish();
            }
        });
        // The submit text button calls doPost. The last argument is a dp value converted to
        // pixels.
        mBinding.titleBar.setOnRightTextClickListener("提交", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                doPost();
            }
        }, CommonUtil.dp2px(this, 5f));
    }
    private void doPost(){
        // Stops here when a check fails; each failing check has already shown its own toast.
        if (!checkAll()) {
            return;
        }
        CommentPostVerify commentPostVerify = new CommentPostVerify(this, CommonUtil.isBoard(fid));
        // Starts verification. The result arrives asynchronously as a MessageEvent handled in
        // onEvent.
        commentPostVerify.isGotoSliderVerify();
    }

    /**
     * Checks run in this order: content not blank, length at most 200, a type chosen, the phone
     * number valid if given, then network available, then the click gate. The first failure
     * returns false.
     */
    private boolean checkAll() {
        if (TextUtils.isEmpty(mBinding.subject.getText().toString().trim())) {
            ToastShow.show(this, "你还未输入内容");
            return false;
        } else if (TxtNum > 200) {
            ToastShow.show(this, "您输入的字数太多");
            return false;
        } else if(position == -1){
            ToastShow.show(this,"请选择反馈类型");
            return false;
        } else if(!TextUtils.isEmpty(mBinding.phone.getPhoneText())){
            if(!StringUtil.isCellphone(mBinding.phone.getPhoneText())){
                ToastShow.show(this,"手机号填写错误");
                return false;
            }
        }
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastShow.show(this, getResources().getString(R.string.err_network));
            return false;
        }
        // A repeat submit while click is false returns false without a toast.
        if (!click) {
            return false;
        }
        click = false;
        return true;
    }
    /**
     * Device details appended to the feedback content, one per line. append returns the same
     * builder, so reportPhoneModel and builder are one buffer and every line lands in the
     * result.
     */
    private String getAdviceFrom() {
        StringBuilder builder = new StringBuilder();
        String versionLabel = "客户端版本：";
        builder = builder.append("\n" + versionLabel + getResources().getString(R.string.version_name));
        StringBuilder reportPhoneModel = builder.append("\n手机型号：" + Build.MODEL);
        String androidVer = "android-" + Build.VERSION.RELEASE;
        String osLabel = "系统：";
        reportPhoneModel.append("\n" + osLabel + androidVer);
        builder.append("\n网络：" + NetworkUtil.getGsm(this));
        String sourceLabel = "反馈来源：";
        String sourceName = "";
        // flag 1, 2 and 3 map to named sources. Any other value, including the -1 default, is
        // reported as system settings.
        switch (flag) {
            case 1:
                sourceName = "订阅管理";
                break;
            case 2:
                sourceName = "生活馆";
                break;
            case 3:
                sourceName = "帖子内容页";
                break;
            default:
                sourceName = "系统设置";
        }

        builder.append("\n" + sourceLabel + sourceName);
        return builder.toString();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        doClick();
    }
    private void updateData(){
        // Called only from onEvent, after verification, so geetest_validate already holds the new
        // token.
        feedbackData.setCityName("hangzhou");
        // 板块ID
        feedbackData.setFid(fid);
        feedbackData.setGeetest_validate(geetest_validate);
        // 获取编辑后图片列表
        feedbackData.setImgList(SeedingPostUtils.filter(imgList));
        String titleText = EmojiConverter.EMoji2String(mBinding.subject.getText().toString(), this);// 表情处理
        // The non-greedy pattern removes each [ej=...] tag separately. For example,
        // "hi[ej=1]yo[ej=2]" becomes "hiyo".
        String title = titleText.replaceAll("\\[ej=.*?]", "");// 标题
        if (!TextUtils.isEmpty(title)) {
            // The title is cut to its first 30 characters. For example, a 45-character text keeps
            // characters 0 to 29.
            if(title.length() > 30) {
                title = title.substring(0, 30);
            }
            feedbackData.setTitle(title);
        } else {
            // If the text was only emoji tags, the title is this placeholder.
            feedbackData.setTitle("......");
        }
        // The content keeps the converted text with its emoji tags and appends the device lines
        // from getAdviceFrom.
        titleText += getAdviceFrom();
        feedbackData.setContent(titleText);//内容
        feedbackData.setPhone(mBinding.phone.getPhoneText());
        // position is -1 when no type is selected, and typeList.get would then fail, so qType is
        // left unset.
        if(position != -1) {
            feedbackData.setqType(typeList.get(position).getId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            // 调节相册返回的图片列表
            if (requestCode == 200) {
                if (data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        CameraSdkParameterInfo tResult = (CameraSdkParameterInfo) extras.getSerializable("extra_camerasdk_parameter");
                        if (tResult != null) {

                            // 从选择处返回的图片列表
                            ArrayList<SeedingAddItem> seedingAddItemArrayList = new ArrayList<>();
                            for (int i = 0; i < tResult.getImage_list().size(); i++) {

                                // Each picked image is stored by its thumbnail path.
                                seedingAddItemArrayList.add(new SeedingAddItem(0,
                                        ImageUtils.getImageThumbnailPath(this, tResult.getImage_list().get(i))));
                            }


                            // 减掉最后一张加号图
                            if (imgList.get(imgList.size() - 1).getType() == 2) {
                                imgList.remove(imgList.size() - 1);
                            }
                            // 加上选择处返回图片
                            imgList.addAll(seedingAddItemArrayList);

                            // 文章配图最多9张
                            picNum += seedingAddItemArrayList.size();
                            // 最后一位加号
                            if (imgList.size() < 9) {
                                // The tile is added back only if the last entry is not already
                                // one.
                                if (imgList.get(imgList.size() - 1).getType() != 2) {
                                    imgList.add(new SeedingAddItem(2, "").setFeedback(true));
                                }
                            }
                            imgAdapter.notifyDataSetChanged();
                            imgAdapter.setImgList(SeedingPostUtils.getImgList(imgList));
                        }
                    }
                }
            } else if (requestCode == 101) {
                ArrayList<String> tempList = data.getStringArrayListExtra("imgList");
                picNum = tempList.size();
                imgList.clear();
                for (int i = 0; i < tempList.size(); i++) {
                    imgList.add(new SeedingAddItem(0, tempList.get(i)));
                }
                if (picNum < 9) {
                    imgList.add(new SeedingAddItem(2, "").setFeedback(true));
                }
                imgAdapter.notifyDataSetChanged();
                // The adapter's path list is set straight from the returned paths.
                imgAdapter.setImgList(tempList);
            }
        }
    }
    private void hideKeyBoard() {
        InputDisplayUtil.hideInput(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (null != messageEvent) {
            // A successful verification carries the validate token. The activity builds the data,
            // starts publishing through FeedBackPublishHelper and closes immediately.
            if (messageEvent.getMessage().equals("NEARBY_COMMENT_POST")) {

                geetest_validate = messageEvent.getValidate();
                updateData();
                click = true;
                FeedBackPublishHelper feedBackPublishHelper = new FeedBackPublishHelper(this, feedbackData);
                feedBackPublishHelper.doPublish();
                finish();
            } else if (messageEvent.getMessage().equals("Cancel")) {
                // After a cancelled verification, click goes back to true so the user can submit
                // again.
                click = true;
            }
        }

    }
}
