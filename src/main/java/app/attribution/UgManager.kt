/*
 * Keeps the app's install-attribution (UG) state as one process-wide instance. It restores version
 * 1 and version 2 UG info from a private preferences file, takes new info through handleUgMsg, and
 * answers the UgStateProvider and UgSettings queries that pages make. Server traffic starts in
 * three places: onConfigUpdate for an inactive user, uploadPelneFenEvent, and
 * startElberiaFallback, which asks for cold-start info after a configured delay if none has
 * arrived. The first two upload event lists built from attributionParams, facebookDeeplink and
 * appsflyerDeeplink. The preferences file is the shared state: consumed flags, the back-flow
 * stamp, the upload version counter and the main-tab path tag all live there, and the back-flow
 * branch of onConfigUpdate wipes it.
 */
package app.attribution

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.account.AccountManager2
import app.activity.ActivityRecordManager
import app.elberia.model.SyncType
import app.channel.ChannelChecker
import app.comic.ugevent.callback.LoadMergeUgInfoEvent
import app.comic.ugevent.model.UgEvent
import app.common.util.StringHelper
import app.config.model.FallbackDelayConfig
import g.a.a.b.t.EncryptContext
import g.a.a.b.t.EncryptKey
import app.device.id.DeviceIdManager
import app.image.JsonUtils
import app.image.LocalConfig
import app.image.LogUtils2
import app.image.NavigationBarUtils
import app.image.ThreadUtils
import app.monitor.util.MonitorUtils
import app.player.callback.AppUtils
import app.popup.task.PopupHelper
import app.report2.ReportManager
import app.settings.ssconfig.SsConfigManager
import app.settings.ssconfig.daysBetween
import app.startup.BusinessInitHelper
import app.ug.model.UgCellHolder
import app.ug.model.UgDataModel
import app.widget.scheme.ServiceLocator
import analytics.event.Params
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.config.ISettingConfig
import com.fenrivel.novel.feature.coldboot.model.UgBookCellModel
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService
import com.fenrivel.novel.pages.main.MainFragmentActivity
import com.fenrivel.novel.pages.splash.SplashActivity
import com.fenrivel.novel.rpc.model.ActiveStatus
import com.fenrivel.novel.rpc.model.AttributeInfo
import com.fenrivel.novel.rpc.model.AttributeTypeV2
import com.fenrivel.novel.rpc.model.ColdStartType
import com.fenrivel.novel.rpc.model.ConfigData
import com.fenrivel.novel.rpc.model.EventType
import com.fenrivel.novel.rpc.model.GetColdStartInfoRequest
import com.fenrivel.novel.rpc.model.I18nNovelGenre
import com.fenrivel.novel.rpc.model.MergeAFRequest
import com.fenrivel.novel.rpc.model.OpeationType
import com.fenrivel.novel.rpc.model.Receiver
import com.fenrivel.novel.ssconfig.settings.IUgElberiaFallbackDelayV385Config

