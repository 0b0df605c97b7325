/*
 * Process-wide store of app settings and session flags kept in static fields. Loading the class
 * reads platform keys from string resources and many settings from SpUtil preferences. Persisted
 * setters update the field and then write the same key back, so the next load starts from the
 * saved value. Other flags live only in memory and reset on every process start. One group of
 * accessors is static, while a second group of instance methods reaches the same statics through
 * INSTANCE.
 */
package com.elrimex.elrimex.kotlin.single;

import com.elrimex.elrimex.R;
import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.utils.CommonUtil;
import com.elrimex.elrimex.kotlin.utils.SpUtil;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppContent {
   /**
    * Public mutable flags with no persistence: any code may write them, and they return to their
    * class-load values when the process restarts.
    */
   @JvmField
   public static int mSelectedMenuId;
   @JvmField
   public static long wxShareTid;
   @JvmField
   public static boolean interMenu;
   @JvmField
   public static boolean isUniAppLogin;
   @JvmField
   public static boolean isInterestGroupThreadListRefresh;
   @JvmField
   public static boolean isShareUrl;
   /**
    * A compile-time constant, unlike the other keys, which come from string resources.
    */
   @NotNull
   public static final String QQ_appKey = "YOUR_QQ_APP_KEY";
   private static boolean JumpFromOther;
   /**
    * Starts at 0 unless KEY_SYSTEM_TIME_DIFF was stored earlier through setSystemTimeDiff.
    */
   private static long systemTimeDiff;
   @NotNull
   private static String cityName;
   /**
    * Read once from string resources at class load and never changed afterwards.
    */
   @NotNull
   @JvmField
   public static final String WEIXIN_APP_ID;
   @NotNull
   private static final String WEIXIN_appSecret;
   @NotNull
   @JvmField
   public static final String WEIXIN_PARTNER_ID;
   /**
    * Private, unlike WEIXIN_APP_ID, so outside code reads these through the INSTANCE getters.
    */
   @NotNull
   private static final String QQ_mAppid;
   @NotNull
   private static final String SINA_mAppid;
   @NotNull
   private static final String SINA_appSecret;
   @NotNull
   private static final String SINA_url;
   private static boolean loadLocalWebview;
   @Nullable
   private static String locationCity;
   private static boolean isNightMode;
   private static boolean advMode;
   @NotNull
   private static String guid;
   @NotNull
   private static String deviceID;
   @NotNull
   private static String originalDeviceID;
   @JvmField
   @Nullable
   public static String currentPayAppId;
   @Nullable
   private static String dt;
   private static boolean isFirstDoFav;
   @JvmField
   public static boolean showMsg;
   @NotNull
   private static String versionName;
   private static boolean isHasUpdate;
   @JvmField
   public static boolean isFirstShowSign;
   @JvmField
   public static boolean isMineFirstShowSign;
   private static long adviceTime;
   private static boolean clipBoard;
   @JvmField
   public static int teenageStatus;
   @JvmField
   public static boolean teenageModeUnlock;
   @JvmField
   public static boolean startTeenage;
   @JvmField
   public static long teenageUseTime;
   @JvmField
   public static boolean isForeground;
   @JvmField
   public static boolean firstActivityInitData;
   /**
    * Assigned only in the final static block, after the first block has run, so INSTANCE is still
    * null while the first block executes and code there must not use it.
    */
   @NotNull
   public static final AppContent INSTANCE;
   @JvmField
   public static boolean isClickNotice;
   @JvmField
   public static boolean isActive;

   static {
      // Class loading depends on App.Companion.getInstance() returning an instance with resources,
      // so AppContent must not be touched before that call works; an exception here fails class
      // initialization and leaves the class unusable.
      String weixinAppId = App.Companion.getInstance().getResources().getString(R.string.weixin_app_id);
		// A null string from getResources would throw NullPointerException here; each resource
		// read below is checked the same way.
		weixinAppId.getClass();
      WEIXIN_APP_ID = weixinAppId;
		String weixinAppSecret = App.Companion.getInstance().getResources().getString(R.string.weixin_appsecret);
		weixinAppSecret.getClass();
		WEIXIN_appSecret = weixinAppSecret;
		String partnerId = App.Companion.getInstance().getResources().getString(R.string.partner_id);
		partnerId.getClass();
		WEIXIN_PARTNER_ID = partnerId;
		String qqAppId = App.Companion.getInstance().getResources().getString(R.string.qq_app_id);
		qqAppId.getClass();
		QQ_mAppid = qqAppId;
		String sinaAppId = App.Companion.getInstance().getResources().getString(R.string.sina_appid);
		sinaAppId.getClass();
		SINA_mAppid = sinaAppId;
		String sinaSecret = App.Companion.getInstance().getResources().getString(R.string.sina_secret);
		sinaSecret.getClass();
		SINA_appSecret = sinaSecret;
		String sinaUrl = App.Companion.getInstance().getResources().getString(R.string.sina_url);
		sinaUrl.getClass();
		SINA_url = sinaUrl;
		// Each read throws ClassCastException if the value stored under that key has a different
		// type.
		loadLocalWebview = SpUtil.get("LOADLOCALWEBVIEW", false);
		// Supplies the default location city when the key was never written; advMode and clipBoard
		// default to true, and the other boolean flags default to false.
		locationCity = SpUtil.get("PREF_KEY_LOCATIONCITY", "杭州市");
		isNightMode = SpUtil.get("ISNIGHTMODE", false);
		advMode = SpUtil.get("ADV_MODE", true);
		guid = SpUtil.get("GUID");
		deviceID = SpUtil.get("DEVICEID");
		originalDeviceID = SpUtil.get("ORIGINAL_DEVICEID");
		dt = SpUtil.get("DT");
		isFirstDoFav = SpUtil.get("ISFIRST_DO_FAV", false);
		// These flags are set on every class load rather than read from preferences, so each new
		// process starts with them true.
		showMsg = true;
		versionName = SpUtil.get("VERSIONNAME");
		isHasUpdate = SpUtil.get("ISHASUPDATE", false);
		isFirstShowSign = true;
		isMineFirstShowSign = true;
		// Defaults to 0 when ADVICETIME was never written.
		adviceTime = SpUtil.get("ADVICETIME", 0L);
		clipBoard = SpUtil.get("CLIP_BOARD", true);
		isForeground = true;
		firstActivityInitData = true;
   }

   @NotNull
   public static final String getCityName() {
      return cityName;
   }

   @JvmStatic
   public static void getCityName$annotations() {
   }

   @NotNull
   public static final String getDeviceID() {
      return deviceID;
   }

   @JvmStatic
   public static void getDeviceID$annotations() {
   }

   @Nullable
   public static final String getDt() {
      return dt;
   }

   @JvmStatic
   public static void getDt$annotations() {
   }

   @NotNull
   public static final String getGuid() {
      return guid;
   }

   @JvmStatic
   public static void getGuid$annotations() {
   }

   @NotNull
   public static final String getVersionName() {
      return versionName;
   }

   @JvmStatic
   public static void getVersionName$annotations() {
   }

   /**
    * Picks the default city by package: cityName, locationCity and PREF_KEY_BEFORELOCATIONCITY are
    * all overwritten, and the cityName write also reaches crash-report user data.
    */
   @JvmStatic
	public static final void initCity() {
      if (CommonUtil.Companion.isElrimexPackage()) {
			setCityName("hangzhou");
			AppContent.INSTANCE.setLocationCity("杭州市");
			// PREF_KEY_BEFORELOCATIONCITY is written only here and has no matching field.
			SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITY", "杭州市").apply();
		}else{
			setCityName("chongqing");
			AppContent.INSTANCE.setLocationCity("重庆市");
			SpUtil.editor().putString("PREF_KEY_BEFORELOCATIONCITY", "重庆市").apply();
		}
   }

   public static final boolean isFirstDoFav() {
      return isFirstDoFav;
   }

   @JvmStatic
   public static void isFirstDoFav$annotations() {
   }

   public static final boolean isHasUpdate() {
      return isHasUpdate;
   }

   @JvmStatic
   public static void isHasUpdate$annotations() {
   }

   /**
    * Updates the field, persists it under PREF_KEY_CITYNAME and tags crash reports with it; the
    * key matches the one read in the final static block.
    */
   public static final void setCityName(@NotNull String cityName) {
      cityName.getClass();
      AppContent.cityName = cityName;
      SpUtil.editor().putString("PREF_KEY_CITYNAME", AppContent.cityName).apply();
      CrashReport.putUserData(App.Companion.getInstance(), "CityName", AppContent.cityName);
   }

   /**
    * Writes only DEVICEID; originalDeviceID is a separate field with its own key and is left
    * untouched.
    */
   public static final void setDeviceID(@NotNull String deviceID) {
		deviceID.getClass();
      AppContent.deviceID = deviceID;
      SpUtil.editor().putString("DEVICEID", AppContent.deviceID).apply();
   }

   /**
    * Unlike the other string setters, this one accepts a null dt and passes it on to the
    * preference write.
    */
   public static final void setDt(@Nullable String dt) {
      AppContent.dt = dt;
      SpUtil.editor().putString("DT", dt).apply();
   }

   public static final void setFirstDoFav(boolean isFirstDoFav) {
      AppContent.isFirstDoFav = isFirstDoFav;
      SpUtil.editor().putBoolean("ISFIRST_DO_FAV", AppContent.isFirstDoFav).apply();
   }

   public static final void setGuid(@NotNull String guid) {
      guid.getClass();
      AppContent.guid = guid;
      SpUtil.editor().putString("GUID", AppContent.guid).apply();
   }

   public static final void setHasUpdate(boolean isHasUpdate) {
      AppContent.isHasUpdate = isHasUpdate;
      SpUtil.editor().putBoolean("ISHASUPDATE", AppContent.isHasUpdate).apply();
   }

   public static final void setVersionName(@NotNull String versionName) {
      versionName.getClass();
      AppContent.versionName = versionName;
      SpUtil.editor().putString("VERSIONNAME", AppContent.versionName).apply();
   }

   /**
    * Instance methods from here on read and write the same static fields; call them through
    * AppContent.INSTANCE.
    */
   public final boolean getAdvMode() {
      return advMode;
   }

   public final long getAdviceTime() {
      return adviceTime;
   }

   public final boolean getClipBoard() {
      return clipBoard;
   }

   public final boolean getJumpFromOther() {
      return JumpFromOther;
   }

   public final boolean getLoadLocalWebview() {
      return loadLocalWebview;
   }

   @Nullable
   public final String getLocationCity() {
      return locationCity;
   }

   @NotNull
   public final String getOriginalDeviceID() {
      return originalDeviceID;
   }

   @NotNull
   public final String getQQ_mAppid() {
      return QQ_mAppid;
   }

   @NotNull
   public final String getSINA_appSecret() {
      return SINA_appSecret;
   }

   @NotNull
   public final String getSINA_mAppid() {
      return SINA_mAppid;
   }

   @NotNull
   public final String getSINA_url() {
      return SINA_url;
   }

   public final long getSystemTimeDiff() {
      return systemTimeDiff;
   }

   @NotNull
   public final String getWEIXIN_appSecret() {
      return WEIXIN_appSecret;
   }

   public final boolean isNightMode() {
      return isNightMode;
   }

   /**
    * Each persisted setter assigns the field before writing, so getters return the new value at
    * once, whatever the timing of the preference write.
    */
   public final void setAdvMode(boolean advMode) {
      AppContent.advMode = advMode;
      SpUtil.editor().putBoolean("ADV_MODE", AppContent.advMode).apply();
   }

   public final void setAdviceTime(long adviceTime) {
      AppContent.adviceTime = adviceTime;
      SpUtil.editor().putLong("ADVICETIME", AppContent.adviceTime).apply();
   }

   public final void setClipBoard(boolean clipBoard) {
      AppContent.clipBoard = clipBoard;
      SpUtil.editor().putBoolean("CLIP_BOARD", AppContent.clipBoard).apply();
   }

   /**
    * Kept only in memory: no preference is written, so the flag resets to false on each process
    * start.
    */
   public final void setJumpFromOther(boolean jumpFromOther) {
      JumpFromOther = jumpFromOther;
   }

   public final void setLoadLocalWebview(boolean loadLocalWebview) {
      AppContent.loadLocalWebview = loadLocalWebview;
      SpUtil.editor().putBoolean("LOADLOCALWEBVIEW", AppContent.loadLocalWebview).apply();
   }

   public final void setLocationCity(@Nullable String locationCity) {
      AppContent.locationCity = locationCity;
      SpUtil.editor().putString("PREF_KEY_LOCATIONCITY", AppContent.locationCity).apply();
   }

   public final void setNightMode(boolean isNightMode) {
      AppContent.isNightMode = isNightMode;
      SpUtil.editor().putBoolean("ISNIGHTMODE", AppContent.isNightMode).apply();
   }

   public final void setOriginalDeviceID(@NotNull String originalDeviceID) {
		originalDeviceID.getClass();
      AppContent.originalDeviceID = originalDeviceID;
      SpUtil.editor().putString("ORIGINAL_DEVICEID", AppContent.originalDeviceID).apply();
   }

   public final void setSystemTimeDiff(long systemTimeDiff) {
      AppContent.systemTimeDiff = systemTimeDiff;
      SpUtil.editor().putLong("KEY_SYSTEM_TIME_DIFF", systemTimeDiff).apply();
   }

   private AppContent() {
   }

   static {
      // Runs after the first static block; cityName and the other single-argument reads get
      // whatever SpUtil.get returns for a missing key, since no default is passed.
      AppContent instance = new AppContent();
      INSTANCE = instance;
      systemTimeDiff = SpUtil.get("KEY_SYSTEM_TIME_DIFF", 0L);
      cityName = SpUtil.get("PREF_KEY_CITYNAME");
   }
}
