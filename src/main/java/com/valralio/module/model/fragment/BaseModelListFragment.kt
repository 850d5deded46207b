/*
 * Base screen for browsing models: a horizontal tab strip switches a ViewPager2 whose pages and
 * titles come from subclasses, a search box and a filter panel pass queries to the subclass's
 * searchModel, and a horizontal type strip is filled from the view model's model-type request.
 * initView stores the subclass titles and fragments in the lateinit fields before initViewPager
 * reads them. initData starts the type query only for a logged-in user, and initViewObservable
 * turns its result into the type strip. A logout event sends the screen back to the first tab.
 */
package com.valralio.module.model.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.module.model.R
import com.valralio.module.model.adapter.ModelTypeHorizontalAdapter
import com.valralio.module.model.adapter.ModelTypeTabAdapter
import com.valralio.module.model.databinding.FragmentBaseModelListBinding
import com.valralio.module.model.viewmodel.ModelListState
import com.valralio.module.model.viewmodel.ModelListViewModel

abstract class BaseModelListFragment : BaseMviFragment(R.layout.fragment_base_model_list) {

    private val binding: FragmentBaseModelListBinding by FragmentViewBindingDelegate(
        FragmentBaseModelListBinding::class.java,
        this
    )
    /**
     * Lateinit: reading these before initView assigns them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleData: ArrayList<String>
    private lateinit var fragments: ArrayList<Fragment>
    private val mViewModel: ModelListViewModel by fragmentViewModel()
    private val tabAdapter by lazy { ModelTypeTabAdapter() }
    /**
     * Protected so subclasses can read the selectedTypeId that is set when a type item is tapped.
     */
    protected val modelTypeAdapter by lazy {
        ModelTypeHorizontalAdapter()
    }


