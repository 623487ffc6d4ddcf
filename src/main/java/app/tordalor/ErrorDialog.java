package app.tordalor;

/** The error alert as most screens name it: a title and a message with an OK button. */
public class ErrorDialog extends ErrorDialogFragment {
    public static ErrorDialog newInstance(String title, String message) {
        ErrorDialog dialog = new ErrorDialog();
        dialog.setArguments(args(title, message));
        return dialog;
    }
}
