/*
 * Holds a device id and a user id as an immutable protobuf message with two optional string fields
 * under tags 1 and 2. Values are made through the constructors or the nested Builder, and the
 * nested adapter converts them to and from wire bytes; decoding fills a Builder tag by tag and
 * then calls build. Tags the adapter does not recognise are kept as unknown-field bytes, and
 * equals, hashCode, newBuilder and encode all carry them, so they survive a decode-then-encode
 * round trip.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class IdInfo extends Message<IdInfo, IdInfo.Builder> {
    public static final ProtoAdapter<IdInfo> ADAPTER = new ProtoAdapter_IdInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors, Builder and decoder here never apply this default, so an id absent from
     * the input stays null rather than becoming an empty string.
     */
    public static final String DEFAULT_DEVICE_ID = "";

    public static final String DEFAULT_USER_ID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String device_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_id;

    public IdInfo(String device_id, String user_id) {
        this(device_id, user_id, ByteString.EMPTY);
    }

    public IdInfo(String device_id, String user_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.device_id = device_id;
        this.user_id = user_id;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IdInfo)) return false;
        IdInfo o = (IdInfo) other;
        // Unknown fields count toward equality, so two messages with the same ids but different
        // unrecognised bytes are unequal; Internal.equals lets either id be null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(device_id, o.device_id)
                && Internal.equals(user_id, o.user_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that really is 0 is recomputed on every call; the fields are final, so the cache
        // cannot go stale.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
            result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.device_id = device_id;
        builder.user_id = user_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (device_id != null) builder.append(", device_id=").append(device_id);
        if (user_id != null) builder.append(", user_id=").append(user_id);
        // Every appended part begins with the two characters ", ", which is the span 0 to 2 handed
        // to AppUtils.replaceRangeAppend along with the class prefix and closing brace; null ids
        // are left out of the text.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "IdInfo{", '}');
    }

    public static final class Builder extends Message.Builder<IdInfo, Builder> {
        public String device_id;

        public String user_id;

        public Builder device_id(String device_id) {
            this.device_id = device_id;
            return this;
        }

        public Builder user_id(String user_id) {
            this.user_id = user_id;
            return this;
        }

        @Override
        public IdInfo build() {
            return new IdInfo(device_id, user_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_IdInfo extends ProtoAdapter<IdInfo> {
        public ProtoAdapter_IdInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, IdInfo.class);
        }

        @Override
        public int encodedSize(IdInfo value) {
            // A null id adds 0 here and writes nothing in encode, so this sum and encode must
            // cover the same fields for the length prefix of an enclosing message to match the
            // bytes written.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, IdInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public IdInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a tag seen twice overwrites the
            // earlier value through the builder setter, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.device_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.user_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public IdInfo redact(IdInfo value) {
            // Both ids are kept and only the unknown fields are dropped, since no declared field
            // is marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
