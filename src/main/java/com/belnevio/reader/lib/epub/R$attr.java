/*
 * Holds integer identifiers for attributes as static final int constants in one final class that
 * cannot be instantiated. Every value begins with 0x7f03, and the values rise down the list in
 * step with the sorted names, so a new entry belongs at its sorted place. Each field is a
 * compile-time constant, so javac copies its value into any class that reads it, and a changed
 * value only reaches callers that are recompiled.
 */
package com.belnevio.reader.lib.epub;

public final class R$attr
{
    /**
     * The private constructor stops instantiation, because the class only groups the constants
     * below and has no instance state.
     */
    private R$attr() {}

    /**
     * This is the lowest value in the class, and later entries are larger but not contiguous. The
     * next one jumps from 0x7f03002e to 0x7f030058, so no value can be worked out from its
     * position in the list.
     */
    public static final int alpha = 0x7f03002e;
    public static final int barrierAllowsGoneWidgets = 0x7f030058;
    public static final int barrierDirection = 0x7f030059;
    public static final int chainUseRtl = 0x7f03009d;
    public static final int constraintSet = 0x7f03010d;
    public static final int constraint_referenced_ids = 0x7f030110;
    public static final int content = 0x7f030113;
    public static final int coordinatorLayoutStyle = 0x7f030129;
    public static final int font = 0x7f0301d1;
    public static final int fontProviderAuthority = 0x7f0301d3;
    public static final int fontProviderCerts = 0x7f0301d4;
    public static final int fontProviderFetchStrategy = 0x7f0301d5;
    public static final int fontProviderFetchTimeout = 0x7f0301d6;
    public static final int fontProviderPackage = 0x7f0301d7;
    public static final int fontProviderQuery = 0x7f0301d8;
    public static final int fontStyle = 0x7f0301da;
    public static final int fontVariationSettings = 0x7f0301db;
    public static final int fontWeight = 0x7f0301dc;
    public static final int keylines = 0x7f030242;
    public static final int layout_anchor = 0x7f03024c;
    public static final int layout_anchorGravity = 0x7f03024d;
    public static final int layout_behavior = 0x7f03024e;
    /**
     * The layout_constraint entries run upward from 0x7f030251 in name order. Two fields here must
     * never share a number, or code that compares or switches on these identifiers could no longer
     * tell them apart.
     */
    public static final int layout_constrainedHeight = 0x7f030251;
    public static final int layout_constrainedWidth = 0x7f030252;
    public static final int layout_constraintBaseline_creator = 0x7f030253;
    public static final int layout_constraintBaseline_toBaselineOf = 0x7f030254;
    public static final int layout_constraintBottom_creator = 0x7f030255;
    public static final int layout_constraintBottom_toBottomOf = 0x7f030256;
    public static final int layout_constraintBottom_toTopOf = 0x7f030257;
    public static final int layout_constraintCircle = 0x7f030258;
    public static final int layout_constraintCircleAngle = 0x7f030259;
    public static final int layout_constraintCircleRadius = 0x7f03025a;
    public static final int layout_constraintDimensionRatio = 0x7f03025b;
    public static final int layout_constraintEnd_toEndOf = 0x7f03025c;
    public static final int layout_constraintEnd_toStartOf = 0x7f03025d;
    public static final int layout_constraintGuide_begin = 0x7f03025e;
    public static final int layout_constraintGuide_end = 0x7f03025f;
    public static final int layout_constraintGuide_percent = 0x7f030260;
    public static final int layout_constraintHeight_default = 0x7f030261;
    public static final int layout_constraintHeight_max = 0x7f030262;
    public static final int layout_constraintHeight_min = 0x7f030263;
    public static final int layout_constraintHeight_percent = 0x7f030264;
    public static final int layout_constraintHorizontal_bias = 0x7f030265;
    public static final int layout_constraintHorizontal_chainStyle = 0x7f030266;
    public static final int layout_constraintHorizontal_weight = 0x7f030267;
    public static final int layout_constraintLeft_creator = 0x7f030268;
    public static final int layout_constraintLeft_toLeftOf = 0x7f030269;
    public static final int layout_constraintLeft_toRightOf = 0x7f03026a;
    public static final int layout_constraintRight_creator = 0x7f03026b;
    public static final int layout_constraintRight_toLeftOf = 0x7f03026c;
    public static final int layout_constraintRight_toRightOf = 0x7f03026d;
    public static final int layout_constraintStart_toEndOf = 0x7f03026e;
    public static final int layout_constraintStart_toStartOf = 0x7f03026f;
    /**
     * The sequence skips 0x7f030270 here: the entry before is 0x7f03026f and this one is
     * 0x7f030271, so adding one to a neighbour does not always give a declared value.
     */
    public static final int layout_constraintTop_creator = 0x7f030271;
    public static final int layout_constraintTop_toBottomOf = 0x7f030272;
    public static final int layout_constraintTop_toTopOf = 0x7f030273;
    public static final int layout_constraintVertical_bias = 0x7f030274;
    public static final int layout_constraintVertical_chainStyle = 0x7f030275;
    public static final int layout_constraintVertical_weight = 0x7f030276;
    public static final int layout_constraintWidth_default = 0x7f030277;
    public static final int layout_constraintWidth_max = 0x7f030278;
    public static final int layout_constraintWidth_min = 0x7f030279;
    public static final int layout_constraintWidth_percent = 0x7f03027a;
    public static final int layout_dodgeInsetEdges = 0x7f03027b;
    public static final int layout_editor_absoluteX = 0x7f03027c;
    public static final int layout_editor_absoluteY = 0x7f03027d;
    public static final int layout_goneMarginBottom = 0x7f03027e;
    public static final int layout_goneMarginEnd = 0x7f03027f;
    public static final int layout_goneMarginLeft = 0x7f030280;
    public static final int layout_goneMarginRight = 0x7f030281;
    public static final int layout_goneMarginStart = 0x7f030282;
    public static final int layout_goneMarginTop = 0x7f030283;
    public static final int layout_insetEdge = 0x7f030284;
    public static final int layout_keyline = 0x7f030285;
    public static final int layout_optimizationLevel = 0x7f030286;
    /**
     * This entry sits far above the last layout entry, with 0x7f030431 following 0x7f030286,
     * another gap in the numbering.
     */
    public static final int statusBarBackground = 0x7f030431;
    /**
     * This is the highest value in the class, and nothing above 0x7f030507 is declared here.
     */
    public static final int ttcIndex = 0x7f030507;
}
