/*
 * Shows the premium subscription page: it works out the user's VIP state, loads the first product
 * from PayManager, shows the matching purchase, cancelled or subscribed layout, and starts
 * purchases. Data moves from getVipInfo (which can refresh the profile first) to handleVipStatus,
 * then loadProductInfo, then refreshContent. The status field carries the chosen state to
 * refreshContent and adjustLayout. A purchase creates an order through TradeApi, and startPayment
 * then hands a PayRequest to PayManager inside an Rx Single. A broadcast receiver handles login,
 * VIP-obtained and cancel-dialog actions; a login sets needAutoPay, so the next product load on a
 * visible page starts the purchase by itself.
 */
package com.fenrivel.novel.pages.pay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.CommonLayout
import com.fenrivel.novel.rpc.model.CreateVipOrderRequest
import com.fenrivel.novel.rpc.model.ProductInfo
import com.fenrivel.novel.rpc.model.VipOrderData
import com.fenrivel.novel.rpc.model.VipStatusType
import core.app.base.context.SingleAppContext
import analytics.event.Params as EventParams
import share.sdk.util.Logger2
import core.app.base.network.error.ApiException
import app.report2.ReportManager as Analytics
import core.app.base.ui.dialog.AlertDialogBuilder
import core.app.base.ui.dialog.ExposureTrackerImpl
import core.app.feature.config.LinkConfig
import core.app.feature.page.login.LoginDialog
import core.app.feature.pay.PayManager
import core.app.feature.router.Navigator
import core.app.feature.rpc.api.TradeApi
import app.account.AccountManager
import core.app.feature.user.VipManager
import core.app.feature.user.service.UserService
import core.lib.common.util.helper.ApiServiceLocator
import core.lib.common.util.helper.CommonUtils
import core.sdk.pay.api.model.PayRequest
import core.sdk.rpc.ServiceCreator
import core.sdk.ui.util.DensityUtils
import e.books.reading.apps.databinding.FragmentPayBinding
import ebooks.reader.mytopia.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.math.max
import kotlin.math.min

class PayFragment : MBaseFragment<FragmentPayBinding>() {

    /**
     * Wraps the scroll view to show loading, content or error. Its retry callback, set in
     * initView, calls getVipInfo(true) again.
     */
    private lateinit var commonLayout: CommonLayout
    /**
     * Kept so the login broadcast can dismiss the login dialog that purchase opened.
     */
    private var vipDialog: LoginDialog? = null
    /**
     * The first product from the last successful load. Both purchase and the resubscribe click
     * read it, so it stays null until a load succeeds.
     */
    private var productInfo: ProductInfo? = null
    /**
     * Set by the login broadcast. loadProductInfo clears it when it starts the automatic purchase,
     * so one login leads to at most one automatic order.
     */
    private var needAutoPay = false
    /**
     * Tracks onShow/onHide so background reloads do not start an automatic purchase while the page
     * is hidden.
     */
    private var isCurrentVisible = false
    /**
     * Shown while an order is created and paid; dismissLoading hides it on every end path.
     */
    private lateinit var loadingDialog: ExposureTrackerImpl
    /**
     * Holds only the latest payment subscription, which onDestroy disposes. Each new payment
     * overwrites the reference.
     */
    private var disposable: Disposable? = null

    /**
     * Status bar height plus 44dp, set in initView. It is both the title bar height and the scroll
     * distance over which the title bar becomes opaque.
     */
    private var scrollThreshold = 0
    /**
     * One of the STATUS_* constants; refreshContent and adjustLayout branch on it.
     */
    private var status = STATUS_NOT_VIP

    /**
     * Unregisters the receiver built in the loginReceiver property and cancels any payment still
     * waiting for a result.
     */
    override fun onDestroy() {
        super.onDestroy()
        loginReceiver.unregister()
        disposable?.dispose()
    }

