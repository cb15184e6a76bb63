/*
 * Holds one hot-search tag as a Wire protobuf message, with eight string fields and one nested
 * SearchInfo, and converts it to and from the wire format. ProtoAdapter_HotSearchData decodes by
 * filling a Builder tag by tag and then calling build. It encodes by writing fields 1 to 9 in
 * order, followed by any unknown-field bytes kept from an earlier decode. newBuilder copies a
 * message back into a Builder, and redact uses that copy to produce a message with a redacted
 * SearchInfo and no unknown fields. equals and hashCode cover every field plus the unknown-field
 * bytes.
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
 * 热搜标签数据
 */
public final class HotSearchData extends Message<HotSearchData, HotSearchData.Builder> {
  /**
   * Created during class initialisation, before any instance exists, so every constructor can hand
   * it to the Message superclass.
   */
  public static final ProtoAdapter<HotSearchData> ADAPTER = new ProtoAdapter_HotSearchData();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode fill a field from these defaults: a tag missing from the
   * input leaves the field null.
   */
  public static final String DEFAULT_DATA = "";

  public static final String DEFAULT_TAG_TITLE = "";

  public static final String DEFAULT_TAG_TYPE = "";

  public static final String DEFAULT_IS_HOT = "";

  public static final String DEFAULT_TAG_ID = "";

  public static final String DEFAULT_IS_FIRE = "";

  public static final String DEFAULT_TAG_RELATED_ID = "";

  public static final String DEFAULT_TAG_RELATED_BOOK_GENRE = "";

  /**
   * 标签源数据
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String data;

  /**
   * 标签标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_title;

  /**
   * 标签类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_type;

  /**
   * Typed as a string on the wire rather than a bool, so any text is accepted here; is_fire at tag
   * 6 is typed the same way.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String is_hot;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String is_fire;

  /**
   * The only non-string field, encoded and decoded through SearchInfo.ADAPTER, and the only field
   * that redact changes.
   */
  @WireField(
      tag = 7,
      adapter = "com.fenrivel.novel.pbrpc.SearchInfo#ADAPTER"
  )
  public SearchInfo search_info;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_related_id;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag_related_book_genre;

  /**
   * Convenience form that starts with no unknown fields.
   */
  public HotSearchData(String data, String tag_title, String tag_type, String is_hot,
      String tag_id, String is_fire, SearchInfo search_info, String tag_related_id,
      String tag_related_book_genre) {
    this(data, tag_title, tag_type, is_hot, tag_id, is_fire, search_info, tag_related_id, tag_related_book_genre, ByteString.EMPTY);
  }

  /**
   * Canonical constructor used by Builder.build. The unknown-field bytes passed here are what
   * encode writes back after the known fields, so a decoded message round-trips tags this class
   * has no field for.
   */
  public HotSearchData(String data, String tag_title, String tag_type, String is_hot,
      String tag_id, String is_fire, SearchInfo search_info, String tag_related_id,
      String tag_related_book_genre, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.data = data;
    this.tag_title = tag_title;
    this.tag_type = tag_type;
    this.is_hot = is_hot;
    this.tag_id = tag_id;
    this.is_fire = is_fire;
    this.search_info = search_info;
    this.tag_related_id = tag_related_id;
    this.tag_related_book_genre = tag_related_book_genre;
  }

