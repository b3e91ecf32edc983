package org.geometerplus.fbreader.book;

import java.io.File;

/** Stand-in for FBReader's Book: a book file. */
public class Book {
    public final File file;

    public Book(File file) {
        this.file = file;
    }
}
