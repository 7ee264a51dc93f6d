/*
 * Holds a mutable list of SimpleDdhlDownload records as one public field.
 */
package com.mivavio.data;

import java.util.ArrayList;

public class DdhlDownloads {
    public ArrayList<SimpleDdhlDownload> downloads;

    public DdhlDownloads(ArrayList<SimpleDdhlDownload> downloads) {
        this.downloads = downloads;
    }
}
