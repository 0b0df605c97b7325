/*
 * Returns the same Fragment it was constructed with on every call, creating or looking up nothing.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class EduFragmentSelfProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
