/*
 * Drives list and settings screens reached from "Mine": follows, visitors, blacklist, received
 * gifts, real-person and goddess verification, privacy, feedback and cache clearing. Each test
 * creates accounts with member() and sets up state through API calls made as whoever signed in
 * last. It then opens a screen with Robolectric and checks both the rows and the `server` records.
 * The list tests load one page, pull for more and expect 11 rows, so the second page holds the
 * eleventh entry.
 */
package com.project.yaonight

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.text.format.Formatter
import backend.reviewGoddess
import com.alibaba.security.realidentity.RPResult
import com.alibaba.security.realidentity.RPVerify
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.PreFaceAuthData
import com.project.yaonight.entity.PublishData
import com.project.yaonight.mine.AuthGodessPhotoActivity
import com.project.yaonight.mine.AuthUpPhotoActivity
import com.project.yaonight.mine.AuthUpVideoActivity
import com.project.yaonight.mine.BlackListActivity
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.FollowActivity
import com.project.yaonight.mine.GiftBagActivity
import com.project.yaonight.mine.GoddessActivity
import com.project.yaonight.mine.GoddessResultActivity
import com.project.yaonight.mine.HistoryCallerActivity
import com.project.yaonight.mine.SettingActivity
import com.project.yaonight.mine.UserHomeActivity
import com.project.yaonight.setting.ChangePwdActivity
import com.project.yaonight.setting.ClearCacheDialogFragment
import com.project.yaonight.setting.FeedBackActivity
import com.project.yaonight.setting.NoticeSettingActivity
import com.project.yaonight.setting.SettingPrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import rxhttp.RxHttp
import rxhttp.toResponse
import java.io.File

class MineListsJobsTest : AppTest() {

