/*
 * Carries a map from string keys to GetUserFeatureRsp values as a protobuf message using the Wire
 * runtime, and converts it to and from the wire format. Instances are made through Builder, which
 * collects a mutable map that the constructor turns into an unmodifiable copy. ADAPTER does
 * sizing, encoding, decoding and redaction. Decode fills a fresh Builder entry by entry and then
 * calls build(), and redaction edits a Builder obtained from newBuilder(). Fields with
 * unrecognised tags read during decoding are kept and written back out unchanged.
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

public final class MultiGetUserFeatureRsp extends Message<MultiGetUserFeatureRsp, MultiGetUserFeatureRsp.Builder> {
    public static final ProtoAdapter<MultiGetUserFeatureRsp> ADAPTER = new ProtoAdapter_MultiGetUserFeatureRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 in the wire format: each map entry is written as a separate tag-1 record holding a
     * string key and a GetUserFeatureRsp value.
     */
    @WireField(
            tag = 1,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.fenrivel.novel.pbrpc.GetUserFeatureRsp#ADAPTER"
    )
    public final Map<String, GetUserFeatureRsp> user_feature_info;

    public MultiGetUserFeatureRsp(Map<String, GetUserFeatureRsp> map) {
        this(map, ByteString.EMPTY);
    }

    /**
     * The map is copied into an unmodifiable map, so changes the caller makes to its own map
     * afterwards do not reach the message. byteString holds the unknown fields to re-emit on
     * encode.
     */
    public MultiGetUserFeatureRsp(Map<String, GetUserFeatureRsp> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.user_feature_info = Internal.immutableCopyOf("user_feature_info", map);
    }

    @Override
    public MultiGetUserFeatureRsp.Builder newBuilder() {
        MultiGetUserFeatureRsp.Builder builder = new MultiGetUserFeatureRsp.Builder();
        // Copies the map so edits made through the builder leave this immutable message untouched.
        builder.user_feature_info = Internal.copyOf(user_feature_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiGetUserFeatureRsp)) return false;
        MultiGetUserFeatureRsp o = (MultiGetUserFeatureRsp) other;
        return unknownFields().equals(o.unknownFields())
                && user_feature_info.equals(o.user_feature_info);
    }

    @Override
    public int hashCode() {
        // hashCode is inherited from Message and cached, with 0 meaning not yet computed. A
        // message whose hash really is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + user_feature_info.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!user_feature_info.isEmpty()) builder.append(", user_feature_info=").append(user_feature_info);
        // replace(0, 2, …) overwrites the leading ", " of the first appended field with the class
        // prefix. With an empty map the buffer is empty, replace only inserts, and the result is
        // "MultiGetUserFeatureRsp{}".
        return builder.replace(0, 2, "MultiGetUserFeatureRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MultiGetUserFeatureRsp, MultiGetUserFeatureRsp.Builder> {
        public Map<String, GetUserFeatureRsp> user_feature_info;

        public Builder() {
            user_feature_info = Internal.newMutableMap();
        }

        /**
         * Keeps a reference to the passed map rather than a copy, so changes to it before build()
         * are seen; the copy is made in the message constructor. checkElementsNotNull rejects null
         * keys or values up front.
         */
        public MultiGetUserFeatureRsp.Builder user_feature_info(Map<String, GetUserFeatureRsp> map) {
            Internal.checkElementsNotNull(map);
            this.user_feature_info = map;
            return this;
        }

        @Override
        public MultiGetUserFeatureRsp build() {
            return new MultiGetUserFeatureRsp(user_feature_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserFeatureRsp extends ProtoAdapter<MultiGetUserFeatureRsp> {
        private final ProtoAdapter<Map<String, GetUserFeatureRsp>> user_feature_info = ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING,
                GetUserFeatureRsp.ADAPTER);

        public ProtoAdapter_MultiGetUserFeatureRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserFeatureRsp.class);
        }

        @Override
        public int encodedSize(MultiGetUserFeatureRsp value) {
            // Must agree with encode byte for byte: the size of all tag-1 entries plus the raw
            // length of the kept unknown fields.
            return user_feature_info.encodedSizeWithTag(1, value.user_feature_info) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserFeatureRsp value) throws IOException {
            user_feature_info.encodeWithTag(writer, 1, value.user_feature_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserFeatureRsp decode(ProtoReader reader) throws IOException {
            MultiGetUserFeatureRsp.Builder builder = new MultiGetUserFeatureRsp.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record decodes to a map with one entry, and putAll merges
                        // these entries in stream order. If the key "a" appears twice, the later
                        // value replaces the earlier one.
                        builder.user_feature_info.putAll(user_feature_info.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            // Attaches the fields with unrecognised tags that readUnknownField collected, so that
            // re-encoding keeps them.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public MultiGetUserFeatureRsp redact(MultiGetUserFeatureRsp value) {
            MultiGetUserFeatureRsp.Builder builder = value.newBuilder();
            // Replaces each map value in the builder's copy with its redacted form from
            // GetUserFeatureRsp.ADAPTER. Unknown fields are then dropped, because their content
            // cannot be inspected.
            Internal.redactElements(builder.user_feature_info, GetUserFeatureRsp.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
