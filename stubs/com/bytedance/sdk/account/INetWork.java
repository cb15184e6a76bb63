// Stand-in for com.bytedance.sdk.account.INetWork (the account SDK's network hook), written from its callers.
package com.bytedance.sdk.account;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.passport.NetHeader;
import app.passport.NetResponse;

public interface INetWork {
    /** The account error code for a failed request. */
    int checkResponseException(Context context, Throwable e);

    NetResponse executeGet(int timeOut, String url, List<NetHeader> headers) throws Exception;

    NetResponse executePost(int timeOut, String url, Map<String, String> params, List<NetHeader> headers) throws Exception;

    /** Sends the file at filePath as the part named mediaType, with params as string parts. */
    NetResponse postFile(int timeOut, String url, Map<String, String> params, String mediaType, String filePath,
                         List<NetHeader> headers) throws Exception;
}
