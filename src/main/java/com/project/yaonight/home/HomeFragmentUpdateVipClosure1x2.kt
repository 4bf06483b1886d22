/*
 * Picks which membership dialog to show from a home-data response, acting only when the response
 * code is 200. A jdq_remind of 1 shows the invite dialog, but only while the fragment's
 * showInviteDialog flag is false; it then sets the flag so later updates skip it. A value of 2
 * shows the open-VIP dialog unless the date stored under "open_vip" is today. A value of 3 shows
 * the expiry dialog for list.jdq. For 2 and 3, fragment.showInviteDialog() runs when the dialog is
 * dismissed, or at once when the open-VIP prompt is skipped.
 */
package com.project.yaonight.home

import com.blankj.utilcode.util.TimeUtils
import com.project.yaonight.dialog.InviteFriendsDialogFragment
import com.project.yaonight.dialog.OpenVipDialogFragment
import com.project.yaonight.dialog.VipExpireDialogFragment
import com.project.yaonight.entity.HomeData
import com.bralaro.androidbaseframemvvm.base.utils.SpUtils

class HomeFragmentUpdateVipClosure1x2(private val fragment: HomeFragment) : (HomeData) -> Unit {
    override fun invoke(it: HomeData) {
        if (it.code == 200) {
            val list = it.list
            if (list.jdq_remind == 1 && !fragment.showInviteDialog) {
                fragment.showInviteDialog = true
                InviteFriendsDialogFragment.newInstance()
                    .show(fragment.childFragmentManager, "invite")
            }
            if (list.jdq_remind == 2) {
                // A null stored value is mapped to empty, and an empty value means no date is
                // recorded, so the prompt is shown.
                val openVip = SpUtils.getString("open_vip", "") ?: ""
                if (openVip.isEmpty()) {
                    OpenVipDialogFragment.newInstance().apply {
                        setOnDismissListener {
                            fragment.showInviteDialog()
                        }
                        show(fragment.childFragmentManager, "dialog")
                    }
                } else {
                    val now = TimeUtils.getNowString(
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd")
                    )
                    // Both sides are yyyy-MM-dd strings, so the prompt is skipped only on the same
                    // calendar day as the stored date.
                    if (openVip == now) {
                        fragment.showInviteDialog()
                    } else {
                        // This closure clears a stale date and never writes a new one.
                        SpUtils.putString("open_vip", "")
                        OpenVipDialogFragment.newInstance().apply {
                            setOnDismissListener {
                                fragment.showInviteDialog()
                            }
                            show(fragment.childFragmentManager, "dialog")
                        }
                    }
                }
            }
            // jdq_remind holds one value, so this branch and the value-2 branch never both run,
            // even though both use the "dialog" tag.
            if (list.jdq_remind == 3) {
                VipExpireDialogFragment.newInstance(list.jdq).apply {
                    setOnDismissListener {
                        fragment.showInviteDialog()
                    }
                    show(fragment.childFragmentManager, "dialog")
                }
            }
        }
    }
}
