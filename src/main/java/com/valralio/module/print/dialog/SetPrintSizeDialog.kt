/*
 * Centered popup that asks for a print scale percentage and keeps it inside a range derived from
 * the model and device sizes. setDate must run before the popup is created, because onCreate calls
 * initView, which reads the lateinit sizes and the preset ratio. The lower bound comes from the
 * model's smallest side. The upper bound comes from how many times the model fits the build volume
 * on its tightest axis. Edits and focus loss snap the field into that range, and confirm passes
 * the integer to the onConfirmClick callback.
 */
package com.valralio.module.print.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.valralio.lib.network.response.Size
import com.valralio.module.print.R
import kotlin.math.min

class SetPrintSizeDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_set_print_size

    /**
     * Set by onConfirmClick; while null, confirm only closes the popup.
     */
    private var mOnConfirm: ((modelRatio: Int) -> Unit)? = null
    private var modelRatio = 0
    private lateinit var modelSize: Size
    private lateinit var deviceSize: Size

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun onConfirmClick(l: (modelRatio: Int) -> Unit): SetPrintSizeDialog {
        mOnConfirm = l
        return this
    }

    /**
     * Returns this so it can chain with onConfirmClick; a ratio of zero or less leaves the input
     * field empty.
     */
    fun setDate(
        modelRatio: Int,
        modelSize: Size,
        deviceSize: Size
    ): SetPrintSizeDialog {
        this.modelRatio = modelRatio
        this.modelSize = modelSize
        this.deviceSize = deviceSize
        return this
    }

    private fun initView() {
        val etModelSize: EditText = this.findViewById(R.id.etModelSize)
        val tvModelSize: TextView = this.findViewById(R.id.tvModelSize)
        val tvModelSizeRange: TextView = this.findViewById(R.id.tvModelSizeRange)
        val btnCancel: TextView = this.findViewById(R.id.btnCancel)
        val btnConfirm: TextView = this.findViewById(R.id.btnConfirm)

        if (modelRatio > 0) etModelSize.setText(modelRatio.toString())

        var min = 0
        var max = 0

        tvModelSize.text = String.format(context.getString(R.string.print_print_parameter_model_size),
            "${modelSize.X}*${modelSize.Y}*${modelSize.Z}mm"
        )

        // 100 times the reciprocal of the smallest model side, truncated to Int; any result below
        // 1 is raised to 1 a few lines down.
        min = (100 * (1 / (min(
            modelSize.X, min(
                modelSize.Y, modelSize.Z
            )
        ))).toDouble()).toInt()

        // Tightest device-to-model ratio as a percentage: a device of 220*220*250 and a model of
        // 110*55*125 give ratios 2, 4 and 2, so max is 200.
        max = (100 * (min(
            deviceSize.X / modelSize.X, min(
                deviceSize.Y / modelSize.Y, deviceSize.Z / modelSize.Z
            )
        )).toDouble()).toInt()

        if (min < 1) min = 1

        tvModelSizeRange.text = String.format(context.getString(R.string.print_print_parameter_modification_scope),
            "$min%~$max%"
        )
        btnCancel.setOnClickListener { dismiss() }

        btnConfirm.setOnClickListener {
            val value = etModelSize.text.toString()
            if (value.isNullOrEmpty()){
                ToastUtils.showLong(context.getString(R.string.print_print_parameter_enter_print_size))
                return@setOnClickListener
            }
            // The callback is handed to dismissWith, so it runs as part of closing the popup
            // rather than at once.
            dismissWith {
                mOnConfirm?.invoke(value.toInt())
            }
        }

        val finalMin = min
        // Raising max to at least min keeps the range non-empty when the model is larger than the
        // device and max comes out as 0.
        val finalMax = maxOf(max, finalMin)

        etModelSize.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clamps on every edit: with range 1..200, typing 250 becomes 200 with the cursor at
            // the end, and the rewrite fires this watcher again with an in-range value.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val ratio = s.toString().toInt()
                    if (ratio < finalMin) {
                        etModelSize.setText(finalMin.toString())
                        etModelSize.setSelection(etModelSize.text.length)
                    }
                    if (ratio > finalMax) {
                        etModelSize.setText(finalMax.toString())
                        etModelSize.setSelection(etModelSize.text.length)
                    }
                }
            }
        })

        // On blur the trimmed text is clamped once more, and text that does not parse is left as
        // it is.
        etModelSize.setOnFocusChangeListener { _, hasFocus ->
            val txtDes = etModelSize.text.toString().trim()
            if (txtDes.isNullOrEmpty()) return@setOnFocusChangeListener
            if (hasFocus) {
                etModelSize.setText(txtDes)
            } else {
                try {
                    val ratio = Integer.parseInt(txtDes)
                    if (ratio < finalMin) {
                        etModelSize.setText(finalMin.toString())
                        etModelSize.setSelection(etModelSize.text.length)
                    }
                    if (ratio > finalMax) {
                        etModelSize.setText(finalMax.toString())
                        etModelSize.setSelection(etModelSize.text.length)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
