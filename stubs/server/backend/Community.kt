// Stand-in for the backend's community: feed (推荐/同城/关注/one user's), detail, comments with quotas, likes, publish, delete, report.
package backend

import com.google.gson.Gson

fun BackendServer.dynamic(d: Dynamic, me: User): Map<String, Any?> {
    val a = user(d.memberId)!!
    return mapOf("id" to d.id, "memberId" to a.id, "avatar" to url(a.avatar), "nickname" to a.nickname, "sex" to a.sex, "age" to a.age,
        "weight" to a.weight, "content" to d.content, "communityType" to d.type, "icon" to d.type, "gpsCity" to d.city,
        "juLi" to me.distance(a), "isComment" to flag(!d.commentsOn), "isLike" to (me.id !in d.likes), "likeCount" to d.likes.size,
        "commentCount" to d.comments.size, "isGoddess" to flag(a.isGoddess == 2), "isReal" to a.isReal,
        "vipTime" to (a.vipUntil?.toString() ?: ""), "follow" to flag(a.id in me.follows), "nimAccid" to a.nimAccid,
        "createTime" to fmt(d.time), "linkUrl" to d.links.mapIndexed { i, l ->
            mapOf("id" to i + 1, "communityId" to d.id, "communityType" to d.type, "isFire" to l.isFire, "isView" to false,
                "linkUrl" to url(l.linkUrl), "status" to 1, "scale" to l.scale)
        })
}

private fun BackendServer.find(req: Req) = dynamics.find { d -> d.id.toString() == req["communityId"] } ?: fail("动态不存在")

internal fun BackendServer.communityRoutes() {
    authed("/api/community/dynamicList") {
        val me = it.me
        val city = it["city"].ifEmpty { me.gpsCity.ifEmpty { cityName(me.adcode) } }
        val list = dynamics.filter { d ->
            !blocked(me, user(d.memberId)!!) && when {
                it["member_id"].isNotEmpty() -> d.memberId.toString() == it["member_id"]
                it["type"] == "2" -> d.city == city
                it["type"] == "3" -> d.memberId in me.follows
                else -> true
            }
        }.reversed()
        Reply(200, "success", it.paged(list) { d -> dynamic(d, me) })
    }
    authed("/api/community/dynamicDetails") { Reply(200, "success", mapOf("res" to dynamic(find(it), it.me))) }
    authed("/api/community/detailsCommentList") {
        Reply(200, "success", it.paged(find(it).comments) { c ->
            val u = user(c.memberId)
            mapOf("avatar" to url(u?.avatar.orEmpty()), "nickname" to u?.nickname.orEmpty(), "sex" to (u?.sex ?: 0),
                "commentContent" to c.content, "createTime" to fmt(c.time))
        })
    }
    authed("/api/community/sendComment") {
        val me = it.me
        val d = find(it)
        if (it["content"].isBlank()) fail("请输入要评论的内容")
        if (!d.commentsOn) fail("该动态已关闭评论")
        if (me.isReal != 2) fail("认证你的真实性后,才能评论", 605)
        if (me.sex == MALE && !me.vip && me.day("comment").size >= 3) fail("非会员每天只能评论3次", 604)
        me.day("comment") += ++seq
        d.comments.add(0, Comment(me.id, it["content"], now()))
        if (d.memberId != me.id) notify(user(d.memberId)!!, 600, "${me.nickname}评论了你的动态：${it["content"]}", me.id, d.id)
        Reply(200, "评论成功")
    }
    authed("/api/community/likeDynamic") {
        val me = it.me
        val d = find(it)
        if (!d.likes.add(me.id)) fail("你已经点过赞了")
        if (d.memberId != me.id) notify(user(d.memberId)!!, 800, "${me.nickname}赞了你的动态", me.id, d.id)
        Reply(200, "点赞成功")
    }
    authed("/api/community/releaseDynamic") {
        val me = it.me
        if (it["content"].isBlank()) fail("请输入内容")
        val links = runCatching { Gson().fromJson(it["linkStr"], Array<Link>::class.java).filter { l -> l.linkUrl.isNotEmpty() } }.getOrNull()
        if (links.isNullOrEmpty()) fail("请选择发布的照片或视频")
        if (me.isGoddess != 2 && me.day("publish").size >= 3) fail("今日发布次数已用完，女神认证后可无限发布")
        val d = Dynamic(++seq, me.id, it["content"], it["isComment"] == "2", if (it["communityType"] == "2") 2 else 1, links,
            me.gpsCity.ifEmpty { cityName(me.adcode) }, now())
        dynamics += d
        me.day("publish") += d.id
        Reply(200, "发布成功")
    }
    authed("/api/community/delComment") {
        if (!dynamics.removeIf { d -> d.id.toString() == it["communityId"] && d.memberId == it.me.id }) fail("动态不存在")
        Reply(200, "动态已删除")
    }
    authed("/api/report/anonymousReport") {
        val u = member(it)
        if (u.id == it.me.id) fail("不能举报自己")
        if (it["content"].isBlank()) fail("请输入举报内容")
        reports += Report(it.me.id, it["type"].toIntOrNull() ?: 0, u.id, it["content"])
        Reply(200, "举报成功")
    }
}
