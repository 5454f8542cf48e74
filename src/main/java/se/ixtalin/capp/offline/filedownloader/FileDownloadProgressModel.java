/*
 * Serializable snapshot of one download's state, sent as a broadcast extra. The first constructor
 * describes progress with byte counts; the second describes a finished or failed download, and its
 * byte counts stay 0.
 */
package se.ixtalin.capp.offline.filedownloader;

import java.io.Serializable;

public class FileDownloadProgressModel implements Serializable {

    private static final long serialVersionUID = -9188902997714961713L;

    private final String url;
    private final String contentType;
    private final FileDownloadManager.ErrorModel error;
    private final boolean completed;

    private long bytesRead;
    private long totalBytes;

    public FileDownloadProgressModel(String url, String contentType, long bytesRead, long totalBytes) {
        this.url = url;
        this.contentType = contentType;
        this.error = null;
        this.completed = false;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    /**
     * The service passes completed=true with the download's ErrorModel, which is null when it
     * succeeded.
     */
    public FileDownloadProgressModel(String url, String contentType, FileDownloadManager.ErrorModel error, boolean completed) {
        this.url = url;
        this.contentType = contentType;
        this.error = error;
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * A completion with a null ErrorModel counts as success.
     */
    public boolean isError() {
        return error != null;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
