/*
 * Downloads, reads, replaces and unzips files, and builds time-stamped file names. Downloads and
 * unzips run on the RxJava io scheduler and invoke their callback on the main thread. A download
 * is first written to a temporary file and passed to the caller's check. Only after that does
 * updateFile move it over the target. readFile and readFromAsset return an empty string instead of
 * throwing, which lets ConfigUtil fall back from one to the other.
 */
package com.elrimex.elrimex.kotlin.utils

import android.annotation.SuppressLint

import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.util.LoggerUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipFile

import okhttp3.ResponseBody

object FileUtil {

    @SuppressLint("CheckResult")
    fun downloadFile(
        url: String,
        dir: String,
        name: String,
        overwrite: Boolean = false,
        function: (File) -> Boolean = { true },
        callback: (File?) -> Unit = {},
    ) {
        // Blank arguments end the call at once and deliver null on the calling thread, not the
        // main thread.
        if (url.isBlank() || dir.isBlank() || name.isBlank()) {
            callback.invoke(null)
            return
        }

        // Runs on the io scheduler inside map. It returns the target file when the check accepts
        // the temp copy, otherwise null.
        val saveFile = { file: ResponseBody ->
            val fileToSave = File(dir, name)
            if (overwrite && fileToSave.exists()) {
                fileToSave.delete()
            }

            val tmpFile = fileToSave.getTmpFile()
            if (tmpFile.exists()) {
                tmpFile.delete()
            }
            tmpFile.output(file.byteStream())

            if (function(tmpFile)) {
                updateFile(fileToSave, tmpFile)
                fileToSave
            } else {
                tmpFile.delete()
                // In RxJava 2 a null returned from map ends the stream with an error, so this case
                // reaches the error handler. That handler logs it and delivers null.
                null
            }
        }

        RetrofitFactory.api.downloadFile(url)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { saveFile(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, {
                LoggerUtil.error(it)
                callback.invoke(null)
            })
    }

    /**
     * Returns an empty string for a missing file or a read error.
     */
    fun readFile(path: String): String {
        try {
            val file = File(path)
            if (file.exists().not()) {
                return ""
            }
            return file.readText()
        } catch (e: Exception) {
            LoggerUtil.error(e)
            return ""
        }
    }

    fun readFromAsset(name: String): String {
        var inputStream: InputStream
        try {
            inputStream = App.instance.resources.assets.open(name)
        } catch (e: Exception) {
            LoggerUtil.error(e)
            return ""
        }
        var content: String
        try {
            // use closes the stream whether reading succeeds or fails. Any failure to open or read
            // yields an empty string.
            content = inputStream.use { it.bufferedReader().readText() }
        } catch (e: Exception) {
            LoggerUtil.error(e)
            return ""
        }
        return content
    }

    fun updateFile(file: File, tmpFile: File) {
        // Without a temp file nothing changes, so an existing target stays in place.
        if (tmpFile.exists().not()) {
            return
        }
        if (file.exists()) {
            file.delete()
        }
        tmpFile.renameTo(file)
    }

    @SuppressLint("CheckResult")
    fun unZipFile(
        file: File,
        dir: String = "",
        deleteZipFile: Boolean = true,
        callback: (Boolean) -> Unit = {}
    ) {
        // Single.create turns a ZipFile constructor failure or the SecurityException below into
        // onError. The callback then gets false and the zip is not deleted.
        Single.create<Boolean> {
            val zipFile = ZipFile(file)
            try {
            var realDir = dir
            if (realDir.isBlank()) {
                // A blank dir extracts next to the zip file.
                realDir = file.parent
            }
            val baseDir = File(realDir, ".").canonicalFile
            // The trailing separator makes the prefix check match whole directories. With realDir
            // /data/x, an entry ../y.txt resolves to /data/y.txt, fails the check against
            // /data/x/, and aborts extraction. Files already written by earlier entries remain.
            val basePath = baseDir.path + File.separator
            zipFile.entries().iterator().forEach { zipEntry ->
                if (zipEntry.isDirectory.not()) {
                    val innerFile = File(realDir, zipEntry.name)
                    if (!innerFile.canonicalPath.startsWith(basePath)) {
                        throw SecurityException("Zip entry is outside of the target dir: " + zipEntry.name)
                    }
                    innerFile.parentFile.mkdirs()
                    if (innerFile.exists()) {
                        innerFile.delete()
                    }
                    val uncompressedStream = zipFile.getInputStream(zipEntry)
                    innerFile.output(uncompressedStream)
                }
            }
            } finally {
                zipFile.close()
            }
            if (deleteZipFile) {
                file.delete()
            }
            it.onSuccess(true)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback.invoke(it)
            }, {
                LoggerUtil.error(it)
                callback.invoke(false)
            })

    }

    fun unZipFile(
        filePath: String,
        dir: String = "",
        deleteZipFile: Boolean = true,
        callback: (Boolean) -> Unit = {}
    ) {
        // A blank path reports false synchronously, without scheduling any work.
        if (filePath.isBlank()) {
            callback.invoke(false)
            return
        }
        unZipFile(File(filePath), dir, deleteZipFile, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun defaultFileName(extension: String = "jpg"): String {
        val time = System.currentTimeMillis()
        // For example, extension png gives forum_ followed by the yyyyMMdd_HHmmssSSS timestamp and
        // then .png. Names differ only when calls fall in different milliseconds.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmssSSS")
        val currentTime = sdf.format(Date(time))
        return "forum_$currentTime.$extension"
    }
}
