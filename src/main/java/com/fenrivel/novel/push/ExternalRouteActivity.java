/*
 * A screen with no UI that opens the "url" string extra through the system with an ACTION_VIEW
 * intent and then finishes. Parse errors and launch errors are both passed to the push error
 * reporter, so a bad or unhandled URL never stops the activity from closing.
 */
package com.fenrivel.novel.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import push.util.PushUtils;
import app.util2.AppUtils;
import app.image.LogUtils2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;

public final class ExternalRouteActivity extends AbsActivity {

	@Override
	public void onCreate(Bundle bundle) {
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onCreate", true);
		super.onCreate(bundle);
		// A missing extra yields null, which skips the launch and goes straight to finish.
		String urlStr = getIntent().getStringExtra("url");

		LogUtils2.infoLogAlt("ExternalRouteActivity", AppUtils.concatTwo("jump to ", urlStr));

		if (urlStr != null) {
			try {
				Uri uri = Uri.parse(urlStr);

				if (uri != null) {
					try {
						// Started from the application context, so NEW_TASK is required. If no app
						// handles the URI, the exception is reported here instead of propagating.
						Intent intent = new Intent("android.intent.action.VIEW", uri);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						BaseApplication.getInstance().startActivity(intent);
					} catch (Exception e) {
						PushUtils.reportThrowable(e);
					}
				}
			} catch (Exception e) {
				PushUtils.reportThrowable(e);
			}
		}

		// Runs on every path, so the activity never stays on screen.
		finish();
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onCreate", false);
	}

	/**
	 * When the transition optimizer has a context, forces a pre-draw pass on the decor view and
	 * swallows any error.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (EnterTransitionCrashOptimizer.getContext() != null) {
			try {
				getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
			} catch (Throwable e) {
				//ignore
			}
		}
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onResume", false);
	}

	@Override
	public void onStart() {
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onStart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.fenrivel.novel.push.ExternalRouteActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}
}
