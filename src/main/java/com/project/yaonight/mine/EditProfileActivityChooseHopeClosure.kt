/*
 * Serves as a View click handler that opens a tag-choice dialog over the profile's hope types.
 * When the dialog reports a comma-separated id string, that string is stored on both the activity
 * and the profile data, and the names of the matching types are shown in the object field. An
 * empty string clears both and blanks the field.
 */
package com.project.yaonight.mine

import android.view.View

import com.project.yaonight.databinding.ActivityEditProfileBinding
import com.project.yaonight.entity.PersonalData
import com.project.yaonight.setting.ChoiceTagDialogFragment

class EditProfileActivityChooseHopeClosure(
    private val personalData: PersonalData,
    private val activity: EditProfileActivity,
    private val binding: ActivityEditProfileBinding
) : (View) -> Unit {
    override fun invoke(v: View) {
        ChoiceTagDialogFragment.newInstance(personalData.hope_data.type).also {
            it.show(activity.supportFragmentManager, "dialog")
            it.setActionListener { idStr ->
                if (idStr.isNotEmpty()) {
                    // The names follow the order of the type list, not the order of the ids in the
                    // string.
                    val filterList = personalData.hope_data.type.filter { type ->
                        idStr.split(",").contains(type.id.toString())
                    }
                    val toList = filterList.map { type ->
                        type.name
                    }
                    activity.hope = idStr
                    personalData.hope = idStr
                    binding.tvObject.text = toList.toString().replace("[", "").replace("]", "")
                } else {
                    activity.hope = idStr
                    personalData.hope = idStr
                    binding.tvObject.text = ""
                }
            }
        }
    }
}
