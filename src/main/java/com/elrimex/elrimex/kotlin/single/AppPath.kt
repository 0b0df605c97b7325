/*
 * Resolves the app's storage locations as absolute path strings and offers helpers that join a
 * directory and a file name. Most fixed paths hang off the internal files directory, which is read
 * lazily from the application instance. The video path prefers the app-specific external "video"
 * directory. The save path prefers the shared storage root when it is mounted. The fixed paths are
 * mutable fields computed once in the init block, and getPath is the only helper here that can
 * create a directory.
 */
package com.elrimex.elrimex.kotlin.single

import android.os.Environment
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.utils.FileUtil
import java.io.File
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * App path
 */
object AppPath {
    /** app内部文件目录  */
    val fileDir: String by lazy { App.instance.filesDir.absolutePath }

    /**
     * 帖子中视频存储路径
     */
    @JvmStatic
    var POST_THREAD_VIDEO: String

    /**
     * 头像临时文件存储路径
     */
    @JvmField
    var POST_PHOTO_TEMP: String

    /**
     * 帖子相册临时文件存储路径
     */
    @JvmField
    var POST_PICTURE_TEMP: String

    /**
     * 回复帖子相册临时文件存储路径
     */
    @JvmField
    var REPLY_PICTURE_TEMP: String

    /**
     * 小图临时文件存储路径
     */
    @JvmField
    var SMALL_PICTURE_TEMP: String

    /**
     * HTML模式
     */
    @JvmField
    var HTML_MODE: String

    /**
     * ICON模式
     */
    @JvmField
    var ICON_MODE: String

    /**
     * 照片临时文件存储路径
     */
    @JvmField
    var PICTURE_TEMP: String

    /**
     * 照片文件路径
     */
    @JvmField
    var PICTURE_PATH: String

    /**
     * 照片保存文件路径
     */
    @JvmField
    var PICTURE_SAVE: String

    /**
     * 广告图片保存路径
     */
    @JvmField
    var ADV_PICTURE_SAVE: String

    /**
     * APK下载保存路径
     */
    @JvmField
    var APK_SAVE: String

    /**
     * UniApp保存路径
     */
    @JvmField
    var UNI_APP_SAVE: String

    /**
     * Runs once, on first access to the object; reading fileDir here forces its lazy value, so
     * App.instance must already be set.
     */
    init {
        // getExternalFilesDir can return null when shared storage is unavailable, and then the
        // internal files dir plus "/video" is used.
        POST_THREAD_VIDEO = App.instance.getExternalFilesDir("/video")?.absolutePath ?: "${fileDir}/video"
        POST_PHOTO_TEMP = "$fileDir/tmp/uphoto"
        POST_PICTURE_TEMP = "$fileDir/tmp/post"
        REPLY_PICTURE_TEMP = "$fileDir/tmp/reply"
        SMALL_PICTURE_TEMP = "$fileDir/tmp/tmp"
        HTML_MODE = "$fileDir/html"
        ICON_MODE = "$fileDir/icon"
        PICTURE_TEMP = "$fileDir/tmp"
        PICTURE_PATH = fileDir
        // Both branches get "/19lou" appended, e.g. the unmounted case gives "<filesDir>/19lou".
        PICTURE_SAVE = Environment.MEDIA_MOUNTED.let {
            if (it == Environment.getExternalStorageState()) {
                Environment.getExternalStorageDirectory().path
            } else {
                fileDir
            }
        } + "/19lou"
        ADV_PICTURE_SAVE = "$fileDir/adv"
        APK_SAVE = "$fileDir/adv/apk"
        UNI_APP_SAVE = "$fileDir/uni"
    }

    /**
     * 照片保存文件夹名称
     */
    private var APP_PATH_PICTURES = Environment.DIRECTORY_DCIM + File.separator + "19lou"

    /**
     * Tmp file extension
     */
    const val PICTURE_TEMP_EXTENSION = ".tmp"

    /**
     * 通过根目录 得到路径
     *
     * @param parent 根目录
     * @param child 文件名
     * @param create 是否先创建根目录
     * @return 返回带有根目录名的全路径
     */
    @JvmStatic
    @JvmOverloads
    fun getPath(parent: String, child: String, create: Boolean = false): String {
        // The mkdirs result is ignored, so the path is returned even when the directory already
        // existed or could not be made.
        if (create) File(parent).mkdirs()
        // Plain concatenation, e.g. getPath("/a", "b.jpg") gives "/a/b.jpg"; a parent ending in a
        // separator yields a doubled one.
        return "$parent${File.separator}$child"
    }

    /**
     * 根据配置 取得public media文件绝对路径
     */
    @JvmStatic
    @JvmOverloads
    fun getAbsolutePublicMediaPath(relativePath: String? = null): String {
        // Prefixes the external storage root to the relative path, e.g. subPath "shots" gives
        // "<root>/DCIM/19lou/shots".
        return "${Environment.getExternalStorageDirectory()?.absolutePath}${File.separator}${getRelativePublicMediaPath(relativePath)}"
    }

    @JvmStatic
    @JvmOverloads
    fun getRelativePublicMediaPath(subPath: String? = null): String {
        // A null or blank subPath returns only the base folder "DCIM/19lou"; anything else is
        // appended after one separator.
        return if (subPath.isNullOrBlank()) {
            APP_PATH_PICTURES
        } else {
            "${APP_PATH_PICTURES}${File.separator}$subPath"
        }
    }

    /**
     * 生成私有路径
     * @param fileName The name of the file, using [FileUtil.defaultFileName] by default
     * @param directory The name of the sub directory, which can be null.
     * @param internalOnly 是否只使用内部存储
     *
     * @return Get file path
     */
    @JvmStatic
    @JvmOverloads
    fun getPrivateMediaPath(fileName: String = FileUtil.defaultFileName(), directory: String? = Environment.DIRECTORY_PICTURES, internalOnly: Boolean = false): String {
        // Uses internal storage when internalOnly is set or shared storage is not mounted;
        // otherwise uses the app-specific external dir. That external dir can still be null, and
        // then it falls back to the same internal form, e.g. "<filesDir>/Pictures/<name>", or
        // "<filesDir>/<name>" when directory is blank.
        val path = if (internalOnly ||Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()).not()) {
            "$fileDir${if (directory.isNullOrBlank()) "" else File.separator + directory}"
        } else {
            App.instance.getExternalFilesDir(directory)?.absolutePath ?: "$fileDir${if (directory.isNullOrBlank()) "" else File.separator + directory}"
        }
        return "$path${File.separator}$fileName"
    }

}
