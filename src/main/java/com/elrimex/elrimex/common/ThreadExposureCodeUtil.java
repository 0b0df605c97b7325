/*
 * Collects the tids of list items that became fully visible in a RecyclerView and sends them as
 * one statistics record. Scroll checks go through scrollCheckVisibleAllStatus or
 * scrollCheckVisible. These compare the current fully visible range with the range stored by the
 * last accepted check and append only the positions that newly came into view to exposedTids.
 * sendCode then drains that buffer and sends it. clear resets both the buffer and the stored
 * range.
 */
package com.elrimex.elrimex.common;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hanks.htextview.base.DisplayUtils;
import com.elrimex.elrimex.communication.data.LoveUserEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.util.List;

public class ThreadExposureCodeUtil<T> {
    /**
     * Pending tids, each preceded by an underscore, e.g. "_12_34"; an empty string means nothing
     * is pending.
     */
    public String exposedTids = "";
    /**
     * Fully visible range stored by the last accepted check; both ends are -1 until the first one.
     */
    private int completelyVisibleStart = -1;
    private int completelyVisibleEnd = -1;


    /**
     * Only ThreadNormalData and LoveUserEntity items with a nonzero tid are recorded, and other
     * types are ignored. The duplicate test wraps both sides in underscores so 12 does not match
     * inside 123: "_123_" does not contain "_12_".
     */
    private void addSendData(T item) {
        if (item instanceof ThreadNormalData) {
            ThreadNormalData data = (ThreadNormalData) item;
            if (data.getTid() != 0) {
                String tidStr = String.valueOf(data.getTid());
                if (!(exposedTids + "_").contains("_" + tidStr + "_")) {
                    exposedTids = exposedTids.concat("_").concat(tidStr);
                }
            }
        } else if (item instanceof LoveUserEntity) {
            LoveUserEntity data = (LoveUserEntity) item;
            if (data.getTid() != 0) {
                String tidStr = String.valueOf(data.getTid());
                if (!(exposedTids + "_").contains("_" + tidStr + "_")) {
                    exposedTids = exposedTids.concat("_").concat(tidStr);
                }
            }
        }

    }

    public void clear() {
        exposedTids = "";
        completelyVisibleStart = -1;
        completelyVisibleEnd = -1;
    }

    /**
     * Returns the pending tids and empties the buffer, so each batch is handed out once; the
     * stored range is kept.
     */
    public String getExposureThreadTid() {
        String exposedTid = exposedTids;
        exposedTids = "";
        return exposedTid;
    }

    public void scrollCheckVisible(List<T> data, LinearLayoutManager layoutManager) {
        scrollCheckVisible(data, layoutManager, false);
    }

