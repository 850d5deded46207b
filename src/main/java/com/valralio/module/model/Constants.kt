/*
 * Decides where a print request for a list of models goes, based on how many devices the user has
 * bound and the state of the chosen device. toPrintModel either stops with a dialog or toast and
 * returns false, or launches a page through NavigationEntrance with a parameter map and returns
 * true. When no device is bound, showBindDeviceDialog offers to bind one by asking for camera
 * permission and then opening the QR code scan page.
 */
package com.valralio.module.model

import android.Manifest
import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.entity.PrintModelEntity

/**
 * 跳转到打印模型页面
 * @param userDeviceNum 用户设备数量， 0：弹出绑定设备弹窗
 * @param deviceId 设备ID，大于0时跳转打印参数确认页面，否则跳转选择打印设备页面
 * @param deviceStatus 设备状态
 * @param modelIdList 打印模型ID列表
 * @param viewType 打开打印模型ViewType
 *
 * @param printType  打印任务类型
 */
fun toPrintModel(
    context: Context, userDeviceNum: Int,
    deviceId: Int, deviceStatus: Int,
    modelIdList: ArrayList<Int>, viewType: Int, printType: Int
) : Boolean {

    // 用户未绑定设备
    if (userDeviceNum == 0) {
        showBindDeviceDialog(context)
        return false
    }

    // 用户绑定1台机器
    if (userDeviceNum == 1) {
        // The status check applies only when exactly one device is bound: status 1 shows the "no
        // available devices" toast and status 3 or 4 shows the "existing tasks" toast. For
        // example, userDeviceNum 2 with deviceStatus 1 skips both checks.
        if(deviceStatus == 1){
            ToastUtils.showShort(context.getString(R.string.model_print_model_no_available_devices))
            return false
        }else if(deviceStatus == 3 || deviceStatus == 4){
            ToastUtils.showShort(context.getString(R.string.model_print_model_existing_tasks))
            return false
        }
    }

    var printTaskInfo: PrintModelEntity
    // 传递设备ID
    if (deviceId > 0) {
        // The task carries exactly one device ID, the given model IDs and printType, and printType
        // is used only on this branch.
        printTaskInfo = PrintModelEntity().apply {
            deviceIds.add(deviceId)
            modelIds = modelIdList
            print_type = printType
        }

        // The destination reads the task under the key "PRINT_TASK_INFO", so that key must match
        // on both sides.
        val params = hashMapOf<String, Any>("PRINT_TASK_INFO" to printTaskInfo)
        NavigationEntrance.launch(
            context,
            context.getString(com.valralio.lib.common.R.string.navigationToPrintParameterConfirmationFragment),
            params
        )
    } else {
        // With no device ID (0 or negative), only the model IDs and viewType are passed, and the
        // user picks the device on the next page.
        val params = hashMapOf<String, Any>("MODEL_ID" to modelIdList, "VIEW_TYPE" to viewType)
        NavigationEntrance.launch(
            context,
            context.getString(com.valralio.lib.common.R.string.navigationToSelectPrintDeviceFragment),
            params
        )
    }
    // True means a page was launched, while false means a dialog or toast was shown instead.
    return true
}

/**
 * 绑定设备弹窗
 */
private fun showBindDeviceDialog(context: Context) {
    // The same string is used for both text arguments, and the confirm callback starts the camera
    // permission flow.
    DialogUtils.showCommonDialog(context,
        context.getString(R.string.model_print_no_device),
        context.getString(R.string.model_print_no_device),
        "","",{
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    // Scanning a device QR code needs the camera, so the scan page opens only
                    // after the permission is granted.
                    override fun onGranted() {
                        NavigationEntrance.launch(
                            context,
                            context.getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment)
                        )
                    }

                    // On denial only a prompt toast is shown, and no page is opened.
                    override fun onDenied() {
                        ToastUtils.showShort(context.getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
                    }
                }).request()
        },null,false).show()
}
