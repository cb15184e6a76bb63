/*
 * Wire enum for a user relation that maps four constants to wire numbers 1 to 4. Its nested
 * EnumAdapter turns decoded numbers back into constants through fromValue.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum UserRelationType implements WireEnum {
  UserRelationType_None(1),

  UserRelationType_Follow(2),

  Followed(3),

  MutualFollow(4);

  public static final ProtoAdapter<UserRelationType> ADAPTER = new ProtoAdapter_UserRelationType();

  private final int value;

  UserRelationType(int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  /**
   * No constant exists for 0 or for any number above 4, and those yield null.
   */
  public static UserRelationType fromValue(int value) {
    switch (value) {
    case 1:
      return UserRelationType_None;

    case 2:
      return UserRelationType_Follow;

    case 3:
      return Followed;

    case 4:
      return MutualFollow;

    default:
      return null;
    }
  }

  public static final class ProtoAdapter_UserRelationType extends EnumAdapter<UserRelationType> {
    public ProtoAdapter_UserRelationType() {
      super(UserRelationType.class);
    }

    @Override
    public UserRelationType fromValue(int value) {
      // Delegates so the adapter and direct callers share one mapping.
      return UserRelationType.fromValue(value);
    }
  }
}
