/*
 * Carries a protobuf request made of a repeated list of IP strings (tag 1), a language string (tag
 * 2) and a 64-bit locate type (tag 3), converted to and from bytes by the Wire runtime. The nested
 * adapter handles every conversion between bytes and objects: decode fills a Builder tag by tag
 * and then calls build, while encode and encodedSize walk the same three tags in the same order.
 * Unknown tags read during decode are kept as raw bytes and written back after the known fields,
 * so they survive a round trip. Instances are immutable, and newBuilder copies their values back
 * into a Builder for edits.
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

public final class MultiGetIPInfoReq extends Message<MultiGetIPInfoReq, MultiGetIPInfoReq.Builder> {
    public static final ProtoAdapter<MultiGetIPInfoReq> ADAPTER;
    /**
     * Proto defaults for the optional fields; the constructor does not apply them, so an unset
     * field stays null rather than taking these values.
     */
    public static final String DEFAULT_ISO_LANGUAGE = "";
    public static final Long DEFAULT_LOCATE_TYPE;
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<String> ip_list;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String iso_language;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 3
    )
    public final Long locate_type;

    public MultiGetIPInfoReq(List<String> ip_list, String iso_language, Long locate_type) {
        this(ip_list, iso_language, locate_type, ByteString.EMPTY);
    }

    public MultiGetIPInfoReq(List<String> ip_list, String iso_language, Long locate_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an immutable copy, so later changes to the caller's list or to a Builder's list
        // do not reach this message.
        this.ip_list = Internal.immutableCopyOf("ip_list", ip_list);
        this.iso_language = iso_language;
        this.locate_type = locate_type;
    }

    static {
        ADAPTER = new MultiGetIPInfoReq.ProtoAdapter_MultiGetIPInfoReq();
        DEFAULT_LOCATE_TYPE = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MultiGetIPInfoReq)) {
            return false;
        } else {
            MultiGetIPInfoReq that = (MultiGetIPInfoReq)other;
            // Two messages are equal only when the unknown-field bytes and all three fields match;
            // Internal.equals treats two nulls as equal for the optional fields.
            return !this.unknownFields().equals(that.unknownFields()) || !this.ip_list.equals(that.ip_list) || !Internal.equals(this.iso_language, that.iso_language) || !Internal.equals(this.locate_type, that.locate_type) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 recomputes it on each call.
        int result = this.hashCode;
        if (result == 0) {
            byte multiplier = 37;
            result = (this.unknownFields().hashCode() * 37 + this.ip_list.hashCode()) * multiplier;
            String isoLanguage = this.iso_language;
            int locateTypeHash = 0;
            int isoLanguageHash;
            if (isoLanguage != null) {
                isoLanguageHash = isoLanguage.hashCode();
            } else {
                isoLanguageHash = 0;
            }

            Long locateType = this.locate_type;
            if (locateType != null) {
                locateTypeHash = locateType.hashCode();
            }

            // This equals ((u*37+l)*37+i)*37+t, with null fields hashing to 0: for u=1, l=2 and
            // both optional fields null, (1*37+2)*37 = 1443, then (1443+0)*37+0 = 53391.
            result = (result + isoLanguageHash) * multiplier + locateTypeHash;
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.ip_list.isEmpty()) {
            builder.append(", ip_list=").append(this.ip_list);
        }

        if (this.iso_language != null) {
            builder.append(", iso_language=").append(this.iso_language);
        }

        if (this.locate_type != null) {
            builder.append(", locate_type=").append(this.locate_type);
        }

        // Each present field adds a leading ", "; replacing the first two characters turns that
        // into the class prefix, so ip_list [a] alone gives MultiGetIPInfoReq{ip_list=[a]}, and
        // with nothing set the empty builder yields MultiGetIPInfoReq{}.
        String result = builder.replace(0, 2, "MultiGetIPInfoReq{").append('}').toString();
        return result;
    }

    @Override
    public MultiGetIPInfoReq.Builder newBuilder() {
        MultiGetIPInfoReq.Builder builder = new MultiGetIPInfoReq.Builder();
        builder.ip_list = Internal.copyOf(this.ip_list);
        builder.iso_language = this.iso_language;
        builder.locate_type = this.locate_type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public static final class ProtoAdapter_MultiGetIPInfoReq extends ProtoAdapter<MultiGetIPInfoReq> {
        public ProtoAdapter_MultiGetIPInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, MultiGetIPInfoReq.class);
        }

        @Override
        public int encodedSize(MultiGetIPInfoReq req) {
            // This size must match exactly what encode writes: each field's tag and value, plus
            // the raw unknown-field bytes.
            int ipListSize = ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, req.ip_list);
            int isoLanguageSize = ProtoAdapter.STRING.encodedSizeWithTag(2, req.iso_language);
            int locateTypeSize = ProtoAdapter.INT64.encodedSizeWithTag(3, req.locate_type);
            return req.unknownFields().size() + ipListSize + isoLanguageSize + locateTypeSize;
        }

        @Override
        public void encode(ProtoWriter writer, MultiGetIPInfoReq req) throws IOException {
            // Known fields go out in tag order, and then the preserved unknown-field bytes are
            // appended unchanged.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, req.ip_list);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, req.iso_language);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, req.locate_type);
            writer.writeBytes(req.unknownFields());
        }

        @Override
        public MultiGetIPInfoReq decode(ProtoReader reader) throws IOException {
            MultiGetIPInfoReq.Builder builder = new MultiGetIPInfoReq.Builder();
            long beginMessage = reader.beginMessage();

            while (true) {
                while (true) {
                    // nextTag returns -1 at the end of this message, which is the only way out of
                    // the loops; the unknown fields collected since beginMessage are attached
                    // before build.
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(beginMessage));
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each occurrence of tag 1 appends one string, so repeated entries
                            // build up in wire order; for tags 2 and 3, a later occurrence
                            // overwrites an earlier one.
                            builder.ip_list.add(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.iso_language(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.locate_type(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are skipped here but recorded by the reader, which
                            // is how endMessageAndGetUnknownFields can return them later.
                            reader.readUnknownField(tag);
                    }
                }
            }
        }

        @Override
        public MultiGetIPInfoReq redact(MultiGetIPInfoReq req) {
            // No field is marked redacted, so redaction only drops the unknown-field bytes and
            // keeps the list, the language and the locate type.
            MultiGetIPInfoReq.Builder builder = req.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MultiGetIPInfoReq, MultiGetIPInfoReq.Builder> {
        public String iso_language;
        public List<String> ip_list;
        public Long locate_type;

        public Builder() {
            // Starts with an empty mutable list so that decode can append to ip_list directly,
            // without a null check.
            this.ip_list = Internal.newMutableList();
        }

        public MultiGetIPInfoReq.Builder ip_list(List<String> ip_list) {
            // Rejects null elements, then keeps the caller's list itself; later edits to that list
            // show in the builder until build copies it.
            Internal.checkElementsNotNull(ip_list);
            this.ip_list = ip_list;
            return this;
        }

        public MultiGetIPInfoReq.Builder iso_language(String iso_language) {
            this.iso_language = iso_language;
            return this;
        }

        public MultiGetIPInfoReq.Builder locate_type(Long locate_type) {
            this.locate_type = locate_type;
            return this;
        }

        @Override
        public MultiGetIPInfoReq build() {
            // No field is required, so build does not fail on missing values.
            return new MultiGetIPInfoReq(this.ip_list, this.iso_language, this.locate_type, super.buildUnknownFields());
        }
    }
}
