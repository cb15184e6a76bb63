package app.reader.css;

import java.util.ArrayList;
import java.util.List;

/** A CSS rule: its selectors and its declarations, in the order they are written. */
public class CssRule {
    public final List<CssSelector> selectors = new ArrayList<>();
    public final List<CssDeclaration> declarations = new ArrayList<>();
}
