/*
 * Zero-argument function that creates a PrivacyPopupManager through its marker constructor.
 * lazyInstance uses the shared INSTANCE as its initializer.
 */
package app.privacy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyPopupManagerFactory extends Lambda implements Function0 {
    public static final PrivacyPopupManagerFactory INSTANCE = new PrivacyPopupManagerFactory();

    public PrivacyPopupManagerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new PrivacyPopupManager(null);
    }
}
