/*
 * Holds thirteen optional fields, twelve strings and one double, as an immutable protobuf message
 * built on the Wire library, with each field bound to a wire tag from 1 to 13. Instances are made
 * through Builder or decoded by ProtoAdapter_POI, which reads tagged values into a Builder and
 * then calls build. Encoding walks the same tags in ascending order. Tags the adapter does not
 * recognise are kept as raw unknown-field bytes, written back after the known fields and counted
 * in equals and hashCode, so a decode and re-encode round trip keeps them.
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

public final class POI extends Message<POI, POI.Builder> {
  /**
   * Declared before the other statics so it is set during class initialisation, before any
   * constructor hands it to Message.
   */
  public static final ProtoAdapter<POI> ADAPTER = new ProtoAdapter_POI();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_SID = "";

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_SOURCE = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_TYPECODE = "";

  public static final String DEFAULT_TEL = "";

  public static final Double DEFAULT_DISTANCE = 0.0;

  public static final String DEFAULT_LOCATION = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_POIWEIGHT = "";

  public static final String DEFAULT_BUSINESSAREA = "";

  public static final String DEFAULT_AREA = "";

  public static final String DEFAULT_AWEME_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String source;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String typecode;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tel;

  /**
   * Encoded as a fixed 64-bit double, so a set value costs a one-byte key (tag 7, wire type 1,
   * giving 57) plus eight bytes, nine in all, whatever the number; a null value writes nothing.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double distance;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String poiweight;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String businessarea;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String area;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String aweme_id;

  public POI(String sid, String id, String source, String name, String typecode, String tel,
      Double distance, String location, String address, String poiweight, String businessarea,
      String area, String aweme_id) {
    // ByteString.EMPTY is passed as the unknown-field bytes, for messages built from known
    // fields only.
    this(sid, id, source, name, typecode, tel, distance, location, address, poiweight, businessarea, area, aweme_id, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, with no null checks and no defaults applied; the unknown-field
   * bytes go to Message, which returns them from unknownFields().
   */
  public POI(String sid, String id, String source, String name, String typecode, String tel,
      Double distance, String location, String address, String poiweight, String businessarea,
      String area, String aweme_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sid = sid;
    this.id = id;
    this.source = source;
    this.name = name;
    this.typecode = typecode;
    this.tel = tel;
    this.distance = distance;
    this.location = location;
    this.address = address;
    this.poiweight = poiweight;
    this.businessarea = businessarea;
    this.area = area;
    this.aweme_id = aweme_id;
  }

  /**
   * Copies every field and the unknown-field bytes into a fresh Builder, so calling build on it
   * unchanged gives a message equal to this one; redact depends on this full copy before it strips
   * the unknown bytes.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sid = sid;
    builder.id = id;
    builder.source = source;
    builder.name = name;
    builder.typecode = typecode;
    builder.tel = tel;
    builder.distance = distance;
    builder.location = location;
    builder.address = address;
    builder.poiweight = poiweight;
    builder.businessarea = businessarea;
    builder.area = area;
    builder.aweme_id = aweme_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Each setter overwrites its field and returns this for chaining, so setting a field twice keeps
   * the last value, which is also how decode treats a tag that appears more than once.
   */
  public static final class Builder extends Message.Builder<POI, Builder> {
    public String sid;

    public String id;

    public String source;

    public String name;

    public String typecode;

    public String tel;

    public Double distance;

    public String location;

    public String address;

    public String poiweight;

    public String businessarea;

    public String area;

    public String aweme_id;

    public Builder() {
    }

    public Builder sid(String sid) {
      this.sid = sid;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder typecode(String typecode) {
      this.typecode = typecode;
      return this;
    }

    public Builder tel(String tel) {
      this.tel = tel;
      return this;
    }

    public Builder distance(Double distance) {
      this.distance = distance;
      return this;
    }

    public Builder location(String location) {
      this.location = location;
      return this;
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder poiweight(String poiweight) {
      this.poiweight = poiweight;
      return this;
    }

    public Builder businessarea(String businessarea) {
      this.businessarea = businessarea;
      return this;
    }

    public Builder area(String area) {
      this.area = area;
      return this;
    }

    public Builder aweme_id(String aweme_id) {
      this.aweme_id = aweme_id;
      return this;
    }

    @Override
    public POI build() {
      // Fields pass through as they are, so any field never set stays null in the message and is
      // then skipped when encoding.
      return new POI(sid, id, source, name, typecode, tel, distance, location, address, poiweight, businessarea, area, aweme_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_POI extends ProtoAdapter<POI> {
    public ProtoAdapter_POI() {
      // LENGTH_DELIMITED because a POI nested inside another message is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, POI.class);
    }

    @Override
    public int encodedSize(POI value) {
      // Sums each field's key plus payload, with null fields adding zero; for example sid "abc"
      // alone gives a one-byte key (tag 1, wire type 2, giving 10), a one-byte length and three
      // bytes, five in total, plus the unknown bytes. Every tag here is at most 15, so each key
      // fits in one byte. The total must match what encode writes, since a parent sizes its length
      // prefix from it.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.typecode)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.tel)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.distance)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.location)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.address)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.poiweight)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.businessarea)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.area)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.aweme_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, POI value) throws IOException {
      // Known fields go out in tag order; changing a tag number here without changing decode and
      // encodedSize would break compatibility with existing encoded data.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.typecode);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.tel);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.distance);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.location);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.address);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.poiweight);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.businessarea);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.area);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.aweme_id);
      // Unknown bytes are appended unchanged after the known fields, preserving tags this class
      // does not model.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public POI decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began, so endMessageAndGetUnknownFields can hand back
      // the unknown bytes buffered since that point.
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes belonging to this message are used up, ending the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.typecode(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.tel(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.distance(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 8: builder.location(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.poiweight(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.businessarea(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.area(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.aweme_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read past and buffered by the reader rather than dropped, so
            // they survive into the built message.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop, because the unknown bytes are only complete once the whole message
      // has been read.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public POI redact(POI value) {
      // No field carries a redacted marker, so the only difference from the input is that its
      // unknown-field bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  @Override
  public String toString() {
    // Each non-null field is appended with a leading ", " separator and null fields are left out;
    // the range 0 to 2 passed to AppUtils.replaceRangeAppend together with the "POI{" head and '}'
    // tail is the length of that first separator.
    StringBuilder builder = new StringBuilder();
    if (sid != null) {
      builder.append(", sid=");
      builder.append(sid);
    }
    if (id != null) {
      builder.append(", id=");
      builder.append(id);
    }
    if (source != null) {
      builder.append(", source=");
      builder.append(source);
    }
    if (name != null) {
      builder.append(", name=");
      builder.append(name);
    }
    if (typecode != null) {
      builder.append(", typecode=");
      builder.append(typecode);
    }
    if (tel != null) {
      builder.append(", tel=");
      builder.append(tel);
    }
    if (distance != null) {
      builder.append(", distance=");
      builder.append(distance);
    }
    if (location != null) {
      builder.append(", location=");
      builder.append(location);
    }
    if (address != null) {
      builder.append(", address=");
      builder.append(address);
    }
    if (poiweight != null) {
      builder.append(", poiweight=");
      builder.append(poiweight);
    }
    if (businessarea != null) {
      builder.append(", businessarea=");
      builder.append(businessarea);
    }
    if (area != null) {
      builder.append(", area=");
      builder.append(area);
    }
    if (aweme_id != null) {
      builder.append(", aweme_id=");
      builder.append(aweme_id);
    }
    return AppUtils.replaceRangeAppend(builder,0,2,"POI{",'}');
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof POI)) return false;
    POI o = (POI) other;
    // Unknown bytes take part, so two messages with equal known fields but different unknown bytes
    // are unequal; Internal.equals counts two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(sid, o.sid)
        && Internal.equals(id, o.id)
        && Internal.equals(source, o.source)
        && Internal.equals(name, o.name)
        && Internal.equals(typecode, o.typecode)
        && Internal.equals(tel, o.tel)
        && Internal.equals(distance, o.distance)
        && Internal.equals(location, o.location)
        && Internal.equals(address, o.address)
        && Internal.equals(poiweight, o.poiweight)
        && Internal.equals(businessarea, o.businessarea)
        && Internal.equals(area, o.area)
        && Internal.equals(aweme_id, o.aweme_id);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call. Starting from the unknown bytes' hash h,
    // each field in declaration order does result * 37 + its hash, with null as 0 and int overflow
    // wrapping; with only sid set this gives (h * 37 + sid.hashCode()) * 37^12.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (sid != null ? sid.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (typecode != null ? typecode.hashCode() : 0);
      result = result * 37 + (tel != null ? tel.hashCode() : 0);
      result = result * 37 + (distance != null ? distance.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (poiweight != null ? poiweight.hashCode() : 0);
      result = result * 37 + (businessarea != null ? businessarea.hashCode() : 0);
      result = result * 37 + (area != null ? area.hashCode() : 0);
      result = result * 37 + (aweme_id != null ? aweme_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
