/*
 * Lets script in a WebView page open the wallet screen from the hosting activity.
 */
package com.project.yaonight

import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.project.yaonight.wallet.WalletActivity

/**
 *
 * @Title: JsObject
 * @Description: js和原生交互
 */
class JsObject(
    val activity: FragmentActivity?
) {

    /**
     * Takes the fragment's activity, which is null while the fragment is detached.
     */
    constructor(fragment: Fragment) : this(fragment.activity)

    @JavascriptInterface
    fun goWallet() {
        WalletActivity.launcher(activity)
    }
}
