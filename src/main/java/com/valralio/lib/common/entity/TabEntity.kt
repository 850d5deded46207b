package com.valralio.lib.common.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A tab of FlycoTabLayout: title and its selected / unselected icons (0 for none).
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int,
    private val unselectedIcon: Int,
) : CustomTabEntity {

    /**
     * Title and icon ids are returned as given; an icon of 0 means no icon.
     */
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
