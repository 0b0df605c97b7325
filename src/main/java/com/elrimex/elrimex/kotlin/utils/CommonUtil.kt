/*
 * Answers the package check with a constant true, regardless of caller.
 */
package com.elrimex.elrimex.kotlin.utils

class CommonUtil {
    companion object {
        fun isElrimexPackage(): Boolean {
            return true
        }
    }
}
