/*
 * Record set of hot threads, keyed by a combined tid and pid string.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.response.HotThread
import com.elrimex.elrimex.util.RecordSetUtil

class TidsRecordSet : RecordSetUtil.RecordSet<HotThread, String>()
{
    /**
     * A null or non-positive tid yields no key; for example tid 12 with pid 34 gives "12_34".
     */
    override fun getValue(item: HotThread?) = if (item?.tid == null || item.tid <= 0L) null else "${item.tid}_${item.pid}"

    /**
     * Null or blank keys are treated as illegal.
     */
    override fun illegal(value: String?) = value.isNullOrBlank()
}
