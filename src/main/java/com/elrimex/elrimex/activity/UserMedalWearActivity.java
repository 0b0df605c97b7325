/*
 * Shows a preview screen where the signed-in user picks up to two owned medals to wear and saves
 * the choice. On load, a user-info request fills the header and a medal request builds two
 * sections in the outer list: the current two-slot selection and the owned medals, newest first.
 * Taps in either grid change the shared select list, refresh the header preview and rebind the
 * outer adapter, which rebuilds both inner grids. Saving sends the chosen group ids, posts a
 * "dressOn" event and closes the screen. A one-time guide highlights the first owned medal after
 * the first successful load.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.DateUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.GetAllMedalsResponseData;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.communication.data.Medal;
import com.elrimex.elrimex.databinding.DialogOneBtnBinding;
import com.elrimex.elrimex.databinding.UserMedalItemBinding;
import com.elrimex.elrimex.databinding.UserMedalTypeItemBinding;
import com.elrimex.elrimex.databinding.UserMedalWearItemBinding;
import com.elrimex.elrimex.databinding.UserMedalWearLayoutBinding;
import com.elrimex.elrimex.databinding.UserMedalWearUserItemBinding;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.elrimex.elrimex.model.MedalTypeEntity;
import com.elrimex.elrimex.model.eventbus.MessageEvent;
import com.elrimex.elrimex.task.GetUserInfoByUidsTask;
import com.elrimex.elrimex.task.MedalTask;
import com.elrimex.elrimex.util.DoubleUtils;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.ListSpacingItemDecoration;
import com.elrimex.elrimex.view.guide.NewbieGuide;
import com.elrimex.elrimex.view.guide.core.Controller;
import com.elrimex.elrimex.view.guide.model.GuidePage;
import com.elrimex.elrimex.view.guide.model.HighLight;
import com.elrimex.elrimex.view.guide.model.HighlightOptions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 勋章装扮
 */

