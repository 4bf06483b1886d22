/*
 * Deletes one post on the server by its id. On success it shows a toast and removes the row at the
 * position captured when this closure was built. A failure only shows the error.
 */
package com.project.yaonight.community

import com.project.yaonight.entity.DynamicItem
import com.bralaro.androidbaseframemvvm.base.utils.toast
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show

import kotlinx.coroutines.CoroutineScope

import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 删除动态
 */
class UserDynamicActivityDeleteClosure(
    private val dynamicItem: DynamicItem,
    private val activity: UserDynamicActivity,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.dynamic_delete)
            .add("communityId", dynamicItem.id)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult {
                toast("动态已删除")
                // The row is removed only after the server confirms, so a failed request leaves
                // the list unchanged.
                activity.userDynamicAdapter.removeAt(position)
            }
            .onFailure { e: Throwable -> e.show() }
    }
}
