/*
 * Slows down property-animator frames by swapping the provider inside the platform
 * AnimationHandler for a dynamic proxy built on this class. install finds the handler, its
 * provider and its frame callback by reflection, keeps them in static fields, and sets the proxy
 * as the new provider. The proxy's invoke redirects each post of a frame callback so that the
 * original provider posts proxyFrameCallback instead. All other calls go straight to the original
 * provider. Each doFrame then either reposts itself to skip the frame or runs the handler's own
 * callback, and useFrameHook or isEnabled gates both the install and each skip decision.
 */
package app.config.model;

import android.os.Build;
import android.view.Choreographer;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.anim.FrameRateLimiter;
import app.anim.ReflectUtils;
import app.delivery.assets.AssetFixFlags;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

/**
 * Replaces the frame callback provider of AnimationHandler with a proxy that can throttle
 * animation frames on low-end devices or when the feature switch is on.
 */
public class AnimatorProxy implements InvocationHandler {
    /**
     * Computed once when the class loads: it is true on devices scoring 5.5 or lower, and then the
     * hook applies whatever the remote switch says.
     */
    public static final boolean useFrameHook = AppUtilsKt.getDeviceScore() <= 5.5;
    /**
     * The provider in place before install; invoke forwards to it, and a non-null value makes
     * later install calls return at once.
     */
    public static Object animationProvider;
    /**
     * The handler's own frame callback, read once in install; proxyFrameCallback calls it on each
     * frame that is not skipped.
     */
    public static Choreographer.FrameCallback originalFrameCallback;
    /**
     * Resolved on the first redirected post and reused after that.
     */
    public static Method postFrameCallbackMethod;
    // 0 = not resolved yet, 1 = enabled, -1 = disabled
    public static int abStateCache = 0;
    public final FrameRateLimiter frameRateTimer = new FrameRateLimiter();
    public final Choreographer.FrameCallback proxyFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // The limiter is asked only when the hook is on; the 60.0f target and this frame's
            // time decide whether the frame is dropped.
            boolean needSkipFrame = (AnimatorProxy.useFrameHook || AnimatorProxy.isEnabled()) && AnimatorProxy.this.frameRateTimer.shouldSkipFrame(60.0f, frameTimeNanos);
            if (needSkipFrame) {
                // Reposting to the Choreographer directly, not through the provider, keeps the
                // animation loop going to the next frame without running this one.
                Choreographer.getInstance().postFrameCallback(AnimatorProxy.this.proxyFrameCallback);
                return;
            }
            Choreographer.FrameCallback frameCallback = AnimatorProxy.originalFrameCallback;
            // Without a stored callback the frame runs nothing and nothing is posted again.
            if (frameCallback != null) {
                frameCallback.doFrame(frameTimeNanos);
            }
        }
    };

    /**
     * Does nothing unless the hook is on, the platform is Android N (API 24) or newer, and no
     * earlier call has stored a callback or provider; each failure is logged, not thrown.
     */
    public static void install() {
        if ((useFrameHook || isEnabled()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AnimatorProxy.originalFrameCallback == null && AnimatorProxy.animationProvider == null) {
            try {
                Object handler = ReflectUtils.invokeStaticMethod("android.animation.AnimationHandler", "getInstance");
                Object provider = ReflectUtils.invokeMethod(handler, "getProvider");
                Object callback;
                try {
                    // If this read fails, the stored callback becomes null and install still goes
                    // on to swap the provider.
                    callback = ReflectUtils.getFieldValue(handler, Choreographer.FrameCallback.class.getName());
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    e.printStackTrace();
                    callback = null;
                }
                AnimatorProxy.originalFrameCallback = (Choreographer.FrameCallback) callback;
                // The proxy implements every interface of the provider's own class, so the handler
                // can take it in place of the original.
                Object proxyProvider = Proxy.newProxyInstance(provider.getClass().getClassLoader(), provider.getClass().getInterfaces(), new AnimatorProxy());
                try {
                    // A failure here is swallowed; animationProvider is still set below, which
                    // blocks later install attempts.
                    ReflectUtils.invokeMethod(handler, "setProvider", proxyProvider);
                } catch (Exception ignored) {
                }
                AnimatorProxy.animationProvider = provider;
            } catch (Throwable error) {
                LogUtils2.errorLogAlt("AnimatorProxy", error.getMessage());
            }
        }
    }

    /**
     * Returns false whenever AssetFixFlags.enabled is off, without touching the cache; otherwise
     * it resolves the switch on the first call and answers from abStateCache after that.
     */
    public static boolean isEnabled() {
        if (AssetFixFlags.enabled) {
            if (AnimatorProxy.abStateCache == 0) {
                ReaderFeatureSwitch.Companion companion = ReaderFeatureSwitch.companion;
                // The A/B bridge value decides whether the remote switch is read at all or the
                // built-in DEFAULT is used.
                boolean isABControl = ((OptEnableConfig) AppUtils.getBridgeValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).isEnable();
                ReaderFeatureSwitch bean = isABControl ? SsConfigManager.getValue("dynamic_opt_v418", new ReaderFeatureSwitch(false, false, false, false, 15)) : ReaderFeatureSwitch.DEFAULT;
                // Example: a switch whose getAnimEnable is false caches -1, so every later call
                // returns false without reading config again.
                AnimatorProxy.abStateCache = bean.getAnimEnable() ? 1 : -1;
            }
            return AnimatorProxy.abStateCache == 1;
        }
        return false;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Any provider method whose name contains postFrameCallback is caught here; the caller's
        // callback argument is dropped and proxyFrameCallback is posted in its place.
        if (method.getName().contains("postFrameCallback")) {
            if (postFrameCallbackMethod == null) {
                // Looked up on the original provider's class with the anonymous callback class as
                // parameter type.
                postFrameCallbackMethod = ReflectUtils.getMethod(AnimatorProxy.animationProvider.getClass(), "postFrameCallback", this.proxyFrameCallback.getClass());
            }
            postFrameCallbackMethod.invoke(AnimatorProxy.animationProvider, this.proxyFrameCallback);
            return null;
        }
        // Every other call reaches the original provider with unchanged arguments, and its result
        // is returned to the handler.
        return method.invoke(AnimatorProxy.animationProvider, args);
    }
}
