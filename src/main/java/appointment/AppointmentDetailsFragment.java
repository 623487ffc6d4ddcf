/*
 * Shows one appointment's details page: it inflates the data-bound layout, attaches the view
 * model, and reads the appointment record from the fragment's bundle. The record's raw status is
 * turned into a display status on the view model. Field 80 is then signalled, and the registered
 * callback answers by playing the progress animation from the last shown frame up to the record's
 * status value. The callback is added before that signal, which is what lets the first animation
 * run.
 */
package appointment;

import app.account.BaseFragment;
import app.account.MathUtils;

import app.billing3.AppointmentRecord;

import app.payment.PickerClickListener;

import app.service.StringResolver;

import app.ui.binding.AppointmentBindingBase;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.draratix.mobile.DraratixMobileApplication;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import com.draratix.mobile.R;

public final class AppointmentDetailsFragment extends BaseFragment {
    public LottieAnimationView animationView;
    /**
     * Frame where the progress animation ended last time; the next play starts here.
     */
    public int lastFrame = 0;
    public LottieAnimationView statusAnimationView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = AppointmentBindingBase.INIT_MARKER;
        AppointmentBindingBase binding = (AppointmentBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_appointment_details, container, false, null);
        binding.setAppointment((AppointmentViewModel) this.viewModel);
        this.animationView = binding.progressAnimation;
        this.statusAnimationView = binding.statusAnimation;
        binding.contactButton.setOnClickListener(new PickerClickListener(2, this));
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable observable, int i2) {
                // Only field 80 drives the animation; other property changes on the view model are
                // ignored.
                if (i2 == 80) {
                    AppointmentDetailsFragment.this.updateAnimation();
                }
            }
        };
        ((AppointmentViewModel) this.viewModel).addOnPropertyChangedCallback(callback);
        Bundle bundle = this.g;
        if (bundle != null) {
            // This is the same key the pager adapter stores each record under.
            Parcelable parcelable = bundle.getParcelable("com.draratix.mobile.ui.more.appointment.AppointmentDetailsFragment.APPOINTMENT");
            AppointmentViewModel appointmentViewModel = (AppointmentViewModel) this.viewModel;
            AppointmentRecord appointment = (AppointmentRecord) parcelable;
            appointmentViewModel.appointment = appointment;
            // Map the appointment's progress frame to the status message shown
            if (appointment.status == 0) {
                appointmentViewModel.setStatus(6);
            } else if (appointment.status == 67) {
                // Status 67 is split by date: a start today gives display status 2.
                if (appointment.startDate != null && DateUtils.isToday(appointment.startDate.getTime())) {
                    appointmentViewModel.setStatus(2);
                } else if (appointment.startDate != null && DateUtils.isToday(appointmentViewModel.appointment.startDate.getTime() - 86400000)) {
                    appointmentViewModel.setStatus(1);
                } else {
                    appointmentViewModel.setStatus(0);
                }
            } else if (appointmentViewModel.appointment.status == 136) {
                appointmentViewModel.setStatus(3);
            } else if (appointmentViewModel.appointment.status == 206) {
                appointmentViewModel.setStatus(4);
            } else if (appointmentViewModel.appointment.status == 270) {
                appointmentViewModel.setStatus(5);
            } else {
                // Any status not listed maps to 7, for which the view model builds empty text.
                appointmentViewModel.setStatus(7);
            }
            // Announces the appointment so the callback above starts the animation for it.
            appointmentViewModel.notifyFieldChanged(80);
        }
        return binding.getRoot();
    }

    /**
     * Plays from lastFrame up to the status value and records that value. If the status dropped,
     * for example from 136 to 67, the start resets to 0, so the range runs 0 to 67 rather than
     * backwards.
     */
    public final void updateAnimation() {
        int bookingStatus = ((AppointmentViewModel) this.viewModel).appointment.status;
        int i = this.lastFrame;
        if (bookingStatus < i) {
            this.lastFrame = 0;
        }
        this.animationView.setMinAndMaxFrame(this.lastFrame, bookingStatus);
        this.animationView.playAnimation();
        this.lastFrame = bookingStatus;
    }

    @Override // app.account.BaseFragment
    public final MathUtils createViewModel() {
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        StringResolver resolver = DraratixMobileApplication.Services.getServiceFactory().getStringResolver();
        AppointmentViewModel appointmentViewModel = new AppointmentViewModel();
        appointmentViewModel.service = resolver;
        return appointmentViewModel;
    }
}
