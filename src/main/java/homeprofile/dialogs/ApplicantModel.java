/*
 * Observable view model for a home profile form: it holds the chosen types, counts and size, plus
 * a map of field errors. Dialog listeners set a field, notify its binding id and call validate.
 * validate rebuilds the error map and reports it through binding id 320. setError records a size
 * error under the size label and notifies 900. The three service handles are read from the
 * application's static service factory when the model is constructed.
 */
package homeprofile.dialogs;

import app.account.ObservableViewModel;

import app.billing3.HomeProfile;

import com.draratix.mobile.DraratixMobileApplication;

import com.draratix.mobile.R;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import app.service.MoveServiceApi;
import app.service.SessionApi;
import app.service.StringResolver;

public final class ApplicantModel extends ObservableViewModel {
    public final MoveServiceApi moveServiceApi;
    public final SessionApi sessionApi;
    public final StringResolver stringResolver;

    public HomeProfile profile;
    public String errorMessage;
    public Integer weight;
    public HomeProfile.HousingType accountType;
    public HomeProfile.StatusType genderType;
    public Integer gender;
    public Integer age;
    /**
     * While true, validate returns at once; the getters expose this flag as isLoading.
     */
    public boolean validating = false;
    /**
     * Maps a field label to its error text; insertion order keeps the errors in the order validate
     * checks the fields.
     */
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    public boolean loaded;

    public ApplicantModel() {
        MoveServiceApi moveServiceApi = DraratixMobileApplication.serviceFactory.getMoveServiceApi();
        this.moveServiceApi =  moveServiceApi;
        this.sessionApi = DraratixMobileApplication.serviceFactory.getSessionApi();
        this.stringResolver = DraratixMobileApplication.serviceFactory.getStringResolver();
    }

    public final void setError(String message) {
        this.errorMessage = message;
        AbstractMap map = this.fields;
        Object[] args = new Object[0];
        // message may be null, and the size label key is still put, with a null value.
        map.put((stringResolver.format(R.string.home_profile_size_label, args)), message);
        notifyPropertyChanged(900);
    }

    public final void validate() {
        if (validating) {
            return;
        }
        // setError(null) runs before the clear because it puts a size entry with a null value; the
        // clear then removes that entry, so only real errors remain.
        setError(null);
        this.fields.clear();

        // Each unset required field maps its label to the shared required text.
        if (accountType == null) {
            fields.put((stringResolver.getString(R.string.home_profile_home_type_label)), (stringResolver.getString(R.string.home_profile_required)));
        }
        if (genderType == null) {
            fields.put((stringResolver.getString(R.string.home_profile_heat_type_label)), (stringResolver.getString(R.string.home_profile_required)));
        }
        if (age == null) {
            fields.put((stringResolver.getString(R.string.home_profile_adults_label)), (stringResolver.getString(R.string.home_profile_required)));
        }
        if (gender == null) {
            fields.put((stringResolver.getString(R.string.home_profile_children_label)), (stringResolver.getString(R.string.home_profile_required)));
        }
        // Size is optional, but when given it must lie between 50 and 1000000 inclusive. For
        // example, 49 gives the too small error, 1000001 gives the too large one, and 50 passes.
        if (weight != null) {
            if (weight < 50) {
                setError(stringResolver.getString(R.string.home_profile_size_too_small));
            } else if (weight > 1000000) {
                setError(stringResolver.getString(R.string.home_profile_size_too_large));
            }
        }

        // Notified even when no errors were found, so the bindings also see errors being cleared.
        notifyPropertyChanged(320);
    }

    /** The names the home profile screen uses: heat type, home type, adults, children, size, saved profile, loading. */
    public HomeProfile.StatusType getHeatType() { return genderType; }
    public void setHeatType(HomeProfile.StatusType value) { genderType = value; }
    public HomeProfile.HousingType getHomeType() { return accountType; }
    public void setHomeType(HomeProfile.HousingType value) { accountType = value; }
    public Integer getNumAdults() { return age; }
    public void setNumAdults(Integer value) { age = value; }
    public Integer getNumChildren() { return gender; }
    public void setNumChildren(Integer value) { gender = value; }
    public Integer getHomeSize() { return weight; }
    public void setHomeSize(Integer value) { weight = value; }
    public HomeProfile getSavedProfile() { return profile; }
    public LinkedHashMap<String, String> getInvalidFields() { return fields; }
    public String getError() { return errorMessage; }
    public boolean isLoading() { return validating; }
    public void setLoading(boolean value) { validating = value; }
    public MoveServiceApi getAccountManager() { return moveServiceApi; }
    public SessionApi getHomeProfileService() { return sessionApi; }
    public void updateBindings() { validate(); }
}
