/*
 * Carries out the region SDK's network requests. It builds a form of device locale and mobile
 * operator fields and posts it through NetworkRequests, using the SDK's url, headers and sign
 * flag. It returns the response string to the SDK.
 */
package app.region;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.image.LogUtils2;
import app.network2.NetworkRequests;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import push.util.PushUtils;

import region.sdk.api.NetInterceptor;

import kotlin.jvm.internal.TypeIntrinsics;

public final class RegionNetworkClient implements NetInterceptor {

    @Override
    public String request(String url, Map<String, String> queryParams, Map<String, String> headers, byte[] body, boolean isUnsafeVerify, boolean isNeedSign) throws Exception {
        Context context = BaseApplication.getAppContext();
        // LinkedHashMap keeps the fields in the order they are put.
        Map requestParams = new LinkedHashMap();
        // If reading the locale or the operators fails, the error is logged. The request still
        // goes out with whatever fields were filled before the failure.
        try {
            Locale curLocale = Locale.getDefault();
            String countryCode = curLocale.getCountry();
            String languageCode = curLocale.getLanguage();
            String localeStr = curLocale.toString();
            // When the default locale lacks a country or a language, the first system locale is
            // used instead (getLocales on API 24+, the locale field before that). The locale value
            // is then rebuilt, e.g. en and US give en_US.
            if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(languageCode)) {
                Locale sysLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
                if (sysLocale != null) {
                    countryCode = sysLocale.getCountry();
                    languageCode = sysLocale.getLanguage();
                    localeStr = languageCode + "_" + countryCode;
                }
            }
            requestParams.put("system_region", countryCode);
            requestParams.put("system_language", languageCode);
            requestParams.put("locale", localeStr);
            String simOperator = PushUtils.getSimOperator(context);
            // The same SIM operator value fills both carrier_region and network_sim_region.
            requestParams.put("carrier_region", simOperator);
            requestParams.put("network_sim_region", simOperator);
            String networkCode = PushUtils.getNetworkOperator(context);
            requestParams.put("mcc_mnc", networkCode);
        } catch (Throwable th) {
            LogUtils2.errorLog("RegionNetwork", AppUtils.appendThrowableAndBuild(th, AppUtils.newBuilderWithText("getRequestBody failed, error msg: ")));
        }

        // This call sits outside the try, so anything it throws leaves request and reaches the SDK
        // caller.
        String response = NetworkRequests.requestString(url, "post", headers, null, TypeIntrinsics.asMutableMap(requestParams), isNeedSign);
        LogUtils2.infoLogAlt("RegionNetwork", "post :" + url + ", queryMap:" + queryParams + ",response:" + response);
        return response;
    }
}
