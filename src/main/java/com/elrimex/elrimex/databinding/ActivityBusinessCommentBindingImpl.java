/*
 * Binds the business-comment screen's views to a BusinessCommentActivity model. The constructor
 * maps the inflated layout into a 32-slot array, passes most views to the parent class, and keeps
 * the root and one text view itself. Eight observable fields of the model are watched through
 * updateRegistration slots 0 to 7. A change to one of them sets one bit in mDirtyFlags, while
 * setModelView and invalidateAll set bits that every mask includes. executeBindings takes and
 * clears those bits under the object lock, re-reads only the observables whose masks match, and
 * writes text and visibility into shopName, addTitle, describe, comment, tv6 and the text view at
 * slot 5.
 */
package com.elrimex.elrimex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrimex.elrimex.R;

/**
 * Every view value this class writes comes from the model supplied through setModelView or
 * setVariable; the views themselves are fixed at construction.
 */
public class ActivityBusinessCommentBindingImpl extends ActivityBusinessCommentBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id (slots 7 to 31); slots
     * 0 to 6 are the root and the views carrying binding tags, which mapBindings finds without
     * this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.sv_post_model_content, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.rating, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.subject, 13);
        sViewsWithIds.put(R.id.mRecyclerView, 14);
        sViewsWithIds.put(R.id.cost_layout, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.tv3, 18);
        sViewsWithIds.put(R.id.cost, 19);
        sViewsWithIds.put(R.id.designer, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.tv7, 22);
        sViewsWithIds.put(R.id.tv8, 23);
        sViewsWithIds.put(R.id.more, 24);
        sViewsWithIds.put(R.id.img, 25);
        sViewsWithIds.put(R.id.designerView, 26);
        sViewsWithIds.put(R.id.certificate, 27);
        sViewsWithIds.put(R.id.line4, 28);
        sViewsWithIds.put(R.id.tv4, 29);
        sViewsWithIds.put(R.id.tv5, 30);
        // Slot 31 is the highest, which is why the constructor asks mapBindings for 32 entries; a
        // new id with a higher slot needs that count raised as well.
        sViewsWithIds.put(R.id.certificateView, 31);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot-5 text view has no public field in the parent, so it is held here; executeBindings
     * sets its text from img_describe and its visibility from showTips.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * mapBindings walks the root view and fills a 32-entry array, which the private constructor
     * then unpacks by index.
     */
    public ActivityBusinessCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding registers, matching
        // updateRegistration ids 0 to 7 and the onFieldChange cases. The array entries are cast in
        // the order the parent constructor declares its view arguments, so reordering either side
        // pairs views with the wrong fields or fails the cast.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (com.elrimex.elrimex.view.NewRatingBarView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.elrimex.elrimex.view.edittext.AppEditText) bindings[13]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (com.elrimex.elrimex.view.TitleBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // These bound views carried tags only so that mapBindings could find them; clearing the
        // tags leaves no binding marker on the views.
        this.addTitle.setTag(null);
        this.comment.setTag(null);
        this.describe.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shopName.setTag(null);
        this.tv6.setTag(null);
        // Tags the root so that the binding can be looked up from the root view later.
        setRootTag(root);
        // Requests a first full bind, so the views show model data before any observable fires.
        invalidateAll();
    }

    /**
     * Sets only flag 9 (0x200), and every mask in executeBindings includes 0x200, so all eight
     * observables are re-read and every bound view is rewritten on the next pass. Assigning
     * instead of OR-ing drops other pending bits, which this single bit already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, that is, from a change or invalidateAll until
     * the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 50 and routes it to setModelView; a non-null value of another type
     * makes the cast throw ClassCastException. Any other id returns false, telling the caller that
     * this binding did not take the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModelView((com.elrimex.elrimex.activity.BusinessCommentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new model, null included, sets flag 8 (0x100), which every mask includes, so all
     * observables are re-read from the new model and re-registered. With null, every slot is
     * registered as null, all texts become null, and both comment and the slot-5 view become GONE.
     */
    public void setModelView(@Nullable com.elrimex.elrimex.activity.BusinessCommentActivity ModelView) {
        this.mModelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners on this binding that property 50 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when a registered observable notifies. localFieldId is the slot that was passed to
     * updateRegistration, so these case numbers must match those slots. An unknown id returns
     * false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewCertificate((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeModelViewAddTitle((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeModelViewRating((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelViewRatingName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelViewShowTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelViewDescribe((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 6 :
                return onChangeModelViewShopName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelViewImgDescribe((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only when fieldId is 0, the id these observable types
     * report from set(); returning true asks the binding to rebind. For example,
     * certificate.set(text) arrives as slot 0 and sets 0x1, so the next pass updates only tv6.
     */
    private boolean onChangeModelViewCertificate(androidx.databinding.ObservableField<android.text.Spanned> ModelViewCertificate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewAddTitle(androidx.databinding.ObservableField<android.text.Spanned> ModelViewAddTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewRating(androidx.databinding.ObservableInt ModelViewRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewRatingName(androidx.databinding.ObservableField<java.lang.String> ModelViewRatingName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShowTips(androidx.databinding.ObservableBoolean ModelViewShowTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewDescribe(androidx.databinding.ObservableField<android.text.Spanned> ModelViewDescribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewShopName(androidx.databinding.ObservableField<java.lang.String> ModelViewShopName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelViewImgDescribe(androidx.databinding.ObservableField<android.text.Spanned> ModelViewImgDescribe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost. Each mask is a field's own bit
     * plus 0x100 (model replaced) and 0x200 (invalidateAll); for rating, 0x304 = 0x4 | 0x100 |
     * 0x200.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned modelViewCertificateGet = null;
        // The model is read once into a local so that every block in this pass uses the same
        // instance.
        com.elrimex.elrimex.activity.BusinessCommentActivity modelView = mModelView;
        android.text.Spanned modelViewAddTitleGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelViewCertificate = null;
        androidx.databinding.ObservableInt modelViewRating = null;
        int modelViewRatingJavaLangIntegerGet$ = 0;
        androidx.databinding.ObservableField<java.lang.String> modelViewRatingName = null;
        int modelViewRating_0 = 0;
        java.lang.String modelViewRatingNameGet = null;
        boolean modelViewShowTipsGet = false;
        androidx.databinding.ObservableField<android.text.Spanned> modelViewAddTitle = null;
        android.text.Spanned modelViewDescribeGet = null;
        int modelViewShowTipsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelViewShowTips = null;
        androidx.databinding.ObservableField<java.lang.String> modelViewShopName = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelViewDescribe = null;
        android.text.Spanned modelViewImgDescribeGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> modelViewImgDescribe = null;
        java.lang.String modelViewShopNameGet = null;

        // 0x3ff covers flags 0 to 9, so nothing is read from the model unless some field, the
        // model or invalidateAll is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (modelView != null) {
                        // read modelView.certificate
                        modelViewCertificate = modelView.certificate;
                    }
                    // Registering under slot 0 attaches the change listener to the current
                    // observable and detaches it from any earlier one; with a null model it
                    // registers null and stops listening.
                    updateRegistration(0, modelViewCertificate);


                    if (modelViewCertificate != null) {
                        // read modelView.certificate.get()
                        modelViewCertificateGet = modelViewCertificate.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (modelView != null) {
                        // read modelView.add_title
                        modelViewAddTitle = modelView.add_title;
                    }
                    updateRegistration(1, modelViewAddTitle);


                    if (modelViewAddTitle != null) {
                        // read modelView.add_title.get()
                        modelViewAddTitleGet = modelViewAddTitle.get();
                    }
            }
            // Rating drives comment's visibility. A rating of 0, or a missing rating observable,
            // yields 0 and therefore GONE; a rating of 3 gives VISIBLE.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (modelView != null) {
                        // read modelView.rating
                        modelViewRating = modelView.rating;
                    }
                    updateRegistration(2, modelViewRating);


                    // read modelView.rating.get()
                    modelViewRatingJavaLangIntegerGet$ = modelViewRating != null ? modelViewRating.get() : 0;
                if((dirtyFlags & 0x304L) != 0) {
                    if((modelViewRatingJavaLangIntegerGet$) == (0)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read (modelView.rating.get()) == (0) ? View.GONE : View.VISIBLE
                    modelViewRating_0 = ((modelViewRatingJavaLangIntegerGet$) == (0)) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (modelView != null) {
                        // read modelView.rating_name
                        modelViewRatingName = modelView.rating_name;
                    }
                    updateRegistration(3, modelViewRatingName);


                    if (modelViewRatingName != null) {
                        // read modelView.rating_name.get()
                        modelViewRatingNameGet = modelViewRatingName.get();
                    }
            }
            // A missing or false showTips gives GONE for the slot-5 text, and true gives VISIBLE.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (modelView != null) {
                        // read modelView.showTips
                        modelViewShowTips = modelView.showTips;
                    }
                    updateRegistration(4, modelViewShowTips);


                    if (modelViewShowTips != null) {
                        // read modelView.showTips.get()
                        modelViewShowTipsGet = modelViewShowTips.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(modelViewShowTipsGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read modelView.showTips.get() ? View.VISIBLE : View.GONE
                    modelViewShowTipsViewVISIBLEViewGONE = ((modelViewShowTipsGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (modelView != null) {
                        // read modelView.describe
                        modelViewDescribe = modelView.describe;
                    }
                    updateRegistration(5, modelViewDescribe);


                    if (modelViewDescribe != null) {
                        // read modelView.describe.get()
                        modelViewDescribeGet = modelViewDescribe.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (modelView != null) {
                        // read modelView.shop_name
                        modelViewShopName = modelView.shop_name;
                    }
                    updateRegistration(6, modelViewShopName);


                    if (modelViewShopName != null) {
                        // read modelView.shop_name.get()
                        modelViewShopNameGet = modelViewShopName.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (modelView != null) {
                        // read modelView.img_describe
                        modelViewImgDescribe = modelView.img_describe;
                    }
                    updateRegistration(7, modelViewImgDescribe);


                    if (modelViewImgDescribe != null) {
                        // read modelView.img_describe.get()
                        modelViewImgDescribeGet = modelViewImgDescribe.get();
                    }
            }
        }
        // The write phase touches a view only when its mask matched, using the value read above;
        // when a mask did not match, its local keeps its null, 0 or false default and that view is
        // left as it is.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addTitle, modelViewAddTitleGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelViewRatingNameGet);
        }
        // comment takes its text from rating_name but its visibility from rating, so the two are
        // refreshed under separate masks.
        if ((dirtyFlags & 0x304L) != 0) {

            this.comment.setVisibility(modelViewRating_0);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describe, modelViewDescribeGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelViewImgDescribeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView5.setVisibility(modelViewShowTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, modelViewShopNameGet);
        }
        // tv6 displays the certificate field, read under slot 0.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv6, modelViewCertificateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelView.certificate
        flag 1 (0x2L): modelView.add_title
        flag 2 (0x4L): modelView.rating
        flag 3 (0x8L): modelView.rating_name
        flag 4 (0x10L): modelView.showTips
        flag 5 (0x20L): modelView.describe
        flag 6 (0x40L): modelView.shop_name
        flag 7 (0x80L): modelView.img_describe
        flag 8 (0x100L): modelView
        flag 9 (0x200L): null
        flag 10 (0x400L): modelView.rating.get() != 0
        flag 11 (0x800L): modelView.rating.get() == 0
        flag 12 (0x1000L): !modelView.showTips.get()
        flag 13 (0x2000L): modelView.showTips.get()
    flag mapping end*/
}
