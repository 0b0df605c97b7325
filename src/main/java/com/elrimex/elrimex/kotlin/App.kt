/*
 * Android Application subclass that, on start, builds the shared objects kept in its companion,
 * including the executor, coroutine scope, database helper and notification manager. It then
 * registers notification channels, share keys, analytics and a global RxJava error handler, and
 * subscribes itself to the default EventBus. Its EventBus handlers react to app-wide messages
 * through whichever activity is stored as mTopActivity: logout to the login screen, return to the
 * menu, a change-password prompt, a version-too-old prompt, and navigation after an upload.
 * interval() drives the teenage-mode usage timer, whose subscription lives in the shared
 * disposable field. That field is cleared by dispose(), finishProgram() and onTerminate().
 * finishProgram() closes dialogs, activities, caches and that timer to exit the app.
 */
package com.elrimex.elrimex.kotlin

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.multidex.MultiDexApplication
import com.drake.brv.utils.BRV
import com.elrimex.elrimex.R
import com.elrimex.elrimex.StatisticsInfo
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity
import com.elrimex.elrimex.activity.LoginActivity
import com.elrimex.elrimex.activity.MenuFragmentActivity
import com.elrimex.elrimex.activity.RenzhenActivity
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity
import com.elrimex.elrimex.common.ActivityStartTools
import com.elrimex.elrimex.common.AppLifecycleHandler
import com.elrimex.elrimex.common.BaseConfigUtil
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.common.Constant
import com.elrimex.elrimex.common.TeenageHelper
import com.elrimex.elrimex.common.TeenageSetting
import com.elrimex.elrimex.common.ToastShow
import com.elrimex.elrimex.communication.data.GetMyInfoResponseData
import com.elrimex.elrimex.database.DatabaseHelper
import com.elrimex.elrimex.database.dao.MyInfoResponseDataDao
import com.elrimex.elrimex.kotlin.single.AppContent
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.kotlin.utils.BlackAndWhiteUtil
import com.elrimex.elrimex.kotlin.utils.ConfigUtil
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.kotlin.view.TeenageDialog
import com.elrimex.elrimex.model.UniAppEntity
import com.elrimex.elrimex.model.eventbus.MessageEvent
import com.elrimex.elrimex.model.eventbus.TeenageEvent
import com.elrimex.elrimex.model.eventbus.UploadJumpEvent
import com.elrimex.elrimex.task.GetCurrentUserAuthCookie
import com.elrimex.elrimex.util.LoggerUtil
import com.elrimex.elrimex.util.LoginOutUtil
import com.elrimex.elrimex.view.filter.CGENativeLoadImageCallBack
import com.elrimex.statisticssdk.core.LoadData
import com.elrimex.statisticssdk.core.StatisticsConfiguration
import com.elrimex.statisticssdk.model.BaseInfo
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.taobao.weex.WXSDKEngine
import com.taobao.weex.common.WXException
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.umeng.socialize.PlatformConfig
import com.nornefen.UniAppModule
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.security.Security
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.wysaid.nativePort.CGENativeLibrary

class App : com.elrimex.elrimex.ElrimexApplication() {

