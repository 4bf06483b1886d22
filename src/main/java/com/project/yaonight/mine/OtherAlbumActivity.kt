/*
 * Shows another member's album as a three-column image grid. Callers start it through launcher,
 * which puts the member id and display name into the intent; both are read lazily on first use.
 * initRequestData posts the member id to the album endpoint and fills the adapter with the result.
 * Tapping a cell opens PreviewAlbumActivity with a copy of the current list and the tapped
 * position.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityOtherAlbumBinding
import com.project.yaonight.entity.MyAlbumData
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class OtherAlbumActivity : BaseActivity<ActivityOtherAlbumBinding>() {

    companion object {
        private const val ID = "id"
        private const val NAME = "name"

        fun launcher(context: Context?, id: Int, name: String) {
            // A null context makes the launch a silent no-op.
            context ?: return
            context.startActivity(Intent(context, OtherAlbumActivity::class.java).apply {
                putExtra(ID, id)
                putExtra(NAME, name)
            })
        }
    }

    private val albumAdapter = AlbumAdapter()

    private val memberId by lazy {
        // Falls back to 0 when the intent or extra is missing, so the request then sends member_id
        // 0.
        intent?.getIntExtra(ID, 0) ?: 0
    }

    private val name by lazy {
        // With no name extra, the title becomes only the "的相册" suffix.
        intent?.getStringExtra(NAME) ?: ""
    }

    override fun setStatusBar() {
        super.setStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityOtherAlbumBinding.initView() {
        titleBar.tvTitle.text = "${name}的相册"
        titleBar.toolBar.apply {
            setNavigationIcon(R.drawable.ic_back_black)
            setNavigationOnClickListener { finish() }
        }
        // 初始化RecyclerView
        recyclerView.apply {
            // The span count of 3 here matches the 3 passed to the spacing decoration, which
            // spaces cells 8dp apart on both axes.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    dp2px(8f),
                    dp2px(8f)
                )
            )
            adapter = albumAdapter
        }
        // Copies the adapter data into a new ArrayList for the preview, starting at the tapped
        // position.
        albumAdapter.setOnItemClickListener { _, _, position ->
            PreviewAlbumActivity.launcher(
                this@OtherAlbumActivity,
                albumAdapter.data.toCollection(ArrayList()),
                position,
                0,
            )
        }
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                .add("member_id", memberId)
                .toParser(object : ResponseParser<MyAlbumData>() {})
                .awaitResult {
                    // setNewInstance replaces any earlier items, so a repeated request does not
                    // append duplicates.
                    albumAdapter.setNewInstance(it.res.toMutableList())
                }.onFailure {
                    it.show()
                }
        }
    }

    inner class AlbumAdapter : BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(R.layout.item_album) {

        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {
            holder.getView<ImageView>(R.id.iv_album).let {
                // Each cell loads its item's file_url into iv_album through the shared Glide
                // engine.
                GlideEngine.createGlideEngine().loadImage(
                    it.context,
                    item.file_url,
                    it,
                )
            }
        }
    }
}
