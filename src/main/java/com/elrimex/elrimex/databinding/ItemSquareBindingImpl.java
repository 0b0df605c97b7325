/*
 * Binds one feed list item: it pushes a ThreadNormalData post, a HaoDianShopsEntity shop, a
 * SquareAdapter handler and a bottom-layout flag into the item's views, and routes five click
 * targets back to the adapter. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs are marked dirty. Bit 1 marks the entity, 2 the adapter, 4 the shop, 8 the bottom
 * flag, 16 and 32 two observed entity fields, and 64 a full refresh; higher bits record which
 * branch each derived condition took during one pass.
 */
package com.elrimex.elrimex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.adapter.SquareAdapter;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.NearByHelper;
import com.elrimex.elrimex.generated.callback.OnClickListener;
import com.elrimex.elrimex.model.HaoDianShopsEntity;
import com.elrimex.elrimex.model.ThreadNormalData;
import com.elrimex.elrimex.view.StarBar;
import com.elrimex.elrimex.view.appcombo.ImagesStyleLayout;
import com.elrimex.elrimex.view.appcombo.SquareItemAuthorView;
import com.elrimex.elrimex.view.appcombo.SquareLightCommentView;
import com.elrimex.elrimex.view.appcombo.VideoImgPlaceHolderView;
import com.elrimex.elrimex.view.expandabletext.ExpandableTextView;
import com.elrimex.elrimex.view.flowlayout.TagFlowLayout;

