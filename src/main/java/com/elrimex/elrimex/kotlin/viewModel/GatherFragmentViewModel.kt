/*
 * Loads the gathers of the user given by uid into datas, keeping only entries with status 0 when
 * uid is not the logged-in user.
 */
package com.elrimex.elrimex.kotlin.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrimex.elrimex.databinding.FragmentGatherLayoutBinding
import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.GatherInfo
import com.elrimex.elrimex.kotlin.api.response.Gathers
import com.elrimex.elrimex.kotlin.base.BaseViewModel
import com.elrimex.elrimex.kotlin.single.LoginUser
import kotlinx.coroutines.launch

class GatherFragmentViewModel : BaseViewModel<FragmentGatherLayoutBinding>() {

    var uid = 0L

    val isMine get() = LoginUser.isMe(uid)

    var datas: MutableLiveData<List<GatherInfo>>? = MutableLiveData()

    fun getMyGather() {
        viewModelScope.launch {
            val result = try {
                // The logged-in user's own gathers are requested with 0 instead of the id; any
                // exception becomes a failed Result, which leaves datas untouched.
                Result.success(
                    RetrofitFactory.instance.getService(ApiService::class.java)
                        .getMyGather(if (uid == LoginUser.userId) 0 else uid)
                )
            } catch (e: Exception) {
                Result.failure<Gathers>(e)
            }
            if (result.isSuccess) {
                // For someone else's gathers, entries whose status is not 0 are removed in place
                // from the response list before it is posted.
                if (!isMine) {
                    (result.getOrNull()?.gather_list as MutableList<GatherInfo>?)?.run {
                        val iterator = listIterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().status != 0) {
                                iterator.remove()
                            }
                        }
                    }
                }
                datas?.value = result.getOrNull()?.gather_list
            }
        }
    }

}
