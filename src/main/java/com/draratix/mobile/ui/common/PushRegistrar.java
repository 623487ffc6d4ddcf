package com.draratix.mobile.ui.common;

/** Keeps the signed-in user's push registration (user id and messaging token) for the shell. */
public final class PushRegistrar {
    public String userId;
    public String token;

    public void register(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
