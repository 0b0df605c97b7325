/*
 * Binds the header row of a business list to its views. Three tracked variables each set one bit
 * in mDirtyFlags when assigned: the adapter that handles clicks, the board with its subscription
 * state, and the header response with gift texts, score, comment switch and store count. Setters
 * and invalidateAll set these bits under a lock and call requestRebind. executeBindings later
 * snapshots and clears the bits, derives texts, colours and visibilities, and applies them in
 * three groups, one per variable. Bit 0x10 means rebind everything and is part of every group
 * mask, so a full pass touches every group.
 */
package com.elrimex.elrimex.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.BusinessGTLItemAdapter;

public class ItemBusinessGtlHeadBindingImpl extends ItemBusinessGtlHeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 17 to 32 of the
        // bindings array; slots 0 to 16 are filled from the layout's binding tags, which together
        // make the 33 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 17);
        sViewsWithIds.put(R.id.vr_banner, 18);
        sViewsWithIds.put(R.id.rv_banner, 19);
        sViewsWithIds.put(R.id.business_name, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.other_des, 22);
        sViewsWithIds.put(R.id.rank_des, 23);
        sViewsWithIds.put(R.id.rank_more, 24);
        sViewsWithIds.put(R.id.business_tags, 25);
        sViewsWithIds.put(R.id.tag_more, 26);
        sViewsWithIds.put(R.id.tag_more_up_click_blank, 27);
        sViewsWithIds.put(R.id.tag_more_click, 28);
        sViewsWithIds.put(R.id.line, 29);
        sViewsWithIds.put(R.id.cl_store, 30);
        sViewsWithIds.put(R.id.store_tip, 31);
        sViewsWithIds.put(R.id.cl_welfare, 32);
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    /**
     * One listener instance reused across passes; setValue repoints it at the current adapter
     * instead of allocating a new listener on each rebind.
     */
    private OnClickListenerImpl mModelViewOnClickAndroidViewViewOnClickListener;

    public ItemBusinessGtlHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns every view found by tag or id,
        // indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemBusinessGtlHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; with none, onFieldChange has nothing to
        // react to and simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (com.elrimex.elrimex.view.StarBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.elrimex.elrimex.view.flowlayout.TagFlowLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (com.elrimex.elrimex.view.IndexBanner) bindings[18]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving each tag free for other code; mboundView2 is tagged too but is not exposed by
        // the parent class, so it is kept in a private field here.
        this.address.setTag(null);
        this.businessRateStars.setTag(null);
        this.businessRateStarsNum.setTag(null);
        this.distance.setTag(null);
        this.join.setTag(null);
        this.line2.setTag(null);
        this.ll.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneCall.setTag(null);
        this.rankLayout.setTag(null);
        this.storeGift.setTag(null);
        this.storeGiftDes.setTag(null);
        this.storeGiftGet.setTag(null);
        this.storeMore.setTag(null);
        this.storePreferential.setTag(null);
        this.storePreferentialDes.setTag(null);
        this.storePreferentialGet.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x10 alone selects every group because the masks
                // 0x12, 0x14 and 0x18 all include it, and it replaces the all-ones starting value
                // of the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // except setEntity until the next pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated variable id; an unlisted id returns false so the caller can
        // tell this layout has no such variable, while a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setEntity((com.elrimex.elrimex.model.BusinessGTLItem) variable);
        }
        else if (50 == variableId) {
            setModelView((com.elrimex.elrimex.adapter.BusinessGTLItemAdapter) variable);
        }
        else if (6 == variableId) {
            setBoardEntity((com.elrimex.elrimex.model.BoardwCategory) variable);
        }
        else if (22 == variableId) {
            setHeadEntity((com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.elrimex.elrimex.model.BusinessGTLItem Entity) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.entity = Entity;
    }
    @Override
    public void setModelView(@Nullable com.elrimex.elrimex.adapter.BusinessGTLItemAdapter ModelView) {
        // Bit 0x2 selects the click-listener group; the notification reaches observers of this
        // binding, and requestRebind schedules executeBindings rather than running it immediately.
        this.modelView = ModelView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setBoardEntity(@Nullable com.elrimex.elrimex.model.BoardwCategory BoardEntity) {
        // Bit 0x4 selects the follow-button group: join text, colour, background and visibility.
        this.boardEntity = BoardEntity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHeadEntity(@Nullable com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData HeadEntity) {
        // Bit 0x8 selects the header group: rating, gift rows, divider and the store-more view.
        this.headEntity = HeadEntity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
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
            // The snapshot and the clear happen under one lock, so a setter that runs during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        com.elrimex.elrimex.adapter.BusinessGTLItemAdapter modelView = this.modelView;
        com.elrimex.elrimex.model.Board boardEntity = this.boardEntity;
        com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData headEntity = this.headEntity;
        // These defaults are never applied on their own, because each apply block below uses the
        // same mask as the block that computes its values.
        java.lang.String shopGiftText = null;
        OnClickListenerImpl modelViewOnClick = null;
        boolean scoreIsZero = false;
        boolean hideRating = false;
        Drawable joinBackground = null;
        java.lang.String orderGiftText = null;
        int joinVisibility = 0;
        int storeGiftVisibility = 0;
        java.lang.String joinText = null;
        boolean storeNumMoreThanOne = false;
        int storeNum = 0;
        int storePreferentialVisibility = 0;
        boolean boardEntityIsSubscribe = false;
        int joinTextColor = 0;
        int storeMoreVisibility = 0;
        int line2Visibility = 0;
        boolean shopGiftTextEmpty = false;
        boolean orderGiftTextEmpty = false;
        java.lang.String scoreText = null;
        float score = 0;
        int ratingVisibility = 0;

        if ((dirtyFlags & 0x12L) != 0) {


                // With no adapter, modelViewOnClick stays null and the apply block below removes
                // the click listener from all eight views.
                if (modelView != null) {
                    // read modelView::onClick
                    if (mModelViewOnClickAndroidViewViewOnClickListener == null) {
                        mModelViewOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null adapter, so the listener is only handed out
                    // while it points at an adapter.
                    modelViewOnClick = mModelViewOnClickAndroidViewViewOnClickListener.setValue(modelView);
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {


                // A null board is treated as not subscribed, which gives a visible join view with
                // the unsubscribed label.
                if (boardEntity != null) {
                    // read boardEntity.isSubscribe()
                    boardEntityIsSubscribe = boardEntity.isSubscribe();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(boardEntityIsSubscribe) {
                        // Records the chosen branch as extra bits in the local dirtyFlags; they
                        // last only for this pass.
                        dirtyFlags |= 0x4500L;
                }
                else {
                        dirtyFlags |= 0x2280L;
                }
            }


                // read boardEntity.isSubscribe()? View.GONE : View.VISIBLE
                joinVisibility = ((boardEntityIsSubscribe) ? (View.GONE) : (View.VISIBLE));

                // read boardEntity.isSubscribe()? "已关注" : "关注"
                joinText = ((boardEntityIsSubscribe) ? ("已关注") : ("关注"));
                // getColorFromResource resolves the colour through the join view's context; not
                // subscribed picks text_primary and subscribed picks color_text_secondary.
                joinTextColor = ViewDataBinding.getColorFromResource(join,
                        boardEntityIsSubscribe ? R.color.color_text_secondary : R.color.text_primary);
            if((dirtyFlags & 0x14L) != 0) {
                if(boardEntityIsSubscribe) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // The same flag picks the background; example: isSubscribe() true gives join GONE,
                // the subscribed label, color_text_secondary and the gray line drawable, while
                // false gives VISIBLE, the other label, text_primary and r_13_line_cp.
                joinBackground = AppCompatResources.getDrawable(join.getContext(),
                        boardEntityIsSubscribe ? R.drawable.r_13_line_gray_threadlist_top_btn : R.drawable.r_13_line_cp);
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // A null headEntity leaves both texts null, score 0 and storeNum 0, which hides
                // both gift rows, the divider and the rating, and makes the store-more view
                // invisible.
                if (headEntity != null) {
                    // read headEntity.getShop_gift_text()
                    shopGiftText = headEntity.getShop_gift_text();
                    // read headEntity.getOrder_gift_text()
                    orderGiftText = headEntity.getOrder_gift_text();
                    // read headEntity.getScore()
                    score = headEntity.getScore();
                    // read headEntity.getStore_num()
                    storeNum = headEntity.getStore_num();
                }

                // TextUtils.isEmpty is true for null as well as zero length, so a missing text
                // hides its row the same way an empty one does.
                shopGiftTextEmpty = TextUtils.isEmpty(shopGiftText);
                orderGiftTextEmpty = TextUtils.isEmpty(orderGiftText);
                // read headEntity.getScore() == 0
                scoreIsZero = (score == 0);
                // read headEntity.getScore() + ""
                scoreText = (score) + ("");
                // read headEntity.getStore_num() > 1
                storeNumMoreThanOne = storeNum > 1;
            if((dirtyFlags & 0x18L) != 0) {
                if(shopGiftTextEmpty) {
                        dirtyFlags |= 0x100040L;
                }
                else {
                        dirtyFlags |= 0x80020L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(orderGiftTextEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(scoreIsZero) {
                        // 0x2000000 is the only branch bit read again later; it is set only for a
                        // non-zero score and gates the show_comment check below.
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(storeNumMoreThanOne) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // Gift rows use GONE and collapse, while the store-more view uses INVISIBLE and
                // keeps its space; example: store_num 1 gives INVISIBLE and 2 gives VISIBLE.
                storeGiftVisibility = shopGiftTextEmpty ? View.GONE : View.VISIBLE;
                storeMoreVisibility = storeNumMoreThanOne ? View.VISIBLE : View.INVISIBLE;
                storePreferentialVisibility = orderGiftTextEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // the divider is hidden when either gift text is missing
                boolean anyGiftTextEmpty = shopGiftTextEmpty || orderGiftTextEmpty;
                // Example: shop text set and order text empty gives GONE; both set gives VISIBLE.
                line2Visibility = anyGiftTextEmpty ? View.GONE : View.VISIBLE;
                if (anyGiftTextEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }

        // only evaluated when the score is not zero
        if ((dirtyFlags & 0x2000000L) != 0) {
                // A null headEntity counts as show_comment 0, which hides the rating.
                hideRating = (headEntity != null ? headEntity.getShow_comment() : 0) == 0;
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // the rating is hidden when the score is zero or show_comment is 0
                if (scoreIsZero) {
                        // Trace: score 0 skips the show_comment read and is forced hidden here;
                        // score 3.5 with show_comment 1 stays visible; score 3.5 with show_comment
                        // 0 was already hidden above.
                        hideRating = true;
                }
                if (hideRating) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                ratingVisibility = hideRating ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // One visibility drives the stars, the score text and mboundView2, so they show and
            // hide together; setStarStartNum still receives the score while they are hidden.
            this.businessRateStars.setVisibility(ratingVisibility);
            this.businessRateStars.setStarStartNum(score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessRateStarsNum, scoreText);
            this.businessRateStarsNum.setVisibility(ratingVisibility);
            this.line2.setVisibility(line2Visibility);
            this.mboundView2.setVisibility(ratingVisibility);
            this.storeGift.setVisibility(storeGiftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeGiftDes, shopGiftText);
            this.storeGiftDes.setVisibility(storeGiftVisibility);
            this.storeGiftGet.setVisibility(storeGiftVisibility);
            this.storeMore.setVisibility(storeMoreVisibility);
            this.storePreferential.setVisibility(storePreferentialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storePreferentialDes, orderGiftText);
            this.storePreferentialDes.setVisibility(storePreferentialVisibility);
            this.storePreferentialGet.setVisibility(storePreferentialVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // All eight views share one handler, so the adapter's onClick receives the clicked
            // view and has to tell them apart from that view alone.
            this.address.setOnClickListener(modelViewOnClick);
            this.distance.setOnClickListener(modelViewOnClick);
            this.join.setOnClickListener(modelViewOnClick);
            this.phoneCall.setOnClickListener(modelViewOnClick);
            this.rankLayout.setOnClickListener(modelViewOnClick);
            this.storeGiftGet.setOnClickListener(modelViewOnClick);
            this.storeMore.setOnClickListener(modelViewOnClick);
            this.storePreferentialGet.setOnClickListener(modelViewOnClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only when the board or a full rebind is dirty, so changing headEntity or
            // modelView leaves the follow button as it is.
            ViewBindingAdapter.setBackground(this.join, joinBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.join, joinText);
            this.join.setTextColor(joinTextColor);
            this.join.setVisibility(joinVisibility);
        }
    }

    /**
     * Bridges the adapter to View.OnClickListener: onClick forwards the clicked view to the
     * adapter held in value.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BusinessGTLItemAdapter value;

        public OnClickListenerImpl setValue(BusinessGTLItemAdapter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings registers this listener only after setValue with a non-null adapter,
            // so value is set whenever the listener is attached.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
