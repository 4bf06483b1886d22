/*
 * Drives the "Mine" tab and the screens it opens through Robolectric: the profile editor with its
 * pickers, avatar, cities, tags, WeChat and video, then albums, dynamics, evaluations and invites.
 * Each test first calls member() to sign in and post the onboarding profile, then opens screens
 * with open() or mine(). Started screens are found with started() and relaunched from their own
 * intents, and their results are handed back by hand with receiveResult. Assertions check both the
 * widgets and the records held by `server`. mine() stores the main screen in mainScreen so that
 * closeMain can tear it down after the test.
 */
package com.project.yaonight

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.FEMALE
import backend.MALE
import backend.User
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.dialog.SingleButtonTips2DialogFragment
import com.project.yaonight.dialog.SingleButtonTipsDialogFragment
import com.project.yaonight.main.MainActivity
import com.project.yaonight.main.PermanentCityActivity
import com.project.yaonight.mine.ChoicePhotoActivity
import com.project.yaonight.mine.EditMyVideoActivity
import com.project.yaonight.mine.EditProfileActivity
import com.project.yaonight.mine.InviteActivity
import com.project.yaonight.mine.InviteDialogFragment
import com.project.yaonight.mine.MineFragment
import com.project.yaonight.mine.MyAlbumActivity
import com.project.yaonight.mine.MyAlbumSettingDialogFragment
import com.project.yaonight.mine.PerfectDataDialogFragment
import com.project.yaonight.mine.PreviewAlbumActivity
import com.project.yaonight.setting.ChoiceTagDialogFragment
import com.project.yaonight.setting.EditWechatActivity
import com.project.yaonight.setting.MyEvaluateActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import rxhttp.RxHttp
import rxhttp.toResponse
import java.io.File
import java.time.LocalDate
import java.time.Period

class MineJobsTest : AppTest() {

    /** A signed-in user whose profile was completed at onboarding (nickname 小夜, born 2000-05-01, 杭州市). */
    private fun member(sex: Int = MALE, mobile: String = newMobile()): User {
        // The token that signIn returns is the key used below to find this user's record in
        // server.tokens.
        val token = signIn(mobile, sex)
        // The sex is written to SpUtils as well, so screens that read it locally agree with the
        // account.
        SpUtils.put("sex", sex)
        onMain {
            RxHttp.postForm(NetBaseUrlConstant.improve).add("nickname", "小夜").add("birthday", "2000-05-01")
                .add("adcode", "330100").add("wechat", "wx_old").toResponse<Any>().await()
        }
        // first() throws NoSuchElementException if no stored user has the id the token maps to.
        return server.users.first { it.id == server.tokens[token] }
    }

