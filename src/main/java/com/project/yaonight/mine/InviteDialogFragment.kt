/*
 * Shows a bottom sheet that shares an invite link taken from the fragment arguments. One button
 * copies the link and shows a toast, one starts a share-text intent with it, and one dismisses the
 * sheet. Create it through newInstance, because the link is read only from the arguments bundle.
 */
package com.project.yaonight.mine

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.project.yaonight.databinding.FragmentInviteDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.ui.BaseBottomSheetFragment
import kotlin.jvm.JvmStatic

class InviteDialogFragment : BaseBottomSheetFragment<FragmentInviteDialogBinding>() {

    companion object {
        private const val INVITE_LINK = "invite_link"

        @JvmStatic
        fun newInstance(inviteLink: String) = InviteDialogFragment()
            .apply {
                arguments = Bundle().apply {
                    putString(INVITE_LINK, inviteLink)
                }
            }
    }

    /**
     * Read lazily on first use, after the arguments are attached. A missing argument gives an
     * empty string, which is then copied or shared as it is.
     */
    private val inviteLink by lazy {
        arguments?.getString(INVITE_LINK) ?: ""
    }

    override fun initView(view: View) {
        mBinding.tvInvite.setOnDebouncedClickListener {
            ClipboardUtils.copyText(inviteLink)
            "邀请链接已复制,快去邀请好友吧!".toast()
        }
        mBinding.tvWx.setOnDebouncedClickListener {
            startActivity(IntentUtils.getShareTextIntent(inviteLink))
        }
        mBinding.tvCancel.setOnDebouncedClickListener {
            dismiss()
        }
    }
}
