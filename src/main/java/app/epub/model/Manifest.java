package app.epub.model;

import java.util.ArrayList;
import java.util.List;

/** The package's manifest: its entries in document order. */
public class Manifest {
    public final List<ManifestItem> items = new ArrayList<>();
}
