/*
 * Holds typed references to the views of the activity_setting_text_size layout and three bindable
 * values: the SettingTextSizeActivity, a selected flag and an integer level. The concrete subclass
 * turns these values into panel visibility, label colours, text sizes and click handling. Callers
 * get an instance through inflate or bind, then call the abstract setters. The subclass records
 * each change and re-applies the affected views on its next rebind. The getters only return the
 * last value a setter stored, so they show what was requested rather than what the views already
 * display.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.SettingTextSizeActivity;
import com.elrimex.elrimex.view.RulerSeekbar;
import com.elrimex.elrimex.view.SimpleTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every view field is final and set once in the constructor. The three m-prefixed fields are
 * public, but assigning them directly skips the dirty bit that the subclass setters raise, so no
 * rebind follows.
 */
public abstract class ActivitySettingTextSizeBinding extends ViewDataBinding {
        
            /**
             * Visible only while mSelected is true; the subclass toggles it opposite to the second
             * panel.
             */
            @NonNull
            public final ConstraintLayout allLayout;
            
        
        
            @NonNull
            public final ImageView avatar;
            
        
        
            @NonNull
            public final ImageView avatar2;
            
        
        
            @NonNull
            public final ImageView avatar3;
            
        
        
            @NonNull
            public final LinearLayout container;
            
        
        
            @NonNull
            public final TextView content1;
            
        
        
            @NonNull
            public final TextView fromLayout;
            
        
        
            @NonNull
            public final TextView fromLayout2;
            
        
        
            @NonNull
            public final TextView fromLayout3;
            
        
        
            @NonNull
            public final ImageView img1;
            
        
        
            @NonNull
            public final ImageView img2;
            
        
        
            @NonNull
            public final ImageView img3;
            
        
        
            @NonNull
            public final ImageView img4;
            
        
        
            /**
             * Its width comes from the mode view's indicator width whenever the mode view changes
             * or all bindings are invalidated.
             */
            @NonNull
            public final MagicIndicator indicator;
            
        
        
            /**
             * Held only for direct use; no binding expression writes to it.
             */
            @NonNull
            public final RulerSeekbar seekBar;
            
        
        
            @NonNull
            public final TextView title1;
            
        
        
            @NonNull
            public final TextView title2;
            
        
        
            @NonNull
            public final TextView title3;
            
        
        
            @NonNull
            public final SimpleTitleBar titleBar;
            
        
        
            @NonNull
            public final TextView username;
            
        
        
            @NonNull
            public final TextView username2;
            
        
        
            @NonNull
            public final TextView username3;
            
        
        
            @NonNull
            public final View vTopBlank;
            
        
        
            /**
             * Supplies the font sizes, the indicator width and the click actions. It may be null,
             * in which case clicks do nothing and every size falls back to 0.
             */
            @Bindable
            public SettingTextSizeActivity mModeView;
        
            /**
             * Chooses which of two panels is shown and which of two labels gets the emphasised
             * text colour.
             */
            @Bindable
            public boolean mSelected;
        
            /**
             * Passed as the second argument to every font size lookup, so changing it re-sizes the
             * preview texts.
             */
            @Bindable
            public int mLevel;
        

        /**
         * _localFieldCount is the number of observable fields the binding tracks; the subclass
         * passes 0.
         */
        public ActivitySettingTextSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout allLayout
        , ImageView avatar
        , ImageView avatar2
        , ImageView avatar3
        , LinearLayout container
        , TextView content1
        , TextView fromLayout
        , TextView fromLayout2
        , TextView fromLayout3
        , ImageView img1
        , ImageView img2
        , ImageView img3
        , ImageView img4
        , MagicIndicator indicator
        , RulerSeekbar seekBar
        , TextView title1
        , TextView title2
        , TextView title3
        , SimpleTitleBar titleBar
        , TextView username
        , TextView username2
        , TextView username3
        , View vTopBlank
        ) {
            super(_bindingComponent, _root, _localFieldCount);
                this.allLayout = allLayout;
                this.avatar = avatar;
                this.avatar2 = avatar2;
                this.avatar3 = avatar3;
                this.container = container;
                this.content1 = content1;
                this.fromLayout = fromLayout;
                this.fromLayout2 = fromLayout2;
                this.fromLayout3 = fromLayout3;
                this.img1 = img1;
                this.img2 = img2;
                this.img3 = img3;
                this.img4 = img4;
                this.indicator = indicator;
                this.seekBar = seekBar;
                this.title1 = title1;
                this.title2 = title2;
                this.title3 = title3;
                this.titleBar = titleBar;
                this.username = username;
                this.username2 = username2;
                this.username3 = username3;
                this.vTopBlank = vTopBlank;
        }
        /**
         * Implementations store the value, mark it dirty and request a rebind rather than touching
         * views directly.
         */
        public abstract void setModeView(@Nullable SettingTextSizeActivity modeView);
        @Nullable
        public SettingTextSizeActivity getModeView() {
            return mModeView;
        }
        public abstract void setSelected(boolean selected);
        public boolean getSelected() {
            return mSelected;
        }
        public abstract void setLevel(int level);
        public int getLevel() {
            return mLevel;
        }
    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivitySettingTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static ActivitySettingTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overloads take an explicit binding component, while the non-deprecated ones
     * supply the default one.
     */
    @Deprecated
    @NonNull
    public static ActivitySettingTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingTextSizeBinding>inflateInternal(inflater, R.layout.activity_setting_text_size, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivitySettingTextSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingTextSizeBinding>inflateInternal(inflater, R.layout.activity_setting_text_size, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view, which must be the root of this layout, using the default
     * component.
     */
    public static ActivitySettingTextSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingTextSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingTextSizeBinding)bind(component, view, R.layout.activity_setting_text_size);
    }
}
