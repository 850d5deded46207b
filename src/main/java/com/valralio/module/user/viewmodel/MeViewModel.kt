/*
 * Runs the user account requests for a Mavericks-style view model: callers send a MeAction to
 * dispatch, which routes it to one private method per request. Each method reads the current
 * MeState and drops the call if that request's Async field is already Loading. Otherwise it runs
 * the repository call with execute, which writes Loading and later the success or failure into
 * that same field. Only getUserInfo also copies response data into a second field, userInfo.
 */
package com.valralio.module.user.viewmodel

import com.airbnb.mvrx.Loading
import com.valralio.coremodel.base.BaseViewModel
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.UpdateUserInfoRequest
import com.valralio.lib.network.request.UploadFileRequest

class MeViewModel(initialState: MeState) : BaseViewModel<MeState>(initialState) {
    /**
     * Lazy, so the shared repository instance is first fetched when a request runs.
     */
    private val repository: UserRepository by lazy { UserRepository.getInstance() }

    /**
     * Single entry point: each action goes to exactly one private method, with its payload passed
     * through unchanged.
     */
    fun dispatch(action: MeAction) {
        when (action) {
            is MeAction.GetUserInfo -> getUserInfo()
            is MeAction.UpdateUserInfo -> updateUserInfo(action.request)
            is MeAction.CancelAccount -> cancelAccount(action.userId)
            is MeAction.UploadFileInfo -> uploadFile(action.request)
            is MeAction.QueryAppConfig -> queryAppConfig()
            is MeAction.QueryGuide -> queryGuide()
        }
    }

    private fun getUserInfo() {
        withState { state ->
            if (state.userInfoRequest is Loading) return@withState

            // The reducer also runs on Loading and Fail, where userInfo() is null, so userInfo is
            // cleared at the start of each refresh and stays null after a failure.
            suspend {
                repository.getUserInfo(LoginManager.getInstance().getUserId())
            }.execute { userInfo ->
                copy(
                    userInfoRequest = userInfo,
                    userInfo = userInfo()?.data()
                )
            }
        }
    }

    private fun updateUserInfo(request: UpdateUserInfoRequest) {
        withState { state ->
            if (state.updateUserInfoRequest is Loading) return@withState

            suspend {
                repository.updateUserInfo(request)
            }.execute { userInfoDto ->
                copy(
                    updateUserInfoRequest = userInfoDto
                )
            }
        }
    }

    /**
     * Uses the caller's userId rather than the LoginManager id that getUserInfo reads.
     */
    private fun cancelAccount(userId: Int) {
        withState { state ->
            if (state.cancelAccountRequest is Loading) return@withState

            suspend {
                repository.cancelAccount(userId)
            }.execute { userInfo ->
                copy(
                    cancelAccountRequest = userInfo
                )
            }
        }
    }

    /**
     * Same guard and execute pattern as the methods above, keeping the result only in
     * uploadFileRequest.
     */
    private fun uploadFile(request: UploadFileRequest) {
        withState { state ->
            if (state.uploadFileRequest is Loading) return@withState

            suspend {
                repository.uploadFile(request)
            }.execute { uploadFileDto ->
                copy(
                    uploadFileRequest = uploadFileDto
                )
            }
        }
    }

    private fun queryAppConfig() {
        withState { state ->
            if (state.queryAppConfigRequest is Loading) return@withState

            suspend {
                repository.queryAppConfig()
            }.execute { queryAppConfigDto ->
                copy(
                    queryAppConfigRequest = queryAppConfigDto
                )
            }
        }
    }

    private fun queryGuide() {
        withState { state ->
            if (state.queryGuideRequest is Loading) return@withState

            suspend {
                repository.queryGuide()
            }.execute { queryGuideDto ->
                copy(
                    queryGuideRequest = queryGuideDto
                )
            }
        }
    }
}
