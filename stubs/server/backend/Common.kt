// Stand-in for the backend's onboarding and shell endpoints: profile completion, defaults, cities, notice, update check, location, account settings, IM user lookup.
package backend

fun defaultAvatar(sex: Int) = if (sex == MALE) "default/avatar_men.png" else "default/avatar_women.png"
const val DEFAULT_BG = "default/background.png"

private fun version(s: String) = s.split('.').map { it.toIntOrNull() ?: 0 }

internal fun BackendServer.commonRoutes() {
    authed("/api/member/improve") {
        val me = it.me
        if (it["nickname"].isEmpty()) fail("请输入昵称")
        if (it["birthday"].isEmpty()) fail("请选择出生日期")
        if (cityOf(it["adcode"]) == null) fail("请选择城市信息")
        if (me.sex == FEMALE && it["wechat"].isEmpty()) fail("请输入微信号")
        me.nickname = it["nickname"]
        me.birthday = it["birthday"]
        me.adcode = it["adcode"]
        me.wechat = it["wechat"]
        me.avatar = it["avatar"].ifEmpty { me.avatar.ifEmpty { defaultAvatar(me.sex) } }
        me.background = it["background"].ifEmpty { me.background.ifEmpty { DEFAULT_BG } }
        me.backvideo = it["backvideo"].ifEmpty { me.backvideo }
        if (me.nimAccid.isEmpty()) {
            me.nimAccid = "yn${me.id}"
            me.nimToken = newToken()
        }
        Reply(200, "保存成功", mapOf("nim_accid" to me.nimAccid, "nim_token" to me.nimToken))
    }
    open("/api/login/defaultImg") {
        Reply(200, "success", mapOf("avatar_men" to url(defaultAvatar(MALE)), "avatar_women" to url(defaultAvatar(FEMALE)), "background" to url(DEFAULT_BG)))
    }
    open("/api/home/get_city_list") { Reply(200, "success", CITIES) }
    open("/api/index/notice") {
        Reply(200, "success", "欢迎来到遥夜！请在使用前阅读并同意《用户协议》和《隐私政策》，我们将依法保护你的个人信息。")
    }
    authed("/api/index/version_update") {
        val a = version(latestVersion)
        val b = version(it["currentVersion"])
        val newer = (0 until maxOf(a.size, b.size)).map { i -> a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 } }.firstOrNull { d -> d != 0 }?.let { d -> d > 0 } == true
        Reply(200, "success", mapOf("isUpdate" to flag(newer), "forceUpdate" to flag(newer && forceUpdate), "version_new" to latestVersion,
            "apkUrl" to url("apk/yaonight-$latestVersion.apk"), "description" to "新版本$latestVersion"))
    }
    authed("/api/home/up_location") {
        it.me.lng = it["longitude"].toDoubleOrNull() ?: fail("定位失败")
        it.me.lat = it["latitude"].toDoubleOrNull() ?: fail("定位失败")
        it.me.gpsCity = it["city"]
        Reply(200, "success")
    }
    authed("/api/my/fire") {
        val me = it.me
        users.remove(me)
        tokens.values.removeAll { id -> id == me.id }
        dynamics.removeAll { d -> d.memberId == me.id }
        albums.removeAll { a -> a.memberId == me.id }
        Reply(200, "注销成功")
    }
    authed("/api/my/up_phone") {
        if (it["mobile"].isEmpty()) fail("请输入手机号码")
        if (users.any { u -> u.mobile == it["mobile"] }) fail("该手机号已注册")
        useCode(it["mobile"], SMS_FORGET, it["code"])
        it.me.mobile = it["mobile"]
        Reply(200, "修改成功")
    }
    authed("/api/my/up_pwd") {
        if (it.me.pass != it["old_pass"]) fail("原密码错误")
        if (it["pass"].isEmpty()) fail("请输入新密码")
        it.me.pass = it["pass"]
        Reply(200, "修改成功")
    }
    authed("/api/Im/getImUserMsg") {
        if (it["accid"] == KEFU) return@authed Reply(200, "success", mapOf("id" to 0, "frozen" to 1, "is_goddess" to 1, "is_kefu" to 2, "is_real" to 2, "sex" to 0))
        val u = users.find { u -> u.nimAccid == it["accid"] && u.nimAccid.isNotEmpty() } ?: fail("用户不存在")
        Reply(200, "success", mapOf("id" to u.id, "frozen" to flag(banned(u)), "is_goddess" to flag(u.isGoddess == 2), "is_kefu" to 1, "is_real" to u.isReal, "sex" to u.sex))
    }
}
