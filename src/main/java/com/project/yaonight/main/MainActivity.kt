/*
 * Hosts the app's four-tab main screen, keeping one fragment per tab in a single container and
 * switching which one is visible as tabs change. Before creation it starts the identity and NIM
 * chat SDKs and, in the main process, registers a notification observer that can force a logout.
 * onCreate either recovers existing fragments after recreation or adds new ones, then wires the
 * tab bar, location uploads and chat-permission checks. initRequestData checks for updates,
 * handles server error codes from the event bus, registers the NIM status observers and logs in.
 * onDestroy removes the observers.
 */
package com.project.yaonight.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.security.realidentity.RPVerify
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.util.NIMUtil
import com.project.yaonight.R
import com.project.yaonight.community.CommunityFragment
import com.project.yaonight.databinding.ActivityMainBinding
import com.project.yaonight.entity.ImUserInfo
import com.project.yaonight.entity.TabEntity
import com.project.yaonight.home.HomeFragment
import com.project.yaonight.location.NimDemoLocationProvider
import com.project.yaonight.login.LoginActivity
import com.project.yaonight.login.PerfectPersonalDataActivity
import com.project.yaonight.message.MessageFragment
import com.project.yaonight.mine.FaceAuthActivity
import com.project.yaonight.mine.MineFragment
import com.project.yaonight.mine.OpenVipActivity
import com.project.yaonight.mine.UserHomeChatDialogFragment
import com.project.yaonight.nim.NimSDKOptionConfig
import com.project.yaonight.nim.session.SessionHelper
import com.project.yaonight.tools.AMapLocationListener
import com.bralaro.androidbaseframemvvm.base.utils.ActivityStackManager
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils
import com.bralaro.androidbaseframemvvm.common.constant.Constant
import com.bralaro.androidbaseframemvvm.common.constant.NetBaseUrlConstant
import com.bralaro.androidbaseframemvvm.common.constant.SpKey
import com.bralaro.androidbaseframemvvm.common.http.getErrorCode
import com.bralaro.androidbaseframemvvm.common.http.show
import com.bralaro.androidbaseframemvvm.common.ui.BaseActivity
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.tryAwait

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * CLEAR_TOP with SINGLE_TOP finishes any activities above an existing MainActivity in the
         * task and reuses that instance instead of stacking a new one. Because of the safe call, a
         * null context starts nothing.
         */
        fun launcher(context: Context?) {
            context?.startActivity(Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }

        /**
         * Bundle key under which onSaveInstanceState stores the selected tab, so onCreate can
         * restore both the tab and the visible fragment.
         */
        const val CURRENT_INDEX = "current_index"
    }

    /**
     * The fragment now shown. switchContent compares against it by reference, so choosing the
     * visible fragment again does nothing.
     */
    private var currentFragment: Fragment? = null
    /**
     * Kept in a field so onDestroy can pass the same instance when unregistering. It stays null
     * when beforeOnCreate runs outside the main process.
     */
    private var customNotificationObserver: Observer<CustomNotification>? = null
    /**
     * Tab shown at startup: 0 on a fresh launch, or the saved index after recreation.
     */
    private var defaultIndex = 0
    /**
     * Fragments in tab order (home, community, message, mine). The tab position from the bar is
     * used directly as an index into this list.
     */
    private val myFragments = ArrayList<Fragment>()
    /**
     * Titles and both icon arrays are read by the same index when building the tab entries, so all
     * three must stay aligned at four entries.
     */
    private val mTitles = arrayOf("首页", "社交", "消息", "我的")
    private val mIconUnselectIds = arrayOf(
        R.drawable.ic_home_normal,
        R.drawable.ic_community_normal,
        R.drawable.ic_message_normal,
        R.drawable.ic_mine_norma
    )
    private val mIconSelectIds = arrayOf(
        R.drawable.ic_home_selected,
        R.drawable.ic_community_selected,
        R.drawable.ic_message_selected,
        R.drawable.ic_mine_selected
    )

    override fun onStart() {
        super.onStart()
        // Posts true on FRONT while this screen is visible, and onStop posts false, so observers
        // see a pair around each visibility change.
        LiveEventBus.get<Boolean>(Constant.FRONT).post(true)
    }

    override fun onStop() {
        super.onStop()
        LiveEventBus.get<Boolean>(Constant.FRONT).post(false)
    }

    override fun beforeOnCreate() {
        super.beforeOnCreate()
        RPVerify.init(this)
        NIMClient.initSDK()
        // NIMClient.initSDK runs in every process. UIKit setup, the location provider, session
        // setup and the notification observer run only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this, buildUIKitOptions())
            NimUIKit.setLocationProvider(NimDemoLocationProvider())
            SessionHelper.init()
            customNotificationObserver = object : Observer<CustomNotification> {
                override fun onEvent(notification: CustomNotification) {
                    val content = notification.content
                    Log.i("MsgServiceObserve", "observeCustomNotification")
                    try {
                        // getIntValue yields 0 for a missing key, so content without msgType never
                        // logs out. Malformed JSON throws and is ignored by the catch.
                        val jsonObject = JSON.parseObject(content)
                        val msgType = jsonObject.getIntValue("msgType")
                        val subMsgType = jsonObject.getIntValue("subMsgType")
                        // 收到指定类型的系统通知时退出登录
                        if (msgType == 2000) {
                            if (subMsgType == 2001 || subMsgType == 2004 || subMsgType == 2003) {
                                logout()
                            }
                        }
                    } catch (e: Exception) {
                        // 解析失败时忽略
                    }
                }
            }
            // Passing true registers the observer. The matching false call in onDestroy removes
            // it.
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeCustomNotification(customNotificationObserver, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, false)
        // Removes the shared observer objects registered in initRequestData, passing the same
        // instances that were added.
        NIMClient.getService(AuthServiceObserver::class.java).run {
            observeOnlineStatus(MainActivityOnlineStatusObserver, false)
            observeLoginSyncDataStatus(MainActivityLoginSyncStatusObserver, false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated activity restores the same tab in onCreate.
        outState.putInt(CURRENT_INDEX, mBinding.tabLayout.currentTab)
    }

    private fun buildUIKitOptions(): UIKitOptions {
        val options = UIKitOptions()
        // Only the cache directory differs from default UIKit options.
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this)
        return options
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the FragmentManager already holds the fragments added earlier. They are
        // found by the class simple-name tags used when adding them, instead of being created
        // again and stacked in the container.
        if (savedInstanceState != null) {
            //恢复选中的页签下标
            defaultIndex = savedInstanceState.getInt(CURRENT_INDEX, defaultIndex)
            //按标签找回已添加的 Fragment
            val homeFragment = supportFragmentManager.findFragmentByTag(
                HomeFragment::class.java.simpleName
            )
            if (homeFragment != null) {
                myFragments.add(homeFragment)
            }
            val communityFragment = supportFragmentManager.findFragmentByTag(
                CommunityFragment::class.java.simpleName
            )
            if (communityFragment != null) {
                myFragments.add(communityFragment)
            }
            val messageFragment = supportFragmentManager.findFragmentByTag(
                MessageFragment::class.java.simpleName
            )
            if (messageFragment != null) {
                myFragments.add(messageFragment)
            }
            val mineFragment = supportFragmentManager.findFragmentByTag(
                MineFragment::class.java.simpleName
            )
            if (mineFragment != null) {
                myFragments.add(mineFragment)
            }
            val ft = supportFragmentManager.beginTransaction()
            // Shows the fragment at the saved index and hides the rest. Recovered fragments keep
            // tab order, so index 2 is the message fragment when all four are found.
            for ((i, fragment) in myFragments.withIndex()) {
                if (i == defaultIndex) {
                    ft.show(fragment)
                } else {
                    ft.hide(fragment)
                }
            }
            ft.commit()
        } else {
            // Fresh start: all four fragments are created and added to the same container in one
            // transaction, each tagged with its class simple name so the recovery branch can find
            // it later.
            val homeFragment = HomeFragment.newInstance()
            val communityFragment = CommunityFragment.newInstance()
            val messageFragment = MessageFragment.newInstance()
            val mineFragment = MineFragment.newInstance()
            myFragments.add(homeFragment)
            myFragments.add(communityFragment)
            myFragments.add(messageFragment)
            myFragments.add(mineFragment)
            val ft =
                supportFragmentManager.beginTransaction()
                    .add(
                        R.id.container,
                        homeFragment,
                        HomeFragment::class.java.simpleName
                    )
                    .add(
                        R.id.container,
                        communityFragment,
                        CommunityFragment::class.java.simpleName
                    )
                    .add(R.id.container, messageFragment, MessageFragment::class.java.simpleName)
                    .add(R.id.container, mineFragment, MineFragment::class.java.simpleName)
            // Hides every fragment except defaultIndex in the same commit that adds them. With the
            // fresh default of 0, only home stays visible.
            for ((i, fragment) in myFragments.withIndex()) {
                if (i != defaultIndex) {
                    ft.hide(fragment)
                }
            }
            ft.commit()
        }
//      记录当前 Fragment 的值
        if (defaultIndex < myFragments.size) {
            // The bounds check guards against a recovered list shorter than the saved index. In
            // that case currentFragment stays null and tabSelect skips switching.
            currentFragment = myFragments[defaultIndex]
        }

        mBinding.tabLayout.run {
            // Each TabEntity takes title, selected icon and unselected icon from the same index.
            setTabData(
                arrayListOf(
                    TabEntity(mTitles[0], mIconSelectIds[0], mIconUnselectIds[0]),
                    TabEntity(mTitles[1], mIconSelectIds[1], mIconUnselectIds[1]),
                    TabEntity(mTitles[2], mIconSelectIds[2], mIconUnselectIds[2]),
                    TabEntity(mTitles[3], mIconSelectIds[3], mIconUnselectIds[3])
                )
            )
            // Only a new selection switches content. Reselecting the current tab does nothing.
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    tabSelect(position)
                }

                override fun onTabReselect(position: Int) {

                }
            })

            // Aligns the bar with the fragment made visible above.
            currentTab = defaultIndex
        }

        // Each non-null location result is posted on UPDATE_LOCATION for other screens and also
        // sent to the server. Null results and errors are ignored.
        val amapLocationListener = AMapLocationListener()
        amapLocationListener.setOnLocationListener(object :
            AMapLocationListener.LocationResultListener {
            override fun success(location: AMapLocation?) {
                location?.let {
                    LiveEventBus.get<AMapLocation>(Constant.UPDATE_LOCATION).post(it)
                    updateLocation(location)
                }
            }

            override fun error() {

            }
        })
        lifecycle.addObserver(amapLocationListener)

        // Other screens post an NIM account id on this channel. Observing with this activity as
        // owner ties the subscription to its lifecycle.
        LiveEventBus.get<String>(Constant.CHECK_IM_USER).observe(this) {
            checkImUser(it)
        }
    }

    /**
     * 更新用户位置信息
     */
    private fun updateLocation(location: AMapLocation) {
        // The upload runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = MainActivityUpdateLocationClosure(location))
    }

    /**
     * 检查用户是否可以聊天
     */
    private fun checkImUser(nimAccid: String) {
        lifecycleScope.launch {
            // Two requests run in sequence. The account id is first resolved to server user info,
            // and only its numeric id goes to the daily-count check. A failed or null lookup ends
            // the coroutine without the second call.
            val imUserInfo = getImUserInfo(nimAccid) ?: return@launch
            getImDayCount(imUserInfo.id)
        }
    }

    private suspend fun getImUserInfo(nimAccid: String): ImUserInfo? {
        // tryAwait returns null instead of throwing when the request fails, handing the error to
        // the given closure.
        return RxHttp.postForm(NetBaseUrlConstant.get_im_user_info)
            .add("accid", nimAccid)
            .toParser(MainActivityGetImUserInfoParser())
            .tryAwait(MainActivityGetImUserInfoErrorClosure)
    }

    private suspend fun getImDayCount(memberId: Int) {
        // The parsed result is not used. Only the error path has an effect.
        RxHttp.postForm(NetBaseUrlConstant.im_day_count)
            .add("to_member", memberId)
            .toParser(MainActivityGetImDayCountParser())
            .tryAwait {
                // 702：已被禁言
                if (it.getErrorCode() == 702) {
                    // On code 702 the top activity is closed and an information dialog is shown on
                    // this activity. Other error codes are dropped without notice.
                    ActivityUtils.getTopActivity().finish()
                    AlertDialog.Builder(this).setTitle("提示")
                        .setMessage("您已被禁言")
                        .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
    }

    /**
     * 检查版本升级
     */
    private fun checkUpdate() {
        lifecycleScope.launch {
            // Sends system as 1 with the current version name. Success goes to the closure built
            // with this activity, and failures are shown through the show extension.
            RxHttp.postForm(NetBaseUrlConstant.version_update)
                .add("system", 1)
                .add("currentVersion", AppUtils.getAppVersionName())
                .toParser(MainActivityCheckUpdateParser())
                .awaitResult(MainActivityCheckUpdateSuccessClosure(this@MainActivity))
                .onFailure {
                    it.show()
                }
        }
    }


    private fun switchContent(from: Fragment, to: Fragment) {
        // The transaction always hides from. If to has never been added, it is added with its
        // class simple name as tag, matching the lookups in onCreate. Otherwise onResume is called
        // on it directly and it is shown.
        if (currentFragment !== to) {
            currentFragment = to
            val ft = supportFragmentManager.beginTransaction()
            if (!to.isAdded) {
                ft.hide(from).add(R.id.container, to, to.javaClass.simpleName).commit()
            } else {
                to.onResume()
                ft.hide(from).show(to).commit()
            }
        }
    }

    fun tabSelect(position: Int) {
        currentFragment?.run {
            // position indexes myFragments directly, so tab order and list order must match.
            switchContent(this, myFragments[position])
        }
        // Light status bar mode is on only for the message tab at index 2 and off for every other
        // tab.
        if (position == 2) {
            BarUtils.setStatusBarLightMode(this, true)
        } else {
            BarUtils.setStatusBarLightMode(this, false)
        }
    }

    override fun initRequestData() {
        super.initRequestData()
        checkUpdate()

        // Codes posted on ERROR_HANDLER: 601 opens PerfectPersonalDataActivity from the top
        // activity and finishes this one; 810 and 820 offer dialogs leading to OpenVipActivity or
        // FaceAuthActivity; 505 logs out. Any other code is only logged.
        LiveEventBus.get<Int>(Constant.ERROR_HANDLER).observe(this) {
            LogUtils.iTag("ERROR_HANDLER", it)
            if (it == 601) {
                PerfectPersonalDataActivity.launcher(ActivityUtils.getTopActivity())
                finish()
            } else if (it == 810) {
                val userHomeChatDialogFragment =
                    UserHomeChatDialogFragment.newInstance(
                        "使用筛选功能需要升级vip会员，您目前还不是，需要马上升级吗？",
                        "", "去升级会员", "暂时不要"
                    )
                // The confirm action opens the target from the dialog's host activity and
                // dismisses the dialog. The cancel action uses the shared dismiss closure.
                userHomeChatDialogFragment.setActionListener({
                    OpenVipActivity.launcher(userHomeChatDialogFragment.activity)
                    it.dismiss()
                }, MainActivityDismissDialogClosure)
                userHomeChatDialogFragment.show(supportFragmentManager, "dialog")
            } else if (it == 820) {
                val userHomeChatDialogFragment =
                    UserHomeChatDialogFragment.newInstance(
                        "使用筛选功能需要先通过真人认证哦！",
                        "", "去认证", "暂时不要"
                    )
                userHomeChatDialogFragment.setActionListener({
                    FaceAuthActivity.launcher(userHomeChatDialogFragment.activity)
                    it.dismiss()
                }, MainActivityDismissDialogClosure)
                // Both prompt dialogs use the same "dialog" tag.
                userHomeChatDialogFragment.show(supportFragmentManager, "dialog")
            } else if (it == 505) {
                logout()
            }
        }

        // Registered here and removed in onDestroy using the same observer objects.
        NIMClient.getService(AuthServiceObserver::class.java).run {
            observeOnlineStatus(MainActivityOnlineStatusObserver, true)
            observeLoginSyncDataStatus(MainActivityLoginSyncStatusObserver, true)
        }
        // Credentials come from getNimLoginInfo, which returns null when either the stored account
        // or token is empty.
        NimUIKit.login(getNimLoginInfo(), MainActivityNimLoginCallback())
    }


    private fun getNimLoginInfo(): LoginInfo? {
        // A null from SpUtils becomes an empty string, so a missing value and an empty value both
        // lead to a null LoginInfo.
        val account: String = SpUtils.getString(SpKey.NIM_ACCID, "") ?: ""
        val token: String = SpUtils.getString(SpKey.NIM_TOKEN, "") ?: ""
        LogUtils.iTag("NIM", "account=$account")
        return if (account.isNotEmpty() && token.isNotEmpty()) {
            LoginInfo(account, token)
        } else {
            null
        }
    }

    private fun logout() {
        // Clears the stored token, uid, mobile and sex, then logs out of NIM. ActivityStackManager
        // pops the other activities before the login screen opens and this activity finishes.
        SpUtils.put(SpKey.TOKEN, "")
        SpUtils.put(SpKey.UID, 0)
        SpUtils.put(SpKey.MOBILE, "")
        SpUtils.put(SpKey.SEX, 0)
        NimUIKit.logout()
        ActivityStackManager.popOtherActivity()
        LoginActivity.launcher(this)
        finish()
    }
}
