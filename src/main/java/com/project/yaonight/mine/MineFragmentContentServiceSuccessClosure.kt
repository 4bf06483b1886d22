/*
 * On a successful CustomerData result, opens a one-to-one chat session with the customer's
 * nim_accid, using the fragment's context.
 */
package com.project.yaonight.mine

import com.netease.nim.uikit.api.NimUIKit
import com.project.yaonight.entity.CustomerData

internal class MineFragmentContentServiceSuccessClosure(private val fragment: MineFragment) : (CustomerData) -> Unit {
    override fun invoke(it: CustomerData) {
        NimUIKit.startP2PSession(fragment.context, it.nim_accid)
    }
}
