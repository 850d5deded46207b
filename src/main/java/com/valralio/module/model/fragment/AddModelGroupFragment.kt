/*
 * Builds a new model group from a name, a description, up to nine cover images and up to ten model
 * files, then submits it through ModelsViewModel. When a model file is picked, it gets a row in
 * the list and is added to two queues: one renders three PNG previews offscreen, the other uploads
 * the file. Each queue is drained one item at a time. Every upload first asks UserRepository for
 * credentials and then sends the file through AmazonTool. The TransferListener result calls
 * executeNextTask with the item's action string, which polls the matching queue again. On submit,
 * previews are uploaded first, then covers, and an empty cover queue triggers addModelsGroup; a
 * successful reply closes the screen.
 */
package com.valralio.module.model.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.mvrx.fragmentViewModel
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.picture.PictureSelectorUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.Constants
import com.valralio.lib.common.ext.init
import com.valralio.lib.common.tools.OffscreenRenderingTool
import com.valralio.lib.common.utils.FileUtils
import com.valralio.lib.common.utils.fileupload.AmazonTool
import com.valralio.lib.common.utils.isModelFile
import com.valralio.lib.common.utils.isSupportedImageFormats
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileEntity
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.module.model.R
import com.valralio.module.model.adapter.SelectImageAdapter
import com.valralio.module.model.adapter.UploadModelAdapter
import com.valralio.module.model.databinding.FragmentAddModelGroupBinding
import com.valralio.module.model.viewmodel.ModelsAction
import com.valralio.module.model.viewmodel.ModelsState
import com.valralio.module.model.viewmodel.ModelsViewModel
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 创建模型组
 */
class AddModelGroupFragment : BaseMviFragment(R.layout.fragment_add_model_group) {

    /**
     * MAX_BANNER_PIC_SIZE limits cover images, both in the picker count and the counter text;
     * MAX_MODEL_FILE_SIZE hides the add button once the list holds ten rows.
     */
    companion object {
        const val MAX_BANNER_PIC_SIZE = 9
        const val MAX_MODEL_FILE_SIZE = 10
    }

    private val mViewBinding by FragmentViewBindingDelegate(FragmentAddModelGroupBinding::class.java, this)
    private val mViewModel: ModelsViewModel by fragmentViewModel()
    /**
     * A single AmazonTool serves every transfer, so a per-row cancel by task id and the cancel()
     * in onDestroyView both reach the same transfers.
     */
    private val amazonTool by lazy { AmazonTool() }

    //模型缩略图队列
    private val createModelThumbnailQueue by lazy { LinkedList<File>() }

    //模型文件上传队列
    private val uploadModelFileQueue by lazy { LinkedList<UploadFileRequest>() }

    //模型缩略图上传队列
    private val uploadModelThumbnailQueue by lazy { LinkedList<AddModelGroupUploadFileAction>() }


    //模型封面上传队列
    private val uploadModelCoverQueue by lazy { LinkedList<UploadFileRequest>() }

    //上传成功的模型封面ID
    private val uploadSuccessModelCoverIds by lazy { mutableListOf<Int>() }

    /**
     * Grid of chosen cover images; an empty UploadFileRequest with no local path serves as the add
     * tile, which is why deletion may append one again.
     */
    private val selectorPictureAdapter by lazy { SelectImageAdapter() }

