/*
 * Screen for arranging downloaded 3D models in a Qt-rendered scene and sending them to print.
 * onCreate stacks an overlay layout over the content, registers as QtTool's listener and loads
 * QtHostFragment. When the scene reports ready, the model's info is fetched, its file downloaded
 * and its bytes handed to QtTool, and the edit buttons appear once Qt reports the model loaded.
 * Picking a printer model sets the build platform and clears material and config. Printing first
 * picks a device, then asks Qt for three images, which onProcessPNG saves before opening
 * print-parameter confirmation with the scene data. Each Qt callback is posted to the UI thread
 * before touching views.
 */
package com.valralio.module.model.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.valralio.lib.common.Constants
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.utils.fileupload.FileUploadUtil
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadCallback
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadProgressCallback
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.lib.network.api.model.ModelRepository
import com.valralio.lib.network.entity.PrintModelEntity
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.Config
import com.valralio.lib.network.response.DeviceModelResponse
import com.valralio.lib.network.response.ModelEntity
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.lib.qt.QtHostFragment
import com.valralio.module.model.R
import com.valralio.module.model.adapter.DeviceModelAdapter
import com.valralio.module.model.adapter.DeviceModelConfigAdapter
import com.valralio.module.model.databinding.ActivityEditModelBinding
import com.valralio.module.model.databinding.ViewQtExpandBinding
import com.valralio.module.model.dialog.ModelMoveDialog
import com.valralio.module.model.dialog.ModelZoomDialog
import com.valralio.module.model.utils.QtMonitorListener
import com.valralio.module.model.utils.QtTool
import java.io.File
import kotlinx.coroutines.launch

/**
 * 模型3D编辑（Qt 渲染）：Qt 场景在 fragment 容器里，按钮盖在上面
 */
class EditPrinterModelActivity : AppCompatActivity(), QtMonitorListener {

    companion object {
        /**
         * Intent extra key for the model id. onCreate reads it with a default of 0.
         */
        const val MODEL_ID = "MODEL_ID"

        /** FileUploadUtil downloads for any type outside its upload types */
        private const val TYPE_DOWNLOAD = 4
        /**
         * Request codes that onActivityResult uses to tell the device picker and the model picker
         * apart.
         */
        private const val REQUEST_DEVICE = 1
        private const val REQUEST_MODEL = 2
        /**
         * Width and height in pixels passed to QtTool.getThreePng for all three images.
         */
        private const val PNG_SIZE = 1000

        fun launch(context: Context, modelId: Int) {
            context.startActivity(
                Intent(context, EditPrinterModelActivity::class.java).putExtra(MODEL_ID, modelId)
            )
        }
    }

    private lateinit var binding: ActivityEditModelBinding
    /**
     * Overlay binding stacked over binding.root. It holds all buttons, labels and progress bars
     * used below.
     */
    private lateinit var expand: ViewQtExpandBinding
    private var modelId = 0
    /**
     * Chosen printer model, null until picked. The material and config pickers refuse to open
     * without it.
     */
    private var deviceModel: DeviceModelResponse? = null
    /**
     * Both this and config reset to null whenever a new printer model is picked, because their
     * options come from that model.
     */
    private var material: String? = null
    private var config: Config? = null
    /**
     * Device returned by the device picker. A value of 0 means no device was returned and printing
     * does not go on.
     */
    private var deviceId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        modelId = intent.getIntExtra(MODEL_ID, 0)
        binding = ActivityEditModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        expand = ViewQtExpandBinding.inflate(layoutInflater)
        // addContentView lays the overlay at full size above the activity layout, so its controls
        // sit over the Qt fragment container.
        addContentView(expand.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Registered before the Qt fragment is committed, so the listener is in place when the
        // scene starts calling back.
        QtTool.mQtMonitorListener = this
        initView()
        supportFragmentManager.beginTransaction().replace(R.id.fragment, QtHostFragment()).commit()
    }

