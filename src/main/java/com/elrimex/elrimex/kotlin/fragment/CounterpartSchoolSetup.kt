/*
 * Registers the counterpart-school layout with a BRV BindingAdapter and hands binding to
 * CounterpartSchoolBinder. The layout lambda ignores model and position, so every
 * CounterpartSchool row uses R.layout.edu_counterpart.
 */
package com.elrimex.elrimex.kotlin.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.kotlin.model.CounterpartSchool
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal class CounterpartSchoolSetup(
    private val fragment: EduFragment
) : Function2<BindingAdapter, RecyclerView, Unit> {
  override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
    // Interface types are registered in interfacePool; other types go in typePool.
    if (Modifier.isInterface(CounterpartSchool::class.java.modifiers))
        setup.interfacePool.put(typeOf<CounterpartSchool>(), { model, position ->  R.layout.edu_counterpart })
    else
        setup.typePool.put(typeOf<CounterpartSchool>(), { model, position ->  R.layout.edu_counterpart })
    setup.onBind(CounterpartSchoolBinder(fragment))
  }
}
