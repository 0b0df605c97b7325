/*
 * Runs a callback with an activity only when the given context or activity is a live, not yet
 * destroyed Activity; in every other case nothing happens.
 */
package com.elrimex.elrimex.kotlin.extendfun;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContextUtilsKt {
	public static final void isActivityNoDestory(@Nullable Context context, @NotNull Function1<? super Activity, Unit> callback) {
		// Throws NullPointerException on a null callback, even when the callback would not have
		// run.
		callback.getClass();
		if ((context instanceof Activity)&&(((Activity) context).isDestroyed()==false)) {
			((Function1)callback).invoke((Activity) context);
		}
	}
	public static final void isActivityNoDestory(@Nullable Activity activity, @NotNull Function1<? super Activity, Unit> callback) {
		callback.getClass();
		if (activity != null && activity.isDestroyed()==false) {
			callback.invoke((Activity) activity);
		}
	}
}
