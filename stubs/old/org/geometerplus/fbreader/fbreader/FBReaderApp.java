package org.geometerplus.fbreader.fbreader;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;

import java.io.File;

/** Stand-in for FBReader's application object: the shared book collection. */
public class FBReaderApp {
    private static FBReaderApp instance;
    public final BookCollectionShadow Collection;

    /**
     * systemInfo is ignored here; FBReader's own constructor also sets up its options and actions.
     */
    public FBReaderApp(File systemInfo, BookCollectionShadow collection) {
        Collection = collection;
        instance = this;
    }

    public static FBReaderApp Instance() {
        return instance;
    }
}
