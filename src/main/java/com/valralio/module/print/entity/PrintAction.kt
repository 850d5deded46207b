/*
 * Commands for a running print, each carrying an optional session id.
 */
package com.valralio.module.print.entity

open class PrintAction {
    var SessionId: String? = null

    class Resume : PrintAction()
    class Pause : PrintAction()
    class Abort : PrintAction()
    class FastPrint : PrintAction()
}
