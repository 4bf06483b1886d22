// Stand-in for the backend's other-user endpoints: profile with view quota and visitor record, evaluations, gifts, paid album, block.
package backend

internal fun BackendServer.profileRoutes() {
    authed("/api/home/look") {
        val me = it.me
        val u = member(it)
        val limited = me.sex == MALE && !me.vip && u.id != me.id
        val seen = me.day("view")
        if (limited && u.id !in seen && seen.size >= DAY_VIEWS) fail("今天的查看次数已经用完了！")
        if (limited) seen += u.id
        if (u.id != me.id && me.hide != 2) u.visitors[me.id] = now()
        val received = gifts.filter { g -> g.to == u.id }.groupBy { g -> g.giftId }.map { (id, l) ->
            GIFTS.first { g -> g.id == id }.let { g -> mapOf("gift_img" to url(g.gift_img), "gift_name" to g.gift_name, "num" to l.sumOf { r -> r.num }) }
        }
        Reply(200, "success", profile(u, me) + mapOf(
            "black" to flag(u.id in me.blacks), "evaluate" to flag(me.id in u.evaluations),
            "permanent_city_str" to permanentCities(u.permanentCityIds), "friend_program" to tagNames(u.friendProgram, FRIEND_TAGS),
            "hope" to tagNames(u.hope, HOPE_TAGS), "gift_list" to received,
            "last_time_notice" to mapOf("notice" to if (limited) 1 else 2, "day_limit" to DAY_VIEWS, "last_time" to DAY_VIEWS - seen.size),
            "status_photo" to if (u.statusPhoto == 2 && u.id != me.id && me.id to u.id !in albumUnlocks) 2 else 1,
            "status_photo_yb" to ALBUM_PRICE, "backvideo_path" to u.backvideo, "backvideo_img_path" to u.backvideoImg
        ))
    }
    authed("/api/home/evaluate_other") {
        val u = member(it)
        Reply(200, "success", EVALUATE_TAGS.map { (id, name) -> mapOf("type_id" to id, "name" to name, "n" to u.evaluations.values.count { l -> id in l }) })
    }
    authed("/api/home/evaluate") {
        val me = it.me
        val u = member(it)
        if (u.id == me.id) fail("不能评价自己")
        if (me.id in u.evaluations) fail("你已经评价过TA了")
        val ids = it["type_ids"].split(',').mapNotNull { s -> s.trim().toIntOrNull() }.filter { id -> EVALUATE_TAGS.any { t -> t.first == id } }
        if (ids.isEmpty()) fail("请选择评价内容")
        u.evaluations[me.id] = ids
        Reply(200, "评价成功")
    }
    open("/api/home/gift") {
        Reply(200, "success", GIFTS.map { g -> mapOf("id" to g.id, "gift_name" to g.gift_name, "purchase_price" to g.purchase_price, "gift_img" to url(g.gift_img)) })
    }
    authed("/api/home/gift_give") {
        val me = it.me
        val to = member(it, "uid_get")
        if (to.id == me.id) fail("不能给自己送礼物")
        val g = GIFTS.find { g -> g.id.toString() == it["gift_id"] } ?: fail("请选择赠送的礼物")
        val num = it["num"].toIntOrNull()?.takeIf { n -> n > 0 } ?: 1
        spend(me, g.purchase_price * num, "赠送礼物")
        earn(to, g.purchase_price * num, "收到礼物")
        gifts += GiftRecord(++seq, g.id, me.id, to.id, num, now())
        Reply(200, "赠送成功")
    }
    authed("/api/home/photo_fee") {
        val me = it.me
        val u = member(it)
        if (u.statusPhoto != 2 || u.id == me.id || me.id to u.id in albumUnlocks) fail("相册无需解锁")
        spend(me, ALBUM_PRICE, "相册解锁")
        earn(u, ALBUM_PRICE, "相册收入")
        albumUnlocks += me.id to u.id
        Reply(200, "解锁成功")
    }
    authed("/api/my/black") {
        val me = it.me
        val u = member(it)
        if (u.id == me.id) fail("不能拉黑自己")
        if (me.blacks.remove(u.id)) return@authed Reply(200, "已取消拉黑")
        me.blacks += u.id
        me.follows.remove(u.id)
        Reply(200, "已拉黑")
    }
}
