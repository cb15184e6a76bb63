// Stand-in for com.bytedance.services.apm.api.IEnsure (the APM SDK's assertion reporter), written from its callers.
package com.bytedance.services.apm.api;

public interface IEnsure {
    void ensureNotReachHere();

    void ensureNotReachHere(String message);

    void ensureNotReachHere(Throwable t);

    void ensureNotReachHere(Throwable t, String message);
}
