/*
 * Lazily inflates an activity's view binding and can optionally set its root as the content view.
 */
package com.elrimex.elrimex.kotlin.viewbindingdelegate

import android.view.LayoutInflater
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmName

@JvmName("viewBindingActivity")
public inline fun <T : ViewBinding> ComponentActivity.viewBinding(
    crossinline bindingInflater: (LayoutInflater) -> T,
    isSetRootView: Boolean = false
) =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The binding is inflated only once, on the first read of the property and not when it is
        // declared.
        bindingInflater.invoke(layoutInflater).also {binding->
            if (isSetRootView) {
                setContentView(binding.root)
            }
        }
    }
