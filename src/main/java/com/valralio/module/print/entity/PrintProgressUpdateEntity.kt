/*
 * Progress figures for a print: progress, layers printed, and elapsed, remaining and estimated
 * times.
 */
package com.valralio.module.print.entity

data class PrintProgressUpdateEntity(
    val Progress: Int,
    val PrintedLayers: Int,
    val PrintingTime: Long,
    val RemainingTime: Long,
    val EstimatedTime: Long,
)
