/*
 * Carries one place result as a Wire protobuf message. It holds an address and a name string, two
 * repeated POI lists under tags 2 and 3, and a repeated BusinessArea list under tag 4. Values are
 * gathered in the mutable Builder, frozen into the immutable message by build(), and turned to and
 * from bytes by the nested adapter. The adapter's size, encode and decode steps must agree on tags
 * 1 to 5. Unrecognised tags are kept as unknown fields, so they survive a decode followed by a
 * re-encode.
 */
package com.fenrivel.novel.pbrpc;

import app.util2.AppUtils;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class RspPlace extends Message<RspPlace, RspPlace.Builder> {
  /**
   * Single codec for this type, passed to the superclass by the constructor; the tag annotations
   * locate the nested message codecs through their ADAPTER fields in the same way.
   */
  public static final ProtoAdapter<RspPlace> ADAPTER = new ProtoAdapter_RspPlace();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for the address, but the constructors never apply it, so an unset address
   * stays null rather than becoming an empty string.
   */
  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_NAME = "";

  /**
   * 地址
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  /**
   * Repeated field: decode appends one POI for each tag-2 record it meets, in wire order.
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<POI> aoi;

  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.POI#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<POI> poi;

  @WireField(
      tag = 4,
      adapter = "com.fenrivel.novel.pbrpc.BusinessArea#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BusinessArea> businessarea;

  /**
   * 名称
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  public RspPlace(String address, List<POI> aoi, List<POI> poi, List<BusinessArea> businessarea,
      String name) {
    this(address, aoi, poi, businessarea, name, ByteString.EMPTY);
  }

  public RspPlace(String address, List<POI> aoi, List<POI> poi, List<BusinessArea> businessarea,
      String name, ByteString unknownFields) {
    // Ties the message to its codec and stores the raw bytes of fields this type does not know.
    super(ADAPTER, unknownFields);
    this.address = address;
    // Wire's immutableCopyOf stores the lists as immutable copies, so changing a builder's list
    // after build() leaves this message unchanged.
    this.aoi = Internal.immutableCopyOf("aoi", aoi);
    this.poi = Internal.immutableCopyOf("poi", poi);
    this.businessarea = Internal.immutableCopyOf("businessarea", businessarea);
    this.name = name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.address = address;
    // The builder gets mutable copies of the lists plus the unknown fields, so editing it and
    // building again yields a new message without touching this one.
    builder.aoi = Internal.copyOf(aoi);
    builder.poi = Internal.copyOf(poi);
    builder.businessarea = Internal.copyOf(businessarea);
    builder.name = name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RspPlace)) return false;
    RspPlace o = (RspPlace) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal; the strings go through the null-safe
    // Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(address, o.address)
        && aoi.equals(o.aoi)
        && poi.equals(o.poi)
        && businessarea.equals(o.businessarea)
        && Internal.equals(name, o.name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on each call and gets the same value, because
    // the fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (address != null ? address.hashCode() : 0);
      // Only this first list step gets the running value pre-multiplied by 37, and name is added
      // at the end with no further multiply, so reordering these lines changes every hash.
      result = AppUtils.hashListScaled(aoi, result * 37, 37);
      result = AppUtils.hashListScaled(poi, result, 37);
      result = AppUtils.hashListScaled(businessarea, result, 37);
      result = result + (name != null ? name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field adds a segment that begins with ", "; empty lists and null strings are
    // left out, and the builder goes to the AppUtils call with offsets 0 and 2, the length of that
    // separator.
    StringBuilder builder = new StringBuilder();
    if (address != null) builder.append(", address=").append(address);
    if (!aoi.isEmpty()) builder.append(", aoi=").append(aoi);
    if (!poi.isEmpty()) builder.append(", poi=").append(poi);
    if (!businessarea.isEmpty()) builder.append(", businessarea=").append(businessarea);
    if (name != null) builder.append(", name=").append(name);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "RspPlace{", '}');
  }

  public static final class Builder extends Message.Builder<RspPlace, Builder> {
    public String address;

    public List<POI> aoi;

    public List<POI> poi;

    public List<BusinessArea> businessarea;

    public String name;

    public Builder() {
      // The lists start empty and mutable because decode appends to them directly, bypassing the
      // setters.
      aoi = Internal.newMutableList();
      poi = Internal.newMutableList();
      businessarea = Internal.newMutableList();
    }

    /**
     * 地址
     */
    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder aoi(List<POI> aoi) {
      // Rejects a list that holds null elements; the list itself is kept by reference until
      // build() copies it.
      Internal.checkElementsNotNull(aoi);
      this.aoi = aoi;
      return this;
    }

    public Builder poi(List<POI> poi) {
      Internal.checkElementsNotNull(poi);
      this.poi = poi;
      return this;
    }

    public Builder businessarea(List<BusinessArea> businessarea) {
      Internal.checkElementsNotNull(businessarea);
      this.businessarea = businessarea;
      return this;
    }

    /**
     * 名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public RspPlace build() {
      // Unknown fields gathered on the builder, including those from decode, become the message's
      // unknownFields.
      return new RspPlace(address, aoi, poi, businessarea, name, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RspPlace extends ProtoAdapter<RspPlace> {
    public ProtoAdapter_RspPlace() {
      super(FieldEncoding.LENGTH_DELIMITED, RspPlace.class);
    }

    @Override
    public int encodedSize(RspPlace value) {
      // Must count exactly what encode writes; a null string or an empty list adds no bytes, and
      // the stored unknown bytes are added at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.address)
          + POI.ADAPTER.asRepeated().encodedSizeWithTag(2, value.aoi)
          + POI.ADAPTER.asRepeated().encodedSizeWithTag(3, value.poi)
          + BusinessArea.ADAPTER.asRepeated().encodedSizeWithTag(4, value.businessarea)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RspPlace value) throws IOException {
      // Fields are written in tag order, followed by the preserved unknown bytes exactly as they
      // were stored.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.address);
      POI.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.aoi);
      POI.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.poi);
      BusinessArea.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.businessarea);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RspPlace decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is needed later by endMessageAndGetUnknownFields to close this
      // nested message and collect the unknown fields buffered by readUnknownField.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags accumulate: three tag-2 records give an aoi list of three POI.
          case 2: builder.aoi.add(POI.ADAPTER.decode(reader)); break;
          case 3: builder.poi.add(POI.ADAPTER.decode(reader)); break;
          case 4: builder.businessarea.add(BusinessArea.ADAPTER.decode(reader)); break;
          case 5: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The value under an unrecognised tag is buffered by the reader rather than dropped,
            // so it comes back as an unknown field when the message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RspPlace redact(RspPlace value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into every nested POI and BusinessArea element and drops the unknown
      // fields; the address and name strings are kept as they are.
      Internal.redactElements(builder.aoi, POI.ADAPTER);
      Internal.redactElements(builder.poi, POI.ADAPTER);
      Internal.redactElements(builder.businessarea, BusinessArea.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
