/*
 * Turns a chapter's HTML into a ContentParseResult. parse passes the text to ShareUtils.parseHtml
 * together with a RenderConfig and a TagHandler built from the same ReaderClient. Each returned
 * Editable becomes a TextSegment, and their joined text, with newlines removed, becomes the
 * chapter content. The TagHandler gives block types to paragraphs whose class mentions quote or
 * picture description/title. It also fills the parser's shared rules list from a default CSS file
 * while that list is empty. On a ReaderException the chapter gets a forced-update flag and an
 * empty result is returned.
 */
package app.reader.parse;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import app.cache.draw.DrawLineFactory;
import app.cache.parse.ContentParseResult;
import app.cache.parse.ContentParserArgs;
import app.cache.parse.TextSegment;
import app.epub.base.PathConfig;
import app.reader.css.CssParser;
import app.reader.css.CssRule;
import app.epub.html.ImageResolveMode;
import app.epub.html.TagNode;
import app.reader.image.ImageNode;
import app.image.TaggedLogger;
import app.reader.chapter2.ChapterStatusManager;
import reader.ReaderClient;
import app.reader.error.ReaderException;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;
import chapter.ChapterInfo2;
import com.fenrivel.baselib.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;

import kotlin.text.StringsKt;

import kotlin.collections.EmptyList;

public final class RemoteEpubChapterParser implements DrawLineFactory {
    public final TaggedLogger logger = new TaggedLogger("RemoteEpubChapterParser", 3, false);
    public final String defaultCssName = "default.css";
    /**
     * Parsed default CSS rules, shared by every TagHandler of this parser; setStyles reads and
     * parses the CSS only while this list is empty, so later calls reuse it unless a parse
     * produced no rules.
     */
    public final ArrayList<CssRule> rules = new ArrayList();
    @Override
    public ContentParseResult parse( ContentParserArgs contentParserArgs) {
        ReaderClient client = contentParserArgs.client;
        String bookId = client.bookInfo.bookId;
        String chapterId = contentParserArgs.chapterInfo.chapterId;
        String originalContent = contentParserArgs.originalContent;
        // Start time for the parse-cost message logged after the segments are built.
        long l = SystemClock.elapsedRealtime();
        try {
            List<Editable> spanList = ShareUtils.parseHtml(client.monitor, originalContent, new RenderConfig(client), new TagHandler(client), client.settings.getFontSize(), client.settings.isNightMode());
            // This condition equals spanList.isEmpty(). The resulting IllegalArgumentException is
            // not a ReaderException, so the catch below lets it reach the caller.
            if((spanList.isEmpty() ^ true) != true){
                throw new IllegalArgumentException("span list is empty".toString());
            }
            else {
                List segment = (List)(new ArrayList());
                StringBuilder chapterInfoBuilder = new StringBuilder();

                for (Editable editable : spanList) {
                    // One segment per Editable, in the order parseHtml returned them, so segment i
                    // corresponds to the i-th span.
                    segment.add((new TextSegment(editable,  2)));
                    chapterInfoBuilder.append(editable.toString());
                }

                StringBuilder costMessage = new StringBuilder();
                costMessage.append("bookId: ").append(bookId).append(", chapterId: ").append(chapterId).append(", parse epub cost :");
                costMessage.append(SystemClock.elapsedRealtime() - l);
                ShareUtils.logReaderResponse(costMessage.toString());
                ChapterInfo2 chapterInfo = contentParserArgs.chapterInfo;
                String content = chapterInfoBuilder.toString();
                String lineBreak = "\n";
                String replacement = "";
                // Strips every newline from the joined text only, e.g. "Line one\nLine two"
                // becomes "Line oneLine two"; the segments keep their line breaks.
                Pattern compile = Pattern.compile(lineBreak);
                Pattern nativePattern = compile;
                content = nativePattern.matcher((CharSequence) content).replaceAll (replacement);
                return new ContentParseResult(chapterInfo, content, segment);

            }
        } catch (final ReaderException e) {
            // Logs at level 6, sets the forced-update flag for this book and chapter with reason
            // parse_epub_content_error, and returns empty content with no segments instead of
            // throwing.
            logger.log(6, "parse html error,bookId = %s, chapterId = %s, error = %s", bookId, chapterId, Log.getStackTraceString(e));
            ChapterStatusManager.getInstance().setForceUpdateFlag(bookId, chapterId, true, "parse_epub_content_error");
            return new ContentParseResult(contentParserArgs.chapterInfo, "", EmptyList.INSTANCE);
        }
    }

