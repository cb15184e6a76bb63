/*
 * Handles a failed recommendation load for the double-recommend layout by logging the throwable
 * under the layout's tag and still calling showBetweenLayout, as the success path does.
 */
package app.comic.bookend.action;

import app.image.AppLog2;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;

import io.reactivex.functions.Consumer;

public final class DoubleRecommendErrorConsumer<T> implements Consumer {

	public final ComicBookEndDoubleRecommendLayout layout;

	public DoubleRecommendErrorConsumer(ComicBookEndDoubleRecommendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void accept(Object it) {
		// The argument is cast to Throwable, so any other type throws ClassCastException here.
		AppLog2.error(this.layout.getTAG(), "loadRecommendData", (Throwable) it);
		ComicBookEndDoubleRecommendLayout.showBetweenLayout(this.layout);
	}
}
