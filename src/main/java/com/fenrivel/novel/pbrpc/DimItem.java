/*
 * Defines a protobuf message on the Wire runtime that carries three strings, a repeated list of
 * CategoryItem, a fourth string and an I18nNovelGenre value. Instances come from Builder or the
 * constructors, and ProtoAdapter_DimItem converts them to and from bytes: encode writes tags 1 to
 * 6 and then the kept unknown-field bytes, while decode fills a fresh Builder tag by tag and calls
 * build. Copies and redacted versions are made by newBuilder, changes to the Builder, and build,
 * which carries the list and unknown bytes across.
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

public final class DimItem extends Message<DimItem, DimItem.Builder> {
  /**
   * Every instance gets this adapter through super, and WireField annotations elsewhere find a
   * type's adapter through its ADAPTER field by name, as tags 4 and 6 do here.
   */
  public static final ProtoAdapter<DimItem> ADAPTER = new ProtoAdapter_DimItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_STARLING_KEY = "";

  /**
   * The constructors never apply the DEFAULT_ constants, so an unset field stays null and is left
   * out on the wire.
   */
  public static final I18nNovelGenre DEFAULT_GENRE = I18nNovelGenre.NOVEL;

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
  public String icon;

  /**
   * Each tag-4 record on the wire decodes to one element, and elements keep their wire order.
   */
  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.CategoryItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<CategoryItem> categorys;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String starling_key;

  /**
   * If decode meets a number outside the enum, it leaves this null and keeps the raw number as an
   * unknown field.
   */
  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.I18nNovelGenre#ADAPTER"
  )
  public I18nNovelGenre genre;

  public DimItem(String id, String name, String icon, List<CategoryItem> categorys,
      String starling_key, I18nNovelGenre genre) {
    this(id, name, icon, categorys, starling_key, genre, ByteString.EMPTY);
  }

  public DimItem(String id, String name, String icon, List<CategoryItem> categorys,
      String starling_key, I18nNovelGenre genre, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.icon = icon;
    // Taking an immutable copy means later changes to the caller's list or to a Builder's list
    // never reach this message.
    this.categorys = Internal.immutableCopyOf("categorys", categorys);
    this.starling_key = starling_key;
    this.genre = genre;
  }

  /**
   * Scalar fields stay null here, and the list starts empty but mutable, so code that needs a list
   * can still add to it.
   */
  public DimItem() {
    super(ADAPTER, ByteString.EMPTY);
    this.categorys = Internal.newMutableList();
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.icon = icon;
    // The builder gets its own mutable copy, so adding categories to it leaves this message's list
    // unchanged.
    builder.categorys = Internal.copyOf(categorys);
    builder.starling_key = starling_key;
    builder.genre = genre;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DimItem)) return false;
    DimItem o = (DimItem) other;
    // Unknown bytes count toward equality, so two messages that differ only in unrecognised fields
    // are unequal. The list is compared without a null guard because every constructor sets it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(icon, o.icon)
        && categorys.equals(o.categorys)
        && Internal.equals(starling_key, o.starling_key)
        && Internal.equals(genre, o.genre);
  }

  @Override
  public int hashCode() {
    // The cached value lives in the inherited hashCode field, and 0 means not yet computed, so a
    // true hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      // An empty list adds 1, the List hash of no elements.
      result = result * 37 + categorys.hashCode();
      result = result * 37 + (starling_key != null ? starling_key.hashCode() : 0);
      result = result * 37 + (genre != null ? genre.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading ", ", so the range 0 to 2 passed below covers
    // the first separator whenever any field was appended.
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (icon != null) builder.append(", icon=").append(icon);
    if (!categorys.isEmpty()) builder.append(", categorys=").append(categorys);
    if (starling_key != null) builder.append(", starling_key=").append(starling_key);
    if (genre != null) builder.append(", genre=").append(genre);
    return AppUtils.replaceRangeAppend(builder,0, 2, "DimItem{", '}');
  }

  public static final class ProtoAdapter_DimItem extends ProtoAdapter<DimItem> {
    public ProtoAdapter_DimItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DimItem.class);
    }

    @Override
    public int encodedSize(DimItem value) {
      // This must add up exactly what encode writes. A null field adds 0 bytes, and each category
      // adds its own tag, length and body.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
          + CategoryItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.categorys)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.starling_key)
          + I18nNovelGenre.ADAPTER.encodedSizeWithTag(6, value.genre)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DimItem value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
      CategoryItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.categorys);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.starling_key);
      I18nNovelGenre.ADAPTER.encodeWithTag(writer, 6, value.genre);
      // Unknown bytes go last, after the known tags, just as encodedSize counts them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DimItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.categorys.add(CategoryItem.ADAPTER.decode(reader)); break;
          case 5: builder.starling_key(ProtoAdapter.STRING.decode(reader)); break;
          case 6: {
            try {
              builder.genre(I18nNovelGenre.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Storing the unrecognised number as a VARINT unknown field means re-encoding writes
              // it back under tag 6, while genre stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The skipped field is kept by the reader and returned from
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DimItem redact(DimItem value) {
      Builder builder = value.newBuilder();
      // Each category is redacted through its own adapter and unknown bytes are dropped. The
      // strings and genre are kept as they are.
      Internal.redactElements(builder.categorys, CategoryItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DimItem, Builder> {
    public String id;

    public String name;

    public String icon;

    public List<CategoryItem> categorys;

    public String starling_key;

    public I18nNovelGenre genre;

    public Builder() {
      categorys = Internal.newMutableList();
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder categorys(List<CategoryItem> categorys) {
      // A null element is rejected here. The list is held by reference until build copies it.
      Internal.checkElementsNotNull(categorys);
      this.categorys = categorys;
      return this;
    }

    public Builder starling_key(String starling_key) {
      this.starling_key = starling_key;
      return this;
    }

    public Builder genre(I18nNovelGenre genre) {
      this.genre = genre;
      return this;
    }

    @Override
    public DimItem build() {
      return new DimItem(id, name, icon, categorys, starling_key, genre, super.buildUnknownFields());
    }
  }
}
