/*
 * Posts the given AMapLocation's longitude, latitude, city code, ad code, city and province as
 * form fields to the location update endpoint. The response is parsed as a String and ignored on
 * success. Failures are passed to show().
 */
package com.project.yaonight.main

import com.amap.api.location.AMapLocation
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.http.ResponseParser
import com.bralaro.androidbaseframemvvm.common.http.show
import kotlinx.coroutines.CoroutineScope
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser

/**
 * 请求更新用户定位
 */
internal class MainActivityUpdateLocationClosure(
    private val mapLocation: AMapLocation
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // awaitResult suspends the caller's coroutine until the response arrives, and it wraps any
        // error in the result instead of throwing it.
        RxHttp.postForm(NetBaseUrlConstant.up_location)
            .add("longitude", mapLocation.longitude)
            .add("latitude", mapLocation.latitude)
            .add("cityCode", mapLocation.cityCode)
            .add("adCode", mapLocation.adCode)
            .add("city", mapLocation.city)
            .add("province", mapLocation.province)
            .toParser(object : ResponseParser<String>() {})
            .awaitResult {
                // 成功结果不做处理
            }
            .onFailure { it.show() }
    }
}
