/*
 * Finds the first fragment of a requested type among those a FragmentManager currently holds.
 */
package com.elrimex.elrimex.kotlin.utils

import androidx.fragment.app.FragmentManager

object FragmentUtil {
    /**
     * 获取manager中第一个T类型的fragment
     */
    inline fun <reified T> getChildFragment(manager: FragmentManager): T? {
        val list = manager.fragments
        var find: T? = null
        for (fragment in list) {
            // Reified T lets this check test the runtime type. The first match in list order wins,
            // and null comes back if none match.
            if (fragment is T) {
                find = fragment
                break
            }
        }
        return find
    }
}
