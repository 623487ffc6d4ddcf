package app.tordalor;

import android.os.Bundle;

/** Builds the message alerts of the bill and outage screens. */
public final class InfoDialogFactory {
    private InfoDialogFactory() {
    }

    public static AlertDialogFragment newInstance(String title, String message) {
        return AlertDialogFragment.newInstance(title, message);
    }

    public static AlertDialogFragment fromArguments(Bundle args) {
        return AlertDialogFragment.fromBundle(args);
    }
}
