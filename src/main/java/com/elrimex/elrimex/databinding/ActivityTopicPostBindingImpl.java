/*
 * Implements the topic-post binding, whose only bound view is the secret image. Its drawable
 * follows the ObservableBoolean secret field of the TopicPostActivity set through setModelView.
 * Bit 0x1 marks a change reported by that observable, 0x2 a new activity, and 0x4 a full refresh.
 * executeBindings takes and clears these bits under the object lock, re-registers a listener on
 * the current observable as local field 0, and sets secret_on or secret_off. When the observable
 * reports a change, onFieldChange sets bit 0x1 so the next pass redraws the icon.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.elrimex.elrimex.R;

public class ActivityTopicPostBindingImpl extends ActivityTopicPostBinding  {

    /**
     * There are no included layouts. The 27 listed ids fill slots 2 to 28 of the bindings array,
     * while slot 0 is the root and slot 1 the secret view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.sv_post_model_content, 3);
        sViewsWithIds.put(R.id.top_view, 4);
        sViewsWithIds.put(R.id.subject, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.guide, 7);
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.mRecyclerView, 9);
        sViewsWithIds.put(R.id.positionLyt, 10);
        sViewsWithIds.put(R.id.gather_layout, 11);
        sViewsWithIds.put(R.id.gather_tv, 12);
        sViewsWithIds.put(R.id.gather_logo, 13);
        sViewsWithIds.put(R.id.gather_guide, 14);
        sViewsWithIds.put(R.id.tv, 15);
        sViewsWithIds.put(R.id.gather_guide_close, 16);
        sViewsWithIds.put(R.id.bottom_all, 17);
        sViewsWithIds.put(R.id.bottomRelativeLayout, 18);
        sViewsWithIds.put(R.id.at, 19);
        sViewsWithIds.put(R.id.img1, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.postFace, 22);
        sViewsWithIds.put(R.id.img2, 23);
        sViewsWithIds.put(R.id.tv2, 24);
        sViewsWithIds.put(R.id.link, 25);
        sViewsWithIds.put(R.id.img3, 26);
        sViewsWithIds.put(R.id.tv3, 27);
        sViewsWithIds.put(R.id.face_page, 28);
    }

    public ActivityTopicPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the 27 views found by id plus the root and secret. The constructor
        // below casts each slot to the type at that position in the parent constructor, so these
        // indices must stay in step with sViewsWithIds and the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTopicPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single registration slot 0
        // used in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.elrimex.elrimex.view.EmojiInputView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.elrimex.elrimex.view.ShadowLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[8]
            , (com.elrimex.elrimex.view.edittext.AppEditText) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (com.elrimex.elrimex.view.TitleBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root and the secret view carry the tags that mapBindings reads, so only their
        // tags are cleared.
        this.allLayout.setTag(null);
        this.secret.setTag(null);
        setRootTag(root);
        // Forces a first pass, so secret shows secret_off even before any activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4. All three bits fall inside the 0x7 mask, so
                // the next pass still redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is this layout's id for modelView. Other ids return false, and a value of another
        // type fails the cast.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.TopicPostActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.TopicPostActivity ModelView) {
        // A new activity may hold a different secret observable, and bit 0x2 makes executeBindings
        // move the listener to it.
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewSecret((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewSecret(androidx.databinding.ObservableBoolean ModelViewSecret, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean reports a
        // new value. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelViewSecret = null;
        com.elrimex.elrimex.activity.TopicPostActivity modelView = mModelView;
        boolean secretGet = false;
        android.graphics.drawable.Drawable secretAndroidDrawableSecretOnR1Drawable0 = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no activity set, or one whose secret is null, modelViewSecret stays null
                // and secretGet stays false.
                if (modelView != null) {
                    // read modelView.secret
                    modelViewSecret = modelView.secret;
                }
                // Called even with null, so an observable from a previously set activity stops
                // notifying this binding.
                updateRegistration(0, modelViewSecret);
                if (modelViewSecret != null) {
                    // read modelView.secret.get()
                    secretGet = modelViewSecret.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    // The 0x10 and 0x8 bits only record which drawable was chosen and are not read
                    // again.
                    if(secretGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // Example: setModelView(activity) with activity.secret holding true starts the pass
            // with flags 0x2, which passes the 0x7 test, so secret_on is loaded from the view's
            // context.
            secretAndroidDrawableSecretOnR1Drawable0 = (secretGet) ? AppCompatResources.getDrawable(secret.getContext(), R.drawable.secret_on) : AppCompatResources.getDrawable(secret.getContext(), R.drawable.secret_off);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets the drawable whenever any of the three bits is set, since each of them can
            // change it.
            ImageViewBindingAdapter.setImageDrawable(this.secret, secretAndroidDrawableSecretOnR1Drawable0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
