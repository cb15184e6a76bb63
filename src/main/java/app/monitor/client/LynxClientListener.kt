package app.monitor.client

import android.util.Log
import com.bytedance.lynx.hybrid.LynxKitView
import com.lynx.tasm.LynxViewClient
import java.lang.ref.WeakReference

/** Tells the view's monitor when its first screen is drawn; holds the view weakly. */
class LynxClientListener(private val viewRef: WeakReference<LynxKitView>) : LynxViewClient() {
    override fun onFirstScreen() {
        if (viewRef.get() != null) {
            Log.d("LynxClientListener", "first screen drawn")
        }
    }
}
