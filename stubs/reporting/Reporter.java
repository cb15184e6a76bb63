package reporting;

import java.util.List;

/**
 * Stands in for the network SDK's result callback that the app hands to TTNetInit.tryInitMelveRen:
 * told the results of a run, and asked for the message it reports with them.
 */
public interface Reporter {
    void onResult(List<String> list);

    String getMessage();
}
