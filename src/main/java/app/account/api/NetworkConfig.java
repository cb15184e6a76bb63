/*
 * Supplies the account SDK's network configuration: the app context, a fixed host, build flags,
 * and factories for the network client, monitor, dispatcher and extras. For each GET, form POST or
 * multipart upload, the INetWork it creates splits the URL into host and path with
 * UrlUtils.splitUrl and looks up the INetworkApi cached for that host. It then copies the non-null
 * headers, runs the call and converts the SsResponse into the SDK's NetResponse through
 * convertResponse. Both POST variants add SsNetHelper's common parameters to the request body.
 */
package app.account.api;

import android.content.Context;
import android.util.Pair;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.sdk.account.INetWork;
import com.bytedance.sdk.account.utils.IMonitor;
import com.bytedance.ttnet.INetworkApi;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;
import com.fenrivel.baselib.base.BaseApplication;

import app.account.callback.AccountConfig;
import app.auth.callback.AuthListener;
import app.auth.marker.AuthMarker;
import app.lifecycle2.AppInfo;
import app.monitor.util.MonitorUtils;
import app.net.service.ApiServiceCache;
import app.network.http.SsNetHelper;
import app.network.http.error.HttpException;
import network.url.UrlUtils;
import app.passport.NetConfig;
import app.passport.NetHeader;
import app.passport.NetResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class NetworkConfig implements NetConfig {
    /**
     * A null response gives null, and a missing raw response leaves url empty and statusCode at
     * -1. Null header entries are dropped. The body is cast to String, so a body of any other type
     * throws ClassCastException.
     */
    public static NetResponse convertResponse(NetworkConfig holder, SsResponse ssResponse) { // 结果转换
        if (ssResponse == null) {
            return null;
        }
        String url = "";
        int statusCode = -1;
        if (ssResponse.raw() != null) {
            url = ssResponse.raw().getUrl();
            statusCode = ssResponse.raw().getStatus();
        }
        List<NetHeader> headers = new ArrayList<>();
        List<Header> ssHeaders = ssResponse.headers();
        if (ssHeaders != null && ssHeaders.size() > 0) {
            for (Header ssHeader : ssHeaders) {
                if (ssHeader != null) {
                    headers.add(new NetHeader(ssHeader.getName(), ssHeader.getValue()));
                }
            }
        }
        String bodyStr = (String) ssResponse.body();
        return new NetResponse(url, statusCode, headers, bodyStr);
    }

    @Override
    public Context getApplicationContext() {
        return BaseApplication.getAppContext();
    }

    @Override
    public String host() {
        // The same host is returned on every call, regardless of isLocalTest or the build type.
        return "api.books.example"; // 接口地址
    }

    @Override
    public boolean isDebugBuild() {
        // Fixed to false, as is isSecure below.
        return false;
    }

    @Override
    public boolean isLocalTest() {
        // Read from AppInfo for the application context on every call.
        return AppInfo.getInstance(getApplicationContext()).isLocalTest();
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public INetWork createNetWork() {
        return new INetWork() {

            @Override
            public int checkResponseException(final Context context, final Throwable e) {
                if (e instanceof HttpException) {
                    if (((HttpException) e).statusCode == 503) {
                        return -19;
                    }
                    return -16;
                }
                return 0;
            }

            @Override
            public NetResponse executeGet(int timeOut, String url, List<NetHeader> headers) throws Exception {
                // When getExecuteSync returns null, for an empty URL or a missing cached service,
                // convertResponse turns it into a null NetResponse.
                SsResponse<String> ssResponse = getExecuteSync(timeOut, url, headers);
                return convertResponse(NetworkConfig.this, ssResponse);
            }

            @Override
            public NetResponse executePost(int timeOut, String url,
                                           Map<String, String> params,
                                           List<NetHeader> headers) throws Exception {
                // As with executeGet, a null response from the helper becomes a null NetResponse.
                SsResponse<String> ssResponse = postExecuteSync(timeOut, url, params, headers);
                return convertResponse(NetworkConfig.this, ssResponse);
            }

            @Override
            public NetResponse postFile(int timeOut, String url, Map<String, String> params, String mediaType,
                                        String filePath, List<NetHeader> headers) throws Exception {
                SsResponse<String> ssResponse = postFileExecuteSync(timeOut, url, params, mediaType, filePath, headers);
                return convertResponse(NetworkConfig.this, ssResponse);
            }

            private SsResponse<String> getExecuteSync(int timeOut, String url, List<NetHeader> headersList) throws Exception {
                if (MonitorUtils.isEmptyString(url)) {
                    return null;
                }
                // paramsMap starts empty and is handed to splitUrl, then sent as the request's
                // query map; the returned pair supplies the host and path.
                LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
                //Pair<String host,String path>
                Pair<String, String> pair = UrlUtils.splitUrl(url, paramsMap);
                String host = pair.first;
                String path = pair.second;

                // The service is fetched from ApiServiceCache, keyed by the host and the
                // interface.
                INetworkApi networkApi = ApiServiceCache.getCachedService(host, INetworkApi.class);
                LinkedList<Header> headerList = new LinkedList<>();

                if (headersList != null && !headersList.isEmpty()) {
                    for (NetHeader headerItem : headersList) {
                        if (headerItem == null) {
                            continue;
                        }
                        headerList.add(new Header(headerItem.name, headerItem.value));
                    }
                }
                // A missing service yields null instead of a request, and the header list built
                // above is then discarded.
                if (networkApi == null) {
                    return null;
                }
                // doGet receives the path, the query map from the URL and the converted headers.
                // execute() performs the call, and its response is returned unchanged.
                return networkApi.doGet(true, timeOut, path, paramsMap, headerList, null).execute();
            }

            private SsResponse<String> postExecuteSync(int timeOut, String url,
                                                       Map<String, String> params,
                                                       List<NetHeader> headersList) throws Exception {
                if (MonitorUtils.isEmptyString(url)) {
                    return null;
                }

                LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
                Pair<String, String> pair = UrlUtils.splitUrl(url, paramsMap);
                String host = pair.first;
                String path = pair.second;

                INetworkApi networkApi = ApiServiceCache.getCachedService(host, INetworkApi.class);
                LinkedList<Header> headerList = new LinkedList<>();

                if (headersList != null && headersList.size() != 0) {
                    for (NetHeader headerItem : headersList) {
                        if (headerItem == null) {
                            continue;
                        }
                        headerList.add(new Header(headerItem.name, headerItem.value));
                    }
                }

                // Caller parameters are copied into a fresh map, so adding the common parameters
                // does not change the caller's map.
                Map<String, String> bodyParams = new LinkedHashMap<>();
                if (params != null && !params.isEmpty()) {
                    bodyParams.putAll(params);
                }

                //添加基本公共参数
                SsNetHelper.addCommonParams(bodyParams, true);
                if (networkApi == null) {
                    return null;
                }
                // Query parameters from the URL stay in paramsMap, while caller and common
                // parameters travel in the form body.
                return networkApi.doPost(timeOut, path, paramsMap, bodyParams, headerList, null).execute();
            }

            private SsResponse<String> postFileExecuteSync(int timeOut, String url,
                                                           Map<String, String> params,
                                                           String mediaType, String filePath,
                                                           List<NetHeader> headersList) throws Exception {
                if (MonitorUtils.isEmptyString(url)) {
                    return null;
                }
                // Each caller parameter becomes a text part keyed by its name.
                Map<String, TypedOutput> requestMap = new LinkedHashMap<>();
                if (params != null && !params.isEmpty()) {
                    Set<Map.Entry<String, String>> entrySet = params.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        requestMap.put(entry.getKey(), new TypedString(entry.getValue()));
                    }
                }
                // The file part is keyed by mediaType rather than by a fixed field name, and
                // TypedFile receives a null MIME type.
                requestMap.put(mediaType, new TypedFile(null, new File(filePath)));

                LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();
                Pair<String, String> pair = UrlUtils.splitUrl(url, paramsMap);
                String host = pair.first;
                String path = pair.second;

                INetworkApi networkApi = ApiServiceCache.getCachedService(host, INetworkApi.class);
                LinkedList<Header> headerList = new LinkedList<>();

                if (headersList != null && headersList.size() > 0) {
                    for (NetHeader headerItem : headersList) {
                        headerList.add(new Header(headerItem.name, headerItem.value));
                    }
                }

                //添加基本公共参数
                LinkedHashMap<String, String> commonParamsMap = new LinkedHashMap<>();
                // Common parameters become text parts after the caller's parts and the file part.
                // Because requestMap is keyed by name, a common parameter that shares a name with
                // an earlier part replaces that part's value and keeps its position. For example,
                // a caller part "k" and a common "k" leave one part "k" holding the common value.
                SsNetHelper.addCommonParams(commonParamsMap, true);
                if (!commonParamsMap.isEmpty()) {
                    Set<Map.Entry<String, String>> entrySet = commonParamsMap.entrySet();
                    for (Map.Entry<String, String> entry : entrySet) {
                        if (entry == null) {
                            continue;
                        }
                        requestMap.put(entry.getKey(), new TypedString(entry.getValue()));
                    }
                }
                if (networkApi == null) {
                    return null;
                }
                // postMultiPart sends the URL's query parameters separately from the multipart
                // body.
                return networkApi.postMultiPart(timeOut, path, paramsMap, requestMap, headerList).execute();
            }
        };
    }

    @Override
    public IMonitor createMonitor() {
        return new IMonitor() {
            @Override
            public void setAppLogInfo(long userId, String deviceId) {
                // Writes the user id and device id into AppLog's static fields, so they apply
                // process-wide rather than to this monitor alone.
                AppLog.userId.set(userId);
                AppLog.deviceIdCache = deviceId;
            }

            @Override
            public void onEvent(String event, JSONObject jsonObject) {
                AppLogNewUtils.onEventV3(event, jsonObject);
            }
        };
    }

    @Override
    public AuthListener createDispatcher() {
        // A new AccountConfig is created on every call.
        return new AccountConfig();
    }

    @Override
    public AuthMarker createExtras() {
        // Returns an anonymous AuthMarker that overrides nothing.
        return new AuthMarker() {};
    }

}
