/*
 * Runs the "my" tab: a profile header that switches between logged-in and logged-out layouts, a
 * premium banner, a gold-coin wallet area, a chat-bot strip, and two menu lists. Almost every
 * outside signal ends in the same few refresh methods. Broadcasts, message-bus events, config
 * callbacks, the privilege listener and each onShow call refreshSettingItems, updateLoginState,
 * refreshGoldCoinArea or initPremiumViewVisible. Those methods re-read account, config and red-dot
 * state and rebuild views from it. Fields such as isLogged, hasFeedbackRedDot, continueListData
 * and goldCoinIndex hold what the screen last showed, so later calls can skip or adjust their
 * work. initView must create both adapters before refreshSettingItems has anything to fill, and
 * onDestroy undoes the registrations made in onCreate and onViewBound.
 */
package com.fenrivel.novel.pages.mine

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.CubicBezierInterpolator
import app.core.base.debug.DebugHelper
import analytics.event.Params
import app.lifecycle2.AppInfo
import app.report2.PageRecorder
import app.report2.ReportManager
import app.image.ClickObservables
import app.image.ImageLoaderUtils
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.ScreenUtils
import app.core.base.util.bindClick
import app.account.AccountManager2
import app.widget.scheme.SchemeTarget
import app.onetap.login.OneTapLogin
import app.core.novel.api.chatbot.ChatBotModel
import alvenix.page.entry.EntryPoint
import alvenix.page.model.WalletInfo
import app.core.novel.api.mine.CardType
import app.author.AuthorHelper
import app.core.novel.book.event.BookHasUpdateEvent
import app.settings.ssconfig.SsConfigManager
import app.config.model.DisplayLimitConfig
import app.config.model.EnabledConfig
import app.config.model.SwitchConfig2
import app.config4.GeckoWriterConfig
import app.mine.CheckEmailErrorConsumer
import app.mine.CheckEmailStatusConsumer
import app.mine.ExpandAnimatorListener
import app.mine.FadeInRunnable
import app.mine.HideAnimatorListener
import app.mine.HistoryCountChecker
import app.mine.MineAlphaUpdateListener
import app.mine.MineAnimatorListener
import app.mine.MineChatBotClickConsumer
import app.mine.MineDragToEndListener
import app.mine.MineHeightUpdateListener
import app.mine.MineHistoryErrorConsumer
import app.mine.MineHistoryInsertConsumer
import app.mine.MineLayoutAnimation
import app.mine.MineLoginAnimation
import app.mine.MineSectionHeightListener
import app.mine.MineTabHeightListener
import app.mine.OneTapDisplayTask
import app.mine.ReadModeCallable
import app.mine.VipInfoConsumer
import app.mine.VipInfoErrorConsumer
import app.core.novel.mine.page.history.ContinueReadEvent
import app.mine.continueread.ContinueReadHelper
import app.mine.continueread.ContinueReadModel
import app.mine.menu.items.BecomeWriterItem
import app.mine.menu.items.ContinueReadingItem
import app.mine.menu.items.EarnRewardsItem
import app.mine.menu.items.FeedbackEntry
import app.mine.menu.items.GameEntry
import app.mine.menu.items.InboxEntry
import app.mine.menu.items.MineMenuItem
import app.mine.menu.items.ReadHistoryEntry
import app.mine.menu.items.ReadingPreferenceEntry
import app.mine.menu.items.SettingsMenuItem
import app.mine.menu.items.WriterCenterItem
import app.navigation.AppNavigator
import b.t.b.reddot.FeedbackStatusConsumer
import b.t.b.reddot.FeedbackStatusErrorConsumer
import b.t.b.reddot.RedDotManager
import app.widget.scheme.ServiceLocator
import app.widget.span.RoundedBackgroundSpan
import app.widget.span.VerticalImageSpan
import app.core.novel.startup.popup.AppStartup
import app.player.callback.openMinePage
import app.update.UpdateHelper
import app.vip.privilege.PrivilegeCallback
import app.vip.privilege.VipPrivilege
import app.channel.ChannelChecker
import app.gecko.resource.ResourceUtils
import app.lib.text.StringUtils
import app.util2.AppUtils
import app.util2.safeSetClick
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.reading.bytebillingapi.IByteBilling
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.baselib.widget.XsScrollView
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed
import com.fenrivel.novel.advert.gamesnackapi.GameSnackDispatcher
import com.fenrivel.novel.advert.userprivilegeapi.UserPrivilegeDelegator
import com.fenrivel.novel.advert.vipsubscribeapi.VipSubscribeDelegator
import com.fenrivel.novel.config.IDistributionFlavorConfig
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.chatbot.IChatBot
import com.fenrivel.novel.feature.continueread.IContinueRead
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.feature.mine.IMine
import com.fenrivel.novel.feature.social.ISocial
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.main.AbsMainFragment
import com.fenrivel.novel.pages.mine.adapter.MineChatBotAdapter
import com.fenrivel.novel.pages.mine.settings.holder.MineHistoryListHolder
import com.fenrivel.novel.pages.mine.settings.holder.SettingHolderV3
import com.fenrivel.novel.rpc.model.I18nNovelGender
import com.fenrivel.novel.rpc.model.VipStatusType
import com.fenrivel.novel.ssconfig.settings.IAuthorSettingConfig
import e.books.reading.apps.databinding.FragmentMineV3Binding
import ebooks.reader.mytopia.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Implements SsConfigManager.Callback2 so that a settings update reaches onCallback and rebuilds
 * the menu lists; the callback is added in onViewBound and removed in onDestroy.
 */
