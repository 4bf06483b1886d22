/*
 * Stateless handler that passes any Throwable it receives to show().
 */
package com.project.yaonight.main

import com.bralaro.androidbaseframemvvm.common.http.show

/**
 * 获取IM用户信息异常处理器
 */
internal object MainActivityGetImUserInfoErrorClosure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.show()
    }

}
