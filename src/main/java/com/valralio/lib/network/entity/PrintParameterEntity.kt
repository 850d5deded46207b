/*
 * Gathers a printer's temperature limits, default temperatures, sizes and speed options into one
 * mutable serializable object. Each initData overload copies values from a response onto this
 * instance and returns the same instance, so it can be chained right after construction. If both
 * overloads are called, the later call wins for the fields they share. The two overloads fill
 * different subsets, so which fields keep their defaults depends on the response used.
 */
package com.valralio.lib.network.entity

import com.valralio.lib.network.request.PrintSizeEntity
import com.valralio.lib.network.response.PrintConfigDefaultResponse
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.lib.network.response.Size
import com.valralio.lib.network.response.SpeedConfig
import java.io.Serializable

class PrintParameterEntity:Serializable {
    var deviceType: String? = null

    var bedMinTemp: Int = 0

    var bedMaxTemp: Int = 0

    var defaultBedTemp: Int = 0

    var hotendMinTemp: Int = 0

    var hotendMaxTemp: Int = 0

    var defaultHotendTemp: Int = 0

    var compensation: Size? = null

    var size:Size? = null

    var defaultMaterial: String? = null

    var speed: Int? = null

    var speedValue: String? = null

    /**
     * Starts at 1 and is replaced only by the details overload; the config-default overload leaves
     * it untouched.
     */
    var fastPrint: Int? = 1

    var speedConfig: List<SpeedConfig>? = null

    /**
     * Neither initData overload sets print_size or print_num, so they keep their defaults until a
     * caller assigns them.
     */
    var print_size:PrintSizeEntity? = null

    var deviceSize:Size? = null

    var print_num:Int = 1

    var fastPrintSupport:Int = 0

    /**
     * Takes the type, limits, compensation, material and speed options from the device part, and
     * the default temperatures and chosen speed from printInfo; size and deviceSize are left as
     * they were.
     */
    fun initData(printDetails: PrintDetailsResponse):PrintParameterEntity{
        this.deviceType = printDetails.device.deviceType
        this.bedMinTemp = printDetails.device.bedMinTemp
        this.bedMaxTemp = printDetails.device.bedMaxTemp
        this.defaultBedTemp = printDetails.printInfo.bedTemp
        this.hotendMinTemp = printDetails.device.hotendMinTemp
        this.hotendMaxTemp = printDetails.device.hotendMaxTemp
        this.defaultHotendTemp = printDetails.printInfo.hotendTemp
        this.compensation = printDetails.device.compensation
        this.defaultMaterial = printDetails.device.defaultMaterial
        this.speed = printDetails.printInfo.speed
        this.speedValue = printDetails.printInfo.speedValue
        this.speedConfig = printDetails.device.speedConfig
        this.fastPrint= printDetails.device.fastPrint
        this.fastPrintSupport= printDetails.device.fastPrintSupport
        return this
    }

    /**
     * Copies from the flat config-default response, including size and deviceSize, which the
     * details overload skips.
     */
    fun initData(printConfigDefault: PrintConfigDefaultResponse):PrintParameterEntity{
        this.deviceType = printConfigDefault.deviceType
        this.bedMinTemp = printConfigDefault.bedMinTemp
        this.bedMaxTemp = printConfigDefault.bedMaxTemp
        this.defaultBedTemp = printConfigDefault.defaultBedTemp
        this.hotendMinTemp = printConfigDefault.hotendMinTemp
        this.hotendMaxTemp = printConfigDefault.hotendMaxTemp
        this.defaultHotendTemp = printConfigDefault.defaultHotendTemp
        this.compensation = printConfigDefault.compensation
        this.defaultMaterial = printConfigDefault.defaultMaterial
        this.speed = printConfigDefault.speed
        this.speedValue = printConfigDefault.speedValue
        this.speedConfig = printConfigDefault.speedConfig
        this.size = printConfigDefault.size
        this.deviceSize= printConfigDefault.deviceSize
        this.fastPrintSupport = printConfigDefault.fastPrintSupport
        return this
    }
}
