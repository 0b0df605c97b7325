/*
 * Moves images, GIFs and videos between app-private storage and the shared media collection, and
 * builds the MediaStore rows that describe them. Each public save or move method branches on an
 * SDK or storage-mode check. One path inserts a row first and then writes the bytes through the
 * content Uri it gets back. The other writes a real file under the public directory, inserts a row
 * carrying its absolute path and broadcasts a media-scan intent. Resolver calls go through
 * App.instance, and most failures are logged via LoggerUtil and returned as null or false rather
 * than thrown.
 */
package com.elrimex.elrimex.kotlin.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.single.AppPath
import com.elrimex.elrimex.kotlin.single.Developer
import com.elrimex.elrimex.util.LoggerUtil

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

object ImgUtils {
    /**
     * 删除图片
     */
    @JvmStatic
    fun deleteImage(uri: Uri?): Boolean {
        // A null Uri gives false without touching the resolver.
        if (uri == null) return false

        val resolver = App.instance.contentResolver

        return try {
            // delete returns the number of rows removed, so success means exactly one row. Zero
            // rows (not found) or several give false, and any exception from the provider is
            // logged and also gives false.
            var rowsDeleted = resolver.delete(uri, null, null)
            rowsDeleted == 1
        } catch (tr: Exception) {
            LoggerUtil.error(tr)
            false
        }
    }

    /**
     * MediaStore.Images.Media.EXTERNAL_CONTENT_URI 要跟Android 10 分区存储对应
     */
    @JvmStatic
    fun getGifContentValues(fileName: String, path: String, time: Long): ContentValues {
        // Both TITLE and DISPLAY_NAME get the file name, and both dates get the time exactly as
        // passed, so the caller picks the unit; saveGifToPublic passes System.currentTimeMillis().
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
        values.put(MediaStore.Images.Media.DATE_ADDED, time)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time)

        // On the newer branch only RELATIVE_PATH is set from path. Otherwise DATA is the absolute
        // file path built from AppPath's public media directory and fileName, and the path
        // argument is not used at all.
        if (Developer.isAboveAndroidQ()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        } else {
            values.put(
                MediaStore.Images.Media.DATA,
                AppPath.getPath(AppPath.getAbsolutePublicMediaPath(), fileName)
            )
        }

