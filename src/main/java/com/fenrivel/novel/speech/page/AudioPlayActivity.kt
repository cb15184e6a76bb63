/*
 * Shows the audio player screen as a full-screen activity that holds one AudioPlayFragment in its
 * container. onCreate sets the window flags, a transparent status bar and the window animation,
 * then reuses the fragment restored after recreation or adds a new one built from the launching
 * intent's extras. The fragment is kept in a field so back presses reach it first, and finish
 * plays a slide-out exit animation.
 */
package com.fenrivel.novel.speech.page

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.AbsFragment
import common.base.app.ui.statusbar.ApiServiceLocator
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment
import ebooks.reader.mytopia.R

class AudioPlayActivity : AbsActivity() {
    /**
     * Assigned on both paths of onCreate; while it is null, onBackPressed falls through to the
     * default behaviour.
     */
    var fragment: AbsFragment? = null

    override fun finish() {
        super.finish()
        // Called after super.finish() so the transition applies to this closing; the incoming
        // screen uses no_anim.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out_alpha)
    }

    override fun onBackPressed() {
        // 由 fragment 先处理返回键
        if (fragment?.interceptBackPressed() == true) {
            // Returning here keeps the activity open when the fragment has handled the press.
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Pre-M 全屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            supportRequestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        setContentView(R.layout.activity_audio_player)

        val params = window.attributes
        params.windowAnimations = R.style.enterAnimation
        // Assigning the attributes back is what makes the window pick up the changed
        // windowAnimations.
        window.attributes = params

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }

        // 全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            ApiServiceLocator.applyStatusBarStyle(this, false)
        }

        // A recreated activity keeps the fragment restored from its saved state.
        val restored = supportFragmentManager.findFragmentById(R.id.container_audio_player)
        // Both conditions are required; without this branch a recreated activity would stack a
        // second fragment over the restored one.
        if (savedInstanceState != null && restored is AudioPlayFragment) {
            fragment = restored
            // The early return needs its own end trace so the onCreate start and end traces stay
            // paired.
            ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onCreate", false)
            return
        }
        supportFragmentManager.beginTransaction().run {
            val newFragment = AudioPlayFragment()
            fragment = newFragment

            // If the intent has no extras, the fragment is created without arguments.
            newFragment.arguments = intent.extras
            add(R.id.container_audio_player, newFragment)
            commit()
        }
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onCreate", false)
    }

    /**
     * These overrides return false for the base class's toolbar, swipe-back and immersive options,
     * and onCreate styles the window itself.
     */
    override fun isToolbarEnabled() = false

    override fun isSwipeBackEnabled() = false

    override fun isImmersiveEnabled()=false

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrivel.novel.speech.page.AudioPlayActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
