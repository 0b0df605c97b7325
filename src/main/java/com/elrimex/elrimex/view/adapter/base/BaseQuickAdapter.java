/*
 * Lays out adapter rows in order: one header row, the data items, one footer row and a load-more
 * row; with no data and an empty view set, only the header, empty and footer rows show.
 * getItemCount and getItemViewType derive this from the containers and load-more state, and holder
 * creation and binding dispatch on the view type, passing item rows to convert. Public item
 * positions are data indices, while adapter positions add one when a header row exists. Binding
 * the last row requests more data, which the caller answers with loadMoreComplete, loadMoreEnd or
 * loadMoreFail.
 */
package com.elrimex.elrimex.view.adapter.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.adapter.base.loadmore.LoadMoreView;
import com.elrimex.elrimex.view.adapter.base.loadmore.SimpleLoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: one item layout (or one per type in the
 * multi-type subclass), a convert(holder, item) hook, header and footer views, an empty view,
 * a load-more footer that asks its listener for the next page, item animations and item /
 * child click listeners.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * These are the animation choices for openLoadAnimation; ALPHAIN and any other value fall to
     * the fade-in branch of addAnimation.
     */
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;
    public static final int SLIDEIN_LEFT = 0x00000004;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    /**
     * These are the view types of the fixed rows; a subclass's item types must avoid these values,
     * or its items would be treated as fixed rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /**
     * Both context fields hold the same value, set from the parent on each onCreateViewHolder, so
     * they stay null until the first holder is created.
     */
    protected Context mContext;
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected int mLayoutResId;
    /**
     * The list given to the constructor or setNewData is kept as is, so outside changes to it need
     * a matching notify call.
     */
    protected List<T> mData;

    /**
     * All header views live in one vertical LinearLayout shown as a single adapter row, and the
     * same holds for footers; the empty view sits in a FrameLayout.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * When false, the empty view is never counted, even with no data.
     */
    private boolean mIsUseEmpty = true;

    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mLoadMoreEnable is switched by setEnableLoadMore, mNextLoadEnable turns false at
     * loadMoreEnd, and mLoading is true from a request until complete, end or fail.
     */
    private boolean mNextLoadEnable;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    private boolean mOpenAnimationEnable;
    private boolean mFirstOnlyEnable = true;
    private int mAnimationType = ALPHAIN;
    /**
     * This is the highest layout position animated so far, with -1 meaning none; with first-only
     * animation each row animates once until setNewData resets it.
     */
    private int mLastPosition = -1;
    private final int mDuration = 300;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RecyclerView mRecyclerView;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        // A zero id leaves mLayoutResId at 0, as in the multi-type subclass, which picks a layout
        // per type instead.
        if (layoutResId != 0) this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one item into its holder. */
    public abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) return mData.get(position);
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<>() : data;
        // Load-more state is reset only when a listener is registered, so a fresh list can load
        // pages again after an earlier loadMoreEnd.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        // Resetting the animation mark lets the new rows animate again.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The inserted range starts after the header row; for example, with 5 items and a header,
        // adding 3 gives size 8, start 8 - 3 + 1 = 6 and count 3.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        // When the list was empty before, its size equals the added count and the whole set is
        // refreshed, because the empty row gives way to the items.
        compatibilityDataSizeChanged(newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Passing 0 refreshes everything when the list has just become empty, so the empty view
        // can appear.
        compatibilityDataSizeChanged(0);
        // Rows after the removed one shift up and are rebound at their new positions; the count is
        // the items that followed, for example 10 items minus index 3 leaves 9, giving a count of
        // 9 - 3 = 6.
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) notifyDataSetChanged();
    }

    // ---- counts and types ----

    @Override
    public int getItemCount() {
        // In empty mode the rows are header, empty and footer, each present or not, and there is
        // no load-more row; for example, a header and no footer give 2.
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (getHeaderLayoutCount() != 0) count++;
            if (getFooterLayoutCount() != 0) count++;
            return count;
        }
        // For example, a header, 4 items, a footer and load-more give 1 + 4 + 1 + 1 = 7.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = getHeaderLayoutCount() != 0;
            // Position 0 is the header if there is one, otherwise the empty row; any position past
            // the empty row is the footer.
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                default:
                    return FOOTER_VIEW;
            }
        }
        // For example, with a header, 3 items and a footer: 0 is the header, 1 to 3 take item
        // types from data indices 0 to 2, 4 is the footer and 5 is the load-more row.
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) return HEADER_VIEW;
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) return getDefItemViewType(adjPosition);
        adjPosition -= adapterCount;
        int numFooters = getFooterLayoutCount();
        if (adjPosition < numFooters) return FOOTER_VIEW;
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView.Adapter's default returns 0, so a single-layout adapter uses type 0 for all
        // items.
        return super.getItemViewType(position);
    }

    private boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    // ---- view holders ----

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        this.context = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createBaseViewHolder(getItemView(mLoadMoreView.getLayoutId(), parent));
                holder.itemView.setOnClickListener(v -> {
                    // Tapping the load-more row retries only after a failure. The status returns
                    // to default and the row is rebound, and because it is the last row,
                    // autoLoadMore issues a new request.
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getHeaderLayoutCount() + mData.size() + getFooterLayoutCount());
                    }
                });
                break;
            case HEADER_VIEW:
                // Each fixed row reuses one container view, so it is first removed from any
                // previous parent, because Android forbids adding a view that already has a
                // parent.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Click listeners are bound only on item rows, and only if a listener is set when
                // the holder is created; a listener set later reaches only holders created after
                // it.
                bindViewClickListener(holder);
        }
        holder.setAdapter(this);
        return holder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        // Removing the view from its old parent lets the same view be handed to a new holder or
        // container.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    /** Inflates an item layout; subclasses override it to inflate through data binding. */
    public View getItemView(int layoutResId, ViewGroup parent) {
        // This covers calls made before any holder was created, when layoutInflater is still null.
        if (layoutInflater == null) layoutInflater = LayoutInflater.from(parent.getContext());
        // The parent supplies layout params, but the view is not attached here; RecyclerView
        // attaches it.
        return layoutInflater.inflate(layoutResId, parent, false);
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks up from the runtime class to the first superclass whose generic arguments name a
        // concrete BaseViewHolder subclass; for example, MyAdapter extends BaseQuickAdapter<Foo,
        // MyHolder> yields MyHolder. It falls back to a plain BaseViewHolder when none is found or
        // construction fails.
        Class<?> holderClass = null;
        Class<?> z = getClass();
        while (holderClass == null && z != null) {
            holderClass = getInstancedGenericKClass(z);
            z = z.getSuperclass();
        }
        K holder = null;
        if (holderClass != null) holder = createGenericKInstance(holderClass, view);
        return holder != null ? holder : (K) new BaseViewHolder(view);
    }

    private Class<?> getInstancedGenericKClass(Class<?> z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            for (Type temp : ((ParameterizedType) type).getActualTypeArguments()) {
                // An unresolved type variable is neither a Class nor a ParameterizedType, so it is
                // skipped and the search moves to the next superclass.
                if (temp instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                    return (Class<?>) temp;
                }
                if (temp instanceof ParameterizedType) {
                    // A parameterized holder type such as MyHolder<Foo> matches by its raw class.
                    Type raw = ((ParameterizedType) temp).getRawType();
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private K createGenericKInstance(Class<?> z, View view) {
        try {
            Constructor<?> constructor;
            // A non-static inner class's constructor takes its enclosing instance first, and this
            // adapter is passed as that instance.
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                constructor = z.getDeclaredConstructor(z.getDeclaringClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            // Other holder classes need a constructor that takes just a View.
            constructor = z.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            // Failure is logged and null is returned, so the caller falls back to BaseViewHolder.
            LoggerUtil.error(e);
            return null;
        }
    }

    private void bindViewClickListener(final K holder) {
        View view = holder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, so the click is
                // ignored; the reported position leaves out the header row.
                if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) return;
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemLongClickListener == null) return false;
                return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // This is checked on every bind, so binding the last row can start a load-more request.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // Item rows are converted with the data index, and getItem returns null for an
                // out-of-range index.
                convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Fixed rows span the full width in a staggered grid, and only item rows get the load
        // animation.
        if (isFixedViewType(type)) {
            setFullSpan(holder);
        } else {
            addAnimation(holder);
        }
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The existing span lookup is wrapped, so fixed rows take the whole row and item rows
            // keep their previous span sizes, or 1 when there was no lookup. This happens only if
            // the grid manager is set before the adapter is attached.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return gridManager.getSpanCount();
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---- animation ----

    public void openLoadAnimation(int animationType) {
        this.mOpenAnimationEnable = true;
        this.mAnimationType = animationType;
    }

    public void openLoadAnimation() {
        this.mOpenAnimationEnable = true;
    }

    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnlyEnable = firstOnly;
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        if (!mOpenAnimationEnable) return;
        // With first-only on, a row at or above the highest position already animated is skipped,
        // so scrolling back up does not replay animations; for example, after row 8 has animated,
        // row 5 coming back into view is not animated.
        if (mFirstOnlyEnable && holder.getLayoutPosition() <= mLastPosition) return;
        View view = holder.itemView;
        List<Animator> animators = new ArrayList<>();
        switch (mAnimationType) {
            case SCALEIN:
                animators.add(ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f));
                animators.add(ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f));
                break;
            case SLIDEIN_BOTTOM:
                // The bottom slide starts one item-height below; the side slides start a full
                // root-view width off screen.
                animators.add(ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0));
                break;
            case SLIDEIN_LEFT:
                animators.add(ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0));
                break;
            case SLIDEIN_RIGHT:
                animators.add(ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0));
                break;
            default:
                animators.add(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        }
        for (Animator anim : animators) {
            anim.setDuration(mDuration).start();
        }
        mLastPosition = holder.getLayoutPosition();
    }

    // ---- header / footer / empty ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(header);
        int childCount = mHeaderLayout.getChildCount();
        // A negative or too-large index appends the view, and the return value is the index
        // actually used.
        if (index < 0 || index > childCount) index = childCount;
        mHeaderLayout.addView(header, index);
        // Only the first header view adds a row; later views only change the content of the
        // existing header row.
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) notifyItemInserted(position);
        }
        return index;
    }

    public int setHeaderView(View header) {
        // Replaces the first header view, or adds the view when there are none.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) return addHeaderView(header, 0);
        mHeaderLayout.removeViewAt(0);
        detach(header);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) index = childCount;
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) notifyItemInserted(position);
        }
        return index;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) return addFooterView(footer, 0);
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeView(header);
        // The row is removed only when its last view is removed.
        if (mHeaderLayout.getChildCount() == 0) {
            int position = getHeaderViewPosition();
            if (position != -1) notifyItemRemoved(position);
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) return;
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            int position = getFooterViewPosition();
            if (position != -1) notifyItemRemoved(position);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) return;
        mHeaderLayout.removeAllViews();
        int position = getHeaderViewPosition();
        if (position != -1) notifyItemRemoved(position);
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        mFooterLayout.removeAllViews();
        int position = getFooterViewPosition();
        if (position != -1) notifyItemRemoved(position);
    }

    private int getHeaderViewPosition() {
        if (getEmptyViewCount() == 1 && !mIsUseEmpty) return -1;
        return 0;
    }

    private int getFooterViewPosition() {
        if (getEmptyViewCount() == 1) {
            // In empty mode the footer follows the empty row, at 1 without a header or 2 with one;
            // otherwise it follows the items, so a header and 3 items put it at 4.
            int position = 1;
            if (getHeaderLayoutCount() != 0) position++;
            return position;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int getHeaderLayoutCount() {
        // Each count is 0 or 1, since all views of one kind share a single row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            // The container matches the parent unless the empty view has its own layout params,
            // whose width and height it copies; this sizing is set only on the first call.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // Later calls swap the content of the existing container.
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        // Only the first call forces a full refresh, and only when the empty row shows at once.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public View getEmptyView() {
        return mEmptyLayout;
    }

    public void isUseEmpty(boolean isUseEmpty) {
        // This takes effect at the next count or refresh, since no notify call is made here.
        mIsUseEmpty = isUseEmpty;
    }

    /** 1 when the empty view shows (a set empty view and no items), else 0. */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) return 0;
        if (!mIsUseEmpty) return 0;
        return mData.size() != 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setLoadMoreView(LoadMoreView loadingView) {
        this.mLoadMoreView = loadingView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
        // The given RecyclerView is kept only when none is attached yet and this adapter is not
        // its adapter, so that load-more requests can be posted to it.
        if (getRecyclerView() == null && recyclerView != null && recyclerView.getAdapter() != this) {
            mRecyclerView = recyclerView;
        }
    }

    public int getLoadMoreViewCount() {
        // There is no load-more row without a listener, while disabled, after loadMoreEnd with the
        // end view gone, or while the list is empty.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) return 0;
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndMoreGone()) return 0;
        if (mData.size() == 0) return 0;
        return 1;
    }

    public int getLoadMoreViewPosition() {
        // The load-more row sits after the footer row; for example, a header, 4 items and a footer
        // put it at position 6.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    public boolean isLoadMoreEnable() {
        return getLoadMoreViewCount() != 0;
    }

    public void setEnableLoadMore(boolean enable) {
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        // Comparing the counts before and after the flag change decides whether a row is inserted
        // or removed; a newly shown row starts in the default status.
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) notifyItemRemoved(getLoadMoreViewPosition());
        } else if (newLoadMoreCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        // Each load-more result is ignored when no load-more row is shown.
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        // Completing re-arms loading: with the status back at default, binding the last row again
        // requests the next page.
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        mNextLoadEnable = false;
        // With gone the row is removed, otherwise it is rebound to show the end status;
        // mNextLoadEnable stays false until loadMoreComplete, setNewData or setOnLoadMoreListener.
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) return;
        mLoading = false;
        // The failure status stops automatic requests until the row is tapped to retry.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) return;
        // Only binding the last adapter row counts, and only from the default status, so each page
        // is requested once; the status turns to loading before the call.
        if (position < getItemCount() - 1) return;
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) return;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        // mLoading blocks a second request while one is pending.
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting defers the listener until after the current bind and layout pass, so it
                // can change the data and notify the adapter; RecyclerView rejects such
                // notifications during layout.
                mRecyclerView.post(() -> {
                    if (mRequestLoadMoreListener != null) mRequestLoadMoreListener.onLoadMoreRequested();
                });
            } else {
                // Without a RecyclerView, the listener runs inside onBindViewHolder itself.
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return mOnItemLongClickListener;
    }

    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /**
     * Positions given to the item listeners are data indices that leave out the header row.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
