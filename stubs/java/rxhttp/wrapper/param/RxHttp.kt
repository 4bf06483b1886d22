// Stand-in for RxHttp 2.x generated code (not served): toResponse in the package AuthUpPhotoActivity imports.
package rxhttp.wrapper.param

import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import rxhttp.RxHttp
import rxhttp.toParser

inline fun <reified T> RxHttp.toResponse() = toParser(object : ResponseParser<T>() {})
