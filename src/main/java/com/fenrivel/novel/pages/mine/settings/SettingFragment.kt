/*
 * Builds a settings screen as a vertical list of menu entries, choosing which entries appear from
 * configuration flags, login state and the author profile, and keeps that list in step with
 * account events. initData assembles the items, registers holder factories, attaches the adapter
 * and starts listening for privacy changes; onDestroy removes that listener and the broadcast
 * receiver. Each onResume re-reads login state and either drops account-only rows or requests the
 * email check status. The first resume and every privacy change post through refreshState, which
 * is handed to the notification switch item.
 */
package com.fenrivel.novel.pages.mine.settings

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.LogUtils2 as AppLog2
import app.mine.about.EmailStatusErrorHandler
import app.mine.about.EmailStatusHandler
import app.mine.menu.items.AboutEntry
import app.mine.menu.items.AccountMenuItem
import app.mine.menu.items.CheckAppUpdateItem
import app.mine.menu.items.FreeSpaceEntry
import app.mine.menu.items.LanguageItem
import app.mine.menu.items.MineBaseItem
import app.mine.menu.items.MineMenuItem
import app.mine.menu.items.NotificationSwitchItem
import app.mine.menu.items.WithdrawEntry
import app.mine.settings.ui.factory.NotificationHolderFactory
import app.mine.settings.ui.factory.SettingHolderFactory
import app.mine.about.SettingsMarker
import app.settings.ssconfig.SsConfigManager
import app.config.model.VideoAutoSwitchConfig
import app.update.UpdateHelper
import app.account.AccountDelegate
import app.account.AccountManager2
import app.user.api.PrivacyCallback
import app.resource.Resource
import disk.clear.DiskClearManager
import com.fenrivel.baselib.base.MBaseFragment
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData
import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient
import com.fenrivel.baselib.broadcast.AbsBroadcastReceiver
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.launch.LaunchExperimentHelper
import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem
import com.fenrivel.novel.pages.mine.settings.item.WifiLteItem
import com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config
import e.books.reading.apps.databinding.FragmentSettingBinding
import ebooks.reader.mytopia.R

