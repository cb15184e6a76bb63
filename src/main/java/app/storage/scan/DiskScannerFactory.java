package app.storage.scan;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Supplies DiskScanner.lazyInstance. Each invoke builds a new scanner.
 */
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
