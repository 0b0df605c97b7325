/*
 * Shows a list of recommended users to follow, fetched once when the view is first created.
 * onCreateView inflates the binding only on its first call and runs init, which builds the adapter
 * and requests page 1; later calls reuse the same view. The response fills items with a header row
 * followed by the users, or with a single empty-state row when there is nothing to show or the
 * request fails.
 */
package com.elrimex.elrimex.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.AppMultiTypeAdapter;
import com.elrimex.elrimex.adapter.multitypeprovider.NormalEmptyProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.RecomUserProvider;
import com.elrimex.elrimex.adapter.multitypeprovider.RecomUserTopProvider;
import com.elrimex.elrimex.databinding.RecomUserLayoutBinding;
import com.elrimex.elrimex.model.AttentionResponseData;
import com.elrimex.elrimex.model.Empty;
import com.elrimex.elrimex.model.NormalEmpty;
import com.elrimex.elrimex.task.GetRecommendAttendUserByUidTask;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import me.drakeet.multitype.Items;

public class RecommendUserFragment extends BaseFragment {

    private RecomUserLayoutBinding mBinding;
    private AppMultiTypeAdapter mAdapter;
    private LinearLayoutManager mRecyclerManager;
    private Items items;

    /**
     * Gives each row class its own provider: users, the Empty header and the NormalEmpty
     * placeholder.
     */
    public void init() {
        setStatistics("480001_show_0");

        items = new Items();
        mRecyclerManager = new LinearLayoutManager(mActivity);
        mBinding.recyclerView.setLayoutManager(mRecyclerManager);
        mAdapter = new AppMultiTypeAdapter();
        mAdapter.setItems(items);
        RecomUserProvider recomUserProvider = new RecomUserProvider(mActivity);
        recomUserProvider.setFreshAdapter(mAdapter);
        mAdapter.register(AttentionResponseData.class, recomUserProvider);
        mAdapter.register(Empty.class, new RecomUserTopProvider());
        // mDesc is read here only once, so a caller must set it before the first onCreateView for
        // the empty row to use it.
        mAdapter.register(NormalEmpty.class, new NormalEmptyProvider(mActivity, false, mDesc));
        mBinding.recyclerView.setAdapter(mAdapter);
        getData(1);
    }

    public String mDesc = "";
    private void getData(int p) {
        GetRecommendAttendUserByUidTask task = new GetRecommendAttendUserByUidTask();
        // Results are delivered on the main thread, and the subscription is disposed when the
        // hosting activity is destroyed, not when this fragment's view goes away.
        task.getRecomUser(p)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mActivity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(res -> {
                    if (res != null && res.getRecommend_list() != null) {
                        // Copies the list, then adds the Empty header ahead of the users.
                        ArrayList<AttentionResponseData> attentionResponseDataArrayList = new ArrayList<>(res.getRecommend_list());
                        items.add(new Empty());
                        items.addAll(attentionResponseDataArrayList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        items.add(new NormalEmpty());
                        mAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // A failed request shows the same empty row as a null response.
                    items.add(new NormalEmpty());
                    mAdapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.recom_user_layout, container, false);
            init();
        }
        // The cached root may still be attached to the container of a previous view; it is
        // detached because a view can have only one parent.
        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().getParent();
        if (viewGroup != null) {
            viewGroup.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
