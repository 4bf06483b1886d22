/*
 * Click handler for the friend-program field: it opens a tag-choice dialog over the profile's
 * friend-program types and writes the chosen ids back. Both branches store the comma-separated id
 * string in the activity's friendProgram and the profile's friend_program. Only the label differs,
 * showing the matched names or nothing.
 */
package com.project.yaonight.mine

import android.view.View

import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.ChoiceTagDialogFragment

class EditProfileActivityChooseTagClosure(
    private val personalData: PersonalData,
    private val activity: EditProfileActivity,
    private val binding: ActivityEditProfileBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        ChoiceTagDialogFragment.newInstance(personalData.friend_program_data.type).also {
            it.show(activity.supportFragmentManager, "dialog")
            it.setActionListener { idStr ->
                if (idStr.isNotEmpty()) {
                    // A type matches when its id as text equals one split token exactly, so "1,12"
                    // matches ids 1 and 12 but not 2.
                    val filterList = personalData.friend_program_data.type.filter { type ->
                        idStr.split(",").contains(type.id.toString())
                    }
                    val toList = filterList.map { type ->
                        type.name
                    }
                    activity.friendProgram = idStr
                    personalData.friend_program = idStr
                    binding.tvTag.text = toList.toString().replace("[", "").replace("]", "")
                } else {
                    activity.friendProgram = idStr
                    personalData.friend_program = idStr
                    binding.tvTag.text = ""
                }
            }
        }
    }
}
