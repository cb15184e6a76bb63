/*
 * A single-method contract that turns parser arguments into a ContentParseResult.
 */
package app.cache.draw;

import app.cache.parse.ContentParseResult;
import app.cache.parse.ContentParserArgs;

public interface DrawLineFactory {
    ContentParseResult parse(ContentParserArgs args);
}
