// Stand-in for the backend's notifications: summaries per type, paged lists, notice setting, customer service.
package backend

private val TITLES = mapOf(500 to "系统通知", 600 to "有人评论", 800 to "有人点赞", 1000 to "有人关注")

fun BackendServer.message(m: Msg) = user(m.from).let { u ->
    mapOf("id" to m.id, "msg_type" to m.type, "sub_msg_type" to 0, "title" to TITLES[m.type].orEmpty(), "content" to m.content,
        "create_time" to fmt(m.time), "detail_id" to m.detailId, "relation_user_id" to m.from, "user_id" to m.from,
        "nickname" to u?.nickname.orEmpty(), "avatar" to url(u?.avatar.orEmpty()), "ext_data" to "", "deal_status" to 1,
        "fired" to 1, "mark_read" to 1, "status" to 1)
}

internal fun BackendServer.messageRoutes() {
    authed("/api/Im/getSysMsgSummary") {
        Reply(200, "success", it.me.messages.groupBy { m -> m.type }.toSortedMap().map { (_, l) -> message(l.first()) })
    }
    authed("/api/Im/getUserSysMsg") {
        Reply(200, "success", it.paged(it.me.messages.filter { m -> m.type.toString() == it["msgType"] }) { m -> message(m) })
    }
    authed("/api/my/notice_get") { Reply(200, "success", it.me.notice) }
    authed("/api/my/notice_set") {
        it.me.notice = if (it["notice"] == "2") 2 else 1
        Reply(200, "设置成功")
    }
    authed("/api/Home/get_customer") { Reply(200, "success", mapOf("nickname" to "客服", "nim_accid" to KEFU)) }
}
