// Stands in for Google's One Tap sign-in (com.google.android.gms.auth.api.identity): a sign-in
// service, so it answers not signed in. Tasks and ApiException come from the served
// play-services-tasks and play-services-basement.
package com.google.android.gms.auth.api.identity;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {
    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new NotSignedInClient();
    }

    private static final class NotSignedInClient implements SignInClient {
        private static ApiException notSignedIn() {
            return new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No Google account is signed in."));
        }

        @Override
        public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
            return Tasks.forException(notSignedIn());
        }

        @Override
        public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
            throw notSignedIn();
        }
    }
}
