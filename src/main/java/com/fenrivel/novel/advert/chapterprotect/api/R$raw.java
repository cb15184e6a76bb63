/*
 * Holds the raw resource keep's id as a compile-time int constant.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

@SuppressWarnings("ALL")
public final class R$raw {
	public static final int keep = 2131755008;

	private R$raw() {
	}
}
