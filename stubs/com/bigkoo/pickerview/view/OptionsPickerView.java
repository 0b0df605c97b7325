// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked wheels of options.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<WheelView> mWheels;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mWheels = setUpContent("optionspicker", "options1", "options2", "options3");
        mWheels.get(0).setOnItemSelectedListener(index -> {
            refreshSecond(index, 0);
            changed();
        });
        mWheels.get(1).setOnItemSelectedListener(index -> {
            refreshThird(mWheels.get(0).getCurrentItem(), index, 0);
            changed();
        });
        mWheels.get(2).setOnItemSelectedListener(index -> changed());
    }

    private void changed() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    mWheels.get(0).getCurrentItem(), mWheels.get(1).getCurrentItem(), mWheels.get(2).getCurrentItem());
        }
    }

    private static <E> List<E> itemAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return new ArrayList<>();
        }
        return lists.get(index);
    }

    private void refreshSecond(int first, int selected) {
        WheelView wheel = mWheels.get(1);
        wheel.setVisibility(mOptions2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (mOptions2 == null) {
            return;
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(itemAt(mOptions2, first)));
        wheel.setCurrentItem(selected);
        refreshThird(first, selected, mPickerOptions.option3);
    }

    private void refreshThird(int first, int second, int selected) {
        WheelView wheel = mWheels.get(2);
        wheel.setVisibility(mOptions3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        if (mOptions3 == null) {
            return;
        }
        wheel.setAdapter(new ArrayWheelAdapter<>(itemAt(itemAt(mOptions3, first), second)));
        wheel.setCurrentItem(selected);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mWheels.get(0).setAdapter(new ArrayWheelAdapter<>(options1));
        mWheels.get(0).setCurrentItem(mPickerOptions.option1);
        mWheels.get(1).setCurrentItem(mPickerOptions.option2);
        refreshSecond(mPickerOptions.option1, mPickerOptions.option2);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        if (mOptions1 != null) {
            mWheels.get(0).setCurrentItem(option1);
            refreshSecond(option1, option2);
        }
    }

    /** Hands the current selection to the select listener. */
    public void returnData() {
        // The view argument is always null here; the library passes the view that was clicked to
        // confirm.
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheels.get(0).getCurrentItem(),
                    mWheels.get(1).getCurrentItem(), mWheels.get(2).getCurrentItem(), null);
        }
    }
}