    @Test
    fun h15_followsListUnfollowAndOpenProfile() {
        // member() signs in as each new account, so the last one created, 阿强, is the one acting
        // afterwards.
        val others = List(10) { member("路人$it", 2) }
        val her = member("小美", 2)
        val me = member("阿强")
        (others + her).forEach { call(NetBaseUrlConstant.follow, "member_id" to it) }
        val screen = Robolectric.buildActivity(FollowActivity::class.java).setup().get().mBinding
        val list = screen.recyclerView
        // The first row's view is kept; its follow button is clicked after more rows have loaded.
        val row = list.row(0)
        assertEquals("小美", row.text(R.id.tv_name))
        assertEquals("已关注", row.text(R.id.tv_follow))
        // A failed pull comes before the load-more, and the list must still reach 11 rows.
        failedPull(screen.smartRefresh)
        assertTrue(screen.smartRefresh.autoLoadMore())
        waitUntil { list.adapter!!.itemCount == 11 }
        click(row.findViewById(R.id.tv_follow))
        waitUntil { latestToast() == "已取消关注" }
        assertEquals("关注", list.row(0).text(R.id.tv_follow))
        // Unfollowing her leaves the other ten in their original order.
        assertEquals(others, server.users.first { it.id == me }.follows.toList())
        click(list.row(0))
        assertEquals(UserHomeActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun h16_visitorsListAndClear() {
        val me = member("阿强")
        // Each new account, while signed in, opens his home page, which records a visit.
        for (name in List(10) { "路人$it" } + "来访者") {
            member(name, 2)
            call(NetBaseUrlConstant.user_home, "member_id" to me)
        }
        // Signs back in as him so the screen lists his visitors.
        login(me)
        val screen = Robolectric.buildActivity(HistoryCallerActivity::class.java).setup().get().mBinding
        val row = screen.recyclerView.row(0)
        assertEquals("来访者", row.text(R.id.tv_name))
        // The time is shown as a full year, so the text starts with "20".
        assertTrue(row.text(R.id.tv_time).startsWith("访问时间:20"))
        // the second page, then clearing empties the list
        assertTrue(screen.smartRefresh.autoLoadMore())
        waitUntil { screen.recyclerView.adapter!!.itemCount == 11 }
        click(screen.tvRight)
        waitUntil { screen.recyclerView.adapter!!.itemCount == 0 }
        assertTrue(server.users.first { it.id == me }.visitors.isEmpty())
    }

    @Test
    fun h17_blacklistRemove() {
        val him = member("讨厌鬼")
        val me = member("小美", 2)
        // 小美, signed in last, blocks him.
        call(NetBaseUrlConstant.black_action, "member_id" to him)
        val list = Robolectric.buildActivity(BlackListActivity::class.java).setup().get().mBinding.recyclerView
        assertEquals("讨厌鬼", list.row(0).text(R.id.tv_name))
        click(list.row(0).findViewById(R.id.tv_remove))
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals("已取消拉黑", latestToast())
        assertTrue(server.users.first { it.id == me }.blacks.isEmpty())
    }

    @Test
    fun h18_giftBagShowsReceivedGifts() {
        val me = member("小美", 2)
        member("阿强")
        // The eleven gifts are sent by 阿强, who has just been recharged.
        recharge(2)
        repeat(11) { call(NetBaseUrlConstant.send_gift, "gift_id" to 1, "uid_get" to me, "num" to 1) }
        // Signs in as her so the bag shows gifts she received.
        login(me)
        val screen = Robolectric.buildActivity(GiftBagActivity::class.java).setup().get().mBinding
        // Each gift is its own row, here a rose with count 1.
        assertEquals("玫瑰  1", screen.recyclerView.row(0).text(R.id.tv_gift))
        failedPull(screen.smartRefresh)
        assertTrue(screen.smartRefresh.autoLoadMore())
        waitUntil { screen.recyclerView.adapter!!.itemCount == 11 }
    }

    /** A photo or video the test made itself, as the gallery hands it over. */
    private fun media(name: String) = LocalMedia().apply {
        // createTempFile adds a random part to the name; only the exact name "video" gets ".mp4",
        // and any other name gets ".jpg".
        realPath = File.createTempFile(name, if (name == "video") ".mp4" else ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }.path
        path = realPath
    }

    /** Real-person verification of the signed-in user through the API. */
    private fun verifyFace() {
        // Runs the verification steps through the API, without the verification screens.
        val photo = media("face").realPath
        var path = ""
        // The last lambda receives the uploaded path; pre-auth below uses whatever value path
        // holds when onMain returns.
        onMain { OssService.uploadImage(photo, UploadImageType.ImageAlum, {}, {}, {}) { _, p -> path = p } }
        val pre = onMain { RxHttp.postForm(NetBaseUrlConstant.pre_face_auth).add("url", path).toResponse<PreFaceAuthData>().await() }
        // The id from pre-auth links the second step to the uploaded photo.
        call(NetBaseUrlConstant.after_face_auth, "faceAuth_id" to pre.faceAuth_id)
    }

    @Test
    fun h19_realPersonVerification() {
        val me = member("阿强")
        val auth = Robolectric.buildActivity(FaceAuthActivity::class.java).setup().get()
        click(auth.mBinding.tvCommit)
        // The next started intent is the upload screen that FaceAuth opened.
        val up = Robolectric.buildActivity(AuthUpPhotoActivity::class.java, nextStartedActivity()).setup().get()
        click(up.mBinding.tvCommit)
        // Committing before any photo is uploaded only shows this toast.
        assertEquals("未上传照片或照片未认证通过", latestToast())
        click(up.mBinding.ivUp)
        click((up.supportFragmentManager.findFragmentByTag("dialog") as PhotoChoiceDialogFragment).mBinding.tvContent)
        PictureSelectionConfig.listener.onResult(mutableListOf(media("face")))
        // preFaceAuthData is set once the photo is uploaded and pre-checked.
        waitUntil { up.preFaceAuthData != null }
        later()
        click(up.mBinding.tvCommit)
        // Without a result set on RPVerify, verification is rejected with code -1.
        waitUntil { latestToast() == "未认证:code = -1,msg=未认证" }
        // The next verification returns AUDIT_PASS.
        RPVerify.nextResult = RPResult.AUDIT_PASS
        later()
        click(up.mBinding.tvCommit)
        waitUntil { latestToast() == "认证成功" }
        assertTrue(up.isFinishing)
        // A passed check is stored as isReal 2.
        assertEquals(2, server.users.first { it.id == me }.isReal)
    }

    @Test
    fun h20_goddessVerification() {
        val me = member("小美", 2)
        // With the real-person check done, FaceAuth offers the goddess step instead.
        verifyFace()
        val auth = Robolectric.buildActivity(FaceAuthActivity::class.java).setup().get()
        waitUntil { auth.mBinding.tvMessage1.text == "女神认证" }
        click(auth.mBinding.tvCommit)
        val photos = Robolectric.buildActivity(AuthGodessPhotoActivity::class.java, nextStartedActivity()).setup().get()
        @Suppress("UNCHECKED_CAST")
        val tiles = photos.mBinding.recyclerView.adapter as BaseQuickAdapter<PublishData, *>
        // she refused the camera and storage before
        grantAfterRationale(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE) { click(photos.mBinding.recyclerView.row(0)) }
        // a photo whose upload fails leaves no tile
        offline {
            PictureSelectionConfig.listener.onResult(mutableListOf(media("photo0")))
            // Only one tile is expected after the failed upload.
            waitUntil { tiles.data.size == 1 }
        }
        click(photos.mBinding.recyclerView.row(0))
        PictureSelectionConfig.listener.onResult(mutableListOf(media("photo1"), media("photo2"), media("photo3")))
        // Tiles are counted by non-empty linkUrl, so only uploaded photos count.
        waitUntil { tiles.data.count { it.linkUrl.isNotEmpty() } == 3 }
        click(photos.mBinding.tvSure)
        val video = Robolectric.buildActivity(AuthUpVideoActivity::class.java, nextStartedActivity()).setup().get()
        forgetGalleryOpenings()
        click(video.mBinding.ivVideo)
        PictureSelectionConfig.listener.onResult(mutableListOf(media("video")))
        click(video.mBinding.tvSure)
        waitUntil { video.isFinishing }
        assertEquals(GoddessActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        // The submitted application is stored as isGoddess 3.
        assertEquals(3, server.users.first { it.id == me }.isGoddess)
    }

    @Test
    fun h21_goddessRejectedAndReapply() {
        val me = member("小美", 2)
        verifyFace()
        // Applies directly through the API, then has the server reject it with a reason.
        call(NetBaseUrlConstant.push_video, "photos" to "p1,p2,p3", "video" to "v1")
        server.reviewGoddess(me, false, "照片不清晰")
        Robolectric.buildActivity(FaceAuthActivity::class.java).setup()
        var started: Intent? = null
        // FaceAuth opens its next screen after loading, so this polls until an intent is started
        // and keeps it.
        waitUntil { nextStartedActivity()?.also { started = it } != null }
        val result = Robolectric.buildActivity(GoddessResultActivity::class.java, started).setup().get()
        assertEquals("失败原因:照片不清晰", result.mBinding.tvMessage.text)
        click(result.mBinding.tvApprove)
        assertEquals(AuthGodessPhotoActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun h27_settingsHub() {
        val me = member("阿强")
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get().mBinding
        // The hub shows the signed-in account's mobile number.
        assertEquals(server.users.first { it.id == me }.mobile, screen.tvPhone.text)
        assertEquals("1.0", screen.tvVersionName.text)
        // Each row is clicked in turn and must start its own screen.
        mapOf(screen.viewSettingPrivacy to SettingPrivacyActivity::class, screen.viewFeedBack to FeedBackActivity::class,
            screen.viewNotify to NoticeSettingActivity::class, screen.viewPwd to ChangePwdActivity::class).forEach { (row, screenClass) ->
            click(row)
            assertEquals(screenClass.java.name, nextStartedActivity()!!.component!!.className)
        }
    }

    @Test
    fun h28_privacySetting() {
        val me = member("阿强")
        val switch = Robolectric.buildActivity(SettingPrivacyActivity::class.java).setup().get().mBinding.switchHide
        click(switch)
        waitUntil { latestToast() == "设置成功" }
        // Turning the switch on is stored as hide 2.
        assertEquals(2, server.users.first { it.id == me }.hide)
        val again = Robolectric.buildActivity(SettingPrivacyActivity::class.java).setup().get().mBinding.switchHide
        // A new screen reads the setting back and shows it on.
        waitUntil { again.isChecked }
    }

    @Test
    fun h29_feedback() {
        val me = member("阿强")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        click(screen.mBinding.tvSure)
        // An empty submission stops at this toast.
        assertEquals("请输入反馈内容", latestToast())
        type(screen.mBinding.editContent, "希望增加夜间模式")
        later()
        click(screen.mBinding.tvSure)
        waitUntil { latestToast() == "提交成功" }
        assertTrue(screen.isFinishing)
        // Only one feedback, from him with this text, is recorded.
        assertEquals(listOf(me to "希望增加夜间模式"), server.feedbacks)
    }

    @Test
    fun h30_clearCache() {
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file in the cache directory, which the screen reports in its cache size.
        val cached = File(app.cacheDir, "image_cache").apply { writeBytes(ByteArray(4096)) }
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(Formatter.formatFileSize(app, 4096), screen.mBinding.tvCache.text)
        click(screen.mBinding.viewClearCache)
        click((screen.supportFragmentManager.findFragmentByTag("dialog") as ClearCacheDialogFragment).mBinding.tvAction1)
        assertEquals("清除成功", latestToast())
        // After clearing, the size reads as zero bytes and the file is gone.
        assertEquals(Formatter.formatFileSize(app, 0), screen.mBinding.tvCache.text)
        assertFalse(cached.exists())
    }
}
