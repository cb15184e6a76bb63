/*
 * The "mine" tab screen: it shows either a login prompt or the user's profile header, a VIP entry
 * or a spacer in its place, and a list of setting rows that is rebuilt from account and red-dot
 * state. setupViews creates the adapter and the first list; loadData then syncs the login header,
 * asks for the feedback red dot and a profile refresh, and each async result calls rebuildItems
 * again. A broadcast receiver repeats the same updates for login, logout, profile, VIP, withdraw
 * and red-dot actions. The isLogged, showRedDot and adapter fields are shared by all these paths,
 * and results from other screens are passed on to every row.
 */
package com.fenrivel.novel.pages.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrivel.baselib.adapter.AbsRecyclerViewAdapter
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.feature.feedback.IFeedback
import com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig

import app.core.novel.pages.mine.settings.item.AccountItem
import app.core.novel.pages.mine.settings.item.ExtraSettingItem
import app.core.novel.pages.mine.settings.item.FeedbackItem
import app.core.novel.pages.mine.settings.item.GeneralSettingItem
import app.core.novel.pages.mine.settings.item.OtherSettingItem
import app.core.novel.pages.mine.settings.item.SettingItem
import app.core.novel.pages.mine.settings.item.WithdrawItem
import app.core.novel.config.model.UserModelConstModel
import app.account.AccountManager
import app.core.novel.account.VipManager
import app.core.novel.route.Navigator
import app.core.novel.service.locator.ServiceLocator
import app.settings.ssconfig.SsConfigManager
import analytics.event.Params as EventParams
import app.core.base.report.ChannelInfo
import app.report2.ReportManager as Analytics
import share.sdk.util.Logger2
import app.common.utils.text.StringUtils
import app.kit.debug.env.check.DebugUtils
import app.kit.ui.screen.DensityUtils
import app.kit.router.build.RouteFactory
import app.media.view.image.helper.ApiServiceLocator

import e.books.reading.apps.R.id
import e.books.reading.apps.databinding.FragmentMineBinding

import ebooks.reader.mytopia.R

import java.util.HashMap

class MineFragment : MBaseFragment<FragmentMineBinding>() {
    /**
     * Stays null until setupViews runs, and rebuildItems and the receiver do nothing to the list
     * while it is null.
     */
    private var adapter: AbsRecyclerViewAdapter<SettingItem>? = null

    /**
     * Feedback red-dot flag, set from the checkRedDot result or a broadcast extra, and passed to
     * FeedbackItem on each rebuild.
     */
    private var showRedDot = false
    /**
     * Passed to AccountItem on every rebuild; nothing in this class reassigns it, so it stays
     * false.
     */
    private var showAccountItem = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Syncs the header first, so the isLogged check below sees the current login state before
     * deciding whether to refresh the profile.
     */
    override fun loadData() {
        super.loadData()
        ApiServiceLocator.setStatusBar(activity, true)
        updateLoginState()
        // The first lambda stores the red-dot answer and rebuilds the rows; the second only prints
        // the error, so the last known flag is kept on failure.
        ServiceLocator.getService(IFeedback::class.java).checkRedDot().b(i0.a.c0.a.c)
            .a(i0.a.w.a.a.a())
            .a({
                showRedDot = it
                rebuildItems()
            }, { it.printStackTrace() })

        // A profile refresh is only requested for a signed-in user; on success the rows are
        // rebuilt so the withdraw row can appear or disappear.
        if (isLogged) {
            AccountManager.getInstance().refreshProfile().a(i0.a.w.a.a.a())
                .b(i0.a.c0.a.c)
                .a({
                    rebuildItems()
                }, { it.printStackTrace() })
        }
        updateVipState()
    }

    private val tag = MineFragment::class.java.simpleName

