package lib.app.novel.reader.impl.event

/** Posted on the message bus when the reader menu is closed by a tap on the page. */
class MenuHideEvent
