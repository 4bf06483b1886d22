// Stand-in for the backend's account endpoints: SMS codes, register, login, forgotten password.
package backend

import kotlin.random.Random

// sendsms type: 1 register, 2 SMS login, 3 forgotten password
const val SMS_REGISTER = "1"
const val SMS_LOGIN = "2"
const val SMS_FORGET = "3"

internal fun BackendServer.useCode(mobile: String, type: String, code: String) {
    if (code.isEmpty() || smsCodes[mobile to type] != code) fail("验证码错误")
    smsCodes.remove(mobile to type)
}

internal fun BackendServer.accountRoutes() {
    open("/api/common/sendsms") {
        if (it["phone"].isEmpty()) fail("请输入手机号码")
        smsCodes[it["phone"] to it["type"]] = Random.nextInt(100000, 1000000).toString()
        Reply(200, "发送成功")
    }
    open("/api/login/register") {
        if (users.any { u -> u.mobile == it["account"] }) fail("该手机号已注册")
        useCode(it["account"], SMS_REGISTER, it["code"])
        users += User(++seq, it["account"], it["pass"], it["sex"].toIntOrNull() ?: fail("请选择性别"), it["invite_code"])
        Reply(200, "注册成功")
    }
    open("/api/login/login_go") {
        val u = users.find { u -> u.mobile == it["mobile"] } ?: fail("账号不存在")
        if (it["code"].isNotEmpty()) useCode(u.mobile, SMS_LOGIN, it["code"]) else if (u.pass != it["pass"]) fail("密码错误")
        val token = newToken().also { t -> tokens[t] = u.id }
        Reply(200, "登录成功", mapOf(
            "token" to token,
            "token_array" to mapOf("member_id" to u.id, "mobile" to u.mobile, "sex" to u.sex),
            "nim" to mapOf("nim_accid" to u.nimAccid, "nim_token" to u.nimToken)
        ))
    }
    open("/api/login/forget_pass") {
        val u = users.find { u -> u.mobile == it["account"] } ?: fail("账号不存在")
        useCode(u.mobile, SMS_FORGET, it["code"])
        u.pass = it["pass"]
        Reply(200, "修改成功")
    }
}
