package host;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * Host stand-in for a device's DownloadManager over Robolectric's own, which keeps the downloads:
 * a device numbers them from 1 (0 is no download), a new one is pending until it runs, and its cursor
 * reads the byte counts as floats.
 */
@Implements(DownloadManager.class)
public class ShadowDeviceDownloadManager extends ShadowDownloadManager {

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        if (id == 0) {
            super.remove(0);
            id = super.enqueue(request);
        }
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).setStatus(DownloadManager.STATUS_PENDING);
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public float getFloat(int columnIndex) {
                return getLong(columnIndex);
            }
        };
    }
}
