package app.core.novel.store.mall

import android.app.Activity
import app.vip.privilege.PrivilegeCallback
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment
import java.lang.ref.WeakReference

/** The mall page's ad-free privilege listener; it holds the page and its activity weakly. */
class AdFreePrivilegeListener(fragment: AbsTalveTixFragment<*>, activity: Activity) : PrivilegeCallback {
    val fragmentRef = WeakReference(fragment)
    val activityRef = WeakReference(activity)
}
