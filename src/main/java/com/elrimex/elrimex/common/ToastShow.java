/*
 * Wraps Android Toast creation for the app. ShowPostThread inflates a custom layout and places it
 * near the top of the screen, lower on device models listed in a resource blacklist. The other
 * methods build plain text toasts, and every show overload ends in the four-argument show, which
 * picks ToastCompat on API level 25 and applies an optional top offset.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;

import me.drakeet.support.toast.ToastCompat;

public class ToastShow {

	public static final void ShowPostThread(Context mContext,String info){
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View layout = inflater.inflate(R.layout.toast_layout,
				null);
		TextView toast_text = (TextView) layout
				.findViewById(R.id.toast_text);
		toast_text.setText(info);

		Toast toast = new Toast(mContext);
		String[] blacklist = mContext.getResources().getStringArray(R.array.showblacklist);
		boolean showToast = true;
		// If Build.MODEL matches any entry in showblacklist, the toast sits 130dp below the top
		// instead of 100dp.
		for (int i = 0; i < blacklist.length; i++) {
			if (blacklist[i].equals(Build.MODEL))
				showToast = false;
		}
		if (showToast)
			toast.setGravity(Gravity.TOP,0, DensityUtil.dp2px(mContext, 100));
		else
			toast.setGravity(Gravity.TOP,0, DensityUtil.dp2px(mContext, 130));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Uses the application instance as context, so callers need no Context of their own.
	 */
	public static void toastLongMessage(String msg){
		Toast.makeText(App.instance, msg, Toast.LENGTH_LONG).show();
	}

	public static void toastShortMessage(String msg){
		Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
	}

	public static void toastShortMessage(int resource){
		toastShortMessage(App.instance.getResources().getString(resource));
	}

	public static void show(Context context, CharSequence text, int duration, int yOffset) {
		Toast toast;
		// Only API level 25 goes through ToastCompat; every other level uses the platform Toast.
		if (Build.VERSION.SDK_INT == 25) {
			toast = ToastCompat.makeText(context, text, duration);
		} else {
			toast = Toast.makeText(context, text, duration);
		}
		//位置偏移
		if (yOffset > 0) {
			toast.setGravity(Gravity.TOP, 0, yOffset);
		}
		toast.show();
	}

	/** Older name of show(Context, String), kept for the callers that use it. */
	public static final void Show(Context context, String text) {
		show(context, text);
	}

	public static final void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static final void show(Context context, CharSequence text, int duration) {
		show(context, text, duration, -1);
	}

	/**
	 * Resolves the string through the application resources, not through the context that was
	 * passed in.
	 */
	public static final void show(Context context, @StringRes int text) {
		show(context, App.instance.getResources().getText(text), Toast.LENGTH_SHORT);
	}

	public static final void show(Context context, @StringRes int text, int duration) {
		show(context, App.instance.getResources().getText(text), duration);
	}
}
