/*
 * Holds a reply with two strings, latest_version_caid and previous_version_caid, plus a list of
 * VersionedCaid entries, as an immutable Wire message. Instances come from the constructors, from
 * Builder.build, or from ProtoAdapter_GenerateCaidResponse.decode, which fills a fresh Builder one
 * tag at a time and then builds it. newBuilder copies an instance back into a Builder for edits.
 * The adapter writes tags 1, 2 and 3 and then any unknown fields, so tags it does not recognise on
 * decode are written back out on encode.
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
import java.util.List;

public final class GenerateCaidResponse extends Message<GenerateCaidResponse, GenerateCaidResponse.Builder> {
    /**
     * Shared encoder and decoder; every constructor hands it to Message, and the WireField
     * annotations name adapters in the same way.
     */
    public static final ProtoAdapter<GenerateCaidResponse> ADAPTER = new ProtoAdapter_GenerateCaidResponse();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors and decode do not apply these empty-string defaults, so an absent string
     * field stays null, and encode and toString skip it.
     */
    public static final String DEFAULT_LATEST_VERSION_CAID = "";

    public static final String DEFAULT_PREVIOUS_VERSION_CAID = "";

    /**
     * 最新caid
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String latest_version_caid;

    /**
     * 前一个版本的caid
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String previous_version_caid;

    /**
     * 所有的版本CAID
     */
    @WireField(tag = 3, adapter = "com.fenrivel.novel.pbrpc.VersionedCaid#ADAPTER", label = WireField.Label.REPEATED)
    public final List<VersionedCaid> versioned_caids;

    public GenerateCaidResponse(String latest_version_caid, String previous_version_caid, List<VersionedCaid> versioned_caids) {
        // Passing ByteString.EMPTY keeps unknownFields non-null, which equals, hashCode and encode
        // rely on.
        this(latest_version_caid, previous_version_caid, versioned_caids, ByteString.EMPTY);
    }

    public GenerateCaidResponse(String latest_version_caid, String previous_version_caid, List<VersionedCaid> versioned_caids, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.latest_version_caid = latest_version_caid;
        this.previous_version_caid = previous_version_caid;
        // immutableCopyOf copies into an unmodifiable list, so later edits to a caller's or
        // Builder's list never reach this message; a null list or a null element makes it throw.
        this.versioned_caids = Internal.immutableCopyOf("versioned_caids", versioned_caids);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.latest_version_caid = latest_version_caid;
        builder.previous_version_caid = previous_version_caid;
        // copyOf gives the builder a mutable copy, so adding to builder.versioned_caids leaves
        // this message's list untouched.
        builder.versioned_caids = Internal.copyOf(versioned_caids);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GenerateCaidResponse)) {
            return false;
        }
        GenerateCaidResponse o = (GenerateCaidResponse) other;
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different unrecognised bytes are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(latest_version_caid, o.latest_version_caid)
                && Internal.equals(previous_version_caid, o.previous_version_caid)
                && versioned_caids.equals(o.versioned_caids);
    }

    @Override
    public int hashCode() {
        // hashCode is the value cached on Message, and 0 means not yet computed, so a message
        // whose hash really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (latest_version_caid != null ? latest_version_caid.hashCode() : 0);
            result = result * 37 + (previous_version_caid != null ? previous_version_caid.hashCode() : 0);
            result = result * 37 + versioned_caids.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (latest_version_caid != null) builder.append(", latest_version_caid=").append(latest_version_caid);
        if (previous_version_caid != null) builder.append(", previous_version_caid=").append(previous_version_caid);
        // Every part appended here starts with ", "; the range 0 to 2 passed below refers to those
        // first two characters, together with the class prefix and the closing brace.
        if (!versioned_caids.isEmpty()) builder.append(", versioned_caids=").append(versioned_caids);
        return AppUtils.replaceRangeAppend(builder, 0, 2, "GenerateCaidResponse{", '}');
    }

    public static final class Builder extends Message.Builder<GenerateCaidResponse, Builder> {
        public String latest_version_caid;

        public String previous_version_caid;

        public List<VersionedCaid> versioned_caids;

        public Builder() {
            // Starting with an empty mutable list lets decode add elements directly without a null
            // check.
            versioned_caids = Internal.newMutableList();
        }

        /**
         * 最新caid
         */
        public Builder latest_version_caid(String latest_version_caid) {
            this.latest_version_caid = latest_version_caid;
            return this;
        }

        /**
         * 前一个版本的caid
         */
        public Builder previous_version_caid(String previous_version_caid) {
            this.previous_version_caid = previous_version_caid;
            return this;
        }

        /**
         * 所有的版本CAID
         */
        public Builder versioned_caids(List<VersionedCaid> versioned_caids) {
            // Throws if the list or any element is null; the caller's list is stored by reference,
            // so changes made to it before build still count.
            Internal.checkElementsNotNull(versioned_caids);
            this.versioned_caids = versioned_caids;
            return this;
        }

        @Override
        public GenerateCaidResponse build() {
            // build copies the list and the collected unknown fields, so changing this Builder
            // afterwards does not affect the returned message.
            return new GenerateCaidResponse(latest_version_caid, previous_version_caid, versioned_caids, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_GenerateCaidResponse extends ProtoAdapter<GenerateCaidResponse> {
        public ProtoAdapter_GenerateCaidResponse() {
            // LENGTH_DELIMITED means that, when this message sits inside another one, it is
            // written as a length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GenerateCaidResponse.class);
        }

        @Override
        public int encodedSize(GenerateCaidResponse value) {
            // Null strings and an empty list each add 0 bytes, and encode writes nothing for them,
            // so the size always matches what encode emits; unknown-field bytes are counted raw
            // because encode copies them as they are.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.latest_version_caid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.previous_version_caid)
                    + VersionedCaid.ADAPTER.asRepeated().encodedSizeWithTag(3, value.versioned_caids)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GenerateCaidResponse value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.latest_version_caid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.previous_version_caid);
            VersionedCaid.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.versioned_caids);
            // Unknown fields are written after every known field.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GenerateCaidResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If tag 1 or tag 2 appears twice, the later value overwrites the earlier one,
                    // so the last one wins.
                    case 1: builder.latest_version_caid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.previous_version_caid(ProtoAdapter.STRING.decode(reader)); break;
                    // Each tag-3 record appends one element, so entries keep their wire order and
                    // duplicates are kept.
                    case 3: builder.versioned_caids.add(VersionedCaid.ADAPTER.decode(reader)); break;
                    default: {
                        // The reader keeps the bytes of unrecognised tags instead of discarding
                        // them, so they survive a decode and re-encode.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // The token pairs this call with beginMessage, and the unknown fields collected in
            // between go into the builder.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public GenerateCaidResponse redact(GenerateCaidResponse value) {
            Builder builder = value.newBuilder();
            // Each list element is replaced by its VersionedCaid.ADAPTER.redact result, while both
            // string fields are kept unchanged.
            Internal.redactElements(builder.versioned_caids, VersionedCaid.ADAPTER);
            // The redacted copy carries no unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
