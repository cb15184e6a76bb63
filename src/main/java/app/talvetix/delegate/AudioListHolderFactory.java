/*
 * Registers AudioListData as the cell type whose holders are built by the shared
 * AudioListHolderCreator.
 */
package app.talvetix.delegate;

import com.fenrivel.novel.pages.talvetix.holder.AudioListHolder;

public final class AudioListHolderFactory extends HolderFactory<AudioListHolder.AudioListData> {
    public AudioListHolderFactory() {
        super(AudioListHolder.AudioListData.class, AudioListHolderCreator.instance);
    }
}
