/*
 * Describes one screen entry for Realm: a numeric id, a name, a type, a boolean flag, two strings,
 * a list of FileEntry and an updated flag. Accessor names do not match field names, so code must
 * use the accessors rather than guess from the fields; getParent reads metadata and
 * getRootFilePath reads state.
 */
package app.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ScreenNode extends RealmObject {

    /**
     * Stored in the screenId column; getScreenId and setScreenId read and write it.
     */
    @io.realm.annotations.RealmField("screenId")
    public long depth;

    public String name;

    public String type;

    /**
     * Read and written by getHasParentFragment and setHasParentFragment.
     */
    public boolean hidden;

    public String metadata;

    public String state;

    public RealmList<FileEntry> children;
    /**
     * No constructor sets this, so it keeps the Java default false on a new instance.
     */
    public boolean isUpdated;

    public ScreenNode() {
        // Mask 127 sets bits 1 through 32, so every argument is replaced: id 0, empty name, type
        // "undefined", flag false, and empty parent and root path.
        this(0L, null, null, false, null, null, 127);
    }

    // Bits set in defaultsMask replace the matching argument with its default value.
    public ScreenNode(long depth, String screenName, String type, boolean hidden, String parent, String rootFilePath, int defaultsMask) {
        super();
        // Each bit resets one argument: 1 id, 2 name, 4 type, 8 flag, 16 parent, 32 root path.
        // With mask 4 and type null, for example, "undefined" is stored while other nulls passed
        // in stay null.
        if ((defaultsMask & 1) != 0) depth = 0;
        if ((defaultsMask & 2) != 0) screenName = "";
        if ((defaultsMask & 4) != 0) type = "undefined";
        if ((defaultsMask & 8) != 0) hidden = false;
        if ((defaultsMask & 16) != 0) parent = "";
        if ((defaultsMask & 32) != 0) rootFilePath = "";
        setScreenId(depth);
        setScreenName(screenName);
        setType(type);
        setHasParentFragment(hidden);
        setParent(parent);
        setRootFilePath(rootFilePath);
        // Each instance gets its own new empty list, so getScreenshots is non-null on a freshly
        // built object.
        setScreenshots(new RealmList<>());
    }

    public long getScreenId() {
        return this.depth;
    }

    public void setScreenId(long depth) {
        this.depth = depth;
    }

    public String getScreenName() {
        return this.name;
    }

    public void setScreenName(String screenName) {
        this.name = screenName;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getHasParentFragment() {
        return this.hidden;
    }

    public void setHasParentFragment(boolean hidden) {
        this.hidden = hidden;
    }

    public String getParent() {
        return this.metadata;
    }

    public void setParent(String parent) {
        this.metadata = parent;
    }

    public String getRootFilePath() {
        return this.state;
    }

    public void setRootFilePath(String rootFilePath) {
        this.state = rootFilePath;
    }

    public RealmList getScreenshots() {
        return this.children;
    }

    public void setScreenshots(RealmList children) {
        this.children = children;
    }

    public boolean isUpdated() {
        return this.isUpdated;
    }

    public void setUpdated(boolean updated) {
        this.isUpdated = updated;
    }
}
