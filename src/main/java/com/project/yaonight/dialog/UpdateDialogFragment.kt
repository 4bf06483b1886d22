/*
 * Offers an app update by showing the version and description. A tap on update downloads the APK
 * from apkUrl into the app's external download folder, showing progress, then hands the file to
 * the system installer. When forceUpdate is set, the close icon is hidden and onStart makes the
 * dialog ignore back presses and outside touches, so updating is the only way out. If the download
 * fails, the error is shown and the update button comes back so the user can retry.
 */
package com.project.yaonight.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.project.yaonight.databinding.FragmentUpdateDialogBinding
import com.bralaro.androidbaseframemvvm.base.ktx.gone
import com.bralaro.androidbaseframemvvm.base.ktx.invisible
import com.bralaro.androidbaseframemvvm.base.ktx.setOnDebouncedClickListener
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseDialogFragment
import java.io.File
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toDownload

class UpdateDialogFragment : BaseDialogFragment<FragmentUpdateDialogBinding>() {

    private val apkUrl by lazy { arguments?.getString(APK_URL, "") ?: "" }
    private val forceUpdate by lazy { arguments?.getBoolean(FORCE_UPDATE, false) ?: false }
    private val description by lazy { arguments?.getString(DESCRIPTION, "") ?: "" }
    private val version by lazy { arguments?.getString(VERSION, "") ?: "" }


    override fun initView(view: View) {
        super.initView(view)
        // Only the forced case changes the close icon; otherwise it stays as laid out.
        if (forceUpdate) {
            mBinding.ivClose.gone()
        }
        mBinding.ivClose.setOnDebouncedClickListener {
            dismiss()
        }
        // For example, version "1.2.0" and description "Fixes" show as "V1.2.0" with "Fixes" on
        // the next line.
        mBinding.tvMessage.text = "V$version\n$description"
        mBinding.tvUpdate.setOnDebouncedClickListener {
            update()
        }
    }

    /**
     * 更新 下载
     */
    private fun update() {
        // The name is the current time in milliseconds, so each tap downloads to a new file rather
        // than overwriting an earlier one.
        val downLoadPath = "${PathUtils.getExternalAppDownloadPath()}${File.separator}${TimeUtils.getNowMills()}.apk"
        // The createOrExistsFile call inside the log text creates the file, or confirms it exists,
        // before the download starts. Its result is only logged and not checked.
        LogUtils.i(
            "下载文件地址:$downLoadPath,是否创建:${
                FileUtils.createOrExistsFile(
                    downLoadPath
                )
            }"
        )
        // An invisible button takes no clicks, so a second download cannot start while this one
        // runs.
        mBinding.tvUpdate.invisible()
        mBinding.numberProgress.visible()
        // The coroutine is tied to the dialog's view, so it is cancelled when the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            RxHttp.get(apkUrl)
                .toDownload(downLoadPath) { progress ->
                    mBinding.numberProgress.max = 100
                    mBinding.numberProgress.progress = progress.progress
                }.awaitResult {
                    // Runs only after the download succeeds, and installs from the same path the
                    // file was written to.
                    AppUtils.installApp(downLoadPath)
                }.onFailure {
                    it.show()
                    mBinding.numberProgress.gone()
                    mBinding.tvUpdate.visible()
                }
        }
    }

    /**
     * The Dialog exists by onStart, so cancel behaviour is set on it here. Non-forced dialogs keep
     * their default cancel behaviour.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            if (forceUpdate) {
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(false)
            }
        }
    }

    companion object {

        private const val APK_URL = "apkUrl"
        private const val FORCE_UPDATE = "forceUpdate"
        private const val DESCRIPTION = "description"
        private const val VERSION = "version"

        /**
         * The Bundle keys must match the ones the lazy fields read; forceUpdate defaults to false
         * if missing.
         */
        @JvmStatic
        fun newInstance(
            apkUrl: String,
            description: String,
            forceUpdate: Boolean,
            version: String
        ) = UpdateDialogFragment().apply {
            arguments = Bundle().also { args ->
                args.putString(APK_URL, apkUrl)
                args.putString(DESCRIPTION, description)
                args.putBoolean(FORCE_UPDATE, forceUpdate)
                args.putString(VERSION, version)
            }
        }

    }

}
