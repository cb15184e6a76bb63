/*
 * Gives each custom view an array of attribute identifiers to request when reading its XML
 * attributes, plus one index constant per attribute that says where that attribute's value sits in
 * the returned TypedArray. Each array holds R$attr values in ascending order, and its index
 * constants count up from 0 in the same order. For example, CommonTitleBar_ctb_title_gravity is 8,
 * and element 8 of CommonTitleBar is 1895956490, which is R$attr.ctb_title_gravity.
 */
package com.belnevio.read.component.seriessdk.proxy;

public final class R$styleable {
  /**
   * Index constants and array positions must change together. Inserting an attribute into an array
   * shifts every later element, so each later index would read the wrong attribute unless it is
   * renumbered.
   */
  public static final int CommonTitleBar_ctb_isOverStatusBar = 0;

  public static final int CommonTitleBar_ctb_leftIcon = 1;

  public static final int CommonTitleBar_ctb_leftText = 2;

  public static final int CommonTitleBar_ctb_paddingHorizontal = 3;

  public static final int CommonTitleBar_ctb_rightActionText = 4;

  public static final int CommonTitleBar_ctb_rightIcon = 5;

  public static final int CommonTitleBar_ctb_rightText = 6;

  public static final int CommonTitleBar_ctb_titleText = 7;

  public static final int CommonTitleBar_ctb_title_gravity = 8;

  /**
   * enableScale is index 9 of CommonTitleBar, but its id 1895956492 follows 1895956490 directly in
   * the array. The skipped 1895956491 is R$attr.disableScale, which belongs to ScaleLayout, so
   * indices follow array positions, not consecutive attribute ids.
   */
  public static final int CommonTitleBar_enableScale = 9;

  public static final int SSSeekBarFixed_background_progress_color_fixed = 0;

  public static final int SSSeekBarFixed_left_right_round_radius_fixed = 1;

  public static final int SSSeekBarFixed_left_right_round_style_fixed = 2;

  public static final int SSSeekBarFixed_progress_height_fixed = 3;

  public static final int SSSeekBarFixed_round_point_style_fixed = 4;

  public static final int SSSeekBarFixed_secondary_progress_color_fixed = 5;

  public static final int SSSeekBarFixed_thumb_color_fixed = 6;

  public static final int SSSeekBarFixed_thumb_radius_fixed = 7;

  public static final int SSSeekBarFixed_thumb_radius_on_dragging_fixed = 8;

  public static final int SSSeekBarFixed_track_color_fixed = 9;

  /**
   * ScaleImageView, ScaleLayout and ScaleTextView all start with baseScale at index 0, so the
   * value 0 appears under three names. Each index constant must be used with a TypedArray read
   * through its own array.
   */
  public static final int ScaleImageView_baseScale = 0;

  public static final int ScaleLayout_baseScale = 0;

  public static final int ScaleLayout_disableScale = 1;

  public static final int ScaleLayout_scaleHeight = 2;

  public static final int ScaleTextView_baseScale = 0;

  public static final int ScaleTextView_isDisableScale = 1;

  public static final int ScaleTextView_scaleTextHeight = 2;

  public static final int LordeRexExtendTextView_seriesExpandIconRes = 0;

  public static final int LordeRexExtendTextView_seriesGravity = 1;

  public static final int LordeRexExtendTextView_seriesNeedExpandIcon = 2;

  public static final int LordeRexExtendTextView_seriesNeedShrinkIcon = 3;

  public static final int LordeRexExtendTextView_seriesShrinkIconRes = 4;

  public static final int LordeRexExtendTextView_seriesTextColor = 5;

  public static final int LordeRexExtendTextView_seriesTextGravity = 6;

  public static final int LordeRexExtendTextView_seriesTextLineSpacing = 7;

  public static final int LordeRexExtendTextView_seriesTextShrinkLine = 8;

  public static final int LordeRexExtendTextView_seriesTextSize = 9;

  /**
   * SwipeBackLayout has eleven entries, indices 0 to 10. Its ids are spread widely, from
   * flingBackFactor at 1895956493 to useDefaultListener at 1895956536.
   */
  public static final int SwipeBackLayout_flingBackFactor = 0;

  public static final int SwipeBackLayout_isBackgroundDrawEnabled = 1;

  public static final int SwipeBackLayout_isBackgroundTranslateEnabled = 2;

  public static final int SwipeBackLayout_isEdgeSwipeOnly = 3;

  public static final int SwipeBackLayout_isMaskDrawEnabled = 4;

  public static final int SwipeBackLayout_isSideSlipPullDownEnabled = 5;

  public static final int SwipeBackLayout_maskAlpha = 6;

  public static final int SwipeBackLayout_sensitivityFactor = 7;

  public static final int SwipeBackLayout_swipeBackFactor = 8;

  public static final int SwipeBackLayout_track_edge = 9;

  public static final int SwipeBackLayout_useDefaultListener = 10;

  public static final int nightModeColor_skinAlpha = 0;

  public static final int nightModeColor_skinDarkMask = 1;

  public static final int nightModeColor_skinEnable = 2;

  public static final int nightModeColor_skinIntercept = 3;

  public static final int nightModeColor_skinTintBgColor = 4;

  public static final int nightModeColor_skinTintBgLightColor = 5;

  public static final int nightModeColor_skinTintBgMode = 6;

  public static final int nightModeColor_skinTintColor = 7;

  public static final int nightModeColor_skinTintLightColor = 8;

  public static final int nightModeColor_skinTintMode = 9;

  public static final int nightModeColor_skinVisibleDark = 10;

  public static final int[] CommonTitleBar = new int[] { 1895956482, 1895956483, 1895956484, 1895956485, 1895956486, 1895956487, 1895956488, 1895956489, 1895956490, 1895956492 };

  public static final int[] SSSeekBarFixed = new int[] { 1895956480, 1895956500, 1895956501, 1895956503, 1895956504, 1895956507, 1895956531, 1895956532, 1895956533, 1895956534 };

  public static final int[] ScaleImageView = new int[] { 1895956481 };

  public static final int[] ScaleLayout = new int[] { 1895956481, 1895956491, 1895956505 };

  public static final int[] ScaleTextView = new int[] { 1895956481, 1895956496, 1895956506 };

  /**
   * This array is one contiguous block, 1895956509 to 1895956518, so each index equals the id
   * minus 1895956509. For example, seriesTextSize is 1895956518 - 1895956509 = 9. The other arrays
   * have gaps, so this shortcut doesn't work for them.
   */
  public static final int[] LordeRexExtendTextView = new int[] { 1895956509, 1895956510, 1895956511, 1895956512, 1895956513, 1895956514, 1895956515, 1895956516, 1895956517, 1895956518 };

  public static final int[] SwipeBackLayout = new int[] { 1895956493, 1895956494, 1895956495, 1895956497, 1895956498, 1895956499, 1895956502, 1895956508, 1895956530, 1895956535, 1895956536 };

  public static final int[] nightModeColor = new int[] { 1895956519, 1895956520, 1895956521, 1895956522, 1895956523, 1895956524, 1895956525, 1895956526, 1895956527, 1895956528, 1895956529 };

  /**
   * The private constructor keeps this holder of static arrays and indices from being
   * instantiated.
   */
  private R$styleable() {
  }
}
