/*
 * Shows a user's published content as a horizontal row of section tabs above a ViewPager2 that
 * holds one page per section. The tab list is built from the section counts and gathers passed
 * through newInstance: setPagesCount refills the shared types list, hands it to both the tab
 * adapter and the pager adapter, and then picks which tab is selected. Tapping a tab moves the
 * pager; swiping is turned off. updateGatherFragmentVisible applies new counts and gathers, and
 * rebuilds the tabs only when a section appears or disappears. The like count comes from the
 * parent MyHomePageFragment at setup, and later from NumEvent messages received between onCreate
 * and onDestroy.
 */
package com.elrimex.elrimex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.HisHomeAllPublishTypeAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DensityUtil;
import com.elrimex.elrimex.communication.data.GetHisInfoResponseData;
import com.elrimex.elrimex.databinding.AllPubLayoutBinding;
import com.elrimex.elrimex.kotlin.api.response.GatherInfo;
import com.elrimex.elrimex.kotlin.api.response.Gathers;
import com.elrimex.elrimex.kotlin.fragment.GatherFragment;
import com.elrimex.elrimex.kotlin.fragment.MyHomePageFragment;
import com.elrimex.elrimex.kotlin.model.HisHomeAllPublishPageType;
import com.elrimex.elrimex.kotlin.single.LoginUser;
import com.elrimex.elrimex.model.eventbus.NumEvent;
import com.elrimex.elrimex.view.adapter.ItemDecoration.HorizontalSpacingItemDecoration;
import com.elrimex.elrimex.view.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllPublishFragment extends BaseFragment {
    private static final String ARG_HISUID = "hisUid";
    private static final String ARG_Me = "isMe";
    private static final String ARG_THREAD_COUNT = "threadCount";
    private static final String ARG_DP_COUNT = "dpCount";
    private static final String ARG_XZ_COUNT = "xzCount";
    private static final String ARG_ZU_COUNT = "zuCount";
    private static final String ARG_GATHERS = "gathers";
    private AllPubLayoutBinding mBinding;
    /**
     * Passed to the tab adapter when it is built, and refilled in place by setPagesCount, which
     * then calls notifyDataSetChanged on that adapter.
     */
    private final ArrayList<HisHomeAllPublishPageType> types = new ArrayList<>();
    /**
     * Null when no gathers were passed. For someone else's page, the gather tab appears only when
     * this list is non-empty.
     */
    private List<GatherInfo> mGathers = null;
    /**
     * Falls back to the logged-in user's id only when the argument key is missing.
     */
    public long hisUid = 0;
    public boolean isMe = false;
    private int mThreadCount = 0;
    private int mdpCount = 0;
    private int mXzCount = 0;
    private int mZuCount = 0;

    /**
     * Called once per binding from onCreateView. Without arguments nothing is set up, so the pager
     * keeps no adapter, and onStart's null check covers that case.
     */
    private void initView() {
        if (getArguments() != null) {
            hisUid = getArguments().getLong(ARG_HISUID, LoginUser.getUserId());
            isMe = getArguments().getBoolean(ARG_Me, false);
            mThreadCount = getArguments().getInt(ARG_THREAD_COUNT);
            mdpCount = getArguments().getInt(ARG_DP_COUNT);
            mXzCount = getArguments().getInt(ARG_XZ_COUNT);
            mZuCount = getArguments().getInt(ARG_ZU_COUNT);
            final Gathers gather = (Gathers) getArguments().getSerializable(ARG_GATHERS);
            mGathers = gather == null ? null : gather.getGather_list();
            mBinding.rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            mBinding.rv.addItemDecoration(new HorizontalSpacingItemDecoration(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(5.0F)));
            final BaseQuickAdapter adapter = new HisHomeAllPublishTypeAdapter(types);
            adapter.setOnItemClickListener(itemClickListener);
            mBinding.rv.setAdapter(adapter);
            // The pager does not save its own state. The selected page is set by setPagesCount and
            // the tab clicks instead.
            mBinding.viewpager.setSaveEnabled(false);
            // Swiping is off, so the page changes only through tab clicks, setPagesCount and
            // updateGatherFragmentVisible.
            mBinding.viewpager.setUserInputEnabled(false);
            mBinding.viewpager.setAdapter(new MyAdapter(this));
            // Has to run after both adapters are set above, because setPagesCount casts both
            // getAdapter() results.
            setPagesCount(true);
            if (getParentFragment() instanceof MyHomePageFragment) {
                mBinding.zanNum.setText(CommonUtil.getBillion(((MyHomePageFragment) getParentFragment()).getZanNum()));
            }
        }
    }

    /**
     * Gathers goes in with putSerializable and is cast back to Gathers in initView.
     */
    public static AllPublishFragment newInstance(long uid, boolean isMe, int thrCount, int dpCount, int xzCount, int zuCount, Gathers gathers) {
        AllPublishFragment fragment = new AllPublishFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_HISUID, uid);
        args.putBoolean(ARG_Me, isMe);
        args.putInt(ARG_THREAD_COUNT, thrCount);
        args.putInt(ARG_DP_COUNT, dpCount);
        args.putInt(ARG_XZ_COUNT, xzCount);
        args.putInt(ARG_ZU_COUNT, zuCount);
        args.putSerializable(ARG_GATHERS, gathers);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tabs are added in a fixed order: thread, dianping, zufang, xianzhi, gather. Only thread has
     * type 0, which the click listener uses to tell it apart. When isFirst is false and the old
     * tab's tag is still present, that tab stays selected at its new index. For example, a
     * selected zufang at index 2 moves to index 1 once dianping drops out. Otherwise index 0 is
     * selected.
     */
    private void setPagesCount(boolean isFirst) {
        HisHomeAllPublishTypeAdapter adapter = ((HisHomeAllPublishTypeAdapter) mBinding.rv.getAdapter());
        // Read before types.clear(), while the previous list is still in place.
        HisHomeAllPublishPageType old = adapter.getSelectedItem();
        types.clear();
        if (mThreadCount > 0) {
            types.add(new HisHomeAllPublishPageType("thread", 0, "多列"));
        }
        if (mdpCount > 0) {
            types.add(new HisHomeAllPublishPageType("dianping", 1, "点评"));
        }
        if (mZuCount > 0) {
            types.add(new HisHomeAllPublishPageType("zufang", 1, "租房"));
        }
        if (mXzCount > 0) {
            types.add(new HisHomeAllPublishPageType("xianzhi", 1, "闲置"));
        }
        // The owner always gets the gather tab, even with no gathers yet.
        if (isMe || (mGathers != null && !mGathers.isEmpty())) {
            types.add(new HisHomeAllPublishPageType("gather", 1, "合集"));
        }
        adapter.notifyDataSetChanged();
        ((MyAdapter) mBinding.viewpager.getAdapter()).setDatas(types);
        if (!isFirst && old != null) {
            for (int i = 0; i < types.size(); i++) {
                if (old.getTag().equals(types.get(i).getTag())) {
                    adapter.getSelected().set(i);
                    mBinding.viewpager.setCurrentItem(i);
                    mBinding.empty.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
                    return;
                }
            }
        }
        adapter.getSelected().set(0);
        mBinding.viewpager.setCurrentItem(0);
        mBinding.empty.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Items match by tag. Contents always compare equal, so the diff only dispatches inserts,
     * removals and moves, never changes to a kept page.
     */
    public class PagerDiff extends DiffUtil.Callback {
        public ArrayList<HisHomeAllPublishPageType> oldList;
        public ArrayList<HisHomeAllPublishPageType> newList;

        public PagerDiff(ArrayList<HisHomeAllPublishPageType> oldList, ArrayList<HisHomeAllPublishPageType> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).getTag().equals(newList.get(newItemPosition).getTag());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return true;
        }
    }

    /**
     * Item ids are tag hash codes, so a page's fragment follows its tag when positions shift, and
     * is dropped once that tag leaves the list. containsItem must give the same answer as
     * getItemId for this to work.
     */
    public class MyAdapter extends FragmentStateAdapter {

        private ArrayList<HisHomeAllPublishPageType> list = new ArrayList<>();

        public MyAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @Override
        public long getItemId(int position) {
            return list.get(position).getTag().hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (HisHomeAllPublishPageType type : list) {
                if (itemId == type.getTag().hashCode()) {
                    return true;
                }
            }
            return false;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each tag added by setPagesCount has a case here. The default builds the same page as
            // thread.
            switch (list.get(position).getTag()) {
                case "thread":
                    return HisZanFragment.newInstance(hisUid, false, 1, isMe, true);
                case "dianping":
                    return CommentFragment.getInstance(hisUid, 1, isMe, true);
                case "zufang":
                    return IdleFragment.getInstance(hisUid, 1, true);
                case "xianzhi":
                    return IdleFragment.getInstance(hisUid, 2, true);
                case "gather":
                    // The page is built from the current gathers. Later lists reach it
                    // only through update().
                    return GatherFragment.Companion.instance(hisUid, mGathers);
                default:
                    return HisZanFragment.newInstance(hisUid, false, 1, isMe, true);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The diff is computed against the old list before it is replaced, and dispatched after,
         * so the adapter callbacks read the new list. Because the list is a copy, later changes to
         * the caller's types do not reach the pager until the next setDatas call.
         */
        public void setDatas(ArrayList<HisHomeAllPublishPageType> newList) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new PagerDiff(list, newList));
            list.clear();
            list.addAll(newList);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Type-1 tabs report a statistics code picked by their display name. The gather tab reports
     * only on someone else's page. The thread tab instead toggles its layout when tapped a second
     * time. Every click then selects the tab and its page.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        HisHomeAllPublishTypeAdapter typeAdapter = (HisHomeAllPublishTypeAdapter) adapter;
        HisHomeAllPublishPageType type = typeAdapter.getItem(position);
        if (type == null) {
            return;
        }
        if (type.getType() == 1) {
            switch (type.getName().get()) {
                case "合集":
                    if (!isMe) setStatistics("470007_main");
                    break;
                case "点评":
                    setStatistics("480004_comment");
                    break;
                case "租房":
                    setStatistics("480004_rent");
                    break;
                case "闲置":
                    setStatistics("480004_unused");
                    break;
            }
        } else if (type.getType() == 0) {
            // Tapping the already selected thread tab toggles between single and multi column
            if (mBinding.viewpager.getCurrentItem() == position) {
                // The label flips between the two strings. A rebuild in setPagesCount recreates
                // the tab with "多列".
                type.getName().set("单列".equals(type.getName().get()) ? "多列" : "单列");
                // Only the first HisZanFragment found among the child fragments is switched.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof HisZanFragment) {
                        ((HisZanFragment) fragment).switchListShowType(true);
                        break;
                    }
                }
            }
        }
        typeAdapter.getSelected().set(position);
        mBinding.viewpager.setCurrentItem(position);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so like-count events keep arriving for the
        // whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so initView and the adapters are set up
        // only once.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.all_pub_layout, container, false);
            initView();
        }
        // A view can have only one parent, so the kept root is detached from its previous
        // container before it is returned again.
        ViewGroup p = (ViewGroup) mBinding.getRoot().getParent();
        if (p != null) {
            p.removeView(mBinding.getRoot());
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumEvent message) {
        if (message != null && message.getMessage() != null) {
            if ("zanNum".equals(message.getMessage())) {
                // Negative totals are ignored and the shown count is left as it was.
                if (message.getTotalNum() >= 0) {
                    mBinding.zanNum.setText(CommonUtil.getBillion(message.getTotalNum()));
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks the pager to rebind the current page each time the fragment starts.
        final RecyclerView.Adapter adapter = mBinding.viewpager.getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(mBinding.viewpager.getCurrentItem());
        }
    }

    public void updateGatherFragmentVisible(long uid, int thread, int dp, int xxcount, int zucount, List<GatherInfo> gathers) {
        // True only on the owner's page when the shown uid differs and the new uid is the
        // logged-in user; the page then takes on that uid.
        boolean isSelf = isMe && hisUid != uid && uid == LoginUser.getUserId();
        if (isSelf) {
            hisUid = uid;
        }
        // Pages only need rebuilding when a section appears or disappears
        boolean b = mZuCount == zucount
                || (mZuCount > 0 && zucount > 0);
        b = b && (mXzCount == xxcount
                || (mXzCount > 0 && xxcount > 0));
        b = b && (mThreadCount == thread
                || (mThreadCount > 0 && thread > 0));
        b = b && (mdpCount == dp
                || (mdpCount > 0 && dp > 0));
        b = b && ((mGathers == null && gathers == null)
                || (mGathers != null && gathers != null
                && ((mGathers.size() == 0 && gathers.size() == 0)
                || (mGathers.size() > 0 && gathers.size() > 0))));
        // The new counts are stored before setPagesCount reads them.
        mZuCount = zucount;
        mXzCount = xxcount;
        mThreadCount = thread;
        mdpCount = dp;
        mGathers = gathers;
        // Gather pages that already exist get the new list here. Pages created later read mGathers
        // in createFragment.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof GatherFragment) {
                    ((GatherFragment) fragment).update(uid, mGathers);
                }
            }
        }
        if (!b) {
            // The flag is passed as isFirst. For the self case, selection resets to the first tab;
            // otherwise the previously selected tab is kept if it still exists.
            setPagesCount(isSelf);
        } else if (isSelf) {
            if (mBinding.rv.getAdapter() instanceof HisHomeAllPublishTypeAdapter) {
                ((HisHomeAllPublishTypeAdapter) mBinding.rv.getAdapter()).getSelected().set(0);
            }
            mBinding.viewpager.setCurrentItem(0);
        }
    }

    @SuppressWarnings("unused")
    public void updateGatherFragmentVisible(GetHisInfoResponseData hisUserInfo, List<GatherInfo> gathers) {
    }
}
