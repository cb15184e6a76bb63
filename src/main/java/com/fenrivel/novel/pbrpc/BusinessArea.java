/*
 * Immutable Wire protobuf message holding five optional string fields, tagged 1 to 5, under the
 * existing comment 商圈. Messages come from the constructors or from Builder, whose build() hands
 * the collected fields and unknown-field bytes to the full constructor, while newBuilder() copies
 * a message back into a Builder so it can be changed. ProtoAdapter_BusinessArea, shared as ADAPTER
 * and passed to the superclass, writes the fields in tag order followed by any retained unknown
 * bytes, and reads tags until the message ends. Equality and hashing include the unknown bytes, so
 * two messages with the same known fields but different unrecognised data are not equal.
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
 * 商圈
 */
public final class BusinessArea extends Message<BusinessArea, BusinessArea.Builder> {
  /**
   * One adapter instance serves every BusinessArea; each constructor passes it to the superclass,
   * which ties each message to this encoding.
   */
  public static final ProtoAdapter<BusinessArea> ADAPTER = new ProtoAdapter_BusinessArea();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final String DEFAULT_SID = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_BUSINESSAREA = "";

  public static final String DEFAULT_LOCATION = "";

  /**
   * Tags 1 to 5 here must match the numbers used in encodedSize, encode and decode below; changing
   * one place without the others changes the wire format.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String businessarea;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String location;

  public BusinessArea(String id, String sid, String name, String businessarea,
      String location) {
    // Messages built in code carry no unrecognised data, so the unknown-field bytes start empty.
    this(id, sid, name, businessarea, location, ByteString.EMPTY);
  }

  public BusinessArea(String id, String sid, String name, String businessarea,
      String location, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.sid = sid;
    this.name = name;
    this.businessarea = businessarea;
    this.location = location;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.sid = sid;
    builder.name = name;
    builder.businessarea = businessarea;
    builder.location = location;
    // Copying the unknown fields lets a message that passes through a builder re-encode data this
    // class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessArea)) return false;
    BusinessArea o = (BusinessArea) other;
    // The null-safe helper is used because any of the five fields is null when unset, and null
    // equals only null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(sid, o.sid)
        && Internal.equals(name, o.name)
        && Internal.equals(businessarea, o.businessarea)
        && Internal.equals(location, o.location);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache inherited from Message where 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call. With unknown-field hash u and only id set,
    // with hash h, the result is (((u*37+h)*37)*37)*37)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (sid != null ? sid.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (businessarea != null ? businessarea.hashCode() : 0);
      result = result * 37 + (location != null ? location.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with the two characters ", ", including the first one written, so the
    // start of the buffer holds a separator whenever any field is set.
    if (id != null) builder.append(", id=").append(id);
    if (sid != null) builder.append(", sid=").append(sid);
    if (name != null) builder.append(", name=").append(name);
    if (businessarea != null) builder.append(", businessarea=").append(businessarea);
    if (location != null) builder.append(", location=").append(location);
    // The buffer is handed on together with the range 0 to 2, which covers that leading separator,
    // plus the class-name prefix and the closing brace.
    return AppUtils.replaceRangeAppend(builder, 0, 2, "BusinessArea{", '}');
  }

  public static final class Builder extends Message.Builder<BusinessArea, Builder> {
    public String id;

    public String sid;

    public String name;

    public String businessarea;

    public String location;

    /**
     * Sets the value for {@link #id}.
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * Sets the value for {@link #sid}.
     */
    public Builder sid(String sid) {
      this.sid = sid;
      return this;
    }

    /**
     * Sets the value for {@link #name}.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * Sets the value for {@link #businessarea}.
     */
    public Builder businessarea(String businessarea) {
      this.businessarea = businessarea;
      return this;
    }

    /**
     * Sets the value for {@link #location}.
     */
    public Builder location(String location) {
      this.location = location;
      return this;
    }

    @Override
    public BusinessArea build() {
      // No field is required, so nothing is checked and unset fields stay null in the message.
      return new BusinessArea(id, sid, name, businessarea, location, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_BusinessArea extends ProtoAdapter<BusinessArea> {
    public ProtoAdapter_BusinessArea() {
      // LENGTH_DELIMITED is the encoding for an embedded message, which is written as a length
      // prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, BusinessArea.class);
    }

    @Override
    public int encodedSize(BusinessArea value) {
      // A null field adds 0 bytes, matching encode, which writes nothing for it; the retained
      // unknown bytes are counted at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.businessarea)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.location)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BusinessArea value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.businessarea);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.location);
      // Unknown bytes are written after the known tags exactly as they were kept, so a decoder
      // reads them back through its default branch.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BusinessArea decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; if a tag appears twice, the later value
      // overwrites the earlier one through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.businessarea(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.location(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are consumed and buffered by the reader, so they survive
            // re-encoding instead of being lost.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop and use the token from beginMessage, which closes this message's
      // bounds and returns the buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BusinessArea redact(BusinessArea value) {
      // Only the unknown fields are dropped; the five string fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
