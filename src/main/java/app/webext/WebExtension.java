package app.webext;

/** Marks an extension of a web view container. */
public interface WebExtension {
}