import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class UgManager : UgStateProvider, UgSettings, BusinessInitHelper.ConfigCallback {


    // AF 归因信息
    var attributionParams: Map<String, Any?>? = null
    /**
     * Facebook deeplink string. When set, the fallback request and both event uploads each send it
     * as its own map, with media_source set to FB_DEEPLINK_SOURCE, and getSdkInfoType counts it as
     * the fb half.
     */
    @JvmField
    var facebookDeeplink : String? = null
    /**
     * AppsFlyer deeplink. startElberiaFallback adds it only while isBackFlowActive() holds,
     * onConfigUpdate adds it without that check, and uploadPelneFenEvent leaves it out. It never
     * counts in getSdkInfoType or in the af/fb/both/none info label.
     */
    @JvmField
    var appsflyerDeeplink : String? = null

    /**
     * Private preferences file that holds every persisted flag of this class. The back-flow branch
     * of onConfigUpdate calls clear() on it, so any key stored here is lost at that point unless
     * it is written back there.
     */
    @JvmField
    val prefs = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), AF_PREFERENCE_NAME)

    /**
     * Upload repository that onConfigUpdate and uploadPelneFenEvent use to send event lists. The
     * aliases below point at this same instance.
     */
    val requestService = UploadEventRepository()

    // 用来在整个冷启动上下文中共享多次请求时使用着的一些key、id之类动态信息
    val encryptContext = EncryptContext()

    // The names the extracted Java lambdas (AppsFlyerConversionHandler, MainThreadDeepLinkDispatcher) use
    @JvmField val preferences = prefs
    @JvmField val ugApi = requestService
    @JvmField val ugEventApi = requestService
    @JvmField val idProvider = encryptContext
    /**
     * Evaluated on first access only: the key pair is read from encryptContext once, and the same
     * value is returned afterwards.
     */
    @JvmField val deviceIds: Lazy<EncryptKey> = lazy { encryptContext.getKeyPair() }

    /**
     * Both of these are aliases of nextUploadVersion. Every call, even one made only to read the
     * value, uses up a version and advances the persisted counter by one.
     */
    fun buildExtraParams(): Long = nextUploadVersion()

    fun getUploadExtra(): Long = nextUploadVersion()

    /**
     * Version 1 UG info. It is restored from prefs in init, set by handleUgMsg (or overwritten
     * there in debug mode), and set to null by onConfigUpdate and clearCache. Most queries in this
     * class read only this version.
     */
    @JvmField var ugInfoVersion1: UgDataModel? = null

    /**
     * Version 2 UG info. It is stored like version 1, but without the book-cell caching, the
     * cold-start finishing and the debug overwrite that version 1 gets.
     */
    var ugInfoVersion2: UgDataModel? = null

    /**
     * In-memory copy of the last book cell with a non-empty list passed to cacheUgBookCell;
     * isGuideOperation reads it.
     */
    @JvmField
    var cachedBookModel: UgBookCellModel? = null

    /**
     * Context held from showMainPopup until onReceiveUgPageShow, while popups wait for the UG
     * page-show event. It keeps that activity reachable until the event arrives.
     */
    var pendingContext: Context? = null

    /**
     * Runs once per process through getInstance. It restores the stored UG info, then starts the
     * book loader and registers for config updates, so onConfigUpdate can be called on this
     * instance from then on.
     */
    init {
        try {
            // Both restores share one try block. If version 1 fails to parse, version 2 is not
            // restored either, and the later field stays null for this run.
            if (prefs.contains(KEY_UG_INFO_VERSION1)) {
                val jsonString = prefs.getString(KEY_UG_INFO_VERSION1, "")
                ugInfoVersion1 = JsonUtils.fromJson(jsonString, UgDataModel::class.java)
            }

            if (prefs.contains(KEY_UG_INFO_VERSION2)) {
                val jsonString = prefs.getString(KEY_UG_INFO_VERSION2, "")
                ugInfoVersion2 = JsonUtils.fromJson(jsonString, UgDataModel::class.java)
            }

            LogUtils2.infoLogAlt(LOG_UG, "recoverDataFromCache success, version 1:$ugInfoVersion1, \n version 2: $ugInfoVersion2")

        } catch (th: Throwable) {
            MonitorUtils.reportUnreachable("recoverDataFromCache failed, error msg: ${th.message}")
            LogUtils2.errorLogAlt(LOG_UG, "recoverDataFromCache failed, error msg: ${th.message}")
        }

        // UgBookInfoLoader runs off the main thread with this instance, and init returns without
        // waiting for it.
        ThreadUtils.runOnBackground(UgBookInfoLoader(this))
        BusinessInitHelper.INSTANCE.addConfigCallback(this)
    }

    // 判断是否仍处于回流有效期内
    fun isBackFlowActive(): Boolean {
        // An absent stamp reads as 0, so the gap equals the current epoch time and the check
        // fails. With a stamp T, the result is true up to T + BACK_FLOW_DURATION - 1 and false
        // from T + BACK_FLOW_DURATION on, because the comparison is strict.
        val oldBackFlowTimeStamp: Long =  prefs.getLong(KEY_BACK_FLOW_TIME_STAMP, 0)
        val result = System.currentTimeMillis() - oldBackFlowTimeStamp < BACK_FLOW_DURATION
        // The query has a side effect: once the window has passed, every call resets the back-flow
        // type flag to false.
        if (!result) {
            prefs.edit().putBoolean(KEY_BACK_FLOW_TYPE, false).apply()
            LogUtils2.infoLogAlt(LOG_UG, "clear back flow sign type")
        }
        return result
    }

    /**
     * Keeps only models with a non-empty bookList. The in-memory field is set at once, while the
     * copy in the public cache under KEY_CACHED_UG_BOOK_INFO_FOR is written on a background
     * thread; getCachedUgBookCellModel reads that copy back.
     */
    fun cacheUgBookCell(model: UgBookCellModel) {
        if (AppUtils.isNullOrEmpty(model.bookList)) {
            LogUtils2.infoLogAlt(LOG_UG, "cached ug book info failed due to empty book list: $model")
            return
        }

        cachedBookModel = model
        ThreadUtils.runOnBackground {
            AppUtils.putPublicCache("0", KEY_CACHED_UG_BOOK_INFO_FOR, model as Serializable, -1)
            LogUtils2.infoLogAlt(LOG_UG, "has cached ug book info: " + model)
        }
    }

    /**
     * Writes each version once: an existing key is never overwritten. The first info saved for a
     * version therefore stays on disk, even when handleUgMsg replaces the in-memory copy in debug
     * mode. A null ugInfo, or a version other than 1 or 2, is only logged.
     */
    fun saveUgInfo(ugInfo: UgDataModel?) {
        try {
            when (ugInfo?.version) {
                VERSION1 -> {
                    if (!prefs.contains(KEY_UG_INFO_VERSION1)) {
                        val jsonString = JsonUtils.toJsonString(ugInfo)
                        prefs.edit().putString(KEY_UG_INFO_VERSION1, jsonString).apply()
                    }
                }
                VERSION2 -> {
                    if (!prefs.contains(KEY_UG_INFO_VERSION2)) {
                        val jsonString = JsonUtils.toJsonString(ugInfo)
                        prefs.edit().putString(KEY_UG_INFO_VERSION2, jsonString).apply()
                    }
                }
                else -> {
                    LogUtils2.errorLogAlt(LOG_UG, "save failed due to version error")
                }
            }

        } catch (th: Throwable) {
            MonitorUtils.reportUnreachable("recoverDataFromCache failed, error msg: ${th.message}")
            LogUtils2.errorLogAlt(LOG_UG, "save ug info data failed, error msg: ${th.message}")
        }
    }

    fun showMainPopup(context: Context?, scheduleNpsPopAndSplashAlert: Boolean = true) {
        prefs.edit().putBoolean(KEY_IS_UG_INFO_HAS_CONSUMED_VERSION1, true).apply()
        // Marks version 1 as consumed before any popup is scheduled. From here on isShown reports
        // true, and so does hasUgInfo whenever version 1 exists, whichever branch follows.
        if (scheduleNpsPopAndSplashAlert) {
            (context as? MainFragmentActivity)?.schedulePopTasks(true)
        } else {
            // For the Detail, Reader, DetailAudio and AudioPlay cold-start types, popups wait for
            // the page-show event handled by onReceiveUgPageShow. Any other type, including a null
            // version 1, schedules them at once with false.
            when (ugInfoVersion1?.coldStartType) {
                ColdStartType.Detail, ColdStartType.Reader, ColdStartType.DetailAudio, ColdStartType.AudioPlay -> {
                    // 等待 ug 页面展示事件后再开始弹窗
                    BusProvider.register(this)
                    // onReceiveUgPageShow clears this field and unregisters from the bus. A second
                    // call before that event replaces the held context.
                    pendingContext = context
                }
                else -> {
                    (context as? MainFragmentActivity)?.schedulePopTasks(false)
                }
            }
        }
    }

    /**
     * Stores a new tag only when it changes. Any non-default tag (new cold start or timeout)
     * unregisters addBookshelfReceiver, so bookshelf broadcasts stop reaching onMainTabPathAction
     * once the tag has moved.
     */
    fun updateMainTabPathAdjustTag(tag: Int) {
        if (prefs.getInt(KEY_UG_MAINTAB_PATH_ADJUST_TAG, 0) == tag) return
        prefs.edit().putInt(KEY_UG_MAINTAB_PATH_ADJUST_TAG, tag).apply()
        if (tag != 0) {
            val receivers = arrayOf<BroadcastReceiver?>(addBookshelfReceiver)
            for (receiver in receivers) {
                if (receiver != null) {
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).unregisterReceiver(receiver)
                }
            }
        }
    }

    /**
     * Starts a new back-flow window only when none is active. A call inside an active window keeps
     * the original stamp instead of extending it, and the reinstall report flag is set only
     * together with a fresh stamp.
     */
    fun markBackFlowStamp(needReportReInstall: Boolean) {
        if (!isBackFlowActive()) {
            prefs.edit().putLong(KEY_BACK_FLOW_TIME_STAMP, System.currentTimeMillis()).apply()
            if (needReportReInstall) {
                LocalConfig.getInstance().putBoolean(KEY_REPORT_RE_INSTALL, true)
            }
        }
    }

    /**
     * A null ugInfo or a null receiver counts as available. For UG receivers the lite service
     * decides. For FIZZO receivers the stored consumed flag of that version is returned; an
     * unknown version, or any other receiver, returns true.
     */
    fun isUgInfoAvailable(ugInfo: UgDataModel?): Boolean {
        return when (ugInfo?.receiver ?: return true) {
            Receiver.UG -> {
                ServiceLocator.getService(IAlveNixLiteService::class.java).isEnabled() && !ServiceLocator.getService(IAlveNixLiteService::class.java).isUgInfoConsumed()
            }
            Receiver.FIZZO -> {
                when (ugInfo.version) {
                    VERSION1 -> {
                        isUgInfoConsumedVersion1()
                    }
                    VERSION2 -> {
                        prefs.getBoolean(KEY_IS_UG_INFO_HAS_CONSUMED_VERSION2, false)
                    }
                    else -> {
                        true
                    }
                }
            }
            else -> {
                true
            }
        }
    }

    @SuppressLint("CheckResult")
    fun uploadOneLinkInfo(data: Map<String, Any?>) {
        // The device id is only logged. The request is built and sent inside the success callback,
        // so nothing is uploaded if the id lookup fails.
        DeviceIdManager.getInstance().observeDeviceId().subscribe({ deviceId ->
            val request = MergeAFRequest()
            // Null values are dropped and the rest turned into strings; for example {a=1, b=null}
            // becomes {a="1"}.
            val attributeMap = HashMap<String, String>()
            for ((key, value) in data) {
                if (value != null) {
                    attributeMap[key] = value.toString()
                }
            }
            request.attributeInfo = AttributeInfo().apply {
                this.attributeInfo = attributeMap
            }

            // OneLinkMapper receives the original map, not the string copy. The request runs on
            // the io scheduler, and its result is observed on the main thread with no result
            // handler.
            AppUtils.getUploadService().mergeAF(request).map(OneLinkMapper<Any, Any>(data))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()

            LogUtils2.infoLogAlt(LOG_UG, "uploadOneLinkInfo get deviceId success, deviceId:${deviceId}")
        }, {
            LogUtils2.errorLogAlt(LOG_UG, "uploadOneLinkInfo get deviceId failed: ${it.message}")
        })

        // Written when the method is called and not tied to the upload's outcome.
        LogUtils2.infoLogAlt(LOG_UG, "uploadOneLinkInfo data : $data")
    }

    /**
     * hasNoConsumed is true when either version is missing or unavailable. The result is true in
     * two cases: both versions are present and available, or version 1 is present and available
     * while version 2 is absent. Example: version 1 available and version 2 null gives
     * hasNoConsumed true and hasNoConsumedV1 true, so the result is true; both null gives false.
     */
    override fun hasUgInfoToConsume(): Boolean {
        val hasNoConsumed = ugInfoVersion1 == null || ugInfoVersion2 == null || !isUgInfoAvailable(
            ugInfoVersion1
        ) || !isUgInfoAvailable(ugInfoVersion2)

        val hasNoConsumedV1 =
            ugInfoVersion1 != null && ugInfoVersion2 == null && isUgInfoAvailable(ugInfoVersion1)

        return !hasNoConsumed || hasNoConsumedV1
    }

    override fun isAudioUg(): Boolean {
        return ugInfoVersion1?.genre == I18nNovelGenre.AUDIO
    }

    override fun isGuideOperation(): Boolean {
        return cachedBookModel?.operationType == OpeationType.Guide
    }

    override fun getInformFrom(): HashMap<String, String> {
        val value = hashMapOf<String, String>()
        // Without version 1 info, an empty map is returned. The infrom value is added only when
        // the PelneFen timestamp is set (not -1) and at most SEVEN_DUR old; a timestamp eight days
        // back leaves the map empty.
        val ugInfo = this@UgManager.ugInfoVersion1 ?: return value
        val pelneFenTimestamp = LocalConfig.getInstance().getPelneFenTimestamp()
        if (pelneFenTimestamp != -1L && System.currentTimeMillis() - pelneFenTimestamp <= SEVEN_DUR) {
            value["infrom"] = ugInfo.infrom
        }
        return value
    }

    override fun getDaysSincePelneFen(): Int {
        val pelneFenTimestamp = LocalConfig.getInstance().getPelneFenTimestamp()
        // Any negative timestamp, including the -1 used for unset, yields 0 days instead of a
        // computed gap.
        return if (pelneFenTimestamp < 0L) 0 else daysBetween(pelneFenTimestamp, System.currentTimeMillis())
    }

    /**
     * Compares year, month and day in the device's default time zone. Two instants an hour apart
     * on either side of local midnight therefore differ. An unset -1 timestamp falls on a date
     * around 1970 and never matches today.
     */
    override fun isPelneFenToday(): Boolean {
        val pelneFenTimestamp = LocalConfig.getInstance().getPelneFenTimestamp()
        val currentTimeMillis = System.currentTimeMillis()
        val now = Calendar.getInstance()
        val pelneFen = Calendar.getInstance()
        now.timeInMillis = currentTimeMillis
        pelneFen.timeInMillis = pelneFenTimestamp
        val nowYear = now.get(Calendar.YEAR)
        val nowMonth = now.get(Calendar.MONTH)
        val nowDay = now.get(Calendar.DAY_OF_MONTH)
        val pelneFenYear = pelneFen.get(Calendar.YEAR)
        val pelneFenMonth = pelneFen.get(Calendar.MONTH)
        val pelneFenDay = pelneFen.get(Calendar.DAY_OF_MONTH)
        return nowYear == pelneFenYear && nowMonth == pelneFenMonth && nowDay == pelneFenDay
    }

    override fun isWithinOneDayOfPelneFen(): Boolean {
        val pelneFenTimestamp = LocalConfig.getInstance().getPelneFenTimestamp()
        // The unset -1 value is excluded explicitly; otherwise a gap of exactly ONE_DAY_DUR still
        // counts as within one day.
        return pelneFenTimestamp != -1L && System.currentTimeMillis() - pelneFenTimestamp <= ONE_DAY_DUR
    }

    /**
     * Waits the configured fallback delay, then asks the server for cold-start info on the main
     * thread. It stops if version 1 info has already arrived, if UG undertake is forbidden, or if
     * the fallback switch (setEnabled) is off. The request carries attributionParams,
     * facebookDeeplink and, during back flow, appsflyerDeeplink. The result goes through
     * ColdStartMapper into ElberiaFallbackSuccessConsumer together with this instance.
     */
    @SuppressLint("CheckResult")
    override fun startElberiaFallback(isBackFlow: Boolean) {
        // A missing setting falls back to a default FallbackDelayConfig. The delay is read here
        // for the timer and read again later for the report.
        val delayConfig = SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()
        Observable.timer(
            delayConfig.getFallbackDelay(),
            TimeUnit.MILLISECONDS
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            LogUtils2.infoLogAlt(
                LOG_UG,
                "count down elberia fallback, try request fallback ug info"
            )

            // Checked when the timer fires, not when it starts, so info stored by handleUgMsg
            // during the delay cancels the request.
            if (getUgInfoVersion1() != null) {
                return@subscribe
            }

            if (ISettingConfig.IMPL.forBiddenUgUndertake()) {
                LogUtils2.errorLogAlt(LOG_UG, "cancel getElberiaFallbackMergeAttributionInfo due to forbidden")
                return@subscribe
            }

            // Defaults to enabled when the flag was never written.
            if (!LocalConfig.getInstance().getBoolean(KEY_FALLBACK_REQUEST_ENABLE, true)) {
                LogUtils2.infoLog(LOG_UG, "cancel getElberiaFallbackMergeAttributionInfo due to enable switch is close")
                return@subscribe
            }

            val event = LoadMergeUgInfoEvent().apply {
                setFrom(FROM_TAG_BS_FALLBACK)
            }

            // Each source becomes its own AttributeInfo, so the list holds zero to three entries;
            // an empty list is still sent.
            val attributeInfoList = ArrayList<AttributeInfo>()
            attributionParams?.run {
                val attributeMap = HashMap<String, String>()
                for ((key, value) in this) {
                    if (value != null) {
                        attributeMap[key] = value.toString()
                    }
                }
                attributeInfoList.add(AttributeInfo().apply {
                    this.attributeInfo = attributeMap
                })
            }

            (facebookDeeplink)?.run {
                attributeInfoList.add(AttributeInfo().apply {
                    this.attributeInfo = hashMapOf(Pair(KEY_MEDIA_SOURCE, FB_DEEPLINK_SOURCE), Pair(KEY_FACEBOOK_DEEPLINK, this@run))
                })
            }
            // isBackFlowActive may reset the back-flow type flag as a side effect.
            if (isBackFlowActive()) {
                (appsflyerDeeplink)?.run {
                    attributeInfoList.add(AttributeInfo().apply {
                        this.attributeInfo = hashMapOf(Pair(KEY_MEDIA_SOURCE, AF_DEEPLINK_SOURCE), Pair(KEY_APPSFLYER_DEEPLINK, this@run))
                    })
                }
            }

            LogUtils2.infoLogAlt(LOG_UG, "startRequestElberiaFallbackMergeAttributionInfo")
            val sdkInfoType = getSdkInfoType()

            val delayConfig = SsConfigManager.getSettings(
                IUgElberiaFallbackDelayV385Config::class.java
            ) as FallbackDelayConfig? ?: FallbackDelayConfig()

            val delay = delayConfig.getFallbackDelay()

            Params().also {
                it.put("status","-1")
                it.put("info","start request")
                it.put("gotten_sdk_info",sdkInfoType)
                it.put("fallback_delay",delay)
            }.run {
                ReportManager.onReport("fetch_elberia_fallback", this)
            }

            // Only the second element of the shared key pair is sent. handleUgMsg attaches the
            // same encryptContext to book models.
            val key = encryptContext.getKeyPair().second

            val request = GetColdStartInfoRequest().apply {
                this.attributeInfo = attributeInfoList
                this.key = key
                // Without back flow, the request keeps whatever type it defaults to.
                if (isBackFlow) {
                    this.type = EventType.BackFlow
                }
            }

            // The success consumer gets the LoadMergeUgInfoEvent tagged FROM_TAG_BS_FALLBACK and
            // this instance. Failures of this request go to ElberiaFallbackErrorConsumer with the
            // same event; the error lambda below covers only timer errors.
            AppUtils.getUploadService().getColdStartInfoV2RxJava(request).map(ColdStartMapper.INSTANCE as io.reactivex.functions.Function<Any, UgCellHolder>)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ElberiaFallbackSuccessConsumer<Any>(event, this), ElberiaFallbackErrorConsumer<Any>(event))
        }, {
            LogUtils2.errorLogAlt(
                LOG_UG,
                "count down elberia fallback failed, error msg: ${it.message}"
            )
        })
    }

    /**
     * Acts only when the config reports an inactive user. It first opens a back-flow window. If
     * more than three days have passed since the stored cold-start process start (or, when none is
     * stored, since the PelneFen timestamp), it wipes the attribution state. It then uploads a
     * BackFlow event unless forbidden, and starts the fallback with isBackFlow=true whether or not
     * the upload ran.
     */
    override fun onConfigUpdate(configData: ConfigData) {
        if (configData.userActiveStatus?.activeStatus != ActiveStatus.InActive) {
            return
        }

        // Runs before the preference wipe below. The wipe writes the stamp back, which keeps any
        // window this call has just opened.
        markBackFlowStamp(true)
        // 冷启三天内不再调用回流接口
        if (System.currentTimeMillis() - prefs.getLong(
                KEY_COLD_START_PROCESS_START_TIME,
                LocalConfig.getInstance().getPelneFenTimestamp()
            ) > 259200000
        ) {
            // 重新回流清数据
            val backFlowStamp = prefs.getLong(KEY_BACK_FLOW_TIME_STAMP, 0)
            // clear() drops every key in the file, including the upload version counter, the
            // consumed and cold-start-finished flags, the notify guard and the main-tab tag. Only
            // the back-flow stamp is written back, in the same commit.
            prefs.edit().clear().putLong(KEY_BACK_FLOW_TIME_STAMP, backFlowStamp).apply()
            // The in-memory copies are reset to match the wiped file, so the next handleUgMsg
            // finds both version slots empty.
            ugInfoVersion1 = null
            ugInfoVersion2 = null
            cachedBookModel = null

            // CacheUgBookInfoLogTask runs on a background thread with this instance after the
            // in-memory state has been reset.
            ThreadUtils.runOnBackground(CacheUgBookInfoLogTask(this))

            // A forbidden undertake skips only the upload. startElberiaFallback below still runs
            // and checks the same flag itself.
            if (ISettingConfig.IMPL.forBiddenUgUndertake()) {
                LogUtils2.errorLogAlt(LOG_UG, "cancel backFlowEvent due to forbidden")
            } else {
                // 发送回流事件
                prefs.edit().putLong(
                    KEY_COLD_START_PROCESS_START_TIME,
                    System.currentTimeMillis()
                ).apply()

                // Starts with BackFlow; ColdStartInfo is appended when any of the three sources is
                // present.
                val eventTypes = arrayListOf<EventType>(EventType.BackFlow)
                val sourceList = ArrayList<HashMap<String, String>>()
                var hasDeeplink = false
                // Placeholders that are reported when the matching source is absent.
                var afParams = "-unSetAf"
                var fbDeepLink = "-unSetFb"

                attributionParams?.run {
                    val sourceMap = HashMap<String, String>()
                    for ((key, value) in this) {
                        if (value != null) {
                            sourceMap[key] = value.toString()
                        }
                    }
                    sourceList.add(sourceMap)
                    afParams = this.toString()
                    hasDeeplink = true
                }

                facebookDeeplink?.run {
                    sourceList.add((this.run {
                        hashMapOf(Pair(KEY_MEDIA_SOURCE, FB_DEEPLINK_SOURCE), Pair(KEY_FACEBOOK_DEEPLINK, this))
                    }))
                    fbDeepLink = this
                    hasDeeplink = true
                }

                // Unlike facebookDeeplink, this one only sets hasDeeplink. It is not reflected in
                // info, nor in the af_values or facebook_deeplink report fields.
                appsflyerDeeplink?.run {
                    sourceList.add((this.run {
                        hashMapOf(Pair(
                            KEY_MEDIA_SOURCE,
                            AF_DEEPLINK_SOURCE
                        ), Pair(KEY_APPSFLYER_DEEPLINK, this))
                    }))
                    hasDeeplink = true
                }

                if (hasDeeplink) {
                    eventTypes.add(EventType.ColdStartInfo)
                }
                // '2' with any source, '1' without. uploadPelneFenEvent uses '0' for the no-source
                // case, so only that case differs between the two uploads.
                val type = if ((hasDeeplink)) "2" else "1"

                // The label depends only on attributionParams and facebookDeeplink. For example,
                // AF values plus an AppsFlyer deeplink yields 'af'.
                val info = when {
                    attributionParams != null && facebookDeeplink != null -> {
                        "both"
                    }

                    attributionParams != null -> {
                        "af"
                    }

                    facebookDeeplink != null -> {
                        "fb"
                    }

                    else -> {
                        "none"
                    }
                }

                Params().also {
                    it.put("type", type)
                    it.put("info", info)
                }.run {
                    ReportManager.onReport("upload_ug_event", this)
                }

                val key = encryptContext.getKeyPair().second

                // nextUploadVersion uses one counter value per upload. The counter key was just
                // cleared above, so this first upload after the wipe carries version 1.
                requestService.uploadEvents(eventTypes, sourceList, nextUploadVersion(), key)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                        LogUtils2.infoLogAlt(LOG_UG, "uploadBackFlowEvent(onConfigUpdated) success, result is $result")

                        // The fallback delay is read again at success time and only reported here.
                        // It does not change the timer that startElberiaFallback sets.
                        val delayConfig = SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()

                        val fallbackDelay = delayConfig.getFallbackDelay()

                        Params().also {
                            it.put("af_values", afParams)
                            it.put("facebook_deeplink", fbDeepLink)
                            it.put("type", type)
                            it.put("info", info)
                            it.put("fallback_delay", fallbackDelay)
                        }.run {
                            ReportManager.onReport("uploadBackFlowEvent", this)
                        }
                    }, { throwable ->
                        LogUtils2.errorLogAlt(LOG_UG, "uploadBackFlowEvent(onConfigUpdated) failed, error msg: ${throwable.message}")

                        Params().also {
                            it.put("type", type)
                            it.put("info", info)
                            it.put("err_msg", throwable.message)
                        }.run {
                            ReportManager.onReport("uploadBackFlowEvent", this)
                        }
                    })
            }
            // Called in this branch even when the upload was skipped or is still in flight; the
            // fallback timer starts now.
            startElberiaFallback(true)
        } else {
            // Within three days nothing is wiped or uploaded, although markBackFlowStamp above has
            // already run.
            LogUtils2.errorLogAlt(LOG_UG, "cancel start back flow process due to 3 day limit(from config change)")
        }
    }

    // 上报 PelneFen 事件
    override fun uploadPelneFenEvent() {
        // Builds and uploads a PelneFen event from attributionParams and facebookDeeplink, unless
        // UG undertake is forbidden. It also records the cold-start process start time that the
        // three-day check in onConfigUpdate reads.
        if (ISettingConfig.IMPL.forBiddenUgUndertake()) {
            LogUtils2.errorLogAlt(LOG_UG, "cancel uploadAgeDateEvent due to forbidden")
            return
        }
        // Written before the request, so the three-day gate in onConfigUpdate counts from this
        // call even if the upload fails.
        prefs.edit().putLong(
            KEY_COLD_START_PROCESS_START_TIME,
            System.currentTimeMillis()
        ).apply()

        val eventTypes = arrayListOf<EventType>(EventType.PelneFen)
        val sourceList = ArrayList<HashMap<String, String>>()
        var hasDeeplink = false
        var afParams = "-unSetAf"
        var fbDeepLink = "-unSetFb"

        attributionParams?.run {
            val sourceMap = HashMap<String, String>()
            for ((key, value) in this) {
                if (value != null) {
                    sourceMap[key] = value.toString()
                }
            }
            sourceList.add(sourceMap)
            afParams = this.toString()
            hasDeeplink = true
        }

        // appsflyerDeeplink is not part of this upload.
        facebookDeeplink?.run {
            sourceList.add((this.run {
                hashMapOf(Pair(
                    KEY_MEDIA_SOURCE,
                    FB_DEEPLINK_SOURCE
                ), Pair(KEY_FACEBOOK_DEEPLINK, this))
            }))
            fbDeepLink = this
            hasDeeplink = true
        }

        if (hasDeeplink) {
            eventTypes.add(EventType.ColdStartInfo)
        }
        // '2' when attributionParams or facebookDeeplink exists, otherwise '0'.
        val type = if ((hasDeeplink)) "2" else "0"

        val info = when {
            attributionParams != null && facebookDeeplink != null -> {
                "both"
            }

            attributionParams != null -> {
                "af"
            }

            facebookDeeplink != null -> {
                "fb"
            }

            else -> {
                "none"
            }
        }

        Params().also {
            it.put("type", type)
            it.put("info", info)
        }.run {
            ReportManager.onReport("upload_ug_event", this)
        }

        val key = encryptContext.getKeyPair().second

        // Sends on io and reports on main. Success and failure both report under
        // uploadPelneFenEvent, and err_msg appears only on failure.
        requestService.uploadEvents(eventTypes, sourceList, nextUploadVersion(), key)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                LogUtils2.infoLogAlt(LOG_UG, "uploadPelneFenEvent success, result is $result")

                Params().also {
                    it.put("af_values", afParams)
                    it.put("facebook_deeplink", fbDeepLink)
                    it.put("type", type)
                    it.put("info", info)
                }.run {
                    ReportManager.onReport("uploadPelneFenEvent", this)
                }
            }, { throwable ->
                LogUtils2.errorLogAlt(
                    LOG_UG,
                    "uploadPelneFenEvent failed, error msg: ${throwable.message}"
                )

                Params().also {
                    it.put("type", type)
                    it.put("info", info)
                    it.put("err_msg", throwable.message)
                }.run {
                    ReportManager.onReport("uploadPelneFenEvent", this)
                }
            })
    }

    // 0：none；1：af；2：fb；3：af+fb
    override fun getSdkInfoType(): Int {
        // Each field is read once into a local, so all branches see one pair of values; for
        // example, AF values set and no Facebook deeplink gives 1.
        LogUtils2.infoLogAlt(LOG_UG, "gotten sdk info, af: $attributionParams,\n fb: $facebookDeeplink")
        val afValue = attributionParams
        val fbValue = facebookDeeplink
        return when {
            afValue == null && fbValue == null -> { 0 }
            afValue != null && fbValue == null -> { 1 }
            afValue == null && fbValue != null -> { 2 }
            else -> 3
        }
    }

    /**
     * Hands out increasing values starting at 1 under this instance's lock. It returns the stored
     * value and writes value+1; a stored 5 returns 5 and leaves 6. apply() updates the in-memory
     * preferences at once, so the next call sees the new value before the disk write finishes.
     */
    @Synchronized
    fun nextUploadVersion(): Long {
        val curVersion = prefs.getLong(KEY_UPLOAD_VERSION, 1)
        prefs.edit().putLong(KEY_UPLOAD_VERSION, curVersion + 1).apply()
        return curVersion
    }
    
    /**
     * Uses the same monitor as handleUgMsg, so a read waits while a message is being handled.
     */
    @Synchronized
    fun getUgInfoVersion1() = ugInfoVersion1

    /**
     * Processes one incoming UG cell under this instance's lock. It drops the cell when the
     * PelneFen check fails, reports the parse, then stores the info in the empty slot named by
     * cell.ugData.version and notifies listeners. A cell has one version, so at most one store
     * branch runs. Once both versions are stored, later cells are rejected unless debug mode is
     * on.
     */
    fun handleUgMsg(cell: UgCellHolder) {
        synchronized(this) {
            if (!BusinessInitHelper.checkPelneFen()) {
                LogUtils2.infoLogAlt(LOG_UG, "cancel handle ug msg due to illegal age info")
                return
            }
            // 获取Ug信息
            LogUtils2.infoLogAlt(LOG_UG, "start handle ug msg, ug info: ${cell.ugData}")
            // 获取book信息
            cell.bookCellModel?.bookList?.forEach {
                LogUtils2.infoLogAlt(LOG_UG, it.bookId)
            }
            // The shared encryptContext is attached to the book model before it may be cached
            // below.
            cell.bookCellModel?.encryptContext = encryptContext

            // 上报 UgInfo & BookInfo 获取结果
            val type = SyncType.UG_UNDER_TAKE.name
            val info = "${cell.ugData} \n book size:${cell.bookCellModel?.bookList?.size}"
            val version = cell.ugData?.version
            val coldStartType = cell.ugData?.coldStartType?.name
            val mediaSource = cell.ugData?.campaignInfo?.mediaSource
            Params().also {
                it.put("type", type)
                it.put("status", "1")
                it.put("info", info)
                it.put("version", version)
                it.put("cold_start_type", coldStartType)
                it.put("media_source", mediaSource)
            }.run {
                ReportManager.onReport("ug_byte_sync_parse", this)
            }

            // Builds a comma-joined id list: ids a and b give 'a,b,', which trim(',') turns into
            // 'a,b'.
            var list = ""
            cell.bookCellModel?.bookList?.forEach {
                list += it.bookId + ","
            }
            list = list.trim(',')

            // 用户状态变为流失，进入回流状态
            if (cell.ugData?.activeStatus == ActiveStatus.InActive) {
                // An inactive status in the cell opens a back-flow window without the reinstall
                // flag, and only if none is active.
                markBackFlowStamp(false)
            }

            // With both versions stored, the cell is reported with status 0 and dropped; debug
            // mode bypasses this.
            if (ugInfoVersion1 != null && ugInfoVersion2 != null && !isElbeRiaDebugEnabled()) {
                LogUtils2.errorLogAlt(LOG_UG, "cancel handleUgMsg due to info exist")
                val isFb = cell.ugData?.isElberiaFallback == true
                // fallback delay
                val delayConfig = SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()
                val fallbackDelay = delayConfig.getFallbackDelay()
                
                Params().also {
                    it.put("status", "0")
                    it.put("info", "cancel handleUgMsg due to info exist")
                    it.put("is_bs_fallback", if (isFb) "1" else "0")
                    if (isFb) {
                        it.put("fallback_delay", fallbackDelay)
                    }
                    it.put("receiver", null)
                    it.put("version", null)
                    it.put("list", null)
                }.run {
                    ReportManager.onReport("client_handle_ug_msg", this)
                }
                return
            }

            // In debug mode a version 1 cell replaces the in-memory info even when one exists,
            // while saveUgInfo keeps the first stored copy on disk.
            if (ugInfoVersion1 == null || isElbeRiaDebugEnabled()) {
                if (cell.ugData?.version == VERSION1) {
                    val isFb = cell.ugData?.isElberiaFallback == true
                    // fallback delay
                    val delayConfig = SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()
                    val fallbackDelay = delayConfig.getFallbackDelay()
                    val receiver = cell.ugData?.receiver?.name
                    val version = cell.ugData?.version?.toString()
                    Params().also {
                        it.put("status","1")
                        it.put("info","save ug info version1")
                        it.put("is_bs_fallback", if (isFb) "1" else "0")
                        if (isFb) {
                            it.put("fallback_delay",fallbackDelay)
                        }
                        it.put("receiver",receiver)
                        it.put("version",version)
                        it.put("list",list)
                    }.run {
                        ReportManager.onReport("client_handle_ug_msg", this)
                    }
                    // Assigned before saving, so the in-memory value is current even if
                    // serialization fails inside saveUgInfo.
                    ugInfoVersion1 = cell.ugData
                    saveUgInfo(ugInfoVersion1)
                    // cacheUgBookCell ignores a model whose book list is empty.
                    cell.bookCellModel?.run {  cacheUgBookCell(this) }
                    // UgEvent is posted only while the splash screen is the last recorded
                    // activity. The ACTION_MERGE_AF_UPDATE broadcast below goes out either way.
                    if (ActivityRecordManager.getInstance().lastActivity is SplashActivity) {
                        BusProvider.post(UgEvent(EVENT_RECEIVED_UG_INFO))
                    }
                    // Only the version 1 path marks the cold start finished, which
                    // isReceiverMainTabReady and isFinished read.
                    notifyColdStartFinished()

                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(Intent(ACTION_MERGE_AF_UPDATE))
                    ServiceLocator.getService(IAlveNixLiteService::class.java).onUgInfoReceived(VERSION1_ID)
                    reportClientActivation(cell.ugData)
                    LogUtils2.infoLogAlt(LOG_UG, "handleUgMsg save ugInfoVersion1 & sendBroadcast")
                }
            }
            // Once set, version 2 is never replaced in this method, in debug mode or not.
            if (ugInfoVersion2 == null) {
                if (cell.ugData?.version == VERSION2) {
                    val isFb = cell.ugData?.isElberiaFallback == true
                    // fallback delay
                    val delayConfig = SsConfigManager.getSettings(IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()
                    val fallbackDelay = delayConfig.getFallbackDelay()
                    val receiver = cell.ugData?.receiver?.name
                    val version = cell.ugData?.version?.toString()
                    Params().also {
                        it.put("status","1")
                        it.put("info","save ug info version2")
                        it.put("is_bs_fallback", if (isFb) "1" else "0")
                        if (isFb) {
                            it.put("fallback_delay",fallbackDelay)
                        }
                        it.put("receiver",receiver)
                        it.put("version",version)
                        it.put("list",list)
                    }.run {
                        ReportManager.onReport("client_handle_ug_msg", this)
                    }
                    // Version 2 is saved before the field is set, the reverse of version 1. Its
                    // book cell is not cached, and it does not finish the cold start.
                    saveUgInfo(cell.ugData)
                    ugInfoVersion2 = cell.ugData
                    if (ActivityRecordManager.getInstance().lastActivity is SplashActivity)
                        BusProvider.post(UgEvent(EVENT_RECEIVED_UG_INFO))
                    LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(Intent(ACTION_MERGE_AF_UPDATE))
                    ServiceLocator.getService(IAlveNixLiteService::class.java).onUgInfoReceived(VERSION2_ID)
                    reportClientActivation(cell.ugData)
                    LogUtils2.infoLogAlt(LOG_UG, "handleUgMsg save ugInfoVersion2 & sendBroadcast")
                }
            }
            // Logged on every path that reaches here, including cells whose version matched
            // neither slot.
            LogUtils2.infoLogAlt(LOG_UG, "end handle ug msg, ignore--")
        }
    }

    /**
     * Created on first access. isMainTabPathAdjust registers it for ACTION_READER_ADD_BOOKSHELF
     * while the tag is default, and updateMainTabPathAdjustTag unregisters it once the tag moves.
     * Each received action goes to onMainTabPathAction with a null extra.
     */
    val addBookshelfReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action ?: return
                // The null extra is never cast here, since the bookshelf action is neither
                // check_progress nor read_time_exceed, the two actions that cast extra.
                this@UgManager.onMainTabPathAction(action, null)
            }
        }
    }

    /**
     * Returns whether the tag is new-cold-start, and also drives the tag. Past the timeout
     * interval it moves the tag to timeout; while the tag is default it registers the bookshelf
     * receiver.
     */
    override fun isMainTabPathAdjust(): Boolean {
        val tag = prefs.getInt(KEY_UG_MAINTAB_PATH_ADJUST_TAG, 0)
        if (tag == UG_MAINTAB_PATH_ADJUST_TIMEOUT) {
            return false
        }
        // userId2 times 1000 serves as a millisecond start point. A value of 1,000,000 gives
        // 1,000,000,000 ms, and the path stays open only while the current time minus that stays
        // within UG_MAINTAB_PATH_ADJUST_TIMEOUT_INTERVAL.
        val uid = (AccountManager2.getInstance().userId2)*1000
        if (System.currentTimeMillis() - uid > UG_MAINTAB_PATH_ADJUST_TIMEOUT_INTERVAL) {
            LogUtils2.infoLogAlt(LOG_UG_MAINTAB, "isUgMainTabPathAdjust=false, not in 72 hours!")
            // Timeout is final: the early return above ends every later call, and
            // onMainTabPathAction ignores all actions.
            updateMainTabPathAdjustTag(UG_MAINTAB_PATH_ADJUST_TIMEOUT)
            return false
        }

        if (tag == UG_MAINTAB_PATH_ADJUST_DEFAULT) {
            val receiver = addBookshelfReceiver
            val actions = arrayOf(ACTION_READER_ADD_BOOKSHELF)
            if (actions.isNotEmpty()) {
                val filter = IntentFilter()
                for (action in actions) {
                    if (!TextUtils.isEmpty(action)) {
                        filter.addAction(action)
                    }
                }
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).registerReceiver(receiver, filter)
            }
        }

        // Only tag 1 returns true; a default tag returns false after registering the receiver.
        return tag == UG_MAINTAB_PATH_ADJUST_NEW_COLD_START
    }

    override fun getUgPath(): String {
        // Empty when version 1 is missing or has no cid.
        return ugInfoVersion1?.cid ?: ""
    }

    override fun isReceiverMainTabReady(): Boolean {
        // A missing version 1 or receiver is looked up as value 0. Only FIZZO waits for the
        // cold-start-finished flag; any other result is ready at once.
        val receiver = Receiver.findByValue(ugInfoVersion1?.receiver?.value ?: 0)
        return when (receiver) {
            Receiver.FIZZO -> isColdStartFinished()
            else -> true
        }
    }

    // 存在 version1 的冷启投放信息时，返回其是否已被消费
    override fun hasUgInfo(): Boolean {
        return if (ugInfoVersion1 != null) {
            isUgInfoConsumedVersion1()
        } else {
            false
        }
    }

    override fun isColdStartFinished(): Boolean {
        return prefs.getBoolean(KEY_FINISH_COLD_START2, false)
    }

    fun notifyColdStartFinished() {
        prefs.edit().putBoolean(KEY_FINISH_COLD_START2, true).apply()
        // The finished flag is written on every call, but the ACTION_FINISH_COLD_START broadcast
        // goes out only while the guard flag is unset. The clear() in onConfigUpdate resets that
        // guard, so the broadcast can fire again.
        if (!prefs.getBoolean(KEY_ATTRIBUTION_HAS_NOTIFY_FINISH_COLD_START, false)) {
            prefs.edit().putBoolean(KEY_ATTRIBUTION_HAS_NOTIFY_FINISH_COLD_START, true).apply()
            val intent = Intent(ACTION_FINISH_COLD_START)
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
                .sendBroadcast(intent)
        }
    }

    // 上报冷启激活渠道
    fun reportClientActivation(data:UgDataModel?){
        // Reports client_activation_channel for stored UG info; null data reports nothing.
        data ?: return
        val eventType = data.coldStartType?.name
        val type = data.coldStartDataSource?.name
        val bookId = data.bid
        val categoryId = data.cid
        val mediaSource = data.campaignInfo?.mediaSource
        val schema = data.schema
        // Only AttributeSuccess counts as normal; any other type, including null, is reported as
        // backup.
        val isBackValue = if(data.type ==AttributeTypeV2.AttributeSuccess) "normal" else "backup"
        val createType = data.createType
        val attributeUser = data.receiver
        val version = data.version
        val isFallback = data.isElberiaFallback
        // The delay is read on every call but put into the params only for elberia fallback data.
        val fallbackDelay = (SsConfigManager.getSettings(
            IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()).getFallbackDelay()
        val fissionType = data.fissionType
        val inviteCode = data.inviteCode
        val mediaBid = data.mediaBid
        Params()
            .also {
                it.put("cold_start_type",eventType)
                it.put("media_source",type)
                // Book and category ids are reported only when non-empty, and the invite code
                // likewise; fallback_delay appears only for elberia fallback data.
                if (!StringHelper.isEmptyString(bookId)) {
                    it.put("book_id",bookId)
                }
                if (!StringHelper.isEmptyString(categoryId)) {
                    it.put("category_id",categoryId)
                }
                it.put("status","true")
                it.put("schema", schema)
                it.put("user_source", mediaSource)
                it.put("fission_type", fissionType)
                if (!inviteCode.isNullOrEmpty()) {
                    it.put("invite_code", inviteCode)
                }
                it.put("is_backup", isBackValue)
                it.put("creative_type", createType)
                // FIZZO maps to 'growth', and every other receiver, including null, maps to
                // 'fizzo'.
                it.put("attribute_user", if (attributeUser == Receiver.FIZZO) "growth" else "fizzo")
                it.put("version", version)
                it.put("is_bs_fallback", if (isFallback==true) "1" else "0")
                if (isFallback==true) {
                    it.put("fallback_delay", fallbackDelay)
                }
                it.put("media_bid", mediaBid)
            }.run {
                // reportInform with a null id adds infrom from getInformFrom before the event is
                // sent.
                UgManager.getInstance().reportInform(null, this)
                ReportManager.onReport("client_activation_channel",this)
                LogUtils2.infoLogAlt(LOG_UG, "reportClientActivationChannel $data")
            }
    }

    /**
     * Reports client_activation_validated for UG info, together with book-mall interaction flags
     * read from LocalConfig. It does nothing for null data.
     */
    fun reportClientValidated(data: UgDataModel?, isChannelReady: Boolean?, isClick: Boolean){
        if (data == null) {
            return
        }
        // A click replaces the cold-start type with 'ToOneLink'.
        val eventType = if (isClick) "ToOneLink" else data.coldStartType?.name
        val type = data.coldStartDataSource?.name
        val bookId = data.bid
        val categoryId = data.cid
        val mediaSource = data.campaignInfo?.mediaSource
        val schema = data.schema
        val isBackValue = if(data.type ==AttributeTypeV2.AttributeSuccess) "normal" else "backup"
        val createType = data.createType
        val attributeUser = data.receiver
        val version = data.version
        val isFb = data.isElberiaFallback
        val fallbackDelay = (SsConfigManager.getSettings(
            IUgElberiaFallbackDelayV385Config::class.java) as FallbackDelayConfig? ?: FallbackDelayConfig()).getFallbackDelay()
        val mediaBid = data.mediaBid
        Params()
            .also {
                it.put("cold_start_type",eventType)
                it.put("media_source",type)
                if (!StringHelper.isEmptyString(bookId)) {
                    it.put("book_id",bookId)
                }
                if (!StringHelper.isEmptyString(categoryId)) {
                    it.put("category_id",categoryId)
                }
                it.put("user_source", mediaSource)
                it.put("schema", schema)
                it.put("is_backup", isBackValue)
                it.put("creative_type", createType)
                // Passed through as given, so a null isChannelReady is put as null.
                it.put("return_discover", isChannelReady)
                it.put("attribute_user", if (attributeUser == Receiver.FIZZO) "growth" else "fizzo")
                it.put("is_slided", if (LocalConfig.getInstance()
                        .getBoolean(KEY_RECORD_SLIDE_IN_BOOK_MALL, false)) "Yes" else "No")
                it.put("is_clicked", if (LocalConfig.getInstance()
                        .getBoolean(KEY_RECORD_CLICK_IN_BOOK_MALL, false)) "Yes" else "No")
                it.put("is_refreshed", if (LocalConfig.getInstance()
                        .getBoolean(KEY_RECORD_REFRESH_IN_BOOK_MALL, false)) "Yes" else "No")
                // 'No' when a navigation bar is detected, 'Yes' otherwise.
                it.put("app_quit", if (NavigationBarUtils.hasNavigationBar) "No" else "Yes")
                it.put("version", version)
                it.put("is_bs_fallback", if (isFb==true) "1" else "0")
                if (isFb==true) {
                    it.put("fallback_delay", fallbackDelay)
                }
                it.put("media_bid", mediaBid)
            }.run {
                UgManager.getInstance().reportInform(null, this)
                ReportManager.onReport("client_activation_validated",this)
            }
    }

    /**
     * With no id, or an id equal to version 1's bid, it adds the infrom entry from getInformFrom,
     * which may add nothing. Any other id removes an infrom entry already present. A null params
     * is ignored.
     */
    override fun reportInform(idIf: String?, params: Params?) {
        if (idIf == null) {
            params?.putAll(getInformFrom())
        } else if ((ugInfoVersion1?.bid ?: "") == idIf) {
            params?.putAll(getInformFrom())
        } else {
            // 抹掉infrom字段
            params?.remove("infrom")
        }
    }

    fun isUgInfoConsumedVersion1(): Boolean {
        return prefs.getBoolean(KEY_IS_UG_INFO_HAS_CONSUMED_VERSION1, false)
    }

    fun isElbeRiaDebugEnabled(): Boolean {
        // Both the stored switch and a debug or local channel are required.
        return prefs.getBoolean(KEY_BYTE_SYNC_DEBUG_ENABLE, false) && ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())
    }

    /**
     * Bus callback for the page-show event that showMainPopup waits for. It schedules popups with
     * true for the held context, then clears the context and unregisters, so only the first such
     * event after registration acts.
     */
    @Subscriber
    fun onReceiveUgPageShow(event: PopupHelper) {
        (pendingContext as? MainFragmentActivity)?.schedulePopTasks(true)
        LogUtils2.infoLogAlt(LOG_UG, "receive ug page show event, start book mall pop")
        pendingContext = null

        BusProvider.unregister(this)
    }

    /** A task event (e.g. "add_bookshelf") moves the main-tab path tag like any other action. */
    fun handleTaskEvent(task: String, extra: Any?) = onMainTabPathAction(task, extra)

    /**
     * Moves the main-tab path tag in response to reader actions. A timeout tag, or an action later
     * than UG_MAINTAB_PATH_ADJUST_INTERVAL after the userId2-based start, is ignored without
     * changing the tag. Once the tag is new-cold-start, only check_progress still has an effect,
     * and it can only move the tag to timeout.
     */
    override fun onMainTabPathAction(action: String, extra: Any?) {
        val ugMainTabPathAdjustTag = prefs.getInt(KEY_UG_MAINTAB_PATH_ADJUST_TAG, 0)
        if (ugMainTabPathAdjustTag == UG_MAINTAB_PATH_ADJUST_TIMEOUT) {
            return
        }
        val uid = (AccountManager2.getInstance().userId2)*1000
        if (System.currentTimeMillis() - uid > UG_MAINTAB_PATH_ADJUST_INTERVAL) {
            LogUtils2.infoLogAlt(
                LOG_UG_MAINTAB,
                "UGMainTabPathAdjustAction -> action:$action, not in 24 hours!"
            )
            return
        }
        // Tag 1 has already been reached, so any other action would only set it again.
        if (ugMainTabPathAdjustTag == UG_MAINTAB_PATH_ADJUST_NEW_COLD_START && action != UG_MAINTAB_ACTION_CHECK_PROGRESS) {
            return
        }
        if (action == UG_MAINTAB_ACTION_CHECK_PROGRESS) {
            // check_progress needs a Float extra; any other type, or null, makes this cast throw.
            // Progress of 1.0 or more moves the tag to timeout, while a value such as 0.4 is only
            // logged.
            val value = extra as Float
            if (value >= 1.0F) {
                LogUtils2.infoLogAlt(
                    LOG_UG_MAINTAB,
                    "UGMainTabPathAdjustAction -> action:$action, has book progress is 100%!"
                )
                updateMainTabPathAdjustTag(UG_MAINTAB_PATH_ADJUST_TIMEOUT)
            } else {
                LogUtils2.infoLogAlt(
                    LOG_UG_MAINTAB, "UGMainTabPathAdjustAction -> action:$action progress:$extra"
                )
            }
            return
        }

        if (action == UG_MAINTAB_ACTION_READ_TIME_EXCEED) {
            // read_time_exceed needs a Long extra in milliseconds. A value below
            // UG_MAINTAB_READ_TIME_EXCEED_CONDITION is ignored: 600000 returns here, while 900000
            // goes on to set tag 1.
            val value1 = extra as Long
            if (value1 < UG_MAINTAB_READ_TIME_EXCEED_CONDITION) {
                LogUtils2.infoLogAlt(
                    LOG_UG_MAINTAB,
                    "UGMainTabPathAdjustAction -> action:$action, readTime(${value1}ms) less than 15 min!"
                )
                return
            }
        }
        LogUtils2.infoLogAlt(LOG_UG_MAINTAB, "UGMainTabPathAdjustAction -> action:$action extra:$extra")
        // Any other action, such as the bookshelf broadcast, sets tag 1, which also unregisters
        // the bookshelf receiver.
        updateMainTabPathAdjustTag(UG_MAINTAB_PATH_ADJUST_NEW_COLD_START)
    }

    companion object {
        private const val LOG_UG = "UgManager"
        private const val LOG_UG_MAINTAB = "UGMainTabAdjust"

        /**
         * Name of the private preferences file behind prefs.
         */
        private const val AF_PREFERENCE_NAME = "key_attribution_preference"
        private const val KEY_UG_INFO_VERSION1 = "ug_info_version1"
        private const val KEY_UG_INFO_VERSION2 = "ug_info_version2"
        private const val KEY_CACHED_UG_BOOK_INFO_FOR = "key_cached_ug_book_info_for"
        private const val KEY_BACK_FLOW_TIME_STAMP = "back_flow_stamp"
        private const val KEY_BACK_FLOW_TYPE = "back_flow_sign_type"
        private const val KEY_FINISH_COLD_START2 = "finish_cold_start2"
        private const val KEY_ATTRIBUTION_HAS_NOTIFY_FINISH_COLD_START = "attribution_has_notify_finish_cold_start"
        private const val KEY_IS_UG_INFO_HAS_CONSUMED_VERSION1 = "ug_info_has_consumed_version1"
        private const val KEY_IS_UG_INFO_HAS_CONSUMED_VERSION2 = "ug_info_has_consumed_version2"
        private const val KEY_UG_MAINTAB_PATH_ADJUST_TAG = "ug_maintab_path_adjust_tag"
        private const val KEY_REPORT_RE_INSTALL = "need_report_re_install"
        private const val KEY_FALLBACK_REQUEST_ENABLE = "fallback_request_enable"
        /**
         * Start time of the last cold-start process. uploadPelneFenEvent and onConfigUpdate write
         * it, and the three-day gate in onConfigUpdate compares against it.
         */
        private const val KEY_COLD_START_PROCESS_START_TIME = "cold_start_process_start_time"
        /**
         * Counter behind nextUploadVersion; an absent key reads as 1.
         */
        private const val KEY_UPLOAD_VERSION = "key_upload_version"
        private const val KEY_BYTE_SYNC_DEBUG_ENABLE = "byte_sync_debug_enable"
        private const val KEY_RECORD_SLIDE_IN_BOOK_MALL = "record_slide_in_book_mall"
        private const val KEY_RECORD_CLICK_IN_BOOK_MALL = "record_click_in_book_mall"
        private const val KEY_RECORD_REFRESH_IN_BOOK_MALL = "record_refresh_in_book_mall"

        private const val KEY_MEDIA_SOURCE = "media_source"
        private const val KEY_FACEBOOK_DEEPLINK = "facebook_deeplink"
        private const val KEY_APPSFLYER_DEEPLINK = "appsflyer_deeplink"
        private const val FB_DEEPLINK_SOURCE = "Facebook DeepLink"
        private const val AF_DEEPLINK_SOURCE = "Appsflyer DeepLink"

        private const val FROM_TAG_BS_FALLBACK = "from_bs_fallback"
        private const val EVENT_RECEIVED_UG_INFO = "received_ug_info"
        private const val ACTION_FINISH_COLD_START = "action_finish_cold_start"
        private const val ACTION_MERGE_AF_UPDATE = "action_merge_af_update"
        private const val ACTION_READER_ADD_BOOKSHELF = "reader_add_bookshelf"

        /**
         * Length in milliseconds of the back-flow window used by isBackFlowActive.
         */
        private const val BACK_FLOW_DURATION = 3196800000L
        private const val SEVEN_DUR = 604800000L
        private const val ONE_DAY_DUR = 86400000L

        /**
         * Values stored under KEY_UG_MAINTAB_PATH_ADJUST_TAG; 0 is also the default when the key
         * is absent.
         */
        private const val UG_MAINTAB_PATH_ADJUST_DEFAULT = 0
        private const val UG_MAINTAB_PATH_ADJUST_NEW_COLD_START = 1
        private const val UG_MAINTAB_PATH_ADJUST_TIMEOUT = 2
        /**
         * Millisecond limits for the main-tab path. The first moves the tag to timeout in
         * isMainTabPathAdjust; the second only makes onMainTabPathAction ignore actions.
         */
        private const val UG_MAINTAB_PATH_ADJUST_TIMEOUT_INTERVAL = 259200000L
        private const val UG_MAINTAB_PATH_ADJUST_INTERVAL = 86400000L
        private const val UG_MAINTAB_ACTION_CHECK_PROGRESS = "check_progress"
        private const val UG_MAINTAB_ACTION_READ_TIME_EXCEED = "read_time_exceed"
        private const val UG_MAINTAB_READ_TIME_EXCEED_CONDITION = 900000L

        /**
         * VERSION1 and VERSION2 are compared with UgDataModel.version as Longs. The integer ids
         * are what IAlveNixLiteService.onUgInfoReceived receives.
         */
        private const val VERSION1 = 1L
        private const val VERSION2 = 2L
        private const val VERSION1_ID = 1
        private const val VERSION2_ID = 2

        /**
         * Synchronized lazy holder. The constructor, and with it the restore and callback
         * registration in init, runs on the first getInstance call.
         */
        private val instanceHolder: Lazy<UgManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UgManager() }

        @JvmStatic
        fun getInstance(): UgManager {
            return instanceHolder.value
        }

        /**
         * Alias of getCachedUgBookCellModel.
         */
        @JvmStatic
        fun createBookCellModel(ugManager: UgManager): UgBookCellModel? = getCachedUgBookCellModel(ugManager)

        /**
         * Reads the book cell that cacheUgBookCell wrote to the public cache. A value of another
         * type yields null through the safe cast, and any exception is logged, reported and turned
         * into null. The ugManager argument is used only in the log line.
         */
        @JvmStatic
        fun getCachedUgBookCellModel(ugManager: UgManager): UgBookCellModel? {
            try {
                val model = AppUtils.getCachedObject(
                    "0",
                    KEY_CACHED_UG_BOOK_INFO_FOR
                ) as? UgBookCellModel
                LogUtils2.infoLogAlt(
                    LOG_UG,
                    "has gotten cached ug book info: " + ugManager.cachedBookModel
                )
                return model
            } catch (th: Throwable) {
                LogUtils2.errorLogAlt(
                    LOG_UG,
                    "getCachedUgBookCellModel failed: " + th.message
                )
                MonitorUtils.reportUnreachable("getCachedUgBookCellModel failed: " + th.message)
                return null
            }

        }
    }

    override fun onDestroy() {

    }

    // UgSettings: the attribution state as the pages read it (getUgInfo).

    /** Forgets the restored UG info and the cached UG book. */
    @Synchronized
    override fun clearCache() {
        // Clears the in-memory fields and the listed keys. Consumed flags, the back-flow stamp and
        // the upload counter are kept.
        ugInfoVersion1 = null
        ugInfoVersion2 = null
        cachedBookModel = null
        prefs.edit().remove(KEY_UG_INFO_VERSION1).remove(KEY_UG_INFO_VERSION2).remove(KEY_CACHED_UG_BOOK_INFO_FOR).apply()
    }

    /** The AppsFlyer attribution values as strings; empty before they arrive. */
    override fun getParams(): HashMap<String, String> {
        // Same string conversion as the uploads: null values are skipped.
        val map = HashMap<String, String>()
        attributionParams?.forEach { (key, value) -> if (value != null) map[key] = value.toString() }
        return map
    }

    /**
     * Returns the getSdkInfoType code, 0 to 3.
     */
    override fun getStatus(): Int = getSdkInfoType()

    override fun getUrl(): String = getUgPath()

    /**
     * Reads the counter without advancing it, so the result is the version the next
     * nextUploadVersion call will return, narrowed to Int.
     */
    override fun getVersion(): Int = prefs.getLong(KEY_UPLOAD_VERSION, 1).toInt()

    /** UG info (version 1) has arrived. */
    override fun isEnabled(): Boolean = getUgInfoVersion1() != null

    override fun isFinished(): Boolean = isColdStartFinished()

    /**
     * isFirstLaunch and isNewUser return the same AppUtils flag.
     */
    override fun isFirstLaunch(): Boolean = AppUtils.newInstallUser

    override fun isNewUser(): Boolean = AppUtils.newInstallUser

    override fun isNotified(): Boolean = prefs.getBoolean(KEY_ATTRIBUTION_HAS_NOTIFY_FINISH_COLD_START, false)

    /**
     * Same result as hasUgInfoToConsume.
     */
    override fun isPending(): Boolean = hasUgInfoToConsume()

    override fun isReady(): Boolean = isReceiverMainTabReady()

    /**
     * Becomes true once showMainPopup has run, and stays true until the clear() in onConfigUpdate.
     */
    override fun isShown(): Boolean = isUgInfoConsumedVersion1()

    override fun isSuppressed(): Boolean = ISettingConfig.IMPL.forBiddenUgUndertake()

    /**
     * Identical to isEnabled.
     */
    override fun isValid(): Boolean = isEnabled()

    /**
     * Stores any value as its string form. A null value goes through putString(key, null), which
     * Android treats as removing the key.
     */
    override fun putValue(key: String, value: Any?) {
        prefs.edit().putString(key, value?.toString()).apply()
    }

    override fun reportEvent(eventName: String, params: Params?) {
        ReportManager.onReport(eventName, params)
    }

    override fun reset() = clearCache()

    /** Reads both stored UG info versions again, as at start. */
    @Synchronized
    override fun refresh() {
        try {
            // Only keys that exist are read, so a missing key leaves the current field as it is
            // instead of setting it to null. A parse failure of version 1 also skips version 2.
            if (prefs.contains(KEY_UG_INFO_VERSION1)) {
                ugInfoVersion1 = JsonUtils.fromJson(prefs.getString(KEY_UG_INFO_VERSION1, ""), UgDataModel::class.java)
            }
            if (prefs.contains(KEY_UG_INFO_VERSION2)) {
                ugInfoVersion2 = JsonUtils.fromJson(prefs.getString(KEY_UG_INFO_VERSION2, ""), UgDataModel::class.java)
            }
        } catch (th: Throwable) {
            LogUtils2.errorLogAlt(LOG_UG, "refresh ug info failed, error msg: ${th.message}")
        }
    }

    /**
     * True when neither version has been restored or received; cachedBookModel is not considered.
     */
    override fun isEmpty(): Boolean = ugInfoVersion1 == null && ugInfoVersion2 == null

    /** Turns the fallback request for the cold-start info on or off (read by startElberiaFallback). */
    override fun setEnabled(enabled: Boolean) {
        // Stored in LocalConfig rather than prefs, so the clear() in onConfigUpdate does not reset
        // it. startElberiaFallback reads it with true as the default.
        LocalConfig.getInstance().putBoolean(KEY_FALLBACK_REQUEST_ENABLE, enabled)
    }
}
