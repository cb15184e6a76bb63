// Stand-in for the Pia web runtime SDK's context of one bridge call, written from its callers.
package app.runtime.core.bridge;

public interface InvokeContext {
}
