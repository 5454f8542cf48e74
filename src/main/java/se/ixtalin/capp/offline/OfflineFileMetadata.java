package se.ixtalin.capp.offline;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class that describes a single file cached on the file system. Each OfflineFileMetadata object is associated
 * with a certain file identified by the absolute URL that was used to download the file it describes.<br/><br/>
 * <p>
 * Instances of this class are described by url, file path and explicit persistence fields, which indicate respectively:
 * - the file url source from which this file has been downloaded
 * - the path where the file has been written to on the file system and where it is now stored
 * - whether the file has been explicitly stored through the setFileForUrl method (true) or it is
 * stored as part of the cache (false)
 */
public class OfflineFileMetadata implements Serializable {

    private static final long serialVersionUID = 2206119557185280905L;

    /**
     * Fixed serialized names keep the stored JSON keys independent of the Java field names.
     */
    @SerializedName("filePath")
    public String filePath;

    @SerializedName("url")
    public String url;

    /**
     * Package-private so that OfflineFilesManager can read it when deciding whether a non-forced
     * clean may delete the file.
     */
    @SerializedName("explicitlyPersisted")
    boolean explicitlyPersisted;

    /**
     * Initializes a metadata instance
     *
     * @param filePath             the path of the file where metadata refers to
     * @param url                  the absolute URL used to download the file
     * @param explicitlyPersistent policy that determines whether this file can be deleted automatically from the cache
     */
    public OfflineFileMetadata(String filePath, String url, boolean explicitlyPersistent) {
        // OfflineFilesManager passes the absolute URL here, which matches the key the entry is
        // stored under.
        this.filePath = filePath;
        this.url = url;
        this.explicitlyPersisted = explicitlyPersistent;
    }
}
