/*
 * An Element2 list with a deep copy and a text form. clone fills a new ElementList, presized to
 * the current count, with each element's clone in order. toString joins each element's render()
 * output with newlines between entries, so an empty list yields an empty string.
 */
package app.select;

import lib.markup.dom.Element2;
import lib.markup.dom.Node2;

import java.util.ArrayList;
import java.util.Iterator;

public class ElementList extends ArrayList<Element2> {
    public ElementList() {
    }

    public ElementList(int size) {
        super(size);
    }

    @Override
    public Object clone() {
        ArrayList<Element2> clone = new ElementList(size());
        Iterator<Element2> it = iterator();
        while (it.hasNext()) {
            clone.add(it.next().clone());
        }
        return clone;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator<Element2> it = iterator();
        while (it.hasNext()) {
            Node2 element = it.next();
            if (sb.length() != 0) {
                sb.append("\n");
            }
            sb.append(element.render());
        }
        return sb.toString();
    }
}
