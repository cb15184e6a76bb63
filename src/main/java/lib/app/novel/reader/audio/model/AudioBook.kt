package lib.app.novel.reader.audio.model

/** A book's audio (TTS) state as the reader menu keeps it: this version's TtsAvailabilityState. */
typealias AudioBook = app.audio.model.TtsAvailabilityState
