/*
 * Supplies a new AudioReportHelper to the companion's lazy initializer.
 */
package app.audio.report

object AudioReportHelperFactory : Function0<AudioReportHelper> {
    override fun invoke(): AudioReportHelper {
        return AudioReportHelper()
    }
}
