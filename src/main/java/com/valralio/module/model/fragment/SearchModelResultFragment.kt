/*
 * Shows model-group search results in a two-row horizontal grid, filtered by an optional type id
 * from the arguments and by SearchModelFragment.KEYWORD. initData sends the request through the
 * view model, and invalidate ties the pull-to-refresh spinner to the request's Loading state.
 * initViewObservable switches the load-state view between error, empty and success, and requests a
 * model rebuild on success. buildModels draws the state's modelList and adds a trailing loading
 * row whose binding fetches the next page. Refreshing and paging share one mutable request object.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.viewpager.LoadingRowModel_
import com.valralio.lib.network.request.SearchModelRequest
import com.valralio.module.model.R
import com.valralio.module.model.databinding.FragmentSearchModelListBinding
import com.valralio.module.model.item.ItemHotModelModel_
import com.valralio.module.model.viewmodel.SearchModelState
import com.valralio.module.model.viewmodel.SearchModelViewModel

class SearchModelResultFragment : BaseListFragment(R.layout.fragment_search_model_list) {

    private val binding: FragmentSearchModelListBinding by FragmentViewBindingDelegate(
        FragmentSearchModelListBinding::class.java,
        this
    )

    private val mViewModel: SearchModelViewModel by fragmentViewModel()

    companion object {

        const val TYPE_ID = "TYPE_ID"

        // Puts the type id into the arguments; initView ignores values of zero or less, so the
        // request keeps its own default models_type_id.
        fun getInstance(typeId: Int): SearchModelResultFragment {
            val fragment = SearchModelResultFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE_ID, typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created once and reused by every refresh and page load, so fields set on it carry over
     * between calls.
     */
    private val request: SearchModelRequest by lazy {
        SearchModelRequest()
    }


    override fun registerLoadSir(): View = binding.recyclerView


    override fun invalidate() {
        withState(mViewModel) { state ->
            binding.run {
                // Any state other than Loading, including failure, hides the spinner.
                refresh.isRefreshing = state.searchModelRequest is Loading
            }
        }
    }

    override fun initView() {
        arguments?.let {
            val modelsTypeId = it.getInt(TYPE_ID)
            // getInt gives 0 when the key is missing, so a missing argument is handled the same as
            // a non-positive id.
            if (modelsTypeId > 0) {
                request.models_type_id = modelsTypeId
            }
        }
        binding.run {
            refresh.setOnRefreshListener { initData() }
            recyclerView.run {
                // With HORIZONTAL orientation the span count of 2 means two rows that scroll
                // sideways.
                layoutManager =
                    GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
                buildModelsWith {
                    buildModels(it)
                }
            }

        }
    }

    override fun initData() {
        // The keyword is written into the request before each load; buildModels writes it again
        // before each next-page load.
        request.models_group_name = SearchModelFragment.KEYWORD
        mViewModel.searchModel(request)
    }

    override fun initViewObservable() {
        mViewModel.onAsync(
            SearchModelState::searchModelRequest,
            uniqueOnly(),
            {
                // On failure the error view is shown and the throwable is passed to
                // NetworkError.error.
                loadsir.showError()
                NetworkError.error(it)
            },
            {
                // A response that is not successful leaves the current load-state view as it is.
                if (it.isSuccess()) {
                    val data = it.data()
                    // A null data object, null items and an empty list all lead to the empty view,
                    // and no model rebuild is requested in that case.
                    if (!data?.items.isNullOrEmpty()) {
                        binding.recyclerView.requestModelBuild()
                        loadsir.showSuccess()
                    } else {
                        loadsir.showEmpty(
                            R.mipmap.model_search_empty,
                            getString(R.string.model_search_model_no_data_found)
                        )
                    }
                }
            }
        )
    }

    private fun buildModels(controller: EpoxyController) {
        withState(mViewModel) {
            it.modelList.forEach { data ->
                controller.add(
                    ItemHotModelModel_()
                        .id(data.modelsGroupId)
                        .item(data)
                        .clickListener { _ ->
                            NavigationEntrance.launch(
                                requireContext(),
                                getString(com.valralio.lib.common.R.string.navigationToModelGroupDetailsFragment),
                                hashMapOf(
                                    "GROUP_ID" to data.modelsGroupId
                                )
                            )
                        }
                )
            }

            it.modelGroupResult?.pageInfo?.let { page ->
                if (page.currentPage < page.totalPage) {
                    controller.add(
                        LoadingRowModel_()
                            .id("loading" + page.currentPage)
                            .onBind { _, _, _ ->
                                request.models_group_name = SearchModelFragment.KEYWORD
                                // This runs every time the loading row is bound. The extra false
                                // argument sets this call apart from initData's call, which uses
                                // the default.
                                mViewModel.searchModel(request, false)
                            }
                    )
                }
            }
        }
    }

}
