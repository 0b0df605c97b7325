/*
 * Supplier that returns, on every call, the fragment given at construction.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.fragment.app.Fragment

class MyHomePageFragmentSelfProducer(private val fragment: Fragment):Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
