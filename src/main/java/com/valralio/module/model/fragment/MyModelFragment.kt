/*
 * Standalone page that hosts a single ModelListFragment for the view type passed in navigation.
 * The view type picks the title: 2 gives the collection title, 3 gives the download title, and any
 * other value gives an empty title. The back arrow navigates up.
 */
package com.valralio.module.model.fragment

import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.viewBinding
import com.valralio.module.model.R
import com.valralio.module.model.databinding.FragmentMyModelBinding

class MyModelFragment : BaseMviFragment(R.layout.fragment_my_model) {
    override fun invalidate() {

    }

    private val viewBinding by viewBinding<FragmentMyModelBinding>()

    private var viewType = 2      // 3：模型下载

    companion object {
        private const val KEY_VIEW_TYPE = "KEY_VIEW_TYPE"
    }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        // The value defaults to 2 when the key is missing, but a value that is not numeric throws
        // NumberFormatException.
        viewType = getNavigateParams()[KEY_VIEW_TYPE]?.toString()?.toInt() ?: 2
        viewBinding.titleView.initTitle(
            when (viewType) {
                2 -> getString(com.valralio.lib.common.R.string.main_model_tab_collection)
                3 -> getString(com.valralio.lib.common.R.string.main_model_tab_download)
                else -> ""
            }
        ) {
            findNavController().navigateUp()
        }
        // Added only when the container holds no child yet, so a view recreation
        // reuses the existing list fragment.
        if (childFragmentManager.findFragmentById(R.id.fragment) == null) childFragmentManager.beginTransaction().apply {
            // The view type is passed through to the list, with device id 0 because this page is
            // not tied to a device.
            add(
                R.id.fragment, ModelListFragment.getInstance(
                    viewType, 0
                )
            )
        }.commit()
    }
}
