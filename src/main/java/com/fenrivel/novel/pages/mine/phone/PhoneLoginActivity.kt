/*
 * Runs a phone login screen: a pager of login fragments that cannot be swiped, under a header
 * image whose two-layer drawable crossfades between a sign-up look and a login look. onCreate sets
 * up the fullscreen window, picks the starting mode from the intent extras or
 * LoginStateHolder.lastResult, and then fills and attaches the adapter. Fragments drive the
 * activity through the LoginView object returned by getView, which lets them advance the pager,
 * reset the page list, show loading and switch modes. forwardAllowed is set to true when moving
 * forward and to false when going back, and it is what isLoading reports.
 */
package com.fenrivel.novel.pages.mine.phone

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import app.image.ScreenUtils
import app.layout.SoftKeyboardResizer
import app.login.phone.BackClickListener
import app.login.phone.account.LoginStateHolder
import app.login.phone.listener.LoginView
import app.login.phone.listener.LoginViewProvider
import app.login.phone.stats.LoginEventTracker
import app.util2.AppUtils
import app.image.ScreenUtils as ScreenUtilHelper
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.novel.pages.mine.phone.widget.SetScrollableViewPager
import ebooks.reader.mytopia.R

class PhoneLoginActivity : AbsActivity(), LoginViewProvider {

    private lateinit var loginTopBg: ImageView
    private lateinit var loginReturnBtn: ImageView
    private lateinit var loginViewsViewPager: SetScrollableViewPager

    /**
     * Holds the mutated header drawable, so alpha changes on its layers do not leak into other
     * users of the same resource; it stays null if the image is not a LayerDrawable, and then
     * every alpha update is skipped.
     */
    private var topBgDrawable: LayerDrawable? = null
    private val loginAdapter: LoginFragmentsAdapter = LoginFragmentsAdapter(supportFragmentManager)
    /**
     * Null until the first setSignUpMode call, so that first call always gets past the same-mode
     * check.
     */
    private var signUpMode: Boolean? = null

    /**
     * Last page number passed to setRetryCount. It starts at 0, so a first call with 0 does
     * nothing.
     */
    private var currentPage = initialPage

    /**
     * The callback object handed to fragments through getView.
     */
    val loginViewCallback: LoginView = object : LoginView {


        override fun setLoading(loading: Boolean) {
            // On small screens onCreate already set the header to GONE, so it is left alone here
            // to keep it hidden after loading ends.
            if (!ScreenUtils.isSmallScreen()) {
                loginTopBg.isVisible = !loading
            }
        }

        override fun dismissError() {
            try {
                // Set before advancing the page, so isLoading reads true from this point until a
                // back press clears it.
                forwardAllowed = true
                // An exception while stepping past the last page is swallowed, and forwardAllowed
                // stays true.
                loginViewsViewPager.currentItem += 1
            } catch (e: Exception) {
            }
        }

        override fun setRetryCount(page: Int) {
            if (page != currentPage) {
                currentPage = page
                // Only pages 1 and 2 trigger a reset, and the reset restores the same two view
                // types that onCreate installs.
                if (page == 1 || page == 2) {
                    loginAdapter.viewTypes.clear()
                    loginAdapter.viewTypes.addAll(listOf(1003, 1005))
                    loginAdapter.notifyDataSetChanged()
                }
            }
        }

        override fun isLoading(): Boolean {
            return forwardAllowed
        }

        override fun setAgreed(agreed: Boolean?) {
            // Stored even when null; a null value is recorded but does not change the mode.
            LoginStateHolder.lastResult = agreed

            agreed ?: return
            setSignUpMode(agreed, true)
        }

        override fun getAgreed(): Boolean {
            // Only an explicit false counts as not agreed, so null reads as agreed.
            return LoginStateHolder.lastResult != false
        }
    }
    private var loginAnimator: ValueAnimator? = null

