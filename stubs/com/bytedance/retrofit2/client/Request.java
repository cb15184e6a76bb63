// Stand-in for com.bytedance.retrofit2.client.Request (the maker's HTTP client's request), written from its callers.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final TypedOutput body;
    private final int maxLength;
    private final boolean addCommonParam;
    private final boolean responseStreaming;
    private final RetrofitMetrics metrics;
    private volatile Object extraInfo;

    Request(Builder b) {
        this.method = b.method;
        this.url = b.url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(b.headers));
        this.body = b.body;
        this.maxLength = b.maxLength;
        this.addCommonParam = b.addCommonParam;
        this.responseStreaming = b.responseStreaming;
        this.metrics = b.metrics;
        this.extraInfo = b.extraInfo;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getHost() {
        try {
            return URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String getPath() {
        try {
            return URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public List<Header> getHeaders() {
        return headers;
    }

    /** The first header of that name (case-insensitive), or null. */
    public Header getFirstHeader(String name) {
        for (Header h : headers) {
            if (h.getName() != null && h.getName().equalsIgnoreCase(name)) {
                return h;
            }
        }
        return null;
    }

    public TypedOutput getBody() {
        return body;
    }

    /** The largest response body accepted, or -1 for any size. */
    public int getMaxLength() {
        return maxLength;
    }

    public boolean isAddCommonParam() {
        return addCommonParam;
    }

    public boolean isResponseStreaming() {
        return responseStreaming;
    }

    public RetrofitMetrics getMetrics() {
        return metrics;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Object extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return method + " " + url;
    }

    public static final class Builder {
        private String method = "GET";
        private String url;
        private List<Header> headers = new ArrayList<>();
        private TypedOutput body;
        private int maxLength = -1;
        private boolean addCommonParam = true;
        private boolean responseStreaming;
        private RetrofitMetrics metrics = new RetrofitMetrics();
        private Object extraInfo;

        public Builder() {
        }

        Builder(Request r) {
            this.method = r.method;
            this.url = r.url;
            this.headers = new ArrayList<>(r.headers);
            this.body = r.body;
            this.maxLength = r.maxLength;
            this.addCommonParam = r.addCommonParam;
            this.responseStreaming = r.responseStreaming;
            this.metrics = r.metrics;
            this.extraInfo = r.extraInfo;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, TypedOutput body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder headers(List<Header> headers) {
            this.headers = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
            return this;
        }

        public Builder maxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder addCommonParam(boolean addCommonParam) {
            this.addCommonParam = addCommonParam;
            return this;
        }

        public Builder responseStreaming(boolean responseStreaming) {
            this.responseStreaming = responseStreaming;
            return this;
        }

        public Builder extraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
