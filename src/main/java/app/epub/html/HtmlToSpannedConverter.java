/*
 * Converts an XHTML chapter, read through a SAX parser, into a list of Editable blocks whose spans
 * carry computed layout and style. Before the body opens, only CSS is gathered: rules from linked
 * sheets fetched through the RenderConfig and from text/css style elements, keyed by selector name
 * in cssRules. Inside the body, each element becomes a TagNode in a tree steered by lastEventState
 * and currentNode. Text is whitespace-collapsed into the current Editable, and applyAttributes
 * fills each node's TextStyle from attributes, inline style and matched rules. When a block's
 * outermost element closes, the Editable joins blocks and appendNode walks the tree, calling
 * layoutSpan to derive geometry and inherited values and attaching every TextStyle as a span.
 * convert drives the parse and flushes tree-optimized blocks at the end.
 */
package app.epub.html;

import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import app.reader.border.BorderStyle;
import app.reader.border.LineBorder;
import app.reader.border.RangeHighlight;
import app.reader.css.CssDeclaration;
import app.reader.css.CssParser;
import app.reader.css.CssRule;
import app.reader.css.CssSelector;
import app.reader.error.ReaderRuntimeException;
import app.reader.image.ImageNode;
import app.reader.image.ImageSize;
import app.reader.log.HtmlParseTagKt;
import app.reader.log.ReaderLog;
import app.reader.logging.ReaderLogger;
import app.reader.pool.OptimizedText;
import app.reader.pool.OptimizedTreeText;
import app.reader.style.TextStyle;
import app.reader.units.Dimension;
import app.share.util.ShareUtils;
import reader.align.TextAlign;

/**
 * Acts both as the SAX handler and as the converter. All parse state lives in the public fields
 * below, and nothing in this class clears blocks, cssRules or inBody, so they carry over if the
 * same instance parses again.
 */
public class HtmlToSpannedConverter extends DefaultHandler implements HtmlContentHandler {
    public final int outputMode;
    /**
     * Editable for the block being built; initEditable replaces it each time a top-level body
     * element closes with text.
     */
    public Editable text;
    /**
     * True from a text/css style start tag to its end tag while the body has not started;
     * characters then go to styleBuffer instead of text.
     */
    public boolean inStyleTag;
    public TagHandler callback;
    /**
     * Finished blocks in document order; convert returns this same list, and in this class only
     * endElement adds to it.
     */
    public List<Editable> blocks = new ArrayList<>();
    /**
     * Set once a tag whose name starts with body or article opens and never cleared here; until
     * then tags only feed CSS collection.
     */
    public boolean inBody;
    /**
     * Names of open body elements. The body tag itself is never pushed, so an empty stack means
     * the next start tag begins a new block.
     */
    public Stack<String> tagStack = new Stack<>();
    public XMLReader xmlReader;
    public RenderConfig resourceHandler;

    /**
     * Rules keyed by selector name such as ".note", "p" or "p.note"; linked sheets merge into an
     * existing key, style elements replace it.
     */
    public HashMap<String, CssRule> cssRules = new HashMap<>();

    /**
     * Last image placeholder awaiting a decision: first is its ImageSize, second is true when no
     * text came between the previous tag event and the image; cleared by new text or settled by
     * the next non-image tag.
     */
    public Pair<ImageSize, Boolean> pendingImage = null;
    /**
     * True when characters appended text since the last start or end tag; both tag handlers reset
     * it to false.
     */
    public boolean hasNewText = false;

    /**
     * Collects the raw text of a text/css style element until it closes and is parsed.
     */
    public StringBuilder styleBuffer = new StringBuilder();

    /**
     * Root of the current block's tree, the first element opened while tagStack was empty.
     */
    public TagNode rootNode;
    public TagNode parentNode;
    /**
     * The element most recently opened, or after an end tag the element most recently closed;
     * lastEventState tells which.
     */
    public TagNode currentNode;

    // 1 after a start tag, 2 after an end tag
    public int lastEventState;

    /**
     * Requires a non-null RenderConfig and throws error -1001 otherwise; callback may be null,
     * which turns off the tag hooks and makes checkFilter accept every property.
     */
    public HtmlToSpannedConverter(org.ccil.cowan.tagsoup.Parser xmlReader, @NonNull RenderConfig resourceHandler, @Nullable TagHandler callback, int outputMode) {
        if (resourceHandler == null) {
            throw new ReaderRuntimeException(-1001, "resource handler must not be null");
        }

        this.outputMode = outputMode;
        this.xmlReader = xmlReader;
        // initEditable reads only outputMode, so it can run before resourceHandler and callback
        // are assigned.
        initEditable();
        this.resourceHandler = resourceHandler;
        this.callback = callback;
    }

    /**
     * Chooses the Editable type by outputMode: OPTIMIZE gets an OptimizedText, OPTIMIZE_TREE an
     * OptimizedTreeText, and any other value a plain SpannableStringBuilder.
     */
    public final void initEditable() {
        if (outputMode == OptimizeLevel.OPTIMIZE.getValue()) {
            this.text = new OptimizedText("", 0, 0);
        } else if (outputMode == OptimizeLevel.OPTIMIZE_TREE.getValue()) {
            this.text = new OptimizedTreeText("", 0, 0, true);
        } else {
            this.text = new SpannableStringBuilder();
        }
    }

