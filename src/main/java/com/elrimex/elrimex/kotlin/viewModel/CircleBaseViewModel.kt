package com.elrimex.elrimex.kotlin.viewModel

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.elrimex.elrimex.activity.BusinessGroupThreadListActivity
import com.elrimex.elrimex.circle.ui.ForumThreadsListActivity
import com.elrimex.elrimex.circle.ui.InterestGroupThreadListActivity
import com.elrimex.elrimex.kotlin.api.response.Circle
import com.elrimex.elrimex.kotlin.base.BaseViewModel

/**
 * Shared by the circle screens: opens a circle's thread list.
 */
open class CircleBaseViewModel<VB : ViewBinding> : BaseViewModel<VB>() {

    /**
     * A bid of 0 marks a forum, opened by fid and city name; a board of type 8 is a business
     * circle; any other board opens as an interest group.
     */
    fun goToDetail(circle: Circle?, context: Context) {
        circle ?: return
        val intent = Intent()
        intent.putExtra("fromAddress", "圈圈")
        intent.putExtra("isFav", if (circle.subscribe) 1 else 0)
        when {
            circle.bid == 0L -> {
                intent.setClass(context, ForumThreadsListActivity::class.java)
                intent.putExtra("fid", circle.fid)
                intent.putExtra("cityName", circle.city_name)
                intent.putExtra("forumName", circle.name)
            }
            circle.board_type == 8 -> {
                intent.setClass(context, BusinessGroupThreadListActivity::class.java)
                intent.putExtra("bid", circle.bid)
            }
            else -> {
                intent.setClass(context, InterestGroupThreadListActivity::class.java)
                intent.putExtra("bid", circle.bid)
            }
        }
        context.startActivity(intent)
    }
}
