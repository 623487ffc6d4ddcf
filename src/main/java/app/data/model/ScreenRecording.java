package app.data.model;

import java.util.List;

/** A screen's recording as a create-video upload reads it: its screenshots and when the screen started. */
public interface ScreenRecording {
    List<Screenshot> getScreenshots();

    long getStartTime();
}
