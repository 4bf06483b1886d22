/*
 * On a successful VIP chat reply, toasts the returned text, then runs the success callback.
 */
package com.project.yaonight.domain

import com.bralaro.androidbaseframemvvm.base.utils.toast

class VipChatSuccessCallback(private val success: () -> Unit) : (String) -> Unit {

    override fun invoke(it: String) {
        toast(it)
        success.invoke()
    }
}
