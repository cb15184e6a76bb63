/*
 * Looks up a declared method by name and parameter types once, caches it, and calls it on a weakly
 * held target. invoke resolves the method, then passes the current target, or null once it has
 * been collected, with a copy of the arguments. Failures are reported and give null.
 */
package app.json;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Arrays;

public class MethodInvoker<T> {
    public final Class<T> targetClass;
    public final String methodName;
    
    public final Class<?>[] paramTypes;
    public WeakReference<Object> targetRef;
    public Method cachedMethod;
    
    public MethodInvoker(final Class<T> clazz, final String methodName,
                  final Class<?>[] paramTypes, final Object target) {
    
        this.targetClass = clazz;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
        this.targetRef = new WeakReference<>(target);
    }
    
    /**
     * Only checks that the method resolves; the weak target is not consulted.
     */
    public final boolean isTargetAlive() {
        return resolveMethod() != null;
    }
    
    /**
     * getDeclaredMethod finds methods of targetClass itself, not inherited ones. A failed lookup
     * leaves the cache null, so the next call retries.
     */
    public final Method resolveMethod() {
        if (this.cachedMethod == null) {
            try {
                this.cachedMethod =
                        this.targetClass.getDeclaredMethod(
                                this.methodName,
                                Arrays.copyOf(this.paramTypes, this.paramTypes.length));
            } catch (Throwable e) {
                ApmUtils.INSTANCE.reportInternalError("default_handle", e);
            }
        }
        
        return this.cachedMethod;
    }
    
    public final Object invoke( Object... args) {
        
        if (!this.isTargetAlive()) {
            return null;
        } else {
            try {
                Method method = this.resolveMethod();
                if (method == null) {
                    return null;
                } else {
                    Object o = (targetRef != null) ? targetRef.get() : null;
                    return method.invoke(o, Arrays.copyOf(args, args.length));
                }
            } catch (Throwable e) {
                ApmUtils.INSTANCE.reportInternalError("default_handle", e);
                return null;
            }
        }
    }
}
