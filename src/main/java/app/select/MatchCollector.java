/*
 * Tree-walk visitor that appends to the caller's matches list, in visit order, each Element2 whose
 * tag name equals the selector's text ignoring case; other nodes and tail calls do nothing. The
 * selector must be a Selector.TagSelector: another subclass fails the cast and null fails
 * requireNonNull, both only once an element is visited.
 */
package app.select;

import lib.markup.dom.Element2;
import lib.markup.dom.Node2;

import java.util.Objects;

public class MatchCollector implements NodeVisitor {
    public final ElementList matches;
    public final Element2 root;
    public final Selector selector;

    public MatchCollector(Element2 root, ElementList matches, Selector selector) {
        this.root = root;
        this.matches = matches;
        this.selector = selector;
    }

    @Override
    public void head(Node2 node, int depth) {
        if (node instanceof Element2) {
            Element2 el = (Element2) node;
            Selector.TagSelector ts = (Selector.TagSelector) this.selector;
            Objects.requireNonNull(ts);
            // Collects elements whose tag name matches the selector, ignoring case
            if (el.tag.name.equalsIgnoreCase(ts.text)) {
                this.matches.add(el);
            }
        }
    }

    @Override
    public void tail(Node2 node, int depth) {
    }
}
