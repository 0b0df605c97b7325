/*
 * Extension helpers that copy a file into a content Uri and delete the original, derive a ".tmp"
 * sibling path, and write an input stream into a file; errors are logged, not thrown.
 */
@file:JvmName("FileUtilKt")

package com.elrimex.elrimex.kotlin.utils

import android.net.Uri
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.single.Developer
import com.elrimex.elrimex.util.LoggerUtil
import java.io.File
import java.io.InputStream
import java.nio.file.Files

/**
 * Returns true only on Android Q or above when the copy and delete finish without an exception.
 */
fun File.moreToAfterQ(uri: Uri): Boolean {
    if (Developer.isAboveAndroidQ()) {
        try {
            App.instance.contentResolver.openOutputStream(uri).use {
                Files.copy(toPath(), it)
                // Runs only after the copy succeeds, so a failed copy keeps the source.
                File(path).delete()
            }
            return true
        } catch (e: Exception) {
            LoggerUtil.error(e)
        }
    }
    return false
}

/**
 * For example, "/a/b.txt" becomes "/a/b.txt.tmp".
 */
fun File.getTmpFile() = File(path + ".tmp")

fun File.output(inputStream: InputStream) {
    try {
        // Both streams are closed, even when copying fails.
        outputStream().buffered().use { outs ->
            inputStream.buffered().use { ins ->
                ins.copyTo(outs)
            }
        }
    } catch (e: Exception) {
        LoggerUtil.error(e)
    }
}
