/*
 * Defines an immutable protobuf message for a tone entry with an int32 id, a string title and two
 * boolean flags under tags 1 to 4, along with its Wire builder and adapter. Messages come either
 * from the public constructors and Builder or from the adapter's decode, which collects tags into
 * a Builder. Encoding reverses that path and writes the four tags in tag order, then the
 * unknown-field bytes held from decoding. Each field is nullable, and a null field is left out of
 * the encoding instead of being written as its default.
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

public final class TtsToneInfo extends Message<TtsToneInfo, TtsToneInfo.Builder> {
    public static final ProtoAdapter<TtsToneInfo> ADAPTER = new ProtoAdapter_TtsToneInfo();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by the constructors, build() or decode; a missing field stays
     * null in the message.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_TITLE = "";

    public static final Boolean DEFAULT_IS_NEW_TONE = false;

    public static final Boolean DEFAULT_IS_GRAY = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_new_tone;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_gray;

    /**
     * With no unknown bytes attached, this constructor suits values built in code rather than
     * decoded ones.
     */
    public TtsToneInfo(Integer id, String title, Boolean is_new_tone, Boolean is_gray) {
        this(id, title, is_new_tone, is_gray, ByteString.EMPTY);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof TtsToneInfo)) return false;
        TtsToneInfo o = (TtsToneInfo)other;
        // Unknown fields are compared first, so two decoded tones with identical fields but
        // different extra tags count as different.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(title, o.title)
                && Internal.equals(is_new_tone, o.is_new_tone)
                && Internal.equals(is_gray, o.is_gray);
    }

    @Override
    public int hashCode() {
        // The hash is memoized in the inherited field, which is valid because every field is
        // final. The formula folds in the fields in tag order:
        // ((((u*37+id)*37+title)*37+new)*37+gray), where a null contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (is_new_tone != null ? is_new_tone.hashCode() : 0);
            result = result * 37 + (is_gray != null ? is_gray.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds ", name=value", and a null field is omitted, so the output lists
        // only the fields that were set.
        if (id != null) builder.append(", id=").append(id);
        if (title != null) builder.append(", title=").append(title);
        if (is_new_tone != null) builder.append(", is_new_tone=").append(is_new_tone);
        if (is_gray != null) builder.append(", is_gray=").append(is_gray);
        // Positions 0 to 2 are the separator in front of the first present pair, handed over with
        // the "TtsToneInfo{" prefix and the closing brace.
        return AppUtils.replaceRangeAppend(builder, 0, 2, "TtsToneInfo{", '}');
    }

    public TtsToneInfo(Integer id, String title, Boolean is_new_tone, Boolean is_gray,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.is_new_tone = is_new_tone;
        this.is_gray = is_gray;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.title = title;
        builder.is_new_tone = is_new_tone;
        builder.is_gray = is_gray;
        // Passing the unknown bytes to the builder keeps extra tags through a copy and edit.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<TtsToneInfo, Builder> {
        public Integer id;

        public String title;

        public Boolean is_new_tone;

        public Boolean is_gray;

        public Builder() {
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder is_new_tone(Boolean is_new_tone) {
            this.is_new_tone = is_new_tone;
            return this;
        }

        public Builder is_gray(Boolean is_gray) {
            this.is_gray = is_gray;
            return this;
        }

        @Override
        public TtsToneInfo build() {
            // buildUnknownFields supplies whatever unknown bytes the builder collected, either
            // from newBuilder() or from decode.
            return new TtsToneInfo(id, title, is_new_tone, is_gray, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_TtsToneInfo extends ProtoAdapter<TtsToneInfo> {
        public ProtoAdapter_TtsToneInfo() {
            // As a LENGTH_DELIMITED type, a tone nested in another message is written as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, TtsToneInfo.class);
        }

        @Override
        public int encodedSize(TtsToneInfo value) {
            // A string is costed as key, length and UTF-8 bytes: title "ab" gives 1+1+2=4 bytes,
            // and each non-null boolean gives 2. Any change here must match encode, or nested
            // length prefixes come out wrong.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_new_tone)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_gray)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TtsToneInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_new_tone);
            ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_gray);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TtsToneInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the message boundary. A tag that repeats
            // overwrites its earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.is_new_tone(ProtoAdapter.BOOL.decode(reader)); break;
                    case 4: builder.is_gray(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        // Any tag outside 1 to 4 is read and retained rather than dropped, and
                        // endMessageAndGetUnknownFields returns it to the builder.
                        reader.readUnknownField(tag);
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public TtsToneInfo redact(TtsToneInfo value) {
            // Redaction removes only the unknown bytes; id, title and both flags are kept because
            // none is marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
