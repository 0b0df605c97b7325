/*
 * Fills the time_news_item views from an AlbumInfo. executeBindings puts the entity's subject into
 * contextText, converts its first picture url with CommonUtil.imgToAtt3Size and "m320x", and
 * passes the result to NearByHelper.loadImage for image. mDirtyFlags uses bit 0x1 for a changed
 * entity (set by setEntity or by a field-id-0 change) and bit 0x2 for invalidateAll;
 * executeBindings tests the mask 0x3, so either bit triggers the full update. The entity is
 * registered in observable slot 0, so onFieldChange routes its notifications to onChangeEntity.
 * Variable id 19 names the entity in both setVariable and notifyPropertyChanged.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.model.AlbumInfo;

public class TimeNewsItemBindingImpl extends TimeNewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {

        // Slots 0 to 2 (root, image, contextText) are not listed. They are found through view
        // tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.card_img, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.reply_layout, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.view_num, 7);
    }

    private long mDirtyFlags = -1L;

    public TimeNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0 to 7, covering the root, two tagged views and the five views with
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes,
            sViewsWithIds));
    }

    private TimeNewsItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // For example, bindings[2] becomes contextText and bindings[1] becomes image. The 1
        // reserves observable slot 0 for the entity.
        super(bindingComponent, root, 1, (CardView) bindings[3], (TextView) bindings[2], (ImageView) bindings[6], (ImageView) bindings[1], (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[7]);
        this.contextText.setTag(null);
        this.image.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so one pass uses a single entity even if setEntity runs
        // concurrently.
        AlbumInfo entity = mEntity;

        java.lang.String entitySubject = null;
        java.lang.String entityFirstPicUrl = null;
        java.lang.String androidDatabindingCommonCommonUtilImgToAtt3SizeEntityFirstPicUrlMS320 = null;

        // After setEntity the flags are 0x1, and 0x1 & 0x3 is nonzero. After invalidateAll they
        // are 0x2, which also passes, so both paths recompute the values.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null entity both strings stay null, and the conversion below still runs
                // with a null url.
                if (entity != null) {

                        entitySubject = entity.getSubject();
                        entityFirstPicUrl = entity.getFirst_pic_url();
                }

                androidDatabindingCommonCommonUtilImgToAtt3SizeEntityFirstPicUrlMS320 = CommonUtil.imgToAtt3Size(entityFirstPicUrl, "m320x");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextText, entitySubject);
            NearByHelper.loadImage(this.image, androidDatabindingCommonCommonUtilImgToAtt3SizeEntityFirstPicUrlMS320);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. Either way the single 0x3 check leads to a full
            // update.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the entity's variable id. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.AlbumInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable AlbumInfo Entity) {
        // Moves the change listener in slot 0 from the previous entity to the new one, so later
        // changes to the old object no longer mark this binding dirty.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its entity property, id 19, changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the entity.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((com.elrimex.elrimex.model.AlbumInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(com.elrimex.elrimex.model.AlbumInfo Entity, int fieldId) {
        // Field id 0 means the whole object changed: it sets 0x1 and returns true so a rebind
        // follows. Any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
