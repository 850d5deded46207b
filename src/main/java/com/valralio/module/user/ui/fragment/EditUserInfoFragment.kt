/*
 * Lets the logged-in user edit their nickname, gender, birthday, introduction and avatar. The
 * fields start from LoginManager's cached user info, and every edit calls showSaveBtn, which
 * compares the inputs with that cache to decide whether Save is shown. Save dispatches an
 * UpdateUserInfoRequest built from the inputs to MeViewModel. Picking an avatar instead uploads
 * the image with FileUploadUtil and dispatches a request carrying only the returned id. The shared
 * flag isAvatarOnlyUpdate, set just before each dispatch, tells the success handler whether to
 * finish the activity.
 */
package com.valralio.module.user.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.TimeUtils
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.utils.picture.PictureSelectorUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.dialog.DateWheelDialog
import com.valralio.lib.common.ext.init
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DateUtil
import com.valralio.lib.common.utils.fileupload.FileUploadUtil
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadCallback
import com.valralio.lib.network.request.UpdateUserInfoRequest
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentEditUserInfoBinding
import com.valralio.module.user.viewmodel.MeAction
import com.valralio.module.user.viewmodel.MeState
import com.valralio.module.user.viewmodel.MeViewModel
import java.io.File
import java.util.Date
import com.valralio.lib.common.R as CommonR

/**
 * Implementing IBridgePictureBehavior lets picker results arrive through onSelectFinish as well as
 * onActivityResult, and both routes end in analyticalSelectResults.
 */
