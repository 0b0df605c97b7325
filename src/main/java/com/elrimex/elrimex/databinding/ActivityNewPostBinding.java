/*
 * Holds typed references to the views of the activity_new_post layout and an observable
 * NewPostActivity model, building on the ViewDataBinding base from AndroidX data binding. Callers
 * obtain an instance through one of the static inflate methods, which inflate that layout, or
 * through bind, which wraps a view that is already inflated. Both paths hand the layout id and a
 * binding component to ViewDataBinding, and the resulting binding carries the views passed to the
 * constructor. The model reference is read through getModelView and written only through the
 * abstract setModelView that a subclass supplies.
 */
package com.elrimex.elrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.activity.NewPostActivity;
import com.elrimex.elrimex.view.EmojiInputView;
import com.elrimex.elrimex.view.ShadowLayout;
import com.elrimex.elrimex.view.appcombo.NewPostTxtEditView;

/**
 * Abstract because the model setter has no body here, so every concrete binding must extend this
 * class and implement setModelView.
 */
public abstract class ActivityNewPostBinding extends ViewDataBinding {
    /**
     * Every view field is final and is assigned exactly once in the constructor, so a binding
     * points at the same view objects for its whole life.
     */
    @NonNull
    public final ConstraintLayout all;

    @NonNull
    public final ImageView at;

    @NonNull
    public final TextView autoSave;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final ConstraintLayout clSupperMore;

    @NonNull
    public final NewPostTxtEditView editTxt;

    @NonNull
    public final ImageView face;

    @NonNull
    public final EmojiInputView facePage;

    @NonNull
    public final ConstraintLayout gatherGuide;

    @NonNull
    public final TextView gatherGuideClose;

    @NonNull
    public final ShadowLayout gatherLayout;

    @NonNull
    public final ImageView gatherLogo;

    @NonNull
    public final TextView gatherTv;

    @NonNull
    public final ImageView left;

    @NonNull
    public final ImageView link;

    @NonNull
    public final ShadowLayout middleLayout;

    @NonNull
    public final ConstraintLayout option;

    @NonNull
    public final ConstraintLayout patternLayout;

    @NonNull
    public final ImageView pic;

    @NonNull
    public final TextView post;

    @NonNull
    public final TextView preview;

    @NonNull
    public final CardView previewLayout;

    @NonNull
    public final ImageView quit;

    @NonNull
    public final TextView save;

    @NonNull
    public final ImageView secret;

    @NonNull
    public final TextView supperGoods;

    @NonNull
    public final TextView supperLink;

    @NonNull
    public final ImageView text;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final ImageView toLeft;

    @NonNull
    public final ImageView toMiddle;

    @NonNull
    public final ImageView toRight;

    @NonNull
    public final TextView tv;

    @NonNull
    public final ImageView video;

    @NonNull
    public final ShadowLayout videoLayout;

    @NonNull
    public final ImageView videoLogo;

    @NonNull
    public final TextView videoTv;

    @NonNull
    public final WebView webView;

    @Bindable
    public NewPostActivity mModelView;

    /**
     * Receives the binding component, the root view and the local field count for the base class,
     * then one view for each field below, in declaration order.
     */
    public ActivityNewPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout all, ImageView at, TextView autoSave, ConstraintLayout bottom,
        ConstraintLayout clSupperMore, NewPostTxtEditView editTxt, ImageView face,
        EmojiInputView facePage, ConstraintLayout gatherGuide, TextView gatherGuideClose,
        ShadowLayout gatherLayout, ImageView gatherLogo, TextView gatherTv, ImageView left,
        ImageView link, ShadowLayout middleLayout, ConstraintLayout option,
        ConstraintLayout patternLayout, ImageView pic, TextView post, TextView preview,
        CardView previewLayout, ImageView quit, TextView save, ImageView secret, TextView supperGoods,
        TextView supperLink, ImageView text, ConstraintLayout titleBar, ImageView toLeft,
        ImageView toMiddle, ImageView toRight, TextView tv, ImageView video,
        ShadowLayout videoLayout, ImageView videoLogo, TextView videoTv, WebView webView) {
        // Java requires the base constructor to run first, and it stores the root and component
        // before any field of this class is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.all = all;
        this.at = at;
        this.autoSave = autoSave;
        this.bottom = bottom;
        this.clSupperMore = clSupperMore;
        this.editTxt = editTxt;
        this.face = face;
        this.facePage = facePage;
        this.gatherGuide = gatherGuide;
        this.gatherGuideClose = gatherGuideClose;
        this.gatherLayout = gatherLayout;
        this.gatherLogo = gatherLogo;
        this.gatherTv = gatherTv;
        this.left = left;
        this.link = link;
        this.middleLayout = middleLayout;
        this.option = option;
        this.patternLayout = patternLayout;
        this.pic = pic;
        this.post = post;
        this.preview = preview;
        this.previewLayout = previewLayout;
        this.quit = quit;
        this.save = save;
        this.secret = secret;
        this.supperGoods = supperGoods;
        this.supperLink = supperLink;
        this.text = text;
        this.titleBar = titleBar;
        this.toLeft = toLeft;
        this.toMiddle = toMiddle;
        this.toRight = toRight;
        this.tv = tv;
        this.video = video;
        this.videoLayout = videoLayout;
        this.videoLogo = videoLogo;
        this.videoTv = videoTv;
        this.webView = webView;
    }

    /**
     * Subclasses decide how the value is stored in mModelView and how the bound views are
     * refreshed, and null is allowed.
     */
    public abstract void setModelView(@Nullable NewPostActivity modelView);

    @Nullable
    public NewPostActivity getModelView() {
        // Returns the field directly, with no copy and no default value.
        return mModelView;
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component, so callers without their own component get
        // the same behaviour as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent and attachToRoot set to false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot set to false, the inflated tree is returned
        // detached, and its root's layout parameters are not resolved against any container.
        return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewPostBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through unchanged, so when attachToRoot is true the
        // inflated layout is added to root as part of the call.
        return ViewDataBinding.<ActivityNewPostBinding>inflateInternal(inflater, R.layout.activity_new_post, root, attachToRoot, component);
    }

    public static ActivityNewPostBinding bind(@NonNull View view) {
        // Uses the default component, mirroring the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is given this layout's id and returns a ViewDataBinding, which is
        // cast to this type, so the view passed in is expected to be the root of an
        // activity_new_post layout.
        return (ActivityNewPostBinding)bind(component, view, R.layout.activity_new_post);
    }
}
