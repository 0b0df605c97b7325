/*
 * Drives the first step of creating or editing a diary post. It shows a cover image and a title,
 * plus either a wedding-info block (category 1) or a decoration-info block (category 16), both
 * inflated into the content container. Arguments from getInstance feed init, which may first fetch
 * the category from the server. initView then builds the blocks and initData fills them from a
 * server thread record or a local draft. User edits set the shared isChange flag, which decides
 * whether back exits at once or offers to discard or save. Results leave only as EventBus
 * MessageEvents carrying the form serialised by getDiaryPostData, and company picks arrive as
 * SearchShopCircleEvent.
 */
package com.elrimex.elrimex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.XXPermissions;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.NewPicPickActivity;
import com.elrimex.elrimex.activity.SearchCompanyActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.EmojiInputFilter;
import com.elrimex.elrimex.common.FileUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.common.permission.OnPermissionCallbackTip;
import com.elrimex.elrimex.communication.data.GetDiaryTagInfoResponseData;
import com.elrimex.elrimex.communication.data.GetDiaryThreadExtendResponseData;
import com.elrimex.elrimex.communication.data.GetShopCircleListResponseData;
import com.elrimex.elrimex.communication.data.ThreadEditDraftData;
import com.elrimex.elrimex.database.dao.ThreadEditDraftDao;
import com.elrimex.elrimex.databinding.ActivityDiaryBeforeBinding;
import com.elrimex.elrimex.databinding.DialogDiarySelectStyleBinding;
import com.elrimex.elrimex.databinding.ItemDiarySelectStyleBinding;
import com.elrimex.elrimex.databinding.ItemTypechbBinding;
import com.elrimex.elrimex.databinding.LayoutDiaryCoverTitleBinding;
import com.elrimex.elrimex.databinding.LayoutDiaryDecorationInfoBinding;
import com.elrimex.elrimex.databinding.LayoutDiaryWeddingInfoBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.PermissionUtil;
import com.elrimex.elrimex.model.DiaryPostData;
import com.elrimex.elrimex.model.ItemStyle;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.model.eventbus.SearchShopCircleEvent;
import com.elrimex.elrimex.task.GetDiaryBaseConfigObservableTask;
import com.elrimex.elrimex.task.GetDiaryTagInfoObservableTask;
import com.elrimex.elrimex.util.ImageUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.MyBottomSheetDialog;
import com.elrimex.elrimex.view.MyDiaLog;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.flowlayout.FlowLayout;
import com.elrimex.elrimex.view.flowlayout.TagAdapter;
import com.elrimex.elrimex.view.flowlayout.TagView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiaryBeforeFragment extends BaseFragment {

    /**
     * Root binding, kept across view re-creation so that onCreateView runs init only on the first
     * inflation and afterwards returns the same view tree.
     */
    public ActivityDiaryBeforeBinding mainBinding;
    /**
     * Selects which info block is built, filled and serialised: 1 for the wedding block, 16 for
     * the decoration block, while 0 means unknown until the base config request in init answers.
     */
    private int categoryId;
    /**
     * Local draft row restored by initData when positive; 0 means there is no draft.
     */
    private long mDraftId;
    private String mCityName;
    /**
     * A positive thread id switches the title bar to edit wording and, when isEditThread is false,
     * makes initData load the thread from the server instead of a draft.
     */
    private long mTid;
    private long mFid;
    private ProgressDialog progressDialog;
    /**
     * When true, initData skips the server load even for a positive mTid and falls through to the
     * draft path.
     */
    private boolean isEditThread;
    private LayoutDiaryCoverTitleBinding layoutDiaryCoverTitleBinding;
    private LayoutDiaryWeddingInfoBinding layoutDiaryWeddingInfoBinding;
    private LayoutDiaryDecorationInfoBinding layoutDiaryDecorationInfoBinding;
    private MyBottomSheetDialog mSelectStyle;
    /**
     * Shared with the picker activity: selectCover sends it out with single-image options, and
     * onActivityResult replaces it with the returned instance.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    /**
     * Cover path shown through data binding; it is set to a thumbnail path after a pick and copied
     * into the post data as the cover image.
     */
    public ObservableField<String> coverFilePath = new ObservableField<>();
    /**
     * Wedding date as yyyy-MM-dd text, written by the date picker and by the fill code, and read
     * when the picker is first built.
     */
    public ObservableField<String> time = new ObservableField<>();
    private TimePickerView mTimePicker;
    /**
     * Flat list behind the chips under the decoration block, always ordered as decorationType,
     * then houseType, then style, by both the load code and selectChangeData.
     */
    private final List<String> tag = new ArrayList<>();
    private final List<String> decorationType = new ArrayList<>();
    private final List<String> houseType = new ArrayList<>();
    private final List<String> style = new ArrayList<>();
    /**
     * Right and bottom padding of each chip in pixels, computed from 10dp in init.
     */
    private int mTagSpace;
    /**
     * Number of characters the latest edit inserted, recorded by beforeTextChanged and used by
     * afterTextChanged to strip an over-long insertion.
     */
    public int removedCount;
    private TagAdapter mSelectStyleAdapter;
    public GetShopCircleListResponseData.ShopsEntity decorationShop;//装修公司
    public GetShopCircleListResponseData.ShopsEntity designShop;//设计公司
    /**
     * Unsaved-change flag, set by edits, picks and selections, cleared 300 ms after a load, and
     * read by backBtnClick.
     */
    private boolean isChange;

    /**
     * Starts both observable fields at empty text rather than null, so bindings and the isEmpty
     * and isNotEmpty checks see an empty value before anything loads.
     */
    public DiaryBeforeFragment() {
        coverFilePath.set("");
        time.set("");
    }

    /**
     * Leaves at once when nothing changed; otherwise asks the user to discard, save a draft or
     * stay.
     */
    private void backBtnClick() {
        if (!isChange) {
            doFinish();
            return;
        }

        showSheetDialog();
    }

    /**
     * Only the title is required to move on; every other field may stay empty.
     */
    private boolean checkOkToNext() {
        return !TextUtils.isEmpty(layoutDiaryCoverTitleBinding.etTitle.getText());
    }

    /**
     * Normalises typed decimals: a leading dot gains a 0 and a trailing dot is dropped, so ".5"
     * becomes "0.5", "12." becomes "12" and "." becomes "0". Callers check for empty text first,
     * because with an empty string lastIndexOf and length - 1 are both -1, which would send it to
     * substring(0, -1).
     */
    private String dealDot(String strDouble) {
        if (strDouble.startsWith(".")) {
            strDouble = "0".concat(strDouble);
        }
        if (strDouble.lastIndexOf(".") == strDouble.length() - 1) {
            return strDouble.substring(0, strDouble.lastIndexOf("."));
        } else {
            return strDouble;
        }
    }

    /**
     * Closes nothing itself; it posts a diaryBefore_finish event for whatever hosts this fragment
     * to act on.
     */
    private void doFinish() {
        MessageEvent messageEvent = new MessageEvent("diaryBefore_finish");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Builds the snapshot sent with the next and save events. Only non-empty fields are set: the
     * title is converted from emoji text to string form, and budget and area pass through dealDot.
     * A shop's name and id are copied only when that shop is not null.
     */
    private DiaryPostData getDiaryPostData() {
        DiaryPostData diaryPostData = new DiaryPostData();
        diaryPostData.setCoverImg(coverFilePath.get());
        if (!TextUtils.isEmpty(layoutDiaryCoverTitleBinding.etTitle.getText())) {
            diaryPostData.setTitle(EmojiConverter.EMoji2String(layoutDiaryCoverTitleBinding.etTitle.getText().toString(), b));
        }
        if (categoryId == 1) {
            if (!TextUtils.isEmpty(time.get())) {
                diaryPostData.setMarryDate(time.get());
            }
            if (!TextUtils.isEmpty(layoutDiaryWeddingInfoBinding.tvContent3.getText())) {
                diaryPostData.setMarryNum(layoutDiaryWeddingInfoBinding.tvContent3.getText().toString());
            }
            if (!TextUtils.isEmpty(layoutDiaryWeddingInfoBinding.tvContent4.getText())) {
                diaryPostData.setBudget(dealDot(layoutDiaryWeddingInfoBinding.tvContent4.getText().toString()));
            }
        } else if (categoryId == 16) {
            if (decorationShop != null) {
                diaryPostData.setDecorationName(decorationShop.getShop_name());
                diaryPostData.setDecorationId(decorationShop.getShop_id());
            }
            if (designShop != null) {
                diaryPostData.setDesignName(designShop.getShop_name());
                diaryPostData.setDesignId(designShop.getShop_id());
            }
            if (!TextUtils.isEmpty(layoutDiaryDecorationInfoBinding.tvContent2.getText())) {
                diaryPostData.setHouseName(layoutDiaryDecorationInfoBinding.tvContent2.getText().toString());
            }
            if (!TextUtils.isEmpty(layoutDiaryDecorationInfoBinding.tvContent3.getText())) {
                diaryPostData.setArea(dealDot(layoutDiaryDecorationInfoBinding.tvContent3.getText().toString()));
            }
            if (!TextUtils.isEmpty(layoutDiaryDecorationInfoBinding.tvContent4.getText())) {
                diaryPostData.setBudget(dealDot(layoutDiaryDecorationInfoBinding.tvContent4.getText().toString()));
            }
            // For category 16 the three selection lists are set even when empty.
            diaryPostData.setDecorationType(decorationType);
            diaryPostData.setHouseType(houseType);
            diaryPostData.setStyle(style);
        }
        return diaryPostData;
    }

    /**
     * Packs every value as a serializable argument; init reads them back with typed getters, with
     * the city stored under the key dominCity.
     */
    public static DiaryBeforeFragment getInstance(int categoryId, long draftId, String city, long mTid, long mFid, boolean isEditThread) {
        DiaryBeforeFragment fragment = new DiaryBeforeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryId", categoryId);
        bundle.putSerializable("draftId", draftId);
        bundle.putSerializable("dominCity", city);
        bundle.putSerializable("tid", mTid);
        bundle.putSerializable("fid", mFid);
        bundle.putSerializable("isEditThread", isEditThread);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns null when the query throws, which initData treats as a reason to finish.
     */
    private ThreadEditDraftData getThreadEditDraftData(long draftId) {
        ThreadEditDraftData threadEditDraftData = null;
        try {
            ThreadEditDraftDao threadEditDraftDao = new ThreadEditDraftDao(App.mDatabaseHelper);
            threadEditDraftData = threadEditDraftDao.queryItemById(draftId);
        } catch (SQLException e) {
            LoggerUtil.error(e);
        }
        return threadEditDraftData;
    }

    /**
     * Builds the date picker once and caches it; later calls return the same instance, so the
     * preset date from time is applied only at first build.
     */
    private TimePickerView getTimePicker() {
        if (mTimePicker == null) {

            // Invoked through returnData on submit; formats the chosen day as yyyy-MM-dd into
            // time, and does nothing if the main binding is gone or no date came back.
            OnTimeSelectListener timeSelectListener = (date, v) -> {
                if (mainBinding == null || date == null) {
                    return;
                }
                String timeStr = DateUtil.getFormatStr(date, "yyyy-MM-dd");
                time.set(timeStr);
            };
            // The six-flag type array shows only the year, month and day wheels; the custom layout
            // supplies its own submit and cancel buttons.
            mTimePicker = new TimePickerBuilder(b, timeSelectListener)
                    .setLineSpacingMultiplier((float) 3)
                    .setTextColorCenter(getResources().getColor(R.color.color_text))
                    .setTextColorOut(getResources().getColor(R.color.hint))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLayoutRes(R.layout.picker_view_time, v -> {
                        View mSubmit = v.findViewById(R.id.submit);
                        View mCancel = v.findViewById(R.id.cancel);
                        // Submit pushes the selection to the listener before closing and marks the
                        // form changed, while cancel only closes and leaves time untouched.
                        mSubmit.setOnClickListener(view -> {
                            mTimePicker.returnData();
                            mTimePicker.dismiss();
                            isChange = true;
                        });
                        mCancel.setOnClickListener(view -> {
                            mTimePicker.dismiss();
                        });
                    })
                    .build();
            // Preloads a saved date so the wheels open on it; an unparsable string leaves the
            // picker on its default.
            if (CommonUtil.isNotEmpty(time.get())) {
                Date strDate = DateUtil.getFormatDate(time.get(), "yyyy-MM-dd");
                if (strDate != null) {
                    mTimePicker.setDate(DateUtil.dateToCalendar(strDate));
                }
            }
        }
        return mTimePicker;
    }

    /**
     * Requires mainBinding to be inflated already, since it reads a context from its root; with no
     * argument bundle the form stays empty.
     */
    private void init() {
        if (getArguments() == null) {
            return;
        }
        categoryId = getArguments().getInt("categoryId", 0);
        mDraftId = getArguments().getLong("draftId", 0);
        mCityName = getArguments().getString("dominCity");
        mTid = getArguments().getLong("tid", 0);
        mFid = getArguments().getLong("fid", 0);
        isEditThread = getArguments().getBoolean("isEditThread", false);
        mTagSpace = DensityUtil.dp2px(mainBinding.getRoot().getContext(), 10);

        // Category 0 means the caller did not know it, so the base config is fetched first and the
        // views are built only when it arrives; a null config leaves the screen empty.
        if (categoryId == 0) {
            showLoading();
            // Work runs on the io scheduler and results arrive on the main thread; AutoDispose
            // drops the subscription when the fragment's lifecycle ends.
            GetDiaryBaseConfigObservableTask
                    .getDiaryBaseConfigObservable(mFid, mCityName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(diaryBase -> {
                        dismissLoading();
                        if (diaryBase != null) {
                            // Only the category is taken from the config; initView and initData
                            // then run as they would for a known category.
                            categoryId = diaryBase.getDiary_base_config().getDiary_category_id();
                            initView();
                            initData();
                        }
                    }, throwable -> {
                        // A failed config request ends the step through the finish event.
                        dismissLoading();
                        doFinish();
                    });

            return;
        }

        initView();
        initData();
    }

    @SuppressLint("DefaultLocale")
    private void initData() {
        // Three sources in priority order: an existing server thread when not editing, then a
        // local draft, otherwise a blank form that only gets the emoji filter.
        if (!isEditThread && mTid > 0) {
            showLoading();
            GetDiaryBaseConfigObservableTask
                    .getDiaryThreadExtendObservable(mFid, mTid, mCityName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(diaryBase -> {
                        dismissLoading();
                        if (diaryBase != null) {
                            // Copies the server record into the fields; for category 16 the shop
                            // entities are rebuilt from name and id, so saving without changes
                            // posts the same companies.
                            GetDiaryThreadExtendResponseData.DiaryThreadExtendInfoEntity diaryThreadExtendInfo = diaryBase.getDiary_thread_extend_info();

                            layoutDiaryCoverTitleBinding.etTitle.setText(EmojiConverter.String2EMoji(diaryThreadExtendInfo.getTitle(), layoutDiaryCoverTitleBinding.etTitle.getContext()));
                            layoutDiaryCoverTitleBinding.etTitle.setFilters(new InputFilter[]{new EmojiInputFilter()});
                            // The counter shows the measured title length capped at 30, so a title
                            // measuring 34 shows (30/30).
                            if (!TextUtils.isEmpty(diaryThreadExtendInfo.getTitle())) {
                                long length = CommonUtil.calculateLength(diaryThreadExtendInfo.getTitle());
                                layoutDiaryCoverTitleBinding.tvNum.setText(String.format("(%d/30)", length > 30 ? 30 : length));
                            }
                            if (categoryId == 1) {
                                layoutDiaryWeddingInfoBinding.tvContent.setText(diaryThreadExtendInfo.getMarry_date());
                                time.set(diaryThreadExtendInfo.getMarry_date());
                                layoutDiaryWeddingInfoBinding.tvContent3.setText(diaryThreadExtendInfo.getMarry_num());
                                layoutDiaryWeddingInfoBinding.tvContent4.setText(diaryThreadExtendInfo.getBudget());
                            } else if (categoryId == 16) {
                                layoutDiaryDecorationInfoBinding.tvContent.setText(diaryThreadExtendInfo.getDecoration_name());
                                decorationShop = new GetShopCircleListResponseData.ShopsEntity(diaryThreadExtendInfo.getDecoration_name(), diaryThreadExtendInfo.getDecoration_id());
                                layoutDiaryDecorationInfoBinding.tvContent1.setText(diaryThreadExtendInfo.getDesign_name());
                                designShop = new GetShopCircleListResponseData.ShopsEntity(diaryThreadExtendInfo.getDesign_name(), diaryThreadExtendInfo.getDesign_id());
                                layoutDiaryDecorationInfoBinding.tvContent2.setText(diaryThreadExtendInfo.getHouse_name());
                                layoutDiaryDecorationInfoBinding.tvContent3.setText(diaryThreadExtendInfo.getArea());
                                layoutDiaryDecorationInfoBinding.tvContent4.setText(diaryThreadExtendInfo.getBudget());

                                // Any of the three server lists may fail to add; the failure is
                                // logged and the chips use whatever was added before it.
                                try {
                                    decorationType.addAll(diaryThreadExtendInfo.getDecoration_type());
                                    houseType.addAll(diaryThreadExtendInfo.getHouse_type());
                                    style.addAll(diaryThreadExtendInfo.getStyle());
                                } catch (Exception e) {
                                    LoggerUtil.error(e);
                                }
                                // Chip order matches selectChangeData: decoration types, then
                                // house types, then styles.
                                tag.addAll(decorationType);
                                tag.addAll(houseType);
                                tag.addAll(style);
                                // A single-space hint hides the placeholder once chips exist; the
                                // placeholder text returns when nothing is selected.
                                layoutDiaryDecorationInfoBinding.tvContent5.setHint(tag.size() > 0 ? " " : "请选择");
                                // The adapter exists here because initView creates it for category
                                // 16 before initData runs.
                                mSelectStyleAdapter.notifyDataChanged();
                            }
                        }
                        // The filling above may mark the form as changed through the text
                        // callbacks; clearing the flag after 300 ms keeps a freshly loaded form
                        // from prompting on back.
                        mainBinding.getRoot().postDelayed(() -> {
                            isChange = false;
                        }, 300);
                    }, throwable -> {
                        dismissLoading();
                        doFinish();
                    });
            return;
        }
        // Draft path: the row holds the city and the whole DiaryPostData as JSON, the same shape
        // that the save event posts.
        if (mDraftId > 0) {
            ThreadEditDraftData data = getThreadEditDraftData(mDraftId);
            // A missing draft row ends this step.
            if (data == null) {
                doFinish();
                return;
            }
            // The draft's city replaces the one passed in the arguments.
            mCityName = data.getCity();
            String postData = data.getDiaryPostData();
            DiaryPostData diaryPostData = GsonUtil.getGson().fromJson(postData, DiaryPostData.class);
            // With no parsed data the fields stay blank and the emoji filter below is not reached.
            if (diaryPostData == null) {
                return;
            }
            // Only the path is restored here; the cover view itself is fed through the binding of
            // coverFilePath.
            coverFilePath.set(diaryPostData.getCoverImg());
            layoutDiaryCoverTitleBinding.etTitle.setText(EmojiConverter.String2EMoji(diaryPostData.getTitle(), layoutDiaryCoverTitleBinding.etTitle.getContext()));
            if (!TextUtils.isEmpty(diaryPostData.getTitle())) {
                long length = CommonUtil.calculateLength(diaryPostData.getTitle());
                layoutDiaryCoverTitleBinding.tvNum.setText(String.format("(%d/30)", length > 30 ? 30 : length));
            }
            if (categoryId == 1) {
                layoutDiaryWeddingInfoBinding.tvContent.setText(diaryPostData.getMarryDate());
                time.set(diaryPostData.getMarryDate());
                layoutDiaryWeddingInfoBinding.tvContent3.setText(diaryPostData.getMarryNum());
                layoutDiaryWeddingInfoBinding.tvContent4.setText(diaryPostData.getBudget());
            } else if (categoryId == 16) {
                layoutDiaryDecorationInfoBinding.tvContent.setText(diaryPostData.getDecorationName());
                decorationShop = new GetShopCircleListResponseData.ShopsEntity(diaryPostData.getDecorationName(), diaryPostData.getDecorationId());
                layoutDiaryDecorationInfoBinding.tvContent1.setText(diaryPostData.getDesignName());
                designShop = new GetShopCircleListResponseData.ShopsEntity(diaryPostData.getDesignName(), diaryPostData.getDesignId());
                layoutDiaryDecorationInfoBinding.tvContent2.setText(diaryPostData.getHouseName());
                layoutDiaryDecorationInfoBinding.tvContent3.setText(diaryPostData.getArea());
                layoutDiaryDecorationInfoBinding.tvContent4.setText(diaryPostData.getBudget());

                decorationType.addAll(diaryPostData.getDecorationType());
                houseType.addAll(diaryPostData.getHouseType());
                style.addAll(diaryPostData.getStyle());
                tag.addAll(diaryPostData.getDecorationType());
                tag.addAll(diaryPostData.getHouseType());
                tag.addAll(diaryPostData.getStyle());
                layoutDiaryDecorationInfoBinding.tvContent5.setHint(tag.size() > 0 ? " " : "请选择");
                mSelectStyleAdapter.notifyDataChanged();
            }
            mainBinding.getRoot().postDelayed(() -> {
                isChange = false;
            }, 300);
        }
        // Emoji filter for new and draft forms; the server path sets it inside its callback
        // instead.
        layoutDiaryCoverTitleBinding.etTitle.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    /**
     * Builds the views in display order: the cover and title block first, then the category's info
     * block with a 10dp top gap. Each block gets this fragment as its model view.
     */
    private void initView() {
        View headV = getLayoutInflater().inflate(R.layout.layout_diary_cover_title, null);
        layoutDiaryCoverTitleBinding = DataBindingUtil.bind(headV);
        // If binding fails, nothing is added and the title bar setup below is skipped too.
        if (layoutDiaryCoverTitleBinding == null) {
            return;
        }
        mainBinding.llContent.addView(headV);
        layoutDiaryCoverTitleBinding.setModelView(this);

        if (categoryId == 1) {
            View infoV = getLayoutInflater().inflate(R.layout.layout_diary_wedding_info, null);
            layoutDiaryWeddingInfoBinding = DataBindingUtil.bind(infoV);
            mainBinding.llContent.addView(infoV);
            layoutDiaryWeddingInfoBinding.setModelView(this);
            ((LinearLayout.LayoutParams) infoV.getLayoutParams()).topMargin = DensityUtil.dp2px(b, 10);
        } else if (categoryId == 16) {
            View infoV = getLayoutInflater().inflate(R.layout.layout_diary_decoration_info, null);
            layoutDiaryDecorationInfoBinding = DataBindingUtil.bind(infoV);
            mainBinding.llContent.addView(infoV);
            layoutDiaryDecorationInfoBinding.setModelView(this);
            ((LinearLayout.LayoutParams) infoV.getLayoutParams()).topMargin = DensityUtil.dp2px(b, 10);

            // Read-only chips for the current selection, each drawn unselected with the shared
            // padding; the flow layout is limited to two lines.
            mSelectStyleAdapter = new TagAdapter(tag) {
                @Override
                public View getView(FlowLayout parent, int position, Object s) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typechb, parent, false);
                    ItemTypechbBinding binding = DataBindingUtil.bind(view);
                    binding.setIsChange(true);
                    binding.setIsSelect(false);
                    binding.llItemTypechb.setPadding(0, 0, mTagSpace, mTagSpace);
                    binding.tvItemTypechb.setText(String.valueOf(s));
                    return view;
                }
            };
            layoutDiaryDecorationInfoBinding.tflTypechb.maxLine = 2;
            layoutDiaryDecorationInfoBinding.tflTypechb.setAdapter(mSelectStyleAdapter);
        }

        // The prefix depends on whether a thread id is present, and the label on whether the
        // category is 1 or any other value.
        mainBinding.titleBar.setTitleText(String.format("%s%s日记", mTid > 0 ? "编辑" : "新建", this.categoryId == 1 ? "新娘" : "装修"));
        mainBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Routes the title bar's back button through the same path as the system back
                // press.
                onBackPressed();
            }
        });

        // Next is refused without a title; otherwise the form is serialised to JSON and posted as
        // diaryBefore_next.
        mainBinding.titleBar.setOnRightTextClickListener("下一步", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // The keyboard is hidden first so the toast or the next screen is not covered.
                hideSoftInput();
                if (!checkOkToNext()) {
                    ToastShow.show(b, "请填写标题");
                    return;
                }
                MessageEvent messageEvent = new MessageEvent("diaryBefore_next", GsonUtil.getGson().toJson(getDiaryPostData()));
                EventBus.getDefault().post(messageEvent);
            }
        }, 15);
    }

    /**
     * Rebuilds all selection lists from the sheet's groups, where a group's position picks its
     * target list: 0 for decoration type, 1 for house type, 2 for style, and any later group feeds
     * only the chip list. For example, group 0 selecting index 1 and group 2 selecting 0 and 2
     * gives a tag list of that type followed by both styles.
     */
    private void selectChangeData(List<ItemStyle> data) {
        decorationType.clear();
        houseType.clear();
        style.clear();
        tag.clear();

        for (int i = 0; i < data.size(); i++) {
            ItemStyle entry = data.get(i);
            for (Integer integer : entry.chbSelect) {
                tag.add(entry.tag.get(integer));
                switch (i) {
                    case 0:
                        decorationType.add(entry.tag.get(integer));
                        break;
                    case 1:
                        houseType.add(entry.tag.get(integer));
                        break;
                    case 2:
                        style.add(entry.tag.get(integer));
                        break;
                }
            }
        }
        // Refreshes the hint and chips, then marks the form changed, since this runs on every tap
        // in the sheet.
        layoutDiaryDecorationInfoBinding.tvContent5.setHint(tag.size() > 0 ? " " : "请选择");
        mSelectStyleAdapter.notifyDataChanged();
        isChange = true;
    }

    /**
     * Three choices: discard posts the finish event, save shows a saved toast and posts
     * diaryBefore_save with the form as JSON, and cancel only closes the dialog.
     */
    private void showSheetDialog() {
        MyDiaLog a = new MyDiaLog();
        a.showSheetDialog(b, "提示", "放弃发布", "保存草稿", "取消", new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                a.closeDialog();
                doFinish();
            }
        }, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                ToastShow.show(b, "已保存到草稿箱");
                a.closeDialog();
                // The host receives the form as JSON; this fragment only reads drafts from the
                // database and never writes them.
                MessageEvent messageEvent = new MessageEvent("diaryBefore_save", GsonUtil.getGson().toJson(getDiaryPostData()));
                EventBus.getDefault().post(messageEvent);
            }
        }, new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                a.closeDialog();
            }
        });
    }

    /**
     * Title watcher: measures the text with CommonUtil and rounds the result for the counter. Once
     * the length passes 30, it removes the last removedCount characters from the end of the text,
     * wherever the cursor was. For example, pasting three characters that push the length from 29
     * to 32 strips three characters from the end.
     */
    @SuppressLint("DefaultLocale")
    public void afterTextChanged(Editable editable) {
        if (layoutDiaryCoverTitleBinding == null) {
            return;
        }
        double length = CommonUtil.calculateLengthF(editable.toString());
        long titleLength = Math.round(length);
        // The counter shows 30 whenever the unrounded length is over 30, and the rounded length
        // otherwise.
        layoutDiaryCoverTitleBinding.tvNum.setText((String.format("(%d/%d)", (length > 30 ? 30 : titleLength), 30)));

        if (length > 30) {
            editable.delete(editable.length() - removedCount, editable.length());
            // Writes the trimmed text back and moves the cursor to its end.
            layoutDiaryCoverTitleBinding.etTitle.setSingleLine(false);
            layoutDiaryCoverTitleBinding.etTitle.setText(editable);
            layoutDiaryCoverTitleBinding.etTitle.setSelection(editable.length());
        }
        isChange = true;
    }

    /**
     * Watcher for the other fields: any change marks the form as edited.
     */
    public void afterTextChangedNormal(Editable editable) {
        isChange = true;
    }

    /**
     * after is the number of characters about to be inserted; a pure deletion records 1, so the
     * value never drops to 0.
     */
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        removedCount = (after == 0 ? 1 : after);
    }

    /**
     * Builds a new sheet on each call and stores it in mSelectStyle, which selectStyle reuses
     * afterwards. The three groups come from the tag info response, and each is seeded with its
     * current list so earlier choices show as selected; only the style group calls
     * setCanSelectMore.
     */
    public BottomSheetDialog getSelectStyle(GetDiaryTagInfoResponseData data) {
        mSelectStyle = new MyBottomSheetDialog(b);
        View view = LayoutInflater.from(b).inflate(R.layout.dialog_diary_select_style, null);
        DialogDiarySelectStyleBinding binding = DataBindingUtil.bind(view);
        final List<ItemStyle> list = new ArrayList<>();
        list.add(new ItemStyle("装修方式", data.getDecorateTypeList(),decorationType));
        list.add(new ItemStyle("户型", data.getHouseTypeList(),houseType));
        list.add(new ItemStyle("设计风格（多选）", data.getStyleList(),style).setCanSelectMore());

        SimpleItemAdapter simpleItemAdapter = new SimpleItemAdapter<ItemStyle>(R.layout.item_diary_select_style, list) {
            @Override
            public void convert(ModelViewHolder helper, ItemStyle item) {
                super.convert(helper, item);
                ItemDiarySelectStyleBinding binding = (ItemDiarySelectStyleBinding) helper.getBinding();
                helper.getLayoutPosition();
                binding.tvTip.setText(item.tipName);
                // Chips for one group; a chip is drawn selected when its index is in the group's
                // chbSelect.
                binding.tflSelectContent.setAdapter(new TagAdapter(item.tag) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object s) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typechb, parent, false);
                        ItemTypechbBinding binding = DataBindingUtil.bind(view);
                        binding.setIsChange(true);
                        binding.llItemTypechb.setPadding(0, 0, mTagSpace, mTagSpace);
                        binding.tvItemTypechb.setText(String.valueOf(s));

                        if(item.chbSelect.size()>0) {
                            binding.setIsSelect(item.chbSelect.contains(position));
                        }else {
                            binding.setIsSelect(false);
                        }
                        return view;
                    }

                    // A single-choice group first drops its previously selected index and unchecks
                    // that chip, found at the same index among the flow layout's children. The new
                    // index is then added and all lists are rebuilt.
                    @Override
                    public void onSelected(int position, View view) {
                        if (item.isSelSingle) {
                            if(item.chbSelect.size()>0){
                                Integer next = item.chbSelect.iterator().next();
                                item.chbSelect.remove(next);

                                TagView tagViewChild = (TagView) binding.tflSelectContent.getChildAt(next);
                                ItemTypechbBinding bind = DataBindingUtil.bind(tagViewChild.getTagView());
                                if(bind!= null) {
                                    bind.setIsSelect(false);
                                    tagViewChild.setChecked(false);
                                }
                            }
                        }
                        // The index is recorded only when the chip view binds, which keeps
                        // chbSelect in step with what is drawn.
                        ItemTypechbBinding bind = DataBindingUtil.bind(view);
                        if (bind != null) {
                            bind.setIsSelect(true);
                            item.chbSelect.add(position);
                        }

                        super.onSelected(position, view);
                        selectChangeData(list);
                    }

                    @Override
                    public void unSelected(int position, View view) {
                        ItemTypechbBinding bind = DataBindingUtil.bind(view);
                        if (bind != null) {
                            bind.setIsSelect(false);
                            item.chbSelect.remove(position);
                        }
                        super.unSelected(position, view);
                        selectChangeData(list);
                    }
                });
            }
        };

        binding.rvContent.setLayoutManager(new LinearLayoutManager(b));
        binding.rvContent.setAdapter(simpleItemAdapter);
        mSelectStyle.setContentView(view);

        // Makes the sheet container's background transparent; any failure is only logged.
        ViewGroup viewGroup = null;
        try {
            viewGroup = ((ViewGroup) view.getParent());
            viewGroup.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        // Posted so that the sheet view exists when it is looked up; setting hideable to false
        // stops the sheet from being dragged away.
        try {
            binding.rvContent.post(() -> {
                View bottomSheet = mSelectStyle.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                Objects.requireNonNull(bottomSheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setHideable(false);
            });
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

        // Submit only closes the sheet, since every tap has already been applied through
        // selectChangeData.
        binding.tvSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                mSelectStyle.dismiss();
            }
        });
        return mSelectStyle;
    }

    /**
     * Failures, such as having no focused view, are logged and ignored.
     */
    public void hideSoftInput() {
        try {
            InputMethodManager imm = ((InputMethodManager) b.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(b.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Handles only the cover pick started with request code 1000, and a cancelled pick keeps the
     * current cover.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if (requestCode == 1000 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mCameraSdkParameterInfo = (CameraSdkParameterInfo) bundle.getSerializable("extra_camerasdk_parameter");
                if (mCameraSdkParameterInfo != null) {
                    ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
                    // Only a result with exactly one image is accepted; it is stored as a
                    // thumbnail path and loaded into the cover view.
                    if (imageList != null && imageList.size() == 1) {
                        coverFilePath.set(ImageUtils.getImageThumbnailPath(b, imageList.get(0)));
                        Glide.with(this).load(coverFilePath.get()).into(layoutDiaryCoverTitleBinding.ivCover);
                        isChange = true;
                    }
                }
            }
        }
    }

    /**
     * Closes the style sheet and the date picker if they are open, then runs the same exit check
     * as the title bar's back button.
     */
    public void onBackPressed() {
        if (mSelectStyle != null && mSelectStyle.isShowing()) {
            mSelectStyle.dismiss();
        }
        if (mTimePicker != null && mTimePicker.isShowing()) {
            mTimePicker.dismiss();
        }
        backBtnClick();
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so company events are received for the
     * fragment's whole life, not just while its view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The binding and init run once; on later calls the cached root is detached from its old
     * parent before being returned, because a view can have only one parent.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mainBinding == null) {
            mainBinding = DataBindingUtil.inflate(inflater, R.layout.activity_diary_before, container, false);
            init();
        }
        ViewGroup parent = (ViewGroup) mainBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mainBinding.getRoot());
        }
        return mainBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * subscriber必须是一个方法
     * threadMode指定该方法调用的线程，此方法会在主线程执行
     * 但是，如果发送event的线程也是主线程，那么该方法也会在主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchShopCircleEvent event) {
        // Ignored unless the decoration block exists. Type 0 sets the decoration company and any
        // other type sets the design company; selectCompany passes that type on to the search
        // screen.
        if (event == null || layoutDiaryDecorationInfoBinding == null) {
            return;
        }

        if (event.getType() == 0) {
            decorationShop = event.getSelectShop();
            layoutDiaryDecorationInfoBinding.tvContent.setText(decorationShop.getShop_name());
        } else {
            designShop = event.getSelectShop();
            layoutDiaryDecorationInfoBinding.tvContent1.setText(designShop.getShop_name());
        }
        isChange = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSelectStyle != null && mSelectStyle.isShowing()) {
            mSelectStyle.dismiss();
        }
    }

    /**
     * The search screen gets the type and the category, and its choice comes back through onEvent.
     */
    public void selectCompany(int type) {
        SearchCompanyActivity.start(b, type, categoryId);
        hideSoftInput();
    }

    /**
     * After storage permission is granted, opens the picker in single, editable, camera-enabled
     * mode; the result returns through onActivityResult with code 1000.
     */
    public void selectCover() {
        //申请存储权限后打开图片选择页
        XXPermissions.with(b)
                .permissions(PermissionUtil.INSTANCE.getStorage()).request((OnPermissionCallbackTip) (permissions, all) -> {
            FileUtil.createPostPath();
            mCameraSdkParameterInfo.setSingle_mode(true);
            mCameraSdkParameterInfo.setCanEdit(true);
            mCameraSdkParameterInfo.setShow_camera(true);
            Intent intent = new Intent(b, NewPicPickActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1000);
        });
    }

    /**
     * Shows the cached sheet when one exists; otherwise it loads tag info and keeps the trigger
     * unclickable until the request succeeds or fails, so repeated taps cannot start a second
     * load.
     */
    public void selectStyle() {
        if (layoutDiaryDecorationInfoBinding == null) {
            return;
        }
        if (mSelectStyle != null) {
            mSelectStyle.show();
            return;
        }

        showLoading();
        layoutDiaryDecorationInfoBinding.tvContent5.setClickable(false);
        GetDiaryTagInfoObservableTask.getDiaryTagInfoResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(data -> {
                    dismissLoading();
                    layoutDiaryDecorationInfoBinding.tvContent5.setClickable(true);
                    // A failed load builds no sheet, so the next tap tries again.
                    getSelectStyle(data).show();
                }, throwable -> {
                    dismissLoading();
                    layoutDiaryDecorationInfoBinding.tvContent5.setClickable(true);
                });
        hideSoftInput();
    }

    /**
     * The picker is built and preset on first use and reused afterwards.
     */
    public void selectTime() {
        getTimePicker().show();
        hideSoftInput();
    }

    /**
     * Cancels the dialog rather than dismissing it, and logs any error.
     */
    public void dismissLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    /**
     * Creates the dialog once as indeterminate and cancelable, reuses it afterwards, and logs any
     * error.
     */
    public void showLoading() {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(b, getString(R.string.app_name), getString(R.string.pull_to_refresh_footer_refreshing_label), true, true);
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }
}
