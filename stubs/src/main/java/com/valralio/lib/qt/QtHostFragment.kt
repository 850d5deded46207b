// Stand-in for the Qt host (lib.qt with the Qt scene, not rebuilt): a fragment whose view is a plain
// grey area where the scene would be drawn. It loads the stand-in native library (stubs/qt/qthost.c,
// libqthost), starts an empty scene when its view is made (the library then calls
// QtTool.qtInitFinish) and ends it when its view goes.
package com.valralio.lib.qt

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class QtHostFragment : Fragment() {

    companion object {
        init {
            System.loadLibrary("qthost")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setBackgroundColor(Color.LTGRAY) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = start()

    override fun onDestroyView() {
        stop()
        super.onDestroyView()
    }

    private external fun start()

    private external fun stop()
}
