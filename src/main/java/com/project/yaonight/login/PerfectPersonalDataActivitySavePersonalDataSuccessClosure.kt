/*
 * Takes the nim account ID and token returned by the profile save. If both are present, it caches
 * them and opens the main screen; otherwise it shows a failure toast.
 */
package com.project.yaonight.login

import com.project.yaonight.entity.Nim
import com.project.yaonight.main.MainActivity
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.SpKey

/**
 *  Desc:获取云信结果handler
 */
class PerfectPersonalDataActivitySavePersonalDataSuccessClosure(private val activity: PerfectPersonalDataActivity) : (Nim) -> Unit {
    override fun invoke(it: Nim) {
        if (!it.nim_accid.isNullOrEmpty() && !it.nim_token.isNullOrEmpty()) {
            // 进行缓存
            SpUtils.put(SpKey.NIM_ACCID, it.nim_accid)
            SpUtils.put(SpKey.NIM_TOKEN, it.nim_token)
            // 进入首页
            MainActivity.launcher(activity)
            // Finishing closes this profile screen, so Back does not return to it.
            activity.finish()
        } else {
            toast("账号获取失败")
        }
    }
}
