/*
 * Hosts a SparkView inside an Android Fragment. It takes the view from a preload pool, then from a
 * reuse pool, and builds a new one only when neither has a match. onCreateView passes the
 * SparkContext found in the fragment arguments to attachSparkView, which binds the chosen view,
 * stores the plugin and lifecycle-chain services, reports whether the view was preloaded or
 * reused, and traces container init when it claims a fresh context. onDestroy either parks the
 * view for reuse, rebased on the application context, or destroys it. It then notifies the stored
 * listeners and clears the references, and it runs only once.
 */
package com.bytedance.hybrid.spark.page

import android.content.Context
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import hybrid.kit.core.base.HybridEnvironment
import hybrid.kit.core.base.PreloadTiming
import app.cache.kit.KitCacheConfig
import hybrid.kit.core.base.cache.preload.PreloadRegistry
import hybrid.kit.core.base.cache.reuse.ReuseRegistry
import hybrid.kit.core.base.context.ContainerTracker
import dorveza.log.HybridLogger
import dorveza.log.LogLevel
import dorveza.log.PerfTracer
import hybrid.kit.core.base.view.HybridView
import hybrid.kit.core.base.view.PooledView
import hybrid.kit.spark.core.SparkManager
import app.spark.lifecycle.Dismissable
import app.spark.lifecycle.LifecycleNode
import app.spark.lifecycle.PopupCloseable
import app.spark.lifecycle.SparkBasePlugin
import app.spark.lifecycle.ViewListener
import hybrid.kit.spark.core.util.BizResolver
import java.lang.ref.SoftReference
import org.json.JSONObject

/**
 * Acts as both the Dismissable and the PopupCloseable for its container: dismiss refreshes the
 * view and close removes the fragment.
 */
class SparkFragment : Fragment(), Dismissable, PopupCloseable {

  /**
   * Holds the pooled or newly built view and is returned from onCreateView; it is null after
   * onDestroy.
   */
  var sparkView: SparkView? = null
  var sparkContext: SparkContext? = null
  var lifecycleListener: SparkBasePlugin? = null
  /**
   * When true, onViewCreated does not refresh a newly built view.
   */
  var skipRefresh: Boolean = false
  var lifecycleChain: LifecycleNode? = null
  /**
   * Set when the view came from a preload or reuse pool, so onViewCreated skips its refresh.
   */
  var reused = false
  /**
   * Guards onDestroy so that its release and notification work happens at most once.
   */
  var destroyed = false
  /**
   * Passed to SparkView.destroy when the view is not kept for reuse.
   */
  var keepCache: Boolean = false

