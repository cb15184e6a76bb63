/*
 * Transport settings built through RpcConfigBuilder: base url, default headers and queries, three
 * timeouts and a gzip flag. equals and hashCode cover the same fields, so two configs with equal
 * settings compare equal and hash alike. The builder can also be seeded from an existing config to
 * derive a changed one, or it can write its values into existing configs in place.
 */
package app.rpc;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RpcConfig {
    @NonNull
    public Map<String, String> queries;
    @NonNull
    public Map<String, String> headers;
    @NonNull
    public String baseUrl;
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public boolean requestGzip;

    private RpcConfig(RpcConfigBuilder builder) {
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        baseUrl = builder.baseUrl;
        // The maps are read-only views over the builder's maps, not copies, so changes to the
        // builder's maps afterwards show through this config.
        headers = Collections.unmodifiableMap(builder.headers);
        queries = Collections.unmodifiableMap(builder.queries);
        requestGzip = builder.requestGzip;
    }

    public final boolean objectsEqual(Object a, Object b) {
        // Null-safe equality: two nulls are equal, but one null against a value is not.
        return a == b || (a != null && b != null && a.equals(b));
    }

    @Override
    public boolean equals(Object obj) {
        // Object.equals is identity, so the same instance returns true at once.
        boolean c = super.equals(obj);
        if (c) {
            return true;
        }
        if (!(obj instanceof RpcConfig)) {
            return false;
        }
        RpcConfig config = (RpcConfig) obj;

        if (connectTimeout == config.connectTimeout && readTimeout == config.readTimeout && writeTimeout == config.writeTimeout
                && requestGzip == config.requestGzip) {
            // TextUtils.equals treats two null urls as equal.
            if (!TextUtils.equals(baseUrl, config.baseUrl)) {
                return false;
            }

            if (!objectsEqual(headers, config.headers)) {
                return false;
            }

            if (!objectsEqual(queries, config.queries)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = baseUrl != null ? baseUrl.hashCode() : 0;
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (queries != null ? queries.hashCode() : 0);
        // Each long timeout is folded into an int by xoring its high and low halves. For example,
        // 0x100000001 xored with 1 gives 0x100000000, which casts to 0.
        result = 31 * result + (int) (connectTimeout ^ (connectTimeout >>> 32));
        result = 31 * result + (int) (readTimeout ^ (readTimeout >>> 32));
        result = 31 * result + (int) (writeTimeout ^ (writeTimeout >>> 32));
        result = 31 * result + (requestGzip ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // mChangedFlag is always printed as 0.
        return "RpcConfig{" + "mBaseUrl='" + baseUrl + '\''
                + ", mHeaders=" + headers + ", mQueries=" + queries + ", mConnectTimeout=" + connectTimeout
                + ", mReadTimeout=" + readTimeout + ", mWriteTimeout=" + writeTimeout + ", mRequestGzip=" + requestGzip
                + ", mChangedFlag=" + 0 + '}';
    }

    public static class RpcConfigBuilder {

        public long connectTimeout;
        public long readTimeout;
        public long writeTimeout;

        public String baseUrl;
        public Map<String, String> headers;
        public Map<String, String> queries;

        public boolean requestGzip;

        public RpcConfigBuilder() {
            this.headers = new HashMap<>();
            this.queries = new HashMap<>();
        }

        /**
         * With no arguments a new config is made. With arguments, each given config is overwritten
         * in place with this builder's values, including the builder's raw, still-mutable header
         * and query maps, and the first one is returned.
         */
        public RpcConfig build(RpcConfig... config) {
            if (config.length == 0) {
                return new RpcConfig(this);
            }
            for (RpcConfig config1 : config) {
                config1.connectTimeout = connectTimeout;
                config1.readTimeout = readTimeout;
                config1.writeTimeout = writeTimeout;

                config1.baseUrl = baseUrl;
                config1.headers = headers;
                config1.queries = queries;
                config1.requestGzip = requestGzip;
            }
            return config[0];
        }

        /**
         * Seeds a builder from an existing config. The maps are copied into new HashMaps, so edits
         * made here leave the source config untouched.
         */
        public RpcConfigBuilder(RpcConfig config) {
            this.connectTimeout = config.connectTimeout;
            this.readTimeout = config.readTimeout;
            this.writeTimeout = config.writeTimeout;
            this.baseUrl = config.baseUrl;
            this.requestGzip = config.requestGzip;
            headers = new HashMap<>(config.headers);
            queries = new HashMap<>(config.queries);
        }
    }
}
