/*
 * Temperature readings of the hot end and the bed during a print.
 */
package com.valralio.module.print.entity

data class PrintTemperatureUpdateEntity(
    val HotendTemp: Int,
    val BedTemp: Int,
)