    companion object {

        /**
         * Handle of the teenage-mode usage timer started by interval(). Null means no timer is
         * running, and that is the only state in which interval() starts a new one.
         */
        var disposable: Disposable? = null

        var DEBUG = false

        lateinit var LIMITED_TASK_EXECUTOR: ExecutorService

        lateinit var appCoroutineScope: CoroutineScope

        lateinit var instance: App

        /**
         * Read by finishProgram(): while true, the notification with mNotificationId is left in
         * place when the app exits.
         */
        @JvmField
        var isDownloadStart = false

        lateinit var linkBitmap: Bitmap

        @JvmField
        var mCallbackShareListener: CallbackShareListener? = null

        lateinit var mDatabaseHelper: DatabaseHelper

        lateinit var mNotification: Notification

        lateinit var mNotificationManager: NotificationManager

        /**
         * Activity that the EventBus handlers and teenage dialogs act on. Each of them returns
         * early while it is null.
         */
        @JvmField
        var mTopActivity: AppCompatActivity? = null

        @JvmField
        var mWXListener: WXPayListener? = null

        /**
         * Last teenage dialog shown for type 0 (usage time used up) and type 1 (curfew). Each show
         * method dismisses the previous instance before creating a new one, so at most one of each
         * is kept.
         */
        var teenageDialog0: TeenageDialog? = null

        var teenageDialog1: TeenageDialog? = null

        @JvmField
        var mActivityList: MutableList<Activity> = ArrayList()

        /**
         * finishProgram() cancels the notification with this id unless a download is running.
         */
        const val mNotificationId = 1

        @JvmField
        var mStatisticsInfo: StatisticsInfo = StatisticsInfo.getInstance()

        @JvmField
        var mUniMPCaches = ConcurrentHashMap<String, UniAppEntity>()

        /**
         * Class name of the activity that last showed the change-password or close-app dialog. A
         * repeated event while the same class is on top is ignored until onTrimMemory() clears
         * this.
         */
        private var topActivityName: String = ""

        // 记录已弹出的修改密码对话框
        private val changePasswordDialogs = mutableListOf<AlertDialog>()

        /**
         * 关闭所有已打开的修改密码对话框
         */
        fun dismissAllChangePasswordDialogs() {
            // isShowing skips dialogs that are already closed, so only visible ones are dismissed.
            for (dialog in App.changePasswordDialogs) {
                try {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    //捕获IllegalArgumentException，防止有时关闭时抛异常
                }
            }
            // The list is emptied here whether or not each dialog's own dismiss listener has
            // already removed it.
            App.changePasswordDialogs.clear()
        }

        /**
         * 关闭整个应用
         */
        fun finishProgram() {
            //这里关闭可能弹出的对话框
            dismissAllChangePasswordDialogs()

            // Finishes each tracked activity, or its parent when it is embedded in one, so the
            // whole stack closes.
            for (activity in App.mActivityList) {
                if (activity.parent == null) {
                    activity.finish()
                } else {
                    activity.parent.finish()
                }
            }
            // mNotificationManager is assigned in init(), so this call needs onCreate to have run
            // first.
            if (!App.isDownloadStart) {
                App.mNotificationManager.cancel(App.mNotificationId)
            }

            //退出程序时设置防沉迷不再启动
            AppContent.startTeenage = false
            // Stops the teenage timer. Nulling the field lets a later interval() start a fresh
            // one.
            if (disposable != null) {
                disposable!!.dispose()
            }
            disposable = null

            //清空用于内存缓存
            App.mUniMPCaches.clear()

            CommonUtil.deleteAllTempFile()
            System.gc()

            BlackAndWhiteUtil.clear()
        }

        /**
         * 指定统计的配置信息
         */
        fun setStatisticsConfiguration() {
            // City code rule: for the elrimex package it is the stored city name, falling back to
            // hangzhou when that is empty; any other package always reports chongqing. For
            // example, an elrimex build with no city saved yet sends hangzhou.
            val base = BaseInfo()
            base.app_version = Constant.CLIENT_VER
            base.device_id = AppContent.getGuid()
            base.uid = LoginUser.userId.toString()
            if (CommonUtil.isElrimexPackage()) {
                if (TextUtils.isEmpty(AppContent.getCityName())) {
                    base.cityCode = "hangzhou"
                } else {
                    base.cityCode = AppContent.getCityName()
                }
            } else {
                base.cityCode = "chongqing"
            }
            // Reads App.instance, so this must run after init() has assigned it, as onCreate does.
            base.market_id = CommonUtil.getChannel(App.instance)
            val config = StatisticsConfiguration.Builder(instance.applicationContext)
                .setBaseInfo(base)
                .setFileUtil()
                .build()
            LoadData.getInstance().init(config)
        }

        /**
         * Runs once when App's companion is initialized, before any layout exists. The creator
         * lambdas run later, each time a SmartRefreshLayout needs a header or footer, so
         * Res.getColor is only called at that point.
         */
        init {
            BRV.modelId = 19

            //注册全局Header,Footer
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                MaterialHeader(context).setColorSchemeColors(Res.getColor(R.color.bg_main))
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                ClassicsFooter(context)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent?) {
        // Events with no message, or arriving when no top activity is set, are ignored, since
        // every branch below starts activities or dialogs from it.
        if (event == null || event.message == null) {
            return
        }
        if (App.mTopActivity == null) {
            return
        }
        val message = event.message ?: return
        when (message) {
            "com.elrimex.action.login" -> {
                // Local data is cleared before the tracked activities are finished. LoginActivity
                // is then started from the top activity, which is finished last so it can still
                // launch it.
                LoginOutUtil.exitClearAppCommData()
                LoginOutUtil.exitDeleteData(App.mTopActivity)
                val iterator: Iterator<Activity> = App.mActivityList.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next()
                    if (activity.parent == null) {
                        activity.finish()
                    } else {
                        activity.parent.finish()
                    }
                }
                val loginIntent = Intent(App.mTopActivity, LoginActivity::class.java)
                App.mTopActivity!!.startActivity(loginIntent)
                App.mTopActivity!!.overridePendingTransition(
                    R.anim.slide_up_in,
                    R.anim.slide_down_out
                )
                App.mTopActivity!!.finish()
            }
            "com.elrimex.action.index" -> {
                // The extra is expected as pipe-separated fields with the uid second: for
                // "x|1024", values[1] is "1024". Fewer than two fields throws inside the try and
                // is only logged, and the logout steps below still run.
                if (!TextUtils.isEmpty(event.extra as String)) {
                    try {
                        val extra: String = event.extra as String
                        val values: Array<String> =
                            extra.split("\\|".toRegex()).toTypedArray()
                        val uid = values[1]
                        // The record that uid_delete returns for that uid, if any, is then passed
                        // to delete.
                        val userDao = MyInfoResponseDataDao(mDatabaseHelper)
                        val getMyInfoResponseData: GetMyInfoResponseData? =
                            userDao.uid_delete(uid)
                        if (getMyInfoResponseData != null) {
                            userDao.delete(getMyInfoResponseData)
                        }
                    } catch (e: Exception) {
                        LoggerUtil.error(e)
                    }
                }
                LoginOutUtil.exitClearAppCommData()
                LoginOutUtil.exitDeleteData(App.mTopActivity)
                // Unlike the login branch, no activity is finished here; the menu activity is
                // simply started over the current stack.
                val indexIntent = Intent(App.mTopActivity, MenuFragmentActivity::class.java)
                indexIntent.putExtra("INTENT_SELECT_MENU", 0)
                App.mTopActivity!!.startActivity(indexIntent)
                App.mTopActivity!!.overridePendingTransition(
                    R.anim.slide_up_in,
                    R.anim.slide_down_out
                )
            }
            "changePassword" -> {
                val activity = App.mTopActivity ?: return
                // Shows the dialog once per top activity class: a second changePassword while the
                // same class is on top returns here until topActivityName is reset.
                if (TextUtils.equals(
                        App.topActivityName,
                        activity.javaClass.name
                    )
                ) {
                    return
                }
                App.topActivityName = activity.javaClass.name
                // The dialog is not cancelable and offers only close-app or change-password, so
                // the user must either leave the app or change the password.
                val dialog: AlertDialog =
                    AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("系统安全检测发现您当前使用的密码安全性较弱，为保护您的账号安全，请修改为高强度的密码。 完成修改后才可继续使用此账号！")
                        .setCancelable(false)
                        .setNegativeButton(
                            "关闭APP"
                        ) { dialog, which -> App.finishProgram() }
                        .setPositiveButton("立即修改", null)
                        .setOnDismissListener {
                            // Keeps the tracking list in step with dialogs that are closed by any
                            // path.
                            App.changePasswordDialogs.remove(it as AlertDialog)
                        }.show()
                App.changePasswordDialogs.add(dialog)
                // The positive button was given a null listener and is wired here after show(),
                // because getButton only returns the button once the dialog is shown. A direct
                // click listener does not dismiss the dialog, so the prompt stays up while
                // RenzhenActivity opens.
                val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                okButton.setOnClickListener({
                    val changePasswordIntent =
                        Intent(activity, RenzhenActivity::class.java)
                    activity.startActivity(changePasswordIntent)
                })
            }
            "closeApp" -> {
                // Same once-per-activity-class guard as changePassword. Because it shares
                // topActivityName, showing either dialog also suppresses the other for that class.
                if (TextUtils.equals(
                        App.topActivityName,
                        App.mTopActivity!!::class.java.name
                    )
                ) {
                    return
                }
                App.topActivityName = App.mTopActivity!!::class.java.name
                AlertDialog.Builder(App.mTopActivity).setTitle("提示")
                    .setMessage("当前版本过低，不再支持使用。\n请更新至最新版本。")
                    .setCancelable(false)
                    .setNegativeButton(
                        "关闭APP"
                    ) { dialog, which -> App.finishProgram() }
                    .setPositiveButton("更新APP",
                        DialogInterface.OnClickListener { dialog, which ->
                            try {
                                // The store page depends on which package this build is. If no app
                                // handles the market URI, the exception is swallowed and the app
                                // still exits below.
                                val appPackageName =
                                    if (CommonUtil.isElrimexPackage()) "com.elrimex.elrimex" else "com.renvovia.cqmmgo"
                                val uri: Uri = Uri.parse("market://details?id=$appPackageName")
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                App.mTopActivity!!.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                // market app not available
                            }
                            App.finishProgram()
                        }).show()
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadJumpEvent(jumpEvent: UploadJumpEvent?) {

        if (jumpEvent == null || App.mTopActivity == null) {
            return
        }

        // Any status other than "0", including null, is treated as a successful post and sends the
        // user to their posts; only "0" leads to the board list.
        if ("0" != jumpEvent.getStatus()) {
            ToastShow.show(App.mTopActivity, "发帖成功")
            ActivityStartTools.gotoMyPost(App.mTopActivity)
            return
        }
        gotoBBS(App.mTopActivity!!, jumpEvent)
    }

    /**
     * Picks the target list from the event: boardType 8 opens the business group list with bid.
     * Otherwise a bid of 0 opens the forum list by fid, adding share_type only when type is 1, and
     * any other bid opens the interest group list. The post fields and isRecent=true are attached
     * in every case.
     */
    private fun gotoBBS(context: Context, event: UploadJumpEvent) {
        val intent = Intent()
        intent.putExtra("cityName", event.getPostCity())
        intent.putExtra("tid", event.getTid())
        intent.putExtra("title", event.getSubject())
        intent.putExtra("content", event.getContent())
        intent.putExtra("imgUrl", event.getImageUrl())
        intent.putExtra("isRecent", true)
        intent.putExtra("decorationData", event.getDecorationData())
        intent.putExtra("score", event.getScore())
        if (event.getBoardType() == 8) {
            intent.setClass(context, BusinessGroupThreadListActivity::class.java)
            intent.putExtra("bid", event.getBid())
        } else {
            if (event.getBid() == 0L) {
                intent.setClass(context, ForumThreadsListActivity::class.java)
                intent.putExtra("fid", event.getFid())
                intent.putExtra("fromAddress", "返回")
                if (event.getType() == 1) {
                    intent.putExtra("share_type", event.getType())
                }
            } else {
                intent.setClass(context, InterestGroupThreadListActivity::class.java)
                intent.putExtra("bid", event.getBid())
                intent.putExtra("fromAddress", "返回")
            }
        }
        context.startActivity(intent)
    }

    private fun init() {
        App.instance = this
        // SupervisorJob lets one child coroutine fail without cancelling the scope or its
        // siblings.
        appCoroutineScope = CoroutineScope(
            SupervisorJob() + Dispatchers.Default
        )
        // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue, so the pool stays
        // at its five core threads rather than growing toward 128.
        App.LIMITED_TASK_EXECUTOR =
            ThreadPoolExecutor(5, 128, 30, TimeUnit.SECONDS, LinkedBlockingQueue())
        ConfigUtil.resetConfigParam(false)
        App.mDatabaseHelper = DatabaseHelper(App.instance)
        // Assigned here, before initNotificationChannel() and finishProgram() use it.
        App.mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        App.linkBitmap = BitmapFactory.decodeResource(resources, R.drawable.lou_post_link_icon)
        registerActivityLifecycleCallbacks(AppLifecycleHandler())
        val processName: String? = CommonUtil.getProcessName(android.os.Process.myPid());
        // Only the main process, whose name equals the package name, sets the image callback and
        // refreshes the auth cookie. The Weex module below is registered in every process.
        if (processName != null && processName == packageName) {
            CGENativeLibrary.setLoadImageCallback(CGENativeLoadImageCallBack(), null)

            // The cookie task runs only for a stored login: a non-empty token and a positive
            // userId.
            if (CommonUtil.isNotEmpty(LoginUser.token) && LoginUser.userId > 0) {
                GetCurrentUserAuthCookie().executeOnExecutor(
                    LIMITED_TASK_EXECUTOR
                )
            }
        }
        try {
            //注册weex自定义module
            WXSDKEngine.registerModule("uniAppModule", UniAppModule::class.java)
        } catch (e: WXException) {
            LoggerUtil.error(e)
        }
    }

    private fun initEventBus() {
        EventBus.builder().throwSubscriberException(false).build() //框架内部将不抛出异常。
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun initNotificationChannel() {
        // Channels exist only from Android O on. Creating a channel ID that already exists on
        // later launches does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知通道
            App.mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    "CHANNEL_ID_PUSH",
                    "推送",
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            App.mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    "CHANNEL_ID_UPLOAD",
                    "上传",
                    NotificationManager.IMPORTANCE_LOW
                )
            )
            App.mNotificationManager.createNotificationChannel(
                NotificationChannel(
                    "CHANNEL_ID_DOWNLOAD",
                    "下载",
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    private fun initSystemParam() {
        // A TTL of -1 caches successful DNS lookups for the life of the process. A TTL of 0 stops
        // failed lookups from being cached, so each failure is retried on the next lookup.
        Security.setProperty("networkaddress.cache.ttl", "-1");
        Security.setProperty("networkaddress.cache.negative.ttl", "0");
    }

    private fun showTeenageDialog0() {

        if (App.mTopActivity == null) return

        // Any previous limit dialog is dismissed first so two of them never stack.
        teenageDialog0?.run {
            this.dismiss()
            teenageDialog0 = null
        }
        teenageDialog0 = TeenageDialog.instance(0)
        teenageDialog0?.run {
            // The cast holds because mTopActivity is an AppCompatActivity, which is a
            // FragmentActivity.
            this.show(
                (App.mTopActivity as FragmentActivity).supportFragmentManager,
                "teenage_0"
            )
        }
    }

    private fun showTeenageDialog1() {

        if (App.mTopActivity == null) return
        // Same replace-then-show sequence as the usage-limit dialog, for the curfew dialog tagged
        // teenage_1.
        teenageDialog1?.run {
            this.dismiss()
            teenageDialog1 = null
        }
        teenageDialog1 = TeenageDialog.instance(1)
        teenageDialog1?.run {
            this.show(
                (App.mTopActivity as FragmentActivity).supportFragmentManager,
                "teenage_1"
            )
        }
    }

    /**
     * Nulling the handle is what lets interval() start a fresh timer later.
     */
    fun dispose() {
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
    }

    fun interval() {
        // Checks run in order: mode off stops the timer, usage limit shows dialog 0, curfew shows
        // dialog 1. A timer is started only when none of these applies and none is running, so
        // repeated calls do nothing.
        if (!TeenageSetting.isOpen()) {
            dispose()
            return
        }

        if (TeenageSetting.isMax()) {
            showTeenageDialog0()//使用时长已满
            dispose()
            return
        }
        if (TeenageSetting.isCurfew()) {
            showTeenageDialog1()//宵禁
            dispose()
            return
        }

        if (disposable == null) {
            val timing = 30L
            val maxUseTime = 2400L
            // The first tick fires at once, then every 30 seconds, and each tick adds 30 to
            // teenageUseTime. Starting from 0 the total reads 30 immediately and 2400 after 80
            // ticks.
            val disposableItem: Disposable =
                Observable.interval(0, timing, TimeUnit.SECONDS)
                    // 此来源从不发射数据，计时只由 dispose() 停止
                    .takeUntil(ObservableSource<Any> { AppContent.teenageUseTime >= maxUseTime })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { timePass ->
                            AppContent.teenageUseTime += timing
                            // Each tick saves the new total, with the request bound to the top
                            // activity's ON_DESTROY. A reply with status 0 resets the time and
                            // status, posts TeenageEvent, stops the timer and starts
                            // MenuFragmentActivity with FLAG_ACTIVITY_NEW_TASK, which is needed
                            // because it starts from the application context. Save errors are
                            // ignored.
                            TeenageHelper.set("", AppContent.teenageUseTime)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .`as`(
                                    AutoDispose.autoDisposable(
                                        AndroidLifecycleScopeProvider.from(
                                            App.mTopActivity,
                                            Lifecycle.Event.ON_DESTROY
                                        )
                                    )
                                )
                                .subscribe(
                                    {
                                        if (it.status == 0) {
                                            val self = this
                                            AppContent.teenageUseTime = 0L
                                            AppContent.teenageStatus = 0
                                            EventBus.getDefault().post(TeenageEvent())
                                            self.dispose()
                                            self.startActivity(
                                                Intent(
                                                    this,
                                                    MenuFragmentActivity::class.java
                                                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            )
                                        }
                                    },
                                    {
                                    })

                            // After each tick the limit and curfew are re-checked locally, without
                            // waiting for the save reply. The first one that applies shows its
                            // dialog and stops the timer.
                            if (TeenageSetting.isMax()) {
                                val self = this
                                self.showTeenageDialog0()//使用时长已满
                                self.dispose()
                                return@subscribe
                            }
                            if (TeenageSetting.isCurfew()) {
                                val self = this
                                self.showTeenageDialog1()//宵禁
                                self.dispose()
                                return@subscribe
                            }
                        },
                        { error ->
                            LoggerUtil.error(error)
                            // A timer error is logged and stops the timer, leaving disposable null
                            // so interval() can restart it.
                            val self = this
                            self.dispose()
                        }
                    )
            disposable = disposableItem
        }
    }

    override fun onCreate() {
        // Order matters: init() sets instance and mNotificationManager, which
        // initNotificationChannel() and setStatisticsConfiguration() read. The RxJava error
        // handler is installed last.
        super.onCreate()
        init()
        initNotificationChannel()
        setKey()
        initEventBus()
        initSystemParam()
        setStatisticsConfiguration()
        BaseConfigUtil.initOperationCity()
        setRxJavaErrorHandler()
    }

    //友盟分享相关ID和key
    private fun setKey() {
        //微信
        PlatformConfig.setWeixin(AppContent.WEIXIN_APP_ID, AppContent.INSTANCE.getWEIXIN_appSecret())
        // WeChat, Weibo and QQ are all given the same file provider authority.
        PlatformConfig.setWXFileProvider("com.elrimex.elrimex.fileProvider")
        //新浪微博
        PlatformConfig.setSinaWeibo(
            AppContent.INSTANCE.getSINA_mAppid(),
            AppContent.INSTANCE.getSINA_appSecret(),
            AppContent.INSTANCE.getSINA_url()
        )
        PlatformConfig.setSinaFileProvider("com.elrimex.elrimex.fileProvider")
        //QQ
        PlatformConfig.setQQZone(AppContent.INSTANCE.getQQ_mAppid(), "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider("com.elrimex.elrimex.fileProvider")
    }

    private fun setRxJavaErrorHandler() {
        // Every error that reaches RxJava's global handler, such as one raised after a stream is
        // disposed, is dropped instead of going to the default handler, which would crash the app.
        RxJavaPlugins.setErrorHandler {
            // 忽略无法投递的异常
        }
    }

    /**
     * Stored in the companion, so one listener is shared app-wide and each call replaces the
     * previous one.
     */
    fun setCallbackShareListener(listener: CallbackShareListener?) {
        mCallbackShareListener = listener
    }

    fun setWXPayListener(listener: WXPayListener?) {
        mWXListener = listener
    }

    interface CallbackShareListener {
        fun callbackShare(tag: String?)
    }

    interface WXPayListener {
        fun onPayRes(tag: Boolean)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Android calls onTerminate only in emulated processes, so on devices the timer is stopped
        // through finishProgram() or dispose() instead.
        if (disposable != null) {
            disposable!!.dispose()
        }
        disposable = null
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Clearing the name lets the change-password or close-app dialog show again for the
        // activity class that last showed it.
        topActivityName = ""
    }
}
