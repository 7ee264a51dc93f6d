/*
 * Reads Android DownloadManager records. getStatus turns one download's row into a DownloadResult
 * with a coarse three-value state, byte counts and a progress fraction, and getId finds a
 * download's ID by its title. Both open a cursor on the manager's query and close it before
 * returning.
 */
package com.mivavio.util;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

public class DownloadUtil {

    public static final int STATE_NO_DOWNLOAD = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;

    /**
     * Snapshot of one download: status holds one of the STATE_ constants, and percent is a
     * fraction from 0 to 1, not a percentage.
     */
    public static class DownloadResult{

        private int mStatus;
        private String mLocalPath;
        private float totalBytes;
        private float downloadBytes;
        private float percent;

        public DownloadResult(int status, String localPath, float percent, float downloadBytes, float totalBytes){

            mStatus = status;
            mLocalPath = localPath;
            this.percent = percent;
            this.downloadBytes = downloadBytes;
            this.totalBytes =  totalBytes;
        }

        public void setStatus(int status){
            mStatus = status;
        }

        public int getStatus(){
            return mStatus;
        }

        public void setLocalPath(String localPath){
            mLocalPath = localPath;
        }

        public String getLocalPath(){
            return mLocalPath;
        }

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public float getDownloadBytes() {
            return downloadBytes;
        }

        public void setDownloadBytes(float downloadBytes) {
            this.downloadBytes = downloadBytes;
        }

        public float getTotalBytes() {
            return totalBytes;
        }

        public void setTotalBytes(float totalBytes) {
            this.totalBytes = totalBytes;
        }
    }

    public static DownloadResult getStatus(DownloadManager downloadManager, long id) {

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = downloadManager.query(query);

        // A null cursor is reported like an unknown ID: no download, no path and zero bytes.
        if (cursor == null) {
            return new DownloadResult(STATE_NO_DOWNLOAD, null, 0f, 0f, 0f);
        }

        int downloadStatus = STATE_NO_DOWNLOAD;
        float totalBytes = 0f;
        float downloadBytes = 0f;
        String localFile = null;

        // Only the first row is read. With a filter on a single ID, at most one row is expected,
        // and an empty cursor leaves the defaults set above.
        if (cursor.moveToFirst()) {
            int tmpStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

            downloadBytes = cursor.getFloat(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            totalBytes = cursor.getFloat(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            localFile = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

            // Paused, pending and running all count as downloading, and successful as downloaded.
            // Any other status, such as failed, stays STATE_NO_DOWNLOAD.
            if (tmpStatus == DownloadManager.STATUS_PAUSED || tmpStatus == DownloadManager.STATUS_PENDING || tmpStatus == DownloadManager.STATUS_RUNNING) {
                downloadStatus = STATE_DOWNLOADING;
            } else if (tmpStatus == DownloadManager.STATUS_SUCCESSFUL) {
                downloadStatus = STATE_DOWNLOADED;
            }

        }

        cursor.close();

        float percent = 0f;
        // The total size is not positive until it is known (DownloadManager reports -1 then), so
        // percent stays 0. Example: 250 of 1000 bytes gives 0.25.
        if (totalBytes >0f)
        {
            percent = downloadBytes / totalBytes;
        }

        return new DownloadResult(downloadStatus, localFile, percent, downloadBytes, totalBytes);
    }

    /**
     * Looks up the download ID of the download with the given title.
     * @param downloadManager
     * @param downloadTitle
     * @return the download ID, or 0 if no download has this title
     */
    public static long getId(DownloadManager downloadManager, String downloadTitle) {
        // The query has no filter, so every download the manager lists is scanned in order and the
        // first matching title wins.
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor cur = downloadManager.query(query);

        while(cur.moveToNext()){
            String curTitle = cur.getString
                    (cur.getColumnIndex(DownloadManager.COLUMN_TITLE));

            // TextUtils.equals treats two nulls as equal, so a null title matches a row whose
            // title is null.
            if (TextUtils.equals(curTitle, downloadTitle)) {
                long id = cur.getLong(cur.getColumnIndex(DownloadManager.COLUMN_ID));
                cur.close();
                return id;
            }
        }

        cur.close();
        return 0;
    }

    public static ContentResolver resolver ;

}
