// Stand-in for the app's HTTP backend and its OSS bucket: JDK HttpServer on 127.0.0.1, state in memory.
package backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

class User(val id: Int, var mobile: String, var pass: String, val sex: Int, val inviter: String) {
    var nimAccid = ""
    var nimToken = ""
    var nickname = ""
    var avatar = "" // OSS object paths
    var background = ""
    var backvideo = ""
    var backvideoImg = ""
    var birthday = ""
    var adcode = ""
    var permanentCityIds = ""
    var careerId = 0
    var friendProgram = ""
    var hope = ""
    var wechat = ""
    var hideWechat = 1
    var height = ""
    var weight = ""
    var introduce = ""
    var coins = 0 // 遥币, recharged and spent
    var earnings = 0 // withdrawable (gifts, paid chats, album fees received)
    var vipUntil: LocalDate? = null
    var isReal = 1 // 1 no, 2 yes
    var isGoddess = 1 // 1 none, 2 passed, 3 reviewing, 4 failed
    var goddessRemark = ""
    var notice = 2
    var hide = 1
    var statusPhoto = 0 // album: 0 none, 1 public, 2 paid unlock
    var lng: Double? = null
    var lat = 0.0
    var gpsCity = ""
    var lastSeen = 0L
    val follows = mutableSetOf<Int>()
    val blacks = mutableSetOf<Int>()
    val visitors = mutableMapOf<Int, Long>()
    val evaluations = mutableMapOf<Int, List<Int>>() // evaluator -> tag ids
    val wallet = mutableListOf<WalletRecord>()
    val messages = mutableListOf<Msg>()
    val daily = mutableMapOf<String, MutableSet<Int>>() // "date/kind" -> ids used that day
}

class Reply(val code: Int, val msg: String, val data: Any? = null, val list: Any? = null)

class ApiError(val code: Int, msg: String) : Exception(msg)

fun fail(msg: String, code: Int = 500): Nothing = throw ApiError(code, msg)

class Req(private val form: Map<String, String>, private val user: User?) {
    operator fun get(name: String) = form[name].orEmpty()
    val me get() = user!!
}

class BackendServer {
    val users = mutableListOf<User>()
    val smsCodes = mutableMapOf<Pair<String, String>, String>() // (mobile, type) -> code
    val tokens = mutableMapOf<String, Int>() // token -> member_id
    val uploads = mutableMapOf<String, ByteArray>() // "bucket/key" -> bytes
    val stsTokens = mutableSetOf<String>()
    val dynamics = mutableListOf<Dynamic>()
    val albums = mutableListOf<AlbumItem>()
    val chats = mutableSetOf<Pair<Int, Int>>() // (from, to): chat opened
    val wechats = mutableSetOf<Pair<Int, Int>>() // (viewer, owner): WeChat paid
    val albumUnlocks = mutableSetOf<Pair<Int, Int>>() // (viewer, owner)
    val gifts = mutableListOf<GiftRecord>()
    val orders = mutableMapOf<String, Order>() // trade_no -> recharge order
    val faceAuths = mutableMapOf<String, Int>() // faceAuth_id -> member_id
    val reports = mutableListOf<Report>()
    val feedbacks = mutableListOf<Pair<Int, String>>()
    var latestVersion = "1.0"
    var forceUpdate = false
    var seq = 0
    lateinit var baseUrl: String
    private lateinit var http: HttpServer
    private val routes = mutableMapOf<String, Pair<Boolean, (Req) -> Reply>>()
    private val gson = Gson()

    init {
        accountRoutes()
        commonRoutes()
        chatRoutes()
        homeRoutes()
        messageRoutes()
        mineRoutes()
        communityRoutes()
        profileRoutes()
        authRoutes()
        walletRoutes()
        authed("/api/Common/get_sts") {
            // The expiration handed out here is never enforced: the security token stays in
            // stsTokens and keeps working for uploads after that time, unlike STS credentials on
            // OSS, which are refused once they expire.
            val token = newToken().also { stsTokens += it }
            Reply(200, "success", mapOf(
                "accessKeyId" to "STS.${newToken()}", "accessKeySecret" to newToken(), "securityToken" to token,
                "expiration" to Instant.now().plusSeconds(3600).truncatedTo(ChronoUnit.SECONDS).toString(),
                "bucket" to BUCKET, "endpoint" to baseUrl, "dir" to "member/${it.me.id}/"
            ))
        }
    }

    fun open(path: String, handler: (Req) -> Reply) { routes[path] = false to handler }
    fun authed(path: String, handler: (Req) -> Reply) { routes[path] = true to handler }
    fun newToken() = UUID.randomUUID().toString().replace("-", "")

    fun start(): BackendServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        baseUrl = "http://127.0.0.1:${http.address.port}"
        http.createContext("/") { ex ->
            try {
                if (ex.requestMethod == "PUT" || ex.requestMethod == "GET") oss(ex) else api(ex)
            } catch (e: Exception) {
                ex.send(500, e.toString().toByteArray())
            }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun api(ex: HttpExchange) {
        val route = routes[ex.requestURI.path]
        val reply = if (route == null) Reply(404, "接口不存在") else try {
            val user = tokens[ex.requestHeaders.getFirst("token")]?.let { id -> users.find { it.id == id } }
            if (route.first && user == null) fail("请先登录", 505)
            user?.lastSeen = System.currentTimeMillis()
            route.second(Req(form(ex.requestBody.readBytes().toString(Charsets.UTF_8)), user))
        } catch (e: ApiError) {
            Reply(e.code, e.message!!)
        }
        ex.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        ex.send(if (route == null) 404 else 200, gson.toJson(reply).toByteArray())
    }

    // OSS: path style /bucket/key or virtual host bucket.127.0.0.1
    private fun oss(ex: HttpExchange) {
        val bucket = ex.requestHeaders.getFirst("Host").orEmpty().substringBefore(".127.0.0.1:", "")
        val key = (if (bucket.isEmpty()) "" else "$bucket/") + ex.requestURI.path.removePrefix("/")
        if (ex.requestMethod == "GET") {
            // A missing object, and below a bad token, gets a plain-text body holding only the
            // error code, where OSS sends an XML error document with that code.
            uploads[key]?.let { ex.send(200, it) } ?: ex.send(404, "NoSuchKey".toByteArray())
        } else if (ex.requestHeaders.getFirst("x-oss-security-token") !in stsTokens) {
            ex.send(403, "InvalidSecurityToken".toByteArray())
        } else {
            val bytes = ex.requestBody.readBytes().also { uploads[key] = it }
            val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
            ex.responseHeaders.add("ETag", "\"$md5\"")
            ex.send(200, ByteArray(0))
        }
    }

    private fun form(body: String) = body.split('&').filter { it.isNotEmpty() }.associate {
        val kv = it.split('=', limit = 2)
        URLDecoder.decode(kv[0], "UTF-8") to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8")
    }

    private fun HttpExchange.send(status: Int, bytes: ByteArray) {
        sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    companion object {
        const val BUCKET = "yaonight"
    }
}
