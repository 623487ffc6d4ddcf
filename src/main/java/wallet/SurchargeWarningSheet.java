package wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tordalor.BaseSheetDialogFragment;

import com.draratix.mobile.R;

/** Bottom sheet telling the customer that a card payment carries a surcharge; continue or cancel. */
public class SurchargeWarningSheet extends BaseSheetDialogFragment {
    public interface Listener {
        void onSubmitStarted();

        void onSubmitCancelled();
    }

    public Listener listener;

    /** With no listener set, the host activity gets the callbacks when it implements the listener. */
    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (listener == null && getActivity() instanceof Listener) listener = (Listener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(layout.getContext());
        text.setText(R.string.surcharge_warning_text);
        layout.addView(text);
        Button proceed = new Button(layout.getContext());
        proceed.setText(R.string.surcharge_warning_continue);
        proceed.setOnClickListener(v -> {
            if (listener != null) listener.onSubmitStarted();
            dismiss();
        });
        layout.addView(proceed);
        Button cancel = new Button(layout.getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onSubmitCancelled();
            dismiss();
        });
        layout.addView(cancel);
        return layout;
    }
}
