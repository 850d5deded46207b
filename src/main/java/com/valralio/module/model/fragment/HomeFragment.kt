/*
 * Drives the home screen: a banner carousel, a two-column list of hot models and marketing cards
 * with paging, device and message shortcuts, and a title bar that fades in as the page scrolls.
 * initView wires listeners and the list, initData and onResume dispatch requests to the view
 * model, and initViewObservable reacts to each async request state by updating views or rebuilding
 * the list. The Epoxy list reads hotModelList from view model state only when requestModelBuild is
 * called after a successful hot-model load. Login state gates user-specific requests, both here
 * and through the login event bus.
 */
package com.valralio.module.model.fragment

import android.Manifest
import android.content.Intent
import android.graphics.RectF
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.ext.finishRefreshOrLoadMore
import com.valralio.lib.common.ext.toDeepFragment
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttMessageEntity
import com.valralio.module.model.R
import com.valralio.module.model.activity.SearchModelActivity
import com.valralio.module.model.adapter.HomeBannerAdapter
import com.valralio.module.model.databinding.FragmentHomeBinding
import com.valralio.module.model.item.ItemHotModelModel_
import com.valralio.module.model.item.ItemMarketingCardModel_
import com.valralio.module.model.view.guide.NewRelativeGuide
import com.valralio.module.model.viewmodel.HomeFragmentAction
import com.valralio.module.model.viewmodel.HomeFragmentState
import com.valralio.module.model.viewmodel.HomeFragmentViewModel
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import com.valralio.lib.common.R as CommonR

@AndroidEntryPoint
class HomeFragment : BaseMviFragment(R.layout.fragment_home) {

    /**
     * View binding for fragment_home, used by every method below to reach views.
     */
    private val binding by FragmentViewBindingDelegate(FragmentHomeBinding::class.java, this)

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes.
     */
    private val mViewModel: HomeFragmentViewModel by fragmentViewModel()

    /**
     * Left empty: state changes are handled by the onAsync observers in initViewObservable, and
     * the list is rebuilt only through requestModelBuild there.
     */
    override fun invalidate() {
    }

    /**
     * Created lazily with no data; setDatas fills it once the banner request succeeds.
     */
    private val mBannerAdapter by lazy {
        HomeBannerAdapter(null)
    }

