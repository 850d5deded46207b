/*
 * Shows the selectable languages in a list and marks the one whose index is stored under a
 * key-value entry. Tapping a row applies that language by its enum index and redraws the list so
 * the mark moves.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.utils.language.LanguageType
import com.valralio.coremodel.utils.language.MultiLanguageUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.Constants
import com.valralio.module.user.R
import com.valralio.module.user.adapter.LanguageAdapter
import com.valralio.module.user.databinding.FragmentSwitchLanguageBinding

/**
 * 切换语言
 */
class SwitchLanguageFragment : BaseFragment(R.layout.fragment_switch_language) {

    private val viewBinding: FragmentSwitchLanguageBinding by FragmentViewBindingDelegate(
        FragmentSwitchLanguageBinding::class.java, this
    )

    private val mAdapter by lazy { LanguageAdapter() }

    override fun initView() {

        setTopPaddingForStatusBarHeight(viewBinding.container)

        viewBinding.titleView.initTitle(
            getString(R.string.user_me_item_switch_language)
        ) {
            findNavController().navigateUp()
        }

        // The stored language is read as an int index and turned into a LanguageType by
        // Constants.getLanguage.
        val currentLanguage = XKeyValue.getInt("KEY_CURRENT_LANGUAGE")
        // The adapter's currentLanguage decides which row is marked, so it is set before the list
        // is filled.
        mAdapter.currentLanguage = Constants.getLanguage(currentLanguage)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.adapter = mAdapter
        // The rows are the entries of LanguageType.languageList, in that list's order.
        mAdapter.setNewInstance(LanguageType.languageList)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as LanguageType
            // The enum's declaration index is passed, so reordering LanguageType changes which
            // language a given index selects.
            MultiLanguageUtil.setAppLanguage(item.ordinal)
            mAdapter.currentLanguage = item
            // Every row is redrawn against the new currentLanguage, so the old row loses its mark
            // and the tapped row gains it.
            mAdapter.notifyDataSetChanged()
        }
    }

}
