/*
 * Turns a URL and its parsed Uri into a ResourceLoadTask and fills the caller's LoaderConfig in
 * place along the way. A missing access key, channel or bundle is taken from query parameters
 * first; a still-missing channel and bundle come from the URL path matched against configured
 * prefixes. A depender may then replace the config, and the task info takes its scene,
 * memory-cache choice and cache key from the final config.
 */
package app.resource.request

import android.net.Uri
import android.util.Log
import modules.infra.hybrid.kit.HybridEnvironment
import app.resource.ProfileSettingsViewModel
import app.resource.ResourceLoaderFactory
import app.resource.ResourceService
import app.resource.RlLoaderDepender
import app.resource.config.LoaderConfig
import app.resource.config.LoaderService
import app.resource.task.ChannelBundle
import app.resource.task.ResourceLoadTask
import app.util.getQueryParameterSafely
import java.util.regex.Pattern

object ResourceRequestFactory {

    /**
     * Shared across calls and advanced once per request, wrapping modulo poolSize, so with
     * poolSize 3 it goes 1, 2, 0, 1. It stays unchanged when poolSize is zero or less.
     */
    var roundRobinIndex = 0

    fun createRequest(
        isPreload: Boolean,
        createTime: Long,
        url: String,
        src: Uri,
        config: LoaderConfig,
        resourceService: ResourceService
    ): ResourceLoadTask {
        val resourceConfig = resourceService.resourceConfig
        val poolSize = resourceConfig.poolSize

        if (poolSize > 0) {
            roundRobinIndex = (roundRobinIndex + 1) % poolSize
        }

        if (config.accessKey.isEmpty()) {
            // A throwing lookup yields the default key, while a missing parameter yields an empty
            // string, which the next step also replaces with the default.
            val accessKey = "accessKey".let {
                kotlin.runCatching {
                    src.getQueryParameter(it) ?: ""
                }.getOrDefault(resourceConfig.defaultConfig.accessKey)
            }

            val newAccessKey =
                if (!accessKey.isNullOrEmpty()) accessKey else resourceConfig.defaultConfig.accessKey
            config.updateAccessKey(newAccessKey)
        }

        if (config.channel.isEmpty()) {
            // Web scenes skip the query lookup, so their channel stays empty and always goes to
            // path parsing.
            if (config.scene != "web") {
                config.updateChannel(
                    "channel".let {
                        kotlin.runCatching {
                            src.getQueryParameter(it) ?: ""
                        }.getOrDefault("")
                    }
                )
                config.updateBundle("bundle".let {
                    kotlin.runCatching {
                        src.getQueryParameter(it) ?: ""
                    }.getOrDefault("")
                })
            }

            if (config.channel.isEmpty()) {
                // 路径宽松解析模式
                val uri = Uri.parse(url)
                // Prefers the surl or url parameter. The full url is used instead only when that
                // value is not a valid path and res_url is absent, and any failure gives an empty
                // path, which skips matching.
                val path = kotlin.runCatching {
                    val origin =
                        uri.getQueryParameterSafely("surl") ?: uri.getQueryParameterSafely("url") ?: ""
                    val res = uri.getQueryParameter("res_url") ?: ""

                    if (!ChannelBundleParser.isValidPath(origin) && res.isEmpty()) {
                        url
                    } else {
                        origin
                    }
                }.getOrDefault("")

                val prefixes = mutableListOf<String>()
                ResourceLoaderFactory.Holder.instance.getConfig(resourceService).prefixes.map {
                    var str = it
                    if (str.isNotEmpty() && str.lastIndexOf("/") == str.length - 1) {
                        str = str.substring(0, str.length - 1)
                    }
                    prefixes.add(str)
                }
                config.context?.getService(LoaderService::class.java)

                var channelBundleByPath: ChannelBundle? = null
                if (path.isNotEmpty()) {
                    try {
                        for (prefix in prefixes) {
                            if (prefix.isEmpty()) {
                                continue
                            }
                            // matches <prefix>/<channel>/<bundle path>
                            val pattern = ChannelBundleParser.patternCache[prefix]
                                ?: Pattern.compile("$prefix/(([^/]+)/([^?]*))").also {
                                    ChannelBundleParser.patternCache[prefix] = it
                                }
                            val matcher = pattern.matcher(path)
                            if (matcher.find() && matcher.groupCount() == 3) {
                                val channel = matcher.group(2)
                                val bundle = matcher.group(3)
                                if (!channel.isNullOrEmpty() && !bundle.isNullOrEmpty()) {
                                    channelBundleByPath = ChannelBundle(channel, bundle, true)
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // An exception ends the whole prefix loop, leaving no match.
                        Log.w("ChannelBundleParser", "ChannelBundleModel parse error: ${e.message}")
                    }
                }
                // Written even without a match, so channel and bundle become empty strings.
                config.updateChannel(channelBundleByPath?.channelName() ?: "")
                config.updateBundle(channelBundleByPath?.bundleName() ?: "")
            }
        }

        // fallback 开关设置
        config.useFallback = resourceConfig.fallbackEnabled

        // Chosen by the access key resolved above, falling back to the default config when that
        // key has no entry.
        val depender = (resourceConfig.configs[config.accessKey]
            ?: resourceConfig.defaultConfig)
            .geckoDepender

        // Everything after this reads newConfig, which may differ from the config filled in above.
        val newConfig = if (resourceConfig.dependerEnabled && depender is RlLoaderDepender) {
            depender.resolveConfig(src, config)
        } else {
            config
        }

        return ProfileSettingsViewModel(
            srcUri = src,
            createTime = createTime
        ).apply {
            scene = newConfig.scene
            // __dev=1 turns caching off, as does an absent or empty __dev in debug; otherwise
            // enable_memory_cache=1 turns it on, else the global setting decides.
            memoryCache =
                if (src.getQueryParameter("__dev") == "1"
                    || (src.getQueryParameter("__dev").isNullOrEmpty()
                        && HybridEnvironment.getInstance().isDebugEnabled)
                ) {
                    false
                } else {
                    if (src.getQueryParameterSafely("enable_memory_cache") == "1") {
                        true
                    } else {
                        resourceConfig.memoryCacheEnabled
                    }
                }
            // One leading slash is stripped from the path, e.g. key "k", channel "c" and path
            // "/a/b" give "k_c_a/b".
            cacheKey = """${newConfig.accessKey}_${newConfig.channel}_${
                if (newConfig.path.startsWith("/")) newConfig.path.substring(1) else newConfig.path
            }"""
        }.let {
            ResourceLoadTask(
                url,
                it,
                newConfig,
                isPreload
            )
        }
    }
}
