package app.talvetix.ui.infinite

import app.talvetix.listeners.CoverShrinkListener
import app.talvetix.listeners.ExpandUpdateListener
import app.talvetix.listeners.RecyclerBackgroundResetRunnable

/** The feed card's animation listeners under the names the unlimited book holder uses. */
typealias RecyclerViewRestoreRunnable = RecyclerBackgroundResetRunnable
typealias AbstractExpandUpdateListener = CoverShrinkListener
typealias CollapseHeightUpdateListener = ExpandUpdateListener
