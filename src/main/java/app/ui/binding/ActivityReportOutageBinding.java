package app.ui.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.billing3.OutageState;
import app.binding.SegmentedControlUtils;
import app.viewmodel.ReportOutageViewModel;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.common.control.DraratixSegmentedControl;
import com.google.android.material.textfield.TextInputEditText;

/** The outage report form: what is wrong, contact phone, what is unusual, and the footer with the emergency numbers. */
public final class ActivityReportOutageBinding {
    private final View root;
    public final TextInputEditText reportOutageContact;
    public final TextInputEditText reportOutageUnusual;
    public final TextView reportOutageFooterText;
    public final DraratixSegmentedControl reportOutageKind;
    private ReportOutageViewModel viewModel;

    private ActivityReportOutageBinding(View root) {
        this.root = root;
        reportOutageContact = root.findViewById(R.id.report_outage_contact);
        reportOutageUnusual = root.findViewById(R.id.report_outage_unusual);
        reportOutageFooterText = root.findViewById(R.id.report_outage_footer_text);
        reportOutageKind = root.findViewById(R.id.report_outage_kind);
    }

    public View getRoot() {
        return root;
    }

    /** Binds the phone field to the report's phone number (each edit re-checks the submit button, 922) and the comment to
     *  what is unusual, flagged when there is one. */
    public void setViewModel(ReportOutageViewModel model) {
        viewModel = model;
        // the segment tapped is what is wrong (the report's kind), in the order of OutageState.Kind, as the report form's SettingsFormBinding maps it
        SegmentedControlUtils.setSelectionListener(reportOutageKind, () -> {
            int index = reportOutageKind.getSelectedIndex();
            if (viewModel.form != null && index >= 0 && index < 3) viewModel.form.kind = OutageState.Kind.values()[index];
        });
        reportOutageContact.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (viewModel.form != null) viewModel.form.phoneNumber = s.toString();
                viewModel.notifyFieldChanged(922);
            }
        });
        reportOutageUnusual.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (viewModel.form == null) return;
                viewModel.form.unusualMessage = s.toString();
                viewModel.form.unusual = s.length() > 0;
            }
        });
    }

    public static ActivityReportOutageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_outage, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActivityReportOutageBinding(root);
    }
}
