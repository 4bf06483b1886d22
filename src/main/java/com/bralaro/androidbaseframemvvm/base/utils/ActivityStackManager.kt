/*
 * Keeps created activities on a stack that BaseActivity's lifecycle pushes to and removes from,
 * and can finish every activity except the top one.
 */
package com.bralaro.androidbaseframemvvm.base.utils

import android.app.Activity
import java.util.Stack

/**
 * Activity 栈管理
 */
object ActivityStackManager {

    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.push(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** 关闭除当前(栈顶)以外的所有Activity */
    fun popOtherActivity() {
        val current = activityStack.lastOrNull()
        // filter copies the stack, so removing entries while finishing them does not disturb the
        // loop; an empty stack does nothing, and the later removeActivity from onDestroy finds
        // nothing left to remove.
        activityStack.filter { it != current }.forEach {
            it.finish()
            activityStack.remove(it)
        }
    }
}
