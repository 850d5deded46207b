/*
 * Numeric codes for device, slicing, binding, permission and print errors, plus a lookup that
 * turns a code into a localized title and message for display. The codes fall into bands: 1000xx
 * for device state and slicing, 1001xx for print records, 1002xx for binding and permissions, and
 * 1100xx for printer hardware events. 200 and 201 are normal task returns, and 1010 marks a
 * missing user. handleException reads its strings from the application returned by Utils.getApp()
 * and resolves only the 1100xx event codes; every other code becomes the generic unknown entry.
 */
package com.valralio.lib.common.entity

import com.blankj.utilcode.util.Utils
import com.valralio.lib.common.R

object DeviceErrorCode {
    const val SLICE_FAIL: Int = 100000
    const val ERR_DEV_NOT_IDLE: Int = 100001              //设备非空闲状态，如固件更新中
    const val ERR_NOT_LOCAL_FILE: Int = 100002            //不存在指定的本地文件
    const val ERR_NETWORK_DOWN_FAIL: Int = 100003         //切片失败，网络异常

    const val ERR_DEV_UPDATING: Int = 100004              //设备升级中
    const val ERR_DEV_IN_PREPARATION: Int = 100005        //设备打印准备中

    //此任务返回正常返回码（实际并非异常返回）
    const val ERR_TASK_RETURN: Int = 201
    const val TASK_NORMAL_RETURN: Int = 200

    /**
     * These 1002xx values and the 1001xx block below are matched by value only, so their order in
     * the file carries no meaning.
     */
    const val DEVICE_NOT_FOUND: Int = 100200                       //设备不存在
    const val DEVICE_HAS_BIND_MAIN_MANAGER: Int = 100202           //设备已被其他人绑定
    const val DEVICE_VERIFY_CODE_ERROR: Int = 100203               //验证码错误
    const val DEVICE_OUTLINE: Int = 100204                         //设备离线

    const val NO_MANAGE_RIGHT: Int = 100205                        //无管理权限
    const val NO_OPERATE_RIGHT: Int = 100206                       //无操作权限
    const val COMMAND_NOT_FOUND: Int = 100207                      //打印机命令不存在

    const val CAN_NOT_BIND_SELF: Int = 100208
    const val CAN_NOT_UNBIND_SELF: Int = 100209

    const val CONFIG_FILE_NOT_FOUND: Int = 100210                  //配置文件不存在
    const val PRINT_RECORD_NOT_FOUND: Int = 100100 //该打印记录不存在；

    const val LACK_PARAM: Int = 100101                  //缺少必要参数

    const val PRINT_RECORD_HAS_PRINTING: Int = 100102  //先暂停或中止其它打印任务；

    const val PRINT_STATUS_CAN_NOT_PAUSE: Int = 100103  //非打印中的状态不能暂停；
    const val PRINT_STATUS_CAN_NOT_RESUME: Int = 100104 //非暂停的状态不能恢复打印；
    const val PRINT_STATUS_CAN_NOT_ABORT: Int = 100105  //该打印状态不能中止；
    const val PRINT_STATUS_CAN_NOT_SWITCH_FAST_PRINT: Int = 100106  //已有快打的模型，不能更换快打的模型；
    const val PRINT_RECORD_HAS_THUMBNAIL: Int = 100107  //操作太频繁；

    /**
     * Each 1100xx value must stay distinct. handleException takes the first matching branch, so a
     * duplicate would make a later branch unreachable.
     */
    const val ID_EV_TEMP_RUNAWAY: Int = 110001             //热敏电阻升温异常
    const val ID_EV_TEMP_MALFUNTION: Int = 110002          //热敏电阻故障
    const val ID_EV_TEMP_HEAT_FAILED: Int = 110003         //异常温度上升
    const val ID_EV_TEMP_MAXTEMP: Int = 110004             //超高温度
    const val ID_EV_TEMP_MINTEMP: Int = 110005             //极低温度

    const val ID_EV_MOTOR_HOME: Int = 110006               //归零错误

    const val ID_EV_TEMP_M112_SHUTDOWN: Int = 110007       //紧急停止，需要重启
    const val ID_EV_FILAMENT: Int = 110008                 //缺少耗材
    const val ID_EV_DOOR_OPEN: Int = 110009                //意外开门
    const val ID_EV_OVERSIZE: Int = 110010                 //超出可打印容积

    const val ID_EV_POWER_CUT_OFF: Int = 110011  //意外断电
    /**
     * This four-digit code sits outside every six-digit band above, and handleException treats it
     * as unknown.
     */
    const val NO_USER: Int = 1010  //没有用户


    /**
     * The defaults of 0 and empty strings apply only when an entity is built elsewhere;
     * handleException fills all three fields.
     */
    data class DeviceErrorEntity(
        val code: Int = 0,
        val title: String = "",
        val message: String = "",
    )


    /**
     * 根据error code 解析error信息
     */
    fun handleException(errorCode: Int): DeviceErrorEntity {
        return when (errorCode) {
            // The five temperature codes share one title and message. The code field keeps the
            // specific value, so callers can still tell 110001 from 110005.
            ID_EV_TEMP_RUNAWAY,
            ID_EV_TEMP_MALFUNTION,
            ID_EV_TEMP_HEAT_FAILED,
            ID_EV_TEMP_MAXTEMP,
            ID_EV_TEMP_MINTEMP -> {
                //喷头温度异常
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.common_device_error_msg_heat_title),
                    message = Utils.getApp().getString(R.string.common_device_error_msg_heat_tips)
                )
            }
            ID_EV_MOTOR_HOME -> {
                //归零失败
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.common_device_error_homing_failed_title),
                    message = Utils.getApp().getString(R.string.common_device_error_homing_failed_tips)
                )

            }
            ID_EV_TEMP_M112_SHUTDOWN -> {
                //紧急停止
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.common_device_error_emergency_stop_title),
                    message = Utils.getApp().getString(R.string.common_device_error_emergency_stop_tips)
                )
            }
            // The filament, oversize and power-cut entries reuse the generic tips title and differ
            // only in their message.
            ID_EV_FILAMENT -> {
                //缺少耗材
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.tips),
                    message = Utils.getApp().getString(R.string.common_device_error_lack_material_tips)
                )
            }
            ID_EV_DOOR_OPEN -> {
                //意外开门
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.common_device_error_open_door_title),
                    message = Utils.getApp().getString(R.string.common_device_error_open_door_tips)
                )
            }
            ID_EV_OVERSIZE -> {
                //超出可打印容积
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.tips),
                    message = Utils.getApp().getString(R.string.common_device_error_model_size_tips)
                )
            }
            ID_EV_POWER_CUT_OFF -> {
                //意外掉电
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.tips),
                    message = Utils.getApp().getString(R.string.common_device_error_outage_tips)
                )
            }

            else -> {
                // This is the fallback for every code without a branch, including 200, 201 and all
                // 100xxx values. For example, 100204 yields the unknown string as both title and
                // message.
                DeviceErrorEntity(
                    code = errorCode,
                    title = Utils.getApp().getString(R.string.common_device_error_unknown),
                    message = Utils.getApp().getString(R.string.common_device_error_unknown)
                )
            }

        }
    }

}
