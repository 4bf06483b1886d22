/*
 * onParse reads the whole body once and checks code before it looks at data; a failure both
 * notifies the error channel and throws, so callers see an IOException subtype.
 */
package com.bralaro.androidbaseframemvvm.common.http

import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.Response
import rxhttp.wrapper.parse.TypeParser
import java.io.IOException

/**
 * 解析 {code, msg, data}：code 200 返回 data（T 为 String 且 data 为空时返回 msg），
 * 其它 code 发到 "error_handler" 并抛出 [ResponseException]
 */
open class ResponseParser<T> protected constructor() : TypeParser<T>() {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        // The body must be present and be a JSON object; a missing code field makes get("code")
        // null, and asInt then fails.
        val json = JsonParser().parse(response.body()!!.string()).asJsonObject
        val code = json.get("code").asInt
        val msg = json.get("msg")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (code != 200) {
            LiveEventBus.get<Int>(Constant.ERROR_HANDLER).post(code)
            throw ResponseException(code, msg)
        }
        val data = json.get("data")?.takeUnless { it.isJsonNull }
        if (type == String::class.java) {
            // Example: data "" with msg "ok" returns "ok", data "abc" returns "abc", and object or
            // array data also falls back to msg.
            return (data?.takeIf { it.isJsonPrimitive }?.asString?.ifEmpty { null } ?: msg) as T
        }
        // When data is absent or JSON null, Gson returns null here.
        return gson.fromJson(data, type)
    }
}

/**
 * Extends IOException so that it flows through I/O error handling while carrying the server code.
 */
class ResponseException(val code: Int, msg: String) : IOException(msg)
