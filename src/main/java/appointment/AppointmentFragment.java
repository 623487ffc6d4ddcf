package appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.billing3.Account2;
import app.billing3.AppointmentRecord;
import app.service.MoveServiceApi;

import com.draratix.mobile.DraratixMobileApplication;

import java.util.List;

/** AppointmentActivity's content: loads the current account's appointments and shows one details page per appointment. */
public final class AppointmentFragment extends Fragment {
    public LinearLayout list;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MoveServiceApi api = DraratixMobileApplication.Companion.getServiceFactory().getMoveServiceApi();
        Account2 account = api.getCurrentAccount();
        if (savedInstanceState != null) {
            FragmentTransaction removal = getChildFragmentManager().beginTransaction();
            for (Fragment restored : getChildFragmentManager().getFragments()) {
                removal.remove(restored);
            }
            removal.commitNow();
        }
        if (account == null) {
            return;
        }
        api.fetchAppointments(account, result -> {
            if (!result.isSuccessful() || !isAdded() || result.data == null) {
                return;
            }
            for (Object item : (List<?>) result.data) {
                FrameLayout page = new FrameLayout(requireContext());
                page.setId(View.generateViewId());
                list.addView(page);
                Bundle args = new Bundle();
                args.putParcelable("com.draratix.mobile.ui.more.appointment.AppointmentDetailsFragment.APPOINTMENT", (AppointmentRecord) item);
                AppointmentDetailsFragment details = new AppointmentDetailsFragment();
                details.setArguments(args);
                getChildFragmentManager().beginTransaction().replace(page.getId(), details).commit();
            }
        });
    }
}
