/*
 * Zero-argument Kotlin function that TtsClickListener hands to playChapter, capturing the book
 * data, chapter id, a float and an optional string. When invoked, it sets the book data on the
 * audio player if one exists. It then obtains a request from the controller's reader session with
 * codes 4 and 301, fills it with the book id, chapter id and the float, and sends it.
 */
package app.reader.menu.download;

import reader.audio.AudioService;
import app.view.dispatch.ViewApi;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.audio.IAudio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TtsPlayCallback extends Lambda implements Function0 {
    public final AudioService.BookData2 $audioItem;
    public final String $chapterId;
    public final String $paramD;
    public final float $speed;
    public final TtsMenuController this$0;

    public TtsPlayCallback(AudioService.BookData2 bookData2, TtsMenuController ttsMenuController, String chapterId, float speed, String paramD) {
        super(0);
        this.$audioItem = bookData2;
        this.this$0 = ttsMenuController;
        this.$chapterId = chapterId;
        this.$speed = speed;
        this.$paramD = paramD;
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AudioService player = ServiceLocator.getService(IAudio.class).getPlayer();
        if (player != null) {
            player.setBookData(this.$audioItem);
        }
        ViewApi obtainRequest = this.this$0.readerSession.obtainRequest(4, 301);
        TtsMenuController ttsMenuController = this.this$0;
        String chapterId = this.$chapterId;
        float speed = this.$speed;
        String paramD = this.$paramD;
        obtainRequest.setParamA(ttsMenuController.bookId);
        obtainRequest.setParamB(chapterId);
        obtainRequest.setParamC(speed);
        // The param_d extra is added only when non-null, so a book without a cover URL sends the
        // request without that key.
        if (paramD != null) {
            obtainRequest.putExtra("param_d", paramD);
        }
        obtainRequest.send();
        return Unit.INSTANCE;
    }
}
