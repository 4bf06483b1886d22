/*
 * Uploads a local file to object storage in two steps. First, a form POST fetches temporary STS
 * credentials together with an endpoint, bucket and directory. Then an OSS client built from those
 * values puts the file on the IO dispatcher and returns the URL from presignPublicObjectURL.
 * Results reach the caller only through the callbacks, and any caught failure goes to onError
 * instead of being thrown, except for cancellation.
 */
package com.bralaro.androidbaseframemvvm.common.oss

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.bralaro.androidbaseframemvvm.base.BaseApplication
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.toResponse
import java.io.File

/** 上传文件到阿里云 OSS：先从服务端取 STS 凭证，再上传到它给的 endpoint/bucket/dir */
object OssService {

    /**
     * The STS response is parsed into this shape. dir is used as a plain prefix, with no separator
     * added.
     */
    private class Sts(
        val accessKeyId: String, val accessKeySecret: String, val securityToken: String,
        val endpoint: String, val bucket: String, val dir: String
    )

    /** onProgress 为 0-100；onStart 在上传完成时回调；onSuccess 给出文件 url 和 OSS 路径 */
    suspend fun uploadImage(
        filePath: String,
        typeName: UploadImageType,
        onProgress: (Double) -> Unit,
        onError: (String) -> Unit,
        onStart: () -> Unit,
        onSuccess: (url: String, ossFilePath: String) -> Unit
    ) {
        val url: String
        val ossFilePath: String
        try {
            val sts = RxHttp.postForm(NetBaseUrlConstant.oss_sts).toResponse<Sts>().await()
            // Example: dir "a/", a type named T, file "/x/p.jpg" and time 1000 give
            // a/T/1000_p.jpg. The timestamp keeps repeated uploads of the same file name apart.
            ossFilePath = "${sts.dir}${typeName.name}/${System.currentTimeMillis()}_${File(filePath).name}"
            url = withContext(Dispatchers.IO) {
                val credential = OSSStsTokenCredentialProvider(sts.accessKeyId, sts.accessKeySecret, sts.securityToken)
                val client = OSSClient(BaseApplication.context, sts.endpoint, credential)
                val request = PutObjectRequest(sts.bucket, ossFilePath, filePath)
                // Reports progress as a percentage, so 512 of 2048 bytes reports 25.0.
                request.setProgressCallback { _, current, total -> onProgress(current * 100.0 / total) }
                client.putObject(request)
                client.presignPublicObjectURL(sts.bucket, ossFilePath)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops, instead of being reported as an
            // upload error; other failures report their message, or toString when the message is
            // null.
            if (e is CancellationException) throw e
            onError(e.message ?: e.toString())
            return
        }
        onStart()
        onSuccess(url, ossFilePath)
    }
}