    /**
     * Writes 2000 bytes that count up and wrap at 128, so byte 200 is -56. This gives uploads a
     * known content to compare byte for byte after saving.
     */
    private fun file(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(2000) { it.toByte() }) }

    /** Plays the gallery: the user picks [files] in PictureSelector's screen. */
    private fun pick(vararg files: File) = PictureSelectionConfig.listener.onResult(files.map { LocalMedia().apply { realPath = it.path } }.toMutableList())

    /**
     * Posts a photo album with the given paths. For "a" and "b", fileUrl becomes
     * [{"linkUrl":"a","isFire":1},{"linkUrl":"b","isFire":1}].
     */
    private fun album(vararg paths: String) = onMain {
        RxHttp.postForm(NetBaseUrlConstant.upload_album).add("fileType", 1)
            .add("fileUrl", paths.joinToString(",", "[", "]") { "{\"linkUrl\":\"$it\",\"isFire\":1}" }).toResponse<String>().await()
    }

    /**
     * Drains started intents until one targets cls, so any earlier intents are consumed and lost.
     * The sequence ends at the first null, and first() then throws if no match was found.
     */
    private fun started(cls: Class<*>): Intent = generateSequence { nextStartedActivity() }.first { it.component?.className == cls.name }

    /**
     * setup() takes the activity through create, start and resume. The default intent targets cls
     * with no extras; screens that need extras get the intent that was actually started.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)) =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Pre-order walk: each view comes before its children, and siblings keep their child-index
     * order.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * Keeps the pre-order, so first() means the first match in that walk.
     */
    private inline fun <reified T : View> views(v: View) = all(v).filterIsInstance<T>()

    /**
     * A RecyclerView under test has no layout pass of its own, so findViewHolderForAdapterPosition
     * would return null. Measuring and laying it out at 1080x1920 binds the rows that fit on that
     * screen.
     */
    private fun item(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The !! throws for a position that is not bound, such as one past the rows that fit in
        // 1920 pixels.
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicks the first ImageButton found inside the toolbar.
     */
    private fun back(toolbar: Toolbar) = click(views<ImageButton>(toolbar).first())

    /**
     * Looks up a fragment in the activity's fragment manager by tag, "dialog" unless another tag
     * is given. The cast throws if nothing has that tag.
     */
    private inline fun <reified T> AppCompatActivity.dialog(tag: String = "dialog") = supportFragmentManager.findFragmentByTag(tag) as T

    /**
     * Only mine() sets this; it stays null in tests that never open the main screen.
     */
    private var mainScreen: ActivityController<MainActivity>? = null

    /** The main screen observes LiveEventBus (static): destroy it so later tests' events do not reach it.
     *  (Home's dismiss listener shows another dialog while the activity is destroyed and throws: not this group's job.) */
    @After
    fun closeMain() {
        // Tests that never opened the main screen have nothing to clean up.
        val main = mainScreen ?: return
        // commitNow removes the Mine fragment synchronously, before destroy runs. The !! throws if
        // the fragment was never added.
        main.get().supportFragmentManager.run { beginTransaction().remove(findFragmentByTag("MineFragment")!!).commitNow() }
        runCatching { main.destroy() }
    }

    /** The Mine tab of the main screen, once its summary has loaded. */
    private fun mine(): MineFragment {
        // The controller, not just the activity, is kept so that closeMain can destroy it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreen = it }.get()
        // The tab layout's first child holds the tab views, and index 3 is the fourth tab.
        click((main.mBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(3))
        // The wait ends when the nickname posted by member() appears, so member() must run before
        // mine().
        return (main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment).also { waitUntil { it.mBinding.tvName.text == "小夜" } }
    }

    private fun editProfile() = open(EditProfileActivity::class.java).also {
        // The city and job pickers need both lists loaded; h02 shows their rows do nothing before
        // that.
        waitUntil { it.mBinding.editNickName.text.toString() == "小夜" && it.jobList.isNotEmpty() && it.cityList.isNotEmpty() }
    }

    private fun save(edit: EditProfileActivity) {
        click(edit.mBinding.tvSave)
        // The toast is read only once the screen is finishing, so it belongs to a save that went
        // through.
        waitUntil { edit.isFinishing }
        assertEquals("保存成功", latestToast())
    }

    /**
     * zip pairs the dialog's NumberPickers, in view-tree order, with the values. Extra wheels or
     * extra values are ignored.
     */
    private fun choosePicker(vararg values: Int) {
        // This is the most recently shown dialog, so it must be called right after the click that
        // opened the picker.
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        views<NumberPicker>(root).zip(values.toList()).forEach { (wheel, v) -> wheel.value = v }
        click(views<TextView>(root).first { it.text == "确定" })
    }

    @Test
    fun h01_summaryAndPerfectDataPrompt() {
        member(FEMALE)
        val mine = mine()
        // Counts whole years since the birthday, as the summary line does, so the expected age
        // rises on each 1 May.
        val age = Period.between(LocalDate.parse("2000-05-01"), LocalDate.now()).years
        assertEquals("${age}岁·金牛座·杭州市", mine.mBinding.tvDesc.text)
        assertEquals("有照片才能吸引他哟", mine.mBinding.tvPhotoContent2.text)
        // The dialog goes into the fragment's child manager, not the activity's, and it may appear
        // only after loading.
        waitUntil { mine.childFragmentManager.findFragmentByTag("dialog") != null }
        click((mine.childFragmentManager.findFragmentByTag("dialog") as PerfectDataDialogFragment).mBinding.tvSure)
        // Passes only if an EditProfileActivity intent was started; otherwise started() throws.
        started(EditProfileActivity::class.java)
    }

    @Test
    fun h02_editAndSaveProfile() {
        val me = member()
        // before the city and job lists come (the network is down) their rows offer no empty picker
        offline {
            val early = open(EditProfileActivity::class.java)
            click(early.mBinding.viewCity)
            click(early.mBinding.viewJob)
            // No dialog at all means neither click opened a picker while the lists were missing.
            assertNull(ShadowDialog.getLatestDialog())
        }
        val edit = editProfile()
        type(edit.mBinding.editNickName, "夜行者")
        click(edit.mBinding.viewJob)
        // Two wheels: the first set to 0 and the second to 1, which the test expects to give 产品经理
        // and careerId 2.
        choosePicker(0, 1)
        click(edit.mBinding.viewHeight)
        // The height wheel at 25 is expected to be saved as "175".
        choosePicker(25)
        type(edit.mBinding.editSign, "喜欢夜跑")
        assertEquals("产品经理", edit.mBinding.tvJob.text)
        save(edit)
        // The adcode is still the one member() posted, since the city was not edited.
        assertEquals(listOf("夜行者", 2, "175", "喜欢夜跑", "330100"), listOf(me.nickname, me.careerId, me.height, me.introduce, me.adcode))
    }

    @Test
    fun h03_uploadAvatar() {
        val me = member()
        val edit = editProfile()
        click(edit.mBinding.viewAvatar)
        // The photo option opens the gallery, whose result pick() supplies next.
        click(edit.dialog<PhotoChoiceDialogFragment>().mBinding.tvContent)
        val photo = file("avatar.jpg")
        pick(photo)
        // Saving before the upload has set ossAvatarPath would leave the avatar unchanged.
        waitUntil { edit.ossAvatarPath.endsWith("avatar.jpg") }
        save(edit)
        // Uploads are keyed by the "yaonight/" prefix plus the stored avatar path.
        assertArrayEquals(photo.readBytes(), server.uploads["yaonight/${me.avatar}"])
    }

    /** Opens the permanent-city screen from [edit], lets [choose] act there and comes back with its result. */
    private fun permanentCities(edit: EditProfileActivity, choose: (PermanentCityActivity) -> Unit) {
        click(edit.mBinding.viewPermanentCity)
        // The started intent is reused both to launch the screen, so that its extras arrive, and
        // to match its result.
        val request = started(PermanentCityActivity::class.java)
        val cities = open(PermanentCityActivity::class.java, request)
        choose(cities)
        // Leaving through the toolbar's back button sets the result that is read next.
        back(cities.mBinding.titleBar.toolBar)
        // Robolectric does not deliver results between separate activities, so the result is fed
        // to the editor by hand.
        shadowOf(edit).receiveResult(request, shadowOf(cities).resultCode, shadowOf(cities).resultIntent)
    }

    @Test
    fun h04_permanentCitiesAtMostFour() {
        val me = member()
        val edit = editProfile()
        permanentCities(edit) { cities ->
            val provinces = cities.mBinding.recyclerViewProvince
            // The waited count of 5 is how many provinces the list is expected to load.
            waitUntil { provinces.adapter!!.itemCount == 5 }
            // Pairs of province position and number of cities taken from it: 2 + 2 + 1 gives five
            // picks, and the fifth is refused with the toast below.
            for ((province, count) in listOf(2 to 2, 3 to 2, 4 to 1)) {
                click(item(provinces, province))
                repeat(count) { click(item(cities.mBinding.recyclerViewCity, it)) }
            }
            assertEquals("最多只能选择四个", latestToast())
        }
        // The four kept cities are listed in the order they were picked.
        assertEquals("广州市,深圳市,杭州市,宁波市", edit.mBinding.tvPermanentCity.text)
        save(edit)
        assertEquals("440100,440300,330100,330200", me.permanentCityIds)
        // all of them taken out again
        val again = editProfile()
        permanentCities(again) { cities ->
            val selected = cities.mBinding.recyclerViewSelected
            waitUntil { selected.adapter!!.itemCount == 4 }
            // Each delete shifts the rest up, so position 0 is clicked four times to remove all
            // four.
            repeat(4) { click(item(selected, 0).findViewById(R.id.iv_delete)) }
        }
        assertEquals("", again.mBinding.tvPermanentCity.text)
        save(again)
        assertEquals("", me.permanentCityIds)
    }

    @Test
    fun h05_tagsAndHopes() {
        val me = member()
        val edit = editProfile()
        click(edit.mBinding.viewTag)
        var tags = edit.dialog<ChoiceTagDialogFragment>()
        // Tags at positions 0 and 2 are chosen; the save assertion expects them as ids "1,3".
        listOf(0, 2).forEach { click(item(tags.mBinding.recyclerView, it).findViewById<View>(R.id.tv_tag)) }
        click(tags.mBinding.tvSure)
        click(edit.mBinding.viewObject)
        // The second dialog reuses the "dialog" tag, and the fragment found there is typed through
        // the var.
        tags = edit.dialog()
        click(item(tags.mBinding.recyclerView, 1).findViewById<View>(R.id.tv_tag))
        click(tags.mBinding.tvSure)
        assertEquals("看电影, 旅游", edit.mBinding.tvTag.text)
        assertEquals("幽默风趣", edit.mBinding.tvObject.text)
        save(edit)
        assertEquals("1,3" to "2", me.friendProgram to me.hope)
    }

    @Test
    fun h06_editWechat() {
        val me = member()
        val edit = editProfile()
        click(edit.mBinding.viewWechat)
        val request = started(EditWechatActivity::class.java)
        val wechat = open(EditWechatActivity::class.java, request)
        // The WeChat screen opens with the value member() posted.
        assertEquals("wx_old", wechat.mBinding.editWechat.text.toString())
        type(wechat.mBinding.editWechat, "wx_night")
        click(wechat.mBinding.tvSure)
        // As in permanentCities, the result is handed back to the editor by hand.
        shadowOf(edit).receiveResult(request, shadowOf(wechat).resultCode, shadowOf(wechat).resultIntent)
        assertEquals("wx_night", edit.mBinding.tvWechat.text)
        save(edit)
        assertEquals("wx_night", me.wechat)
    }

    @Test
    fun h07_uploadPersonalVideo() {
        val me = member(FEMALE)
        val edit = editProfile()
        click(edit.mBinding.viewVideoBg)
        val rules = edit.dialog<SingleButtonTips2DialogFragment>()
        assertEquals("个性视频规范", rules.mBinding.tvTitle.text)
        // she refused the camera and storage before
        grantAfterRationale(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) {
            click(rules.mBinding.tvAction1)
        }
        val video = file("me.mp4")
        pick(video)
        // The success dialog shows only after the video upload ends, so the test waits for it
        // before reading its title.
        waitUntil { edit.supportFragmentManager.fragments.any { it is SingleButtonTipsDialogFragment } }
        assertEquals("个性视频上传成功，请等待审核",
            edit.supportFragmentManager.fragments.filterIsInstance<SingleButtonTipsDialogFragment>().first().mBinding.tvTitle.text)
        save(edit)
        // Her record's backvideo path, with the "yaonight/" prefix, keys the uploaded bytes.
        assertArrayEquals(video.readBytes(), server.uploads["yaonight/${me.backvideo}"])
        // her video plays in its editor and stops when she leaves it
        val again = editProfile()
        click(again.mBinding.viewVideoBg)
        // The player screen is built from the intent the editor started, so it gets the video the
        // editor passes.
        val player = Robolectric.buildActivity(EditMyVideoActivity::class.java, started(EditMyVideoActivity::class.java)).setup()
        player.get().mBinding.gsyVideo.startPlayLogic()
        player.pause().stop().destroy()
        // After destroy, no player is left current in the shared GSYVideoManager.
        assertNull(GSYVideoManager.current)
    }

    @Test
    fun h08_myAlbumAndMineStrip() {
        member()
        // Twelve photos, so the Mine strip below shows 10 while the album screen shows all 12.
        album(*Array(12) { "member/a$it.jpg" })
        val mine = mine()
        waitUntil { mine.albumAdapter.data.size == 10 }
        click(mine.mBinding.tvUploadPhoto)
        val album = open(MyAlbumActivity::class.java, started(MyAlbumActivity::class.java))
        waitUntil { album.albumAdapter.data.size == 12 }
        album("member/new.jpg")
        // The "myAlbum" event makes the Mine strip reload; the new photo is expected first.
        LiveEventBus.get<Boolean>("myAlbum").post(true)
        waitUntil { mine.albumAdapter.data.first().file_url.contains("new.jpg") }
    }

    @Test
    fun h09_uploadAlbumPhotosBurnAfterReading() {
        val me = member(FEMALE)
        // Permissions are granted up front here, unlike h07, so no rationale is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val album = open(MyAlbumActivity::class.java)
        // Runs one pass of the upload flow: choose a source, pick the files, confirm in
        // ChoicePhotoActivity and hand its result back to the album.
        fun upload(video: Boolean, vararg files: File) {
            click(album.mBinding.tvSure)
            // tvItem is the video option and tvContent the photo option.
            album.dialog<PhotoChoiceDialogFragment>().mBinding.apply { click(if (video) tvItem else tvContent) }
            pick(*files)
            val request = started(ChoicePhotoActivity::class.java)
            val choice = open(ChoicePhotoActivity::class.java, request)
            val pager = choice.mBinding.viewPager2.getChildAt(0) as RecyclerView
            // Only the first page's checkbox is ticked, which is why p1 is stored with isFire 2
            // and p2 keeps 1.
            click(item(pager, 0).findViewById<View>(R.id.checkBox))
            click(choice.mBinding.tvSure)
            shadowOf(album).receiveResult(request, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        }
        upload(false, file("p1.jpg"), file("p2.jpg"))
        waitUntil { album.albumAdapter.data.size == 2 }
        assertEquals("上传成功", latestToast())
        assertEquals(mapOf("p1.jpg" to 2, "p2.jpg" to 1), server.albums.filter { it.memberId == me.id }.associate { it.path.substringAfterLast('_') to it.isFire })
        // a video: its first frame is the cover, uploaded before the record is written
        val video = file("v.mp4").also { ShadowMediaMetadataRetriever.addFrame(it.path, 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        later()
        upload(true, video)
        waitUntil { album.albumAdapter.data.size == 3 }
        val record = server.albums.last { it.memberId == me.id }
        // type 2 marks a video; isFire is 2 because its box was ticked.
        assertEquals(listOf(2, 2), listOf(record.type, record.isFire))
        // The cover path doubles as the failure message; it must match the end of some uploaded
        // key.
        assertTrue(record.cover, server.uploads.keys.any { it.endsWith("/${record.cover}") })
    }

    @Test
    fun h10_albumVisibility() {
        val me = member()
        val album = open(MyAlbumActivity::class.java)
        waitUntil { true }
        click(album.mBinding.tvRight)
        val setting = album.dialog<MyAlbumSettingDialogFragment>()
        // A fresh account starts with no album visibility setting.
        assertEquals("当前状态：无", setting.mBinding.tvTitle.text)
        click(setting.mBinding.tvLock)
        waitUntil { latestToast() == "修改成功" }
        // Choosing lock is stored as statusPhoto 2.
        assertEquals(2, me.statusPhoto)
    }

    @Test
    fun h11_previewAndDeleteAlbumItem() {
        val me = member()
        album("member/a.jpg", "member/b.jpg")
        val album = open(MyAlbumActivity::class.java)
        waitUntil { album.albumAdapter.data.size == 2 }
        click(item(album.mBinding.recyclerView, 0))
        val request = started(PreviewAlbumActivity::class.java)
        val preview = open(PreviewAlbumActivity::class.java, request)
        click(preview.mBinding.ivMore)
        click(preview.dialog<PhotoChoiceDialogFragment>().mBinding.tvItem)
        // Deleting in the preview shrinks its pager from two items to one.
        waitUntil { preview.mBinding.viewPager2.adapter!!.itemCount == 1 }
        // The server keeps only a.jpg for this member.
        assertEquals(listOf("member/a.jpg"), server.albums.filter { it.memberId == me.id }.map { it.path })
        back(preview.mBinding.toolbar)
        shadowOf(album).receiveResult(request, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // The album list shrinks from the returned result alone; there is no reload to wait for.
        assertEquals(1, album.albumAdapter.data.size)
    }

    @Test
    fun h12_myDynamics() {
        member()
        onMain {
            RxHttp.postForm(NetBaseUrlConstant.publish).add("content", "今晚的月亮").add("isComment", 2).add("communityType", 1)
                .add("linkStr", "[{\"linkUrl\":\"member/m.jpg\",\"isFire\":1,\"scale\":1.0,\"cover\":\"\"}]").toResponse<String>().await()
        }
        // mine() waits for the summary before the button is clicked.
        click(mine().mBinding.tvMyDynamic)
        val dynamics = open(UserDynamicActivity::class.java, started(UserDynamicActivity::class.java))
        waitUntil { dynamics.userDynamicAdapter.data.size == 1 }
        assertEquals("今晚的月亮", dynamics.userDynamicAdapter.data[0].content)
    }

    @Test
    fun h13_myEvaluations() {
        val mobile = newMobile()
        val me = member(FEMALE, mobile)
        // A second member signs in, so the evaluation below comes from him.
        member()
        onMain { RxHttp.postForm(NetBaseUrlConstant.send_evaluate).add("member_id", me.id).add("type_ids", "1,3").toResponse<String>().await() }
        // Signing back in as her replaces his token, so the Mine tab shows her evaluations.
        onMain { RxHttp.postForm(NetBaseUrlConstant.login).add("mobile", mobile).add("pass", "123456").toResponse<Map<String, Any>>().await() }
            .also { SpUtils.put("token", it["token"]); SpUtils.put("sex", FEMALE) }
        click(mine().mBinding.tvMyEvaluate)
        val evaluate = open(MyEvaluateActivity::class.java, started(MyEvaluateActivity::class.java))
        val list = evaluate.mBinding.recyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
        // Each chosen tag, types 1 and 3, is shown with a count of 1.
        assertEquals(listOf("颜值高 1", "有礼貌 1"), (0..1).map { (item(list, it).findViewById<TextView>(R.id.tv_tag)).text.toString() })
    }

    @Test
    fun h14_inviteFriends() {
        val me = member()
        click(mine().mBinding.tvInvite)
        val invite = open(InviteActivity::class.java, started(InviteActivity::class.java))
        click(invite.mBinding.tvInvite)
        // This dialog uses the "invite" tag instead of the default.
        click(invite.dialog<InviteDialogFragment>("invite").mBinding.tvInvite)
        assertEquals("邀请链接已复制,快去邀请好友吧!", latestToast())
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // The copied link is built from the server base URL and the code "YN" plus her id.
        assertEquals("${server.baseUrl}/invite?code=YN${me.id}", clipboard.primaryClip!!.getItemAt(0).text)
    }
}
