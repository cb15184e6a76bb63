/*
 * Resolves API interfaces to implementations named by class name. register records the
 * implementation name and tries to build a default instance, and getApi creates the implementation
 * by reflection on first use. Created objects are cached per API in ImplBean and per
 * implementation name in instances; if creation fails, the default is returned or an exception is
 * thrown. The other lookup methods all delegate to getApi.
 */
package app.widget.scheme

import java.util.concurrent.ConcurrentHashMap

object ServiceLocator {


    private data class ImplBean(
        @Volatile var impl: SchemeTarget?,
        val defaultImpl: SchemeTarget?
    )

    /**
     * Keyed by implementation name, so APIs registered with the same implementation share one
     * object.
     */
    private val instances = ConcurrentHashMap<String, SchemeTarget>()
    private val apiCache = mutableMapOf<Class<*>, ImplBean>()
    private val implNames = mutableMapOf<Class<*>, String>()

    /**
     * @param apiQualifiedName API类全限定名
     * @param implQualifiedName api实现类全限定名
     * @param defaultImplName 默认实现类全限定名
     */
    @JvmStatic
     fun register(
        apiQualifiedName: String,
        implQualifiedName: String,
        defaultImplName: String,
    ) {
        val clz = Class.forName(apiQualifiedName)
        @Suppress("UNCHECKED_CAST")
        var defaultInst: SchemeTarget?=null
        /**
         * A default that cannot be created is left null without error.
         */
        try {
            defaultInst= Class.forName(defaultImplName).newInstance() as SchemeTarget
        }catch (e:Exception){}
        implNames[clz] = implQualifiedName
        /**
         * Registering an API again replaces its entry and drops any implementation already cached
         * for it.
         */
        apiCache[clz] = ImplBean(null, defaultInst)
    }

    /** The implementation of apiClz when register has named one for it, else null (other registries hand on here). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun findRegistered(apiClz: Class<*>): Any? =
        if (implNames.containsKey(apiClz)) getApi(apiClz as Class<SchemeTarget>) else null

    /**
     * Callers name getApi also as get and getService.
     */
    @JvmStatic
    fun <T : SchemeTarget> get(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> getService(apiClz: Class<T>): T = getApi(apiClz)

    /**
     * The locator itself, for callers that hold it as a value.
     */
    @JvmField
    val instance: ServiceLocator = this

    @JvmField
    val locator: ServiceLocator = this

    @JvmStatic
    fun <T : SchemeTarget> obtain(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> get2(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> requireServiceAny(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> load(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> lookup(apiClz: Class<T>): T = getApi(apiClz)

    @JvmStatic
    fun <T : SchemeTarget> findService(apiClz: kotlin.reflect.KClass<T>): T = getApi(apiClz.java)

    /**
     * 为指定的接口提供实例，创建失败时使用默认实现。
     */
    @JvmStatic
    fun <T : SchemeTarget> getApi(
        apiClz: Class<T>,

    ): T {
        // Unregistered APIs throw here rather than returning null; findRegistered checks implNames
        // first.
        val id = implNames[apiClz] ?: throw RuntimeException("${apiClz.name} not in mImplMap")
        val cacheBean = apiCache[apiClz] ?: throw RuntimeException("${apiClz.name} not in mApiCache")
        if (cacheBean.impl != null) {
            @Suppress("UNCHECKED_CAST")
            return cacheBean.impl as T
        }

        val result = try {
            if (instances[id] == null) {
                // Checked again under the lock on apiClz, so concurrent first calls for the same
                // API build it once.
                synchronized(apiClz) {
                    if (instances[id] == null) {
                        val implClz = Class.forName(id)
                        // Class.newInstance needs an accessible no-argument constructor; any
                        // failure, including a wrong type, lands in the catch below.
                        val impl = implClz.newInstance() as SchemeTarget
                        cacheBean.impl = impl
                        instances[id] = impl
                    }
                }
            }
            // An implementation made for another registration of the same class is reused.
            cacheBean.impl ?: instances[id]

        } catch (e: Exception) {
            // The default is returned but not stored in impl, so each later call tries creation
            // again.
            if (cacheBean.defaultImpl != null) {
                cacheBean.defaultImpl
            } else {
                throw RuntimeException("${implNames[apiClz]} create err:${e.message}, must add default impl!")
            }
        }

        // T is erased, so a mismatched implementation fails with ClassCastException at the caller
        // rather than here.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }




}
