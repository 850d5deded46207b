/*
 * Shows a list of device model types beside a pager holding one NetworkModelListFragment per type,
 * filled from the view model's model-type query. initData starts the query, and the
 * pull-to-refresh view calls it again. initViewObservable waits for the result, puts an extra
 * entry with id 0 before the returned types and builds the pages in the same order. Tapping a type
 * moves the pager to the same position, and search forwards a key to the page at that position.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.module.model.R
import com.valralio.module.model.adapter.ModelTypeVerticalAdapter
import com.valralio.module.model.databinding.FragmentNetworkModelBinding
import com.valralio.module.model.viewmodel.ModelListState
import com.valralio.module.model.viewmodel.ModelListViewModel

/**
 *  网络 设备型号 此 fragment
 */
class NetworkModelFragment : BaseMviFragment(R.layout.fragment_network_model) {

    private val viewBinding: FragmentNetworkModelBinding by FragmentViewBindingDelegate(FragmentNetworkModelBinding::class.java, this)
    private val mViewModel: ModelListViewModel by fragmentViewModel()
    private val modelTypeAdapter by lazy { ModelTypeVerticalAdapter() }
    /**
     * Pages are kept in the same order as the adapter's items, so a list position is also the
     * index of its page; the click handler and search both depend on this.
     */
    private val modelFragments = ArrayList<Fragment>()
    private var deviceId = 0 //设备id
    /**
     * Position of the last tapped type; it stays 0 until the first tap, so search goes to the
     * first page until then.
     */
    private var mPosition = 0

    override fun initView() {
        // Without arguments, or without the key, deviceId is 0.
        deviceId = arguments?.getInt(KEY_DEVICE_ID, 0) ?: 0

        viewBinding.rvModelType.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = modelTypeAdapter
        }

        modelTypeAdapter.setOnItemClickListener { _, _, position ->
            mPosition = position
            // The adapter gets the tapped id as its selection, then every row is redrawn.
            modelTypeAdapter.selectedTypeId = modelTypeAdapter.getItem(position).id
            modelTypeAdapter.notifyDataSetChanged()
            // false jumps straight to the page with no smooth scroll; swiping is turned off below,
            // so a tap here is the only way to change pages.
            viewBinding.vpModels.setCurrentItem(position, false)
        }

        viewBinding.refresh.setOnRefreshListener { initData() }
    }

    override fun initData() {
        mViewModel.queryModelTypes()
    }

    private fun initViewPager() {
        viewBinding.vpModels.run {
            isUserInputEnabled = false
            // The limit equals the page count, so every page stays loaded; it is at least 2 here
            // because the pager is built only when the server returned types.
            offscreenPageLimit = modelFragments.size
            // A new adapter is set after each successful query, so the pager rebuilds from the new
            // page list.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
                override fun createFragment(position: Int): Fragment {
                    return modelFragments[position]
                }

                override fun getItemCount(): Int {
                    return modelFragments.size
                }
            }
        }
    }


    override fun invalidate() {

    }

    override fun initViewObservable() {
        // uniqueOnly() means each distinct request state is delivered once, so a repeated state
        // does not rebuild the pages.
        mViewModel.onAsync(
            ModelListState::queryModelTypesRequest,
            uniqueOnly(),
            onFail = {
                NetworkError.error(it)
                viewBinding.refresh.isRefreshing = false
                viewBinding.refresh.visibility = View.VISIBLE
            }
        ) {
            viewBinding.refresh.isRefreshing = false
            // An answered but unsuccessful request leaves the refresh view visible for a retry,
            // and the current list and pages are kept.
            if (!it.isSuccess()) {
                viewBinding.refresh.visibility = View.VISIBLE
                return@onAsync
            } else {
                viewBinding.refresh.visibility = View.GONE
            }
            val modelTypes =
                mutableListOf(ModelsTypeEntity(0, getString(com.valralio.lib.common.R.string.common_whole)))
            // If the server returns types with ids 5 and 7, the list becomes ids 0, 5 and 7 with
            // three pages, and position 1 shows type 5; an empty answer changes neither the list
            // nor the pages.
            if (!it.data().isNullOrEmpty()) {
                modelTypes.addAll(it.data()!!)
                // Pages from an earlier query are dropped so positions keep matching the type list.
                modelFragments.clear()
                modelTypes.forEach { type ->
                    modelFragments.add(
                        NetworkModelListFragment.getInstance(type.id, deviceId)
                    )
                }
                modelTypeAdapter.setNewInstance(modelTypes)
                initViewPager()
            }
        }
    }

    fun search(key: String) {
        // Skips the search when it runs before the pages exist or the stored position is past the
        // end.
        if (modelFragments.size > mPosition) {
            val fragment = modelFragments[mPosition]
            if (fragment is NetworkModelListFragment) {
                fragment.search(key)
            }
        }
    }

    companion object {

        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

        /**
         * deviceId goes into the arguments so it is read back in initView, including after the
         * fragment is recreated.
         */
        fun getInstance(deviceId: Int): NetworkModelFragment {
            val args = Bundle().apply {
                putInt(KEY_DEVICE_ID, deviceId)
            }
            return NetworkModelFragment().apply {
                arguments = args
            }
        }
    }

}