public class ItemSquareBindingImpl extends ItemSquareBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slot in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source number given in the
     * constructor; the digits in the field name are not that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Bit set of pending work, read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    /**
     * Slot 0 (the root) and slots 10, 6 and 7 are held here rather than passed to the superclass.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;

    static {
        sIncludes = null;
        // Slots 21 to 34 follow the expression-bound views in slots 0 to 20, which gives the 35
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authorView, 21);
        sViewsWithIds.put(R.id.img_layout, 22);
        sViewsWithIds.put(R.id.video_place_holder, 23);
        sViewsWithIds.put(R.id.shop_name, 24);
        sViewsWithIds.put(R.id.goto_shop, 25);
        sViewsWithIds.put(R.id.shop_line, 26);
        sViewsWithIds.put(R.id.goods_tip, 27);
        sViewsWithIds.put(R.id.tag, 28);
        sViewsWithIds.put(R.id.comment, 29);
        sViewsWithIds.put(R.id.zan_btn, 30);
        sViewsWithIds.put(R.id.share_icon, 31);
        sViewsWithIds.put(R.id.comment_icon, 32);
        sViewsWithIds.put(R.id.zan_icon, 33);
        sViewsWithIds.put(R.id.v_bottom_blank, 34);
    }

    public ItemSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 35-slot array, one slot per view it
        // finds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private ItemSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields, and only the entity registers one. Each slot is
        // cast to its view type, so slot order must match both the layout and sViewsWithIds.
        super(bindingComponent, root, 1, (SquareItemAuthorView)bindings[21], (ConstraintLayout)bindings[15], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[3], (SquareLightCommentView)bindings[29], (View)bindings[17], (View)bindings[32], (TextView)bindings[19], (ExpandableTextView)bindings[2], (TextView)bindings[12], (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[27], (TextView)bindings[25], (ImagesStyleLayout)bindings[22], (View)bindings[16], (View)bindings[31], (TextView)bindings[18], (ImageView)bindings[4], (View)bindings[26], (LinearLayout)bindings[24], (StarBar)bindings[9], (TextView)bindings[8], (TagFlowLayout)bindings[28], (TextView)bindings[1], (TextView)bindings[5], (View)bindings[34], (VideoImgPlaceHolderView)bindings[23], (View)bindings[30], (ImageView)bindings[33], (TextView)bindings[20]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // value with 64.
        mDirtyFlags = -1L;
        // Clears the tags used to locate views while mapping, leaving each view's tag empty.
        bottomBtn.setTag(null);
        clCoupons.setTag(null);
        clShop.setTag(null);
        commentBtn.setTag(null);
        commentTv.setTag(null);
        content.setTag(null);
        goodsName.setTag(null);
        goodsPrice.setTag(null);
        goodsPriceTip.setTag(null);
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (TextView)bindings[10];
        mboundView10.setTag(null);
        mboundView6 = (ImageView)bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ImageView)bindings[7];
        mboundView7.setTag(null);
        shareBtn.setTag(null);
        shareTv.setTag(null);
        shopImg.setTag(null);
        shopRate.setTag(null);
        shopRateNum.setTag(null);
        title.setTag(null);
        tvShopName.setTag(null);
        zanTv.setTag(null);
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Source numbers 1 to 5 select the branches in _internalCallbackOnClick: 1 opens detail, 2
        // the shop, 3 the coupon link, 4 share and 5 comment.
        mCallback56 = new OnClickListener(this, 2);
        mCallback59 = new OnClickListener(this, 5);
        mCallback57 = new OnClickListener(this, 3);
        mCallback58 = new OnClickListener(this, 4);
        mCallback55 = new OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 64, so 64 on
            // its own refreshes all views and drops leftover branch bits.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single setter's bit, counts as pending; executeBindings
            // resets the field to zero before applying changes.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
            case 19: {
                setEntity((ThreadNormalData) variable);
                return true;
            }
            case 50: {
                setModelView((SquareAdapter) variable);
                return true;
            }
            case 21: {
                setHaoDianShopsEntity((HaoDianShopsEntity) variable);
                return true;
            }
            case 35: {
                setIsShowReplyAndBottomLayout((Boolean) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void setEntity(@Nullable ThreadNormalData entity) {
        // Registers the entity as local field 0 so its property-change events reach onFieldChange;
        // the entity is the only observed variable.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of this binding first. requestRebind then merges repeated setter
        // calls into one pending executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setModelView(@Nullable SquareAdapter modelView) {
        // The adapter is not observed, so changes inside it trigger no rebind until a setter or
        // invalidateAll runs.
        this.modelView = modelView;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setHaoDianShopsEntity(@Nullable HaoDianShopsEntity haodianShopsEntity) {
        this.haoDianShopsEntity = haodianShopsEntity;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setIsShowReplyAndBottomLayout(boolean isShowReplyAndBottomLayout) {
        this.isShowReplyAndBottomLayout = isShowReplyAndBottomLayout;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the entity, is registered, so other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeEntity((ThreadNormalData) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeEntity(ThreadNormalData entity, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new entity. Field 64
        // sets bit 16, which drives the share count (mask 81). Field 89 sets bit 32, which drives
        // the like count (mask 97). Other fields return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
            case 89: {
                synchronized(this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read when the click happens, so each click uses the latest values; nothing
        // happens while no adapter is set.
        switch (sourceId) {
            case 1: {
                SquareAdapter modelView = this.modelView;
                ThreadNormalData entity = this.entity;
                if (modelView != null) {
                    modelView.gotoDetail(entity);
                }
                break;
            }
            case 2: {
                SquareAdapter modelView = this.modelView;
                ThreadNormalData entity = this.entity;
                HaoDianShopsEntity haoDianShopsEntity = this.haoDianShopsEntity;
                if (modelView != null) {
                    modelView.gotoShop(haoDianShopsEntity, entity);
                }
                break;
            }
            case 3: {
                SquareAdapter modelView = this.modelView;
                HaoDianShopsEntity haoDianShopsEntity = this.haoDianShopsEntity;
                if (modelView != null) {
                    // A missing shop and a missing most-news entry both fall back to an empty URL
                    // with argument 0.
                    if (haoDianShopsEntity == null) {
                        modelView.gotoUrl("", 0);
                        break;
                    }
                    HaoDianShopsEntity.MostNewsEntity mostNews = haoDianShopsEntity.getMost_news();
                    if (mostNews == null) {
                        modelView.gotoUrl("", 0);
                        break;
                    }
                    modelView.gotoUrl(mostNews.getHref(), 0);
                }
                break;
            }
            case 4: {
                SquareAdapter modelView = this.modelView;
                ThreadNormalData entity = this.entity;
                if (modelView != null) {
                    modelView.btnShare(entity);
                }
                break;
            }
            case 5: {
                SquareAdapter modelView = this.modelView;
                ThreadNormalData entity = this.entity;
                if (modelView != null) {
                    modelView.btnComment(entity);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a setter called during this pass marks a
        // new pass instead of being lost. The local copy also receives the branch bits ORed in
        // below.
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ThreadNormalData entity = this.entity;
        SquareAdapter modelView = this.modelView;
        HaoDianShopsEntity haoDianShopsEntity = this.haoDianShopsEntity;
        boolean isShowReplyAndBottomLayout = this.isShowReplyAndBottomLayout;
        int shareCount;
        boolean noShare;
        boolean hideSubject;
        int replies;
        int zanCount;
        boolean noZan;
        boolean noReplies;
        // 115 is 64|32|16|2|1; it gates all entity-derived counts together.
        if((mDirtyFlags & 115L) != 0L) {
            // 81 is 64|16|1, so the share count is recomputed on a full refresh, a new entity or a
            // change to observed field 64. A null entity counts as zero shares.
            if((mDirtyFlags & 81L) != 0L) {
                if(entity != null) {
                    shareCount = entity.getShareCount();
                } else {
                    shareCount = 0;
                }
                noShare = shareCount <= 0;
                // Records the branch: 1024 when there are no shares, 512 otherwise. 512 later
                // gates formatting of the share count.
                if((mDirtyFlags & 81L) != 0L) {
                    if(noShare) {
                        mDirtyFlags |= 1024L;
                    } else {
                        mDirtyFlags |= 512L;
                    }
                }
            } else {
                shareCount = 0;
                noShare = false;
            }
            // 65 is 64|1, so subject and replies refresh only on a full refresh or a new entity,
            // not on observed field changes.
            if((mDirtyFlags & 65L) != 0L) {
                if(entity != null) {
                    hideSubject = entity.isHideSubject();
                    replies = entity.getReplies();
                } else {
                    hideSubject = false;
                    replies = 0;
                }
                if((mDirtyFlags & 65L) != 0L) {
                    if(hideSubject) {
                        // 0x200000000000 is set only when the subject is not hidden, and it later
                        // gates the check for an empty subject.
                        mDirtyFlags |= 0x400000000000L;
                    } else {
                        mDirtyFlags |= 0x200000000000L;
                    }
                }
                noReplies = replies <= 0;
                if((mDirtyFlags & 65L) != 0L) {
                    if(noReplies) {
                        // 0x20000 is set only when there are replies, and it later gates
                        // formatting of the reply count.
                        mDirtyFlags |= 0x40000L;
                    } else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
            } else {
                noReplies = false;
                hideSubject = false;
                replies = 0;
            }
            // 97 is 64|32|1; the like count follows observed field 89 as well as a new entity.
            if((mDirtyFlags & 97L) != 0L) {
                if(entity != null) {
                    zanCount = entity.getZanCount();
                } else {
                    zanCount = 0;
                }
                noZan = zanCount <= 0;
                if((mDirtyFlags & 97L) != 0L) {
                    if(noZan) {
                        mDirtyFlags |= 0x100L;
                    } else {
                        mDirtyFlags |= 0x80L;
                    }
                }
            } else {
                zanCount = 0;
                noZan = false;
            }
        } else {
            noReplies = false;
            shareCount = 0;
            noShare = false;
            hideSubject = false;
            replies = 0;
            zanCount = 0;
            noZan = false;
        }
        int contentVisible;
        // 67 is 64|2|1. Content visibility is left to the adapter; with no adapter it stays 0,
        // which equals View.VISIBLE.
        if((mDirtyFlags & 71L) != 0L && (mDirtyFlags & 67L) != 0L && modelView != null) {
            contentVisible = modelView.contentVisible(entity);
        } else {
            contentVisible = 0;
        }
        int averageCost;
        boolean averageCostOff;
        String scoreText;
        int approveVisible;
        int bestTenVisible;
        int commentVisible;
        String averageCostText;
        float shopScore;
        String coverUrl;
        int shopVisible;
        boolean noShop;
        int maxTitleWidth;
        String shopName;
        // 70 is 64|4|2 because the title width depends on both adapter and shop; the inner 68 is
        // 64|4 and covers fields that depend on the shop alone.
        if((mDirtyFlags & 70L) != 0L) {
            if((mDirtyFlags & 68L) != 0L) {
                String coverImg;
                int approveStatus;
                int showAverageCost;
                int bestTenShop;
                int showComment;
                if(haoDianShopsEntity != null) {
                    approveStatus = haoDianShopsEntity.getApprove_status();
                    showAverageCost = haoDianShopsEntity.getShow_average_cost();
                    shopName = haoDianShopsEntity.getShop_name();
                    shopScore = haoDianShopsEntity.getScore();
                    bestTenShop = haoDianShopsEntity.getBest_ten_shop();
                    showComment = haoDianShopsEntity.getShow_comment();
                    averageCost = haoDianShopsEntity.getAverage_cost();
                    coverImg = haoDianShopsEntity.getCover_img();
                } else {
                    // With no shop, every shop field falls to null or zero, so the flags below
                    // come out as approved off, best-ten off and average cost off.
                    shopName = null;
                    coverImg = null;
                    shopScore = 0.0f;
                    approveStatus = 0;
                    bestTenShop = 0;
                    showComment = 0;
                    showAverageCost = 0;
                    averageCost = 0;
                }
                noShop = haoDianShopsEntity == null;
                if((mDirtyFlags & 68L) != 0L) {
                    // Records a pair of branch bits according to whether a shop exists. One bit
                    // set when a shop is present later gates the most-news lookup.
                    mDirtyFlags |= noShop ? 1168231104512L : 584115552256L;
                }
                boolean approved = approveStatus == 1;
                averageCostOff = showAverageCost == 0;
                // String concatenation uses Float.toString, so a score of 4.5 shows as "4.5" and a
                // missing shop shows "0.0".
                scoreText = "" + shopScore;
                boolean bestTen = bestTenShop == 1;
                boolean commentOff = showComment == 0;
                String averageCostStr = String.valueOf(averageCost);
                coverUrl = CommonUtil.completingUrl(coverImg);
                // A missing shop hides the whole shop block.
                shopVisible = noShop ? View.GONE : View.VISIBLE;
                if((mDirtyFlags & 68L) != 0L) {
                    if(approved) {
                        mDirtyFlags |= 0x1000000L;
                    } else {
                        mDirtyFlags |= 0x800000L;
                    }
                }
                if((mDirtyFlags & 68L) != 0L) {
                    if(averageCostOff) {
                        mDirtyFlags |= 0x100000000L;
                    } else {
                        // 0x80000000 is set only when average cost display is enabled, and it
                        // gates the zero-cost check below.
                        mDirtyFlags |= 0x80000000L;
                    }
                }
                if((mDirtyFlags & 68L) != 0L) {
                    if(bestTen) {
                        mDirtyFlags |= 0x100000L;
                    } else {
                        mDirtyFlags |= 0x80000L;
                    }
                }
                if((mDirtyFlags & 68L) != 0L) {
                    if(commentOff) {
                        mDirtyFlags |= 0x4000L;
                    } else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                // Only the exact value 1 counts as approved or best-ten; any other value hides the
                // badge.
                approveVisible = approved ? View.VISIBLE : View.GONE;
                bestTenVisible = bestTen ? View.VISIBLE : View.GONE;
                commentVisible = commentOff ? View.GONE : View.VISIBLE;
                // The numeric cost passes through getTenWanNum before it is placed into the fixed
                // pattern.
                averageCostText = String.format("¥%s/人", new Object[]{CommonUtil.getTenWanNum(averageCostStr)});
            } else {
                averageCostText = null;
                scoreText = null;
                shopName = null;
                shopScore = 0.0f;
                approveVisible = 0;
                bestTenVisible = 0;
                commentVisible = 0;
                averageCostOff = false;
                averageCost = 0;
                shopVisible = 0;
                noShop = false;
                coverUrl = null;
            }
            // The adapter computes the width even when the shop is null; without an adapter the
            // width is 0.
            if(modelView != null) {
                maxTitleWidth = modelView.getMaxTitleWidth(haoDianShopsEntity);
            } else {
                maxTitleWidth = 0;
            }
        } else {
            averageCostText = null;
            coverUrl = null;
            scoreText = null;
            shopScore = 0.0f;
            shopVisible = 0;
            noShop = false;
            maxTitleWidth = 0;
            approveVisible = 0;
            bestTenVisible = 0;
            commentVisible = 0;
            averageCostOff = false;
            averageCost = 0;
            shopName = null;
        }
        int bottomVisible;
        // 72 is 64|8, so the bottom row changes only with its flag or a full refresh.
        if((mDirtyFlags & 72L) != 0L) {
            if((mDirtyFlags & 72L) != 0L) {
                if(isShowReplyAndBottomLayout) {
                    mDirtyFlags |= 0x400000000L;
                } else {
                    mDirtyFlags |= 0x200000000L;
                }
            }
            bottomVisible = !isShowReplyAndBottomLayout ? View.GONE : View.VISIBLE;
        } else {
            bottomVisible = 0;
        }
        // Hidden when the display is enabled but the cost is 0. Together with the disabled case
        // below, showAverageCost 1 with averageCost 0 gives GONE, and showAverageCost 0 gives GONE
        // at any cost.
        boolean averageCostHidden = (mDirtyFlags & 0x80000000L) != 0L && averageCost == 0;
        // getBillion formats the count only when replies are above zero; the zero case gets a
        // fixed label further down.
        String commentText = (mDirtyFlags & 0x20000L) != 0L ? CommonUtil.getBillion(replies) : null;
        boolean subjectEmpty;
        if((mDirtyFlags & 0x200000000000L) != 0L) {
            // Checks the subject for emptiness only when it is not hidden; a hidden subject is
            // forced to count as empty further down.
            subjectEmpty = CommonUtil.isEmpty(entity != null ? entity.getSubject() : null);
        } else {
            subjectEmpty = false;
        }
        String shareText = (mDirtyFlags & 0x200L) != 0L ? CommonUtil.getBillion(shareCount) : null;
        String zanText = (mDirtyFlags & 0x80L) != 0L ? CommonUtil.getBillion(zanCount) : null;
        HaoDianShopsEntity.MostNewsEntity mostNews;
        boolean noMostNews;
        // Gated by a bit set above only when a shop is present, so a missing shop leaves most-news
        // null and noMostNews false here.
        if((mDirtyFlags & 0x800000000L) != 0L) {
            if(haoDianShopsEntity != null) {
                mostNews = haoDianShopsEntity.getMost_news();
            } else {
                mostNews = null;
            }
            noMostNews = mostNews == null;
        } else {
            mostNews = null;
            noMostNews = false;
        }
        // With no likes, the like string resource replaces the count. When the mask misses, the
        // text is null and the view is not touched, because the setter uses the same mask.
        if((mDirtyFlags & 97L) != 0L) {
            if(noZan) {
                zanText = zanTv.getResources().getString(R.string.zan);
            }
        } else {
            zanText = null;
        }
        if((mDirtyFlags & 81L) != 0L) {
            if(noShare) {
                shareText = shareTv.getResources().getString(R.string.share);
            }
        } else {
            shareText = null;
        }
        int titleVisible;
        if((mDirtyFlags & 65L) != 0L) {
            // Zero replies shows a fixed reply label instead of a number.
            if(noReplies) {
                commentText = "回复";
            }
            if(hideSubject) {
                subjectEmpty = true;
            }
            if((mDirtyFlags & 65L) != 0L) {
                if(subjectEmpty) {
                    mDirtyFlags |= 0x1000000000000L;
                } else {
                    mDirtyFlags |= 0x800000000000L;
                }
            }
            // The title hides when the subject is hidden or empty.
            titleVisible = subjectEmpty ? View.GONE : View.VISIBLE;
        } else {
            commentText = null;
            titleVisible = 0;
        }
        int averageCostVisible;
        int couponsVisible;
        if((mDirtyFlags & 68L) != 0L) {
            // Average cost hides when its display is disabled or its value is zero, and a missing
            // shop counts as having no most-news.
            if(averageCostOff) {
                averageCostHidden = true;
            }
            if(noShop) {
                noMostNews = true;
            }
            if((mDirtyFlags & 68L) != 0L) {
                mDirtyFlags |= averageCostHidden ? 268435456L : 134217728L;
            }
            if((mDirtyFlags & 68L) != 0L) {
                mDirtyFlags |= noMostNews ? 17868141887488L : 8934070943744L;
            }
            averageCostVisible = averageCostHidden ? View.GONE : View.VISIBLE;
            couponsVisible = noMostNews ? View.GONE : View.VISIBLE;
        } else {
            averageCostVisible = 0;
            couponsVisible = 0;
            noMostNews = false;
        }
        boolean valueEmpty;
        String goodsNameText;
        String value;
        // Re-reads the most-news entry when a branch bit recorded above calls for its value or its
        // name.
        if((mDirtyFlags & 0x80020200000L) != 0L) {
            if(haoDianShopsEntity != null) {
                mostNews = haoDianShopsEntity.getMost_news();
            }
            if((mDirtyFlags & 0x80000200000L) != 0L) {
                if(mostNews != null) {
                    value = mostNews.getValue();
                } else {
                    value = null;
                }
                valueEmpty = CommonUtil.isEmpty(value);
                if((mDirtyFlags & 0x80000000000L) != 0L) {
                    mDirtyFlags |= valueEmpty ? 4096L : 2048L;
                }
            } else {
                value = null;
                valueEmpty = false;
            }
            // The name is read only under bit 0x20000000; otherwise it stays null.
            goodsNameText = (mDirtyFlags & 0x20000000L) != 0L && mostNews != null ? mostNews.getName() : null;
        } else {
            value = null;
            goodsNameText = null;
            valueEmpty = false;
        }
        boolean couponsHidden;
        if((mDirtyFlags & 68L) != 0L) {
            // Coupons count as hidden when there is no most-news entry or its value is empty, and
            // a missing entry also blanks the goods name.
            couponsHidden = noMostNews ? true : valueEmpty;
            if(noMostNews) {
                goodsNameText = "";
            }
            if((mDirtyFlags & 68L) != 0L) {
                mDirtyFlags |= couponsHidden ? 4398046511104L : 2199023255552L;
            }
        } else {
            goodsNameText = null;
            couponsHidden = false;
        }
        boolean zeroValue;
        if((mDirtyFlags & 0x20000000800L) != 0L) {
            if(haoDianShopsEntity != null) {
                mostNews = haoDianShopsEntity.getMost_news();
            }
            if(mostNews != null) {
                value = mostNews.getValue();
            }
            // String.equals on the literal never fails on null; only a value of exactly "0" counts
            // as zero.
            zeroValue = "0".equals(value);
        } else {
            zeroValue = false;
        }
        boolean isFree;
        if((mDirtyFlags & 0x80000000000L) != 0L) {
            // An empty value or "0" counts as free.
            isFree = valueEmpty ? true : zeroValue;
            if((mDirtyFlags & 0x80000000000L) != 0L) {
                if(isFree) {
                    mDirtyFlags |= 0x4000000L;
                } else {
                    mDirtyFlags |= 0x2000000L;
                }
            }
        } else {
            isFree = false;
        }
        int priceTipVisible;
        if((mDirtyFlags & 68L) != 0L) {
            // The price tip hides for a value of "0" and whenever the coupons are hidden.
            if(couponsHidden) {
                zeroValue = true;
            }
            if((mDirtyFlags & 68L) != 0L) {
                mDirtyFlags |= zeroValue ? 65536L : 32768L;
            }
            priceTipVisible = zeroValue ? View.GONE : View.VISIBLE;
        } else {
            priceTipVisible = 0;
        }
        // getPrice2Wan formats only values that are not free; free values get a fixed label
        // instead.
        String priceText = (mDirtyFlags & 0x2000000L) != 0L ? CommonUtil.getPrice2Wan(value) : null;
        if((mDirtyFlags & 0x80000000000L) != 0L) {
            if(isFree) {
                priceText = "免费";
            }
        } else {
            priceText = null;
        }
        boolean shopChanged = (mDirtyFlags & 68L) != 0L;
        // With no most-news entry the price text is empty; otherwise it is priceText, which stays
        // null when its gating bits are unset.
        String goodsPriceText = shopChanged ? (noMostNews ? "" : priceText) : null;
        if((mDirtyFlags & 72L) != 0L) {
            this.bottomBtn.setVisibility(bottomVisible);
        }
        // The listeners are final, so they are attached once, on the full refresh marked by bit
        // 64.
        if((mDirtyFlags & 64L) != 0L) {
            this.clCoupons.setOnClickListener(this.mCallback57);
            this.clShop.setOnClickListener(this.mCallback56);
            this.commentBtn.setOnClickListener(this.mCallback59);
            this.mboundView0.setOnClickListener(this.mCallback55);
            this.shareBtn.setOnClickListener(this.mCallback58);
        }
        // All shop views update together whenever the shop changes or a full refresh runs.
        if(shopChanged) {
            this.clCoupons.setVisibility(couponsVisible);
            this.clShop.setVisibility(shopVisible);
            TextViewBindingAdapter.setText(this.goodsName, goodsNameText);
            TextViewBindingAdapter.setText(this.goodsPrice, goodsPriceText);
            this.goodsPriceTip.setVisibility(priceTipVisible);
            TextViewBindingAdapter.setText(this.mboundView10, averageCostText);
            this.mboundView10.setVisibility(averageCostVisible);
            this.mboundView6.setVisibility(approveVisible);
            this.mboundView7.setVisibility(bestTenVisible);
            // Loads the cover through NearByHelper using the URL completed by
            // CommonUtil.completingUrl.
            NearByHelper.loadImage3RCorners(this.shopImg, coverUrl);
            this.shopRate.setVisibility(commentVisible);
            this.shopRate.setStarStartNum(shopScore);
            TextViewBindingAdapter.setText(this.shopRateNum, scoreText);
            this.shopRateNum.setVisibility(commentVisible);
            TextViewBindingAdapter.setText(this.tvShopName, shopName);
        }
        if((mDirtyFlags & 65L) != 0L) {
            TextViewBindingAdapter.setText(this.commentTv, commentText);
            this.title.setVisibility(titleVisible);
        }
        if((mDirtyFlags & 67L) != 0L) {
            this.content.setVisibility(contentVisible);
        }
        if((mDirtyFlags & 81L) != 0L) {
            TextViewBindingAdapter.setText(this.shareTv, shareText);
        }
        // Applied when either the adapter or the shop changes, because the adapter derives the
        // width from the shop.
        if((mDirtyFlags & 70L) != 0L) {
            this.tvShopName.setMaxWidth(maxTitleWidth);
        }
        if((mDirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.zanTv, zanText);
        }
    }
}
