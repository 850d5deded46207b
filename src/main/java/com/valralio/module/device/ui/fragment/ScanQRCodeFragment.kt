/*
 * Takes a QR code from the camera or from a picked gallery image and parses its query string. It
 * then acts on the "type" parameter. A device code is checked against the server's bound status
 * and forwarded by deep link to a verification page. A user code sends its UUID back to the caller
 * as a fragment result. Camera text arrives through onResultCallback, while gallery images are
 * decoded locally in setZxingResult; both paths end in handleQrCodeResult, which reads requestKey
 * and viewType as initUI filled them from the navigation parameters.
 */
package com.valralio.module.device.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.king.zxing.CaptureFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.network.NetworkError
import com.valralio.coremodel.utils.picture.PictureSelectorUtil
import com.valralio.lib.common.ext.getNavigateParams
import com.valralio.lib.common.ext.navigateForDeepLink
import com.valralio.lib.common.utils.DialogUtils
import com.valralio.lib.network.api.device.DeviceRepository
import com.valralio.module.device.R
import java.io.File
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanQRCodeFragment : CaptureFragment() {

    /**
     * Filled from the "VIEW_TYPE" navigation parameter and passed unchanged to the verification
     * page; stays 0 when the parameter is absent.
     */
    var viewType: Int = 0

    /**
     * Key under which the scanned UUID is published with setFragmentResult; stays empty unless
     * "REQUEST_KEY" was passed.
     */
    private var requestKey: String = ""

    /**
     * Local mirror of the torch state, flipped only when a camera manager exists, so it changes
     * exactly as often as setTorch is called.
     */
    private var isOpenFrontLight = false

    /**
     * 处理扫描结果
     * @param result 返回的结果
     * @return 始终返回`true`，表示结果已自行处理
     */
    override fun onResultCallback(result: String?): Boolean {
        Log.d("ScanQRCodeFragment", "扫描到结果：$result")
        // Parsing, toasts and navigation all happen inside handleQrCodeResult, so the base class
        // needs no further action on the text.
        handleQrCodeResult(result)

        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device_bind
    }

    /**
     * 切换闪光灯的ImageView的ID，你可自己定义，不需要可忽略
     *
     * @return 0
     */
    override fun getIvTorchId(): Int {
        // The torch is toggled by the ivOpenFrontLight handler in initUI instead of through a view
        // id here.
        return 0
    }

    override fun initUI() {
        super.initUI()

        rootView.findViewById<ImageView>(R.id.btnBack).onClickNoRepeat {
            findNavController().navigateUp()
        }

        rootView.findViewById<TextView>(R.id.ivOpenFrontLight).onClickNoRepeat {
            captureHelper.cameraManager?.also {
                isOpenFrontLight = !isOpenFrontLight
                it.setTorch(isOpenFrontLight)
            }
        }

        rootView.findViewById<TextView>(R.id.btnOpenAlbum).onClickNoRepeat {
            openGallery()
        }

        getNavigateParams().takeIf { it.isNotEmpty() }?.also {
            requestKey = it["REQUEST_KEY"]?.toString() ?: ""
            // The value's text must be a whole number, because toInt on any other text throws.
            viewType = it["VIEW_TYPE"]?.toString()?.toInt() ?: 0
        }
    }

    private fun handleQrCodeResult(result: String?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showLong(getString(R.string.device_scan_fail))
            return
        }

        // Only the part between the first and second "?" is read; for example
        // "scan?type=user_info&uuid=u1" gives the pairs "type=user_info" and "uuid=u1".
        val array = result.split("?")
        if (array.size < 2) {
            ToastUtils.showLong(getString(R.string.device_scan_fail))
            return
        }

        val params = array[1].split("&")
        if (params.isEmpty()) {
            ToastUtils.showLong(getString(R.string.device_scan_fail))
            return
        }

        val map = mutableMapOf<String, String>()
        params.forEach {
            // A pair without "=" is dropped, "a=b=c" stores only "b", "a=" stores an empty value,
            // and a repeated key keeps its last value.
            val tmp = it.split("=")
            if (tmp.size > 1) {
                map[tmp[0]] = tmp[1]
            }
        }

        // Every branch except the missing-type one yields a non-null value (the info object or
        // navigateUp's Boolean), so the null check below only catches a code with no "type"
        // parameter.
        val success = when (map["type"]) {
            null -> null
            "device_info" -> {
                // 二维码中携带的设备信息
                val deviceInfo = DeviceInfo(map["device_no"], map["device_type"])
                // Only device_no is required; device_type may be null.
                if (deviceInfo.device_no.isNullOrEmpty()) {
                    ToastUtils.showLong("deviceNo is null")
                    findNavController().navigateUp()
                } else {
                    getDeviceInfo(deviceInfo)
                    deviceInfo
                }
            }
            "user_info" -> {
                // 二维码中携带的用户信息
                val userInfo = UserInfo(map["user_id"], map["uuid"])
                if (userInfo.uuid.isNullOrEmpty()) {
                    ToastUtils.showLong("userUuid is null")
                    findNavController().navigateUp()
                } else {
                    // The page is popped before the result is set, and the result goes to
                    // whichever listener registered under requestKey.
                    findNavController().navigateUp()
                    setFragmentResult(requestKey, bundleOf("UUID" to (userInfo.uuid ?: "")))
                    userInfo
                }
            }
            else -> {
                ToastUtils.showLong(getString(R.string.device_scan_fail))
                findNavController().navigateUp()
            }
        }

        if (success == null) {
            ToastUtils.showLong(getString(R.string.device_scan_fail))
            findNavController().navigateUp()
        }
    }

    private fun getDeviceInfo(deviceInfo: DeviceInfo) {
        // The network call runs on the IO dispatcher, and every UI or navigation step switches
        // back to Main with withContext.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                DeviceRepository.instance.getIsDeviceBound(deviceInfo.device_no ?: "")
            }.onSuccess { result ->
                withContext(Dispatchers.Main) {
                    // An unsuccessful response, or one without data, closes the page without any
                    // message.
                    if (!result.isSuccess()) {
                        findNavController().navigateUp()
                        return@withContext
                    }

                    val data = result.data() ?: run {
                        findNavController().navigateUp()
                        return@withContext
                    }

                    when {
                        // bindStatus is tested first, so a device that is both bound and abnormal
                        // shows only the "already bound" dialog.
                        data.bindStatus == 1 -> { // 已绑定
                            DialogUtils.showCommonDialog(
                                requireContext(),
                                getString(R.string.device_bind_binding_failed_title),
                                getString(R.string.device_bind_binding_failed_tips),
                                confirmListener = {
                                    findNavController().navigateUp()
                                },
                                isHideCancel = true
                            ).show()
                        }
                        data.deviceStatus == 1 -> { // 设备异常
                            DialogUtils.showCommonDialog(
                                requireContext(),
                                getString(R.string.device_bind_device_error_title),
                                getString(R.string.device_bind_device_error_tips),
                                confirmListener = {
                                    findNavController().navigateUp()
                                },
                                isHideCancel = true
                            ).show()
                        }
                        else -> {
                            // The scanner is popped first and only then is the verification page
                            // opened, carrying the device number, the server's device name and
                            // viewType.
                            findNavController().navigateUp()
                            val url = getString(com.valralio.lib.common.R.string.navigationToBingDeviceVerifyCodeFragment)
                            val params = mutableMapOf(
                                "DEVICE_NO" to (deviceInfo.device_no ?: ""),
                                "DEVICE_NAME" to data.deviceName,
                                "VIEW_TYPE" to viewType
                            )
                            // 跳转设备验证码页面
                            navigateForDeepLink(url, params)
                        }
                    }
                }
            }.onFailure { e ->
                withContext(Dispatchers.Main) {
                    // Any exception from the request is passed to NetworkError, and the page then
                    // closes.
                    NetworkError.error(e)
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        // The request code here must match the one checked in onActivityResult, or the picked
        // image is ignored.
        PictureSelectorUtil.selectImage(this, 1, 369852)
    }

    /**
     * 选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns early and leaves the scanner open.
        if (resultCode != RESULT_OK) {
            return
        }

        if (requestCode == 369852) {
            // 图片选择结果回调
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            analyticalSelectResults(selectList)
        }

    }

    /**
     * 处理选择后的结果
     */
    private fun analyticalSelectResults(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) return

        // Only the first selected item is decoded.
        val localMedia = result[0]
        // A file that cannot be read gives a null bitmap, which setZxingResult turns into a null
        // result and the failure toast.
        val bitmap = ImageUtils.getBitmap(File(localMedia.realPath))
        val qrcodeResult = setZxingResult(bitmap)
        if (qrcodeResult != null) {
            // The decoded text is handled after a one-second delay on the main thread; the delay
            // is tied to the fragment lifecycle, so it is cancelled if the fragment is destroyed
            // within that second.
            lifecycleScope.launch {
                // The text is handled after a one-second pause on the main thread.
                delay(1000)
                handleQrCodeResult(qrcodeResult.text)
            }
        } else {
            ToastUtils.showLong(getString(R.string.device_scan_fail))
        }
    }

    /**
     * 使用第三方库解析二维码图片
     */
    private fun setZxingResult(bitmap: Bitmap?): Result? {
        if (bitmap == null) return null

        val width = bitmap.width
        val height = bitmap.height
        // One ARGB int is stored per pixel, so a 1000×1000 image needs 1,000,000 ints, about 4 MB.
        val pix = IntArray(width * height)
        // A stride equal to width packs the rows back to back, which is the layout
        // RGBLuminanceSource expects.
        bitmap.getPixels(pix, 0, width, 0, 0, width, height)
        // 新建一个RGBLuminanceSource对象
        val source = RGBLuminanceSource(width, height, pix)
        // 将图片转换成二进制图片
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = QRCodeReader()// 初始化解析对象
        val hints: MutableMap<DecodeHintType, Any> =
            EnumMap(DecodeHintType::class.java)
        // UTF-8 is used to read byte-mode text, and TRY_HARDER trades speed for better detection
        // on still images.
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        hints[DecodeHintType.TRY_HARDER] = true
        var result0: Result? = null
        // Not finding a code, a checksum error or a format error each leave result0 null instead
        // of throwing.
        try {
            // 开始解析
            result0 = reader.decode(binaryBitmap, hints)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }

        return result0
    }

}
