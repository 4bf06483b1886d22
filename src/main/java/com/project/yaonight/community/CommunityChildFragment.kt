/*
 * Shows one tab of a paged community feed in a two-column staggered grid, loading ten posts per
 * page from the dynamic list endpoint with pull-to-refresh and load-more. onRefresh and onLoadMore
 * set page and then call requestData. calculateImageSize measures the width/height ratio of each
 * post's first image with Glide and caches it by URL, and loadData commits the batch once the
 * shared currentSize counter reaches the batch size. LiveEventBus events refresh the matching tab
 * or react to a changed city, and a "like" event updates a matching item in place.
 */
package com.project.yaonight.community

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.databinding.FragmentCommunityChildBinding
import com.project.yaonight.entity.DynamicItem
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.mine.UserHomeActivity
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommunityChildFragment :
    BaseFragment<FragmentCommunityChildBinding>(), OnRefreshLoadMoreListener {


    /**
     * Last city received from the location event; requestData sends it only for tab index 1.
     */
    private var city = ""


    override fun FragmentCommunityChildBinding.initView() {
        // The posted Int is a tab index, so only the tab whose index matches refreshes.
        LiveEventBus.get<Int>(Constant.UPDATE_COMMUNITY).observe(viewLifecycleOwner) {
            if (it != null && it == index) {
                mBinding.smartRefresh.autoRefresh()
            }
        }
        recyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = communityChildAdapter
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@CommunityChildFragment)
        // Fires only for the view ids registered in the adapter's init block: the avatar opens the
        // author's home and the praise icon sends a like.
        communityChildAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dynamicItem = communityChildAdapter.data[position]
            when (view.id) {
                R.id.iv_avatar -> UserHomeActivity.launcher(
                    context,
                    dynamicItem.memberId,
                    dynamicItem.id
                )
                R.id.iv_praise -> likeDynamic(dynamicItem, position)
            }
        }
        communityChildAdapter.setOnItemClickListener { adapter, view, position ->
            val dynamicItem = communityChildAdapter.data[position]
            DynamicDetailActivity.launcher(
                context,
                dynamicItem.id,
                dynamicItem.memberId,
                position
            )
        }
        // Only tab index 1 follows location, and it refreshes only when the city name changes, so
        // repeated fixes in the same city cause no reload.
        if (index == 1) {
            LiveEventBus.get<AMapLocation>(Constant.UPDATE_LOCATION)
                .observe(viewLifecycleOwner) {
                    if (city != it.city) {
                        city = it.city
                        smartRefresh.autoRefresh()
                    }
                }
        }
        // Looks up the post by id and ignores the event if this tab does not hold it; otherwise it
        // sets isLike to false, adds one to likeCount and redraws that row.
        LiveEventBus.get<Int>("like").observe(viewLifecycleOwner) { id ->
            val position = communityChildAdapter.data.indexOfFirst { it.id == id }
            if (position < 0) return@observe
            val dynamicItem = communityChildAdapter.data[position]
            dynamicItem.isLike = false
            dynamicItem.likeCount += 1
            communityChildAdapter.notifyItemChanged(position)
        }
    }

    /**
     * One-based page number sent as "px"; onRefresh resets it to 1 and the failure path steps it
     * back.
     */
    internal var page = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is enabled again on each refresh, so a fresh list can page.
        mBinding.smartRefresh.setEnableLoadMore(true)
        requestData()
    }

    companion object {
        private const val INDEX = "index"
        @JvmStatic
        fun newInstance(position: Int) =
            CommunityChildFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, position)
                }
            }
    }

    /**
     * Falls back to tab 0 when the fragment was created without arguments.
     */
    private val index: Int by lazy {
        if (arguments == null) {
            0
        } else requireArguments().getInt(INDEX)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        requestData()
    }

    val communityChildAdapter = CommunityChildAdapter()

    /**
     * Inner class, so convert can read the fragment's lazily computed imageWidth.
     */
    inner class CommunityChildAdapter :
        BaseQuickAdapter<DynamicItem, BaseViewHolder>(R.layout.item_community_child_list) {

        init {
            // Registering these ids is what makes the child click listener fire for them.
            addChildClickViewIds(R.id.iv_avatar)
            addChildClickViewIds(R.id.iv_praise)
        }

        override fun convert(holder: BaseViewHolder, item: DynamicItem) {
            val ivConvert = holder.getView<ImageView>(R.id.iv_convert)
            if (item.linkUrl.isNotEmpty()) {
                val linkUrl = item.linkUrl.first()
                // A scale of 0.0 leaves the layout's own size in place; otherwise the height
                // follows the width, e.g. width 500 and scale 1.25 give height 400.
                if (linkUrl.scale != 0.0) {
                    ivConvert.layoutParams = ivConvert.layoutParams.apply {
                        width = imageWidth
                        height = (imageWidth / linkUrl.scale).toInt()
                    }
                }
                LogUtils.iTag("url", linkUrl.linkUrl)
                LogUtils.iTag("scale", linkUrl.scale)
                GlideEngine.createGlideEngine()
                    .loadImage(context, linkUrl.linkUrl, ivConvert)
            } else {
                ivConvert.load(R.drawable.bg_share)
            }
            // communityType 0 hides the badge; 1 shows the multi-image icon and any other value
            // shows the video icon.
            holder.setGone(R.id.iv_type, item.communityType == 0)
            holder.setImageResource(
                R.id.iv_type,
                if (item.communityType == 1) R.drawable.ic_multiple_image else R.drawable.ic_video
            )
            holder.setGone(R.id.tv_desc, item.content.isEmpty())
            holder.setText(R.id.tv_desc, item.content)
            val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
            ivAvatar.load(item.avatar) {
                transformations(CircleCropTransformation())
            }
            holder.setText(R.id.tv_name, item.nickname)
            holder.setImageResource(
                R.id.iv_sex,
                if (item.sex == Constant.FEMALE) R.drawable.ic_female_red else R.drawable.ic_male_blue
            )
            holder.setText(R.id.tv_praise_count, "${item.likeCount}")
            val ivPraise = holder.getView<ImageView>(R.id.iv_praise)
            if (item.isLike) {
                ivPraise.setImageResource(R.drawable.ic_community_no_praise)
            } else {
                ivPraise.setImageResource(R.drawable.ic_community_praise)
            }
            // The praise button is enabled only when isLike is true.
            ivPraise.isEnabled = item.isLike
        }
    }

    /**点赞 */
    private fun likeDynamic(dynamicItem: DynamicItem, position: Int) {
        // Runs in the fragment's own lifecycleScope, while requestData uses the view lifecycle's
        // scope.
        lifecycleScope.launch(block = CommunityChildFragmentLikeDynamicClosure(dynamicItem, this, position))
    }

    private fun requestData() {
        // Form fields: px is the page, pz the page size of 10 and type the tab index plus one, so
        // tab 0 sends type 1; city is added only for tab 1.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.dynamic_list)
                .add("px", page)
                .add("pz", 10)
                .add("type", index + 1)
                .apply {
                    if (index == 1)
                        add("city", city)
                }
                .toParser(CommunityChildFragmentRequestDataParser())
                .awaitResult(CommunityChildFragmentRequestDataSuccessClosure(this@CommunityChildFragment))
                .onFailure {
                    // Both indicators are closed, because the failed call may have been either a
                    // refresh or a load-more.
                    mBinding.smartRefresh.finishRefresh()
                    mBinding.smartRefresh.finishLoadMore()
                    // Stepping back means the next load-more asks for the same page again.
                    if (page > 1) page--
                    if (it.errorCode == 505) {
                        startActivity(
                            Intent(
                                activity,
                                LoginActivity::class.java
                            )
                        )
                    }
                }
        }
    }


    /**
     * Cache from image URL to its width/height ratio, kept across requests so a repeated URL needs
     * no new download.
     */
    private val imageData = mutableMapOf<String, Double>()
    /**
     * Number of items in the current batch that are done; it is shared by every callback of one
     * batch.
     */
    private var currentSize = 0
    private val imageWidth: Int by lazy(CommunityChildFragmentImageWidthClosure)

    /**
     * An empty list goes straight to loadData, where 0 equals the size and the list is committed
     * at once.
     */
    private fun calculateImageSize(imageList: List<DynamicItem>) {
        if (imageList.isEmpty()) {
            loadData(imageList)
            return
        }
        imageList.forEach { dynamicItem ->
            if (dynamicItem.linkUrl.isNotEmpty()) {
                // 只取第一张图片计算比例
                dynamicItem.linkUrl.first().linkUrl.let {
                    // A cached URL is counted at once, without any Glide call.
                    if (imageData[it] != null) {
                        dynamicItem.scale = (imageData[it]?.toString() ?: "0.0")
                        currentSize += 1
                        loadData(imageList)
                        return@forEach
                    }
                    Glide.with(mBinding.root.context)
                        .load(it)
                        .into(object : CustomTarget<Drawable>() {

                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // Ratio is intrinsic width over height, e.g. 1080 by 1350 gives
                                // 0.8.
                                imageData[it] =
                                    resource.intrinsicWidth.toDouble() / resource.intrinsicHeight.toDouble()
                                dynamicItem.scale =
                                    (imageData[it]?.toString() ?: "0.0")
                                LogUtils.iTag("scale", dynamicItem.scale)
                                currentSize += 1
                                loadData(imageList)
                            }

                            // A failed load still counts toward the batch, with scale "0.0", so
                            // the batch can finish.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                dynamicItem.scale = "0.0"
                                currentSize += 1
                                loadData(imageList)
                            }

                            // Holds no reference to the drawable, so there is nothing to release.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }

                        })
                }
            } else {
                // Posts without images count immediately.
                currentSize += 1
                loadData(imageList)
            }
        }
    }

    private fun loadData(imageList: List<DynamicItem>) {
        // Commits only when every item is counted, e.g. a batch of 3 waits for currentSize 3 and
        // then resets it to 0 for the next batch.
        if (currentSize == imageList.size) {
            currentSize = 0
            // Page 1 replaces the list and ends the refresh; later pages append and end load-more.
            if (page == 1) {
                communityChildAdapter.setNewInstance(imageList.toMutableList())
                mBinding.smartRefresh.finishRefresh()
            } else {
                communityChildAdapter.addData(imageList)
                mBinding.smartRefresh.finishLoadMore()
            }
        }
    }

    /**
     * First load of the tab, using page 1.
     */
    override fun initRequestData() {
        super.initRequestData()
        requestData()
    }
}
