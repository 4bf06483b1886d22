// Stand-in for the backend's wallet: VIP bought with coins, balance and records, recharge orders credited by the payment notify, withdrawals.
package backend

import java.time.LocalDate

internal fun BackendServer.walletRoutes() {
    open("/api/my/member_package") {
        Reply(200, "success", VIPS.map { p -> mapOf("id" to p.id, "title" to p.title, "rmb" to p.rmb, "t1" to p.t1, "t2" to p.t2, "t3" to p.t3, "active" to p.active) })
    }
    authed("/api/my/add_member") {
        val me = it.me
        val p = VIPS.find { p -> p.id.toString() == it["pack_id"] } ?: fail("请选择所需套餐")
        spend(me, p.rmb.toInt() * 10, "开通会员")
        me.vipUntil = (me.vipUntil?.takeIf { me.vip } ?: LocalDate.now()).plusMonths(p.months)
        notify(me, 500, "会员开通成功，有效期至${me.vipUntil}")
        Reply(200, "开通成功")
    }
    authed("/api/wallet/myInfo") { Reply(200, "success", mapOf("balance" to it.me.coins, "gold" to it.me.coins, "withBalance" to it.me.earnings)) }
    authed("/api/wallet/myFinanceList") {
        Reply(200, "success", it.page(it.me.wallet).map { r ->
            mapOf("type_name" to r.typeName, "trade_no" to r.tradeNo, "create_time" to fmt(r.time), "after_money" to r.after.toString(), "money" to r.money)
        })
    }
    open("/api/recharge/rechargePackage") { Reply(200, "success", RECHARGES) }
    authed("/api/recharge/startRecharge") {
        val p = RECHARGES.find { p -> p.id.toString() == it["packageId"] } ?: fail("请选择充值套餐")
        if (it["payType"] != "1" && it["payType"] != "2") fail("请选择支付方式")
        val o = Order(tradeNo(++seq), it.me.id, p.id).also { o -> orders[o.tradeNo] = o }
        // Unlike a real Alipay order string, this one carries no sign field, so it is not a signed
        // payment request.
        if (it["payType"] == "1") return@authed Reply(200, "success", "app_id=yaonight&out_trade_no=${o.tradeNo}&total_amount=${p.rmb}&subject=${p.t1_num}遥币")
        // Here the sign is a random token, while WeChat Pay expects a signature computed over the
        // other fields.
        Reply(200, "success", mapOf("appid" to "wx_yaonight", "partnerid" to "yaonight", "prepayid" to o.tradeNo, "noncestr" to newToken(),
            "timestamp" to now() / 1000, "sign" to newToken()))
    }
    // Called by the payment provider once the order is paid: only this credits the coins
    open("/api/recharge/notify") {
        paid(it["out_trade_no"])
        Reply(200, "success")
    }
    authed("/api/withdrawal/startWith") {
        val me = it.me
        val money = it["money"].toIntOrNull()?.takeIf { m -> m > 0 } ?: fail("请输入提现金额")
        if (it["name"].isBlank() || it["account"].isBlank()) fail("请输入账号和姓名")
        val card = it["type"] == "2"
        if (card && it["bank"].isBlank()) fail("请输入开户银行")
        if (money > me.earnings) fail("可提现余额不足")
        me.earnings -= money
        me.wallet.add(0, WalletRecord(if (card) "提现到银行卡" else "提现到支付宝", tradeNo(++seq), "-$money", me.earnings, now()))
        Reply(200, "提现申请已提交")
    }
}

// The payment provider's notice that an order is paid (a test plays the provider)
fun BackendServer.paid(tradeNo: String) {
    val o = orders[tradeNo]?.takeIf { o -> !o.paid } ?: fail("订单不存在或已支付")
    val u = user(o.memberId) ?: fail("用户不存在")
    val p = RECHARGES.first { p -> p.id == o.packageId }
    o.paid = true
    u.coins += p.t1_num
    u.wallet.add(0, WalletRecord("充值", o.tradeNo, "+${p.t1_num}", u.coins, now()))
    notify(u, 500, "充值成功，${p.t1_num}遥币已到账")
}
