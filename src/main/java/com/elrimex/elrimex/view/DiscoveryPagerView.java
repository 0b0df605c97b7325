/*
 * Shows a full-screen popup grid where the user picks and orders discovery items. The first
 * selectedCount adapter positions are the chosen items, one full-width divider cell follows, and
 * the other items come after it. showView binds a HomeSecondDiscoveryList and snapshots its sort
 * string; taps add items or start drags, and the ItemTouchHelper callback reorders the list and
 * moves items across the divider by bubbling adjacent swaps. Adapter position p maps to list index
 * p before the divider and p - 1 after it, so every method that touches the list converts indices
 * this way. On dismiss the selected count is recorded and the listener is told whether the order
 * changed.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.DiscoveryItem;
import com.elrimex.elrimex.model.HomeSecondDiscoveryList;
import com.elrimex.statisticssdk.core.LoadData;
import com.elrimex.statisticssdk.model.Statistics;

public class DiscoveryPagerView extends FrameLayout {
    private View mClose;
    private TextView mComplete;
    private RecyclerView mRecyclerView;

    private Context mContext;
    private PopupWindow mPopupWindow;

    private DiscoveryListAdapter mAdapter;

    /**
     * Null until showView succeeds; isFull, isMinSize, the tap handler and the dismiss listener
     * expect showView to have set it first.
     */
    private HomeSecondDiscoveryList datas = null;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Set to the adapter's edit state when a tap on a selected item switches into edit mode.
     */
    public boolean mEnable = true;

    private DiscoverDatasChangeListener onDataChangerListener;
    /**
     * Position handed to closeView(int) and passed to the listener on dismiss, then reset to -1,
     * the value the no-argument closeView uses.
     */
    private int closeFromPosition = -1;
    private GridLayoutManager mLayoutManager;
    /**
     * Sort string captured in showView; the dismiss listener compares it with the current one to
     * tell the listener whether the order changed.
     */
    private String sortRecord = "";
    /**
     * Adapter position of the cell when its drag started, or -1 outside a drag; onMove uses it to
     * send an item back to where it came from.
     */
    private int touchPosition = -1;

    public interface DiscoverDatasChangeListener {
        void onDataChange(boolean sort, int position);
    }

    public DiscoveryPagerView(@NonNull Context context, DiscoverDatasChangeListener dataChangerListener) {
        super(context);
        onDataChangerListener = dataChangerListener;
        mContext = context;
        initView();
    }

    public DiscoveryPagerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscoveryPagerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Dispatches by view id: the complete label toggles edit mode, and the close view dismisses
     * the popup with no source position.
     */
    public OnSingleClickListener actionClickListener = new OnSingleClickListener() {
        @Override
        public void doOnClick(View v) {
            switch (v.getId()) {
                case R.id.complete:
                    editOrComplete();
                    break;
                case R.id.close:
                    closeView();
                    break;
            }
        }
    };

    /**
     * Flips edit mode, swaps the label text to match and reports a different statistics code for
     * each direction, then rebinds every cell so delete markers appear or vanish.
     */
    private void editOrComplete() {
        if (mAdapter.isEditStatus()) {
            mAdapter.setEditStatus(false);
            mComplete.setText("编辑");
            CommonUtil.setStatistics("410258");
        } else {
            mAdapter.setEditStatus(true);
            mComplete.setText("完成");
            CommonUtil.setStatistics("200107");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps the code in a Statistics object and sends it through the LoadData singleton; the edit
     * toggle reports through CommonUtil.setStatistics instead.
     */
    public void setStatistics(String codecontent) {
        Statistics statistics = new Statistics();
        statistics.content = codecontent;
        LoadData.getInstance().statisticsDate(statistics, false);
    }

    /**
     * Every constructor calls this before datas is set, so nothing here may read the list until a
     * callback runs after showView.
     */
    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_dicovery_all_pager, this, true);

        View container = findViewById(R.id.container);
        mClose = findViewById(R.id.close);
        mComplete = findViewById(R.id.complete);
        mRecyclerView = findViewById(R.id.recycler_view);

        // Passing null still marks the container clickable under View.setOnClickListener, so taps
        // on the panel are consumed by it instead of reaching its parent.
        container.setOnClickListener(null);
        mClose.setOnClickListener(actionClickListener);
        mComplete.setOnClickListener(actionClickListener);

        mAdapter = new DiscoveryListAdapter(getContext());
        mLayoutManager = new GridLayoutManager(getContext(), 4);
        // The divider at position selectedCount spans all four columns, so it always starts its
        // own row. With selectedCount 6, positions 0-5 fill one row and half of the next, and
        // position 6 drops to a new full-width row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == mAdapter.selectedCount ? 4 : 1;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Tap, show-press and long-press on a grid cell arrive here from the gesture detector,
        // with the holder under the finger.
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh == null) {
                    return;
                }
                int position = vh.getAdapterPosition();
                // Tapping an unselected item adds it to the selection, unless the count has
                // already reached the maximum show size.
                if (position >= mAdapter.selectedCount) {
                    DiscoveryItem tapped = mAdapter.getItem(position);
                    // The divider cell has no item, so tapping it does nothing.
                    if (tapped == null) {
                        return;
                    }
                    // Below the maximum, the item goes to datas.addCustom and the count grows by
                    // one, moving the divider one cell later. When full, the toast quotes
                    // selectedCount, which is then at least the maximum.
                    if (!mAdapter.isFull()) {
                        datas.addCustom(tapped);
                        mAdapter.selectedCount++;
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "最多"+ mAdapter.selectedCount +"个栏目", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // Selected items carrying NATIVE_ID ignore taps.
                if (mAdapter.getItem(position) != null) {
                    if (HomeSecondDiscoveryList.NATIVE_ID.equals(mAdapter.getItem(position).getSecondLouId())) {
                        return;
                    }
                }
                // Outside edit mode, a tap on a selected item switches to edit mode and starts
                // dragging it, but only while more than the minimum are selected; at the minimum a
                // toast quotes that minimum. In edit mode the tap just starts the drag.
                if (position < mAdapter.getItemCount() && !mAdapter.isEditStatus()) {
                    if (mAdapter.selectedCount > datas.getMinShowSize()) {
                        mItemTouchHelper.startDrag(vh);
                        mAdapter.setEditStatus(true);
                        mEnable = mAdapter.isEditStatus();
                        if (mEnable) {
                            mComplete.setText("完成");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(mContext, "最少" + datas.getMinShowSize() + "个栏目", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mItemTouchHelper.startDrag(vh);
                }
            }

            // Show-press fires once a press holds still briefly, so a drag can begin before a long
            // press is recognised. Long press starts a drag too, since the callback turns off
            // ItemTouchHelper's own long-press drag.
            @Override
            public void onItemShowPress(RecyclerView.ViewHolder vh) {
                mItemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                if (vh == null) {
                    return;
                }
                mItemTouchHelper.startDrag(vh);
            }
        });

        // Drags start only from the startDrag calls in the touch listener above, because
        // isLongPressDragEnabled returns false.
        ItemTouchHelper.Callback callback = new DiscoveryTouchCallback();
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // The popup hosts this view full screen over a transparent background and takes focus from
        // the window beneath.
        mPopupWindow = new PopupWindow(getContext());
        mPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setContentView(this);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setAnimationStyle(R.style.home_discovery_page_anim);
        // Runs on every dismissal: records the selected count in the list, leaves edit mode, and
        // reports whether the sort string differs from the showView snapshot, together with the
        // position given to closeView.
        mPopupWindow.setOnDismissListener(() -> {
            datas.recordCustomId(mAdapter.selectedCount);
            if (mAdapter.isEditStatus()) {
                mAdapter.setEditStatus(false);
                mAdapter.notifyDataSetChanged();
            }
            if (onDataChangerListener != null) {
                onDataChangerListener.onDataChange(!sortRecord.equals(datas.getSortShowStr(-1)), closeFromPosition);
            }
            // 恢复初始状态
            mComplete.setText("编辑");
            closeFromPosition = -1;
        });
    }

    public void closeView() {
        closeView(-1);
    }

    /**
     * Stores fromPosition for the dismiss listener and restores the animation style that showView
     * cleared. The dismissal is posted 50 ms after the style update is applied.
     */
    public void closeView(int fromPosition) {
        if (mPopupWindow != null) {
            closeFromPosition = fromPosition;
            mPopupWindow.setAnimationStyle(R.style.home_discovery_page_anim);
            mPopupWindow.update();
            postDelayed(() -> mPopupWindow.dismiss(), 50);
        }
    }

    /**
     * Returns false without showing when the anchor, list or popup is missing or the list is
     * empty. Otherwise it shows the popup centred if it is not already up, and rebinds to the new
     * list either way.
     */
    public boolean showView(View popupAnchor, HomeSecondDiscoveryList datas) {
        if (popupAnchor == null || datas == null || datas.size() == 0 || mPopupWindow == null) {
            return false;
        }
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
            // 300 ms after showing, the style is set to 0, which PopupWindow treats as no
            // animation, so later update calls do not replay it; closeView sets it back before
            // dismissing.
            postDelayed(() -> {
                mPopupWindow.setAnimationStyle(0);
                mPopupWindow.update();
            }, 300);
        }
        this.datas = datas;
        // Placing the divider right after the items currently on the home list; the sort string is
        // snapshotted only once the list is bound.
        mAdapter.selectedCount = datas.getHomeListSize();
        mAdapter.notifyDataSetChanged();
        sortRecord = datas.getSortShowStr(-1);
        return true;
    }

    /**
     * getItemCount adds the divider cell only when some items lie beyond the selection. With 10
     * items and 6 selected there are 11 positions, the divider is at 6, and position 9 shows list
     * index 8. With all 10 selected there are 10 positions and no divider.
     */
    public class DiscoveryListAdapter extends RecyclerView.Adapter<DiscoveryListAdapter.ViewHolder> {
        private final Context mContext;
        private final LayoutInflater mLiLayoutInflater;
        private boolean isEditStatus = false;
        public final int viewTypeItem = 0;
        public final int viewTypeOther = 1;
        /**
         * Selected item count and divider position; the tap handler and onMove change it directly,
         * each followed by a rebind or move notification.
         */
        public int selectedCount;

        public DiscoveryListAdapter(Context context) {
            mContext = context;
            mLiLayoutInflater = LayoutInflater.from(context);
        }

        /**
         * Sum of the list's two stable counts; these leading positions cannot be dragged, never
         * show a delete marker and use the secondary text colour.
         */
        public int getStableSize() {
            return datas == null ? 0 : datas.getNativeStableSize() + datas.getStableSecondLouSize();
        }

        public boolean isStable(int position) {
            return position < getStableSize();
        }

        public boolean isEditStatus() {
            return isEditStatus;
        }

        public void setEditStatus(boolean editStatus) {
            isEditStatus = editStatus;
        }

        /**
         * Both limits compare selectedCount with the list's max or min show size and hold at
         * equality, so isFull is true at the maximum and isMinSize at the minimum.
         */
        public boolean isFull() {
            return selectedCount >= datas.getMaxShowSize();
        }

        public boolean isMinSize() {
            return selectedCount <= datas.getMinShowSize();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == selectedCount) {
                return viewTypeOther;
            }
            return viewTypeItem;
        }

        @Override
        public int getItemCount() {
            int count = datas == null ? 0 : datas.size();
            return count > selectedCount ? count + 1 : count;
        }

        /**
         * The divider needs no binding. Stable items never show a delete marker; other items show
         * it only in edit mode and only inside the selection.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type == viewTypeOther) {
                return;
            }
            DiscoveryItem item = getItem(position);
            boolean isStable = isStable(position);
            holder.nameView.setText(item != null ? item.getName() : "");
            holder.nameView.setTextColor(getResources().getColor(isStable ? R.color.color_text_secondary : R.color.color_text));
            boolean isShowDelete = isEditStatus && position < selectedCount;
            if (isStable) {
                isShowDelete = false;
            }
            holder.deleteView.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == viewTypeItem) {
                view = mLiLayoutInflater.inflate(R.layout.discovery_edit_item, parent, false);
            } else {
                view = mLiLayoutInflater.inflate(R.layout.discovery_edit_other, parent, false);
            }
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public View deleteView;

            public ViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name);
                deleteView = itemView.findViewById(R.id.delete);
            }
        }

        /**
         * Converts an adapter position to a list index: unchanged before the divider, one less
         * after it. The divider itself and positions past the end give null.
         */
        public DiscoveryItem getItem(int position) {
            if (datas == null) {
                return null;
            }
            if (position < mAdapter.selectedCount && datas.size() > position) {
                return datas.get(position);
            } else if (position > mAdapter.selectedCount && datas.size() > position - 1) {
                return datas.get(position - 1);
            }
            return null;
        }
    }

    public class DiscoveryTouchCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // In the four-column grid cells may be dragged in any direction; swiping is off in
                // both branches.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            } else {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Refused: dragging a stable item or the divider, or dragging a selected item out of
            // the selection when only the minimum remains.
            if (mAdapter.isStable(fromPosition)
                    || fromPosition == mAdapter.selectedCount
                    || (fromPosition < mAdapter.selectedCount && mAdapter.isMinSize() /* 最小数 */
                    && toPosition >= mAdapter.selectedCount)) {
                return false;
            }
            // An unselected item may only land inside the selection, or on the divider slot while
            // not full. With selectedCount 5, a target of 3 passes, 5 passes unless full, and 7 is
            // refused.
            if (fromPosition >= mAdapter.selectedCount
                && !(toPosition <= mAdapter.selectedCount
                    && (toPosition != mAdapter.selectedCount || !mAdapter.isFull()))) {
                return false;
            }
            // A selected item dragged across the divider goes to the last position rather than
            // where it was dropped.
            if (fromPosition < mAdapter.selectedCount) {
                if (toPosition >= mAdapter.selectedCount) {
                    toPosition = mAdapter.getItemCount() - 1;
                }
            }
            // If the drag began in the unselected area and the item now leaves the selection
            // again, it returns to the position where the drag started.
            if (toPosition > mAdapter.selectedCount && touchPosition >= mAdapter.selectedCount) {
                toPosition = touchPosition;
            }
            // Targets inside the stable block are pushed to the first position after it.
            if (toPosition < mAdapter.getStableSize()) {
                toPosition = mAdapter.getStableSize();
            }
            // the source index is taken before the count changes, the target index after
            int swapFrom = fromPosition > mAdapter.selectedCount ? fromPosition - 1 : fromPosition;
            // Crossing the divider shifts it: one less when a selected item leaves, one more when
            // an unselected one joins.
            if (fromPosition < mAdapter.selectedCount) {
                if (toPosition >= mAdapter.selectedCount) {
                    mAdapter.selectedCount--;
                }
            } else if (!mAdapter.isFull()) {
                mAdapter.selectedCount++;
            }
            // With selectedCount 5 and 10 items (11 positions), dragging position 3 past the
            // divider sets the target to 10. swapFrom is 3, the count falls to 4, the list target
            // becomes 9, and swap bubbles list item 3 up to index 9, the last.
            swap(swapFrom, toPosition > mAdapter.selectedCount ? toPosition - 1 : toPosition);
            // Uses a move notification while both positions are in range, otherwise a full rebind.
            if (fromPosition < mAdapter.getItemCount() && toPosition < mAdapter.getItemCount()) {
                mAdapter.notifyItemMoved(fromPosition, toPosition);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // DO nothing.
        }

        /**
         * Moves the item at fromPosition to toPosition by adjacent swaps, shifting the items
         * between by one; does nothing if either index is past the list's end.
         */
        private void swap(int fromPosition, int toPosition) {
            if (datas == null || datas.size() <= fromPosition || datas.size() <= toPosition) {
                return;
            }
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    datas.swap(i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    datas.swap(i, i - 1);
                }
            }
        }

        /**
         * When a drag starts, the cell's name turns the secondary colour and its starting position
         * is stored for onMove.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                ((TextView) viewHolder.itemView.findViewById(R.id.name))
                        .setTextColor(getResources().getColor(R.color.color_text_secondary));
                touchPosition = viewHolder.getAdapterPosition();
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        /**
         * After a drag the stored position is cleared and the cell's colour and delete marker are
         * recomputed for its new position; here the marker is also hidden for NATIVE_ID items.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            touchPosition = -1;
            if (viewHolder instanceof DiscoveryListAdapter.ViewHolder) {
                DiscoveryListAdapter.ViewHolder vh = (DiscoveryListAdapter.ViewHolder) viewHolder;
                vh.nameView.setTextColor(getResources().getColor(R.color.color_text));

                int position = vh.getAdapterPosition();
                DiscoveryItem item = mAdapter.getItem(position);
                boolean isShowDelete = mAdapter.isEditStatus() && position < mAdapter.selectedCount
                        && !mAdapter.isStable(position)
                        && item != null && !HomeSecondDiscoveryList.NATIVE_ID.equals(item.getSecondLouId());
                vh.deleteView.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Every touch goes through a gesture detector, and tap, show-press and long-press are mapped
     * to the holder under the finger. onInterceptTouchEvent returns false, so RecyclerView
     * scrolling and the ItemTouchHelper still receive the events.
     */
    public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetectorCompat mGestureDetector;
        private final RecyclerView recyclerView;

        public OnRecyclerItemClickListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
        }

        public abstract void onItemClick(RecyclerView.ViewHolder vh);
        public abstract void onItemShowPress(RecyclerView.ViewHolder vh);
        public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            mGestureDetector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            mGestureDetector.onTouchEvent(e);
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    OnRecyclerItemClickListener.this.onItemClick(vh);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    OnRecyclerItemClickListener.this.onItemLongClick(vh);
                }
            }

            @Override
            public void onShowPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                    OnRecyclerItemClickListener.this.onItemShowPress(vh);
                }
            }
        }
    }
}
