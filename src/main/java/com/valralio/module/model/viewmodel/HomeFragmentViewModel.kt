/*
 * Loads the home screen's data into a MvRx-style state. dispatch routes hot-model and banner
 * actions to private loaders, while device info and the news check are called directly. Every
 * loader reads the current state with withState and returns early if its own request is still
 * Loading. Otherwise it runs a repository call through execute and copies both the reply and the
 * Async request into the state. Hot models are paged ten at a time.
 */
package com.valralio.module.model.viewmodel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.api.user.UserRepository

class HomeFragmentViewModel(initialState: HomeFragmentState) : BaseViewModel<HomeFragmentState>(initialState) {

    /**
     * Only the hot-model and banner loads pass through here.
     */
    fun dispatch(action: HomeFragmentAction) {
        when (action) {
            is HomeFragmentAction.GetHotModels -> {
                getHotModels(action.isRefresh)
            }

            is HomeFragmentAction.GetBannerList -> {
                getBanners()
            }
        }
    }

    private fun getHotModels(isRefresh: Boolean) {
        withState { state ->
            if (state.hotModelsRequest is Loading) {
                return@withState
            }
            val perPage = 10
            var currentPage = 1
            if (!isRefresh) {
                // The next page comes from the last stored page info: with none yet it is 0+1=1,
                // and after page 3 it is 4. A refresh always asks for page 1.
                currentPage = (state.hotModelPageInfo?.currentPage ?: 0) + 1
            }
            suspend {
                ModelRepository.getInstance()
                    .getHotModels(currentPage, perPage)
            }.execute { request ->
                val pageInfo = if (request is Success) request()?.data()?.pageInfo else hotModelPageInfo
                // A successful refresh replaces the list, while a later page is appended; a null
                // or empty page leaves the list unchanged. Only a successful reply replaces the
                // page info, so a failed or loading request keeps the page reached.
                copy(
                    hotModelList = if (isRefresh && request is Success) request()?.data()?.items
                        ?: emptyList() else if (isRefresh) hotModelList else hotModelList + (request()?.data()?.items.takeIf { !it.isNullOrEmpty() }
                        ?: emptyList()),
                    hotModelPageInfo = pageInfo,
                    hotModelsRequest = request
                )
            }
        }
    }

    private fun getBanners() {
        withState { state ->
            if (state.bannersRequest is Loading) {
                return@withState
            }
            suspend {
                ModelRepository.getInstance()
                    .getBanners()
            }.execute {
                // Unlike the hot-model list, this takes whatever it() yields, with no fallback to
                // the previous list.
                copy(
                    bannerList = it()?.data(),
                    bannersRequest = it
                )
            }
        }
    }

    /**
     * 获取用户设备信息
     */
    fun getUserDeviceInfo() {
        withState { state ->
            if (state.userDeviceInfoRequest is Loading) {
                return@withState
            }
            suspend {
                DeviceRepository.getInstance()
                    .getUserDeviceInfo()
            }.execute {
                // Device info is overwritten the same way, with no previous value kept.
                copy(
                    userDeviceInfo = it()?.data(),
                    userDeviceInfoRequest = it
                )
            }
        }
    }

    fun isHaveNews() {
       withState { state ->
         if(state.newsRequest is Loading){
             return@withState
         }
           suspend {
               UserRepository.getInstance()
                   .isHaveNews()
           }.execute {
               // Only the request is stored, so readers take the answer from newsRequest.
               copy(
                   newsRequest = it
               )
           }
       }
    }
}
