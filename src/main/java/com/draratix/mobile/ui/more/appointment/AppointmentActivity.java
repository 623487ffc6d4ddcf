/*
 * Hosts an AppointmentFragment in the shared main_activity layout and adds a primary sticky button
 * for contacting the company by phone. createViewModel builds the AppointmentFilterState that
 * contactPhoneClick later reads its StringResolver from. A tap on the button goes through
 * onStickyCTAClick to contactPhoneClick. On a device that can place calls it opens the dialer;
 * otherwise it opens a new-contact form filled with the number.
 */
package com.draratix.mobile.ui.more.appointment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.account.BaseActivity;
import app.account.MathUtils;
import appointment.AppointmentFilterState;
import appointment.AppointmentFragment;
import app.base.Environments;
import app.config.service.Brand;
import app.service.MoveServiceApi;
import app.service.StringResolver;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;

import java.util.ArrayList;

public class AppointmentActivity extends BaseActivity {
    /**
     * Builds the state with an empty appointment list and the move service and string resolver
     * from the application's service factory. contactPhoneClick casts viewModel back to
     * AppointmentFilterState, so it relies on this type being returned.
     */
    @Override
    public final MathUtils createViewModel() {
        getApplication();
        MoveServiceApi moveServiceApi = DraratixMobileApplication.Companion.getServiceFactory().getMoveServiceApi();
        getApplication();
        StringResolver stringResolver = DraratixMobileApplication.Companion.getServiceFactory().getStringResolver();
        AppointmentFilterState state = new AppointmentFilterState();
        state.appointments = new ArrayList<>();
        state.serviceApi = moveServiceApi;
        state.stringResolver = stringResolver;
        return state;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView because Android reads the
        // theme when views are inflated. A missing extra keeps the normal theme.
        if (getIntent().getBooleanExtra("isStormMode", false)) {
            setTheme(R.style.AppTheme_Storm);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        setupToolbar();
        setStickyCta(ButtonStyle.PRIMARY, getString(R.string.contact_opco), null);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.root, new AppointmentFragment())
                    .commit();
        }
        setTitle(getString(R.string.more_appointments));
    }

    public void contactPhoneClick(View v) {
        // Every non-digit is stripped before the number goes into a tel: URI or a contact extra;
        // for example "1 (2) 3-4" becomes "1234".
        String phoneNumberValue = ((AppointmentFilterState) viewModel).stringResolver.getString(R.string.contact_phone_number).replaceAll("[\\D]", "");
        TelephonyManager tel = ContextCompat.getSystemService(v.getContext(), TelephonyManager.class);
        // A device counts as able to call only when a TelephonyManager exists and reports a phone
        // type other than none. Any other device falls through to saving the number as a contact.
        boolean supportsCalling = tel != null && tel.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        if (supportsCalling) {
            // ACTION_DIAL only fills in the dialer and leaves placing the call to the user, so no
            // call permission is needed.
            Intent callNumber = new Intent(Intent.ACTION_DIAL);
            callNumber.setData(Uri.parse("tel:" + phoneNumberValue));
            v.getContext().startActivity(callNumber);
        } else {
            Intent saveNumber = new Intent(Intent.ACTION_INSERT);
            saveNumber.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // The production brand's display name fills both the contact name and the company
            // field, and the number is stored as a work phone.
            Brand brand = Environments.PROD_ENVIRONMENT;
            saveNumber.putExtra(ContactsContract.Intents.Insert.NAME, brand.displayName);
            saveNumber.putExtra(ContactsContract.Intents.Insert.COMPANY, brand.displayName);
            saveNumber.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumberValue);
            saveNumber.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            v.getContext().startActivity(saveNumber);
        }
    }

    /**
     * The sticky button set up in onCreate with the contact_opco label routes here, so it behaves
     * the same as a direct contactPhoneClick.
     */
    @Override
    public void onStickyCTAClick(View view) {
        contactPhoneClick(view);
    }
}
