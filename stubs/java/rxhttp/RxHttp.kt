// Stand-in for RxHttp 2.x (not served; its RxHttp class is generated): form requests through OkHttp against NetBaseUrlConstant.baseUrl.
package rxhttp

import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class RxHttp private constructor(private val method: String, private val url: String) {
    private val form = FormBody.Builder()
    private val headers = Headers.Builder()

    fun add(key: String, value: Any?) = apply { if (value != null) form.add(key, value.toString()) }

    fun addHeader(key: String, value: String) = apply { headers.add(key, value) }

    // 同步执行（在 IO 线程调用），非 2xx 抛出 IOException
    internal fun execute(): Response {
        RxHttpPlugins.onParamAssembly?.invoke(this)
        val full = if (url.startsWith("http")) url else NetBaseUrlConstant.baseUrl.trimEnd('/') + "/" + url.trimStart('/')
        // For GET, added parameters are dropped, since the form is never built and nothing goes on
        // the URL; real RxHttp puts them in the query string.
        val body = if (method == "GET") null else form.build()
        val response = client.newCall(Request.Builder().url(full).headers(headers.build()).method(method, body).build()).execute()
        if (!response.isSuccessful) response.use { throw IOException("HTTP ${it.code()} ${it.message()}") }
        return response
    }

    companion object {
        private val client = OkHttpClient()

        fun get(url: String) = RxHttp("GET", url)
        fun postForm(url: String) = RxHttp("POST", url)
        fun patchForm(url: String) = RxHttp("PATCH", url)
    }
}

object RxHttpPlugins {
    internal var onParamAssembly: ((RxHttp) -> Unit)? = null

    // 每个请求发出前调用（框架用它加公共参数/请求头）
    fun setOnParamAssembly(onAssembly: (RxHttp) -> Unit) {
        onParamAssembly = onAssembly
    }
}
