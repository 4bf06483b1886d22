package com.project.yaonight.community

import androidx.fragment.app.DialogFragment

object UserDynamicActivityShowDeleteDialogClosure1x2 : (DialogFragment) -> Unit {
    override fun invoke(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }
}
