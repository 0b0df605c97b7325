/*
 * Keeps the app's user, city, advert, display and one-time-guide state in memory and mirrors it
 * into the single private SharedPreferences file named by PREFS_NAME. The constructor must run
 * before anything else: it stores the Context that every read and write uses, then loads stored
 * values with fixed defaults. Many of those loads go through the persisting setters, so building
 * an instance writes each loaded or default value straight back with a synchronous commit. Most
 * setters follow one pattern: assign the field, open the same file, put one key and commit. Login
 * name, token, avatar, user id and city name are also handed to LoginUser and the Kotlin
 * AppContent singleton, and several getters read those instead of the local fields. The block near
 * the end adds alias methods, some of which read and write keys directly with no cached field.
 */
package com.elrimex.elrimex.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrimex.elrimex.kotlin.App;
import com.elrimex.elrimex.kotlin.single.LoginUser;

/**
 * 应用内容类
 */
public class AppContent {
	/**
	 * Used by every preference read and write in the class, so it must be non-null; the
	 * constructor assigns it before its first setter call, because each setter dereferences it.
	 */
	private Context mContext;
	/**
	 * Every key in this class lives in this one file, so two features that reuse the same key
	 * string overwrite each other's value.
	 */
	public final static String PREFS_NAME = "PrefsFile";
	
	/*
	 * 第一篇：改版前字段
	 */
	/**
	 * 3G切换标签：是否有标签
	 */
	private boolean hasTag = false;
	/**
	 * Only a local copy: getUsername and getUserName return LoginUser's name, not this field.
	 */
	private String username;//用户名
	/**
	 * setUserInfo writes an empty string under PREF_KEY_PASSWORD, so the value passed at login
	 * exists only in this field until clearPassword or clearUserInfo empties it.
	 */
	private String password;//密码
	/**
	 * Updated by setAvatar and emptied by clearUserInfo, but getAvatar and getAvatarUrl return
	 * LoginUser's avatar rather than this field.
	 */
	private String avatar = "";//用户头像
	/**
	 * Falls back to 31 when PREF_KEY_PROVINCE is absent; only setCityInfo and setAreaInfo write
	 * it, always together with cityId and cityName in one commit.
	 */
	private int provinceId;//省份ID
	/**
	 * Falls back to 383 when PREF_KEY_CITY is absent; written only alongside provinceId.
	 */
	private int cityId;//城市ID
	/**
	 * Set by setCityname, setCityInfo and setAreaInfo, and each of them also forwards the name to
	 * the Kotlin AppContent singleton; getCityName reads that singleton, not this field.
	 */
	private String cityName;//城市名称
	/**
	 * Stored under PREF_KEY_GID; getGroupId and getUserGroupId are aliases of getGid and return
	 * this same field. clearUserInfo leaves it in place.
	 */
	private String gid = "";
	/**
	 * The constructor derives loggedIn from this value: a missing key or a stored 0 gives loggedIn
	 * false, and any positive id gives true. getUserId reads LoginUser instead.
	 */
	private long userId = 0;//用户ID
	/**
	 * Only assigned at its declaration in this class, so getSessionId returns this initial value.
	 */
	private String sessionId = "";//会话ID
	/**
	 * Public, so code can assign advfid, advtid and duration directly; only setAdv stores them,
	 * under ADVFID, ADVTID and DURATION, which the constructor reads back with 0 or empty
	 * defaults.
	 */
	public long advfid;//广告版块id（用于跳转）
	public long advtid;//广告帖子id（用于跳转）
	/**
	 * Not reset by clearAdvData, which clears only the start time, end time and name.
	 */
	public String duration = "";//广告滞留时间
	/**
	 * 是否有图模式 ：是       否
	 */
	public boolean showPic;
	/**
	 * The constructor falls back to a fixed city name when PREF_KEY_LOCATIONCITY is absent;
	 * setLocationCity and setLocationCityName both persist it.
	 */
	private String locationCity;//辅助定位 城市
	/**
	 * Persisted by setMobile and reloaded by the constructor; clearUserInfo does not remove
	 * PREF_KEY_MOBILE.
	 */
	private String mobile = "";//用户手机号码
	/**
	 * 是否双列模式切换：否    是
	 */
	public boolean isUDorLR = false;
	/**
	 * 阅读界面字体大小类型：小  中  大
	 */
	private String readFontSize = "m";
	
	/*
	 * 第二篇：新版需求
	 */
	/**
	 * 是否uid变化：否    是
	 */
	public boolean isUserChange = false;
	
	/**
	 * 是否第一次登陆
	 */
	private boolean isFirstLogin = true;
	
	/**
	 * 是否第一次登陆详情页
	 */
	private boolean isFirstLoginDetail = true;
	
	/**
	 * 广告页面逻辑变量   开始
	 */

	/**
	 * 是否第一次拍照
	 */
	public boolean isFirstAlbum = true;
	
	/**
	 * 是否第一次发帖
	 */
	public boolean isFirstPost = true;
	
	/**
	 * 是否第一次看看未登录
	 */
	public boolean isFirstTakingNoLogin = true;
	
	/**
	 * 是否第一次看看登陆
	 */
	public boolean isFirstTakingIsLogin = true;
	
	/**
	 * 是否第一次我家页面
	 */
	public boolean isFirstMyHome = true;
	
	/**
	 * 是否第一次进入他人页面
	 */
	public boolean isFirstHisHome = true;
	
	/**
	 * 是否进入过单图贴1
	 */
	public boolean isThreadOne = true;
	
	/**
	 * 是否进入过单图贴2
	 */
	public boolean isThreadTwo = true;
	
	/**
	 * 是否进入过城市切换----拍照
	 */
	public boolean isCityAlbum = false;
	
	/**
	 * 是否进入过城市切换----发现
	 */
	public boolean isCityForum = false;
	
	/**
	 * 是否进入过城市切换----看看
	 */
	public boolean isCityTaking = false;
	
	/**
	 * 是否进入过城市切换----我家
	 */
	public boolean isCityMyHome = false;
	
	/**
	 * 是否进入过城市切换----更多
	 */
	public boolean isCityMore = false;
	
	/**
	 * 广告页面逻辑变量  结束
	 */
	
	/**
	 * 广告页面逻辑变量 基本结构   开始
	 */
	
	public boolean isAccount = false;
	/**
	 * 广告页面逻辑变量 基本结构   结束
	 */
	
	/**
	 * 广告页面逻辑变量 小说包广告 开始
	 */
	
	/**
	 * 是否进入小说一级页面
	 */
	public boolean isFirstNovel = true;
	
	/**
	 * 是否进入小说二级页面
	 */
	public boolean isSecondNovel = true;
	
	/**
	 * 是否进入过单图贴1
	 */
	public boolean isThreadOne() {
		// The constructor loads this flag through setIsThreadOne from ISThREADONE, true when
		// absent, which also writes it back.
		return isThreadOne;
	}
	
	/**
	 * 是否进入过单图贴2
	 */
	public boolean isThreadTwo() {
		// Loaded the same way from ISThREADTWO, true when absent.
		return isThreadTwo;
	}
	
	/*
	 * 自抓拍 逻辑处理 开始
	 */
	public boolean isFirstEasyCatch = true; //第一次进入  ---有  无
	
	/*
	 * 自抓拍 逻辑处理 结束
	 */
	
	/*
	 * 逻辑处理 开始
	 */
	public boolean isFirstWecatch = true; //第一次进入  ---有  无
	
	/**
	 * Each of the four wecatch stage flags starts true, is reloaded through its own setter under
	 * its own key, and stays true until that setter is called with false.
	 */
	public boolean isSecondWecatch = true; //第二次进入  ---有  无
	
	public boolean isThirdWecatch = true;  //第三次进入  ---有  无
	
	public boolean isForthWecatch = true; //第四次进入  ---有  无
	/*
	 * 逻辑处理 结束
	 */
	
	/*
	 * 单图贴 逻辑处理 开始
	 */
	public boolean isFirstZiPai = true; //第一次进入  ---有  无
	/**
	 * Persisted under ISFIRSTJIEHUAN, spelled differently from the field; setFirstJieHun and the
	 * constructor both use that exact key, so renaming it in one place alone would reset the flag
	 * to true on the next construction.
	 */
	public boolean isFirstJieHun = true;
	public boolean isFirstBaoBao = true;
	public boolean isFirstXiuJia = true;
	/**
	 * Starts at 2 and is reloaded from ISTOXIUJIACOUNT with 2 as the default; the class never
	 * changes it by itself, so any counting up or down is the caller's job via setIsToXiuJiaCount.
	 */
	public int isToXiuJiaCount = 2;//进入假期的次数
	public boolean isFirstMeiShi = true; //第一次进入  ---有  无
	public boolean isFirstSuiPai= true; //第一次进入  ---有  无
	/**
	 * Starts at 1 and is reloaded from TOSUISHOUPAICOUNT with 1 as the default; like the other
	 * counter it changes only through its setter.
	 */
	public int toSuiShouPaiCount = 1;//进入随手拍的次数
	public boolean isFirstForum = true;//第一次进入版块
	/**
	 * Reloaded from ISFIRSTOPENFORUM, true when absent, through setFirstOpenForum.
	 */
	public boolean isFirstOpenForum = true;//首次打开论坛板块弹窗
	/**
	 * Written to THREADURL only by setAdv. The constructor loads THREADURL and SHOWTYPE back, with
	 * "" and 0 when absent.
	 */
	public String thread_url = "";
	/**
	 * Reloaded from SHOWTYPE, 0 when absent; getShow_type and getJumpType both return it.
	 */
	public int show_type;
	/**
	 * push_city and post_cityName each have their own persisting setter and are also written by
	 * setAdv under the same PUSH_CITY and POST_CITYNAME keys, so whichever call commits last
	 * decides the stored value.
	 */
	public String push_city = "";
	/**
	 * getAdvCityName is an alias that returns this field.
	 */
	public String post_cityName = "";
	/*
	 * 单图贴 逻辑处理 结束
	 */
	
	/**
	 * 城市域名
	 */
	public String domain;
	
	/*
	 * 广告页面逻辑变量 小说包广告 结束
	 */
	
	/*地址广告*/
	/*地址广告中的城市*/
	public String dingweicity_cityName = "";
	/*地址广告中的城市id*/
	public long dingweicity_cityId;
	/*地址广告中的省份id*/
	public long dingweicity_provinceId;
	/*地址广告中的板块列表*/
	public String dingweicity_boardList = "";
	
	/*
	 * 接口 版本更新 逻辑处理 开始
	 */
	public boolean isDbUp = false;
	
	/*
	 * 接口 版本更新 逻辑处理 结束
	 */
	
