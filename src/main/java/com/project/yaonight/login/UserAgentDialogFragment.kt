/*
 * Shows the agreement dialog. initView builds two texts whose tappable titles open the agreement
 * and privacy pages in WebActivity, and wires the confirm and cancel buttons. initData requests
 * the notice in lifecycleScope. Confirming clears SpKey.IS_FIRST, runs the callback stored by
 * setActionListener, then dismisses. Cancelling dismisses and finishes the host activity.
 */
package com.project.yaonight.login

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.project.yaonight.WebActivity
import com.project.yaonight.databinding.FragmentUserAgentDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 同意协议弹窗
 */
class UserAgentDialogFragment : BaseDialogFragment<FragmentUserAgentDialogBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): UserAgentDialogFragment {
            return UserAgentDialogFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    /**
     * Stays null until setActionListener is called; confirm then only saves the flag and
     * dismisses.
     */
    private var actionClickListener: (() -> Unit)? = null

    override fun initView(view: View) {
        super.initView(view)

        mBinding.apply {
            // Each setClickSpan applies to the segment appended just before it, so only the two
            // bracketed titles are tappable.
            SpanUtils.with(tvContent1)
                .append("我们非常重视保护您的个人信息和隐私，请您认真阅读并理解")
                .append("《遥夜用户协议》").setClickSpan(Color.parseColor("#FFFFC371"), false) {
                    WebActivity.launcher(context, "http://www.site.example/agrement.html", "用户协议")
                }.append("和")
                .append("《遥夜隐私政策》").setClickSpan(Color.parseColor("#FFFFC371"), false) {
                    WebActivity.launcher(context, "http://www.site.example/privacy.html", "隐私政策")
                }.append("，以了解我们是如何规范地搜集和使用您的个人信息")
                .create()

            SpanUtils.with(tvAgent)
                .append("查看完整版")
                .append("用户协议").setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                    WebActivity.launcher(context, "http://www.site.example/agrement.html", "用户协议")
                }.append("和")
                .append("隐私条款").setClickSpan(Color.parseColor("#FFFFAD56"), false) {
                    WebActivity.launcher(context, "http://www.site.example/privacy.html", "隐私政策")
                }.create()

            tvSure.setOnDebouncedClickListener {
                // The flag is saved first, then the caller is notified, then the dialog closes.
                SpUtils.putBoolean(SpKey.IS_FIRST, false)
                actionClickListener?.invoke()
                dismiss()
            }

            tvCancel.setOnDebouncedClickListener {
                dismiss()
                // activity is null once the fragment is detached, and finish is then skipped.
                activity?.finish()
            }
        }
    }

    fun setActionListener(actionClickListener: () -> Unit) {
        this.actionClickListener = actionClickListener
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        //获取公告
        lifecycleScope.launch {
            // Bound to lifecycleScope, so the request is cancelled when the fragment is destroyed;
            // failures are passed to show().
            RxHttp.postForm(NetBaseUrlConstant.inde_notic)
                .toParser(UserAgentDialogFragmentNoticeParser())
                .awaitResult(UserAgentDialogFragmentNoticeSuccessClosure(this@UserAgentDialogFragment))
                .onFailure { it.show() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // With both flags false, back presses and outside taps cannot close the dialog, so
            // only the two buttons can.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

    }

}
