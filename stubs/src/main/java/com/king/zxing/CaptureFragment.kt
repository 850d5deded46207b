// ZXingLite 1.x's CaptureFragment, which no registry serves (only 2.x/3.x with another API): a
// small working replacement with the members the app calls. It inflates getLayoutId(), calls
// initUI(), and hands each text decoded from the camera's frames to onResultCallback.
package com.king.zxing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.king.zxing.camera.CameraManager

open class CaptureFragment : Fragment(), OnCaptureCallback {

    lateinit var rootView: View
        private set

    lateinit var captureHelper: CaptureHelper
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // getLayoutId() is 0 in this stub, where ZXingLite has its own default layout, so a
        // subclass must override it.
        rootView = inflater.inflate(getLayoutId(), container, false)
        captureHelper = CaptureHelper(CameraManager(requireContext()), this)
        initUI()
        return rootView
    }

    /** The layout holding the preview; the app gives its own. */
    open fun getLayoutId(): Int = 0

    /** The torch toggle's view id, 0 for none. */
    open fun getIvTorchId(): Int = 0

    open fun initUI() {
        getIvTorchId().takeIf { it != 0 }?.let { rootView.findViewById<View>(it) }?.setOnClickListener { v ->
            v.isSelected = !v.isSelected
            captureHelper.cameraManager?.setTorch(v.isSelected)
        }
    }

    override fun onResume() {
        super.onResume()
        captureHelper.onResume()
    }

    override fun onPause() {
        captureHelper.onPause()
        super.onPause()
    }

    /** @return true when the result was handled, false to let the helper go on scanning. */
    override fun onResultCallback(result: String?): Boolean = false
}
