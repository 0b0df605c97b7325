/*
 * Lets the user pick a forum board or circle to post in, and the tags that go with it. On creation
 * it loads the publishable categories for the city and keeps only forums whose status is 0 or 3,
 * that allow new threads and are not in the structured-model list for that city. Each category is
 * shown as a row holding a three-column grid of forums. Tapping a board selects it at once and
 * adds or refreshes a footer with the chosen name and tags. Tapping a circle opens
 * PostSelectDialog, and a PostSelectEvent received over EventBus then sets the tags and the
 * selected forum. The host activity reads the result through getSelectData and getSelect_list.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PostSelectActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.data.CircleBBsItemResponseData;
import com.elrimex.elrimex.communication.data.GetPublishForumBoardResponseData;
import com.elrimex.elrimex.databinding.FragmentPostSelectBinding;
import com.elrimex.elrimex.databinding.FragmentPostSelectFootBinding;
import com.elrimex.elrimex.databinding.ItemPostNewBinding;
import com.elrimex.elrimex.databinding.ItemPostSelectTextNewBinding;
import com.elrimex.elrimex.databinding.ItemPostTopic1Binding;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.eventbus.PostSelectEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCircleFragment extends BaseFragment {

    private FragmentPostSelectBinding mBinding;
    /**
     * Backing list of the outer adapter; after an event it may hold only the first three entries
     * of allList.
     */
    private List<GetPublishForumBoardResponseData.PublishCategoryBean> items = new ArrayList<>();
    /**
     * Every filtered category from the response, kept so the collapsed list can be restored in
     * full.
     */
    private List<GetPublishForumBoardResponseData.PublishCategoryBean> allList = new ArrayList<>();


    private SimpleItemAdapter<ThreadTag> selectAdapter;//底部选择的标签的适配器

    private SimpleItemAdapter<GetPublishForumBoardResponseData.PublishCategoryBean> mAdapter;


    private View footerView;
    private FragmentPostSelectFootBinding footerBinding;


    private List<ModelInfoEntity> structuredList;//用于存放结构化支持的圈子

    private CircleBBsItemResponseData selectData = new CircleBBsItemResponseData();//选择过的圈子版块
    private final ArrayList<ThreadTag> select_list = new ArrayList<>();//选择过的标签
    private String mPostCity;
    /**
     * Id of the selected board or circle; 0 and -1 never count as a selection when items are
     * highlighted.
     */
    private long fid;
    /**
     * Tag passed in through the arguments; when it is the first entry of select_list it cannot be
     * deleted.
     */
    private ThreadTag bean;

    /**
     * Inflates a new view on each call, so each empty state gets its own view.
     */
    private View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.atten_layout_empty, null);
        TextView tx = view.findViewById(R.id.tx);
        tx.setText("由于网站进行系统维护，暂时关闭发帖回帖功能");
        return view;
    }

    /**
     * Builds the tag adapter over select_list and inflates the footer. It stores footerView and
     * footerBinding, so callers call it only while footerView is null and use refreshFooterView
     * after that.
     */
    private View getFootView() {
        //标签
        (selectAdapter = new SimpleItemAdapter<ThreadTag>(R.layout.item_post_topic_1, select_list) {
            @Override
            public void convert(ModelViewHolder helper, ThreadTag item) {
                super.convert(helper, item);
                ItemPostTopic1Binding binding = (ItemPostTopic1Binding) helper.getBinding();
                binding.setEntity(item);
                helper.addOnClickListener(R.id.delete);
            }
        }).setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.delete) {
                // The first tag is locked only when it matches bean by both name and id; with a
                // null bean every tag can be removed.
                if (position == 0 && bean != null && select_list.get(position).getName().equals(bean.getName()) && select_list.get(position).getId() == bean.getId()) {
                    ToastShow.show(getContext(), "该标签无法取消");
                } else {
                    // Counts the category tags so the last one cannot be removed. With
                    // [A(category), B], deleting A gives i == 1 and is refused, while deleting B
                    // is allowed.
                    int i=0;
                    for (int j = 0; j < select_list.size(); j++) {
                        if (select_list.get(j).isIs_category_labels()){
                            i++;
                        }

                    }
                    if (i==1 && select_list.get(position).isIs_category_labels()) {
                        ToastShow.show(getContext(), "至少选择一个分类标签");
                    } else {
                        select_list.remove(position);
                        selectAdapter.notifyDataSetChanged();
                        // An empty list hides the tag header and the tag grid.
                        if (select_list.size() == 0) {
                            refreshFooterView();
                        }
                    }
                }
            }
        });

        footerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_post_select_foot, null);
        footerBinding = DataBindingUtil.bind(footerView);

        //适用于标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // This later call replaces the STRETCH set above, so items are centred.
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        footerBinding.rvTopic.setLayoutManager(flexboxLayoutManager);
        footerBinding.rvTopic.setAdapter(selectAdapter);

        footerBinding.spreadView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Undoes the three-category collapse made in onSelectEvent by showing allList
                // again.
                items.clear();
                items.addAll(allList);
                mAdapter.notifyDataSetChanged();
                footerBinding.spreadView.setVisibility(View.GONE);
            }
        });

        footerBinding.tvCategoryName.setText(selectData.getName());
        footerBinding.tvCategoryName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // A board cannot be edited through the dialog. For a circle, the current tags go
                // to the dialog as JSON.
                if (CommonUtil.isBoard(fid)) {
                    return;
                } else {
                    PostSelectDialog.getInstance(fid, selectData.getCity_name(), bean, GsonUtil.getGson().toJson(select_list)).show(getChildFragmentManager(), "post_dialog");
                }
            }
        });

        // One third of the screen width minus 50dp. If 50dp comes to 150px on a 1080px-wide
        // screen, the width is (1080 - 150) / 3 = 310px.
        int width = (CommonUtil.getScreen(getContext()).s_width - DensityUtil.dp2px(50)) / 3;
        footerBinding.tvCategoryName.getLayoutParams().width = width;

        footerBinding.tv2.setVisibility((select_list.size() == 0) ? View.GONE : View.VISIBLE);
        footerBinding.rvTopic.setVisibility((select_list.size() == 0) ? View.GONE : View.VISIBLE);


        return footerView;
    }
    //********************发帖版块选择***********************************

    private void getForumBoardByPublishCategory() {
        // Results are observed on the main thread and disposed at ON_DESTROY. A failed request
        // leaves the list as it was.
        new GetForumTagListTask().getPublishForumBoard(mPostCity).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(data -> {
                    // A null or empty response changes nothing, and no empty view is set.
                    if (data != null && data.getPublish_category() != null && data.getPublish_category().size() != 0) {

                        //筛选出可以发帖版块  一般版块或圆桌版块
                        for (int i = 0; i < data.getPublish_category().size(); i++) {
                            if (data.getPublish_category().get(i).getForumList() == null || data.getPublish_category().get(i).getForumList().size() <= 0) {
                                continue;
                            }

                            Iterator<CircleBBsItemResponseData> iterator = data.getPublish_category().get(i).getForumList().iterator();
                            while (iterator.hasNext()) {
                                CircleBBsItemResponseData next = iterator.next();
                                // Removes, in place in the response, any forum whose status is not
                                // 0 or 3 or that cannot take new threads.
                                if ((next.getStatus() != 0 && next.getStatus() != 3) || !next.isCan_publish_thread()) {
                                    iterator.remove();
                                } else if (structuredList != null && structuredList.size() > 0) {

                                    //移除结构化支持的版块
                                    boolean flag = false;
                                    for (int j = 0; j < structuredList.size(); j++) {
                                        if (structuredList.get(j).getFid().equals(String.valueOf(next.getFidOrBid()))) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // items and allList now hold the same category objects, so later filtering
                        // of one shows through the other.
                        items.addAll(data.getPublish_category());
                        allList.addAll(items);
                        mAdapter.notifyDataSetChanged();

                        // If no category kept any forum, both lists are cleared and the
                        // maintenance empty view is shown.
                        if (items.size() > 0) {
                            boolean flag = false;
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i).getForumList() != null && items.get(i).getForumList().size() > 0) {//有版块
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                items.clear();
                                allList.clear();
                                mAdapter.notifyDataSetChanged();
                                //空页面
                                mAdapter.setEmptyView(getEmptyView());
                            }

                        } else {//所有版块都没有权限 显示空页面
                            items.clear();
                            allList.clear();
                            mAdapter.notifyDataSetChanged();
                            //空页面
                            mAdapter.setEmptyView(getEmptyView());
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * Argument keys must match the ones read in init.
     */
    public static SelectCircleFragment getInstance(long fid, String city, ThreadTag bean) {
        SelectCircleFragment fragment = new SelectCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("fid", fid);
        bundle.putString("mPostCity", city);
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs once for each binding, because onCreateView calls it only while mBinding is null. The
     * EventBus registration here is paired with the unregister call in onDestroy.
     */
    private void init() {
        //注册EventBus
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            fid = getArguments().getLong("fid");
            mPostCity = getArguments().getString("mPostCity");
            bean = (ThreadTag) getArguments().getSerializable("bean");
        }

        // Each bind of a category row creates a new inner adapter for its forums.
        mAdapter = new SimpleItemAdapter<GetPublishForumBoardResponseData.PublishCategoryBean>(R.layout.item_post_new, items) {
            @Override
            public void convert(ModelViewHolder helper, GetPublishForumBoardResponseData.PublishCategoryBean item) {
                super.convert(helper, item);

                ItemPostNewBinding binding = (ItemPostNewBinding) helper.getBinding();

                binding.tv.setText(item.getName());
                binding.tv.setVisibility(item.getForumList() == null || item.getForumList().size() == 0 ? View.GONE : View.VISIBLE);

                SimpleItemAdapter<CircleBBsItemResponseData> itemAdapter = new SimpleItemAdapter<CircleBBsItemResponseData>(R.layout.item_post_select_text_new, item.getForumList()) {
                    @Override
                    public void convert(ModelViewHolder helper, CircleBBsItemResponseData item1) {
                        super.convert(helper, item1);

                        //选择
                        long fidOrBid = item1.getFidOrBid();
                        // Marks the forum as selected only when its id equals the current fid.
                        boolean isSelect = fid != 0 && fid != -1 && fid == fidOrBid;

                        ItemPostSelectTextNewBinding binding1 = (ItemPostSelectTextNewBinding) helper.getBinding();
                        binding1.setEntity(item1);
                        binding1.setIsSelect(isSelect);

                        binding1.getRoot().setOnClickListener(new OnSingleClickListener() {
                            @Override
                            public void doOnClick(View v) {
                                // Records a statistics event tagged with the tapped forum's id.
                                setStatistics("401115_" + fidOrBid);
                                // A board is taken at once: the tags are cleared, the footer is
                                // added on the first selection, and posting is allowed. A circle
                                // opens the dialog, which gets the current tags only when this
                                // circle is already selected and an empty string otherwise.
                                if (CommonUtil.isBoard(fidOrBid)) {//版
                                    //选择框更新
                                    selectData = item1;
                                    fid = fidOrBid;
                                    select_list.clear();
                                    mAdapter.notifyDataSetChanged();
                                    if (footerView == null) {
                                        mAdapter.addFooterView(getFootView());
                                    } else {
                                        refreshFooterView();
                                    }
                                    setCanPost();
                                } else {//圈
                                    PostSelectDialog.getInstance(fidOrBid, item1.getCity_name(), bean, isSelect ? GsonUtil.getGson().toJson(select_list) : "").show(getChildFragmentManager(), "post_dialog");
                                }
                            }
                        });
                        binding1.executePendingBindings();
                    }
                };

                GridLayoutManager manager = new GridLayoutManager(mBinding.getRoot().getContext(), 3);
                // Rows are recycled, so the old decoration is removed before a new one is added;
                // otherwise the spacing would build up on each bind.
                if (binding.iRv.getItemDecorationCount() > 0) {
                    RecyclerView.ItemDecoration itemDecorationAt = binding.iRv.getItemDecorationAt(0);
                    binding.iRv.removeItemDecoration(itemDecorationAt);
                }
                binding.iRv.setLayoutManager(manager);
                binding.iRv.addItemDecoration(new GridSpacingHVItemDecoration(3, DensityUtil.dp2px(10), 0));
                binding.iRv.setAdapter(itemAdapter);
                binding.executePendingBindings();
            }
        };
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rv.setAdapter(mAdapter);

        //结构化
        structuredList = PostModelHelper.getModelInfoByCityName(mPostCity);

        getForumBoardByPublishCategory();
    }

    /**
     * Needs footerBinding, which is set in getFootView; callers only reach this when footerView
     * already exists.
     */
    private void refreshFooterView() {
        footerBinding.tv2.setVisibility((select_list.size() == 0) ? View.GONE : View.VISIBLE);
        footerBinding.rvTopic.setVisibility((select_list.size() == 0) ? View.GONE : View.VISIBLE);
        footerBinding.tvCategoryName.setText(selectData.getName());
        footerBinding.rvTopic.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only a PostSelectActivity host has its can_post flag set.
     */
    private void setCanPost() {
        if (getActivity() instanceof PostSelectActivity) {
            ((PostSelectActivity) getActivity()).can_post.set(true);
        }
    }

    public CircleBBsItemResponseData getSelectData() {
        return selectData;
    }

    /**
     * Returns the live list that the footer adapter displays, so changes made by callers show up
     * there.
     */
    public ArrayList<ThreadTag> getSelect_list() {
        return select_list;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so init runs only once. The root is detached from any
        // earlier parent before it is returned, because a view can have only one parent.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_select, container, false);
            init();
        }
        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(PostSelectEvent event) {
        // The event is ignored when it requires extra selection and carries no tags.
        if (event != null && (!event.isExtraMustSelect() || (event.getSelect_list() != null && !event.getSelect_list().isEmpty()))) {

            select_list.clear();
            select_list.addAll(event.getSelect_list());

            // Searches all categories for the forum with the event's id. The break only leaves the
            // inner loop, so a match in a later category replaces an earlier one.
            for (int j = 0; j < allList.size(); j++) {
                if (allList.get(j).getForumList() == null) {
                    continue;
                }
                for (int i = 0; i < allList.get(j).getForumList().size(); i++) {
                    CircleBBsItemResponseData bBsItemResponseData = allList.get(j).getForumList().get(i);
                    if (bBsItemResponseData.getFidOrBid() == event.getFid()) {
                        selectData = bBsItemResponseData;
                        fid = event.getFid();
                        break;
                    }
                }
            }

            if (footerView == null) {
                mAdapter.addFooterView(getFootView());
            } else {
                refreshFooterView();
            }

            // With more than three categories, only the first three are shown and the spread view
            // offers the rest. For example, with five categories items holds indices 0 to 2.
            if (allList.size() > 3) {
                footerBinding.spreadView.setVisibility(View.VISIBLE);
                items.clear();
                items.addAll(allList.subList(0, 3));
            }

            mAdapter.notifyDataSetChanged();
            setCanPost();
        }
    }
}