    override fun onViewReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Forwards the result to every current row so the item that started the activity can handle
     * it; nothing happens when there is no adapter or list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter?.let {
            it.dataList?.forEach { item -> item.onActivityResult(requestCode, resultCode, data) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is released when the fragment is destroyed, not when only its view goes
        // away, which is why its handler checks binding.
        accountReceiver.unregister()
    }

    override fun bindClickListeners() {
        binding?.let {
            it.vipEntry?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ClickAgent.onClick(v)
                    Navigator.openVip(context, ChannelInfo())
                    val vipInfo = VipManager.getInstance().vipInfo
                    // Reports 0 as vip_state when no VIP info is loaded yet.
                    val vipObtainedTime = vipInfo?.vipState ?: 0L
                    val params = EventParams().apply { put("tab_name", "my"); put("module_name", "vip") }
                    params.put("vip_state", vipObtainedTime)
                    params.put("vip_type", "monthly")
                    Analytics.report("click_module", params)
                }
            })
        }
        // The hint, nickname and avatar all use the same listener, so tapping any of them opens
        // profile editing.
        binding?.profileLayout?.findViewById<TextView>(id.edit_tips)?.setOnClickListener(profileClickListener)
        binding?.profileLayout?.findViewById<TextView>(id.profile_nickname)?.setOnClickListener(profileClickListener)
        binding?.profileLayout?.findViewById<SimpleDraweeView>(id.iv_avatar)?.setOnClickListener(profileClickListener)
    }

    override fun setupViews() {
        // Opens the login page and reports a login_signup click on the "my" tab.
        binding?.loginLayout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAgent.onClick(v)
                // the map is built but not handed to the login page
                HashMap<String, String>(4).apply {
                    put("enter_from", "my")
                }
                Navigator.openLogin(context, null)
                Analytics.report("click_module", EventParams().apply { put("tab_name", "my"); put("module_name", "login_signup") })
            }

        })
        // The adapter must be set before rebuildItems, because rebuildItems skips the list while
        // the adapter is null.
        adapter = SettingsAdapter()
        binding?.recyclerView?.setAdapter(adapter)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rebuildItems()
        updateLoginState()
    }

    /**
     * Switches the header between the profile and the login prompt only when isLogged disagrees
     * with AccountManager, then stores the new state.
     */
    private fun updateLoginState() {
        Logger2.info(tag, "isLogged:${isLogged}, isLogin:${AccountManager.getInstance().isLogin()}")
        // For example, if isLogged is false and the user is now signed in, this check fails and
        // the else branch binds the profile; a second call then returns here.
        if (isLogged == AccountManager.getInstance().isLogin()) {
            return
        }
        if (isLogged) {
            binding?.profileLayout?.visibility = View.GONE
            binding?.loginContainer?.visibility = View.VISIBLE
            isLogged = false
        } else {
            bindProfile()
            binding?.loginContainer?.visibility = View.GONE
            isLogged = true
        }
    }

    /**
     * Login state the header was last drawn for; it starts false, so the first call for a
     * signed-in user binds the profile.
     */
    var isLogged = false

    init {
        defaultBehaviorEnabled = false
    }

    /**
     * Reports a profile_edit click, then opens the "//profile" route with a ChannelInfo extra and
     * tells Navigator that navigation happened, using the context captured at tap time.
     */
    private val profileClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickAgent.onClick(v)
            Analytics.report("click_module", EventParams().apply { put("tab_name", "my"); put("module_name", "profile_edit") })
            val currentContext = context
            val route = RouteFactory.buildRoute(currentContext, "//profile")
            route.intent.putExtra("enter_from", ChannelInfo())
            route.open()
            Navigator.onNavigated(currentContext)
        }

    }

    /**
     * Listens for six actions; each one leads to one or more of updateLoginState, updateVipState,
     * rebuildItems or bindProfile.
     */
    private val accountReceiver: AbsBroadcastReceiver =
        object : AbsBroadcastReceiver(
            "action_mine_logout_account",
            "action_mine_login_account",
            "action_feedback_red_dot",
            "action_user_profile_update",
            "action_vip_obtained",
            "action_withdraw_clicked"
        ) {
            override fun onReceiveAction(
                context: Context,
                intent: Intent,
                action: String
            ) {
                // Actions that arrive before setupViews has built the adapter and list, or after
                // the view is gone, are dropped.
                if (binding != null && binding?.recyclerView != null && adapter != null) {
                    when (action) {
                        "action_feedback_red_dot" -> {
                            showRedDot = intent.getBooleanExtra("key_show_red_dot", false)
                            rebuildItems()
                        }
                        "action_mine_login_account" -> {
                            updateLoginState()
                            updateVipState()
                            rebuildItems()
                        }
                        "action_mine_logout_account" -> {
                            Logger2.info(tag, "ACTION_MINE_LOGOUT_ACCOUNT")
                            updateLoginState()
                            updateVipState()
                            rebuildItems()
                        }
                        "action_user_profile_update" -> {
                            // Rebinds only for a signed-in user, so a late update cannot show the
                            // profile header over the login prompt.
                            if (AccountManager.getInstance().isLogin()) {
                                bindProfile()
                            }
                        }
                        "action_withdraw_clicked" -> {
                            rebuildItems()
                        }
                        "action_vip_obtained" -> {
                            updateVipState()
                        }
                    }
                }
            }
        }

    /**
     * Chooses between the VIP entry and a spacer, sets the entry's texts for VIP and non-VIP
     * users, and moves the list down to match.
     */
    private fun updateVipState() {
        val isVip = VipManager.getInstance().vipInfo?.isVip() == true
        // Uses the remote config if it exists; otherwise it uses the cached default model,
        // creating and caching one on first use.
        val defaultConfig = SsConfigManager.getSettings(IUserModelConstConfig::class.java) as UserModelConstModel?
        val userExperimentModel = defaultConfig
            ?: (UserModelConstModel.defaultModel ?: UserModelConstModel().also { UserModelConstModel.defaultModel = it })
        binding?.let {
            // The entry is shown to VIP users and, for everyone else, only when the config's
            // vipEntryType equals 1.
            if (isVip || userExperimentModel.vipEntryType == 1) {
                it.vipEntry?.visibility = View.VISIBLE
                it.vipPlaceholder?.visibility = View.GONE
                it.recyclerView?.let { recyclerView ->
                    (recyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = DensityUtils.dp2px(recyclerView.context, 12f)
                    recyclerView.requestLayout()
                }
                if (isVip) {
                    it.vipTitle?.text = getString(R.string.premium_common_status)
                    it.vipIcon?.visibility = View.VISIBLE
                    it.vipActionText?.text = getString(R.string.premium_common_status_check)
                } else {
                    it.vipTitle?.text = getString(R.string.premium_common_name)
                    it.vipIcon?.visibility = View.GONE
                    it.vipActionText?.text = getString(R.string.premium_common_call2action)
                }
            } else {
                it.vipEntry?.visibility = View.GONE
                it.vipPlaceholder?.visibility = View.VISIBLE
                it.recyclerView?.let { recyclerView ->
                    (recyclerView.layoutParams as ConstraintLayout.LayoutParams).topMargin = DensityUtils.dp2px(recyclerView.context, 28f)
                    recyclerView.requestLayout()
                }
            }
        }
    }

    /**
     * Clears the rows and fills them again in a fixed order: account and withdraw rows for
     * signed-in users, then general, feedback, other and extra, plus a debug row in debug builds.
     * A signed-in user with withdraw enabled gets 6 rows; a signed-out user gets 4.
     */
    private fun rebuildItems() {
        adapter?.clearData()
        adapter?.let { it ->
            val dataList = mutableListOf<SettingItem>()
            if (AccountManager.getInstance().isLogin()) {
                dataList.add(AccountItem(context, showAccountItem))
                val profile = AccountManager.getInstance().authorProfile
                if (profile?.showWithdraw == true) {
                    val accountManager = AccountManager.getInstance()
                    // This local flag hides the feedback field; it is read per user id from
                    // preferences and defaults to true until something stores false.
                    val showRedDot = accountManager.sp.getBoolean("key_withdraw_red_dot_${accountManager.getUserId()}", true)
                    dataList.add(WithdrawItem(context, showRedDot))
                }
            }
            dataList.add(GeneralSettingItem(context))
            dataList.add(FeedbackItem(context, showRedDot))
            dataList.add(OtherSettingItem(context))
            dataList.add(ExtraSettingItem(context))
            if (DebugUtils.isDebug(BaseApplication.getContext())) {
                // find debug item
                try {
                    // The debug row is loaded by class name through its Fragment constructor; any
                    // failure prints the error and yields null, so the row is just left out.
                    val kClass = "e.books.reading.apps.worlddebug.items.FastDebugItem"
                    val clazz = Class.forName(kClass)
                    val constructor = clazz.getConstructor(Fragment::class.java)
                    constructor.newInstance(this@MineFragment) as SettingItem
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }?.let { dataList.add(it) }
            }
            it.addDataList(dataList)
        }
        adapter?.notifyDataSetChanged()
        // The divider shows only when the scroll content is taller than the scroll view, for
        // example content 1200px in a 1000px view; before layout both heights are 0, so it stays
        // hidden.
        val scrollableViewHeight = binding?.scrollView?.getChildAt(0)?.height ?: 0
        val yourViewHeight = binding?.scrollView?.height ?: 0
        val showLine = yourViewHeight < scrollableViewHeight
        binding?.divider?.visibility = (if (showLine) View.VISIBLE else View.GONE)
    }

    /**
     * Shows the profile header with the nickname and avatar, then shows or hides the label based
     * on userInfo.showLabel.
     */
    private fun bindProfile() {
        binding?.let {
            it.profileLayout?.visibility = View.VISIBLE
            val nickName = AccountManager.getInstance().userInfo.nickname
            val profileNickname = it.profileLayout?.findViewById<TextView>(id.profile_nickname)
            profileNickname?.text = nickName
            val avatarUrl = AccountManager.getInstance().userInfo.avatarUrl
            // An empty avatar URL skips loading, so the avatar view keeps whatever it showed
            // before.
            if (!StringUtils.isEmpty(avatarUrl)) {
                val ivAvatar = it.profileLayout?.findViewById<SimpleDraweeView>(id.iv_avatar)
                ApiServiceLocator.loadImage(ivAvatar, avatarUrl)
            }
        }

        // 标签是否显示
        if(!AccountManager.getInstance().userInfo.showLabel) {
            binding?.profileLayout?.findViewById<TextView>(id.profile_label)?.visibility = View.GONE
        }
        else {
            binding?.profileLayout?.findViewById<TextView>(id.profile_label)?.visibility = View.VISIBLE
            // 控制 nickname 最大长度
            val nickNameView = binding?.profileLayout?.findViewById<TextView>(id.profile_nickname)
            // Runs once on the next layout pass and then removes itself, so the width is set once
            // for each bindProfile call.
            nickNameView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // remove listener
                    binding?.profileLayout?.findViewById<TextView>(id.profile_nickname)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    binding?.profileLayout?.let { profile ->
                        val nickNameView = binding?.profileLayout?.findViewById<TextView>(id.profile_nickname)
                        // For example, on a 1080px-wide screen at 3x density, 148dp is 444px, so
                        // the nickname is limited to 636px.
                        nickNameView?.maxWidth = DensityUtils.getScreenWidth(activity) - DensityUtils.dp2px(profile.context, 148f)
                    }
                }
            })
        }
    }
}
