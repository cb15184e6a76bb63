/*
 * Wraps a single optional boolean flag as a protobuf message on the Wire runtime, with a Builder
 * for making or changing instances. ProtoAdapter_FeatureSwitch writes the flag at tag 1 and then
 * any kept unknown bytes, and reads tags back into a Builder, so fields from newer senders survive
 * a decode and re-encode.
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

public final class FeatureSwitch extends Message<FeatureSwitch, FeatureSwitch.Builder> {
  public static final ProtoAdapter<FeatureSwitch> ADAPTER = new ProtoAdapter_FeatureSwitch();

  private static final long serialVersionUID = 0L;

  /**
   * This default is never applied by the constructors, so an absent flag stays null.
   */
  public static final Boolean DEFAULT_ENABLEFILTERPAGE = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean EnableFilterPage;

  public FeatureSwitch(Boolean EnableFilterPage) {
    this(EnableFilterPage, ByteString.EMPTY);
  }

  public FeatureSwitch(Boolean EnableFilterPage, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.EnableFilterPage = EnableFilterPage;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.EnableFilterPage = EnableFilterPage;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FeatureSwitch)) return false;
    FeatureSwitch o = (FeatureSwitch) other;
    // Unknown bytes count toward equality, so two switches with the same flag but different
    // unrecognised fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(EnableFilterPage, o.EnableFilterPage);
  }

  @Override
  public int hashCode() {
    // 0 marks the inherited cache as empty, so a true hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (EnableFilterPage != null ? EnableFilterPage.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    if (EnableFilterPage != null) builder.append(", EnableFilterPage=").append(EnableFilterPage);
    // With the flag null nothing was appended, and the range 0 to 2 covers the ", " separator only
    // when the flag is present.
    return AppUtils.replaceRangeAppend(builder,0, 2, "FeatureSwitch{", '}');
  }

  public static final class ProtoAdapter_FeatureSwitch extends ProtoAdapter<FeatureSwitch> {
    public ProtoAdapter_FeatureSwitch() {
      super(FieldEncoding.LENGTH_DELIMITED, FeatureSwitch.class);
    }

    @Override
    public int encodedSize(FeatureSwitch value) {
      // A set flag costs 2 bytes, key 8 (tag 1, varint) then 0 or 1, while null costs 0.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.EnableFilterPage)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FeatureSwitch value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.EnableFilterPage);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FeatureSwitch decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value read wins.
          case 1: builder.EnableFilterPage(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // The skipped field is kept and returned by endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FeatureSwitch redact(FeatureSwitch value) {
      // Only the unknown bytes are dropped; the flag itself is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<FeatureSwitch, Builder> {
    public Boolean EnableFilterPage;

    public Builder() {
    }

    public Builder EnableFilterPage(Boolean EnableFilterPage) {
      this.EnableFilterPage = EnableFilterPage;
      return this;
    }

    @Override
    public FeatureSwitch build() {
      // Unknown bytes gathered on the builder are carried into the new instance.
      return new FeatureSwitch(EnableFilterPage, super.buildUnknownFields());
    }
  }
}
