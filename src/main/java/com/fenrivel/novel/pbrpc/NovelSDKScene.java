/*
 * Lists the SDK scenes as a protobuf enum, each constant carrying the fixed integer it has on the
 * wire. fromValue maps an integer back to its constant, and the nested adapter delegates to it
 * when Wire reads this enum.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum NovelSDKScene implements WireEnum {
  Homepage(0),

  /**
   * 免费
   */
  FreeRegion(1),

  /**
   * 混合分类
   */
  FeedMix(2),

  Male(11),

  Female(12),

  Free(13),

  ReaderExit(14),

  Choice(15),

  AudioBook(16),

  LittleAd(20),

  BottomTabRecommend(30),

  BottomTabMale(31),

  BottomTabFemale(32),

  BottomTabPublication(33),

  /**
   * banner
   */
  AdBanner(34),

  QuitReaderPopup(98),

  QuitSDKPopup(99),

  ComicHomepage(100),

  ComicCategory(101),

  AudioHomepage(200),

  /**
   * 音频频道
   */
  AudioCategory(201),

  /**
   * 音频落地页
   */
  AudioLandingPage(202),

  /**
   * 故事主页
   */
  StoryHomepage(300),

  /**
   * 短剧主页
   */
  PlayletHomepage(400);

  public static final ProtoAdapter<NovelSDKScene> ADAPTER = new ProtoAdapter_NovelSDKScene();

  /**
   * The wire number given in the declaration, returned by getValue() when the enum is encoded.
   */
  private final int value;

  private NovelSDKScene(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static NovelSDKScene fromValue(int value) {
    // The numbers have gaps, so a value such as 3 or 50 falls to the default and returns null,
    // which is how the adapter sees an unrecognised number. A new constant needs a matching case
    // here, or decoding its number yields null.
    switch (value) {
      case 0: return Homepage;
      case 1: return FreeRegion;
      case 2: return FeedMix;
      case 11: return Male;
      case 12: return Female;
      case 13: return Free;
      case 14: return ReaderExit;
      case 15: return Choice;
      case 16: return AudioBook;
      case 30: return BottomTabRecommend;
      case 31: return BottomTabMale;
      case 32: return BottomTabFemale;
      case 33: return BottomTabPublication;
      case 34: return AdBanner;
      case 98: return QuitReaderPopup;
      case 99: return QuitSDKPopup;
      case 100: return ComicHomepage;
      case 101: return ComicCategory;
      case 200: return AudioHomepage;
      case 201: return AudioCategory;
      case 202: return AudioLandingPage;
      // Case order has no effect, so 20 listed here still maps only to LittleAd.
      case 20: return LittleAd;
      case 300: return StoryHomepage;
      case 400: return PlayletHomepage;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  public static final class ProtoAdapter_NovelSDKScene extends EnumAdapter<NovelSDKScene> {
    public ProtoAdapter_NovelSDKScene() {
      super(NovelSDKScene.class);
    }

    @Override
    public NovelSDKScene fromValue(int value) {
      return NovelSDKScene.fromValue(value);
    }
  }
}
