// Stand-in for the Pia web runtime SDK's handle of an asynchronous resource load, written from its
// callers.
package app.runtime.core.function;

public interface ResponseTask {
    void cancel();
}
