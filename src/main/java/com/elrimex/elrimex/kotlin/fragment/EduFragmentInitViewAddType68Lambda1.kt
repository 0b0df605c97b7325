/*
 * Returns its constructor Int on every call, so every item position receives that one value.
 */
package com.elrimex.elrimex.kotlin.fragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class EduFragmentInitViewAddType68Lambda1(private val value: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int): Int {
        return value
    }
}
