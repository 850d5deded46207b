/*
 * Shows whether notifications and the camera permission are enabled for the app. Both rows send
 * the user to the system app-details settings page to change them. The status labels are rebuilt
 * in onResume, so coming back from that settings page shows the new state.
 */
package com.valralio.module.user.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.user.R
import com.valralio.module.user.databinding.FragmentPrivacySettingBinding

class PrivacySettingFragment : BaseFragment(R.layout.fragment_privacy_setting) {

    private val viewBinding: FragmentPrivacySettingBinding by FragmentViewBindingDelegate(FragmentPrivacySettingBinding::class.java, this)

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()

        viewBinding.titleView.setBackOnClick {
            findNavController().navigateUp()
        }

        // Both rows open the same app-details page, since notifications and permissions are both
        // switched there.
        viewBinding.clNotification.setOnClickListener {
            getAppDetailSettingIntent()
        }

        viewBinding.clCamera.setOnClickListener {
            getAppDetailSettingIntent()
        }
    }

    /**
     * Checked here rather than in initView so the labels follow changes the user made in system
     * settings.
     */
    override fun onResume() {
        super.onResume()

        val isNotificationOpened =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        viewBinding.tvNotificationMsg.text = getString(
            if (isNotificationOpened) R.string.user_message_purview_opened
            else R.string.user_message_purview_close
        )

        // The label reads opened when the camera permission is not denied, which means it is
        // granted.
        viewBinding.tvCameraMsg.text = getString(
            if (!lacksPermission(requireContext(), Manifest.permission.CAMERA)) R.string.user_message_purview_opened
            else R.string.user_message_purview_close
        )
    }

    /**
     * 打开应用详情设置页面
     */
    private fun getAppDetailSettingIntent() {
        val localIntent = Intent()
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI with this app's package name picks which app's details page opens.
        localIntent.data = Uri.fromParts("package", activity?.packageName, null)
        startActivity(localIntent)
    }

    /**
     * checkSelfPermission returns either granted or denied, so comparing with denied is the same
     * as checking not granted.
     */
    private fun lacksPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED
}
