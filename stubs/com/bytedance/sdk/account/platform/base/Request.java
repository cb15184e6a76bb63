// Stand-in for com.bytedance.sdk.account.platform.base.Request (a third-party authorization request), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

public class Request {
    public final Set<String> scopes;
    public final Set<String> optionalScopes0;
    public final Set<String> optionalScopes1;
    public final Map<String, String> scopeToFields;
    public final String state;
    public final String language;
    public final String callerLocalEntry;
    public final int authType;
    public final Uri redirectUri;

    Request(Builder b) {
        this.scopes = b.scopes;
        this.optionalScopes0 = b.optionalScopes0;
        this.optionalScopes1 = b.optionalScopes1;
        this.scopeToFields = b.scopeToFields;
        this.state = b.state;
        this.language = b.language;
        this.callerLocalEntry = b.callerLocalEntry;
        this.authType = b.authType;
        this.redirectUri = b.redirectUri;
    }

    public static class Builder {
        private Set<String> scopes;
        private Set<String> optionalScopes0;
        private Set<String> optionalScopes1;
        private Map<String, String> scopeToFields;
        private String state;
        private String language;
        private String callerLocalEntry;
        private int authType;
        private Uri redirectUri;

        public Builder setScopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setCallerLocalEntry(String entry) {
            this.callerLocalEntry = entry;
            return this;
        }

        public Builder setAuthType(int authType) {
            this.authType = authType;
            return this;
        }

        public Builder setRedirectUri(Uri redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
