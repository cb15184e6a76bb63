/*
 * A zero-argument Kotlin function that looks up IShortVideoAppService through ServiceLocator each
 * time it is invoked. ShortVideoServices wraps the shared INSTANCE in a Lazy so that the lookup
 * happens on first use.
 */
package app.lorderex.service;

import com.belnevio.read.component.shortvideo.depend.IShortVideoAppService;

import app.widget.scheme.ServiceLocator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 服务工厂
 *
 * 提供 ShortVideo 服务的延迟初始化
 */
public final class ShortVideoServiceFactory extends Lambda<IShortVideoAppService> implements Function0<IShortVideoAppService> {

    public static final ShortVideoServiceFactory INSTANCE = new ShortVideoServiceFactory();

    public ShortVideoServiceFactory() {
        // Declares an arity of 0, matching Function0.
        super(0);
    }

    @Override
    public IShortVideoAppService invoke() {
        return ServiceLocator.getService(IShortVideoAppService.class);
    }

}
