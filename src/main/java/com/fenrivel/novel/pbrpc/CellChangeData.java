/*
 * Holds one protobuf message with a nested cell, a more-data flag, a 64-bit offset and a session
 * id string, plus the bytes of any tags it does not recognise. Instances are immutable; newBuilder
 * copies every field and the unknown bytes into a mutable Builder, and its build makes a new
 * instance. The nested adapter turns messages into wire bytes and back. It writes tags 1 to 4 in
 * order and then the kept unknown bytes, so a decode followed by an encode keeps fields this class
 * does not declare.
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

public final class CellChangeData extends Message<CellChangeData, CellChangeData.Builder> {
    /**
     * Single codec instance, passed to the superclass by every constructor call and used for
     * encoding, decoding and redaction.
     */
    public static final ProtoAdapter<CellChangeData> ADAPTER = new ProtoAdapter_CellChangeData();

    private static final long serialVersionUID = 0L;

    /**
     * Neither constructor nor decode substitutes these defaults: a field absent from the input
     * stays null in the message.
     */
    public static final Boolean DEFAULT_HAS_MORE = false;

    public static final Long DEFAULT_NEXT_OFFSET = 0L;

    public static final String DEFAULT_SESSION_ID = "";

    /**
     * Nested message at tag 1, encoded and decoded by CellViewData's own adapter, as the
     * annotation names.
     */
    @WireField(
            tag = 1,
            adapter = "com.fenrivel.novel.pbrpc.CellViewData#ADAPTER"
    )
    public final CellViewData cell;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean has_more;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long next_offset;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String session_id;

    public CellChangeData(CellViewData cell, Boolean has_more, Long next_offset, String session_id) {
        this(cell, has_more, next_offset, session_id, ByteString.EMPTY);
    }

    /**
     * Unknown fields are the raw bytes of tags the decoder did not recognise; the shorter
     * constructor passes ByteString.EMPTY, so a message built in code carries none.
     */
    public CellChangeData(CellViewData cell, Boolean has_more, Long next_offset, String session_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cell = cell;
        this.has_more = has_more;
        this.next_offset = next_offset;
        this.session_id = session_id;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cell = cell;
        builder.has_more = has_more;
        builder.next_offset = next_offset;
        builder.session_id = session_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
          return true;
        }
        if (!(other instanceof CellChangeData)) {
          return false;
        }
        CellChangeData o = (CellChangeData) other;
        // Unknown bytes take part in equality, so two messages with equal declared fields differ
        // if one kept extra tags from decoding.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(cell, o.cell)
            && Internal.equals(has_more, o.has_more)
            && Internal.equals(next_offset, o.next_offset)
            && Internal.equals(session_id, o.session_id);
    }

    @Override
    public int hashCode() {
        // Reuses the hash cached in the inherited hashCode field, where 0 means not yet computed,
        // so a message whose mixed hash really is 0 recomputes it on each call. Each field folds
        // in as result*37 plus its hash, with null counting as 0; with only has_more set to true
        // and unknown-bytes hash h, the result is ((h*37)*37+Boolean.TRUE.hashCode())*37*37.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (cell != null ? cell.hashCode() : 0);
          result = result * 37 + (has_more != null ? has_more.hashCode() : 0);
          result = result * 37 + (next_offset != null ? next_offset.hashCode() : 0);
          result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
          hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are listed, each preceded by ", ". That leading separator occupies
        // characters 0 to 2, the range passed to AppUtils.replaceRangeAppend along with the
        // type-name prefix and the closing brace.
        StringBuilder builder = new StringBuilder();
        if (cell != null) {
          builder.append(", cell=").append(cell);
        }
        if (has_more != null) {
          builder.append(", has_more=").append(has_more);
        }
        if (next_offset != null) {
          builder.append(", next_offset=").append(next_offset);
        }
        if (session_id != null) {
          builder.append(", session_id=").append(session_id);
        }
        return AppUtils.replaceRangeAppend(builder, 0, 2, "CellChangeData{", '}');
    }

    /**
     * Mutable staging area whose setters return the builder for chaining and check nothing, so any
     * field may be left null.
     */
    public static final class Builder extends Message.Builder<CellChangeData, Builder> {
        public CellViewData cell;

        public Boolean has_more;

        public Long next_offset;

        public String session_id;

        public Builder cell(CellViewData cell) {
            this.cell = cell;
            return this;
        }

        public Builder has_more(Boolean has_more) {
            this.has_more = has_more;
            return this;
        }

        public Builder next_offset(Long next_offset) {
            this.next_offset = next_offset;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        @Override
        public CellChangeData build() {
            // buildUnknownFields collects the bytes added through addUnknownFields, such as those
            // copied by newBuilder or gathered during decode.
            return new CellChangeData(cell, has_more, next_offset, session_id, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CellChangeData extends ProtoAdapter<CellChangeData> {
        public ProtoAdapter_CellChangeData() {
            // LENGTH_DELIMITED means that when this message is embedded in another, its bytes are
            // preceded by their length.
            super(FieldEncoding.LENGTH_DELIMITED, CellChangeData.class);
        }

        @Override
        public int encodedSize(CellChangeData value) {
            // Must count exactly the parts encode writes, in the same form, because a length
            // prefix computed from this value precedes the bytes when the message is nested.
            return CellViewData.ADAPTER.encodedSizeWithTag(1, value.cell)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more)
                + ProtoAdapter.INT64.encodedSizeWithTag(3, value.next_offset)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.session_id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CellChangeData value) throws IOException {
            // Field order follows the tag numbers, and the retained unknown bytes go last,
            // unchanged.
            CellViewData.ADAPTER.encodeWithTag(writer, 1, value.cell);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.next_offset);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.session_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CellChangeData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message began; nextTag returns -1 once the message's
            // bytes are used up, which ends the loop.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // A tag seen twice overwrites the earlier value in the builder; for tag 1, a
                // second nested cell replaces the first rather than merging with it.
                switch (tag) {
                    case 1:
                        builder.cell(CellViewData.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.has_more(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.next_offset(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.session_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are skipped here but buffered by the reader and handed
                        // back by endMessageAndGetUnknownFields, so they survive a later encode.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public CellChangeData redact(CellChangeData value) {
            // Redaction recurses into the nested cell through its adapter and drops the unknown
            // bytes; the flag, offset and session id are copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.cell != null) builder.cell = CellViewData.ADAPTER.redact(builder.cell);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
