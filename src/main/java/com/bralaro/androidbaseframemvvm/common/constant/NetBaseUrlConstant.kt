/*
 * Holds the server base address and the relative path of each API endpoint. A request URL is
 * formed by combining baseUrl with one of these paths. Some paths start with a slash and some do
 * not. Because baseUrl has no path of its own, both forms resolve to the same URL under standard
 * relative URL resolution, but plain string concatenation would not. wallet_get and star_with hold
 * the identical path "api/withdrawal/startWith", so both names reach the same endpoint.
 */
package com.bralaro.androidbaseframemvvm.common.constant

/**
 * 网络请求URL路径
 */
object NetBaseUrlConstant {

    @JvmField
    var baseUrl = "https://home.api.media-host.example"

    /** 登录接口 */
    val login = "/api/login/login_go"

    /** 注册 */
    val register = "/api/login/register"

    /** 发送验证码 */
    val smsCode = "/api/common/sendsms"

    /** 忘记密码 */
    val forgot_pwd = "/api/login/forget_pass"

    /** 完善用户信息 */
    val improve = "/api/member/improve"

    /** 获取oss sts */
    val oss_sts = "/api/Common/get_sts"

    /** 首页列表 */
    val home_list = "/api/home/list_home"

    /** 社区列表 */
    val dynamic_list = "api/community/dynamicList"

    /** 删除动态 */
    val dynamic_delete = "api/community/delComment"

    /** 发布 */
    val publish = "api/community/releaseDynamic"

    /** 个人资料 */
    val personal_data = "/api/my/personal_data"

    /** 个人资料保存 */
    val personal_data_save = "/api/my/personal_data_save"

    /** 城市列表 */
    val city_list = "/api/home/get_city_list"

    /** 我的工作 */
    val job_list = "api/my/occupationArray"

    /** 钱包信息 */
    val wallet_info = "api/wallet/myInfo"

    /** 钱袋 */
    val wallet_type = "api/wallet/myFinanceTypeNameList"

    /** 钱袋详情 */
    val wallet_list = "api/wallet/myFinanceList"

    /** 提取星币 */
    val wallet_get = "api/withdrawal/startWith"

    /** 获取个人设置 */
    val privacy_get = "/api/my/privacy_get"

    /** 获取分站通知的 */
    val notice_get = "/api/my/notice_get"

    /** 保存隐私设置 */
    val privacy_set = "/api/my/privacy_set"

    /** 保存分站通知 */
    val notice_set = "/api/my/notice_set"

    /** 更换手机号 */
    val update_phone = "/api/my/up_phone"

    /** 修改密码 */
    val update_pwd = "/api/my/up_pwd"

    /*** 我的关注**/
    val my_foloow = "/api/my/i_like"

    /** 我的访客-谁看过我 */
    val my_visitor = "api/my/myVisitor"

    /*** 清除访客记录**/
    val clear_visitor = "/api/my/clear_look"

    /*** 黑名单列表 */
    val black_list = "/api/my/black_menu"

    /*** 移除黑名单**/
    val black_action = "/api/my/black"

    /*** 我的礼包**/
    val gift_list = "/api/my/gift_bag"

    /*** 星币充值套餐**/
    val recharge_package = "api/recharge/rechargePackage"

    /*** 确认充值**/
    val star_recharge = "api/recharge/startRecharge"

    /*** 确认提现**/
    val star_with = "api/withdrawal/startWith"

    /*** 意见反馈**/
    val feed_back = "/api/my/feedback"

    /*** 用户主页**/
    val user_home = "/api/home/look"

    /*** 评价自己**/
    val user_evaluat = "/api/home/evaluate_other"

    /*** 礼物面板**/
    val gift_panel = "/api/home/gift"

    /*** 发送礼物**/
    val send_gift = "/api/home/gift_give"

    /*** 动态详情页**/
    val dynamic_details = "api/community/dynamicDetails"

    /*** 动态评论**/
    val send_comment = "api/community/sendComment"

    /*** 点赞**/
    val like_dynamic = "api/community/likeDynamic"

    /*** vip套餐**/
    val vip_package = "/api/my/member_package"

    /*** 开通vip**/
    val open_vip = "/api/my/add_member"

    /*** 他人的相册**/
    val other_album = "api/community/viewLinkUrl"

    /*** 关注用户**/
    val follow = "/api/home/follow"

    /*** 我的相册**/
    val my_album = "api/album/myAlbum"

    /*** 上传相册**/
    val upload_album = "api/album/uploadAlbum"

    /*** 评价他人**/
    val send_evaluate = "/api/home/evaluate"

    /*** 匿名举报**/
    val report = "api/report/anonymousReport"

    /*** 人脸识别前**/
    val pre_face_auth = "/api/Faceauth/preFaceAuth"

    /*** 人脸识别后**/
    val after_face_auth = "/api/Faceauth/afterFaceAuth"

    /**
     * Like the other entries, inde_notic is a fixed relative path under api/index, the same prefix
     * used by version_update.
     */
    val inde_notic = "/api/index/notice"


    /*** 入账**/
    val go_chat = "/api/home/account_go"

    /*** 付费聊天**/
    val pay_Chat = "/api/home/pay_chat"

    /*** 获取客服**/
    val get_customer = "api/Home/get_customer"

    /*** 获取系统消息**/
    val get_system_msg = "api/Im/getSysMsgSummary"

    /*** 获取用户系统消息**/
    val get_user_sysMsg = "api/Im/getUserSysMsg"

    /*** 动态详情评论列表**/
    val detail_comment_list = "api/community/detailsCommentList"


    /*** 查询消息**/
    val im_day_count = "/api/Im/dayCount"

    /*** vip用户聊天**/
    val vip_go_chat = "/api/Im/unBanUserChat"

    /*** 账户注销**/
    val fire_account = "/api/my/fire"

    /*** 更新位置**/
    val up_location = "/api/home/up_location"


    /*** 女神认证**/
    val auth_status = "/api/goddess/renzheng_status"

    /*** 上传视频**/
    val push_video = "/api/goddess/push_video"

    /*** 版本更新**/
    val version_update = "api/index/version_update"

    /*** 添加微信**/
    val show_add_chat = "api/my/showButton"

    /*** 默认图片**/
    val defalut_img = "api/login/defaultImg"

    /*** 相册收费**/
    val photo_fee = "/api/home/photo_fee"

    /*** 设置相册仅女神可看**/
    val up_album_auth = "api/album/upAlbumAuth"

    /*** 删除相册**/
    val delete_album = "api/album/delAlbum"

    /*** 小蜜信**/
    val get_new_note = "api/im/getNote"

    /*** 获取IM用户信息**/
    val get_im_user_info = "api/Im/getImUserMsg"


}
