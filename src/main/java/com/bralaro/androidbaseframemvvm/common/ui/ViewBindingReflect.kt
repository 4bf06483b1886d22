/*
 * Finds the ViewBinding type argument by reflection and calls that class's static three-argument
 * inflate; all four base screens build their binding through it.
 */
package com.bralaro.androidbaseframemvvm.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** 沿泛型父类链找到具体的 ViewBinding 类，调用其 inflate(inflater, parent, false) */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup? = null): VB {
    // Example: for a subclass of BaseActivity<ActivityFeedBackBinding>, the first parameterized
    // superclass yields ActivityFeedBackBinding; a non-generic class in between is skipped and the
    // search moves up. With no match, first throws NoSuchElementException.
    val bindingClass = generateSequence<Class<*>>(owner.javaClass) { it.superclass }
        .mapNotNull { it.genericSuperclass as? ParameterizedType }
        .flatMap { it.actualTypeArguments.asSequence() }
        .first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>
    // attachToParent is always false; for activities, parent is null.
    return bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, false) as VB
}
