/*
 * Extends MultiTypeAdapter with one footer row that drives paged loading. The footer exists only
 * while load-more is enabled, a listener is set and the item list is non-empty. It is drawn by
 * BottomLoadingProvider from a shared LoadingMoreType state. Binding any row near the end asks the
 * listener for more, and isLoading blocks repeat requests until the caller reports back through
 * loadMoreComplete, loadMoreEnd or loadMoreFail. Tapping textView2 in the footer retries a load.
 */
package com.elrimex.elrimex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.BottomLoadingProvider;
import com.elrimex.elrimex.model.LoadingMoreType;
import com.elrimex.elrimex.view.OnSingleClickListener;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * multiType使用
 * 支持加载更多底部栏
 */
public class AppMultiTypeAdapter extends MultiTypeAdapter {

    /**
     * View type of the footer; getProviderByIndex and onCreateViewHolder treat this value as the
     * footer rather than as a registered provider index.
     */
    private static final int LOADING_MORE_TYPE = Integer.MAX_VALUE;
    /**
     * How close to the end a bind must be to trigger a load: with 10 items plus footer the count
     * is 11, so binding position 9 or 10 requests more.
     */
    private final int mPreLoadNumber = 2;

    private boolean loadMoreEnable = false;
    /**
     * Set when a request is sent; cleared by the three report methods, setItems with a listener,
     * and setLoadMoreListener.
     */
    private boolean isLoading = false;
    /**
     * Single state object shared with the footer binding; MORE, FINISH or FAIL decides what the
     * footer shows and whether autoLoadMore may fire.
     */
    private final LoadingMoreType loadingMoreType = new LoadingMoreType();
    private final BottomLoadingProvider loadingProvider;
    /**
     * When set, listener calls are posted to this view's queue instead of being made inline during
     * binding.
     */
    private RecyclerView recyclerView;
    private LoadMoreListener loadMoreListener;

    public AppMultiTypeAdapter() {
        this.loadingProvider = new BottomLoadingProvider(new OnSingleClickListener() {
            @Override
            public void doOnClick(View v) {
                // Only taps on textView2 inside the footer restart loading; other footer clicks
                // are ignored.
                if (v.getId() == R.id.textView2)
                    retryLoadMore(AppMultiTypeAdapter.this);
            }
        });
    }

    /**
     * Every guard must pass: the position is near the end, the footer is in MORE (so FINISH and
     * FAIL never auto-trigger), a footer exists, and no request is pending. Because a footer must
     * exist, loadMoreListener is non-null when it is called.
     */
    private void autoLoadMore(int position) {
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        if (loadingMoreType.getType() != LoadingMoreType.Type.MORE) {
            return;
        }
        if (getLoadMoreCount() == 0) {
            return;
        }
        if (isLoading) {
            return;
        }
        // Set before posting, so re-binds that happen before the posted call runs cannot queue a
        // second request.
        isLoading = true;
        if (this.recyclerView != null) {
            // Posting moves the listener call out of onBindViewHolder, so it can change adapter
            // data after the current layout pass.
            this.recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
        } else {
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public static void retryLoadMore(AppMultiTypeAdapter adapter) {
        adapter.failToLoadMore();
    }

    /**
     * Restarts a load after a failure: puts the footer back to MORE, redraws it, then calls the
     * listener the same way autoLoadMore does.
     */
    private void failToLoadMore() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        loadingMoreType.setType(LoadingMoreType.Type.MORE);
        notifyItemChanged(getLoadMoreViewPosition());
        if (this.recyclerView != null) {
            this.recyclerView.post(() -> loadMoreListener.onLoadMoreRequested());
        } else {
            loadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * Returns 0 or 1; all four conditions must hold for the footer row to exist.
     */
    public int getLoadMoreCount() {
        if (!loadMoreEnable || loadMoreListener == null || items == null || items.size() <= 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getLoadMoreCount() > 0 && position == getItemCount() - 1) {
            return LOADING_MORE_TYPE;
        }
        return super.getItemViewType(position);
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * The footer sits right after the last data item, so its position equals items.size(); a null
     * list gives 0.
     */
    public int getLoadMoreViewPosition() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewProvider getProviderByIndex(int index) {
        if (index == LOADING_MORE_TYPE)
            return loadingProvider;
        return super.getProviderByIndex(index);
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    /**
     * The caller reports a loaded page: the flag is cleared and the footer stays in MORE, so
     * reaching the end again loads the next page. It does nothing when there is no footer.
     */
    public void loadMoreComplete() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        isLoading = false;
        loadingMoreType.setType(LoadingMoreType.Type.MORE);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * FINISH stops auto-loading until setItems (with a listener) or a disabled-then-enabled
     * setEnableLoadMore resets the state to MORE.
     */
    public void loadMoreEnd() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        isLoading = false;
        loadingMoreType.setType(LoadingMoreType.Type.FINISH);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * FAIL also stops auto-loading; only a tap on the footer retry view starts a new request.
     */
    public void loadMoreFail() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        isLoading = false;
        loadingMoreType.setType(LoadingMoreType.Type.FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Runs before binding, so binding any row, data or footer, can trigger a load.
        autoLoadMore(position);
        int viewType = getItemViewType(position);

        if (viewType == LOADING_MORE_TYPE) {
            loadingProvider.onBindViewHolder((BottomLoadingProvider.ViewHolder) holder, loadingMoreType);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int indexViewType) {

        if (indexViewType == LOADING_MORE_TYPE) {
            // The inflater is created from the parent's context the first time a footer is built,
            // if it is not already set.
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(parent.getContext());
            }
            return loadingProvider.onCreateViewHolder(inflater, parent);
        }

        return super.onCreateViewHolder(parent, indexViewType);
    }

    /**
     * Counts the footer before and after the change, so only a real appearance or disappearance is
     * notified. A newly shown footer starts in MORE; isLoading is left as it was.
     */
    public void setEnableLoadMore(boolean enable) {
        int oldLoadMoreCount = getLoadMoreCount();
        loadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreCount();

        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else {
            if (newLoadMoreCount == 1) {
                loadingMoreType.setType(LoadingMoreType.Type.MORE);
                notifyItemInserted(getLoadMoreViewPosition());
            }
        }
    }

    @Override
    public void setItems(@Nullable List<?> items) {
        super.setItems(items);
        // A new list clears a FINISH or FAIL state and any pending request when a listener exists;
        // notifyDataSetChanged redraws every row, footer included.
        if (loadMoreListener != null) {
            loadMoreEnable = true;
            isLoading = false;
            loadingMoreType.setType(LoadingMoreType.Type.MORE);
        }
        notifyDataSetChanged();
    }

    /**
     * Enables load-more and clears the pending flag. A null recyclerView makes later requests run
     * inline.
     */
    public void setLoadMoreListener(RecyclerView recyclerView, LoadMoreListener loadMoreListener) {
        this.recyclerView = recyclerView;
        this.loadMoreListener = loadMoreListener;
        this.loadMoreEnable = true;
        isLoading = false;
    }

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }
}
