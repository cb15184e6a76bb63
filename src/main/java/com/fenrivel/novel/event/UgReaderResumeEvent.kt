package com.fenrivel.novel.event

/** Posted on the message bus when a reader opened from a user-growth entry (from_ug=1) resumes. */
class UgReaderResumeEvent