    private fun setSignUpMode(signUp: Boolean, withAnimate: Boolean) {
        // A call made while the crossfade is still running is dropped completely, and signUpMode
        // is not updated.
        if (loginAnimator?.isRunning == true) return
        if (signUpMode == signUp) return

        signUpMode = signUp

        val bgDrawable = topBgDrawable

        // The instant path shows only layer 0 in sign-up mode and only layer 1 otherwise; it
        // notifies no fragments and refreshes no headers.
        if (!withAnimate) {
            if (signUp) {
                bgDrawable?.apply {
                    getDrawable(0).alpha = 0xFF
                    getDrawable(1).alpha = 0
                }
            } else {
                bgDrawable?.apply {
                    getDrawable(0).alpha = 0
                    getDrawable(1).alpha = 0xFF
                }
            }
            return
        }

        // Crossfades over 100 ms. For example, at value 0.5 both layers sit at (0xFF *
        // 0.5).toInt() = 127.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 100
        animator.addListener(object : Animator.AnimatorListener {
            // Fragments learn of the new mode at the start, before any frame is drawn.
            override fun onAnimationStart(animation: Animator) {
                val fragments = loginAdapter.fragments
                for (i in 0 until fragments.size()) {
                    fragments.valueAt(i).onSignUpModeChange(signUp)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                loginAdapter.refreshHeaders(signUp)
            }

            // Cancelling still refreshes the headers, so they end up matching signUpMode.
            override fun onAnimationCancel(animation: Animator) {
                loginAdapter.refreshHeaders(signUp)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        animator.addUpdateListener { ani ->
            val value = ani.animatedValue as Float

            topBgDrawable?.let { d ->
                if (signUp) {
                    d.getDrawable(0).alpha = (0xFF * value).toInt()
                    d.getDrawable(1).alpha = (0xFF * (1 - value)).toInt()
                } else {
                    d.getDrawable(1).alpha = (0xFF * value).toInt()
                    d.getDrawable(0).alpha = (0xFF * (1 - value)).toInt()
                }
            }

            val fragments = loginAdapter.fragments
            for (i in 0 until fragments.size()) {
                val fragment = fragments.valueAt(i)
                // Only fragments that ask for it get their title or subtitle faded: it fades in
                // toward sign-up mode and fades out toward login mode.
                if (fragment.shouldHideTitle()) {
                    fragment.getTitleView()?.alpha = if (signUp) value else 1 - value
                }

                if (fragment.shouldHideSubtitle()) {
                    fragment.getSubtitleView()?.alpha = if (signUp) value else 1 - value
                }
            }
        }

        animator.start()
        loginAnimator = animator
    }

    override fun getView(): LoginView {
        return loginViewCallback
    }

    override fun onBackPressed() {
        AppUtils.hideKeyboardForActivity(this)
        // On a page past the first, the current fragment is told first, then the pager steps back,
        // then the page now showing gets onPageSelected(null). On the first page the activity
        // closes.
        if (loginViewsViewPager.currentItem >= 1) {
            loginAdapter.getFragmentAt(loginViewsViewPager.currentItem)?.onLayoutReady()
            forwardAllowed = false
            loginViewsViewPager.currentItem -= 1
            loginAdapter.getFragmentAt(loginViewsViewPager.currentItem)?.onPageSelected(null)
        } else {
            finish()
        }
    }

    var forwardAllowed = true

    /**
     * Swipe-back is turned off here, and onCreate also calls setCanScroll(false), so pages change
     * only through code.
     */
    override fun canSwipeBack2() = false

    override fun shouldInterceptSwipe(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(R.layout.activity_phone_login)

        loginTopBg = findViewById(R.id.login_top_bg)
        loginReturnBtn = findViewById(R.id.login_return_btn)

        loginViewsViewPager = findViewById(R.id.login_views_view_pager)

        // The header height scales with screen width: a 1080 px width gives 1080 * 0.47663552 =
        // 514 px after truncation.
        loginTopBg.layoutParams.height = (ScreenUtilHelper.getScreenWidth(this) * 0.47663552f).toInt()
        // clone
        topBgDrawable = loginTopBg.drawable.mutate() as? LayerDrawable

        if (ScreenUtils.isSmallScreen()) {
            loginTopBg.visibility = View.GONE
        }

        val bgColor = "#F0F0F0"

        val parseColor = Color.parseColor(bgColor)
        // The translucent navigation flag is cleared first, because navigationBarColor has no
        // effect while that flag is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        // Rebuilds the parsed colour with alpha forced to fully opaque.
        window.navigationBarColor = Color.argb(
            0xFF, Color.red(parseColor),
            Color.green(parseColor),
            Color.blue(parseColor)
        )

        val layoutParams = loginReturnBtn.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The layout flags above draw content behind the status bar, so the back button is
            // pushed down by the status bar height. This only happens when its params support
            // margins.
            layoutParams.topMargin += (AppUtils.getStatusBarHeight(this@PhoneLoginActivity))
        }

        ScreenUtils.setStatusBarDarkMode(this, true)
        SoftKeyboardResizer(this)

        val originFrom = intent.extras?.getString("bundle_login_from")
        LoginEventTracker.loginFrom = originFrom ?: "me"
        // With any extras present, the bundle_is_sign_up_first flag decides (false if absent), and
        // the mode becomes its negation. Without extras, a stored false gives bool = true, so
        // sign-up mode is off, while null or true turns sign-up mode on.
        val bool = if (intent.extras != null) {
            intent.getBooleanExtra("bundle_is_sign_up_first", false)
        } else {
            LoginStateHolder.lastResult == false
        }
        LoginStateHolder.lastResult = !bool
        // Runs before the adapter is filled and without animation, so no fragment callbacks fire.
        setSignUpMode(!bool, false)

        loginViewsViewPager.isNestedScrollingEnabled = false
        // Keeps up to two pages on each side of the current one alive, so fragments keep their
        // state while the user steps through them.
        loginViewsViewPager.offscreenPageLimit = 2
        loginViewsViewPager.setCanScroll(false)
        loginAdapter.viewTypes.clear()
        loginAdapter.viewTypes.addAll(listOf(1003, 1005))
        loginAdapter.notifyDataSetChanged()
        loginViewsViewPager.adapter = loginAdapter

        loginReturnBtn.setOnClickListener(BackClickListener(this))
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onCreate", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStop() {
        super.onStop()
        // Runs only when EnterTransitionCrashOptimizer.getContext() is non-null. It forces a
        // pre-draw pass on the decor view and ignores anything it throws.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewsViewPager.clearFocus()
    }

    companion object {
        const val initialPage = 0
    }
}
