/*
 * Holds a scan type string that only this class can assign.
 */
package com.valralio.module.device.ui.fragment

class ScanResult {
    var type: String? = null
        private set
}
