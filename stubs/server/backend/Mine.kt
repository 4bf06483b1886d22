// Stand-in for the backend's "mine" endpoints: own profile and its editing, jobs, album, follows, visitors, blacklist, gift bag, privacy, feedback.
package backend

import com.google.gson.Gson
import kotlin.math.max

fun tagData(ids: String, table: List<Pair<Int, String>>) =
    mapOf("arr" to tagNames(ids, table), "type" to table.map { (id, name) -> mapOf("id" to id, "name" to name) })
fun permanentCities(ids: String) = ids.split(',').mapNotNull { cityOf(it)?.name }.let { if (it.isEmpty()) "" else Gson().toJson(it) }

fun BackendServer.album(a: AlbumItem, me: User) = "${url(a.path)}?x-oss-process=style/ori".let { u ->
    mapOf("id" to a.id, "file_type" to a.type, "file_url" to u, "file_cover" to url(a.cover), "is_fire" to a.isFire,
        "is_self" to flag(a.memberId == me.id), "is_view" to false, "temp_url" to u)
}

internal fun BackendServer.mineRoutes() {
    authed("/api/my/personal_data") {
        val me = it.me
        if (me.nickname.isEmpty()) fail("请先完善资料", 601)
        Reply(200, "success", profile(me, me) + mapOf(
            "adcode" to me.adcode, "avatar_path" to me.avatar, "background_path" to me.background, "backvideo_path" to me.backvideo,
            "backvideo_img_path" to me.backvideoImg, "career_id" to me.careerId, "friend_program" to me.friendProgram,
            "friend_program_data" to tagData(me.friendProgram, FRIEND_TAGS), "hope" to me.hope, "hope_data" to tagData(me.hope, HOPE_TAGS),
            "hide_wechat" to me.hideWechat, "wechat" to me.wechat, "frozen" to flag(banned(me)), "invite_code" to "YN${me.id}",
            "invite_link" to "$baseUrl/invite?code=YN${me.id}", "invite_friend" to "$baseUrl/invite.html", "invite_details" to "邀请好友注册遥夜",
            "permanent_city_id" to me.permanentCityIds, "permanent_city_str" to permanentCities(me.permanentCityIds)
        ))
    }
    authed("/api/my/personal_data_save") {
        val me = it.me
        if (it["nickname"].isEmpty()) fail("请输入昵称")
        if (it["adcode"].isNotEmpty() && cityOf(it["adcode"]) == null) fail("请选择城市信息")
        me.nickname = it["nickname"]
        me.avatar = it["avatar"].ifEmpty { me.avatar }
        me.background = it["background"].ifEmpty { me.background }
        me.adcode = it["adcode"].ifEmpty { me.adcode }
        me.birthday = it["birthday"].ifEmpty { me.birthday }
        me.permanentCityIds = it["permanent_city_id"]
        me.careerId = it["career_id"].toIntOrNull() ?: me.careerId
        me.friendProgram = it["friend_program"]
        me.hope = it["hope"]
        me.wechat = it["wechat"]
        me.hideWechat = if (it["hide_wechat"] == "2") 2 else 1
        me.height = it["height"]
        me.weight = it["weight"]
        me.introduce = it["introduce"]
        if (it["backvideo"].isNotEmpty()) {
            me.backvideo = it["backvideo"]
            me.backvideoImg = it["backvideo_img"]
        }
        Reply(200, "保存成功")
    }
    open("/api/my/occupationArray") {
        Reply(200, "success", JOBS.map { (name, subs) -> mapOf("name" to name, "sub" to subs.map { (id, n) -> mapOf("id" to id, "name" to n) }) })
    }
    authed("/api/album/myAlbum") {
        val me = it.me
        val owner = if (it["member_id"].isEmpty()) me else member(it)
        val list = albums.filter { a -> a.memberId == owner.id }.reversed()
        val pz = it["pz"].toIntOrNull() ?: max(list.size, 1)
        Reply(200, "success", mapOf("page" to mapOf("num_page" to max(1, (list.size + pz - 1) / pz)), "status_photo" to owner.statusPhoto,
            "res" to it.page(list).map { a -> album(a, me) }))
    }
    authed("/api/album/uploadAlbum") {
        val me = it.me
        val type = if (it["fileType"] == "2") 2 else 1
        val links = runCatching { Gson().fromJson(it["fileUrl"], Array<Link>::class.java).filter { l -> l.linkUrl.isNotEmpty() } }.getOrNull()
        if (links.isNullOrEmpty()) fail("请选择上传的照片或视频")
        if (type == 2 && me.sex != FEMALE) fail("只有女生可以上传视频")
        links.filter { l -> albums.none { a -> a.memberId == me.id && a.path == l.linkUrl } }
            .forEach { l -> albums += AlbumItem(++seq, me.id, type, l.linkUrl, l.isFire, l.cover) }
        Reply(200, "上传成功")
    }
    authed("/api/album/upAlbumAuth") {
        it.me.statusPhoto = it["statusPhoto"].toIntOrNull()?.takeIf { s -> s in 1..2 } ?: fail("请选择相册权限")
        Reply(200, "修改成功")
    }
    authed("/api/album/delAlbum") {
        if (!albums.removeIf { a -> a.id.toString() == it["id"] && a.memberId == it.me.id }) fail("照片不存在")
        Reply(200, "删除成功")
    }
    authed("/api/my/i_like") {
        val me = it.me
        Reply(200, "success", it.page(me.follows.mapNotNull { id -> user(id) }.reversed()).map { u -> profile(u, me) })
    }
    authed("/api/my/myVisitor") {
        Reply(200, "success", it.page(it.me.visitors.entries.sortedByDescending { e -> e.value }).mapNotNull { (id, t) ->
            user(id)?.let { u -> mapOf("uid" to u.id, "avatar" to url(u.avatar), "nickname" to u.nickname, "is_online" to flag(u.online), "sex" to u.sex, "atime" to fmt(t)) }
        })
    }
    authed("/api/my/clear_look") {
        it.me.visitors.clear()
        Reply(200, "清除成功")
    }
    authed("/api/my/black_menu") {
        Reply(200, "success", it.page(it.me.blacks.mapNotNull { id -> user(id) }.reversed()).map { u ->
            mapOf("member_id" to u.id, "avatar" to url(u.avatar), "nickname" to u.nickname)
        })
    }
    authed("/api/my/gift_bag") {
        val me = it.me
        Reply(200, "success", it.page(gifts.filter { g -> g.to == me.id }.reversed()).map { g ->
            val gift = GIFTS.first { x -> x.id == g.giftId }
            mapOf("id" to g.id, "gift_id" to g.giftId, "gift_name" to gift.gift_name, "gift_img" to url(gift.gift_img), "gift_num" to g.num,
                "create_time" to fmt(g.time), "uid_get" to me.id, "uid_get_nickname" to me.nickname, "uid_send" to g.from,
                "uid_send_nickname" to user(g.from)?.nickname.orEmpty())
        })
    }
    authed("/api/my/privacy_get") { Reply(200, "success", it.me.hide) }
    authed("/api/my/privacy_set") {
        it.me.hide = if (it["hide"] == "2") 2 else 1
        Reply(200, "设置成功")
    }
    authed("/api/my/feedback") {
        if (it["content"].isBlank()) fail("请输入反馈内容")
        feedbacks += it.me.id to it["content"]
        Reply(200, "提交成功")
    }
}
