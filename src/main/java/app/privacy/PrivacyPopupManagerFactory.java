package app.privacy;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Supplier for the lazy PrivacyPopupManager singleton. Each invoke call builds a new manager.
 */
public final class PrivacyPopupManagerFactory extends Lambda implements Function0 {
    public static final PrivacyPopupManagerFactory INSTANCE = new PrivacyPopupManagerFactory();

    public PrivacyPopupManagerFactory() {
        super(0);
    }

    @Override // z.x.b.Function0
    public Object invoke() {
        return new PrivacyPopupManager(null);
    }
}
