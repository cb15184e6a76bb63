/*
 * Holds three optional fields for a protobuf request, a language string, an IP string and a 64-bit
 * locate type, and converts them to and from wire bytes. Any field may be null, build() performs
 * no checks, and the DEFAULT_ constants are not substituted for missing values. The adapter writes
 * tags 1, 2 and 3 in order, each only when non-null, and then appends the retained unknown bytes.
 * Decode dispatches each tag to the matching Builder setter and keeps anything else as unknown
 * bytes, and equality and hashing cover all three fields plus those bytes.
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

public final class GetIPInfoReq extends Message<GetIPInfoReq, GetIPInfoReq.Builder> {
    public static final ProtoAdapter<GetIPInfoReq> ADAPTER = new ProtoAdapter_GetIPInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Like the other two defaults, build() and decode never use this value, so an absent field
     * reads back as null.
     */
    public static final String DEFAULT_ISOLANGUAGE = "";

    public static final String DEFAULT_IP = "";

    public static final Long DEFAULT_LOCATE_TYPE = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ISOLanguage;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String IP;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long locate_type;

    /**
     * Unknown fields start empty here; use the four-argument form to carry bytes from a decoded
     * message.
     */
    public GetIPInfoReq(String ISOLanguage, String IP, Long locate_type) {
        this(ISOLanguage, IP, locate_type,  ByteString.EMPTY);
    }

    public GetIPInfoReq(String ISOLanguage, String IP, Long locate_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ISOLanguage = ISOLanguage;
        this.IP = IP;
        this.locate_type = locate_type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ISOLanguage = ISOLanguage;
        builder.IP = IP;
        builder.locate_type = locate_type;
        // Unknown bytes are copied too, so a message rebuilt from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetIPInfoReq)) return false;
        GetIPInfoReq o = (GetIPInfoReq) other;
        // Unknown bytes are compared first, so two requests with identical fields but different
        // unrecognized data are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ISOLanguage, o.ISOLanguage)
                && Internal.equals(IP, o.IP)
                && Internal.equals(locate_type, o.locate_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field contributes 0 before the next multiply by 37.
            result = result * 37 + (ISOLanguage != null ? ISOLanguage.hashCode() : 0);
            result = result * 37 + (IP != null ? IP.hashCode() : 0);
            result = result * 37 + (locate_type != null ? locate_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a leading ", ", and the range 0 to 2 below covers the separator
        // of whichever field comes first.
        if (ISOLanguage != null) builder.append(", ISOLanguage=").append(ISOLanguage);
        if (IP != null) builder.append(", IP=").append(IP);
        if (locate_type != null) builder.append(", locate_type=").append(locate_type);
        
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetIPInfoReq{", '}');
    }

    public static final class Builder extends Message.Builder<GetIPInfoReq, Builder> {
        public String ISOLanguage;

        public String IP;

        public Long locate_type;

        public Builder ISOLanguage(String ISOLanguage) {
            this.ISOLanguage = ISOLanguage;
            return this;
        }

        public Builder IP(String IP) {
            this.IP = IP;
            return this;
        }

        public Builder locate_type(Long locate_type) {
            this.locate_type = locate_type;
            return this;
        }

        @Override
        public GetIPInfoReq build() {
            // Any mix of null fields is accepted here, including all three.
            return new GetIPInfoReq(ISOLanguage, IP, locate_type, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetIPInfoReq extends ProtoAdapter<GetIPInfoReq> {
        public ProtoAdapter_GetIPInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetIPInfoReq.class);
        }

        @Override
        public int encodedSize(GetIPInfoReq value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ISOLanguage)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.IP)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.locate_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetIPInfoReq value) throws IOException {
            // The write order follows tag order, but decode does not rely on it, because it
            // switches on each tag as it is read.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ISOLanguage);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.IP);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.locate_type);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetIPInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.ISOLanguage(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.IP(ProtoAdapter.STRING.decode(reader)); break;
                    // A repeated tag overwrites the earlier value, so the last occurrence read is
                    // the one kept.
                    case 3: builder.locate_type(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // The skipped bytes are buffered so that endMessageAndGetUnknownFields
                        // below returns them.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GetIPInfoReq redact(GetIPInfoReq value) {
            Builder builder = value.newBuilder();
            // All three known fields survive, and only the unknown bytes are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
