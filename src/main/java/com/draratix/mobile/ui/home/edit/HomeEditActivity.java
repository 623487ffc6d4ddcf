package com.draratix.mobile.ui.home.edit;

import app.account.BaseActivity2;
import app.account.ObservableViewModel;

/** The screen where the customer orders the home cards (opened for result 99 by the home screen). */
public class HomeEditActivity extends BaseActivity2<ObservableViewModel> {
    @Override
    public ObservableViewModel getViewModel() {
        return new ObservableViewModel();
    }
}
