/*
 * Builds the model tab screen from the navigation parameters: a network tab and a collection tab
 * always, plus a device-local tab only when a device number was passed. The titles from
 * getTabTitles follow the same condition, so titles and fragments stay in step. initParam must
 * fill deviceId and deviceNo before initView builds the list. A search is forwarded only to the
 * network and collection children.
 */
package com.valralio.module.model.fragment

import androidx.fragment.app.Fragment
import com.valralio.module.model.R

class ModelFragment : BaseModelListFragment() {
    override fun invalidate() {

    }

    private var deviceId = 0
    private var deviceNo = ""
    private val fragments = arrayListOf<Fragment>()

    override fun initParam() {
        getNavigateParams().takeIf { it.isNotEmpty() }?.let {
            // The DEVICE_ID value goes through toString().toInt(), so a value that is not numeric
            // throws NumberFormatException.
            deviceId = it["DEVICE_ID"]?.toString()?.toInt() ?: 0
            deviceNo = it["DEVICE_NO"]?.toString() ?: ""
        }
    }

    override fun initView() {
        fragments.add(NetworkModelFragment.getInstance(deviceId))
        fragments.add(ModelListFragment.getInstance(2, deviceId))
        if (deviceNo.isNotEmpty()) {
            fragments.add(DeviceModelListFragment.getInstance(3, deviceId, deviceNo))
        }
        // The list is filled before the base call, so getTabFragments already returns every tab by
        // the time super.initView runs.
        super.initView()
    }

    override fun getTitle() = null

    override fun getTabTitles() =
        arrayListOf(
            getString(R.string.main_model_tab_network_model),
            getString(com.valralio.lib.common.R.string.main_model_tab_collection)
        ).apply {
            if (deviceNo.isNotEmpty()) {
                add(getString(R.string.main_model_tab_local_model))
            }
        }

    override fun getTabFragments(): ArrayList<Fragment> {
        return fragments
    }

    override fun searchModel(key: String) {
        // DeviceModelListFragment falls into neither branch, so the local tab ignores search keys.
        fragments.forEach {
            when (it) {
                is ModelListFragment -> {
                    it.search(key, modelTypeAdapter.selectedTypeId)
                }
                is NetworkModelFragment -> {
                    it.search(key)
                }
            }
        }
    }
}
