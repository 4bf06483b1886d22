// Stand-in for RxHttp 2.x parsers (not served): Parser, TypeParser (captures T from the subclass) and SimpleParser (Gson).
package rxhttp.wrapper.parse

import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface Parser<T> {
    fun onParse(response: Response): T
}

abstract class TypeParser<T> protected constructor() : Parser<T> {
    protected val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    protected val gson = Gson()
}

open class SimpleParser<T> protected constructor() : TypeParser<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val body = response.body()!!.string()
        // Always parses with Gson, unlike RxHttp, which uses its configured converter.
        return if (type == String::class.java) body as T else gson.fromJson(body, type)
    }
}
