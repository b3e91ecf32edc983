package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import org.geometerplus.fbreader.book.Book;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Stand-in for the FBReader reader: shows the text of the book's (EPUB) content files, tags removed. */
public class FBReader extends Activity {
    /**
     * The bookmark argument is ignored, so the book opens at its start, while FBReader opens it at
     * the given bookmark.
     */
    public static void openBookActivity(Context context, Book book, Object bookmark) {
        context.startActivity(new Intent(context, FBReader.class).setData(Uri.fromFile(book.file)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(getIntent().getData().getPath())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                if (!e.getName().matches(".*\\.x?html?$")) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    text.append(new String(in.readAllBytes(), "UTF-8").replaceAll("(?s)<[^>]*>", "")).append("\n");
                }
            }
        } catch (Exception e) {
            text.append(e.getMessage());
        }
        TextView view = new TextView(this);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }
}
