// Stands in for the maker's session token SDK (com.ss.android.token), which no registry serves. It
// keeps the session token that responses from the configured hosts send in the x-tt-token header,
// stores it in the app's preferences, adds it to later requests to those hosts and drops it when
// the session expires.
package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TTTokenManager {
    static final String HEADER = "x-tt-token";
    private static final String PREFS = "tt_token_config";

    private static final List<String> hosts = new ArrayList<>();
    private static SharedPreferences prefs;
    private static String token = "";
    private static boolean localTest;
    private static Object tokenService;
    private static Object sessionManager;
    private static Object logger;

    private TTTokenManager() {
    }

    public static synchronized void initialize(Context context, TTTokenConfig config) {
        hosts.addAll(config.hosts);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        token = prefs.getString(HEADER, "");
    }

    public static synchronized void addConfigHost(List<String> hostList) {
        if (hostList != null) {
            hosts.addAll(hostList);
        }
    }

    public static synchronized String getXTTToken() {
        return token;
    }

    public static synchronized Map<String, String> addRequestHeader(String url) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(token) && isConfigHost(url)) {
            headers.put(HEADER, token);
        }
        return headers;
    }

    public static synchronized void processResponseHeader(String url, List<TTTokenHeader> headers) {
        if (headers == null || !isConfigHost(url)) {
            return;
        }
        for (TTTokenHeader header : headers) {
            if (HEADER.equalsIgnoreCase(header.getName()) && !TextUtils.isEmpty(header.getValue())) {
                saveToken(header.getValue());
            }
        }
    }

    /** The session of a response from url has expired: its token is dropped. */
    public static synchronized void onSessionExpired(String url, List<?> headers, boolean fromLogout, Object callback) {
        saveToken("");
    }

    public static synchronized void setTokenService(Object service) {
        tokenService = service;
    }

    public static synchronized void setSessionManager(Object manager) {
        sessionManager = manager;
    }

    public static synchronized void setLocalTest(boolean test) {
        localTest = test;
    }

    public static synchronized void setLogger(Object tokenLogger) {
        logger = tokenLogger;
    }

    private static void saveToken(String value) {
        token = value;
        if (prefs != null) {
            prefs.edit().putString(HEADER, value).apply();
        }
    }

    private static boolean isConfigHost(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        for (String h : hosts) {
            if (host.equals(h) || host.endsWith("." + h)) {
                return true;
            }
        }
        return false;
    }
}
