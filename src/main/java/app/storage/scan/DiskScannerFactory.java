/*
 * Function0 that the DiskScanner lazy holder calls to build its single instance. Each invoke
 * creates a new scanner.
 */
package app.storage.scan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiskScannerFactory extends Lambda implements Function0 {
    public static final DiskScannerFactory INSTANCE = new DiskScannerFactory();

    public DiskScannerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DiskScanner();
    }
}
