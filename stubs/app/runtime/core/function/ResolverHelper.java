// Stand-in for the Pia web runtime SDK's default resolve of a Resolver, written from its callers.
package app.runtime.core.function;

public final class ResolverHelper {
    private ResolverHelper() {
    }

    /** The default resolve: the argument is not used, the value is made anew by create(). */
    public static Object resolve(Resolver resolver, Object arg) {
        return resolver.create();
    }
}
