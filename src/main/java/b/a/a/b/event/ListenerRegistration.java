/*
 * Records one event listener: its callback, the container it belongs to, a timestamp and an
 * optional WebView. Two registrations are equal when their container ids match and either the id
 * is non-empty or both share the same non-null WebView. hashCode uses only the id, which agrees
 * with this equality.
 */
package b.a.a.b.event;

import android.webkit.WebView;

import app.security.bridge.core.BridgeMethod;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerRegistration {
    public final BridgeMethod.EventCallback callback;
    public final String containerId;
    public final long timestamp;
    public final WebView webView;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ListenerRegistration)) {
            return false;
        }
        ListenerRegistration listenerRegistration = (ListenerRegistration) obj;
        // For example, two registrations with id "a" are equal whatever their WebViews. When both
        // ids are null, the length call throws NullPointerException.
        if (Intrinsics.areEqual(this.containerId, listenerRegistration.containerId) && this.containerId.length() > 0) {
            return true;
        }
        // With empty ids a non-null shared webView is also needed; registrations without a webView
        // are never equal, even to themselves.
        if (!Intrinsics.areEqual(this.containerId, listenerRegistration.containerId) || !Intrinsics.areEqual(this.webView, listenerRegistration.webView) || this.webView == null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // containerId must not be null, or this throws NullPointerException.
        return this.containerId.hashCode();
    }

    /**
     * Nothing is checked here, so a null containerId is accepted and fails later in hashCode or
     * equals.
     */
    public ListenerRegistration(String containerId, long timestamp, BridgeMethod.EventCallback callback, WebView view) {
        this.containerId = containerId;
        this.timestamp = timestamp;
        this.callback = callback;
        // The view argument is stored.
        this.webView = view;
    }
}
