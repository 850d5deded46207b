/*
 * Drives the model search screen. A typed or tapped keyword is added to a ten-entry history in
 * key-value storage, then passed to the view model as a type query. A non-empty result builds a
 * row of type tabs and a pager with one result fragment per type. Hot words, history and query
 * results come back through the view model's state subscriptions in initViewObservable, and each
 * panel is shown only when its adapter has items. Clearing the input goes back from results to the
 * hot and history panels.
 */
package com.valralio.module.model.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.blankj.utilcode.util.GsonUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.kingja.loadsir.core.LoadService
import com.valralio.coremodel.ext.loadServiceInit
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.showEmpty
import com.valralio.lib.common.ext.showError
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.lib.network.response.SearchHotWordResponse
import com.valralio.module.model.R
import com.valralio.module.model.adapter.HotSearchAdapter
import com.valralio.module.model.adapter.ModelTypeAdapter
import com.valralio.module.model.databinding.FragmentSearchModelBinding
import com.valralio.module.model.viewmodel.SearchModelState
import com.valralio.module.model.viewmodel.SearchModelViewModel

class SearchModelFragment : BaseMviFragment(R.layout.fragment_search_model) {

    private val viewBinding: FragmentSearchModelBinding by FragmentViewBindingDelegate(
        FragmentSearchModelBinding::class.java,
        this
    )

    /**
     * Scoped to this fragment, so state such as the hot and history lists survives view recreation
     * and initData can skip fetches already done.
     */
    private val mViewModel: SearchModelViewModel by fragmentViewModel()
    private val hotSearchAdapter by lazy { HotSearchAdapter() }

    /**
     * Reuses the hot-word adapter type because history entries are stored as the same
     * SearchHotWordResponse items.
     */
    private val historicalSearchAdapter by lazy { HotSearchAdapter() }
    private val modelTypeAdapter by lazy { ModelTypeAdapter() }

    companion object {
        /**
         * Overwritten on every edit in afterTextChanged; as a companion field it is shared by all
         * instances and stays readable without a reference to this fragment.
         */
        var KEYWORD: String = ""
    }

    /**
     * Assigned first thing in initView; the text watcher and the state observers call it, so
     * touching it earlier throws.
     */
    private lateinit var loadsir: LoadService<Any?>


