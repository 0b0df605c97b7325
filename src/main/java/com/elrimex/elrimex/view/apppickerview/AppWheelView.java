/*
 * Makes the picker wheel show 7 items by setting WheelView's private itemsVisible field through
 * reflection after construction, then redraws.
 */
package com.elrimex.elrimex.view.apppickerview;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;
import com.elrimex.elrimex.util.LoggerUtil;

import java.lang.reflect.Field;

public class AppWheelView extends WheelView {
    public AppWheelView(Context context) {
        super(context);
        reset();
    }

    public AppWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
    }
    private void reset(){
        try {
            // If the field lookup or assignment fails, the error is only logged and the library
            // default stays.
            Field itemsVisible = WheelView.class.getDeclaredField("itemsVisible");

            itemsVisible.setAccessible(true);

            itemsVisible.set(this,7);

            invalidate();

        }catch (Exception e){
            LoggerUtil.error(e);
        }
    }

}