  /**
   * Returns at once if a view is already attached, so a second onCreateView shows the same view.
   * Otherwise it tries the preload pool, then the reuse pool, then a new SparkView.
   */
  fun attachSparkView(context: Context?, arguments: SparkContext?) {
    if (sparkView != null) return
    // The field is set only once. The local below shadows it, so the rest of this method works
    // with the argument passed in.
    if (arguments != null && sparkContext == null) sparkContext = arguments
    val sparkContext = arguments
    // A context with no host container is claimed by this fragment and registered with
    // SparkManager. A context already hosted is not registered again and gets no init trace at the
    // end.
    val created = sparkContext?.getHostContainer() == null
    if (created) {
      BizResolver.prepare(sparkContext)
      sparkContext?.setHostContainer(this)
      sparkContext?.let {
        SparkManager.instance.register(it)
      }
    }
    val param = if (created) {
      sparkContext?.getSchemaParam(3)
    } else {
      sparkContext?.getSchemaParam()
    }
    HybridLogger.instance.log(
      "onCreateView containerId:${sparkContext?.containerId}", LogLevel.I, "DorveZa-SparkFragment")
    var isPreloadType = false
    var isReUseType = false
    // When the schema param has no preload tag, the block yields null, so the preload pool is not
    // searched.
    val bizTag = param?.preloadBizTag ?: run {
      for ((_, config) in PreloadRegistry.instance.preloadConfigs()) {
        config.takeIf { it.cacheType() == 1 } as KitCacheConfig?
        config.takeIf { it.cacheType() == 1 } as KitCacheConfig?
      }
      null
    }
    // The schema is the key matched against pool entries, or an empty string when there is no
    // context.
    val targetViewContainerId = sparkContext?.schema ?: ""
    //从预加载的缓存池中查找是否有
    if (bizTag != null) {
      val preloadRegistry = PreloadRegistry.instance
      // 按取用时机清理过期的预加载 View
      if (HybridEnvironment.instance.preloadSetting.expireTiming == PreloadTiming.WHEN_FETCH) {
        for ((_, config) in preloadRegistry.preloadConfigs()) {
          if (config.cacheType() == 1) {
            val kitConfig = config as KitCacheConfig
            if (kitConfig.expireSeconds != -1) {
              val snapshot = config.cachedInstances.snapshot()
              for ((_, instances) in snapshot) {
                val iterator = instances.iterator()
                while (iterator.hasNext()) {
                  val reference = iterator.next()
                  val now = System.currentTimeMillis()
                  val createdTime = reference.get()?.getViewCreatedTime() ?: 0L
                  if (now - createdTime >= kitConfig.expireSeconds * 1000) {
                    reference.get()?.release()
                    iterator.remove()
                  }
                }
              }
            }
          }
        }
      }
      // An empty tag maps to "default_biz", the same fallback used by the reuse lookup and by
      // onDestroy.
      val bizKey = if (bizTag.isEmpty()) "default_biz" else bizTag
      preloadRegistry.preloadConfigs().containsKey(bizKey)
      val config = preloadRegistry.preloadConfigs()[bizKey]
      var matchedView: HybridView? = null
      if (config != null) {
        val snapshot = config.cachedInstances.snapshot()
        // Entries are tried in snapshot order. Only keys that config.matcher accepts for the
        // target schema are considered.
        loop@ for (entry in snapshot.entries) {
          if (!config.matcher(targetViewContainerId, entry.key)) continue
          when (config.cacheType()) {
            0 -> {
              // An empty list ends the whole search, not just this entry.
              if (entry.value.size == 0) break@loop
              // With keepAliveWhenUsed the first view stays in the pool. If it already has a
              // parent it is in use, so it is ignored and the loop moves on to the next entry.
              if (config.keepAliveWhenUsed) {
                HybridLogger.instance.log(
                  "keepAliveWhenUsed is ${config.keepAliveWhenUsed}, we will not delete view if it is fetched",
                  LogLevel.D, "PreloadTool")
                matchedView = entry.value.first.get()
                if ((matchedView as View?)?.parent != null) matchedView = null
              } else {
                matchedView = entry.value.removeFirst().get()
              }
            }
            1 -> {
              val kitConfig = config as KitCacheConfig
              if (entry.value.size > 0) {
                // With WHEN_MATCH_VIEW timing, stale views are popped and released from the front
                // until the first view still inside expireSeconds. Views behind that one are not
                // checked.
                if (HybridEnvironment.instance.preloadSetting.expireTiming == PreloadTiming.WHEN_MATCH_VIEW &&
                  kitConfig.expireSeconds != -1) {
                  expire@ while (entry.value.size > 0) {
                    val now = System.currentTimeMillis()
                    val createdTime = entry.value.first().get()?.getViewCreatedTime() ?: 0L
                    if (now - createdTime < kitConfig.expireSeconds * 1000) break@expire
                    entry.value.removeFirst()?.get()?.release()
                  }
                }
                if (entry.value.size > 0) {
                  matchedView = entry.value.removeFirst().get()
                  // Optimization 2 marks a view taken from a cacheType 1 pool.
                  matchedView?.setOptimization(2)
                }
              }
            }
          }
          // A matched view is moved onto the new host context, through its wrapper when it has
          // one, and the search stops. With no match the loop continues.
          val view = matchedView
          if (view != null) {
            (view.getHybridViewContext() as? MutableContextWrapper)?.setBaseContext(context)
            view.attachContext(context)
            break@loop
          }
        }
      }
      val preloadView = matchedView as PooledView?
      val preloadConfig = PreloadRegistry.instance.preloadConfigs()[bizKey]
      if (preloadView != null) {
        preloadConfig?.takeIf { it.cacheType() == 1 } as KitCacheConfig?
        HybridLogger.instance.log(
          "Find matched preload view containerId:${sparkContext?.containerId}", LogLevel.I, "DorveZa-SparkFragment")
        val view = preloadView as SparkView
        sparkView = view
        // 调用 bind 进行 sparkContext 设置
        view.bind(param, sparkContext)
        // Bit 4 is set when a view enters the reuse path. A preloaded view with optimization 6 (6
        // and 4 = 4) reports as reuse; one with optimization 2 reports as preload.
        isReUseType = (sparkView!!.getOptimization() and 4) == 4
        isPreloadType = !isReUseType
        reused = true
      }
    }
    //预加载未找到
    if (sparkView == null) {
      // The reuse pool is tried only when the preload pool gave nothing and a biz id resolves.
      val bizId = BizResolver.resolveBiz(sparkContext, param)
      if (bizId != null) {
        val reuseConfig = ReuseRegistry.instance.reuseConfigs()[if (bizId.isEmpty()) "default_biz" else bizId]
        var reuseView: HybridView? = null
        val cachedViews = reuseConfig?.cachedViews
        if (reuseConfig != null && cachedViews != null) {
          val entry = cachedViews.entries.firstOrNull { reuseConfig.schemaMatcher(targetViewContainerId, it.key) }
          if (entry != null) {
            // expireTime -1 means entries never expire. Otherwise the view is stale once its age
            // in ms reaches expireTime*1000.
            val expired = if (reuseConfig.expireTime != -1) {
              val now = System.currentTimeMillis()
              now - (entry.value.get()?.getViewCreatedTime() ?: 0L) >= reuseConfig.expireTime * 1000
            } else {
              false
            }
            // The matched entry leaves the pool whether or not it is stale, so one cached view
            // serves at most one fragment. A stale one is released.
            val removed = cachedViews.remove(entry.key)
            if (!expired) {
              reuseView = entry.value.get()
              reuseView?.let {
                (it.getHybridViewContext() as? MutableContextWrapper)?.setBaseContext(context)
                // Optimization 4 is what the bit check above reads as reuse.
                it.setOptimization(4)
              }
              reuseView?.attachContext(context)
            } else {
              removed?.get()?.release()
            }
          }
        }
        reuseView?.let {
          HybridLogger.instance.log(
            "Find matched reuse view containerId:${sparkContext?.containerId}", LogLevel.I, "DorveZa-SparkFragment")
          val view = it as SparkView
          sparkView = view
          // 调用 bind 进行 sparkContext 设置
          view.bind(param, sparkContext)
          isReUseType = true
          reused = true
        }
      }
    }
    val currentView = sparkView
    if (currentView == null) {
      HybridLogger.instance.log(
        "Create a new SparkView containerId:${sparkContext?.containerId}", LogLevel.I, "DorveZa-SparkFragment")
      //防止默认使用Activity初始化导致内存泄漏
      val activityContextWrapper = if (param?.useMutableContext == true) {
        //使用MutableContextWrapper进行包装让实际的context可以变更
        MutableContextWrapper(context)
      } else {
        context
      }
      val view = SparkView(activityContextWrapper)
      sparkView = view
      sparkContext?.let { view.bindSparkContext(it) }
    } else {
      // Pooled views were built earlier, so ViewListener hears about their attachment here
      // instead.
      sparkContext?.getService(ViewListener::class.java)?.onViewAttached(currentView)
    }
    sparkView?.getOptimization()
    // Both services are kept on the fragment and called from onDestroy.
    lifecycleListener =
      sparkContext?.getService(SparkBasePlugin::class.java)
    lifecycleChain =
      sparkContext?.getService(LifecycleNode::class.java)
    var oldLifecycleChain = lifecycleChain
    while (oldLifecycleChain != null) {
      oldLifecycleChain = oldLifecycleChain.parent
    }
    if (sparkContext != sparkView?.getOriginalSparkContext()) {
      val oldCallback =
        sparkView?.getOriginalSparkContext()
          ?.getService(SparkBasePlugin::class.java)
      var oriChain =
        sparkView?.getOriginalSparkContext()
          ?.getService(LifecycleNode::class.java)
      if (oldCallback != null) {
        sparkView?.getOriginalSparkContext()
      }
      while (oriChain != null) {
        sparkView?.getOriginalSparkContext()
        oriChain = oriChain.parent
      }
    }
    var currentChain = lifecycleChain
    while (currentChain != null) {
      currentChain = currentChain.parent
    }
    if (sparkContext != sparkView?.getOriginalSparkContext()) {
      val oldCallback =
        sparkView?.getOriginalSparkContext()
          ?.getService(SparkBasePlugin::class.java)
      var oriChain =
        sparkView?.getOriginalSparkContext()
          ?.getService(LifecycleNode::class.java)
      if (oldCallback != null) {
        sparkView?.getOriginalSparkContext()
      }
      while (oriChain != null) {
        sparkView?.getOriginalSparkContext()
        oriChain = oriChain.parent
      }
    }
    //状态上报
    sparkView?.getKitView()?.let { provider ->
      val jsonObject = JSONObject().apply {
        put("isPreload", if (isPreloadType) "1" else "0")
        put("isReUse", if (isReUseType) "1" else "0")
      }
      provider.sendEvent("sparkViewMounted", jsonObject)
    }

    // The init-end timestamp is recorded only for contexts this call claimed, with an empty id
    // when none is known.
    if (created) {
      val currentTime = System.currentTimeMillis()
      PerfTracer.instance.record(
        sparkContext?.containerId
          ?: "", "container_init_end", currentTime)

      sparkContext?.getService(ContainerTracker::class.java)
    }
  }

