/*
 * Wraps a map from string keys to StatusInfo values as a Wire protobuf response message with a
 * single field, tag 1. A Builder gathers entries in a mutable map. Building passes that map to the
 * constructor, which stores an unmodifiable copy along with any unknown fields. ADAPTER encodes
 * each entry as its own tag-1 record and decodes by merging entries into a Builder. It also
 * produces a redacted copy by editing a Builder from newBuilder(). Equality and hashing compare
 * both the map and the kept unknown bytes.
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

public final class MultiGetUserStatusRsp extends Message<MultiGetUserStatusRsp, MultiGetUserStatusRsp.Builder> {
    public static final ProtoAdapter<MultiGetUserStatusRsp> ADAPTER = new ProtoAdapter_MultiGetUserStatusRsp();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 as a protobuf map field: string keys, with StatusInfo values encoded by
     * StatusInfo.ADAPTER.
     */
    @WireField(
            tag = 1,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.fenrivel.novel.pbrpc.StatusInfo#ADAPTER"
    )
    public final Map<String, StatusInfo> users_permission_info;

    public MultiGetUserStatusRsp(Map<String, StatusInfo> map) {
        this(map, ByteString.EMPTY);
    }

    /**
     * Stores an unmodifiable copy of the map, so the caller's later edits do not reach the
     * message.
     */
    public MultiGetUserStatusRsp(Map<String, StatusInfo> map, ByteString byteString) {
        super(ADAPTER, byteString);
        this.users_permission_info = Internal.immutableCopyOf("users_permission_info", map);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.users_permission_info = Internal.copyOf(users_permission_info);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiGetUserStatusRsp)) return false;
        MultiGetUserStatusRsp o = (MultiGetUserStatusRsp) other;
        return unknownFields().equals(o.unknownFields())
                && users_permission_info.equals(o.users_permission_info);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 marking it unset, so a true hash of 0
        // is simply recomputed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + users_permission_info.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!users_permission_info.isEmpty()) builder.append(", users_permission_info=").append(users_permission_info);
        // The leading ", " is replaced by the class prefix, so an empty map prints as
        // "MultiGetUserStatusRsp{}".
        return builder.replace(0, 2, "MultiGetUserStatusRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MultiGetUserStatusRsp, Builder> {
        public Map<String, StatusInfo> users_permission_info;

        public Builder() {
            users_permission_info = Internal.newMutableMap();
        }

        /**
         * Holds the given map by reference until build() copies it. Null keys or values are
         * rejected here.
         */
        public Builder users_permission_info(Map<String, StatusInfo> users_permission_info) {
            Internal.checkElementsNotNull(users_permission_info);
            this.users_permission_info = users_permission_info;
            return this;
        }

        @Override
        public MultiGetUserStatusRsp build() {
            return new MultiGetUserStatusRsp(users_permission_info, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserStatusRsp extends ProtoAdapter<MultiGetUserStatusRsp> {
        /**
         * Created once per adapter and reused for sizing, writing and reading. It treats each
         * entry as a nested key/value record.
         */
        private final ProtoAdapter<Map<String, StatusInfo>> users_permission_info = ProtoAdapter.newMapAdapter(
                ProtoAdapter.STRING,
                StatusInfo.ADAPTER);

        public ProtoAdapter_MultiGetUserStatusRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserStatusRsp.class);
        }

        @Override
        public int encodedSize(MultiGetUserStatusRsp value) {
            // Counts the same contents, in the same order, that encode writes: the map entries,
            // then the unknown bytes.
            return users_permission_info.encodedSizeWithTag(1, value.users_permission_info) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserStatusRsp value) throws IOException {
            users_permission_info.encodeWithTag(writer, 1, value.users_permission_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserStatusRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // One tag-1 record yields one entry, and putAll merges them. If key "u1"
                        // is sent twice, only the second StatusInfo remains.
                        builder.users_permission_info.putAll(users_permission_info.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            // Unknown fields gathered during the loop are attached, so encoding the result writes
            // them back.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public MultiGetUserStatusRsp redact(MultiGetUserStatusRsp value) {
            Builder builder = value.newBuilder();
            // Each StatusInfo value in the builder's copied map is swapped for its redacted
            // version, leaving the original message unchanged. Unknown fields are then dropped.
            Internal.redactElements(builder.users_permission_info, StatusInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
