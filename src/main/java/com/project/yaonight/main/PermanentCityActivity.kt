/*
 * Lets the user pick up to four cities from a two-level province and city list fetched from the
 * server, then hands their adcodes back to the caller. The caller opens it through launcher,
 * passing a comma-joined adcode string. initRequestData loads the list, fills the province and
 * city columns, and preselects the cities whose adcodes match that string. initView wires the
 * clicks: choosing a province swaps the city column, choosing a city appends it to the selected
 * strip, and the toolbar back icon returns the picks and finishes.
 */
package com.project.yaonight.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.BaseDividerItemDecoration
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityPermanentCityBinding
import com.project.yaonight.entity.CityInfo
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class PermanentCityActivity : BaseActivity<ActivityPermanentCityBinding>() {

    /**
     * Filled only by the request callback, and appended to rather than cleared; cityList keeps
     * each province's sub list at the same index as the province.
     */
    private val provinceList = mutableListOf<CityInfo>()
    private val cityList = mutableListOf<List<CityInfo>>()

    private val citySelectedAdapter = CitySelectedAdapter()
    private val provinceAdapter = ProvinceAdapter()
    private val cityAdapter = CityAdapter()

    override fun ActivityPermanentCityBinding.initView() {
        titleBar.tvTitle.text = "常驻城市"
        titleBar.tvTitle.setTextColor(ColorUtils.getColor(R.color.white))
        titleBar.toolBar.setNavigationIcon(R.drawable.ic_back_white)
        titleBar.toolBar.setNavigationOnClickListener {
            // Adcodes keep the order of the selected strip; with nothing selected, "result" is an
            // empty string, still returned with RESULT_OK.
            val list = citySelectedAdapter.data.map { it.adcode }
            Intent().apply {
                putExtra("result", list.joinToString(","))
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
        // Horizontal strip of selected cities, spaced apart by a space-only divider.
        recyclerViewSelected.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // 配置Divider
            val horizontalDivider: BaseDividerItemDecoration = this@PermanentCityActivity.dividerBuilder()
                .asSpace()
                .size(8, 1)
                .build()
            horizontalDivider.addTo(this)
            adapter = citySelectedAdapter
        }
        recyclerViewProvince.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = provinceAdapter
        }
        recyclerViewCity.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cityAdapter
        }

        // Only the delete icon registered in CitySelectedAdapter's init triggers this, removing
        // that entry from the strip.
        citySelectedAdapter.setOnItemChildClickListener { adapter, view, position ->
            citySelectedAdapter.removeAt(position)
        }
        // 省列表点击事件
        provinceAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != provinceAdapter.selectPosition) {
                // The old index is saved before it is overwritten so both rows rebind: the old one
                // loses its highlight and the new one gains it. Clicking the already highlighted
                // province does nothing.
                val oldPosition = provinceAdapter.selectPosition
                provinceAdapter.selectPosition = position
                provinceAdapter.notifyItemChanged(oldPosition)
                provinceAdapter.notifyItemChanged(position)
                // A copy of the province's sub list becomes the city column's data.
                cityAdapter.setNewInstance(provinceAdapter.data[position].sub.toMutableList())
            }
        }
        // 市县  点击事件
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            val selectCity = cityAdapter.data[position]
            val citySelectedAdapterData = citySelectedAdapter.data
            // The size check runs before the duplicate check, so once four are chosen even
            // re-tapping a chosen city shows the toast. The duplicate check relies on CityInfo
            // equality.
            if (citySelectedAdapterData.size >= 4) {
                toast("最多只能选择四个")
            } else if (!citySelectedAdapterData.contains(selectCity)) {
                citySelectedAdapter.addData(selectCity)
            }
        }
    }

    override fun initRequestData() {
        // Runs in lifecycleScope, so the request stops with the activity's lifecycle; failures go
        // to show() instead of the success block.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.city_list)
                .toParser(object : ResponseParser<List<CityInfo>>() {})
                .awaitResult {
                    // Each province goes into provinceList and its sub list into cityList.
                    it.forEach { data ->
                        provinceList.add(data)
                        cityList.add(data.sub)
                    }
                    provinceAdapter.setNewInstance(provinceList)
                    // The city column starts with the first province's cities, matching
                    // ProvinceAdapter's default selectPosition of 0.
                    cityAdapter.setNewInstance(provinceList.first().sub.toMutableList())
                    // 将已选中的城市列表显示出来
                    intent?.let { launchIntent ->
                        val str = launchIntent.getStringExtra(PERMANENT_ID) ?: ""
                        // Example: "110100,310100" splits into two codes, and every city in any
                        // province whose adcode equals one of them is collected. The result
                        // follows province and city list order, not the order of the string.
                        if (str.isNotEmpty()) {
                            val selectedCities = mutableListOf<CityInfo>()
                            cityList.forEach {
                                it.forEach {
                                    LogUtils.iTag("city", it.adcode)
                                    str.split(",").forEach { city ->
                                        if (city == it.adcode) {
                                            selectedCities.add(it)
                                        }
                                    }
                                }
                            }
                            // Replaces the strip with the matches; the four-city limit is not
                            // applied here.
                            citySelectedAdapter.setNewInstance(selectedCities)
                        }
                    }

                }
                .onFailure { it.show() }
        }
    }

    /**
     * 省/直辖市 列表Adapter
     */
    inner class ProvinceAdapter(var selectPosition: Int = 0) :
        BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.item_permanent_city) {
        override fun convert(holder: BaseViewHolder, item: CityInfo) {
            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            val tvSelected = holder.getView<TextView>(R.id.tv_selected)
            tvTitle.text = item.name
            // A row is highlighted with a white background and the visible marker only when its
            // adapter position equals selectPosition; other rows get the grey background and a
            // hidden marker.
            if (selectPosition == holder.adapterPosition) {
                holder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.white))
                tvSelected.visible()
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
                tvSelected.gone()
            }
        }

    }

    /**
     * 市/区县 列表Adapter
     */
    inner class CityAdapter : BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.item_permanent_city) {
        /**
         * City rows only show the name; selection feedback appears in the selected strip, not
         * here.
         */
        override fun convert(holder: BaseViewHolder, item: CityInfo) {
            holder.getView<TextView>(R.id.tv_title).text = item.name
        }
    }

    /**
     * 已选择的  城市/区县 列表Adapter
     */
    inner class CitySelectedAdapter : BaseQuickAdapter<CityInfo, BaseViewHolder>(R.layout.item_city_selected) {

        init {
            // Registers the delete icon so taps on it reach the child click listener set in
            // initView.
            addChildClickViewIds(R.id.iv_delete)
        }

        override fun convert(holder: BaseViewHolder, item: CityInfo) {
            holder.setText(R.id.tv_city, item.name)
        }
    }

    companion object {

        private const val PERMANENT_ID = "permanentId"
        /**
         * permanentId is the comma-joined adcode string used for preselection. The reply comes
         * back through activityResultLauncher's callback as the "result" extra.
         */
        fun launcher(context: Context?, activityResultLauncher: ActivityResultLauncher<Intent>, permanentId: String) {
            activityResultLauncher.launch(
                Intent(context, PermanentCityActivity::class.java)
                    .apply {
                        putExtra(PERMANENT_ID, permanentId)
                    }
            )
        }
    }
}
