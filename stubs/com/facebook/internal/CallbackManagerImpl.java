// Stands in for the Facebook SDK's activity result router (com.facebook.internal): no Facebook
// screen is ever opened here, so no result is its to handle.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
