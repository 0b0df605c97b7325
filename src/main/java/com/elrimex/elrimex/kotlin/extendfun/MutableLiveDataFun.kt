/*
 * Sets the current value again so observers are notified after an in-place change; setValue must
 * run on the main thread.
 */
package com.elrimex.elrimex.kotlin.extendfun

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.update() {
    this.value = this.value
}
