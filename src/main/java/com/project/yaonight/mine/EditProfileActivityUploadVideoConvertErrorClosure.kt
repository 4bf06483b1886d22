/*
 * Stateless singleton that shows each conversion error message as a toast.
 */
package com.project.yaonight.mine

import com.bralaro.androidbaseframemvvm.base.utils.toast

object EditProfileActivityUploadVideoConvertErrorClosure : (String) -> Unit {
    override operator fun invoke(message: String) {
        toast(message)
    }
}
