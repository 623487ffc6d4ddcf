// View binding of res/layout/activity_register_webview.xml (what the view-binding generator would write).
package com.draratix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.draratix.mobile.R;

public final class ActivityRegisterWebviewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final WebView webView;
    public final LinearLayout errorLayout;

    private ActivityRegisterWebviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.webView = rootView.findViewById(R.id.webView);
        this.errorLayout = rootView.findViewById(R.id.errorLayout);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRegisterWebviewBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_register_webview, null, false);
        return new ActivityRegisterWebviewBinding((LinearLayout) root);
    }
}