class SettingFragment : MBaseFragment<FragmentSettingBinding>(), SettingsMarker,
    PrivacyCallback {

    companion object {
        /**
         * Process-wide flag, set once when the companion loads (true only when the account's
         * allowPush equals 1) and overwritten on each privacy change.
         */
        @kotlin.jvm.JvmField
        var allowPush = AccountManager2.getInstance().allowPush == 1
    }

    @JvmField var adapter: RecyclerHeaderFooterClient? = null
    var isLoggedIn = false

    /**
     * Shared with NotificationSwitchItem: the first resume posts true, and every privacy change
     * posts false.
     */
    val refreshState: StatusMutableLiveData<Boolean> = StatusMutableLiveData()

    override fun onViewBound() {
        binding?.settingBackButton?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initData() {
        adapter = RecyclerHeaderFooterClient().apply {
            isHasFooterView = false
        }
        val items = mutableListOf<MineBaseItem>()
        if (ISettingConfig.IMPL.needShowUserLanguageItem()) {
            items.add(LanguageItem(context))
        }
        if(ISettingConfig.IMPL.needShowPelneFenItem()) {
            items.add(PelneFenItem(context))
        }
        items.add(FreeSpaceEntry(context))
        // A null lookup falls back to a freshly built VideoAutoSwitchConfig, so the Wi-Fi row then
        // depends on that object's default enabled value.
        val wifiConfig = SsConfigManager.getSettings(
            IWifiSwitchToNetworkV370Config::class.java
        ) ?: VideoAutoSwitchConfig()
        if (wifiConfig.enabled) {
            items.add(WifiLteItem(context))
        }
        items.add(NotificationSwitchItem(context, refreshState))
        // Account rows are added only if the user is logged in when the list is built; onResume
        // can remove them later but never adds them back.
        if (AccountManager2.getInstance().isLoggedIn) {
            items.add(AccountMenuItem(context, false))
            AccountManager2.getInstance().userInfo.authorProfile?.run {
                // Compared with true so that a null showWithdraw hides the entry.
                if (showWithdraw == true) {
                    val isShowRewardRedDot = AccountManager2.getInstance().isWithdrawRedDotShown
                    items.add(WithdrawEntry(context, isShowRewardRedDot))
                }
            }
        }
        items.add(CheckAppUpdateItem(context, UpdateHelper.hasNewVersion))
        items.add(AboutEntry(context))
        // Two classes get fixed factories; after that, each item class registers the factory from
        // its own getDestination, and items returning null are skipped.
        adapter?.run {
            register(MineMenuItem::class.java, SettingHolderFactory())
            register(NotificationSwitchItem::class.java, NotificationHolderFactory())
            for (item in items) {
                val holderFactory = item.getDestination() ?: continue
                register(item.javaClass, holderFactory)
            }
        }
        binding?.settingList?.adapter = adapter
        binding?.settingList?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Data is dispatched only after the adapter and layout manager are attached to the list.
        adapter?.dispatchDataUpdate(items)
        // Paired with removeListener in onDestroy, so this fragment gets onPrivacyChanged calls
        // only while it lives.
        AccountDelegate.addListener(this)
        if (LaunchExperimentHelper.getLaunchConfig().getMTestDisableInitClearCacheManager()) {
            DiskClearManager.instance.init()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        withdrawReceiver.unregisterAll()
        AccountDelegate.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        isLoggedIn = AccountManager2.getInstance().isLoggedIn
        binding?.titleBar?.text =
            if (isLoggedIn) context?.getString(R.string.common_account_and_settings) else context?.getString(
                R.string.common_settings
            )
        // Guarded by firstResume so the initial true refresh is posted once per fragment instance.
        if (firstResume) {
            firstResume = false
            refreshState.postValue(Resource(Resource.Status.SUCCESS, true, null, null))
        }
        if (!isLoggedIn) {
            // Both indices are found before anything is removed. Because the withdraw row is built
            // after the account row, it has the higher index. For example, with the account row at
            // 5 and the withdraw row at 6, removing 6 first leaves position 5 valid for the second
            // removal.
            val withdrawIndex = adapter?.dataList?.indexOfLast { it is WithdrawEntry } ?: -1
            val accountEntrance = adapter?.dataList?.indexOfLast { it is AccountMenuItem } ?: -1
            if (withdrawIndex != -1) {
                adapter?.dataList?.removeAt(withdrawIndex)
                adapter?.notifyItemRemoved(withdrawIndex)
            }
            if (accountEntrance != -1) {
                adapter?.dataList?.removeAt(accountEntrance)
                adapter?.notifyItemRemoved(accountEntrance)
            }
        } else {
            // The status request runs on the io scheduler and its result is delivered on the main
            // thread to EmailStatusHandler. Failures go to the shared error handler.
            AccountManager2.getInstance().getEmailCheckStatus()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(EmailStatusHandler(this), EmailStatusErrorHandler.instance)
        }
    }

    override fun onPrivacyChanged(
            allowedRecommend: Boolean?,
            optionalRequired: Boolean?,
            allowedSyncContacts: Boolean?,
            allowedSyncGender: Boolean?,
            allowedSyncMobile: Boolean?,
            allowRecAdPersonal: Boolean,
            allowMonetizingAdPersonal: Boolean,
            enablePersonalization: Boolean?,
            allowPush: Boolean
    ) {
        AppLog2.infoLogAlt("NotificationUtils", "onUserProfileChange allowPush:$allowPush refreshStateLiveData")
        // The shared flag is updated before the non-initial (false) refresh is posted.
        SettingFragment.allowPush = allowPush
        refreshState.postValue(Resource(Resource.Status.SUCCESS, false, null, null))
        // Only the PelneFenItem row is rebound, and only when optionalRequired is true. The index
        // is -1 when configuration left that row out.
        if (optionalRequired == true) {
            val index = adapter?.dataList?.indexOfFirst { it is PelneFenItem } ?: -1
            if (index != -1) {
                adapter?.notifyItemChanged(index)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }


    /**
     * Cleared by the first onResume.
     */
    var firstResume = true

    /**
     * The handler ignores any action other than the withdraw click. It acts only when isLoggedIn,
     * as recorded at the last onResume, is true.
     */
    val withdrawReceiver = object : AbsBroadcastReceiver("action_withdraw_clicked") {
        override fun handleAction(context: Context, intent: Intent, action: String) {
            if ("action_withdraw_clicked" == action) {
                if (isLoggedIn) {
                    var withdrawIndex = -1
                    // Clears the red dot on every WithdrawEntry but refreshes only the last
                    // matching position.
                    adapter?.dataList?.forEachIndexed { index, any ->
                        if (any is WithdrawEntry) {
                            any.isShowRedDot = false
                            withdrawIndex = index
                        }
                    }
                    if (withdrawIndex != -1) {
                        adapter?.notifyItemChanged(withdrawIndex)
                    }
                }
            }
        }
    }

}
