/*
 * Lets the user pick up to two topic tags for a post, from a recommended list fetched by
 * GetForumTagListTask and from keyword search results, and hands the choice back. Three lists of
 * ThreadTag back three adapters: tag_list holds recommended tags, s_list holds search results and
 * select_list holds the chosen tags. Every click handler keeps the isSelect flags and select_list
 * in step, always matching tags by both id and name. Selections seeded from the arguments are
 * placed in select_list before getTopic marks matching recommended tags. Typed text flows through
 * a debounced PublishSubject into a search request, and a result is shown only if it still matches
 * the text box. The add button posts a PostSelectEvent on EventBus when can_add holds, then
 * dismisses the parent dialog.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.Lifecycle;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.PostSelectActivity;
import com.elrimex.elrimex.adapter.SimpleItemAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.common.ToastShow;
import com.elrimex.elrimex.communication.Accessor;
import com.elrimex.elrimex.communication.ApiAccessor;
import com.elrimex.elrimex.communication.data.GetForumTagListResponseData;
import com.elrimex.elrimex.communication.data.SearchForumTagListRequestData;
import com.elrimex.elrimex.communication.data.SearchForumTagListResponseData;
import com.elrimex.elrimex.databinding.FragmentSelectTopicBinding;
import com.elrimex.elrimex.databinding.ItemPostTopicBinding;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.kotlin.utils.NetworkUtil;
import com.elrimex.elrimex.model.ThreadTag;
import com.elrimex.elrimex.model.TopicTagData;
import com.elrimex.elrimex.model.eventbus.PostSelectEvent;
import com.elrimex.elrimex.task.GetForumTagListTask;
import com.elrimex.elrimex.view.OnSingleClickListener;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SelectTopicFragment extends BaseFragment {

    /**
     * Inflated once in onCreateView and kept, so a re-created view reuses this binding and the
     * listeners that init attached to it.
     */
    private FragmentSelectTopicBinding mBinding;
    /**
     * Read from the "fid" argument; narrowed to int for the tag-list request and passed to every
     * statistics call and to the posted event.
     */
    private long fid;
    /**
     * Comes from the tag-list response. When true, only entries flagged as category labels count
     * toward can_add; when false, any selection enables adding.
     */
    private boolean must_select;
    /**
     * When false, init hides the head layout and setCanPost mirrors the add state onto a
     * PostSelectActivity host.
     */
    private boolean needShowHead;
    private SimpleItemAdapter<ThreadTag> mAdapter;
    private SimpleItemAdapter<ThreadTag> searchAdapter;
    private SimpleItemAdapter<ThreadTag> selectAdapter;
    /**
     * Source of search text. initAssociate creates it after init has registered the text watcher,
     * and the watcher only calls onNext on later text changes, by which time it exists.
     */
    private PublishSubject<String> mPublishSubject;
    private String mPostCity;
    /**
     * Bound into the layout through setModeView; the add button only posts the selection while
     * this is true.
     */
    public ObservableBoolean can_add = new ObservableBoolean(false);
    private final ArrayList<ThreadTag> tag_list = new ArrayList<>();
    private final ArrayList<ThreadTag> select_list = new ArrayList<>();
    private final ArrayList<ThreadTag> s_list = new ArrayList<>();
    /**
     * Tag passed in by the caller. It is seeded at index 0 of select_list, and all three click
     * paths refuse to remove it.
     */
    private ThreadTag bean;
    /**
     * Cap checked before each add from either list; with two tags chosen, a third click only shows
     * a toast.
     */
    private final int MAX_NUM = 2;

    /**
     * Stores the values under the keys init reads back; the preselected tags travel as a JSON
     * string of ThreadTag entries and bean as a Serializable.
     */
    public static SelectTopicFragment getInstance(long fid, String mPostCity, ThreadTag bean, String select_list, boolean needShowHead) {
        SelectTopicFragment fragment = new SelectTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("fid", fid);
        bundle.putString("mPostCity", mPostCity);
        bundle.putSerializable("bean", bean);
        bundle.putString("list", select_list);
        bundle.putBoolean("needShowHead", needShowHead);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cold Observable whose body runs the blocking accessor.execute call only when switchMap
     * subscribes to it. It asks for page 1 with 15 entries and tag type 2. Unless execute throws,
     * it emits exactly one response and then completes.
     */
    private Observable<SearchForumTagListResponseData> getSearchObservable(String text) {
        return Observable.create(e -> {
            Accessor accessor = ApiAccessor.getAccessor();
            SearchForumTagListRequestData requestData = new SearchForumTagListRequestData();
            requestData.setKeyword(text);
            requestData.setDominCity(mPostCity);
            requestData.setPage(1);
            requestData.setPerPage(15);
            requestData.setTagType(2);
            SearchForumTagListResponseData responseData = (SearchForumTagListResponseData) accessor.execute(requestData);
            // Each TopicTagData becomes a ThreadTag carrying its id, topic name, business flag and
            // logo url, stored as show_list. An empty or missing tag_list leaves show_list unset.
            if (responseData != null && responseData.getTag_list() != null && responseData.getTag_list().size() > 0) {
                ArrayList<ThreadTag> list = new ArrayList<>();
                for (int i = 0; i < responseData.getTag_list().size(); i++) {
                    TopicTagData item = responseData.getTag_list().get(i);
                    ThreadTag tag = new ThreadTag(item.getTag_id(), item.getTopic_name());
                    tag.setCanBusiness(item.getCan_business());
                    tag.setLogoImgUrl(item.getLogo_img_url());
                    list.add(tag);
                }
                responseData.setShow_list(list);
            }

            if (responseData != null) {
                // The keyword is echoed back so that showSearchResult can drop a response whose
                // text no longer matches the search box.
                responseData.setKeyWord(text);
                e.onNext(responseData.setSuccess(true));
            } else {
                // A null response is replaced by an empty object, so the stream still emits once
                // and completes.
                e.onNext(new SearchForumTagListResponseData());
            }
            e.onComplete();
        });
    }

    /**
     * Fetches the recommended tags for fid and the post city. Results are handled on the main
     * thread, and the subscription is disposed at ON_DESTROY. Errors, unsuccessful responses and
     * empty lists are all ignored, which leaves tag_list empty.
     */
    private void getTopic() {
        new GetForumTagListTask().getForumTagList((int) fid, mPostCity)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(response -> {
                    if (response != null && response.isSuccess() && response.getTag_list() != null && response.getTag_list().size() != 0) {
                        must_select = response.getMust_select();

                        // Without a required selection, tv4 is hidden and tv5 gets a different
                        // fixed title.
                        if (!must_select) {
                            mBinding.tv4.setVisibility(View.GONE);
                            mBinding.tv5.setText("\u63a8\u8350\u6807\u7b7e");
                        }

                        // Every recommended tag takes must_select as its category flag, so under
                        // must_select any recommended tag satisfies the count in the click
                        // handlers.
                        for (int i = 0; i < response.getTag_list().size(); i++) {
                            response.getTag_list().get(i).setIs_category_labels(must_select);
                        }

                        // Recommended tags already in select_list are marked selected. Under
                        // must_select a single match enables adding. Otherwise adding is enabled
                        // after the loop whenever select_list is non-empty, matched or not.
                        if (!select_list.isEmpty()) {
                            for (int i = 0; i < response.getTag_list().size(); i++) {
                                for (int j = 0; j < select_list.size(); j++) {
                                    if (response.getTag_list().get(i).getName().equals(select_list.get(j).getName()) && response.getTag_list().get(i).getId() == select_list.get(j).getId()) {
                                        response.getTag_list().get(i).getIsSelect().set(true);

                                        if (must_select) {
                                            can_add.set(true);
                                            setCanPost();
                                        }

                                        break;
                                    }
                                }
                            }

                            if (!must_select) {
                                can_add.set(true);
                                setCanPost();
                            }
                        } else {
                            // With nothing preselected, adding is allowed at once only when no
                            // selection is required.
                            can_add.set(!must_select);
                            setCanPost();
                        }

                        // Appends rather than replaces; getTopic runs only once per binding, from
                        // init.
                        tag_list.addAll(response.getTag_list());
                        mAdapter.notifyDataSetChanged();
                    }
                }, t -> {

                });
    }

    /**
     * Order matters here. The arguments fill select_list before getTopic runs, because its
     * response handler matches recommended tags against that list. Both adapters are also built
     * before the request, so mAdapter exists when the response arrives.
     */
    private void init() {
        if (getArguments() != null) {
            fid = getArguments().getLong("fid");
            mPostCity = getArguments().getString("mPostCity");
            // An empty or missing city falls back to AppContent.getCityName().
            if (TextUtils.isEmpty(mPostCity)) {
                mPostCity = AppContent.getCityName();
            }

            needShowHead = getArguments().getBoolean("needShowHead", false);
            if (!needShowHead) {
                mBinding.layout.setVisibility(View.GONE);
            }

            bean = (ThreadTag) getArguments().getSerializable("bean");
            // A bean with a non-empty name becomes the first select_list entry, deletable and
            // selected. Its position at index 0 is what the delete handler checks. can_add is not
            // set here, but setCanPost already counts a non-null bean as postable for the host
            // activity.
            if (bean != null && !TextUtils.isEmpty(bean.getName())) {
                select_list.add(bean.setShow_delete(true).setIsSelect(new ObservableBoolean(true)));
                setCanPost();
            }

            // The JSON string is parsed with Gson through a TypeToken for ArrayList<ThreadTag>,
            // and each entry is marked deletable and selected. can_add is set whenever the string
            // is non-empty.
            String list = getArguments().getString("list");
            if (!TextUtils.isEmpty(list)) {
                Type type = new TypeToken<ArrayList<ThreadTag>>() {
                }.getType();
                ArrayList<ThreadTag> l = GsonUtil.getGson().fromJson(list, type);
                if (l != null && !l.isEmpty()) {
                    for (int i = 0; i < l.size(); i++) {
                        select_list.add(l.get(i).setShow_delete(true).setIsSelect(new ObservableBoolean(true)));
                    }
                }
                can_add.set(true);
                setCanPost();
            }
        }

        mBinding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text hides the clear button and the search results and shows
                // layout1. Other text is pushed untrimmed, and only while the network is
                // connected.
                if (s.toString().trim().length() == 0) {
                    mBinding.clear.setVisibility(View.GONE);
                    mBinding.layout1.setVisibility(View.VISIBLE);
                    mBinding.sRv.setVisibility(View.GONE);
                } else {
                    mBinding.clear.setVisibility(View.VISIBLE);
                    if (NetworkUtil.isNetworkConnected(getContext())) {
                        mPublishSubject.onNext(s.toString());
                    }
                }
            }
        });

        // Focus and click log the same statistics event, so a tap that also gives focus can log it
        // twice.
        mBinding.searchText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                CommonUtil.setStatistics("440004_%s", fid);
            }
        });

        mBinding.searchText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("440004_%s", fid);
            }
        });

        initAdapter();
        initSelectAdapter();
        getTopic();

        // Closes the parent dialog without posting anything.
        mBinding.cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                CommonUtil.setStatistics("440006_%s", fid);
                ((PostSelectDialog) getParentFragment()).dismiss();
            }
        });

        mBinding.add.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                if (can_add.get()) {
                    CommonUtil.setStatistics("440007_%s", fid);
                    // The event carries the live select_list object itself, together with
                    // must_select and fid.
                    EventBus.getDefault().post(new PostSelectEvent().setExtraMustSelect(must_select).setSelect_list(select_list).setFid(fid));
                    ((PostSelectDialog) getParentFragment()).dismiss();
                } else {
                    ToastShow.show(getContext(), "\u8bf7\u9009\u62e9\u4e00\u4e2a\u5206\u7c7b\u6807\u7b7e");
                }
            }
        });

        mBinding.clear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the search results.
                mBinding.searchText.setText("");
            }
        });
    }

    /**
     * Adapter for the recommended tags. Each row binds its ThreadTag as the layout entity.
     */
    private void initAdapter() {
        mAdapter = new SimpleItemAdapter<ThreadTag>(R.layout.item_post_topic, tag_list) {
            @Override
            public void convert(ModelViewHolder helper, ThreadTag item) {
                super.convert(helper, item);
                ItemPostTopicBinding binding = (ItemPostTopicBinding) helper.getBinding();
                binding.setEntity(item);
            }
        };

        // Toggles a recommended tag. A selected tag is removed from select_list unless it is bean;
        // an unselected tag is added unless the cap is reached. The category count is then
        // recomputed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tag_list.get(position).getIsSelect().get()) {
                if (bean != null && tag_list.get(position).getId() == bean.getId() && tag_list.get(position).getName().equals(bean.getName())) {
                    ToastShow.show(getContext(), "\u8be5\u6807\u7b7e\u65e0\u6cd5\u53d6\u6d88");
                    return;
                }
                CommonUtil.setStatistics("440003_%s_%s", fid, tag_list.get(position).getName());
                for (int i = 0; i < select_list.size(); i++) {
                    if (tag_list.get(position).getId() == select_list.get(i).getId() && tag_list.get(position).getName().equals(select_list.get(i).getName())) {
                        select_list.remove(i);
                        selectAdapter.notifyDataSetChanged();

                        if (must_select) {

                            // Example: under must_select, suppose select_list holds one category
                            // tag and one search-only tag whose flag is false. Removing the
                            // category tag leaves count 0, so can_add becomes false.
                            int count = 0;

                            for (int j = 0; j < select_list.size(); j++) {
                                if (select_list.get(j).isIs_category_labels()) {
                                    count++;
                                }
                            }

                            can_add.set(count > 0);
                            setCanPost();
                        } else {
                            mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
                        }

                        break;
                    }
                }
            } else {
                if (select_list.size() >= MAX_NUM) {
                    ToastShow.show(getContext(), String.format("\u6700\u591a\u6dfb\u52a0%s\u4e2a\u6807\u7b7e", MAX_NUM));
                    return;
                }

                CommonUtil.setStatistics("440010_%s_%s", fid, tag_list.get(position).getName());

                // The same ThreadTag instance goes into select_list, so both lists share its
                // isSelect flag.
                select_list.add(tag_list.get(position).setShow_delete(true));
                selectAdapter.notifyDataSetChanged();

                if (must_select) {

                    int count = 0;

                    for (int j = 0; j < select_list.size(); j++) {
                        if (select_list.get(j).isIs_category_labels()) {
                            count++;
                        }
                    }

                    can_add.set(count > 0);
                    setCanPost();
                } else {
                    mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
                }

            }

            // The flip runs after either branch. Both early returns skip it, so a refused click
            // leaves the tag's state unchanged.
            tag_list.get(position).getIsSelect().set(!tag_list.get(position).getIsSelect().get());
        });

        // Vertical scrolling is switched off so the chips lay out in full. Align items is set
        // twice, and the later CENTER replaces STRETCH.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.rv.setLayoutManager(flexboxLayoutManager);
        mBinding.rv.setAdapter(mAdapter);
    }

    /**
     * Debounce waits until typing pauses for 200 ms, and the filter drops empty strings. switchMap
     * disposes a search still in flight when newer text arrives, and results come back on the main
     * thread. AutoDispose ties the subscription to this fragment's lifecycle.
     */
    private void initAssociate() {
        initSearchAdapter();
        mPublishSubject = PublishSubject.create();
        mPublishSubject.debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() > 0)
                .switchMap(this::getSearchObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new DisposableObserver<SearchForumTagListResponseData>() {

                    @Override
                    public void onNext(@NonNull SearchForumTagListResponseData response) {
                        showSearchResult(response);
                    }

                    // An error ends the stream, and after that typed text triggers no further
                    // searches.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adapter for search results. Rows bind like the recommended list, but the click handler also
     * syncs the matching recommended tag.
     */
    private void initSearchAdapter() {
        searchAdapter = new SimpleItemAdapter<ThreadTag>(R.layout.item_post_topic, s_list) {
            @Override
            public void convert(ModelViewHolder helper, ThreadTag item) {
                super.convert(helper, item);
                ItemPostTopicBinding binding = (ItemPostTopicBinding) helper.getBinding();
                binding.setEntity(item);
            }
        };

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonUtil.setStatistics("440005_%s", fid);

            // A selected result removes its select_list match unless that match is bean, in which
            // case it returns before any flag changes. The matching recommended tag's flag is then
            // flipped.
            if (s_list.get(position).getIsSelect().get()) {
                for (int i = 0; i < select_list.size(); i++) {
                    if (s_list.get(position).getId() == select_list.get(i).getId() && s_list.get(position).getName().equals(select_list.get(i).getName())) {

                        if (bean != null && s_list.get(position).getId() == bean.getId() && s_list.get(position).getName().equals(bean.getName())) {
                            ToastShow.show(getContext(), "\u8be5\u6807\u7b7e\u65e0\u6cd5\u53d6\u6d88");
                            return;
                        }

                        select_list.remove(i);
                        selectAdapter.notifyDataSetChanged();

                        if (must_select) {
                            int count = 0;

                            for (int j = 0; j < select_list.size(); j++) {
                                if (select_list.get(j).isIs_category_labels()) {
                                    count++;
                                }
                            }

                            can_add.set(count > 0);
                            setCanPost();
                        } else {
                            mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
                        }

                        break;
                    }
                }

                for (int j = 0; j < tag_list.size(); j++) {
                    if (s_list.get(position).getId() == tag_list.get(j).getId() && s_list.get(position).getName().equals(tag_list.get(j).getName())) {
                        tag_list.get(j).getIsSelect().set(!tag_list.get(j).getIsSelect().get());
                        break;
                    }
                }
            } else {
                // Before adding, the cap is checked. If the result matches a recommended tag, it
                // copies that tag's category flag and marks the recommended one selected. A
                // search-only tag keeps the flag it was built with.
                if (select_list.size() >= MAX_NUM) {
                    ToastShow.show(getContext(), String.format("\u6700\u591a\u6dfb\u52a0%s\u4e2a\u6807\u7b7e", MAX_NUM));
                    return;
                }

                ThreadTag bean1 = s_list.get(position).setShow_delete(true);
                for (ThreadTag threadTag : tag_list) {
                    if (bean1.getId() == threadTag.getId() && bean1.getName().equals(threadTag.getName())) {
                        bean1.setIs_category_labels(threadTag.isIs_category_labels());
                        threadTag.getIsSelect().set(true);
                        break;
                    }
                }

                select_list.add(bean1);
                selectAdapter.notifyDataSetChanged();

                if (must_select) {
                    int count = 0;

                    for (int j = 0; j < select_list.size(); j++) {
                        if (select_list.get(j).isIs_category_labels()) {
                            count++;
                        }
                    }

                    can_add.set(count > 0);
                    setCanPost();
                } else {
                    mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            // Clearing the text afterwards hides the results through the text watcher, returning
            // the user to the recommended list.
            s_list.get(position).getIsSelect().set(!s_list.get(position).getIsSelect().get());
            mBinding.searchText.setText("");
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.sRv.setLayoutManager(flexboxLayoutManager);
        mBinding.sRv.setAdapter(searchAdapter);
    }

    /**
     * Adapter for the chosen chips. helper.addOnClickListener routes taps on the delete view to
     * the child click listener below.
     */
    private void initSelectAdapter() {
        selectAdapter = new SimpleItemAdapter<ThreadTag>(R.layout.item_post_topic, select_list) {
            @Override
            public void convert(ModelViewHolder helper, ThreadTag item) {
                super.convert(helper, item);
                ItemPostTopicBinding binding = (ItemPostTopicBinding) helper.getBinding();
                binding.setEntity(item);

                helper.addOnClickListener(R.id.delete);
            }
        };

        selectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {

                // bean is only checked at index 0, which is where init places it.
                if (position == 0) {
                    if (bean != null && select_list.get(position).getName().equals(bean.getName()) && select_list.get(position).getId() == bean.getId()) {
                        ToastShow.show(getContext(), "\u8be5\u6807\u7b7e\u65e0\u6cd5\u53d6\u6d88");
                        return;
                    }
                }

                CommonUtil.setStatistics("440003_%s_%s", fid, select_list.get(position).getName());

                // The matching recommended tag is deselected before removal, so its chip no longer
                // shows as chosen.
                for (int i = 0; i < tag_list.size(); i++) {
                    if (select_list.get(position).getName().equals(tag_list.get(i).getName()) && select_list.get(position).getId() == tag_list.get(i).getId()) {
                        tag_list.get(i).getIsSelect().set(false);
                        break;
                    }
                }

                select_list.remove(position);
                selectAdapter.notifyDataSetChanged();

                if (must_select) {
                    int count = 0;

                    for (int i = 0; i < select_list.size(); i++) {
                        if (select_list.get(i).isIs_category_labels()) {
                            count++;
                        }
                    }

                    can_add.set(count > 0);
                    setCanPost();
                } else {
                    mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        });

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        mBinding.mRecyclerView.setLayoutManager(flexboxLayoutManager);
        mBinding.mRecyclerView.setAdapter(selectAdapter);
    }

    /**
     * A response is shown only if its keyword equals the current box text. s_list is rebuilt, and
     * results already in select_list are marked selected.
     */
    private void showSearchResult(SearchForumTagListResponseData response) {
        if (response != null && mBinding.searchText.getText().toString().equals(response.getKeyWord())) {

            mBinding.layout1.setVisibility(View.GONE);
            mBinding.sRv.setVisibility(View.VISIBLE);

            s_list.clear();

            if (response.getShow_list() != null && response.getShow_list().size() > 0) {

                if (!select_list.isEmpty()) {
                    for (int i = 0; i < response.getShow_list().size(); i++) {
                        for (int j = 0; j < select_list.size(); j++) {
                            if (response.getShow_list().get(i).getName().equals(select_list.get(j).getName()) && response.getShow_list().get(i).getId() == select_list.get(j).getId()) {
                                response.getShow_list().get(i).getIsSelect().set(true);
                                break;
                            }
                        }
                    }
                }

                s_list.addAll(response.getShow_list());
            }

            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The host's can_post is true when bean is present or can_add holds. tv2 stays visible only
     * while select_list is non-empty.
     */
    private void setCanPost() {
        if (!needShowHead && getActivity() instanceof PostSelectActivity) {
            ((PostSelectActivity) getActivity()).can_post.set(bean != null || can_add.get());
        }

        mBinding.tv2.setVisibility(select_list.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the live list itself, so callers see later changes and may alter the selection.
     */
    public ArrayList<ThreadTag> getSelect_list() {
        return select_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * init and initAssociate run only when the binding is first created. On later calls the kept
     * root is detached from its old parent before being returned, because a view can have only one
     * parent.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_topic, container, false);
            mBinding.setModeView(this);
            init();
            initAssociate();
        }

        ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
        if (parent != null) {
            parent.removeView(mBinding.getRoot());
        }

        return mBinding.getRoot();
    }
}
