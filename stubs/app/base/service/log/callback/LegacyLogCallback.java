// Stand-in for the APM SDK's callback for stored legacy logs; written from its callers (only the type is used).
package app.base.service.log.callback;

public interface LegacyLogCallback {
}
