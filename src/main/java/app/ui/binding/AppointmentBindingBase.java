package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import appointment.AppointmentViewModel;

/** Base of fragment_appointment_details' binding: its views and the appointment it shows. */
public abstract class AppointmentBindingBase extends ViewDataBinding {
    public static final int INIT_MARKER = 0;
    public final TextView addToCalendarButton;
    public final TextView directionsButton;
    public final LottieAnimationView statusAnimation;
    public final TextView actionLabel;
    public final TextView actionText;
    public final TextView directionsText;
    public final TextView completedStep;
    public final TextView confirmedStep;
    public final TextView inProgressStep;
    public final TextView statusTextView;
    public final TextView onTheWayStep;
    public final TextView contactButton;
    public final LottieAnimationView progressAnimation;
    public AppointmentViewModel viewModel;

    public AppointmentBindingBase(DataBindingComponent component, View root, TextView addToCalendarButton,
            TextView directionsButton, LottieAnimationView statusAnimation, TextView actionLabel, TextView actionText,
            TextView directionsText, TextView completedStep, TextView confirmedStep, TextView inProgressStep,
            TextView statusTextView, TextView onTheWayStep, TextView contactButton, LottieAnimationView progressAnimation) {
        super(component, root, 1);
        this.addToCalendarButton = addToCalendarButton;
        this.directionsButton = directionsButton;
        this.statusAnimation = statusAnimation;
        this.actionLabel = actionLabel;
        this.actionText = actionText;
        this.directionsText = directionsText;
        this.completedStep = completedStep;
        this.confirmedStep = confirmedStep;
        this.inProgressStep = inProgressStep;
        this.statusTextView = statusTextView;
        this.onTheWayStep = onTheWayStep;
        this.contactButton = contactButton;
        this.progressAnimation = progressAnimation;
    }

    public abstract void setAppointment(AppointmentViewModel viewModel);
}
