/*
 * Receives WeChat payment parameters, stores the appid in SpUtils under "wxAppid", then launches
 * WeChat app payment with the fragment as the result listener.
 */
package com.project.yaonight.wallet

import com.project.yaonight.entity.WxParamData
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import io.github.torvetec.paylib.wechat.WechatPayTools

/**
 * 微信支付请求回调
 */
class RechargeDialogFragmentWxPayClosure1x1(private val fragment: RechargeDialogFragment) : (WxParamData) -> Unit {
    override fun invoke(it: WxParamData) {
        // 缓存微信 AppId
        SpUtils.put("wxAppid", it.appid)
        WechatPayTools.wechatPayApp(
            fragment.activity, it.appid, it.noncestr, it.partnerid,
            it.prepayid, it.timestamp.toString(), it.sign, fragment
        )
    }
}
