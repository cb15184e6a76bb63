/*
 * A screen with no UI that receives push, deep-link and widget launches. It logs and reports them,
 * works out a target URI, routes to it and finishes itself. The target comes from the intent data
 * by one of three routes: the "scheme" parameter of certain web links, an anchor book or main-tab
 * URI, or a resolver that falls back to the raw URI. Routing then depends on whether the app is
 * already open and its business layer is ready: content schemes open in-app, external schemes go
 * to the system, and otherwise the splash or main screen opens. Launch reports for push, widget
 * and schema run after routing, and launch-timing fields in shared state are set only if no
 * earlier entry set them.
 */
package com.fenrivel.novel.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import app.common.infra.lang.text.StringUtils;
import push.util.PushUtils;
import app.util2.AppUtils;
import analytics.event.Params;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.report2.LaunchReporter;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.account.AccountManager2;
import app.novel.biz.anchor.AnchorLinkResolver;
import app.anchor.AnchorManager;
import app.novel.biz.anchor.AnchorUriHandler;
import appwidget.AppWidgetHelper;
import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;
import app.backflow.pop.BackFlowHelper;
import app.startup.BusinessInitHelper;
import app.navigation.AppNavigator;
import app.widget.scheme.SchemeUri;
import app.widget.scheme.ServiceLocator;
import app.splash.LaunchTracker;
import app.webview4.ReadingWebViewClient;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.splash.SplashActivity;

