// Stand-in for the backend's verification: real-person face auth and goddess applications with their review.
package backend

internal fun BackendServer.authRoutes() {
    authed("/api/goddess/renzheng_status") {
        Reply(200, "success", mapOf("is_real" to it.me.isReal, "is_goddess" to it.me.isGoddess, "is_goddess_remark" to it.me.goddessRemark))
    }
    authed("/api/Faceauth/preFaceAuth") {
        val me = it.me
        if (me.isReal == 2) fail("已完成过真人认证")
        if (it["url"].isEmpty() || "${BackendServer.BUCKET}/${it["url"].substringAfter("/${BackendServer.BUCKET}/").removePrefix("/")}" !in uploads) fail("未上传照片或照片未认证通过")
        val id = newToken().also { id -> faceAuths[id] = me.id }
        Reply(200, "success", mapOf("verifyToken" to newToken(), "faceAuth_id" to id))
    }
    authed("/api/Faceauth/afterFaceAuth") {
        val me = it.me
        if (faceAuths[it["faceAuth_id"]] != me.id) fail("认证信息不存在")
        faceAuths.remove(it["faceAuth_id"])
        me.isReal = 2
        notify(me, 500, "恭喜你，真人认证已通过")
        Reply(200, "认证成功")
    }
    authed("/api/goddess/push_video") {
        val me = it.me
        if (me.sex != FEMALE) fail("只有女生可以申请女神认证")
        if (me.isReal != 2) fail("请先完成真人认证")
        if (me.isGoddess == 2 || me.isGoddess == 3) fail(if (me.isGoddess == 2) "你已通过女神认证" else "女神认证审核中")
        if (it["photos"].split(',').count { p -> p.isNotBlank() } < 3) fail("女神认证需要上传三张图片")
        if (it["video"].isEmpty()) fail("请上传认证视频")
        me.isGoddess = 3
        me.goddessRemark = ""
        Reply(200, "提交成功")
    }
}

// The operator's review of a goddess application (a test plays the operator)
fun BackendServer.reviewGoddess(memberId: Int, pass: Boolean, remark: String = "") {
    val u = user(memberId)?.takeIf { it.isGoddess == 3 } ?: fail("没有待审核的申请")
    u.isGoddess = if (pass) 2 else 4
    u.goddessRemark = remark
    notify(u, 500, if (pass) "恭喜你，女神认证已通过" else "女神认证未通过：$remark")
}
