/*
 * An element node of a markup tree: tag, attributes in insertion order, children. render
 * serialises the subtree recursively; clone deep-copies it so the copy shares no map, list or
 * child with the original.
 */
package lib.markup.dom;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of a parsed markup tree: its tag, its attributes in document order and its children.
 */
public class Element2 extends Node2 {

    public static final class Tag {
        public final String name;

        public Tag(String name) {
            this.name = name;
        }
    }

    public Tag tag;
    public Map<String, String> attributes = new LinkedHashMap<>();
    public List<Node2> children = new ArrayList<>();

    public Element2(String tagName) {
        this.tag = new Tag(tagName);
    }

    public Element2 appendChild(Node2 child) {
        child.parent = this;
        children.add(child);
        return this;
    }

    @Override
    public String render() {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append(tag.name);
        for (Map.Entry<String, String> attr : attributes.entrySet()) {
            // & is replaced before " so the &amp; inside &quot; is not escaped again: a"&b becomes
            // a&quot;&amp;b.
            sb.append(' ').append(attr.getKey()).append("=\"")
                    .append(attr.getValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
        }
        sb.append('>');
        for (Node2 child : children) {
            sb.append(child.render());
        }
        sb.append("</").append(tag.name).append('>');
        return sb.toString();
    }

    @Override
    public Element2 clone() {
        // Node2.clone gives a shallow copy with parent null; its attributes and children still
        // point at this element's, so both are replaced next.
        Element2 copy = (Element2) super.clone();
        copy.attributes = new LinkedHashMap<>(attributes);
        copy.children = new ArrayList<>();
        for (Node2 child : children) {
            // appendChild sets each cloned child's parent to copy.
            copy.appendChild(child.clone());
        }
        return copy;
    }
}
