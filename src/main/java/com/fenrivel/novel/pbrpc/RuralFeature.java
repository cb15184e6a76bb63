/*
 * Wraps a single RuralType enum as a Wire message under tag 1. The Builder assembles it, and the
 * nested adapter converts it to and from bytes. Enum numbers that RuralType does not know are kept
 * as unknown fields rather than lost, and redaction clears them.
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

import okio.ByteString;

public final class RuralFeature extends Message<RuralFeature, RuralFeature.Builder> {
  public static final ProtoAdapter<RuralFeature> ADAPTER = new ProtoAdapter_RuralFeature();

  private static final long serialVersionUID = 0L;

  /**
   * Default enum value, not applied by the constructors, so an unset rural stays null.
   */
  public static final RuralType DEFAULT_RURAL = RuralType.RuralType_Unknown;

  /**
   * Left null by decode when the wire number has no RuralType constant; that number then sits in
   * the unknown fields.
   */
  @WireField(
      tag = 1,
      adapter = "com.fenrivel.novel.pbrpc.RuralType#ADAPTER"
  )
  public final RuralType rural;

  public RuralFeature(RuralType rural) {
    // Convenience form with no unknown fields.
    this(rural, ByteString.EMPTY);
  }

  public RuralFeature(RuralType rural, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rural = rural;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rural = rural;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RuralFeature)) return false;
    RuralFeature o = (RuralFeature) other;
    // Compares the unknown bytes as well, so an unrecognised rural number kept by decode makes the
    // message differ from one with rural unset.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rural, o.rural);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, and the enum's
    // hash is added after one multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rural != null ? rural.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a set rural adds a segment, so a message without one passes an empty builder to the
    // formatting call.
    if (rural != null) builder.append(", rural=").append(rural);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "RuralFeature{", '}');
  }

  public static final class Builder extends Message.Builder<RuralFeature, Builder> {
    public RuralType rural;

    public Builder() {
    }

    public Builder rural(RuralType rural) {
      this.rural = rural;
      return this;
    }

    @Override
    public RuralFeature build() {
      return new RuralFeature(rural, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RuralFeature extends ProtoAdapter<RuralFeature> {
    public ProtoAdapter_RuralFeature() {
      super(FieldEncoding.LENGTH_DELIMITED, RuralFeature.class);
    }

    @Override
    public int encodedSize(RuralFeature value) {
      // Must match encode: a null rural adds nothing, and the unknown bytes count at their raw
      // length.
      return RuralType.ADAPTER.encodedSizeWithTag(1, value.rural)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RuralFeature value) throws IOException {
      RuralType.ADAPTER.encodeWithTag(writer, 1, value.rural);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RuralFeature decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs with endMessageAndGetUnknownFields at the end to close this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unrecognised number throws EnumConstantNotFoundException, leaving rural unset;
              // the catch keeps that number as a varint unknown field under tag 1.
              builder.rural(RuralType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RuralFeature redact(RuralFeature value) {
      // Redaction drops only the unknown fields, so a kept unrecognised rural number is removed
      // while a known rural stays.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