public class UserMedalWearActivity extends BaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreate before initView runs; every other method reads views through it, so none of
     * them may run earlier.
     */
    private UserMedalWearLayoutBinding mBinding;

    /**
     * Backing list of the outer adapter: index 0 is the selection section (type 102) and, when the
     * user owns medals, index 1 is the owned-medals section (type 103).
     */
    private final ArrayList<MedalTypeEntity> list = new ArrayList<>();
    /**
     * Current wearing slots, padded with add-medal placeholders to two entries after loading;
     * entries whose group id is -1 count as empty slots throughout this class. It is public and
     * also handed to the header binding through setModelView.
     */
    public ObservableArrayList<Medal> select = new ObservableArrayList<>();//我选择的

    private SimpleItemAdapter<MedalTypeEntity> mAdapter;
    private UserMedalWearUserItemBinding wearUserItemBinding;
    /**
     * Created lazily on the first save and reused; a visible dialog also blocks a second save
     * request.
     */
    private ProgressDialog dialog;

    public static final String FROM_USER_MEDAL = "FROM_USER_MEDAL";

    private long mUserId;

    /**
     * Owned medals from every category, gathered into one list for the three-column grid.
     */
    private final ArrayList<Medal> myAwarded = new ArrayList<>();
    /**
     * 15dp in pixels, cached once in initView for paddings and list spacing.
     */
    private int dp15;

    private static final String PARAM_FROM = "PARAM_FROM";
    private String from;

    /**
     * Starts two independent requests that may finish in either order: user info for the header,
     * and all medals for the list. Both results are handled on the main thread.
     */
    private void requestThread() {
        new GetUserInfoByUidsTask(String.valueOf(mUserId), data -> {

            GetHisInfoResponseData.Hisuid hisuid = null;

            if (data != null) {
                // The result map is keyed by the user id as a string, so the same key used for the
                // request looks up this user's entry.
                hisuid = (GetHisInfoResponseData.Hisuid) data.get(String.valueOf(mUserId));
            }

            // The header is shown only when both bindings exist and the user entry was found;
            // otherwise it stays GONE as set in getHeadView.
            if (mBinding != null && hisuid != null && wearUserItemBinding != null) {
                wearUserItemBinding.setEntity(hisuid);
                showViewByAnimate(wearUserItemBinding.getRoot());
            }
        }).executeOnExecutor(App.LIMITED_TASK_EXECUTOR);

        //获取所有勋章
        MedalTask.getAllMedals("", mUserId).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(data -> {
            mBinding.refreshLayout.setRefreshing(false);

            if (data != null && data.getCategories() != null) {

                list.clear();
                // After the first successful load, pull-to-refresh is turned off, so later loads
                // come only from code calling onRefresh.
                mBinding.refreshLayout.setEnabled(false);

                for (int i = 0; i < data.getCategories().size(); i++) {

                    List<Medal> medals = ((GetAllMedalsResponseData.CategoriesEntity) data.getCategories().get(i)).getMedals();

                    // Removing an unawarded medal shifts the next one into index j, so j is
                    // stepped back to avoid skipping it.
                    for (int j = 0; j < medals.size(); j++) {
                        Medal m = medals.get(j);

                        if (!m.isAwarded()) {
                            medals.remove(j);
                            j--;
                        }

                        if (m.isWearing()) {
                            select.add(m);
                        }
                    }

                    myAwarded.addAll(medals);
                }

                // The section holds a reference to select itself, so later edits to select show up
                // in this section once the adapter is notified.
                list.add(new MedalTypeEntity(102, "更换勋章", select));//已选择的数据

                // Pads the selection to exactly two entries so the two-column grid always shows
                // two cells, for example one worn medal becomes [worn, placeholder].
                if (select.isEmpty()) {
                    for (int i = 0; i < 2; i++) {
                        select.add(MedalTypeEntity.createAddMedalType());
                    }
                } else if (select.size() == 1) {
                    select.add(MedalTypeEntity.createAddMedalType());
                }

                updateMedal();

                if (!myAwarded.isEmpty()) {
                    // Sorts newest first by creation date; unparseable dates go last. Example: if
                    // only o1's date is null the comparator returns 1, so o1 is placed after o2.
                    Collections.sort(myAwarded, (o1, o2) -> {
                        Date date1 = DateUtil.strToDate(o1.getCreated_at());
                        Date date2 = DateUtil.strToDate(o2.getCreated_at());
                        if (date1 != null && date2 != null) {
                            return date2.compareTo(date1);
                        }
                        if (date1 == null && date2 == null) {
                            return 0;
                        }
                        return date1 == null ? 1 : -1;
                    });
                    // This section is added only when something is owned, so list.size() is 1 when
                    // nothing is owned; save and the tip text both rely on that.
                    list.add(new MedalTypeEntity(103, "我的勋章", myAwarded));//我拥有的数据
                }

                mAdapter.notifyDataSetChanged();

                if (!myAwarded.isEmpty()) {
                    //引导逻辑
                    //引导页
                    showGuide();
                }
            }

            // The footer is revealed after every response, successful or failed, so it never stays
            // hidden once the request ends.
            showViewByAnimate(bottomGotoMedalView);

        }, e -> {
            mBinding.refreshLayout.setRefreshing(false);
            showViewByAnimate(bottomGotoMedalView);
        });
    }

    private void save() {
        // A list with fewer than two sections has no owned-medals section, so nothing can be worn.
        if (list.size() < 2) {
            showMedalToast(this,"暂无可佩戴勋章");
            return;
        }

        //设置佩戴勋章
        String ids = "";
        // Joins the group ids of real selections with a leading comma each, skipping placeholders.
        // Example: group ids [12, -1] give ",12" and [12, 7] give ",12,7".
        for (int i = 0; i < select.size(); i++) {
            if (select.get(i).getGroup_id() != -1) {
                ids = ids.concat(",").concat(String.valueOf(select.get(i).getGroup_id()));
            }
        }

        // Drops only the first, leading comma, so ",12,7" becomes "12,7"; an empty string stays
        // empty.
        ids = ids.replaceFirst(",", "");

        if (TextUtils.isEmpty(ids.trim())) {
            showMedalToast(this,"请先选择可佩戴勋章");
            return;
        }

        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(this, R.style.LoadingDialog);
        }

        dialog.show();

        // Only a non-null response counts as success; on success the toast, the event and finish
        // happen in that order, while on error the dialog is only dismissed and the user stays on
        // the screen.
        MedalTask.setWearingMedals(ids).observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(response -> {
            if (dialog != null) {
                dialog.dismiss();
            }

            if (response != null) {

                showMedalToast(this,"佩戴成功");
                EventBus.getDefault().post(new MessageEvent("dressOn"));

                UserMedalWearActivity.this.finish();
            }
        }, e -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Kept so the highlight's click listener can remove the guide it belongs to.
     */
    private Controller user_medal_guide;
    /**
     * Shows the guide at most once per install: the flag is cleared before anything is drawn, so a
     * later failure to find the views does not show it again.
     */
    private void showGuide() {
        if (!SpUtil.get("ISFIRSTSHOWSELECTMEDAL", true)) {
            return;
        }

        SpUtil.editor()
                .putBoolean("ISFIRSTSHOWSELECTMEDAL", false)
                .apply();

        //计算最后一条的位置
        int size = myAwarded.size();

        // More than six owned medals fill more than two rows of the three-column grid, so the list
        // scrolls a fixed 170dp instead of jumping to the last position.
        if (size > 6) {
            mBinding.recyclerView.scrollBy(0, DensityUtil.dp2px(this, 170f));
        } else {
            mBinding.recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
        }

        // Waits 700 ms so the scroll and the inner grids have been laid out before their child
        // views are looked up.
        mBinding.recyclerView.postDelayed(() -> {

            try {
                // Adapter position 2 is the owned-medals section: the header view takes position 0
                // and the selection section position 1.
                View myMedalView = Objects.requireNonNull(mBinding.recyclerView.getLayoutManager()).findViewByPosition(2);
                RecyclerView myMedal = myMedalView.findViewById(R.id.rv);
                // Any of these lookups may yield null if the view is not laid out yet; the
                // resulting exception is caught and logged below and no guide is shown.
                View con = Objects.requireNonNull(myMedal.getLayoutManager()).findViewByPosition(0);

                View myMedaladd = con.findViewById(R.id.madel_select);

                // Posted so the window location is read after the view's layout pass.
                myMedaladd.post(() -> {
                    int[] location = new int[2];
                    myMedaladd.getLocationInWindow(location);

                    // Moves the padding rectangle 12dp left and up from the highlighted view's
                    // top-left corner.
                    int left = location[0] - DensityUtil.dp2px(this, 12f);
                    int top = location[1] - DensityUtil.dp2px(this, 12f);

                    HighlightOptions options = new HighlightOptions.Builder()
                            .setOnClickListener(view -> {
                                if (user_medal_guide != null && user_medal_guide.isShowing()) {
                                    user_medal_guide.remove();
                                }
                            })
                            .build();

                    GuidePage guidePage = GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .addHighLightWithOptions(myMedaladd, HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dp2px(this, 7f), 0, options)
                            .setLayoutRes(R.layout.user_medal_wear_guide_layout, R.id.iv_madel_guide3);

                    user_medal_guide = NewbieGuide.with(this)
                            .setLabel("user_medal_wear_guide")
                            .anchor(this.getWindow().getDecorView())
                            .showPaddingRect(new Rect(left, top, 0, 0))
                            .alwaysShow(true)
                            .addGuidePage(guidePage)
                            .show();
                });

            } catch (Exception e) {
                LoggerUtil.error(e);
            }

        }, 700);
    }

    /**
     * Footer view, created INVISIBLE in getFooterView and faded in once the medal request ends.
     */
    private View bottomGotoMedalView;

    /**
     * Fades a hidden view in over 300 ms; a view that is already visible is left alone, so
     * repeated calls do not restart the animation.
     */
    private void showViewByAnimate(View view) {
        if (view == null) {
            return;
        }

        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(300);
        }
    }

    /**
     * The from value decides whether the footer opens the medal page before closing this screen.
     */
    public static void start(Context context, String from) {
        Intent intent = new Intent(context, UserMedalWearActivity.class);
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }

    /**
     * Pushes only the real selections, not placeholders, to the header's medal row so the preview
     * matches what save would send.
     */
    private void updateMedal() {
        if (wearUserItemBinding != null) {
            List<Medal> data = new ArrayList<>();

            for (int i = 0; i < select.size(); i++) {
                if (select.get(i).getGroup_id() != -1) {
                    data.add(select.get(i));
                }
            }

            wearUserItemBinding.medal.update(data, 0L);
        }
    }

    /**
     * Inflated without a parent; it stays INVISIBLE until showViewByAnimate reveals it after
     * loading.
     */
    public View getFooterView() {
        View footer = LayoutInflater.from(mBinding.getRoot().getContext())
                .inflate(R.layout.user_medal_bottom_item, null);
        bottomGotoMedalView = footer;
        footer.setVisibility(View.INVISIBLE);
        // Double taps are ignored. When the screen was not opened with FROM_USER_MEDAL, including
        // when from is null, the medal page is opened first; in every case this screen then
        // finishes.
        footer.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }

            if (TextUtils.isEmpty(from) || !FROM_USER_MEDAL.equals(from)) {
                UserMedalActivity.start(UserMedalWearActivity.this,AppContent.getCityName(),LoginUser.getUserId());
            }

            UserMedalWearActivity.this.finish();
        });
        return footer;
    }


    /**
     * Starts GONE and becomes visible only when user info arrives; the binding is kept in
     * wearUserItemBinding for setEntity and updateMedal.
     */
    public View getHeadView() {
        View head = LayoutInflater.from(mBinding.getRoot().getContext())
                .inflate(R.layout.user_medal_wear_user_item, null);
        head.setVisibility(View.GONE);
        wearUserItemBinding = DataBindingUtil.bind(head);
        if (wearUserItemBinding != null) {
            wearUserItemBinding.setModelView(UserMedalWearActivity.this);
            // Opens a centered explanation dialog 276dp wide whose single button closes it.
            wearUserItemBinding.wearIntroduce.setOnClickListener(v -> {
                Dialog infoDialog = new Dialog(UserMedalWearActivity.this, R.style.MiddleDialog);

                View infoView = UserMedalWearActivity.this.getLayoutInflater().inflate(R.layout.dialog_one_btn, null);

                DialogOneBtnBinding infoBinding = DataBindingUtil.bind(infoView);

                infoDialog.setContentView(infoView);

                infoBinding.btn.setOnClickListener(view -> infoDialog.dismiss());

                final Window dialogWindow = infoDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setLayout(DensityUtil.dp2px(276f), LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialogWindow.setGravity(Gravity.CENTER);
                }
                infoDialog.show();
            });
        }

        return head;
    }

    /**
     * Must run after mBinding is set, since it reads the intent and wires every view before the
     * first load.
     */
    public void initView() {
        dp15 = DensityUtil.dp2px(this, 15f);
        mUserId = LoginUser.getUserId();

        from = getIntent().getStringExtra(PARAM_FROM);

        mBinding.titleBar.setTitleText("佩戴预览");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View view) {
                UserMedalWearActivity.this.finish();
            }
        });
        mBinding.titleBar.setRightTextSize_sp(16f);
        mBinding.titleBar.setRightTextPadding(0, 0, 15, 0);
        mBinding.titleBar.setOnRightTextClickListener("保存", new OnSingleClickListener() {

            @Override
            public void doOnClick(View v) {
                save();
            }
        });

        mBinding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_base);
        mBinding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        mBinding.refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mBinding.refreshLayout.setOnRefreshListener(UserMedalWearActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Binds each section to an inner grid whose adapter works directly on that section's data
        // list, so inner clicks change the shared lists.
        mAdapter = new SimpleItemAdapter<MedalTypeEntity>(R.layout.user_medal_type_item, list) {
            @SuppressLint("DefaultLocale")
            @Override
            public void convert(ModelViewHolder helper, MedalTypeEntity item) {
                super.convert(helper, item);

                UserMedalTypeItemBinding binding = (UserMedalTypeItemBinding) helper.getBinding();

                final List<Medal> data = item.getData();

                // The selection section uses two columns, one per wearable slot; the owned-medals
                // section uses three.
                binding.rv.setLayoutManager(new GridLayoutManager(binding.rv.getContext(), item.getType() == 102 ? 2 : 3));
                // Change animations are turned off so the full rebinds after each tap do not
                // cross-fade the cells.
                if (binding.rv.getItemAnimator() != null) {
                    ((SimpleItemAnimator) binding.rv.getItemAnimator())
                            .setSupportsChangeAnimations(false);
                }

                if (item.getType() == 102) {
                    binding.rv.setPadding(dp15, DensityUtil.dp2px(binding.rv.getContext(), 13.5f), dp15, DensityUtil.dp2px(binding.rv.getContext(), 20f));

                    SimpleItemAdapter<Medal> adapterCon = new SimpleItemAdapter<Medal>(R.layout.user_medal_wear_item, data) {

                        @Override
                        public void convert(ModelViewHolder helper, Medal item2) {
                            super.convert(helper, item2);

                            UserMedalWearItemBinding binding = (UserMedalWearItemBinding) helper.getBinding();

                            // A placeholder cell, with group id -1, is drawn as an empty slot.
                            binding.setIsSelect(item2.getGroup_id() != -1);

                            binding.madelDel.setOnClickListener(v -> {
                                // Here data is the selection list, so the tapped position maps
                                // straight to a slot.
                                Medal medal = data.get(helper.getLayoutPosition());

                                for (int j = 0; j < select.size(); j++) {
                                    if (medal.getGroup_id() == select.get(j).getGroup_id()) {
                                        // Removes the matching slot and appends a placeholder,
                                        // keeping two entries. Example: [A, B] with A removed
                                        // becomes [B, placeholder].
                                        select.remove(j);
                                        select.add(MedalTypeEntity.createAddMedalType());
                                        break;
                                    }
                                }

                                if (list != null && !list.isEmpty()) {
                                    list.get(0).setData(select);
                                }

                                updateMedal();

                                // The outer adapter is notified so both sections rebind: the
                                // counter text and the owned grid's wearing marks follow the new
                                // selection.
                                mAdapter.notifyDataSetChanged();
                            });

                            binding.executePendingBindings();
                        }
                    };

                    binding.tvTip2.setVisibility(View.VISIBLE);

                    // A single section means nothing is owned, so a hint is shown instead of the
                    // (n/2) counter.
                    if (getData().size() == 1) {
                        binding.tvTip2.setText("你当前暂无可佩戴勋章，继续努力吧");
                    } else {
                        // Counts only real selections. Example: [A, placeholder] shows (1/2).
                        int selectCount = 0;
                        for (int i = 0; i < select.size(); i++) {
                            if (-1 != select.get(i).getGroup_id()) {
                                selectCount++;
                            }
                        }
                        binding.tvTip2.setText(String.format("默认展示的勋章（%d/2）", selectCount));
                    }

                    binding.rv.setAdapter(adapterCon);

                } else if (item.getType() == 103) {

                    binding.rv.setPadding(0, 0, 0, dp15 * 4);

                    SimpleItemAdapter<Medal> adapterCon = new SimpleItemAdapter<Medal>(R.layout.user_medal_item, data) {

                        @Override
                        public void convert(ModelViewHolder helper, Medal item2) {
                            super.convert(helper, item2);

                            UserMedalItemBinding binding = (UserMedalItemBinding) helper.getBinding();

                            // The new tag shows only for awarded medals flagged as new; in other
                            // cases the image is cleared so a recycled cell does not keep an old
                            // tag.
                            if (item2.isAwarded()) {
                                if (item2.isIs_new()) {
                                    binding.madelTag.setImageResource(R.drawable.icon_medal_is_new_btn);
                                } else {
                                    binding.madelTag.setImageResource(0);
                                }
                            } else {
                                binding.madelTag.setImageResource(0);
                            }

                            // A medal is marked as worn when its group id matches any slot; the
                            // wearing tag then replaces the new tag.
                            boolean isSelect = false;
                            for (int j = 0; j < select.size(); j++) {
                                if (item2.getGroup_id() == select.get(j).getGroup_id()) {
                                    isSelect = true;
                                    break;
                                }
                            }

                            if (isSelect) {
                                binding.madelTag.setImageResource(R.drawable.icon_medal_is_wear_btn);
                            }

                            binding.setIsSelect(isSelect);

                            binding.getRoot().setOnClickListener(v -> {
                                Medal medal = data.get(helper.getLayoutPosition());
                                boolean addSuccess = false;
                                Medal deleteItem = null;
                                // One pass finds whether the tapped medal is already selected and
                                // whether any empty slot exists.
                                for (int j = 0; j < select.size(); j++) {
                                    if (medal.getGroup_id() == select.get(j).getGroup_id()) {
                                        deleteItem = select.get(j);
                                    }

                                    if (-1 == select.get(j).getGroup_id()) {
                                        addSuccess = true;
                                    }
                                }

                                // Not selected yet: it takes the first empty slot and moves to the
                                // front. Example: [A, placeholder] with B tapped becomes [B, A].
                                // With no empty slot, a maximum-of-two toast is shown and nothing
                                // changes.
                                if (null == deleteItem) {
                                    if (addSuccess) {
                                        for (int j = 0; j < select.size(); j++) {
                                            if (-1 == select.get(j).getGroup_id()) {
                                                select.remove(j);
                                                select.add(0, medal);
                                                break;
                                            }
                                        }
                                    } else {
                                        showMedalToast(UserMedalWearActivity.this,"最多佩戴2枚勋章");
                                    }
                                } else {

                                    // Already selected: the tap deselects it and appends a
                                    // placeholder. Example: [B, A] with B tapped becomes [A,
                                    // placeholder].
                                    select.remove(deleteItem);
                                    select.add(MedalTypeEntity.createAddMedalType());
                                }

                                if (list != null && !list.isEmpty()) {
                                    list.get(0).setData(select);
                                }

                                updateMedal();

                                mAdapter.notifyDataSetChanged();
                            });

                            binding.executePendingBindings();
                        }
                    };

                    binding.tvTip1.setVisibility(View.VISIBLE);

                    binding.rv.setAdapter(adapterCon);
                }
            }
        };
        mAdapter.isFirstOnly(true);

        mAdapter.openLoadAnimation(1);

        // The header and footer views shift the sections to positions 1 and 2, which showGuide
        // depends on.
        mAdapter.addHeaderView(getHeadView());
        mAdapter.addFooterView(getFooterView());

        mBinding.recyclerView.addItemDecoration(new ListSpacingItemDecoration(dp15));
        mBinding.recyclerView.setAdapter(mAdapter);

        if (mBinding.recyclerView.getItemAnimator() != null) {
            ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
        }

        // Starts the first load directly, which also shows the refresh spinner.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.user_medal_wear_layout);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the spinner before requesting; both medal-request callbacks turn it off again.
     */
    @Override
    public void onRefresh() {
        mBinding.refreshLayout.setRefreshing(true);
        requestThread();
    }

    /**
     * Inflates a custom layout into a short toast centered on screen, using the given activity's
     * inflater.
     */
    public void showMedalToast(Activity context, String txt) {
        View view = context.getLayoutInflater().inflate(R.layout.user_medal_toast_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_txt);
        tv.setText(txt);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /**
     * Opens the screen without a from value, so the footer opens the medal page before finishing.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserMedalWearActivity.class);
        context.startActivity(intent);
    }
}
