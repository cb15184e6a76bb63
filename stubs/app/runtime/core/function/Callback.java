// Stand-in for the Pia web runtime SDK's result callback, written from its callers.
package app.runtime.core.function;

public interface Callback<T> {
    void accept(T value);
}
