/*
 * Gives access to the shared IShortVideoAppService through a Lazy built from
 * ShortVideoServiceFactory. The first getService call triggers the ServiceLocator lookup, and
 * later calls reuse its result. The application context and local broadcast registration both go
 * through getService, so each of them also triggers that first lookup.
 */
package app.lorderex.service;

import android.app.Application;
import android.content.BroadcastReceiver;

import com.belnevio.read.component.shortvideo.depend.IShortVideoAppService;

import java.util.Arrays;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoServices {

    /**
     * Null; the members are static.
     */
    public static final ShortVideoServices INSTANCE = null;

    public static final Lazy serviceLazy = AppUtilsKt.lazyUnsafe(ShortVideoServiceFactory.INSTANCE);
    /**
     * The same Lazy object as serviceLazy, so both names yield one service.
     */
    public static final Lazy appService = serviceLazy;

    // 获取应用上下文
    public static final Application getApplication() {
        return getService().context();
    }

    // 获取共享服务
    public static final IShortVideoAppService getService() {
        // The Lazy is raw, so its value is cast to the service type.
        return (IShortVideoAppService) serviceLazy.getValue();
    }

    // 注册广播接收器（监听特定 Action 的广播）
    public static final void registerReceiver(BroadcastReceiver receiver, String... actions) {
        // Only the array is null-checked; receiver is passed on as given.
        Intrinsics.checkNotNullParameter(actions, "actions");
        // 转发到共享服务的 registerLocalReceiver 方法
        getService().registerLocalReceiver(receiver, Arrays.copyOf(actions, actions.length));
    }

    public static final void unregisterReceiver(BroadcastReceiver... receivers) {
        Intrinsics.checkNotNullParameter(receivers, "receivers");
        // Passes a copy of the array, so the service does not hold the caller's array.
        getService().unregisterLocalReceiver(Arrays.copyOf(receivers, receivers.length));
    }
}