	/*
	 * 随手拍 广告  开始 
	 */
	public String suishoupai_adv_push_time = "";//推送时间
	/**
	 * The push and end times are plain strings; the class stores and returns them without parsing
	 * or comparing them.
	 */
	public String suishoupai_adv_end_time = "";//结束时间
	/**
	 * setSuishoupai_isAdvCancel takes a boxed Boolean, so passing null throws NullPointerException
	 * on unboxing into this field before anything is written.
	 */
	public boolean suishoupai_isAdvCancel = false;//显示、关闭广告
	public String suishoupai_upload_text = "";//上传照片的文字
	/**
	 * Same boxed-parameter rule as the cancel flag: a null argument to setSuishoupai_isUpload
	 * fails before the key is written.
	 */
	public boolean suishoupai_isUpload = false;//上传 取消
	/**
	 * Reloaded from SUISHOUPAI_STAGELIST, empty when absent; held as an opaque string.
	 */
	public String suishoupai_stageList = "";
	/**
	 * advStartTime, advEndTime and advName are the only advert fields clearAdvData resets, both in
	 * memory and in the file.
	 */
	public String advStartTime = "";//广告开始时间
	public String advEndTime = "";//广告结束时间
	public String advName = "";//广告名称
/*
 * 随手拍 广告  结束 
 */
	public boolean isWifiDownPic = false;//是否WiFi下载图片
	/**
	 * Separate from isPushEnabled, which reads its own key directly; the two flags are not linked
	 * in this class.
	 */
	public boolean showPush = true;//是否勾选消息推送
	/**
	 * The constructor reads this key directly instead of through setNewUser, so loading it does
	 * not write it back; setNewUser and setActiveNewUser persist changes.
	 */
	private boolean isNewUser = false;//标识是不是新用户
	/**
	 * Never persisted; the constructor calls setForumChange(false), so it starts false on every
	 * construction.
	 */
	private boolean forumChange = false;//论坛标签是否有变化（true：有    false：没有）
	/**
	 * setSpecialTimeClose takes a boxed Boolean and persists under SPECIALTIMECLOSE; the
	 * constructor reloads it with false as the default.
	 */
	public boolean specialTimeClose = false;//hot标识提示是否关闭
	
	/**
	 * 接口更新
	 * 绑定解绑 标志
	 */
	private String baiduUserId = "";
	/**
	 * Stored under the mixed-case key HaveNewData; preference keys are case-sensitive, so any
	 * other spelling reads a different entry.
	 */
	private boolean haveNewData = false;
	
	/**
	 * 设备标识
	 */
	private String guid = "";
	/**
	 * setDeviceID stores DEVICEID but the constructor does not read that key, so a new instance
	 * returns the empty initial value from getDeviceID until setDeviceID runs; getDevice and
	 * getDeviceId read the Kotlin singleton instead.
	 */
	private String deviceID = "";
	/**
	 * setDt stores DT, which the constructor also does not read back, so this starts empty in
	 * every new instance.
	 */
	private String dt = "";
	
	/**
	 *快捷滑动菜单1是否首次使用标志
	 */
	public boolean isFirstMenu = true;
	
	/**
	 *快捷水开头像浮层升级标志
	 */
	public boolean isFirstShowEssence = true;
	/**
	 *我的提醒页面引导标志
	 */
	public boolean isFirstMyNotice = true;
	/**
	 *晒宝宝列表页删除引导标志
	 */
	public boolean isFirstShowDelete = true;
	/**
	 *晒宝宝列表页签名引导标志
	 */
	public boolean isFirstShowSave = true;
	/**
	 *主页头像修改拍照引导标志
	 */
	public boolean isFirstShowCamera = true;
	/**
	 *主页头像修改相册引导标志
	 */
	public boolean isFirstShowPhoto = true;
	/**
	 *自抓拍个人中心“滑一滑”首次进入提示标志
	 */
	public boolean isFirstEnterAdvice= true;
	/**
	 *首页快捷操作和帖子选项首次使用引导
	 */
	public boolean isFirstShowGuide= true;
	/**
	 *发帖、精华引导
	 */
	public boolean isFirstPostGuide= true;
	/**
	 *我的--订阅引导
	 */
	public boolean isFirstDingyueGuide= true;
	/**
	 *订阅
	 */
	public boolean isFirstSubscribe= true;
	
	/**
	 * 首次创造4.0首页“新增”加亮显示
	 */
	public boolean isFirstShowIndexAdd=true;
	
	/**
	 * 是否 夜间模式
	 */
	public boolean isNightMode=false;
	
	/**
	 * 首页 精华 是否有新提醒 0.无    1.有
	 */
	private boolean haveNewNotice = false;
	
	/**
	 * 接口更新（更新一次后再不更新）
	 */
	private String token = "";
	/**
	 * Loaded directly in the constructor without a write-back; clearUserInfo does not remove
	 * PREF_KEY_REFRESHTOKEN, so it survives a logout.
	 */
	private String refreshToken = "";
	/**
	 * The constructor's default for ISHAVENEWNOTICETOZERO is true, unlike this field's false
	 * initializer, so a fresh install ends up with true stored.
	 */
	private boolean haveNewNoticeToZero = false;//false 为请求过0    true 为没请求过0
	private int noticeNumb = 0;
	
	/**
	 * 判断找刷新接口
	 */
	private boolean isRefreshFind = false;
	/**
	 * 判断热门板块刷新接口
	 */
	private boolean isRefreshHotForum = false;
	/**
	 * 判断特色活动刷新接口
	 */
	private boolean isRefreshActivity = false;
	
	/**
	 * 判断阅读刷新接口
	 */
	private boolean isRefreshRead = false;
	
	/**
	 * 判断论坛刷新接口
	 */
	public boolean isRefreshForum = false;
	
	/*我的收藏书架首次进入*/
	private boolean isfirstMyFavBookrack = false;
	/*书城首次打开*/
	private boolean isfirstBookstore = true;
	/*预览过度页*/
	private boolean isfirstPreview = true;
	
	/**
	 * Latitude and longitude are kept as strings and reloaded through setmLat and setmLon with
	 * empty defaults, which writes them straight back.
	 */
	private String mLat;//纬度
	private String mLon;//经度
	
	/**
	 * Kept only in memory; setmBDpushState does not touch the preferences file, so it is empty
	 * again after each construction.
	 */
	private String mBDpushState = "";
	
	/**
	 * 阅读模块首页滑动首次使用引导标志
	 */
	public boolean isFirstGuang = false;
	/**
	 * 发现模块首页加入兴趣组引导标志
	 */
	private boolean isFirstFind = true;
	/**
	 * Reloaded through setFirstChongQing from ISFIRSTCHONGQING, true when absent.
	 */
	public boolean isFirstChongQing= true;
	

	/**
	 *邻生活博物馆首次使用引导
	 */
	public boolean isFirstLifeMuseum= true;
	
	/**
	 *阅读页时候首个fav广告栏
	 */
	private String novelAdvClickTime = "";
	/**
	 * Stored under NOVETODAYISCLICK, spelled differently from the field; the constructor's default
	 * is true.
	 */
	private boolean novelTodayIsClick = true;
	
	/**
	 *上次停留楼层
	 */
	private int saveThreadPage = 1;
	/**
	 * Memory-only: setSaveThreadisFav does not persist it, so it is back to 1 after each
	 * construction, while saveThreadPage is persisted.
	 */
	private int saveThreadisFav = 1;
	
	/**
	 *首次阅读新模式小说
	 */
	private boolean isFirstReadNewModeNovel = false;
	
	/**
	 * 兴趣组帖子列表是否需要刷新
	 */
	private boolean isInterestGroupThreadListRefresh = false;
	
	/**
	 * WebView模板版本及类型
	 */
	private String webViewModeVersion = "1.1.1";
	/**
	 * The constructor reloads both the type and the version through their setters, with the same
	 * defaults as these initializers, so the keys exist after the first run.
	 */
	private int webViewModeType = 1;
	
	/**
	 * Memory-only refresh flag; nothing in the class sets it except setNeedRefreshSBS.
	 */
	private boolean isNeedRefreshSBS = false;
	
	/**
	 * interMenu is memory-only and the constructor forces it to false, so it never survives a
	 * restart.
	 */
	public boolean isInterMenu() {
		return interMenu;
	}

	public void setInterMenu(boolean interMenu) {
		this.interMenu = interMenu;
	}

	/**
	 * Declared after its accessors; Java field initializers still run before the constructor body,
	 * so it is false before setInterMenu(false) runs there.
	 */
	private boolean interMenu = false;
	
	/**
	 * Same pattern as the other persisting setters: the field changes first, then a synchronous
	 * commit on the calling thread. commit's boolean result is not checked, so if the write fails
	 * the field keeps the new value while the file keeps the old one.
	 */
	public void setWebViewModeType(int type){
		webViewModeType = type;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("WEBVIEWMODETYPE", webViewModeType);
		editor.commit();
	}
	
	/**
	 * Android's Editor.putString with a null value removes the key, so setting null here makes the
	 * next construction fall back to the default version string.
	 */
	public void setWebViewModeVersion(String version){
		webViewModeVersion = version;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("WEBVIEWMODEVERSION", webViewModeVersion);
		editor.commit();
	}
	
	/**
	 * Reloaded from ISFIRSTPREVIEW with true as the default.
	 */
	public void setIsfirstPreview(boolean flag){
		isfirstPreview = flag;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTPREVIEW", isfirstPreview);
		editor.commit();
	}
	
	/**
	 * Both the field initializer and the constructor's default are false for this flag, unlike
	 * most first-time flags here, which default to true.
	 */
	public void setFirstReadNewModeNovel(boolean flag){
		isFirstReadNewModeNovel = flag;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTREADNEWMODENOVEL", isFirstReadNewModeNovel);
		editor.commit();
	}
	
	/**
	 * Reloaded with false as the default, so this guide flag starts off until a caller sets it.
	 */
	public void setFirstGuang(boolean flag){
		isFirstGuang = flag;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTGUANG", isFirstGuang);
		editor.commit();
	}
	
	/**
	 * Reloaded from ISFIRSTFIND with true as the default.
	 */
	public void setFirstFind(boolean flag){
		isFirstFind = flag;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTFIND", isFirstFind);
		editor.commit();
	}

	/**
	 * The initializer is false but the constructor reloads it with true as the default, so on a
	 * fresh install the stored and in-memory value becomes true.
	 */
	private boolean isFirstInterestThreadList= false;
	/**
	 * 发现模块兴趣组帖子列表第一次提示 兴趣组标签
	 */
	public void setIsFirstInterestThreadList(boolean isFirstInterestThreadList){
		// The key below mixes upper and lower case; the constructor uses the identical spelling,
		// which must stay in step.
		this.isFirstInterestThreadList = isFirstInterestThreadList;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTINTERESTThREADLIST", isFirstInterestThreadList);
		editor.commit();
	}
		
	/**
	 * Reloaded from SAVETHREADPAGE with 1 as the default; no range check, so any int, including 0
	 * or negative, is stored as given.
	 */
	public void setSaveThreadPage(int saveThreadPage){
		this.saveThreadPage = saveThreadPage;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putInt("SAVETHREADPAGE", saveThreadPage);
		editor.commit();		
	}
	
	/**
	 * Uses the NOVETODAYISCLICK key, which the constructor also reads, with true as the default.
	 */
	public void setNovelTodayIsClick(boolean isClick){
		this.novelTodayIsClick = isClick;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("NOVETODAYISCLICK", novelTodayIsClick);
		editor.commit();			
	}
	
