/*
 * Implements the turing NetworkClient on top of a cached Retrofit service. Each GET or POST first
 * tags the request for monitoring and converts the header map into a header list. It then runs the
 * call synchronously and reads the response body into bytes. Only HTTP 200 returns the body, while
 * any other status or any exception returns an empty array, so callers cannot tell a failure from
 * an empty response.
 */
package com.bytedance.bdturing.melveren;

import android.content.Context;

import app.monitor.util.MonitorUtils;
import app.net.service.ApiServiceCache;
import app.util2.AppUtils;
import lib.app.turing.NetworkConfigHolder;
import lib.app.turing.net.NetworkClient;
import lib.app.turing.request.ByteArrayTypedOutput;
import lib.app.turing.request.HeaderTypedOutput;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.INetworkApi;

import java.util.List;
import java.util.Map;

public class MelveRenHttpClient implements NetworkClient {
    private Context context = null;

    public MelveRenHttpClient(Context context) {
        this.context = context;
        if (((NetworkConfigHolder.Config) null).mSettings.options.enabled) {
            ApiServiceCache.addGlobalInterceptor(new HeaderTypedOutput(AppUtils.newHashMapPair("x-vc-bdturing-sdk-version", "2.2.1.i18n")));
        }
    }

    @Override // lib.app.turing.net.NetworkClient
    public byte[] get(String url, Map<String, String> headers) {
        MonitorUtils.addRequestTag(this.context, url, headers);
        List<Header> list = MonitorUtils.toHeaderList(headers);
        // The Retrofit instance is looked up per url, and the true flag and null second argument
        // are passed to doGet as they are.
        Call<TypedInput> call = ApiServiceCache.getCachedRetrofit(url).create(INetworkApi.class).doGet(true, url, null, list);
        try {
            // execute blocks the calling thread until the response arrives or an exception is
            // thrown.
            SsResponse<TypedInput> response = call.execute();
            if (response.code() == 200) {
                return MonitorUtils.readStream(response.body().in());
            }
            return new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }

    @Override // lib.app.turing.net.NetworkClient
    public byte[] post(String url, Map<String, String> headers, byte[] body) {
        MonitorUtils.addRequestTag(this.context, url, headers);
        List<Header> list = MonitorUtils.toHeaderList(headers);
        // The raw body bytes are wrapped as typed output, and the headers go in the final argument
        // as in get.
        Call<TypedInput> call = ApiServiceCache.getCachedRetrofit(url).create(INetworkApi.class).doPost(url, null, new ByteArrayTypedOutput(body), list);
        try {
            SsResponse<TypedInput> response = call.execute();
            if (response.code() == 200) {
                return MonitorUtils.readStream(response.body().in());
            }
            return new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
