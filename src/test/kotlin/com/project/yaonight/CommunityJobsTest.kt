/*
 * Drives the community screens end to end against the local backend. Members are signed up and
 * dynamics published through the API. The feed, detail, publish and user-dynamics screens are then
 * built with Robolectric and operated by clicks and typing. Because member logs each new member
 * in, the member created last is the one whose token the screens use. Results are checked both on
 * screen (adapter rows, texts, toasts, started intents) and in the backend's recorded state. Every
 * activity built through build is kept in screens and torn down after the test.
 */
package com.project.yaonight

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.oss.OssService
import com.bralaro.androidbaseframemvvm.common.oss.cons.UploadImageType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.project.yaonight.community.CommunityChildFragment
import com.project.yaonight.community.CommunityFragment
import com.project.yaonight.community.DynamicDetailActivity
import com.project.yaonight.community.PublishActivity
import com.project.yaonight.community.UserDynamicActivity
import com.project.yaonight.dialog.DynamicRuleDialogFragment
import com.project.yaonight.entity.PreFaceAuthData
import com.project.yaonight.main.MainActivity
import com.project.yaonight.main.ReportActivity
import com.project.yaonight.mine.ChatPayDialogFragment
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeActivity
import net.mikaelzero.mojito.Mojito
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rxhttp.RxHttp
import rxhttp.toResponse
import java.io.File

class CommunityJobsTest : AppTest() {