    override fun initView() {
        loadsir = viewBinding.layoutModels.loadServiceInit()

        viewBinding.btnSearchModel.onClickNoRepeat {
            val keyword = viewBinding.etSearchContent.text.toString()
            // Only an empty string is rejected; a keyword of spaces is not empty and is searched
            // as typed.
            if (keyword.isEmpty()) {
                showToast(getString(R.string.model_search_model_input_keyword))
            } else {
                searchModel(keyword)
            }
        }

        viewBinding.ivClose.onClickNoRepeat {
            activity?.finish()
        }


        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                KEYWORD = s.toString()
                // On an empty box each panel comes back only if its adapter holds items, and
                // showSuccess clears any empty or error overlay from the last search before the
                // results area is hidden.
                if (s == null || s.isEmpty()) {// 输入框没数据了
                    viewBinding.layoutHistoricalSearch.visibility =
                        if (historicalSearchAdapter.itemCount > 0) View.VISIBLE else View.GONE
                    viewBinding.layoutHotSearch.visibility =
                        if (hotSearchAdapter.itemCount > 0) View.VISIBLE else View.GONE
                    loadsir.showSuccess()
                    viewBinding.layoutModels.visibility = View.GONE
                    viewBinding.btnDeleteSearchContent.visibility = View.GONE
                }else{
                    viewBinding.btnDeleteSearchContent.visibility = View.VISIBLE
                }
            }
        }
        viewBinding.etSearchContent.addTextChangedListener(textWatcher)

        viewBinding.rvModelType.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvModelType.adapter = modelTypeAdapter
        // Tab i and pager page i are built from the same typeList index, so the click position
        // selects the matching page directly.
        modelTypeAdapter.setOnItemClickListener { adapter, view, position ->
            modelTypeAdapter.selectedTypeId = modelTypeAdapter.getItem(position).id
            // A full refresh redraws every tab, so the old selection loses its highlight along
            // with the new one gaining it.
            modelTypeAdapter.notifyDataSetChanged()
            viewBinding.viewPager.currentItem = position
        }

        viewBinding.btnDeleteSearchContent.onClickNoRepeat {
            viewBinding.etSearchContent.setText("")
        }

        // Clearing writes an empty value under the history key and reloads, so the history
        // observer receives the new list and hides the panel.
        viewBinding.btnDeleteHistoricalSearch.onClickNoRepeat {
            DialogUtils.showCommonDialog(
                requireContext(),
                content = getString(R.string.model_search_model_clear_keyword),
                confirmListener = {
                    XKeyValue.putString("KEY_HISTORY_SEARCH_KEYWORD", "")
                    mViewModel.querySearchHistoryWord()
                }).show()
        }

        viewBinding.btnRefreshHotSearch.onClickNoRepeat {
            // Matched by showLoading(false) in both the success and failure paths of the hot-word
            // observer.
            showLoading(true)
            mViewModel.querySearchHotWord()
        }

        initHotSearchKeyword()
        initHistorySearchKeyword()
    }

    override fun initData() {
        // A null list means it was never loaded; a list already in state, even an empty one, is
        // not fetched again.
        withState(mViewModel) {
            if (it.hotWordList == null) {
                mViewModel.querySearchHotWord()
            }
            if (it.historySearchKeywordList == null) {
                mViewModel.querySearchHistoryWord()
            }

        }

    }

    private fun searchModel(keyword: String) {
        // History is saved before the query runs, so a keyword is recorded even when the search
        // later fails.
        addHistorySearchKeyword(keyword)
        mViewModel.querySearchType(keyword)
    }

    private fun addHistorySearchKeyword(keyword: String) {
        // withState runs the block at once, so the list read here is the current history. Example:
        // history [a, b, c] and keyword b gives [a, c] after removal and [b, a, c] after the
        // insert at the front.
        withState(mViewModel) {
            val list = mutableListOf<SearchHotWordResponse>()
            it.historySearchKeywordList?.let {
                list.addAll(it)
                val index = list.indexOfFirst { data ->
                    data.hotWord == keyword
                }
                if (index >= 0) {//存在
                    list.removeAt(index)
                }
            }
            list.add(0, SearchHotWordResponse(keyword, 0))
            // At most one entry is added per call, so dropping the last one keeps a full history
            // at ten, discarding the oldest.
            if (list.size > 10) {
                list.removeAt(list.size - 1)
            }
            // The whole list is stored as JSON, then reloaded into state so the history adapter
            // updates through its observer.
            XKeyValue.putString("KEY_HISTORY_SEARCH_KEYWORD", GsonUtils.toJson(list))
            mViewModel.querySearchHistoryWord()
        }
    }

    private fun initHistorySearchKeyword() {
        viewBinding.rvHistoricalSearch.layoutManager =
            object : FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        viewBinding.rvHistoricalSearch.adapter = historicalSearchAdapter
        historicalSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val item: SearchHotWordResponse = adapter.getItem(position) as SearchHotWordResponse
            // setText also runs afterTextChanged, which updates KEYWORD and shows the delete
            // button before the search starts.
            viewBinding.etSearchContent.setText(item.hotWord)
            // Puts the cursor after the inserted word; without it the cursor would sit at the
            // start.
            viewBinding.etSearchContent.setSelection(viewBinding.etSearchContent.text!!.length)
            searchModel(item.hotWord)
        }
    }

    private fun initHotSearchKeyword() {
        viewBinding.rvHotSearch.layoutManager =
            object : FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        viewBinding.rvHotSearch.adapter = hotSearchAdapter
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val item: SearchHotWordResponse = adapter.getItem(position) as SearchHotWordResponse
            viewBinding.etSearchContent.setText(item.hotWord)
            viewBinding.etSearchContent.setSelection(viewBinding.etSearchContent.text!!.length)
            searchModel(item.hotWord)
        }
    }

    private fun initViewPager(fragments: List<SearchModelResultFragment>) {
        // Swiping is turned off, so pages change only through tab taps. The page limit equals the
        // page count, so every result page is created and kept.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        // createFragment returns the prebuilt instances instead of creating new ones, so page i is
        // always the fragment made for type i.
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): SearchModelResultFragment {
                return fragments[position]
            }

        }
    }

    /**
     * Left empty because every screen update comes from the onAsync and onEach subscriptions
     * below.
     */
    override fun invalidate() {}

    override fun initViewObservable() {
        // uniqueOnly delivers each result once, so a recreated view does not replay an old
        // hot-word response.
        mViewModel.onAsync(SearchModelState::searchHotWordRequest, uniqueOnly(), onFail = {
            showLoading(false)
            NetworkError.error(it)
        }) {
            showLoading(false)
            if (it.isSuccess()) {
                hotSearchAdapter.setNewInstance(it.data()?.items?.toMutableList())
                viewBinding.layoutHotSearch.visibility =
                    if (hotSearchAdapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        }

        mViewModel.onEach(SearchModelState::historySearchKeywordList, uniqueOnly()) {
            historicalSearchAdapter.setNewInstance(it?.toMutableList())
            viewBinding.layoutHistoricalSearch.visibility =
                if (historicalSearchAdapter.itemCount > 0 && viewBinding.layoutHotSearch.visibility == View.VISIBLE) View.VISIBLE else View.GONE

        }
        // On failure both suggestion panels are hidden and the error layout fills the results
        // area.
        mViewModel.onAsync(SearchModelState::querySearchTypeRequest, uniqueOnly(), onFail = {
            viewBinding.layoutHistoricalSearch.visibility = View.GONE
            viewBinding.layoutHotSearch.visibility = View.GONE
            viewBinding.layoutModels.visibility = View.VISIBLE
            loadsir.showError()
            NetworkError.error(it)
        }) {
            viewBinding.layoutHistoricalSearch.visibility = View.GONE
            viewBinding.layoutHotSearch.visibility = View.GONE
            viewBinding.layoutModels.visibility = View.VISIBLE
            if (it.isSuccess()) {
                // A null body or an empty type list falls to the empty page below.
                if (it.data() != null && !it.data()!!.modelsTypeList.isNullOrEmpty()) {
                    val typeList = mutableListOf<ModelsTypeEntity>()
                    // An id of -1 is put first as the all-types tab. Example: types A(3) and B(7)
                    // give tabs [all(-1), A(3), B(7)] and pages built with ids -1, 3 and 7.
                    typeList.add(
                        ModelsTypeEntity(
                            -1,
                            getString(com.valralio.lib.common.R.string.common_whole)
                        )
                    )
                    it.data()?.modelsTypeList?.let { list -> typeList.addAll(list) }
                    // The all-types tab starts selected, matching the pager's first page.
                    modelTypeAdapter.selectedTypeId = typeList[0].id
                    modelTypeAdapter.setNewInstance(typeList)
                    val fragments = mutableListOf<SearchModelResultFragment>()
                    for (modelsTypeEntity in typeList) {
                        fragments.add(SearchModelResultFragment.getInstance(modelsTypeEntity.id))
                    }
                    initViewPager(fragments)
                    loadsir.showSuccess()
                } else {
                    loadsir.showEmpty(R.mipmap.model_search_empty,
                        getString(R.string.model_search_model_no_data_found)
                    )
                }
            } else {
                // A response that arrives but is not marked successful shows the same error layout
                // as a network failure.
                loadsir.showError()
            }

        }
    }
}
