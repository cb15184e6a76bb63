/*
 * An RxJava function that turns a chapter data-source result into the list of image URLs for one
 * fixed resolution, keeping the page order.
 */
package com.fenrivel.novel.feature.comic;

import app.datasource.DataSourceResult;
import app.comic.model.ComicChapterState;

import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PicUrlMapper<T, R> implements Function {

  public final ComicResolution resolutionId;

  public PicUrlMapper(ComicResolution resolutionId) {
    this.resolutionId = resolutionId;
  }

  @Override
  public Object apply(Object it) {
    DataSourceResult result = (DataSourceResult) it;
    Intrinsics.checkNotNullParameter(result, "it");
    List<String> list = new ArrayList<>();
    List<Map<ComicResolution, PicInfo>> pages = ((ComicChapterState) result.data).pages;
    // A chapter whose page list is null yields an empty list instead of an error.
    if (pages != null) {
      ComicResolution resolution = this.resolutionId;
      Iterator<Map<ComicResolution, PicInfo>> iterator = pages.iterator();

      while(iterator.hasNext()) {
        Map item = iterator.next();
        PicInfo info = (PicInfo)item.get(resolution);
        // A page with no entry for this resolution, or with a null URL, is dropped. For example, 5
        // pages where one lacks the resolution give 4 URLs, so list positions need not match page
        // indexes.
        String url = info == null ? null : info.getUrl();
        if (url != null) {
          list.add(url);
        }
      }
    }

    return list;
  }
}
