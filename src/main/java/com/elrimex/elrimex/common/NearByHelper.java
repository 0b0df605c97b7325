/*
 * Static Glide helpers that load pictures into ImageViews, plus helpers that set view sizes and
 * margins. Each loader first checks canLoad, then builds its request through request, which passes
 * the source through source, and finally adds placeholders and crops. The item methods choose
 * which loader to call from a model's fields. The size and margin setters change the view's
 * existing layout params and set them again, and do nothing when the view has no fitting params.
 */
package com.elrimex.elrimex.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.model.CreateGatherModel;
import com.elrimex.elrimex.model.SeedingAddItem;
import com.elrimex.elrimex.model.ShareChatData;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Loads pictures into views with Glide (placeholders, circle and rounded crops) and sets view
 * sizes and margins; used by the list items and the data-binding classes.
 */
public class NearByHelper {

    private static int dp(View view, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Glide can't load into a view whose Activity is gone. */
    private static boolean canLoad(View view) {
        if (view == null) return false;
        Context context = view.getContext();
        // Unwraps wrapper contexts until an Activity is found. A context with no Activity in its
        // chain, such as the application context, counts as loadable.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }

    private static Object source(Object src) {
        if (src instanceof String) {
            String s = ((String) src).trim();
            if (s.startsWith("//")) return "https:" + s;
            return s;
        }
        return src;
    }

    private static RequestBuilder<Drawable> request(ImageView view, Object src) {
        // Every loader builds its request here, so the source rewriting applies to all of them.
        return Glide.with(view).load(source(src));
    }

    // ------------------------------------------------------------ plain pictures

    public static void loadImage(ImageView view, Object src) {
        loadImage(view, src, R.drawable.default_img);
    }

    public static void loadImage(ImageView view, Object src, int placeholder) {
        // The placeholder also serves as the error picture.
        loadImage(view, src, placeholder, placeholder);
    }

    public static void loadImage(ImageView view, Object src, int placeholder, int error) {
        if (!canLoad(view)) return;
        request(view, src).placeholder(placeholder).error(error).into(view);
    }

    /** With the default picture while loading and on failure, fitted whole. */
    public static void loadImageDef(ImageView view, Object src) {
        if (!canLoad(view)) return;
        request(view, src).placeholder(R.drawable.default_img).error(R.drawable.default_img).fitCenter().into(view);
    }

    /** Nothing shown until the picture is there. */
    public static void loadImageNoDef(ImageView view, Object src) {
        if (!canLoad(view)) return;
        // An empty source empties the view at once without starting a request. A blank string is
        // not caught here and goes on to Glide as "" after trimming.
        if (src == null || "".equals(src)) {
            view.setImageDrawable(null);
            return;
        }
        request(view, src).into(view);
    }

    public static void loadImageWithoutDefault(ImageView view, Object src) {
        loadImageNoDef(view, src);
    }

    public static void loadBusinessTagImg(ImageView view, String url) {
        loadImageNoDef(view, url);
    }

    public static void loadMedalImg(ImageView view, Object src) {
        if (!canLoad(view)) return;
        request(view, src).fitCenter().into(view);
    }

    public static void searchLoadImage(ImageView view, String url) {
        if (!canLoad(view)) return;
        request(view, url).placeholder(R.drawable.default_img_small).error(R.drawable.default_img_small)
                .transform(new CenterCrop(), new RoundedCorners(dp(view, 4))).into(view);
    }

    public static void searchPicLoadImage(ImageView view, String url) {
        if (!canLoad(view)) return;
        request(view, url).placeholder(R.drawable.default_img).error(R.drawable.default_img).centerCrop().into(view);
    }

    public static void loadTagHeadBg(ImageView view, String url) {
        if (!canLoad(view)) return;
        request(view, url).placeholder(R.drawable.tag_bg).error(R.drawable.tag_bg).centerCrop().into(view);
    }

    public static void loadHongbaoBg(ImageView view, String url) {
        if (!canLoad(view)) return;
        request(view, url).placeholder(R.drawable.hb_1).error(R.drawable.hb_1).into(view);
    }

    /** A picture with the given placeholder and error drawables, blurred on request. */
    public static void loadImg(ImageView view, Object src, Drawable placeholder, Drawable error, boolean blur) {
        if (!canLoad(view)) return;
        RequestBuilder<Drawable> builder = request(view, src).placeholder(placeholder)
                .error(error != null ? error : placeholder);
        if (blur) {
            // BlurTransformation(25, 3) blurs with radius 25 on a picture first scaled down by a
            // factor of 3.
            builder = builder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
        }
        builder.into(view);
    }

    public static void loadImgCenterInside(ImageView view, Object src, Drawable placeholder, Drawable error) {
        if (!canLoad(view)) return;
        // A null error drawable falls back to the placeholder, as in loadImg.
        request(view, src).placeholder(placeholder).error(error != null ? error : placeholder)
                .transform(new CenterInside()).into(view);
    }

    // ------------------------------------------------------------ round and rounded

    public static void loadAvatar(ImageView view, Object src) {
        if (!canLoad(view)) return;
        // circleCrop cuts the picture to a circle; the default avatar shows while it loads and if
        // it fails.
        request(view, src).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)
                .circleCrop().into(view);
    }

    public static void loadImageRound(ImageView view, Object src) {
        if (!canLoad(view)) return;
        request(view, src).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                .circleCrop().into(view);
    }

    /** Corners of 3dp. */
    public static void loadImage3RCorners(ImageView view, Object src) {
        loadImage3RCorners(view, src, R.drawable.default_img);
    }

    public static void loadImage3RCorners(ImageView view, Object src, int placeholder) {
        if (!canLoad(view)) return;
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the edges that are
        // actually shown.
        request(view, src).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(dp(view, 3))).into(view);
    }

