/*
 * Immutable protobuf message on the Wire runtime holding an int64 under tag 1, a string under tag
 * 2, and the raw bytes of any tags it does not know. ProtoAdapter_PasswordBookInfo decodes wire
 * bytes into a Builder and calls build at the end of the message. It encodes the non-null fields
 * followed by the kept unknown bytes. newBuilder copies a message back into a Builder so that a
 * changed copy can be made. Fields left unset stay null; they do not take the DEFAULT_ values.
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

public final class PasswordBookInfo extends Message<PasswordBookInfo, PasswordBookInfo.Builder> {
    public static final ProtoAdapter<PasswordBookInfo> ADAPTER = new ProtoAdapter_PasswordBookInfo();
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_BOOK_ID = 0L;
    public static final String DEFAULT_COVER_URL = "";
    /**
     * 书籍id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long book_id;
    /**
     * 书籍封面url
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cover_url;

    public PasswordBookInfo(Long book_id, String cover_url) {
        this(book_id, cover_url, ByteString.EMPTY);
    }

    /**
     * Stores unknownFields as given so that encode can write them back out; the two-argument form
     * passes an empty ByteString.
     */
    public PasswordBookInfo(Long book_id, String cover_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.book_id = book_id;
        this.cover_url = cover_url;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.book_id = this.book_id;
        builder.cover_url = this.cover_url;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PasswordBookInfo)) {
            return false;
        } else {
            PasswordBookInfo info = (PasswordBookInfo) other;
            // Unknown bytes are compared first, then both fields with null-safe Internal.equals,
            // so two messages that differ only in an unrecognised tag are unequal.
            return !this.unknownFields().equals(info.unknownFields()) ? false : (!Internal.equals(this.book_id, info.book_id) ? false : Internal.equals(this.cover_url, info.cover_url));
        }
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really is 0 is recomputed on each call. Example with unknown-bytes hash h,
        // book_id 5 and cover_url null: (h*37+5)*37+0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = (result * 37 + (this.book_id != null ? this.book_id.hashCode() : 0)) * 37 + (this.cover_url != null ? this.cover_url.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.book_id != null) {
            // Each set field adds a leading ", ", so whenever any field is set the builder starts
            // with two separator characters; the 0 to 2 range passed below spans them.
            builder.append(", book_id=").append(this.book_id);
        }

        if (this.cover_url != null) {
            builder.append(", cover_url=").append(this.cover_url);
        }

        return AppUtils.replaceRangeAppend(builder, 0, 2, "PasswordBookInfo{", '}');
    }

    public static final class ProtoAdapter_PasswordBookInfo extends ProtoAdapter<PasswordBookInfo> {
        public ProtoAdapter_PasswordBookInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PasswordBookInfo.class);
        }

        @Override
        public int encodedSize(PasswordBookInfo value) {
            // A null field adds 0. Example: book_id 5 is a one-byte key plus one varint byte, 2 in
            // all; cover_url "ab" is key, length and two bytes, 4 in all; total 6 plus the unknown
            // bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.book_id) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover_url) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PasswordBookInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.book_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover_url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PasswordBookInfo decode(ProtoReader reader) throws IOException {
            PasswordBookInfo.Builder builder = new PasswordBookInfo.Builder();
            // The token from beginMessage has to go back to endMessageAndGetUnknownFields to close
            // this nesting level.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 means this message's bytes are used up; only then are the collected unknown
                // fields attached and the message built. A tag seen twice keeps its last value,
                // because each case overwrites the builder field.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.book_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.cover_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public PasswordBookInfo redact(PasswordBookInfo value) {
            // Only unknown bytes are dropped; both declared fields are kept, since neither is
            // marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<PasswordBookInfo, PasswordBookInfo.Builder> {
        public Long book_id;

        public String cover_url;

        public Builder() {
        }

        public Builder book_id(Long book_id) {
            this.book_id = book_id;
            return this;
        }

        public Builder cover_url(String cover_url) {
            this.cover_url = cover_url;
            return this;
        }

        @Override
        public PasswordBookInfo build() {
            return new PasswordBookInfo(this.book_id, this.cover_url, super.buildUnknownFields());
        }
    }
}
