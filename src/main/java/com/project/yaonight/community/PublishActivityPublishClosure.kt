/*
 * Sends the post-publish request as a suspend function value that takes a coroutine scope. The
 * text, the comment switch state (2 on, 1 off), the post type and the media-link JSON go into one
 * PATCH form. On either outcome the response or error is shown and the host activity's progress
 * dialog is dismissed.
 */
package com.project.yaonight.community

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show

import kotlinx.coroutines.CoroutineScope

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 发布动态操作
 *
 * @param linkJson 动态相关的图片| 视频 链接
 */
class PublishActivityPublishClosure(
    private val content: String,
    private val activity: PublishActivity,
    private val linkJson: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.patchForm(NetBaseUrlConstant.publish)
            .add("content", content)
            // 是否开启评论，1 关闭 2 开启
            .add("isComment", if (activity.mBinding.switchComment.isChecked) 2 else 1)
            // 1 动态  2 短视频
            .add("communityType", if (!activity.isVideo) 1 else 2)
            // json数组格式
            .add("linkStr", linkJson)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult {
                activity.dialog.dismiss()
                // 成功回调： it为反馈信息
                it.show()
                // The activity is finished only on success, so after a failure the screen stays
                // open with its input.
                activity.finish()
            }.onFailure {
                // 失败回调 : it为异常对象
                it.show()
                activity.dialog.dismiss()
            }
    }
}
