/*
 * Holds a protobuf response whose single field (tag 1) maps a string key to a GetIPInfoRsp value,
 * converted to and from bytes by the nested Wire adapter. The adapter makes one map adapter from
 * the string adapter and GetIPInfoRsp.ADAPTER, and encode, encodedSize and decode all pass the map
 * through it. Decode gathers entries into a Builder and finishes with build. Unknown tags are kept
 * as raw bytes and written back after the map.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

public final class MultiGetIPInfoRsp extends Message<MultiGetIPInfoRsp, MultiGetIPInfoRsp.Builder> {
    public static final ProtoAdapter<MultiGetIPInfoRsp> ADAPTER;
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.GetIPInfoRsp#ADAPTER",
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final Map<String, GetIPInfoRsp> location_kv;

    public MultiGetIPInfoRsp(Map<String, GetIPInfoRsp> location_kv) {
        this(location_kv, ByteString.EMPTY);
    }

    public MultiGetIPInfoRsp(Map<String, GetIPInfoRsp> location_kv, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an immutable copy of the map, so later changes made by the caller or through a
        // Builder do not alter this message.
        this.location_kv = Internal.immutableCopyOf("location_kv", location_kv);
    }

    static {
        ADAPTER = new MultiGetIPInfoRsp.ProtoAdapter_MultiGetIPInfoRsp();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MultiGetIPInfoRsp)) {
            return false;
        } else {
            MultiGetIPInfoRsp that = (MultiGetIPInfoRsp)other;
            // Two messages are equal only when both the unknown-field bytes and the whole map
            // match.
            return !this.unknownFields().equals(that.unknownFields()) || !this.location_kv.equals(that.location_kv) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed: with an unknown-field hash of 1 and
        // a map hash of 5, the result is 1*37+5 = 42.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37 + this.location_kv.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.location_kv.isEmpty()) {
            builder.append(", location_kv=").append(this.location_kv);
        }

        // An empty map leaves the builder empty, which gives MultiGetIPInfoRsp{}; otherwise the
        // leading ", " is swapped for the class prefix.
        String result = builder.replace(0, 2, "MultiGetIPInfoRsp{").append('}').toString();
        return result;
    }

    @Override
    public MultiGetIPInfoRsp.Builder newBuilder() {
        MultiGetIPInfoRsp.Builder builder = new MultiGetIPInfoRsp.Builder();
        builder.location_kv = Internal.copyOf(this.location_kv);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_MultiGetIPInfoRsp extends ProtoAdapter<MultiGetIPInfoRsp> {
        /**
         * One map adapter instance, made once per outer adapter, serves encodedSize, encode and
         * decode, so all three treat entries the same way.
         */
        private final ProtoAdapter<Map<String, GetIPInfoRsp>> location_kv = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, GetIPInfoRsp.ADAPTER);

        public ProtoAdapter_MultiGetIPInfoRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetIPInfoRsp.class);
        }

        @Override
        public int encodedSize(MultiGetIPInfoRsp rsp) {
            int locationKvSize = this.location_kv.encodedSizeWithTag(1, rsp.location_kv);
            // The raw unknown-field bytes are counted because encode writes them after the map.
            return rsp.unknownFields().size() + locationKvSize;
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetIPInfoRsp rsp) throws IOException {
            this.location_kv.encodeWithTag(writer, 1, rsp.location_kv);
            writer.writeBytes(rsp.unknownFields());
        }

        @Override
        public MultiGetIPInfoRsp decode(ProtoReader reader) throws IOException {
            MultiGetIPInfoRsp.Builder builder = new MultiGetIPInfoRsp.Builder();
            long beginMessage = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
                        return builder.build();
                    }

                    if (tag == 1) {
                        // Each tag-1 record decodes to the entry it carries, and putAll merges it
                        // in, so for a key that appears twice the later value wins.
                        builder.location_kv.putAll(this.location_kv.decode(reader));
                    } else {
                        // Other tags are recorded by the reader and come back through
                        // endMessageAndGetUnknownFields when the message ends.
                        reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public MultiGetIPInfoRsp redact(MultiGetIPInfoRsp rsp) {
            MultiGetIPInfoRsp.Builder builder = rsp.newBuilder();
            // Replaces every map value with its redacted form from GetIPInfoRsp.ADAPTER; keys are
            // left as they are.
            Internal.redactElements(builder.location_kv, GetIPInfoRsp.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MultiGetIPInfoRsp, MultiGetIPInfoRsp.Builder> {
        public Map<String, GetIPInfoRsp> location_kv;

        public Builder() {
            // Starts with an empty mutable map so that decode can putAll into it directly.
            this.location_kv = Internal.newMutableMap();
        }

        public MultiGetIPInfoRsp.Builder location_kv(Map<String, GetIPInfoRsp> location_kv) {
            // Rejects null keys or values, then keeps the caller's map itself until build copies
            // it.
            Internal.checkElementsNotNull(location_kv);
            this.location_kv = location_kv;
            return this;
        }

        @Override
        public MultiGetIPInfoRsp build() {
            return new MultiGetIPInfoRsp(this.location_kv, super.buildUnknownFields());
        }
    }
}
