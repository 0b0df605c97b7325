/*
 * Returns the stored Int for every call, whatever item and index are passed.
 */
package com.elrimex.elrimex.kotlin.fragment

class ConstantTypeResolver2(private val value: Int) : (Any, Int) -> Int {
    override fun invoke(item: Any, index: Int): Int {
        return value
    }
}
