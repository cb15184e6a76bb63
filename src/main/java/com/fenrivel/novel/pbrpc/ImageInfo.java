/*
 * Describes an image as an immutable protobuf message with an optional string url under tag 1 and
 * optional int32 width and height under tags 2 and 3. Callers create instances through the
 * constructors or the nested Builder, while the nested adapter sizes, writes and reads the wire
 * form, filling a Builder during decode and finishing with build. Bytes under unrecognised tags
 * are stored as unknown fields and written back after the known ones, so a message passed through
 * this code keeps data it does not understand.
 */
package com.fenrivel.novel.pbrpc;

import okio.ByteString;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class ImageInfo extends Message<ImageInfo, ImageInfo.Builder> {
    public static final ProtoAdapter<ImageInfo> ADAPTER = new ProtoAdapter_ImageInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_URL = "";

    /**
     * These zero defaults are never applied by this class, so a width or height missing from the
     * input decodes as null, not 0, and is left out of toString.
     */
    public static final Integer DEFAULT_WIDTH = 0;

    public static final Integer DEFAULT_HEIGHT = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String url;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer width;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer height;

    public ImageInfo(String url, Integer width, Integer height) {
        this(url, width, height, ByteString.EMPTY);
    }

    /**
     * No field is checked here, so any of the three may be null and means the field is absent from
     * the encoded form.
     */
    public ImageInfo(String url, Integer width, Integer height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageInfo)) return false;
        ImageInfo o = (ImageInfo) other;
        // Internal.equals treats two nulls as equal, so an absent width matches only another
        // absent width and never a width of 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(url, o.url)
                && Internal.equals(width, o.width)
                && Internal.equals(height, o.height);
    }

    @Override
    public int hashCode() {
        // The hash is built once and stored in the inherited hashCode field; a null field
        // contributes 0 before the next multiply by 37, and a computed value of 0 is
        // indistinguishable from the unset cache and is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.width = width;
        builder.height = height;
        // The unknown bytes are copied too, so building from this Builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (url != null) builder.append(", url=").append(url);
        if (width != null) builder.append(", width=").append(width);
        if (height != null) builder.append(", height=").append(height);
        // Each part begins with the two characters ", ", which is the span 0 to 2 passed to
        // AppUtils.replaceRangeAppend with the class prefix and closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "ImageInfo{", '}');
    }

    public static final class Builder extends Message.Builder<ImageInfo, Builder> {
        public String url;

        public Integer width;

        public Integer height;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public ImageInfo build() {
            return new ImageInfo(url, width, height, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ImageInfo extends ProtoAdapter<ImageInfo> {
        public ProtoAdapter_ImageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageInfo.class);
        }

        @Override
        public int encodedSize(ImageInfo value) {
            // INT32 uses a varint after a one-byte tag for these small tags: a width of 100 costs
            // 1 + 1 = 2 bytes and a width of 300 costs 1 + 2 = 3, while a negative value is
            // sign-extended to a 10-byte varint, 11 bytes in all.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.width)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.height)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImageInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 when this message ends; a repeated tag overwrites the earlier
            // value through the builder setter, so the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.width(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.height(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is skipped and collected by the reader, and the collected
                        // bytes are attached to the builder once the loop ends.
                        reader.readUnknownField(tag);
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ImageInfo redact(ImageInfo value) {
            // All three declared fields are kept, since none is marked for redaction; only the
            // unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
