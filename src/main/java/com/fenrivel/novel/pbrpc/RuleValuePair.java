/*
 * Holds a name and a value string together with a NovelCreationStatus as a Wire message under tags
 * 1 to 3. The Builder assembles it, and the nested adapter reads and writes it. The three fields
 * are public and not final, and a no-argument constructor leaves all of them null with no unknown
 * fields. A status number that NovelCreationStatus does not know is kept as an unknown field, so
 * it is not lost on decode.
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

public final class RuleValuePair extends Message<RuleValuePair, RuleValuePair.Builder> {
  public static final ProtoAdapter<RuleValuePair> ADAPTER = new ProtoAdapter_RuleValuePair();

  private static final long serialVersionUID = 0L;

  /**
   * The string defaults are not applied by the constructors, so an unset name or value stays null
   * rather than becoming empty.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_VALUE = "";

  /**
   * Default status, also not applied on construction: a message built without a status holds null.
   */
  public static final NovelCreationStatus DEFAULT_CREATION_STATUS = NovelCreationStatus.All;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String value;

  /**
   * When decode reads a number that has no NovelCreationStatus constant, this field stays unset
   * and the number is kept among the unknown fields.
   */
  @WireField(
      tag = 3,
      adapter = "com.fenrivel.novel.pbrpc.NovelCreationStatus#ADAPTER"
  )
  public NovelCreationStatus creation_status;

  public RuleValuePair(String name, String value, NovelCreationStatus creation_status) {
    this(name, value, creation_status, ByteString.EMPTY);
  }

  public RuleValuePair(String name, String value, NovelCreationStatus creation_status,
      ByteString unknownFields) {
    // Stores the unknown-field bytes with the message, so a re-encode writes them back.
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
    this.creation_status = creation_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.creation_status = creation_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RuleValuePair)) return false;
    RuleValuePair o = (RuleValuePair) other;
    // The unknown bytes are compared as well, so a pair that decode filled with an unrecognised
    // status differs from one whose status was simply never set.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value)
        && Internal.equals(creation_status, o.creation_status);
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 37 before adding the next field's hash, with null
    // counting as 0; the result is cached in the inherited field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (creation_status != null ? creation_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields add a segment led by ", ", and the builder goes to the AppUtils call
    // with the offsets 0 and 2 of that separator.
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(value);
    if (creation_status != null) builder.append(", creation_status=").append(creation_status);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "RuleValuePair{", '}');
  }

  /**
   * Another way to get an empty pair, without the builder: all three fields are null and there are
   * no unknown fields.
   */
  public RuleValuePair() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public static final class Builder extends Message.Builder<RuleValuePair, Builder> {
    public String name;

    public String value;

    public NovelCreationStatus creation_status;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder creation_status(NovelCreationStatus creation_status) {
      this.creation_status = creation_status;
      return this;
    }

    @Override
    public RuleValuePair build() {
      return new RuleValuePair(name, value, creation_status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RuleValuePair extends ProtoAdapter<RuleValuePair> {
    public ProtoAdapter_RuleValuePair() {
      super(FieldEncoding.LENGTH_DELIMITED, RuleValuePair.class);
    }

    @Override
    public int encodedSize(RuleValuePair value) {
      // Must match encode field for field; a null field adds nothing, and the stored unknown bytes
      // count at their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + NovelCreationStatus.ADAPTER.encodedSizeWithTag(3, value.creation_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RuleValuePair value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      // The enum is written through its codec under tag 3, as a varint of the constant's number.
      NovelCreationStatus.ADAPTER.encodeWithTag(writer, 3, value.creation_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RuleValuePair decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token is needed at the end to close this message and collect the unknown fields it
      // buffered.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          // A number with no constant, say 7 if none carries it, throws
          // EnumConstantNotFoundException; the catch re-adds it as a varint unknown field under
          // tag 3, so a later encode writes it back unchanged.
          case 3: {
            try {
              builder.creation_status(NovelCreationStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Widened to long to match the varint form in which the raw field is kept.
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
    public RuleValuePair redact(RuleValuePair value) {
      // There are no nested messages to recurse into, so redaction only drops the unknown fields,
      // including any unrecognised status number kept by decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