    /**
     * Wires every overlay control. onModelInitFinish later makes the left and bottom button groups
     * visible.
     */
    private fun initView() = expand.apply {
        btnBack.setOnClickListener { finish() }
        //添加模型：选模型页返回 MODEL_INFO
        btnAddModel.setOnClickListener {
            // The chosen model comes back in onActivityResult under REQUEST_MODEL and is
            // downloaded into the same scene.
            NavigationEntrance.launchForResult(
                this@EditPrinterModelActivity,
                getString(com.valralio.lib.common.R.string.navigationToSelectPrintModelFragment),
                hashMapOf("VIEW_TYPE" to 1),
                REQUEST_MODEL
            )
        }
        val left = viewEditModelBtnLeft
        // ModelMoveDialog also serves rotate; the two are told apart only by its second argument,
        // 0 here and 1 on the next line.
        left.btnModelMove.setOnClickListener { show(ModelMoveDialog(this@EditPrinterModelActivity, 0)) }
        left.btnModelRotate.setOnClickListener { show(ModelMoveDialog(this@EditPrinterModelActivity, 1)) }
        left.btnModelZoom.setOnClickListener { show(ModelZoomDialog(this@EditPrinterModelActivity)) }
        // Mirror, copy, delete, auto-layout and reset act on the Qt scene directly, with no
        // dialog.
        left.btnModelImage.setOnClickListener { QtTool.mirror() }
        left.btnModelCopy.setOnClickListener { QtTool.copyModel() }
        left.btnModelDelete.setOnClickListener { QtTool.deleteModel() }
        left.btnAutoLayout.setOnClickListener { QtTool.autoLayout() }
        left.btnModelReset.setOnClickListener { QtTool.reset() }
        //视角
        val angles = viewEditModelBtnRightVisualAngle
        // Toggles the angle menu. Choosing an angle also hides it.
        btnSelectVisualAngle.setOnClickListener { angles.root.isVisible = !angles.root.isVisible }
        // Each entry's list position is the index given to QtTool.setView, so this order fixes the
        // mapping: not 0, top 1, bottom 2, left 3, right 4. Reordering the entries changes which
        // view each button selects.
        listOf(
            angles.ivVisualAngleNot to R.mipmap.device_icon_model_visual_angle_not,
            angles.ivVisualAngleTop to R.mipmap.device_icon_model_visual_angle_top,
            angles.ivVisualAngleBottom to R.mipmap.device_icon_model_visual_angle_bottom,
            angles.ivVisualAngleLeft to R.mipmap.device_icon_model_visual_angle_left,
            angles.ivVisualAngleRight to R.mipmap.device_icon_model_visual_angle_right,
        ).forEachIndexed { index, (view: ImageView, icon) ->
            view.setOnClickListener {
                QtTool.setView(index)
                ivCurrentVisualAngle.setImageResource(icon)
                angles.root.isVisible = false
            }
        }
        //机型决定打印平台、材料和配置
        val bottom = viewEditModelBtnBottom
        bottom.btnSelectModel.setOnClickListener {
            lifecycleScope.launch {
                // An exception, an unsuccessful result or null data all end silently, with no
                // picker and no message.
                val models = runCatching { DeviceRepository.getInstance().getDeviceModel() }.getOrNull()
                    ?.takeIf { it.isSuccess() }?.data ?: return@launch
                select(DeviceModelAdapter(), models) {
                    deviceModel = it
                    // A new printer model invalidates earlier choices, so material and config are
                    // cleared and their button labels reset below.
                    material = null
                    config = null
                    // The platform uses the model's size x, y and z, converted to Float for Qt.
                    QtTool.setPlatform(it.size.x.toFloat(), it.size.y.toFloat(), it.size.z.toFloat())
                    bottom.btnSelectModel.text = it.deviceType
                    bottom.btnSelectMaterial.setText(R.string.device_edit_model_select_material)
                    bottom.btnToConfigure.setText(R.string.device_edit_model_select_config)
                }
            }
        }
        bottom.btnSelectMaterial.setOnClickListener {
            // Material and config both require a printer model first; without one only a toast
            // shows.
            val model = deviceModel ?: return@setOnClickListener ToastUtils.showShort(R.string.device_edit_model_select_model_tips)
            // The options are the chosen model's material strings. The picked text is stored as-is
            // and later copied into the print task.
            XPopup.Builder(this@EditPrinterModelActivity).isDestroyOnDismiss(true)
                .asBottomList(null, model.material.toTypedArray()) { _, text ->
                    material = text
                    bottom.btnSelectMaterial.text = text
                }.show()
        }
        bottom.btnToConfigure.setOnClickListener {
            val model = deviceModel ?: return@setOnClickListener ToastUtils.showShort(R.string.device_edit_model_select_model_tips)
            // Config options come from the same printer model. The button shows the item's text,
            // while only its value is sent with the print task.
            select(DeviceModelConfigAdapter(), model.config) {
                config = it
                bottom.btnToConfigure.text = it.text
            }
        }
        //打印：先选设备，设备返回后带上编辑数据去确认打印参数
        viewEditModelBtnBottom.btnStartPrinting.setOnClickListener {
            // The chosen device comes back in onActivityResult under REQUEST_DEVICE.
            NavigationEntrance.launchForResult(
                this@EditPrinterModelActivity,
                getString(com.valralio.lib.common.R.string.navigationToSelectPrintDeviceFragment),
                hashMapOf("VIEW_TYPE" to 1),
                REQUEST_DEVICE
            )
        }
    }

