/*
 * Subclass of DatabaseHelper that only keeps the context it was built with.
 */
package com.elrimex.elrimex.database;

import android.content.Context;

public class MyDatabaseHelper extends DatabaseHelper {
	private Context mContext;

	public MyDatabaseHelper(Context context) {
		super(context);
		mContext = context;
	}
}
