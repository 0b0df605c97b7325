package com.elrimex.elrimex.kotlin.viewModel

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Custom value formatter for the chart.
 */
class ChartValueFormatter(): ValueFormatter() {
    /**
     * Prints the raw float with no rounding or units, e.g. 3 becomes "3.0".
     */
    override fun getFormattedValue(value: Float): String {
        return "" + value
    }
}
