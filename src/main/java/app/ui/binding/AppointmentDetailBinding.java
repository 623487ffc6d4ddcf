/*
 * Binds an appointment view model to a detail screen: a status animation, four progress steps, a
 * status text, and buttons for calendar, directions and contact. Changes arrive through
 * setAppointment or onFieldChange, which OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose masks match,
 * and pushes them to the views held by the base class. Bit 0x800, set by invalidateAll (which the
 * constructor calls), is in every mask, so a full pass refreshes everything. The three nested
 * click listeners are created once, kept in fields, and repointed at the current view model on
 * each relevant pass.
 */
package app.ui.binding;

import android.content.Intent;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import com.draratix.mobile.R;
import java.util.Calendar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import appointment.AppointmentViewModel;
import app.base.Environments;
import app.binding.VisibilityAdapters;
import app.service.StringResolver;
import app.util.CalendarFactory;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

public final class AppointmentDetailBinding extends AppointmentBindingBase {
	
	/**
	 * Gives the content view's id slot 14 of the 15-slot array that mapBindings fills; the other
	 * slots come from tagged views, with slot 0 being the root scroll view.
	 */
	public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
	
	// Bits 0x1-0x100 follow the view model's fields, 0x800 requests a full rebind.
	public long dirtyFlags = -1l;
	/**
	 * Created lazily in executeBindings and reused; only its view model field changes between
	 * passes.
	 */
	public AddToCalendarListener addToCalendarListener;
	public ContactClickListener contactClickListener;
	public DirectionsClickListener directionsClickListener;
	
	static {
		VIEW_ID_TO_INDEX.put(R.id.appointment_details_content, 14);
	}
	
