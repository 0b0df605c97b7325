/*
 * Returns the fragment given at construction on every call, for use as an owner producer.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.fragment.app.Fragment

internal class EduFragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
