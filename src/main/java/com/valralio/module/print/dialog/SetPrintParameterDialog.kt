/*
 * Bottom-sheet dialog that shows a printer's parameters, lets the user adjust them, and turns the
 * choices into an AddPrintRequest. The caller chains setPrintParameterEntity, isPrintDetails and
 * onConfirmClick, then shows it. onCreate runs initView, which fills the views from the entity and
 * attaches every listener. The fields printSizeType, modelRatio and the recorded minimum
 * temperatures are written by initView, the size-choice bubble and the custom-size dialog. The
 * confirm handler reads them, dismisses the sheet and then hands the request to the callback.
 */
package com.valralio.module.print.dialog

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.string2Int
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.entity.PrintParameterEntity
import com.valralio.lib.network.request.AddPrintRequest
import com.valralio.lib.network.request.PrintSetEntity
import com.valralio.lib.network.request.PrintSizeEntity
import com.valralio.module.print.R
import com.valralio.module.print.adapter.PrintingSpeedAdapter

/**
 * Chained setters must run before the popup is created, because initView reads the entity and the
 * details flag once in onCreate. Later changes appear only after the reset button runs initView
 * again.
 */
class SetPrintParameterDialog(context: Context) : BottomPopupView(context) {
    /**
     * When true, the task and print-settings headers are hidden and back simply dismisses. When
     * false, back behaves like the confirm button.
     */
    private var isPrintDetails = false
    private var mOnConfirm: ((data: AddPrintRequest) -> Unit)? = null
    lateinit var tvPrintSizeValue: TextView
    lateinit var ivWarning: ImageView
    /**
     * Set by initView from the entity's saved size type, by the size bubble and by the custom-size
     * dialog. The confirm step sends it as size_type and refuses type 1 while the oversize icon is
     * visible.
     */
    internal var printSizeType = 1 // 1 原始尺寸 2 自适应尺寸 3 自定义尺寸
    /**
     * Set only below API 26; on newer devices it stays null, so the clamping in the listener and
     * on confirm does nothing.
     */
    private var bedMinTemp: Int? = null //热床最小温度
    private var hotendMinTemp: Int? = null //喷嘴最小温度
    private val printingSpeedAdapter: PrintingSpeedAdapter by lazy { PrintingSpeedAdapter() }
    internal var mPrintModelEntity: PrintParameterEntity? = null
    /**
     * Percentage applied to the model size, so 50 means half size in getCustomSizeText. It stays
     * null unless a saved print size or the custom-size dialog provides it, and it is sent as the
     * request's ratio.
     */
    internal var modelRatio: Int? = null //模型的缩放比列

