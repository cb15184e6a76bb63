/*
 * Builds one analytics event from Google Play install-referrer details, sends it, and then records
 * in local config that the report was made. The static reportInstallReferrer either records why no
 * referrer exists (null details, null string or empty string) or records the raw referrer, four
 * timestamps, the install version, the URL-decoded referrer and any utm_source, utm_medium or
 * utm_campaign values that parseReferrerParams finds. The event is sent and the flag is set on
 * every branch.
 */
package app.attribution2;

import app.image.LocalConfig;
import app.image.LogUtils2;
import app.report2.ReportManager;
import analytics.event.Params;

import com.android.installreferrer.api.ReferrerDetails;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import push.util.PushUtils;

public final class InstallReferrerReporter {
    /**
     * The reporter argument is used only to call parseReferrerParams. Every path ends in the same
     * reportEvent call and sets the "google_install_reported" flag, even when referrerDetails is
     * null.
     */
    public static final void reportInstallReferrer(InstallReferrerReporter reporter, ReferrerDetails referrerDetails) throws JSONException {
        // The variable is reused for each of the four timestamps and is reassigned before each
        // put.
        long j;
        Params params = new Params();
        if (referrerDetails == null) {
            params.put("referer", "referer detail is null");
            LogUtils2.infoLogAlt("googleRefer", "referer detail is null");
        } else {
            String referer = referrerDetails.getInstallReferrer();
            if (referer == null) {
                params.put("referer", "null referer");
                LogUtils2.infoLogAlt("googleRefer", "null referer");
            } else if (Intrinsics.areEqual(referer, "")) {
                params.put("referer", "empty referer");
                LogUtils2.infoLogAlt("googleRefer", "empty referer");
            } else {
                LogUtils2.infoLogAlt("googleRefer", "referer:" + referer);
                params.put("referer", referer);
                // Each getter has its own try block, so one that throws does not drop the others.
                // A failed timestamp is reported as 0 and the throwable is forwarded to PushUtils.
                try {
                    j = referrerDetails.getReferrerClickTimestampSeconds();
                } catch (Exception e) {
                    PushUtils.reportThrowable(e);
                    j = 0;
                }
                params.put("referer_click_time", j);
                try {
                    j = referrerDetails.getReferrerClickTimestampServerSeconds();
                } catch (Exception e2) {
                    PushUtils.reportThrowable(e2);
                    j = 0;
                }
                params.put("referer_click_time_server", j);
                try {
                    j = referrerDetails.getInstallBeginTimestampSeconds();
                } catch (Exception e3) {
                    PushUtils.reportThrowable(e3);
                    j = 0;
                }
                params.put("install_begin_time", j);
                try {
                    j = referrerDetails.getInstallBeginTimestampServerSeconds();
                } catch (Exception e4) {
                    PushUtils.reportThrowable(e4);
                    j = 0;
                }
                params.put("install_begin_time_server", j);
                // A null or throwing install version is reported as "-1", which is distinct from
                // the 0 used for failed timestamps.
                String str = "";
                try {
                    str = referrerDetails.getInstallVersion();
                    if (str == null) {
                        str = "-1";
                    }
                } catch (Exception e5) {
                    PushUtils.reportThrowable(e5);
                    str = "-1";
                }
                params.put("install_version", str);
                try {
                    // URLDecoder throws IllegalArgumentException on malformed percent escapes. The
                    // catch then skips referer_decode and the utm keys, while the raw referrer
                    // stays in params. For example, "utm_source%3Dgoogle%26utm_medium%3Dcpc"
                    // decodes to "utm_source=google&utm_medium=cpc", which adds utm_source
                    // "google" and utm_medium "cpc" and no utm_campaign.
                    String decode = URLDecoder.decode(referer, "UTF-8");
                    params.put("referer_decode", decode);
                    Map<String, String> parseReferrerParams = reporter.parseReferrerParams(decode);
                    if (parseReferrerParams.containsKey("utm_source")) {
                        params.put("utm_source", (Object) parseReferrerParams.get("utm_source"));
                    }
                    if (parseReferrerParams.containsKey("utm_medium")) {
                        params.put("utm_medium", (Object) parseReferrerParams.get("utm_medium"));
                    }
                    if (parseReferrerParams.containsKey("utm_campaign")) {
                        params.put("utm_campaign", (Object) parseReferrerParams.get("utm_campaign"));
                    }
                } catch (Exception e6) {
                    PushUtils.reportThrowable(e6);
                }
            }
        }
        // The event is sent before the params are logged and before the flag is written.
        ReportManager.reportEvent("google_install_referer", params);
        // log the reported params as JSON
        JSONObject json = new JSONObject();
        // paramMap is copied into a JSONObject only to build the log line, and a null map logs
        // "{}".
        Map<String, Object> values = params.paramMap;
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                json.putOpt(entry.getKey(), entry.getValue());
            }
        }
        LogUtils2.infoLogAlt("googleRefer", "report:" + json);
        LocalConfig.getInstance().putBoolean("google_install_reported", true);
    }
    /**
     * Splits the string on "&" and then splits each piece on "=". A piece with no "=" is skipped.
     * A later duplicate key overwrites the value but keeps the first position in the
     * LinkedHashMap. Only the first two parts are kept, so "a=b=c" maps a to "b". Kotlin's split
     * keeps trailing empty strings, so "k=" maps k to "". A null input returns an empty map.
     */
    public final Map<String, String> parseReferrerParams(String referrer) {
        Map<String, String> params = new LinkedHashMap<>();
        if (referrer == null) {
            return params;
        }
        List parameters = StringsKt.split(referrer, new String[]{"&"}, false, 0);
        if (!parameters.isEmpty()) {
            Iterator it = parameters.iterator();
            while (it.hasNext()) {
                String item = (String)it.next();
                List<String> valueAndKey = StringsKt.split(item, new String[]{"="}, false, 0);
                if (!valueAndKey.isEmpty() && valueAndKey.size() >= 2) {
                    params.put(valueAndKey.get(0), valueAndKey.get(1));
                    LogUtils2.infoLogAlt("googleRefer", valueAndKey.get(0) + ":" + valueAndKey.get(1));
                }
            }
        }
        return params;
    }
}
