/*
 * Binds a ShareChatData and a ShareChatActivity to a share-chat layout, holding which inputs
 * changed as bits in mDirtyFlags. Each setter records its bit under a lock and calls
 * requestRebind. executeBindings then takes and clears the bits, reads only the values those bits
 * need, and writes the avatar, image, video icon, name, title and description views. The model
 * view builds the description text from the data, so the description is refreshed on any change,
 * while the other views are refreshed only when the data changes or on a full invalidation.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

public class ActivityShareChatBindingImpl extends ActivityShareChatBinding  {

    /**
     * Null because this layout has no included layouts that need their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 10 of the bindings array; slots 1 to 6 are not listed here, so
     * mapBindings fills them from view tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv, 7);
        sViewsWithIds.put(R.id.btn, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.send, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held only in this class; executeBindings sets its visibility from the data's video flag.
     */
    @NonNull
    private final android.widget.ImageView videoIcon;

    public ActivityShareChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root at slot 0 plus ten child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityShareChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that were used to locate these views, now that they are mapped to
        // fields.
        this.avatar.setTag(null);
        this.describe.setTag(null);
        this.img.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoIcon = (android.widget.ImageView) bindings[4];
        this.videoIcon.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass with every input marked changed, so the views show the initial
        // values even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh and is covered by both masks 0x7 and 0x6, so
                // every view is rewritten; this replaces the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ID 50 goes to setModelView and ID 17 goes to setData; any other ID returns false. A
        // value of the wrong type throws ClassCastException when it is cast.
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.ShareChatActivity) variable);
        }
        else if (17 == variableId) {
            setData((com.elrimex.elrimex.model.ShareChatData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.activity.ShareChatActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            // Bit 0x1 alone passes only the 0x7 checks, so a new model view refreshes only the
            // description text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.elrimex.elrimex.model.ShareChatData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 enables the 0x6 block, so all the views that depend on the data are read and
            // rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets new bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elrimex.elrimex.activity.ShareChatActivity modelView = mModelView;
        java.lang.String modelViewName = null;
        java.lang.String dataUsername = null;
        java.lang.String dataThreadUserName = null;
        java.lang.String dataTitle = null;
        boolean dataIsHasVideo = false;
        java.lang.String dataAvatar = null;
        java.lang.String dataShareType = null;
        com.elrimex.elrimex.model.ShareChatData data = mData;
        boolean androidxDatabindingViewDataBindingSafeUnboxDataShareTypeEqualsThread = false;
        int dataIsHasVideoViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // getShowText is called even when data is null, so it must accept a null argument.
                if (modelView != null) {
                    // read ModelView.getShowText(Data)
                    modelViewName = modelView.getShowText(data);
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if(data != null) {
                        // read Data.isHasVideo()
                        dataIsHasVideo = data.isHasVideo();
                        // read Data.getUsername()
                        dataUsername = data.getUsername();
                        // read Data.getAvatar()
                        dataAvatar = data.getAvatar();
                        // read Data.getShareType()
                        dataShareType = data.getShareType();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(dataIsHasVideo) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read (Data.isHasVideo()) ? (View.VISIBLE) : (View.GONE)
                    dataIsHasVideoViewVISIBLEViewGONE = ((dataIsHasVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read ("thread".equals(Data.getShareType()))
                    androidxDatabindingViewDataBindingSafeUnboxDataShareTypeEqualsThread = ("thread".equals(dataShareType));
                // Share type "thread" sets 0x40 and anything else sets 0x20. For example,
                // shareType "thread" with threadUserName "amy" makes the title "@amy", and
                // getTitle is never read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDataShareTypeEqualsThread) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {


                // read ("@" + Data.getThreadUserName())
                dataThreadUserName = "@" + (data != null ? data.getThreadUserName() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {


                // With null data the share type is null, so this branch runs but the title stays
                // null and the title view is cleared.
                if(data != null) {
                    // read Data.getTitle()
                    dataTitle = data.getTitle();
                }
        }

        // Example: after setData(d) the bits are 0x2, so this block and the description block both
        // run; after only setModelView the bits are 0x1, so these five views keep their old
        // content.
        if ((dirtyFlags & 0x6L) != 0) {
            com.elrimex.elrimex.common.NearByHelper.loadAvatar(this.avatar, dataAvatar);
            com.elrimex.elrimex.common.NearByHelper.shareChat(this.img, data);
            this.videoIcon.setVisibility(dataIsHasVideoViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, (androidxDatabindingViewDataBindingSafeUnboxDataShareTypeEqualsThread) ? (dataThreadUserName) : (dataTitle));
        }
        // Runs for any of the three bits, because the description text depends on both the model
        // view and the data.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, modelViewName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
