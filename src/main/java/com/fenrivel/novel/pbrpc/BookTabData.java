/*
 * Wire protobuf message holding a selected tab type, a list of BookTabInfo entries and a selected
 * TabScene. Construction, builder copying, redaction and equality follow the same pattern as the
 * other messages here. Decoding also keeps an unrecognised TabScene number as an unknown field, so
 * it is not lost. The fields are public and not final, and a no-argument constructor creates an
 * instance with every field left null.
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

public final class BookTabData extends Message<BookTabData, BookTabData.Builder> {

    public static final ProtoAdapter<BookTabData> ADAPTER = new ProtoAdapter_BookTabData();

    /**
     * Proto defaults for reference only; build() and decode leave unset fields null and do not
     * apply these values.
     */
    public static final Long DEFAULT_SELECT_TAB_TYPE = 0L;

    public static final TabScene DEFAULT_SELECT_TAB_SCENE = TabScene.Unkown;
    private static final long serialVersionUID = 0;

    /**
     * Not final, so code holding an instance can reassign this and the other two fields after
     * construction.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public Long select_tab_type;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.BookTabInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public List<BookTabInfo> book_tab_infos;

    @WireField(adapter = "com.fenrivel.novel.pbrpc.TabScene#ADAPTER", tag = 3)
    public TabScene select_tab_scene;

    public static final class Builder extends Message.Builder<BookTabData, Builder> {

        public Long select_tab_type;

        public List<BookTabInfo> book_tab_infos;

        public TabScene select_tab_scene;

        public Builder() {
            // Gives decode a mutable list to append tag-2 entries to.
            this.book_tab_infos = Internal.newMutableList();
        }

        public Builder book_tab_infos(List<BookTabInfo> book_tab_infos) {
            // Null elements are rejected here; the given list is kept by reference until build()
            // copies it.
            Internal.checkElementsNotNull(book_tab_infos);
            this.book_tab_infos = book_tab_infos;
            return this;
        }

        public Builder select_tab_scene(TabScene select_tab_scene) {
            this.select_tab_scene = select_tab_scene;
            return this;
        }

        public Builder select_tab_type(Long select_tab_type) {
            this.select_tab_type = select_tab_type;
            return this;
        }

        @Override
        public BookTabData build() {
            // Passes the builder's accumulated unknown fields, including any kept enum value from
            // decode, into the new message.
            return new BookTabData(this.select_tab_type, this.book_tab_infos, this.select_tab_scene, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_BookTabData extends ProtoAdapter<BookTabData> {
        public ProtoAdapter_BookTabData() {
            super(FieldEncoding.LENGTH_DELIMITED, BookTabData.class);
        }

        @Override
        public int encodedSize(BookTabData bookTabData) {
            // Null fields and an empty list contribute zero bytes, which matches what encode
            // writes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, bookTabData.select_tab_type) + BookTabInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, bookTabData.book_tab_infos) + TabScene.ADAPTER.encodedSizeWithTag(3, bookTabData.select_tab_scene) + bookTabData.unknownFields().size();
        }

        @Override
        public BookTabData redact(BookTabData bookTabData) {
            Builder builder = bookTabData.newBuilder();
            // Only the list elements are redacted; the tab type and scene are kept as they are.
            Internal.redactElements(builder.book_tab_infos, BookTabInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override
        public BookTabData decode(ProtoReader protoReader) throws IOException {
            int nextTag;
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                nextTag = protoReader.nextTag();
                // Leaves the loop at message end; unknown fields are gathered after the loop
                // instead of inside it.
                if (nextTag == -1) {
                    break;
                }
                if (nextTag == 1) {
                    builder.select_tab_type(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 2) {
                    // Repeated tag-2 records each append one entry, in wire order.
                    builder.book_tab_infos.add(BookTabInfo.ADAPTER.decode(protoReader));
                } else if (nextTag != 3) {
                    protoReader.readUnknownField(nextTag);
                } else {
                    // Tag 3 is handled in the else branch because every other tag has already been
                    // matched above.
                    try {
                        builder.select_tab_scene(TabScene.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // A number with no matching TabScene constant is stored back as a tag-3
                        // varint unknown field, so select_tab_scene stays null and a later encode
                        // still emits the raw number.
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
            // Runs once after the loop, and the token from beginMessage closes exactly this
            // message.
            builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(beginMessage));
            return builder.build();
        }

        @Override
        public void encode(ProtoWriter protoWriter, BookTabData bookTabData) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, bookTabData.select_tab_type);
            BookTabInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, bookTabData.book_tab_infos);
            TabScene.ADAPTER.encodeWithTag(protoWriter, 3, bookTabData.select_tab_scene);
            // Unknown fields, including a kept unrecognised scene number, are written after the
            // known tags 1 to 3.
            protoWriter.writeBytes(bookTabData.unknownFields());
        }
    }

    /**
     * Convenience form with no unknown fields.
     */
    public BookTabData(Long select_tab_type, List<BookTabInfo> list, TabScene select_tab_scene) {
        this(select_tab_type, list, select_tab_scene, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.select_tab_type = this.select_tab_type;
        // Gives the builder its own mutable list, so redact and setters do not alter this
        // instance.
        builder.book_tab_infos = Internal.copyOf(this.book_tab_infos);
        builder.select_tab_scene = this.select_tab_scene;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Skips the list copy, so all three fields, including book_tab_infos, stay null until assigned
     * directly.
     */
    public BookTabData() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public BookTabData(Long select_tab_type, List<BookTabInfo> list, TabScene select_tab_scene, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.select_tab_type = select_tab_type;
        // Throws on a null list and otherwise stores an immutable copy, so the builder's list
        // stays independent of the message.
        this.book_tab_infos = Internal.immutableCopyOf("book_tab_infos", list);
        this.select_tab_scene = select_tab_scene;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookTabData)) {
            return false;
        }
        BookTabData bookTabData = (BookTabData) obj;
        // Compares unknown fields first, then each field; Internal.equals treats two nulls as
        // equal.
        return unknownFields().equals(bookTabData.unknownFields()) && Internal.equals(this.select_tab_type, bookTabData.select_tab_type) && this.book_tab_infos.equals(bookTabData.book_tab_infos) && Internal.equals(this.select_tab_scene, bookTabData.select_tab_scene);
    }

    @Override
    public int hashCode() {
        // Uses the inherited cache, where 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int unknownHash = unknownFields().hashCode() * 37;
        Long selectTabType = this.select_tab_type;
        int withTabType = (unknownHash + (selectTabType != null ? selectTabType.hashCode() : 0)) * 37;
        int withTabInfos = (withTabType + this.book_tab_infos.hashCode()) * 37;
        TabScene tabScene = this.select_tab_scene;
        // Combines the fields in declaration order with a multiplier of 37, and a null field adds
        // 0.
        int hash = withTabInfos + (tabScene != null ? tabScene.hashCode() : 0);
        this.hashCode = hash;
        return hash;
    }

    @Override
    public String toString() {
        // Only present fields and a non-empty list are printed; for example, select_tab_type 2
        // alone gives "BookTabData{select_tab_type=2}".
        StringBuilder builder = new StringBuilder();
        if (this.select_tab_type != null) {
            builder.append(", select_tab_type=");
            builder.append(this.select_tab_type);
        }
        if (!this.book_tab_infos.isEmpty()) {
            builder.append(", book_tab_infos=");
            builder.append(this.book_tab_infos);
        }
        if (this.select_tab_scene != null) {
            builder.append(", select_tab_scene=");
            builder.append(this.select_tab_scene);
        }
        // Replace the leading ", " with the message name.
        return builder.replace(0, 2, "BookTabData{").append('}').toString();
    }
}
