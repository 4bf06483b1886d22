/*
 * On a successful PersonalData result, passes the data to the fragment and then checks whether to
 * prompt for more details.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.PersonalData

internal class MineFragmentGetUserDataSuccessClosure(private val fragment: MineFragment) : (PersonalData) -> Unit {

    override fun invoke(it: PersonalData) {
        fragment.initData(it)
        // A career_id of 0 opens PerfectDataDialogFragment only while the fragment is not hidden,
        // so a hidden fragment shows no dialog.
        if (it.career_id == 0 && !fragment.isHidden) {
            PerfectDataDialogFragment.newInstance()
                .show(fragment.childFragmentManager, "dialog")
        }
    }
}
