/*
 * Builds the user's own profile screen: profile details, a four-column album grid, and click entry
 * points to settings, wallet, vip and other screens. Data arrives through three form posts run in
 * the view lifecycle scope: personal data, album and customer service. Each post parses its reply
 * and hands the result to a closure that receives this fragment, and any failure is shown through
 * show(). The album reloads on resume, on the "myAlbum" event and when the preview screen returns
 * OK for request 102. The profile reloads on resume and on the user-info update event, and
 * initData applies it to the views and to SpUtils.
 */
package com.project.yaonight.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.project.yaonight.R
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.databinding.FragmentMineBinding
import com.project.yaonight.entity.MyAlbumItem
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.MyEvaluateActivity
import com.project.yaonight.wallet.WalletActivity
import com.project.yaonight.widget.GridSpaceItemDecoration
import com.bralaro.androidbaseframemvvm.base.ktx.dp2px
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.invisible
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.glide.GlideEngine
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 我的
 */
class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    /**
     * Internal so the success closures built with this fragment can reach it; its data list is
     * also what the preview screen receives.
     */
    internal val albumAdapter = AlbumAdapter()

    /**
     * Runs as a binding extension, so the bare view names are fields of FragmentMineBinding.
     * Listeners whose target needs profile data are set later, in initData.
     */
    override fun FragmentMineBinding.initView() {
        iveSetting.setOnDebouncedClickListener {
            SettingActivity.launcher(context)
        }
        viewUserInfo.setOnDebouncedClickListener {
            EditProfileActivity.launcher(context)
        }
        tvWallet.setOnDebouncedClickListener {
            WalletActivity.launcher(context)
        }
        tvAuth.setOnDebouncedClickListener {
            FaceAuthActivity.launcher(context)
        }
        tvFollow.setOnDebouncedClickListener {
            FollowActivity.launcher(context)
        }
        tvService.setOnDebouncedClickListener {
            contentService()
        }
        tvVisitor.setOnDebouncedClickListener {
            HistoryCallerActivity.launcher(context)
        }
        tvBlack.setOnDebouncedClickListener {
            BlackListActivity.launcher(context)
        }
        tvGiftBag.setOnDebouncedClickListener {
            GiftBagActivity.launcher(context)
        }
        ivVipBg.setOnDebouncedClickListener {
            OpenVipActivity.launcher(context)
        }
        ivVip.setOnDebouncedClickListener {
            OpenVipActivity.launcher(context)
        }
        tvUploadPhoto.setOnDebouncedClickListener {
            MyAlbumActivity.launcher(context)
        }
        // Starts the preview from the fragment with request code 102 so the result comes back to
        // onActivityResult below. It passes a new ArrayList holding the current album items and
        // the tapped position.
        albumAdapter.setOnItemClickListener { adapter, view, position ->
            PreviewAlbumActivity.launcher(
                this@MineFragment,
                albumAdapter.data.toCollection(ArrayList()),
                position,
                102
            )
        }
        recyclerViewAlbum.apply {
            layoutManager = GridLayoutManager(context, 4)
            // The 4 given to the decoration matches the four columns of the layout manager. The
            // 5dp spacing is converted to pixels first.
            addItemDecoration(GridSpaceItemDecoration(4, 0, dp2px(5f)))
            adapter = albumAdapter
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. The Boolean
        // payload is ignored; any post just reloads the album.
        LiveEventBus.get<Boolean>("myAlbum").observe(viewLifecycleOwner) {
            getMyAlbum()
        }
        LiveEventBus.get<Boolean>(Constant.UPDATE_USER_INFO).observe(viewLifecycleOwner) {
            // 编辑保存成功,刷新我的数据
            getUserData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the result is OK and the code is the 102 used by the preview
        // launch; a cancelled preview changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            getMyAlbum()
        }
    }

    /**
     * Both requests run on every resume, so returning from any launched screen refreshes profile
     * and album even without an event.
     */
    override fun onResume() {
        super.onResume()
        getUserData()
        getMyAlbum()
    }

    private fun contentService() {
        // The launch is tied to the view lifecycle, so the request is cancelled if the view goes
        // away before the reply arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.get_customer)
                .toParser(MineFragmentContentServiceParser())
                .awaitResult(MineFragmentContentServiceSuccessClosure(this@MineFragment))
                .onFailure { it.show() }
        }
    }

    override fun initRequestData() {
        getMyAlbum()
        // The album request goes out at once, while the rest of the initial loading runs in a
        // separate coroutine in the same view scope.
        viewLifecycleOwner.lifecycleScope.launch(block = MineFragmentInitRequestDataClosure())
    }

    private fun getUserData() {
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toParser(MineFragmentGetUserDataParser())
                .awaitResult(MineFragmentGetUserDataSuccessClosure(this@MineFragment))
                .onFailure { it.show() }
        }
    }

    private fun getMyAlbum() {
        viewLifecycleOwner.lifecycleScope.launch {
            // px and pz are fixed at 1 and 10, so every refresh sends the same request.
            RxHttp.postForm(NetBaseUrlConstant.my_album)
                .add("px", 1)
                .add("pz", 10).toParser(MineFragmentGetMyAlbumParser())
                .awaitResult(MineFragmentGetMyAlbumSuccessClosure(this@MineFragment))
                .onFailure { it.show() }
        }
    }

    /**
     * Called with parsed profile data to fill the header and choose the sex- and vip-dependent
     * layout.
     */
    internal fun initData(data: PersonalData) {
        mBinding.ivAvatar.load(data.avatar) {
            transformations(CircleCropTransformation())
        }
        mBinding.tvName.text = data.nickname
        // Stores sex before any branching, so the saved value matches what is shown.
        SpUtils.put(SpKey.SEX, data.sex)
        // sex 1 takes the male layout; any other value takes the female branch, which also shows
        // the gift-bag entry.
        if (data.sex == 1) {
            // 1男
            mBinding.ivSex.setImageResource(R.drawable.ic_male_blue)
            mBinding.tvPhotoContent2.text = "有照片才能吸引她哟"
            mBinding.tvGiftBag.invisible()
            // vip 2 shows the crown icon, sets the header to 149dp and the info block to 124dp
            // with no padding, and hides the open-vip banner. Any other value uses 187dp and 151dp
            // with 30dp top padding and shows the banner.
            if (data.vip == 2) {
                SpUtils.putBoolean("vip", true)
                mBinding.ivVip.visible()
                // Layout params are changed and then set back on the view so the new height is
                // applied.
                val topParams = mBinding.viewTop.layoutParams
                topParams.height = dp2px(149f)
                mBinding.viewTop.layoutParams = topParams

                val infoParams = mBinding.viewUserInfo.layoutParams
                infoParams.height = dp2px(124f)
                mBinding.viewUserInfo.setPadding(0, 0, 0, 0)
                mBinding.viewUserInfo.layoutParams = infoParams

                mBinding.ivVipBg.gone()
            } else {
                mBinding.ivVip.gone()
                val topParams = mBinding.viewTop.layoutParams
                topParams.height = dp2px(187f)
                mBinding.viewTop.layoutParams = topParams

                val infoParams = mBinding.viewUserInfo.layoutParams
                infoParams.height = dp2px(151f)
                mBinding.viewUserInfo.setPadding(0, dp2px(30f), 0, 0)
                mBinding.viewUserInfo.layoutParams = infoParams

                mBinding.ivVipBg.visible()
            }
        } else {
            mBinding.ivSex.setImageResource(R.drawable.ic_female_red)
            mBinding.tvPhotoContent2.text = "有照片才能吸引他哟"
            mBinding.tvGiftBag.visible()
        }
        // The stored flag is true only for is_real 2. The badge is hidden only for 1, so a value
        // such as 0 shows the badge but stores false.
        SpUtils.putBoolean(SpKey.REAL, data.is_real == 2)
        if (data.is_real == 1) {
            mBinding.ivReal.gone()
        } else {
            mBinding.ivReal.visible()
        }
        if (data.is_goddess == 1) {
            // 1 非女神 2女神
            mBinding.ivGoddess.gone()
        } else {
            mBinding.ivGoddess.visible()
        }
        // For example, age 25 with sign and city values A and B gives "25岁·A·B".
        mBinding.tvDesc.text = "${data.age}岁·${data.star_sign}·${data.city_name}"

        // These listeners are set again on each reload, replacing the old ones, so they always use
        // the latest member_id, avatar and invite fields.
        mBinding.tvMyEvaluate.setOnDebouncedClickListener {
            MyEvaluateActivity.launcher(context, data.member_id, data.avatar)
        }

        mBinding.tvInvite.setOnDebouncedClickListener {
            InviteActivity.launcher(
                context,
                data.invite_friend,
                "邀请好友",
                data.invite_link
            )
        }
        mBinding.tvMyDynamic.setOnDebouncedClickListener {
            UserDynamicActivity.launcher(context, data.member_id, data.nickname)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = MineFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onClick(v: View?) {
        // Both the avatar id and the view_info id open the profile editor; other ids do nothing.
        when (v?.id) {
            R.id.iv_avatar,
            R.id.view_info -> {
                // 查看 编辑资料
                EditProfileActivity.launcher(context)
            }
        }
    }

    inner class AlbumAdapter :
        BaseQuickAdapter<MyAlbumItem, BaseViewHolder>(R.layout.item_mine_album) {

        override fun convert(helper: BaseViewHolder, item: MyAlbumItem) {
            // Drops the "?x-oss-process=style/ori" part from the file URL before loading it into
            // iv_album.
            GlideEngine.createGlideEngine().loadImage(
                helper.itemView.context,
                item.file_url.replace("?x-oss-process=style/ori", ""),
                helper.getView(R.id.iv_album)
            )
        }

    }
}
