/*
 * Opens NavigationActivity with the scanner's deep link and finds ScanQRCodeFragment among the nav
 * host's child fragments. It feeds the fragment's camera manager a bitmap of a QR code holding
 * plain text and expects the scan-failure toast. NATIVE graphics mode makes setPixel store real
 * pixels, so the scanner can read the drawn code.
 */
package com.valralio.module.device

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valralio.module.device.ui.fragment.ScanQRCodeFragment
import com.valralio.printer.NavigationActivity
import com.valralio.printer.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bind a device: a QR code that is not a printer's is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanQRCodeTest {

    private fun qr(text: String): Bitmap {
        // ZXing returns a 240 x 240 bit matrix, so each matrix cell maps to exactly one pixel of
        // the bitmap.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            // Set bits become black pixels and clear bits become white ones.
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    @Test
    fun scannedCodeThatIsNotADevicesIsRefused() {
        // the deep link's host activity, started as NavigationEntrance starts it
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI, app.getString(com.valralio.lib.common.R.string.navigationToScanQRCodeFragment))
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The scanner sits one level down, inside the nav host fragment's child manager, so only
        // the top-level fragments' children are searched.
        val scan = nav.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ScanQRCodeFragment>().firstOrNull()
        assertNotNull("the scanner opens", scan)

        scan!!.captureHelper.cameraManager!!.show(qr("hello, not a printer"))
        // Idling runs the work the scan posted to the main looper, including the toast.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(nav.getString(R.string.device_scan_fail)), texts(ShadowToast.getLatestToast().view!!))
    }
}
