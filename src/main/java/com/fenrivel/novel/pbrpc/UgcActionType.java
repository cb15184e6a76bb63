/*
 * Maps each action constant to a fixed wire number from 1 to 16 and back, so protobuf messages can
 * carry the action as an integer. The nested adapter does the reverse lookup through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UgcActionType implements WireEnum {
  Dislike(1),
  CancelDislike(2),
  Like(3),
  CancelLike(4),
  Create(5),
  UgcActionType_Reply(6),
  UgcActionType_Digg(7),
  Agree(8),
  CancelAgree(9),
  Disagree(10),
  CancelDisagree(11),
  UgcActionType_Follow(12),
  Urge(13),

  UgcActionType_UnDigg(14),
  UnFollow(15),
  /**
   * 投票
   */
  Vote(16);

  public static final ProtoAdapter<UgcActionType> ADAPTER = new ProtoAdapter_UgcActionType();

  private final int value;

  UgcActionType(int value) {
    this.value = value;
  }

  /**
   * Reverse of getValue, kept in step with the constants by hand; any number without a case, such
   * as 0 or 17, yields null rather than an exception.
   */
  public static UgcActionType fromValue(int value) {
    switch (value) {
      case 1: return Dislike;
      case 2: return CancelDislike;
      case 3: return Like;
      case 4: return CancelLike;
      case 5: return Create;
      case 6: return UgcActionType_Reply;
      case 7: return UgcActionType_Digg;
      case 8: return Agree;
      case 9: return CancelAgree;
      case 10: return Disagree;
      case 11: return CancelDisagree;
      case 12: return UgcActionType_Follow;
      case 13: return Urge;
      case 14: return UgcActionType_UnDigg;
      case 15: return UnFollow;
      case 16: return Vote;

      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * Hands Wire's enum adapter the number-to-constant lookup it needs when turning decoded integers
   * back into constants.
   */
  public static final class ProtoAdapter_UgcActionType extends EnumAdapter<UgcActionType> {
    public ProtoAdapter_UgcActionType() {
      super(UgcActionType.class);
    }

    @Override
    public UgcActionType fromValue(int value) {
      return UgcActionType.fromValue(value);
    }
  }
}
