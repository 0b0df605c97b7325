/*
 * Shows a four-column grid of designers where the user can pick one or none, and returns that
 * choice to the caller. The designers come from a JSON string passed in the launch intent. When
 * that string is missing or empty and fid is nonzero, they come from GetDesignersTask instead.
 * Both paths mark the entry whose id matches the incoming designerId and store its index in
 * currentPosition, which item taps then update. Going back returns the index and whether any tap
 * happened as the result for request 103.
 */
package com.elrimex.elrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.DesignerAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData;
import com.elrimex.elrimex.databinding.ActivitySelectDesignerBinding;
import com.elrimex.elrimex.task.GetDesignersTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectDesignerActivity extends BaseFragmentActivity {

    private ActivitySelectDesignerBinding mBinding;
    /**
     * Index of the selected designer in designerList, or -1 when none is selected; it is sent back
     * as the "position" extra.
     */
    private int currentPosition = -1;
    /**
     * Backing list shared with DesignerAdapter; data is appended only after the adapter exists, so
     * the notify calls can show it.
     */
    private final List<GetBoardAdditionalResponseData.DesignersEntity> designerList = new ArrayList<>();
    private DesignerAdapter designerAdapter;
    private long designerId;
    private long fid;
    /**
     * Sent back as the "flag" extra; once any tap sets it true, nothing resets it.
     */
    private boolean flag = false;//判断是否点击过

    /**
     * Decodes the JSON from getAllData into entities, marks the one matching designerId and
     * appends them all on the main thread; AutoDispose ends the subscription at ON_DESTROY so a
     * late reply does not reach a destroyed screen.
     */
    private void getDesigners() {
        new GetDesignersTask().getData(fid)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    if (data != null) {
                        String allData = data.getAllData();
                        Type listType = new TypeToken<ArrayList<GetBoardAdditionalResponseData.DesignersEntity>>() {
                        }.getType();
                        ArrayList<GetBoardAdditionalResponseData.DesignersEntity> arrayList = GsonUtil.getGson().fromJson(allData, listType);
                        for (GetBoardAdditionalResponseData.DesignersEntity designersEntity : arrayList) {
                            // Example: designerId 5 and ids [3, 5, 8] select only the second entry
                            // and set currentPosition to 1; with no match currentPosition keeps
                            // -1.
                            if (designerId == designersEntity.getId()) {
                                designersEntity.getSelect().set(true);
                                currentPosition = arrayList.indexOf(designersEntity);
                            } else {
                                designersEntity.getSelect().set(false);
                            }
                        }
                        designerList.addAll(arrayList);
                        designerAdapter.notifyDataSetChanged();
                    }
                }, e -> {
                    Toast.makeText(this, "获取设计师失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Must run before either loading path adds data, since both then call notifyDataSetChanged on
     * designerAdapter.
     */
    private void initDesignerAdapter() {
        designerAdapter = new DesignerAdapter(designerList, onItemClickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mBinding.mRecyclerView.setLayoutManager(gridLayoutManager);
        mBinding.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, CommonUtil.dp2px(this, 7)));
        mBinding.mRecyclerView.setAdapter(designerAdapter);
        designerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Returns RESULT_OK with the selected index (-1 for none) and the tap flag; both the system
     * back key and the title-bar back button end here.
     */
    private void onBack() {
        Intent intent = new Intent();
        intent.putExtra("position", currentPosition);
        intent.putExtra("flag", flag);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Tapping the selected item clears every selection and sets currentPosition to -1; tapping
     * another makes it the only selected one. Example: with currentPosition 1, tapping 1 gives -1
     * and tapping 2 gives 2. Only the select values change here; the adapter is not notified.
     */
    private final BaseQuickAdapter.OnItemClickListener onItemClickListener = (adapter, view, position) -> {
        flag = true;
        if (position == currentPosition) {//同一个
            for (int i = 0; i < designerList.size(); i++) {
                designerList.get(i).getSelect().set(false);
            }
            currentPosition = -1;
        } else {
            for (int i = 0; i < designerList.size(); i++) {
                designerList.get(i).getSelect().set(i == position);
            }
            currentPosition = position;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_designer);
        mBinding.titleBar.setTitleText("选择设计师");
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                SelectDesignerActivity.goBack(SelectDesignerActivity.this);
            }
        });
        // Missing extras default to 0, and fid 0 turns off the network load.
        fid = getIntent().getLongExtra("fid", 0);
        // start puts designerId as an int, so it is read as an int and widened into the long
        // field.
        designerId = getIntent().getIntExtra("designerId", 0);
        String list = getIntent().getStringExtra("list");
        // A non-empty passed-in list wins; the network is queried only when no usable list came in
        // and fid is nonzero. With neither, no adapter is set and the grid stays empty.
        if (!TextUtils.isEmpty(list)) {
            Type listType = new TypeToken<ArrayList<GetBoardAdditionalResponseData.DesignersEntity>>() {
            }.getType();
            ArrayList<GetBoardAdditionalResponseData.DesignersEntity> designersEntityList = GsonUtil.getGson().fromJson(list, listType);
            if (designersEntityList != null && !designersEntityList.isEmpty()) {
                initDesignerAdapter();//创建adapter
                ArrayList<GetBoardAdditionalResponseData.DesignersEntity> arrayList = designersEntityList;
                for (GetBoardAdditionalResponseData.DesignersEntity designersEntity : arrayList) {
                    if (designerId == designersEntity.getId()) {
                        designersEntity.getSelect().set(true);
                        currentPosition = arrayList.indexOf(designersEntity);
                    } else {
                        designersEntity.getSelect().set(false);
                    }
                }
                designerList.addAll(arrayList);
                designerAdapter.notifyDataSetChanged();
            } else {
                if (fid != 0) {
                    initDesignerAdapter();
                    getDesigners();
                }
            }
        } else if (fid != 0) {
            initDesignerAdapter();
            getDesigners();
        }
    }

    public static void goBack(SelectDesignerActivity activity) {
        activity.onBack();
    }

    /**
     * Opens the picker for a result with request code 103; list is the designers as a JSON array,
     * or null or empty to load them by fid.
     */
    public static void start(Activity context, long fid, int designerId, String list) {
        Intent intent = new Intent(context, SelectDesignerActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("designerId", designerId);
        intent.putExtra("list", list);
        context.startActivityForResult(intent, 103);
    }
}
