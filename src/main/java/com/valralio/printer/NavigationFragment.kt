/*
 * On the first initView it passes the shared deep link and params to navigateForDeepLink; on the
 * next call it resets the flag and finishes the host activity. The flag sits in the activity's
 * ViewModel, so it outlives this fragment's view.
 */
package com.valralio.printer

import android.util.Log
import androidx.fragment.app.activityViewModels
import com.valralio.coremodel.base.BaseFragment

class NavigationFragment : BaseFragment(R.layout.fragment_navigation) {
    private val mViewModel: NavigationViewModel by activityViewModels()

    override fun initView() {
        // A null or empty link skips both branches and leaves the flag untouched.
        if (mViewModel.destinationFragmentDeepLink.isNullOrEmpty()) return
        Log.d("NavigationTransfer", "uri:${mViewModel.destinationFragmentDeepLink} " +
                " ${mViewModel.isFirstLoadNavigationTransferFragment}")
        if (mViewModel.isFirstLoadNavigationTransferFragment) {
            mViewModel.isFirstLoadNavigationTransferFragment = false
            navigateForDeepLink(mViewModel.destinationFragmentDeepLink ?: "", mViewModel.params)
        } else {
            mViewModel.isFirstLoadNavigationTransferFragment = true
            activity?.finish()
        }
    }
}
