/*
 * Gives int ids for XML resources, one compile-time constant per name. The values rise in
 * declaration order, from 2132017156 to 2132017164.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

@SuppressWarnings("ALL")
public final class R$xml {
	public static final int push_provider_paths = 2132017156;
	public static final int standalone_badge = 2132017159;
	public static final int standalone_badge_gravity_bottom_end = 2132017160;
	public static final int standalone_badge_gravity_bottom_start = 2132017161;
	public static final int standalone_badge_gravity_top_start = 2132017162;
	public static final int standalone_badge_offset = 2132017163;
	public static final int ug_sdk_share_filepaths = 2132017164;

	/**
	 * The private constructor prevents instances.
	 */
	private R$xml() {
	}
}
