/*
 * Registers route names: init fills a caller-supplied map with 30 entries, each pairing a key of
 * the form "//name" with the fully qualified class name of an activity. The names are plain
 * strings, so no class is loaded here and a moved or renamed activity is not caught at compile
 * time.
 */
package com.bytedance.router.generator.mapping;

import com.bytedance.router.IMappingInitializer;

import java.util.Map;

public class SmartrouterMapping$$app implements IMappingInitializer {

    @Override
    public void init(Map<String, String> mapping) {
        // A String-keyed map matches keys exactly and case-sensitively, so "//reading" is not
        // found as "reading" or "//Reading".
        mapping.put("//reading", "com.fenrivel.novel.feature.bookreader.ReaderActivity");
        mapping.put("//bookCommentList", "com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity");
        mapping.put("//main", "com.fenrivel.novel.pages.main.MainFragmentActivity");
        mapping.put("//pay", "com.fenrivel.novel.pages.pay.PayActivity");
        mapping.put("//free_up_space", "com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity");
        // In the map, "//bookend" and "//bookendRecommend" are distinct entries leading to
        // different activities in the same package.
        mapping.put("//bookend", "com.fenrivel.novel.feature.bookreader.bookend.BookEndActivity");
        mapping.put("//about", "com.fenrivel.novel.pages.mine.settings.AboutActivity");
        mapping.put("//speech", "com.fenrivel.novel.speech.page.AudioPlayActivity");
        mapping.put("//chapterCommentList", "com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity");
        mapping.put("//videoRecommendBook", "com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookActivity");
        mapping.put("//history", "com.fenrivel.novel.pages.library.history.BookHistoryActivity");
        mapping.put("//bookDetail", "com.fenrivel.novel.pages.detail.BookDetailActivity");
        mapping.put("//account", "com.fenrivel.novel.pages.mine.settings.AccountActivity");
        mapping.put("//setting", "com.fenrivel.novel.pages.mine.settings.SettingActivity");
        // Three login routes exist, "//login", "//phoneLogin" and "//halflogin", each naming its
        // own activity.
        mapping.put("//login", "com.fenrivel.novel.pages.mine.LoginActivity");
        mapping.put("//bookendRecommend", "com.fenrivel.novel.feature.bookreader.bookend.BookEndRecommendActivity");
        mapping.put("//chapterEndRecommend", "com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendActivity");
        mapping.put("//webview", "com.fenrivel.novel.pages.webview.WebViewActivity");
        mapping.put("//categoryDetail", "com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity");
        mapping.put("//search", "com.fenrivel.novel.pages.search.SearchActivity");
        mapping.put("//profile", "com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity");
        mapping.put("//categoryTabDetail", "com.fenrivel.novel.pages.library.category.CategoryTabActivity");
        mapping.put("//bookOffShelf", "com.fenrivel.novel.pages.library.offshelf.BookOffShelfActivity");
        mapping.put("//libraryFilter", "com.fenrivel.novel.pages.library.filter.LibraryFilterActivity");
        mapping.put("//genderPreference", "com.fenrivel.novel.gender.preference.GenderPreferenceActivity");
        mapping.put("//commentDetail", "com.fenrivel.novel.feature.social.comment.page.CommentDetailActivity");
        mapping.put("//preview", "com.fenrivel.novel.preview.NormalPreviewImageActivity");
        mapping.put("//postDetail", "com.fenrivel.novel.feature.social.post.page.PostDetailActivity");
        mapping.put("//phoneLogin", "com.fenrivel.novel.pages.mine.phone.PhoneLoginActivity");
        // This key is all lower case, unlike camel-case keys such as "//phoneLogin", so a lookup
        // of "//halfLogin" finds no entry.
        mapping.put("//halflogin", "com.fenrivel.novel.pages.mine.HalfLoginActivity");
    }
}
