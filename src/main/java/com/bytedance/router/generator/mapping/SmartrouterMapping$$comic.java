package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

/**
 * Route table of the comic module: the comic reader, opened by ComicImpl.openComic ("//comicRead"),
 * and the comic's end-of-book recommendations ("//comicBookendRecommend", AppNavigator).
 */
public class SmartrouterMapping$$comic implements IMappingInitializer {

    @Override
    public void init(Map<String, String> mapping) {
        mapping.put("//comicRead", "com.fenrivel.novel.feature.comic.page.ComicActivity");
        mapping.put("//comicBookendRecommend", "com.fenrivel.novel.feature.comic.recommend.secondarypage.ComicBookEndRecommendActivity");
    }
}