    /**
     * Per-tag hook for parseHtml: marks styled paragraphs on start tags, ignores end tags, and
     * supplies the default CSS rules keyed by selector.
     */
    public final class TagHandler implements app.epub.html.TagHandler {
        public final ReaderClient client;

        @Override
        public void handleStartTag( String tag,  Editable output,  Attributes attributes,  TagNode node) {
            String value;
            // Without a node there is no style to set, so the tag is skipped.
            if (node == null) {
                return;
            }
            // Only p tags are inspected, matched without regard to case.
            if (StringsKt.equals("p", tag, true)) {
                if ((value = attributes.getValue("class")) == null) {
                    value = "";
                }
                // Runs only for a non-empty class attribute; a missing attribute is treated as
                // empty.
                if ((value.length() == 0) ^ true) {
                    String[] splits;
                    boolean isQuote = false;
                    boolean isPictureDes = false;
                    // Split the class attribute on single spaces.
                    Pattern pattern = Pattern.compile(" ");
                    // Splits on single spaces with limit 0, so consecutive spaces yield empty
                    // parts, e.g. "quote  big" gives "quote", "", "big"; a value with no space is
                    // its own single part.
                    StringsKt.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(value);
                    Collection parts;
                    if (!matcher.find()) {
                        parts = AppUtilsKt.listOf(value.toString());
                    } else {
                        ArrayList list = new ArrayList<>(10);
                        int start = 0;
                        do {
                            list.add(value.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        list.add(value.subSequence(start, value.length()).toString());
                        parts = list;
                    }
                    splits = (String[]) parts.toArray(new String[0]);
                    for( String str : splits) {
                        // Case-sensitive substring test, so any class containing "quote", such as
                        // "blockquote", counts; empty parts are skipped.
                        if (!TextUtils.isEmpty(str) && StringsKt.contains(str, "quote", false)) {
                            isQuote = true;
                        }
                        if (!TextUtils.isEmpty(str) && (StringsKt.contains(str, "pictureDesc", false) || StringsKt.contains(str, "pictureTitle", false))) {
                            isPictureDes = true;
                        }
                    }
                    if (isQuote || isPictureDes) {
                        if (isQuote) {
                            node.style.blockType = 8;
                        }
                        // When a class list matches both tests, block type 9 wins because it is
                        // assigned last.
                        if (isPictureDes) {
                            node.style.blockType = 9;
                        }
                    }
                }
            }
        }
        /**
         * End tags need no handling; all styling is set on the start tag.
         */
        @Override
        public void handleEndTag( String tag,  Editable output,  TagNode node) {
        }

        /**
         * Loads the default CSS into the shared rules list when needed, then copies those rules
         * into rulesMap.
         */
        @Override
        public void setStyles( HashMap<String, CssRule> rulesMap) {
            try {
                Collection cachedRules = (Collection)rules;
                if (cachedRules == null || cachedRules.isEmpty()) {
                    String filesDir = BaseApplication.getContext().getFilesDir().toString();
                    String separator = File.separator;
                    String cssDir = filesDir + separator + "css";
                    String cssPath = cssDir + separator + "default.css";
                    File cssFile = new File(cssPath);
                    InputStream is;
                    // Prefers default.css in the css folder under the app's files directory and
                    // uses the bundled asset of the same name when that file is absent.
                    if (!cssFile.exists()) {
                        is = client.context.getAssets().open(defaultCssName);
                    } else if (cssFile.exists()) {
                        is = (InputStream)(new FileInputStream(cssFile));
                    } else {
                        is = client.context.getAssets().open(defaultCssName);
                    }

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The input stream is closed even if copying fails; the exception then reaches
                    // the outer catch.
                    try {
                        ShareUtils.copyStream(is, outputStream);
                    } finally {
                        is.close();
                    }
                    outputStream.flush();
                    byte[] data = outputStream.toByteArray();
                    PathConfig.setBasePath("");
                    String message = "[startDocument]start parse " + defaultCssName + ",filePath=";
                    message = message + cssFile.getAbsolutePath();
                    logger.log(4, message);
                    ArrayList<CssRule> ruleList = rules;

                        // The CSS bytes are decoded as UTF-8 before parsing.
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        String cssText = new String(data, charset);
                        // Appending to the shared list keeps these rules for later setStyles calls
                        // from any TagHandler of this parser.
                        ruleList.addAll((Collection<? extends CssRule>)CssParser.parse(cssText));

                }

                cachedRules = (Collection)rules;
                Iterable ruleIterable = (Iterable)cachedRules;
                Iterator iterator = ruleIterable.iterator();

                // Each rule is keyed by the text of its first selector only; rules with no
                // selectors are skipped, and a later rule with the same first selector replaces
                // the earlier one in rulesMap.
                while(iterator.hasNext()) {
                    CssRule rule = (CssRule) iterator.next();
                    if (rule.selectors.size() > 0) {
                        final String selector = rule.selectors.get(0).text;
                        rulesMap.put(selector, rule);
                    }
                }
            } catch (final Exception e) {
                logger.log(6, "handle default css error = " + Log.getStackTraceString(e));
            }
        }

        /**
         * Every tag is claimed, whatever its attribute and value.
         */
        @Override
        public boolean handlesTag( String tag,  String attribute,  String value) {
            return true;
        }

        @Override
        public void endDocument() {
        }

        public TagHandler( ReaderClient client) {
            super();
            this.client = client;
        }

    }
    /**
     * Supplies layout values to parseHtml. Each getter reads the client's current state on every
     * call, so changes to the content rectangle or config show up on the next parse.
     */
    public final class RenderConfig implements app.epub.html.RenderConfig {
        public final ReaderClient client;

        @Override
        public float getLineSpacing() {
            // Returns the left coordinate of the content rectangle, not a value from the settings.
            return client.rectProvider.getContentRect().left;
        }

        @Override
        public float getMargin() {
            // Returns the content rectangle's height.
            return client.rectProvider.getContentRect().height();
        }

        @Override
        public ImageNode.Info getStyleSheet() {
            // The image info carries the screen width and height, with null as its third argument.
            int screenWidth = client.config.getScreenWidth();
            int screenHeight = client.config.getScreenHeight();
            return new ImageNode.Info(screenWidth, screenHeight, null);
        }

        @Override
        public float getSpacing() {
            // Returns the configured text size, whereas getTextSize below returns the content
            // width.
            return client.config.getTextSize();
        }

        @Override
        public Context getContext() {
            Context context = client.context;
            return context;
        }

        @Override
        public void setImageBase( String imageBase) {
        }

        @Override
        public  Drawable getDrawable( String source) {
            // No drawable is ever supplied for an image source.
            return null;
        }

        @Override
        public float getTextSize() {
            // Returns the content rectangle's width.
            return client.rectProvider.getContentRect().width();
        }

        @Override
        public ImageResolveMode getMode() {
            return ImageResolveMode.DEFAULT;
        }

        public RenderConfig( ReaderClient client) {
            super();
            this.client = client;
        }

        @Override
        public List<CssRule> getSpansFor( String spanName) {

            // No per-span CSS rules are supplied for any span name.
            return null;
        }
    }
}
