// Stand-in for the Pia web runtime SDK's lazy value provider, written from its callers: create()
// makes the value; resolve(arg) hands it out (by default through ResolverHelper).
package app.runtime.core.function;

public interface Resolver<T> {
    T create();

    T resolve(Object arg);
}
