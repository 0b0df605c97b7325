/*
 * Holds the views of the threaddetail_new_footer layout as final, non-null public fields, so
 * callers reach each footer view directly instead of looking it up. Instances are obtained only
 * through the static bind and inflate factories, which all pass this layout's resource id to
 * ViewDataBinding's inflateInternal or bind. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated ones take it explicitly. No bindable
 * variable is declared, so this type carries views only and a subclass does any rebinding.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;

/**
 * Abstract: the object returned by the factories is a concrete subclass that maps the inflated
 * views and passes them to the constructor below.
 */
public abstract class ThreaddetailNewFooterBinding extends ViewDataBinding {
    /**
     * Each view field is assigned exactly once in the constructor. The non-null annotation holds
     * only if the subclass passes a view for every parameter.
     */
    @NonNull
    public final ImageView commentImg;

    @NonNull
    public final ImageView detailReplyIcon;

    @NonNull
    public final TextView exptxt;

    @NonNull
    public final ImageView favImg;

    @NonNull
    public final TextView favNum;

    @NonNull
    public final ImageView imgexp;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llFav;

    @NonNull
    public final LinearLayout llReviewLayout;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final LinearLayout llScoreLou;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView sendExpLayout;

    @NonNull
    public final LinearLayout sendesLayout;

    @NonNull
    public final ImageView shareImg;

    @NonNull
    public final RelativeLayout threaddetailExp;

    @NonNull
    public final ImageView threaddetailExpShare;

    /**
     * In ThreaddetailNewFooterBindingImpl this field receives bindings[0], the root of the
     * inflated footer.
     */
    @NonNull
    public final RelativeLayout threaddetailFooter;

    @NonNull
    public final ImageView threaddetailLayoutBg;

    @NonNull
    public final ImageView threaddetailLayoutBg2;

    @NonNull
    public final TextView threaddetailReviewLayout;

    @NonNull
    public final TextView threaddetailReviewNum;

    @NonNull
    public final ImageView threaddetailScore;

    @NonNull
    public final ImageView threaddetailScoreLou;

    @NonNull
    public final TextView threaddetailScoreNum;

    @NonNull
    public final TextView threaddetailScoreNumLou;

    /**
     * The parameter order must match the order in which the subclass passes views. Two arguments
     * of the same type, such as two ImageViews, could be swapped without a compile error and would
     * then wire the wrong view to a field.
     */
    public ThreaddetailNewFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView commentImg, ImageView detailReplyIcon, TextView exptxt, ImageView favImg,
        TextView favNum, ImageView imgexp, LinearLayout llComment, LinearLayout llFav,
        LinearLayout llReviewLayout, LinearLayout llScore, LinearLayout llScoreLou,
        LinearLayout llShare, TextView sendExpLayout, LinearLayout sendesLayout,
        ImageView shareImg, RelativeLayout threaddetailExp, ImageView threaddetailExpShare,
        RelativeLayout threaddetailFooter, ImageView threaddetailLayoutBg,
        ImageView threaddetailLayoutBg2, TextView threaddetailReviewLayout,
        TextView threaddetailReviewNum, ImageView threaddetailScore, ImageView threaddetailScoreLou,
        TextView threaddetailScoreNum, TextView threaddetailScoreNumLou) {
        // The local field count tells ViewDataBinding how many observable slots to track.
        // ThreaddetailNewFooterBindingImpl passes 0, so it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentImg = commentImg;
        this.detailReplyIcon = detailReplyIcon;
        this.exptxt = exptxt;
        this.favImg = favImg;
        this.favNum = favNum;
        this.imgexp = imgexp;
        this.llComment = llComment;
        this.llFav = llFav;
        this.llReviewLayout = llReviewLayout;
        this.llScore = llScore;
        this.llScoreLou = llScoreLou;
        this.llShare = llShare;
        this.sendExpLayout = sendExpLayout;
        this.sendesLayout = sendesLayout;
        this.shareImg = shareImg;
        this.threaddetailExp = threaddetailExp;
        this.threaddetailExpShare = threaddetailExpShare;
        this.threaddetailFooter = threaddetailFooter;
        this.threaddetailLayoutBg = threaddetailLayoutBg;
        this.threaddetailLayoutBg2 = threaddetailLayoutBg2;
        this.threaddetailReviewLayout = threaddetailReviewLayout;
        this.threaddetailReviewNum = threaddetailReviewNum;
        this.threaddetailScore = threaddetailScore;
        this.threaddetailScoreLou = threaddetailScoreLou;
        this.threaddetailScoreNum = threaddetailScoreNum;
        this.threaddetailScoreNumLou = threaddetailScoreNumLou;
    }

    /**
     * The view must be the root of an inflated threaddetail_new_footer layout. This overload fills
     * in the default component and delegates.
     */
    public static ThreaddetailNewFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreaddetailNewFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params apply. The
        // caller must add the returned root to a container itself.
        return ViewDataBinding.<ThreaddetailNewFooterBinding>inflateInternal(inflater, R.layout.threaddetail_new_footer, null, false, component);
    }

    @Deprecated
    public static ThreaddetailNewFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind works from this layout id, and the cast assumes the view was
        // inflated from threaddetail_new_footer.
        return (ThreaddetailNewFooterBinding)bind(component, view, R.layout.threaddetail_new_footer);
    }

    @Deprecated
    @NonNull
    public static ThreaddetailNewFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass straight through: with attachToRoot true the inflated tree is
        // added to root, and with false root only supplies layout params.
        return ViewDataBinding.<ThreaddetailNewFooterBinding>inflateInternal(inflater, R.layout.threaddetail_new_footer, root, attachToRoot, component);
    }

    @NonNull
    public static ThreaddetailNewFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreaddetailNewFooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the usual entry point when inflating into a parent, for example a list item
        // container, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
