/*
 * Posts the member id to the go_chat endpoint and reads the JSON reply inside a coroutine. On code
 * 200, the data field is a WeChat ID. It is copied to the clipboard and shown in a toast. On code
 * 500, the data field is a gold amount, which goes to the activity's showPayChat together with the
 * member id. A failed request is shown through show().
 */
package com.project.yaonight.domain

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ClipboardUtils
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toStr

class BaseChatActivityMaleGoChatClosure(
    private val memberId: Int,
    private val activity: BaseChatActivity<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.go_chat)
            .add("member_id", memberId)
            .toStr()
            .awaitResult { response ->
                val jsonObject = JSONObject.parseObject(response)
                // Each code is checked in its own if, so any other code, such as 400, matches
                // neither branch and the reply is dropped with no message.
                if (jsonObject.getIntValue("code") == 200) {
                    val wechat = jsonObject.getString("data")
                    ClipboardUtils.copyText(
                        wechat
                    )
                    ("微信号:$wechat" + "已复制到剪贴板").toast()
                }
                if (jsonObject.getIntValue("code") == 500) {
                    // 弹出购买对话框
                    val gold = jsonObject.getIntValue("data")
                    activity.showPayChat(gold, memberId)
                }
            }
            .onFailure { it.show() }
    }
}
