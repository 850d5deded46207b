/*
 * Lists guide entries fetched through MeViewModel and opens a tapped entry's url in WebFragment.
 * initView sets up the list and its click handling, initData dispatches MeAction.QueryGuide, and
 * initViewObservable subscribes to the queryGuideRequest async state. That subscription feeds
 * successful responses into the adapter and sends failures to NetworkError.
 */
package com.valralio.module.user.ui.fragment

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.network.response.GuideResponse
import com.valralio.module.user.R
import com.valralio.module.user.adapter.GuideListAdapter
import com.valralio.module.user.databinding.FragmentGuideBinding
import com.valralio.module.user.viewmodel.MeAction
import com.valralio.module.user.viewmodel.MeState
import com.valralio.module.user.viewmodel.MeViewModel

/*
* 新手指引 */
class GuideFragment : BaseMviFragment(R.layout.fragment_guide) {
    private val viewBinding: FragmentGuideBinding by FragmentViewBindingDelegate(
        FragmentGuideBinding::class.java, this
    )
    private val viewModel: MeViewModel by fragmentViewModel()
    /**
     * Created lazily, so initView and the success callback share one adapter instance.
     */
    private val guideListAdapter by lazy { GuideListAdapter() }

    override fun initView() {
        viewBinding.container.setTopPaddingForStatusBarHeight()
        viewBinding.titleView.setBackOnClick { findNavController().navigateUp() }
        viewBinding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.mRecyclerView.adapter = guideListAdapter
        // Each item is cast to GuideResponse so its url can be opened.
        guideListAdapter.setOnItemClickListener { adapter, _, position ->
            WebFragment.launch(
                requireContext(),
                (adapter.getItem(position) as GuideResponse).url
            )
        }
    }

    override fun initData() {
        viewModel.dispatch(MeAction.QueryGuide)
    }

    override fun initViewObservable() {
        // With uniqueOnly(), a given async result is delivered once, so the same response is not
        // reapplied when the view restarts.
        viewModel.onAsync(
            MeState::queryGuideRequest,
            deliveryMode = uniqueOnly(),
            onFail = { NetworkError.error(it) },
            onSuccess = {
                if (it.isSuccess) {
                    // A null data list is passed on as null, and an unsuccessful response leaves
                    // the list as it was.
                    guideListAdapter.setNewInstance(it.data?.toMutableList())
                }
            }
        )
    }

    /**
     * The body is empty because the list is updated only through the onAsync callbacks.
     */
    override fun invalidate() {
    }
}
