/*
 * Actions for the home screen: load banners, or load hot models.
 */
package com.valralio.module.model.viewmodel

sealed class HomeFragmentAction {

    object GetBannerList : HomeFragmentAction()

    data class GetHotModels(val isRefresh: Boolean = true) : HomeFragmentAction()
}
