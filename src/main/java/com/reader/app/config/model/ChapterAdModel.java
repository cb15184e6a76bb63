package com.reader.app.config.model;

/**
 * The model of the "read_book_show_chapter_ad_v130" setting. Nothing reads a field of it yet.
 */
public final class ChapterAdModel {
}
