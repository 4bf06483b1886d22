// Stand-in backend's fixed tables: cities with adcodes, jobs, tags, gifts, recharge and VIP packages.
package backend

class City(val adcode: String, val citycode: String, val name: String, val sub: List<City> = emptyList())

val CITIES = listOf(
    City("110000", "", "北京市", listOf(City("110100", "010", "北京市"))),
    City("310000", "", "上海市", listOf(City("310100", "021", "上海市"))),
    City("440000", "", "广东省", listOf(City("440100", "020", "广州市"), City("440300", "0755", "深圳市"))),
    City("330000", "", "浙江省", listOf(City("330100", "0571", "杭州市"), City("330200", "0574", "宁波市"))),
    City("510000", "", "四川省", listOf(City("510100", "028", "成都市")))
)
// a district adcode (AMap) falls in the city with the same first four digits
fun cityOf(adcode: String) = CITIES.flatMap { it.sub }.find { adcode.length >= 4 && it.adcode.take(4) == adcode.take(4) }
fun cityName(adcode: String) = cityOf(adcode)?.name.orEmpty()

val JOBS = listOf(
    "IT互联网" to listOf(1 to "程序员", 2 to "产品经理", 3 to "设计师"),
    "金融" to listOf(4 to "银行职员", 5 to "投资顾问"),
    "教育医疗" to listOf(6 to "教师", 7 to "医生", 8 to "护士"),
    "其他" to listOf(9 to "学生", 10 to "自由职业")
)
fun careerName(id: Int) = JOBS.flatMap { it.second }.find { it.first == id }?.second.orEmpty()

val FRIEND_TAGS = listOf(1 to "看电影", 2 to "吃饭", 3 to "旅游", 4 to "运动", 5 to "唱歌")
val HOPE_TAGS = listOf(1 to "成熟稳重", 2 to "幽默风趣", 3 to "有上进心", 4 to "温柔体贴", 5 to "颜值高")
val EVALUATE_TAGS = listOf(1 to "颜值高", 2 to "身材好", 3 to "有礼貌", 4 to "很健谈", 5 to "回复快", 6 to "照骗")
fun tagNames(ids: String, table: List<Pair<Int, String>>) =
    ids.split(',').mapNotNull { id -> table.find { it.first.toString() == id.trim() }?.second }

class Gift(val id: Int, val gift_name: String, val purchase_price: Int, val gift_img: String = "gift/$id.png")
val GIFTS = listOf(Gift(1, "玫瑰", 10), Gift(2, "棒棒糖", 20), Gift(3, "香水", 99), Gift(4, "钻戒", 199), Gift(5, "跑车", 520), Gift(6, "城堡", 1314))

class RechargePackage(val id: Int, val t1_num: Int, val rmb: String)
val RECHARGES = listOf(RechargePackage(1, 60, "6"), RechargePackage(2, 300, "30"), RechargePackage(3, 980, "98"), RechargePackage(4, 1980, "198"))

// price in coins = rmb * 10
class VipPackage(val id: Int, val title: String, val rmb: String, val t1: String, val t2: String, val t3: String, val active: Int, val months: Long)
val VIPS = listOf(
    VipPackage(1, "月度会员", "30", "1个月", "60", "1", 2, 1),
    VipPackage(2, "季度会员", "78", "3个月", "180", "1", 1, 3),
    VipPackage(3, "年度会员", "258", "12个月", "720", "1", 1, 12)
)
