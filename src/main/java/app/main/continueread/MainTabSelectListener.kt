/*
 * Turns bottom tab bar events into fragment switches on the main activity. Reselecting bar
 * position 1 tells that fragment to reload. Selecting maps the bar position to a fragment index,
 * which depends on activity.hasPolarisTab(). Index 4 then clears red-dot and feedback state, while
 * other indices refresh feedback and event counts. switchTab is called after these side effects.
 */
package app.main.continueread

import app.account.AccountManager2
import app.author.AuthorHelper
import app.image.LocalConfig
import app.image.LogUtils2
import app.tab.OnTabSelectListener
import app.update.UpdateHelper
import app.util2.AppUtils
import app.talvetix.discover.TabLoadReason
import b.t.b.reddot.RedDotManager
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.widget.tab.CommonTabLayout
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment
import com.fenrivel.novel.pages.main.MainFragmentActivity

class MainTabSelectListener(val activity: MainFragmentActivity, val layout: CommonTabLayout) : OnTabSelectListener {
  override fun onTabReselected(position: Int) {
    // Re-selecting the book mall tab reloads it
    if (position == 1) {
      LogUtils2.errorLogAlt(LogUtils2.TAG, "FragmentPosition:$position")
      // The cast is nullable, so a null entry at this index skips the reload.
      val talveTixFragment = activity.fragments[position] as AbsTalveTixFragment<*>?
      talveTixFragment?.startLoad(reason = TabLoadReason.CLICK_BOTTOM_TAB)
    }
  }

  override fun onTabSelected(position: Int) {
    // Without the lucky cat tab, bar positions from 2 on skip fragment index 2
    val newPosition = when {
      position == 0 -> 0
      position == 1 -> 1
      position == 2 && activity.hasPolarisTab() -> 2
      position == 2 && !activity.hasPolarisTab() || position == 3 && activity.hasPolarisTab() -> 3
      // Example: without the Polaris tab, bar position 3 goes to index 4; with it, position 4
      // does. Unmatched positions fall back to index 1.
      position == 3 && !activity.hasPolarisTab() || position == 4 && activity.hasPolarisTab() -> 4
      else -> 1
    }
    if (newPosition == 4) {
      // The red-dot cleanup below runs only while tab 4's dot is showing.
      if (activity.isRedDotVisible(4)) {
        val bConfEnable = AccountManager2.getInstance().isUserInfoReady
        val bShowReddot1 = bConfEnable && (RedDotManager.writeCenterStatus || AuthorHelper.authorTabRedDot)
        // The become-writer flag is cleared in memory and a persisted marker is written, so
        // bShowReddot2 reads the flag after it has been cleared.
        if (AuthorHelper.becomeWriterTabRedDot) {
          AuthorHelper.becomeWriterTabRedDot = false
          val publicPrefs = AppUtils.getPublicPrefs(BaseApplication.getAppContext(), "author_module")
          publicPrefs.edit().putBoolean("key_become_writer_me_tab_red_dot", true).apply()
        }
        val bShowReddot2 = AuthorHelper.becomeWriterTabRedDot

        // The dot is hidden only when neither the writer-center/author condition, which also needs
        // user info to be ready, nor the become-writer flag holds.
        if (!bShowReddot1 && !bShowReddot2) {
          activity.hideRedDot(4)
        }
        AccountManager2.getInstance().sharedPreferences.edit().putBoolean("key_has_click_feedback", true).apply()
        if (UpdateHelper.hasNewVersion) {
          val v = LocalConfig.getInstance().getInt("app_update_version_red_dot_showed", 0)
          // Sets the bit with value 2 and keeps the other bits. For example, a stored 1 becomes 3
          // and is written, while a stored 3 stays 3 and no write happens.
          val targetV = v or 2

          if (v != targetV) {
            LocalConfig.getInstance().putInt("app_update_version_red_dot_showed", targetV)
          }
        }
      }
    } else {
      activity.checkFeedback()
      AuthorHelper.INSTANCE.fetchEventCount()
    }
    activity.switchTab(newPosition, true)

    LogUtils2.errorLogAlt(LogUtils2.TAG, "FragmentPosition:$position ____${layout.background}")
  }

}