    /**
     * The listener is called only from the confirm handler, after the sheet has finished
     * dismissing.
     */
    fun onConfirmClick(l: (data: AddPrintRequest) -> Unit): SetPrintParameterDialog {
        mOnConfirm = l
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_set_print_parameter

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * 打印机参数
     */
    fun setPrintParameterEntity(printParameter: PrintParameterEntity?): SetPrintParameterDialog {
        mPrintModelEntity = printParameter
        return this
    }

    /**
     *  打印详情的设置参数 true  开始打印  false--下一步
     */
    fun isPrintDetails(isPrintDetails: Boolean): SetPrintParameterDialog {
        this.isPrintDetails = isPrintDetails
        return this
    }

    /**
     * Configure the view here.
     */
    private fun initView() {
        val tvTaskSettings = findViewById<TextView>(R.id.tvTaskSettings)
        val clTaskSettings = findViewById<ConstraintLayout>(R.id.clTaskSettings)
        val tvPrintSettings = findViewById<TextView>(R.id.tvPrintSettings)
        val btnBack = findViewById<ImageView>(R.id.btnBack)
        val tvDeviceModel = findViewById<TextView>(R.id.tvDeviceModel)
        val tvBedMinTemp = findViewById<TextView>(R.id.tvBedMinTemp)
        val tvBedMaxTemp = findViewById<TextView>(R.id.tvBedMaxTemp)
        val tvTargetTemperature = findViewById<TextView>(R.id.tvTargetTemperature)
        val sbTargetTemperature = findViewById<SeekBar>(R.id.sbTargetTemperature)
        val tvNozzleMinTemp = findViewById<TextView>(R.id.tvNozzleMinTemp)
        val tvNozzleMaxTemp = findViewById<TextView>(R.id.tvNozzleMaxTemp)
        val tvNozzleTargetTemperature = findViewById<TextView>(R.id.tvNozzleTargetTemperature)
        val sbNozzleTargetTemperature = findViewById<SeekBar>(R.id.sbNozzleTargetTemperature)
        val tvCompensationX = findViewById<TextView>(R.id.tvCompensationX)
        val tvCompensationY = findViewById<TextView>(R.id.tvCompensationY)
        val tvCompensationZ = findViewById<TextView>(R.id.tvCompensationZ)
        val tvMaterial = findViewById<TextView>(R.id.tvMaterial)
        val etPrintNum = findViewById<EditText>(R.id.etPrintNum)
        val tvPrintingSpeed = findViewById<TextView>(R.id.tvPrintingSpeed)
        val rvPrintingSpeed = findViewById<RecyclerView>(R.id.rvPrintingSpeed)
        val clPrintingSpeed = findViewById<ConstraintLayout>(R.id.clPrintingSpeed)
        val btnReset = findViewById<TextView>(R.id.btnReset)
        val btnConfirm = findViewById<TextView>(R.id.btnConfirm)
        val ivReducePrintNum = findViewById<ImageView>(R.id.ivReducePrintNum)
        val ivIncreasePrintNum = findViewById<ImageView>(R.id.ivIncreasePrintNum)
        val llPrintSize = findViewById<LinearLayout>(R.id.llPrintSize)
        ivWarning = findViewById(R.id.ivWarning)
        tvPrintSizeValue = findViewById(R.id.tvPrintSizeValue)
        // Nothing in initView makes these views visible again, so they stay hidden for the life of
        // the dialog.
        if (isPrintDetails) {
            tvTaskSettings.visibility = View.GONE
            clTaskSettings.visibility = View.GONE
            tvPrintSettings.visibility = View.GONE
        }
        // In the next-step mode, back triggers the confirm button's click handler, so leaving
        // still produces a request or the oversize prompt.
        btnBack.setOnClickListener {
            if (isPrintDetails) {
                dismiss()
            } else { // 相当于点击了开始打印
                btnConfirm.callOnClick()
            }
        }
        // With no entity the views keep their layout values, but the listeners below are still
        // attached.
        mPrintModelEntity?.let { mPrintModel ->
            //打印机型号
            val string = context.getString(R.string.print_print_parameter_model)
            val format = String.format(string, mPrintModel.deviceType)
            tvDeviceModel.text = format
            //热床
            tvBedMinTemp.text = "${mPrintModel.bedMinTemp}°C"
            tvBedMaxTemp.text = "${mPrintModel.bedMaxTemp}°C"
            // The default is used only when below the maximum. For example, default 60 and max 110
            // gives 60, while default 120 and max 110 gives 110.
            val currentBedTemp = if (mPrintModel.defaultBedTemp < mPrintModel.bedMaxTemp) {
                mPrintModel.defaultBedTemp //取默认值
            } else {
                mPrintModel.bedMaxTemp //取最大值
            }
            tvTargetTemperature.text = "${currentBedTemp}°C"
            // The bar's range is set in degrees, so its progress is read directly as the
            // temperature.
            sbTargetTemperature.max = mPrintModel.bedMaxTemp // 设置最大值
            // SeekBar.setMin exists only from API 26; on older devices the bar still starts at 0,
            // so the minimum is kept in bedMinTemp and applied by clamping the displayed value in
            // the listener and the value sent on confirm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sbTargetTemperature.min = mPrintModel.bedMinTemp // 设置最小值
            } else { // 记录最小值
                bedMinTemp = mPrintModel.bedMinTemp
            }
            // On the first run the listener is not attached yet, so the label set above is what
            // shows.
            sbTargetTemperature.progress = currentBedTemp

            //喷嘴
            tvNozzleMinTemp.text = "${mPrintModel.hotendMinTemp}°C"
            tvNozzleMaxTemp.text = "${mPrintModel.hotendMaxTemp}°C"
            // Same default-or-maximum rule as the bed.
            val currentNozzleTemp = if (mPrintModel.defaultHotendTemp < mPrintModel.hotendMaxTemp) {
                mPrintModel.defaultHotendTemp //取默认值
            } else {
                mPrintModel.hotendMaxTemp //取最大值
            }
            tvNozzleTargetTemperature.text = "${currentNozzleTemp}°C"
            sbNozzleTargetTemperature.max = mPrintModel.hotendMaxTemp // 设置最大值
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sbNozzleTargetTemperature.min = mPrintModel.hotendMinTemp // 设置最小值
            } else { // 记录最小值
                hotendMinTemp = mPrintModel.hotendMinTemp
            }
            sbNozzleTargetTemperature.progress = currentNozzleTemp
            // 补偿
            mPrintModel.compensation?.let { compensation ->
                tvCompensationX.text = compensation.X.toString()
                tvCompensationY.text = compensation.Y.toString()
                tvCompensationZ.text = compensation.Z.toString()
            }

            // 材质
            tvMaterial.text = if (mPrintModel.defaultMaterial == null || mPrintModel.defaultMaterial?.isEmpty() == true) {
                context.getString(R.string.print_print_parameter_material_unknown)
            } else {
                mPrintModel.defaultMaterial
            }
            // 尺寸
            if (mPrintModel.size != null && mPrintModel.deviceSize != null) {
                val modelSize = mPrintModel.size!!
                val deviceSize = mPrintModel.deviceSize!!
                var showWarning = true
                //判断模型的尺寸是否超过打印机的可打印尺寸
                if (modelSize.X > deviceSize.X || modelSize.Y > deviceSize.Y || modelSize.Z > deviceSize.Z) {
                    showWarning = false
                }
                ivWarning.visibility = if (showWarning) View.INVISIBLE else View.VISIBLE
                //切换成上次打印的尺寸比例
                val printSize = mPrintModel.print_size
                tvPrintSizeValue.text = getCustomSizeText(printSize?.ratio)
                // The label ends up coming from getPrintSizeText, which gives a fixed text for
                // types 1 and 2 and computed dimensions for type 3.
                tvPrintSizeValue.text = getPrintSizeText(mPrintModel.print_size)
                // The size sent on confirm starts as the one shown.
                printSize?.size_type?.let { printSizeType = it; modelRatio = printSize.ratio }
            }
            // The count field starts from the entity's print_num.
            etPrintNum.setText(mPrintModel.print_num.toString())
            // Label choice: when fastPrint is 0 and a speed list exists, the first list entry's
            // value is shown; otherwise the entity's speedValue is shown.
            val value = if (mPrintModel.fastPrint != null && mPrintModel.fastPrint == 0) {
                val speedConfig = mPrintModel.speedConfig
                if (!speedConfig.isNullOrEmpty()) {
                    speedConfig[0].speedValue
                } else {
                    mPrintModel.speedValue
                }
            } else {
                mPrintModel.speedValue
            }
            tvPrintingSpeed.text = value
            // The list is wired up only when non-empty. The grid uses one column per option, so
            // every option sits in a single row.
            mPrintModel.speedConfig?.takeIf { it.isNotEmpty() }?.let { configList ->
                rvPrintingSpeed.adapter = printingSpeedAdapter
                rvPrintingSpeed.layoutManager = GridLayoutManager(context, configList.size)
                printingSpeedAdapter.setNewInstance(configList.toMutableList())
                // Fast print selects index 0. Otherwise the entity's speed is used as the index,
                // or 3 when it is null.
                printingSpeedAdapter.selectedPosition =
                    if (mPrintModel.fastPrint != null && mPrintModel.fastPrint == 0) {
                        0 //快速打印
                    } else {
                        mPrintModel.speed ?: 3
                    }
                printingSpeedAdapter.notifyDataSetChanged()
                // The tapped item's speed is stored as selectedPosition, which the adapter and the
                // confirm step both use as an index. The label shows that item's speedValue.
                printingSpeedAdapter.setOnItemChildClickListener { _, _, position ->
                    (printingSpeedAdapter.getItem(position)).apply {
                        printingSpeedAdapter.selectedPosition = speed
                        printingSpeedAdapter.notifyDataSetChanged()
                        tvPrintingSpeed.text = speedValue
                    }
                }
            }
            // The speed block is shown only when fastPrintSupport is 1; any other value, including
            // null, hides it.
            clPrintingSpeed.visibility = if (mPrintModel.fastPrintSupport == 1) View.VISIBLE else View.GONE //1 支持快速打印 0 不支持
        }

