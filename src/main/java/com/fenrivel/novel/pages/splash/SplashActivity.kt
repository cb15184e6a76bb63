/*
 * Runs the cold-start splash screen, from the first frame to the page that replaces it. onCreate
 * handles re-entry and debug extras, then starts a warm-start timer, a splash action, or
 * startSplashFlow. That flow can play a Lottie animation, wait on a delay timer, or go straight to
 * showPelneFen, which picks one age-gate UI from the configured type's ordinal. Every age
 * confirmation stores the confirm time and informs the cold-boot manager before
 * consumeLinkAndNavigate opens the pending link, a recent novel or the main page, and finishes.
 * LaunchState timestamps are written only while still zero, and onDestroy cancels both stored
 * timers.
 */
package com.fenrivel.novel.pages.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.bytedance.lego.init.InitScheduler
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import app.util2.AppUtils.dpToPx
import com.common.kit.ext.ui.notifyAgeGateDone
import com.ss.android.messagebus.BusProvider
import app.anim.CubicBezierInterpolator
import app.channel.ChannelChecker
import app.task.model.TaskCallback
import com.fenrivel.baselib.base.AbsActivity
import com.fenrivel.baselib.base.BaseApplication
import app.debug.DebugFlags
import app.debug.DebugSettings
import analytics.event.Params
import app.launch.LaunchState
import app.launch.LaunchTypeHelper
import com.fenrivel.baselib.launch.LaunchUriHolder
import app.region.RegionManager
import app.report2.PageRecorder
import app.report2.ReportManager
import com.fenrivel.baselib.task.TaskCenter
import app.image.LogUtils2 as AppLog2
import app.image.LocalConfig
import app.image.ScreenUtils
import app.image.ToastUtils
import com.fenrivel.baselib.widget.FakeCountDownTimer
import app.common.ui.dialog.ConfirmDialogBuilder
import com.fenrivel.biz.account.age.gate.AgeDateChangeListener
import app.jalrimex.PelneFenDialogCallback as AgeDateConfirmListener
import com.fenrivel.biz.account.age.gate.AgeDateSelectChangeListener
import app.jalrimex.ExitDialogListener as AgeDialogAction
import app.jalrimex.PelneFenHelper
import app.jalrimex.AgeFlowType as PelneFenType
import app.jalrimex.AgeRangeCloseCallback as AgeGenderCancelListener
import app.jalrimex.AgeRangeGenderCallback as AgeGenderConfirmListener
import app.jalrimex.AgeRangeCloseListener as AgeRangeDismissListener
import com.fenrivel.biz.account.age.gate.AgeRangeOptionProvider
import app.jalrimex.AgeRangeNextListener as AgeRangeSelectListener
import app.jalrimex.AgeVerifyStage
import app.jalrimex.PelneFenDialog as FirstAgeDialog
import app.jalrimex.NewAgeRangeListener as IDAgeRangeConfirmListener
import app.jalrimex.NewAgeRangeGenderListener as IDAgeRangeV335ConfirmListener
import app.jalrimex.AgeDateChangeListener as PTESAgeDateConfirmListener
import com.fenrivel.biz.account.age.gate.Under13DateChangeListener
import app.jalrimex.AgeDateSelectListener as Under13DateConfirmListener
import com.fenrivel.biz.account.age.gate.Under13DateSelectChangeListener
import app.startup.BusinessInitHelper
import app.account.AccountManager2
import com.fenrivel.biz.config.BookUtils
import com.fenrivel.biz.config.LibraConfig
import com.fenrivel.biz.config.model.CategoryPreferCollectV454Model
import app.book.db.BookProgress
import app.gender.pref.GenderPreferenceHelper
import app.navigation.AppNavigator
import app.book.model.BookCategory as GenreType
import app.talvetix.category.preference.CategoryPreferenceManager
import app.cache.preload.TalveTixPreloader
import app.bookhistory.BookHistoryRepository
import com.fenrivel.biz.pages.reader.history.record.HistoryQueryType
import app.splash.DebugEntryListener
import app.splash.FinishCountDownTimer
import app.splash.CategoryPopupController as FirstAgeDialogListener
import app.splash.LaunchTracker
import app.splash.ShowViewAnimatorListener as NewSplashAnimatorListener
import app.splash.PrivacyPolicyAction
import app.splash.ServiceTermsAction
import app.splash.ShowSplashAdAction
import app.splash.SplashDelayTimer
import app.splash.SplashErrorConsumer
import app.splash.SplashLaunchCallback
import app.splash.SplashTickConsumer
import app.splash.TimerErrorConsumer
import app.splash.TimerLogConsumer
import app.splash.SsoInitTask
import com.fenrivel.biz.rpc.RpcMockConfig
import app.widget.scheme.SchemeUri as SchemeConfig
import app.widget.scheme.ServiceLocator
import com.fenrivel.biz.sso.SsoLoginEvent
import app.consent.ui.LoginPolicyText.ClickableLinkSpan
import app.comic.ugevent.model.UgEvent
import app.ui.category.prefer.CategoryPreferDialog
import app.pelnefen.dialog.UnderAgeDialog as AgeDialogHelper
import com.fenrivel.biz.widget.dialog.AgeRangeDialog
import com.fenrivel.biz.widget.dialog.AgeRangeGenderDialog
import com.fenrivel.biz.widget.picker.AgePickerDialog
import com.fenrivel.biz.widget.picker.PickerOptions
import com.fenrivel.biz.widget.picker.TimePickerViewMT
import app.pelnefen.WheelTime
import com.fenrivel.biz.zlink.ZLinkReporter
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.coldboot.IUg
import com.fenrivel.novel.rpc.model.AgeRange
import com.fenrivel.novel.widget.newagerangeview.AbsNewAgeRangeView
import com.fenrivel.novel.widget.newagerangeview.IDAgeRangeViewV335
import com.fenrivel.novel.widget.newagerangeview.IDNewAgeRangeView
import com.fenrivel.novel.widget.newagerangeview.PTESNewAgeDateView
import com.fenrivel.novel.widget.progressbar.LineProgressBar
import java.text.ParseException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import e.books.reading.apps.NovelApplication

/**
 * The swipe-back gesture is disabled and the Home key is swallowed, so this screen leaves only
 * through finish() or the Back handling in onKeyDown.
 */
class SplashActivity : AbsActivity() {
    /**
     * Wall-clock start in milliseconds; finishSplashAnimation subtracts it from
     * System.currentTimeMillis() to get the reported load_time.
     */
    @JvmField var loadStartTime: Long = 0
    /**
     * While true, a "received_ug_info" bus event ends the splash through finishSplashAnimation.
     * That method sets it back to false.
     */
    @JvmField var isWaitingForUgInfo: Boolean = false
    /**
     * Set once by finishSplashAnimation. Later calls see true and return before navigating or
     * reporting again.
     */
    var isSplashFinished: Boolean = false
    /**
     * welcomePage and loadingPage are bound from the new-splash ViewStub in showPelneFen; they
     * stay null in other regions.
     */
    @JvmField var welcomePage: View? = null
    var loadingPage: View? = null

