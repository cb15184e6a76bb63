package app.base.lib.speech.data.model;

import java.io.Serializable;

/**
 * What the audio service is asked to play; it travels in the play intent as a serializable extra.
 */
public class PlayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
