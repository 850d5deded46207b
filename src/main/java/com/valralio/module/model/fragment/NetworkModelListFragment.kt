/*
 * Shows model groups in a two-column grid that is loaded page by page through the view model, with
 * pull-to-refresh, load-more and keyword search all using one shared request object. initView
 * fills the request from the fragment arguments and wires up the grid and the refresh callbacks.
 * initData starts the first refresh only when the state holds no models. initViewObservable
 * handles each request result: it stops the refresh indicator, turns load-more on or off, and
 * either swaps the adapter data or shows the empty or error view. Tapping a group opens a details
 * screen chosen by how many models the group holds.
 */
package com.valralio.module.model.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.valralio.coremodel.mvi.BaseListFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.finishRefreshOrLoadMore
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.network.request.ModelsGroupsRequest
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.module.model.R
import com.valralio.module.model.adapter.NetworkModelListAdapter
import com.valralio.module.model.databinding.FragmentNetworkModelListBinding
import com.valralio.module.model.viewmodel.ModelListState
import com.valralio.module.model.viewmodel.ModelListViewModel

class NetworkModelListFragment :
    BaseListFragment(R.layout.fragment_network_model_list) {

    companion object {
        private const val KEY_MODEL_TYPE = "KEY_MODEL_TYPE"
        private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"
        /**
         * Stores the model type and device id in the arguments, and initView reads them back with
         * 0 as the fallback.
         */
        fun getInstance(modelType: Int, deviceId: Int): NetworkModelListFragment {
            val fragment = NetworkModelListFragment()
            val args = Bundle()
            args.putInt(KEY_MODEL_TYPE, modelType)
            args.putInt(KEY_DEVICE_ID, deviceId)
            fragment.arguments = args
            return fragment
        }
    }

    private val binding: FragmentNetworkModelListBinding by FragmentViewBindingDelegate(
        FragmentNetworkModelListBinding::class.java,
        this
    )
    private val mViewModel: ModelListViewModel by fragmentViewModel()

    /**
     * Refresh, load-more and search all use this one instance, so a name filter set by search
     * stays in effect for later pages.
     */
    private val request by lazy {
        ModelsGroupsRequest()
    }

    private val modelsAdapter: NetworkModelListAdapter by lazy {
        NetworkModelListAdapter()
    }

    private fun getModelList() {
        mViewModel.getModelsGroupList(request)
    }

    override fun invalidate() = withState(mViewModel) {

    }

    override fun registerLoadSir(): RecyclerView = binding.recyclerView

    override fun initView() {
        // Missing arguments give 0, and a type of 0 or less sends a null models_type_id; for
        // example, modelType 0 becomes null and 3 stays 3.
        val modelType = arguments?.getInt(KEY_MODEL_TYPE, 0) ?: 0
        val deviceId = arguments?.getInt(KEY_DEVICE_ID, 0) ?: 0
        request.type = 4
        request.models_type_id = if(modelType > 0) modelType else null
        binding.recyclerView.run {
            layoutManager =
                GridLayoutManager(requireContext(), 2)
            adapter = this@NetworkModelListFragment.modelsAdapter
        }
        modelsAdapter.run {
            setOnItemClickListener { adapter, _, position ->
                val model = adapter.getItem(position) as ModelGroupListResponse
                // A group with exactly one model goes straight to model details with its id and
                // TYPE 0; any other count opens group details keyed by GROUP_ID.
                if (model.modelsNum == 1) {
                    toDeepFragment(
                        requireContext(),
                        getString(com.valralio.lib.common.R.string.navigationToModelDetailsFragment),
                        params = hashMapOf("ID" to model.id, "TYPE" to 0, "DEVICE_ID" to deviceId)
                    )
                } else {
                    toDeepFragment(
                        requireContext(),
                        getString(com.valralio.lib.common.R.string.navigationToModelGroupDetailsFragment),
                        params = hashMapOf("GROUP_ID" to model.id, "DEVICE_ID" to deviceId)
                    )
                }
            }
        }
        binding.refreshLayout.run {
            setOnRefreshListener {
                getModelList()
            }
            setOnLoadMoreListener {
                // Unlike the refresh listener, this calls the same request with false as the
                // second argument.
                mViewModel.getModelsGroupList(request, false)
            }
        }

    }

    override fun initData() {
        withState(mViewModel){
            if(it.modelList.isNullOrEmpty()) {
                // Only a null or empty list triggers this refresh, so coming back with data
                // already in state does not fetch again; the refresh reaches getModelList through
                // the listener set in initView.
                binding.refreshLayout.autoRefresh(100)
            }
        }
    }

    override fun initViewObservable() {
        // 模型列表
        mViewModel.onAsync(
            ModelListState::modelGroupsListRequest,
            uniqueOnly(),
            {
                // On failure, the error is passed to NetworkError, the error view is shown, and
                // the indicator is finished with false.
                NetworkError.error(it)
                loadsir.showError()
                binding.refreshLayout.finishRefreshOrLoadMore(false)
            },
            {
                binding.refreshLayout.finishRefreshOrLoadMore()
                // A response that arrives but is not successful also shows the error view, after
                // the indicator has already been finished.
                if (!it.isSuccess()) {
                    loadsir.showError()
                } else {
                    it.data()?.pageInfo?.run {
                        // Load-more stays enabled while currentPage < totalPage; page 2 of 3
                        // enables it, page 3 of 3 disables it. If pageInfo is null, the setting is
                        // left unchanged.
                        binding.refreshLayout.setEnableLoadMore(currentPage < totalPage)
                    }
                    withState(mViewModel) { state ->
                        if (state.modelList.isNotEmpty()) {
                            // The adapter gets the whole list held in state, not only the data
                            // from this response.
                            modelsAdapter.setNewInstance(state.modelList as MutableList<ModelGroupListResponse>)
                            loadsir.showSuccess()
                        } else {
                            modelsAdapter.setNewInstance(mutableListOf())
                            loadsir.showEmpty(
                                R.mipmap.model_load_empty,
                                getString(R.string.model_no_file_data)
                            )
                        }
                    }

                }
            }
        )
    }

    /**
     * 模型搜索
     */
    fun search(key: String) {
        // An empty key clears the name filter by setting it to null, and the list then reloads
        // through the refresh path.
        request.models_group_name = if (key.isEmpty()) null else key
        getModelList()
    }

}
