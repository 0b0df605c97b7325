/*
 * Binds designer cards in a horizontal list. Each bind resizes the card root and sets a click that
 * records a statistic and then opens a mini-program page carrying the designer's id along with the
 * view model's bid and shopId.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elrimex.elrimex.R
import com.elrimex.elrimex.adapter.SimpleItemAdapter
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import kotlin.jvm.internal.Ref

class DesignerSimpleItemAdapter(
    imgList: Ref.ObjectRef<List<GetBoardAdditionalResponseData.DesignersEntity>>,
    private val fragment: EduFragment
) : SimpleItemAdapter<GetBoardAdditionalResponseData.DesignersEntity>(
    R.layout.item_business_gtl_designer_item,
    imgList.element) {

  override fun convert(helper: ModelViewHolder,
                       item: GetBoardAdditionalResponseData.DesignersEntity) {
    super.convert(helper, item)
    // RecyclerView的item的宽度和左边距
    (helper.getBinding<ViewDataBinding>().root.layoutParams as ViewGroup.MarginLayoutParams).apply {
      // Margins are set on every bind because a holder may be recycled between positions; position
      // 0 gets dp15 and all others get dp10.
      leftMargin = if (helper.layoutPosition == 0) fragment.viewModel.dp15
      else fragment.viewModel.dp10
      width = fragment.viewModel.designerImgW
    }
    helper.getBinding<ViewDataBinding>().root.setOnClickListener {
      setStatistics("450002_" + fragment.viewModel.shopId + "_" + item.id)
      val path: String = "/pages/index/index" +
          "?bid=${fragment.viewModel.bid}" +
          "&shopId=${fragment.viewModel.shopId}" +
          "&designerId=${item.id}"
      fragment.viewModel.gotoMini(path)
    }
  }
}