	/**
	 * Stored as an opaque string; this class never parses or compares the click time.
	 */
	public void setNovelAdvClickTime(String clickTime){
		this.novelAdvClickTime =clickTime;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString("NOVELADVCLICKTIME", novelAdvClickTime);

		editor.commit();			
	}
	
	/**
	 * Reloaded from ISFIRSTBOOKSTORE with true as the default.
	 */
	public void setIsfirstBookstore(boolean flag){
		this.isfirstBookstore =flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTBOOKSTORE", isfirstBookstore);

		editor.commit();		
	}
	
	/**
	 * The field initializer is false but the constructor's default is true, so a fresh install
	 * ends up with true.
	 */
	public void setIsfirstMyFavBookrack(boolean flag){
		this.isfirstMyFavBookrack =flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTMYFAVBOOKRACK", isfirstMyFavBookrack);

		editor.commit();		
	}
	
	/**
	 * Persists under ISFIRSTHOTFORUM even though the method is named for a refresh; the
	 * constructor reads that same key with false as the default.
	 */
	public void setRefreshHotForum(boolean flag) {
		this.isRefreshHotForum = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTHOTFORUM", isRefreshHotForum);

		editor.commit();		
	}	
	
	/**
	 * Persists under ISFIRSTACTIVITY; the constructor's default is false.
	 */
	public void setRefreshActivity(boolean flag) {
		this.isRefreshActivity = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTACTIVITY", isRefreshActivity);

		editor.commit();		
	}	
	
	/**
	 * Assigns isFirstThreadNovel, declared just below; the constructor reloads it from
	 * ISFIRSTTHREADNOVEL with true as the default.
	 */
	public void setFirstThreadNovel(boolean flag){
		this.isFirstThreadNovel = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISFIRSTTHREADNOVEL", isFirstThreadNovel);

		editor.commit();		
	}

	/**
	 * 广场首次新疆看板
	 */
	public boolean isFirstThreadNovel= true;
	
	/**
	 * The key is ISFIRSTSLIFEMUSEUM, with an extra S; the constructor reads that exact spelling.
	 */
	public void setFirstLifeMuseum(boolean flg) {
		isFirstLifeMuseum = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSLIFEMUSEUM", isFirstLifeMuseum);
		editor.commit();
		
	}
	
	/**
	 * Writes the same PUSH_CITY key that setAdv writes, so this and setAdv overwrite each other.
	 */
	public void setPush_city(String push_city) {
		this.push_city = push_city;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PUSH_CITY", push_city);
		editor.commit();
	}
	
	/**
	 * Shares POST_CITYNAME with setAdv; getPost_cityName and getAdvCityName return the field.
	 */
	public void setPost_cityName(String post_cityName) {
		this.post_cityName = post_cityName;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("POST_CITYNAME", post_cityName);
		editor.commit();
	}
	
	/**
	 * setLatitude is an alias; getmLat and getLatitude return this field.
	 */
	public void setmLat(String lat){
		mLat = lat;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_LAT", lat);
		editor.commit();
	}
	
	public void setmLon(String lon){
		mLon = lon;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_LON", lon);
		editor.commit();
	}
	
	/**
	 * Updates the field, LoginUser and PREF_KEY_USERNAME; setUserName near the end updates only
	 * the first two and leaves the file unchanged.
	 */
	public void setUsername(String username){
		this.username = username;
		LoginUser.setUserName(username);
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_USERNAME", username);
		editor.commit();
	}
	
	/**
	 * setLocationCityName forwards here.
	 */
	public void setLocationCity(String city){
		this.locationCity = city;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_LOCATIONCITY", locationCity);
		editor.commit();
	}
	
	/**
	 * Reloaded from ISUDORLR with false as the default.
	 */
	public void setUDorLR(boolean isUDorLR){
		this.isUDorLR = isUDorLR;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISUDORLR", isUDorLR);
		
		editor.commit();
	}
	
	/**
	 * The value is stored as given with no check against a set of sizes; setFontSize forwards
	 * here, and the constructor's default is "m".
	 */
	public void setReadFontSize(String size){
		this.readFontSize = size;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString("READFONTSIZE", readFontSize);
		
		editor.commit();
	}
	
	/**
	 * The constructor's default for ISREFRESHFIND is true, unlike the field's false initializer.
	 */
	public void setRefreshFind(boolean flag){
		this.isRefreshFind = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISREFRESHFIND", isRefreshFind);
		
		editor.commit();
	}
	
	/**
	 * Reloaded from ISREFRESHREAD with true as the default.
	 */
	public void setRefreshRead(boolean flag){
		this.isRefreshRead = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("ISREFRESHREAD", isRefreshRead);
		
		editor.commit();
	}
	
	/**
	 * Persists under ISFIRSTDSUBSCRIBE, spelled with an extra D; the constructor reads that
	 * spelling.
	 */
	public void setFirstSubscribe(boolean flag){
		this.isFirstSubscribe = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTDSUBSCRIBE", isFirstSubscribe);
		editor.commit();
	}
	
	/**
	 * Reloaded from ISNIGHTMODE with false as the default.
	 */
	public void setNightMode(boolean flag){
		this.isNightMode = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISNIGHTMODE", isNightMode);
		editor.commit();
	}
	
	/**
	 * The constructor reloads this from the same key with true as the default, so the flag stays
	 * on until a caller clears it.
	 */
	public void setIsFirstShowIndexAdd(boolean isFirst) {
		isFirstShowIndexAdd = isFirst;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWINDEXADD4.0", isFirst);
		editor.commit();
	}
	
	/**
	 * Each of the following guide setters stores its flag under its own key, and the constructor
	 * reloads each one with true as the default.
	 */
	public void setFirstPostGuide(boolean isFirstPostGuide){
		this.isFirstPostGuide= isFirstPostGuide;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTPOSTGUIDE", isFirstPostGuide);
		
		editor.commit();
	}
	
	public void setFirstDingyueGuide(boolean isFirstDingyueGuide){
		this.isFirstDingyueGuide= isFirstDingyueGuide;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTDINGYUEGUIDE", isFirstDingyueGuide);
		
		editor.commit();
	}
	
	public void setFirstShowGuide(boolean isFirstShowGuide){
		this.isFirstShowGuide = isFirstShowGuide;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWGUIDE", isFirstShowGuide);
		
		editor.commit();
	}
	
	public void setFirstEnterAdvice(boolean flg){
		this.isFirstEnterAdvice= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTENTERADVICE", flg);
		
		editor.commit();
	}

	public void setFirstMyNotice(boolean flg){
		this.isFirstMyNotice= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTMYNOTICE", flg);
		
		editor.commit();
	}
	
	/**
	 * Persists under ISREFRESHFORM, spelled without a U; the constructor reads it with true as the
	 * default, unlike the field's false initializer.
	 */
	public void setRefreshForum(boolean flg){
		this.isRefreshForum= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISREFRESHFORM", flg);
		
		editor.commit();
	}
	
	public void setFirstOpenForum(boolean flg){
		this.isFirstOpenForum= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTOPENFORUM", flg);
		
		editor.commit();
	}
	/**
	 * Reloaded from ISFIRSTFORUM with true as the default.
	 */
	public void setFirstForum(boolean flg){
		this.isFirstForum= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTFORUM", flg);
		
		editor.commit();
	}
	
	/**
	 * Each of the single-image-post flags below is persisted under its own key and reloaded with
	 * true as the default.
	 */
	public void setFirstZiPai(boolean flg){
		this.isFirstZiPai= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTZIPAI", flg);
		
		editor.commit();
	}
	/**
	 * No bounds check: a negative or zero count is stored as given; the constructor's default is
	 * 1.
	 */
	public void setToSuiShouPaiCount(int count){
		this.toSuiShouPaiCount= count;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("TOSUISHOUPAICOUNT", count);
		
		editor.commit();
	}
	/**
	 * Stored as given under ISTOXIUJIACOUNT; the constructor's default is 2.
	 */
	public void setIsToXiuJiaCount(int count){
		this.isToXiuJiaCount= count;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("ISTOXIUJIACOUNT", count);
		
		editor.commit();
	}
	
	/**
	 * Uses the ISFIRSTJIEHUAN spelling shared with the constructor.
	 */
	public void setFirstJieHun(boolean flg){
		this.isFirstJieHun= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTJIEHUAN", flg);
		
		editor.commit();
	}
	public void setFirstBaoBao(boolean flg){
		this.isFirstBaoBao= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTBAOBAO", flg);
		
		editor.commit();
	}
	public void setFirstXiuJia(boolean flg){
		this.isFirstXiuJia= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTXIUJIA", flg);
		
		editor.commit();
	}
	public void setFirstMeiShi(boolean flg){
		this.isFirstMeiShi= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTMEISHI", flg);
		
		editor.commit();
	}
	public void setFirstSuiPai(boolean flg){
		this.isFirstSuiPai= flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSUIPAI", flg);
		
		editor.commit();
	}
	
	/**
	 * Persists username, an empty password placeholder, token and user id in one commit, then
	 * updates the fields and hands name, token and id to LoginUser. The avatar and refresh token
	 * are not touched; saveAccount and saveLoginInfo forward here unchanged.
	 */
	public void setUserInfo(String username , String password , String token , long userId ){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_USERNAME", username);
		// 密码不落盘，只保存在内存中
		editor.putString("PREF_KEY_PASSWORD", "");
		editor.putString("PREF_KEY_TOKEN", token);
		editor.putLong("PREF_KEY_USERID", userId);
		editor.commit();
		
		this.username = username;
		this.password = password;
		this.token = token;
		this.userId = userId;		
		// The password is not passed on; LoginUser receives only name, token and id.
		LoginUser.setUserInfo(username, token, userId);
	}
	
	/**
	 * Writes the file before the field, unlike most setters; the order does not matter for the
	 * in-memory value because commit's result is not checked.
	 */
	public void setGid(String gid){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_GID", gid);
		editor.commit();
		
		this.gid = gid;
	}
	
	/**
	 * Changes only the name; provinceId and cityId keep their old values, so they can stop
	 * matching the name. setUserCity forwards here.
	 */
	public void setCityname(String cityname){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_CITYNAME", cityname);
		editor.commit();
		
		this.cityName = cityname;
		com.elrimex.elrimex.kotlin.single.AppContent.setCityName(cityname);
	}
	
	/**
	 * Writes province, city and name in one commit, so a reader of the file sees all three change
	 * together; setAreaInfo does exactly the same.
	 */
	public void setCityInfo(int provinceId , int cityId , String cityName){
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("PREF_KEY_PROVINCE", provinceId);
		editor.putInt("PREF_KEY_CITY", cityId);
		editor.putString("PREF_KEY_CITYNAME", cityName);
		editor.commit();
		
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.cityName = cityName;	
		com.elrimex.elrimex.kotlin.single.AppContent.setCityName(cityName);
	}
	

