/*
 * Checks that AmazonTool uploads and downloads through an S3-compatible object store started for
 * each test. The app is first switched to the custom server address mode, with the store's URL as
 * its S3 endpoint. A helper starts each transfer with a listener that records the latest state,
 * then idles the main looper until the transfer completes, fails or 20 seconds pass. The test
 * uploads a 70,000-byte file and reads it straight from the store. It then downloads the file to a
 * new path, compares the bytes, and expects a download of an absent key to fail.
 */
package com.valralio.lib.common

import android.app.Application
import android.os.Looper
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.utils.fileupload.AmazonTool
import com.valralio.lib.network.response.Credentials
import com.valralio.stubs.s3.ObjectStore
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Guards the S3 upload/download job: AmazonTool against the object store stand-in in the custom server mode. */
@RunWith(RobolectricTestRunner::class)
class S3TransferTest {

    /**
     * A new store is started with each test instance and stopped again in tearDown.
     */
    private val store = ObjectStore.start()
    private val credentials = Credentials("AKIDSTANDIN", "secret", "session", "valralio", "us-east-1")

    @After
    fun tearDown() = store.stop()

    /** Runs one transfer and idles the main looper (where TransferListener is called) until it ends, at most 20 s. */
    private fun transfer(start: (TransferListener) -> Unit): TransferState? {
        // The listener callbacks write this variable on the main looper, which this same thread
        // runs through idle, so the loop below sees each update.
        var state: TransferState? = null
        start(object : TransferListener {
            override fun onStateChanged(id: Int, s: TransferState) { state = s }
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}
            override fun onError(id: Int, ex: Exception) { state = TransferState.FAILED }
        })
        // 20_000_000_000 ns is 20 s. When the deadline is reached, the last state seen is
        // returned, or null if there was none, and the caller's assertion fails.
        val deadline = System.nanoTime() + 20_000_000_000L
        // COMPLETED and FAILED both end the wait; any other state keeps the looper running.
        while (state != TransferState.COMPLETED && state != TransferState.FAILED && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.yield()
        }
        return state
    }

    @Test
    fun uploadThenDownloadThroughCustomS3Url() {
        val app: Application = RuntimeEnvironment.getApplication()
        // the TransferService the app started at launch
        Robolectric.buildService(TransferService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // The custom mode and the store URL are stored before AmazonTool is created, so the tool
        // is built after both settings are in place.
        XKeyValue.putInt(HttpConstant.KEY_SERVER_ADDRESS_MODE, HttpConstant.SERVER_ADDRESS_MODE_CUSTOM)
        XKeyValue.putString(HttpConstant.KEY_CUSTOM_S3_URL, store.url)
        HttpConstant.serverAddressMode

        // The values cycle through 0 to 250, so a shifted or truncated copy cannot compare equal.
        val bytes = ByteArray(70_000) { (it % 251).toByte() }
        val file = File(app.cacheDir, "model.stl").apply { writeBytes(bytes) }
        val tool = AmazonTool()

        assertEquals(TransferState.COMPLETED, transfer { tool.uploadFile(credentials, "models/model.stl", file, it) })
        assertArrayEquals(bytes, store.get("valralio", "models/model.stl"))

        val saved = File(app.cacheDir, "saved.stl")
        assertEquals(TransferState.COMPLETED, transfer { tool.download(credentials, "models/model.stl", saved, it) })
        assertArrayEquals(bytes, saved.readBytes())

        // Whether the tool reports a FAILED state or an error for the absent key, the helper
        // records FAILED.
        assertEquals(TransferState.FAILED, transfer { tool.download(credentials, "models/missing.stl", File(app.cacheDir, "none"), it) })
    }
}