    /**
     * Every popup is built with destroy-on-dismiss, so a dialog instance is not reused after it
     * closes.
     */
    private fun show(dialog: BasePopupView) = XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(dialog).show()

    /** 底部列表选一项后关闭 */
    private fun <T> select(adapter: BaseQuickAdapter<T, *>, items: List<T>, onSelect: (T) -> Unit) {
        // The popup's layout exists only once the popup's onCreate runs, so the RecyclerView gets
        // its adapter there, not here.
        val popup = object : BottomPopupView(this) {
            override fun getImplLayoutId() = R.layout.popup_edit_model_select_bottom

            override fun onCreate() {
                super.onCreate()
                findViewById<RecyclerView>(R.id.rvSelectModel).also {
                    it.layoutManager = LinearLayoutManager(context)
                    it.adapter = adapter
                }
            }
        }
        adapter.setList(items)
        // The click position indexes the same items list passed to setList, so both must stay in
        // the same order.
        adapter.setOnItemClickListener { _, _, position ->
            onSelect(items[position])
            // Dismisses after the callback, so every pick closes the sheet.
            popup.dismiss()
        }
        show(popup)
    }

    /** Qt 场景就绪：取模型信息并下载模型文件 */
    override fun onQtInitFinish() = runOnUiThread {
        // Launched on lifecycleScope, so the request is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            // An exception or unsuccessful result becomes null. A null model or an empty filePath
            // then ends with the no-data toast.
            val result = runCatching { ModelRepository.getInstance().getModelsInfo(modelId) }.getOrNull()
            val model = result?.takeIf { it.isSuccess() }?.data
            if (model?.filePath.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.device_edit_model_not_model_data))
                return@launch
            }
            // The !! holds because a null model makes filePath.isNullOrEmpty() true, which already
            // returned above.
            expand.tvModelName.text = model!!.fileName
            download(model)
        }
    }

    /** 模型文件地址为 /<bucket>/<key> 形式，按 key 从 S3 下载到模型目录 */
    private fun download(model: ModelEntity) {
        // pathSegments drops the leading bucket segment, so /bucket/models/a.stl gives the key
        // models/a.stl.
        val key = Uri.parse(model.filePath).pathSegments.drop(1).joinToString("/")
        expand.pbDownloadModel.isVisible = true
        FileUploadUtil.with()
            .setUploadType(TYPE_DOWNLOAD)
            .setPath(UploadFileRequest().apply { local_path = key })
            .setProgressCallback(object : OnUploadProgressCallback {
                override fun progressCallback(fileResponse: UploadFileResponse, currentSize: Long, totalSize: Long) {
                    // Integer percent, with the guard avoiding division by zero while the size is
                    // unknown. For example, 512 of 2048 bytes gives 25.
                    if (totalSize > 0) expand.pbDownloadModel.progress = (currentSize * 100 / totalSize).toInt()
                }
            })
            .setCallback(object : OnUploadCallback {
                // Only per-file success and failure matter for this single download.
                override fun complete(ids: List<Int>, urls: List<String>) {}

                override fun onStart(fileResponse: UploadFileResponse, position: Int) {}

                override fun onSuccess(fileResponse: UploadFileResponse, position: Int) {
                    expand.pbDownloadModel.isVisible = false
                    expand.pbLoadModel.isVisible = true
                    // The saved file is found by modelFileSavePath plus the key's last segment
                    // (a.stl above), and its bytes are inserted under the model's id. The load bar
                    // stays up until onModelInitFinish or onError hides it.
                    QtTool.insertBinary(model.id, File(Constants.modelFileSavePath + key.substringAfterLast('/')).readBytes())
                }

                override fun onFailure(fileResponse: UploadFileResponse?, error: String, position: Int) {
                    expand.pbDownloadModel.isVisible = false
                    ToastUtils.showShort(getString(R.string.device_edit_model_model_download_failed))
                }
            })
            .start()
    }

    /** 模型加载完成：显示编辑按钮 */
    override fun onModelInitFinish() = runOnUiThread {
        expand.pbLoadModel.isVisible = false
        expand.viewEditModelBtnLeft.root.isVisible = true
        expand.viewEditModelBtnBottom.root.isVisible = true
    }

    /** 场景变化：提示重叠或越界 */
    override fun onViewChanged() = runOnUiThread {
        // Overlap is checked first, so a model that both overlaps and is out of bounds shows only
        // the overlap tip. Zero means no problem and hides the label.
        val tips = when {
            QtTool.isModelOverlay() -> R.string.device_edit_model_model_overlap
            QtTool.isModelTransboundary() -> R.string.device_edit_model_model_out_of_bounds
            else -> 0
        }
        expand.tvModelOverlapTips.isVisible = tips != 0
        if (tips != 0) expand.tvModelOverlapTips.setText(tips)
    }

    /** 场景的三张图：缩略图、开始进度、结束进度；存到缩略图目录，带编辑数据去确认打印参数 */
    override fun onProcessPNG(bytes1: ByteArray, bytes2: ByteArray, bytes3: ByteArray?) = runOnUiThread {
        // Names look like thumbnail-<modelId>-<millis>.png. A name is kept only if its bytes exist
        // and the write to modelThumbnailPath succeeded; otherwise it becomes null. names always
        // holds three entries in thumbnail, start, end order, and a null bytes3 gives a null
        // endProgressName.
        val names = listOf("thumbnail" to bytes1, "startProgress" to bytes2, "endProgress" to bytes3).map { (prefix, bytes) ->
            "$prefix-$modelId-${System.currentTimeMillis()}.png".takeIf {
                bytes != null && FileIOUtils.writeFileFromBytesByStream(Constants.modelThumbnailPath + it, bytes)
            }
        }
        val printTaskInfo = PrintModelEntity().apply {
            // Only the single device from the picker is sent.
            deviceIds.add(deviceId)
            // Model ids and layout info are read from the Qt scene at this moment, so they reflect
            // its current state.
            modelIds = QtTool.getModelID().toMutableList()
            modelsInfo = QtTool.getModelInfo()
            print_type = 2
            thumbnailName = names[0]
            startProgressName = names[1]
            endProgressName = names[2]
            material = this@EditPrinterModelActivity.material
            // Support is sent as 1 when the checkbox is checked, otherwise 0.
            support = if (expand.viewEditModelBtnBottom.cbSupport.isChecked) 1 else 0
            // Only the config's value is sent, and it is null when no config was picked.
            configFile = config?.value
        }
        NavigationEntrance.launch(
            this,
            getString(com.valralio.lib.common.R.string.navigationToPrintParameterConfirmationFragment),
            hashMapOf("PRINT_TASK_INFO" to printTaskInfo)
        )
        // The editor closes once confirmation opens, so backing out of confirmation does not
        // return here.
        finish()
    }

    /**
     * Any Qt error code hides the load bar and shows one generic toast; the code itself is not
     * used.
     */
    override fun onError(code: Int) = runOnUiThread {
        expand.pbLoadModel.isVisible = false
        ToastUtils.showShort(getString(R.string.device_edit_model_model_data_error))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A model picked from the picker is downloaded into the same scene. A non-OK result or no
        // MODEL_INFO downloads nothing.
        if (requestCode == REQUEST_MODEL && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("MODEL_INFO") as? ModelEntity)?.let { download(it) }
            return
        }
        // Every result that reaches this line, including a cancelled pick, overwrites deviceId,
        // using 0 when no DEVICE_ID came back.
        deviceId = data?.getIntExtra("DEVICE_ID", 0) ?: 0
        // Only an OK device result with a nonzero id goes on.
        if (requestCode != REQUEST_DEVICE || resultCode != Activity.RESULT_OK || deviceId == 0) return
        //先要场景的三张图，onProcessPNG 里去确认打印参数
        QtTool.getThreePng(PNG_SIZE, PNG_SIZE)
    }

    override fun onDestroy() {
        // Clears the listener only if it still points here, so a newer instance that already
        // registered keeps its registration.
        if (QtTool.mQtMonitorListener == this) QtTool.mQtMonitorListener = null
        super.onDestroy()
    }
}
