/*
 * Lets the user choose one forum board, grouped by category, and returns it to the caller.
 * onCreate reads the caller's current board id, builds a vertical list in which each category row
 * holds a three-column grid of its boards, loads the city's custom model list, and starts the
 * board request. The response is filtered on the main thread, dropping boards closed to posting or
 * covered by a custom model, and is then added to allList, which backs the outer adapter. A tap
 * returns the board as JSON under "selectData" with RESULT_OK. If no board survives or the request
 * fails, an empty view is shown instead.
 */
package com.elrimex.elrimex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetPublishForumBoardResponseData;
import com.elrimex.elrimex.databinding.ActivityCqselectCircleBinding;
import com.elrimex.elrimex.databinding.ItemPostNewBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectTextNewBinding;
import com.elrimex.elrimex.postmodel.PostModelHelper;
import com.elrimex.elrimex.postmodel.postmodeldata.ModelInfoEntity;
import com.elrimex.elrimex.task.GetForumTagListTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.ItemDecoration.GridSpacingHVItemDecoration;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CQSelectCircleActivity extends AppCompatActivity {
    /**
     * The same city key goes to both the custom model lookup and the board request.
     */
    private static final String mPostCity = "chongqing"; // 渝Q区传参

    private ActivityCqselectCircleBinding mBinding;
    /**
     * Id of the board the caller already has selected; 0 when the extra is missing.
     */
    private long fid;
    private SimpleItemAdapter<GetPublishForumBoardResponseData.PublishCategoryBean> mAdapter;
    /**
     * Final and shared with mAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private final List<GetPublishForumBoardResponseData.PublishCategoryBean> allList = new ArrayList<>();
    /**
     * May be null or empty, in which case no board is dropped as a custom model board.
     */
    private List<ModelInfoEntity> structuredList; // 渝Q定制化模型

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(CQSelectCircleActivity.this, R.layout.activity_cqselect_circle);
        fid = getIntent().getLongExtra("fid", 0L);

        mAdapter = new SimpleItemAdapter<GetPublishForumBoardResponseData.PublishCategoryBean>(R.layout.item_post_new, allList) {
            @Override
            public void convert(ModelViewHolder helper, GetPublishForumBoardResponseData.PublishCategoryBean item) {
                super.convert(helper, item);
                ItemPostNewBinding binding = (ItemPostNewBinding) helper.getBinding();
                binding.tv.setText(item.getName());
                // A category left with no boards after filtering stays in the list but shows no
                // header.
                binding.tv.setVisibility(item.getForumList() == null || item.getForumList().size() == 0 ? View.GONE : View.VISIBLE);

                // A new inner adapter is built on each bind, backed directly by this category's
                // forum list.
                SimpleItemAdapter<CircleBBsItemResponseData> circleBBsItemResponseDataSimpleItemAdapter = new SimpleItemAdapter<CircleBBsItemResponseData>(R.layout.item_post_select_text_new, item.getForumList()) {
                    @Override
                    public void convert(ModelViewHolder helper, CircleBBsItemResponseData forum) {
                        super.convert(helper, forum);
                        long fidOrBid = forum.getFidOrBid();
                        // Ids 0 and -1 mean nothing is selected; for example, with fid 12 only the
                        // board whose fidOrBid is 12 is highlighted.
                        boolean isSelect = CQSelectCircleActivity.this.getFid() != 0 && CQSelectCircleActivity.this.getFid() != -1 && CQSelectCircleActivity.this.getFid() == fidOrBid;
                        ItemPostSelectTextNewBinding binding1 = (ItemPostSelectTextNewBinding) helper.getBinding();
                        binding1.setEntity(forum);
                        binding1.setIsSelect(isSelect);
                        binding1.getRoot().setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                                setStatistics("401115_" + fidOrBid);
                                Intent intent = new Intent();
                                // The whole board object is serialized with Gson, so the caller
                                // must parse the JSON back into the same type.
                                intent.putExtra("selectData", GsonUtil.getGson().toJson(forum));
                                CQSelectCircleActivity.this.setResult(RESULT_OK, intent);
                                CQSelectCircleActivity.this.finish();
                            }
                        });
                        binding1.executePendingBindings();
                    }
                };
                // Three boards per grid row, matching the span count given to the spacing
                // decoration below.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getBinding().getRoot().getContext(), 3);
                // Rows are recycled, so the decoration added on an earlier bind is removed first;
                // without this the 10dp spacing would stack up on every rebind.
                if (binding.iRv.getItemDecorationCount() > 0) {
                    RecyclerView.ItemDecoration itemDecorationAt = binding.iRv.getItemDecorationAt(0);
                    binding.iRv.removeItemDecoration(itemDecorationAt);
                }
                binding.iRv.setLayoutManager(gridLayoutManager);
                binding.iRv.addItemDecoration(new GridSpacingHVItemDecoration(3, DensityUtil.dp2px(10), 0));
                binding.iRv.setAdapter(circleBBsItemResponseDataSimpleItemAdapter);

                binding.executePendingBindings();

            }
        };

        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(mAdapter);

        // 渝Q定制化模型
        structuredList = PostModelHelper.getModelInfoByCityName(mPostCity);

        getForumBoardByPublishCategory();

        // Back only finishes, so the caller receives the default RESULT_CANCELED with no data.
        mBinding.titleBar.setOnBackClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CQSelectCircleActivity.this.finish();
            }
        });
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.atten_layout_empty, null);
        TextView emptyTx = view.findViewById(R.id.tx);
        emptyTx.setText("\u7531\u4e8e\u7f51\u7ad9\u8fdb\u884c\u7cfb\u7edf\u7ef4\u62a4\uff0c\u6682\u65f6\u5173\u95ed\u53d1\u5e16\u56de\u5e16\u529f\u80fd");

        return view;
    }

    private void getForumBoardByPublishCategory() {
        GetForumTagListTask task = new GetForumTagListTask();
        // Results are observed on the main thread because they update views, and the subscription
        // is disposed at ON_DESTROY so it cannot touch a destroyed activity.
        task.getPublishForumBoard(mPostCity)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // A null or empty category list leaves the screen unchanged, and no empty view
                    // is shown in that case.
                    if (data != null && data.getPublish_category() != null && data.getPublish_category().size() != 0) {
                        // 去除不能发帖的板块
                        for (int i = 0; i < data.getPublish_category().size(); i++) {
                            if (data.getPublish_category().get(i).getForumList() != null && data.getPublish_category().get(i).getForumList().size() > 0) {
                                // Boards are removed through the iterator so the forum list can be
                                // edited while it is being traversed.
                                for (Iterator<CircleBBsItemResponseData> iterator = data.getPublish_category().get(i).getForumList().iterator(); iterator.hasNext(); ) {
                                    CircleBBsItemResponseData bbsItemResponseData = iterator.next();
                                    // A board is kept only if its status is 0 or 3 and it allows
                                    // new threads; for example, status 3 with posting disabled is
                                    // removed.
                                    if (!((bbsItemResponseData.getStatus() == 0 || bbsItemResponseData.getStatus() == 3) && bbsItemResponseData.isCan_publish_thread())) {
                                        iterator.remove();
                                    } else {
                                        //去自定义模型板块
                                        if (structuredList != null && structuredList.size() > 0) {
                                            boolean remove = false;
                                            for (int j = 0; j < structuredList.size(); j++) {
                                                ModelInfoEntity entity = structuredList.get(j);
                                                // The model fid is a string and is compared with the
                                                // board id in decimal text form, for example "12"
                                                // against 12.
                                                if (entity.getFid().equals(String.valueOf(bbsItemResponseData.getFidOrBid()))) {
                                                    remove = true;
                                                    break;
                                                }
                                            }
                                            if (remove) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                            }

                        }
                        // Filtered categories are appended, including ones that are now empty.
                        allList.addAll(data.getPublish_category());
                        mAdapter.notifyDataSetChanged();

                        // The screen counts as empty only when every category's board list is null
                        // or empty.
                        boolean isEmpty = true;
                        if (allList.size() > 0) {
                            for (int i = 0; i < allList.size(); i++) {
                                if (allList.get(i).getForumList() != null && allList.get(i).getForumList().size() > 0) {
                                    isEmpty = false;
                                    break;
                                }
                            }
                        }
                        if (isEmpty) {
                            // The data is cleared so that the empty view replaces the list of
                            // header-less rows.
                            allList.clear();
                            mAdapter.notifyDataSetChanged();

                            mAdapter.setEmptyView(getEmptyView());
                        }

                    }
                }, error -> {
                    // A failed request shows the same empty view as an empty result.
                    mAdapter.setEmptyView(getEmptyView());
                });
    }

    /**
     * Read by the inner adapter to mark the caller's current board.
     */
    private long getFid() {
        return fid;
    }

    private ActivityCqselectCircleBinding getBinding() {
        return mBinding;
    }
}
