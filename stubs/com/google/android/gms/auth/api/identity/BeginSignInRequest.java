// Stands in for Google's One Tap sign-in request (com.google.android.gms.auth.api.identity): which
// credentials to offer.
package com.google.android.gms.auth.api.identity;

import android.text.TextUtils;

/**
 * Unlike the Play services class, this one stores its options and auto-select flag but gives no
 * getGoogleIdTokenRequestOptions or isAutoSelectEnabled and takes no password options.
 */
public final class BeginSignInRequest {
    private final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    private final boolean autoSelectEnabled;

    private BeginSignInRequest(GoogleIdTokenRequestOptions options, boolean autoSelectEnabled) {
        this.googleIdTokenRequestOptions = options;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions options = new GoogleIdTokenRequestOptions.Builder().build();
        private boolean autoSelectEnabled;

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.options = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            this.autoSelectEnabled = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(options, autoSelectEnabled);
        }
    }

    /** Asks for a Google ID token for the app's server. */
    public static final class GoogleIdTokenRequestOptions {
        /**
         * These values are stored, but there is no isSupported, getServerClientId or
         * filterByAuthorizedAccounts getter, unlike the Play services class.
         */
        private final boolean supported;
        private final String serverClientId;
        private final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                if (TextUtils.isEmpty(serverClientId)) {
                    throw new IllegalArgumentException("Given String is empty or null");
                }
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                this.filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts);
            }
        }
    }
}
