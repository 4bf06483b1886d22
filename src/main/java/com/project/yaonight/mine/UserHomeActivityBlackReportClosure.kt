/*
 * Click handler that opens a two-option dialog for the profile in userHomeData, wiring one option
 * to blocking and the other to reporting.
 */
package com.project.yaonight.mine

import android.view.View

import com.project.yaonight.dialog.PhotoChoiceDialogFragment
import com.project.yaonight.entity.UserHomeData
import com.project.yaonight.main.ReportActivity

//拉黑或举报选项弹窗
internal class UserHomeActivityBlackReportClosure(
    private val userHomeData: UserHomeData,
    private val activity: UserHomeActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val dialogFragment = PhotoChoiceDialogFragment.newInstance(
            if (userHomeData.black == "1") "拉黑" else "取消拉黑",
            "举报"
        )
        // The first option calls activity.black with the whole userHomeData; the second opens
        // ReportActivity with 2 and member_id.
        dialogFragment.setActionListener(
            { activity.black(userHomeData) },
            { ReportActivity.launcher(activity, 2, userHomeData.member_id) }
        )
        dialogFragment.show(activity.supportFragmentManager, "report")
    }
}
