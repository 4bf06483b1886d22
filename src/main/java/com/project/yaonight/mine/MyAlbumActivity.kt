/*
 * Shows the user's album as a paged three-column grid and lets them add photos or videos to it.
 * Pages come from the my_album endpoint: refresh resets to page one, load-more moves ahead, and a
 * failed load rolls the page back. Adding media goes through the gallery picker and
 * ChoicePhotoActivity (request 101), then starts one upload per chosen item. publish later posts
 * uploadList, with a file type taken from the last picker mode. Tapping a photo opens
 * PreviewAlbumActivity (request 102), and the list it returns replaces the grid contents.
 */
package com.project.yaonight.mine

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.project.yaonight.R
import com.project.yaonight.databinding.ActivityMyAlbumBinding
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.CommunityPublish
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.helper.isFeMale
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

class MyAlbumActivity : BaseActivity<ActivityMyAlbumBinding>(), OnRefreshLoadMoreListener {
    /**
     * Set by mediaChoice and read by publish to send fileType 2 for video or 1 for images, so it
     * reflects the last picker mode opened.
     */
    private var isVideo = false
    /**
     * One-based page index: onRefresh resets it to 1, onLoadMore increments it, and a failed load
     * above page 1 decrements it.
     */
    var page = 1

    /**
     * Public field so helper classes can read and write it; it is handed to the settings dialog as
     * the current status.
     */
    @JvmField
    var status = 0

    @JvmField
    val albumAdapter = AlbumAdapter()

    /**
     * publish serializes this whole list to JSON, so it must be filled before publish is called.
     */
    @JvmField
    val uploadList: MutableList<CommunityPublish> = ArrayList()

