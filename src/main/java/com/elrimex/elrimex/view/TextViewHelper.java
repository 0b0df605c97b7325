/*
 * Static helpers that prefix or suffix a string with an image icon. Each one builds a string with
 * placeholder characters, creates an image span for a drawable resource, and sets that span over
 * one placeholder so the image shows in place of that character.
 */
package com.elrimex.elrimex.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.view.roundedimageview.VerticalImageSpan;
import com.elrimex.elrimex.view.span.LinkImageSpan;

public class TextViewHelper {

	/**
	 * "# # " puts the placeholders at indices 0 and 2, with a space after each. The top icon
	 * covers index 0 and the private icon covers index 2, and the result is copied into a
	 * SpannableStringBuilder.
	 */
	public static Spannable getSpanableString(Context context, String str) {
		LinkImageSpan topSpan = new LinkImageSpan(context,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.zhiding));
		LinkImageSpan privateSpan = new LinkImageSpan(context,
				BitmapFactory.decodeResource(context.getResources(), R.drawable.private_tag));
		// 两个"#"占位符分别替换为置顶图片和私密图片
		Spannable wordtoSpan = new SpannableString("# # " + str);
		wordtoSpan.setSpan(topSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		wordtoSpan.setSpan(privateSpan, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return new SpannableStringBuilder().append(wordtoSpan);
	}
	
	/**
	 * The first of the two leading spaces carries the icon and the second leaves a gap before the
	 * text. Bounds are in pixels, 90 wide by 48 high.
	 */
	public static SpannableString setLeftImage(Context context, String str) {
		String descpiport = "  " + str;
		SpannableString span = new SpannableString(descpiport);
		Drawable d = context.getResources().getDrawable(R.drawable.zhiding);
		d.setBounds(0, 2, 90, 50);
	    VerticalImageSpan span2 = new VerticalImageSpan(d);

	    span.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return span;
	}
	
	/**
	 * Same layout as setLeftImage with a different drawable.
	 */
	public static SpannableString setLeftJianImage(Context context, String str) {
		String descpiport = "  " + str;
		SpannableString span = new SpannableString(descpiport);
		Drawable d = context.getResources().getDrawable(R.drawable.tuijian);
		d.setBounds(0, 2, 90, 50);
	    VerticalImageSpan span2 = new VerticalImageSpan(d);

	    span.setSpan(span2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return span;
	}
	
	/**
	 * The returned span comes from CommonUtil.setLight on "  " + str, and the icon is set over its
	 * first character with a wider 125 px bound.
	 */
	public static SpannableString setLeftPrivate(Context context, String str) {
		String descpiport = "  " + str;
		SpannableString span = new SpannableString(descpiport);
		String descpiport2 = "  " + str;
		SpannableString span2 = CommonUtil.setLight(descpiport2);
		Drawable d = context.getResources().getDrawable(R.drawable.private_tag);
		d.setBounds(0, 2, 125, 50);
	    VerticalImageSpan span3 = new VerticalImageSpan(d);

	    span2.setSpan(span3, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return span2;
	}
	
	/**
	 * A null context falls back to the application instance.
	 */
	public static SpannableString setZanLock(Context context, String str) {
		context = context == null ? App.instance : context;

		String descpiport = str + "  ";
		SpannableString span = new SpannableString(descpiport);
		Drawable d = context.getResources().getDrawable(R.drawable.lock);
		d.setBounds(10, 2, 40, 38);
	    VerticalImageSpan span2 = new VerticalImageSpan(d);

	    // The icon covers the last of the two trailing spaces, so the first one separates it from
	    // the text.
	    span.setSpan(span2, span.length() - 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    return span;
	}
}