    /**
     * 检测recycle内多个view的状态，达成条件的直接记录
     *
     * @param isAllVisible  列表底部超出屏幕时，只记录屏幕内完整可见的条目
     */
    public void scrollCheckVisible(List<T> data, LinearLayoutManager layoutManager, boolean isAllVisible) {
        // Any exception from the layout manager or view lookups is logged and not rethrown.
        try {
            if (data == null || data.isEmpty() || layoutManager == null) {
                return;
            }
            // firstVisible may be a partly visible item; subtracting it turns an adapter position
            // into a child index.
            int firstVisible = layoutManager.findFirstVisibleItemPosition();
            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 列表超出屏幕时，剔除屏幕外的条目
            if (isAllVisible && firstCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition >= 0) {
                int lastValidItem = lastCompletelyVisibleItemPosition;
                // Walks upward from the last fully visible item and drops each item whose bottom
                // on screen lies past the screen height, stopping at the first item that fits.
                for (int i = lastCompletelyVisibleItemPosition; i >= firstCompletelyVisibleItemPosition; i--) {
                    int temp = i - firstVisible;
                    if (temp < layoutManager.getChildCount()) {
                        View itemView = layoutManager.getChildAt(temp);
                        if (itemView != null) {
                            int[] location = new int[2];
                            itemView.getLocationOnScreen(location);
                            if (location[1] > DisplayUtils.getScreenHeight() || location[1] + itemView.getHeight() > DisplayUtils.getScreenHeight()) {
                                // 超过范围向上获取
                                lastValidItem = i - 1;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // If every item was dropped, nothing counts as visible and the stored range stays
                // unchanged.
                if (lastValidItem < firstCompletelyVisibleItemPosition) {
                    return;
                } else {
                    lastCompletelyVisibleItemPosition = lastValidItem;
                }
            }


            if (firstCompletelyVisibleItemPosition >= 0 && lastCompletelyVisibleItemPosition >= 0) {
                // Goes on only for the first check, or when the bottom has moved past the stored
                // end and the range differs from the stored one; scrolling back up records
                // nothing.
                if ((completelyVisibleEnd == -1 || lastCompletelyVisibleItemPosition > completelyVisibleEnd)
                        && (completelyVisibleEnd != lastCompletelyVisibleItemPosition ||
                        completelyVisibleStart != firstCompletelyVisibleItemPosition)) {
                    // With a start of -1 this never holds, so on the first check only the downward
                    // branch adds items.
                    if (firstCompletelyVisibleItemPosition < completelyVisibleStart) {
                        if (completelyVisibleStart - firstCompletelyVisibleItemPosition > 1) {
                            for (int i = firstCompletelyVisibleItemPosition; i < completelyVisibleStart; i++) {
                                if (i < data.size()) {
                                    addSendData(data.get(i));
                                }
                            }
                        } else {
                            if (firstCompletelyVisibleItemPosition < data.size()) {
                                addSendData(data.get(firstCompletelyVisibleItemPosition));
                            }
                        }
                    }
                    // Example: with an old end of 5, a new last of 9 and a first of 7, the loop
                    // adds 9, 8 and 7 and stops above max(5, 6) = 6. On a first check with last 4
                    // and first 0, it adds 4 down to 0.
                    if (lastCompletelyVisibleItemPosition > completelyVisibleEnd) {
                        if (lastCompletelyVisibleItemPosition - completelyVisibleEnd > 1) {
                            // Records positions from the last visible item down to the old end, but
                            // never above the first fully visible item.
                            for (int i = lastCompletelyVisibleItemPosition; i > Math.max(completelyVisibleEnd, firstCompletelyVisibleItemPosition - 1); i--) {
                                if (i < data.size()) {
                                    addSendData(data.get(i));
                                }
                            }
                        } else {
                            if (lastCompletelyVisibleItemPosition < data.size()) {
                                addSendData(data.get(lastCompletelyVisibleItemPosition));
                            }
                        }
                    }
                    // Stores the range so that the next call records only items beyond it.
                    completelyVisibleStart = firstCompletelyVisibleItemPosition;
                    completelyVisibleEnd = lastCompletelyVisibleItemPosition;
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
    }

    public void scrollCheckVisibleAllStatus(List<T> data, RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (data == null || data.isEmpty() || recyclerView == null || layoutManager == null) {
            return;
        }
        // A list with zero height is skipped until it has a height.
        if (recyclerView.getHeight() > 0) {
            int[] location = new int[2];
            recyclerView.getLocationOnScreen(location);
            // Partly off-screen rows are trimmed only when the list's bottom edge reaches past the
            // screen height.
            scrollCheckVisible(data, layoutManager, (location[1] + recyclerView.getHeight()) > DisplayUtils.getScreenHeight());
        }
    }

    /**
     * Drains the buffer and sends "400009_", then listInfo if present, then the tid count and the
     * tids. A buffer of "_12_34" loses its leading underscore and becomes "12_34", so with
     * listInfo "home" the record is "400009_home_2_12_34".
     */
    public void sendCode(String listInfo) {
        try {
            String tids = getExposureThreadTid();
            if (tids.contains("_")) {
                tids = tids.replaceFirst("_", "");
            }
            if (!TextUtils.isEmpty(tids)) {
                String[] tmp = tids.split("_");
                if (!TextUtils.isEmpty(listInfo)) {
                    CommonUtil.setStatistics("400009_" + listInfo + "_" + tmp.length + "_" + tids);
                } else {
                    CommonUtil.setStatistics("400009_" + tmp.length + "_" + tids);
                }
            }
        } catch (Exception e) {
            LoggerUtil.error(e);
        }

    }
}