import e.books.reading.apps.NovelApplication;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class AppSdkActivity extends AbsActivity {

	public static final TaggedLogger LOGGER = new TaggedLogger("AppSdkActivity", 3, false);

	@Override
	public void onCreate(Bundle bundle) {
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onCreate", true);
		// Only the first entry point to set the splash start time wins, and it marks this launch
		// as coming from a push.
		if (LaunchState.splashStartTime == 0L) {
			LaunchState.splashStartTime = SystemClock.elapsedRealtime();
			LaunchState.isPush = true;
		}

		super.onCreate(bundle);

		String needJumpUrl = "";
		Uri uri = getIntent().getData();

		// needJumpUrl stays empty when the intent has no data, and the click report below then
		// carries an empty content string.
		if (uri != null && uri.toString() != null) {
			needJumpUrl = uri.toString();

		} else {
			uri = null;
		}

		LOGGER.log(4, "AppSdkActivity From data fetch uri is：%1s", uri);


		// A one-shot flag: the push-click event is sent at most once per process, and the flag is
		// cleared right after.
		if (LaunchTracker.splashEnabled) {
			AppUtils.newPairAndSend("gd_label", "click_push_msg", "content", needJumpUrl, "launch_log");
			LaunchTracker.splashEnabled = false;
		}

		// Sends a popup_show event with fixed parameters each time this activity is created.
		Params params = new Params();
		params.put("popup_type", "age_date_ineligible");
		params.put("popup_from", "test");
		ReportManager.reportEvent("popup_show", params);

		LogUtils2.infoLogAlt("AppSdkActivity", "get incoming uri: " + (uri != null ? uri.toString() : null));

		BackFlowHelper.getInstance().firstEnterIsTalvetix = false;

		Uri incomingUri = null;
		if (uri != null) {
			// For the four listed web hosts, the real target is the "scheme" query parameter; if
			// that parameter is absent, incomingUri stays null and the content and external
			// branches below skip navigation.
			if (uri.toString().startsWith("https://www.reader-one.example") || uri.toString().startsWith("http://www.reader-one.example") || uri.toString().startsWith("https://www.reader-two.example") || uri.toString().startsWith("http://www.reader-two.example")) {
				String scheme = uri.getQueryParameter("scheme");
				incomingUri = scheme != null ? Uri.parse(scheme) : null;
			} else {
				AnchorManager anchorManager = AnchorManager.getInstance();
				Uri anchorUri;
				// A matching anchor key records when the anchor link arrived, along with its book
				// id, page type and experiment id. It then targets the book when the id is
				// non-empty and the main tab otherwise.
				if (Objects.equals(uri.getQueryParameter("anchor_key"), "ug_pick_fizzo_anchor")) {
					LocalConfig.getInstance().putLong("gotten_anchor_onelink_time", System.currentTimeMillis());
					String bookId = uri.getQueryParameter("book_id");
					anchorManager.bookId = bookId == null ? "" : bookId;
					anchorManager.pageType = uri.getQueryParameter("page_type");
					anchorManager.experimentId = uri.getQueryParameter("experiment_id");
					if (!StringUtils.isEmpty(anchorManager.bookId)) {
						anchorUri = Uri.parse(SchemeUri.INSTANCE.bookUri(anchorManager.bookId, true, true));
					} else {
						anchorUri = Uri.parse(SchemeUri.INSTANCE.mainTabUriWithTab(null, true));
					}
				} else {
					anchorUri = null;
				}
				// An anchor URI is reported as a deeplink launch; every other link goes through
				// the resolver and falls back to the raw URI when the resolver returns null.
				if (anchorUri != null) {
					AnchorManager anchorInfo = AnchorManager.getInstance();
					Params params2 = new Params();
					params2.put("channel", "tt");
					params2.put("entry_name", "tt_pick_anchor");
					params2.put("page_type", anchorInfo.pageType);
					params2.put("experiment_id", anchorInfo.experimentId);
					ReportManager.reportEvent("deeplink_launch", params2);
					incomingUri = anchorUri;
				} else {
					incomingUri = AnchorLinkResolver.INSTANCE.resolveLink(uri, false);
					if (incomingUri == null) {
						incomingUri = uri;
					}
				}
			}

			PageRecorder pageRecorder = new PageRecorder();

			// An already-open app routes directly, or to the main screen if business init is not
			// done. A cold app goes to the splash screen with the URI stored in
			// LaunchTypeHelper.launchUri. Nothing here routes when the intent had no URI.
			if (NovelApplication.appOpened) {
				if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
					AnchorUriHandler.handle(incomingUri);
					if (incomingUri != null) {
						ServiceLocator.getService(IUg.class).handleDeepLink(incomingUri);
					}

					//走内容跳转
					if (incomingUri != null && incomingUri.toString() != null && incomingUri.toString().startsWith(SchemeUri.scheme)) {
						// Host "sync" goes to the splash screen rather than opening a page
						// directly, even with the app already open.
						if (Objects.equals(incomingUri.getHost(), "sync")) {
							Intent intent = new Intent(this, SplashActivity.class);
							intent.putExtra("enter_from", pageRecorder);
							intent.putExtra("is_from_scheme", true);
							startActivity(intent);
							LOGGER.log(4, "app has opened, open splash activity in order for user to be aware of the jump to another application，uri=" + incomingUri);
						} else {
							// Notification launches tag the page recorder with the message tag
							// (when present) and a from-push marker. They also run the login
							// redirect before the URI is opened.
							if (getIntent().getBooleanExtra("from_notification", false)) {
								Map<String, String> queryParameters = PushUtils.getQueryParams(incomingUri.toString());
								if (queryParameters.containsKey("msg_tag")) {
									Serializable msgTag = queryParameters.get("msg_tag");
									pageRecorder.extraInfo.put("push_tag", msgTag);
								}
								pageRecorder.extraInfo.put("from_push", "1");
								incomingUri = resolveLoginRedirect(incomingUri);
							}
							AppNavigator.openUri(AppNavigator.INSTANCE, this, String.valueOf(incomingUri), pageRecorder, null, false, 24);
							LOGGER.log(4, AppUtils.concatUri("app has opened\uff0copen target page directly\uff0curi=", incomingUri));
						}
					}
					//走外链跳转
					else {
						// Schemes the reading web client treats as external are handed to the
						// system. NEW_TASK is needed because the intent is started from the
						// application context, and a launch failure is reported rather than
						// thrown.
						if (incomingUri != null && ReadingWebViewClient.isExternalScheme(incomingUri)) {
							try {
								Intent intent = new Intent("android.intent.action.VIEW", incomingUri);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								BaseApplication.getInstance().startActivity(intent);
							} catch (Exception e) {
								PushUtils.reportThrowable(e);
							}
						} else {
							LOGGER.log(6, AppUtils.concatUri("startAppActivity abandon url: ", incomingUri));
						}
					}


				} else {
					// With business init incomplete, the main screen opens, and the URI is stored
					// in LaunchTypeHelper.launchUri.
					AppNavigator.openMainActivity(AppNavigator.INSTANCE, this, pageRecorder, false, 4);
					LOGGER.log(4, "app has opened, but business has not init, go to main activity，uri=" + incomingUri);
					Log.e("AppSdkActivity", "app has opened, but business has not init, go to main activity，uri=" + incomingUri);
					LaunchTypeHelper.launchUri = incomingUri;
				}
			} else { // open splash activity first
				// A cold start applies the login redirect for notification launches, stores a
				// non-null URI in LaunchTypeHelper.launchUri, and opens the splash screen.
				if (getIntent().getBooleanExtra("from_notification", false)) {
					incomingUri = resolveLoginRedirect(incomingUri);
				}
				if (incomingUri != null) {
					LaunchTypeHelper.launchUri = incomingUri;
				}
				Intent intent = new Intent(this, SplashActivity.class);
				intent.putExtra("enter_from", pageRecorder);
				intent.putExtra("is_from_scheme", true);
				startActivity(intent);
				Log.e("AppSdkActivity", "app not opened, open splash activity first，uri=" + incomingUri);
				LOGGER.log(4, "app not opened, open splash activity first，uri=" + incomingUri);
			}
		}

		if (getIntent().getBooleanExtra("from_notification", false)) {
			LaunchReporter.getInstance().reportLaunch("push", uri != null ? uri.toString() : null);
		}

		if (getIntent().getBooleanExtra("from_app_widget", false)) {
			String widgetType = getIntent().getStringExtra("app_widget_type");
			String clickedContent = getIntent().getStringExtra("app_widget_click_content");
			AppWidgetHelper widgetHelper = AppWidgetHelper.getInstance();
			Uri widgetData = getIntent().getData();
			if (widgetData != null) {
				widgetData.toString();
			}
			if (widgetType != null) {
				AppWidgetType type;
				try {
					// An unknown type name throws here; the message is reported and the book-shelf
					// widget is used instead.
					type = AppWidgetType.valueOf(widgetType);
				} catch (IllegalArgumentException e) {
					PushUtils.reportMessage(e.getMessage());
					type = AppWidgetType.BOOK_SHELF;
				}
				DesktopWidgetBase widget = widgetHelper.getWidget(type);
				if (widget != null) {
					AppWidgetType clickedType = widget.getWidgetType();
					Params widgetParams = new Params();
					String widgetName = "";
					// Maps the widget type ordinal to a report name: 0 gives continue_reading, 1
					// or 2 gives cold_start, 3 gives widget_coin, and any other value leaves the
					// name empty.
					int ordinal = clickedType.ordinal();
					if (ordinal != 0) {
						if (ordinal != 1 && ordinal != 2) {
							if (ordinal == 3) {
								widgetName = "widget_coin";
							}
						} else {
							widgetName = "cold_start";
						}
					} else {
						widgetName = "continue_reading";
					}
					widgetParams.put("widget_name", widgetName);
					widgetParams.put("clicked_content", clickedContent);
					ReportManager.reportEvent("widget_click", widgetParams);
				}
				LogUtils2.infoLogAlt("AppWidgetMgr", AppUtils.concatFour("onWidgetClick type = ", widgetType, ", content = ", clickedContent));
			}
			LaunchReporter.getInstance().reportLaunch("widget", getIntent().getStringExtra("app_widget_type"));
		}

		// The schema launch is reported on every creation, with a null URI string when the intent
		// had no data.
		LaunchReporter.getInstance().reportLaunch("schema", uri != null ? uri.toString() : null);
		// The activity always closes itself after routing. The last trace time is recorded only
		// the first time it is still zero.
		if (!isFinishing()) {
			finish();

			if (LaunchState.lastTraceTime == 0L) {
				LaunchState.lastTraceTime = SystemClock.elapsedRealtime();
			}
		}

		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onCreate", false);
	}

	/**
	 * Returns a fallback scheme only for a logged-out user whose URI has the need-login parameter
	 * equal to "1" and a non-blank default-scheme parameter. For example, with that parameter "1"
	 * and a default of X, the result is Uri.parse(X). In all other cases, and on any exception,
	 * the input URI is returned unchanged.
	 */
	public final Uri resolveLoginRedirect(Uri uri) {
		Uri data = uri;
		if (!AccountManager2.getInstance().isLoggedIn() && uri != null) {
			try {
				// 获取查询参数中的值
				String host = uri.getQueryParameter("fizzo_need_login");
				String defaultSchema = uri.getQueryParameter("fizzo_default_schema");
				boolean isBlank = host == null || StringsKt.isBlank(host);

				if (!isBlank) {
					if (Objects.equals(host, "1")) {
						isBlank = defaultSchema == null || StringsKt.isBlank(defaultSchema);
						if (!isBlank) {
							data = Uri.parse(defaultSchema);
						}

					}

				}
			} catch (Exception e) {
				LOGGER.log(6, e.getLocalizedMessage());
			}
		}

		return data;
	}

	/**
	 * Same pre-draw dispatch as the other activities when the transition optimizer has a context;
	 * errors are ignored.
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
	public void onStart() {
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onStart", true);
		super.onStart();
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onStart", false);
	}

	@Override
	public void onResume() {
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onResume", true);
		super.onResume();
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onResume", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.fenrivel.novel.push.AppSdkActivity", "onWindowFocusChanged", true);
		super.onWindowFocusChanged(hasFocus);
	}
}
