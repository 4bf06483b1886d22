/*
 * Sends the chosen photo status as the statusPhoto form field to up_album_auth inside a coroutine
 * and parses the reply with MyAlbumActivityChangeParser. On success, the activity and the same
 * status go to MyAlbumActivityChangeSuccessClosure.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

internal class MyAlbumActivityChangeClosure(
    private val status: Int,
    private val activity: MyAlbumActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.up_album_auth)
            .add("statusPhoto", status)
            .toParser(MyAlbumActivityChangeParser())
            .awaitResult(MyAlbumActivityChangeSuccessClosure(activity, status))
            .onFailure {
                // A failure only goes through show(); this closure changes nothing on the
                // activity.
                it.show()
            }
    }
}
