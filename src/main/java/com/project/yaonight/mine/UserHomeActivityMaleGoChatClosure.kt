/*
 * Posts the member id as a form to the go_chat endpoint and acts on the integer code in the JSON
 * reply. Code 200 copies the data string to the clipboard and toasts it. Code 500 reads data as an
 * integer and passes it, with the member id, to the activity's showPayChat. Other codes do
 * nothing, and a request failure is only shown.
 */
package com.project.yaonight.mine

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ClipboardUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toStr

internal class UserHomeActivityMaleGoChatClosure(private val memberId: Int, private val activity: UserHomeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.go_chat)
            .add("member_id", memberId)
            .toStr()
            .awaitResult {
                val json = JSONObject.parseObject(it)
                // getIntValue gives 0 when code is missing, so neither branch runs.
                val code = json.getIntValue("code")

                if (code == 200) {
                    val s = json.getString("data")
                    ClipboardUtils.copyText(s)
                    toast("微信号:${s}已复制到剪贴板")
                }
                if (code == 500) {
                    val dataValue = json.getIntValue("data")
                    activity.showPayChat(dataValue, memberId)
                }
            }.onFailure { e ->
                e.show()
            }
    }
}
