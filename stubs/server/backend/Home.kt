// Stand-in for the backend's home endpoints: the list of the other sex with filters and quotas, follow, the latest system note.
package backend

import kotlin.math.max

private val FILTERS = listOf("age", "height", "weight").flatMap { listOf("${it}_min", "${it}_max") } + listOf("look_online", "look_city")

// a field the member has not filled in (height, weight) does not exclude them
private fun Req.inRange(key: String, v: Int?) = this["${key}_min"].isEmpty() ||
    v == null || v >= (this["${key}_min"].toIntOrNull() ?: 0) && v <= (this["${key}_max"].toIntOrNull() ?: Int.MAX_VALUE)

internal fun BackendServer.homeRoutes() {
    authed("/api/home/list_home") {
        val me = it.me
        if (me.nickname.isEmpty()) fail("请先完善资料", 601)
        val filtered = FILTERS.any { k -> it[k].isNotEmpty() }
        if (filtered && me.sex == MALE && !me.vip) fail("使用筛选功能需要升级vip会员，您目前还不是，需要马上升级吗？", 810)
        if (filtered && me.sex == FEMALE && me.isReal != 2) fail("使用筛选功能需要先通过真人认证哦！", 820)
        val near = it["adcode"].take(4)
        val list = users.filter { u ->
            u.sex != me.sex && u.nickname.isNotEmpty() && !blocked(me, u) &&
                (it["vip"] != "2" || u.vip) && (it["is_goddess"] != "2" || u.isGoddess == 2) &&
                it.inRange("age", u.age) && it.inRange("height", u.height.toIntOrNull()) &&
                it.inRange("weight", u.weight.toIntOrNull()) && (it["look_online"] != "2" || u.online) &&
                (it["look_city"] != "2" || cityOf(u.adcode) == cityOf(me.adcode))
        }.sortedWith(compareByDescending<User> { u -> u.isGoddess == 2 }
            .thenByDescending { u -> near.isNotEmpty() && u.adcode.take(4) == near }.thenByDescending { u -> u.lastSeen })
        val days = vipDaysLeft(me)
        Reply(200, "success", it.paged(list) { u -> profile(u, me) }, mapOf(
            "sex" to me.sex, "vip" to flag(me.vip), "last_times" to max(0, DAY_VIEWS - me.day("view").size), "jdq" to days,
            "jdq_remind" to when { me.sex == MALE && !me.vip -> 2; me.vip && days <= 7 -> 3; else -> 1 }
        ))
    }
    authed("/api/home/follow") {
        val me = it.me
        val u = member(it)
        if (u.id == me.id) fail("不能关注自己")
        if (me.follows.remove(u.id)) return@authed Reply(200, "已取消关注")
        me.follows += u.id
        notify(u, 1000, "${me.nickname}关注了你", me.id)
        Reply(200, "关注成功")
    }
    authed("/api/im/getNote") {
        val m = it.me.messages.firstOrNull { m -> m.type == 500 } ?: fail("暂无通知")
        Reply(200, "success", message(m))
    }
}
