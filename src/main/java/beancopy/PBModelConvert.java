package beancopy;

/**
 * The protobuf-to-model conversions of ConvertHelp under the names the mall's response mappers
 * call.
 */
public final class PBModelConvert {
    private PBModelConvert() {
    }

    /** The home page response as the rpc model; target when there is no response. */
    public static com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse convertGetTalveTixHomePageResponse(
            com.fenrivel.novel.pbrpc.GetTalveTixHomePageResponse original,
            com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse target) {
        return ConvertHelp.com$fenrivel$novel$pbrpc$GetTalveTixHomePageResponse$$com$fenrivel$novel$rpc$model$GetTalveTixHomePageResponse(original, target);
    }
}
