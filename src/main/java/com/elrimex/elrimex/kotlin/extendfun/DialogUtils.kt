/*
 * Extends AlertDialog.Builder so that one call sets an optional title and message, an optional
 * cancel button and an OK button, and then shows the dialog. The callback receives true from OK
 * and false from cancel; one overload takes string resource ids and the other takes plain text.
 */
package com.elrimex.elrimex.kotlin.extendfun

import android.app.AlertDialog

/**
 * Kotlin DialogUtils  - Extend Dialog
 */
fun AlertDialog.Builder.show(title: Int?=null, message: Int?=null, okText: String, cancelOptional: String?, callback: (isConfirm: Boolean) -> Unit) {
    title?.let { this.setTitle(context.getString(it)) }
    message?.let { this.setMessage(context.getString(it)) }
    // When cancelOptional is null no negative button is added, so the callback can only be called
    // with true.
    cancelOptional?.let { cancel -> this.setNegativeButton(cancel) { _, _ -> callback(false) } }
    this.setPositiveButton(okText) { _, _ -> callback(true) }.show()
}

fun AlertDialog.Builder.show(title: String?=null, message: String?=null, okText: String, cancelOptional: String?, callback: (isConfirm: Boolean) -> Unit) {
    title?.let { this.setTitle(it) }
    message?.let { this.setMessage(it) }
    cancelOptional?.let { cancel -> this.setNegativeButton(cancel) { _, _ -> callback(false) } }
    this.setPositiveButton(okText) { _, _ -> callback(true) }.show()
}
