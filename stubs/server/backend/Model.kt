// Stand-in backend's records and shared helpers: dynamics, album, messages, wallet, paging, profile fields.
package backend

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.*

const val MALE = 1
const val FEMALE = 2
const val DAY_VIEWS = 5 // non-VIP men: profiles a day
const val CHAT_COST = 30
const val ALBUM_PRICE = 50
const val KEFU = "yaonight_kefu"

class Link(val linkUrl: String = "", val isFire: Int = 1, val scale: Double = 0.0, val cover: String = "")
class Comment(val memberId: Int, val content: String, val time: Long)
class Dynamic(
    val id: Int, val memberId: Int, val content: String, val commentsOn: Boolean, val type: Int,
    val links: List<Link>, val city: String, val time: Long
) {
    val likes = mutableSetOf<Int>()
    val comments = mutableListOf<Comment>()
}
class AlbumItem(val id: Int, val memberId: Int, val type: Int, val path: String, val isFire: Int, val cover: String)
class Msg(val id: Int, val type: Int, val content: String, val from: Int, val detailId: Int, val time: Long)
class WalletRecord(val typeName: String, val tradeNo: String, val money: String, val after: Int, val time: Long)
class GiftRecord(val id: Int, val giftId: Int, val from: Int, val to: Int, val num: Int, val time: Long)
class Order(val tradeNo: String, val memberId: Int, val packageId: Int, var paid: Boolean = false)
class Report(val from: Int, val type: Int, val memberId: Int, val content: String)

fun flag(b: Boolean) = if (b) 2 else 1
fun fmt(t: Long): String = if (t == 0L) "" else SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(t))
fun now() = System.currentTimeMillis()

val User.vip get() = vipUntil?.let { !it.isBefore(LocalDate.now()) } == true
val User.online get() = now() - lastSeen < 600_000
val User.age get() = runCatching { Period.between(LocalDate.parse(birthday), LocalDate.now()).years }.getOrDefault(0)
fun User.day(kind: String) = daily.getOrPut("${LocalDate.now()}/$kind") { mutableSetOf() }
fun User.login(): String {
    val m = (now() - lastSeen) / 60_000
    return when { lastSeen == 0L -> ""; m < 10 -> "刚刚活跃"; m < 60 -> "${m}分钟前活跃"; m < 1440 -> "${m / 60}小时前活跃"; else -> "${m / 1440}天前活跃" }
}
fun starSign(birthday: String): String {
    val d = runCatching { LocalDate.parse(birthday) }.getOrNull() ?: return ""
    val cut = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)
    return "摩羯座,水瓶座,双鱼座,白羊座,金牛座,双子座,巨蟹座,狮子座,处女座,天秤座,天蝎座,射手座,摩羯座".split(',')[
        if (d.dayOfMonth < cut[d.monthValue - 1]) d.monthValue - 1 else d.monthValue]
}
fun User.distance(o: User): String {
    val a = lng ?: return ""
    val b = o.lng ?: return ""
    val r = PI / 180
    val h = sin((o.lat - lat) * r / 2).pow(2) + cos(lat * r) * cos(o.lat * r) * sin((b - a) * r / 2).pow(2)
    return "%.1fkm".format(12742 * asin(sqrt(h)))
}

fun BackendServer.user(id: Int) = users.find { it.id == id }
fun BackendServer.member(req: Req, name: String = "member_id") = req[name].toIntOrNull()?.let { user(it) } ?: fail("用户不存在")
fun BackendServer.url(path: String) = if (path.isEmpty() || path.startsWith("http")) path else "$baseUrl/${BackendServer.BUCKET}/${path.removePrefix("/")}"
fun BackendServer.banned(u: User) = reports.filter { it.memberId == u.id }.map { it.from }.toSet().size >= 3 // 3 reporters: no chat
fun blocked(a: User, b: User) = b.id in a.blacks || a.id in b.blacks
fun tradeNo(seq: Int) = "YN${System.currentTimeMillis()}$seq"

fun <T> Req.page(list: List<T>): List<T> {
    val pz = this["pz"].toIntOrNull() ?: max(list.size, 1)
    return list.drop(((this["px"].toIntOrNull() ?: 1) - 1) * pz).take(pz)
}
fun <T> Req.paged(list: List<T>, map: (T) -> Any?): Map<String, Any> {
    val pz = this["pz"].toIntOrNull() ?: 10
    return mapOf("pages" to max(1, (list.size + pz - 1) / pz).toString(), "px" to (this["px"].ifEmpty { "1" }), "pz" to pz.toString(),
        "total" to list.size.toString(), "records" to page(list).map(map))
}

// Coins: spend (909 when short), credit a recharge, or add withdrawable earnings
fun BackendServer.spend(u: User, amount: Int, typeName: String) {
    if (u.coins < amount) fail("余额不足，请先充值", 909)
    u.coins -= amount
    u.wallet.add(0, WalletRecord(typeName, tradeNo(++seq), "-$amount", u.coins, now()))
}
fun BackendServer.earn(u: User, amount: Int, typeName: String) {
    u.earnings += amount
    u.wallet.add(0, WalletRecord(typeName, tradeNo(++seq), "+$amount", u.earnings, now()))
}

// Notifications: 500 system, 600 comment, 800 like, 1000 follow (only kept while the receiver's notice setting is on)
fun BackendServer.notify(to: User, type: Int, content: String, from: Int = 0, detailId: Int = 0) {
    if (type == 500 || to.notice == 2) to.messages.add(0, Msg(++seq, type, content, from, detailId, now()))
}

fun BackendServer.profile(u: User, me: User) = mutableMapOf<String, Any?>(
    "member_id" to u.id, "nickname" to u.nickname, "avatar" to url(u.avatar), "background" to url(u.background),
    "backvideo" to url(u.backvideo), "backvideo_img" to url(u.backvideoImg), "sex" to u.sex, "age" to u.age,
    "birthday" to u.birthday, "star_sign" to starSign(u.birthday), "career" to careerName(u.careerId),
    "city_name" to cityName(u.adcode), "height" to u.height, "weight" to u.weight, "introduce" to u.introduce,
    "vip" to flag(u.vip), "vip_time" to (u.vipUntil?.toString() ?: ""), "is_real" to u.isReal,
    "is_goddess" to flag(u.isGoddess == 2), "is_online" to flag(u.online), "login" to u.login(),
    "login_time" to fmt(u.lastSeen), "online_time" to fmt(u.lastSeen), "juli" to me.distance(u),
    "follow" to flag(u.id in me.follows), "nim_accid" to u.nimAccid, "look_num" to u.visitors.size,
    "photo_num" to albums.count { it.memberId == u.id }
)

fun vipDaysLeft(u: User) = u.vipUntil?.let { ChronoUnit.DAYS.between(LocalDate.now(), it).toInt() } ?: 0
