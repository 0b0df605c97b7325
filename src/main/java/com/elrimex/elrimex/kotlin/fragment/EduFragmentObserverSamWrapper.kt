/*
 * Adapts a Kotlin function to a LiveData Observer, passing each onChanged value straight to it.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class EduFragmentObserverSamWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*>
        = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality follows the wrapped function, so two wrappers of the same function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    /**
     * Hashes the same delegate that equals compares, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
