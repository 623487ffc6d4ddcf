/*
 * Observable form state that holds two choices from a shared options list, plus phone and code
 * answers. Each setter checks for an empty value, stores a required message resolved through
 * pageState or clears it, and notifies bound properties. pageState must be set before any getter
 * or setter runs.
 */
package app.registration;

import android.text.TextUtils;

import app.account.ObservableViewModel;
import app.billing3.Statement;
import app.service.AccountApi;
import app.service.AnalyticsApi;
import app.service.StringResolver;

import com.draratix.mobile.R;
import java.util.ArrayList;
import java.util.List;

public final class RegistrationFormViewModel extends ObservableViewModel {
    public AnalyticsApi analytics;
    public StringResolver pageState;
    public AccountApi accountApi;
    public String code;
    public String codeError;
    public Statement locale;
    public List<String> options;
    public String phone;
    public String phoneError;
    public Integer selectedOptionIndex;
    public Integer selectedOtherIndex;
    public ArrayList items;

    /**
     * Returns the placeholder text while nothing is chosen; once an index is set, it must be
     * within options or get throws.
     */
    public final String getSelectedOption() {
        Integer index = this.selectedOptionIndex;
        if (index == null) {
            return this.pageState.getString(R.string.security_question_placeholder, new Object[0]);
        }
        return this.options.get(index);
    }

    public final String getSelectedOtherOption() {
        Integer index = this.selectedOtherIndex;
        if (index == null) {
            return this.pageState.getString(R.string.security_question_placeholder, new Object[0]);
        }
        return this.options.get(index);
    }

    /**
     * True only when both phone and code are non-null and non-empty.
     */
    public final boolean hasRequiredFields() {
        return (TextUtils.isEmpty(this.phone) || TextUtils.isEmpty(this.code)) ? false : true;
    }

    public final void setCode(String str) {
        this.code = str;
        // The error id is notified in both branches so a cleared error also refreshes views. After
        // that come the value id and id 145, which setPhone notifies as well.
        if (TextUtils.isEmpty(str)) {
            this.codeError = this.pageState.getString(R.string.security_answer_required, new Object[0]);
            notifyPropertyChanged(76);
        } else {
            this.codeError = null;
            notifyPropertyChanged(76);
        }
        notifyPropertyChanged(77);
        notifyPropertyChanged(145);
    }

    /**
     * Mirrors setCode using ids 73 and 74: setPhone("") stores the security_answer_required
     * message, and setPhone("x") clears it.
     */
    public final void setPhone(String str) {
        this.phone = str;
        if (TextUtils.isEmpty(str)) {
            this.phoneError = this.pageState.getString(R.string.security_answer_required, new Object[0]);
            notifyPropertyChanged(73);
        } else {
            this.phoneError = null;
            notifyPropertyChanged(73);
        }
        notifyPropertyChanged(74);
        notifyPropertyChanged(145);
    }
}
