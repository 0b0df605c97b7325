/*
 * Resolves a string resource through the App instance and shows it with the matching StringFunKt
 * toast; an unknown id throws Resources.NotFoundException.
 */
package com.elrimex.elrimex.kotlin.extendfun;

import com.elrimex.elrimex.kotlin.App;

public final class IntFunKt {
	public static final void longToast(int resId) {
		StringFunKt.longToast(App.Companion.getInstance().getResources().getString(resId));
	}
	public static final void shortToast(int resId) {
		StringFunKt.shortToast(App.Companion.getInstance().getResources().getString(resId));
	}
}
