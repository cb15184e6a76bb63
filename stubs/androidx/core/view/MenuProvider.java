// Stand-in for androidx.core.view.MenuProvider (androidx.core 1.7+, past the core 1.6.0 that aapt v1 can link here), written from its callers.
package androidx.core.view;

public interface MenuProvider {
}
