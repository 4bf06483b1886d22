// Stand-in for RxHttp 2.x coroutine API (not served): Await and the to*/await* extensions of package rxhttp.
package rxhttp

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

class Await<T>(private val block: suspend () -> T) {
    suspend fun await(): T = block()
}

/**
 * The request is a blocking execute on Dispatchers.IO, so cancelling the awaiting coroutine leaves
 * the call running, unlike the library, which cancels the OkHttp call.
 */
fun <T> RxHttp.toParser(parser: Parser<T>) = Await { withContext(Dispatchers.IO) { execute().use { parser.onParse(it) } } }

inline fun <reified T> RxHttp.toClass() = toParser(object : SimpleParser<T>() {})

fun RxHttp.toStr() = toClass<String>()

inline fun <reified T> RxHttp.toResponse() = toParser(object : ResponseParser<T>() {})

// 下载到 destPath，progress 在调用方的线程回调，结果为 destPath
fun RxHttp.toDownload(destPath: String, progress: suspend (Progress) -> Unit) = Await {
    val caller = coroutineContext[ContinuationInterceptor]!!
    withContext(Dispatchers.IO) {
        execute().use { response ->
            val body = response.body()!!
            val total = body.contentLength()
            var current = 0L
            val buffer = ByteArray(8192)
            File(destPath).outputStream().use { out ->
                body.byteStream().use { input ->
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        current += n
                        val percent = if (total > 0) (current * 100 / total).toInt() else 0
                        withContext(caller) { progress(Progress(percent, current, total)) }
                    }
                }
            }
        }
        destPath
    }
}

suspend fun <T> Await<T>.awaitResult(): Result<T> = runCatching { await() }

suspend inline fun <T> Await<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> = awaitResult().onSuccess(onSuccess)

suspend fun <T> Await<T>.tryAwait(onCatch: ((Throwable) -> Unit)? = null): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch?.invoke(e)
        null
    }
