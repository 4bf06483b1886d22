/*
 * Holds one member's profile as a data record whose fields are fixed except hope and
 * friend_program, which can be reassigned. Its two helpers flatten the arr lists inside hope_data
 * and friend_program_data into comma-separated text, reading those lists rather than the hope and
 * friend_program strings.
 */
package com.project.yaonight.entity

data class PersonalData(
    val adcode: String,
    val age: String,
    val sex: Int,
    val avatar: String,
    val background: String,
    val avatar_path: String,
    val background_path: String,
    val birthday: String,
    val career: String,
    val career_id: Int,
    val city_name: String,
    var friend_program: String,
    val friend_program_data: TagData,
    val frozen: Int,
    val height: String,
    val hide_wechat: Int,
    var hope: String,
    val hope_data: TagData,
    val introduce: String,
    val invite_code: String,
    val invite_link: String,
    val invite_friend: String,
    val invite_details: String,
    val is_goddess: Int,
    val is_real: Int,
    val login_time: String,
    val look_num: Int,
    val member_id: Int,
    val nickname: String,
    val permanent_city_id: String,
    val permanent_city_str: String,
    val vip: Int,
    val vip_time: String,
    val wechat: String,
    val weight: String,
    val star_sign: String,
    val backvideo: String,
    val backvideo_img: String,
    val backvideo_path: String,
    val backvideo_img_path: String
) {
    // Joins the entries with commas; an empty list gives an empty string
    fun getHopeString(): String {
        var builder = StringBuilder()
        if (hope_data.arr.isEmpty()) {
            // The lone comma makes the final trim cut at index zero instead of an invalid end
            // index of minus one.
            builder.append(",")
        } else {
            for (it in hope_data.arr) {
                // Each entry is appended followed by a comma, so entries a and b build "a,b,"
                // before the trim.
                builder.append(it).append(",")
            }
        }
        // Dropping the last character removes the trailing comma, turning "a,b," into "a,b".
        return builder.substring(0, builder.length - 1)
    }

    // Joins the entries with commas; an empty list gives an empty string
    fun getMyTagString(): String {
        var builder = StringBuilder()
        if (friend_program_data.arr.isEmpty()) {
            // Same guard as getHopeString, so an empty friend_program_data list yields an empty
            // string without a negative index.
            builder.append(",")
        } else {
            for (it in friend_program_data.arr) {
                builder.append(it).append(",")
            }
        }
        return builder.substring(0, builder.length - 1)
    }

}
