/*
 * Records a file path and a size for Realm storage; the size accessors read and write the field
 * named compressedSize.
 */
package app.data.model;

import io.realm.RealmObject;

public class FileEntry extends RealmObject {

    public long compressedSize;
    public String path;

    /**
     * Defaults to size 0 and an empty path.
     */
    public FileEntry() {
        this(0L, "");
    }

    public FileEntry(long sizeBytes, String filePath) {
        super();
        setFilePath(filePath);
        setSizeBytes(sizeBytes);
    }

    public long getSizeBytes() {
        return this.compressedSize;
    }

    public void setSizeBytes(long sizeBytes) {
        this.compressedSize = sizeBytes;
    }

    public String getFilePath() {
        return this.path;
    }

    public void setFilePath(String filePath) {
        this.path = filePath;
    }
}