	/**
	 * Writes all ten advert keys in one commit and then the ten fields. Because push_city and
	 * post_cityName share keys with their own setters, a later call to either of those replaces
	 * the values stored here. setAdvert forwards here.
	 */
	public void setAdv(String startTime, String endTime, String name , String duration , long advfid , long advtid, String thread_url , int show_type, String push_city, String post_cityName){
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		editor.putString("ADVSTARTTIME", startTime);
		editor.putString("ADVENDTIME", endTime);
		editor.putString("ADVNAME", name);
		editor.putString("DURATION", duration);
		editor.putLong("ADVFID", advfid);
		editor.putLong("ADVTID", advtid);
		editor.putString("POST_CITYNAME", post_cityName);		
		editor.putString("THREADURL", thread_url);
		editor.putInt("SHOWTYPE", show_type);
		editor.putString("PUSH_CITY", push_city);
		
		editor.commit();
		
		this.advStartTime = startTime;
		this.advEndTime = endTime;
		this.advName = name;
		this.duration = duration;
		this.advfid = advfid;
		this.advtid = advtid;
		this.thread_url = thread_url;
		this.show_type = show_type;
		this.push_city = push_city;
		this.post_cityName = post_cityName;
	}
	
	/**
	 * The four location-advert keys are written together; the constructor reads them back with
	 * empty or 0 defaults.
	 */
	public void setDingweicity(String dingweicity_cityName , long dingweicity_cityId , long dingweicity_provinceId , String dingweicity_boardList){
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("DINGWEICITY_CITYNAME", dingweicity_cityName);
		editor.putLong("DINGWEICITY_CITYID", dingweicity_cityId);
		editor.putLong("DINGWEICITY_PROVINCEID", dingweicity_provinceId);
		editor.putString("DINGWEICITY_BOARDLIST", dingweicity_boardList);
		editor.commit();
		
		this.dingweicity_cityName = dingweicity_cityName;
		this.dingweicity_cityId = dingweicity_cityId;
		this.dingweicity_provinceId = dingweicity_provinceId;
		this.dingweicity_boardList = dingweicity_boardList;	
	}	
	
	/**
	 * Reloaded from PREF_KEY_MOBILE; clearUserInfo keeps it.
	 */
	public void setMobile(String mobile){
		this.mobile =mobile;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_MOBILE", mobile);
		
		editor.commit();
	}
	
	/**
	 * LoginUser is updated before the file, so LoginUser already has the new avatar even if the
	 * commit fails; getAvatar reads LoginUser.
	 */
	public void setAvatar(String avatar){
		
		this.avatar = avatar;
		LoginUser.setAvatar(avatar);
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_USERAVATAR", avatar);
		editor.commit();
	}
	
	/**
	 * userlevel is declared further down, but its initializer runs before any constructor body, so
	 * it is never unset when this runs.
	 */
	public void setUserlevel(String level){
		
		this.userlevel = level;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_USERLEVEL", userlevel);
		editor.commit();
	}
	
	/**
	 * setHasInsTag and setTagChosen both forward here, so all three write the same ISHASTAG key.
	 */
	public void setHasTag(boolean flag){
		hasTag = flag;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISHASTAG", hasTag);
		
		editor.commit();
	}
	
	/**
	 * A null argument throws NullPointerException on unboxing before anything is stored. The
	 * constructor loads SHOWPIC back, with false when absent.
	 */
	public void setShowPic(Boolean isShowPic){
		showPic = isShowPic;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SHOWPIC", isShowPic);
		
		editor.commit();
	}
	
	/**
	 * Reloaded from ISFIRSTEASYCATCH with true as the default.
	 */
	public void setFirstEasyCatch(boolean flg) {
		isFirstEasyCatch = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTEASYCATCH", isFirstEasyCatch);
		editor.commit();
	}
	
	/**
	 * The four wecatch setters each use their own key, and the constructor reloads each with true
	 * as the default.
	 */
	public void setFirstWecatch(boolean flg) {
		isFirstWecatch = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTWECATCH", isFirstWecatch);
		editor.commit();
	}
	
	public void setSecondWecatch(boolean flg) {
		isSecondWecatch = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISSECONDWECATCH", isSecondWecatch);
		editor.commit();
	}
	
	public void setThirdWecatch(boolean flg) {
		isThirdWecatch = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISTHIRDWECATCH", isThirdWecatch);
		editor.commit();
	}

	public void setForthWecatch(boolean flg) {
		isForthWecatch = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFORTHWECATCH", isForthWecatch);
		editor.commit();
	}
	
	/**
	 * Both novel flags are reloaded with true as the default.
	 */
	public void setFirstNovel(boolean flg){
		isFirstNovel = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTNOVEL", isFirstNovel);
		editor.commit();
	}
	
	public void setSecondNovel(boolean flg){
		isSecondNovel = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISSECONDNOVEL", isSecondNovel);
		editor.commit();
	}
	
	/**
	 * getDomain returns this field while getCity reads DOMAIN from the file; after this call both
	 * return the same value.
	 */
	public void setCityDomain(String domain){
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("DOMAIN", domain);
		editor.commit();
		
		this.domain = domain;
	}
	
	/**
	 * Identical to setCityInfo: same three keys, same commit, same forwarding of the name to the
	 * Kotlin singleton.
	 */
	public void setAreaInfo(int provinceId , int cityId , String cityName){
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("PREF_KEY_PROVINCE", provinceId);
		editor.putInt("PREF_KEY_CITY", cityId);
		editor.putString("PREF_KEY_CITYNAME", cityName);
		editor.commit();
		
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.cityName = cityName;	
		com.elrimex.elrimex.kotlin.single.AppContent.setCityName(cityName);
	}
	
	/**
	 * Removes five login keys and resets the matching fields, then clears LoginUser.
	 * PREF_KEY_REFRESHTOKEN, PREF_KEY_GID, PREF_KEY_MOBILE and PREF_KEY_USERLEVEL stay in the
	 * file, and loggedIn is left as it was; setLogoutState(true) sets it false before calling
	 * this.
	 */
	public void clearUserInfo(){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("PREF_KEY_USERNAME");
		editor.remove("PREF_KEY_PASSWORD");
		editor.remove("PREF_KEY_TOKEN");
		editor.remove("PREF_KEY_USERAVATAR");
		editor.remove("PREF_KEY_USERID");
		editor.commit();
		
		username = "";
		password = "";
		token = "";
		userId = 0;
		avatar = "";
		// After this the next construction finds no PREF_KEY_USERID, so loggedIn starts false.
		LoginUser.clearUserInfo();
	}
	
	/**
	 * Removes only the password entry; the name, token and id stay.
	 */
	public void clearPassword(){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("PREF_KEY_PASSWORD");
		editor.commit();
		
		password = "";
	}
	
	/**
	 * Resets only start time, end time and name. DURATION, ADVFID, ADVTID, THREADURL, SHOWTYPE,
	 * PUSH_CITY and POST_CITYNAME and their fields keep the last setAdv values.
	 */
	public void clearAdvData(){
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove("ADVSTARTTIME");
		editor.remove("ADVENDTIME");
		editor.remove("ADVNAME");
		editor.commit();
		
		advStartTime = "";
		advEndTime = "";
		advName = "";
	}
	
	/**
	 * Loads every persisted value. The many setter calls below each write their value back with a
	 * synchronous commit, so one construction performs dozens of disk writes on the calling
	 * thread, and any missing key is stored with its default afterwards.
	 */
	public AppContent(Context context){
		this.mContext = context;
		// This one handle serves the direct reads; each setter called below opens the file again
		// by name.
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE); 
		username = settings.getString("PREF_KEY_USERNAME", "");
		password = settings.getString("PREF_KEY_PASSWORD", "");
		token = settings.getString("PREF_KEY_TOKEN", "");
		refreshToken = settings.getString("PREF_KEY_REFRESHTOKEN", "");
		avatar = settings.getString("PREF_KEY_USERAVATAR","");
		userlevel = settings.getString("PREF_KEY_USERLEVEL", "");
		gid = settings.getString("PREF_KEY_GID", "");
		// When these keys are absent the ids fall back to 31 and 383; they are not written back
		// here because they are read directly.
		provinceId = settings.getInt("PREF_KEY_PROVINCE", 31);
		cityId = settings.getInt("PREF_KEY_CITY", 383);
		userId = settings.getLong("PREF_KEY_USERID", 0);
		// Worked example: a stored id of 1024 gives true, while a missing key reads as 0 and gives
		// false.
		loggedIn = userId > 0;
		cityName = settings.getString("PREF_KEY_CITYNAME", "");
		mobile = settings.getString("PREF_KEY_MOBILE", "");
		locationCity = settings.getString("PREF_KEY_LOCATIONCITY", "杭州市");
		advStartTime = settings.getString("ADVSTARTTIME", "");
		advEndTime = settings.getString("ADVENDTIME", "");
		advName = settings.getString("ADVNAME", "");
		advfid = settings.getLong("ADVFID", 0);
		advtid = settings.getLong("ADVTID", 0);
		duration = settings.getString("DURATION", "");
		thread_url = settings.getString("THREADURL", "");
		show_type = settings.getInt("SHOWTYPE", 0);
		// Read directly, so a missing SHOWPIC key stays missing until setShowPic runs;
		// getImageSetting and isNoImageMode depend on this value.
		showPic = settings.getBoolean("SHOWPIC", false);
		
		/*地址广告 开始*/
		dingweicity_cityName = settings.getString("DINGWEICITY_CITYNAME", "");
		dingweicity_cityId  = settings.getLong("DINGWEICITY_CITYID", 0);
		dingweicity_provinceId  = settings.getLong("DINGWEICITY_PROVINCEID", 0);
		dingweicity_boardList  = settings.getString("DINGWEICITY_BOARDLIST", "");
		/*地址广告 结束*/
		
		/*随手拍广告 开始*/
		suishoupai_adv_push_time = settings.getString("SUISHOUPAI_ADV_PUSH_TIME", "");
		suishoupai_adv_end_time = settings.getString("SUISHOUPAI_ADV_END_TIME", "");
		// Routing through the setter writes the loaded value straight back under the same key.
		setSuishoupai_isAdvCancel(settings.getBoolean("SUISHOUPAI_ISADVCANCEL", false));//是否取消广告	
		suishoupai_upload_text = settings.getString("SUISHOUPAI_UPLOAD_TEXT", "");
		setSuishoupai_isUpload(settings.getBoolean("SUISHOUPAI_ISUPLOAD", false));
		suishoupai_stageList = settings.getString("SUISHOUPAI_STAGELIST", "");
		/*随手拍广告 结束*/
	
		isNewUser = settings.getBoolean("ISNEWUSER5.5.0", false);
		
		/*
		 * 判断布尔型变量 begin
		 */
		setFirstLogin(settings.getBoolean("firstlogin2.2.0", true));
		setIsUserChange(settings.getBoolean("ISUSERCHANGE", false));
		setFirstLoginDetail(settings.getBoolean("firstlogin", true));
		
		setWifiDownPic(settings.getBoolean("ISWIFIDOWNPIC", false));
		setShowPush(settings.getBoolean("SHOWPUSH_5.1.0", true));
		setSpecialTimeClose(settings.getBoolean("SPECIALTIMECLOSE", false));
		