class MineFragmentV3 : AbsMainFragment<FragmentMineV3Binding>(), SsConfigManager.Callback2 {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Receives nine app-wide actions and sends each one to the matching refresh method; onDestroy
     * calls unregisterAll on it.
     */
    val broadcastReceiver = object : AbsBroadcastReceiver(
        "action_mine_logout_account",
        "action_mine_login_account",
        "action_feedback_red_dot",
        "action_user_profile_update",
        "action_new_msg",
        "action_author_item_show_red_dot",
        "broadcast_polaris_settings_get_update",
        "action_become_writer_item_show_red_dot",
        "action_gender_preference_config_change"
    ) {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            // Any action that arrives before initView has built the lists and adapter, or after
            // the view is gone, is dropped without effect.
            val binding = binding ?: return
            if (binding.settingList1 == null || binding.settingList2 == null) return
            val settingsAdapter = settingsAdapter ?: return
            when (action) {
                "broadcast_polaris_settings_get_update" -> {
                    // Rebuilds only when the list and the service disagree. For example, if the
                    // list holds an EarnRewardsItem and isMetabEnabled now returns false, the
                    // rebuild drops the row; if both agree, nothing happens.
                    val hasMetab: Boolean = settingsAdapter.items?.any {
                        it is EarnRewardsItem
                    } == true
                    if (hasMetab != ServiceLocator.get(IAlveNixLiteService::class.java).getEntranceHelper().isMetabEnabled()) {
                        refreshSettingItems()
                    }
                }
                "action_mine_logout_account" -> {
                    LogUtils2.i("MineFragmentV3", "ACTION_MINE_LOGOUT_ACCOUNT")
                    // On logout the inbox red dot and the cached continue-reading model are
                    // cleared first, so the rebuilds that follow build their rows from the cleared
                    // state. updateLoginState rebuilds as well when the stored state flips.
                    RedDotManager.messageStatus = false
                    continueListData = null
                    updateLoginState()
                    refreshSettingItems()
                    refreshGoldCoinArea()

                }
                "action_become_writer_item_show_red_dot",
                "action_author_item_show_red_dot" -> {
                    refreshSettingItems()
                }
                "action_mine_login_account" -> {
                    // Login has no direct refreshSettingItems call, because updateLoginState
                    // rebuilds the lists whenever isLogged no longer matches the account.
                    continueListData = null
                    updateLoginState()
                    loadFeedbackStatus()
                    refreshGoldCoinArea()
                }

                "action_feedback_red_dot" -> {
                    // hasFeedbackRedDot is the value captured at the last rebuild, so the list is
                    // rebuilt only when the feedback red dot has actually changed since then.
                    if (hasFeedbackRedDot != RedDotManager.feedbackStatus) {
                        refreshSettingItems()
                    }
                }

                "action_user_profile_update" -> {
                    if (AccountManager2.getInstance().isLogin()) {
                        updateUserInfo()
                    }
                    // Writer status decides between the writer-center and become-writer items, so
                    // those items need a rebuild, also when a shown writer-center row may go.
                    if (AccountManager2.getInstance().isWriter() || settingsAdapter.items?.any { it is WriterCenterItem } == true) {
                        refreshSettingItems()
                    }
                }

                "action_new_msg" -> {
                    refreshSettingItems()
                }

                "action_gender_preference_config_change" -> {
                    refreshSettingItems()
                }
            }
        }
    }

    /**
     * Login state that the header views currently reflect. It starts false, so the first
     * updateLoginState with a logged-in account switches to the profile layout and rebuilds the
     * lists.
     */
    var isLogged = false

    /**
     * Adapter for the upper list (settingList1), which mixes plain menu rows with the
     * continue-reading row. extraSettingsAdapter drives the lower list (settingList2).
     */
    var settingsAdapter: AbsRecyclerViewAdapter<MineMenuItem>? = null
    var extraSettingsAdapter: AbsRecyclerViewAdapter<MineMenuItem>? = null
    val chatBotAdapter = MineChatBotAdapter(this)
    @JvmField
    var isVipRedDotShown: Boolean = false
    /**
     * Scroll offset in pixels at which the floating title switches, fixed when the fragment is
     * created: 20% of the screen height, so a 2400 px screen gives 480.
     */
    val premiumThreshold: Double = ScreenUtils.getScreenHeight(BaseApplication.getAppContext()) * 0.2
    val animationDuration: Long = 200
    @JvmField var isOverlayShown: Boolean = false //覆盖区域是否显示
    @JvmField var isScrollBlocked: Boolean = false //true 表示阻止滑动引起动画状态的改变，false 表示正常根据滑动新型状态判断

    /** isScrollBlocked, as the login and layout animations set it. */
    fun setScrollBlocked(blocked: Boolean) {
        isScrollBlocked = blocked
    }

    /** isOverlayShown, as the login and layout animations set it. */
    fun setOverlayShown(shown: Boolean) {
        isOverlayShown = shown
    }
    /**
     * Model that addContinueItems reads to decide on the continue-reading row. Login and logout
     * clear it, so the next rebuild shows only the history entry until it is set again.
     */
    var continueListData: ContinueReadModel? = null
    /**
     * Feedback red-dot value as of the last rebuild of the lower list, compared against
     * RedDotManager by the broadcast handler.
     */
    var hasFeedbackRedDot = false

    /**
     * True until the end of the first onShow, so that call to checkContinueListStatus still sees
     * true and skips refreshDisplay.
     */
    var isFirstShow: Boolean = true

    /**
     * Watches the chat-bot message LiveData with the fragment as lifecycle owner. Loading states
     * are ignored, an error hides the strip, and a result whose extra is not a Boolean is dropped.
     * Data is applied only while the fragment is resumed and actually visible.
     */
    override fun initObserver() {
        ServiceLocator.get(IChatBot::class.java).getMessagesLiveData()?.observe(this) { result ->

            if (result.isLoading()) return@observe
            if (result.isError()) {
                binding?.chatBotLayout?.visibility = View.GONE
                return@observe
            }
            // extra carries whether the strip may animate in; updateChatBotView uses it to choose
            // between the expand animation and a plain show.
            val isVisible = result.extra as? Boolean ?: return@observe
            LogUtils2.i("MineFragmentV3", "getChatBotLiveData, status = ${result.status}, data size = ${result.data?.size}, isVisible = ${isActuallyVisible()}")

            // An emission that arrives while the tab is hidden or paused is skipped and is not
            // replayed here; only a later emission updates the strip.
            if (!isActuallyVisible() || !isResumed) return@observe
            result.data?.let { updateChatBotView(it, isVisible) }
        }
    }

    /**
     * Hides the strip when fewer than 3 messages exist and otherwise shows at most the first 6.
     * For example, 2 messages hide it and 8 messages show 6. The expand animation runs only when
     * the strip is currently GONE and the caller allows it.
     */
    private fun updateChatBotView(data: List<ChatBotModel>, isVisible: Boolean) {
        if (data.size < 3) {
            binding?.chatBotLayout?.visibility = View.GONE
        } else {
            binding?.rvDragToEnd?.scheduleEdgeCheck()
            chatBotAdapter.replaceItems(data.take(6)) //最多显示6条消息

            val needShowWithAnim =
                (binding?.chatBotLayout?.visibility == View.GONE) && isVisible
            if (needShowWithAnim) {
                // Height grows from 0 to 210 dp while alpha goes from 0 to 1, both over the same
                // 300 ms. The listener classes get the fragment and apply each frame and the end
                // state to its views.
                val valueAnimator =
                    ValueAnimator.ofInt(0, AppUtils.dpToPx(BaseApplication.getAppContext(), 210))
                        .apply {
                            addUpdateListener(MineHeightUpdateListener(this@MineFragmentV3))
                        }
                val valueAnimator2 = ValueAnimator.ofFloat(0f, 1f).apply {
                    addUpdateListener(MineAlphaUpdateListener(this@MineFragmentV3))
                }
                AnimatorSet().apply {
                    duration = 300
                    play(valueAnimator).with(valueAnimator2)
                    addListener(MineAnimatorListener(this@MineFragmentV3))
                    start()
                }
            } else {
                binding?.chatBotLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Appends the earn-rewards row only when the service reports metab as enabled. The broadcast
     * handler compares against the same check to decide whether a rebuild is needed.
     */
    fun addMetabItem(rewardsItems: MutableList<MineMenuItem>) {
        val luckLiteService = ServiceLocator.get(IAlveNixLiteService::class.java)
        if (luckLiteService.getEntranceHelper().isMetabEnabled()) {
            val earnRewardsItem = EarnRewardsItem(context)
            rewardsItems.add(earnRewardsItem)
        }
    }

    /**
     * Always adds the history entry. The continue-reading row follows only when the model has more
     * than 3 local books; a missing model counts as -1. For example, 4 books add both rows and set
     * hasContinueReading on the history entry, while 3 books add the history entry alone.
     */
    fun addContinueItems(rewardsItems: MutableList<MineMenuItem>) {
        val historyItem = ReadHistoryEntry(context)
        rewardsItems.add(historyItem)
        val dataSize = continueListData?.localBooks?.size ?: -1
        val tempData = continueListData
        if (tempData != null && dataSize > 3) {
            rewardsItems.add(ContinueReadingItem(tempData))
            historyItem.hasContinueReading = true
        }
    }

    /**
     * Wires the banner, profile, scroll and gold-coin clicks, then registers the config callback
     * and the privilege listener that onDestroy later removes.
     */
    override fun onViewBound() {
        binding?.premiunLayout?.setOnClickListener {
            ClickAgent.onClick(it)
            val vipInfo = UserPrivilegeDelegator.INSTANCE.getVipPrivilege()
            // vip_state stays 0 when there is no privilege or it has expired. The expire time is
            // in seconds, so it is multiplied by 1000 before being compared with the clock. For a
            // cancelled plan, a left time of 259200 seconds gives 259200 / 86400 = 3 days.
            var vipState = 0
            if (vipInfo != null) {
                val vipStatusType = vipInfo.getStatusType()
                val endTimeSecond = vipInfo.getLeftTime()
                val vipEndTimeMillis = vipInfo.getExpireTime() * 1000
                if (vipEndTimeMillis >= System.currentTimeMillis()) {
                    if (vipStatusType == VipStatusType.SUBSCRIPTION) {
                        //自动扣费订阅时候vip_state传999
                        vipState = 999
                    } else if (vipStatusType == VipStatusType.CANCEL) {
                        //单次购买时，value保留剩余会员时间，type为"monthly"，vip_state为会员剩余天数
                        vipState = (endTimeSecond / 86400).toInt()
                    }
                }
            }
            val params = Params().apply {
                put("tab_name", "my")
                put("module_name", "vip")
                put("vip_state", vipState)
                put("vip_type", "monthly")
            }
            ReportManager.reportEvent("click_module", params)
            VipSubscribeDelegator.INSTANCE.enterVipPage(it.context, "my")
        }

        // One listener is shared by the nickname, the avatar, the nickname container and both
        // floating-title views; it reports the click and opens the current user's profile page.
        val onClickListener = View.OnClickListener {
            ClickAgent.onClick(it)
            val params = Params()
            params.put("tab_name", "my")
            params.put("module_name", "profile_edit")
            ReportManager.reportEvent("click_module", params)
            ServiceLocator.get(IMine::class.java).openMinePage(
                context,
                "",
                AccountManager2.getInstance().getUserIdString(),
                "my_tab",
                PageRecorder()
            )
        }
        binding?.profileNickname?.setOnClickListener(onClickListener)
        binding?.ivAvatar?.setOnClickListener(onClickListener)
        binding?.clNickName?.setOnClickListener(onClickListener)
        binding?.floatTitleName?.setOnClickListener(onClickListener)
        binding?.floatTitleAvatar?.setOnClickListener(onClickListener)

        // The floating title name stays disabled until updateLoginState sees a login, so a
        // logged-out user cannot tap through to a profile.
        binding?.floatTitleName?.isEnabled = false
        // Registered here and removed in onDestroy; each config update then reaches onCallback.
        SsConfigManager.callbacks.add(this)
        binding?.layoutScroll?.setScrollViewListener(object :
            XsScrollView.ScrollViewListener{
            override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
                // The continue-read service gets every scroll delta, also while animations block
                // the title logic below.
                ServiceLocator.get(IContinueRead::class.java)
                    .onPageScroll(1, x - oldx, y - oldy, 3)
                // While a title animation runs, scroll changes do not start another one; the
                // animations clear this flag through setScrollBlocked.
                if (isScrollBlocked) return
                val binding = binding ?: return
                val floatTitleGroup = binding.floatTitleGroup ?: return
                // Starts a transition only when the offset crosses the threshold against the
                // current overlay state. With a threshold of 480, y = 500 and no overlay picks
                // end, and y = 300 with the overlay shown picks init. Because the animations flip
                // isOverlayShown through setOverlayShown, further scrolling on the same side
                // starts nothing.
                val init = y < premiumThreshold && isOverlayShown
                val end = y >= premiumThreshold && !isOverlayShown
                when {
                    init -> {
                        AppUtils.buildConfig(
                            MineLoginAnimation(
                                this@MineFragmentV3, floatTitleGroup
                            )
                        ).run()
                    }
                    end -> {
                        AppUtils.buildConfig(
                            MineLayoutAnimation(
                                floatTitleGroup, this@MineFragmentV3
                            )
                        ).run()
                    }
                }
            }
        })
        // Within each 500 ms window only the first tap passes. A non-empty action schema in the
        // cached wallet info takes priority; otherwise the gold-coin page opens. Either way a
        // click event is reported with the current goldCoinStatus.
        binding?.let { binding ->
            ClickObservables.clicks(binding.clCoinArea)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(object :Consumer<Any>{
                    override fun accept(it: Any?) {
                        val cachedModel = ServiceLocator.get(IAlveNixLiteService::class.java).getWalletProvider().getCachedInfo(EntryPoint.ME_TAB_GOLDCOIN) as WalletInfo?
                        val actionSchema = cachedModel?.actionSchema
                        if(!actionSchema.isNullOrEmpty()){
                            AppNavigator.openSchema(
                                context,
                                actionSchema
                            )
                        }else{
                            ServiceLocator.get(IAlveNixLiteService::class.java).getEntranceHelper().
                            openGoldCoinPage(context, "metab_gold_module")
                        }
                        val alveNixEventHelper = ServiceLocator.get(IAlveNixLiteService::class.java).getEventHelper()
                        val jsObject = JSONObject().apply {
                            // goldCoinStatus is the type of the guide that refreshGoldCoinArea
                            // last displayed, and stays -1 before any guide was shown.
                            put("status", goldCoinStatus)
                            put("button_name", "withdraw")
                        }
                        alveNixEventHelper.onEvent(jsObject, "me_tab", "gold_module_metab_click")
                    }
                })
            // The description area opens the gold module page by URL and reports the same click
            // event, with login_guide as the button name.
            bindClick(binding.flCoinDescription, View.OnClickListener {
                ClickAgent.onClick(it)
                ServiceLocator.get(IAlveNixLiteService::class.java).getEntranceHelper().openPageByUrl(context, "metab_gold_module")
                val alveNixEventHelper = ServiceLocator.get(IAlveNixLiteService::class.java).getEventHelper()
                val jsObject = JSONObject().apply {
                    put("status", goldCoinStatus)
                    put("button_name", "login_guide")
                }
                alveNixEventHelper.onEvent(jsObject, "me_tab", "gold_module_metab_click")
            }, 1)
        }
        UserPrivilegeDelegator.INSTANCE.registerPrivilegeListener(privilegeListener)
    }

    /**
     * Re-renders the premium banner from the current privilege whenever the subscription state
     * changes; login changes are ignored here.
     */
    val privilegeListener = object : PrivilegeCallback{
        override fun onLoginStateChange(){}
        override fun onSubscribeStateChange(){
            initPremiumViewVisible(UserPrivilegeDelegator.INSTANCE.getVipPrivilege())
        }
    }

    /**
     * Creates both adapters and the chat-bot list, then runs the first rebuild and login-state
     * check, and shows the gold-coin area early from the flag saved by earlier wallet requests.
     */
    override fun initView() {
        super.initView()
        // Opens the social login page with need_close set, then reports the click.
        binding?.btnLogin?.safeSetClick(View.OnClickListener {
            ClickAgent.onClick(it)
            val pageRecorder = PageRecorder()
            pageRecorder.extraInfo.put("enter_from", "my")
            pageRecorder.extraInfo.put("need_close", "1")
            AppNavigator.openPageRecord(
                context,
                pageRecorder,
                SchemeTarget.SOCIAL
            )
            val params = Params()
            params.put("tab_name", "my")
            params.put("module_name", "login_signup")
            ReportManager.reportEvent("click_module", params)
        })
        // View type 1 is used only for ContinueReadingItem and gets a MineHistoryListHolder; every
        // other item is type 0 and gets a SettingHolderV3.
        settingsAdapter = object : AbsRecyclerViewAdapter<MineMenuItem>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return if (viewType == 0) {
                    SettingHolderV3(parent)
                } else {
                    MineHistoryListHolder(parent)
                }
            }

            override fun getViewType(position: Int): Int {
                val item = getData(position)
                return when (item) {
                    is ContinueReadingItem -> 1
                    else -> 0
                }
            }
        }.also {
            binding?.settingList1?.adapter = it
        }
        binding?.settingList1?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The lower list has only one row layout, so every item gets a SettingHolderV3.
        extraSettingsAdapter = object : AbsRecyclerViewAdapter<MineMenuItem>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return SettingHolderV3(parent)
            }
        }.also {
            binding?.settingList2?.adapter = it
        }
        binding?.settingList2?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Must run after both adapters are assigned, since refreshSettingItems does nothing for an
        // adapter that is still null. For a logged-in user, updateLoginState then flips isLogged
        // from false and rebuilds once more.
        refreshSettingItems()
        updateLoginState()
        binding?.let {
            // refreshGoldCoinArea sets this flag to true when wallet info arrives and to false on
            // its no-data error. That lets the area appear before the new request completes: a
            // login guide when logged out, the coin section when logged in.
            if (AccountManager2.getInstance().getSharedPreferences().getBoolean("key_need_show_gold_coin_area", false)) {
                if (!AccountManager2.getInstance().isLogin()) {
                    it.ivGoldAndCash.visibility = View.VISIBLE
                    it.tvLoginGuide.setTextColor(ContextCompat.getColor(safeContext(), R.color.texticon_T1))
                    it.tvLoginGuide.text = getString(R.string.metab_login_intro)
                } else {
                    it.clGoldCoinParent.visibility = View.VISIBLE
                }
            }
        }

        binding?.let {
            // Chat-bot entry taps are throttled to one per 500 ms; the consumer and pull-to-end
            // listener both receive the fragment.
            ClickObservables.clicks(it.enterChatBot)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(MineChatBotClickConsumer<Any>(this))
            it.rvDragToEnd.setPullToEndListener(MineDragToEndListener(this))
            it.rvChatBot.adapter = chatBotAdapter
            it.rvChatBot.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.rvChatBot.isNestedScrollingEnabled = false

            // Transparent 12 spacing between chat-bot cards, with no divider before the first card
            // or after the last.
            it.rvChatBot.addItemDecoration(DividerItemDecorationFixed(context, RecyclerView.HORIZONTAL).apply {
                dividerDrawable = ContextCompat.getDrawable(safeContext(), R.drawable.horizontal_divider_transparent_12)
                hideLastDivider = true
                showFirstDivider = false
            })
        }

        // This call can only hide the strip; it becomes visible again only through
        // updateChatBotView.
        updateChatBotVisibility()
    }

    /**
     * Clears and rebuilds both menu lists from the current account, config and red-dot state. It
     * then starts the history-insert check and finally toggles the filler view, using the scroll
     * content height measured at the time of the call.
     */
    fun refreshSettingItems() {
        settingsAdapter?.clearItems()
        settingsAdapter?.let { adapter ->
            val items: MutableList<MineMenuItem> = ArrayList()
            // A missing writer config falls back to a default GeckoWriterConfig, and only an
            // enable value of 1 counts. The writer-center row also needs a logged-in writer.
            val writerConfig = SsConfigManager.getSettings(IAuthorSettingConfig::class.java) as GeckoWriterConfig?
            val isWriterCenterEnable = (writerConfig ?: GeckoWriterConfig()).getEnableWriterCenter() == 1
            if (isWriterCenterEnable) {
                if (AccountManager2.getInstance().isLogin() && AccountManager2.getInstance().isWriter()) {
                    items.add(
                        WriterCenterItem(
                            context,
                            AuthorHelper.authorTabRedDot,
                            RedDotManager.INSTANCE.hasRedDot("write_center")
                        )
                    )
                }
            }
            // This switch only decides the order of rows. When enabled, the order is history,
            // continue, rewards, then reading preference; when disabled, reading preference comes
            // first.
            val continueReadConfig = SsConfigManager.getValue(
                "mine_list_v440",
                SwitchConfig2()
            ) as SwitchConfig2
            val switchEnable = continueReadConfig.enabled
            if (switchEnable) {
                addContinueItems(items)
                addMetabItem(items)
                if (ISettingConfig.IMPL.needCollectGenderPrefer()){
                    items.add(ReadingPreferenceEntry(context))//阅读偏好
                }
            } else {
                if (ISettingConfig.IMPL.needCollectGenderPrefer()){
                    items.add(ReadingPreferenceEntry(context))//阅读偏好
                }
                addContinueItems(items)
                addMetabItem(items)
            }
            // The inbox row appears only when the social feature is enabled; its red dot comes
            // from messageStatus, which logout clears.
            if (ServiceLocator.get(ISocial::class.java).isEnabled()) {
                val inboxItem = InboxEntry(context, RedDotManager.messageStatus)//inbox
                items.add(inboxItem)
            }

            LogUtils2.d("GameSnack", "MineFragmentV3.createSettingItemList1: add GameSnackItem")
            // When the game row is added, the dispatcher's show status is set to true;
            // checkGoogleGameItemStatus later compares that status with isEnable to decide whether
            // a rebuild is due.
            val gameSnackDispatcher = ResourceUtils.getService(GameSnackDispatcher::class)
            if (gameSnackDispatcher?.isEnable() == true) {
                LogUtils2.d("GameSnack", "MineFragmentV3.createSettingItemList1: enable GameSnackItem ")
                items.add(GameEntry(context))
                ResourceUtils.getService(GameSnackDispatcher::class)?.setShowItemStatus(true)
            }

            adapter.setItems(items)
        }

        settingsAdapter?.notifyDataSetChanged()
        // A sortMode of -1 makes the boolean come from ReadModeCallable mapped through
        // HistoryCountChecker on the io scheduler. Any other mode gives true only for 1 or 2.
        // Either result reaches MineHistoryInsertConsumer on the main thread.
        if (IDistributionFlavorConfig.impl.isMeContinueReadEnable()) {
            val mode = ContinueReadHelper.sortMode
            val single: Single<Boolean> = if (mode == -1) {
                SingleFromCallable(ReadModeCallable.INSTANCE).map(HistoryCountChecker.INSTANCE as io.reactivex.functions.Function<Any, Boolean>)
            } else {
                Single.just(mode == 1 || mode == 2)
            }

            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(MineHistoryInsertConsumer<Any>(this), MineHistoryErrorConsumer.INSTANCE)

        }
        extraSettingsAdapter?.clearItems()
        extraSettingsAdapter?.let { adapter ->
            val signOutItems: MutableList<MineMenuItem> = ArrayList()
            // The "shown" test ORs 2 into the stored int and checks for 3, so it holds only when
            // bit 0 is set and nothing above bit 1 is. Stored 1 or 3 gives 3 (shown); stored 0
            // gives 2 and stored 4 gives 6 (not shown).
            LogUtils2.i("UpdateHelper", "create settings item, hasAppVersionUpdate=" + UpdateHelper.hasNewVersion + " isSettingsItemAppVersionUpdateRedDotShowed=" + (((1 shl 1) or LocalConfig.getInstance().getInt("app_update_version_red_dot_showed", 0)) == 3))
            signOutItems.add(
                SettingsMenuItem(
                    context,
                    AccountManager2.getInstance().isLogin(),
                    ((isVipRedDotShown && AccountManager2.getInstance().isLogin()) || (UpdateHelper.hasNewVersion && !(((1 shl 1) or LocalConfig.getInstance().getInt(
                            "app_update_version_red_dot_showed", 0
                        )) == 3)))
                )
            )
            // Snapshot compared later by the action_feedback_red_dot handler to skip needless
            // rebuilds.
            hasFeedbackRedDot = RedDotManager.feedbackStatus
            signOutItems.add(FeedbackEntry(context, hasFeedbackRedDot))

            // With the writer center enabled, become-writer appears only for logged-out users or
            // non-writers, so it never shows next to the writer-center row. With it disabled,
            // become-writer always appears when the setting allows it.
            if (ISettingConfig.IMPL.isShowBecomeWriter()) {
                val writerConfig = SsConfigManager.getSettings(IAuthorSettingConfig::class.java) as GeckoWriterConfig?
                if ((writerConfig ?: GeckoWriterConfig()).getEnableWriterCenter() == 1) {
                    if (!AccountManager2.getInstance().isLogin() || !AccountManager2.getInstance().isWriter()) {
                        signOutItems.add(BecomeWriterItem(context, AuthorHelper.becomeWriterRedDot))
                    }
                } else {
                    signOutItems.add(BecomeWriterItem(context, AuthorHelper.becomeWriterRedDot))
                }
            }

            // The debug row is loaded by class name through a constructor that takes a Fragment.
            // It is tried only on debug or local channels, or when debug is on and the channel is
            // launchcheck. Any failure is logged and the row is simply left out.
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) || (DebugHelper.isDebugEnabled && AppInfo.getInstance(BaseApplication.getAppContext()).channel == "launchcheck")) {
                val debugInstance: MineMenuItem? = try {
                    val clazz: Class<*> = Class.forName("e.books.reading.apps.worlddebug.items.FastDebugItem")
                    clazz.getConstructor(Fragment::class.java).newInstance(this) as MineMenuItem
                } catch (e: Exception) {
                    LogUtils2.error("MineFragmentV3", "", e)
                    null
                }
                if (debugInstance != null) {
                    signOutItems.add(debugInstance)
                }
            }
            adapter.setItems(signOutItems)
        }
        extraSettingsAdapter?.notifyDataSetChanged()
        // viewTopPosition is the height of the scroll content. The filler view shows only when the
        // scroll view is shorter than that content: viewport 1800 with content 2000 shows it,
        // content 1500 hides it. Before layout both are 0, so it stays hidden.
        var viewTopPosition = 0
        if (binding?.layoutScroll?.getChildAt(0) != null) {
            val childAt = binding?.layoutScroll?.getChildAt(0)
            if (childAt != null) {
                viewTopPosition = childAt.height
            }
        }
        val currentHeight = if (binding?.layoutScroll != null) {
            binding?.layoutScroll?.height
        } else {
            0
        }

        val isShowView = currentHeight?.let { it < viewTopPosition } == true
        //没有剩余空间隐藏掉占满空间的view
        binding?.view?.visibility = if (isShowView)  View.VISIBLE else View.GONE
    }

    /**
     * Does work only when the stored isLogged differs from the account. It swaps the header
     * between the two layouts, updates the floating title, records the new state and rebuilds the
     * menu lists.
     */
    fun updateLoginState() {
        LogUtils2.i("MineFragmentV3", "isLogged:" + isLogged + ", isLogin:" + AccountManager2.getInstance().isLogin())
        if (isLogged != AccountManager2.getInstance().isLogin()) {

            if (isLogged) {
                //Log out
                binding?.rlProfileInfo?.visibility = View.GONE
                binding?.layoutHeaderUnLogin?.visibility = View.VISIBLE
                binding?.ivUndetermined?.setImageResource(R.drawable.bg_mine_top_unlogin)
                binding?.floatTitleAvatar?.visibility = View.GONE
                binding?.floatTitleName?.text = resources.getString(R.string.me_card)
                binding?.floatTitleName?.isEnabled = false
                isLogged = false
            } else {
                //Log in
                updateUserInfo()

                binding?.layoutHeaderUnLogin?.visibility = View.GONE
                binding?.ivUndetermined?.setImageResource(R.drawable.bg_mine_top_login)
                binding?.floatTitleAvatar?.visibility = View.VISIBLE
                binding?.floatTitleName?.isEnabled = true
                isLogged = true
            }

            refreshSettingItems()
        }
    }

    /**
     * Fills the profile and floating title with the user's name. The avatar is loaded only for a
     * non-empty URL, so otherwise the last image stays. The author tag shows when one exists, and
     * the gender icon only for a logged-in user whose gender is female or male.
     */
    fun updateUserInfo() {
        binding?.let {
            it.rlProfileInfo.visibility = View.VISIBLE
            val name = AccountManager2.getInstance().getUserName()
            it.profileNickname.text = name
            it.floatTitleName.text = name

            val avatarUrl = AccountManager2.getInstance().getAvatarUrl()
            if (!StringUtils.isEmpty(avatarUrl)) {
                ImageLoaderUtils.loadImage(it.ivAvatar, avatarUrl)
                ImageLoaderUtils.loadImage(it.floatTitleAvatar, avatarUrl)
            }
        }

        // A null tag hides the author badge; otherwise its small-card icon resource becomes the
        // badge background.
        val tagModel = ServiceLocator.get(IMine::class.java).getAuthorTag(AccountManager2.getInstance().getUserInfo().getUserModel())
        if (tagModel != null) {
            val authorCardType: Int = ServiceLocator.get(IMine::class.java).getTagIconRes(tagModel, CardType.SMALL)
            binding?.authorSign?.setBackgroundResource(authorCardType)
            binding?.authorSign?.visibility = View.VISIBLE
        } else {
            binding?.authorSign?.visibility = View.GONE
        }

        if(AccountManager2.getInstance().isLogin()){
            if ((AccountManager2.getInstance().getUserInfo().getThirdGender() == I18nNovelGender.FEMALE) || (AccountManager2.getInstance().getUserInfo().getThirdGender() == I18nNovelGender.MALE)) {
                binding?.iconGender?.setImageResource(if (AccountManager2.getInstance().getUserInfo().getThirdGender() == I18nNovelGender.FEMALE) R.drawable.icon_female else R.drawable.icon_male)
                binding?.iconGender?.visibility = View.VISIBLE
            } else {
                binding?.iconGender?.visibility = View.GONE
            }
        }
    }

    /**
     * Once a check turns this false, either because the account is too new or the display limit is
     * reached, later onShow calls skip the one-tap check for the rest of this fragment's life.
     */
    @JvmField
    var isOnetapAllowed = true
    /**
     * Each show re-syncs login state, feedback status, user info, the premium banner, one-tap or
     * startup popups, the gold coins, the continue list, the game row and chat-bot visibility.
     */
    override fun onShow() {
        super.onShow()
        ScreenUtils.setStatusBarDarkMode(requireActivity(), true)
        updateLoginState()
        loadFeedbackStatus()
        // User info is refreshed only for a logged-in user; the result goes to
        // CheckEmailStatusConsumer, which receives the fragment.
        if (isLogged) {
            AccountManager2.getInstance().refreshUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    CheckEmailStatusConsumer<Any>(this),
                    CheckEmailErrorConsumer.INSTANCE
                )
        }

        LogUtils2.d("MineFragmentV3", "checkVipStatus begin")
        // The banner is drawn from the cached privilege first, then a fresh privilege request
        // reports back through consumers that receive the fragment.
        initPremiumViewVisible(UserPrivilegeDelegator.INSTANCE.getVipPrivilege())
        UserPrivilegeDelegator.INSTANCE.updateVipPrivilege()?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe(VipInfoConsumer<Any>(this), VipInfoErrorConsumer<Any>(this))
        ServiceLocator.get(IContinueRead::class.java).onPageShow(3)
        val activity = activity
        // Returns true only when the one-tap UI was actually started; any early exit, or a missing
        // activity, gives false.
        val onetapUiShowed = check@{
            if (activity != null && isOnetapAllowed) {
                val sw: EnabledConfig = SsConfigManager.getValue("me_page_onetap_v400", EnabledConfig()) as EnabledConfig
                val mePageOnetapV400Enable: Boolean = sw.enabled
                if (AccountManager2.getInstance().isLogin()) {
                    LogUtils2.i("MineFragmentV3", "checkOnetapDisplay false > isLogin = true")
                    return@check false
                }
                val displayConfig = SsConfigManager.getValue(
                    "me_tab_onetap_v365",
                    DisplayLimitConfig()
                ) as DisplayLimitConfig
                val maxDisplayCount = displayConfig.maxDisplayCount
                // With the v400 switch off, the account must be at least activateDays old. The
                // activation time is in seconds, hence the factor 1000. For example, activateDays
                // 3 with activation 2 days ago gives 172,800,000 ms, which is less than
                // 259,200,000, so one tap is blocked.
                if (!mePageOnetapV400Enable) {
                    LogUtils2.i("MineFragmentV3", "mePageOnetapV400Enable = false")
                    val displayConfig2 = SsConfigManager.getValue(
                        "me_tab_onetap_v365",
                        DisplayLimitConfig()
                    ) as DisplayLimitConfig
                    val activateDays = displayConfig2.activateDays
                    val userActiveTime = AccountManager2.getInstance().getActivateTime() * 1000L // unit change second => milliseconds
                    val diffTime = System.currentTimeMillis() - userActiveTime // unit milliseconds
                    if (diffTime < activateDays * 24 * 60 * 60 * 1000) {
                        isOnetapAllowed = false
                        LogUtils2.i(
                            "MineFragmentV3",
                            "checkOnetapDisplay false > user activate days is " + userActiveTime + " < " + activateDays + " day!"
                        )
                        return@check false
                    }
                }
                // The stored count of one-tap displays is checked against maxDisplayCount;
                // OneTapDisplayTask receives the current count when the UI starts.
                val onetapShowedCount: Int = AccountManager2.getInstance().getSharedPreferences().getInt("onetap_display_in_me_page_count", 0)
                if (onetapShowedCount >= maxDisplayCount) {
                    LogUtils2.i(
                        "MineFragmentV3",
                        "checkOnetapDisplay false > onetapShowedCount($onetapShowedCount) already exceed max limit($maxDisplayCount)!"
                    )
                    isOnetapAllowed = false
                    return@check false
                }
                if (OneTapLogin.getInstance().shouldShowOneTapUi(true)) {
                    // Request code 1002 is matched in onActivityResult to pass the sign-in result
                    // back to OneTapLogin.
                    OneTapLogin.getInstance().startOneTap(
                        activity,
                        "me_tab",
                        1002,
                        OneTapDisplayTask(onetapShowedCount, this)
                    )
                    return@check true
                }
            }
            false
        }

        // When one tap was shown, the startup popup check is skipped and AppStartup is told
        // another popup is up; otherwise AppStartup checks its own popups.
        if (!onetapUiShowed.invoke()) {
            AppStartup.getInstance().checkShowPopup(this.activity)
        } else {
            AppStartup.getInstance().hasOtherPopupShown = true
        }
        refreshGoldCoinArea()
        checkContinueListStatus()

        checkGoogleGameItemStatus()

        updateChatBotVisibility()

        // Cleared last, so the checkContinueListStatus call above still treats the first show as
        // first.
        isFirstShow = false
    }

    /**
     * A missing or empty cached book list triggers a server request. A non-empty one is
     * redisplayed only on later shows, since the first show builds from fresh data.
     */
    private fun checkContinueListStatus() {
        val tempData = ContinueReadHelper.INSTANCE.getCachedModel()
        val dataSize = tempData?.bookList?.size ?: -1
        LogUtils2.i("MineFragmentV3", "[checkContinueListStatus]dataSize = $dataSize")
        if (dataSize <= 0) {
            ContinueReadHelper.INSTANCE.requestDataFromServer()
        } else if (!this.isFirstShow) {
            ContinueReadHelper.INSTANCE.refreshDisplay()
        }
    }

    /**
     * Rebuilds when the dispatcher's enabled state no longer matches the show status recorded at
     * the last rebuild; a missing service gives null for both, which counts as a match.
     */
    private fun checkGoogleGameItemStatus() {
        val enable = ResourceUtils.getService(GameSnackDispatcher::class)?.isEnable()
        val status = ResourceUtils.getService(GameSnackDispatcher::class)?.getShowItemStatus()
        LogUtils2.d("GameSnack", "MineFragmentV3.checkGoogleGameItemStatus: enable=$enable showStatus=$status")

        if (enable != status) {
            refreshSettingItems()
        }
    }

    fun updatePremiumViews(privilege: VipPrivilege?) = initPremiumViewVisible(privilege)

    /**
     * Returns early when the fragment has no context. The banner shows when subscriptions are
     * enabled or the user is already VIP. A VIP gets the premium styling and the others get the
     * upsell styling. canvas2TopMargin is always toggled opposite to the banner.
     */
    fun initPremiumViewVisible(privilege: VipPrivilege?) {
        if (this.context == null) return
        LogUtils2.d("MineFragmentV3", "initPremiumViewVisible, vip: $privilege")
        val premiumLayoutVisible = VipSubscribeDelegator.INSTANCE.isEnable() || (privilege?.isVip() == true)
        LogUtils2.d("MineFragmentV3", "initPremiumViewVisible, premiumLayoutVisible: $premiumLayoutVisible")
        binding?.let {
            if (premiumLayoutVisible) {
                it.premiunLayout.visibility = View.VISIBLE
                it.canvas2TopMargin.visibility = View.GONE

                if (privilege?.isVip() == true) {
                    it.premiunLayout.background = ContextCompat.getDrawable(
                        BaseApplication.getAppContext(),
                        R.drawable.bg_mine_premium1
                    )
                    it.ivPremiunBgBottom.setImageResource(R.drawable.icon_mine_premium_bottom)
                    it.premiumTitle.text = getString(R.string.Me_premium_banner4)
                    it.minePremiumBtn.text = getString(R.string.library_settings_title)
                    it.minePremiumBtn.setTextColor(resources.getColor(R.color.texticon_T7))
                } else {
                    it.premiunLayout.background = ContextCompat.getDrawable(
                        BaseApplication.getAppContext(),
                        R.drawable.bg_mine_not_premium1
                    )
                    it.ivPremiunBgBottom.setImageResource(R.drawable.icon_mine_not_premium_bottom)
                    it.premiumTitle.text = getString(R.string.Me_premium_banner1)
                    it.minePremiumBtn.text = getString(R.string.Me_premium_banner3)
                    it.minePremiumBtn.setTextColor(resources.getColor(R.color.texticon_T5))
                }
            } else {
                it.premiunLayout.visibility = View.GONE
                it.canvas2TopMargin.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Hides the coin section at once when logged out, then requests wallet info. On success it
     * stores the show flag and fills either the login guide or the balances, rotating guide text,
     * expand animation and show event. A NullPointerException whose message is "success" is
     * treated as no wallet data; other errors are only logged.
     */
    fun refreshGoldCoinArea() {
        if (!AccountManager2.getInstance().isLogin()) {
            binding?.let {
                if (it.clGoldCoinParent.visibility != View.GONE) {
                    it.clGoldCoinParent.visibility = View.GONE
                }
            }
        }
        val alveNixLiteService = ServiceLocator.get(IAlveNixLiteService::class.java)
        alveNixLiteService.getWalletProvider().requestInfo(EntryPoint.ME_TAB_GOLDCOIN, true)?.subscribe(object :Consumer<Any>{
            override fun accept(t: Any?) {

                val item = t as WalletInfo?
                if (item != null) {
                    AccountManager2.getInstance().getSharedPreferences().edit().putBoolean("key_need_show_gold_coin_area", true).apply()
                    binding?.let {
                        if (!AccountManager2.getInstance().isLogin()) {
                            if (it.ivGoldAndCash.visibility != View.VISIBLE) {
                                it.ivGoldAndCash.visibility = View.VISIBLE
                            }
                            it.tvLoginGuide.setTextColor(ContextCompat.getColor(safeContext(), R.color.texticon_T1))
                            it.tvLoginGuide.text = item.actionDesc
                        } else {
                            it.tvGoldTitle.text = item.coinBalanceType
                            it.tvGoldAmount.text = item.coinBalanceAmount.toString()
                            it.tvCashTitle.text = item.cashBalanceType
                            it.tvCashAmount.text = (item.cashBalanceAmount / 100).toString()
                            it.tvCoinTitle.text = item.unloginGuide
                            // Each success moves goldCoinIndex to the next guide and wraps at the
                            // end. Starting from -1 with 3 guides the sequence is 0, 1, 2, 0. An
                            // index left past a shorter new list resets to 0.
                            item.loginGuide?.takeIf { guides ->
                                guides.isNotEmpty()
                            }?.let { guides ->
                                ++goldCoinIndex
                                val size = guides.size
                                if (goldCoinIndex !in 0 until size) {
                                    goldCoinIndex = 0
                                }
                                goldCoinStatus = guides[goldCoinIndex].type
                                val content = guides[goldCoinIndex].text
                                // The arrow is built once and kept in arrowDrawable for later
                                // refreshes: 12 dp square, with alpha 127 out of 255.
                                if (arrowDrawable == null) {
                                    arrowDrawable =
                                        ContextCompat.getDrawable(safeContext(), R.drawable.icon_arrow_right_square)?.apply {
                                            setBounds(
                                                0,
                                                0,
                                                AppUtils.dpToPx(context, 12f),
                                                AppUtils.dpToPx(context, 12f)
                                            )
                                            alpha = 127
                                        }
                                }
                                // The whole placeholder string is covered by one image span, so
                                // the arrow drawable is drawn in place of its characters.
                                val arrowSpan =
                                    arrowDrawable?.let { drawable ->
                                        SpannableString("%2d").apply {
                                            setSpan(
                                                VerticalImageSpan(drawable),
                                                0,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    }
                                // The description reads: bonus label on a rounded background
                                // (BONUS when none is given), two spaces, the guide text at 12 dp
                                // in color T2, then the arrow if one exists.
                                it.tvCoinDescription.text = SpannableStringBuilder()
                                    .append(
                                        SpannableString(item.bonusDesc ?: "BONUS").apply {
                                            setSpan(
                                                RoundedBackgroundSpan(
                                                    10f,
                                                    RectF(4f, 2f, 4f, 2f),
                                                    2f,
                                                    ContextCompat.getColor(
                                                        safeContext(),
                                                        R.color.texticon_T4
                                                    ),
                                                    ContextCompat.getColor(
                                                        safeContext(),
                                                        R.color.components_C3_8
                                                    )
                                                ),
                                                0,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    )
                                    .append("  ")
                                    .append(
                                        SpannableString(content ?: "").apply {
                                            setSpan(
                                                AbsoluteSizeSpan(12, true),
                                                0,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                            setSpan(
                                                ForegroundColorSpan(
                                                    ContextCompat.getColor(
                                                        safeContext(),
                                                        R.color.texticon_T2
                                                    )
                                                ),
                                                0,
                                                length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                            )
                                        }
                                    ).append(arrowSpan ?: "")
                                // The description fades in over 300 ms only the first time it
                                // becomes visible; later refreshes just replace its text.
                                if (it.tvCoinDescription.visibility != View.VISIBLE) {
                                    it.tvCoinDescription.alpha = 0.0f
                                    it.tvCoinDescription.visibility = View.VISIBLE
                                    val alphaAnimator =
                                        ObjectAnimator.ofFloat(it.tvCoinDescription, "alpha", 0f, 1f).apply {
                                            duration = 300L
                                            interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                                        }
                                    alphaAnimator.start()
                                }
                            }
                            // Expands the section only when it is not yet visible. It is measured
                            // at the exact screen width with unspecified height, and a measured
                            // height of 0 falls back to 114 dp. The height animates from 0 over
                            // 300 ms, and FadeInRunnable starts the fade 150 ms later from alpha
                            // 0.
                            if (it.clGoldCoinParent.visibility != View.VISIBLE) {
                                val view = it.clGoldCoinParent
                                val screenHeight: Int = view.resources.displayMetrics.heightPixels
                                view.measure(
                                    View.MeasureSpec.makeMeasureSpec(view.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.UNSPECIFIED))
                                val goldCoinParentHeight = view.measuredHeight
                                val finalHeight = if (goldCoinParentHeight > 0) {
                                    goldCoinParentHeight
                                } else {
                                    ScreenUtils.dpToPixel(safeContext(), 114f)
                                }
                                LogUtils2.i("MineFragmentV3", "goldCoinParentHeight= %s, finalHeight= %s", goldCoinParentHeight, finalHeight)
                                val valueAnimator1 = ValueAnimator.ofInt(0, finalHeight)
                                valueAnimator1.duration = 300L
                                valueAnimator1.interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                                valueAnimator1.addUpdateListener(MineSectionHeightListener(it))
                                valueAnimator1.addListener(ExpandAnimatorListener(it))
                                valueAnimator1.start()

                                it.clGoldCoinParent.alpha = 0.0f
                                it.clGoldCoinParent.visibility = View.VISIBLE
                                it.clGoldCoinParent.postDelayed(FadeInRunnable(it), 150L)
                            }
                            // The show event is sent on every successful logged-in refresh,
                            // carrying the guide type chosen above.
                            val alveNixEventHelper = ServiceLocator.get(IAlveNixLiteService::class.java).getEventHelper()
                            val jsObject = JSONObject().apply {
                                put("status", goldCoinStatus)
                            }
                            alveNixEventHelper.onEvent(jsObject, "me_tab", "gold_module_metab_show")
                        }
                    }
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(throwable: Throwable) {
                LogUtils2.e("MineFragmentV3", "getDisplayInfo error, msg= %s", throwable.message)
                // This error stands for no wallet data: the show flag is stored as false, the
                // logged-out guide returns to the default text, and a visible coin section
                // collapses.
                if (throwable is NullPointerException && throwable.message == "success"){
                    AccountManager2.getInstance().getSharedPreferences().edit().putBoolean("key_need_show_gold_coin_area", false).apply()
                    binding?.let {
                        if (!AccountManager2.getInstance().isLogin()) {
                            if (it.ivGoldAndCash.visibility == View.VISIBLE) {
                                it.ivGoldAndCash.visibility = View.GONE
                            }
                            it.tvLoginGuide.setTextColor(ContextCompat.getColor(safeContext(), R.color.texticon_T2))
                            it.tvLoginGuide.text = getString(R.string.me_login_desc)
                        } else {
                            if (it.clGoldCoinParent.visibility == View.VISIBLE) {
                                // Collapses from the current height to 0 over 300 ms;
                                // HideAnimatorListener gets the binding for the end of the
                                // animation.
                                val valueAnimator = ValueAnimator.ofInt(it.clGoldCoinParent.height, 0).apply {
                                    duration = 300L

                                    interpolator = CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0)
                                    addUpdateListener(MineTabHeightListener(it))
                                    addListener(HideAnimatorListener(it))
                                }
                                valueAnimator.start()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Fetches feedback info on the io scheduler and hands the result to the red-dot consumers on
     * the main thread, then starts the author event-count fetch.
     */
    fun loadFeedbackStatus() {
        ServiceLocator.get(IFeedback::class.java).getFeedbackInfo().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                FeedbackStatusConsumer.INSTANCE,
                FeedbackStatusErrorConsumer.INSTANCE
            )
        AuthorHelper.INSTANCE.fetchEventCount()
    }

    /**
     * Runs for every config update while registered, so each one rebuilds both menu lists.
     */
    override fun onCallback() {
        refreshSettingItems()
    }

    /**
     * Every row in the upper list is notified of any result. Request code 1002, the code used by
     * startOneTap in onShow, is also passed to OneTapLogin.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        settingsAdapter?.items?.forEach {
            it.onActivityResult()
        }
        if (requestCode == 1002) {
            OneTapLogin.getInstance().handleSignInResult(
                pageTag,
                "me_tab",
                false,
                this.activity,
                data,
                null
            )
        }
    }

    /**
     * Hides the chat-bot strip when the service reports it unavailable and otherwise leaves it as
     * it is.
     */
    fun updateChatBotVisibility() {
        if (!ServiceLocator.get(IChatBot::class.java).isChatBotAvailable()) {
            binding?.chatBotLayout?.visibility = View.GONE
        }
    }

    /**
     * Chooses between a full rebuild and an in-place update, based on the cached model's local
     * book count and whether a history holder is on screen. Up to 3 books with a holder rebuilds
     * to remove the row. More than 3 without a holder rebuilds to add it. More than 3 with a
     * holder passes the new list straight to the holder.
     */
    @Subscriber
    fun onContinueListUpdate(updateEvent: ContinueReadEvent) {
        val tempData = ContinueReadHelper.INSTANCE.getCachedModel()
        val dataSize = tempData?.localBooks?.size ?: -1

        val hasHistoryMineHolder = binding?.run {
            val recyclerViewContainer = settingList1 ?: return@run null
            // Only children currently laid out are searched, so a history holder scrolled out of
            // view counts as absent and leads to a rebuild.
            val count = recyclerViewContainer.layoutManager?.childCount ?: 0
            var mineHistoryHolder: MineHistoryListHolder? = null
            for (i in 0 until count) {
                val child = recyclerViewContainer.getChildAt(i)?.run { recyclerViewContainer.getChildViewHolder(this) }
                    ?: continue
                mineHistoryHolder = child as? MineHistoryListHolder
                if (mineHistoryHolder != null)
                    break
            }
            mineHistoryHolder
        }

        //compare data size
        if (dataSize <= 3) {
            LogUtils2.i("MineFragmentV3", "[onContinueListUpdate]has no localDataSize")
            hasHistoryMineHolder?.run {
                LogUtils2.i("MineFragmentV3", "[onContinueListUpdate]ContinueMine-remove mineHistoryHolder")
                refreshSettingItems()
            }
            return
        }

        val mineHistoryHolder = hasHistoryMineHolder
        if (mineHistoryHolder == null) {
            LogUtils2.i("MineFragmentV3", "[onContinueListUpdate]ContinueMine-not found,update fragment")
            refreshSettingItems()
        } else {
            LogUtils2.i("MineFragmentV3", "[onContinueListUpdate]ContinueMine-already show,update fragment")
            // already exists, just update data
            val realItems = ContinueReadHelper.INSTANCE.getCachedModel()?.getDisplayList()
            if (realItems != null) {
                mineHistoryHolder.updateDataList(realItems)
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_mine_v3

    override fun getTabName(): String = "my"

    override fun getPageName(): String = "my"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusProvider.register(this)
    }

    /**
     * Undoes the broadcast, message-bus, config-callback and privilege-listener registrations.
     */
    override fun onDestroy() {
        super.onDestroy()
        broadcastReceiver.unregisterAll()
        BusProvider.unregister(this)
        SsConfigManager.callbacks.remove(this)
        UserPrivilegeDelegator.INSTANCE.unRegisterPrivilegeListener(privilegeListener)
    }

    /**
     * On every resume, subscription products are restored when the billing service is present.
     */
    override fun onResume() {
        super.onResume()
        ResourceUtils.getService(IByteBilling::class)?.restoreSubProduct()
    }

    /**
     * Only events with hasUpdate false are handled: the first book with the matching id in the
     * continue-reading row's model has its hasUpdate cleared. Without that row nothing changes.
     */
    @Subscriber
    fun onBookHasUpdateStatusChanged(bookHasUpdateEvent: BookHasUpdateEvent) {
        LogUtils2.i("MineFragmentV3", "received BookHasUpdateEvent")
        if (bookHasUpdateEvent.hasUpdate) {
            return
        }

        val adapter = settingsAdapter
        val models = adapter?.items
        val continueReadingItem = if (adapter != null && models != null) {
            models.find { it is ContinueReadingItem }
        } else {
            null
        } as? ContinueReadingItem
        val value = continueReadingItem?.continueModel?.localBooks ?: return
        val iterator = value.iterator()
        while (iterator.hasNext()) {
            val bookHistoryItem = iterator.next()
            if (bookHasUpdateEvent.bookId == bookHistoryItem.bookId) {
                bookHistoryItem.hasUpdate = false
                break
            }
        }
    }

    /**
     * Starts at -1 so the first increment in refreshGoldCoinArea selects guide 0.
     */
    var goldCoinIndex = -1
    /**
     * Type of the guide on display, sent with the gold-coin click and show events; -1 until a
     * guide has been shown.
     */
    var goldCoinStatus = -1
    var arrowDrawable: Drawable? = null
}
