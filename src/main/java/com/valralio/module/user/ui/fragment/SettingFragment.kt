/*
 * Builds the settings screen, where each row either navigates to a sub-screen or runs an action.
 * Edit profile, account security and logout first pass the login check. Cache clearing deletes
 * files on the IO dispatcher, then switches back to Main to refresh the size label and close the
 * loading state. The login row's text comes from the current login state and is set again after
 * logging out.
 */
package com.valralio.module.user.ui.fragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.CleanUtils
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentSettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc 设置
 */
class SettingFragment : BaseFragment(R.layout.fragment_setting) {

    /**
     * The binding is created through the delegate from the binding class and this fragment, so
     * views are read through it rather than looked up by id.
     */
    private val viewBinding: FragmentSettingBinding by FragmentViewBindingDelegate(
        FragmentSettingBinding::class.java, this
    )


    override fun initView() {

        setTopPaddingForStatusBarHeight(viewBinding.container)

        viewBinding.titleView.setBackOnClick {
            findNavController().navigateUp()
        }

        //编辑信息
        viewBinding.tvEditProfile.setOnClickListener {
            // Navigation happens only when this check returns true, so a logged-out user never
            // reaches the edit screen from here.
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                findNavController().navigate(R.id.action_to_editUserInfo)
            }
        }

        //账号安全
        viewBinding.tvAccountSecurity.setOnClickListener {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                findNavController().navigate(R.id.action_to_accountSecurity)
            }
        }

        //隐私设置
        viewBinding.tvPrivacySettings.setOnClickListener {
            // Unlike the rows around it, privacy settings opens without a login check.
            findNavController().navigate(R.id.action_to_privacySetting)
        }

        //清除缓存
        viewBinding.btnClearCache.setOnClickListener {
            DialogUtils.showCommonDialog(
                requireContext(),
                getString(com.valralio.lib.common.R.string.common_dialog_title),
                getString(R.string.user_set_clear_cache_tips),
                confirmListener = {
                    showLoading(true)
                    lifecycleScope.launch(Dispatchers.IO) {
                        // The deletion runs on the IO dispatcher so the file work stays off the
                        // main thread.
                        CleanUtils.cleanInternalCache()
                        // The label, the loading state and the toast touch the UI, so they must
                        // run on Main after the deletion finishes.
                        withContext(Dispatchers.Main) {
                            // The size is read again rather than set to zero, so the label shows
                            // whatever is still left in cacheDir.
                            viewBinding.tvCacheSize.text = DataCleanManager.getCacheSize(
                                requireContext().cacheDir
                            )
                            showLoading(false)
                            showToast(getString(R.string.user_set_clear_cache_success))
                        }
                    }
                }
            ).show()
        }

        //退出登录
        viewBinding.llLogout.setOnClickListener {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                // The confirm dialog appears only after the login check passes, and logging out
                // happens only when the user confirms.
                DialogUtils.showCommonDialog(
                    requireContext(),
                    content = getString(R.string.user_log_out_tips),
                    confirmListener = {

                        LoginManager.getInstance().loginOut()

                        setTvLoginText()

                        findNavController().navigate(R.id.action_to_login_up_all)
                    }
                ).show()
            }
        }

        // The label is set here for the first time and again in the logout handler, so it matches
        // the state on entry and after logging out.
        setTvLoginText()

        // The starting size is read from the app's internal cacheDir, the same directory whose
        // size is read again after clearing.
        viewBinding.tvCacheSize.text = DataCleanManager.getCacheSize(requireContext().cacheDir)
    }


    /**
     * The logout string is shown while the user is logged in and the login string otherwise.
     */
    private fun setTvLoginText() {
        viewBinding.tvLogin.text =
            getString(
                if (LoginManager.getInstance().isLogin) R.string.user_setting_logout else R.string.login
            )
    }

}
