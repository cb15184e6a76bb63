/*
 * Holds one tag record as a Wire protobuf message with seven optional fields, tags 1 to 7, and
 * keeps any bytes it does not recognize as unknown fields. Instances come from the constructors or
 * from Builder, and newBuilder copies every field and the unknown bytes back for editing.
 * ProtoAdapter_TagData writes the fields in tag order followed by the unknown bytes, and reads
 * them back by filling a Builder tag by tag before calling build. Equality and the cached hash
 * cover the unknown bytes as well as the seven fields.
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

public final class TagData extends Message<TagData, TagData.Builder> {
  public static final ProtoAdapter<TagData> ADAPTER = new ProtoAdapter_TagData();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ENGLISH_NAME = "";

  public static final String DEFAULT_GROUP_ID = "";

  public static final TagType DEFAULT_TYPE = TagType.General;

  public static final Boolean DEFAULT_FOCUS = false;

  public static final I18nNovelGenre DEFAULT_GENRE = I18nNovelGenre.NOVEL;

  /**
   * The tag numbers in these annotations must match those used in encodedSize, encode and decode
   * below; changing one place alone breaks round-tripping.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String english_name;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.TagType#ADAPTER"
  )
  public TagType type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean focus;

  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
  )
  public I18nNovelGenre genre;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String group_id;

  public TagData(String id, String name, String english_name, TagType type, Boolean focus,
      I18nNovelGenre genre, String group_id) {
    // Starts with no unknown fields, as for a message made in code rather than decoded.
    this(id, name, english_name, type, focus, genre, group_id, ByteString.EMPTY);
  }

  public TagData(String id, String name, String english_name, TagType type, Boolean focus,
      I18nNovelGenre genre, String group_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.english_name = english_name;
    this.type = type;
    this.focus = focus;
    this.genre = genre;
    this.group_id = group_id;
  }

  public TagData() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.english_name = english_name;
    builder.type = type;
    builder.focus = focus;
    builder.genre = genre;
    builder.group_id = group_id;
    // Carrying the unknown bytes over keeps data for tags this class does not know through a
    // newBuilder().build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TagData)) return false;
    TagData o = (TagData) other;
    // Unknown bytes count toward equality, so two messages with identical fields but different
    // unrecognized data are not equal; Internal.equals lets null match null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(english_name, o.english_name)
        && Internal.equals(type, o.type)
        && Internal.equals(focus, o.focus)
        && Internal.equals(genre, o.genre)
        && Internal.equals(group_id, o.group_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, and is
    // not reset when a public field is assigned, so fields should be set before the first call.
    // Each null field adds 0 but still multiplies by 37: with unknown-field hash u and only id set
    // to hash a, the result is (u*37+a)*37^6, wrapping as int arithmetic.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (english_name != null ? english_name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (focus != null ? focus.hashCode() : 0);
      result = result * 37 + (genre != null ? genre.hashCode() : 0);
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields are listed, each led by the two-character separator; the call below
    // gets the range 0 to 2 along with the class-name prefix and closing brace.
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (english_name != null) builder.append(", english_name=").append(english_name);
    if (type != null) builder.append(", type=").append(type);
    if (focus != null) builder.append(", focus=").append(focus);
    if (genre != null) builder.append(", genre=").append(genre);
    if (group_id != null) builder.append(", group_id=").append(group_id);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "TagData{", '}');
  }

  public static final class Builder extends Message.Builder<TagData, Builder> {
    public String id;

    public String name;

    public String english_name;

    public TagType type;

    public Boolean focus;

    public I18nNovelGenre genre;

    public String group_id;

    public Builder() {
    }

    /**
     * 标签ID
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 标签名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 英文标签名称
     */
    public Builder english_name(String english_name) {
      this.english_name = english_name;
      return this;
    }

    /**
     * 标签类型
     */
    public Builder type(TagType type) {
      this.type = type;
      return this;
    }

    /**
     * 是否关注
     */
    public Builder focus(Boolean focus) {
      this.focus = focus;
      return this;
    }

    /**
     * 书籍类型
     */
    public Builder genre(I18nNovelGenre genre) {
      this.genre = genre;
      return this;
    }

    /**
     * 标签组ID
     */
    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    @Override
    public TagData build() {
      // buildUnknownFields returns what was added through addUnknownField(s), which is how
      // decode's preserved enum numbers and skipped tags reach the message.
      return new TagData(id, name, english_name, type, focus, genre, group_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_TagData extends ProtoAdapter<TagData> {
    public ProtoAdapter_TagData() {
      super(FieldEncoding.LENGTH_DELIMITED, TagData.class);
    }

    @Override
    public int encodedSize(TagData value) {
      // Must stay in step with encode: each term sizes the same field under the same tag, null
      // fields size to 0, and the unknown bytes are counted once at the end.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.english_name)
          + TagType.ADAPTER.encodedSizeWithTag(4, value.type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.focus)
          + I18nNovelGenre.ADAPTER.encodedSizeWithTag(6, value.genre)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.group_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TagData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.english_name);
      TagType.ADAPTER.encodeWithTag(writer, 4, value.type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.focus);
      I18nNovelGenre.ADAPTER.encodeWithTag(writer, 6, value.genre);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.group_id);
      // Unknown bytes go last, after the known fields, so a decoded message re-encodes with the
      // data it did not understand.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TagData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields, which returns the bytes of
      // every tag routed to readUnknownField.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a repeated tag overwrites the earlier value
      // because each setter simply assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.english_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.type(TagType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // A number with no matching TagType constant is kept as a varint unknown field under
              // tag 4 instead of failing, so it survives re-encoding while type keeps its previous
              // value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.focus(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: {
            try {
              builder.genre(I18nNovelGenre.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // Same handling for genre: an unrecognized number, say 99, is stored as unknown
              // varint tag 6 and genre stays unset.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag outside 1 to 7 is read past here and its bytes recorded for
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TagData redact(TagData value) {
      // Redaction keeps all seven fields and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
