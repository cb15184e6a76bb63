/*
 * Base activity for the login screens. It reports that it does not intercept swipes, and it passes
 * every activity result to LoginManager2 after the platform has handled it. On destroy it sends a
 * local action_login_close broadcast through the application context.
 */
package com.fenrivel.novel.pages.mine;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.LoginManager2;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbsLoginActivity extends AbsActivity {

    private Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public boolean shouldInterceptSwipe() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoginManager2.getInstance().onActivityResult(this, requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses that override onDestroy must call super, or this close broadcast is not sent.
        Intent intent = new Intent("action_login_close");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
    }

}