    override fun setStatusBar() {
        super.setStatusBar()
        // Light mode draws the status bar icons dark, to suit the light toolbar.
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun ActivityMyAlbumBinding.initView() { val binding = this
        binding.tvTitle.text = "我的相册"
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_black)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.tvRight.setOnDebouncedClickListener {
            // The dialog opens with the current status, so a value stored back into status shows
            // the next time it opens.
            MyAlbumSettingDialogFragment.newInstance(status).apply {
                setActionListener(MyAlbumActivityPublicClosure(this@MyAlbumActivity),
                        MyAlbumActivityLockClosure(this@MyAlbumActivity),
                        MyAlbumActivityCancelClosure)
            }.show(supportFragmentManager, "dialog")
        }
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(this@MyAlbumActivity)
        // Gives the preview a copy of the current items and the tapped position; the list it
        // returns under request 102 replaces the grid in onActivityResult.
        albumAdapter.setOnItemClickListener { _, _, i ->
            PreviewAlbumActivity.launcher(this@MyAlbumActivity, albumAdapter.data.toCollection(ArrayList()), i, 102)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this.context, 3)
            // Three columns, with both spacing arguments set to 8dp converted to pixels.
            addItemDecoration(GridSpaceItemDecoration(3, dp2px(8f), dp2px(8f)))
            adapter = albumAdapter
        }
        mBinding.tvSure.setOnDebouncedClickListener {
            // Camera and storage permissions are requested together; what follows a grant is up to
            // the callback.
            PermissionUtils.permission("android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE")
                    .callback(MyAlbumActivityPermissionCallback(this@MyAlbumActivity))
                    .request()
        }
    }

    fun change(status: Int) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch(block = MyAlbumActivityChangeClosure(status, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Each selected item is uploaded separately, and every upload gets the batch size;
            // e.g. three items start three uploads, each with totalCount 3.
            if (requestCode == 101 && data != null) {
                val choiceList = data.getParcelableArrayListExtra<CommunityPublish>("choiceList")
                choiceList?.forEach { communityPublish ->
                    uploadImage(communityPublish, choiceList.size)
                }
            }
            if (requestCode == 102 && data != null) {
                val list = data.getParcelableArrayListExtra<MyAlbumItem>("choiceList")
                // The list returned from the preview replaces the adapter data outright.
                albumAdapter.setNewInstance(list)
            }
        }
    }

    fun choice() {
        // Video is offered only when isFeMale is true; otherwise the picker opens straight for
        // images.
        if (isFeMale()) {
            PhotoChoiceDialogFragment.newInstance("照片", "视频").apply {
                setActionListener({
                    //照片
                    mediaChoice(false)
                }, {
                    //视频
                    mediaChoice(true)
                })
            }.show(supportFragmentManager, "dialog")
        } else {
            mediaChoice(false)
        }
    }

    fun uploadImage(communityPublish: CommunityPublish, totalCount: Int) {
        lifecycleScope.launch(block = MyAlbumActivityUploadImageClosure(communityPublish, this, totalCount))
    }

    fun uploadVideoConvert(communityPublish: CommunityPublish, totalCount: Int) {
        lifecycleScope.launch(block = MyAlbumActivityUploadVideoConvertClosure(communityPublish, this, totalCount))
    }

    private fun mediaChoice(isVideo: Boolean) {
        // Stored before the picker opens, so publish later sends the matching fileType.
        this.isVideo = isVideo
        // A video pick allows a single file; an image pick allows up to 8, with the camera and
        // compression turned on.
        PictureSelector.create(this)
                .openGallery(if (isVideo) PictureMimeType.ofVideo() else PictureMimeType.ofImage())
                .selectionMode(if (isVideo) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
                .maxSelectNum(8)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCamera(true)
                .isCompress(true)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {

                    override fun onResult(result: List<LocalMedia?>?) {
                        if (result != null && result.isNotEmpty()) {
                            val list = arrayListOf<CommunityPublish>()
                            result.forEach {
                                // The !! assumes the picker returns no null entries; a null entry
                                // would throw here.
                                val path = pictureSelectorGetPath(it!!)
                                LogUtils.d("paht=$path")
                                list.add(CommunityPublish(path, 1, 0f))
                            }
                            // The wrapped paths go to ChoicePhotoActivity, and its result comes
                            // back under request 101.
                            ChoicePhotoActivity.launcher(this@MyAlbumActivity, list, 101)
                        }
                    }

                    // Cancelling changes nothing else, so isVideo keeps the mode that was just
                    // opened.
                    override fun onCancel() {}
                })
    }

    fun publish() {
        val content = GsonUtils.toJson(uploadList)
        LogUtils.json(content)
        lifecycleScope.launch {
            // Sends a PATCH form with the whole uploadList as one JSON string in fileUrl; a
            // failure is only shown to the user.
            RxHttp.patchForm(NetBaseUrlConstant.upload_album)
                    .add("fileType", if (this@MyAlbumActivity.isVideo) 2 else 1)
                    .add("fileUrl", content)
                    .toParser(MyAlbumActivityPublishParser())
                    .awaitResult(MyAlbumActivityPublishSuccessClosure(this@MyAlbumActivity))
                    .onFailure(Throwable::show)
        }
    }

    /**
     * 选择图片回调 获取图片路径
     *
     * @param localMedia 图片
     */
    private fun pictureSelectorGetPath(localMedia: LocalMedia): String {
        val path: String
        // Picks the most processed file available: the cropped file first, then the compressed
        // copy, then the real path, and an empty string if none exists; e.g. an uncropped,
        // compressed image returns compressPath.
        if (localMedia.isCut && localMedia.cutPath != null) {
            // 裁剪过
            path = localMedia.cutPath
        } else if (localMedia.isCompressed && localMedia.compressPath != null) {
            // 压缩过,使用压缩后的地址
            path = localMedia.compressPath
        } else if (localMedia.isOriginal && localMedia.realPath != null) {
            // 原图地址
            path = localMedia.realPath
        } else if (localMedia.realPath != null) {
            path = localMedia.realPath
        } else {
            path = ""
        }
        return path
    }

    override fun initRequestData() {
        lifecycleScope.launch {
            // Asks for page px with a page size pz of 30.
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                    .add("px", page)
                    .add("pz", 30)
                    .toParser(MyAlbumActivityInitRequestDataParser())
                    .awaitResult(MyAlbumActivityInitRequestDataSuccessClosure(this@MyAlbumActivity))
                    .onFailure {
                        it.show()
                        mBinding.smartRefresh.finishRefresh()
                        mBinding.smartRefresh.finishLoadMore()
                        // Both finish calls run because this path doesn't know which gesture
                        // started the load. Rolling the page back makes the next load-more retry
                        // the same page: if page 3 fails, page drops to 2 and the next onLoadMore
                        // asks for 3 again.
                        if (page > 1) page--
                    }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Load-more is turned back on in case an earlier load disabled it.
        mBinding.smartRefresh.setEnableLoadMore(true)
        initRequestData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        initRequestData()
    }

    inner class AlbumAdapter :
            BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(R.layout.item_album) {
        override fun convert(holder: BaseViewHolder, item: MyAlbumItem) {
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.file_url.replace("?x-oss-process=style/ori", ""), holder.getView(R.id.iv_album))
        }
    }

    companion object {
        fun launcher(context: Context?) {
            // A null context makes the call do nothing.
            if (context != null) {
                val intent = Intent(context, MyAlbumActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
