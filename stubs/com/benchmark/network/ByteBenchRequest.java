// Stands in for the ByteBench benchmark SDK's network request (com.benchmark), which no registry serves; written from its caller: the request's fields.
package com.benchmark.network;

import java.util.Map;

public class ByteBenchRequest {
    public String mUrl;
    public boolean mUseCommonParams;
    public Map<String, String> mHeaders;
    public int mHttpMethod;
    public String mContentType;
    public byte[] mRequestBody;
}
