/*
 * Holds a request made of a language string, a required ip string and an IPStrategyVersion, and
 * converts it to and from protobuf bytes through Wire. Instances are immutable. Builder collects
 * the values, and build() rejects a missing ip. The nested adapter's decode fills a Builder tag by
 * tag and then calls build(). Fields the adapter does not recognise are kept as unknownFields, so
 * encoding writes them back unchanged, and equals and hashCode take them into account.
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

public final class GetAccurateIPInfoReq extends Message<GetAccurateIPInfoReq, GetAccurateIPInfoReq.Builder> {
    public static final ProtoAdapter<GetAccurateIPInfoReq> ADAPTER = new ProtoAdapter_GetAccurateIPInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * build() and decode() never apply these DEFAULT_ constants, so a field absent from the input
     * stays null.
     */
    public static final String DEFAULT_IP = "";

    public static final String DEFAULT_ISO_LANGUAGE = "";

    public static final IPStrategyVersion DEFAULT_STRATEGY_VERSION = IPStrategyVersion.IPStrategyOne;

    /**
     * language
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String iso_language;

    /**
     * Marked REQUIRED, and Builder.build() enforces this by throwing when ip is null.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String ip;

    @WireField(
            tag = 3,
            adapter = "com.fenrivel.novel.pbrpc.IPStrategyVersion#ADAPTER"
    )
    public final IPStrategyVersion strategy_version;

    public GetAccurateIPInfoReq(String iso_language, String ip, IPStrategyVersion strategy_version) {
        this(iso_language, ip, strategy_version, ByteString.EMPTY);
    }

    /**
     * Takes unknownFields as bytes already in wire format; the three-argument constructor passes
     * ByteString.EMPTY.
     */
    public GetAccurateIPInfoReq(String iso_language, String ip, IPStrategyVersion strategy_version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.iso_language = iso_language;
        this.ip = ip;
        this.strategy_version = strategy_version;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.iso_language = iso_language;
        builder.ip = ip;
        builder.strategy_version = strategy_version;
        // Carries the unknown fields into the builder, so a value rebuilt from newBuilder()
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetAccurateIPInfoReq)) return false;
        GetAccurateIPInfoReq o = (GetAccurateIPInfoReq) other;
        // Two requests are equal only if their unknown bytes also match, so identical known fields
        // with different extra bytes compare unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(iso_language, o.iso_language)
                && ip.equals(o.ip)
                && Internal.equals(strategy_version, o.strategy_version);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from Message, where 0 means not yet computed; a
        // result that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (iso_language != null ? iso_language.hashCode() : 0);
            result = AppUtils.accumulateHash(ip, result * 37, 37);
            result = result + (strategy_version != null ? strategy_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", ", so the first separator occupies
        // positions 0 to 2, the range handed to AppUtils.replaceRangeAppend with the class prefix.
        if (iso_language != null) builder.append(", iso_language=").append(iso_language);
        builder.append(", ip=").append(ip);
        if (strategy_version != null) builder.append(", strategy_version=").append(strategy_version);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GetAccurateIPInfoReq{", '}');
    }

    public static final class Builder extends Message.Builder<GetAccurateIPInfoReq, Builder> {
        public String iso_language;

        public String ip;

        public IPStrategyVersion strategy_version;

        public Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder strategy_version(IPStrategyVersion strategy_version) {
            this.strategy_version = strategy_version;
            return this;
        }

        @Override
        public GetAccurateIPInfoReq build() {
            // This is the only check; iso_language and strategy_version may stay null.
            if (ip == null) {
                throw Internal.missingRequiredFields(ip, "ip");
            }
            return new GetAccurateIPInfoReq(iso_language, ip, strategy_version, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GetAccurateIPInfoReq extends ProtoAdapter<GetAccurateIPInfoReq> {
        public ProtoAdapter_GetAccurateIPInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, GetAccurateIPInfoReq.class);
        }

        @Override
        public int encodedSize(GetAccurateIPInfoReq value) {
            // Null fields add 0 bytes. For example, iso_language "en", a 7-character ip and no
            // strategy or unknown fields give (1 key + 1 length + 2) + (1 + 1 + 7) = 13 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.iso_language)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ip)
                    + IPStrategyVersion.ADAPTER.encodedSizeWithTag(3, value.strategy_version)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetAccurateIPInfoReq value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iso_language);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ip);
            IPStrategyVersion.ADAPTER.encodeWithTag(writer, 3, value.strategy_version);
            // Unknown fields are appended after the known ones as raw wire-format bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetAccurateIPInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message, and a tag seen twice overwrites the
            // earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.iso_language(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.ip(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3: {
                        try {
                            builder.strategy_version(IPStrategyVersion.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // The reader buffers skipped fields and returns them from
                        // endMessageAndGetUnknownFields below.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            // build() throws here when the input had no tag 2, so a message without ip fails to
            // decode.
            return builder.build();
        }

        @Override
        public GetAccurateIPInfoReq redact(GetAccurateIPInfoReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
