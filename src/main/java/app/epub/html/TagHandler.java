package app.epub.html;

import android.text.Editable;

import app.reader.css.CssRule;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * The Interface for handling Tags, used to fire/dispatch custom Tags while parsing HTML.
 *
 */
public interface TagHandler {

	/**
	 *Called the User can handle any Tag
	 *
	 * @param tag   The Tag name
	 * @param namespace The Tag namespace
     * @param localName The local name
	 * @return True if the Tag will be handled and false if we handle the Tag as Usual. For Example if you want to handle a Tag a <p> Tag You Need return true
	 */
    boolean handlesTag(String tag, String namespace, String localName);

	/**
	 * The Handle Start Tag Method its on User you have access on all Tags and there Attributes. So you also have the Position where the Tag Starts on this position you can manipulate the Spanable Text and Similar
	 *
	 * @param tag  The Tag name
	 * @param text The Editable in witch the Tag was founded
	 * @param attributes The Attributes (packed in a {@link org.xml.sax.Attributes}) of the Tag
	 * @param node the Tag Node
     */
	void handleStartTag(String tag, Editable text,Attributes attributes,TagNode node);
	/**
	 * The Handle End Tag Method its on User you have access on all Tags. So you also have the Position where the Tag Ends on this position you can manipulate the Spanable Text and Similar
	 *
	 * @param tag  The Tag name
	 * @param text The Editable in witch the Tag was founded
	 * @param node the Tag Node
     */
	void handleEndTag(String tag, Editable text,TagNode node);

	/**
	 *
	 * @param styles Set the Style sheets
	 */
	void setStyles(HashMap<String,CssRule> styles);

    /**
     * Takes no arguments and is named after the SAX ContentHandler callback for end of input. The
     * Editable is not passed, so an implementation that needs it must keep it from an earlier
     * handleStartTag or handleEndTag call.
     */
    void endDocument();
}
