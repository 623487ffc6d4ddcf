package com.draratix.mobile.ui.common;

import com.draratix.mobile.DraratixMobileApplication;

import app.service.ResponseCallback;

/** Keeps the signed-in user's push registration (user id and messaging token) and sends it to noti/registration. */
public final class PushRegistrar {
    public String userId;
    public String token;

    public void register(String userId, String token) {
        this.userId = userId;
        this.token = token;
        DraratixMobileApplication.serviceFactory.getReportApi().getValue().sendReport(token, (ResponseCallback<Object>) result -> { });
    }
}
