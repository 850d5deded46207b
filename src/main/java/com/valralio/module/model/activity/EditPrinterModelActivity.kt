package com.valralio.module.model.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * 模型3D编辑（Qt 渲染）；这里只有打开它的入口，界面随 3D 编辑一起补上
 */
class EditPrinterModelActivity : AppCompatActivity() {

    companion object {
        const val MODEL_ID = "MODEL_ID"

        fun launch(context: Context, modelId: Int) {
            context.startActivity(
                Intent(context, EditPrinterModelActivity::class.java).putExtra(MODEL_ID, modelId)
            )
        }
    }
}
