/*
 * Wraps a set of message ids. The set is a plain HashSet and is not synchronized.
 */
package app.banner.impl;

import java.util.HashSet;
import java.util.Set;

public class ShownIdStore {

    public Set<Long> shownIds = new HashSet<>();
}
