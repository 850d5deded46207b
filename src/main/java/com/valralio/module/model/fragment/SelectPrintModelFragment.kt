/*
 * Presents a three-tab model picker: collection, upload and local models on the device. initParam
 * reads the device and view-type navigation parameters, initView uses them to build the tab
 * fragments, and searchModel passes queries on to the list tabs. A choice arriving on the
 * "KEY_SELECT_PRINT_MODEL" live bus is handled by viewType. With 0 it leaves this screen and opens
 * print parameter confirmation with a one-device, one-model task. With 1 it returns the model to
 * the calling activity.
 */
package com.valralio.module.model.fragment

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.ext.onLiveBus
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.response.ModelEntity
import com.valralio.module.model.R
import java.io.Serializable

class SelectPrintModelFragment :BaseModelListFragment(){

    private var deviceId = 0
    //查看状态，0：发送打印，1：查看模型
    private var viewType = 0
    private var deviceNo = ""

    /**
     * Tab fragments, filled in initView in the same order as the titles from getTabTitles.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun getTitle() = getString(R.string.model_select_print_model)

    override fun getTabTitles() = arrayListOf(getString(com.valralio.lib.common.R.string.main_model_tab_collection),getString(com.valralio.lib.common.R.string.main_model_tab_upload)
        ,getString(R.string.main_model_tab_local_model))

    override fun getTabFragments() = fragments

    override fun invalidate() {}

    override fun initParam() {
        val navigateParams = getNavigateParams()
        if (navigateParams.isNotEmpty()) {
            // A missing key falls back to 0. A present value is read through its string form, so
            // both 5 and "5" give 5.
            deviceId = navigateParams["DEVICE_ID"]?.toString()?.toInt() ?: 0
            deviceNo = navigateParams["DEVICE_NO"]?.toString() ?: ""
            viewType = navigateParams["VIEW_TYPE"]?.toString()?.toInt() ?: 0
        }
    }

    override fun initView() {
        // Each list tab gets a type code and a flag that is true only in view-model mode.
        fragments.add(SelectPrintModelListFragment.getInstance(2, viewType == 1))
        fragments.add(SelectPrintModelListFragment.getInstance(1, viewType == 1))
        fragments.add(DeviceModelListFragment.getInstance(3,deviceId,deviceNo))
        // The list is filled before super.initView, so getTabFragments already returns all three
        // tabs if the base setup asks for them.
        super.initView()
    }

    override fun searchModel(key: String) {
        // Only SelectPrintModelListFragment tabs receive the query and the currently selected type
        // id. The device tab is skipped.
        fragments.forEach{
            if(it is SelectPrintModelListFragment){
                (it as SelectPrintModelListFragment).search(key,modelTypeAdapter.selectedTypeId)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        onLiveBus<ModelEntity>("KEY_SELECT_PRINT_MODEL") { model ->
            when (viewType) {
                0 -> {
                    //发送打印任务，返回打印界面弹窗
                    findNavController().navigateUp()
                    // Builds a task with exactly this device and the chosen model. It keeps the
                    // model's localModel value so the next screen can tell local files apart.
                    val printModel = PrintModelEntity().apply {
                        deviceIds.add(deviceId)
                        modelIds.add(model.id)
                        print_type = 1
                        localModel = model.localModel
                    }
                    navigateForDeepLink(
                        getString(com.valralio.lib.common.R.string.navigationToPrintParameterConfirmationFragment),
                        mutableMapOf("PRINT_TASK_INFO" to printModel)
                    )
                }
                1 -> {
                    val intent = Intent()
                    // The caller receives the model under "MODEL_INFO" with RESULT_OK. If the
                    // fragment is detached, activity is null and nothing is returned.
                    intent.putExtra("MODEL_INFO", model as Serializable)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }


    }
}