    /**
     * Rows of chosen model files. Deleting a row cancels its transfer only if an IN_PROGRESS
     * callback has already stored a task id on it, then refreshes the counter and the add button.
     */
    private val adapter by lazy {
        UploadModelAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivDelete -> {
                        val item = adapter.getItem(position) as UploadFileEntity
                        if (item.uploadTaskId != null) {
                            //取消文件上传
                            amazonTool.cancel(item.uploadTaskId!!)
                        }
                        adapter.removeAt(position)
                        setModelFileSize()
                    }
                }
            }
        }
    }

    /**
     * Cover images kept in grid order; a delete removes the same index here and in the grid, and
     * submit copies the whole list into the cover upload queue.
     */
    var locaImageUrls = mutableListOf<UploadFileRequest>()

    //标记是否正在初始化模型缩略图
    var isInitModelThumbnail = false

    //标记是否正在上传模型
    var isUploadModelFile = false

    /**
     * State changes are not rendered here; the only result this screen reacts to is observed
     * through onAsync in initViewObservable.
     */
    override fun invalidate() {

    }

    /**
     * Wires the title back action, the model file picker, both lists, the description counter and
     * the submit button.
     */
    override fun initView() {
        mViewBinding.container.setTopPaddingForStatusBarHeight()
        mViewBinding.titleView.initTitle(getString(R.string.model_create_model_group_title)) {
            findNavController().navigateUp()
        }
        mViewBinding.tvAddModel.setOnClickListener {
            selectFile()
        }

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        (mViewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mViewBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter reads the field's current length each time, so pasting or deleting
            // several characters at once still shows the right number; the 200 appears only in the
            // text.
            override fun afterTextChanged(s: Editable) {
                mViewBinding.tvDescriptionNum.text = "${mViewBinding.etDescription.text.length}/200"
            }
        })
        // Covers are shown four per row.
        mViewBinding.recyclerPic.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.recyclerPic.adapter = selectorPictureAdapter
        selectorPictureAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivAddImage -> {
                    // The picker asks only for the free slots: with 3 covers chosen, 9 - 3 = 6
                    // more. The picker's result comes back in onActivityResult under request code
                    // 369852.
                    PictureSelectorUtil.selectImage(
                        this,
                        SelectMimeType.ofImage(),
                        MAX_BANNER_PIC_SIZE - locaImageUrls.size,
                        369852
                    )
                }
                R.id.ivDelete -> {
                    // Grid and list are trimmed at the same index. This keeps them aligned as long
                    // as any add tile stays last in the grid.
                    adapter.removeAt(position)
                    locaImageUrls.removeAt(position)
                    addImageCallback(locaImageUrls.size)
                    // If the grid is now below nine and its last item has a path, no add tile is
                    // showing, so one is appended. Example: nine images fill the grid, one delete
                    // leaves eight real images, and the tile comes back.
                    if (adapter.itemCount < MAX_BANNER_PIC_SIZE) {
                        val lastPath =
                            selectorPictureAdapter.getItem(selectorPictureAdapter.itemCount - 1).local_path
                        if (!lastPath.isNullOrEmpty()) {
                            selectorPictureAdapter.addData(UploadFileRequest())
                        }
                    }

                }
            }
        }

        // Submit checks in this order: a name is given, at least one model is listed, every row
        // reports complete, and no preview is waiting to render. If renders are still pending, it
        // restarts rendering and returns, so the user has to tap again.
        mViewBinding.btnAddModel.setOnClickListener {
            val modelGroupName = mViewBinding.etModelGroupName.text.toString()
            if (modelGroupName.isEmpty()) {
                showToast(getString(R.string.model_create_input_model_group_name_tips))
                return@setOnClickListener
            }
            if (adapter.itemCount == 0) {
                showToast(getString(R.string.model_create_model_file_upload_tips))
                return@setOnClickListener
            }
            if (!adapter.isCompleteAll()) {
                showToast(getString(R.string.model_create_model_file_upload_complete_tips))
                return@setOnClickListener
            }
            if (createModelThumbnailQueue.isNotEmpty()) {
                showToast(getString(R.string.model_create_model_file_get_model_thumbnail_tips))
                // If a render is already running, this call returns at once, so tapping again does
                // not start a second render.
                initModelThumbnail()
                return@setOnClickListener
            }
            // Queues are rebuilt on every tap, so a retry uploads all covers again, and cover ids
            // from an earlier attempt are dropped.
            uploadSuccessModelCoverIds.clear()
            uploadModelCoverQueue.clear()
            uploadModelCoverQueue.addAll(locaImageUrls)

            uploadModelThumbnailQueue.clear()
            // Each item from getModelThumbnails carries its own action and model path, which later
            // decide which id field on which row is filled.
            uploadModelThumbnailQueue.addAll(adapter.getModelThumbnails())

            // The loading state shown here is hidden only in the onAsync callbacks, after the
            // final request returns.
            showLoading(true)
            //缩略图优先上传
            if (uploadModelThumbnailQueue.isNotEmpty()) {
                uploadModelThumbnail()
            } else {
                uploadModelCover()
            }
        }
    }

    /**
     * 选择上传文件,用于选择模型
     */
    private fun selectFile() {
        // On Android 11 (API 30) and above, the system picker opens directly and the method
        // returns. Below that, both storage permissions are requested first, and the picker opens
        // only when they are granted.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11 及以上通过系统文件选择器选择,无需运行时授权
            launchFilePicker()
            return
        } else {
            PermissionUtils.permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        permission.callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                launchFilePicker()
            }

            override fun onDenied() {
                ToastUtils.showShort(getString(com.valralio.lib.common.R.string.common_permission_application_prompt))
            }
        }).request()
    }

    private fun launchFilePicker() {
        // The picker accepts any MIME type with CATEGORY_OPENABLE, so the extension check in the
        // result callback is the only format filter.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityLaunch.launch(intent)
    }

    /**
     * 上传模型文件
     *
     */
    private fun uploadModelFile() {
        // Only one model upload runs at a time. The flag turns on at IN_PROGRESS and off at
        // COMPLETED, CANCELED or an error. After that, executeNextTask("uploadModel") polls the
        // next file that is waiting.
        if (isUploadModelFile) {
            //如果已经有正在上传的模型,跳过
            return
        }
        uploadModelFileQueue.poll()?.apply {
            uploadFile(this, "uploadModel")
        }

    }

    /**
     * 上传模型缩略图
     */
    private fun uploadModelThumbnail() {
        // One queue holds the preview, start and end images, each tagged with its own action. When
        // the queue is empty, cover upload starts.
        val item = uploadModelThumbnailQueue.poll()
        if (item != null) {
            uploadFile(item.request, item.action, item.modelPath)
        } else {
            //如果缩略图已经全部处理完成,进入上传模型封面
            uploadModelCover()
        }
    }


    /**
     * 上传模型封面
     */
    private fun uploadModelCover() {
        // Every cover uses "uploadModelCover". When poll returns null, the group is submitted with
        // whatever cover ids were collected so far.
        uploadModelCoverQueue.poll()?.apply {
            uploadFile(this, "uploadModelCover")
        } ?: let {  //如果封面已经全部处理完成,添加模型组
            addModelsGroup()
        }
    }


    /**
     * 上传文件获取凭证
     * @param fileRequest UploadFileRequest
     * @param action String
     * @param modelPath String?
     */
    private fun uploadFile(fileRequest: UploadFileRequest, action: String, modelPath: String? = null) {
        // Runs the credential request on the IO dispatcher; every outcome, including a failed call
        // or a null payload, advances the queue named by action, so one bad file never stalls the
        // chain. A cancelled request (the screen is gone) ends it.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                // A response whose isSuccess is true carries credentials, a target filePath, a
                // server id and the localPath, and uploadModelFile reads all of them.
                UserRepository.getInstance().uploadFile(fileRequest)
            }.onSuccess {
                if (it.isSuccess()) {
                    it.data()?.run {
                        uploadModelFile(this, action, modelPath)
                    } ?: let {
                        executeNextTask(action)
                    }
                } else {
                    executeNextTask(action)
                }
            }.onFailure {
                // Rethrowing keeps a cancelled coroutine from being counted as a failed file, so
                // the next task is not started.
                if (it is CancellationException) throw it
                executeNextTask(action)
                NetworkError.error(it)
            }
        }
    }

    /**
     * 执行下一个任务
     * @param action String
     */
    private fun executeNextTask(action: String) {
        // Maps an action back to the queue it came from; the three preview actions share the
        // thumbnail queue. An action string not listed here starts nothing further.
        when (action) {
            "uploadModelStartProgress" -> {
                uploadModelThumbnail()
            }
            "uploadModelEndProgress" -> {
                uploadModelThumbnail()
            }
            "uploadModelThumbnail" -> {
                uploadModelThumbnail()
            }
            "uploadModelCover" -> {
                uploadModelCover()
            }
            "uploadModel" -> {
                uploadModelFile()
            }
        }
    }


    /**
     * 初始化模型缩略图
     */
    @Synchronized
    private fun initModelThumbnail() {
        // The synchronized check-and-poll takes one file at a time. After each render, the
        // Main-thread step clears the flag and calls this method again, so files render in the
        // order they were picked. A file missing on disk is dropped, and the next one waits for a
        // later call from picking or submit.
        if (isInitModelThumbnail) {
            //如果正在执行初始化缩略图任务,跳过
            return
        }
        createModelThumbnailQueue.poll()?.apply {
            if (!exists()) return
            lifecycleScope.launch(Dispatchers.IO) {
                isInitModelThumbnail = true
                val fileBytes = readBytes()
                // The calls from renderBegin through the three Draw calls to clear and renderEnd
                // run in this order on one coroutine. Each Draw returns PNG-decodable bytes or
                // null.
                OffscreenRenderingTool.renderBegin(1000, 1000, true)
                OffscreenRenderingTool.addModel(fileBytes, floatArrayOf())
                val thumbnailBytes = OffscreenRenderingTool.Draw(50f, true)
                val startProgressBytes = OffscreenRenderingTool.Draw(-99999f, false)
                val endProgressBytes = OffscreenRenderingTool.Draw(99999f, false)

                val size = OffscreenRenderingTool.getModelSize()
                // Debug output of the first value from getModelSize; the size is not used anywhere
                // else.
                Log.d("======", "size:" + size[0])

                // Each image is saved as a prefix plus the model's file name plus ".png", appended
                // to the directory path. A model named "car.stl" gives "thumbnail-car.stl.png".
                val thumbnailPath = Constants.getModelThumbnailPath()
                // If the preview fails to decode or save, its path stays an empty string, while
                // the two progress paths stay null in the same case.
                var thumbnailPathFile = ""
                if (thumbnailBytes != null) {
                    val thumbnailBitmap = ImageUtils.bytes2Bitmap(thumbnailBytes)
                    if (ImageUtils.save(
                            thumbnailBitmap,
                            thumbnailPath + "thumbnail-" + name + ".png",
                            Bitmap.CompressFormat.PNG
                        )
                    ) {
                        thumbnailPathFile = thumbnailPath + "thumbnail-" + name + ".png"
                    }
                }

                var startProgressPathFile: String? = null
                if (startProgressBytes != null) {
                    val startProgressBitmap = ImageUtils.bytes2Bitmap(startProgressBytes)
                    if (ImageUtils.save(
                            startProgressBitmap,
                            thumbnailPath + "startProgress-" + name + ".png",
                            Bitmap.CompressFormat.PNG
                        )
                    ) {
                        startProgressPathFile = thumbnailPath + "startProgress-" + name + ".png"
                    }
                }

                var endProgressPathFile: String? = null
                if (endProgressBytes != null) {
                    val endProgressBitmap = ImageUtils.bytes2Bitmap(endProgressBytes)
                    if (ImageUtils.save(
                            endProgressBitmap,
                            thumbnailPath + "endProgress-" + name + ".png",
                            Bitmap.CompressFormat.PNG
                        )
                    ) {
                        endProgressPathFile = thumbnailPath + "endProgress-" + name + ".png"
                    }
                }

                OffscreenRenderingTool.clear()
                OffscreenRenderingTool.renderEnd()

                // The row is looked up again on Main because the list may have changed during
                // rendering; a row deleted in the meantime is skipped.
                withContext(Dispatchers.Main) {
                    // The File's path is the same string stored as filePath when the row was
                    // created, so the lookup matches that row.
                    val position = adapter.getItemPositionForPath(this@apply.path)
                    if (position >= 0 && (adapter.itemCount) > position) {
                        val item = adapter.getItem(position) as UploadFileEntity
                        item.thumbnail = thumbnailPathFile
                        item.startProgress = startProgressPathFile
                        item.endProgress = endProgressPathFile
                        adapter.notifyItemChanged(position)
                    }
                    isInitModelThumbnail = false
                    //初始化下一个缩略图
                    initModelThumbnail()
                }
            }
        }
    }

    override fun initViewObservable() {
        // On failure, loading is hidden and the error is reported. On success, loading is hidden,
        // and only a reply whose isSuccess is true shows a toast, posts KEY_REFRESH_MODEL_LIST and
        // leaves the screen.
        mViewModel.onAsync(
            ModelsState::addModelGroupRequest,
            uniqueOnly(),
            {
                showLoading(false)
                NetworkError.error(it)
            }) {
            showLoading(false)
            if (it.isSuccess()) {
                showToast(getString(R.string.device_add_model_result_success))
                sendLiveBus("KEY_REFRESH_MODEL_LIST", true)
                findNavController().navigateUp()
            }
        }
    }

    private fun addImageCallback(num: Int) {
        // Shows the number of chosen covers against nine, for example "4/9".
        mViewBinding.tvUploadPicNum.text = "$num/$MAX_BANNER_PIC_SIZE"
    }

    /**
     * 模型文件选择回调
     */
    private val startActivityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only an OK result carrying a content Uri is handled; a cancelled pick does nothing.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                /**
                 *文件选择回调
                 */
                if (it.data?.data != null) {
                    try {
                        val fileUtils = FileUtils(requireContext())
                        //Uri 转文件地址
                        val modelPath = fileUtils.getFilePathByUri(it.data!!.data!!)
                        // The extension is the text after the last dot, so "model.stl" gives
                        // "stl". A path with no dot splits into one part and is rejected.
                        val names = modelPath.split(".")
                        if (names.size < 2) {
                            showToast(getString(R.string.device_add_model_model_unrecognized))
                            return@registerForActivityResult
                        }

                        //检测模型文件格式
                        val modelFileExt = names[names.size - 1]
                        if (!isModelFile(modelFileExt)) {
                            ToastUtils.showLong(getString(R.string.device_add_model_model_file_format))
                            return@registerForActivityResult
                        }

                        val modelFile = File(modelPath)
                        // A path that is already listed is rejected, so the same file cannot be
                        // uploaded twice.
                        if (modelFile.isFile && modelFile.exists()) {
                            if (adapter.isUrlExistence(modelFile.path)) {
                                showToast(getString(R.string.model_create_model_file_existence))
                            } else {
                                // A new row starts with only its path, name and byte size; the
                                // task id, server ids, preview paths and progress are filled in
                                // later by callbacks.
                                adapter.addData(UploadFileEntity().run {
                                    filePath = modelFile.path
                                    fileName = modelFile.name
                                    totalSize = modelFile.length()
                                    this
                                })

                                setModelFileSize()

                                //优先本地渲染模型
                                createModelThumbnailQueue.add(modelFile)
                                initModelThumbnail()

                                //然后进行模型文件上传
                                uploadModelFileQueue.add(UploadFileRequest().apply {
                                    init(modelFile, 1, "uploadModel")
                                })
                                // This starts the upload only if no other model file is uploading;
                                // otherwise the file waits in the queue.
                                uploadModelFile()
                            }
                        } else {
                            showToast(getString(R.string.device_add_model_model_not_exist))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(e.message)
                    }
                }
            }
        }

    /**
     * 上传文件到Amazon
     * @param fileResponse UploadFileResponse
     * @param action String
     */
    @Synchronized
    private fun uploadModelFile(fileResponse: UploadFileResponse, action: String, modelPath: String? = null) {
        // Without credentials or a local path the method moves on to the next task for this
        // action.
        if (fileResponse.credentials == null) { executeNextTask(action); return }
        if (fileResponse.localPath.isNullOrEmpty()) { executeNextTask(action); return }
        val file = File(fileResponse.localPath)
        // If the file has vanished, nothing is uploaded and the chain moves on, the same as the
        // early returns above.
        if (file.isFile && file.exists()) {
            // The transfer goes to the server-given filePath using the server-given credentials.
            // The listener below drives all follow-up work for this action.
            amazonTool.uploadFile(
                fileResponse.credentials!!,
                fileResponse.filePath,
                file,
                object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState) {
                        Log.d("====onStateChanged", "id:$id  transferState:$state")
                        // For a model file, each IN_PROGRESS callback sets the busy flag and
                        // stores the transfer id and server id on the row found by localPath.
                        if (state == TransferState.IN_PROGRESS) {
                            //第一次上传开始
                            when (action) {
                                "uploadModel" -> {
                                    isUploadModelFile = true
                                    setUploadTaskIdForModel(fileResponse.localPath, id, fileResponse.id)
                                }
                            }
                        } else if (state == TransferState.COMPLETED || state == TransferState.CANCELED) {
                            // A CANCELED state continues the chain only for model files, as after
                            // a row delete; a cancelled preview or cover leaves its queue where it
                            // is.
                            if (state == TransferState.CANCELED && action != "uploadModel") return
                            when (action) {
                                "uploadModelCover" -> {
                                    // Cover ids are added in the order their transfers complete.
                                    uploadSuccessModelCoverIds.add(fileResponse.id)
                                }
                                "uploadModel" -> {
                                    isUploadModelFile = false
                                }
                                "uploadModelThumbnail" -> {
                                    // The preview's server id is stored on the row whose path
                                    // matches modelPath.
                                    setModelFileThumbnail(modelPath, action, fileResponse.id)
                                }
                                "uploadModelStartProgress" -> {
                                    setModelFileThumbnail(modelPath, action, fileResponse.id)
                                }
                                "uploadModelEndProgress" -> {
                                    setModelFileThumbnail(modelPath, action, fileResponse.id)
                                }
                            }
                            // Reached for every completed transfer and every cancelled model
                            // transfer. It polls the same queue the finished item came from.
                            executeNextTask(action)
                        }
                    }

                    override fun onProgressChanged(id: Int, currentSize: Long, totalSize: Long) {
                        Log.d("====onProgressChanged", "id:$id  currentSize:$currentSize")
                        when (action) {
                            "uploadModel" -> {
                                // Progress is tracked only for model files, by transfer id.
                                updateModelFileUploadProgressForTaskId(id, currentSize, totalSize)
                            }
                        }
                    }

                    override fun onError(id: Int, e: Exception) {
                        // An error clears the busy flag for model files and moves the chain on. No
                        // id is recorded, so a failed cover is absent from models_banner.
                        if (action == "uploadModel") isUploadModelFile = false
                        executeNextTask(action)
                    }
                })
        } else {
            executeNextTask(action)
        }
    }

    /**
     * 根据路径设置上传任务id
     * @param path String?
     * @param id Int
     * @param modelId Int
     */
    private fun setUploadTaskIdForModel(path: String?, id: Int, modelId: Int) {
        // The transfer id lets a row delete cancel the upload and lets progress updates find the
        // row. The server id is stored on the row alongside it.
        if (path != null) {
            val position = adapter.getItemPositionForPath(path)
            if (position >= 0 && adapter.itemCount > position) {
                val item = adapter.getItem(position)
                item.uploadTaskId = id
                item.modelFileId = modelId
            }
        }
    }

    /**
     * 设置缩略图图id
     * @param path String?
     * @param action String
     * @param id Int?
     */
    private fun setModelFileThumbnail(path: String?, action: String, id: Int?) {
        // The action chooses which of the three id fields gets the server id.
        if (path != null) {
            val position = adapter.getItemPositionForPath(path)
            if (position >= 0 && position < (adapter.itemCount)) {
                val item = adapter.getItem(position)
                if (action == "uploadModelThumbnail") {
                    item.thumbnailId = id
                }
                if (action == "uploadModelStartProgress") {
                    item.startProgressId = id
                }
                if (action == "uploadModelEndProgress") {
                    item.endProgressId = id
                }
            }
        }
    }


    /**
     * 根据上传任务id更新上传进度
     * @param id Int
     * @param currentSize Long
     * @param totalSize Long
     */
    private fun updateModelFileUploadProgressForTaskId(id: Int, currentSize: Long, totalSize: Long) {
        // Runs on the UI thread because it changes the adapter. isComplete turns true once
        // currentSize reaches totalSize, for example at 10485760 of 10485760 bytes.
        ThreadUtils.runOnUiThread {
            val position = adapter.getItemPositionForTaskId(id)
            if (position >= 0 && position < (adapter.itemCount)) {
                val item = adapter.getItem(position)
                item.currentSize = currentSize
                item.totalSize = totalSize
                item.isComplete = currentSize >= totalSize
                adapter.notifyItemChanged(position)

            }
        }
    }

    private fun setModelFileSize() {
        val size = adapter.itemCount
        mViewBinding.tvUploadModelNum.text = "${size}/$MAX_MODEL_FILE_SIZE" //最多只能上传10个模型文件
        // At ten rows the add button is hidden; deleting a row shows it again.
        mViewBinding.tvAddModel.isVisible = size < MAX_MODEL_FILE_SIZE
    }

    /**
     * 提交添加模型组
     */
    private fun addModelsGroup() {
        // Builds the group request from the text fields and the ids collected during the upload
        // chain.
        val request = AddModelsGroupsRequest()
        request.models_group_name = mViewBinding.etModelGroupName.text.toString()
        // Only covers that reached COMPLETED are sent, in the order they finished.
        request.models_banner = uploadSuccessModelCoverIds
        // Model entries come from adapter.getModelFiles, and the type id is fixed at 1.
        request.models = adapter.getModelFiles()
        request.models_type_id = 1
        request.description = mViewBinding.etDescription.text.toString()
        mViewModel.dispatch(ModelsAction.AddModelsGroup(request))
    }

    /**
     * 解析图片选择结果
     * @param result ArrayList<LocalMedia>
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        // Also returns for a null list from obtainSelectorList, even though the parameter type is
        // non-null.
        if (result.isNullOrEmpty()) {
            return
        }

        val addList = mutableListOf<UploadFileRequest>()
        result.forEach {
            // 10 * 1024 * 1024 = 10485760 bytes. return@forEach skips only this image, so the
            // other images in the batch are still added.
            if (it.size > 10 * 1024 * 1024) {  //10M
                ToastUtils.showLong(getString(com.valralio.lib.common.R.string.common_picture_size_limit))
                return@forEach
            }


            // The format is the part after the slash, so "image/png" is checked as "png"; a MIME
            // type with no slash is rejected.
            val types = it.mimeType.split("/")
            if (types.size < 2 || !isSupportedImageFormats(types[1])) {
                ToastUtils.showLong(getString(com.valralio.lib.common.R.string.common_supported_picture_formats))
                return@forEach
            }

            // Each cover request is sent to the s3 driver with file type 2 and action
            // "uploadModelBanner", and its extension comes from the file name.
            val fileRequest = UploadFileRequest().apply {
                file_name = it.fileName
                file_size = it.size
                file_mime = it.mimeType
                driver = "s3"
                file_type = 2
                action = "uploadModelBanner"
                file_ext = getFileExt(file_name)
                local_path = it.realPath
                width = it.width
                height = it.height
            }
            addList.add(fileRequest)

        }
        // locaImageUrls keeps every cover chosen so far, and the counter shows its full size.
        locaImageUrls.addAll(addList)
        selectorPictureAdapter.setDate(addList)

        addImageCallback(locaImageUrls.size)
    }

    /**
     * Receives the image picker's result; only code 369852, the one passed to selectImage, is
     * handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            369852 -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainSelectorList(data)
                analyticalSelectResults(selectList)
            }
        }
    }

    /**
     * 清楚所以的队列
     */
    private fun clearAllQueue() {
        // Only the queues are emptied; the two busy flags keep their values.
        createModelThumbnailQueue.clear()
        uploadModelCoverQueue.clear()
        uploadModelThumbnailQueue.clear()
        uploadModelFileQueue.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Deletes the rendered PNG directory, then empties the queues and cancels every AmazonTool
        // transfer, so no listener callback finds a queued item to continue with.
        com.blankj.utilcode.util.FileUtils.delete(Constants.getModelThumbnailPath())
        clearAllQueue()
        amazonTool.cancel()
    }

    /**
     * Pairs one preview upload request with its action string and the path of the model row its id
     * belongs to.
     */
    data class AddModelGroupUploadFileAction(
        val action: String,
        val request: UploadFileRequest,
        val modelPath: String
    )
}
