/*
 * Handles the routing-number lookup result, reaching the bank form state through the task, its
 * listener and that listener's activity.
 */
package com.draratix.mobile.ui.billing.autopay;

import app.service.ApiResponse;

import app.billing.flow.AccountFormState;
import app.billing3.Label;
import app.service.ResponseCallback;

public final class BankLookupCallback implements ResponseCallback<Label> {
    public final DelayedFocusTask task;

    public BankLookupCallback(final DelayedFocusTask task) {
        this.task = task;
    }

    @Override
    public void onResult(final ApiResponse response) {
        // Success stores the label text in zip and raises field 102; failure only calls
        // notifyChange, leaving zip unchanged.
        if (response.isSuccessful()) {
            ((AccountFormState)task.listener.activity.viewModel).notifyChange();
            ((AccountFormState)task.listener.activity.viewModel).zip = ((Label) response.data).text;
            ((AccountFormState)task.listener.activity.viewModel).notifyFieldChanged(102);
        } else {
            ((AccountFormState)task.listener.activity.viewModel).notifyChange();
        }
    }
}
