/*
 * Offers a bottom sheet that opens a business location in one of three map apps through their URL
 * schemes. getInstance stores a JSON string under "info", and onCreateView inflates the layout and
 * calls initView. initView parses latitude, longitude and name from that string and binds one
 * button per app. Each open method builds its app's URL and starts it, falls back to that app's
 * store page when starting fails, and dismisses the sheet either way. onStart makes the window
 * transparent, full width and cancelable.
 */
package com.elrimex.elrimex.kotlin.fragment

import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.alibaba.fastjson.JSON
import com.elrimex.elrimex.R
import com.elrimex.elrimex.databinding.BusinessLocationDialogBinding
import com.elrimex.elrimex.fragment.BaseDialogFragment
import com.elrimex.elrimex.kotlin.utils.GpsUtil

class BusinessLocationDialog : BaseDialogFragment() {
    
    private lateinit var binding: BusinessLocationDialogBinding
    
    private fun gotoDownLoad(packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=${packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            // 根本没安装应用市场的情况
        }
    }
    
    private fun initView() {
        val data = arguments
        data?.run {
            // With no arguments or no "info" entry, no click listeners are set and the three
            // buttons do nothing. The value is stored by putSerializable but read back with
            // getString, which works because it is a String.
            getString("info")?.let { json ->
                val jsonObject = JSON.parseObject(json)
                val latitude = jsonObject.getString("latitude")
                val longitude = jsonObject.getString("longitude")
                val name = jsonObject.getString("name")
                binding.baidu.setOnClickListener { openBaiduMap(latitude, longitude, name) }
                binding.gaode.setOnClickListener { openGaodeMap(latitude, longitude, name) }
                binding.qq.setOnClickListener { openTencentMap(latitude, longitude, name) }
            }
        }
    }
    
    private fun openGaodeMap(latitude: String, longitude: String, name: String) {
        try {
            // Index 0 of the bd09_gcj02 result is used as latitude and index 1 as longitude. A
            // non-numeric coordinate throws NumberFormatException here, and the catch handles it
            // the same way as a missing app, by opening the store page.
            val gaodeLat = GpsUtil().bd09_gcj02(latitude.toDouble(), longitude.toDouble())[0]
            val gaodeLng = GpsUtil().bd09_gcj02(latitude.toDouble(), longitude.toDouble())[1]
            val intent = Intent()
            val url = "androidamap://viewMap?sourceApplication=openAPIdemo&poiname=" +
                    "${Uri.encode(name)}&lat=$gaodeLat&lon=$gaodeLng&dev=0"
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: java.lang.Exception) { //打开失败，跳转手机的应用商店下载应用
            gotoDownLoad("com.autonavi.minimap")
        }
        // Runs after both the success path and the fallback, so the sheet closes after any tap.
        dismiss()
    }
    
    private fun openTencentMap(latitude: String, longitude: String, name: String) {
        try {
            // Uses the same conversion as the androidamap branch; the pair goes into the marker as
            // "coord:lat,lng".
            val tencentLat = GpsUtil().bd09_gcj02(latitude.toDouble(), longitude.toDouble())[0]
            val tencentLng = GpsUtil().bd09_gcj02(latitude.toDouble(), longitude.toDouble())[1]
            val intent = Intent()
            val url = "qqmap://map/marker?"+
                    "marker=coord:${tencentLat},${tencentLng};title:${Uri.encode(name)};&referer=YOUR_TENCENT_MAP_KEY"
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            gotoDownLoad("com.tencent.map")
        }
        dismiss()
    }
    
    private fun openBaiduMap(latitude: String, longitude: String, name: String) {
        try {
            val intent = Intent()
            // Coordinates go in exactly as stored, unlike the other two branches, and are tagged
            // coord_type=bd09ll. The name is URI-encoded so that characters such as & or spaces
            // cannot split the query.
            val url = "baidumap://map/marker?location=$latitude,$longitude&coord_type=bd09ll&title=${Uri.encode(name)}&src=andr.baidu.openAPIdemo"
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: java.lang.Exception) { //如果未安装跳转百度地图下载页面
            gotoDownLoad("com.baidu.BaiduMap")
        }
        dismiss()
    }
    
    companion object {
        fun getInstance(info: String): BusinessLocationDialog {
            return BusinessLocationDialog().apply {
                // initView reads this value back under the same "info" key.
                val args = Bundle().apply { putSerializable("info", info) }
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.business_location_dialog, container, false)
        // initView writes to binding, so it must run after the inflate.
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(0))
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp //设置对话框左右占满屏幕
            decorView.setPadding(0, 0, 0, 0) //去掉系统默认padding
            // Unlike BaseFunctionNotice, this sheet closes on an outside touch or on back.
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

}
