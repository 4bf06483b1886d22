/*
 * View helpers: visibility shortcuts, a click listener that drops repeats within 500 ms,
 * compound-drawable setters that keep the other three slots, and a height animation that rewrites
 * layout params on every frame.
 */
package com.bralaro.androidbaseframemvvm.base.ktx

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.TextView

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** 防抖点击：500ms 内的重复点击忽略 */
fun View.setOnDebouncedClickListener(block: (View) -> Unit) {
    // Each listener keeps its own timestamp in this closure, and 0 means no click yet, so the
    // first click always passes.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // Example: clicks at 1000, 1300 and 1600 ms run the block at 1000 and 1600; 1300 is only
        // 300 ms after the accepted click.
        if (last == 0L || now - last >= 500L) {
            last = now
            block(it)
        }
    }
}

/**
 * The slots are start, top, end and bottom, and each drawable gets its intrinsic bounds.
 */
fun TextView.setDrawableStart(drawable: Drawable?) = compoundDrawablesRelative.let {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, it[1], it[2], it[3])
}

fun TextView.setDrawableEnd(drawable: Drawable?) = compoundDrawablesRelative.let {
    setCompoundDrawablesRelativeWithIntrinsicBounds(it[0], it[1], drawable, it[3])
}

fun View.animateHeight(targetHeight: Int) = ValueAnimator.ofInt(height, targetHeight).apply {
    // Assigning layoutParams requests a new layout, so each animation frame resizes the view.
    addUpdateListener { layoutParams = layoutParams.apply { height = it.animatedValue as Int } }
}.start()
