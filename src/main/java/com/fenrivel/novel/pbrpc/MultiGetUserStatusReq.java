/*
 * Defines a protobuf request message, built with the Wire runtime, that holds two repeated string
 * lists and one required string app_id. Callers fill a Builder, and its build() refuses to create
 * a message without app_id. The constructor turns both lists into unmodifiable copies. ADAPTER
 * sizes, writes and reads the three fields in tag order 1, 2, 3 and passes through any
 * unrecognised fields. Decoding appends list elements one tag at a time into a Builder and then
 * calls build(), so a stream lacking tag 2 fails at that point.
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
import java.util.List;

public final class MultiGetUserStatusReq extends Message<MultiGetUserStatusReq, MultiGetUserStatusReq.Builder> {
    public static final String DEFAULT_APP_ID = "";

    public static final ProtoAdapter<MultiGetUserStatusReq> ADAPTER = new ProtoAdapter_MultiGetUserStatusReq();

    private static final long serialVersionUID = 0L;

    /**
     * uid
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> uids;

    /**
     * Required field with tag 2: Builder.build() throws when it is unset.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String app_id;

    /**
     * Tag 3, repeated: each element travels as its own tag-3 record, and order is kept.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> dids;

    public MultiGetUserStatusReq(List<String> uids, String app_id, List<String> dids) {
        this(uids, app_id, dids, ByteString.EMPTY);
    }

    /**
     * Both lists are copied into unmodifiable lists. app_id is stored as given; the required-field
     * check happens in Builder.build().
     */
    public MultiGetUserStatusReq(List<String> uids, String app_id, List<String> dids, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uids = Internal.immutableCopyOf("uids", uids);
        this.app_id = app_id;
        this.dids = Internal.immutableCopyOf("dids", dids);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // List copies let the builder be edited without touching this message.
        builder.uids = Internal.copyOf(uids);
        builder.app_id = app_id;
        builder.dids = Internal.copyOf(dids);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MultiGetUserStatusReq)) return false;
        MultiGetUserStatusReq o = (MultiGetUserStatusReq) other;
        return unknownFields().equals(o.unknownFields())
                && uids.equals(o.uids)
                && app_id.equals(o.app_id)
                && dids.equals(o.dids);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning unset. It combines the unknown
        // fields, then the three fields in order, using multiplier 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + uids.hashCode();
            result = result * 37 + app_id.hashCode();
            result = result * 37 + dids.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!uids.isEmpty()) builder.append(", uids=").append(uids);
        // app_id is always printed, while the lists appear only when non-empty. For example, uids
        // ["u1"], app_id "x" and no dids give "MultiGetUserStatusReq{uids=[u1], app_id=x}".
        builder.append(", app_id=").append(app_id);
        if (!dids.isEmpty()) builder.append(", dids=").append(dids);
        return builder.replace(0, 2, "MultiGetUserStatusReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MultiGetUserStatusReq, Builder> {
        public List<String> uids;

        public String app_id;

        public List<String> dids;

        /**
         * Lists start empty and mutable because decode appends to them directly rather than
         * through the setters.
         */
        public Builder() {
            uids = Internal.newMutableList();
            dids = Internal.newMutableList();
        }

        /**
         * uid
         */
        public Builder uids(List<String> uids) {
            // The list is kept by reference until build() copies it. Null elements are rejected
            // here.
            Internal.checkElementsNotNull(uids);
            this.uids = uids;
            return this;
        }

        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder dids(List<String> dids) {
            Internal.checkElementsNotNull(dids);
            this.dids = dids;
            return this;
        }

        @Override
        public MultiGetUserStatusReq build() {
            // Rejects a missing app_id, including after decoding a stream that had no tag 2; only
            // null counts as missing.
            if (app_id == null) {
                throw Internal.missingRequiredFields(app_id, "app_id");
            }
            return new MultiGetUserStatusReq(uids, app_id, dids, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_MultiGetUserStatusReq extends ProtoAdapter<MultiGetUserStatusReq> {
        public ProtoAdapter_MultiGetUserStatusReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetUserStatusReq.class);
        }

        @Override
        public int encodedSize(MultiGetUserStatusReq value) {
            // Sums the size of each field with its tag, plus the raw unknown-field bytes. It must
            // match what encode writes, field for field.
            return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.uids)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_id)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.dids)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetUserStatusReq value) throws IOException {
            // asRepeated writes one tag-1 record per element, and an empty list writes nothing.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.uids);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_id);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.dids);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MultiGetUserStatusReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record carries one string, appended in stream order; records
                        // with the same tag need not be contiguous.
                        builder.uids.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // If tag 2 appears more than once, the last value wins through the setter.
                        builder.app_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.dids.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public MultiGetUserStatusReq redact(MultiGetUserStatusReq value) {
            // No field here is marked for redaction, so only the unknown fields are dropped.
            // build() re-applies the app_id check.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
