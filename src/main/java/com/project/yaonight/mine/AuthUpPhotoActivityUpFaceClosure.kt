/*
 * Suspend coroutine block that posts the uploaded photo's address as url to pre_face_auth and
 * parses the reply as PreFaceAuthData. A successful result goes to
 * AuthUpPhotoActivityUpFaceSuccessClosure built with the same activity. Any failure is reported
 * through show(), and nothing else changes.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.PreFaceAuthData
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse

/**
 * 照片审核，取得人脸认证的 verifyToken
 */
internal class AuthUpPhotoActivityUpFaceClosure(
    private val url: String,
    private val activity: AuthUpPhotoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RxHttp.postForm(NetBaseUrlConstant.pre_face_auth)
            .add("url", url)
            .toResponse<PreFaceAuthData>()
            .awaitResult(AuthUpPhotoActivityUpFaceSuccessClosure(activity))
            .onFailure {
                it.show()
            }
    }
}