    /**
     * Derives a node's geometry from its own margin, padding and border-width arrays plus its
     * parent's finished values, then copies unset inheritable fields from the parent, so a parent
     * must be laid out before its children. By assignment: border gets own margins, padding gets
     * margins plus parent padding, rect gets paddings plus border widths, margin gets rect plus
     * parent margin; letterScale serves as available width and scale as left offset.
     */
    public final void layoutSpan(TextStyle textSpanState, TextStyle parentSpanState, boolean isFirstChild, boolean isLastChild) {
        // Border widths in pixels from paddingArray: slot 0 is left, 1 top, 2 right, any later
        // slot bottom; a null slot counts as 0.
        RectF paddingRect = new RectF();

        if (textSpanState.paddingArray.length > 0) {
            for (int i = 0; i < textSpanState.paddingArray.length; i++) {
                Dimension dimension = textSpanState.paddingArray[i];
                if (i == 0) {
                    paddingRect.left = dimension == null ? 0 :
                            dimension.toPixels(resourceHandler.getContext(), textSpanState.textScale, textSpanState.letterScale);
                } else if (i == 1) {
                    paddingRect.top = dimension == null ? 0 :
                            dimension.toPixels(resourceHandler.getContext(), textSpanState.textScale, textSpanState.letterScale);
                } else if (i == 2) {
                    paddingRect.right = dimension == null ? 0 :
                            dimension.toPixels(resourceHandler.getContext(), textSpanState.textScale, textSpanState.letterScale);
                } else {
                    paddingRect.bottom = dimension == null ? 0 :
                            dimension.toPixels(resourceHandler.getContext(), textSpanState.textScale, textSpanState.letterScale);
                }
            }
        }

        if (parentSpanState == null) {
            // 当前是根节点
            RectF marginRect = TextStyle.toRect(resourceHandler.getContext(),
                    textSpanState.borderColors, resourceHandler.getSpacing(), resourceHandler.getTextSize());
            // Root available width is getTextSize minus its left and right margins; for example
            // 1080 with margins 20 and 20 leaves 1040.
            textSpanState.letterScale = resourceHandler.getTextSize() - marginRect.left - marginRect.right;
            textSpanState.border.set(marginRect);
            textSpanState.padding.set(marginRect);

            // Paddings, resolved against the same width, are then offset by the border widths to
            // form rect; margin holds the same rectangle at the root.
            RectF borderRadiusRect = TextStyle.toRect(resourceHandler.getContext(), textSpanState.borderRadii,
                    resourceHandler.getSpacing(), resourceHandler.getTextSize());
            ShareUtils.offsetRect(borderRadiusRect, paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
            textSpanState.rect.set(borderRadiusRect);

            textSpanState.margin.set(borderRadiusRect);
            // At the root the left offset is getLineSpacing plus the left margin.
            textSpanState.scale = resourceHandler.getLineSpacing() + marginRect.left;
            return;
        }

        RectF parentPadding = parentSpanState.padding;
        // A child's margins resolve against the parent's available width (letterScale) rather than
        // the text size used at the root.
        RectF marginRect = TextStyle.toRect(resourceHandler.getContext(), textSpanState.borderColors, resourceHandler.getSpacing(),
                parentSpanState.letterScale);
        textSpanState.border.set(marginRect);

        // Parent top and bottom padding reach a child that is the only child or not the last; the
        // last of several children gets 0 there. Index order comes from parent.children, which
        // startElement fills with addFirst.
        float top = ((isFirstChild && isLastChild) || !isLastChild) ? parentPadding.top : 0;
        float bottom = ((isFirstChild && isLastChild) || !isLastChild) ? parentPadding.bottom : 0;
        ShareUtils.offsetRect(marginRect, parentPadding.left, top, parentPadding.right, bottom);
        textSpanState.padding.set(marginRect);

        // margin
        RectF parentMargin = parentSpanState.margin;
        // Example: parent letterScale 1040 with rect left and right of 10 each gives 1020; child
        // margins 5 and 5 then leave the child 1010.
        float parentWidth = parentSpanState.letterScale - parentSpanState.rect.left - parentSpanState.rect.right;
        textSpanState.letterScale = parentWidth - textSpanState.border.left - textSpanState.border.right;

        RectF borderRadiusRect = TextStyle.toRect(resourceHandler.getContext(), textSpanState.borderRadii,
                resourceHandler.getSpacing(), parentSpanState.letterScale);
        ShareUtils.offsetRect(borderRadiusRect, paddingRect.left, paddingRect.top, paddingRect.right, paddingRect.bottom);
        textSpanState.rect.set(borderRadiusRect);

        // The same only-child-or-not-last rule decides whether the parent's vertical margin is
        // carried into this child's margin.
        float marginTop = ((isFirstChild && isLastChild) || !isLastChild) ? parentMargin.top : 0;
        float marginBottom = ((isFirstChild && isLastChild) || !isLastChild) ? parentMargin.bottom : 0;
        ShareUtils.offsetRect(borderRadiusRect, parentMargin.left, marginTop, parentMargin.right, marginBottom);
        textSpanState.margin.set(borderRadiusRect);

        // Left offset accumulates down the tree: parent scale 40, parent rect.left 10 and own
        // margin-left 5 give 55.
        textSpanState.scale = parentSpanState.scale + parentSpanState.rect.left + textSpanState.border.left;

        // background holds the TextAlign set by applyAttributes and fontFamily the tag name set by
        // appendNode; a non-block element always takes the parent's alignment when the parent has
        // one, while a block keeps its own if set.
        if (textSpanState.background == null
                || !HtmlStyleParser.isBlockTag(textSpanState.fontFamily)) {

            if (parentSpanState.background != null) {
                textSpanState.background = parentSpanState.background;
            }
        }

        // Each check below copies a parent value only when the child's own is null, so tag
        // defaults and applyAttributes win; because parents are processed first, an ancestor's
        // value reaches every descendant that never set it.
        if (textSpanState.language == null) {
            String fontSize = parentSpanState.language;
            if (fontSize != null) {
                textSpanState.language = fontSize;
            }
        }
        // 继承font family
        if (!ShareUtils.isEmptyList(parentSpanState.fontFamilies)) {
            // Parent families are appended after the child's own, so the child's names come first
            // and nothing is replaced.
            textSpanState.fontFamilies.addAll(parentSpanState.fontFamilies);
        }

        if (textSpanState.bold == null) {
            Boolean bold = parentSpanState.bold;
            if (bold != null) {
                textSpanState.bold = bold;
            }
        }

        if (textSpanState.italic == null) {
            Boolean italic = parentSpanState.italic;
            if (italic != null) {
                textSpanState.italic = italic;
            }
        }

        if (textSpanState.href == null) {
            String href = parentSpanState.href;
            if (href != null) {
                textSpanState.href = href;
            }
        }

        // applyAttributes stores the text-indent in pixels in fontSize, so an indent also passes
        // down to inline children.
        if (textSpanState.fontSize == null) {
            Float softPageBreak = parentSpanState.fontSize;
            if (softPageBreak != null) {
                textSpanState.fontSize = softPageBreak;
            }
        }


        if (textSpanState.lineHeight == null) {
            Float width = parentSpanState.lineHeight;
            if (width != null) {
                textSpanState.lineHeight = width;
            }
        }

        // fontWeight carries the kind codes set in startElement, 0 for p and dt, 1 to 6 for
        // headings, 7 for images, so descendants inherit the code of the nearest ancestor that has
        // one.
        if (textSpanState.fontWeight == null) {
            Integer width = parentSpanState.fontWeight;
            if (width != null) {
                textSpanState.fontWeight = width;
            }
        }

        if (textSpanState.fontName == null) {
            String hint = parentSpanState.fontName;
            if (hint != null) {
                textSpanState.fontName = hint;
            }
        }


        // fontStyle holds the paragraph index taken from idx, so inline children report their
        // paragraph's index.
        if (textSpanState.fontStyle == null) {
            Integer height = parentSpanState.fontStyle;
            if (height != null) {
                textSpanState.fontStyle = height;
            }
        }

        if (textSpanState.fontFamilyName == null) {
            String type = parentSpanState.fontFamilyName;
            if (type != null) {
                textSpanState.fontFamilyName = type;
            }
        }

        if (textSpanState.imageInfo == null) {
            ImageNode imageInfo = parentSpanState.imageInfo;
            if (imageInfo != null) {
                textSpanState.imageInfo = imageInfo;
            }
        }

        if (textSpanState.underline == null) {
            Boolean underline = parentSpanState.underline;
            if (underline != null) {
                textSpanState.underline = underline;
            }
        }

        // hidden is set for strike, del and s elements; like underline, it reaches every
        // descendant that does not set its own.
        if (textSpanState.hidden == null) {
            Boolean underline = parentSpanState.hidden;
            if (underline != null) {
                textSpanState.hidden = underline;
            }
        }

    }

    /**
     * Turns a finished TagNode tree into spans on the current text, depth-first with each parent
     * before its children, which layoutSpan depends on. A null node, as root or as child, is
     * skipped.
     */
    public final void appendNode(TagNode node, TagNode parent) {
        if (node == null) {
            return;
        }

        TextStyle blockStyle = node.style;
        String tagName = node.tag;
        // The tag name and character range are written into the style so layoutSpan and the border
        // objects can read them.
        blockStyle.fontFamily = tagName;
        blockStyle.columnIndex = node.startIndex;
        blockStyle.columnCount = node.endIndex;

        LineBorder lineBorder;
        boolean isBlockTag = HtmlStyleParser.isBlockTag(tagName);
        // Inline elements get a RangeHighlight over their characters; block elements get a
        // LineBorder whose BorderStyle holds border widths (paddingArray), radii (marginArray),
        // styles (borderWidths) and colors (fontNames).
        if (!isBlockTag) {
            lineBorder = new RangeHighlight(blockStyle.columnIndex, blockStyle.columnCount);
            lineBorder.textSize = blockStyle.textScale;
            lineBorder.scale = blockStyle.letterScale;
            lineBorder.offsetX = blockStyle.scale;
            lineBorder.widths = blockStyle.borderRadii;
            lineBorder.text = blockStyle.textAlign;
        } else {
            lineBorder = new LineBorder();
            lineBorder.textSize = blockStyle.textScale;
            lineBorder.scale = blockStyle.letterScale;
            lineBorder.offsetX = blockStyle.scale;
            lineBorder.widths = blockStyle.borderRadii;
            lineBorder.text = blockStyle.textAlign;

            BorderStyle borderStyle = new BorderStyle();
            borderStyle.widths = blockStyle.paddingArray;
            borderStyle.radii = blockStyle.marginArray;
            borderStyle.styles = blockStyle.borderWidths;
            borderStyle.colors = blockStyle.fontNames;
            lineBorder.style = borderStyle;
        }

        blockStyle.parser = lineBorder;
        // Linking lineBorder.parent needs the parent's parser to exist already, which the top-down
        // order guarantees.
        if (parent != null) {
            blockStyle.parent = parent.style;
            lineBorder.parent = blockStyle.parent.parser;
            // indexOf scans the sibling list, so each child costs time linear in its number of
            // siblings.
            int index = parent.children.indexOf(node);
            int size = parent.children.size();
            layoutSpan(node.style, parent.style, index == 0, index == size - 1);
        } else {
            // A null parent takes layoutSpan's root branch, where the first and last flags are not
            // read.
            layoutSpan(blockStyle, null, false, false);
        }

        // offsetX and scale were copied before layout; they are refreshed here from the values
        // layoutSpan just computed.
        lineBorder.offsetX = blockStyle.scale;
        lineBorder.scale = blockStyle.letterScale;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges;
        // an element with no text gets an empty span.
        this.text.setSpan(blockStyle, node.startIndex, node.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!node.children.isEmpty()) {
            for (TagNode child : node.children) {
                if (child == null) {
                    continue;
                }
                appendNode(child, node);
            }
        }
    }

    @Override
    public List<Editable> convert(InputStream is, HtmlContentHandler handler) throws Exception {
        xmlReader.setContentHandler(handler);
        try {
            InputSource inputSource = new InputSource(new InputStreamReader(is, "UTF-8"));
            xmlReader.parse(inputSource);
        } catch (IOException e) {
            ShareUtils.logReaderError("HtmlToSpannedConverter %s", "can not convert html: "
                    + Log.getStackTraceString(e));
            throw e;
        } catch (SAXException e) {
            ShareUtils.logReaderError("HtmlToSpannedConverter %s", "parse exception: "
                    + Log.getStackTraceString(e));
            throw e;
        }

        // Each OptimizedTreeText block has pendingUpdate cleared and flush called once, after the
        // whole document has been parsed.
        for (int i = 0; i < blocks.size(); i++) {
            Editable editable = blocks.get(i);
            if (editable instanceof OptimizedTreeText) {
                OptimizedTreeText optimizedText = (OptimizedTreeText) editable;
                optimizedText.pendingUpdate = false;
                optimizedText.flush();
            }
        }
        return blocks;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (!inBody) {
            if (inStyleTag) {
                styleBuffer.append(ch, start, length);
            }
            return;
        }

        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char c = ch[i + start];
            if (c != ' ' && c != '\n') {
                buffer.append(c);
            } else {
                // collapse whitespace: only add a space when the previous character is not already a break
                char previous;
                int bufferLength = buffer.length();
                // At the start of a chunk the previous character comes from text; an empty text
                // counts as a line start, so a block's leading whitespace is dropped.
                if (bufferLength == 0) {
                    int textLength = text.length();
                    if (textLength == 0) {
                        previous = '\n';
                    } else {
                        previous = text.charAt(textLength - 1);
                    }
                } else {
                    previous = buffer.charAt(bufferLength - 1);
                }
                if (previous != ' ' && previous != '\n' && previous != '\u2028') {
                    buffer.append(' ');
                }
            }
        }

        // Appending text cancels any pending image without marking it resolved and records that
        // text followed the last tag.
        if (hasText(buffer)) {
            text.append(buffer);
            pendingImage = null;
            hasNewText = true;
        }
    }

