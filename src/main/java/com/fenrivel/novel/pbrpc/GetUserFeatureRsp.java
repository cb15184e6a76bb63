/*
 * Defines an immutable protobuf response message in which every field is optional. It holds five
 * nested messages (three of them Location values under tags 1, 3 and 5) and a repeated
 * ResidentInfo list, along with its Builder and Wire ProtoAdapter. Decoding reads tags into a
 * Builder, appends each tag-6 entry to the builder's list, and then builds the message. Encoding
 * writes tags 1 to 6 in order, followed by preserved unknown bytes. The constructor copies the
 * list into an immutable form, and newBuilder copies it back into a mutable list, so editing a
 * builder's list never changes the message it came from.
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

public final class GetUserFeatureRsp extends Message<GetUserFeatureRsp, GetUserFeatureRsp.Builder> {
  /**
   * The constructor passes this adapter to the superclass, and callers use it for encoding,
   * decoding, sizing and redaction.
   */
  public static final ProtoAdapter<GetUserFeatureRsp> ADAPTER = new ProtoAdapter_GetUserFeatureRsp();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location home_town;

  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.GetResidentLocationRsp#ADAPTER"
  )
  public final GetResidentLocationRsp resident;

  /**
   * home_town_v_2 and home_town_v_3 use the same Location type and adapter as home_town; only
   * their tags tell the three apart in the encoded bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location home_town_v_2;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.RuralFeature#ADAPTER"
  )
  public final RuralFeature rural;

  @WireField(
      tag = 5,
      adapter = "com.fenrivel.novel.pbrpc.Location#ADAPTER"
  )
  public final Location home_town_v_3;

  /**
   * No entries are represented by an empty list, not null, and toString leaves the list out when
   * it is empty.
   */
  @WireField(
      tag = 6,
      adapter = "com.fenrivel.novel.pbrpc.ResidentInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ResidentInfo> resident_list;

  public GetUserFeatureRsp(Location home_town, GetResidentLocationRsp resident,
      Location home_town_v_2, RuralFeature rural, Location home_town_v_3,
      List<ResidentInfo> resident_list) {
    this(home_town, resident, home_town_v_2, rural, home_town_v_3, resident_list, ByteString.EMPTY);
  }

  public GetUserFeatureRsp(Location home_town, GetResidentLocationRsp resident,
      Location home_town_v_2, RuralFeature rural, Location home_town_v_3,
      List<ResidentInfo> resident_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.home_town = home_town;
    this.resident = resident;
    this.home_town_v_2 = home_town_v_2;
    this.rural = rural;
    this.home_town_v_3 = home_town_v_3;
    // immutableCopyOf copies the caller's list into an unmodifiable one and rejects a null list,
    // so later changes to the passed-in list do not reach this message.
    this.resident_list = Internal.immutableCopyOf("resident_list", resident_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.home_town = home_town;
    builder.resident = resident;
    builder.home_town_v_2 = home_town_v_2;
    builder.rural = rural;
    builder.home_town_v_3 = home_town_v_3;
    // The mutable copy lets the new builder add or replace entries without touching this immutable
    // instance.
    builder.resident_list = Internal.copyOf(resident_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserFeatureRsp)) return false;
    GetUserFeatureRsp o = (GetUserFeatureRsp) other;
    // Nested messages are compared through their own equals, and the list comparison is
    // order-sensitive like any List.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(home_town, o.home_town)
        && Internal.equals(resident, o.resident)
        && Internal.equals(home_town_v_2, o.home_town_v_2)
        && Internal.equals(rural, o.rural)
        && Internal.equals(home_town_v_3, o.home_town_v_3)
        && resident_list.equals(o.resident_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash starts from the unknown-field hash. Each later step multiplies by 37 and adds one
      // field, with null counting as 0, and a result of 0 counts as not yet cached.
      result = unknownFields().hashCode();
      result = result * 37 + (home_town != null ? home_town.hashCode() : 0);
      result = result * 37 + (resident != null ? resident.hashCode() : 0);
      result = result * 37 + (home_town_v_2 != null ? home_town_v_2.hashCode() : 0);
      result = result * 37 + (rural != null ? rural.hashCode() : 0);
      result = result * 37 + (home_town_v_3 != null ? home_town_v_3.hashCode() : 0);
      result = result * 37 + resident_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only fields that are set and a non-empty list are printed, each preceded by ", ".
    StringBuilder builder = new StringBuilder();
    if (home_town != null) {
      builder.append(", home_town=");
      builder.append(home_town);
    }
    if (resident != null) {
      builder.append(", resident=");
      builder.append(resident);
    }
    if (home_town_v_2 != null) {
      builder.append(", home_town_v_2=");
      builder.append(home_town_v_2);
    }
    if (rural != null) {
      builder.append(", rural=");
      builder.append(rural);
    }
    if (home_town_v_3 != null) {
      builder.append(", home_town_v_3=");
      builder.append(home_town_v_3);
    }
    if (!resident_list.isEmpty()) {
      builder.append(", resident_list=");
      builder.append(resident_list);
    }
    return AppUtils.replaceRangeAppend(builder, 0, 2, "GetUserFeatureRsp{", '}');
  }

  public static final class Builder extends Message.Builder<GetUserFeatureRsp, Builder> {
    public Location home_town;

    public GetResidentLocationRsp resident;

    public Location home_town_v_2;

    public RuralFeature rural;

    public Location home_town_v_3;

    public List<ResidentInfo> resident_list;

    public Builder() {
      // Starting with an empty mutable list lets decode append tag-6 entries directly, without a
      // null check.
      resident_list = Internal.newMutableList();
    }

    public Builder home_town(Location home_town) {
      this.home_town = home_town;
      return this;
    }

    public Builder resident(GetResidentLocationRsp resident) {
      this.resident = resident;
      return this;
    }

    public Builder home_town_v_2(Location home_town_v_2) {
      this.home_town_v_2 = home_town_v_2;
      return this;
    }

    public Builder rural(RuralFeature rural) {
      this.rural = rural;
      return this;
    }

    public Builder home_town_v_3(Location home_town_v_3) {
      this.home_town_v_3 = home_town_v_3;
      return this;
    }

    /**
     * checkElementsNotNull rejects a null list or a null entry at this point, before build(). The
     * list is stored as given and is copied only when the constructor runs.
     */
    public Builder resident_list(List<ResidentInfo> resident_list) {
      Internal.checkElementsNotNull(resident_list);
      this.resident_list = resident_list;
      return this;
    }

    @Override
    public GetUserFeatureRsp build() {
      // With no required fields, build() never throws for missing values, and an empty builder
      // yields a message with all fields null and an empty list.
      return new GetUserFeatureRsp(home_town, resident, home_town_v_2, rural, home_town_v_3, resident_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetUserFeatureRsp extends ProtoAdapter<GetUserFeatureRsp> {
    public ProtoAdapter_GetUserFeatureRsp() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserFeatureRsp.class);
    }

    @Override
    public int encodedSize(GetUserFeatureRsp value) {
      // asRepeated() sizes each list element as its own tag-6 record, and an empty list or a null
      // message field contributes 0.
      return Location.ADAPTER.encodedSizeWithTag(1, value.home_town)
          + GetResidentLocationRsp.ADAPTER.encodedSizeWithTag(2, value.resident)
          + Location.ADAPTER.encodedSizeWithTag(3, value.home_town_v_2)
          + RuralFeature.ADAPTER.encodedSizeWithTag(4, value.rural)
          + Location.ADAPTER.encodedSizeWithTag(5, value.home_town_v_3)
          + ResidentInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.resident_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserFeatureRsp value) throws IOException {
      Location.ADAPTER.encodeWithTag(writer, 1, value.home_town);
      GetResidentLocationRsp.ADAPTER.encodeWithTag(writer, 2, value.resident);
      Location.ADAPTER.encodeWithTag(writer, 3, value.home_town_v_2);
      RuralFeature.ADAPTER.encodeWithTag(writer, 4, value.rural);
      Location.ADAPTER.encodeWithTag(writer, 5, value.home_town_v_3);
      ResidentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.resident_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserFeatureRsp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.home_town(Location.ADAPTER.decode(reader)); break;
          case 2: builder.resident(GetResidentLocationRsp.ADAPTER.decode(reader)); break;
          case 3: builder.home_town_v_2(Location.ADAPTER.decode(reader)); break;
          case 4: builder.rural(RuralFeature.ADAPTER.decode(reader)); break;
          case 5: builder.home_town_v_3(Location.ADAPTER.decode(reader)); break;
          // Each tag-6 occurrence adds one element, so entries keep the order in which they appear
          // in the input. The other tags keep only their last value.
          case 6: builder.resident_list.add(ResidentInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserFeatureRsp redact(GetUserFeatureRsp value) {
      Builder builder = value.newBuilder();
      // Each non-null nested message is replaced by the redacted copy from its own adapter, so
      // redacted fields inside it are cleared while the outer structure stays.
      if (builder.home_town != null) builder.home_town = Location.ADAPTER.redact(builder.home_town);
      if (builder.resident != null) builder.resident = GetResidentLocationRsp.ADAPTER.redact(builder.resident);
      if (builder.home_town_v_2 != null) builder.home_town_v_2 = Location.ADAPTER.redact(builder.home_town_v_2);
      if (builder.rural != null) builder.rural = RuralFeature.ADAPTER.redact(builder.rural);
      if (builder.home_town_v_3 != null) builder.home_town_v_3 = Location.ADAPTER.redact(builder.home_town_v_3);
      // redactElements replaces each list entry in place with its redacted form. This works
      // because the builder holds the mutable copy made by newBuilder.
      Internal.redactElements(builder.resident_list, ResidentInfo.ADAPTER);
      // Unknown bytes cannot be inspected field by field for redaction, so they are removed
      // entirely.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
