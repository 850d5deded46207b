/*
 * Edits an existing model group's name, description and covers. initData loads the group by
 * GROUP_ID, and the first onAsync observer fills the fields, model list and covers; covers already
 * on the server carry an id, while newly picked ones carry only a local path. On submit, covers
 * with ids go straight into uploadSuccessModelCoverIds and the rest into a queue that
 * uploadModelCover drains one at a time. uploadModelFile uploads one file to S3 and, on
 * completion, calls uploadModelCover again. An empty queue sends updateModelsGroup with the
 * collected ids, and the second observer closes the page on success.
 */
@file:OptIn(InternalMavericksApi::class)

package com.valralio.module.model.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.InternalMavericksApi
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.ext.setTopPaddingForStatusBarHeight
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.utils.picture.PictureSelectorUtil
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.lib.common.utils.fileupload.AmazonTool
import com.valralio.lib.common.utils.isSupportedImageFormats
import com.valralio.lib.network.request.UpdateModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.BooleanResponse
import com.valralio.lib.network.response.UploadFileResponse
import com.valralio.module.model.R
import com.valralio.module.model.adapter.SelectGroupModelAdapter
import com.valralio.module.model.adapter.SelectImageAdapter
import com.valralio.module.model.databinding.FragmentUpdateModelGroupBinding
import com.valralio.module.model.viewmodel.UpdateModelGroupState
import com.valralio.module.model.viewmodel.UpdateModelGroupViewModel
import java.io.File
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 编辑模型组：名称、介绍、封面
 */
class UpdateModelGroupFragment : BaseMviFragment(R.layout.fragment_update_model_group) {

    private val mViewBinding by FragmentViewBindingDelegate(FragmentUpdateModelGroupBinding::class.java, this)

    /**
     * Mavericks view model built through the internal delegate provider and factory, which is why
     * the file opts in to InternalMavericksApi.
     */
    private val mViewModel: UpdateModelGroupViewModel by FragmentViewModelDelegateProvider(
        UpdateModelGroupViewModel::class,
        false,
        FragmentViewModelFactory(UpdateModelGroupViewModel::class, this, UpdateModelGroupViewModel::class),
        UpdateModelGroupViewModel::class
    )

    /**
     * Created on first use. onDestroyView calls its cancel.
     */
    private val amazonTool by lazy { AmazonTool() }

    //模型封面上传队列
    private val uploadModelCoverQueue by lazy(UploadModelCoverQueueFactory)

    //封面ID：保留的原封面和上传成功的新封面
    private val uploadSuccessModelCoverIds by lazy(UploadSuccessModelCoverIdsFactory)

    /**
     * Its item positions must match locaImageUrls, because deleting removes the same index from
     * both. An empty UploadFileRequest may trail as the add slot.
     */
    private val selectorPictureAdapter by lazy { SelectImageAdapter() }

    /**
     * Read-only list of the group's models, filled from the loaded info.
     */
    private val modelAdapter by lazy { SelectGroupModelAdapter() }

    //封面：原封面带 id，新选的带本地路径
    private val locaImageUrls = mutableListOf<UploadFileRequest>()

    /**
     * Left empty; views react only through the onAsync observers registered in initViewObservable.
     */
    override fun invalidate() {
    }