    /**
     * Compares by string content, so an Editable holding spans but no characters counts as empty.
     */
    public boolean isEditableEmpty(@NonNull Editable editable) {
        return TextUtils.isEmpty(editable.toString());
    }

    public boolean hasText(@NonNull StringBuilder buffer) {
        return !TextUtils.isEmpty(buffer.toString());
    }

    /**
     * The locator is ignored, so no source positions are kept.
     */
    @Override
    public void setDocumentLocator(Locator locator) {

    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        if (callback != null) {
            callback.setStyles(this.cssRules);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (!inBody) {
            // A linked text/css sheet is fetched through getSpansFor. For a selector already
            // known, only declarations with new property names join the existing rule, changing
            // that rule object in place, so the first sheet to define a property wins.
            if (TextUtils.equals(localName, "link") &&
                    TextUtils.equals(attributes.getValue("type"), "text/css")) {
                String href = attributes.getValue("href");
                List<CssRule> rules = resourceHandler.getSpansFor(href);
                if (rules != null) {
                    for (CssRule cs : rules) {
                        if (cs.selectors.size() > 0) {
                            for (CssSelector selector : cs.selectors) {
                                String name = selector.name;
                                if (cssRules.containsKey(name)) {
                                    CssRule rule = cssRules.get(name);
                                    if (rule != null) {
                                        HashSet<String> cache = new HashSet<>();
                                        for (CssDeclaration st : rule.declarations) {
                                            cache.add(st.property);
                                        }
                                        // 如果已经添加过了属性，直接忽略
                                        for (CssDeclaration st : cs.declarations) {
                                            if (!cache.contains(st.property)) {
                                                rule.declarations.add(st);
                                            }
                                        }
                                    } else {
                                        cssRules.put(name, cs);
                                    }
                                } else {
                                    cssRules.put(name, cs);
                                }

                            }
                        }
                    }
                }
            }

            if (TextUtils.equals("style", localName)
                    && TextUtils.equals(attributes.getValue("type"), "text/css")) {
                this.inStyleTag = true;
            }

            // startsWith means any tag name beginning with body or article switches on body mode;
            // the switching tag is not added to the tree.
            if (localName.startsWith("body") || localName.startsWith("article")) {
                inBody = true;
            }
            hasNewText = false;
            return;
        }

        // An empty stack means a new block, whose first element becomes the root.
        if (tagStack.isEmpty()) {
            rootNode = new TagNode(localName, attributes);
            parentNode = null;
            currentNode = rootNode;
        } else {
            // After an end tag, currentNode is the sibling just closed, so the new node joins that
            // sibling's parent; after a start tag it nests under currentNode. If the closed node
            // has no parent, parentNode keeps its previous value.
            if (lastEventState == 2) {
                if (currentNode.parent != null) {
                    parentNode = currentNode.parent;
                }
            } else {
                parentNode = currentNode;
            }

            currentNode = new TagNode(localName, attributes);
            // addFirst puts newer siblings at the front, so children are held in reverse document
            // order.
            parentNode.children.addFirst(currentNode);
            currentNode.parent = parentNode;
        }

        // Any non-image tag settles the pending image: it is marked resolved only when no text
        // preceded it, and text after it would already have cleared it. So in <p><img/></p> the
        // image is resolved, while in <p>Hi<img/></p> it is not.
        if (!localName.equalsIgnoreCase("image") && !localName.equalsIgnoreCase("img")) {
            if (pendingImage != null) {
                if (pendingImage.second) {
                    pendingImage.first.resolved = true;
                }
                pendingImage = null;
            }
        }

        tagStack.push(localName);
        // startIndex is taken before anything is appended, so an image's placeholder character
        // falls inside its own span.
        currentNode.startIndex = this.text.length();
        currentNode.style.textScale = resourceHandler.getSpacing();

        // br and wbr get no tag defaults; their line separator is appended at the end tag.
        if ((!localName.equalsIgnoreCase("br")) && (!localName.equalsIgnoreCase("wbr"))) {
            if (localName.equalsIgnoreCase("p") || localName.equalsIgnoreCase("dt")) {
                // fontWeight is used as a kind code here: 0 for p and dt, the heading level for h1
                // to h6, 7 for images.
                currentNode.style.fontWeight = 0;
            } else if (localName.equalsIgnoreCase("strong") || localName.equalsIgnoreCase("b")) {
                currentNode.style.bold = true;
            } else if (localName.equalsIgnoreCase("em") || localName.equalsIgnoreCase("i")) {
                currentNode.style.italic = true;
            } else if (localName.equalsIgnoreCase("font")) {
                currentNode.style.fontFamilies = TextStyle.splitFontFamilies(attributes.getValue("", "face"));
            } else if (localName.equalsIgnoreCase("a")) {
                // Links keep their href, together with the stylesheet from getStyleSheet, in
                // imageInfo.
                currentNode.style.imageInfo = new ImageNode(attributes.getValue("", "href"), resourceHandler.getStyleSheet());
            } else if (localName.equalsIgnoreCase("u")) {
                currentNode.style.underline = true;
            } else if ((localName.equalsIgnoreCase("strike")) || localName.equalsIgnoreCase("del")
                    || localName.equalsIgnoreCase("s")) {
                currentNode.style.hidden = true;
            } else if (isXmlHeading(localName)) {
                // Heading
                int level = Integer.parseInt(localName.substring(1));
                // isXmlHeading has checked that the second character is 1 to 6, so the parse
                // cannot fail; h3 gives 3.
                currentNode.style.fontWeight = level;
                currentNode.style.bold = true;
            } else if (localName.equalsIgnoreCase("img") || localName.equalsIgnoreCase("image")) {
                Editable sb = text;
                TagNode linkNode = currentNode;
                // Falls back to xlink:href, the attribute SVG image elements use for their source.
                String src = attributes.getValue("", "src");
                if (src == null) {
                    src = attributes.getValue("xlink:href");
                }

                if (src == null) {
                    ShareUtils.logReaderError("can not parse image src.");
                } else {
                    // Paths containing ".." are rewritten by mode: NONE leaves them alone,
                    // BY_OEBPS replaces each ".." with OEBPS ("../images/a.png" becomes
                    // "OEBPS/images/a.png"), and any other mode deletes each "../"
                    // ("../../img/a.png" becomes "img/a.png").
                    ImageResolveMode mode = resourceHandler.getMode();
                    if (mode == ImageResolveMode.NONE || !src.contains("..")) {
                        // 不做处理
                    } else {
                        if (mode == ImageResolveMode.BY_OEBPS) {
                            if (src.contains("..")) {
                                src = src.replace("..", "OEBPS");
                            }
                        } else {
                            if (src.contains("..")) {
                                src = src.replaceAll("\\.\\./", "");
                            }
                        }
                    }

                    Drawable d = null;
                    if (resourceHandler != null) {
                        d = resourceHandler.getDrawable(src);
                    }

                    // Without a drawable, a 100 by 100 light gray ColorDrawable is used so the
                    // image still has bounds.
                    if (d == null) {
                        int color = 0xFFCCCCCC;
                        d = new ColorDrawable(color);
                        d.setBounds(0, 0, 100, 100);
                    }

                    // object replacement character as the image placeholder
                    sb.append('\ufffc');
                    ImageSize imageSize = new ImageSize(d, src);
                    // Size precedence: width and height from matched CSS rules first, then the
                    // width and height attributes override them; img-width and img-height set the
                    // max bounds.
                    List<CssDeclaration> declarations = resolveCssRules(localName, attributes);
                    if (!declarations.isEmpty()) {
                        for (CssDeclaration declaration : declarations) {
                            String property = declaration.property;
                            String value = declaration.value;
                            value = value.trim();
                            if (property.equalsIgnoreCase("width")) {
                                imageSize.styleWidth = new Dimension(value);
                            } else if (property.equalsIgnoreCase("height")) {
                                imageSize.styleHeight = new Dimension(value);
                            }
                        }
                    }

                    String width = attributes.getValue("width");
                    if (!TextUtils.isEmpty(width)) {
                        imageSize.styleWidth = new Dimension(width);
                    }

                    String height = attributes.getValue("height");
                    if (!TextUtils.isEmpty(height)) {
                        imageSize.styleHeight = new Dimension(height);
                    }

                    width = attributes.getValue("img-width");
                    if (!TextUtils.isEmpty(width)) {
                        imageSize.styleMaxWidth = new Dimension(width);
                    }

                    height = attributes.getValue("img-height");
                    if (!TextUtils.isEmpty(height)) {
                        imageSize.styleMaxHeight = new Dimension(height);
                    }

                    String mediaIdx = attributes.getValue("media-idx");
                    if (!TextUtils.isEmpty(mediaIdx)) {
                        try {
                            Integer.parseInt(mediaIdx);
                        } catch (NumberFormatException e) {
                            // pass
                        }
                    }

                    // group-id goes to fontFamilyName here and again in applyAttributes.
                    String groupMark = attributes.getValue("group-id");
                    if (!TextUtils.isEmpty(groupMark)) {
                        linkNode.style.fontFamilyName = groupMark;
                    }

                    // The flag is true when no text arrived since the last tag event, meaning
                    // nothing directly precedes the image.
                    this.pendingImage = Pair.create(imageSize, !hasNewText);
                    linkNode.style.image = imageSize;
                    linkNode.style.fontWeight = 7;
                }
            }
        }

        // applyAttributes runs after the tag defaults, so CSS can change them: a class with
        // font-style normal on an <i> sets italic back to false.
        applyAttributes(localName, currentNode, attributes);
        if (callback != null) {
            // The callback sees the node with its style already filled.
            callback.handleStartTag(localName, text, attributes, currentNode);
        }

        // lastEventState steers tree placement on the next event, and the hasNewText reset lets
        // the next image check see only text that arrives after this tag.
        lastEventState = 1;

        hasNewText = false;
    }

    /**
     * Matches h1 to h6 in either letter case, exactly two characters long.
     */
    private boolean isXmlHeading(String localName) {
        return localName.length() == 2
                && Character.toLowerCase(localName.charAt(0)) == 'h'
                && localName.charAt(1) >= '1' && localName.charAt(1) <= '6';
    }

    /**
     * With no callback every property is accepted; otherwise the callback decides per tag,
     * property and value.
     */
    public final boolean checkFilter(String localName, String key, String v) {
        return callback == null || callback.handlesTag(localName, key, v);
    }

    /**
     * Collects an element's declarations from class rules, then from its tag rule, one per
     * property name. Classes are scanned last to first and the first property seen wins, so with
     * class="a b", .a {color: red} and .b {color: blue} the result holds blue. Per class, the
     * ".name" rule is used if present, else "tag.name", never both. The list is new but holds the
     * rules' own declaration objects.
     */
    public final List<CssDeclaration> resolveCssRules(String tagName, Attributes attributes) {
        List<CssDeclaration> nodes = new ArrayList<>();
        String classValue = attributes.getValue("class");
        List<CssDeclaration> classNodes = null;
        if (!TextUtils.isEmpty(classValue)) {
            String[] classPathNodes = classValue.split(" ");
            classNodes = new ArrayList<>();
            HashSet<String> cache = new HashSet<>();
            for (int i = classPathNodes.length - 1; i >= 0; i--) {
                String item = classPathNodes[i];
                if (this.cssRules.containsKey("." + item)
                        || this.cssRules.containsKey(tagName + "." + item)) {
                    CssRule rule = this.cssRules.get("." + item);
                    if (rule == null) {
                        rule = this.cssRules.get(tagName + "." + item);
                    }

                    List<CssDeclaration> declarations = rule.declarations;
                    if (!ShareUtils.isEmptyList(declarations)) {
                        for (CssDeclaration style : declarations) {
                            // 多个class合并属性时，选择较为靠后的属性，如果属性相同
                            // 则不会被加入
                            if (!cache.contains(style.property)) {
                                classNodes.add(style);
                                cache.add(style.property);
                            }
                        }
                    }
                }
            }
        }
        if (!ShareUtils.isEmptyList(classNodes)) {
            nodes.addAll(classNodes);
        }

        // 添加style nodes
        // 如果class中带有的属性有与style相同的属性，添加优先忽略style中属性值
        // 反之添加所有的属性值
        CssRule nodeRule = this.cssRules.get(tagName);
        List<CssDeclaration> nodeNodes = nodeRule == null ? null : nodeRule.declarations;
        if (!ShareUtils.isEmptyList(nodeNodes)) {
            if (nodes.isEmpty()) {
                nodes.addAll(nodeNodes);
            } else {
                HashSet<String> cache = new HashSet<>(nodes.size());
                for (CssDeclaration s : nodes) {
                    cache.add(s.property);
                }

                for (CssDeclaration s : nodeNodes) {
                    if (!cache.contains(s.property)) {
                        nodes.add(s);
                    }
                }

            }
        }

        return nodes;
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        if (callback != null) {
            callback.endDocument();
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // The closing body tag arrives with an empty stack and also lands here, changing no body
        // text.
        if (!inBody || tagStack.isEmpty()) {
            if (TextUtils.equals("style", localName)
                    && this.inStyleTag
                    && !TextUtils.isEmpty(styleBuffer)) {
                String style = styleBuffer.toString();
                // Each selector of each parsed rule is put into cssRules, replacing any earlier
                // rule under that name, unlike the merge for linked sheets. A parse error is
                // printed and the buffer is still cleared.
                try {
                    List<CssRule> rules = CssParser.parse(style);
                    for (CssRule cs : rules) {
                        if (cs.selectors.size() > 0) {
                            for (CssSelector selector : cs.selectors) {
                                this.cssRules.put(selector.name, cs);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.inStyleTag = false;
                styleBuffer.delete(0, styleBuffer.length());
            } else if (TextUtils.equals("style", localName)) {
                this.inStyleTag = false;
            }
            this.hasNewText = false;
            return;
        }

        // After an earlier end tag, currentNode is the child just closed, so step up to the
        // element now closing. Example: in <p><b>x</b></p>, closing b uses b directly, and closing
        // p steps from b up to p.
        if (lastEventState == 2) {
            if (currentNode.parent != null) {
                currentNode = currentNode.parent;
            }
        }

        currentNode.endIndex = text.length();

        if (localName.equalsIgnoreCase("br") || localName.equalsIgnoreCase("wbr")) {
            // The line separator is appended after endIndex is fixed, so br's own span stays empty
            // and characters treats it as a break when collapsing spaces.
            text.append('\u2028');
        }

        // 当前节点已经结束
        if (!localName.equalsIgnoreCase("image") && !localName.equalsIgnoreCase("img")) {
            if (pendingImage != null) {
                if (pendingImage.second) {
                    pendingImage.first.resolved = true;
                }
                pendingImage = null;
            }
        }

        if (!tagStack.isEmpty()) {
            tagStack.pop();
        }

        // Empty text is cleared for reuse, spans included. Otherwise, when the outermost element
        // closes, the Editable joins blocks and appendNode styles it; appendNode must run before
        // initEditable because it sets spans on this.text.
        if (isEditableEmpty(text)) {
            text.clear();
        } else if (tagStack.isEmpty()) {
            if (!TextUtils.isEmpty(text)) {
                blocks.add(this.text);
                appendNode(rootNode, null);
            }
            initEditable();
        }

        if (callback != null) {
            // After a block ends, the callback receives the new empty Editable, not the finished
            // block.
            callback.handleEndTag(localName, text, currentNode);
        }

        lastEventState = 2;

        hasNewText = false;
    }


    /**
     * Returns "" for null or empty input; otherwise cuts at the first ';' and trims, so "center; "
     * becomes "center". A ';' at index 0, or none at all, leaves the value untouched and
     * untrimmed.
     */
    public final String cleanCssValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        int idx = value.indexOf(";");
        if (idx > 0) {
            value = value.substring(0, idx).trim();
        }

        return value;
    }

    /**
     * Matches left, center and right case-insensitively; anything else, null included, gives
     * ALIGN_JUSTIFY.
     */
    private static TextAlign parseAlign(String alignment) {
        if ("left".equalsIgnoreCase(alignment)) {
            return TextAlign.ALIGN_LEFT;
        } else if ("center".equalsIgnoreCase(alignment)) {
            return TextAlign.ALIGN_CENTER;
        } else if ("right".equalsIgnoreCase(alignment)) {
            return TextAlign.ALIGN_RIGHT;
        }
        return TextAlign.ALIGN_JUSTIFY;
    }

    // returns -1 for an empty or malformed index
    private static int parseParagraphIndex(String paragraphIdx) {
        if (TextUtils.isEmpty(paragraphIdx)) {
            return -1;
        }
        try {
            return Integer.parseInt(paragraphIdx);
        } catch (NumberFormatException e) {
            String tag = HtmlParseTagKt.buildTag("epub");
            String message = "parse paragraph index error " + e.getMessage();
            ReaderLogger logger = ReaderLog.logger;
            // Logs at info level only when a logger is installed and its level is 4 or lower.
            if (logger != null && 4 >= logger.getLevel()) {
                logger.info(tag, message);
            }
            return -1;
        }
    }

    // maps a CSS border style keyword to its code; hidden, none and unknown values give 0
    private static int parseBorderStyle(String style) {
        // Matching is case-sensitive, so "Solid" gives 0.
        switch (style) {
            case "dotted":
                return 1;
            case "dashed":
                return 2;
            case "solid":
                return 3;
            case "double":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Fills a node's TextStyle from three sources in falling priority: plain attributes, the
     * inline style attribute, then resolveCssRules. cache records property names already set, so
     * lower sources skip them. Values land in fields named otherwise: id in fontName, text-align
     * in background, idx in fontStyle, color in href, background in textAlign, text-indent pixels
     * in fontSize, font-size in language.
     */
    public final void applyAttributes(String tagName, TagNode linkNode, Attributes attributes) {
        HashSet<String> cache = new HashSet<>();

        String id = attributes.getValue("id");
        if (!TextUtils.isEmpty(id) && !cache.contains("id")) {
            linkNode.style.fontName = id;
            cache.add("id");
        }

        String groupId = attributes.getValue("group-id");
        if (!TextUtils.isEmpty(groupId) && !cache.contains("group-id")) {
            linkNode.style.fontFamilyName = groupId;
            cache.add("group-id");
        }

        String textAlign = attributes.getValue("text-align");
        if (!TextUtils.isEmpty(textAlign) && !cache.contains("text-align")) {
            // The attribute form is cached only when the callback accepts it; if rejected, the
            // inline style or CSS may still set alignment.
            if (checkFilter(tagName, "text-align", textAlign)) {
                linkNode.style.background = parseAlign(textAlign);
                cache.add("text-align");
            }
        }


        String paragraphIdx = attributes.getValue("idx");
        if (!TextUtils.isEmpty(paragraphIdx) && !cache.contains("idx")) {
            // An unparsable idx gives -1, and caching it stops the inline idx below from
            // overriding it.
            linkNode.style.fontStyle = parseParagraphIndex(paragraphIdx);
            cache.add("idx");
        }

        String pv = attributes.getValue("", "style");
        if (pv != null) {
            // Patterns are compiled once into static ShareUtils fields and reused by every
            // instance.
            if (ShareUtils.videoPattern == null) {
                ShareUtils.videoPattern = Pattern.compile("(?:\\s+|\\A|;\\s*)color\\s*:\\s*([^;]*)\\b");
            }

            // The prefix requires start of string, whitespace or ';' before the name, so
            // "background-color:red" is not read as color, while "color: red; margin: 0" yields
            // "red".
            Matcher m = ShareUtils.videoPattern.matcher(pv);
            if (m.find() && !cache.contains("color")) {
                String mv = m.group(1);

                if (checkFilter(tagName, "color", mv)) {
                    linkNode.style.href = mv;
                    cache.add("color");
                }
            }


            if (ShareUtils.urlPattern == null) {
                ShareUtils.urlPattern = Pattern.compile("(?:\\s+|\\A|;\\s*)background(?:-color)?\\s*:\\s*([^;]*)\\b");
            }

            // Matches background or background-color; the value runs up to the last word boundary
            // before ';'.
            m = ShareUtils.urlPattern.matcher(pv);
            if (m.find() && !cache.contains("background")) {
                if (checkFilter(tagName, "background", m.group(1))) {
                    linkNode.style.textAlign = m.group(1);
                    cache.add("background");
                }
            }

            if (ShareUtils.imagePattern == null) {
                ShareUtils.imagePattern = Pattern.compile("(?:\\s+|\\A|;\\s*)text-align\\s*:\\s*(\\S*)(;?)\\b");
            }

            // Inline text-align is skipped when the text-align attribute was already accepted.
            m = ShareUtils.imagePattern.matcher(pv);
            if (m.find() && !cache.contains("text-align")) {
                String alignStyle = cleanCssValue(m.group(1));
                if (checkFilter(tagName, "text-align", alignStyle)) {
                    linkNode.style.background = parseAlign(alignStyle);
                    cache.add("text-align");
                }
            }

            if (ShareUtils.tagPattern == null) {
                ShareUtils.tagPattern = Pattern.compile("(?:\\s+|\\A|;\\s*)text-indent\\s*:\\s*(\\d*em)\\b");
            }

            // Only whole em numbers match: "2em" is converted to pixels with getSpacing and
            // getTextSize, while "1.5em" or "20px" leave text-indent to the CSS rules.
            m = ShareUtils.tagPattern.matcher(pv);
            if (m.find() && !cache.contains("text-indent")) {
                String textWidth = cleanCssValue(m.group(1));
                if (checkFilter(tagName, "text-indent", textWidth)) {
                    linkNode.style.fontSize = new Dimension(textWidth)
                            .toPixels(resourceHandler.getContext(), resourceHandler.getSpacing(), resourceHandler.getTextSize());
                    cache.add("text-indent");
                }
            }

            if (ShareUtils.attrPattern == null) {
                ShareUtils.attrPattern = Pattern.compile("(?:\\s+|\\A|;\\s*)idx\\s*:\\s*(\\d*)em\\b");
            }

            // An inline "idx: 3em" gives paragraph index 3; an empty digit group gives -1.
            m = ShareUtils.attrPattern.matcher(pv);
            if (m.find() && !cache.contains("idx")) {
                linkNode.style.fontStyle = parseParagraphIndex(cleanCssValue(m.group(1)));
                cache.add("idx");
            }

            if (ShareUtils.markupPattern == null) {
                ShareUtils.markupPattern = Pattern.compile("(?:\\s+|\\A|;\\s*)font-style\\s*:\\s*(\\S*)(;?)\\b");
            }

            m = ShareUtils.markupPattern.matcher(pv);
            if (m.find() && !cache.contains("font-style")) {
                String style = cleanCssValue(m.group(1));
                // Only italic or oblique apply; other values stay uncached, so a CSS rule can
                // still decide italic.
                if (checkFilter(tagName, "font-style", style)
                        && ("italic".equalsIgnoreCase(style)
                        || "oblique".equalsIgnoreCase(style))) {
                    linkNode.style.italic = true;
                    cache.add("font-style");
                }
            }
        }

        // Rule declarations whose lower-cased property is already cached are skipped, as are those
        // the callback rejects.
        List<CssDeclaration> declarations = resolveCssRules(tagName, attributes);
        if (declarations.isEmpty()) {
            return;
        }

        for (CssDeclaration declaration : declarations) {
            String property = declaration.property;
            String value = declaration.value;
            value = value.trim();
            if (cache.contains(property.toLowerCase())) {
                continue;
            }

            if (!checkFilter(tagName, property, value)) {
                // 不处理
                continue;
            }

            if ("text-align".equalsIgnoreCase(property)) {
                linkNode.style.background = parseAlign(value);
                cache.add("text-align");
            } else if ("text-indent".equalsIgnoreCase(property)) {
                linkNode.style.fontSize = new Dimension(value)
                        .toPixels(resourceHandler.getContext(), resourceHandler.getSpacing(),
                                resourceHandler.getTextSize());
                cache.add("text-indent");
            } else if ("margin".equalsIgnoreCase(property)) {
                // Shorthand margin fills borderColors in splitValues order and caches all side
                // names, so later side declarations are ignored; a side declaration seen earlier
                // is overwritten. An empty value leaves four nulls.
                Dimension[] margins = new Dimension[4];
                if (!TextUtils.isEmpty(value)) {
                    String[] values = HtmlStyleParser.splitValues(value);
                    for (int i = 0; i < 4; i++) {
                        margins[i] = new Dimension(values[i]);
                    }
                }
                linkNode.style.borderColors = margins;
                cache.add("margin");
                cache.add("margin-left");
                cache.add("margin-top");
                cache.add("margin-right");
                cache.add("margin-bottom");
            } else if ("margin-left".equalsIgnoreCase(property)) {
                // Side properties write into the existing array: slot 0 left, 1 top, 2 right, 3
                // bottom.
                linkNode.style.borderColors[0] = new Dimension(value);
                cache.add("margin-left");
            } else if ("margin-right".equalsIgnoreCase(property)) {
                linkNode.style.borderColors[2] = new Dimension(value);
                cache.add("margin-right");
            } else if ("margin-top".equalsIgnoreCase(property)) {
                linkNode.style.borderColors[1] = new Dimension(value);
                cache.add("margin-top");
            } else if ("margin-bottom".equalsIgnoreCase(property)) {
                linkNode.style.borderColors[3] = new Dimension(value);
                cache.add("margin-bottom");
            } else if ("padding".equalsIgnoreCase(property)) {
                // padding works the same way as margin but writes borderRadii, which layoutSpan
                // reads as padding.
                Dimension[] paddings = new Dimension[4];
                if (!TextUtils.isEmpty(value)) {
                    String[] values = HtmlStyleParser.splitValues(value);
                    for (int i = 0; i < 4; i++) {
                        paddings[i] = new Dimension(values[i]);
                    }
                }
                linkNode.style.borderRadii = paddings;
                cache.add("padding");
                cache.add("padding-left");
                cache.add("padding-right");
                cache.add("padding-top");
                cache.add("padding-bottom");
            } else if ("padding-left".equalsIgnoreCase(property)) {
                linkNode.style.borderRadii[0] = new Dimension(value);
                cache.add("padding-left");
            } else if ("padding-right".equalsIgnoreCase(property)) {
                linkNode.style.borderRadii[2] = new Dimension(value);
                cache.add("padding-right");
            } else if ("padding-top".equalsIgnoreCase(property)) {
                linkNode.style.borderRadii[1] = new Dimension(value);
                cache.add("padding-top");
            } else if ("padding-bottom".equalsIgnoreCase(property)) {
                linkNode.style.borderRadii[3] = new Dimension(value);
                cache.add("padding-bottom");
            } else if ("border-color".equalsIgnoreCase(property)) {
                // Border colors go to fontNames; an empty value, or a null from splitValues, gives
                // four null slots.
                String[] colors;
                if (TextUtils.isEmpty(value)) {
                    colors = new String[4];
                } else {
                    colors = HtmlStyleParser.splitValues(value);
                    if (colors == null) {
                        colors = new String[4];
                    }
                }
                linkNode.style.fontNames = colors;
                cache.add("border-color");
                cache.add("border-top-color");
                cache.add("border-left-color");
                cache.add("border-right-color");
                cache.add("border-bottom-color");
            } else if ("border-left-color".equalsIgnoreCase(property)) {
                linkNode.style.fontNames[0] = value;
                cache.add("border-left-color");
            } else if ("border-top-color".equalsIgnoreCase(property)) {
                linkNode.style.fontNames[1] = value;
                cache.add("border-top-color");
            } else if ("border-right-color".equalsIgnoreCase(property)) {
                linkNode.style.fontNames[2] = value;
                cache.add("border-right-color");
            } else if ("border-bottom-color".equalsIgnoreCase(property)) {
                linkNode.style.fontNames[3] = value;
                cache.add("border-bottom-color");
            } else if ("border-style".equalsIgnoreCase(property)) {
                // Each keyword goes through parseBorderStyle into borderWidths; slots beyond the
                // parsed values stay null.
                Integer[] styles = new Integer[4];
                if (!TextUtils.isEmpty(value)) {
                    String[] values = HtmlStyleParser.splitValues(value);
                    if (values != null) {
                        for (int i = 0; i < values.length; i++) {
                            styles[i] = parseBorderStyle(values[i]);
                        }
                    }
                }
                linkNode.style.borderWidths = styles;
                cache.add("border-style");
                cache.add("border-left-style");
                cache.add("border-top-style");
                cache.add("border-right-style");
                cache.add("border-bottom-style");
            } else if ("border-left-style".equalsIgnoreCase(property)) {
                linkNode.style.borderWidths[0] = parseBorderStyle(value);
                cache.add("border-left-style");
            } else if ("border-top-style".equalsIgnoreCase(property)) {
                linkNode.style.borderWidths[1] = parseBorderStyle(value);
                cache.add("border-top-style");
            } else if ("border-right-style".equalsIgnoreCase(property)) {
                linkNode.style.borderWidths[2] = parseBorderStyle(value);
                cache.add("border-right-style");
            } else if ("border-bottom-style".equalsIgnoreCase(property)) {
                linkNode.style.borderWidths[3] = parseBorderStyle(value);
                cache.add("border-bottom-style");
            } else if ("border-width".equalsIgnoreCase(property)) {
                // Border widths go to paddingArray, which layoutSpan adds around the padding. A
                // non-empty value starts from default dimensions and overwrites as many slots as
                // splitValues returns; an empty value leaves nulls, which layoutSpan counts as 0.
                Dimension[] widths = new Dimension[4];
                if (!TextUtils.isEmpty(value)) {
                    widths = new Dimension[]{Dimension.createDefault(), Dimension.createDefault(),
                            Dimension.createDefault(), Dimension.createDefault()};
                    String[] values = HtmlStyleParser.splitValues(value);
                    if (values != null) {
                        for (int i = 0; i < values.length; i++) {
                            widths[i] = new Dimension(values[i]);
                        }
                    }
                }
                linkNode.style.paddingArray = widths;
                cache.add("border-width");
                cache.add("border-left-width");
                cache.add("border-top-width");
                cache.add("border-right-width");
                cache.add("border-bottom-width");
            } else if ("border-left-width".equalsIgnoreCase(property)) {
                linkNode.style.paddingArray[0] = new Dimension(value);
                cache.add("border-left-width");
            } else if ("border-top-width".equalsIgnoreCase(property)) {
                linkNode.style.paddingArray[1] = new Dimension(value);
                cache.add("border-top-width");
            } else if ("border-right-width".equalsIgnoreCase(property)) {
                linkNode.style.paddingArray[2] = new Dimension(value);
                cache.add("border-right-width");
            } else if ("border-bottom-width".equalsIgnoreCase(property)) {
                linkNode.style.paddingArray[3] = new Dimension(value);
                cache.add("border-bottom-width");
            } else if ("border-radius".equalsIgnoreCase(property)) {
                resourceHandler.getSpacing();
                // Eight slots, a horizontal and a vertical radius per corner: 0-1 top-left, 2-3
                // top-right, 4-5 bottom-right, 6-7 bottom-left.
                Dimension[] radii = new Dimension[8];
                if (!TextUtils.isEmpty(value)) {
                    radii = new Dimension[]{Dimension.createDefault(), Dimension.createDefault(),
                            Dimension.createDefault(), Dimension.createDefault(), Dimension.createDefault(),
                            Dimension.createDefault(), Dimension.createDefault(), Dimension.createDefault()};
                    // "horizontal / vertical" radii: horizontal go to even slots, vertical to odd slots
                    if (value.contains("/")) {
                        String[] parts = value.split("/");
                        if (parts.length >= 2) {
                            String[] horizontal = HtmlStyleParser.splitValues(parts[0].trim());
                            if (horizontal != null) {
                                radii[0] = new Dimension(horizontal[0]);
                                radii[2] = new Dimension(horizontal[1]);
                                radii[4] = new Dimension(horizontal[2]);
                                radii[6] = new Dimension(horizontal[3]);
                            }
                            String[] vertical = HtmlStyleParser.splitValues(parts[1].trim());
                            if (vertical != null) {
                                radii[1] = new Dimension(vertical[0]);
                                radii[3] = new Dimension(vertical[1]);
                                radii[5] = new Dimension(vertical[2]);
                                radii[7] = new Dimension(vertical[3]);
                            }
                        }
                    } else {
                        // Without '/', each corner's value goes into both of its slots, so
                        // horizontal and vertical radii match.
                        String[] all = HtmlStyleParser.splitValues(value.trim());
                        if (all != null) {
                            for (int i = 0; i < 4; i++) {
                                radii[2 * i] = new Dimension(all[i]);
                                radii[2 * i + 1] = new Dimension(all[i]);
                            }
                        }
                    }
                }
                linkNode.style.marginArray = radii;
                cache.add("border-radius");
                cache.add("border-top-left-radius");
                cache.add("border-top-right-radius");
                cache.add("border-bottom-right-radius");
                cache.add("border-bottom-left-radius");
            } else if ("border-top-left-radius".equalsIgnoreCase(property)) {
                // Corner properties fill both radii of one corner from the first two results of
                // parseRadius.
                Dimension[] radius = HtmlStyleParser.parseRadius(value);
                linkNode.style.marginArray[0] = radius[0];
                linkNode.style.marginArray[1] = radius[1];
                cache.add("border-top-left-radius");
            } else if ("border-top-right-radius".equalsIgnoreCase(property)) {
                Dimension[] radius = HtmlStyleParser.parseRadius(value);
                linkNode.style.marginArray[2] = radius[0];
                linkNode.style.marginArray[3] = radius[1];
                cache.add("border-top-right-radius");
            } else if ("border-bottom-right-radius".equalsIgnoreCase(property)) {
                Dimension[] radius = HtmlStyleParser.parseRadius(value);
                linkNode.style.marginArray[4] = radius[0];
                linkNode.style.marginArray[5] = radius[1];
                cache.add("border-bottom-right-radius");
            } else if ("border-bottom-left-radius".equalsIgnoreCase(property)) {
                Dimension[] radius = HtmlStyleParser.parseRadius(value);
                linkNode.style.marginArray[6] = radius[0];
                linkNode.style.marginArray[7] = radius[1];
                cache.add("border-bottom-left-radius");
            } else if ("color".equalsIgnoreCase(property) || "theme-color".equalsIgnoreCase(property)) {
                // color and theme-color both set href.
                linkNode.style.href = value;
                cache.add("color");
            } else if (("background".equalsIgnoreCase(property) || "background-color".equalsIgnoreCase(property))
                    && !cache.contains("background")) {
                linkNode.style.textAlign = value;
                cache.add("background");
            } else if ("font-size".equalsIgnoreCase(property)) {
                // font-size is kept as its raw string in language; it is only inherited, not
                // converted, here.
                linkNode.style.language = value;
                cache.add("font-size");
            } else if ("font-family".equalsIgnoreCase(property)) {
                linkNode.style.fontFamilies = TextStyle.splitFontFamilies(value);
                cache.add("font-family");

                // Quotes are stripped before setImageBase, so "'Serif', sans" becomes "Serif,
                // sans".
                String fontFace = value.replaceAll("[\"\']", "");
                resourceHandler.setImageBase(fontFace);
            } else if ("line-space".equalsIgnoreCase(property)) {
                // line-space is the property read here; it converts with getMargin as the third
                // argument, where text-indent uses getTextSize.
                linkNode.style.lineHeight = new Dimension(value)
                        .toPixels(resourceHandler.getContext(), resourceHandler.getSpacing(), resourceHandler.getMargin());
                cache.add("line-space");
            } else if ("font-weight".equalsIgnoreCase(property)) {
                // Only the keyword bold sets bold; numeric weights such as 700 are ignored and
                // stay uncached.
                if (value.equalsIgnoreCase("bold")) {
                    linkNode.style.bold = true;
                    cache.add("font-weight");
                }
            } else if ("width".equalsIgnoreCase(property)) {
                // width and height are stored as unresolved Dimensions in indent and spacing.
                linkNode.style.indent = new Dimension(value);
                cache.add("width");
            } else if ("height".equalsIgnoreCase(property)) {
                linkNode.style.spacing = new Dimension(value);
                cache.add("height");
            } else if ("font-style".equalsIgnoreCase(property)) {
                // Unlike the inline form, any value other than italic or oblique sets italic to
                // false here.
                linkNode.style.italic = "italic".equalsIgnoreCase(value) || "oblique".equalsIgnoreCase(value);
                cache.add("font-style");
            }
        }
    }

}
