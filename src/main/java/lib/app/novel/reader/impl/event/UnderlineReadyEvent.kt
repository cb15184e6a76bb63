package lib.app.novel.reader.impl.event

/** Posted on the message bus once the underlines of the current book are loaded, so the menu can update its underline guide. */
class UnderlineReadyEvent
