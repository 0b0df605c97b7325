/*
 * Shows a bottom picker with one wheel column per non-empty string list by adding its inflated
 * root to the Activity's decor view. show adds the root and plays the slide-in animation. dismiss
 * plays the slide-out, whose end listener removes the root through a posted runnable and resets
 * the isShowing and dismissing flags. A back key press or a touch-down on the root cancels: it
 * notifies cancelListener, then dismisses. submit passes each wheel's current index, in column
 * order, to optionsSelectListener and dismisses, so setNPicker must run before setSelectOptions
 * and submit.
 */
package com.elrimex.elrimex.view.apppickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;
import com.contrarywind.view.WheelView;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.databinding.LayoutMutilPickerViewBinding;

import java.util.ArrayList;

public class MultiPickerView {

    /**
     * Receives one selected index per wheel, in column order.
     */
    public static interface OnOptionsSelectListener {
        void onOptionsSelect(int... options);
    }

    private final Context context;

    /**
     * Window decor view that the picker root is added to and removed from.
     */
    private ViewGroup decorView;

    private LayoutMutilPickerViewBinding binding;

    /**
     * Wheels in column order; index i matches the i-th non-empty list given to setNPicker, not the
     * i-th argument when lists were skipped.
     */
    private final ArrayList<WheelView> wheelViews = new ArrayList<>();

    //插入内容容器的入场动画
    private Animation inAnim;
    //插入内容容器的出场动画
    private Animation outAnim;

    /**
     * Set when the exit animation starts and cleared only after the root is removed, so repeated
     * dismiss calls during the animation do nothing.
     */
    private boolean dismissing;

    private boolean isShowing;

    public OnOptionsSelectListener optionsSelectListener;

    public MultiPickerView(Context context){
        this.context = context;

        initView();
    }

    ///////////////////////////////动画相关 start/////////////////////////////////////////
    private Animation getInAnimation(){
        int res = PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM,true);
        return AnimationUtils.loadAnimation(context,res);
    }

    private Animation getOutAnimation(){
        int res = PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM,false);
        Animation dismissAnim =  AnimationUtils.loadAnimation(context,res);
        // Removal happens from this end callback, not from dismiss itself.
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finishDismiss(MultiPickerView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return dismissAnim;
    }



    ///////////////////////////////动画相关 end/////////////////////////////////////////

    private void setKeyBackCancelable() {
        // The root must be focusable in touch mode to receive key events; show requests focus for
        // it.
        binding.getRoot().setFocusable(true);
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Reacts only to ACTION_DOWN so one press cancels once, and consumes that event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                    cancel();
                    return true;
                }
                return false;
            }
        });
    }

    private void setRootViewCancelable(){
            binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // A touch-down that reaches the root's own listener cancels; returning false
                    // lets the event carry on.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        cancel();
                        return false;
                    }
                    return false;
                }
            });
    }

    /**
     * Reports the cancel button as the click source before dismissing.
     */
    public void cancel(){
        if(cancelListener != null){
            cancelListener.onClick(binding.cancel);
        }
        dismiss();
    }

    public void dismiss() {

        if (dismissing) {
            return;
        }

        dismissing = true;


        //do the dismiss animation for the popup window
        binding.contentContainer.startAnimation(outAnim);
    }

    public static void finishDismiss(MultiPickerView view){
        view.dismissImmediately();
    }

    private void dismissImmediately() {
        // Posting moves the removal out of the animation callback that triggers it.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                //remove the popup window
                decorView.removeView(binding.getRoot());
                //reset the flag
                isShowing = false;
                dismissing = false;
            }
        });
    }

    public void initView(){

        outAnim = getOutAnimation();

        inAnim = getInAnimation();

        // The cast requires an Activity context; any other Context throws ClassCastException.
        decorView = (ViewGroup) ((Activity)context).getWindow().getDecorView();

        // Inflated with decorView for layout params but not attached; show adds it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_mutil_picker_view,decorView,false);

        binding.setModeView(this);

        setKeyBackCancelable();

        setRootViewCancelable();

    }

    public boolean isShowing(){
        // The parent check stays true while a dismissal's removal is still pending, so show cannot
        // add the root twice.
        return binding.getRoot().getParent() != null  || isShowing;
    }

    public View.OnClickListener cancelListener;

    public MultiPickerView setCancelListener(View.OnClickListener listener){
        cancelListener = listener;
        return this;
    }

    /**
     * Rebuilds every column; null or empty lists are skipped, e.g. (a, empty, b) gives two wheels.
     */
    public MultiPickerView setNPicker(ArrayList<String>... args){

        binding.optionspicker.removeAllViews();

        wheelViews.clear();

        if(args == null || args.length == 0){
            return this;
        }

        // One shared params object with width 0 and weight 1 splits the width equally among
        // columns.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);

        layoutParams.weight = 1;

        for(ArrayList<String> each:args){

            if(each == null || each.isEmpty()){
                continue;
            }

            AppWheelView wheelView = new AppWheelView(context);

            wheelView.setTextSize(18f);
            wheelView.setTextColorCenter(context.getResources().getColor(R.color.color_text));
            wheelView.setTextColorOut(context.getResources().getColor(R.color.hint));
            wheelView.setDividerColor(0xffd5d5d5);
            wheelView.setDividerType(WheelView.DividerType.FILL);
            wheelView.setLineSpacingMultiplier(3);
            wheelView.setAdapter(new ArrayWheelAdapter<String>(each));
            wheelView.setCyclic(false);

            binding.optionspicker.addView(wheelView,layoutParams);

            wheelViews.add(wheelView);
        }

        return this;
    }


    public MultiPickerView setOptionsSelectListener(OnOptionsSelectListener listener){
        optionsSelectListener = listener;
        return this;
    }


    /**
     * Extra positions are ignored and missing ones leave wheels unchanged, e.g. (2, 5) on three
     * wheels sets only the first two.
     */
    public MultiPickerView setSelectOptions(int... positions){

        if(positions == null || positions.length <= 0){
            return this;
        }

        for(int i = 0; i < wheelViews.size() ;i++){
            if(positions.length <= i){
                break;
            }
            wheelViews.get(i).setCurrentItem(positions[i]);
        }
        return this;
    }

    public void show(){
        if(isShowing()){
            return;
        }

        isShowing = true;
        decorView.addView(binding.getRoot());
        //do the in animation
        binding.contentContainer.startAnimation(inAnim);
        // Focus lets the back-key listener receive key events.
        binding.getRoot().requestFocus();
    }


    /**
     * With no listener or no wheels nothing is reported and the picker stays open.
     */
    public void submit() {
        if (optionsSelectListener != null) {
            if (!wheelViews.isEmpty()) {
                int[] currentItems = new int[wheelViews.size()];
                for (int i = 0; i < wheelViews.size(); i++) {
                    currentItems[i] = wheelViews.get(i).getCurrentItem();
                }
                optionsSelectListener.onOptionsSelect(currentItems);
                dismiss();
            }
        }
    }

}
