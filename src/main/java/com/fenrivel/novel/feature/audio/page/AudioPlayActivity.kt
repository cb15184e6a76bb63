/*
 * Hosts AudioPlayFragment in a single container with a transparent, full-bleed status bar and a
 * custom window enter style, and plays a slide-out animation on finish. A launch whose extras
 * carry is_from_notification closes the other audio activities and records "audio_control" as the
 * play entrance. On recreation the restored fragment is kept rather than a second one being added.
 * Back presses are swallowed while the fragment reports isPreloadEnabled.
 */
package com.fenrivel.novel.feature.audio.page

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import app.activity.ActivityRecordManager
import app.image.ScreenUtils
import app.popup.task.PopupHelper
import com.ss.android.messagebus.BusProvider
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.AbsFragment
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager
import ebooks.reader.mytopia.R

class AudioPlayActivity : AbsActivity() {

    override fun getPageName(): String {
        return "AudioPlay_Activity"
    }

    var audioFragment : AbsFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so these raw values for older
        // API levels are applied first.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.supportRequestWindowFeature(10)
            this.window.decorView.systemUiVisibility = 1024
        }
        setContentView(ebooks.reader.mytopia.audio.R.layout.activity_audio_player)

        // The attributes object is edited and then assigned back so the window picks up the
        // animation style.
        var attributes = window.attributes
        attributes.windowAnimations = R.style.enterAnimation
        window.attributes = attributes

        window.statusBarColor = Color.TRANSPARENT
        // Layout-stable plus layout-fullscreen lets content draw under the transparent status bar
        // set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            ScreenUtils.setStatusBarDarkMode(this, false)
        }

        // This runs on every onCreate, including recreation, because it comes before the
        // restored-fragment check.
        intent.extras?.let {
            val isFromNotificationBar = it.getBoolean("is_from_notification", false)
            if (isFromNotificationBar) {
                //点击通知栏时，关闭之前的播放页面
                ActivityRecordManager.getInstance().closeOtherAudioActivities(this)
                GlobalPlayManager.getInstance().setPlayEntrance("audio_control")
            }
        }

        // A recreated activity keeps the fragment restored from its saved state.
        val restored = supportFragmentManager.findFragmentById(ebooks.reader.mytopia.audio.R.id.container_audio_player)
        // Returning here keeps the restored AudioPlayFragment; without it a second fragment would
        // be added to the same container.
        if (savedInstanceState != null && restored is AudioPlayFragment) {
            audioFragment = restored
            return
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val f = AudioPlayFragment()
        // The fragment gets the whole intent extras bundle as its arguments, or null when the
        // intent has none.
        f.arguments = intent.extras
        audioFragment = f
        fragmentTransaction.add(ebooks.reader.mytopia.audio.R.id.container_audio_player, f)
        fragmentTransaction.commit()
    }


    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so each return to the page with from_ug "1" posts
        // another PopupHelper.
        if(intent.getStringExtra("from_ug") == "1"){
            BusProvider.post(PopupHelper())
        }
    }

    override fun isNotPreviewImage(): Boolean {
        return false
    }

    override fun finish() {
        // The exit animation is overridden after super.finish so this close uses a slide-out
        // instead of the default.
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out_alpha)
    }

    override fun canSwipeBack2(): Boolean {
        return false;
    }

    override fun shouldInterceptSwipe(): Boolean {
        return false;
    }

    override fun onBackPressed() {
        // When isPreloadEnabled is true the press is consumed; a null fragment falls through to
        // normal back handling.
        if(audioFragment?.isPreloadEnabled() == true){
            return
        }
        super.onBackPressed()
    }
}