  /**
   * commitAllowingStateLoss lets removal run after state is saved, and runCatching drops any
   * exception thrown by the transaction.
   */
  override fun close() {
    runCatching {
      fragmentManager?.beginTransaction()?.remove(this@SparkFragment)
        ?.commitAllowingStateLoss()
    }
  }

  /**
   * Refreshes the view in place; the fragment itself stays.
   */
  override fun dismiss() {
    HybridLogger.instance.log(
      "refresh containerId:${sparkContext?.containerId}", LogLevel.I, "DorveZa-SparkFragment")
    sparkView?.refresh()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Without a host context nothing is attached and null is returned. The SparkContext is read
    // from the "sparkContext" parcelable argument.
    context?.let {
      val arguments = arguments
      val currentContext = arguments?.getParcelable<SparkContext>("sparkContext")
      attachSparkView(it, currentContext)
    }
    return sparkView
  }

  override fun onDestroy() {
    super.onDestroy()
    if (!destroyed) {
      sparkContext?.containerId?.let {
        // Removes this container from the shared context map by its id.
        SparkContext.contextMap.remove(it)
      }
      sparkView?.let { sparkView ->
        var reuseSuccess = false
        // A keep-alive view is rebased onto the application context so it does not hold the host,
        // and is marked 4. It is not put into a reuse pool here.
        if (sparkView.getKeepAlive()) {
          //可能已经被SparkView后续修改掉context了，重新赋值
          val application = HybridEnvironment.instance.getApplication()
          (sparkView.getHybridViewContext() as? MutableContextWrapper)?.setBaseContext(application)
          sparkView.setOptimization(4)
          reuseSuccess = true
        } else {
          val bizId = BizResolver.resolveBiz(sparkView.sparkContext, sparkView.schemaParam)
          // Pooling needs a resolved biz id, a MutableContextWrapper context, a registered reuse
          // config and a successful load.
          if (bizId != null && sparkView.context is MutableContextWrapper) {
            val targetViewContainerId = sparkView.sparkContext?.schema ?: ""
            // 判断是否接入了 biz
            val bizKey = bizId.takeIf { it.isNotEmpty() } ?: "default_biz"
            val reuseRegistry = ReuseRegistry.instance
            if (!reuseRegistry.reuseConfigs().containsKey(bizKey)) {
              HybridLogger.instance.log("biz not register ReUseConfig", LogLevel.D, "ReUseTool")
            } else if (!sparkView.isLoadSuccess()) {
              HybridLogger.instance.log(
                "hybridView didn't load success, can not be reused", LogLevel.D, "ReUseTool")
            } else {
              //可以复用
              val pool = reuseRegistry.reuseConfigs()[bizKey]
              sparkView.updateGlobalProps(mapOf("useReuse" to "1"))
              //如果达到上限了，移除最先的一个
              if (pool == null || pool.maxSize != Int.MAX_VALUE) {
                val size = pool?.cachedViews?.size ?: 0
                if (size >= (pool?.maxSize ?: 0)) {
                  val entryToRemove = pool?.cachedViews?.entries?.firstOrNull()
                  val keyToRemove = entryToRemove?.key
                  pool?.cachedViews?.remove(keyToRemove)
                }
              }
              //可能已经被SparkView后续修改掉context了，重新赋值
              val application = HybridEnvironment.instance.getApplication()
              (sparkView.getHybridViewContext() as? MutableContextWrapper)?.setBaseContext(application)
              // The key is the schema, so a view with the same schema replaces the earlier one. A
              // soft reference lets the view be collected, and lookups treat a cleared reference
              // as expired or empty.
              pool?.cachedViews?.put(targetViewContainerId, SoftReference(sparkView))
              reuseSuccess = true
            }
          }
        }

        // A kept view is detached from its parent so another container can add it, and a web kit
        // view is paused.
        if (reuseSuccess) {
          (sparkView.parent as? ViewGroup)?.removeView(sparkView)
          (sparkView.getKitView() as? WebKitView)?.onPause()
          HybridLogger.instance.log(
            "SparkView need reuse, add it to cache pool containerId:${sparkView.sparkContext?.containerId}",
            LogLevel.I, "DorveZa-SparkView")
        }
        else {
          sparkView.destroy(keepCache)
        }
      }
      // The listener is called first. Then each node in the chain is called, following next()
      // until it is null or not a LifecycleNode.
      lifecycleListener?.onContainerDestroy(sparkContext)
      var lifecycleNode = lifecycleChain
      while (lifecycleNode != null) {
        lifecycleNode.onLifecycleDestroy(sparkContext)
        lifecycleNode = lifecycleNode.next() as? LifecycleNode
      }
      // 将引用全部置空
      sparkContext = null
      sparkView = null
      destroyed = true
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only a newly built view is refreshed; pooled views keep their loaded content.
    if (!skipRefresh && !reused) sparkView?.refresh()

    sparkView?.getKitView()?.let { provider ->
      val screenInfo = HybridEnvironment.instance.screenInfoProvider?.getScreenInfo(provider)
      if (screenInfo != null) {
        // Both values must be Ints, since the casts throw on a missing or other-typed entry.
        val screenWidth = screenInfo["screenWidth"] as Int
        val screenHeight = screenInfo["screenHeight"] as Int
        sparkView?.updateGlobalProps(mapOf("screenWidth" to screenWidth, "screenHeight" to screenHeight))
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
