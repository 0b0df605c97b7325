package com.elrimex.elrimex;

import android.app.Activity;

import com.elrimex.elrimex.common.AppContent;
import com.elrimex.elrimex.database.DatabaseHelper;

import java.util.List;

/**
 * Global state under the older static names. ElrimexApplication fills it when the application
 * starts; it holds the same objects as the running App.
 */
public class AppGlobals {
	public static AppContent mAppContent;
	public static List<Activity> mActivityList;
	/** Open id of the third-party account being bound (SetBindActivity clears it). */
	public static String mOpenId = "";

	public static DatabaseHelper getDatabaseHelper() {
		return ElrimexApplication.getInstance().getDatabaseHelper();
	}
}
