/*
 * Success handler that writes the received String into the dialog's tvContent2, replacing whatever
 * text it held.
 */
package com.project.yaonight.login

// 公告内容显示在协议弹窗中
class UserAgentDialogFragmentNoticeSuccessClosure(private val fragment: UserAgentDialogFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.mBinding.tvContent2.text = it
    }
}
