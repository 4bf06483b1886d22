/*
 * Shows an invite prompt with two images. Tapping the invite image fetches the user's personal
 * data and, on success, opens InviteActivity with the returned invite_friend and invite_link
 * values before closing. The close image dismisses the dialog directly.
 */
package com.project.yaonight.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.project.yaonight.databinding.FragmentInviteFriendsDialogBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.mine.InviteActivity
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 邀请好友推广弹窗，点击邀请进入邀请页
 */
class InviteFriendsDialogFragment : BaseDialogFragment<FragmentInviteFriendsDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = InviteFriendsDialogFragment()
    }

    override fun initView(view: View) {
        super.initView(view)
        mBinding.ivInvite.setOnDebouncedClickListener { invite() }
        mBinding.ivClose.setOnDebouncedClickListener { dismiss() }
    }

    private fun invite() {
        // The request runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
        // destroyed before the response arrives.
        lifecycleScope.launch {
            RxHttp.postForm(NetBaseUrlConstant.personal_data)
                .toResponse<PersonalData>()
                .awaitResult {
                    InviteActivity.launcher(context, it.invite_friend, "邀请好友", it.invite_link)
                    // The dialog is dismissed only after a successful response. On failure the
                    // error is shown and the dialog stays open for another tap.
                    dismiss()
                }
                .onFailure { it.show() }
        }
    }
}
