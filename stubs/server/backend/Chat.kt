// Stand-in for the backend's chat gating: daily chances, paid unlocks, WeChat reveal, bans (702) and auth (701).
package backend

fun chancesLeft(u: User) = maxOf(0, (if (u.vip) 10 else if (u.sex == FEMALE) 5 else 0) - u.day("chat").size)

internal fun BackendServer.chatRoutes() {
    authed("/api/Im/dayCount") {
        val me = it.me
        if (banned(me)) fail("您已被禁言", 702)
        val to = member(it, "to_member")
        if (blocked(me, to)) fail("无法与TA聊天")
        if (me.sex == FEMALE && me.isReal != 2) fail("你还没有进行认证！", 701)
        Reply(200, "success", mapOf("isAllowed" to (me.id to to.id in chats || to.id to me.id in chats), "vip" to me.vip,
            "sex" to me.sex, "dayCount" to chancesLeft(me), "cost" to CHAT_COST))
    }
    authed("/api/Im/unBanUserChat") {
        val me = it.me
        val to = member(it, "to_member")
        if (!me.vip && me.sex != FEMALE) fail("开通会员后才能使用私聊机会")
        if (chancesLeft(me) == 0) fail("你今天的免费机会已经用完！")
        me.day("chat") += to.id
        chats += me.id to to.id
        Reply(200, "使用成功")
    }
    authed("/api/home/pay_chat") {
        val me = it.me
        val to = member(it)
        spend(me, CHAT_COST, "私聊解锁")
        earn(to, CHAT_COST, "私聊收入")
        chats += me.id to to.id
        wechats += me.id to to.id
        Reply(200, "支付成功")
    }
    authed("/api/home/account_go") {
        // the app reads code 500 as "pay first" (data = price), so other failures use 400
        val to = it["member_id"].toIntOrNull()?.let { id -> user(id) }?.takeIf { u -> u.wechat.isNotEmpty() } ?: fail("TA还没有填写微信号", 400)
        if (it.me.id to to.id in wechats) Reply(200, "success", to.wechat) else Reply(500, "付费查看", CHAT_COST)
    }
    authed("/api/my/showButton") { Reply(200, "success", mapOf("detailsWechat" to (it.me.sex == MALE))) }
}
