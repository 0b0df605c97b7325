// Stand-in for Android-PickerView (com.bigkoo.pickerview): a wheel adapter over a list.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> mItems;

    public ArrayWheelAdapter(List<T> items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mItems.get(index);
        }
        // Gives null when out of range; the library's adapter gives an empty string.
        return null;
    }

    @Override
    public int indexOf(T o) {
        return mItems == null ? -1 : mItems.indexOf(o);
    }
}