    public static void loadImageCorners(ImageView view, Object src, int cornerDp) {
        if (!canLoad(view)) return;
        request(view, src).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(view, cornerDp)))).into(view);
    }

    /** A picture in a chat bubble, corners of 4dp. */
    public static void loadChatPic(ImageView view, Object src) {
        if (!canLoad(view)) return;
        request(view, src).placeholder(R.drawable.default_img).error(R.drawable.default_img)
                .transform(new CenterCrop(), new RoundedCorners(dp(view, 4))).into(view);
    }

    // ------------------------------------------------------------ items

    /** A sent chat message: the failed mark, or the sending spinner. */
    public static void chatStatus(ImageView view, boolean showFail) {
        if (view == null) return;
        if (showFail) {
            // The failure icon is a plain resource, so it is set without the canLoad check.
            view.setImageResource(R.drawable.ico_wrong);
        } else if (canLoad(view)) {
            // The spinner is loaded as a GIF so that it animates.
            Glide.with(view).asGif().load(R.drawable.gif_loading).into(view);
        }
    }

    /** A picture slot of a post: the "add" button (type 2) or the picture / video cover. */
    public static void seedingPostAdd(ImageView view, SeedingAddItem item) {
        if (view == null || item == null) return;
        if (item.getType() == 2) {
            // Clearing first cancels any picture request still pending for this recycled view, so
            // it cannot replace the add button later.
            if (canLoad(view)) Glide.with(view).clear(view);
            // Feedback posts show the add-picture icon; other posts show the upload icon.
            view.setImageResource(item.isFeedback() ? R.drawable.seeding_add_pic : R.drawable.seeding_upload);
            return;
        }
        loadImage3RCorners(view, item.getUrl(), R.drawable.seeding_post_default);
    }

    /** A picture slot of a report: the "add" button (type 2) or the picture. */
    public static void reportImg(ImageView view, SeedingAddItem item) {
        if (view == null || item == null) return;
        if (item.getType() == 2) {
            // Same clearing as in seedingPostAdd, before the add button is set.
            if (canLoad(view)) Glide.with(view).clear(view);
            view.setImageResource(R.drawable.seeding_add_pic);
            return;
        }
        loadImage3RCorners(view, item.getUrl());
    }

    /** The picture or video cover offered when creating a collection. */
    public static void CreateGatherModel(ImageView view, CreateGatherModel model) {
        if (view == null || model == null) return;
        loadImage3RCorners(view, model.getUrl());
    }

    /** The card of something shared into a chat: its picture, else the author's avatar. */
    public static void shareChat(ImageView view, ShareChatData data) {
        if (view == null || data == null) return;
        // Prefers the shared picture, then the thread avatar, then the sender's avatar; only the
        // picture gets rounded corners, the avatars are cut to circles.
        if (CommonUtil.isNotEmpty(data.getPicUrl())) {
            loadImage3RCorners(view, data.getPicUrl());
        } else if (CommonUtil.isNotEmpty(data.getThreadAvatar())) {
            loadAvatar(view, data.getThreadAvatar());
        } else {
            loadAvatar(view, data.getAvatar());
        }
    }

    /** An avatar address ready for display: protocol-relative made https, none stays "". */
    public static String getShowAvatar(String avatar) {
        if (CommonUtil.isEmpty(avatar)) return "";
        String a = avatar.trim();
        return a.startsWith("//") ? "https:" + a : a;
    }

    public static void setTint(ImageView view, int color) {
        if (view != null) {
            // A tint list built from one color applies the same tint in every view state.
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color));
        }
    }

    // ------------------------------------------------------------ sizes and margins

    public static void setLayoutHeight(View view, float height) {
        if (view == null) return;
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) return;
        // The float is truncated: 10.9 becomes 10. Setting the params again makes the view lay out
        // with the new size.
        p.height = (int) height;
        view.setLayoutParams(p);
    }

    public static void setLayoutWidth(View view, float width) {
        if (view == null) return;
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) return;
        p.width = (int) width;
        view.setLayoutParams(p);
    }

    private static ViewGroup.MarginLayoutParams margins(View view) {
        // Only margin-aware layout params can take margins; for other params, or a null view, the
        // setters below do nothing.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return null;
        return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    }

    public static void setTopMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = margins(view);
        if (p == null) return;
        p.topMargin = (int) margin;
        view.setLayoutParams(p);
    }

    public static void setBottomMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = margins(view);
        if (p == null) return;
        p.bottomMargin = (int) margin;
        view.setLayoutParams(p);
    }

    public static void setRightMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = margins(view);
        if (p == null) return;
        p.rightMargin = (int) margin;
        view.setLayoutParams(p);
    }

    public static void setStartMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = margins(view);
        if (p == null) return;
        // A start margin is relative: it becomes the left margin in left-to-right layouts and the
        // right margin in right-to-left ones.
        p.setMarginStart((int) margin);
        view.setLayoutParams(p);
    }

    public static void setEndMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams p = margins(view);
        if (p == null) return;
        p.setMarginEnd((int) margin);
        view.setLayoutParams(p);
    }
}
