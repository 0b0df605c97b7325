/*
 * Returns the given activity, or null when it is null or already destroyed, so callers need only
 * one null check.
 */
package com.elrimex.elrimex.kotlin.extendfun;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

public final class ActivityFunKt {
   @Nullable
	public static final Activity isDestory(@Nullable Activity activity) {
      if (activity != null && activity.isDestroyed()) {
         activity = null;
      }

      return activity;
   }
}