    override fun initView() {
        // Each requestModelBuild call runs this callback, which reads the current view model state
        // in buildModels.
        binding.recyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                this@HomeFragment.buildModels(controller)
            }
        })
        // Two columns laid out vertically, so cards of different heights stack independently.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.bannerView.addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setIndicator(CircleIndicator(requireContext()))
        // Pull-to-refresh reruns initData, reloading banners and hot models and, when logged in,
        // the user data.
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Dispatches GetHotModels with false, whereas initData uses the default argument.
            mViewModel.dispatch(HomeFragmentAction.GetHotModels(false))
        }
        binding.btnPrint.onClickNoRepeat {
            toDeepFragment(requireContext(), getString(CommonR.string.navigationToModelFragment))
        }
        binding.btnConnectedDevice.onClickNoRepeat {
            // Navigation happens only when the login check returns true.
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                toScanQRCodeFragment()
            }
        }
        binding.llOnlineDeviceNum.onClickNoRepeat {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                toDeepFragment(
                    requireContext(),
                    getString(CommonR.string.navigationToDeviceFragment)
                )
            }
        }
        binding.btnGuide.onClickNoRepeat {
            toDeepFragment(requireContext(), getString(CommonR.string.navigationToGuideFragment))
        }
        binding.btnMessage.onClickNoRepeat {
            if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
                toDeepFragment(
                    requireContext(),
                    getString(CommonR.string.navigationToMessageListFragment)
                )
            }
        }
        // toScanQRCodeFragment performs its own login check, so this button needs no separate
        // gate.
        binding.btnScanQRCode.onClickNoRepeat {
            toScanQRCodeFragment()
        }
        binding.btnCustomerService.onClickNoRepeat {
            // Any applied language whose code starts with "zh" opens the Chinese help page; every
            // other language gets the English page.
            if (LanguageUtils.getAppliedLanguage().language.startsWith("zh")) {
                WebFragment.launch(
                    requireContext(),
                    "https://www.printer-maker.example/Content/2296556.html"
                )
            } else {
                WebFragment.launch(
                    requireContext(),
                    "https://www.printer-maker.example/en/Content/2296556.html"
                )
            }
        }
        binding.btnSearchModel.onClickNoRepeat {
            startActivity(Intent(requireContext(), SearchModelActivity::class.java))
        }

        // Defaults to true, so the guide shows on first launch only; the flag is cleared before
        // the guide is posted, so a crash during the guide will not repeat it.
        val isShowGuide = XKeyValue.getBoolean("KEY_SHOW_USER_GUIDE", true)
        if (isShowGuide) {
            XKeyValue.putBoolean("KEY_SHOW_USER_GUIDE", false)
            // Posting waits for layout, so showUserGuide reads real widths and heights instead of
            // 0.
            binding.refreshLayout.post {
                showUserGuide()
            }
        }

        // The fade starts after one title height of scrolling and ends at two. At density 3 the
        // title height is 264 px and the end is 528 px.
        titleHeight = SizeUtils.dp2px(88f)
        scrollHeight = titleHeight * 2
        setTitleViewAlpha(0f)
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (titleHeight == 0) {
                return@setOnScrollChangeListener
            }
            if (titleHeight > scrollY) {
                setTitleViewAlpha(0f)
            } else if (scrollY <= scrollHeight && titleHeight <= scrollY) {
                // With a title height of 264, scrollY 396 gives (396 - 264) / 264 = 0.5, which is
                // half opacity.
                val alpha: Float = ((scrollY - titleHeight) * 1.0 / titleHeight).toFloat()
                setTitleViewAlpha(alpha)
            } else {
                // Past twice the title height the title bar stays fully opaque.
                setTitleViewAlpha(1f)
            }
        }
    }

    /**
     * Both heights are set in initView before the scroll listener can read them.
     */
    private var titleHeight: Int = 0
    private var scrollHeight: Int = 0

    private fun showUserGuide() {
        // Highlight area just below the refresh layout, in its right third
        val rectF = RectF()
        // Integer division runs first. A width of 1080 gives 1080 / 3 * 2 = 720, so the highlight
        // covers the right third.
        rectF.left = (binding.refreshLayout.width / 3 * 2).toFloat()
        rectF.top = binding.refreshLayout.height.toFloat()
        rectF.right = binding.refreshLayout.width.toFloat()
        // The highlight starts at the bottom edge of the refresh layout and extends 50 dp below
        // it.
        rectF.bottom = (binding.refreshLayout.height + SizeUtils.dp2px(50f)).toFloat()
        // Four pages shown in order: the hot-model title, the connect-device button, the print
        // button, then the circular area under the refresh layout.
        NewbieGuide.with(this)
            .setLabel("guide")
            .setShowCounts(4)//设置引导层显示次数
            .alwaysShow(true)
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding.tvHotModel,
                        NewRelativeGuide(
                            R.layout.view_guide_simple,
                            Gravity.TOP,
                            20
                        )
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding.btnConnectedDevice,
                        NewRelativeGuide(
                            R.layout.view_guide_simple_2,
                            Gravity.TOP,
                            20
                        )
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        binding.btnPrint,
                        NewRelativeGuide(
                            R.layout.view_guide_simple_3,
                            Gravity.TOP,
                            20
                        )
                    )
            )
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLight(
                        rectF,
                        HighLight.Shape.CIRCLE,
                        NewRelativeGuide(
                            R.layout.view_guide_simple_4,
                            Gravity.TOP,
                            -SizeUtils.dp2px(30f)
                        )
                    )
            )
            .show()//显示引导层
    }

    /**
     * Maps 0 to 1 onto the 0 to 255 background alpha. For example, 0.5 gives (255 * 0.5).toInt() =
     * 127.
     */
    private fun setTitleViewAlpha(alpha: Float) {
        if (alpha == 0f) {
            binding.layoutTitle.background.alpha = 0
        } else if (alpha == 1f) {
            binding.layoutTitle.background.alpha = 255
        } else {
            binding.layoutTitle.background.alpha = (255 * alpha).toInt()
        }
    }

    override fun onResume() {
        // Repeats the user requests on every resume, so the device count and red dot update after
        // returning from other screens.
        super.onResume()
        //更新 红点处理 和 用户设备信息
        if (LoginManager.getInstance().isLogin) {
            mViewModel.getUserDeviceInfo()
            mViewModel.isHaveNews()
        }
    }

    /**
     * Banners and hot models load for everyone; device info and news checks run only for a
     * logged-in user.
     */
    override fun initData() {
        mViewModel.dispatch(HomeFragmentAction.GetBannerList)
        mViewModel.dispatch(HomeFragmentAction.GetHotModels())
        if (LoginManager.getInstance().isLogin) {
            mViewModel.getUserDeviceInfo()
            mViewModel.isHaveNews()
        }
    }

    /**
     * Asks for the camera only after the login check passes. Granting opens the scanner, and
     * denying shows a toast without navigating.
     */
    private fun toScanQRCodeFragment() {
        if (LoginManager.getInstance().checkLoginAndOpenLoginFragment) {
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        toDeepFragment(
                            requireContext(),
                            getString(CommonR.string.navigationToScanQRCodeFragment)
                        )

                    }

                    override fun onDenied() {
                        ToastUtils.showShort(getString(CommonR.string.common_permission_application_prompt))
                    }
                })
                .request()
        }
    }

    override fun initViewObservable() {
        // In the hot-models observer the first lambda handles failure and the trailing one the
        // result. uniqueOnly keeps a handled value from being delivered again.
        mViewModel.onAsync(
            HomeFragmentState::hotModelsRequest,
            uniqueOnly(),
            {
                // Ends a refresh or load-more marked as failed so the spinner stops before the
                // error is reported.
                binding.refreshLayout.finishRefreshOrLoadMore(false)
                NetworkError.error(it)
            }) {
            if (it.isSuccess()) {
                // Rebuilding only on success keeps the previous list when the response is not
                // successful.
                binding.recyclerView.requestModelBuild()
            }
            // Load-more stays enabled while pages remain. Page 2 of 5 enables it; page 5 of 5
            // disables it.
            it.data()?.pageInfo?.let { page ->
                binding.refreshLayout.setEnableLoadMore(
                    page.currentPage < page.totalPage
                )
            }
            // Runs whether or not the response succeeded, so the refresh indicator always stops.
            binding.refreshLayout.finishRefreshOrLoadMore()
        }

        mViewModel.onAsync(
            HomeFragmentState::bannersRequest,
            uniqueOnly(),
            {
                // On banner failure the error is reported and the current banners remain.
                NetworkError.error(it)
            }) {
            if (it.isSuccess()) {
                it.data()?.let { bannerBean ->
                    if (bannerBean.scroll.isNullOrEmpty().not()) {
                        mBannerAdapter.setDatas(bannerBean.scroll)
                    }
                }
            }
        }

        mViewModel.onAsync(
            HomeFragmentState::userDeviceInfoRequest,
            uniqueOnly(),
            {
                // On failure the screen falls back to the connect-device button.
                binding.btnConnectedDevice.visibility = View.VISIBLE
                binding.llOnlineDeviceNum.visibility = View.GONE
            }
        ) {
            //获取用户设备在线数量之后，显示状态
            if (it.isSuccess()) {
                it.data()?.let { deviceBean ->
                    if (deviceBean.deviceNum > 0) {
                        // INVISIBLE keeps the connect button's space in the layout while the
                        // online count shows in its place.
                        binding.btnConnectedDevice.visibility = View.INVISIBLE
                        binding.llOnlineDeviceNum.visibility = View.VISIBLE
                        // Shows the online count, even though the check above tests the total
                        // device count.
                        binding.tvOnlineDeviceNum.text = "${deviceBean.onlineDeviceNum}"
                    } else {
                        binding.btnConnectedDevice.visibility = View.VISIBLE
                        binding.llOnlineDeviceNum.visibility = View.GONE
                    }
                }
            }
        }

        // News failures are ignored, leaving the red dot as it was.
        mViewModel.onAsync(
            HomeFragmentState::newsRequest,
            uniqueOnly(),
            {
            }
        ) {
            if (it.isSuccess()) {
                it.data()?.let { booleanResponse ->
                    if (booleanResponse.res) {
                        // A true result shows the unread dot; false hides it but keeps its space.
                        binding.viewRedDot.visibility = View.VISIBLE
                    } else {
                        binding.viewRedDot.visibility = View.INVISIBLE
                    }
                }
            }
        }

        // Logging in fetches user data. Logging out resets the device shortcut and hides the red
        // dot, since no request will update them.
        onLiveBus<Boolean>(this, "KEY_USER_LOGIN") {
            if (it) {
                mViewModel.getUserDeviceInfo()
                mViewModel.isHaveNews()
            } else {
                binding.btnConnectedDevice.visibility = View.VISIBLE
                binding.llOnlineDeviceNum.visibility = View.GONE
                binding.viewRedDot.visibility = View.INVISIBLE
            }
        }

        //刷新打印机红点
        onLiveBus<MqttMessageEntity>(this, "KEY_DEVICE_ERROR") {
            // A device error from the message bus turns on the red dot directly, without asking
            // the view model.
            Log.d("HomeFragment", "设备异常上报")
            binding.viewRedDot.visibility = View.VISIBLE
        }
    }

    /**
     * Adds one Epoxy model per hot-model entry; item types other than "model" and "marketing_card"
     * are skipped.
     */
    private fun buildModels(
        controller: EpoxyController
    ) {
        withState(mViewModel) {
            for (item in it.hotModelList) {
                when (item.itemType) {
                    "model" -> {
                        ItemHotModelModel_()
                            .id(item.modelsGroupId)
                            .item(item)
                            .clickListener { _ ->
                                if (item.modelsNum == 1) {
                                    toDeepFragment(
                                        requireContext(),
                                        getString(CommonR.string.navigationToModelDetailsFragment),
                                        hashMapOf(
                                            "ID" to item.modelsGroupId,
                                            "TYPE" to 0
                                        )
                                    )
                                } else {
                                    toDeepFragment(
                                        requireContext(),
                                        getString(CommonR.string.navigationToModelGroupDetailsFragment),
                                        hashMapOf<String, Any>(
                                            "GROUP_ID" to item.modelsGroupId
                                        )
                                    )
                                }
                            }.addTo(controller)
                    }
                    "marketing_card" -> {
                        // The "card" prefix keeps a card id distinct from a model id with the same
                        // number, such as card 12 versus group 12.
                        ItemMarketingCardModel_()
                            .id("card${item.marketingCardId}")
                            .item(item)
                            .clickListener { _ ->
                                item.itemUrl?.let { url ->
                                    if (url.isNotEmpty()) {
                                        WebFragment.launch(requireContext(), url)
                                    }
                                }
                            }.addTo(controller)
                    }
                }
            }
        }
    }
}
