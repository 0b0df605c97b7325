/*
 * Binds one album card in a horizontal list: it sets the image aspect ratio from the board item's
 * mode, wires a click that opens a mini-program page for the album and records a statistic, and
 * rebuilds a single-line tag label. The list is read from the Ref's element once, at construction,
 * so a later reassignment of that element is not seen.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drake.brv.BindingAdapter
import com.elrimex.elrimex.R
import com.elrimex.elrimex.adapter.SimpleItemAdapter
import com.elrimex.elrimex.common.CommonUtil
import com.elrimex.elrimex.communication.data.GetBoardAdditionalResponseData
import com.elrimex.elrimex.databinding.ItemBusinessGtlCaseItemBinding
import com.elrimex.elrimex.kotlin.utils.Res
import com.elrimex.elrimex.model.BusinessGTLItem
import com.elrimex.elrimex.view.roundedimageview.CustomVerticalCenterSpan
import kotlin.jvm.internal.Ref

class AlbumsSimpleItemAdapter(
    imgList: Ref.ObjectRef<List<GetBoardAdditionalResponseData.Albums>>,
    private val item: BusinessGTLItem,
    private val holder: BindingAdapter.BindingViewHolder,
    private val fragment: EduFragment
) : SimpleItemAdapter<GetBoardAdditionalResponseData.Albums>(R.layout.item_business_gtl_case_item,
    imgList.element) {

  override fun convert(helper: ModelViewHolder, albums: GetBoardAdditionalResponseData.Albums) {
    super.convert(helper, albums)
    val bind = helper.getBinding<ItemBusinessGtlCaseItemBinding>()
    (bind.img.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = if (item.mode == 2)
        "17:11" else "1700:1675"
    // The listener captures this album, so a recycled holder gets a fresh listener on each bind.
    bind.cl.setOnClickListener {
      val path = "/pages/index/index?bid=${fragment.viewModel.bid}" +
          "&shopId=${fragment.viewModel.shopId}" +
          "&albumId=${albums.id}"
      fragment.viewModel.gotoMini(path)
      CommonUtil.setStatistics("410070" + fragment.viewModel.getCodeCityShopID() + "_" + albums.id)
    }
    // Clears earlier tag views so that a recycled holder does not stack a second label.
    bind.tags.removeAllViewsInLayout()
    val view = TextView(holder.context)
    view.setLines(1)
    view.setTextColor(Res.getColor(R.color.color_text_secondary))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    var tagText = StringBuilder()
    albums.tags?.let { list ->
      if (list.size > 0) {
        // At most the first three tags are used; with [a, b, c, d] the text becomes "a | b | c".
        for (i in 0 until list.size) {
          if (i > 2) break
          when (i) {
            0 ->
              tagText = StringBuilder(list[i])
            else ->
              tagText.append(" | ").append(list[i])
          }
        }
        val spannableString = SpannableString(tagText.toString())
        spannableString.setSpan(CustomVerticalCenterSpan(12), 0, tagText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        view.text = spannableString
      }
    }
    // The label is added even when tags are null or empty, and in that case it shows no text.
    bind.tags.addView(view)
  }
}