  /**
   * Leaves every field null with no unknown fields; the public fields can then be assigned
   * directly.
   */
  public HotSearchData() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.data = data;
    builder.tag_title = tag_title;
    builder.tag_type = tag_type;
    builder.is_hot = is_hot;
    builder.tag_id = tag_id;
    builder.is_fire = is_fire;
    builder.search_info = search_info;
    builder.tag_related_id = tag_related_id;
    builder.tag_related_book_genre = tag_related_book_genre;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HotSearchData)) return false;
    HotSearchData o = (HotSearchData) other;
    // Unknown-field bytes take part, so two messages with the same known fields but different
    // unknown tags are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(data, o.data)
        && Internal.equals(tag_title, o.tag_title)
        && Internal.equals(tag_type, o.tag_type)
        && Internal.equals(is_hot, o.is_hot)
        && Internal.equals(tag_id, o.tag_id)
        && Internal.equals(is_fire, o.is_fire)
        && Internal.equals(search_info, o.search_info)
        && Internal.equals(tag_related_id, o.tag_related_id)
        && Internal.equals(tag_related_book_genre, o.tag_related_book_genre);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // combination that happens to come out as 0 is recomputed on every call, and assigning a
    // public field after the first call does not clear the cache.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result*37 plus the field's hash, or 0 for null. With unknown-field hash u and
      // only data set to a string hashing to d, the final value is (u*37+d)*37^8 in wrapping int
      // arithmetic.
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (tag_title != null ? tag_title.hashCode() : 0);
      result = result * 37 + (tag_type != null ? tag_type.hashCode() : 0);
      result = result * 37 + (is_hot != null ? is_hot.hashCode() : 0);
      result = result * 37 + (tag_id != null ? tag_id.hashCode() : 0);
      result = result * 37 + (is_fire != null ? is_fire.hashCode() : 0);
      result = result * 37 + (search_info != null ? search_info.hashCode() : 0);
      result = result * 37 + (tag_related_id != null ? tag_related_id.hashCode() : 0);
      result = result * 37 + (tag_related_book_genre != null ? tag_related_book_genre.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", " separator; null fields are skipped entirely.
    if (data != null) builder.append(", data=").append(data);
    if (tag_title != null) builder.append(", tag_title=").append(tag_title);
    if (tag_type != null) builder.append(", tag_type=").append(tag_type);
    if (is_hot != null) builder.append(", is_hot=").append(is_hot);
    if (tag_id != null) builder.append(", tag_id=").append(tag_id);
    if (is_fire != null) builder.append(", is_fire=").append(is_fire);
    if (search_info != null) builder.append(", search_info=").append(search_info);
    if (tag_related_id != null) builder.append(", tag_related_id=").append(tag_related_id);
    if (tag_related_book_genre != null) builder.append(", tag_related_book_genre=").append(tag_related_book_genre);
    // The range 0 to 2 spans the separator in front of the first field; the class-name prefix and
    // closing brace are passed alongside it.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "HotSearchData{", '}');
  }

  /**
   * Mutable mirror of the message fields. Setters return this for chaining, and build passes the
   * current references to a new message, so one builder can produce several messages.
   */
  public static final class Builder extends Message.Builder<HotSearchData, Builder> {
    public String data;

    public String tag_title;

    public String tag_type;

    public String is_hot;

    public String tag_id;

    public String is_fire;

    public SearchInfo search_info;

    public String tag_related_id;

    public String tag_related_book_genre;

    public Builder() {
    }

    /**
     * 标签源数据
     */
    public Builder data(String data) {
      this.data = data;
      return this;
    }

    /**
     * 标签标题
     */
    public Builder tag_title(String tag_title) {
      this.tag_title = tag_title;
      return this;
    }

    /**
     * 标签类型
     */
    public Builder tag_type(String tag_type) {
      this.tag_type = tag_type;
      return this;
    }

    public Builder is_hot(String is_hot) {
      this.is_hot = is_hot;
      return this;
    }

    public Builder tag_id(String tag_id) {
      this.tag_id = tag_id;
      return this;
    }

    public Builder is_fire(String is_fire) {
      this.is_fire = is_fire;
      return this;
    }

    public Builder search_info(SearchInfo search_info) {
      this.search_info = search_info;
      return this;
    }

    public Builder tag_related_id(String tag_related_id) {
      this.tag_related_id = tag_related_id;
      return this;
    }

    public Builder tag_related_book_genre(String tag_related_book_genre) {
      this.tag_related_book_genre = tag_related_book_genre;
      return this;
    }

    @Override
    public HotSearchData build() {
      // buildUnknownFields gathers whatever addUnknownFields collected, so unknown tags from
      // decode end up on the built message.
      return new HotSearchData(data, tag_title, tag_type, is_hot, tag_id, is_fire, search_info, tag_related_id, tag_related_book_genre, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_HotSearchData extends ProtoAdapter<HotSearchData> {
    public ProtoAdapter_HotSearchData() {
      // LENGTH_DELIMITED because a message nested inside another is written as a length-prefixed
      // block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, HotSearchData.class);
    }

    @Override
    public int encodedSize(HotSearchData value) {
      // Must add up to exactly the bytes encode writes, field for field. A field added to encode
      // but not here would give a wrong length prefix whenever this message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.data)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.tag_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.is_hot)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.is_fire)
          + SearchInfo.ADAPTER.encodedSizeWithTag(7, value.search_info)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.tag_related_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.tag_related_book_genre)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HotSearchData value) throws IOException {
      // Fields go out in ascending tag order, and the raw unknown-field bytes are appended last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.is_hot);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.is_fire);
      SearchInfo.ADAPTER.encodeWithTag(writer, 7, value.search_info);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tag_related_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.tag_related_book_genre);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HotSearchData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value; that includes search_info, which is replaced rather than merged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.data(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.tag_title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.tag_type(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.is_hot(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.tag_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.is_fire(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.search_info(SearchInfo.ADAPTER.decode(reader)); break;
          case 8: builder.tag_related_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.tag_related_book_genre(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read off the stream here and kept by the reader until
            // endMessageAndGetUnknownFields hands them to the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop, because the token from beginMessage is what closes this message and
      // returns the skipped fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HotSearchData redact(HotSearchData value) {
      // Strings are kept as they are. Only the nested SearchInfo goes through its own redact, and
      // unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.search_info != null) builder.search_info = SearchInfo.ADAPTER.redact(builder.search_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