        return values
    }

    /**
     * MediaStore.Images.Media.EXTERNAL_CONTENT_URI 要跟Android 10 分区存储对应
     */
    @JvmStatic
    fun getImageContentValues(fileName: String, path: String, time: Long): ContentValues {
        // Same layout as the GIF builder, with MIME type image/jpeg; saveImgToPublic's
        // storage-mode branch passes its result to insert.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, fileName)
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, time)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time)

        if (Developer.isAboveAndroidQ()) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, path)
        } else {
            values.put(
                MediaStore.Images.Media.DATA,
                AppPath.getPath(AppPath.getAbsolutePublicMediaPath(), fileName)
            )
        }

        return values
    }

    @JvmStatic
    fun getImageUri(path: String): Uri? {
        // A blank path returns null before any query.
        if (path.isBlank()) return null

        val selection: String
        // Below Q the path is matched against DATA, a full file path. From Q on it is matched
        // against RELATIVE_PATH, a folder. In that case every image in the folder matches and the
        // first row returned is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // 适配低版本
            selection = MediaStore.Images.Media.DATA
        } else {
            selection = MediaStore.Images.Media.RELATIVE_PATH
        }

        val resolver = App.instance.contentResolver
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only _ID is projected, and the path is bound as a selection argument rather than pasted
        // into the selection text.
        val cursor = resolver.query(
            uri,
            arrayOf(MediaStore.Images.Media._ID),
            "$selection=? ", arrayOf(path), null
        )
        cursor?.apply {
            if (this.moveToFirst()) {
                // The cursor is closed before returning. ContentUris appends the id to the
                // collection Uri, so id 42 gives the images collection Uri ending in /42.
                val id = this.getInt(this.getColumnIndex(MediaStore.MediaColumns._ID)).toLong()
                this.close()
                return ContentUris.withAppendedId(uri, id)
            } else {
                // With no matching row the cursor is closed, and the method falls through to null;
                // a null cursor also ends in null.
                cursor.close()
            }
        }

        return null
    }

    /**
     * 根据图片Uri获取绝对路径
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri?): String? {
        // A null Uri, or a scheme other than file or content, leaves path null.
        var path: String? = null

        uri?.apply {
            if (this.scheme == "file") {
                return this.path
            } else if (this.scheme == "content") {
                val resolver = App.instance.contentResolver
                // A content Uri is queried for its DATA column. No row leaves null, and
                // getColumnIndexOrThrow throws here, uncaught, if the provider has no such column.
                val cursor =
                    resolver.query(
                        this,
                        arrayOf(MediaStore.Images.ImageColumns.DATA),
                        null,
                        null,
                        null
                    )
                cursor?.let {
                    if (it.moveToFirst()) {
                        path =
                            it.getString(it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    }
                    it.close()
                }
            }
        }

        return path
    }

    /**
     * 将私有图片放入公有目录（系统图库），实现共享
     */
    @JvmStatic
    @JvmOverloads
    fun movePrivateImageToPublic(
        imagePath: String,
        path: String = AppPath.getRelativePublicMediaPath()
    ): String? {
        return try {
            // The private file is decoded into a Bitmap and saved with saveImgToPublic's default
            // file name into the given relative path.
            val src = BitmapFactory.decodeFile(imagePath)
            val uri = saveImgToPublic(src, path = path)
            uri?.let {
                // The source file is removed only after the new Uri resolves to a path. If saving
                // or the lookup fails, the source stays and null is returned.
                val path = getPathFromUri(uri)
                if (path != null) {
                    // 删除源图片
                    File(imagePath).delete()
                    return path
                }
            }
            null
        } catch (tr: Exception) {
            LoggerUtil.error(tr)
            null
        }
    }

    /**
     * 将app私有视频文件移到外部存储，实现共享
     *
     * duration（ms）
     */
    @JvmStatic
    @JvmOverloads
    fun movePrivateVideoToPublic(
        src: String,
        path: String,
        duration: Long = 0
    ): String? {
        // A missing source file gives null at once.
        val file = File(src).takeIf { it.exists() } ?: return null

        // This branch inserts a row marked IS_PENDING 1 by getVideoContentValues. The Boolean from
        // moreToAfterQ then chooses between publishing the row and deleting it.
        if (Developer.isAboveAndroidQ()) {
            try {
                val values = getVideoContentValues(file, path, System.currentTimeMillis(), duration)
                val resolverContext = App.instance.contentResolver
                val uri =
                    resolverContext.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // A failed insert returns null before any copy.
                if (uri === null) return null

                var filePath: String? = null
                // 写入完成后取消 pending 状态
                if (file.moreToAfterQ(uri)) {
                    // The values are cleared so the update changes only IS_PENDING, making the
                    // entry visible. The returned path comes from the DATA lookup on the new Uri.
                    values.clear()
                    values.put(MediaStore.Video.Media.IS_PENDING, 0)
                    resolverContext.update(uri, values, null, null)
                    filePath = getPathFromUri(uri)
                } else {
                    // On a failed copy the inserted row is deleted, so no pending entry is left
                    // behind, and null is returned.
                    resolverContext.delete(uri, null, null)
                }

                return filePath
            } catch (tr: Exception) {
                LoggerUtil.error(tr)
            }
        } else {
            val f = File(src)
            // The older branch moves the file by rename into the public directory named by path,
            // keeping its name. On success the private source no longer exists.
            val path = Environment.getExternalStoragePublicDirectory(path)
            val saveFile = File(path, f.name)
            try {
                // renameTo reports failure by returning false, for example across different mount
                // points; that gives null.
                if (!f.renameTo(saveFile)) return null

                // Here getVideoContentValues takes its older branch, so the row carries DATA as
                // saveFile's absolute path. The insert result is not checked before the scan
                // broadcast.
                val values =
                    getVideoContentValues(
                        saveFile, AppPath.getRelativePublicMediaPath(),
                        System.currentTimeMillis(), duration
                    )
                // 保存到数据库通知媒体库更新
                App.instance.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

                App.instance
                    .sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(saveFile)
                        )
                    )
                return saveFile.absolutePath
            } catch (tr: Exception) {
                LoggerUtil.error(tr)
            }
        }

        return null
    }

    /**
     * 将gif图片保存的外部存储，实现共享
     */
    @JvmStatic
    @JvmOverloads
    fun saveGifToPublic(
        imgData: ByteArray,
        fileName: String = FileUtil.defaultFileName("gif"),
        path: String = AppPath.getRelativePublicMediaPath()
    ): Uri? {
        // In storage mode the row is inserted first and the GIF bytes are streamed into the Uri's
        // output stream.
        if (Developer.isQStorageMode()) {
            val values = getGifContentValues(fileName, path, System.currentTimeMillis())
            val contentResolver = App.instance.contentResolver
            var imageOutputStream: OutputStream? = null
            val uri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.apply {
                try {
                    var byteArrayInputStream: InputStream = ByteArrayInputStream(imgData)
                    imageOutputStream =
                        BufferedOutputStream(contentResolver.openOutputStream(this))

                    // Copying in 1024-byte chunks: a 2500-byte array is read as 1024, 1024 and 452
                    // bytes, then -1 ends the loop.
                    val buffer = ByteArray(1024)
                    var byteCount = 0

                    while (byteArrayInputStream.read(buffer, 0, buffer.size)
                            .also { byteCount = it } != -1
                    ) {
                        imageOutputStream!!.write(buffer, 0, byteCount)
                    }

                    // The stream is flushed and closed before the Uri is returned. The finally
                    // block closes it again and logs any error from that second close.
                    imageOutputStream!!.flush()
                    imageOutputStream!!.close()

                    return this
                } catch (tr: Throwable) {
                    LoggerUtil.error(tr)
                } finally {
                    try {
                        imageOutputStream?.close()
                    } catch (tr: Throwable) {
                        LoggerUtil.error(tr)
                    }
                }
            }
        } else {
            // Outside storage mode a real file is written under the public directory, with any
            // missing folders created first.
            try {
                val folder = Environment.getExternalStoragePublicDirectory(path)
                folder.mkdirs()
                val file = File(folder, fileName)
                val fileOutputStream: OutputStream = FileOutputStream(file)

                fileOutputStream.use { out ->
                    var byteArrayInputStream: InputStream = ByteArrayInputStream(imgData)
                    val outputS: OutputStream = BufferedOutputStream(out)

                    val buffer = ByteArray(1024)
                    var byteCount = 0

                    while (byteArrayInputStream.read(buffer, 0, buffer.size).also { byteCount = it } != -1) {
                        outputS.write(buffer, 0, byteCount)
                    }

                    outputS.flush()

                    // 保存到数据库通知媒体库更新
                    App.instance.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                            put(MediaStore.Images.Media.DATA, file.absolutePath)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                            put(
                                MediaStore.Images.Media.DATE_TAKEN,
                                System.currentTimeMillis().toString()
                            )
                        })

                    val uri = Uri.parse("file://" + file.absolutePath)

                    // 通知媒体库更新
                    App.instance.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            uri
                        )
                    )

                    return uri
                }
            } catch (tr: Throwable) {
                LoggerUtil.error(tr)
            }
        }
        return null
    }

    /**
     * 保存图片到私有空间
     */
    @JvmStatic
    @JvmOverloads
    fun saveImgToPrivate(
        src: Bitmap,
        type: Boolean = false,
        fileName: String = FileUtil.defaultFileName(),
        saveDir: String = Environment.DIRECTORY_PICTURES
    ): String? {
        // When type is true, or external storage is not mounted, or getExternalFilesDir returns
        // null, the image goes under AppPath.fileDir instead of the external files directory.
        val imgDir =
            if (!type && Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                App.instance.getExternalFilesDir(saveDir)
            } else null

        val imgPath = if (imgDir != null) {
            "${imgDir.absolutePath}${File.separator}${fileName}"

        } else {
            // The fallback path is fileDir, separator, saveDir, separator, fileName. A blank
            // saveDir is skipped, giving fileDir, separator, fileName.
            StringBuffer(AppPath.fileDir)
                .apply {
                    if (saveDir.isNotBlank()) {
                        this.append(File.separator).append(saveDir)
                    }
                }
                .append(File.separator).append(fileName)
                .toString()
        }

        try {
            val file =File(imgPath)
            // Parent folders are created first. An existing file of the same name is overwritten
            // with a JPEG at quality 100.
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { out ->
                src.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            return file.absolutePath
        } catch (tr: Exception) {
            LoggerUtil.error(tr)
        }

        return null
    }

    /**
     * 将Bitamp保存到系统相册
     */
    @JvmStatic
    @JvmOverloads
    fun saveImgToPublic(
        src: Bitmap,
        fileName: String = FileUtil.defaultFileName(),
        path: String = AppPath.getRelativePublicMediaPath()
    ): Uri? {
        // In storage mode the row is inserted and the bitmap is compressed straight into the Uri's
        // stream. A null stream returns null, and the content Uri is returned on success.
        if (Developer.isQStorageMode()) {
            val values = getImageContentValues(fileName, path, System.currentTimeMillis())
            val contentResolver = App.instance.contentResolver

            contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?.apply {
                    try {
                        contentResolver
                            .openOutputStream(this)
                            ?.use {
                                src.compress(Bitmap.CompressFormat.PNG, 100, it)
                                it.flush()
                            } ?: return null

                        return this
                    } catch (tr: Throwable) {
                        LoggerUtil.error(tr)
                    }
                }
        } else {
            try {
                val folder = Environment.getExternalStoragePublicDirectory(path)
                folder.mkdirs()
                val file = File(folder, fileName)
                var fileOutputStream: OutputStream = FileOutputStream(file)

                fileOutputStream.use { out ->
                    src.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.flush()

                    // 保存到数据库通知媒体库更新
                    App.instance.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                            put(MediaStore.Images.Media.DATA, file.absolutePath)
                            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                            put(
                                MediaStore.Images.Media.DATE_TAKEN,
                                System.currentTimeMillis().toString()
                            )
                        })

                    val uri = Uri.parse("file://" + file.absolutePath)

                    // 通知媒体库更新
                    App.instance.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                    )
                    return uri
                }
            } catch (tr: Throwable) {
                LoggerUtil.error(tr)
            }
        }

        return null
    }

    /**
     * 根据图片uri获取到bitmap
     */
    fun getBitmapFromUri(uri: Uri): Bitmap? {
        // From API 28 ImageDecoder reads the Uri; older versions use
        // MediaStore.Images.Media.getBitmap. Any decoding error is logged and gives null.
        try {
            //读取uri所在的照片
            val bitmap =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source =
                        ImageDecoder.createSource(
                            App.instance.contentResolver, uri
                        )

                    ImageDecoder.decodeBitmap(source)
                } else {
                    MediaStore.Images.Media.getBitmap(
                        App.instance.contentResolver, uri
                    )
                }

            return bitmap
        } catch (tr: Exception) {
            LoggerUtil.error(tr)
        }

        return null
    }

    /**
     * Builds a path by the same rule as saveImgToPrivate with its default arguments and the
     * Pictures folder. It creates neither the folder nor the file.
     */
    fun getFileName(): String {
        val relativeDir = Environment.DIRECTORY_PICTURES
        val fileName = FileUtil.defaultFileName()

        val imgDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            App.instance.getExternalFilesDir(relativeDir)
        } else null

        val imgPath = if (imgDir != null) {
            "${imgDir.absolutePath}${File.separator}${fileName}"
        } else {
            StringBuffer(AppPath.fileDir)
                .apply {
                    if (relativeDir.isNotBlank()) {
                        this.append(File.separator).append(relativeDir)
                    }
                }
                .append(File.separator).append(fileName)
                .toString()
        }

        return imgPath
    }

    /**
     * All three dates get the same time, and SIZE comes from file.length(). DURATION is stored as
     * passed, in milliseconds, with 0 as the caller's default. MIME type is always video/mp4
     * whatever the file holds.
     */
    fun getVideoContentValues(
        file: File,
        path: String,
        time: Long,
        duration: Long
    ): ContentValues {
        val values = ContentValues()

        if (Developer.isAboveAndroidQ()) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, path)
        } else {
            values.put(MediaStore.Video.Media.DATA, file.absolutePath)
        }
        values.put(MediaStore.Video.Media.TITLE, file.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Video.Media.DATE_ADDED, time)
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time)
        values.put(MediaStore.Video.Media.DATE_TAKEN, time)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        values.put(MediaStore.Video.Media.SIZE, file.length())
        values.put(MediaStore.Video.Media.DURATION, duration)
        // IS_PENDING 1 is put on every branch. Only movePrivateVideoToPublic's newer branch later
        // resets it to 0 after a successful copy.
        values.put(MediaStore.Video.Media.IS_PENDING, 1)

        return values
    }


}
