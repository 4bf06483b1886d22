/*
 * Checks the app's HTTP layer against the test server: how RxHttp's toResponse handles success and
 * failure replies, the error-code helpers and the error bus, and the OSS image upload. Requests
 * run through onMain. awaitResult turns a failure into a Result, so the test can inspect the
 * exception instead of having it thrown.
 */
package com.project.yaonight

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.errorCode
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toResponse
import java.io.File
import java.net.URL

class HttpTest : AppTest() {

    /**
     * Holds just the dir field that the first test checks.
     */
    class Sts(val dir: String)

    @Test
    fun successEnvelopeGivesParsedData() {
        val token = signIn()
        /**
         * signIn leaves a token in place, so the reply's data parses into Sts; dir is per member,
         * built from the member id.
         */
        val sts = onMain { RxHttp.postForm(NetBaseUrlConstant.oss_sts).toResponse<Sts>().await() }
        assertEquals("member/${server.tokens[token]}/", sts.dir)
    }

    @Test
    fun stringResultIsTheMsg() {
        // some of the app's paths lack the leading '/'
        val msg = onMain { RxHttp.postForm("api/common/sendsms").add("phone", newMobile()).add("type", 1).toResponse<String>().await() }
        // For a String result the reply's message is returned in place of its data.
        assertEquals("发送成功", msg)
    }

    @Test
    fun failingCodeIsShownAndPostedToErrorHandler() {
        val posted = mutableListOf<Int>()
        // The observer is registered before the request, and waitUntil at the end waits for the
        // asynchronous post.
        LiveEventBus.get<Int>("error_handler").observeForever { posted += it }
        val error = onMain {
            RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", newMobile()).add("pass", "x").toResponse<Any>().awaitResult()
        }.exceptionOrNull()!!
        error.show()
        assertEquals("账号不存在", latestToast())
        // Both helper forms must give the server's code 500.
        assertEquals(500, error.getErrorCode())
        assertEquals(500, error.errorCode)
        // The list must hold exactly one post with code 500; a second post would fail the
        // equality.
        waitUntil { posted == listOf(500) }
    }

    @Test
    fun requestWithoutTokenIs505() {
        // This test never signs in, so the request carries no token and must fail with 505.
        val error = onMain { RxHttp.postForm(NetBaseUrlConstant.oss_sts).toResponse<Any>().awaitResult() }.exceptionOrNull()!!
        assertEquals(505, error.getErrorCode())
    }

    @Test
    fun ossUploadIsStoredAndServed() {
        signIn()
        // 3000 bytes of a counting pattern, so the stored and the served copies can be compared
        // byte for byte.
        val file = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        var done: Pair<String, String>? = null
        var completed = false
        onMain {
            // The first callback is ignored, the second fails the test, the third marks
            // completion, and the trailing one captures the URL and object path.
            OssService.uploadImage(file.path, UploadImageType.ImageAlum, {}, { throw AssertionError(it) }, { completed = true }) { url, path ->
                done = url to path
            }
        }
        // The success callback must have run by the time onMain returns, or `done` is null and
        // `!!` fails.
        val (url, path) = done!!
        assertTrue(completed && path.contains("/ImageAlum/") && path.endsWith(file.name))
        // The server keeps the object under the "yaonight/" prefix plus the path, and serves the
        // same bytes at the returned URL.
        assertArrayEquals(file.readBytes(), server.uploads["yaonight/$path"])
        assertArrayEquals(file.readBytes(), URL(url).readBytes())
    }
}