    /** The screen a launcher is called from (launchers need an activity context). */
    private val from by lazy { build(Activity::class.java) }
    /**
     * Controllers of every activity built by this test, so closeScreens can drive each one to
     * destroyed; runCatching keeps one failing teardown from stopping the rest.
     */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * A 2000-byte temp file filled with each index cut down to a byte. It serves as the upload for
     * face verification and as the first picked image in d12.
     */
    private val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(2000) { it.toByte() }) }

    /** Screens left open would keep observing app-wide events ("like") in later tests. */
    @After
    fun closeScreens() = screens.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The controller is recorded before setup, so a screen that throws during setup is still
     * closed. setup runs create, start, resume and visible, so the returned activity has its views
     * laid out.
     */
    private fun <T : Activity> build(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The signed-in member publishes an image dynamic through the API; returns its id. */
    private fun publish(content: String, images: Int = 1): Int {
        // Each image gets its own linkUrl (p0, p1, …), and joinToString wraps them into a JSON
        // array. For example, images = 2 gives [{…p0…},{…p1…}].
        val links = List(images) { """{"linkUrl":"member/p$it.jpg","isFire":1,"scale":1.0,"cover":""}""" }
        // onMain waits for the response, so the dynamic exists on the backend before its id is
        // read below.
        onMain {
            RxHttp.patchForm(NetBaseUrlConstant.publish).add("content", content).add("isComment", 2).add("communityType", 1)
                .add("linkStr", links.joinToString(",", "[", "]")).toResponse<String>().await()
        }
        // The id is the backend's most recent dynamic, which is the one just published because
        // nothing else publishes in between.
        return server.dynamics.last().id
    }

    /** Real-person verification through the API, as H19 does. */
    private fun verifyRealPerson() = onMain {
        // Set by the last callback given to uploadImage; the pre-auth request sends whatever it
        // holds at that point.
        var path = ""
        OssService.uploadImage(photo.path, UploadImageType.ImageAlum, {}, {}, {}) { _, p -> path = p }
        // The faceAuth_id that the pre-auth step returns is what after_face_auth confirms, so the
        // two calls must run in this order.
        val pre = RxHttp.postForm(NetBaseUrlConstant.pre_face_auth).add("url", path).toResponse<PreFaceAuthData>().await()
        RxHttp.postForm(NetBaseUrlConstant.after_face_auth).add("faceAuth_id", pre.faceAuth_id).toResponse<String>().await()
    }

    /**
     * Collects every TextView's text under v, depth first and in child order. Tests use it to
     * check that a row or dialog shows given strings without naming view ids.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals text exactly, or null. Tests use
     * it to reach the tab labels by their text.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /**
     * Takes the intent the app started most recently, checks that it targets type, and builds that
     * screen. Reading nextStartedActivity consumes the intent, so each launch can be opened only
     * once.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = nextStartedActivity()): T {
        assertEquals(type.name, intent!!.component!!.className)
        return build(type, intent)
    }

    /**
     * The wait on tvContent makes sure the detail request has returned before the caller inspects
     * the screen.
     */
    private fun detail(id: Int, author: Int): DynamicDetailActivity {
        DynamicDetailActivity.launcher(from, id, author, 0)
        return open(DynamicDetailActivity::class.java).also { d -> waitUntil { d.mBinding.tvContent.text.isNotEmpty() } }
    }

    /**
     * The screens show their dialogs under the tag "dialog". The cast fails while none is shown,
     * so callers wait for the dialog first.
     */
    private fun dialog(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment

    /** MainActivity with the community tab chosen by its tab button. */
    private fun openCommunity(): CommunityFragment {
        val main = build(MainActivity::class.java)
        // Child 1 of the tab strip is the community button. Clicking it is what adds the fragment
        // found below under the tag CommunityFragment.
        click((main.mBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1))
        return main.supportFragmentManager.findFragmentByTag("CommunityFragment") as CommunityFragment
    }

    /** The list of community tab [index] once it has rows. */
    private fun feed(community: CommunityFragment, index: Int = 0): CommunityChildFragment {
        var child: CommunityChildFragment? = null
        waitUntil {
            // The pager tags its children f0, f1, …, and a child may not exist yet. The lookup is
            // therefore repeated until that child exists and its adapter has rows.
            child = community.childFragmentManager.findFragmentByTag("f$index") as? CommunityChildFragment
            child?.communityChildAdapter?.data?.isNotEmpty() == true
        }
        return child!!
    }

    /**
     * The author (sex 2) publishes, and then a second member signs in last, so the feed is viewed
     * by someone other than the author. Returns the author's id together with the loaded feed.
     */
    private fun feedAfter(content: String): Pair<Int, CommunityChildFragment> {
        val author = member("小雨", 2)
        publish(content)
        member("阿明")
        val child = feed(openCommunity())
        assertEquals(content, child.communityChildAdapter.data[0].content)
        return author to child
    }

    @Test
    fun d01_browseFeed() {
        val author = member("小雨", 2)
        publish("周末去爬山")
        // One dynamic by the author, then four members with three each, gives 13 dynamics. The
        // viewer follows only the author.
        repeat(4) { member("小云", 2); repeat(3) { publish("动态$it") } }
        member("阿明")
        call(NetBaseUrlConstant.follow, "member_id" to author)
        val community = openCommunity()
        val recommend = feed(community)
        // The first page holds 10 of the 13.
        assertEquals(10, recommend.communityChildAdapter.data.size)
        // the pulls of the SmartRefreshLayout: load more (a failed one first), then refresh
        failedPull(recommend.mBinding.smartRefresh)
        assertTrue(recommend.mBinding.smartRefresh.autoLoadMore())
        waitUntil { recommend.communityChildAdapter.data.size > 10 }
        // After loading more, all 13 are present; the author's dynamic, published first, sits last
        // at index 12.
        assertEquals("周末去爬山", recommend.communityChildAdapter.data[12].content)
        publish("刚发的")
        // The new dynamic is published by the viewer, 阿明. A refresh then replaces the list with
        // the first page again, which has the new dynamic on top.
        recommend.onRefresh(recommend.mBinding.smartRefresh)
        waitUntil { recommend.communityChildAdapter.data.size == 10 }
        val texts = texts(recommend.mBinding.recyclerView.row(0))
        // Row 0 shows the new content, its author 阿明 and the text 0.
        assertTrue(texts.toString(), texts.containsAll(listOf("刚发的", "阿明", "0")))
        click(find(community.mBinding.tabLayout, "关注")!!)
        // The tab labelled 关注 is child f2. It lists only the single dynamic of the one followed
        // author.
        assertEquals(listOf("周末去爬山"), feed(community, 2).communityChildAdapter.data.map { it.content })
    }

    @Test
    fun d02_likeFromFeed() {
        val child = feedAfter("今天的晚霞").second
        val list = child.mBinding.recyclerView
        click(list.row(0).findViewById(R.id.iv_praise))
        // The wait is on the row's count, because the like request finishes off the main thread
        // and posts back.
        waitUntil { list.row(0).findViewById<TextView>(R.id.tv_praise_count).text == "1" }
        assertTrue(server.dynamics.last().likes.contains(SpUtils.getInt("uid")))
        // Once liked, the button is disabled.
        assertTrue(!list.row(0).findViewById<View>(R.id.iv_praise).isEnabled)
    }

    @Test
    fun d03_authorProfileFromFeed() {
        val (author, child) = feedAfter("新的一天")
        click(child.mBinding.recyclerView.row(0).findViewById(R.id.iv_avatar))
        // Only the started intent is checked; the profile screen is never built. The intent
        // carries the author's id as the extra "id".
        val intent = nextStartedActivity()!!
        assertEquals(UserHomeActivity::class.java.name, intent.component!!.className)
        assertEquals(author, intent.getIntExtra("id", 0))
    }

    @Test
    fun d04_dynamicDetail() {
        val child = feedAfter("海边的风").second
        // Tapping anywhere on the row opens the detail.
        click(child.mBinding.recyclerView.row(0))
        val d = open(DynamicDetailActivity::class.java)
        waitUntil { d.mBinding.tvContent.text == "海边的风" }
        assertEquals("小雨", d.mBinding.tvName.text)
        assertEquals("全部评论(0)", d.mBinding.tvComment.text)
    }

    @Test
    fun d05_browseComments() {
        val author = member("小雨", 2)
        val id = publish("一起看电影吗")
        member("评论者")
        // The commenter must be verified as a real person before commenting, as
        // d07_commentNeedsRealPersonThenVip shows.
        verifyRealPerson()
        call(NetBaseUrlConstant.send_comment, "communityId" to id, "content" to "好呀")
        // The comment exists before the screen opens, so the first load of comments already shows
        // it.
        val d = detail(id, author)
        waitUntil { d.commentAdapter.data.isNotEmpty() }
        val texts = texts(d.mBinding.recyclerViewComment.row(0))
        assertTrue(texts.toString(), texts.containsAll(listOf("评论者", "好呀")))
        assertEquals("全部评论(1)", d.mBinding.tvComment.text)
    }

    @Test
    fun d06_likeInDetail() {
        val other = member("小云", 2)
        // 小云 publishes before feedAfter's author does, so 咖啡时间 is row 0 of the feed.
        publish("第一条")
        val list = feedAfter("咖啡时间").second.mBinding.recyclerView
        // 小云's dynamics are open too: the like marks no row of hers
        UserDynamicActivity.launcher(from, other, "小云")
        val hers = open(UserDynamicActivity::class.java).userDynamicAdapter
        waitUntil { hers.data.size == 1 }
        click(list.row(0))
        val d = open(DynamicDetailActivity::class.java)
        waitUntil { d.mBinding.tvContent.text.isNotEmpty() }
        click(d.mBinding.ivPraise)
        waitUntil { d.mBinding.tvPraise.text == "1" }
        assertEquals("点赞成功", latestToast())
        assertTrue(!d.mBinding.ivPraise.isEnabled)
        // Liking leaves the media container with its single child.
        assertEquals(1, d.mBinding.container.childCount)
        // the "like" event marks the feed row it was opened from
        waitUntil { list.row(0).findViewById<TextView>(R.id.tv_praise_count).text == "1" }
        assertEquals(0, hers.data[0].likeCount)
    }

    @Test
    fun d07_comment() {
        val author = member("小雨", 2)
        val id = publish("晚安")
        member("小月", 2)
        verifyRealPerson()
        val d = detail(id, author)
        // With the input empty, send is refused by a toast.
        click(d.mBinding.tvSend)
        assertEquals("请输入要评论的内容", latestToast())
        type(d.mBinding.editText, "晚安呀")
        // later lets the debounce window pass; without it, the second tap on tvSend would be
        // ignored.
        later()
        click(d.mBinding.tvSend)
        waitUntil { d.commentAdapter.data.isNotEmpty() }
        assertEquals("评论成功", latestToast())
        assertEquals("晚安呀", server.dynamics.first { it.id == id }.comments.single().content)
        // A successful comment clears the input.
        assertEquals("", d.mBinding.editText.text.toString())
    }

    /** Sends [content] and gives the dialog the failure opened, after checking its [message]. */
    private fun commentRefused(d: DynamicDetailActivity, content: String, message: String): View {
        type(d.mBinding.editText, content)
        later()
        click(d.mBinding.tvSend)
        // A refused comment opens a dialog under the tag "dialog"; the wait covers the request's
        // round trip.
        waitUntil { d.supportFragmentManager.findFragmentByTag("dialog") != null }
        return dialog(d).requireView().also { assertTrue(texts(it).toString(), texts(it).contains(message)) }
    }

    @Test
    fun d07_commentNeedsRealPersonThenVip() {
        val author = member("小雨", 2)
        val id = publish("早安")
        member("阿明")
        val d = detail(id, author)
        // The first refusal is for lack of verification, and the dialog's first action starts
        // FaceAuthActivity.
        click(commentRefused(d, "早", "认证你的真实性后,才能评论").findViewById(R.id.tv_action1))
        assertEquals(FaceAuthActivity::class.java.name, nextStartedActivity()!!.component!!.className)
        verifyRealPerson()
        // Three comments are sent through the API after verification. The screen's next comment is
        // then refused with a prompt whose first action starts OpenVipActivity.
        repeat(3) { call(NetBaseUrlConstant.send_comment, "communityId" to id, "content" to "早$it") }
        // The first dialog must be gone, or commentRefused would find the old one.
        waitUntil { d.supportFragmentManager.findFragmentByTag("dialog") == null }
        click(commentRefused(d, "早安呀", "是否继续评价").findViewById(R.id.tv_action1))
        assertEquals(OpenVipActivity::class.java.name, nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun d08_followAuthor() {
        val author = member("小雨", 2)
        val id = publish("花开了")
        val me = member("阿明")
        val d = detail(id, author)
        click(d.mBinding.ivFollow)
        waitUntil { latestToast() == "关注成功" }
        // Checked in the backend: the viewer's follows now contain the author.
        assertTrue(server.users.first { it.id == me }.follows.contains(author))
    }

    @Test
    fun d09_chatWithAuthor() {
        val author = member("小雨", 2)
        val id = publish("聊聊天")
        member("阿明")
        val d = detail(id, author)
        click(d.mBinding.ivChat)
        // Tapping chat opens a ChatPayDialogFragment under the tag "payChat"; the test ends once
        // it appears.
        waitUntil { d.supportFragmentManager.findFragmentByTag("payChat") is ChatPayDialogFragment }
    }

    @Test
    fun d10_previewImages() {
        val author = member("小雨", 2)
        val id = publish("三张照片", images = 3)
        member("阿明")
        val d = detail(id, author)
        // For this three-image dynamic, the detail's media container holds a RecyclerView grid as
        // its first child.
        val grid = d.mBinding.container.getChildAt(0) as RecyclerView
        click(grid.row(1))
        // lastShown is the preview Mojito opened last. Tapping the second cell shows all three
        // URLs starting at index 1.
        val shown = Mojito.lastShown!!
        assertEquals(3, shown.imageUrls.size)
        assertEquals(1, shown.startPosition)
    }

    @Test
    fun d11_reportDynamic() {
        val author = member("小雨", 2)
        val id = publish("广告")
        member("阿明")
        // The more button leads to the report screen, which open checks by its intent.
        click(detail(id, author).mBinding.ivMore)
        val report = open(ReportActivity::class.java)
        type(report.mBinding.editContent, "发广告")
        click(report.mBinding.tvSure)
        // The report is found by its memberId, which equals the author's id, and has type 1.
        waitUntil { server.reports.any { it.memberId == author } }
        assertEquals(1, server.reports.last().type)
        // The report screen finishes itself once the report is sent.
        waitUntil { report.isFinishing }
    }

    /** Community tab → publish → choose [which] in the dialog; gives the publish screen. */
    private fun openPublish(which: Int): PublishActivity {
        val community = openCommunity()
        click(community.mBinding.ivPublish)
        // ivPublish shows a chooser, and item which is clicked through its list view. The tests
        // pass 0 for photos and 1 for a video.
        val choose = ShadowDialog.getLatestDialog() as AlertDialog
        choose.listView.performItemClick(choose.listView.getChildAt(which), which, which.toLong())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return open(PublishActivity::class.java)
    }

    /** Adds media through the add tile; the test plays the gallery with its own [file]. */
    private fun pick(p: PublishActivity, file: File) {
        // The add tile is the adapter's last item; tapping it opens the picker.
        click(p.mBinding.recyclerView.row(p.publishAdapter.data.lastIndex))
        // The picker's static result listener is fed one LocalMedia with the file path and a
        // 300×400 size, as if the user had chosen that file.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { realPath = file.path; width = 300; height = 400 }))
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun d12_publishImages() {
        member("小雨", 2)
        val p = openPublish(0)
        pick(p, photo)
        pick(p, File.createTempFile("photo2", ".jpg").apply { writeBytes(ByteArray(100)) })
        type(p.mBinding.editTextContent, "两张新照片")
        // The counter shows five characters out of 150.
        assertEquals("5/150", p.mBinding.tvContentCount.text)
        click(p.mBinding.tvPublish)
        // The screen finishes once publishing completes.
        waitUntil { p.isFinishing }
        val d = server.dynamics.last()
        assertEquals("两张新照片", d.content)
        assertEquals(2, d.links.size)
        // Each link must have been uploaded under the yaonight/ prefix and lie in the DynamicImg
        // folder.
        assertTrue(d.links.all { server.uploads.containsKey("yaonight/${it.linkUrl}") && it.linkUrl.contains("/DynamicImg/") })
    }

    @Test
    fun d12_publishNeedsMedia() {
        member("阿明")
        val p = openPublish(0)
        type(p.mBinding.editTextContent, "没有照片")
        click(p.mBinding.tvPublish)
        // Publishing text without any media is refused by a toast.
        assertEquals("请选择发布的照片或视频", latestToast())
    }

    @Test
    fun d13_publishVideo() {
        member("阿明")
        val p = openPublish(1)
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(4000)) }
        pick(p, clip)
        // deleting the chosen video gives the add tile back
        click(p.mBinding.recyclerView.row(0).findViewById(R.id.iv_delete))
        // After the delete, only the add tile remains, and its path is empty.
        assertEquals(listOf(""), p.publishAdapter.data.map { it.path })
        assertEquals(View.VISIBLE, p.mBinding.recyclerView.row(0).visibility)
        pick(p, clip)
        type(p.mBinding.editTextContent, "一段视频")
        click(p.mBinding.tvPublish)
        waitUntil { p.isFinishing }
        val d = server.dynamics.last()
        // A video publish is stored as type 2, with its single link in the DynamicVideo folder.
        assertEquals(2, d.type)
        assertTrue(d.links.single().linkUrl.contains("/DynamicVideo/"))
    }

    @Test
    fun d14_publishRules() {
        member("小雨", 2)
        val p = openPublish(0)
        // The rules dialog opens by itself on the publish screen. Its first action closes it, and
        // tvRule opens it again.
        waitUntil { p.supportFragmentManager.findFragmentByTag("dialog") is DynamicRuleDialogFragment }
        click(dialog(p).requireView().findViewById(R.id.tv_action1))
        waitUntil { p.supportFragmentManager.findFragmentByTag("dialog") == null }
        click(p.mBinding.tvRule)
        waitUntil { p.supportFragmentManager.findFragmentByTag("dialog") is DynamicRuleDialogFragment }
    }

    @Test
    fun d15_userDynamics() {
        val author = member("小雨", 2)
        publish("第一条")
        publish("第二条")
        member("阿明")
        UserDynamicActivity.launcher(from, author, "小雨")
        val u = open(UserDynamicActivity::class.java)
        assertEquals("小雨的动态", u.mBinding.titleBar.tvTitle.text)
        // Both dynamics appear, with the newer one in row 0.
        waitUntil { u.userDynamicAdapter.data.size == 2 }
        assertTrue(texts(u.mBinding.recyclerView.row(0)).contains("第二条"))
        // On another member's list, the delete button is hidden.
        assertEquals(View.GONE, u.mBinding.recyclerView.row(0).findViewById<View>(R.id.iv_delete).visibility)
        // An offline refresh must still end the spinner.
        failedPull(u.mBinding.smartRefresh, up = false)
    }

    @Test
    fun d16_deleteOwnDynamic() {
        // The author is the signed-in member here, so her own list shows delete.
        val me = member("小雨", 2)
        val id = publish("删掉我")
        UserDynamicActivity.launcher(from, me, "小雨")
        val u = open(UserDynamicActivity::class.java)
        click(u.mBinding.recyclerView.row(0).findViewById(R.id.iv_delete))
        val view = dialog(u).requireView()
        assertTrue(texts(view).contains("是否要删除这条动态！"))
        // Confirming with the dialog's first action removes the row, shows a toast and deletes the
        // dynamic from the backend.
        click(view.findViewById(R.id.tv_action1))
        waitUntil { u.userDynamicAdapter.data.isEmpty() }
        assertEquals("动态已删除", latestToast())
        assertTrue(server.dynamics.none { it.id == id })
    }
}