        // Target temperature change
        sbTargetTemperature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                var temp = progress
                // Below API 26 the bar can reach 0, so values under the recorded minimum are shown
                // as the minimum; the bar's own progress is left unchanged, and the confirm step
                // raises it to the minimum the same way.
                if (bedMinTemp != null && temp < bedMinTemp!!) {
                    temp = bedMinTemp!!
                }
                tvTargetTemperature.text = "${temp}°C"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
        // Target temperature change
        sbNozzleTargetTemperature.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                var temp = progress
                // Same below-API-26 clamping as the bed listener, using the recorded nozzle
                // minimum.
                if (hotendMinTemp != null && temp < hotendMinTemp!!) {
                    temp = hotendMinTemp!!
                }
                tvNozzleTargetTemperature.text = "${temp}°C"
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
        // reset
        btnReset.onClickNoRepeat {
            // Reruns initView. This refills every view from the entity and replaces the listeners.
            // printSizeType and modelRatio are restored only when the entity has both sizes and a
            // saved size_type.
            initView()
        }
        // warning
        ivWarning.onClickNoRepeat {
            ToastUtils.showLong(context.getString(R.string.print_print_parameter_size_overstep_tips_2))
        }
        // Confirm
        btnConfirm.onClickNoRepeat {
            // Blocks sending the original size while the oversize icon is visible.
            if (ivWarning.visibility == View.VISIBLE && printSizeType == 1) {
                ToastUtils.showLong(context.getString(R.string.print_print_parameter_size_overstep_tips_2))
                val msg = context.getString(R.string.print_print_parameter_size_overstep_tips_1)
                // Confirming only switches to adaptive size and updates the label; no request is
                // sent until the user taps confirm again.
                val commonDialog = DialogUtils.showCommonDialog(context, content = msg, confirmListener = {
                    tvPrintSizeValue.text = context.getString(R.string.print_print_size_adapt)
                    printSizeType = 2
                })
                commonDialog.show()
                return@onClickNoRepeat
            }
            val addPrint = AddPrintRequest()
            // An empty or non-numeric count sends one copy.
            addPrint.print_num = etPrintNum.text.toString().toIntOrNull() ?: 1
            val printSet = PrintSetEntity() // 打印设置
            // The chosen speed is read from the adapter's selected position; without a speed list,
            // or past its end, the printer's own speed is sent.
            printSet.speed = printingSpeedAdapter.getItemOrNull(printingSpeedAdapter.selectedPosition)?.speed
                ?: mPrintModelEntity?.speed ?: 0
            printSet.speedValue = tvPrintingSpeed.text.toString()
            // With a null minimum the floor is 0, so on API 26 and later the bar's progress is
            // sent unchanged, since the bar's own minimum already bounds it.
            printSet.hotend_temp = sbNozzleTargetTemperature.progress.coerceAtLeast(hotendMinTemp ?: 0)
            printSet.bed_temp = sbTargetTemperature.progress.coerceAtLeast(bedMinTemp ?: 0)
            val sizeEntity = PrintSizeEntity()
            sizeEntity.size_type = printSizeType
            sizeEntity.ratio = modelRatio
            printSet.print_size = sizeEntity
            addPrint.print_info = printSet
            // XPopup's dismissWith runs the block after the dismiss finishes, so the caller
            // receives the request once the sheet is gone.
            dismissWith {
                mOnConfirm?.invoke(addPrint)
            }
        }
        ivReducePrintNum.onClickNoRepeat {
            // Adds one to the typed count and moves the cursor to the end of the new text.
            var plus = etPrintNum.text.toString().string2Int()
            plus += 1
            etPrintNum.setText(plus.toString())
            etPrintNum.setSelection(etPrintNum.text.length)
        }
        ivIncreasePrintNum.onClickNoRepeat {
            var minus = etPrintNum.text.toString().string2Int()
            // Subtracts one only while the count is above 1, so this button never takes it below
            // 1.
            if (minus > 1) {
                minus -= 1
                etPrintNum.setText(minus.toString())
                etPrintNum.setSelection(etPrintNum.text.length)
            }
        }
        //打印尺寸
        llPrintSize.onClickNoRepeat {
            // Opens the bubble of size choices anchored to the tapped row.
            showUpPop(it)
        }
    }

    /**
     * 根据接口返回的 PrintSizeEntity.size_type 获取尺寸描述文案
     */
    private fun getPrintSizeText(printSize: PrintSizeEntity?): String {
        // A null entity or an unrecognised size_type yields the original-size text; type 3 is
        // computed from its ratio.
        return printSize?.let {
            when (printSize.size_type) {
                1 -> context.getString(R.string.print_print_size_default) //1 原始尺寸
                2 -> context.getString(R.string.print_print_size_adapt) //2 自适应尺寸
                3 -> getCustomSizeText(it.ratio) //3 自定义尺寸
                else -> {
                    context.getString(R.string.print_print_size_default)
                }
            }
        } ?: context.getString(R.string.print_print_size_default)
    }

    /**
     * 根据打印尺寸的比列换算出 自定义的尺寸
     */
    fun getCustomSizeText(ratio: Int?): String {
        // Without a ratio or a model size, the generic custom label is returned. Otherwise each
        // dimension is scaled by ratio/100; for example, ratio 50 on 100, 80 and 40 gives
        // "50.0*40.0*20.0mm".
        return if (ratio == null || mPrintModelEntity?.size == null) {
            context.getString(R.string.print_print_size_custom)
        } else {
            val modelRatio = ratio.toDouble() / 100 // 缩小比列
            val modelSize = mPrintModelEntity!!.size!!
            val x = modelSize.X * modelRatio
            val y = modelSize.Y * modelRatio
            val z = modelSize.Z * modelRatio
            "${x}*${y}*${z}mm"
        }
    }

    /**
     * 选择打印尺寸
     */
    private fun showUpPop(view: View) {
        // A new SelectPrintSizeView is built on every tap and destroyed on dismiss. It is centred
        // on the anchor, and touches pass through to the sheet behind it.
        XPopup.Builder(context)
                .hasShadowBg(false)
                .isTouchThrough(true)
                .isDestroyOnDismiss(true)
                .atView(view)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .asCustom(SelectPrintSizeView(context))
                .show()
    }

    /**
     * 选择打印尺寸view
     */
    inner class SelectPrintSizeView(context: Context) : BubbleAttachPopupView(context) {

        override fun getImplLayoutId(): Int = R.layout.view_select_print_size

        /**
         * No arrow or shadow is drawn. As an inner class, each choice writes straight into the
         * outer dialog's label and size fields.
         */
        override fun onCreate() {
            super.onCreate()
            setArrowHeight(0)
            setBubbleShadowSize(0)
            val tvDefaultSize = getPopupContentView().findViewById<TextView>(R.id.tvDefaultSize)
            val tvCustomSize = getPopupContentView().findViewById<TextView>(R.id.tvCustomSize)
            val tvCustom = getPopupContentView().findViewById<TextView>(R.id.tvCustom)
            tvDefaultSize.onClickNoRepeat {
                //默认尺寸
                tvPrintSizeValue.text = tvDefaultSize.text
                printSizeType = 1
                this@SelectPrintSizeView.dismiss()
                //判断原始宽高是否超过机型的大小
                if (mPrintModelEntity?.size != null && mPrintModelEntity?.deviceSize != null) {
                    val modelSize = mPrintModelEntity!!.size!!
                    val deviceSize = mPrintModelEntity!!.deviceSize!!
                    var showWarning = true
                    //判断模型的尺寸是否超过打印机的可打印尺寸
                    if (modelSize.X > deviceSize.X || modelSize.Y > deviceSize.Y || modelSize.Z > deviceSize.Z) {
                        showWarning = false
                    }
                    ivWarning.visibility = if (showWarning) View.INVISIBLE else View.VISIBLE
                }
            }
            tvCustomSize.onClickNoRepeat {
                //自适应尺寸
                tvPrintSizeValue.text = tvCustomSize.text
                // Adaptive size keeps modelRatio as it was; confirm still sends that value as the
                // ratio.
                printSizeType = 2
                this@SelectPrintSizeView.dismiss()
            }
            tvCustom.onClickNoRepeat {
                // Custom size needs both model and device sizes. The dialog starts from the
                // current ratio, or 0 when none is set.
                if (mPrintModelEntity?.size != null && mPrintModelEntity?.deviceSize != null) {
                    //自定义尺寸
                    val popupView = XPopup.Builder(context)
                            .isViewMode(true)
                            .isDestroyOnDismiss(true)
                            .asCustom(
                                    SetPrintSizeDialog(context).setDate(
                                            modelRatio = modelRatio ?: 0,
                                            modelSize = mPrintModelEntity!!.size!!,
                                            deviceSize = mPrintModelEntity!!.deviceSize!!
                                    ).onConfirmClick { ratio ->
                                        printSizeType = 3
                                        // The chosen ratio is stored on the outer dialog so that
                                        // confirm sends it with size type 3.
                                        this@SetPrintParameterDialog.modelRatio = ratio
                                        tvPrintSizeValue.text = getCustomSizeText(ratio)
                                    }
                            )
                    popupView.show()
                    // The bubble closes right after the custom-size dialog opens; that dialog's
                    // callback still updates the outer sheet.
                    this@SelectPrintSizeView.dismiss()
                } else {
                    ToastUtils.showLong(context.getString(R.string.print_device_size_info_error))
                }
            }
        }
    }
}
