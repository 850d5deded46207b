/*
 * Holds a device's number and type, and either one may be null.
 */
package com.valralio.module.device.ui.fragment

class DeviceInfo(val device_no: String?, val device_type: String?)
