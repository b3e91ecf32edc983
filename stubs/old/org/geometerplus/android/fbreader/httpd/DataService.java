package org.geometerplus.android.fbreader.httpd;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/** Stand-in for FBReader's data service: a bound service with nothing to serve. */
public class DataService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder, where FBReader's DataService returns one that reports its local HTTP
        // server's port.
        return new Binder();
    }

    public static class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
