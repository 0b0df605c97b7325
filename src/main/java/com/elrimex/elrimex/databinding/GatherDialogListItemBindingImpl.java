/*
 * Pushes a GatherThread's subject and three visibility flags into the list item's views. Each
 * setter stores its value, ORs one bit into mDirtyFlags under the object lock, fires
 * notifyPropertyChanged with the same id setVariable dispatches on, and asks for a rebind.
 * executeBindings later takes and clears the bits and updates only the views whose inputs changed.
 * The bits are 0x1 for entity, 0x2 for showTop, 0x4 for showBottom, 0x8 for showRound and 0x10 for
 * a full refresh, and each view test masks its own bit together with 0x10. The entity is also
 * registered as observed field 0, so change notices from it set bit 0x1 as well.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.api.response.GatherThread;

public class GatherDialogListItemBindingImpl extends GatherDialogListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // line2 has no bound expression, so mapBindings finds it by id and stores it in slot 5 of
        // the bindings array; the views in the other slots are the ones whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.line2, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public GatherDialogListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 is the root ConstraintLayout, 1 line1, 2
        // line3, 3 an unnamed view driven by showRound, 4 title and 5 line2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GatherDialogListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, which leaves room for the single observed field,
        // the entity, registered as field 0 in setEntity.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.line1.setTag(null);
        this.line3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings writes every view
        // even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x10 alone matches each mask used in executeBindings
                // (0x11, 0x12, 0x14, 0x18), so every view is refreshed.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not know, so callers can tell the variable was
        // not taken. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        if (72 == variableId) {
            setShowTop((Boolean) variable);
        }
        else if (19 == variableId) {
            setEntity((GatherThread) variable);
        }
        else if (65 == variableId) {
            setShowBottom((Boolean) variable);
        }
        else if (71 == variableId) {
            setShowRound((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the entity, is observed; any other id falls through and
                // returns false.
                return onChangeEntity((GatherThread) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(GatherThread Entity, int fieldId) {
        // Only fieldId 0 marks the entity dirty and returns true; notices with any other field id
        // are ignored, so the subject is not re-read for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setEntity(@Nullable GatherThread entity) {
        // Registration comes first so the binding stops listening to the old entity and starts on
        // the new one before the value is stored.
        updateRegistration(0, entity);
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setShowBottom(@Nullable Boolean showBottom) {
        this.mShowBottom = showBottom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setShowRound(@Nullable Boolean showRound) {
        this.mShowRound = showRound;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setShowTop(@Nullable Boolean showTop) {
        this.mShowTop = showTop;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter that runs while views are being
        // written sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showTop = mShowTop;
        int showTopViewVISIBLEViewGONE = 0;
        java.lang.String entitySubject = null;
        com.elrimex.elrimex.kotlin.api.response.GatherThread entity = mEntity;
        int showBottomViewVISIBLEViewGONE = 0;
        int showRoundViewVISIBLEViewGONE = 0;
        int showRoundTitleGetColorFontOnTitleGetColorBg_main = 0;
        java.lang.Boolean showBottom = mShowBottom;
        java.lang.Boolean showRound = mShowRound;

        // Runs when showTop changed (0x2) or on a full refresh (0x10); safeUnbox turns null into
        // false, so a null showTop gives View.GONE for line1.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showTop)
            boolean showTop_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showTop);
            if((dirtyFlags & 0x12L) != 0) {
                if(showTop_boxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showTop)
                showTop_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showTop);
            // showTop ? View.VISIBLE : View.GONE
            showTopViewVISIBLEViewGONE = ((showTop_boxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for an entity change or a full refresh; a null entity leaves entitySubject null, so
        // the title gets null text.
        if ((dirtyFlags & 0x11L) != 0) {



                if (entity != null) {
                    // read entity.getSubject()
                    entitySubject = entity.getSubject();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showBottom)
            boolean showBottom_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showBottom);
            if((dirtyFlags & 0x14L) != 0) {
                if(showBottom_boxed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showBottom)
                showBottom_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showBottom);
            // showBottom ? View.VISIBLE : View.GONE
            showBottomViewVISIBLEViewGONE = ((showBottom_boxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showRound drives two outputs: true gives the unnamed view VISIBLE and the title bg_main
        // colour, while false or null gives GONE and font_on. The colour is read through the
        // title's resources.
        if ((dirtyFlags & 0x18L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(showRound)
            boolean showRound_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showRound);
            if((dirtyFlags & 0x18L) != 0) {
                if(showRound_boxed) {
                        dirtyFlags |= 0x140L;
                }
                else {
                        dirtyFlags |= 0xa0L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showRound)
                showRound_boxed = androidx.databinding.ViewDataBinding.safeUnbox(showRound);
            // showRound ? View.VISIBLE : View.GONE
            showRoundViewVISIBLEViewGONE = ((showRound_boxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read showRound ? @color/bg_main : @color/font_on
            showRoundTitleGetColorFontOnTitleGetColorBg_main = ((showRound_boxed) ? (androidx.databinding.ViewDataBinding.getColorFromResource(title, R.color.bg_main)) : (androidx.databinding.ViewDataBinding.getColorFromResource(title, R.color.font_on)));
        }
        // The views are written only after every value is computed, and each write uses the same
        // mask as its computation, so a local left at its default 0 is never applied.
        if ((dirtyFlags & 0x12L) != 0) {

            this.line1.setVisibility(showTopViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.line3.setVisibility(showBottomViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(showRoundViewVISIBLEViewGONE);
            this.title.setTextColor(showRoundTitleGetColorFontOnTitleGetColorBg_main);
        }
        // The title text is written under the entity mask, independent of the colour set from
        // showRound above.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, entitySubject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
