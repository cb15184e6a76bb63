package dorveza.plugin;

import android.content.Context;

import dorveza.context.BaseContext;
import dorveza.plugin.chain.RegistrableService;

/**
 * 资源加载入口：打开指定 url。
 */
public interface HybridLoader extends RegistrableService {
    /**
     * Can be registered per bid in DorveZaRegistry like any other RegistrableService type.
     */
    void openUrl(Context context, String url, BaseContext hybridContext);
}