    override fun initView() {
        mViewBinding.container.setTopPaddingForStatusBarHeight()
        mViewBinding.titleView.initTitle(getString(R.string.model_modify_model_group_info)) {
            findNavController().navigateUp()
        }
        mViewBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Shows the typed length against 200, for example 37/200.
                mViewBinding.tvDescriptionNum.text = "${s.length}/200"
            }
        })
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = modelAdapter
        mViewBinding.recyclerPic.layoutManager = GridLayoutManager(context, 4)
        mViewBinding.recyclerPic.adapter = selectorPictureAdapter
        selectorPictureAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The picker allows only the free slots, so a maximum of 9 with 3 covers allows 6.
                // Its result is matched by the same request code in onActivityResult.
                R.id.ivAddImage -> PictureSelectorUtil.selectImage(
                    this,
                    SelectMimeType.ofImage(),
                    AddModelGroupFragment.MAX_BANNER_PIC_SIZE - locaImageUrls.size,
                    369852
                )
                R.id.ivDelete -> {
                    // The same position is removed from the adapter and from locaImageUrls to keep
                    // them aligned.
                    adapter.removeAt(position)
                    locaImageUrls.removeAt(position)
                    setCoverNum()
                    // If the last remaining item is a real cover, an empty request is appended to
                    // bring back the add slot, for example after deleting from a full grid.
                    val last = selectorPictureAdapter.data.lastOrNull()
                    if (last != null && !last.local_path.isNullOrEmpty()) {
                        selectorPictureAdapter.addData(UploadFileRequest())
                    }
                }
            }
        }
        mViewBinding.btnUpdateModel.setOnClickListener {
            // Only the name is required; an empty description or zero covers still submit.
            if (mViewBinding.etModelGroupName.text.toString().isEmpty()) {
                showToast(getString(R.string.model_create_input_model_group_name_tips))
                return@setOnClickListener
            }
            // 原封面直接保留其 id，新选的封面排队上传
            uploadSuccessModelCoverIds.clear()
            // Both collections reset on every submit, so a retry after a failed upload starts
            // again from all covers.
            uploadModelCoverQueue.clear()
            locaImageUrls.forEach {
                if (it.id != null) uploadSuccessModelCoverIds.add(it.id!!) else uploadModelCoverQueue.add(it)
            }
            // Loading stays visible until the update request resolves or an S3 transfer fails or
            // is cancelled.
            showLoading(true)
            uploadModelCover()
        }
    }

    override fun initData() {
        // The id may arrive in a form like 12.0, so it is parsed as Double and truncated. An
        // absent key gives 0, while a non-numeric value throws NumberFormatException.
        val groupId = navigateParams["GROUP_ID"]?.toString()?.toDouble()?.toInt() ?: 0
        mViewModel.getModelsGroupInfo(groupId)
    }

    override fun initViewObservable() {
        // uniqueOnly keeps a result that was already handled from being delivered again.
        mViewModel.onAsync(
            UpdateModelGroupState::modelGroupInfoRequest,
            uniqueOnly(),
            { GroupInfoErrorHandler()(it) }
        ) {
            if (it.isSuccess()) {
                // Null data leaves the form unchanged.
                it.data()?.let { info ->
                    mViewBinding.etModelGroupName.setText(info.modelsGroupName)
                    mViewBinding.etDescription.setText(info.description ?: "")
                    modelAdapter.setNewInstance(info.models.toMutableList())
                    mViewBinding.tvUploadModelNum.text = "${info.models.size}"
                    // Existing covers keep both their attachment id and their remote url. The id
                    // is what makes submit keep them instead of uploading them again.
                    val covers = info.banner.orEmpty().map { picture ->
                        UploadFileRequest().apply {
                            id = picture.attachmentId
                            local_path = picture.url
                        }
                    }
                    locaImageUrls.addAll(covers)
                    selectorPictureAdapter.setDate(covers)
                    setCoverNum()
                }
            }
        }
        // The state property comes from a constant, which needs an unchecked cast to the typed
        // KProperty1 that onAsync expects.
        @Suppress("UNCHECKED_CAST")
        mViewModel.onAsync(
            UpdateModelGroupRequestProperty as KProperty1<UpdateModelGroupState, Async<BaseResult<BooleanResponse>>>,
            uniqueOnly(),
            {
                // Loading is hidden before the error handler runs.
                showLoading(false)
                UpdateGroupErrorHandler()(it)
            }
        ) {
            showLoading(false)
            if (it.isSuccess()) {
                // Success broadcasts a model-list refresh flag and leaves the page. An
                // unsuccessful result only hides loading.
                sendLiveBus("KEY_REFRESH_MODEL_LIST", true)
                findNavController().navigateUp()
            }
        }
    }

    /**
     * 上传下一个封面；全部处理完后提交修改
     */
    fun uploadModelCover() {
        // poll returns null once the queue is empty, and that null is the signal to submit.
        val request = uploadModelCoverQueue.poll()
        if (request != null) {
            // UploadFileTask receives this fragment. The next poll happens only when
            // uploadModelFile calls back here, so covers upload one after another.
            lifecycleScope.launch(Dispatchers.IO) { UploadFileTask(request, this@UpdateModelGroupFragment).run() }
        } else {
            lifecycleScope.launch {
                mViewModel.updateModelsGroup(UpdateModelsGroupsRequest().apply {
                    models_group_name = mViewBinding.etModelGroupName.text.toString()
                    description = mViewBinding.etDescription.text.toString()
                    // Kept covers were added before any upload finished, so they come before new
                    // uploads regardless of their grid position.
                    models_banner = uploadSuccessModelCoverIds.toList()
                })
            }
        }
    }

    /**
     * 凭证拿到后上传到 S3，完成后记下封面 id 并继续
     */
    fun uploadModelFile(fileResponse: UploadFileResponse) {
        val file = File(fileResponse.localPath ?: "")
        // No credentials or no readable local file skips this cover and moves on, leaving it out
        // of models_banner.
        if (fileResponse.credentials == null || !file.isFile) {
            uploadModelCover()
            return
        }
        amazonTool.uploadFile(fileResponse.credentials!!, fileResponse.filePath, file, object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    // Only a COMPLETED transfer records fileResponse.id and advances the queue.
                    uploadSuccessModelCoverIds.add(fileResponse.id)
                    uploadModelCover()
                } else if (state == TransferState.CANCELED || state == TransferState.FAILED) {
                    // A cancelled or failed transfer drops the rest of the queue and hides loading
                    // without submitting; the next tap starts over.
                    uploadModelCoverQueue.clear()
                    showLoading(false)
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

            override fun onError(id: Int, ex: Exception) {
                // Only shows the message. Stopping the queue is left to the state changes above.
                showToast(ex.localizedMessage ?: ex.toString())
            }
        })
    }

    private fun setCoverNum() {
        // Counts locaImageUrls rather than adapter items, so the empty add slot is not counted.
        mViewBinding.tvUploadPicNum.text = "${locaImageUrls.size}/${AddModelGroupFragment.MAX_BANNER_PIC_SIZE}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || requestCode != 369852) return
        val addList = PictureSelector.obtainSelectorList(data).filter {
            val types = it.mimeType.split("/")
            // Images over 10 MB (10 × 1024 × 1024 = 10485760 bytes) are dropped with a toast.
            if (it.size > 10 * 1024 * 1024) {
                ToastUtils.showLong(getString(com.valralio.lib.common.R.string.common_picture_size_limit))
                false
            } else if (types.size < 2 || !isSupportedImageFormats(types[1])) {
                ToastUtils.showLong(getString(com.valralio.lib.common.R.string.common_supported_picture_formats))
                false
            } else true
        }.map {
            // Each accepted image becomes a banner upload request for the s3 driver with its real
            // local path. No id is set, so submit queues it for upload.
            UploadFileRequest().apply {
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
        }
        locaImageUrls.addAll(addList)
        selectorPictureAdapter.setDate(addList)
        setCoverNum()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending covers are dropped and the S3 helper cancelled when the view goes away.
        uploadModelCoverQueue.clear()
        amazonTool.cancel()
    }
}