		setIsFirstAlbum(settings.getBoolean("ISFIRSTALBUM4.0", true));
		setIsFirstPost(settings.getBoolean("ISFIRSTPOST_5.6.0", true));
		setIsFirstTakingNoLogin(settings.getBoolean("ISFIRSTTAKINGNOLOGIN3.2.1", true));
		setIsFirstTakingIsLogin(settings.getBoolean("ISFIRSTTAKINGISLOGIN3.2.1", true));
		setIsFirstMyHome(settings.getBoolean("ISFIRSTMYHOME", true));
		setIsFirstHisHome(settings.getBoolean("ISFIRSTHISHOME", true));
		
		setIsCityAlbum(settings.getBoolean("ISCITYALBUM", false));
		setIsCityForum(settings.getBoolean("ISCITYFORUM", false));
		setIsCityMyHome(settings.getBoolean("ISCITYMYHOME", false));
		setIsCityTaking(settings.getBoolean("ISCITYTAKING", false));
		setIsCityMore(settings.getBoolean("ISCITYMORE", false));
		
		setIsAccount(settings.getBoolean("ISACCOUNT", false));
		
		setFirstNovel(settings.getBoolean("ISFIRSTNOVEL", true));
		setSecondNovel(settings.getBoolean("ISSECONDNOVEL", true));
		
		// Loads DOMAIN through the setter, so a missing key is stored back as an empty string.
		setCityDomain(settings.getString("DOMAIN", ""));
		
		setIsThreadOne(settings.getBoolean("ISThREADONE", true));
		setIsThreadTwo(settings.getBoolean("ISThREADTWO", true));
		
		setFirstEasyCatch(settings.getBoolean("ISFIRSTEASYCATCH", true));
		
		setFirstWecatch(settings.getBoolean("ISFIRSTWECATCH", true));
		setSecondWecatch(settings.getBoolean("ISSECONDWECATCH", true));
		setThirdWecatch(settings.getBoolean("ISTHIRDWECATCH", true));
		setForthWecatch(settings.getBoolean("ISFORTHWECATCH", true));
		

		setFirstZiPai(settings.getBoolean("ISFIRSTZIPAI", true));
		setFirstJieHun(settings.getBoolean("ISFIRSTJIEHUAN", true));
		setFirstBaoBao(settings.getBoolean("ISFIRSTBAOBAO", true));
		setFirstXiuJia(settings.getBoolean("ISFIRSTXIUJIA", true));
		setIsToXiuJiaCount(settings.getInt("ISTOXIUJIACOUNT", 2));
		setFirstMeiShi(settings.getBoolean("ISFIRSTMEISHI", true));
		setFirstSuiPai(settings.getBoolean("ISFIRSTSUIPAI", true));
		
		setFirstForum(settings.getBoolean("ISFIRSTFORUM", true));
		setFirstOpenForum(settings.getBoolean("ISFIRSTOPENFORUM", true));
		setToSuiShouPaiCount(settings.getInt("TOSUISHOUPAICOUNT", 1));
		
		setGuid(settings.getString("GUID", ""));
		// Default true here, although the field initializer is false, so a fresh install stores
		// true.
		setRefreshForum(settings.getBoolean("ISREFRESHFORM", true));
		
		setBaiduUserId(settings.getString("BAIDUUSERID", ""));
		setHaveNewData(settings.getBoolean("HaveNewData", false));	
		
		setIsFirstMenue(settings.getBoolean("ISFIRSTMENU5.6.1", true));
		setFirstShowEssence(settings.getBoolean("ISFIRSTESSENCE_6.0.0", true));
		setFirstMyNotice(settings.getBoolean("ISFIRSTMYNOTICE", true));
		setIsFirstShowDelete(settings.getBoolean("ISFIRSTSHOWDELETE", true));
		setIsFirstShowSave(settings.getBoolean("ISFIRSTSHOWSAVE", true));
		setIsFirstShowCamera(settings.getBoolean("ISFIRSTSHOWCAMERA", true));
		setIsFirstShowPhoto(settings.getBoolean("ISFIRSTSHOWPHOTO", true));
		setFirstEnterAdvice(settings.getBoolean("ISFIRSTENTERADVICE", true));
		setFirstShowGuide(settings.getBoolean("ISFIRSTSHOWGUIDE", true));
		setFirstPostGuide(settings.getBoolean("ISFIRSTPOSTGUIDE", true));
		setFirstDingyueGuide(settings.getBoolean("ISFIRSTDINGYUEGUIDE", true));
		setFirstSubscribe(settings.getBoolean("ISFIRSTDSUBSCRIBE", true));
		setIsFirstShowIndexAdd(settings.getBoolean("ISFIRSTSHOWINDEXADD4.0", true));
		
		setNightMode(settings.getBoolean("ISNIGHTMODE", false));
		// Not persisted: forumChange is reset to false on every construction.
		setForumChange(false);
		
		setHaveNewNotice(settings.getBoolean("INDEX_NEW_NOTICE_5.0.0", false));//首页精华 是否有新提醒 0.无    1.有
		setHaveNewNoticeToZero(settings.getBoolean("ISHAVENEWNOTICETOZERO", true));
		
		
		setRefreshFind(settings.getBoolean("ISREFRESHFIND", true));
		setRefreshHotForum(settings.getBoolean("ISFIRSTHOTFORUM", false));
		setRefreshActivity(settings.getBoolean("ISFIRSTACTIVITY", false));
		setRefreshRead(settings.getBoolean("ISREFRESHREAD", true));
		setUDorLR(settings.getBoolean("ISUDORLR", false));
		setReadFontSize(settings.getString("READFONTSIZE", "m"));
		setHasTag(settings.getBoolean("ISHASTAG", false));
		
		setFirstGuang(settings.getBoolean("ISFIRSTGUANG", false));
		
		setIsFirstInterestThreadList(settings.getBoolean("ISFIRSTINTERESTThREADLIST", true));
		
		setFirstLifeMuseum(settings.getBoolean("ISFIRSTSLIFEMUSEUM", true));
		// Memory-only, forced to false on every construction.
		setInterMenu(false);
		
		setmLat(settings.getString("PREF_KEY_LAT", ""));
		setmLon(settings.getString("PREF_KEY_LON", ""));
		setFirstThreadNovel(settings.getBoolean("ISFIRSTTHREADNOVEL", true));
		setPush_city(settings.getString("PUSH_CITY", ""));
		setPost_cityName(settings.getString("POST_CITYNAME", ""));
		
		setIsfirstMyFavBookrack(settings.getBoolean("ISFIRSTMYFAVBOOKRACK", true));
		setIsfirstBookstore(settings.getBoolean("ISFIRSTBOOKSTORE", true));
		setNovelAdvClickTime(settings.getString("NOVELADVCLICKTIME", ""));
		setNovelTodayIsClick(settings.getBoolean("NOVETODAYISCLICK", true));
		
		setFirstReadNewModeNovel(settings.getBoolean("ISFIRSTREADNEWMODENOVEL", false));
		setIsfirstPreview(settings.getBoolean("ISFIRSTPREVIEW", true));
		setSaveThreadPage(settings.getInt("SAVETHREADPAGE", 1));
		setWebViewModeVersion(settings.getString("WEBVIEWMODEVERSION", "1.1.1"));
		setWebViewModeType(settings.getInt("WEBVIEWMODETYPE", 1));
		
		setFirstFind(settings.getBoolean("ISFIRSTFIND", true));
		setFirstChongQing(settings.getBoolean("ISFIRSTCHONGQING", true));
		
