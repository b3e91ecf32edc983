package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;

import org.geometerplus.fbreader.book.Book;

import java.io.File;

/** Stand-in for FBReader's book collection: finds the book of a file; binding is immediate. */
public class BookCollectionShadow {
    public void bindToService(Context context, Runnable onBind) {
        onBind.run();
    }

    public void unbind() {
    }

    public Book getBookByFile(String path) {
        File file = new File(path);
        return file.isFile() ? new Book(file) : null;
    }
}
