/*
 * Defines a Wire protobuf message that holds a string key in field 1 and a repeated list of
 * RuleValuePair entries in field 2, and keeps any unrecognized bytes as unknown fields. The nested
 * Builder collects values, and build() passes them to the main constructor, which copies the list;
 * newBuilder() goes the other way so a message can be edited. The nested adapter sizes and writes
 * the fields in tag order and then the unknown bytes. On decode it reads fields in any order into
 * a Builder, and redact() returns a copy with nested entries redacted and unknown fields removed.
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

public final class CategoryFilterRule extends Message<CategoryFilterRule, CategoryFilterRule.Builder> {
  public static final ProtoAdapter<CategoryFilterRule> ADAPTER = new ProtoAdapter_CategoryFilterRule();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_RULE_KEY = "";

  /**
   * 规则类别key
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String rule_key;

  /**
   * 规则值详情
   */
  @WireField(
      tag = 2,
      adapter = "com.fenrivel.novel.pbrpc.RuleValuePair#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<RuleValuePair> rule_value;

  public CategoryFilterRule(String rule_key, List<RuleValuePair> rule_value) {
    this(rule_key, rule_value, ByteString.EMPTY);
  }

  public CategoryFilterRule(String rule_key, List<RuleValuePair> rule_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rule_key = rule_key;
    // The list is copied into an immutable one, so later changes to the caller's or the builder's
    // list do not reach this message.
    this.rule_value = Internal.immutableCopyOf("rule_value", rule_value);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rule_key = rule_key;
    // The list is copied rather than shared, so adding to the builder's list leaves this message's
    // list as it was.
    builder.rule_value = Internal.copyOf(this.rule_value);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CategoryFilterRule)) return false;
    CategoryFilterRule o = (CategoryFilterRule) other;
    // Unknown fields count toward equality, so two messages with the same key and entries but
    // different unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(rule_key, o.rule_key)
        && rule_value.equals(o.rule_value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks a hash that has not been computed yet in the inherited cache field, so a hash
    // that really comes out as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rule_key != null ? rule_key.hashCode() : 0);
      result = result * 37 + rule_value.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field that is present is appended with a leading ", ", and only the first separator
    // falls in the range 0..2 passed to replaceRangeAppend; for example, key "a" with no entries
    // leaves ", rule_key=a" in the builder.
    if (rule_key != null) builder.append(", rule_key=").append(rule_key);
    if (!rule_value.isEmpty()) builder.append(", rule_value=").append(rule_value);
    return AppUtils.replaceRangeAppend(builder, 0, 2, "CategoryFilterRule{", '}');
  }

  public CategoryFilterRule() {
    super(ADAPTER, ByteString.EMPTY);
    // The no-argument constructor starts with a null key and an empty mutable list.
    this.rule_value = Internal.newMutableList();
  }

  public static final class Builder extends Message.Builder<CategoryFilterRule, Builder> {
    public String rule_key;

    public List<RuleValuePair> rule_value;

    public Builder() {
      // decode() adds entries straight to this list, so it has to start out non-null and mutable.
      rule_value = Internal.newMutableList();
    }

    /**
     * 规则类别key
     */
    public Builder rule_key(String rule_key) {
      this.rule_key = rule_key;
      return this;
    }

    /**
     * 规则值详情
     */
    public Builder rule_value(List<RuleValuePair> rule_value) {
      // Null elements are rejected here, but the list itself is kept by reference until build()
      // copies it through the constructor.
      Internal.checkElementsNotNull(rule_value);
      this.rule_value = rule_value;
      return this;
    }

    @Override
    public CategoryFilterRule build() {
      return new CategoryFilterRule(rule_key, rule_value, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_CategoryFilterRule extends ProtoAdapter<CategoryFilterRule> {
    public ProtoAdapter_CategoryFilterRule() {
      super(FieldEncoding.LENGTH_DELIMITED, CategoryFilterRule.class);
    }

    @Override
    public int encodedSize(CategoryFilterRule value) {
      // The size has to match exactly the bytes that encode() writes: a null key or an empty list
      // adds nothing, and each entry is sized with its own tag 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.rule_key)
          + RuleValuePair.ADAPTER.asRepeated().encodedSizeWithTag(2, value.rule_value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CategoryFilterRule value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.rule_key);
      RuleValuePair.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.rule_value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CategoryFilterRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message, and a repeated tag 1 simply overwrites
      // the earlier key.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.rule_key(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            // Each tag-2 occurrence adds one entry, so three tag-2 fields decode into a list of
            // three pairs in the order they arrived.
            builder.rule_value.add(RuleValuePair.ADAPTER.decode(reader));
            break;
          }
          default: {
            // Unrecognized tags are buffered by the reader and collected afterwards with the token
            // from beginMessage().
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CategoryFilterRule redact(CategoryFilterRule value) {
      Builder builder = value.newBuilder();
      // Entries are redacted in the builder's copy of the list, so the original message is left
      // untouched.
      Internal.redactElements(builder.rule_value, RuleValuePair.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
