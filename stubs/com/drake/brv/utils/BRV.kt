// Stand-in for BRV (com.drake.brv): global settings of the BindingAdapter stand-in.
package com.drake.brv.utils

object BRV {
    /** Data-binding variable id (from BR) that BindingAdapter sets to each row's model; 0 means none. */
    @JvmStatic
    var modelId: Int = 0
}
