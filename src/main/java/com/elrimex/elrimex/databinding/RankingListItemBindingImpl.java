/*
 * Binds one ranking-list row: a ThreadCommon entity, an integer position and a RankingListActivity
 * supply a title, a picture, a video marker, a rank badge and a view count. Each setter stores its
 * value, sets one dirty bit (0x1 entity, 0x2 index, 0x4 modeView) and requests a rebind.
 * executeBindings then takes and clears the bits and rewrites only the views whose inputs changed.
 * invalidateAll sets 0x8, which every mask tests, so the first pass fills every view.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.RankingListActivity;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.ThreadCommon;

public class RankingListItemBindingImpl extends RankingListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two views that carry no binding expressions are looked up by id; they land in
        // slots 6 and 7 of the array from mapBindings, and slots 0 to 5 come from the views'
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.indexholder, 6);
        sViewsWithIds.put(R.id.blank, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;

    public RankingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-entry array indexed by slot;
        // the private constructor casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RankingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the row observes no observable objects, which is
        // why onFieldChange can always answer false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags are only needed while mapBindings locates views, so they are cleared;
        // mboundView0 and mboundView2 are kept in private fields because the base class takes no
        // parameter for them.
        this.content.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.rankIndex.setTag(null);
        this.viewNum.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x8 bit and requests a rebind, so the
        // first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit that
        // has been set but not yet consumed reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the ids the setters also pass to notifyPropertyChanged: 19 entity, 28 index,
     * 48 modeView. Any other id returns false and changes nothing. The (int) cast unboxes the
     * argument, so a null or a non-Integer value throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.ThreadCommon) variable);
        }
        else if (28 == variableId) {
            setIndex((int) variable);
        }
        else if (48 == variableId) {
            setModeView((com.elrimex.elrimex.activity.RankingListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set and read only in the later pass, so two calls
     * before that pass leave just the second entity bound.
     */
    public void setEntity(@Nullable com.elrimex.elrimex.model.ThreadCommon Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setModeView(@Nullable com.elrimex.elrimex.activity.RankingListActivity ModeView) {
        this.mModeView = ModeView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass is computed from the
        // same three values.
        ThreadCommon entity = mEntity;
        int index = mIndex;
        RankingListActivity modeView = mModeView;
        java.lang.String entitySubject = null;
        java.lang.String entityFirstPic = null;
        boolean entityShowVideoBtn = false;
        boolean firstPicEmpty = false;
        int videoBtnVisibility = 0;
        int imgVisibility = 0;
        boolean indexLessThan3 = false;
        boolean indexLessThan50 = false;
        int rankIndexTextColor = 0;
        int rankIndexVisibility = 0;
        java.lang.String indexStr = null;
        Drawable indexBg = null;
        java.lang.String viewsNum = null;

        // Mask 0xd is entity, modeView or full rebind; inside it, 0x9 narrows to entity or full
        // rebind for the values read from the entity.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // A null entity leaves the subject and picture null and the video flag false, so
                // the marker view becomes GONE.
                if (entity != null) {
                    entitySubject = entity.getSubject();
                    entityFirstPic = entity.getFirstPic();
                    entityShowVideoBtn = entity.showVideoBtn();
                }
                if (entityShowVideoBtn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // The image view becomes GONE whenever CommonUtil.isEmpty reports no first
                // picture, and VISIBLE otherwise.
                firstPicEmpty = CommonUtil.isEmpty(entityFirstPic);
                videoBtnVisibility = entityShowVideoBtn ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    if (firstPicEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                imgVisibility = firstPicEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Mask 0xe is index, modeView or full rebind; 0xa narrows to index or full rebind for the
        // parts that depend on the index alone.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // Example: index 1 gives white text and a visible badge, index 10 gives the
                // secondary colour and stays visible, and index 60 makes the badge INVISIBLE,
                // which keeps its space in the layout.
                indexLessThan3 = index < 3;
                indexLessThan50 = index < 50;
                if (indexLessThan3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (indexLessThan50) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                rankIndexTextColor = ViewDataBinding.getColorFromResource(this.rankIndex,
                        indexLessThan3 ? R.color.color_white : R.color.color_text_secondary);
                rankIndexVisibility = indexLessThan50 ? View.VISIBLE : View.INVISIBLE;
            }
            // Without an activity, the badge's text and background stay null, and those nulls are
            // still applied below.
            if (modeView != null) {
                indexStr = modeView.getIndexStr(index);
                indexBg = modeView.getIndexBg(index);
            }
        }
        // The view count needs both the entity and the activity, hence mask 0xd; with a null
        // activity its text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (modeView != null) {
                viewsNum = modeView.getViewsNum(entity);
            }
        }

        // Views are written only for groups whose masks matched, so a change to the index alone
        // does not reload the image.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.content, entitySubject);
            NearByHelper.loadImage3RCorners(this.img, entityFirstPic);
            this.img.setVisibility(imgVisibility);
            this.mboundView2.setVisibility(videoBtnVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.rankIndex, indexBg);
            TextViewBindingAdapter.setText(this.rankIndex, indexStr);
        }
        // Colour and visibility are rewritten only on an index change or a full rebind, since a
        // new activity does not affect them.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rankIndex.setTextColor(rankIndexTextColor);
            this.rankIndex.setVisibility(rankIndexVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.viewNum, viewsNum);
        }
    }
    // dirty flag bits: 0x1 entity, 0x2 index, 0x4 modeView, 0x8 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