    override fun initView() {
        val topActivity = ActivityUtils.getTopActivity()
        //判断Activity是否NavigationActivity，是则显示右上角关闭按钮
        binding.ivClose.isVisible = topActivity.localClassName.endsWith("NavigationActivity")
        setTopPaddingForStatusBarHeight(binding.container)
        titleData = getTabTitles()
        fragments = getTabFragments()
        //关闭
        binding.ivClose.onClickNoRepeat {
            findNavController().navigateUp()
        }
        //筛选
        binding.ivSelect.onClickNoRepeat {
            // Toggles the filter panel. Tapping the panel itself or confirming also hides it.
            binding.llModelScreen.isVisible = !binding.llModelScreen.isVisible
        }
        //隐藏筛选
        binding.llModelScreen.onClickNoRepeat {
            binding.llModelScreen.isVisible = false
        }
        //确定筛选
        binding.tvModelScreenConfirm.onClickNoRepeat {
            binding.llModelScreen.isVisible = false
            //查询模型
            searchModel(binding.etSearch.text.toString())
        }
        //添加模型分组
        binding.ivAddModelGroup.onClickNoRepeat {
            // Navigation to the add-group screen happens only when this check returns true.
            if (LoginManager.instance.checkLoginAndOpenLoginFragment) {
                toDeepFragment(requireContext(), getString(com.valralio.lib.common.R.string.navigationToAddModelGroupFragment))
            }
        }
        // Returns true for every action id, so any editor action is consumed and starts a search
        // with the current text.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            val key = binding.etSearch.text.toString()
            // 执行查询操作
            searchModel(key)
            // 隐藏软键盘
            hideKeyBoard(binding.etSearch)
            true
        }
        //取消搜索
        binding.btnCancelSearch.onClickNoRepeat {
            // Re-queries with an empty key only if there was text, so cancelling an already empty
            // box runs no search.
            if (binding.etSearch.text.isNotEmpty()) {
                binding.etSearch.setText("")
                // 执行查询操作
                searchModel("")
            }
            binding.etSearch.clearFocus()
            // 隐藏软键盘
            hideKeyBoard(binding.etSearch)
        }
        binding.etSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> updateSearchViewStyle(hasFocus) }
        //顶部Tab
        binding.rvModelTypeTab.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvModelTypeTab.adapter = tabAdapter
        // Tab positions double as pager indexes, so titles and fragments are expected to line up
        // one to one.
        tabAdapter.setNewInstance(titleData)
        tabAdapter.setOnItemClickListener { _, _, position -> onTabItemClickListener(position) }
        //筛选栏
        binding.rvModelType.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvModelType.adapter = modelTypeAdapter
        modelTypeAdapter.setOnItemClickListener { _, _, position ->
            modelTypeAdapter.selectedTypeId = modelTypeAdapter.getItem(position).id
            modelTypeAdapter.notifyDataSetChanged()
        }
        initViewPager()
    }

    override fun initData() {
        // Without a login the type query never runs and the type strip stays empty.
        if (LoginManager.instance.isLogin) {
            mViewModel.queryModelTypes()
        }
    }

    private fun initViewPager() {
        //关闭滑动
        binding.viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps every page alive: with four fragments, all four
        // stay created. ViewPager2 rejects a limit of 0, so at least one fragment is required.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Returns the prebuilt instances from getTabFragments rather than creating new
                // ones.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }

    private fun onTabItemClickListener(position: Int) {
        // For the tab adapter, selectedTypeId holds the tab position, not an entity id.
        tabAdapter.selectedTypeId = position
        tabAdapter.notifyDataSetChanged()
        binding.viewPager.currentItem = position
        // The filter button is hidden on tabs 0 and 3 and shown otherwise. For example, position 1
        // gives false, so it is visible.
        binding.ivSelect.isGone = if (position == 0) {
            true
        } else position == 3
    }

    private fun updateSearchViewStyle(change: Boolean) {
        // Focus shows the cancel button and the green outline, icon and hint. Losing focus
        // restores the grey style and hides cancel.
        if (change) {
            binding.btnCancelSearch.isVisible = true
            binding.llSearch.setBackgroundResource(com.valralio.lib.common.R.drawable.common_radius_28_line_23e8c2_bg_transparent)
            binding.ivSearch.setBackgroundResource(com.valralio.lib.common.R.mipmap.common_icon_search_green)
            binding.etSearch.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.valralio.lib.common.R.color.color_23e8c2
                )
            )
        } else {
            binding.btnCancelSearch.isVisible = false
            binding.llSearch.setBackgroundResource(com.valralio.lib.common.R.drawable.common_radius_28_line_a5a9b2_bg_a5a9b2)
            binding.ivSearch.setBackgroundResource(com.valralio.lib.common.R.mipmap.common_icon_search_gary)
            binding.etSearch.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.valralio.lib.common.R.color.color_999999
                )
            )
        }
    }

    /**
     * Subclass hooks: the tab titles and fragments are read once in initView, and searchModel
     * receives each query key.
     */
    abstract fun searchModel(key: String)
    abstract fun getTabFragments(): ArrayList<Fragment>
    abstract fun getTabTitles(): ArrayList<String>
    abstract fun getTitle(): String?

    override fun initViewObservable() {
        // uniqueOnly delivers each async result once. Failures go to NetworkError, and a response
        // whose isSuccess is false changes nothing.
        mViewModel.onAsync(
            ModelListState::queryModelTypesRequest,
            uniqueOnly(),
            onFail = { NetworkError.error(it) },
            onSuccess = {
                if (it.isSuccess()) {
                    // The list always starts with an id-0 entry labelled with the common_whole
                    // string, ahead of the server types.
                    val result: MutableList<ModelsTypeEntity>? = mutableListOf(
                        ModelsTypeEntity(
                            0, getString(com.valralio.lib.common.R.string.common_whole)
                        )
                    )
                    val modelTypes = it.data()
                    // The adapter is replaced only when data is non-empty: three server types give
                    // four items. Null or empty data leaves the previous list in place.
                    if (modelTypes?.isNullOrEmpty() == false) {
                        result?.addAll(modelTypes)
                        modelTypeAdapter.setNewInstance(result)
                    }
                }
            }
        )
        // When this event carries false, the screen returns to tab 0, which also hides the filter
        // button.
        onLiveBus<Boolean>("KEY_USER_LOGIN") { event ->
            if (!event) {
                onTabItemClickListener(0)
            }
        }

    }

}
