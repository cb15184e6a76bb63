package com.reader.app.config.model;

/**
 * The model of the "book_end_landing_v210" setting. Nothing reads a field of it yet.
 */
public final class BookendLandingModel {
}
