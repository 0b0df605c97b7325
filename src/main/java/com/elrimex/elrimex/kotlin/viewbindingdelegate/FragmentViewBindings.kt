package com.elrimex.elrimex.kotlin.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Binds the fragment's view with viewBinder, once per view. */
@JvmName("viewBindingFragment")
fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    viewBinder: (F) -> T
): ViewBindingProperty<F, T> = FragmentViewBindingProperty(viewBinder)

/** Binds the view that viewProvider gives (the fragment's root view by default) with vbFactory. */
@JvmName("viewBindingFragmentView")
inline fun <F : Fragment, T : ViewBinding> Fragment.viewBindingFragment(
    crossinline vbFactory: (View) -> T,
    crossinline viewProvider: (F) -> View = Fragment::requireView
): ViewBindingProperty<F, T> = viewBindingFragment { fragment: F -> vbFactory(viewProvider(fragment)) }