class EditUserInfoFragment :
    BaseMviFragment(R.layout.fragment_edit_user_info), IBridgePictureBehavior {

    private val viewBinding by FragmentViewBindingDelegate(FragmentEditUserInfoBinding::class.java, this)
    private val viewModel: MeViewModel by fragmentViewModel()

    /**
     * Holds the picked gender as its list position: 0 man, 1 woman, 2 secrecy. It starts at 2 and
     * initUserInfo replaces it with the cached gender when user info exists.
     */
    private var userGender = 2

    /**
     * The success handler in initViewObservable reads this flag, so each dispatch path must set it
     * before dispatching. It is true for an avatar upload and false for Save.
     */
    private var isAvatarOnlyUpdate = false


    /**
     * Runs on state changes, so the loading view stays up for as long as updateUserInfoRequest is
     * Loading.
     */
    override fun invalidate() = withState(viewModel) {
        showLoading(it.updateUserInfoRequest is Loading)
    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.titleView.initTitle(getString(R.string.user_edit_profile)) {
            findNavController().navigateUp()
        }
        viewBinding.btnSave.onClickNoRepeat {
            updateUserInfo()
        }
        // This fill runs before the text watchers below are attached, so its setText calls do not
        // trigger showSaveBtn.
        initUserInfo()
        viewBinding.llBirthday.onClickNoRepeat {
            XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(
                    DateWheelDialog(requireContext())
                        .setViewDate(LoginManager.getInstance().userInfo?.birthday ?: "")
                        .onConfirmClick(object : Function1<String, Unit> {
                            override fun invoke(data: String) {
                                // The dialog returns a yyyy-MM-dd string, which is parsed and
                                // reformatted by DateUtil.getWheelTimeFormat. showSaveBtn then
                                // compares the displayed text with the cached birthday.
                                viewBinding.tvBirthday.text = DateUtil.getWheelTimeFormat(TimeUtils.string2Date(data, "yyyy-MM-dd"))
                                showSaveBtn()
                            }
                        })
                )
                .show()
        }
        viewBinding.llGender.onClickNoRepeat {
            XPopup.Builder(context)
                .borderRadius(XPopupUtils.dp2px(context, 15f))
                .isDestroyOnDismiss(true)
                .asBottomList(
                    null,
                    arrayOf(
                        getString(R.string.user_gender_man),
                        getString(R.string.user_gender_woman),
                        getString(R.string.user_gender_secrecy)
                    )
                ) { position, text ->
                    userGender = position
                    // Picking the third entry stores position 2 in userGender and shows its label.
                    viewBinding.tvGender.text = text
                    showSaveBtn()
                }.show()
        }

        viewBinding.etPersonalIntroduction.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed after every edit: for example, 37 characters shows as "37/100".
                viewBinding.tvPersonalIntroductionLength.text =
                    "${viewBinding.etPersonalIntroduction.text.length}/100"
                showSaveBtn()
            }

        })
        viewBinding.etNickname.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                showSaveBtn()
            }

        })
        viewBinding.llAvatar.onClickNoRepeat {
            // Requests one image with code 369852, which is the same code onActivityResult
            // matches.
            PictureSelectorUtil.selectImage(this, 1, 369852)
        }
    }

    /**
     * 解析返回数据
     * @param result 返回的localMedia数据
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        // An empty selection leaves both the avatar and the server untouched.
        if (result.isEmpty()) {
            return
        }

        // Only the first selected item is used.
        val localMedia = result[0]
        // The preview is shown from the local path at once, before the upload starts.
        GlideUtil.loadCircleImage(
            viewBinding.ivAvatar,
            localMedia.realPath,
            CommonR.mipmap.common_icon_default_avatar,
            CommonR.mipmap.common_icon_default_avatar
        )
        // Exceptions from building the file or the request are printed and swallowed, and nothing
        // is uploaded.
        try {
            val file = File(localMedia.realPath)
            // The upload starts only when the path names an existing regular file.
            if (file.isFile && file.exists()) {
                val uploadFileRequest = UploadFileRequest()
                uploadFileRequest.init(file, 1, "uploadAvatar")
                uploadPic(uploadFileRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 369852) {
            //选择图片回调
            val localMedia: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            analyticalSelectResults(localMedia)
        }

    }

    /**
     * If there is no cached user info, nothing is filled and userGender keeps its starting value
     * of 2.
     */
    private fun initUserInfo() {
        val userInfo = LoginManager.getInstance().userInfo
        if (userInfo != null) {
            viewBinding.etNickname.setText(userInfo.nickname)
            viewBinding.tvGender.text = userInfo.genderText
            // A null birthday or brief is shown as empty text.
            viewBinding.tvBirthday.text = userInfo.birthday ?: ""
            viewBinding.etPersonalIntroduction.setText(userInfo.brief ?: "")
            viewBinding.tvPersonalIntroductionLength.text =
                "${viewBinding.etPersonalIntroduction.text.length}/100"
            GlideUtil.loadCircleImage(
                viewBinding.ivAvatar,
                userInfo.avatar?.url ?: "",
                CommonR.mipmap.common_icon_default_avatar,
                CommonR.mipmap.common_icon_default_avatar
            )
            // Syncing userGender here keeps showSaveBtn from seeing a gender change right after
            // loading.
            userGender = userInfo.gender
        }
    }


    /**
     * The Save button is shown when any field differs from the cache. For example, changing the
     * nickname from "Ann" to "Anna" shows it, and reverting with nothing else changed hides it
     * again. With no cached user info, its visibility is left as it was.
     */
    fun showSaveBtn() {
        val userInfo = LoginManager.getInstance().userInfo
        if (userInfo != null) {
            val isUpdateUserName = userInfo.nickname != viewBinding.etNickname.text.toString()
            val isUpdateGender = userInfo.gender != userGender
            val isUpdateBirthday = userInfo.birthday != viewBinding.tvBirthday.text.toString()
            val isUpdateBrief =
                userInfo.brief != viewBinding.etPersonalIntroduction.text.toString()
            viewBinding.btnSave.isVisible =
                isUpdateUserName || isUpdateGender || isUpdateBirthday || isUpdateBrief
        }
    }

    private fun updateUserInfo() {
        // The request is built and dispatched only when this check returns true; otherwise nothing
        // is sent.
        if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
            // The request carries the displayed text of each field plus userGender. The avatar is
            // not included here, since it is sent separately after upload.
            val updateUserInfoRequest = UpdateUserInfoRequest().apply {
                user_id = LoginManager.getInstance().userId
                birthday = viewBinding.tvBirthday.text.toString()
                nickname = viewBinding.etNickname.text.toString()
                gender = userGender
                brief = viewBinding.etPersonalIntroduction.text.toString()
            }
            isAvatarOnlyUpdate = false
            viewModel.dispatch(MeAction.UpdateUserInfo(updateUserInfoRequest))

        }
    }

    override fun initViewObservable() {

        // uniqueOnly() is passed with the property. On failure, loading is hidden and the error is
        // handed to NetworkError.error.
        viewModel.onAsync(
            MeState::updateUserInfoRequest,
            uniqueOnly(),
            { showLoading(false);NetworkError.error(it) },
            {
                showLoading(false)
                // Success needs both isSuccess() and res == true; any other response only hides
                // loading.
                if (it.isSuccess()) {
                    // The screen closes only when the server reports res == true for a save from
                    // the Save button. Other responses leave the user on the page.
                    if (it.data()?.res == true) {
                        showToast(getString(R.string.user_edit_profile_update_success))
                        // Observers of KEY_USER_INFO_UPDATE receive true after either kind of
                        // successful update.
                        sendLiveBus("KEY_USER_INFO_UPDATE", true)
                        //更新成功
                        if (!isAvatarOnlyUpdate) activity?.finish()
                    }
                }
            }
        )

    }

    private fun uploadPic(fileRequest: UploadFileRequest) {
        // Uploads the single file request with per-file callbacks; complete() then receives the
        // collected ids and urls.
        FileUploadUtil.with()
            .setPath(fileRequest)
            .isCallbackOneByOne(true)
            .setCallback(object : OnUploadCallback {
                override fun onStart(fileResponse: UploadFileResponse, position: Int) {
                    // Loading is shown for the upload. The per-file onSuccess below does nothing,
                    // so loading stays up until the update's async state hides it.
                    showLoading(true)
                }

                override fun onSuccess(
                    fileResponse: UploadFileResponse,
                    position: Int
                ) {
                }

                override fun onFailure(
                    fileResponse: UploadFileResponse?,
                    error: String,
                    position: Int
                ) {
                    // A failed upload hides loading, and no user info update is dispatched.
                    showLoading(false)
                }

                override fun complete(
                    ids: List<Int>,
                    urls: List<String>
                ) {
                    // With no URLs returned, no update is dispatched.
                    if (urls.isEmpty()) return

                    val updateUserInfoRequest = UpdateUserInfoRequest().apply {
                        user_id = LoginManager.getInstance().userId
                        // Only the user id and the first uploaded id are set, so this request
                        // changes only the avatar.
                        avatar = ids[0]
                    }
                    // Setting the flag keeps the success handler from finishing the activity, so
                    // the user stays on the edit screen after an avatar change.
                    isAvatarOnlyUpdate = true
                    viewModel.dispatch(MeAction.UpdateUserInfo(updateUserInfoRequest))

                }

            }).start()

    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {

        // A null result returns early, and only RESULT_OK reaches the handling below.
        when (result?.mResultCode ?: return) {
            Activity.RESULT_OK -> {
                val selectorResult: ArrayList<LocalMedia> =
                    PictureSelector.obtainSelectorList(result.mResultData)
                // This takes the same path as the onActivityResult route, so both picker entry
                // points behave alike.
                analyticalSelectResults(selectorResult)
            }
        }
    }

}
