package com.elrimex.elrimex;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;

import androidx.multidex.MultiDexApplication;

import com.elrimex.elrimex.common.AppContent;
import com.elrimex.elrimex.database.DatabaseHelper;
import com.elrimex.elrimex.kotlin.App;

import java.util.List;

/**
 * The Application under the name that the older screens use. kotlin.App extends it, so
 * getInstance() and every (ElrimexApplication) getApplication() cast give the running App; the
 * members hand on to App's own state.
 */
public class ElrimexApplication extends MultiDexApplication {

	private static ElrimexApplication sInstance;

	/** The older AppContent; it reads and writes the same PrefsFile as LoginUser and kotlin AppContent. */
	public AppContent mAppContent;
	/** This application, for callers that read it as a field. */
	public Application application;
	/** Same list and info objects as App.mActivityList / App.mStatisticsInfo. */
	public List<Activity> mActivityList;
	public StatisticsInfo mStatisticsInfo;
	/** How the program was last started: 0 from the launcher, 1 from the post editor. */
	public int mStartMode = -1;
	/** Whether the forum list kept in the database must be fetched again. */
	public boolean isFindUpdateDB = true;
	/** The recommended taking-photos threads, kept between visits of TakingPhotosActivity. */
	public com.elrimex.elrimex.communication.data.GetTakingRecommendThreadListResponseData takingRecommendThreadList;
	/** The id of the screen part the back button returns to. */
	public int returnActivity;

	public ElrimexApplication() {
		sInstance = this;
		application = this;
		mActivityList = App.mActivityList;
		mStatisticsInfo = App.mStatisticsInfo;
	}

	public static ElrimexApplication getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The older screens load and cache pictures through Universal Image Loader.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
				com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
		mAppContent = new AppContent(this);
		AppGlobals.mAppContent = mAppContent;
		AppGlobals.mActivityList = mActivityList;
		com.elrimex.elrimex.activity.BaseFragmentActivity.ResultCode.mAppContent = mAppContent;
	}

	public void setReturnActivity(int returnActivity) {
		this.returnActivity = returnActivity;
	}

	public Application getApplication() {
		return this;
	}

	public DatabaseHelper getDatabaseHelper() {
		return App.Companion.getMDatabaseHelper();
	}

	public NotificationManager getNotificationManager() {
		return App.Companion.getMNotificationManager();
	}

	public void startProgram(int mode) {
		mStartMode = mode;
	}

	public void finishProgram() {
		App.Companion.finishProgram();
	}

	public void setFindUpdateDB(boolean update) {
		isFindUpdateDB = update;
	}
}
