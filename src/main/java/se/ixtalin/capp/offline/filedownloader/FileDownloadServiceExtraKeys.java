/*
 * Key for the intent extra that gives FileDownloadService the content type passed to
 * OfflineFilesManager when it picks the target file.
 */
package se.ixtalin.capp.offline.filedownloader;

public class FileDownloadServiceExtraKeys {

    public static final String CONTENT_TYPE_STRING = "contentType";
}
