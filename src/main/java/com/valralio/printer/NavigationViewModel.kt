/*
 * Holds the state shared by NavigationActivity and NavigationFragment; because the flag starts
 * true, the first initView navigates.
 */
package com.valralio.printer

import androidx.lifecycle.ViewModel

class NavigationViewModel : ViewModel() {
    var destinationFragmentDeepLink: String? = null
    var params: HashMap<String, Any>? = null
    var isFirstLoadNavigationTransferFragment: Boolean = true

}