	/**
	 * Creates an instance of {@code AppointmentDetailBinding}.
	 * 
	 * @param c The binding component.
	 * @param view The root view.
	 */
	public AppointmentDetailBinding(DataBindingComponent c, View view) {
		// Fifteen is the slot count the private constructor indexes, 0 through 14.
		this(c, view, mapBindings(c, view, 15, null, VIEW_ID_TO_INDEX));
	}
	private AppointmentDetailBinding(DataBindingComponent c, View view, Object[] bindings) {
		super(c, view, (TextView)bindings[4], (TextView)bindings[13], (LottieAnimationView)bindings[1], (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[9], (TextView)bindings[6], (TextView)bindings[8], (TextView)bindings[2], (TextView)bindings[7], (TextView)bindings[3], (LottieAnimationView)bindings[5]);
		// Tags were needed only so mapBindings could locate each view's slot, so they are cleared
		// once the views are handed to the base class.
		addToCalendarButton.setTag(null);
		directionsButton.setTag(null);
		statusAnimation.setTag(null);
		actionLabel.setTag(null);
		actionText.setTag(null);
		directionsText.setTag(null);
		completedStep.setTag(null);
		confirmedStep.setTag(null);
		inProgressStep.setTag(null);
		statusTextView.setTag(null);
		onTheWayStep.setTag(null);
		contactButton.setTag(null);
		progressAnimation.setTag(null);
		((NestedScrollView)bindings[0]).setTag(null);
		setRootTag(view);
		// Sets the full-rebind bit so the first pass fills every view even before a view model is
		// set.
		invalidateAll();
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// The variable id is not checked; every call is routed to setAppointment, and anything
		// that is not an AppointmentViewModel fails the cast.
		setAppointment((AppointmentViewModel)variable);
		return true;
	}
	
	/**
	 * Sets the appointment view model used by {@code AppointmentDetailBinding}.
	 * 
	 * @param vm The appointment view model.
	 */
	@Override
	public final void setAppointment(AppointmentViewModel vm) {
		// Subscribes to the view model's property changes under local index 0, which is the only
		// index onFieldChange accepts; passing null drops the old subscription.
		updateRegistration(0, vm);
		viewModel = vm;
		synchronized (this) {
			// Bit 0x1 is in every mask of executeBindings except the 0x800 one, so a new view
			// model recomputes all derived values.
			dirtyFlags |= 1l;
		}
		notifyPropertyChanged(997);
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int index, Object o, int propertyId) {
		// Maps a view model property id to dirty bits; returning true tells the framework a rebind
		// is needed. For example, property 81 ORs 0x1fa, which sets 0x2, 0x8, 0x10, 0x20, 0x40,
		// 0x80 and 0x100 but not 0x4, so the animation, the text and the step descriptions refresh
		// while the status styles and visibilities do not. Property 80's 0x1fe also adds 0x4.
		if (index != 0) return false;
		AppointmentViewModel vm = (AppointmentViewModel)o;
		if (propertyId == 0) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 1l;
			}
			return true;
		}
		else if (propertyId == 71) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 2l;
			}
			return true;
		}
		else if (propertyId == 81) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 0x1fal;
			}
			return true;
		}
		else if (propertyId == 80) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 0x1fel;
			}
			return true;
		}
		else if (propertyId == 909) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 4l;
			}
			return true;
		}
		else if (propertyId == 133) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 8l;
			}
			return true;
		}
		else if (propertyId == 131) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 16l;
			}
			return true;
		}
		else if (propertyId == 180) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 32l;
			}
			return true;
		}
		else if (propertyId == 566) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 64l;
			}
			return true;
		}
		else if (propertyId == 413) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 128l;
			}
			return true;
		}
		else if (propertyId == 169) {
			synchronized (AppointmentDetailBinding.this) {
				dirtyFlags |= 256l;
			}
			return true;
		}
		
		return false;
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit, including the full-rebind bit, counts as pending work.
			if (dirtyFlags == 0l) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public final void invalidateAll() {
		synchronized(this) {
			// Overwrites rather than ORs, which is sufficient because 0x800 is part of every mask
			// read in executeBindings.
			dirtyFlags = 2048;
		}
		requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		// Snapshot and clear under the lock, so a change that lands while views are updating sets
		// fresh bits and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AppointmentViewModel vm = viewModel;
		String inProgressStyle = null;
		AddToCalendarListener addToCalendarValue;
		ContactClickListener contactValue;
		DirectionsClickListener directionsValue;
		boolean isOnTheWay;
		String completedStyle;
		String statusDescription;
		SpannableString statusText;
		String inProgressDescription;
		String onTheWayDescription;
		String confirmedDescription;
		String confirmedStyle;
		boolean isConfirmed;
		boolean noStatus;
		boolean isCompleted;
		String completedDescription;
		String animationFile;
		String onTheWayStyle;
		
		// Only the low twelve bits are ever set from outside; with none set, everything stays null
		// or false and no view below is touched.
		if ((dirtyFlags & 0xfffL) != 0) {
			if ((dirtyFlags & 0x881L) != 0 && vm != null) {
				int status = vm.status;
				StringResolver service = vm.service;
				// vm.status runs as a step index here. For 0 to 3, In progress is announced as not
				// complete; for 4 it is the current step; any other value announces it complete.
				// With status 3, this gives not complete, while the next block reports On the way
				// as current.
				if (status != 0 && status != 1 && status != 2 && status != 3) {
					if (status != 4) {
						inProgressDescription = service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_in_progress), service.getString(R.string.appointment_step_complete));
					}
					else {
						inProgressDescription = service.getString(R.string.appointment_step_in_progress_current);
					}
				}
				else {
					inProgressDescription = service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_in_progress), service.getString(R.string.appointment_step_not_complete));
				}
			}
			else {
				inProgressDescription = null;
			}
			if ((dirtyFlags & 0x841L) != 0 && vm != null) {
				int status = vm.status;
				StringResolver service = vm.service;
				// Same pattern one step earlier: 0 to 2 is not complete, 3 is current, and
				// anything else is complete.
				if (status != 0 && status != 1 && status != 2) {
					if (status != 3) {
						onTheWayDescription = service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_on_the_way), service.getString(R.string.appointment_step_complete));
					}
					else {
						onTheWayDescription = service.getString(R.string.appointment_step_on_the_way_current);
					}
				}
				else {
					onTheWayDescription = service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_on_the_way), service.getString(R.string.appointment_step_not_complete));
				}
			}
			else {
				onTheWayDescription = null;
			}
			if ((dirtyFlags & 0x821L) != 0 && vm != null) {
				StringResolver service = vm.service;
				// Confirmed is always announced as complete, and only this step carries the
				// leading prefix, so the steps read as one spoken list starting here.
				String prefix = service.getString(R.string.appointment_steps_prefix, new Object[0]);
				confirmedDescription = prefix.concat(service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_confirmed), service.getString(R.string.appointment_step_complete)));
			}
			else {
				confirmedDescription = null;
			}
			if ((dirtyFlags & 0x801L) != 0 && vm != null) {
				// Each listener object is reused across passes; only its view model reference is
				// updated, so views that already hold the listener see the new model.
				addToCalendarValue = addToCalendarListener;
				if (addToCalendarValue == null) {
					addToCalendarValue = new AddToCalendarListener();
					addToCalendarListener = addToCalendarValue;
				}
				addToCalendarValue.appointmentViewModel = vm;
				contactValue = contactClickListener;
				if (contactValue == null) {
					contactValue = new ContactClickListener();
					contactClickListener = contactValue;
				}
				contactValue.appointmentViewModel = vm;
				directionsValue = directionsClickListener;
				if (directionsValue == null) {
					directionsValue = new DirectionsClickListener();
					directionsClickListener = directionsValue;
				}
				directionsValue.appointmentViewModel = vm;
			}
			else {
				// With no view model, the listeners become null, and the 0x801 block below clears
				// the click handlers on all four views.
				addToCalendarValue = null;
				contactValue = null;
				directionsValue = null;
			}
			if ((dirtyFlags & 0x901L) != 0 && vm != null) {
				int status = vm.status;
				StringResolver service = vm.service;
				// Completed counts as done only when the step index is past 4.
				completedDescription = status != 0 && status != 1 && status != 2 && status != 3 && status != 4
						? service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_completed), service.getString(R.string.appointment_step_complete))
						: service.getString(R.string.appointment_step_format, service.getString(R.string.appointment_step_completed), service.getString(R.string.appointment_step_not_complete));
			}
			else {
				completedDescription = null;
			}
			statusText = (dirtyFlags & 0x809L) != 0 && vm != null ? vm.buildStatusText() : null;
			if ((dirtyFlags & 0x811L) != 0 && vm != null) {
				String text = vm.buildStatusText().toString();
				// Same status text as the visible one, with each hyphen replaced by the separator
				// string, for use as the spoken description.
				statusDescription = text.replace("-", vm.service.getString(R.string.appointment_range_separator, new Object[0]));
			}
			else {
				statusDescription = null;
			}
			if ((dirtyFlags & 0x803L) != 0 && vm != null) {
				// Unlike the step descriptions, the animation and styles key off
				// appointment.status, where 67, 136, 206 and 270 select confirmed, on the way, in
				// progress and complete. Any other code, including 0, falls to the canceled
				// animation.
				switch (vm.appointment.status) {
					case 67 : {
						animationFile = "appointment_confirmed.json";
						break;
					}
					case 136 : {
						animationFile = "appointment_onourway.json";
						break;
					}
					case 206 : {
						animationFile = "appointment_inprogress.json";
						break;
					}
					case 270 : {
						animationFile = "appointment_complete.json";
						break;
					}
					default : {
						animationFile = "appointment_canceled.json";
					}
				}
			}
			else {
				animationFile = null;
			}
			long statusFlags = dirtyFlags & 0x805L;
			if (statusFlags != 0) {
				int statusCode;
				if (vm != null) {
					statusCode = vm.appointment.status;
				}
				else {
					// A missing view model is treated as status 0, so noStatus becomes true and
					// the steps and action views are hidden.
					statusCode = 0;
				}
				noStatus = statusCode == 0;
				boolean isInProgress = statusCode == 206;
				isCompleted = statusCode == 270;
				isOnTheWay = statusCode == 136;
				isConfirmed = statusCode == 67;
				if (statusFlags != 0) {
					dirtyFlags |= isInProgress ? 8192L : 4096L;
				}
				if ((dirtyFlags & 0x805L) != 0) {
					dirtyFlags |= isCompleted ? 163840L : 81920L;
				}
				if ((dirtyFlags & 0x805L) != 0) {
					dirtyFlags |= isOnTheWay ? 2097152L : 1048576L;
				}
				if ((dirtyFlags & 0x805L) != 0) {
					dirtyFlags |= isConfirmed ? 524288L : 262144L;
				}
				// Only the step matching the current code gets "bold"; the other three get
				// "normal".
				inProgressStyle = isInProgress ? "bold" : "normal";
				completedStyle = isCompleted ? "bold" : "normal";
				onTheWayStyle = isOnTheWay ? "bold" : "normal";
				confirmedStyle = isConfirmed ? "bold" : "normal";
			}
			else {
				completedStyle = null;
				onTheWayStyle = null;
				confirmedStyle = null;
				isConfirmed = false;
				isCompleted = false;
				isOnTheWay = false;
				noStatus = false;
			}
		}
		else {
			completedStyle = null;
			addToCalendarValue = null;
			confirmedStyle = null;
			inProgressStyle = null;
			contactValue = null;
			animationFile = null;
			completedDescription = null;
			onTheWayStyle = null;
			directionsValue = null;
			confirmedDescription = null;
			inProgressDescription = null;
			statusText = null;
			statusDescription = null;
			onTheWayDescription = null;
			noStatus = false;
			isConfirmed = false;
			isOnTheWay = false;
			isCompleted = false;
		}
		long statusFlags = dirtyFlags & 0x805L;
		boolean hideActions;
		if (statusFlags != 0) {
			// Actions are hidden once the appointment is complete or when there is no status at
			// all.
			hideActions = isCompleted ? true : noStatus;
		}
		else {
			hideActions = false;
		}
		// Accessibility labels depend only on resources, so they are built just on a full rebind.
		// Each wraps the button's caption in the shared button format string.
		if ((dirtyFlags & 0x800L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			addToCalendarButton.setContentDescription(String.format(addToCalendarButton.getResources().getString(R.string.accessibility_button_format),
					addToCalendarButton.getResources().getString(R.string.appointment_add_to_calendar)));
			directionsButton.setContentDescription(String.format(directionsButton.getResources().getString(R.string.accessibility_button_format),
					directionsButton.getResources().getString(R.string.appointment_directions)));
			actionLabel.setContentDescription(String.format(actionLabel.getResources().getString(R.string.accessibility_button_format),
					actionLabel.getResources().getString(R.string.appointment_contact_label)));
			directionsText.setContentDescription(String.format(directionsText.getResources().getString(R.string.accessibility_button_format),
					directionsText.getResources().getString(R.string.appointment_directions)));
		}
		if ((dirtyFlags & 0x801L) != 0) {
			addToCalendarButton.setOnClickListener(addToCalendarValue);
			directionsButton.setOnClickListener(directionsValue);
			directionsText.setOnClickListener(directionsValue);
			contactButton.setOnClickListener(contactValue);
		}
		if (statusFlags != 0) {
			// Calendar insertion is offered only while the appointment is confirmed.
			VisibilityAdapters.setVisibleIf(addToCalendarButton, isConfirmed);
			// While on the way, the status animation repeats without end (-1); otherwise it plays
			// once.
			this.statusAnimation.setRepeatCount(isOnTheWay ? -1 : 0);
			VisibilityAdapters.setGoneIf(actionLabel, hideActions);
			VisibilityAdapters.setGoneIf(actionText, hideActions);
			com.google.android.gms.internal.measurement.e0_2.f(completedStep, completedStyle);
			VisibilityAdapters.setGoneIf(completedStep, noStatus);
			com.google.android.gms.internal.measurement.e0_2.f(confirmedStep, confirmedStyle);
			VisibilityAdapters.setGoneIf(confirmedStep, noStatus);
			com.google.android.gms.internal.measurement.e0_2.f(inProgressStep, inProgressStyle);
			VisibilityAdapters.setGoneIf(inProgressStep, noStatus);
			com.google.android.gms.internal.measurement.e0_2.f(onTheWayStep, onTheWayStyle);
			VisibilityAdapters.setGoneIf(onTheWayStep, noStatus);
			VisibilityAdapters.setGoneIf(progressAnimation, noStatus);
		}
		if ((dirtyFlags & 0x803L) != 0) {
			LottieAnimationView animationView = this.statusAnimation;
			// On a full rebind without a view model, no file is chosen, so the animation already
			// loaded is replayed.
			if (animationFile != null) {
				animationView.setAnimation(animationFile);
			}
			animationView.playAnimation();
		}
		if ((dirtyFlags & 0x901L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			completedStep.setContentDescription(completedDescription);
		}
		if ((dirtyFlags & 0x821L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			confirmedStep.setContentDescription(confirmedDescription);
		}
		if ((dirtyFlags & 0x881L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			inProgressStep.setContentDescription(inProgressDescription);
		}
		if ((dirtyFlags & 0x809L) != 0) {
			// statusText is recomputed by buildStatusText under 0x809, and again separately under
			// 0x811 for the description, so the two can be refreshed independently.
			TextViewBindingAdapter.setText(statusTextView, statusText);
		}
		if ((dirtyFlags & 0x811L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			statusTextView.setContentDescription(statusDescription);
		}
		if ((dirtyFlags & 0x841L) != 0 && ViewDataBinding.SDK_INT >= 4) {
			onTheWayStep.setContentDescription(onTheWayDescription);
		}
	}
	// Listener Stub Implementations
	public static final class AddToCalendarListener implements View.OnClickListener {
		public AppointmentViewModel appointmentViewModel;
		
		@Override
		public final void onClick(View view) {
			// Requires executeBindings to have run with a non-null view model first; otherwise the
			// field is null.
			AppointmentViewModel vm = appointmentViewModel;
			Calendar begin = CalendarFactory.create();
			begin.setTime(vm.appointment.startDate);
			// Field 10 is Calendar.HOUR. Only the hour is replaced on a copy of the start date, so
			// the date, minutes and seconds of startDate carry into both begin and end.
			begin.set(10, vm.appointment.getStartHour());
			Calendar end = CalendarFactory.create();
			end.setTime(vm.appointment.startDate);
			end.set(10, vm.appointment.getEndHour());
			// Opens the calendar app's insert screen for a new event. The begin and end extras are
			// epoch milliseconds taken from the two calendars above.
			Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI)
					.putExtra("beginTime", begin.getTimeInMillis()).putExtra("endTime", end.getTimeInMillis());
			// The event title is formatted from a resource with the production environment's
			// display name, not with any field of the appointment.
			Intent eventIntent = intent.putExtra("title", vm.service.getString(R.string.appointment_calendar_title, Environments.PROD_ENVIRONMENT.displayName));
			view.getContext().startActivity(eventIntent);
		}
	}
	public static final class ContactClickListener implements View.OnClickListener {
		public AppointmentViewModel appointmentViewModel;
		
		@Override
		public final void onClick(View view) {
			// Delegates to the view model, passing the clicked view.
			appointmentViewModel.callOrSaveContact(view);
		}
	}
	public static final class DirectionsClickListener implements View.OnClickListener {
		public AppointmentViewModel appointmentViewModel;
		
		@Override
		public final void onClick(View view) {
			// Delegates to the view model, passing the clicked view; this is bound to both the
			// directions button and the directions text.
			appointmentViewModel.callOrSaveContact(view);
		}
	}
	
}
