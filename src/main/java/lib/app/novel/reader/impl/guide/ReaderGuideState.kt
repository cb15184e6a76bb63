package lib.app.novel.reader.impl.guide

import app.config.model.RemoveTtsGuideV420Model
import app.reader.chapter.ReaderConfig
import app.settings.ssconfig.SsConfigManager

/**
 * Which reader guides have been shown, as the reader menu reads them. The flags are those the reader
 * settings load from their preferences (ReaderConfig.guide*Shown); the TTS guide is the audio player
 * guide.
 */
object ReaderGuideState {

    var underlineGuideShown: Boolean
        get() = ReaderConfig.guideUnderlineShown
        set(value) {
            ReaderConfig.guideUnderlineShown = value
        }

    var downloadGuideShown: Boolean
        get() = ReaderConfig.guideDownloadShown
        set(value) {
            ReaderConfig.guideDownloadShown = value
        }

    var ttsGuideShown: Boolean
        get() = ReaderConfig.guideAudioPlayerShown
        set(value) {
            ReaderConfig.guideAudioPlayerShown = value
        }

    /** Set once the TTS tip bubble has been shown in this run of the app. */
    @JvmStatic
    var ttsTipShown: Boolean = false

    /** The server setting remove_tts_guide_v420 turns the TTS guide off with group 1. */
    val ttsGuideEnabled: Boolean
        get() = SsConfigManager.getValue("remove_tts_guide_v420", RemoveTtsGuideV420Model()).group != 1
}
