/*
 * Walks the text one block at a time. The text from the current position to the next '{' is the
 * selector list, and findBlockEnd finds the matching '}'. The position moves past that brace
 * before the block is judged, so a skipped block is consumed whole. Rules come back in source
 * order.
 */
package app.reader.css;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a style sheet into its rules: "selector, selector { property: value; ... }". Comments are
 * dropped; at-rules (@media, @font-face, ...) and blocks without selectors give no rule.
 */
public final class CssParser {
    private CssParser() {
    }

    public static List<CssRule> parse(String css) {
        List<CssRule> rules = new ArrayList<>();
        if (css == null) {
            return rules;
        }
        String text = css.replaceAll("(?s)/\\*.*?\\*/", "");
        int pos = 0;
        while (pos < text.length()) {
            int open = text.indexOf('{', pos);
            if (open < 0) {
                break;
            }
            int close = findBlockEnd(text, open);
            String selectorText = text.substring(pos, open).trim();
            // With no closing brace, the rest of the text becomes the body and the loop ends after
            // this block.
            String body = close < 0 ? text.substring(open + 1) : text.substring(open + 1, close);
            pos = close < 0 ? text.length() : close + 1;
            if (selectorText.isEmpty() || selectorText.startsWith("@")) {
                continue;
            }
            CssRule rule = new CssRule();
            for (String selector : selectorText.split(",")) {
                String name = selector.trim();
                if (!name.isEmpty()) {
                    rule.selectors.add(new CssSelector(name));
                }
            }
            for (String declaration : body.split(";")) {
                // Only the first colon splits, so "background: url(a:b)" keeps the value
                // "url(a:b)"; a piece with no colon, or one at its start, is skipped.
                int colon = declaration.indexOf(':');
                if (colon <= 0) {
                    continue;
                }
                String property = declaration.substring(0, colon).trim();
                String value = declaration.substring(colon + 1).trim();
                if (!property.isEmpty()) {
                    rule.declarations.add(new CssDeclaration(property, value));
                }
            }
            if (!rule.selectors.isEmpty()) {
                rules.add(rule);
            }
        }
        return rules;
    }

    /** The index of the '}' that closes the block opened at open (nested blocks of at-rules included), or -1. */
    private static int findBlockEnd(String text, int open) {
        // For "@media x { p { a: b } }" the depth runs 1, 2, 1, 0, so the outer brace is returned
        // and the whole at-rule is skipped.
        int depth = 0;
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) {
                    return i;
                }
            }
        }
        return -1;
    }
}
