/*
 * Mutable collector for a request's headers, queries, multipart parts, form fields and files.
 * build turns it into a snapshot that has the same fields.
 */
package app.rpc;

import app.rpc.serialize.MultipartPart;
import app.rpc.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestData {
    public Map<String, String> headers;
    public Map<String, String> queries;
    public List<MultipartPart> parts;
    public Map<String, String> fields;
    public Map<String, File> files;

    public RequestData() {
        headers = new HashMap<>(4);
        queries = new HashMap<>(4);
        parts = new ArrayList<>(2);
        fields = new HashMap<>(4);
        files = new HashMap<>(4);
    }

    /**
     * A null value removes the header instead of storing null, and a name that
     * CollectionUtils.isEmpty rejects leaves the map untouched. Returns this so that calls can be
     * chained.
     */
    public RequestData addHeader(String name, String value) {
        if (this.headers == null) {
            return this;
        }
        if (CollectionUtils.isEmpty(name)) {
            return this;
        }

        if (value == null) {
            this.headers.remove(name);
        } else {
            this.headers.put(name, value);
        }

        return this;
    }

    /**
     * The snapshot holds the very same map and list objects, not copies. Later changes made
     * through this object therefore show in every snapshot built from it.
     */
    public RequestDataSnapshot build() {
        return new RequestDataSnapshot(this);
    }

    public static class RequestDataSnapshot {
        public Map<String, String> headers;
        public Map<String, String> queries;
        public List<MultipartPart> parts;
        public Map<String, String> fields;
        public Map<String, File> files;

        /**
         * Private, so a snapshot can only be made through build.
         */
        private RequestDataSnapshot(RequestData serializerData) {
            this.headers = serializerData.headers;
            this.queries = serializerData.queries;
            this.parts = serializerData.parts;
            this.fields = serializerData.fields;
            this.files = serializerData.files;
        }

        @Override
        public String toString() {
            return "SerializerData{" + "mHeaders=" + headers + ", mQueries=" + queries + ", mData=" + parts
                    + ", mFields=" + fields + ", mFiles=" + files + '}';
        }
    }
}
