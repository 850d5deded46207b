/*
 * Describes an image by url, width and height; attachmentId defaults to 0.
 */
package com.valralio.lib.network.entity

import java.io.Serializable

class PictureEntity(
    val attachmentId:Int = 0,
    val url:String,
    val width:Int,
    val height:Int
): Serializable
