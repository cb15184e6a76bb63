package dorveza.core

import com.lynx.tasm.LynxGroup

/** The shared Lynx groups by name, and how many views use each. */
object LynxGroupManager {
    val groups = HashMap<String, LynxGroup>()
    val counts = HashMap<String, Int>()

    /** A new group of that name; force, reuse and share say how its views share it. */
    fun createGroup(name: String, preloadScripts: Array<String>?, force: Boolean, reuse: Boolean, share: Boolean): LynxGroup =
        LynxGroup(name, preloadScripts)
}
