/*
 * Answers questions from the growth feature about the app: which activity type is showing, which
 * activity is current or previous, whether the user is logged in, and what main-tab scheme URI to
 * use. Each method delegates to an app-wide singleton or helper and keeps no state of its own.
 */
package com.fenrivel.novel.polaris;

import android.app.Activity;

import app.account.AccountManager2;
import app.activity.ActivityRecordManager;
import app.widget.scheme.SchemeUri;

import com.fenrivel.novel.feature.ug.IPolarisService;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.push.AppSdkActivity;

public final class PolarisServiceImpl implements IPolarisService {

	@Override
	public boolean isAppSdkActivity(Activity activity) {
		return activity instanceof AppSdkActivity;
	}

	@Override
	public boolean isMainActivity(Activity activity) {
		return activity instanceof MainFragmentActivity;
	}

	/**
	 * Reads the activity record manager, which tracks the foreground and the one before it; the
	 * result can be whatever that manager holds, including null if it holds none.
	 */
	@Override
	public Activity getCurrentActivity() {
		return ActivityRecordManager.getInstance().getLastActivity();
	}

	@Override
	public Activity getPreviousActivity() {
		return ActivityRecordManager.getInstance().getPreviousActivity();
	}

	/**
	 * Builds the URI that opens the main page on the given tab; clearTop is passed through
	 * unchanged.
	 */
	@Override
	public String buildMainPageSchema(String tab, boolean clearTop) {
		return SchemeUri.INSTANCE.mainTabUriWithTab(tab, clearTop);
	}

	@Override
	public boolean isLogin() {
		return AccountManager2.getInstance().isLoggedIn();
	}
}
