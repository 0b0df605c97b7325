/*
 * Bottom-anchored picker dialog with one equal-width wheel column for each non-empty list passed
 * to setNPicker. Setup uses chained setters, and setAddMore must come before setNPicker because
 * initWheelData reads it while filling each column. When the limit flag is set, choosing a value
 * in a column trims every later column to start at that value, as a min/max range picker would.
 * submit reads each column's current item and passes them with id to the OnSelectItemInterface.
 * OnItemSelectedListener hears every wheel selection along with its column index.
 */
package com.elrimex.elrimex.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.LayoutMutilPickerView2Binding;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.elrimex.view.OnSelectItemInterface;
import com.elrimex.elrimex.view.apppickerview.AppWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WheelDialog {
    private Dialog mDialog;

    private final Context mContext;
    private boolean isAddMore = false;//是否添加不限选项
    private boolean isLimitMaxNum = false;//是否限制最大数默认不限制, 限制之后二级级联行为
    /**
     * Returned unchanged to onSelect; stays -1 unless setId is called.
     */
    private int id = -1;
    /**
     * Holds the raw array, including any null or empty lists that setNPicker skipped. Indices
     * match wheelViews only when no list was skipped.
     */
    public ArrayList<String>[] optionLists;//各列的数据， 可能为null
    /**
     * One wheel per shown column, in the order the columns were added.
     */
    private final ArrayList<WheelView> wheelViews = new ArrayList<>();

    public OnItemSelectedListener listener;
    public OnSelectItemInterface onSelectItemListener;
    private LayoutMutilPickerView2Binding binding;

    public WheelDialog(Context context) {
        this.mContext = context;
        initDialog();
    }

    /**
     * Copies the list, so the caller's list is not modified, and puts "不限" first when isAddMore is
     * set.
     */
    private void initWheelData(List<String> attribs, WheelView wheelview) {
        List<String> results = new ArrayList<>();
        if (isAddMore) {
            results.add("不限");
        }
        results.addAll(attribs);
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(results);
        wheelview.setAdapter(wheelAdapter);
    }

    /**
     * "不限" restores the full list. Otherwise the list is cut from the first entry equal to item,
     * or kept whole when nothing matches. For example, ["18","19","20","21"] with item "20"
     * becomes ["20","21"], with "不限" prepended again if enabled. isReNextSelect moves the wheel
     * back to its first entry.
     */
    private void refreshAdapter(String item, WheelView wheelView2, ArrayList<String> options2, boolean isReNextSelect) {
        if ("不限".equals(item)) {
            initWheelData(options2, wheelView2);
        } else {
            int start = 0;
            for (int i = 0; i < options2.size(); i++) {
                String val = options2.get(i);
                if (item.equals(val)) {
                    start = i;
                    break;
                }
            }
            initWheelData(options2.subList(start, options2.size()), wheelView2);
            if (isReNextSelect) {
                wheelView2.setCurrentItem(0);
            }
        }
    }

    /**
     * Builds and configures the dialog without showing it; showDialog does that. The binding
     * receives this object as its modeView variable.
     */
    public void initDialog() {
        mDialog = new Dialog(mContext, R.style.MarkDialog);
        @SuppressLint("InflateParams") View innerView = LayoutInflater.from(mContext).inflate(R.layout.layout_mutil_picker_view2, null);

        binding = LayoutMutilPickerView2Binding.bind(innerView);
        binding.setModeView(this);
        mDialog.setContentView(innerView);
        /*
         * 获取窗口對象,設置窗口大小
         */
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.bottomAnimation);
        dialogWindow.setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public void cancel() {
        if (mDialog == null) {
            return;
        }
        mDialog.dismiss();
    }

    /**
     * Removes every non-digit and parses the rest. "25岁" gives 25, while "18-25" gives 1825. "不限"
     * leaves an empty string, so parsing throws, the error is logged and 0 is returned; too many
     * digits also fall back to 0.
     */
    public int getNumInStr(String str) {
        try {
            Pattern r = Pattern.compile("[^0-9]");
            Matcher m = r.matcher(str);
            String result = m.replaceAll("").trim();
            return Integer.parseInt(result);
        } catch (Exception e) {
            LoggerUtil.error(e);
        }
        return 0;
    }

    /**
     * 是否添加不限选项
     */
    public WheelDialog setAddMore(boolean isAddMore) {
        this.isAddMore = isAddMore;
        return this;
    }

    /**
     * 按钮颜色
     */
    public WheelDialog setBtnColor(int colorId) {
        if (colorId != 0 && null != binding) {
            binding.submit.setTextColor(colorId);
            binding.cancel.setTextColor(colorId);
        }
        return this;
    }

    public WheelDialog setFinishListener(OnSelectItemInterface onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
        return this;
    }

    public WheelDialog setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * 是否限制最大数
     */
    public WheelDialog setLimitMaxNum(boolean isLimitMaxNum) {
        this.isLimitMaxNum = isLimitMaxNum;
        return this;
    }

    /**
     * Clears existing columns first, so calling it again rebuilds the picker from scratch. Null or
     * empty input leaves no columns.
     */
    public WheelDialog setNPicker(ArrayList<String>... options) {
        binding.optionspicker.removeAllViews();
        wheelViews.clear();
        if (null == options || options.length == 0) {
            return this;
        }
        optionLists = options;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        int columnIndex = 0;
        // Keeps the untrimmed lists of the shown columns, so later trimming always starts from the
        // full data.
        final List<ArrayList<String>> columnOptions = new ArrayList<>();
        for (ArrayList<String> optionItems : options) {
            if (null == optionItems || optionItems.isEmpty()) {
                continue;
            }
            final WheelView wheelView = new AppWheelView(mContext);
            wheelView.setTextSize(18);
            wheelView.setTextColorCenter(mContext.getResources().getColor(R.color.color_text));
            wheelView.setTextColorOut(mContext.getResources().getColor(R.color.hint));
            wheelView.setDividerColor(0xffD5D5D5);
            wheelView.setDividerType(WheelView.DividerType.FILL);
            wheelView.setLineSpacingMultiplier(3f);

            initWheelData(optionItems, wheelView);
            wheelView.setCyclic(false);

            // Index among shown columns only, so it can be lower than the argument position when
            // earlier lists were skipped.
            int finalIndex = columnIndex;
            wheelView.setOnItemSelectedListener(indexJ -> {
                String item = (String) wheelView.getAdapter().getItem(indexJ);
                // 限制最大数时，后面各列只保留不小于当前选中项的数据
                if (isLimitMaxNum) {
                    // Bounded by both lists so a column not yet added is not reached during setup.
                    for (int i = finalIndex + 1; i < columnOptions.size() && i < wheelViews.size(); i++) {
                        refreshAdapter(item, wheelViews.get(i), columnOptions.get(i), true);
                    }
                }

                if (listener != null) {
                    listener.onItemSelect(finalIndex, indexJ, item);
                }

            });
            binding.optionspicker.addView(wheelView, params);
            wheelViews.add(wheelView);
            columnOptions.add(optionItems);
            columnIndex++;
        }
        return this;
    }

    /**
     * 滑动中事件
     */
    public WheelDialog setOnSelectItemListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置选择的item位置。
     */
    public WheelDialog setSelectOptions(int... indexs) {
        // Call after setNPicker. With isAddMore, index 0 of each column is "不限".
        if (null == indexs || indexs.length <= 0) {
            return this;
        }
        for (int x = 0; x < wheelViews.size() && indexs.length > x; x++) {
            wheelViews.get(x).setCurrentItem(indexs[x]);
            // In limit mode, only the first column's index is applied directly. The second column
            // is trimmed without resetting, and its index, which counts from the trimmed list, is
            // applied later on the UI thread after this method returns. The loop then stops, so
            // any third column is left alone.
            if (isLimitMaxNum) {
                String item = (String) wheelViews.get(x).getAdapter().getItem(indexs[x]);
                if (wheelViews.size() <= x + 1 || optionLists.length <= x + 1) {
                    break;
                }
                refreshAdapter(item, wheelViews.get(x + 1), optionLists[x + 1], false);
                final int xx = x + 1;
                wheelViews.get(x).post(() -> {
                    if (indexs.length > xx) {
                        wheelViews.get(xx).setCurrentItem(indexs[xx]);
                    }
                });
                break;
            }
        }

        return this;
    }

    /**
     * 设置某一列的数据
     *
     * @param options 滑动DataList
     * @param level   第几列的数据
     */
    public void setWheelData(List<String> options, int level) {
        if (wheelViews.size() <= level) {
            return;
        }
        WheelView wheelView = wheelViews.get(level);
        List<String> results = new ArrayList<>();
        results.addAll(options);
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(results);
        wheelView.setAdapter(wheelAdapter);
    }

    /**
     * Shows the dialog built in initDialog.
     */
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    /**
     * Without a finish listener, this only dismisses.
     */
    public void submit() {
        if (mDialog == null) {
            return;
        }
        if (onSelectItemListener != null) {
            List<String> results = new ArrayList<>();
            for (int i = 0; i < wheelViews.size(); i++) {
                WheelView wheelView = wheelViews.get(i);
                int current = wheelView.getCurrentItem();
                String item = (String) wheelView.getAdapter().getItem(current);
                results.add(item);
            }

            // When the maximum is below the minimum, the second value is replaced by the first.
            // For example, ["25","20"] gives minAge 25 and maxAge 20, so index 1 is removed and
            // "25" appended, giving ["25","25"]. With more than two columns the copy ends up last
            // instead. A "不限" minimum parses as 0.
            if (isLimitMaxNum && results.size() > 1 && !"不限".equals(results.get(1))) {
                String min = results.get(0);
                int minAge = getNumInStr(min);
                int maxAge = getNumInStr(results.get(1));
                if (maxAge < minAge) {
                    results.remove(1);
                    results.add(results.get(0));
                }
            }
            onSelectItemListener.onSelect(id, results);
        }
        mDialog.dismiss();
    }

    public interface OnItemSelectedListener {
        void onItemSelect(int level, int optionPosition, String option);//level表示第几列数据
    }
}