		// adviceTime and versionName are declared below the constructor; their initializers have
		// already run, so these calls overwrite them with the stored values.
		setAdviceTime(settings.getLong("ADVICETIME", 0));
		setVersionName(settings.getString("VERSIONNAME", ""));
		/*
		 * 判断布尔型变量 end
		 */
	}
	
	/**
	 * Declared after the constructor, but Java runs this initializer before the constructor body,
	 * so the load of PREF_KEY_USERLEVEL replaces it.
	 */
	private String userlevel = "";//用户等级
	
	public boolean isFirstChongQing() {
		return isFirstChongQing;
	}

	/**
	 * Reloaded from ISFIRSTCHONGQING with true as the default.
	 */
	public void setFirstChongQing(boolean flg) {
		isFirstChongQing = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTCHONGQING", isFirstChongQing);
		editor.commit();
	}

	/**
	 * Writes the same key the constructor reads directly; setActiveNewUser forwards here.
	 */
	public void setNewUser(boolean flg) {
		isNewUser = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISNEWUSER5.5.0", isNewUser);
		editor.commit();
	  }
	
	public boolean isNewUser() {
		return isNewUser;
	}
	
	/**
	 * Stored as a long under ADVICETIME; 0 when absent. getLastAdviceTime and setAdviceSubmitTime
	 * are aliases.
	 */
	private long adviceTime = 0; 
	public long getAdviceTime() {
		return adviceTime;
	}

	public void setAdviceTime(long adviceTime) {
		this.adviceTime = adviceTime;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong("ADVICETIME", adviceTime);
		editor.commit();
	}

	/**
	 * getSavedVersion and setSavedVersion forward to these accessors; the value is an opaque
	 * string.
	 */
	private String versionName = "";
	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("VERSIONNAME", versionName);
		editor.commit();
	}
	
	public boolean isFirstFind() {
		return isFirstFind;
	}
	
	public boolean isFirstLifeMuseum() {
		return isFirstLifeMuseum;
	}
	
	public boolean isFirstThreadNovel() {
		return isFirstThreadNovel;
	}
	
	public boolean isRefreshHotForum() {
		return isRefreshHotForum;
	}
	
	public boolean isRefreshActivity() {
		return isRefreshActivity;
	}	
	
	public boolean isCitySwitch() {
		return citySwitch;
	}

	/**
	 * citySwitch is memory-only and starts false in every instance.
	 */
	public void setCitySwitch(boolean citySwitch) {
		this.citySwitch = citySwitch;
	}

	//兴趣组 专用
	private boolean citySwitch = false;
	
	public boolean isIsfirstPreview() {
		return isfirstPreview;
	}
	
	public boolean isFirstReadNewModeNovel() {
		return isFirstReadNewModeNovel;
	}

	public boolean isIsfirstBookstore() {
		return isfirstBookstore;
	}

	public boolean isNovelTodayIsClick() {
		return novelTodayIsClick;
	}

	public String getNovelAdvClickTime() {
		return novelAdvClickTime;
	}
	
	public int getSaveThreadPage() {
		return saveThreadPage;
	}

	public int getSaveThreadisFav() {
		return saveThreadisFav;
	}
	
	/**
	 * Memory-only, unlike setSaveThreadPage, which persists.
	 */
	public void setSaveThreadisFav(int isFav){
		saveThreadisFav = isFav;
	}
	
	public String getWebViewModeVersion() {
		return webViewModeVersion;
	}
	
	public int getWebViewModeType() {
		return webViewModeType;
	}
	
	public boolean isInterestGroupThreadListRefresh() {
		return isInterestGroupThreadListRefresh;
	}
	
	/**
	 * Memory-only refresh flag; starts false on every construction.
	 */
	public void setInterestGroupThreadListRefresh(boolean isInterestGroupThreadListRefresh) {
		this.isInterestGroupThreadListRefresh = isInterestGroupThreadListRefresh;
	}
	
	public boolean isNeedRefreshSBS() {
		return isNeedRefreshSBS;
	}
	
	/**
	 * Memory-only; no key is written.
	 */
	public void setNeedRefreshSBS(boolean isNeedRefreshSBS) {
		this.isNeedRefreshSBS = isNeedRefreshSBS;
	}
	
	public boolean isIsfirstMyFavBookrack() {
		return isfirstMyFavBookrack;
	}

	public String getmBDpushState() {
		return mBDpushState;
	}

	public void setmBDpushState(String mBDpushState) {
		this.mBDpushState = mBDpushState;
	}

	public String getPost_cityName() {
		return post_cityName;
	}

	public String getPush_city() {
		return push_city;
	}

	public String getThread_url() {
		return thread_url;
	}

	public int getShow_type() {
		return show_type;
	}

	public boolean isFirstOpenForum() {
		return isFirstOpenForum;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public String getDt() {
		return dt;
	}

	public String getmLat(){
		return mLat;
	}
	
	public String getmLon(){
		return mLon;
	}
	
	public boolean isHaveNewNoticeToZero() {
		return haveNewNoticeToZero;
	}

	/**
	 * Reloaded with true as the default by the constructor.
	 */
	public void setHaveNewNoticeToZero(boolean haveNewNoticeToZero) {
		this.haveNewNoticeToZero = haveNewNoticeToZero;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISHAVENEWNOTICETOZERO", haveNewNoticeToZero);
		editor.commit();
	}	
	
	public boolean isHaveNewNotice() {
		return haveNewNotice;
	}

	/**
	 * Reloaded from its key with false as the default.
	 */
	public void setHaveNewNotice(boolean haveNewNotice) {
		this.haveNewNotice = haveNewNotice;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("INDEX_NEW_NOTICE_5.0.0", haveNewNotice);
		editor.commit();
	}
	
	/**
	 * Returns LoginUser's token, not the token field; setToken and setUserInfo keep both in step,
	 * but the constructor does not push the loaded token into LoginUser.
	 */
	public String getToken() {
		return LoginUser.getToken();
	}

	/**
	 * Updates the field and LoginUser before the file, so in-memory readers see the new token even
	 * if the commit fails.
	 */
	public void setToken(String token) {
		this.token = token;
		LoginUser.setToken(token);

		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_TOKEN", token);
		editor.commit();
	}
	
	public String getRefreshToken() {
		return refreshToken;
	}

	/**
	 * Only the refresh token's own setter and the constructor touch PREF_KEY_REFRESHTOKEN; logout
	 * leaves it stored.
	 */
	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("PREF_KEY_REFRESHTOKEN", refreshToken);
		editor.commit();
	}

	public boolean isRefreshFind() {
		return isRefreshFind;
	}

	public boolean isUDorLR() {
		return isUDorLR;
	}

	public boolean isRefreshRead() {
		return isRefreshRead;
	}

	public boolean isRefreshForum() {
		return isRefreshForum;
	}

	public String getReadFontSize() {
		return readFontSize;
	}

	public boolean isNightMode() {
		return isNightMode;
	}

	public boolean isFirstDingyueGuide() {
		return isFirstDingyueGuide;
	}

	public boolean isFirstPostGuide() {
		return isFirstPostGuide;
	}

	public boolean isFirstShowGuide() {
		return isFirstShowGuide;
	}

	public boolean isFirstEnterAdvice() {
		return isFirstEnterAdvice;
	}

	/**
	 * These four guide setters each persist under their own key and are reloaded with true as the
	 * default.
	 */
	public void setIsFirstShowPhoto(boolean flg) {
		isFirstShowPhoto = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWPHOTO", isFirstShowPhoto);
		editor.commit();
	}

	public void setIsFirstShowCamera(boolean flg) {
		isFirstShowCamera = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWCAMERA", isFirstShowCamera);
		editor.commit();
	}

	public void setIsFirstShowSave(boolean flg) {
		isFirstShowSave = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWSAVE", isFirstShowSave);
		editor.commit();
	}

	public void setIsFirstShowDelete(boolean flg) {
		isFirstShowDelete = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTSHOWDELETE", isFirstShowDelete);
		editor.commit();
	}

	public boolean isFirstMyNotice() {
		return isFirstMyNotice;
	}

	public boolean isForumChange() {
		return forumChange;
	}

	/**
	 * Memory-only; the constructor resets it to false.
	 */
	public void setForumChange(boolean forumChange) {
		this.forumChange = forumChange;
	}

	public boolean isFirstSubscribe() {
		return isFirstSubscribe;
	}

	public boolean isFirstShowIndexAdd() {
		return isFirstShowIndexAdd;
	}

	
	/**
	 * 是不是第一次进来快捷按钮菜单
	 */
	public boolean getIsFirstMenue() {
		return isFirstMenu;
	}

	/**
	 * 标记快捷按钮菜单
	 */
	public void setIsFirstMenue(boolean flg) {
		isFirstMenu = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTMENU5.6.1", isFirstMenu);
		editor.commit();
	}
	
	/**
	 * 快捷水浮层升级
	 */
	public boolean isFirstShowEssence() {
		return isFirstShowEssence;
	}
	
	/**
	 * 标记快捷水浮层升级
	 */
	public void setFirstShowEssence(boolean isFirstShowEssence) {
		this.isFirstShowEssence = isFirstShowEssence;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTESSENCE_6.0.0", isFirstShowEssence);
		editor.commit();
	}
	
	public boolean getHaveNewData() {
		return haveNewData;
	}

	/**
	 * Reloaded with false as the default.
	 */
	public void setHaveNewData(boolean haveNewData) {
		this.haveNewData = haveNewData;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("HaveNewData", haveNewData);
		editor.commit();
	}

	public String getBaiduUserId() {
		return baiduUserId;
	}

	/**
	 * Reloaded by the constructor with an empty default and written back at once.
	 */
	public void setBaiduUserId(String baiduUserId) {
		this.baiduUserId = baiduUserId;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("BAIDUUSERID", baiduUserId);
		editor.commit();
	}

	/**
	 * The parameter is stored as given under DT; nothing in this class reads that key back.
	 */
	public void setDt(String dtToken) {
		this.dt = dtToken;
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("DT", dt);
		editor.commit();
	}

	/**
	 * Reloaded from GUID with an empty default; getGuid returns the field.
	 */
	public void setGuid(String guid) {
		this.guid = guid;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("GUID", guid);
		editor.commit();		
	}

	public String getGuid() {
		return guid;
	}
	
	/**
	 * The constructor does not reload DEVICEID, so this value lasts only until the instance is
	 * replaced.
	 */
	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("DEVICEID", deviceID);
		editor.commit();
	}
	
	/**************************Adv*****************************/
	
	public void setSuishoupai_adv_push_time(String suishoupai_adv_push_time) {
		// The suishoupai setters each persist one key, and the constructor reloads each with an
		// empty or false default.
		this.suishoupai_adv_push_time = suishoupai_adv_push_time;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("SUISHOUPAI_ADV_PUSH_TIME", suishoupai_adv_push_time);
		editor.commit();
	}

	public void setSuishoupai_adv_end_time(String suishoupai_adv_end_time) {
		this.suishoupai_adv_end_time = suishoupai_adv_end_time;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("SUISHOUPAI_ADV_END_TIME", suishoupai_adv_end_time);
		editor.commit();
	}

	/**
	 * The constructor calls this with the stored flag, false when absent, which writes it back.
	 */
	public void setSuishoupai_isAdvCancel(Boolean isAdvCancel) {
		this.suishoupai_isAdvCancel = isAdvCancel;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SUISHOUPAI_ISADVCANCEL", isAdvCancel);
		editor.commit();
	}

	public void setSuishoupai_upload_text(String suishoupai_upload_text) {
		this.suishoupai_upload_text = suishoupai_upload_text;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("SUISHOUPAI_UPLOAD_TEXT", suishoupai_upload_text);
		editor.commit();
	}

	/**
	 * A null argument throws on unboxing before the key is written.
	 */
	public void setSuishoupai_isUpload(Boolean isUpload) {
		this.suishoupai_isUpload = isUpload;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SUISHOUPAI_ISUPLOAD", isUpload);
		editor.commit();
	}

	public boolean isSuishoupai_isAdvCancel() {
		return suishoupai_isAdvCancel;
	}

	public String getSuishoupai_adv_push_time() {
		return suishoupai_adv_push_time;
	}

	public String getSuishoupai_adv_end_time() {
		return suishoupai_adv_end_time;
	}

	public String getSuishoupai_upload_text() {
		return suishoupai_upload_text;
	}

	public boolean isSuishoupai_isUpload() {
		return suishoupai_isUpload;
	}

	public void setSuishoupai_stageList(String suishoupai_stageList) {
		this.suishoupai_stageList = suishoupai_stageList;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("SUISHOUPAI_STAGELIST", suishoupai_stageList);
		editor.commit();
	}

	public String getSuishoupai_stageList() {
		return suishoupai_stageList;
	}
	
	public boolean isFirstEasyCatch() {
		return isFirstEasyCatch;
	}
	
	public boolean isFirstZiPai() {
		return isFirstZiPai;
	}
	
	public boolean isFirstJieHun() {
		return isFirstJieHun;
	}
	
	public boolean isFirstBaoBao() {
		return isFirstBaoBao;
	}
	
	public boolean isFirstXiuJia() {
		return isFirstXiuJia;
	}

	public boolean isFirstMeiShi() {
		return isFirstMeiShi;
	}
	

	public boolean isFirstSuiPai() {
		return isFirstSuiPai;
	}
	
	public int getIsToXiuJiaCount() {
		return isToXiuJiaCount;
	}
	
	public int getToSuiShouPaiCount() {
		return toSuiShouPaiCount;
	}
	
	public boolean isFirstForum() {
		return isFirstForum;
	}

	/**
	 * Returns the field the constructor loaded from SPECIALTIMECLOSE.
	 */
	public boolean getSpecialTimeClose() {
		return specialTimeClose;
	}

	/**
	 * Boxed parameter: null throws before anything is stored.
	 */
	public void setSpecialTimeClose(Boolean flg) {
		specialTimeClose = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SPECIALTIMECLOSE", flg);
		editor.commit();
	}	
	
	public boolean isShowPush() {
		return showPush;
	}

	/**
	 * Boxed parameter: null throws on unboxing before the commit.
	 */
	public void setShowPush(Boolean showPush) {
		this.showPush = showPush;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("SHOWPUSH_5.1.0", showPush);
		editor.commit();
	}	
	
	public boolean isWifiDownPic() {
		return isWifiDownPic;
	}

	/**
	 * The constructor reloads this with false as the default; isImageWifiOnly and getImageSetting
	 * read it.
	 */
	public void setWifiDownPic(boolean isWifiDownPic) {
		this.isWifiDownPic = isWifiDownPic;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISWIFIDOWNPIC", isWifiDownPic);
		editor.commit();
	}
	
	/**
	 * Only the public field and this getter touch it; nothing here persists it.
	 */
	public boolean isDbUp() {
		return isDbUp;
	}
	
	/**
	 * The key is "firstlogin2.2.0"; the constructor reads the same key with true as the default.
	 */
	public void setFirstLogin(Boolean flg) {
		isFirstLogin = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("firstlogin2.2.0", flg);
		editor.commit();
	}
	
	/**
	 * Stores under the plain "firstlogin" key, separate from setFirstLogin's key.
	 */
	public void setFirstLoginDetail(Boolean flg) {
		isFirstLoginDetail = flg;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("firstlogin", flg);
		editor.commit();
	}
	
	public boolean isAccount() {
		return isAccount;
	}
	
	public boolean isFirstAlbum() {
		return isFirstAlbum;
	}

	public boolean isFirstTakingIsLogin() {
		return isFirstTakingIsLogin;
	}
	public boolean isFirstTakingNoLogin() {
		return isFirstTakingNoLogin;
	}
	
	public boolean isFirstPost() {
		return isFirstPost;
	}
	
	public boolean isFirstHisHome() {
		return isFirstHisHome;
	}

	public boolean isFirstMyHome() {
		return isFirstMyHome;
	}
	
	public boolean isCityAlbum() {
		return isCityAlbum;
	}

	public boolean isCityForum() {
		return isCityForum;
	}
	public boolean isCityTaking() {
		return isCityTaking;
	}
	/**
	 * Memory-only twin of setIsCityTaking: this changes the field but not ISCITYTAKING, so the
	 * next construction restores the stored value.
	 */
	public void setCityTaking(boolean isCityTaking) {
		this.isCityTaking = isCityTaking;
	}

	public boolean isCityMyHome() {
		return isCityMyHome;
	}
	public boolean isCityMore() {
		return isCityMore;
	}

	public boolean isFirstNovel() {
		return isFirstNovel;
	}

	public boolean isSecondNovel() {
		return isSecondNovel;
	}
	
	public String getDomain() {
		return domain;
	}

	public boolean isShowPic() {
		return showPic;
	}
	
	public String getDuration() {
		return duration;
	}
	
	public String getAdvStartTime() {
		return advStartTime;
	}


	public String getAdvEndTime() {
		return advEndTime;
	}


	public String getAdvName() {
		return advName;
	}
	
	public long getAdvfid() {
		return advfid;
	}
	
	public long getAdvtid() {
		return advtid;
	}

	public String getDingweicity_cityName() {
		return dingweicity_cityName;
	}
	
	public long getDingweicity_cityId() {
		return dingweicity_cityId;
	}
	
	public long getDingweicity_provinceId() {
		return dingweicity_provinceId;
	}
	
	public String getDingweicity_boardList() {
		return dingweicity_boardList;
	}
	
	public boolean isFirstLogin() {
		return isFirstLogin;
	}

	public boolean isUserChange() {
		return isUserChange;
	}

	public boolean isFirstLoginDetail() {
		return isFirstLoginDetail;
	}
	
	public String getMobile() {
		return mobile;
	}

	/**
	 * The boxed-Boolean setters from here on throw NullPointerException on a null argument before
	 * writing, and the constructor reloads each from its own key.
	 */
	public void setIsUserChange(Boolean isUserChange) {
		this.isUserChange = isUserChange;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISUSERCHANGE", isUserChange);
		editor.commit();
	}	
	
	/**
	 * Reloaded from ISACCOUNT with false as the default.
	 */
	public void setIsAccount(Boolean isAccount) {
		this.isAccount = isAccount;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISACCOUNT", isAccount);
		editor.commit();
	}
	
	/**
	 * The city-switch flags below all default to false when reloaded.
	 */
	public void setIsCityAlbum(Boolean isCityAlbum) {
		this.isCityAlbum = isCityAlbum;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISCITYALBUM", isCityAlbum);
		editor.commit();
	}
	
	public void setIsCityForum(Boolean isCityForum) {
		this.isCityForum = isCityForum;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISCITYFORUM", isCityForum);
		editor.commit();
	}
	
	public void setIsCityTaking(Boolean isCityTaking) {
		this.isCityTaking = isCityTaking;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISCITYTAKING", isCityTaking);
		editor.commit();
	}
	
	public void setIsCityMyHome(Boolean isCityMyHome) {
		this.isCityMyHome = isCityMyHome;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISCITYMYHOME", isCityMyHome);
		editor.commit();
	}
	
	public void setIsCityMore(Boolean isCityMore) {
		this.isCityMore = isCityMore;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISCITYMORE", isCityMore);
		editor.commit();
	}
	
	/**
	 * The first-visit flags below all default to true when reloaded.
	 */
	public void setIsFirstHisHome(Boolean isFirstHisHome) {
		this.isFirstHisHome = isFirstHisHome;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTHISHOME", isFirstHisHome);
		editor.commit();
	}
	
	public void setIsFirstAlbum(Boolean isFirstAlbum) {
		this.isFirstAlbum = isFirstAlbum;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTALBUM4.0", isFirstAlbum);
		editor.commit();
	}
	
	public void setIsFirstTakingNoLogin(Boolean isFirstTakingNoLogin) {
		this.isFirstTakingNoLogin = isFirstTakingNoLogin;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTTAKINGNOLOGIN3.2.1", isFirstTakingNoLogin);
		editor.commit();
	}
	
	public void setIsFirstTakingIsLogin(Boolean isFirstTakingIsLogin) {
		this.isFirstTakingIsLogin = isFirstTakingIsLogin;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTTAKINGISLOGIN3.2.1", isFirstTakingIsLogin);
		editor.commit();
	}
	
	
	public void setIsFirstMyHome(Boolean isFirstMyHome) {
		this.isFirstMyHome = isFirstMyHome;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTMYHOME", isFirstMyHome);
		editor.commit();
	}
	
	public void setIsThreadOne(Boolean isThreadOne) {
		this.isThreadOne = isThreadOne;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISThREADONE", isThreadOne);
		editor.commit();
	}
	
	public void setIsThreadTwo(Boolean isThreadTwo) {
		this.isThreadTwo = isThreadTwo;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISThREADTWO", isThreadTwo);
		editor.commit();
	}
	
	public void setIsFirstPost(Boolean isFirstPost) {
		this.isFirstPost = isFirstPost;
		
		SharedPreferences settings = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("ISFIRSTPOST_5.6.0", isFirstPost);
		editor.commit();
	}
	
	public String getLocationCity() {
		return locationCity;
	}
	/**
	 * Returns the field loaded from PREF_KEY_PROVINCE, or 31 when the key was absent.
	 */
	public int getProvinceId() {
		return provinceId;
	}
	
	public int getCityId() {
		return cityId;
	}
	
	/**
	 * Reads LoginUser, not the username field, so setUserInfo, setUsername and setUserName are the
	 * calls that change what this returns.
	 */
	public String getUsername() {
		return LoginUser.getUserName();
	}
	
	
	/**
	 * Returns the in-memory value only; after a restart it holds whatever PREF_KEY_PASSWORD
	 * contained, which setUserInfo writes as empty.
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Reads LoginUser; setAvatar and setAvatarUrl keep it in step.
	 */
	public String getAvatar() {
		return LoginUser.getAvatar();
	}
	
	/**
	 * Reads LoginUser, so it can differ from loggedIn, which is set only by the constructor,
	 * setLogin and setLogoutState.
	 */
	public long getUserId() {
		return LoginUser.getUserId();
	}

	/**
	 * Returns the field's initial value; nothing in the class assigns it.
	 */
	public String getSessionId() {
		return sessionId;
	}

	/**
	 * Reads the Kotlin singleton; setCityname, setCityInfo and setAreaInfo update it.
	 */
	public String getCityName() {
		return com.elrimex.elrimex.kotlin.single.AppContent.getCityName();
	}

	public String getGid() {
		return gid;
	}

	public boolean isHasTag() {
		return hasTag;
	}
	
	public String getUserlevel() {
		return userlevel;
	}
	
	public boolean isFirstGuang() {
		return isFirstGuang;
	}
	
	public boolean isFirstInterestThreadList() {
		return isFirstInterestThreadList;
	}
	

	/*
	 * 旧版调用的名称：登录用户交给 LoginUser，其余存在同一个 PrefsFile 里
	 */
	public String currentActivityName = "";
	/**
	 * These public fields hold state only in memory and are not persisted.
	 */
	public String currentChatDisturb = "";
	public boolean guideShown;
	public boolean isForeground;
	/**
	 * Set by the constructor from the stored user id, and later only by setLogin and
	 * setLogoutState.
	 */
	public boolean loggedIn;
	public int pendingNoticeCount;
	public int pushNotifyCount;

	/**
	 * Re-opens the file on every call and keeps no cached field, so the result always reflects the
	 * last committed value, including writes made through other instances.
	 */
	private boolean getFlag(String key, boolean def) {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, def);
	}

	/**
	 * Chains the edit into one synchronous commit; the result is not checked.
	 */
	private void putFlag(String key, boolean value) {
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	/**
	 * Returns an empty string when the key is absent.
	 */
	private String getText(String key) {
		return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * A null value removes the key, per Android's Editor.putString, so a later getText returns the
	 * empty default.
	 */
	private void putText(String key, String value) {
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * getUid and getLoginUid both return LoginUser's user id.
	 */
	public long getUid() {
		return LoginUser.getUserId();
	}

	public long getLoginUid() {
		return LoginUser.getUserId();
	}

	/**
	 * getAccessToken and getSessionKey both return LoginUser's token.
	 */
	public String getAccessToken() {
		return LoginUser.getToken();
	}

	public String getSessionKey() {
		return LoginUser.getToken();
	}

	/**
	 * Reads PREF_KEY_ACCESSSECRET; this class only reads that key, so it returns whatever another
	 * writer stored, or empty.
	 */
	public String getAccessSecret() {
		return getText("PREF_KEY_ACCESSSECRET");
	}

	public String getUserName() {
		return LoginUser.getUserName();
	}

	/**
	 * Unlike setUsername, this does not write PREF_KEY_USERNAME, so the name reverts to the stored
	 * one on the next construction.
	 */
	public void setUserName(String userName) {
		this.username = userName;
		LoginUser.setUserName(userName);
	}

	public String getAvatarUrl() {
		return getAvatar();
	}

	public void setAvatarUrl(String avatarUrl) {
		setAvatar(avatarUrl);
	}

	/**
	 * saveAccount and saveLoginInfo are both aliases of setUserInfo with the same arguments.
	 */
	public void saveAccount(String username, String password, String token, long userId) {
		setUserInfo(username, password, token, userId);
	}

	public void saveLoginInfo(String username, String password, String token, long userId) {
		setUserInfo(username, password, token, userId);
	}

	/**
	 * Memory-only; the next construction recomputes loggedIn from the stored user id.
	 */
	public void setLogin(boolean login) {
		loggedIn = login;
	}

	/**
	 * Worked example: setLogoutState(true) sets loggedIn to false and clears the stored login;
	 * setLogoutState(false) only sets loggedIn to true and restores nothing.
	 */
	public void setLogoutState(boolean logout) {
		loggedIn = !logout;
		if (logout) {
			clearUserInfo();
		}
	}

	public String getGroupId() {
		return getGid();
	}

	public String getUserGroupId() {
		return getGid();
	}

	/**
	 * Reads PREF_KEY_USERSTATUS directly; empty when absent.
	 */
	public String getUserStatus() {
		return getText("PREF_KEY_USERSTATUS");
	}

	/**
	 * Writes PREF_KEY_EMAIL directly; no field or getter in this class reads it.
	 */
	public void setEmail(String email) {
		putText("PREF_KEY_EMAIL", email);
	}

	/**
	 * Reads DOMAIN from the file rather than the domain field; setCity writes that key through
	 * setCityDomain.
	 */
	public String getCity() {
		return getText("DOMAIN");
	}

	public void setCity(String city) {
		setCityDomain(city);
	}

	/**
	 * Changes only the city name, the same as setCityname.
	 */
	public void setUserCity(String city) {
		setCityname(city);
	}

	/**
	 * Writes PREF_KEY_GPSCITY directly; it is independent of locationCity.
	 */
	public void setGpsCity(String city) {
		putText("PREF_KEY_GPSCITY", city);
	}

	public void setLocationCityName(String city) {
		setLocationCity(city);
	}

	public String getLatitude() {
		return getmLat();
	}

	public void setLatitude(String lat) {
		setmLat(lat);
	}

	public String getLongitude() {
		return getmLon();
	}

	public void setLongitude(String lon) {
		setmLon(lon);
	}

	/**
	 * getDevice and getDeviceId read the Kotlin singleton, not the deviceID field set by
	 * setDeviceID.
	 */
	public String getDevice() {
		return com.elrimex.elrimex.kotlin.single.AppContent.getDeviceID();
	}

	public String getDeviceId() {
		return com.elrimex.elrimex.kotlin.single.AppContent.getDeviceID();
	}

	/**
	 * Alias of getClientId, which reads PREF_KEY_CLIENTID directly, empty when absent.
	 */
	public String getDeviceToken() {
		return getClientId();
	}

	public String getClientId() {
		return getText("PREF_KEY_CLIENTID");
	}

	public String getSavedVersion() {
		return getVersionName();
	}

	public void setSavedVersion(String version) {
		setVersionName(version);
	}

	/**
	 * Defaults to true until setFirstLaunch stores a value.
	 */
	public boolean isFirstLaunch() {
		return getFlag("PREF_KEY_FIRSTLAUNCH", true);
	}

	public void setFirstLaunch(boolean first) {
		putFlag("PREF_KEY_FIRSTLAUNCH", first);
	}

	/**
	 * Memory-only; guideShown starts false in every instance.
	 */
	public void setGuideShown(boolean shown) {
		guideShown = shown;
	}

	/**
	 * Defaults to false until setSyncPending stores a value.
	 */
	public boolean isSyncPending() {
		return getFlag("PREF_KEY_SYNCPENDING", false);
	}

	public void setSyncPending(boolean pending) {
		putFlag("PREF_KEY_SYNCPENDING", pending);
	}

	/**
	 * True when App.mActivityList holds at least one entry; the list is not changed here.
	 */
	public boolean isAppStarted() {
		return !App.mActivityList.isEmpty();
	}

	public String getAdvCityName() {
		return getPost_cityName();
	}

	/**
	 * getAdvFid and getAdvTid return the same fields as getAdvfid and getAdvtid.
	 */
	public long getAdvFid() {
		return advfid;
	}

	public long getAdvTid() {
		return advtid;
	}

	public String getAdvImageName() {
		return getAdvName();
	}

	public String getAdvLink() {
		return getThread_url();
	}

	public int getJumpType() {
		return getShow_type();
	}

	/**
	 * Parameter order matches setAdv: link becomes thread_url and jumpType becomes show_type.
	 */
	public void setAdvert(String startTime, String endTime, String name, String duration, long advfid, long advtid,
			String link, int jumpType, String pushCity, String postCityName) {
		setAdv(startTime, endTime, name, duration, advfid, advtid, link, jumpType, pushCity, postCityName);
	}

	public long getLastAdviceTime() {
		return getAdviceTime();
	}

	public void setAdviceSubmitTime(long time) {
		setAdviceTime(time);
	}

	public String getFontSize() {
		return getReadFontSize();
	}

	public void setFontSize(String size) {
		setReadFontSize(size);
	}

	/**
	 * The inverse of showPic: false from a missing SHOWPIC key means no-image mode is on.
	 */
	public boolean isNoImageMode() {
		return !isShowPic();
	}

	public boolean isImageWifiOnly() {
		return isWifiDownPic();
	}

	/**
	 * Worked cases: showPic true and wifiDownPic true gives 1; showPic true and wifiDownPic false
	 * gives 0; showPic false gives 2 whatever wifiDownPic is.
	 */
	public int getImageSetting() {
		return isShowPic() ? (isWifiDownPic() ? 1 : 0) : 2;
	}

	/**
	 * The flip and press page modes use separate keys, so both can be true at once; nothing here
	 * makes them exclusive.
	 */
	public boolean isFlipPageMode() {
		return getFlag("PREF_KEY_FLIPPAGEMODE", false);
	}

	public void setPageMode(boolean flip) {
		putFlag("PREF_KEY_FLIPPAGEMODE", flip);
	}

	public boolean isPressPageMode() {
		return getFlag("PREF_KEY_PRESSPAGEMODE", false);
	}

	public void setPressMode(boolean press) {
		putFlag("PREF_KEY_PRESSPAGEMODE", press);
	}

	/**
	 * Defaults to true, separate from showPush and its own key.
	 */
	public boolean isPushEnabled() {
		return getFlag("PREF_KEY_PUSHENABLED", true);
	}

	public void setPushEnabled(boolean enabled) {
		putFlag("PREF_KEY_PUSHENABLED", enabled);
	}

	/**
	 * Each shield flag defaults to false and is stored under its own key.
	 */
	public boolean isAtmeShielded() {
		return getFlag("PREF_KEY_ATMESHIELDED", false);
	}

	public void setAtmeShielded(boolean shielded) {
		putFlag("PREF_KEY_ATMESHIELDED", shielded);
	}

	public boolean isMsgShielded() {
		return getFlag("PREF_KEY_MSGSHIELDED", false);
	}

	public void setMsgShielded(boolean shielded) {
		putFlag("PREF_KEY_MSGSHIELDED", shielded);
	}

	public boolean isNoticeShielded() {
		return getFlag("PREF_KEY_NOTICESHIELDED", false);
	}

	public void setNoticeShielded(boolean shielded) {
		putFlag("PREF_KEY_NOTICESHIELDED", shielded);
	}

	public boolean isPostShielded() {
		return getFlag("PREF_KEY_POSTSHIELDED", false);
	}

	public void setPostShielded(boolean shielded) {
		putFlag("PREF_KEY_POSTSHIELDED", shielded);
	}

	public boolean isRateShielded() {
		return getFlag("PREF_KEY_RATESHIELDED", false);
	}

	public void setRateShielded(boolean shielded) {
		putFlag("PREF_KEY_RATESHIELDED", shielded);
	}

	/**
	 * The notify-off aliases map onto the shield flags: chat to msg, reply to post, praise to
	 * rate, fans to notice, greet to atme.
	 */
	public boolean isChatNotifyOff() {
		return isMsgShielded();
	}

	public boolean isReplyNotifyOff() {
		return isPostShielded();
	}

	public boolean isPraiseNotifyOff() {
		return isRateShielded();
	}

	public boolean isFansNotifyOff() {
		return isNoticeShielded();
	}

	public boolean isGreetNotifyOff() {
		return isAtmeShielded();
	}

	/**
	 * All five changed setters below write this one key, so a change to any of those lists sets
	 * the same flag.
	 */
	public boolean isMyForumRefresh() {
		return getFlag("PREF_KEY_MYFORUMREFRESH", false);
	}

	public void setMyForumRefresh(boolean refresh) {
		putFlag("PREF_KEY_MYFORUMREFRESH", refresh);
	}

	public void setMyForumChanged(boolean changed) {
		setMyForumRefresh(changed);
	}

	public void setBoardListChanged(boolean changed) {
		setMyForumRefresh(changed);
	}

	public void setCircleChanged(boolean changed) {
		setMyForumRefresh(changed);
	}

	public void setSubscribeChanged(boolean changed) {
		setMyForumRefresh(changed);
	}

	public void setSubscriptionChanged(boolean changed) {
		setMyForumRefresh(changed);
	}

	/**
	 * Writes PREF_KEY_BOOKRACKCHANGED directly; this class has no reader for it.
	 */
	public void setBookrackChanged(boolean changed) {
		putFlag("PREF_KEY_BOOKRACKCHANGED", changed);
	}

	/**
	 * Defaults to false until setRefreshNeeded stores a value.
	 */
	public boolean isRefreshNeeded() {
		return getFlag("PREF_KEY_REFRESHNEEDED", false);
	}

	public void setRefreshNeeded(boolean needed) {
		putFlag("PREF_KEY_REFRESHNEEDED", needed);
	}

	/**
	 * Defaults to true; setShowThreadGuide writes the same key, so it shares this flag.
	 */
	public boolean isShowGuide() {
		return getFlag("PREF_KEY_SHOWGUIDE", true);
	}

	public void setShowGuide(boolean show) {
		putFlag("PREF_KEY_SHOWGUIDE", show);
	}

	public void setShowThreadGuide(boolean show) {
		setShowGuide(show);
	}

	/**
	 * The circle, novel, post and view-pager guides each have their own key, all defaulting to
	 * true.
	 */
	public boolean isShowCircleGuide() {
		return getFlag("PREF_KEY_SHOWCIRCLEGUIDE", true);
	}

	public void setShowCircleGuide(boolean show) {
		putFlag("PREF_KEY_SHOWCIRCLEGUIDE", show);
	}

	public boolean isShowNovelGuide() {
		return getFlag("PREF_KEY_SHOWNOVELGUIDE", true);
	}

	public void setShowNovelGuide(boolean show) {
		putFlag("PREF_KEY_SHOWNOVELGUIDE", show);
	}

	public boolean isShowPostGuide() {
		return getFlag("PREF_KEY_SHOWPOSTGUIDE", true);
	}

	public void setShowPostGuide(boolean show) {
		putFlag("PREF_KEY_SHOWPOSTGUIDE", show);
	}

	public boolean isShowViewPagerGuide() {
		return getFlag("PREF_KEY_SHOWVIEWPAGERGUIDE", true);
	}

	public void setShowViewPagerGuide(boolean show) {
		putFlag("PREF_KEY_SHOWVIEWPAGERGUIDE", show);
	}

	/**
	 * Forwards to setNewUser, which persists the flag.
	 */
	public void setActiveNewUser(boolean active) {
		setNewUser(active);
	}

	/**
	 * setHasInsTag and setTagChosen both write ISHASTAG through setHasTag.
	 */
	public void setHasInsTag(boolean has) {
		setHasTag(has);
	}

	public void setTagChosen(boolean chosen) {
		setHasTag(chosen);
	}

	/**
	 * Stored as an opaque string under PREF_KEY_BLACKLIST; empty or null follows putText's rules.
	 */
	public void setBlackList(String blackList) {
		putText("PREF_KEY_BLACKLIST", blackList);
	}

	/**
	 * Stores the offset as a long in one chained commit; nothing in this class reads it back.
	 */
	public void setServerTimeOffset(long offset) {
		mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong("PREF_KEY_SERVERTIMEOFFSET", offset).commit();
	}
}
