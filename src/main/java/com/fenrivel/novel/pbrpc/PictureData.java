/*
 * Maps a protobuf message of six string fields (tags 1–6) and one nested ApiBookInfo message (tag
 * 7) onto a Wire Message with public mutable fields. Callers create instances through the
 * constructors or the Builder, whose build() passes every field plus the collected unknown bytes
 * to the full constructor. ProtoAdapter_PictureData, exposed as ADAPTER, sizes and writes the
 * fields in tag order and reads them back through a Builder. It keeps unrecognized tags as
 * unknown-field bytes that equals, hashCode and re-encoding all carry along. redact delegates to
 * ApiBookInfo's adapter for the nested book and discards unknown fields.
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

public final class PictureData extends Message<PictureData, PictureData.Builder> {
    /**
     * Every constructor passes this single adapter instance to its super call, so all instances
     * encode and decode through it.
     */
    public static final ProtoAdapter<PictureData> ADAPTER = new ProtoAdapter_PictureData();
    public static final String DEFAULT_BACK_COLOR = "";
    public static final String DEFAULT_LANGPAGE_PICTURE = "";
    public static final String DEFAULT_PICTURE = "";
    public static final String DEFAULT_SUB_TITLE = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Field declaration order differs from tag order; the tag number, not position, decides where
     * each value sits on the wire, and encode writes tags 1 through 7 ascending.
     */
    @WireField(
            adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
            tag = 7
    )
    public ApiBookInfo book;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public String back_color;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public String langpage_picture;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String picture;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String sub_title;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String title;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String url;

    public PictureData(String title, String sub_title, String url, String picture, String back_color, String langpage_picture, ApiBookInfo book) {
        // Delegates with an empty unknown-field set, so an instance built this way re-encodes only
        // the seven known fields.
        this(title, sub_title, url, picture, back_color, langpage_picture, book, ByteString.EMPTY);
    }

    public PictureData(String title, String sub_title, String url, String picture, String back_color, String langpage_picture, ApiBookInfo book, ByteString unknownFields) {
        // Null values are stored as given; a null field is left out of encoding and toString, and
        // it contributes 0 to the hash.
        super(ADAPTER, unknownFields);
        this.title = title;
        this.sub_title = sub_title;
        this.url = url;
        this.picture = picture;
        this.back_color = back_color;
        this.langpage_picture = langpage_picture;
        this.book = book;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        // Copies references, not contents: the builder and this message share the same ApiBookInfo
        // object, and the unknown bytes are appended so a rebuilt message keeps them.
        Builder builder = new Builder();
        builder.title = this.title;
        builder.sub_title = this.sub_title;
        builder.url = this.url;
        builder.picture = this.picture;
        builder.back_color = this.back_color;
        builder.langpage_picture = this.langpage_picture;
        builder.book = this.book;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public PictureData() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PictureData)) {
            return false;
        }
        PictureData o = (PictureData) other;
        // Unknown fields take part in the comparison, so two messages with identical known fields
        // but different unrecognized bytes are unequal; Internal.equals treats two nulls as equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.title, o.title) || !Internal.equals(this.sub_title, o.sub_title) || !Internal.equals(this.url, o.url) || !Internal.equals(this.picture, o.picture) || !Internal.equals(this.back_color, o.back_color) || !Internal.equals(this.langpage_picture, o.langpage_picture) || !Internal.equals(this.book, o.book)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A zero in the inherited cache means the hash is not yet computed, so a hash that really
        // works out to 0 is recomputed on every call; the cached value is not refreshed if a
        // public field is later reassigned.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running sum by 37 and adds the next field's hash, with null
        // counting as 0; with unknown-field hash u, title hash t and every later field null, the
        // result is (u*37 + t) * 37^6, wrapping silently on int overflow.
        int result2 = (unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0);
        int i = result2 * 37;
        int result3 = this.sub_title != null ? this.sub_title.hashCode() : 0;
        int i2 = (i + result3) * 37;
        int result4 = this.url != null ? this.url.hashCode() : 0;
        int i3 = (i2 + result4) * 37;
        int result5 = this.picture != null ? this.picture.hashCode() : 0;
        int i4 = (i3 + result5) * 37;
        int result6 = this.back_color != null ? this.back_color.hashCode() : 0;
        int i5 = (i4 + result6) * 37;
        int result7 = this.langpage_picture != null ? this.langpage_picture.hashCode() : 0;
        int i6 = (i5 + result7) * 37;
        int result8 = this.book != null ? this.book.hashCode() : 0;
        int result9 = i6 + result8;
        this.hashCode = result9;
        return result9;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every present field is appended with a leading ", " separator, so the first two
        // characters of a non-empty builder are always that separator.
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        if (this.sub_title != null) {
            builder.append(", sub_title=");
            builder.append(this.sub_title);
        }
        if (this.url != null) {
            builder.append(", url=");
            builder.append(this.url);
        }
        if (this.picture != null) {
            builder.append(", picture=");
            builder.append(this.picture);
        }
        if (this.back_color != null) {
            builder.append(", back_color=");
            builder.append(this.back_color);
        }
        if (this.langpage_picture != null) {
            builder.append(", langpage_picture=");
            builder.append(this.langpage_picture);
        }
        if (this.book != null) {
            builder.append(", book=");
            builder.append(this.book);
        }
        // The call receives range 0 to 2, which covers that leading separator, together with the
        // class-name prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "PictureData{", '}');
    }

    public static final class Builder extends Message.Builder<PictureData, Builder> {
        /**
         * Builder fields start null, and any field not set before build() stays null in the
         * message.
         */
        public String back_color;
        public ApiBookInfo book;
        public String langpage_picture;
        public String picture;
        public String sub_title;
        public String title;
        public String url;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder sub_title(String sub_title) {
            this.sub_title = sub_title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder back_color(String back_color) {
            this.back_color = back_color;
            return this;
        }

        public Builder langpage_picture(String langpage_picture) {
            this.langpage_picture = langpage_picture;
            return this;
        }

        public Builder book(ApiBookInfo book) {
            this.book = book;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PictureData build() {
            // buildUnknownFields supplies the bytes gathered through addUnknownFields, such as
            // those added by decode or newBuilder.
            return new PictureData(this.title, this.sub_title, this.url, this.picture, this.back_color, this.langpage_picture, this.book, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_PictureData extends ProtoAdapter<PictureData> {
        public ProtoAdapter_PictureData() {
            // LENGTH_DELIMITED makes an embedded PictureData travel as a length prefix followed by
            // its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, PictureData.class);
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(PictureData value) {
            // Must stay in step with encode: null fields add 0 because Wire's encodedSizeWithTag
            // skips them, and the unknown bytes count at their raw length since encode writes them
            // verbatim after tag 7.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sub_title) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.url) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.picture) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.back_color) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.langpage_picture) + ApiBookInfo.ADAPTER.encodedSizeWithTag(7, value.book) + value.unknownFields().size();
        }

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter writer, PictureData value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sub_title);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.picture);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.back_color);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.langpage_picture);
            ApiBookInfo.ADAPTER.encodeWithTag(writer, 7, value.book);
            // Unknown bytes go last, after all known fields, so their original positions relative
            // to known tags are not preserved.
            writer.writeBytes(value.unknownFields());
        }

        @Override // com.squareup.wire.ProtoAdapter
        public PictureData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
            // close this nesting level and collect the skipped fields.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 at the end of this message's bytes, and that is the only exit
                // from the loop.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    // If a tag repeats in the input, the setter overwrites the earlier value, so
                    // the last occurrence wins; for tag 7 this replaces the whole ApiBookInfo
                    // rather than merging.
                    builder.title(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 2) {
                    builder.sub_title(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 3) {
                    builder.url(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 4) {
                    builder.picture(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 5) {
                    builder.back_color(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 6) {
                    builder.langpage_picture(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 7) {
                    // The reader buffers tags outside 1 to 7 and later returns them as unknown
                    // fields, so data from newer schemas survives a decode-encode round trip.
                    reader.readUnknownField(tag);
                } else {
                    builder.book(ApiBookInfo.ADAPTER.decode(reader));
                }
            }
        }

        @Override // com.squareup.wire.ProtoAdapter
        public PictureData redact(PictureData value) {
            // newBuilder copies every string field unchanged, so only the nested book and the
            // unknown bytes are altered here.
            Builder builder = value.newBuilder();
            if (builder.book != null) {
                // Guarded because a missing book has nothing to redact; the redacted copy replaces
                // the builder's reference.
                builder.book = ApiBookInfo.ADAPTER.redact(builder.book);
            }
            // Dropping unknown fields means the redacted message encodes only known tags.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
