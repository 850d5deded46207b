/*
 * Renders the profile screen (ID, nickname and avatar) and routes taps to other screens. When
 * signed in, initData dispatches GetUserInfo, and the result observed in initViewObservable is
 * written into LoginManager.instance.userInfo before setUserInfo redraws from it. When signed out,
 * setUserInfo draws straight from that same cached value. Pull-to-refresh and two LiveBus events
 * all re-run initData. Each of these paths ends by calling finishRefresh, so the refresh spinner
 * never stays open.
 */
package com.valralio.module.user.ui.fragment

import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.Constants
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentMeBinding

import com.valralio.module.user.viewmodel.MeAction
import com.valralio.module.user.viewmodel.MeState
import com.valralio.module.user.viewmodel.MeViewModel

class MeFragment : BaseMviFragment(R.layout.fragment_me) {

    /**
     * Left empty because the view is redrawn by the onAsync callback and the bus listeners, not by
     * state-driven invalidation.
     */
    override fun invalidate() {}

    private val binding by FragmentViewBindingDelegate(FragmentMeBinding::class.java, this)

    private val viewModel: MeViewModel by fragmentViewModel()

    override fun initView() {
        initClickListener()
        // The stored language index is read only here, so a refresh does not update this label.
        val currentLanguage = XKeyValue.getInt("KEY_CURRENT_LANGUAGE")
        binding.tvLanguage.text = Constants.getLanguageText(currentLanguage)
        // Load-more is turned off, and pulling to refresh just repeats initData.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
    }

    /**
     * Only the signed-in branch sends a request; its onAsync callbacks close the spinner. The
     * signed-out branch has to close it itself.
     */
    override fun initData() {
        if (LoginManager.instance.isLogin()) {
            viewModel.dispatch(MeAction.GetUserInfo)
        } else {
            setUserInfo()
            // initData also runs from bus events, when no refresh is in progress, so the spinner
            // is finished only if one is active.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    override fun initViewObservable() {
        onLiveBus<Boolean>("KEY_USER_INFO_UPDATE") {
            initData()
        }
        onLiveBus<Boolean>("KEY_USER_LOGIN") {
            initData()
        }
        // uniqueOnly() keeps the same request result from being delivered to this callback more
        // than once.
        viewModel.onAsync(
            MeState::userInfoRequest,
            uniqueOnly(),
            { error ->
                binding.refreshLayout.finishRefresh()
                NetworkError.error(error)
            },
        ) { response ->
            if (!response.isSuccess()) {
                binding.refreshLayout.finishRefresh()
                return@onAsync
            }
            // This must be stored before setUserInfo, because setUserInfo reads from LoginManager
            // rather than from the response.
            LoginManager.instance.userInfo = response.data()
            binding.refreshLayout.finishRefresh()
            setUserInfo()
        }
    }

    private fun setUserInfo() {
        val userInfo = LoginManager.instance.userInfo
        if (userInfo != null) {
            binding.llNickname.visibility = View.VISIBLE
            binding.tvUserId.text = "ID:${userInfo.uuid}"
            binding.tvNickname.text = userInfo.nickname
            binding.tvNickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireActivity(), R.mipmap.user_icon_center_edit),
                null
            )
            // The listener returns true, so it consumes every touch on the nickname. Only an
            // ACTION_UP inside the last 16dp of the width acts. For example, with a width of 300px
            // and 16dp converting to 48px, x must lie strictly between 252 and 300.
            binding.tvNickname.setOnTouchListener { _, motionEvent ->
                // Only the trailing edit icon area of the nickname opens the editor
                val isClickZone =
                    motionEvent.x > binding.tvNickname.width - SizeUtils.dp2px(16f) &&
                            motionEvent.x < binding.tvNickname.width
                if (motionEvent.action == MotionEvent.ACTION_UP && isClickZone) {
                    if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
                        toDeepFragment(
                            requireContext(),
                            getString(com.valralio.lib.common.R.string.navigationToEditUserInfoFragment)
                        )
                    }
                }
                true
            }
            // A null avatar becomes an empty URL, and the default avatar resource is passed as
            // both fallback images.
            GlideUtil.loadCircleImage(
                binding.ivAvatar,
                userInfo.avatar?.url ?: "",
                com.valralio.lib.common.R.mipmap.common_icon_default_avatar,
                com.valralio.lib.common.R.mipmap.common_icon_default_avatar
            )
        } else {
            // Signed-out state hides the nickname row and clears the text. The earlier touch
            // listener stays attached but cannot be reached while the row is hidden.
            binding.llNickname.visibility = View.GONE
            binding.tvUserId.text = ""
            binding.tvNickname.text = ""
            binding.ivAvatar.setImageResource(com.valralio.lib.common.R.mipmap.common_icon_default_avatar)
        }
    }

    private fun initClickListener() {
        // The avatar, collection and print-records entries navigate only when
        // checkLoginAndOpenLoginFragment is true. About, language, settings, guide and help open
        // without that check.
        binding.ivAvatar.onClickNoRepeat {
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
                toDeepFragment(
                    requireContext(),
                    getString(com.valralio.lib.common.R.string.navigationToEditUserInfoFragment)
                )
            }
        }
        binding.llAbout.onClickNoRepeat {
            toDeepFragment(
                requireContext(),
                getString(com.valralio.lib.common.R.string.navigationToAboutFragment)
            )
        }
        binding.llSwitchLanguage.onClickNoRepeat {
            toDeepFragment(
                requireContext(),
                getString(com.valralio.lib.common.R.string.navigationToSwitchLanguageFragment)
            )
        }
        binding.ivSetting.onClickNoRepeat {
            toDeepFragment(
                requireContext(),
                getString(com.valralio.lib.common.R.string.navigationToSettingFragment)
            )
        }
        binding.llFunctionGuide.onClickNoRepeat {
            toDeepFragment(
                requireContext(),
                getString(com.valralio.lib.common.R.string.navigationToGuideFragment)
            )
        }
        binding.llHelpAndFeedback.onClickNoRepeat {
            // Any applied language code starting with "zh" opens the first page; every other
            // language opens the second.
            val language = LanguageUtils.getAppliedLanguage().language
            if (language.startsWith("zh")) {
                WebFragment.launch(requireContext(), "https://www.filament-vendor.example/Content/2296556.html")
            } else {
                WebFragment.launch(requireContext(), "https://www.filament-vendor.example/en/Content/2296556.html")
            }
        }
        binding.btnMyCollection.onClickNoRepeat {
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
                // The model-list destination receives KEY_VIEW_TYPE = 2 as an argument. Print
                // records opens its own destination with no arguments.
                toDeepFragment(
                    requireContext(),
                    getString(com.valralio.lib.common.R.string.navigationToMyModelFragment),
                    hashMapOf("KEY_VIEW_TYPE" to 2)
                )
            }
        }
        binding.btnPrintRecords.onClickNoRepeat {
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
                toDeepFragment(
                    requireContext(),
                    getString(com.valralio.lib.common.R.string.navigationToPrintHistoryFragment)
                )
            }
        }
    }


}
