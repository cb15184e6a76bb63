package app.service

import com.bytedance.news.common.service.manager.IService
import lib.infra.common.settings.service.registry.ServiceManager
import kotlin.reflect.KClass

/**
 * The service registered for this interface, or null when none is registered.
 */
fun <T : IService> getService(kClass: KClass<T>): T? = ServiceManager.getService(kClass.java)
