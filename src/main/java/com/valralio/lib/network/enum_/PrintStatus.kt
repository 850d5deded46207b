/*
 * Maps integer print-status codes to enum entries and display text, and sorts raw codes into
 * waiting, preparing, printing and finished groups for callers that only hold the number.
 */
package com.valralio.lib.network.enum_

/**
 * 打印状态信息枚举
 * 0:未知; 1:等待中; 2:打印中; 3:已暂停; 4:打印完成; 5:打印失败; 6:取消打印; 7:打印准备中
 */
enum class PrintStatus(private val status: Int, private val text: String) {
    UNKNOWN(0, "未知"),
    WAIT(1, "等待中"),
    PRINTING(2, "打印中"),
    PAUSE(3, "已暂停"),
    COMPLETE(4, "打印完成"),
    FAIL(5, "打印失败"),
    CANCEL(6, "取消打印"),
    PREPARE(7, "打印准备中");
    
    companion object {
        
        /**
         * Uppercases the name before lookup, so matching is case-insensitive; a name with no entry
         * makes valueOf throw IllegalArgumentException.
         */
        fun parse(name: String): PrintStatus = PrintStatus.valueOf(name.uppercase())
        fun getStatus(status: Int): PrintStatus =
            values().firstOrNull {
                status == it.status
            } ?: UNKNOWN
        
        fun getStatusText(status: Int): String =
            values().firstOrNull {
                status == it.status
            }?.text ?: UNKNOWN.text
        
        /**
         * These checks compare against ordinal, which equals the status code only while the
         * entries stay declared in order 0 to 7.
         */
        fun isWait(printStatus: Int): Boolean = printStatus == WAIT.ordinal
        fun isPrepare(printStatus: Int): Boolean = printStatus == PREPARE.ordinal
        
        fun isPrintFinish(printStatus: Int): Boolean = printStatus in listOf(COMPLETE.ordinal, FAIL.ordinal, CANCEL.ordinal)
        
        /**
         * Code 0 (UNKNOWN) counts as printing here, together with 2, 3 and 7.
         */
        fun isPrinting(printStatus: Int): Boolean = printStatus in listOf(UNKNOWN.ordinal, PRINTING.ordinal, PAUSE.ordinal, PREPARE.ordinal)
    }
    
}
