/*
 * Models one novel category as a Wire protobuf message and converts it to and from the wire
 * format. Reading goes through ProtoAdapter_CategoryItem.decode: each tag fills a Builder, and
 * build() hands the values to the full constructor, which fixes the two repeated fields as
 * immutable lists. newBuilder() turns a message back into a Builder with mutable list copies, so
 * changes go through a new build() rather than the existing instance. encode and encodedSize walk
 * the fields in tag order 1 to 15 and then append any unknown fields kept from decoding. hashCode
 * caches its result in the inherited hashCode field, and equals and toString use the same field
 * set.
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

public final class CategoryItem extends Message<CategoryItem, CategoryItem.Builder> {
  /**
   * None of the constructors or the Builder apply these DEFAULT_ constants, so a field that was
   * never set or decoded stays null on the message rather than taking its default.
   */
  public static final String DEFAULT_ABSTRACT_ = "";

  public static final String DEFAULT_BACK_IMAGE = "";

  public static final String DEFAULT_CATEGORY_GROUP_ID = "";

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_LARGE_ICON = "";

  public static final String DEFAULT_MID_PID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_STARLING_KEY = "";

  public static final String DEFAULT_TAG = "";

  private static final long serialVersionUID = 0L;

  /**
   * Each constructor passes this adapter to super, so every instance carries the adapter that
   * encodes and decodes it.
   */
  public static final ProtoAdapter<CategoryItem> ADAPTER = new ProtoAdapter_CategoryItem();

  public static final Integer DEFAULT_DIM_TYPE = 0;

  /**
   * Reuses the same Integer object as DEFAULT_DIM_TYPE, so both defaults are 0.
   */
  public static final Integer DEFAULT_BOOK_NUMBER = DEFAULT_DIM_TYPE;

  public static final I18nNovelGenre DEFAULT_GENRE = I18nNovelGenre.NOVEL;

  /**
   * 分类ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  /**
   * 分类名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String name;

  /**
   * Repeated field, tag 3, one ApiBookInfo per occurrence on the wire; every constructor leaves it
   * non-null, which lets equals, hashCode and toString use it without null checks.
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.ApiBookInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<ApiBookInfo> top;

  /**
   * 分类简介
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String abstract_;

  /**
   * 分类标签
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String tag;

  /**
   * Tag 6, INT32; null when the field was absent from the decoded bytes.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer dim_type;

  /**
   * ICON
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String icon;

  /**
   * 背景
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String back_image;

  /**
   * 分类的书籍总数
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer book_number;

  /**
   * mid
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String mid_pid;

  /**
   * LARGE_ICON
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String large_icon;

  /**
   * 分类国际化的key
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String starling_key;

  /**
   * I18NNovelGenre分类
   */
  @WireField(
      tag = 13,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
  )
  public I18nNovelGenre genre;

  /**
   * Tag 14, string; null when not present.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String category_group_id;

  /**
   * 二级分类
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> sub_category_ids;

  /**
   * Used when no unread fields need preserving; it delegates with ByteString.EMPTY as the
   * unknown-field payload.
   */
  public CategoryItem(String id, String name, List<ApiBookInfo> top, String abstract_,
      String tag, Integer dim_type, String icon, String back_image, Integer book_number,
      String mid_pid, String large_icon, String starling_key, I18nNovelGenre genre,
      String category_group_id, List<String> sub_category_ids) {
    this(id, name, top, abstract_, tag, dim_type, icon, back_image, book_number, mid_pid, large_icon, starling_key, genre, category_group_id, sub_category_ids, ByteString.EMPTY);
  }

  /**
   * Main constructor that build() reaches; unknownFields holds bytes for tags this class does not
   * model, so they can be written back out unchanged by encode.
   */
  public CategoryItem(String id, String name, List<ApiBookInfo> top, String abstract_,
      String tag, Integer dim_type, String icon, String back_image, Integer book_number,
      String mid_pid, String large_icon, String starling_key, I18nNovelGenre genre,
      String category_group_id, List<String> sub_category_ids, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    // Internal.immutableCopyOf copies the incoming list and makes it unmodifiable, so later edits
    // to a Builder's list do not reach this message; a null list is rejected here.
    this.top = Internal.immutableCopyOf("top", top);
    this.abstract_ = abstract_;
    this.tag = tag;
    this.dim_type = dim_type;
    this.icon = icon;
    this.back_image = back_image;
    this.book_number = book_number;
    this.mid_pid = mid_pid;
    this.large_icon = large_icon;
    this.starling_key = starling_key;
    this.genre = genre;
    this.category_group_id = category_group_id;
    this.sub_category_ids = Internal.immutableCopyOf("sub_category_ids", sub_category_ids);
  }

  /**
   * Leaves every other field null and starts both lists empty, so equals, hashCode and toString
   * can dereference them.
   */
  public CategoryItem() {
    super(ADAPTER, ByteString.EMPTY);
    this.top = Internal.newMutableList();
    this.sub_category_ids = Internal.newMutableList();
  }

  /**
   * Copies every field into a fresh Builder; the two lists go through Internal.copyOf so the
   * builder gets mutable copies and editing them leaves this message's immutable lists untouched.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.top = Internal.copyOf(top);
    builder.abstract_ = abstract_;
    builder.tag = tag;
    builder.dim_type = dim_type;
    builder.icon = icon;
    builder.back_image = back_image;
    builder.book_number = book_number;
    builder.mid_pid = mid_pid;
    builder.large_icon = large_icon;
    builder.starling_key = starling_key;
    builder.genre = genre;
    builder.category_group_id = category_group_id;
    builder.sub_category_ids = Internal.copyOf(sub_category_ids);
    // Carries unread fields over, so a decode, edit and encode round trip keeps tags this class
    // does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two items that match on every named field but differ in unknown fields compare unequal,
   * because unknownFields() is checked first.
   */
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CategoryItem)) return false;
    CategoryItem c = (CategoryItem) other;
    // Scalars go through Internal.equals to allow null on either side, while the lists use equals
    // directly because they are never null.
    return (unknownFields().equals(c.unknownFields()))
        && Internal.equals(id, c.id)
        && Internal.equals(name, c.name)
        && top.equals(c.top)
        && Internal.equals(abstract_, c.abstract_)
        && Internal.equals(tag, c.tag)
        && Internal.equals(dim_type, c.dim_type)
        && Internal.equals(icon, c.icon)
        && Internal.equals(back_image, c.back_image)
        && Internal.equals(book_number, c.book_number)
        && Internal.equals(mid_pid, c.mid_pid)
        && Internal.equals(large_icon, c.large_icon)
        && Internal.equals(starling_key, c.starling_key)
        && Internal.equals(genre, c.genre)
        && Internal.equals(category_group_id, c.category_group_id)
        && sub_category_ids.equals(c.sub_category_ids);
  }

  /**
   * The result is stored in the inherited hashCode field, and 0 means not yet computed; a hash
   * that really comes out as 0 is recomputed on every call.
   */
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step adds a field's hash, or 0 for null, then multiplies by 37; for example, if the
      // unknown-field hash were 1 and id null, the value after two steps is 1 × 37 = 37, then (37
      // + 0) × 37 = 1369.
      result = unknownFields().hashCode() * 37;
      result = (result + (id != null ? id.hashCode() : 0)) * 37;
      result = (result + (name != null ? name.hashCode() : 0)) * 37;
      result = AppUtils.accumulateHash(top, result, 37);
      result = (result + (abstract_ != null ? abstract_.hashCode() : 0)) * 37;
      result = (result + (tag != null ? tag.hashCode() : 0)) * 37;
      result = (result + (dim_type != null ? dim_type.hashCode() : 0)) * 37;
      result = (result + (icon != null ? icon.hashCode() : 0)) * 37;
      result = (result + (back_image != null ? back_image.hashCode() : 0)) * 37;
      result = (result + (book_number != null ? book_number.hashCode() : 0)) * 37;
      result = (result + (mid_pid != null ? mid_pid.hashCode() : 0)) * 37;
      result = (result + (large_icon != null ? large_icon.hashCode() : 0)) * 37;
      result = (result + (starling_key != null ? starling_key.hashCode() : 0)) * 37;
      result = (result + (genre != null ? genre.hashCode() : 0)) * 37;
      // sub_category_ids is added last and not multiplied by 37, so changing the field order here
      // changes every cached hash.
      result = (result + (category_group_id != null ? category_group_id.hashCode() : 0)) * 37
          + sub_category_ids.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null scalars and non-empty lists are printed, each prefixed with ", ".
   */
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (!top.isEmpty()) builder.append(", top=").append(top);
    if (abstract_ != null) builder.append(", abstract=").append(abstract_);
    if (tag != null) builder.append(", tag=").append(tag);
    if (dim_type != null) builder.append(", dim_type=").append(dim_type);
    if (icon != null) builder.append(", icon=").append(icon);
    if (back_image != null) builder.append(", back_image=").append(back_image);
    if (book_number != null) builder.append(", book_number=").append(book_number);
    if (mid_pid != null) builder.append(", mid_pid=").append(mid_pid);
    if (large_icon != null) builder.append(", large_icon=").append(large_icon);
    if (starling_key != null) builder.append(", starling_key=").append(starling_key);
    if (genre != null) builder.append(", genre=").append(genre);
    if (category_group_id != null) builder.append(", category_group_id=").append(category_group_id);
    if (!sub_category_ids.isEmpty()) builder.append(", sub_category_ids=").append(sub_category_ids);
    // The range 0 to 2 covers the two-character ", " that leads the first appended field, and that
    // range is handed to replaceRangeAppend with the class-name prefix and the closing brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CategoryItem{", '}');
  }

  /**
   * Mutable staging area used by decode and by callers; build() is the only way its values become
   * a CategoryItem.
   */
  public static final class Builder extends Message.Builder<CategoryItem, Builder> {
    public String id;

    public String name;

    public List<ApiBookInfo> top;

    public String abstract_;

    public String tag;

    public Integer dim_type;

    public String icon;

    public String back_image;

    public Integer book_number;

    public String mid_pid;

    public String large_icon;

    public String starling_key;

    public I18nNovelGenre genre;

    public String category_group_id;

    public List<String> sub_category_ids;

    /**
     * Both lists start empty so decode can add repeated elements to them directly without a null
     * check.
     */
    public Builder() {
      top = Internal.newMutableList();
      sub_category_ids = Internal.newMutableList();
    }

    /**
     * 分类ID
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 分类名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Internal.checkElementsNotNull rejects a null list or one holding a null element; the list is
     * kept by reference, so changes to it before build() still show up, and build() takes the
     * copy.
     */
    public Builder top(List<ApiBookInfo> top) {
      Internal.checkElementsNotNull(top);
      this.top = top;
      return this;
    }

    /**
     * 分类简介
     */
    public Builder abstract_(String abstract_) {
      this.abstract_ = abstract_;
      return this;
    }

    /**
     * 分类标签
     */
    public Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder dim_type(Integer dim_type) {
      this.dim_type = dim_type;
      return this;
    }

    /**
     * ICON
     */
    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    /**
     * 背景
     */
    public Builder back_image(String back_image) {
      this.back_image = back_image;
      return this;
    }

    /**
     * 分类的书籍总数
     */
    public Builder book_number(Integer book_number) {
      this.book_number = book_number;
      return this;
    }

    /**
     * mid
     */
    public Builder mid_pid(String mid_pid) {
      this.mid_pid = mid_pid;
      return this;
    }

    /**
     * LARGE_ICON
     */
    public Builder large_icon(String large_icon) {
      this.large_icon = large_icon;
      return this;
    }

    /**
     * 分类国际化的key
     */
    public Builder starling_key(String starling_key) {
      this.starling_key = starling_key;
      return this;
    }

    /**
     * I18NNovelGenre分类
     */
    public Builder genre(I18nNovelGenre genre) {
      this.genre = genre;
      return this;
    }

    public Builder category_group_id(String category_group_id) {
      this.category_group_id = category_group_id;
      return this;
    }

    /**
     * 二级分类
     */
    public Builder sub_category_ids(List<String> sub_category_ids) {
      // Same checks as top(): a null list or a null entry fails here, not later when the message
      // is built.
      Internal.checkElementsNotNull(sub_category_ids);
      this.sub_category_ids = sub_category_ids;
      return this;
    }

    /**
     * super.buildUnknownFields() supplies the unknown fields gathered through addUnknownField and
     * addUnknownFields, so they end up in the built message.
     */
    public CategoryItem build() {
      return new CategoryItem(id, name, top, abstract_, tag, dim_type, icon, back_image, book_number, mid_pid, large_icon, starling_key, genre, category_group_id, sub_category_ids, super.buildUnknownFields());
    }
  }

  /**
   * Uses length-delimited encoding, so when a CategoryItem is nested in another message it is
   * written as a length prefix followed by its fields.
   */
  public static final class ProtoAdapter_CategoryItem extends ProtoAdapter<CategoryItem> {
    public ProtoAdapter_CategoryItem() {
      super(FieldEncoding.LENGTH_DELIMITED, CategoryItem.class);
    }

    /**
     * Must stay in step with encode field for field, because the writer uses this size as the
     * length prefix; null scalars and empty lists contribute 0 bytes.
     */
    public int encodedSize(CategoryItem value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ApiBookInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.top)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.abstract_)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.tag)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.dim_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.back_image)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.book_number)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.mid_pid)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.large_icon)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.starling_key)
          + I18nNovelGenre.ADAPTER.encodedSizeWithTag(13, value.genre)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_group_id)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.sub_category_ids)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order; null scalars and empty lists write nothing, and the
     * preserved unknown bytes go last.
     */
    public void encode(ProtoWriter writer, CategoryItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ApiBookInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.top);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.abstract_);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tag);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.dim_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.back_image);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.book_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.mid_pid);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.large_icon);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.starling_key);
      I18nNovelGenre.ADAPTER.encodeWithTag(writer, 13, value.genre);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_group_id);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.sub_category_ids);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag() returns -1 at the end of this message's bytes; a scalar tag seen
     * twice keeps the last value, while tags 3 and 15 append one element per occurrence.
     */
    public CategoryItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 3 decodes one nested ApiBookInfo and adds it to the builder's
          // list.
          case 3: builder.top.add(ApiBookInfo.ADAPTER.decode(reader)); break;
          case 4: builder.abstract_(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.tag(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.dim_type(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.back_image(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.book_number(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.mid_pid(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.large_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.starling_key(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number that I18nNovelGenre does not define throws
          // EnumConstantNotFoundException; the raw number is then kept as an unknown varint under
          // tag 13, so genre stays null but re-encoding writes the original number back.
          case 13: {
            try {
              builder.genre(I18nNovelGenre.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: builder.category_group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.sub_category_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          // Tags this class does not model are read through the reader so they can be returned by
          // endMessageAndGetUnknownFields below rather than dropped.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop, since the token from beginMessage closes this message's scope
      // and returns the unknown fields collected within it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Produces a copy with each ApiBookInfo in top replaced by its redacted form and all unknown
     * fields removed; every other field is carried over as is.
     */
    public CategoryItem redact(CategoryItem value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.top, ApiBookInfo.ADAPTER);
      // Unknown fields are cleared because their contents cannot be inspected field by field for
      // redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