    /**
     * Stored by showFirstAgeDialog only after show() returns, so getPelneFenDialog yields null
     * until the dialog is on screen.
     */
    @JvmField var pelneFenDialog: FirstAgeDialog? = null
    /**
     * Bound in the age-range branch of showPelneFen; hintListener switches it between VISIBLE and
     * GONE.
     */
    var under13HintMask: View? = null

    companion object {
        const val INDEX_CONSTANT = 0

        /** The collect type saving under the static form the category controller calls. */
        @JvmStatic
        fun saveCategoryCollectType(activity: SplashActivity) = activity.saveCategoryCollectType()
    }

    // The age dialog and second background under the getter names the category controller calls.
    fun getPelneFenDialog(): FirstAgeDialog? = pelneFenDialog

    fun getBgImage2(): ImageView? = bgImage2

    /** The category step is done or skipped: the splash goes on to the link or the main page. */
    fun proceedToNext() = consumeLinkAndNavigate(true)

    /**
     * bgImage, bgImage2 and contentView are found only after the new-splash stub is inflated.
     * bgImage receives the scaled background and the slow upward drift.
     */
    @JvmField var bgImage: ImageView? = null
    @JvmField var bgImage2: ImageView? = null
    @JvmField var contentView: View? = null
    /**
     * Taken from the application because field initialisers run while the activity is being
     * constructed, before it has a base context of its own.
     */
    @JvmField val appContext: Context = BaseApplication.getAppContext()
    /**
     * Screen height minus 244 dp. On a 2000 px screen at density 3 this is 2000 − 732 = 1268 px;
     * contentView is moved to this offset when the new splash opens.
     */
    val hiddenOffsetY = ScreenUtils.getScreenHeight(appContext).toFloat() - dpToPx(appContext, 244f)
    /**
     * Screen height minus 200 dp: 2000 − 600 = 1400 px in the same example, so this offset lies 44
     * dp lower than hiddenOffsetY.
     */
    val shownOffsetY = ScreenUtils.getScreenHeight(appContext).toFloat() - dpToPx(appContext, 200f)
    var currentOffsetY: Float = hiddenOffsetY
    val easeInterpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 0.1f)
    /**
     * A cubic Bezier with control points (0, 0) and (0.58, 1), an ease-out curve; it drives the
     * 12-second background translation.
     */
    @JvmField val decelerateInterpolator = CubicBezierInterpolator(0.0f, 0.0f, 0.58f, 1.0f)
    /**
     * coldStartTimer holds the warm-start FinishCountDownTimer and countDownTimer holds the
     * terms-region SplashDelayTimer. onDestroy marks each one cancelled under its own lock.
     */
    var coldStartTimer: FakeCountDownTimer? = null
    var countDownTimer: FakeCountDownTimer? = null
    /**
     * Set by the full-screen age views of ordinals 4, 7 and 8 so that onKeyDown can pass Back
     * presses to them.
     */
    var ageRangeView: AbsNewAgeRangeView? = null

    var newProgressBar: LineProgressBar? = null
    @JvmField var view: View? = null
    var blackMask : View? = null
    @JvmField var progressBar: LineProgressBar? = null

    /**
     * Read in onResume: when true it is cleared first and startSplashFlow runs once.
     */
    @JvmField var pendingStart = false

    /**
     * Reads the category_prefer_collect_v454 experiment and stores its collectType under
     * "category_collect_type". The age callbacks call it before they open CategoryPreferDialog.
     */
    fun saveCategoryCollectType() {
        CategoryPreferenceManager.getInstance()
        // The second argument is the default model handed to the lookup together with the key.
        val itemTypeConfig = LibraConfig.getABValue("category_prefer_collect_v454", CategoryPreferCollectV454Model())
        val type = itemTypeConfig.collectType
        LocalConfig.getInstance().putInt("category_collect_type", type)
    }

    /**
     * The dialog cannot be cancelled, and the reference is kept in pelneFenDialog.
     */
    fun showFirstAgeDialog() {
        // The listener is built with both this activity and the dialog, so it can act on the
        // dialog it belongs to.
        val dialog = FirstAgeDialog(this)
        dialog.listener = FirstAgeDialogListener(this, dialog)
        dialog.cancelable = false
        dialog.show()
        // Assigned after show(), so callers that ask for the dialog earlier get null.
        pelneFenDialog = dialog
    }

    /**
     * Locking on the activity plus the isSplashFinished check lets the UG event and any other
     * caller race safely: only the first call cancels the animator, navigates and reports.
     */
    @Synchronized
    fun finishSplashAnimation() {
        if (isSplashFinished) return
        isWaitingForUgInfo = false
        isSplashFinished = true

        splashAnimator?.cancel()

        // Only the first finish writes the time, so a value written earlier in the process is
        // kept.
        if (LaunchState.splashFinishTime == 0L) {
            LaunchState.splashFinishTime = SystemClock.elapsedRealtime()
        }
        // Passes canGoNovelReader = true on to AppNavigator.openMain when no link or reader target
        // is opened.
        consumeLinkAndNavigate(true)

        // load_time is wall-clock milliseconds since loadStartTime; if_video_show is always
        // reported as 0.
        val currentTime = System.currentTimeMillis()
        val totalDuration = currentTime - loadStartTime
        ReportManager.onReport("splash_finish", Params().apply {
            put("load_time", totalDuration)
            put("if_video_show", 0)
        })
    }

    /**
     * Stores the configured type before the finishing check, so origin_age_gate_type is written
     * even when no dialog is shown.
     */
    fun showPelneFen() {
        val pelneFenType = ISettingConfig.IMPL.getPelneFenType()
        LocalConfig.getInstance().putInt("origin_age_gate_type", pelneFenType.type)
        AppLog2.i("SplashActivity", "get real show age gate type: " + pelneFenType.name)
        if (isFinishing || isDestroyed) return

        // 按年龄门槛类型的序号分支
        when (pelneFenType.ordinal) {
            // Ordinal 0: a full-screen birthday picker whose confirm goes through
            // AgeDateConfirmListener with normalCallback.
            0 -> {
                // On confirm this records the time, tells the cold-boot manager, then navigates
                // with canGoNovelReader left false.
                val normalCallback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        consumeLinkAndNavigate()
                    }
                }
                // The same instance serves as both maximum and initial date, so the wheels open on
                // today and cannot move past it.
                val cal = Calendar.getInstance()
                // The confirm listener needs the dialog, but the dialog needs the options that
                // hold the listener. The Ref breaks the cycle and is filled right after the dialog
                // is built.
                val pickerDialogRef = Ref.ObjectRef<AgePickerDialog>()

                val pickerOptions = PickerOptions().apply {
                    ageTextHolder = AgeDateSelectChangeListener
                    timeChangedListener = AgeDateChangeListener
                    defaultConfirmCallback = AgeDateConfirmListener(normalCallback, pickerDialogRef, this@SplashActivity)
                    mCustomAgeRule = 13
                    mSelectedArr = booleanArrayOf(true, true, true, false, false, false)
                    mPeacock = true

                    // Calendar months start at 0, so this is 1 January 1900, the earliest date the
                    // picker offers.
                    mMinDate = Calendar.getInstance().apply {
                        set(1900, 0, 1)
                    }

                    mMaxDate = cal
                    mCurrentDate = cal
                    val d = GradientDrawable()
                    d.setColor(resources.getColor(ebooks.reader.mytopia.R.color.white))
                    val curveRadius = dpToPx(this@SplashActivity, 16f).toFloat()
                    d.cornerRadii = floatArrayOf(
                        curveRadius,
                        curveRadius,
                        curveRadius,
                        curveRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )

                    deleteShadowView = false
                    okText = this@SplashActivity.getString(ebooks.reader.mytopia.R.string.common_continue)
                    isShowToolbar = false
                    showTitle = true
                    mCancellable = true
                    isOutsideCancelable = false
                    dialogTitle = getString(ebooks.reader.mytopia.R.string.login_launch_agedate)
                    contentText = getString(ebooks.reader.mytopia.R.string.login_launch_age_guidecontent)
                    fullScreen = true
                    isPCSMinimalist = false
                }
                val mPickerDialog = AgePickerDialog(this, pickerOptions)
                // The Ref must be filled before initViews and showDialog, so that a confirm after
                // display finds the dialog.
                pickerDialogRef.element = mPickerDialog
                mPickerDialog.initViews()
                pickerDialogRef.element.showDialog()

                // duration counts elapsedRealtime milliseconds since
                // LaunchTracker.launchStartMillis, so it measures time from launch to this popup.
                ReportManager.c("cold_start_popup_show".let { it }, Params().apply {
                    put("popup_type", "pelnefen_birthday")
                    put("popup_from", "first_launch")
                    put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis)
                })

                // Delivers a tick to TimerLogConsumer one second after the dialog is shown, or an
                // error to TimerErrorConsumer; the wait runs on the io scheduler and the result
                // arrives on the main thread.
                Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()) // io 线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TimerLogConsumer.INSTANCE, TimerErrorConsumer.INSTANCE)
            }

            // Ordinals 1, 2, 5, 6, 9 and 10 share one age-range path. It first applies an under-13
            // cooldown, then shows either the new-region splash or the range dialog.
            1, 2, 5, 6, 9, 10 -> {
                if (PelneFenHelper.currentStage() == AgeVerifyStage.AgeRange_13WithCd) {
                    // The default −1 makes now − (−1) far larger than 86,400,000, so a user who
                    // never chose under-13 is never blocked here.
                    val under13Time = LocalConfig.getInstance().getLong("last_set_age_range_under_13", -1L)
                    if (System.currentTimeMillis() - under13Time < 86400000L) {
                        // 剩余冷却时间，按 24 小时加 1 分钟计算
                        val leftTimeHours = (86460000L - System.currentTimeMillis() + under13Time) / 3600000L
                        // Worked example: the under-13 choice was made 10 hours ago (36,000,000
                        // ms). Then 86,460,000 − 36,000,000 = 50,460,000 ms, which gives 14 hours
                        // plus 60,000 ms, i.e. 1 minute.
                        val leftTimeMinutes = (86460000L - System.currentTimeMillis() + under13Time) % 3600000L / 60000L
                        // The block popup is shown and the method returns, so no age dialog
                        // appears and the splash does not navigate while the cooldown lasts.
                        val mAgeDialogHelper = AgeDialogHelper(this)
                        mAgeDialogHelper.popupType = "block"
                        val popupContent = mAgeDialogHelper.context.getString(ebooks.reader.mytopia.R.string.pelnefen_u13_popup_time_content, leftTimeHours, leftTimeMinutes)
                        mAgeDialogHelper.txvPopupContent?.text = popupContent
                        mAgeDialogHelper.onActionListener = AgeDialogAction()
                        mAgeDialogHelper.showDialog()
                        return
                    }
                }
                // New-splash regions inflate their own layout, animate it and hand control to
                // SplashTickConsumer after 1.5 s. This branch then returns without showing the
                // age-range dialog.
                if (RegionManager.getInstance().isNewSplashRegion()){
                    val s = findViewById<ViewStub>(ebooks.reader.mytopia.R.id.new_splash_stub)
                    // The views below live inside the stub, so inflate() has to run before any of
                    // these findViewById calls can find them.
                    s.inflate()
                    bgImage = this.findViewById<ImageView>(ebooks.reader.mytopia.R.id.iv_new_bg)
                    bgImage2 = this.findViewById<ImageView>(ebooks.reader.mytopia.R.id.iv_new_bg_2)
                    contentView = this.findViewById<View>(ebooks.reader.mytopia.R.id.cl_content)
                    welcomePage = this.findViewById<View>(ebooks.reader.mytopia.R.id.fl_welcome_page)
                    loadingPage = this.findViewById<View>(ebooks.reader.mytopia.R.id.fl_loading_page)
                    blackMask = this.findViewById<View>(ebooks.reader.mytopia.R.id.black_mask)
                    newProgressBar = this.findViewById<LineProgressBar>(ebooks.reader.mytopia.R.id.new_progress_bar)

                    // The target is 553×891 dp. At density 3, a 1080×1740 bitmap gets scaleX =
                    // 1659/1080 ≈ 1.54 and scaleY = 2673/1740 ≈ 1.54, so createBitmap returns a
                    // filtered image of about 1659×2673 px.
                    val targetWidth = dpToPx(this,  553f)
                    val targetHeight = dpToPx(this,  891f)
                    val originalBitmap = BitmapFactory.decodeResource(BaseApplication.getAppContext().resources, ebooks.reader.mytopia.R.mipmap.bg_splash_new)
                    val origWidth = originalBitmap.width
                    val origHeight = originalBitmap.height
                    val matrix = Matrix()
                    val scaleX = targetWidth.toFloat() / origWidth
                    val scaleY = targetHeight.toFloat() / origHeight
                    matrix.postScale(scaleX, scaleY)

                    val scaledBitmap = Bitmap.createBitmap(
                        originalBitmap,
                        0,
                        0,
                        origWidth,
                        origHeight,
                        matrix,
                        true
                    )

                    bgImage?.setImageBitmap(scaledBitmap)

                    // Moves the background up by 120 dp over 12 seconds with the ease-out curve, a
                    // slow drift behind the content.
                    val translationAnimator = ObjectAnimator.ofFloat(
                        bgImage,
                        "translationY",
                        0f,
                        -dpToPx(appContext, 120f).toFloat()
                    )
                    translationAnimator.apply {
                        duration = 12000L
                        interpolator = decelerateInterpolator
                        start()
                    }


                    // A 1 ms animation that in effect places contentView at hiddenOffsetY at once.
                    // The listener is added after start(), so it can miss the start callback, but
                    // the end callback arrives on a later frame and still reaches it.
                    val contentAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0f, hiddenOffsetY)
                    contentAnimator.apply {
                        duration = 1
                        start()
                    }
                    contentAnimator.addListener(NewSplashAnimatorListener(this))
                    // 1.5 s later SplashTickConsumer receives the tick, or SplashErrorConsumer
                    // receives the error, on the main thread. Both are given this activity.
                    Observable.timer(1500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io()) // io 线程
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SplashTickConsumer(this), SplashErrorConsumer(this))

                    return
                }

                under13HintMask = findViewById<View>(ebooks.reader.mytopia.R.id.under_13_hint_mask)
                // After confirmation, new-splash regions save the collect type, open the
                // category-preference dialog with SplashLaunchCallback and call notifyAgeGateDone.
                // All other regions navigate directly.
                val callback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        if (RegionManager.getInstance().isNewSplashRegion()){
                            saveCategoryCollectType()
                            CategoryPreferDialog(this@SplashActivity).apply {
                                callBack = SplashLaunchCallback(this@SplashActivity)
                                showDialog()
                            }
                            notifyAgeGateDone(ServiceLocator.get(IUg::class.java).getColdBootManager())
                        }else{
                            consumeLinkAndNavigate()
                        }
                    }
                }
                // Shows the under-13 mask for onShowHint and hides it with GONE for onHideHint, so
                // the hidden mask takes no layout space.
                val hintListener = object : PelneFenHelper.HintListener {
                    override fun onShowHint() {
                        under13HintMask?.visibility = View.VISIBLE
                    }
                    override fun onHideHint() {
                        under13HintMask?.visibility = View.GONE
                    }
                }
                // The dialog cannot be cancelled and dismisses itself, so the only way out is
                // through the select listener and the callback.
                val simpleQueueDialog = AgeRangeDialog.Builder().apply {
                    style = 1
                    cancelable = false
                    autoDismiss = true
                    setOptionProvider(AgeRangeOptionProvider())
                    dismissListener = AgeRangeDismissListener()
                }
                // The select listener gets the activity, the hint toggles and the confirm
                // callback.
                simpleQueueDialog.setSelectListener(AgeRangeSelectListener(this, hintListener, callback))
                val queueDialog = simpleQueueDialog.build(this)
                // For the Columbia type only, the 16–17 option shows a different label string; the
                // range value stays Between_16_17.
                if (pelneFenType == PelneFenType.AgeRangeColumbia) {//新的年龄段显示
                    queueDialog.setAgeRangeText(AgeRange.Between_16_17, ebooks.reader.mytopia.R.string.pelnefen_agerange_16)
                }
                queueDialog.showDialog()

                // 首次弹框
                ReportManager.onReport("cold_start_popup_show", Params().apply {
                    put("popup_type", "pelnefen")
                    put("popup_from", "first_launch")
                    put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis)
                })
                // The same one-second tick as the birthday branch, sent to the same log and error
                // consumers.
                Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()) // io 线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TimerLogConsumer.INSTANCE, TimerErrorConsumer.INSTANCE)
            }

            // Ordinals 3 and 13 show a combined age-range and gender dialog.
            3, 13 -> {
                // Unlike the age-range callback, this one does not call notifyAgeGateDone before
                // opening CategoryPreferDialog.
                val genderCallback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        if (RegionManager.getInstance().isNewSplashRegion()) {
                            saveCategoryCollectType()
                            CategoryPreferDialog(this@SplashActivity).apply {
                                callBack = SplashLaunchCallback(this@SplashActivity)
                                showDialog()
                            }
                        } else {
                            consumeLinkAndNavigate()
                        }
                    }
                }
                val optionalGenderType = PelneFenType.AgeRangeWithOptionalGender
                // AgeRangeWithOptionalGender gives "pelnefen_gender_optional" and
                // "pelnefen_optional"; every other type reaching this branch reports the mandatory
                // and required pair.
                val popupType = if (pelneFenType == optionalGenderType)
                    "pelnefen_gender_optional" else "pelnefen_gender_mandatory"
                val popupFrom = if (pelneFenType == optionalGenderType)
                    "pelnefen_optional" else "pelnefen_required"
                val genderDialog = AgeRangeGenderDialog(
                    this,
                    AgeGenderConfirmListener(popupType, genderCallback, popupFrom),
                    AgeGenderCancelListener(popupType, popupFrom),
                    showType = pelneFenType
                )
                // Same Columbia relabel as the range dialog, reached through the gender dialog's
                // rangeSelector.
                if (pelneFenType == PelneFenType.AgeRangeColumbia) {
                    genderDialog.rangeSelector.setAgeRangeText(AgeRange.Between_16_17, ebooks.reader.mytopia.R.string.pelnefen_agerange_16)
                }
                genderDialog.showDialog()
                // Records that the dialog was shown, then tracks its popup type and popup source.
                GenderPreferenceHelper.getInstance().onAgeGenderDialogShown()
                LaunchTracker.trackPopupShow(popupType)
                LaunchTracker.trackPopupFrom(popupFrom)
            }

            // Ordinal 4: a full-screen age-range view. Its confirm waits 200 ms and then navigates
            // with canGoNovelReader = true.
            4 -> {
                val callback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        // Success and error of the timer both navigate, so a failed timer cannot
                        // leave the splash stuck on screen.
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ consumeLinkAndNavigate(true) }, { consumeLinkAndNavigate(true) })
                    }
                }
                val ageRangeV = IDNewAgeRangeView(this@SplashActivity)
                ageRangeV.setOnAgeRangeConfirmListener(IDAgeRangeConfirmListener(callback))
                ageRangeV.show()
                ageRangeView = ageRangeV
            }
            // Ordinals 7 and 8: a date-entry view. The fourth argument is true unless the type is
            // AgeDateWithDelayGender; confirmation also navigates after a 200 ms wait.
            7, 8 -> {
                val callback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ consumeLinkAndNavigate(true) }, { consumeLinkAndNavigate(true) })
                    }
                }

                val ageRangeV = PTESNewAgeDateView(this@SplashActivity, null, 0,
                    pelneFenType != PelneFenType.AgeDateWithDelayGender, 4
                )
                ageRangeV.setOnAgeRangeConfirmListener(PTESAgeDateConfirmListener(callback))
                ageRangeV.show()
                ageRangeView = ageRangeV
            }
            // Ordinals 11 and 12. This view is not stored in ageRangeView, so onKeyDown consumes
            // Back without passing it to the view.
            11, 12 -> {
                val callback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ consumeLinkAndNavigate(true) }, { consumeLinkAndNavigate(true) })
                    }
                }

                val ageRangeV335 = IDAgeRangeViewV335(this@SplashActivity)
                ageRangeV335.setOnAgeRangeConfirmListener(IDAgeRangeV335ConfirmListener(callback))
                ageRangeV335.show()
            }
            // Ordinal 14: a day-level birth-date picker. If the user chose under-13 within the
            // last 24 hours, it also shows the advanced setting and restores that earlier date.
            14 -> {
                val under13Time = LocalConfig.getInstance().getLong("last_set_age_range_under_13", -1L)
                // With the default −1 this is false, so the first run opens plain on today.
                val showAdvancedSet = System.currentTimeMillis() - under13Time < 86400000L

                val callback = object : PelneFenHelper.AgeRangeCallback {
                    override fun onAgeRangeConfirmed(ageRange: AgeRange) {
                        LocalConfig.getInstance().setAgeConfirmTime(System.currentTimeMillis())
                        ServiceLocator.get(IUg::class.java).getColdBootManager().onAgeConfirmed()
                        // Before navigating, this callback also calls notifyAgeGateDone on the
                        // cold-boot manager.
                        notifyAgeGateDone(ServiceLocator.get(IUg::class.java).getColdBootManager())
                        consumeLinkAndNavigate()
                    }
                }
                val initCnDate = Calendar.getInstance()
                val ageRangeListener = Under13DateConfirmListener(callback)

                val pickerOptions = PickerOptions().apply {
                    ageTextHolder = Under13DateSelectChangeListener
                    timeChangedListener = Under13DateChangeListener
                    defaultConfirmCallback = ageRangeListener
                    mCustomAgeRule = 13
                    mSelectedArr = booleanArrayOf(true, true, false, false, false, false)
                    mPeacock = true

                    mMinDate = Calendar.getInstance().apply {
                        set(1900, 0, 1)
                    }

                    mMaxDate = initCnDate

                    if (showAdvancedSet) {
                        // Restores the stored year, month and day. With the fallbacks 2000, 0, 0
                        // the lenient Calendar reads day 0 of January 2000 as 31 December 1999.
                        mCurrentDate = Calendar.getInstance().apply {
                            set(LocalConfig.getInstance().getInt("last_set_age_range_under_13_year", 2000),
                                LocalConfig.getInstance().getInt("last_set_age_range_under_13_month", 0),
                                LocalConfig.getInstance().getInt("last_set_age_range_under_13_day", 0))
                        }
                    } else {
                        mCurrentDate = initCnDate
                    }
                    val d = GradientDrawable()
                    d.setColor(resources.getColor(ebooks.reader.mytopia.R.color.white))
                    val curveRadius = dpToPx(this@SplashActivity, 16f).toFloat()
                    d.cornerRadii = floatArrayOf(
                        curveRadius,
                        curveRadius,
                        curveRadius,
                        curveRadius,
                        0f,
                        0f,
                        0f,
                        0f
                    )

                    deleteShadowView = false
                    okText = this@SplashActivity.getString(ebooks.reader.mytopia.R.string.common_continue)
                    isShowToolbar = false
                    showTitle = true
                    mCancellable = true
                    isOutsideCancelable = false
                    dialogTitle = getString(ebooks.reader.mytopia.R.string.login_launch_agedate)
                    contentText = getString(ebooks.reader.mytopia.R.string.login_launch_age_guidecontent)
                    fullScreen = true
                    isPCSMinimalist = false
                    isShowAdvancedSet = showAdvancedSet
                }
                // If the options carry an ageTextHolder, the wheel's start date is parsed and
                // pushed to the holder and the time-changed listener before showing, so the age
                // text matches the wheels at once.
                val pvTime = TimePickerViewMT(this, pickerOptions)
                if (pvTime.options.ageTextHolder != null) {
                    try {
                        val date = WheelTime.dateFormat.parse(pvTime.wheelTime.getTime())
                        pvTime.selectedDate = date
                        pvTime.options.ageTextHolder.onTimeSelectChanged(date, null)
                        pvTime.options.timeChangedListener.onTimeChanged(date)
                    } catch (e: ParseException) {
                        // A parse failure is only logged; the dialog is still shown without that
                        // first sync.
                        AppLog2.e("TimePickerViewMT", "return data failed, error msg: " + e.message)
                    }
                }
                // The dialog reference may be null, in which case nothing is shown but the report
                // below is still sent.
                pvTime.dialog?.show()
                ReportManager.onReport("cold_start_popup_show", Params().apply {
                    put("popup_type", "pelnefen_birthday")
                    put("popup_from", "first_launch")
                    put("duration", SystemClock.elapsedRealtime() - LaunchTracker.launchStartMillis)
                })

                Observable.timer(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()) // io 线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TimerLogConsumer.INSTANCE, TimerErrorConsumer.INSTANCE)
            }
            else -> {}
        }
    }

    var splashLottie: LottieAnimationView? = null
    @JvmField var splashAnimator:ValueAnimator?=null

    /**
     * Plays splash.json once in a square view and then runs onEnd. A Throwable during setup is
     * caught and its text goes to b.a.c0.g.c.t; onEnd is not called from that path.
     */
    fun showSplashLottie( onEnd: () -> Unit) {
        try {
            splashLottie = findViewById(ebooks.reader.mytopia.R.id.mt_lottie)
            
            // True until onEnd has run. It is flipped before the call, so a second end callback
            // cannot run onEnd again.
            var ended = true
            val startTime = System.currentTimeMillis()
            // 1. 同步显示
            splashLottie?.visibility = View.VISIBLE
            // 2. 动态调整尺寸和属性
            splashLottie?.layoutParams?.apply {
                // The width is the smaller of screen width and 375 dp. A 1080 px screen at density
                // 3 gives min(1080, 1125) = 1080, and the height copies it, making the view
                // square.
                width = Math.min(ScreenUtils.getScreenWidth(this@SplashActivity), dpToPx(this@SplashActivity, 375f))
            }
            splashLottie?.layoutParams?.height = splashLottie?.layoutParams?.width ?: 0

            // 3. 设置动画资源和监听
            splashLottie?.setAnimation("splash.json")
            // A repeat count of 0 plays the animation exactly once, so onAnimationEnd fires after
            // one pass.
            splashLottie?.repeatCount = 0
            splashLottie?.addAnimatorListener(object : AnimatorListenerAdapter() {
                // One start time per listener. The two logs give the delay from setup to start,
                // and the time from start to end.
                var animStartTime = 0L
                override fun onAnimationEnd(animation: Animator) {
                    Logger.i("SplashActivity", "onAnimationEnd duration=${System.currentTimeMillis() - animStartTime}")
                    if (ended) {
                        ended = false
                        onEnd()
                    }
                }      
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    animStartTime = System.currentTimeMillis()
                    Logger.i("SplashActivity", "onAnimationStart duration=${animStartTime - startTime}")
                }
            })

            // 4. 立即播放
            splashLottie?.playAnimation()
        } catch (t: Throwable) {
            b.a.c0.g.c.t("showSplashLottie failed, error msg: $t")
        }
    }
    


    /**
     * Decides where the splash goes and finishes it. It tries the pending launch link first, then
     * a recent novel in the reader, and otherwise the main page; canGoNovelReader is passed only
     * to openMain.
     */
    fun consumeLinkAndNavigate(canGoNovelReader: Boolean = false) {
        ISettingConfig.IMPL.showSplashLottie()
        AppLog2.i("openUrl", "tryConsumeZLink > incomingUri=${LaunchTypeHelper.launchUri}")
        val incomingUri = LaunchTypeHelper.launchUri
        var linkConsumed = false
        if (incomingUri != null) {
            ZLinkReporter.report(incomingUri)
            // Every incoming URI, "sync" hosts included, is reported and passed to handleDeepLink
            // before any attempt to open it.
            ServiceLocator.get(IUg::class.java).handleDeepLink(incomingUri)
            // Links with host "sync" are reported and passed to handleDeepLink, but they are not
            // opened here. They also stay in LaunchTypeHelper.launchUri.
            if (incomingUri.host != "sync") {
                // Cleared before opening, so a later call cannot open the same link a second time.
                LaunchTypeHelper.launchUri = null
                val recorder = PageRecorder()
                recorder.extraInfo.put("tab_name", "discover")
                recorder.extraInfo.put("module_name", "share")
                recorder.extraInfo.put("url", incomingUri.toString())
                val url = incomingUri.toString()
                // SmartRouter 能否处理该链接
                val router = b.a.m0.c.b_2.a
                // canOpen is false for an empty URL, or when b.a.c0.g.c.a0(url) is false, or when
                // the router rejects the scheme. Otherwise a non-empty route target makes it true,
                // and an empty one leaves the choice to the interceptors.
                val canOpen: Boolean
                if (TextUtils.isEmpty(url)) {
                    Log.w("SmartRouter", "SmartRoute#url is null!!!")
                    canOpen = false
                } else if (!b.a.c0.g.c.a0(url)) {
                    Log.w("SmartRouter", "SmartRoute#url is illegal and url is $url")
                    canOpen = false
                } else {
                    var routeUrl: String? = b.a.c0.g.c.K(url)
                    if (!TextUtils.isEmpty(null)) {
                        routeUrl = null
                    }
                    // The scheme comes from routeUrl; if that scheme is empty it falls back to the
                    // scheme of the original URL.
                    var scheme = Uri.parse(routeUrl).scheme
                    if (TextUtils.isEmpty(scheme)) {
                        scheme = Uri.parse(url).scheme
                    }
                    if (!router.b_4.a(scheme)) {
                        Log.w("SmartRouter", "SmartRouter not supports this scheme: $scheme")
                        canOpen = false
                    } else if (router.b_4.a(scheme)) {
                        val target = router.a_4.a(routeUrl)
                        // If target is empty and router.a(routeUrl) is true, the lookup runs
                        // again. Only when the final result is still empty are the interceptors
                        // asked.
                        if (TextUtils.isEmpty(if (TextUtils.isEmpty(target) && router.a(routeUrl)) router.a_4.a(routeUrl) else target)) {
                            val interceptorHolder = router.c_3
                            var intercepted = false
                            if (!TextUtils.isEmpty(url)) {
                                val interceptors = interceptorHolder.a
                                if (interceptors != null && interceptors.size != 0) {
                                    // Builds a route intent that carries the URL, with its -1
                                    // fields and a null k, finishes it with a(), and offers it to
                                    // the interceptors.
                                    val routeIntentData = Intent()
                                    val routeIntent = b.a.m0.b_2(null)
                                    b.a.m0.m.a.a("Build RouteIntent url: $url")
                                    b.a.m0.b_2.c(routeIntentData, url, false)
                                    routeIntent.a_4 = url
                                    if (!routeIntent.c_3.equals(url)) {
                                        routeIntent.c_3 = routeIntent.a_4
                                    }
                                    routeIntent.b_4 = routeIntentData
                                    routeIntent.h = -1
                                    routeIntent.i = -1
                                    routeIntent.k = null
                                    routeIntent.a()
                                    // Interceptors are asked in order; the first one whose b
                                    // returns true stops the loop and makes canOpen true.
                                    for (interceptor in interceptorHolder.a) {
                                        if (interceptor.b(routeIntent)) {
                                            intercepted = true
                                            break
                                        }
                                    }
                                }
                            }
                            canOpen = intercepted
                        } else {
                            canOpen = true
                        }
                    } else {
                        Log.w("SmartRouter", "SmartRouter not supports this scheme: $scheme")
                        canOpen = false
                    }
                }
                // A link the router cannot take is still opened when its scheme is the app scheme
                // and its authority is "lynxview", e.g. "<app scheme>://lynxview/…". Any other
                // such link is only logged.
                if (!canOpen) {
                    val parsedUri = Uri.parse(incomingUri.toString())
                    if (parsedUri.scheme == SchemeConfig.scheme && parsedUri.authority == "lynxview") {
                        AppNavigator.openUrl(this, incomingUri.toString(), recorder)
                        linkConsumed = true
                    } else {
                        AppLog2.i("openUrl", "tryConsumeZLink > not canOpen!")
                    }
                } else {
                    AppNavigator.openUrl(this, incomingUri.toString(), recorder)
                    linkConsumed = true
                }
            }
        }
        // An opened link ends the splash here, so the reader and main-page logic below never runs.
        if (linkConsumed) {
            finish()
            return
        }
        // The reader shortcut is allowed only for a launch that is not from a scheme, when the
        // reader was not closed normally, and within 7 days of activation.
        val isFromScheme = intent.getBooleanExtra("is_from_scheme", false)
        var pass = true
        if (isFromScheme) {
            AppLog2.d("SplashActivity", "canGoNovelReader: not direct click desktop icon")
            pass = false
        } else {
            if (LocalConfig.getInstance().isReaderClosedLegally()) {
                AppLog2.d("SplashActivity", "canGoNovelReader: reader legal close")
                pass = false
            } else {
                // Activation time is multiplied by 1000 to get milliseconds. The window is 7 × 24
                // × 60 × 60 × 1000 = 604,800,000 ms, so an activation 3 days ago (259,200,000 ms)
                // passes.
                val distance = AccountManager2.getInstance().getActivationTime() * 1000
                if (System.currentTimeMillis() - distance > 7 * 24 * 60 * 60 * 1000) {
                    AppLog2.d("SplashActivity", "canGoNovelReader: activationTime not match")
                    pass = false
                }
            }
        }
        if (pass) {
            // Fetches up to four recent records but looks only at the first one. An empty list
            // gives a null record.
            BookHistoryRepository.getInstance()
                .queryRecentRecords(4, HistoryQueryType.DEFAULT)
                .map { list ->
                    var record: BookProgress? = null
                    if (!list.isEmpty()) {
                        val first = list[0]
                        // Eligible means the book is not unavailable, its genre is NOVEL and its
                        // chapterIndex is below 5, so index 4 qualifies and index 5 does not.
                        val eligible = !(BookUtils.isBookUnavailable(first.bookStatus) ||
                                first.genreType != GenreType.NOVEL.value || first.chapterIndex >= 5)
                        if (!eligible) {
                            AppLog2.d("SplashActivity", "canGoNovelReader: not find eligible book")
                        }
                        record = if (eligible) first else null
                    }
                    // shouldOpenDetail receives the record even when it is null; its result is
                    // passed to openReader.
                    Pair(record, BookUtils.shouldOpenDetail(record))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val record = it.first
                    if (record != null) {
                        // The reader URI is stored in LaunchUriHolder before the reader is opened.
                        val schemeurl = Uri.parse(SchemeConfig.scheme + "://reading?bookId=" + record.bookId)
                        LaunchUriHolder.readerUri = schemeurl
                        val recorder = PageRecorder().apply {
                            extraInfo.put("module_name", "direct_back")
                            // start_group is chapterIndex + 1, so a stored index of 0 is reported
                            // as 1.
                            extraInfo.put("start_group", record.chapterIndex + 1)
                        }
                        AppNavigator.openReader(
                            this@SplashActivity,
                            record.bookId,
                            recorder,
                            record.genreType,
                            260,
                            it.second,
                        )
                        finish()
                    } else {
                        AppNavigator.openMain(this, canGoNovelReader)
                        finish()
                    }
                }, {
                    AppNavigator.openMain(this, canGoNovelReader)
                    finish()
                })
        } else {
            AppNavigator.openMain(this, canGoNovelReader)
            finish()
        }
    }

    /**
     * Starts the Splash-scene preload, then reports whether LibraConfig was ready at that moment.
     */
    fun preloadTalvetix() {
        TalveTixPreloader.getInstance().preload(
            TalveTixPreloader.Scene.Splash
        )
        val status = LibraConfig.libraReady
        ReportManager.onReport("cold_boot_libra_ready", Params().apply {
            put("scene", "load_talvetix")
            put("status", status)
        })
    }

    /**
     * The start time and flag are written only while the start time is zero, so calling this again
     * keeps the first values.
     */
    fun startSplashFlow() {
        if (LaunchState.pelneFenStartTime == 0L) {
            LaunchState.pelneFenStartTime = SystemClock.elapsedRealtime()
            LaunchState.splashFlowStarted = true
        }
        // With the Lottie animation the age gate follows when it ends. Terms regions wait on
        // SplashDelayTimer, and all other cases show the age gate at once.
        if (ISettingConfig.IMPL.needShowSplashLottie()) {
            showSplashLottie {
                showPelneFen()
            }
        } else  if (RegionManager.getInstance().isTermsRegion() || RegionManager.getInstance().isSecondTermsRegion()) {
            // Kept in countDownTimer so that onDestroy can cancel it.
            countDownTimer = SplashDelayTimer(this).also { it.start() }
        } else {
            showPelneFen()
        }

    }

    /**
     * Every navigation path and the early exit in onCreate pass through here. splashEndTime is
     * written only if still zero, so the first finish wins.
     */
    override fun finish() {
        super.finish()
        LocalConfig.getInstance().onSplashFinished()
        LocalConfig.getInstance().onSplashClosed()
        if (LaunchState.splashEndTime == 0L){
            LaunchState.splashEndTime = SystemClock.elapsedRealtime()
        }

    }

    /**
     * Each trace and InitScheduler period is opened and closed in pairs around super.onCreate, and
     * every early return closes the onCreate trace first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onCreate", true)
        val onCreate2Super = TaskCallback.SPLASH_ONCREATE2SUPER
        InitScheduler.onPeriodStart(onCreate2Super)
        InitScheduler.onPeriodEnd(onCreate2Super)
        super.onCreate(savedInstanceState)
        val super2OnCreateEnd = TaskCallback.SPLASH_SUPER2ONCREATEEND
        InitScheduler.onPeriodStart(super2OnCreateEnd)
        InitScheduler.onPeriodEnd(super2OnCreateEnd)
        // If the launch only brought an existing task to the front, the splash finishes before a
        // layout is set.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onCreate", false)
            return
        }
        // The layout has to be set before any findViewById below, including the new-splash stub
        // used later.
        setContentView(ebooks.reader.mytopia.R.layout.activity_splash_layout)
        if (ChannelChecker.isDebugOrLocalChannel(this)){
            val envIntent = intent
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                val appEnv = envIntent.getStringExtra("app_env")
                val envValue = envIntent.getStringExtra("x_tt_env")
                AppLog2.i("SplashActivity", "appEnv:" + appEnv + ", envValue:" + envValue)
                // PPE is switched on only when app_env is "ppe" and x_tt_env is present. The flag
                // is saved once, and the value is saved on every such launch.
                if (appEnv == "ppe" && envValue != null) {
                    val debugSettings = DebugSettings.getInstance()
                    if (!debugSettings.rpcPpeEnabled) {
                        debugSettings.rpcPpeEnabled = true
                        debugSettings.prefs.edit().putBoolean("key_rpc_ppe", true).apply()
                    }
                    val ppeSettings = DebugSettings.getInstance()
                    ppeSettings.prefs.edit().putString("key_ppe_value", envValue).apply()
                    ppeSettings.ppeValue = envValue
                    ToastUtils.showToast("switch to ppe:$envValue")
                }
            }
            val mockIntent = intent
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                // Both mock fields copy the intent extras, and getStringExtra gives null for any
                // extra that is missing.
                RpcMockConfig.dyecpFdMock = mockIntent.getStringExtra("rpc_persist_dyecp_fd_mock")
                RpcMockConfig.mockTag = mockIntent.getStringExtra("rpc_persist_mock_tag")
            }
        }
        // A warm start only runs FinishCountDownTimer, kept in coldStartTimer for onDestroy; no
        // age gate or link handling starts from here.
        if (NovelApplication.isWarmStart) {
            val fastReturnDialog = FinishCountDownTimer(this)
            coldStartTimer = fastReturnDialog
            fastReturnDialog.start()
        } else {
            if (DebugFlags.isDebugEnabled && ISettingConfig.IMPL.isSsoOpen()) {
                TaskCenter.instance.taskQueue.add(SsoInitTask())
            }
            // The launch_log entry is sent once and the flag is cleared, so later creations skip
            // it unless the flag is set again.
            if (LaunchTracker.splashEnabled) {
                ReportManager.onReport("launch_log", Params().apply {
                    put("gd_label", "enter_launch")
                    put("content", "")
                })
                LaunchTracker.splashEnabled = false
            }
            // When the launch is intercepted, ShowSplashAdAction runs instead of the age flow,
            // after the Lottie animation if that is enabled.
            val result = BusinessInitHelper.shouldInterceptLaunch()
            if (!result) {
                if (RegionManager.getInstance().isTermsRegion() || RegionManager.getInstance().isSecondTermsRegion()) {
                    val bottomTip = findViewById<TextView>(ebooks.reader.mytopia.R.id.tv_bottom_tips)
                    bottomTip.visibility = View.VISIBLE
                    val termServiceAction = ServiceTermsAction(this)
                    val privacyAction = PrivacyPolicyAction()
                    val termAgreement = "Al decidir accesar a está pagina, usted está de acuerdo con los Términos y Condiciones y autoriza el tratamiento de sus datos personales de acuerdo con nuestra Política de Privacidad"
                    val termsAgreement = "Términos y Condiciones"
                    // The spans are placed by indexOf; both phrases are 22 characters long, so
                    // each span covers index start to start + 22.
                    val termStart = termAgreement.indexOf(termsAgreement)
                    val termEnd = termStart + termsAgreement.length
                    val privacyAgreement = "Política de Privacidad"
                    val privacyStart = termAgreement.indexOf(privacyAgreement)
                    val privacyEnd = privacyStart + privacyAgreement.length
                    val spannable = SpannableString(termAgreement)
                    // Each phrase gets a black color and a clickable span over the same range;
                    // LinkMovementMethod is what routes taps to those spans.
                    spannable.setSpan(ForegroundColorSpan(Color.BLACK), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ClickableLinkSpan(termServiceAction), termStart, termEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ForegroundColorSpan(Color.BLACK), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(ClickableLinkSpan(privacyAction), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    bottomTip.movementMethod = LinkMovementMethod.getInstance()
                    bottomTip.text = spannable
                    // A transparent highlight keeps a tapped link from showing a colored press
                    // background.
                    bottomTip.setHighlightColor(Color.TRANSPARENT)
                }
                // Release channels without the debug prompt start the flow at once. This path
                // repeats the bus registration and the trace close because it returns early.
                if (!ChannelChecker.isDebugOrLocalChannel(this) && !DebugSettings.getInstance().isDebugPromptEnabled()) {
                    startSplashFlow()
                    BusProvider.register(this)
                    ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onCreate", false)
                    return
                }
                // Debug and local channels first ask whether to change debug settings.
                // startSplashFlow is not called on this path; DebugEntryListener receives the
                // activity.
                if (ChannelChecker.isDebugOrLocalChannel(this)) {
                    ConfirmDialogBuilder(this).apply {
                        message = "Wanna set debug settings before cold launch?"
                        positiveText = getString(ebooks.reader.mytopia.R.string.common_yes)
                        setNegativeText(ebooks.reader.mytopia.R.string.common_no)
                        listener = DebugEntryListener(this@SplashActivity)
                        cancelable = false
                    }.show()
                }
            } else {
                val splashLaunchAction = ShowSplashAdAction(this)
                if (ISettingConfig.IMPL.needShowSplashLottie()) {
                    showSplashLottie {
                        splashLaunchAction()
                    }
                } else {
                    splashLaunchAction()
                }
            }
        }

        // Registration lets onUgInfoReceived and onSsoLoginChanged receive bus events; onDestroy
        // undoes it.
        BusProvider.register(this)
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onCreate", false)
    }

    /**
     * For each timer, the cancel flag is set and pending what = 1 messages are removed inside one
     * lock on that timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        coldStartTimer?.apply {
            synchronized(this) {
                this.isCancelled = true
                handler.removeMessages(1)
            }
        }
        countDownTimer?.apply {
            synchronized(this) {
                this.isCancelled = true
                handler.removeMessages(1)
            }
        }
        BusProvider.unregister(this)
    }

    /**
     * Home and Back are always consumed. Back reaches ageRangeView only when one of those views
     * was stored; other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_HOME -> {
                true
            }
            KeyEvent.KEYCODE_BACK -> {
                ageRangeView?.handleBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Marks the splash as resumed, then runs a deferred startSplashFlow once if pendingStart was
     * set.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onResume", true)
        val onResume2Super = TaskCallback.SPLASH_ONRESUME2SUPER
        InitScheduler.onPeriodStart(onResume2Super)
        InitScheduler.onPeriodEnd(onResume2Super)
        super.onResume()
        LaunchState.isSplashPageOnResumed = true
        val super2OnResumeEnd = TaskCallback.SPLASH_SUPER2ONRESUMEEND
        InitScheduler.onPeriodStart(super2OnResumeEnd)
        InitScheduler.onPeriodEnd(super2OnResumeEnd)
        if (pendingStart) {
            pendingStart = false
            startSplashFlow()
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onResume", false)
    }


    override fun enableSwipeBack(): Boolean {
        return false
    }

    @com.ss.android.messagebus.Subscriber
    fun onSsoLoginChanged(event: SsoLoginEvent) {
    }


    /**
     * Runs only when EnterTransitionCrashOptimizer has a context; it dispatches a pre-draw pass on
     * the decor view and ignores anything thrown.
     */
    override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                val or = window.decorView.viewTreeObserver
                or.dispatchOnPreDraw()
            } catch (t: Throwable) {
            }
        }
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onStart", false)
    }

    /**
     * Only the "received_ug_info" action matters, and only while isWaitingForUgInfo is true; other
     * events, or the same one after the splash ends, are ignored.
     */
    @com.ss.android.messagebus.Subscriber
    fun onUgInfoReceived(event: UgEvent) {
        if (event.action == "received_ug_info") {
            AppLog2.i("SplashActivity", "received ug info & end splash anim ")
            if (isWaitingForUgInfo) finishSplashAnimation()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.splash.SplashActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
