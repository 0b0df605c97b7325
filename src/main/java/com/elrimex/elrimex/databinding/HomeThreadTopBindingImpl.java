/*
 * binds a top-thread entry, a provider, a position and a last-item flag to a row showing an image,
 * the entry's fname, a time, a view count and a divider. Each setter sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings reads and clears the bits, asks the provider for the image
 * source, time text, view-count text and title margin, and writes only the views whose inputs
 * changed. The two click listeners are created once in the constructor, attached on the full
 * rebind, and routed back into _internalCallbackOnClick, which reads the current provider, data
 * and position at click time. Position therefore changes no view and reaches the provider only
 * through the row click.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.model.ThreadTopData;

import java.util.ArrayList;

public class HomeThreadTopBindingImpl extends HomeThreadTopBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // the FrameLayout has no binding expression, so it is found by id into slot 7 and never
        // written in executeBindings.
        sViewsWithIds.put(R.id.layout, 7);
    }
    /**
     * the constructor gives the two listeners source ids 2 and 1, which _internalCallbackOnClick
     * uses to tell the from text apart from the whole row.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;

    public HomeThreadTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0-6 are the bound views found by tag, 7 is the FrameLayout from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeThreadTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.allLayout.setTag(null);
        this.divider.setTag(null);
        this.from.setTag(null);
        this.img.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.viewNumb.setTag(null);
        setRootTag(root);
        // the listeners are built before invalidateAll so they already exist when the first pass
        // attaches them under bit 4.
        mCallback117 = new OnClickListener(this, 2);
        mCallback118 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // bit 4 is the only bit that attaches the click listeners, so they are set once per
            // invalidateAll rather than on every data change.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // the (int) and (boolean) casts unbox the Object, so a null position or last throws
            // NullPointerException.
            setPosition((int) variable);
        } else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider) variable);
        } else if (41 == variableId) {
            setLast((boolean) variable);
        } else if (17 == variableId) {
            setData((com.elrimex.elrimex.model.ThreadTopData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider ModelView) {
        this.mModelView = ModelView;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLast(boolean Last) {
        this.mLast = Last;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.elrimex.elrimex.model.ThreadTopData Data) {
        // data is the only observed variable, in slot 0, matching the local field count of 1
        // passed to the base class.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            // no mask in executeBindings tests bit 1, so a new position changes no view and is
            // only read when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((com.elrimex.elrimex.model.ThreadTopData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(com.elrimex.elrimex.model.ThreadTopData Data, int fieldId) {
        // only field id 0, a whole-object change, marks data dirty; property-specific
        // notifications return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // zeroing under the lock lets a setter called during this pass record fresh bits and
            // get its own rebind.
            mDirtyFlags = 0;
        }
        HomeTopThreadProvider modelView = mModelView;
        boolean last = mLast;
        ThreadTopData data = mData;
        int imgVisibility = View.GONE;
        boolean hideImg = true;
        ArrayList<String> dataImgList = null;
        String dataFname = null;
        boolean dataImgListNull = false;
        int viewNumbVisibility = 0;
        String modelViewGetViewNumbData = null;
        String modelViewGetTimeStrData = null;
        String modelViewGetSingleImgData = null;
        int modelViewGetTextMarginRightDataInt = 0;
        int dividerVisibility = 0;

        // 0x15 is data, provider or full rebind, because the provider's results depend on both;
        // 0x11 is data or full rebind alone.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                int dataViews = 0;
                if (data != null) {
                    dataImgList = data.getImgList();
                    // with null data the views stay 0 and the list stays null, so both the view
                    // count and the image end up GONE.
                    dataViews = data.getViews();
                    dataFname = data.getFname();
                }
                dataImgListNull = dataImgList == null;
                boolean dataViewsPositive = dataViews > 0;
                if (dataImgListNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                if (dataViewsPositive) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                // views 12 gives VISIBLE; 0 or a negative count gives GONE.
                viewNumbVisibility = dataViewsPositive ? View.VISIBLE : View.GONE;
            }
            // with no provider all four results stay null or 0, and those are passed on as the
            // texts, the image source and the title's right margin.
            if (modelView != null) {
                modelViewGetViewNumbData = modelView.getViewNumb(data);
                modelViewGetTimeStrData = modelView.getTimeStr(data);
                modelViewGetSingleImgData = modelView.getSingleImg(data);
                modelViewGetTextMarginRightDataInt = modelView.getTextMarginRight(data);
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            if (last) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // the divider appears only on the last item: last true gives VISIBLE, false gives
            // GONE.
            dividerVisibility = last ? View.VISIBLE : View.GONE;
        }

        boolean dataImgListEmpty = false;
        // isEmpty is called only when 0x80 recorded a non-null list.
        if ((dirtyFlags & 0x80L) != 0 && dataImgList != null) {
            dataImgListEmpty = dataImgList.isEmpty();
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // the image is hidden when the image list is missing or empty
            if (!dataImgListNull) {
                // a list with one entry gives hideImg false and VISIBLE; an empty or null list
                // leaves the image GONE.
                hideImg = dataImgListEmpty;
            }
            dirtyFlags |= hideImg ? 0x400L : 0x200L;
            if (!hideImg) {
                imgVisibility = View.VISIBLE;
            }
        } else {
            imgVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // the callbacks read the fields at click time, so later changes to data or provider
            // need no re-attach.
            this.allLayout.setOnClickListener(mCallback118);
            this.from.setOnClickListener(mCallback117);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.from, dataFname);
            this.img.setVisibility(imgVisibility);
            this.viewNumb.setVisibility(viewNumbVisibility);
        }
        // the loaded image comes from the provider's getSingleImg(data), while its visibility
        // comes from the list on data; this block reruns whenever data or provider changes.
        if ((dirtyFlags & 0x15L) != 0) {
            NearByHelper.loadImage3RCorners(this.img, modelViewGetSingleImgData);
            TextViewBindingAdapter.setText(this.time, modelViewGetTimeStrData);
            NearByHelper.setRightMargin(this.title, modelViewGetTextMarginRightDataInt);
            TextViewBindingAdapter.setText(this.viewNumb, modelViewGetViewNumbData);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;
                com.elrimex.elrimex.model.ThreadTopData data = mData;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    // a null provider makes the click do nothing; data is passed on even when it
                    // is null.
                    modelView.interForum(data);
                }
                break;
            }
            case 1: {
                com.elrimex.elrimex.adapter.multitypeprovider.HomeTopThreadProvider modelView = mModelView;
                boolean modelViewJavaLangObjectNull = false;
                int position = mPosition;
                com.elrimex.elrimex.model.ThreadTopData data = mData;

                modelViewJavaLangObjectNull = (modelView) != (null);
                if (modelViewJavaLangObjectNull) {
                    // position is read here at click time, which is why setPosition needs no view
                    // update.
                    modelView.gotoDetail(data, position);
                }
                break;
            }
        }
    }

    // bits 0-3: data, position, modelView, last; bit 4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
