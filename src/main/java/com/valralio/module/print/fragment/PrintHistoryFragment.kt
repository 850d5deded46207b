/*
 * Shows print records for one device in two tabs, each a PrintHistoryListFragment for the same
 * device id with page index 0 or 1. initView builds the page list, and the pager adapter reads
 * both fragments and titleData by position, so the two lists must keep the same length and order.
 * The tab layout is bound to the pager, and setCanSwipe(false) is applied to it.
 */
package com.valralio.module.print.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.print.R
import com.valralio.module.print.databinding.FragmentPrintHistoryBinding

class PrintHistoryFragment :
    BaseMviFragment(R.layout.fragment_print_history) {
    private val binding by FragmentViewBindingDelegate(FragmentPrintHistoryBinding::class.java, this)

    private val titleData by lazy {
        arrayListOf(
            getString(R.string.print_print_records_queue),
            getString(R.string.print_print_records_history)
        )
    }

    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun invalidate() {

    }

    override fun initView() {
        setTopPaddingForStatusBarHeight(binding.container)
        binding.titleView.initTitle(getString(R.string.print_print_records_title)) {
            findNavController().navigateUp()
        }

        // The parameter goes through its string form. A missing entry gives 0, while a value that
        // is not a whole number makes toInt throw.
        val deviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
        // Clearing first means a repeated initView rebuilds the two pages instead of adding a
        // second pair.
        fragments.clear()
        fragments.add(PrintHistoryListFragment.getInstance(deviceId, 0))
        fragments.add(PrintHistoryListFragment.getInstance(deviceId, 1))

        // The child fragment manager ties the pages to this fragment. With this behavior flag,
        // only the page on screen reaches the resumed state.
        binding.viewPager.adapter = MyPagerAdapter(childFragmentManager)
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.viewPager.setCanSwipe(false)
    }

    inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Index 0 is the queue title and index 1 the history title, matching the order of pages
         * added in initView.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return titleData[position]
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }
}
