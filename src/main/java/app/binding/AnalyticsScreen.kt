package app.binding

/** Screen names sent with screen views; Event names the screen's events. */
enum class AnalyticsScreen {
    AUTO_PAY, AccountLookupFormFragment, AlertPrefencesView, BillView, ForgotUsernameConfirmAccountFragment, ForgotUsernameMaskedResultFragment, ForgotUsernameSecurityQuestionFragment, ForgotUsernameValidateAccountFragment, HomeView, MoreView, MoveConfirmationView, MoveFinalBillAddressView, MoveLandingView, MoveNewAddressApartmentView, MoveNewAddressStreetView, MoveNewAddressView, MoveReviewSubmitView, MoveReviewView, MoveSelectStartDateView, MoveSelectStopDateView, MySecurityView, OutageView, PaymentView, RegistrationConfirmAccountFragment, RegistrationLandingFragment, RegistrationMultipleAccountFragment, RegistrationSecurityQuestionFragment, RegistrationValidateAccountFragment, ReleaseOfInfoView, StopConfirmationView, StopFinalBillAddressView, StopLandingView, StopReviewSubmitView, StopSelectStopDateView, UnauthMoveAccountPickerView, UnauthMoveConfirmationView, UnauthMoveFinalBillAddressView, UnauthMoveLandingView, UnauthMoveNewAddressApartmentView, UnauthMoveNewAddressStreetView, UnauthMoveNewAddressView, UnauthMoveReviewSubmitView, UnauthMoveReviewView, UnauthMoveSelectStartDateView, UnauthMoveSelectStopDateView, UnauthMoveValidationView, UnauthenticatedOutageView, UsageView;

    enum class Event { enroll_complete, modify_complete, network_submit_error }
}
