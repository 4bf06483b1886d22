/*
 * Adapts a title and the selected and unselected icon ints to CustomTabEntity, with each getter
 * returning its field unchanged.
 */
package com.project.yaonight.entity

import com.flyco.tablayout.listener.CustomTabEntity

data class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val unSelectedIcon: Int
) : CustomTabEntity {
    override fun getTabTitle() = title
    override fun getTabSelectedIcon() = selectedIcon
    override fun getTabUnselectedIcon() = unSelectedIcon
}
