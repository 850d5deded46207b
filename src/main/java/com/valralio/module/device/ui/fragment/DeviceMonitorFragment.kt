/*
 * Shows a live camera stream on a SurfaceView. A Client connects on an IO coroutine, and its
 * listener copies each received video frame into videoBufferQueue. After start returns, a separate
 * thread moves frames from that queue into H264DeCodeUtil, which renders to the view's surface.
 * The decoder is created in initView but set up only when the surface appears, and that same
 * moment starts the first connection. One button switches between connecting and disconnecting. It
 * stays disabled while a start or stop is running, and updateButtonText re-enables it on the main
 * thread. Audio frames are dropped.
 */
package com.valralio.module.device.ui.fragment

import android.util.Log
import android.view.SurfaceHolder
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.mvi.BaseMviFragment
import com.valralio.coremodel.viewbinding.FragmentViewBindingDelegate
import com.valralio.module.device.R
import com.valralio.module.device.databinding.FragmentDeviceMonitorBinding
import com.valralio.module.device.tutk.AVFrame
import com.valralio.module.device.tutk.Client
import com.valralio.module.device.tutk.H264DeCodeUtil
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceMonitorFragment : BaseMviFragment(R.layout.fragment_device_monitor) {
    private val viewBinding by FragmentViewBindingDelegate(FragmentDeviceMonitorBinding::class.java, this)

    private var h264DeCodeUtil: H264DeCodeUtil? = null //解码工具类
    var isDestroy = false
    /**
     * Because this is lazy, the Client is built on first use, after construction, so the
     * listener's reference to videoBufferQueue (declared further down) finds the queue already
     * initialised.
     */
    private val mClient by lazy {
        Client().apply {
            setMediaDataListener(object : Client.MediaDataListener {
                override fun onRecvVideoFrame(frame: AVFrame) {
                    // Called from the Client's receiving side; frames are queued for MyRun rather
                    // than decoded here, as copies: the Client reuses its buffer for the next frame.
                    videoBufferQueue.add(frame.apply { data = data.copyOf(size) })
                }

                override fun onRecvAudioFrame(frame: AVFrame) {
                }
            })
        }
    }


    private var cameraId = "YOUR_CAMERA_UID"
    private val DEFAULT_LICENSE_KEY =
        "YOUR_LICENSE_KEY"

    override fun invalidate() {

    }


    override fun initView() {
        setTopPaddingForStatusBarHeight(viewBinding.container)
        viewBinding.titleView.initTitle(getString(R.string.device_print_monitor)) {
            findNavController().navigateUp()
        }

        // Keeps the default id when the navigation parameters have no CAMERA_ID entry.
        cameraId = getNavigateParams()["CAMERA_ID"]?.toString() ?: "YOUR_CAMERA_UID"


        // The button and surfaceCreated share connectDevice, which chooses start or stop from the
        // client's current state rather than from who called it.
        viewBinding.mConnectButton.onClickNoRepeat {

            connectDevice()

        }

        h264DeCodeUtil = H264DeCodeUtil()

        val surfaceHolder = viewBinding.mSurfaceView.holder
        surfaceHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                Log.d("DeviceMonitorFragment", "surfaceCreated")
                // The decoder has to be bound to the surface before connectDevice runs, because
                // frames start reaching the queue as soon as the connection is up.
                h264DeCodeUtil?.initMediaCodec(surfaceHolder.surface)
                connectDevice()
            }

            override fun surfaceChanged(surfaceHolder: SurfaceHolder, i: Int, i1: Int, i2: Int) {
                Log.d("DeviceMonitorFragment", "surfaceChanged")
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                Log.d("DeviceMonitorFragment", "surfaceDestroyed")
                h264DeCodeUtil?.stop()
                // Losing the surface stops a running connection (the button's toggle would start one
                // if idle).
                if (mClient.IsInProgress()) connectDevice()
            }
        })
    }


    /**
     * Works as a toggle: an idle client gets start, and a client in progress gets stop. Disabling
     * the button first blocks a second tap while the slow call is still running. Both branches
     * re-enable it through updateButtonText.
     */
    private fun connectDevice() {
        viewBinding.mConnectButton.isEnabled = false
        if (!mClient.IsInProgress()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val ret = mClient.start(cameraId, DEFAULT_LICENSE_KEY)
                // Decoding starts after start returns and lasts as long as the connection.
                decodePlay()
                withContext(Dispatchers.Main) {
                    updateButtonText()
                    // A negative return is reported with a toast, but only after the label has
                    // been refreshed from the client's state.
                    if (ret < 0) {
                        showToast(getString(R.string.device_failed_to_connect_camera))
                    }
                }

            }
        } else {
            // ATOMIC: leaving the view destroys the fragment at once, and the stop must still run
            lifecycleScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                mClient.stop()
                withContext(Dispatchers.Main) {
                    updateButtonText()
                }
            }
        }
    }

    /**
     * The label comes from IsInProgress, not from which action just ran. So if a start fails and
     * leaves the client idle, the label still offers to connect.
     */
    fun updateButtonText() {
        if (!mClient.IsInProgress()) {
            viewBinding.mConnectButton.text = "连接摄像头"
        } else {
            viewBinding.mConnectButton.text = "断开摄像头连接"
        }
        viewBinding.mConnectButton.isEnabled = true
    }

    private fun decodePlay() {
        Thread(MyRun()).start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        isDestroy = true
    }


    /**
     * Filled by the Client's media listener and drained by MyRun on its own thread.
     */
    val videoBufferQueue = LinkedBlockingQueue<AVFrame>()

    // Drains the received video frames into the decoder
    inner class MyRun : Runnable {
        // This is a plain thread, not a lifecycle coroutine, so destroying the fragment does not
        // stop it. Only the connection state does.
        override fun run() {

            // Ends with the connection.
            while (mClient.IsInProgress()) {
                // The timed poll makes the loop recheck IsInProgress at least every 100 ms, so it
                // can exit after a disconnect instead of waiting on an empty queue. A timeout
                // returns null, which is skipped.
                val buf = videoBufferQueue.poll(100, TimeUnit.MILLISECONDS)
                buf?.let { h264DeCodeUtil?.decodeFrameSimplify(it) }
            }
        }
    }

}
