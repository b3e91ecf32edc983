/*
 * Opens an EPUB file in FBReader through a transparent activity that closes itself once it has
 * started the reader or reported that the file is missing. On init it binds DataService and reuses
 * the FBReaderApp singleton, or creates one with a new BookCollectionShadow. It then binds that
 * collection to its service, and only in that callback looks up the book whose path came in the
 * "path" extra. onDestroy undoes both bindings and drops the app reference.
 */
package com.caltabex.norletor.helper.epub;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.caltabex.norletor.R;
import com.caltabex.norletor.ui.ActivityCommon;
import com.fast.library.ui.c;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.fbreader.httpd.DataService;
import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

@c(a = R.layout.transparent)
public class EpubActivity extends ActivityCommon {

    private String path;
    private FBReaderApp myFBReaderApp;

    @Override
    public void getIntentData(Intent intent) {
        super.getIntentData(intent);
        path = getIntent().getStringExtra("path");
    }


    final DataService.Connection DataConnection = new DataService.Connection();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cast and unbind need myFBReaderApp still set, so the reference is cleared only
        // after both unbind calls.
        getCollection().unbind();
        unbindService(DataConnection);
        myFBReaderApp = null;
    }

    /**
     * The cast assumes the app's Collection is a BookCollectionShadow, which holds when
     * onInitStart creates the app here.
     */
    private BookCollectionShadow getCollection() {
        return (BookCollectionShadow) myFBReaderApp.Collection;
    }

    private void openBook(String path) {
        // A null result means the collection has no book for that file, and the user sees a toast
        // saying the file cannot be found.
        final Book book = myFBReaderApp.Collection.getBookByFile(path);
        if (book != null) {
            FBReader.openBookActivity(this, book, null);
        } else {
            Toast.makeText(this, "找不到该文件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitStart() {
        bindService(new Intent(this, DataService.class), DataConnection,
                BIND_AUTO_CREATE);
        myFBReaderApp = (FBReaderApp) FBReaderApp.Instance();
        if (myFBReaderApp == null) {
            myFBReaderApp = new FBReaderApp(Paths.systemInfo(this),
                    new BookCollectionShadow());
        }
        // Opening has to wait for this callback because getBookByFile on the collection is used
        // only after the bind completes.
        getCollection().bindToService(this, new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(path)) {
                    Toast.makeText(EpubActivity.this, "找不到该文件", Toast.LENGTH_SHORT).show();
                } else {
                    openBook(path);
                }
                // The activity finishes whether the book opened or not, so the transparent screen
                // never stays on top.
                finish();
            }
        });
    }
}
