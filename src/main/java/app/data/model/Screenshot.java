package app.data.model;

/** One screenshot of a recording: how long it was shown and its file. */
public interface Screenshot {
    long getDuration();

    String getFilePath();
}