    /**
     * Each ClickHandler gets a type constant that decides its action, and the fragment as its
     * owner.
     */
    override fun initListener() {
        binding?.ivBack?.setOnClickListener(ClickHandler(HANDLER_TYPE_BACK, this))
        // Starts a new purchase from the not-VIP layout.
        binding?.tvPurchase?.setOnClickListener(ClickHandler(HANDLER_TYPE_PURCHASE1, this))
        // Opens the store's subscription page from the cancelled layout instead of creating an
        // order here.
        binding?.tvResubscribe?.setOnClickListener(ClickHandler(HANDLER_TYPE_PURCHASE2, this))
        // Fades the title bar's background in with scrolling. Scroll past the threshold is
        // clamped, so the bar stays fully opaque beyond it.
        binding?.scrollView?.setScrollViewListener { x, y, oldX, oldY ->
            val scrollY = min(y, scrollThreshold)
            val offsetY = scrollY.toFloat()
            // Example: with a threshold of 200px and y = 100, fraction is 0.5 and alpha becomes
            // 127. While scrollThreshold is still 0, scrollY is 0 and 0f/0 gives NaN, which toInt
            // turns into alpha 0.
            val fraction = offsetY / scrollThreshold

            binding?.titleBar?.let {
                // Masking keeps only the RGB bits, so the computed alpha can be put into the top
                // byte.
                val baseColor: Int =
                    resources.getColor(R.color.color_D7A461) and 0x00ffffff

                // The two clamps keep alpha within 0..255 whatever the fraction is.
                val alphaI = max(0, (fraction * 255).toInt())
                val alpha = min(255, alphaI)

                // The shift puts alpha into bits 24–31, and adding the masked RGB acts like a
                // bitwise OR because the bits do not overlap. The result is negative for alpha of
                // 128 or more, which is still a valid ARGB int.
                val color = alpha.shl(24).plus(baseColor)
                it.setBackgroundColor(color)
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // Needs a non-null context at this point; it is created here because purchase and
        // dismissLoading rely on it.
        loadingDialog = ExposureTrackerImpl(context)

        commonLayout = CommonLayout.createInstance(binding?.scrollView) { getVipInfo(true) }
        binding?.commonLayoutContainer?.addView(commonLayout)
        // Status 1 is set before the first load; loadProductInfo later moves it to 2 on success or
        // 3 on failure.
        commonLayout.setStatus(1)

        // The title bar covers the status bar and a 44dp bar, because its height is set to this
        // value.
        scrollThreshold = CommonUtils.getStatusBarHeight(context) + DensityUtils.dp2px(context, 44f)

        val headerRootLp = binding?.titleBar?.layoutParams as FrameLayout.LayoutParams
        // The cast expects titleBar to sit in a FrameLayout. The params are changed and then set
        // again so the new height applies.
        headerRootLp.height = scrollThreshold
        binding?.titleBar?.layoutParams = headerRootLp

        // Puts the title 108dp below the status bar, which is below the title bar's full height.
        val topMargin = DensityUtils.dp2px(context, 108f) + CommonUtils.getStatusBarHeight(context)
        val contentRootLp = binding?.tvTitle?.layoutParams as ConstraintLayout.LayoutParams
        contentRootLp.topMargin = topMargin
        binding?.tvTitle?.layoutParams = contentRootLp

        // Runs after every layout of the bottom layout, so the background follows its measured
        // height. This includes changes caused by refreshContent switching layouts.
        binding?.bottomLayout?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> adjustLayout() }

        // Passing true refreshes the profile from the server before the VIP state is read.
        getVipInfo(true)

        // A missing VIP info reports vip_state 0 and a logged-out user reports is_login 0.
        val vipState = VipManager.getInstance().vipInfo?.vipState ?: 0L
        val isLogin = if (AccountManager.getInstance().isLogin()) 1 else 0

        val params = EventParams()
        params.put("entrance", "my")
        params.put("vip_state", vipState)
        params.put("vip_type", "monthly")
        params.put("is_login", isLogin)
        Analytics.onEvent("enter_vip_page", params)
    }

    override fun getLayoutId(): Int = R.layout.fragment_pay

    /**
     * Refetches on show only while an automatic purchase is pending, for example when login
     * finished while the page was hidden.
     */
    override fun onShow() {
        super.onShow()
        isCurrentVisible = true
        Logger2.info(TAG, "onVisible needAutoPay:${needAutoPay}")
        // needAutoPay is not cleared here; loadProductInfo clears it once the purchase actually
        // starts.
        if (needAutoPay) {
            getVipInfo(true)
        }
    }

    override fun onHide() {
        super.onHide()
        isCurrentVisible = false
    }

    /**
     * Listens for three actions: login, VIP obtained, and a request to show the payment-cancelled
     * dialog.
     */
    private val loginReceiver: AbsBroadcastReceiver =
        object : AbsBroadcastReceiver(
            "action_mine_login_account",
            "action_vip_obtained",
            "action_pay_cancel_dialog"
        ) {
            override fun handleAction(context: Context, intent: Intent, action: String) {
                when (action) {
                    "action_mine_login_account" -> {
                        Logger2.info(TAG, "on login isCurrentVisible:${isCurrentVisible}")
                        // The dialog that purchase opened is no longer needed once login has
                        // succeeded.
                        vipDialog?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        // Set even when the page is hidden; onShow then picks it up and reloads.
                        needAutoPay = true
                        // When visible, reloading leads through loadProductInfo to an automatic
                        // purchase if the user is still not VIP.
                        if (isCurrentVisible) {
                            Logger2.info(TAG, "on login getVipInfo")
                            getVipInfo(true)
                        }
                    }
                    "action_vip_obtained" -> {
                        // Re-reads the cached VIP info without refreshing the profile, then
                        // reloads the product and layout.
                        Logger2.info(TAG, "on receive ACTION_VIP_STATUS_CHANGED")
                        handleVipStatus()
                    }
                    "action_pay_cancel_dialog" -> {
                        // Handled by showCancelDialog, which shows the message with only an OK
                        // button.
                        showCancelDialog()
                    }
                }
            }
        }

    /**
     * Shows a plain message dialog with a single OK button and no action attached.
     */
    private fun showCancelDialog() {
        val builder = AlertDialogBuilder(context)
        builder.setMessage(R.string.premium_dialogue_desc_purchase_cancel)
        builder.positiveText = builder.context.getString(R.string.common_ok)
        builder.show()
    }

    // Sizes and colours the bottom background to match the bottom layout for the current status
    private fun adjustLayout() {
        // A height of 0 means the bottom layout is not laid out yet; nothing is sized until a
        // later layout pass.
        val height = binding?.bottomLayout?.height ?: 0
        Logger2.info(TAG, "adjustLayout height:$height")
        if (height > 0) {
            when (status) {
                // Not VIP: the background fills the parent and uses a solid colour, not the
                // rounded drawable.
                STATUS_NOT_VIP -> {
                    binding?.bottomBg?.layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    context?.let {
                        binding?.bottomBg?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_D7A461))
                    }
                }
                // Cancelled VIP and subscribed VIP share the same handling: the background is
                // exactly as tall as the bottom layout and uses the bottom-layout drawable.
                STATUS_CANCEL_VIP -> {
                    val bottomLp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottomLp.height = height
                    binding?.bottomBg?.layoutParams = bottomLp
                    context?.let {
                        binding?.bottomBg?.background =
                            ContextCompat.getDrawable(it, R.drawable.bg_pay_bottom_layout)
                    }
                }
                STATUS_SUBSCRIPTION_VIP -> {
                    val bottomLp = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    bottomLp.height = height
                    binding?.bottomBg?.layoutParams = bottomLp
                    context?.let {
                        binding?.bottomBg?.background =
                            ContextCompat.getDrawable(it, R.drawable.bg_pay_bottom_layout)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * The autoPay flag only decides whether the profile is refetched first. The automatic purchase
     * itself depends on needAutoPay. Logged-out users always get the not-VIP state.
     */
    private fun getVipInfo(autoPay: Boolean) {
        if (AccountManager.getInstance().isLogin()) {
            if (autoPay) {
                // The profile is refreshed on io and handled on the main thread, because
                // handleVipStatus goes on to change views.
                UserService.getInstance().fetchUserProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { user ->
                            AccountManager.getInstance().updateUserProfile(user, false)
                            handleVipStatus()
                        },
                        {
                            // A failed refresh falls back to the VIP info that is already cached.
                            handleVipStatus()
                        }
                    )
            } else {
                handleVipStatus()
            }
        } else {
            // A logged-out user skips VIP lookup and is treated as not VIP.
            status = STATUS_NOT_VIP
            Logger2.info(TAG, "getVipInfo getProductInfo")
            loadProductInfo(status)
        }
    }

    private fun handleVipStatus() {
        val vip = VipManager.getInstance().vipInfo // vip 状态信息
        val statusType = vip?.statusType
        // NONE, ONCE, REPEAT and a missing status all count as not VIP. Any other value leaves
        // status as it was.
        if (statusType == null || statusType == VipStatusType.NONE || statusType == VipStatusType.ONCE || statusType == VipStatusType.REPEAT) {
            status = STATUS_NOT_VIP
        } else if (statusType == VipStatusType.CANCEL) {
            status = STATUS_CANCEL_VIP
        } else if (statusType == VipStatusType.SUBSCRIPTION) {
            status = STATUS_SUBSCRIPTION_VIP
        }
        Logger2.info(TAG, "handleVipStatus getProductInfo:$status")
        // Passes the new status on; refreshContent assigns it to status again once a product is
        // available.
        loadProductInfo(status)
    }

    /**
     * Only the first product in the list is used, and an empty list counts as a failure.
     */
    private fun loadProductInfo(newStatus: Int) {
        PayManager.getInstance().getProductList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    productInfo = data.firstOrNull()
                    // RxJava's lambda observer sends an exception thrown here to the error
                    // consumer below, so an empty list ends in status 3.
                    if (productInfo == null) {
                        throw ApiException(100, "no product info")
                    }

                    // The content is shown before it is filled; refreshContent runs right after
                    // this on the same main-thread pass.
                    commonLayout.setStatus(2)

                    refreshContent(productInfo, newStatus)

                    Logger2.info(
                        TAG,
                        "isCurrentVisible ${isCurrentVisible} needAutoPay:$needAutoPay mStatus:$status"
                    )
                    // Purchases automatically only on a visible page for a user who is still not
                    // VIP after the reload. needAutoPay is cleared first so later reloads do not
                    // order again.
                    if (isCurrentVisible && needAutoPay && status == STATUS_NOT_VIP) {
                        needAutoPay = false
                        purchase()
                    }
                },
                {
                    // Status 3 is the error state, whose retry calls getVipInfo(true).
                    commonLayout.setStatus(3)
                }
            )
    }

    /**
     * Shows exactly one of the purchase, subscribed and cancelled layouts, and restyles the
     * benefits, dots and agreement text to match.
     */
    private fun refreshContent(vipProduct: ProductInfo?, newStatus: Int) {
        Logger2.info(TAG, "refreshContent:$newStatus")
        // A null product leads to the error state and leaves status unchanged.
        if (vipProduct == null) {
            commonLayout.setStatus(3)
            return
        }
        // This sets status before the when, so adjustLayout on the next layout pass sees the new
        // state.
        status = newStatus
        // The cast expects contentLayout inside a ConstraintLayout. Only the bottom margin
        // changes; the params are set again at the end so the change applies.
        val contentRootLp = binding?.contentLayout?.layoutParams as ConstraintLayout.LayoutParams
        binding?.ivPayLayer?.setImageResource(R.drawable.bg_premium_pay_layer)
        when (status) {
            STATUS_NOT_VIP -> {
                binding?.tvProductName?.text = vipProduct.productName
                // Example: a trialTime of 7 gives "7" followed by the localised free-trial suffix.
                binding?.tvFreeTrial?.text =
                    vipProduct.trialTime.toString() + getString(R.string.premium_common_free_trial)
                binding?.tvPurchase?.text = vipProduct.productDesc

                binding?.purchaseLayout?.visibility = View.VISIBLE
                binding?.subscribedLayout?.visibility = View.GONE
                binding?.canceledLayout?.visibility = View.GONE
                binding?.cancelTipLayout?.visibility = View.GONE

                binding?.benefitLayout?.background = null
                context?.let {
                    binding?.tvBenefit1?.setTextColor(ContextCompat.getColor(it, R.color.color_99000000))
                    binding?.tvBenefit2?.setTextColor(ContextCompat.getColor(it, R.color.color_99000000))
                    binding?.tvBenefit3?.setTextColor(ContextCompat.getColor(it, R.color.color_99000000))

                    binding?.dot1?.background = ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot)
                    binding?.dot2?.background = ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot)
                    binding?.dot3?.background = ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot)

                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.color_66000000))
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.color_99000000)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }

                contentRootLp.bottomMargin = DensityUtils.dp2px(context, 16f)
            }
            STATUS_CANCEL_VIP -> {

                val vip = VipManager.getInstance().vipInfo
                vip?.let {
                    // expireTime is in seconds, so it is multiplied by 1000 to get milliseconds
                    // before being formatted as a date.
                    binding?.tvExpireDate?.text = CommonUtils.formatDate(vip.expireTime * 1000, "yyyy-MM-dd")
                }
                binding?.tvResubscribe?.text = vipProduct.productDesc

                binding?.purchaseLayout?.visibility = View.GONE
                binding?.subscribedLayout?.visibility = View.GONE
                binding?.canceledLayout?.visibility = View.VISIBLE
                binding?.cancelTipLayout?.visibility = View.VISIBLE

                context?.let {
                    binding?.benefitLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_F6F6F6))
                }

                context?.let {
                    binding?.tvBenefit1?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))
                    binding?.tvBenefit2?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))
                    binding?.tvBenefit3?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))

                    binding?.dot1?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)
                    binding?.dot2?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)
                    binding?.dot3?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)

                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.color_888888))
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.color_000000)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }

                // Cancelled and subscribed layouts get a 32dp bottom margin, while the purchase
                // layout uses 16dp.
                contentRootLp.bottomMargin = DensityUtils.dp2px(context, 32f)
            }
            STATUS_SUBSCRIPTION_VIP -> {

                binding?.purchaseLayout?.visibility = View.GONE
                binding?.subscribedLayout?.visibility = View.VISIBLE
                binding?.canceledLayout?.visibility = View.GONE
                binding?.cancelTipLayout?.visibility = View.GONE

                context?.let {
                    binding?.benefitLayout?.setBackgroundColor(ContextCompat.getColor(it, R.color.color_F6F6F6))
                }

                context?.let {
                    binding?.tvBenefit1?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))
                    binding?.tvBenefit2?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))
                    binding?.tvBenefit3?.setTextColor(ContextCompat.getColor(it, R.color.color_000000))

                    binding?.dot1?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)
                    binding?.dot2?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)
                    binding?.dot3?.background =
                        ContextCompat.getDrawable(it, R.drawable.bg_pay_premium_dot_black)

                    binding?.tvAgreement?.setTextColor(ContextCompat.getColor(it, R.color.color_888888))
                    binding?.tvAgreement?.text = buildAgreementText(it, R.color.color_000000)
                    binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
                }

                contentRootLp.bottomMargin = DensityUtils.dp2px(context, 32f)
            }
            else -> {

            }
        }

        binding?.contentLayout?.layoutParams = contentRootLp
    }

    /**
     * Fills the agreement template with the terms and privacy titles. Each title then gets three
     * spans: clickable, coloured and underlined. The caller must set LinkMovementMethod, or the
     * ClickableSpans never receive taps.
     */
    private fun buildAgreementText(context: Context, color: Int): SpannableString {
        val temp = context.resources.getString(R.string.premium_common_agreeterms_desc)
        // The template takes the terms title first and the privacy title second as its format
        // arguments.
        val agreement = String.format(
            temp, context.resources.getString(R.string.common_terms_of_service),
            context.resources.getString(R.string.common_privacy_policy)
        )

        val spannableString = SpannableString(agreement)

        val terms = context.resources.getString(R.string.common_terms_of_service)
        val privacy = context.resources.getString(R.string.common_privacy_policy)
        // Only the first match of each title is marked. If a title is not in the text, indexOf
        // returns -1 and setSpan rejects the negative start.
        val termsStart = agreement.indexOf(terms)
        val termsEnd = termsStart + terms.length
        val privacyStart = agreement.indexOf(privacy)
        val privacyEnd = privacyStart + privacy.length

        // Tapping opens the terms of service page through TermsSpan, which also logs the click.
        spannableString.setSpan(
            TermsSpan(context),
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            PrivacySpan(context), privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The colour span is added after the clickable span so the links use the given colour.
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(color)),
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(color)), privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            UnderlineSpan(),
            termsStart,
            termsEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(), privacyStart, privacyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * A logged-in user with a loaded product gets an order created. A logged-out user gets a login
     * dialog, and the login broadcast later resumes through needAutoPay. The click event is logged
     * in every case, even when no order is made.
     */
    private fun purchase() {
        if (AccountManager.getInstance().isLogin()) {
            // With no product loaded, nothing is ordered and no loading dialog is shown.
            productInfo?.let {
                loadingDialog.showLoading()
                val request = CreateVipOrderRequest()
                request.productId = it.productId
                // The response is reduced to its data, which startPayment needs to build the
                // PayRequest.
                val observable: Observable<VipOrderData> =
                    ServiceCreator.create(TradeApi::class.java).createVipOrder(request)
                        .map { response -> response.data }
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { vipOrderData ->
                            startPayment(vipOrderData)
                        },
                        {
                            // If order creation fails, only the loading dialog is closed; no error
                            // message is shown here.
                            dismissLoading()
                        }
                    )
            }
        } else {
            // This needs an attached activity; when detached, no dialog appears.
            activity?.let {
                vipDialog = LoginDialog(it, "vip_purchase")
                vipDialog?.show()
            }
        }

        // The state is read after the branch, so it reflects the login state at the moment of the
        // click.
        val vipState = VipManager.getInstance().vipInfo?.vipState ?: 0L
        val isLogin = if (AccountManager.getInstance().isLogin()) 1 else 0
        val params = EventParams()
        params.put("entrance", "my")
        params.put("vip_state", vipState)
        params.put("vip_type", "monthly")
        params.put("is_login", isLogin)
        params.put("clicked_content", "purchase")
        Analytics.onEvent("vip_page_click", params)
    }

    /**
     * Copies the signed order fields into a PayRequest, adds the device and user ids, and runs
     * PayManager.pay inside a Single. Success and failure both only close the loading dialog. VIP
     * changes come in through the action_vip_obtained broadcast.
     */
    private fun startPayment(vipOrderData: VipOrderData) {
        val config = PayRequest()
        config.sign = vipOrderData.sign
        config.merchantId = vipOrderData.merchantId
        config.bizContent = vipOrderData.bizContent
        // The order's timestamp is converted to Long because PayRequest stores it as a Long.
        config.timestamp = vipOrderData.timestamp.toLong()
        SingleAppContext.inst(context)
        config.deviceId = ApiServiceLocator.getDeviceId()
        config.userId = AccountManager.getInstance().getUserId()
        config.enabled = true
        activity?.let { activity_ ->
            val payManager = PayManager.getInstance()
            // PayManager gets the emitter and is expected to report the result through it, which
            // completes this Single.
            val single = Single.create<Any> { emitter ->
                payManager.pay(emitter, activity_, config)
            }
            // Stored so onDestroy can dispose it if the fragment dies before payment finishes.
            disposable = single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        dismissLoading()
                    },
                    {
                        dismissLoading()
                    }
                )
        }
    }

    /**
     * The check avoids dismissing a dialog that is not showing, since both the order error and the
     * payment result paths call this.
     */
    private fun dismissLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Views share one listener class. The type constant chooses the action, and the owner is cast
     * to PayFragment each time it is used.
     */
    class ClickHandler(private val type: Int, private val owner: Any) : View.OnClickListener {
        override fun onClick(v: View) {
            ClickAgent.onClick(v)
            when (type) {
                HANDLER_TYPE_BACK -> {
                    (owner as PayFragment).activity?.onBackPressed()
                }
                HANDLER_TYPE_PURCHASE1 -> {
                    (owner as PayFragment).purchase()
                }
                HANDLER_TYPE_PURCHASE2 -> {
                    // Opens the store's subscription management page. The product id and app
                    // package are included as sku and package when a product has loaded; otherwise
                    // the general page opens.
                    val intent =
                        Intent(Intent.ACTION_VIEW).setData(
                            Uri.parse(
                                (owner as PayFragment)
                                    .productInfo?.productId?.let { productId ->
                                        String.format(
                                            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                                            productId, BaseApplication.getAppContext().packageName
                                        )
                                    } ?: "https://play.google.com/store/account/subscriptions"
                            )
                        )
                    owner.activity?.startActivity(intent)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Opens the configured terms of service URL and logs a vip_page_click with clicked_content
     * terms_of_service.
     */
    class TermsSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            Navigator.openUrl(context, LinkConfig.getInstance().getLinks().termsOfServiceUrl)

            val vipState = VipManager.getInstance().vipInfo?.vipState ?: 0L
            val isLogin = if (AccountManager.getInstance().isLogin()) 1 else 0
            val params = EventParams()
            params.put("entrance", "my")
            params.put("vip_state", vipState)
            params.put("vip_type", "monthly")
            params.put("is_login", isLogin)
            params.put("clicked_content", "terms_of_service")
            Analytics.onEvent("vip_page_click", params)
        }
    }

    /**
     * Opens the configured privacy policy URL and logs a vip_page_click with clicked_content
     * privacy_policy.
     */
    class PrivacySpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            Navigator.openUrl(context, LinkConfig.getInstance().getLinks().privacyPolicyUrl)

            val vipState = VipManager.getInstance().vipInfo?.vipState ?: 0L
            val isLogin = if (AccountManager.getInstance().isLogin()) 1 else 0
            val params = EventParams()
            params.put("entrance", "my")
            params.put("vip_state", vipState)
            params.put("vip_type", "monthly")
            params.put("is_login", isLogin)
            params.put("clicked_content", "privacy_policy")
            Analytics.onEvent("vip_page_click", params)
        }
    }

    companion object {
        private const val TAG = "PayFragment"

        /**
         * ClickHandler types: back, purchase from the not-VIP layout, and resubscribe from the
         * cancelled layout.
         */
        private const val HANDLER_TYPE_BACK = 0
        private const val HANDLER_TYPE_PURCHASE1 = 1
        private const val HANDLER_TYPE_PURCHASE2 = 2

        /**
         * Page states that status holds, derived from the VIP status type in handleVipStatus.
         */
        private const val STATUS_NOT_VIP = 1001
        private const val STATUS_CANCEL_VIP = 1002
        private const val STATUS_SUBSCRIPTION_VIP = 1003
    }
}
