/*
 * Parses a chapter's HTML into a result that holds the chapter text and a list of segments. The
 * chapter name comes first, then each non-blank <p> inside the first <article> element. The
 * paragraph texts are also joined, with no separator, into one string, and their total length is
 * logged. On success the parse time goes to a monitor event. On any failure the chapter is flagged
 * for a forced update, a parse-error event is reported and the same exception is rethrown.
 */
package app.reader.layout;

import android.os.SystemClock;
import android.text.TextUtils;
import app.cache.draw.DrawLineFactory;
import app.cache.parse.ContentParseResult;
import app.cache.parse.ContentParserArgs;
import app.cache.parse.TextSegment;
import app.image.AppLog2;
import app.reader.chapter2.ChapterStatusManager;
import chapter.ChapterInfo2;
import core.monitor.EventReporter;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 小说 HTML 内容解析器
 * 作用：将 HTML 格式的小说内容解析为 app 可用的结构化数据，
 * 包括章节名、正文段落、段落索引和字符统计
 */
public final class ArticleContentParser implements DrawLineFactory {

	@Override
	public ContentParseResult parse(ContentParserArgs contentParserArgs) {
		Intrinsics.checkNotNullParameter(contentParserArgs, "contentParserArgs");
		String bookId = contentParserArgs.client.bookData.bookId;
		ChapterInfo2 chapterInfo = contentParserArgs.chapterInfo;
		String chapterId = chapterInfo.chapterId;
		String chapterName = chapterInfo.chapterName;
		Object logIdValue = chapterInfo.getExtras().get("logId");
		// logId is reported only when the extras hold it as a String; a value of any other type is
		// treated as absent.
		String logId = logIdValue instanceof String ? (String) logIdValue : null;
		String originalContent = contentParserArgs.originalContent;
		long startTime = SystemClock.elapsedRealtime();

		Exception exception;
		try {
			if (originalContent == null || originalContent.length() == 0) {
				// The message reads "originalContent is null" or "originalContent is empty",
				// because concatenating a null reference yields the text null.
				String errorMsg = "originalContent is " + (originalContent == null ? null : "empty");
				throw new RuntimeException(errorMsg);
			}

			// Only the first <article> in document order is used, and its <p> elements at any
			// depth become paragraphs.
			ArrayList elements = Jsoup.parse(originalContent).getElementsByTag("article");
			Element article;
			if (elements.isEmpty()) {
				article = null;
			} else {
				article = (Element) elements.get(0);
			}

			if (article == null) {
				throw new RuntimeException("not found <article>");
			}

			ArrayList paragraphs = article.getElementsByTag("p");
			// The extra slot is for the chapter-name segment, which is added ahead of the
			// paragraphs.
			int size = paragraphs.size() + 1;
			ArrayList segments = new ArrayList<>(size);
			segments.add(new TextSegment(chapterName, 1));
			StringBuilder data = new StringBuilder();
			Iterator iterator = paragraphs.iterator();
			int count = 0;

			while (iterator.hasNext()) {
				Element el = (Element) iterator.next();
				if (!el.hasText()) {
					continue;
				}

				StringBuilder textBuilder = new StringBuilder();
				textBuilder.append(el.text());
				String paraText = textBuilder.toString().trim();
				Intrinsics.checkNotNullExpressionValue(paraText, "paraText");
				int endIndex = paraText.length();
				int startIndex;

				// Skips leading whitespace and U+FEFF characters; String.trim does not remove
				// U+FEFF or the Unicode spaces that are above U+0020.
				for (startIndex = 0; startIndex < endIndex; startIndex++) {
					if (!Character.isWhitespace(paraText.charAt(startIndex)) && paraText.charAt(startIndex) != '\uFEFF') {
						break;
					}
				}

				for (; startIndex < endIndex; endIndex--) {
					if (!Character.isWhitespace(paraText.charAt(startIndex)) && paraText.charAt(startIndex) != '\uFEFF') {
						break;
					}
				}

				String trimmedText;
				// trimmedText only decides whether the paragraph is skipped. The stored segment,
				// the character count and the joined text all use paraText.
				if (startIndex <= 0 && endIndex >= paraText.length()) {
					trimmedText = paraText;
				} else {
					trimmedText = paraText.substring(startIndex, endIndex);
					Intrinsics.checkNotNullExpressionValue(trimmedText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
				}

				// 只含空白或 BOM 的段落直接跳过
				if (TextUtils.isEmpty(trimmedText)) {
					continue;
				}

				int index;
				try {
					String idxStr = el.attr("idx");
					Intrinsics.checkNotNullExpressionValue(idxStr, "el.attr(ATTR_IDX)");
					// Jsoup returns an empty string for a missing idx attribute, so a missing
					// value and a non-numeric one both reach the catch and give index -1. For
					// example, idx="3a" gives -1.
					index = Integer.parseInt(idxStr);
				} catch (Exception e) {
					AppLog2.errorLogAlt("ReaderDataProvider", "parse err: text is %s, exception = %s,", paraText, e.toString());
					index = -1;
				}

				if (!TextUtils.isEmpty(paraText)) {
					segments.add(new TextSegment(index, paraText, 2));
					count += paraText.length();
					data.append(paraText);
				}
			}

			JSONObject perf = new JSONObject();
			JSONObject cat = new JSONObject();
			try {
				perf.putOpt("reader_chapter_info_html_parse_time", SystemClock.elapsedRealtime() - startTime);
				cat.putOpt("bookId", bookId);
				cat.putOpt("chapterId", chapterId);
			} catch (Exception e) {
				// 埋点字段写入失败不影响解析结果
			}

			EventReporter.monitorEvent("reader_chapter_duration_v2", null, perf, cat);
			AppLog2.infoLogAlt("chapter %1s characters: %2d", chapterId, count);
			String text = data.toString();
			Intrinsics.checkNotNullExpressionValue(text, "data.toString()");
			return new ContentParseResult(contentParserArgs.chapterInfo, text, segments);
		} catch (Exception e) {
			exception = e;
		}

		// Reached only after the try block has thrown, including the empty-content and
		// missing-<article> cases above.
		ChapterStatusManager.getInstance().setForceUpdateFlag(bookId, chapterId, true, "parse_content_error");
		String errorMsg = exception.getMessage();
		JSONObject params = new JSONObject();
		try {
			params.putOpt("bookId", bookId);
			params.putOpt("chapterId", chapterId);
			params.putOpt("msg", errorMsg);
			// readerType is reported as 0 for every error from this parser.
			params.putOpt("readerType", 0);
			if (logId != null) {
				params.putOpt("logId", logId);
			}
		} catch (Exception ex) {
			// 埋点字段写入失败时仍然上报
		}

		EventReporter.monitorEvent("normal_parse_error", params, null, null);
		// rethrow never returns normally. Writing the call as a throw lets the method end without
		// a return value, while the original exception, checked or not, propagates unwrapped.
		throw ArticleContentParser.<RuntimeException>rethrow(exception);
	}

	// 原样抛出受检异常，不做包装
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
