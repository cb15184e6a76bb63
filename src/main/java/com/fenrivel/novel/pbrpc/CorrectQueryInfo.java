/*
 * Immutable Wire protobuf message describing the correction applied to a search query: a flag for
 * whether correction happened, the original and corrected query strings, and a nested
 * SearchHighlightItem. Builder gathers values and carried-over unknown bytes for build(), while
 * ProtoAdapter_CorrectQueryInfo sizes, encodes and decodes the four fields under tags 1 to 4. Tag
 * 4 is handled by SearchHighlightItem.ADAPTER on each of those paths and in redact. Unknown wire
 * fields are kept through decode, newBuilder and encode, and they take part in equals and
 * hashCode.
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

/**
 * 纠错信息
 */
public final class CorrectQueryInfo extends Message<CorrectQueryInfo, CorrectQueryInfo.Builder> {
    /**
     * One adapter for all instances; the full constructor passes it to Message, and it handles
     * sizing, encoding, decoding and redaction.
     */
    public static final ProtoAdapter<CorrectQueryInfo> ADAPTER = new ProtoAdapter_CorrectQueryInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by the constructors or by decode, so an absent corrected flag
     * decodes as null, not false.
     */
    public static final Boolean DEFAULT_CORRECTED = false;

    public static final String DEFAULT_ORIGIN_QUERY = "";

    public static final String DEFAULT_CORRECTED_QUERY = "";

    /**
     * 是否纠错
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean corrected;

    /**
     * 原始的查询
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String origin_query;

    /**
     * 纠错后的查询
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String corrected_query;

    /**
     * 高亮
     */
    @WireField(
            tag = 4,
            adapter = "com.fenrivel.novel.pbrpc.SearchHighlightItem#ADAPTER"
    )
    public final SearchHighlightItem search_high_light;

    public CorrectQueryInfo(Boolean corrected, String origin_query, String corrected_query,
                            SearchHighlightItem search_high_light) {
        // A message built this way carries no unknown fields.
        this(corrected, origin_query, corrected_query, search_high_light, ByteString.EMPTY);
    }

    public CorrectQueryInfo(Boolean corrected, String origin_query, String corrected_query,
                            SearchHighlightItem search_high_light, ByteString unknownFields) {
        // Message stores the adapter and unknown bytes; unknownFields() returns them for equals,
        // hashCode, newBuilder and encode.
        super(ADAPTER, unknownFields);
        this.corrected = corrected;
        this.origin_query = origin_query;
        this.corrected_query = corrected_query;
        this.search_high_light = search_high_light;
    }

    @Override
    public Builder newBuilder() {
        // The nested highlight is copied as a reference; redact later replaces it in the builder
        // with a redacted copy, leaving this message unchanged.
        Builder builder = new Builder();
        builder.corrected = corrected;
        builder.origin_query = origin_query;
        builder.corrected_query = corrected_query;
        builder.search_high_light = search_high_light;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CorrectQueryInfo)) return false;
        CorrectQueryInfo o = (CorrectQueryInfo) other;
        // Unknown bytes are checked first, so messages that differ only in unrecognised wire data
        // are unequal; the nested item is compared through its own equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(corrected, o.corrected)
                && Internal.equals(origin_query, o.origin_query)
                && Internal.equals(corrected_query, o.corrected_query)
                && Internal.equals(search_high_light, o.search_high_light);
    }

    @Override
    public int hashCode() {
        // Reuses the hash cached in Message's field, treating 0 as not yet computed; since every
        // field is final, the first computed value stays valid.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (corrected != null ? corrected.hashCode() : 0);
            result = result * 37 + (origin_query != null ? origin_query.hashCode() : 0);
            result = result * 37 + (corrected_query != null ? corrected_query.hashCode() : 0);
            // Worked example: with corrected true (Boolean hash 1231) and the other three fields
            // null, the result is (u*37+1231)*37*37*37, where u is the unknown-fields hash.
            result = result * 37 + (search_high_light != null ? search_high_light.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // A false flag is still printed, because only null fields are skipped; the nested item is
        // printed through its own toString.
        if (corrected != null) builder.append(", corrected=").append(corrected);
        if (origin_query != null) builder.append(", origin_query=").append(origin_query);
        if (corrected_query != null) builder.append(", corrected_query=").append(corrected_query);
        if (search_high_light != null) builder.append(", search_high_light=").append(search_high_light);
        // The leading ", " of the first present field fills characters 0 to 2, the range handed to
        // the helper with the class-name prefix and closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "CorrectQueryInfo{", '}');
    }

    public static final class Builder extends Message.Builder<CorrectQueryInfo, Builder> {
        public Boolean corrected;

        public String origin_query;

        public String corrected_query;

        public SearchHighlightItem search_high_light;

        public Builder() {
        }

        /**
         * 是否纠错
         */
        public Builder corrected(Boolean corrected) {
            this.corrected = corrected;
            return this;
        }

        /**
         * 原始的查询
         */
        public Builder origin_query(String origin_query) {
            this.origin_query = origin_query;
            return this;
        }

        /**
         * 纠错后的查询
         */
        public Builder corrected_query(String corrected_query) {
            this.corrected_query = corrected_query;
            return this;
        }

        /**
         * 高亮
         */
        public Builder search_high_light(SearchHighlightItem search_high_light) {
            this.search_high_light = search_high_light;
            return this;
        }

        @Override
        public CorrectQueryInfo build() {
            // Unknown bytes gathered by addUnknownFields, from decode or newBuilder, are attached
            // to the new message here.
            return new CorrectQueryInfo(corrected, origin_query, corrected_query, search_high_light, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CorrectQueryInfo extends ProtoAdapter<CorrectQueryInfo> {
        public ProtoAdapter_CorrectQueryInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is itself nested as a
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, CorrectQueryInfo.class);
        }

        @Override
        public int encodedSize(CorrectQueryInfo value) {
            // Each term must agree with what encode writes for the same tag, or a parent's length
            // prefix will not match the bytes actually written.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.corrected)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.origin_query)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.corrected_query)
                    + SearchHighlightItem.ADAPTER.encodedSizeWithTag(4, value.search_high_light)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CorrectQueryInfo value) throws IOException {
            // Writes tags 1 to 4 in order, then the unknown bytes verbatim, so fields this schema
            // does not know survive a round trip.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.corrected);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.origin_query);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.corrected_query);
            SearchHighlightItem.ADAPTER.encodeWithTag(writer, 4, value.search_high_light);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CorrectQueryInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be returned to endMessageAndGetUnknownFields after the loop; nextTag
            // yields -1 at the end of this message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each case calls a builder setter, so a repeated tag replaces the earlier
                    // value; a second tag 4 replaces the nested item instead of merging with it.
                    case 1: builder.corrected(ProtoAdapter.BOOL.decode(reader)); break;
                    case 2: builder.origin_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.corrected_query(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.search_high_light(SearchHighlightItem.ADAPTER.decode(reader)); break;
                    default: {
                        // Unrecognised tags are consumed and buffered by the reader, then attached
                        // to the builder as unknown fields after the loop.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CorrectQueryInfo redact(CorrectQueryInfo value) {
            Builder builder = value.newBuilder();
            // Only the nested message goes through its adapter's redact; the three scalar fields
            // are copied unchanged, and this message's unknown bytes are cleared next.
            if (builder.search_high_light != null) builder.search_high_light = SearchHighlightItem.ADAPTER.redact(builder.search_high_light);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
