/*
 * Holds static resolvers that the PIA service calls with a LoaderContext, and builds loaders for
 * URLs. Bridge methods come from a shared set that is logged on each request, resource loaders
 * wrap the context's resource service, and global props come from the init params. The resolvers
 * log a bad context or missing data under the PiaCore tag and return null instead of throwing.
 * createLoader and WebKitContainerExtension both pass the DorveZa name, so the service can match
 * their requests to this config.
 */
package app.hybrid.webkit.loader;

import android.net.Uri;

import dorveza.service.Releasable;
import app.hybrid.context.BaseContext;
import dorveza.log.HybridLogger;
import dorveza.log.LogLevel;
import app.hybrid.plugin.resource.ResourceService;
import app.hybrid.registry.ServiceRegistry;
import app.hybrid.webkit.WebInitParams;
import app.pia.PiaConfig;
import app.runtime.core.bridge.BridgeMethod2;
import app.pia.provider.LoaderHandle;
import app.runtime.core.function.Resolver;
import app.runtime.core.resource.LoadType;
import app.pia.service.PiaService;
import app.pia.service.PiaServices;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Static PIA setup under the name "DorveZa": the config links that name to resolvers for bridge
 * methods, resource loaders and global props.
 */
public final class DorveZaCore {
    public static final DorveZaCore INSTANCE = new DorveZaCore();
    /**
     * ProvidedMethodsFactory returns this very set, so whatever has been added here is what it
     * hands out.
     */
    public static final Set<BridgeMethod2<?, ?>> providedMethods = new HashSet<>();
    public static final Resolver<Set<BridgeMethod2<?, ?>>> methodsProvider = ProvidedMethodsFactory.INSTANCE;
    public static final Resolver<LoadType> resourceLoaderFactory = new Resolver() {
        @Override
        public Object resolve(Object o) {
            HybridResourceLoader loader = null;
            // Anything other than a LoaderContext, null included, is rejected and yields a null
            // loader.
            if (!(o instanceof LoaderContext)) {
                log(INSTANCE, "Create ResourceLoader error, the context is not valid.", null, 2);
            } else {
                ServiceRegistry registry = ServiceRegistry.INSTANCE;
                LoaderContext loaderContext = (LoaderContext) o;
                // A missing resource service for the context also yields a null loader.
                ResourceService resourceService = registry.getResourceService(loaderContext.hybridContext, null);
                if (resourceService == null) {
                    log(INSTANCE, "Create ResourceLoader error, the resource service is null.", null, 2);
                } else {
                    loader = new HybridResourceLoader(resourceService, loaderContext);
                }
            }
            return loader;
        }

        @Override
        public Object create() {
            return null;
        }
    };
    public static final Resolver globalPropsFactory;
    public static final PiaConfig config;

    static {
        // Assigned before the config below is built, so globalPropsProvider never receives a null
        // field; the two resolvers above are field initialisers and run earlier still.
        globalPropsFactory = new Resolver() {
            @Override
            public Object resolve(Object o) {
                Map<String, Object> map = null;
                if (!(o instanceof LoaderContext)) {
                    log(INSTANCE, "Create GlobalProps error, the context is not valid.", null, 2);
                } else {
                    // The init params are the ones built in createLoader or read from the view in
                    // WebKitContainerExtension.
                    WebInitParams initParams = ((LoaderContext) o).initParams;
                    if (initParams == null) {
                        log(INSTANCE, "Create GlobalProps error, the initParams is null.", null, 2);
                    } else {
                        map = initParams.getGlobalProps();
                    }
                }
                return map;
            }

            @Override
            public Object create() {
                return null;
            }
        };
        PiaConfig piaConfig = new PiaConfig();
        piaConfig.name = "DorveZa";
        piaConfig.methodsProvider = methodsProvider;
        piaConfig.resourceLoaderProvider = resourceLoaderFactory;
        piaConfig.globalPropsProvider = globalPropsFactory;
        config = piaConfig;
    }

    // With bit 2 of flags set the level defaults to info.
    public static void log(DorveZaCore dorveZaCore, String str, LogLevel logLevel, int flags) {
        LogLevel level;
        // Every call in this code passes flags 2 with a null level: 2 & 2 is 2, so the level
        // becomes I; with flags 0 the given level would be used.
        if ((flags & 2) != 0) {
            level = LogLevel.I;
        } else {
            level = logLevel;
        }
        HybridLogger.instance.log(str, level, "PiaCore");
    }

    public final boolean isSchemeSupported(String str) {
        PiaService service = PiaServices.get();
        // False when no PIA service is registered.
        return service != null && service.isSupported(str);
    }

    public final Releasable createLoader(HybridSchemaParam hybridSchemaParam, BaseContext baseContext) {
        // The parsed URL and the full schema param both reach the service inside the
        // LoaderContext.
        WebInitParams initParams = new WebInitParams(Uri.parse(hybridSchemaParam.url));
        initParams.schemaParam = hybridSchemaParam;
        PiaService service = PiaServices.get();
        if (service != null) {
            // The handle is wrapped so callers free it through Releasable; null comes back when
            // there is no service or no handle.
            LoaderHandle handle = service.createLoader(hybridSchemaParam.url, "DorveZa", new LoaderContext(baseContext, initParams));
            if (handle != null) {
                return new ReleasableLoader(handle);
            }
        }
        return null;
    }
}
