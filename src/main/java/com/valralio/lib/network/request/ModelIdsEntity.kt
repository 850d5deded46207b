package com.valralio.lib.network.request

import java.io.Serializable

/**
 * 所属模型组的ID集合
 *
 * @param ids 模型ID
 * @param editData 模型编辑数据
 */
class ModelIdsEntity(val ids: List<Int>, val editData: FloatArray?) : Serializable
