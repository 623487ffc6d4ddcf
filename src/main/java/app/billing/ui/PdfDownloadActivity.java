/*
 * Base activity for screens that download and open bill PDFs. Subclasses decide whether downloads
 * are allowed and how to fetch a PDF for a key. startDownload either opens a cached file, keeps
 * waiting, or reads a download id's status. A broadcast receiver is registered in onResume and
 * removed in onPause, so a finished download also reaches openDownloadedPdf. Opening goes through
 * a FileProvider URI, and a missing PDF viewer triggers a dialog that can lead to a store search.
 */
package app.billing.ui;

import analytics.Analytics;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.account.BaseActivity;
import base.BaseViewModel;
import app.base.Environments;
import app.billing3.Activity2;
import app.billing3.TimedValue;
import app.binding.AccessibilityUtils;
import app.binding.StoreIntentFactory;
import app.binding.TrackingEvents;
import dialog.MessageDialog;
import dialog.LoadingDialog;
import app.service.ResponseCallback;
import app.tracking.EventTracker;
import app.util.CalendarFactory;

import com.draratix.mobile.DraratixMobileApplication;
import com.draratix.mobile.R;
import com.draratix.mobile.ui.billing.history.AccountActivityDetailsActivity;
import app.service.ApiResponse;

import java.io.File;

/**
 * The subclass must set billDetails before startDownload runs, because the fetch key is read from
 * it.
 */
public abstract class PdfDownloadActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements MessageDialog.DialogListener {
    public static final int INITIAL_STATUS;
    public Activity2 billDetails;
    public StoreIntentFactory tracker;
    public LoadingDialog loadingDialog;
    public boolean permissionDenied = false;
    public final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The loader is dismissed on every completion broadcast, even one for a download this
            // screen did not start.
            PdfDownloadActivity.this.loadingDialog.dismiss();
            // If the extra is missing, -1 is queried, which finds no row, so the user sees the
            // download error.
            long j = intent.getLongExtra("extra_download_id", -1L);
            try {
                PdfDownloadActivity.openDownloadedPdf(PdfDownloadActivity.this, j);
            } catch (Exception e) {
                MessageDialog.newInstance("", PdfDownloadActivity.this.getString(R.string.download_failed_message)).show(PdfDownloadActivity.this.getSupportFragmentManager(), "error_getting_pdf");
                Analytics.log("BillViewPastError", 5, e.getMessage());
                EventTracker.track(TrackingEvents.INSTANCE, TrackingEvents.BillEvent.past_pdf_not_available);
            }
        }
    };
    public final Object placeholder = new Object() {
    };

    static {
        INITIAL_STATUS = 0;
    }

    public abstract boolean canDownload();

    public abstract void fetchPdf(String str, final ResponseCallback<TimedValue> responseCallback);

    /**
     * The status and the local path come from the same row. Only a successful status (see the
     * existing comment) together with a non-null path opens the file. Any other case, including no
     * matching row, shows the download error.
     */
    public static void openDownloadedPdf(PdfDownloadActivity pdfDownloadActivity, long j) {
        DownloadManager downloadManager = (DownloadManager) pdfDownloadActivity.getSystemService("download");
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(j);
        Cursor cursorQuery = downloadManager.query(query);
        if (cursorQuery.moveToFirst()) {
            int i = cursorQuery.getInt(cursorQuery.getColumnIndex("status"));
            String string = cursorQuery.getString(cursorQuery.getColumnIndex("local_uri"));
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (i == 8 && string != null) {
                pdfDownloadActivity.openPdfFile(new File(string.replaceFirst("file:/+", "/")));
            } else {
                pdfDownloadActivity.showDownloadError();
            }
        } else {
            pdfDownloadActivity.showDownloadError();
        }
        // The cursor is closed on every path, but only if the code above did not throw.
        cursorQuery.close();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.tracker = new StoreIntentFactory();
        this.loadingDialog = new LoadingDialog(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume. Removing either call would
        // leak the receiver or make this call throw for a receiver that is not registered.
        this.loadingDialog.dismiss();
        unregisterReceiver(this.downloadReceiver);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Each permission is handled on its own. A permission with a rationale is only logged. One
        // that is still denied below API 32 sets the flag that onResume shows. Anything else
        // starts a download and clears the flag, so one result can start more than one download.
        for (String str : strArr) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, str)) {
                Log.e("denied", str);
            } else if (ContextCompat.checkSelfPermission(this, str) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < 32) {
                this.permissionDenied = true;
            } else {
                startDownload();
                this.permissionDenied = false;
            }
        }
    }

    @Override
    public void onResume() {
        // The denial dialog appears on every resume while the flag stays true. Only a later
        // successful path in onRequestPermissionsResult clears it.
        if (this.permissionDenied) {
            MessageDialog.newInstance(getString(R.string.permission_denied_header), String.format(getString(R.string.googWarningStoragePermissions), Environments.PROD_ENVIRONMENT)).show(getSupportFragmentManager(), "error_dialog");
        }
        // The receiver is registered before super.onResume, so completion broadcasts are caught
        // for as long as the screen is resumed.
        ContextCompat.registerReceiver(this, this.downloadReceiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 4);
        super.onResume();
    }

    @Override
    public final void onDialogResult(int i) {
        // 836 is the id that openPdfFile gives the no-viewer dialog, so only that dialog's result
        // leads to the store search.
        if (i == 836) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/search?q=pdf&c=apps")));
        }
    }

    @Override
    public final void onDialogDismissed(int i) {
    }

    @Override
    public final void showMessage(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
    }

    public final void startDownload() {
        this.loadingDialog.show();
        // Supported utility brands fetch by the bill's note. All others fetch by the bill date,
        // formatted with the UTC date format.
        fetchPdf(AccessibilityUtils.isSupportedUtilityBrand() ? this.billDetails.note : CalendarFactory.UTC_DATE_FORMAT.format(this.billDetails.date), new ResponseCallback<TimedValue>() {
            @Override
            public final void onResult(ApiResponse response) {
                // A timestamp of -1 means value holds a local file path. The loader is dismissed,
                // and the file opens only if it exists. Otherwise nothing else happens.
                if (((TimedValue) response.data).timestamp == -1) {
                    PdfDownloadActivity.this.loadingDialog.dismiss();
                    File file = new File(((TimedValue) response.data).value);
                    if (file.exists()) {
                        PdfDownloadActivity.this.openPdfFile(file);
                        return;
                    }
                    return;
                }
                // A timestamp of -2 means the download is still in progress, so the loader stays
                // up and the completion broadcast finishes the job.
                if (((TimedValue) response.data).timestamp == -2) {
                    PdfDownloadActivity.this.loadingDialog.show();
                    return;
                }
                // Any other timestamp is treated as a DownloadManager id. Unlike
                // openDownloadedPdf, a failed or missing row shows no error, and the loader is
                // left for the receiver to dismiss.
                DownloadManager downloadManager = (DownloadManager) PdfDownloadActivity.this.getSystemService("download");
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(((TimedValue) response.data).timestamp);
                Cursor cursorQuery = downloadManager.query(query);
                if (cursorQuery.moveToFirst()) {
                    int i = cursorQuery.getInt(cursorQuery.getColumnIndex("status"));
                    String string = cursorQuery.getString(cursorQuery.getColumnIndex("local_uri"));
                    if (i == 8 && string != null) {
                        PdfDownloadActivity.this.openPdfFile(new File(string.replaceFirst("file:/+", "/")));
                    }
                }
                cursorQuery.close();
            }
        });
    }

    /**
     * Opens the payment details screen with the given activity item as an extra. No PDF is
     * involved.
     */
    public final void openPaymentDetails(Activity2 activity2) {
        Intent intent = new Intent(this, AccountActivityDetailsActivity.class);
        intent.putExtra("com.draratix.mobile.activity.PAYMENT_DETAILS", activity2);
        startActivity(intent);
    }

    public final void openPdfFile(File file) {
        this.tracker.getClass();
        DraratixMobileApplication application = DraratixMobileApplication.instance;
        // The session's PDF view count goes up before the open is attempted, so it also counts
        // tries that end in the no-viewer dialog.
        int iW = DraratixMobileApplication.Services.getSessionManager().getPdfViewCount() + 1;
        DraratixMobileApplication.Services.getSessionManager().setPdfViewCount(iW);
        try {
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException, which this catch does not handle.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.ifactorconsulting.delmarva.fileprovider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            // The read-URI grant lets the external viewer open the file. NO_HISTORY keeps the
            // viewer out of the back stack once the user leaves it.
            intent.setDataAndType(uri, "application/pdf").setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Bundle bundle = new Bundle();
            bundle.putInt("id", 836);
            bundle.putString("title", getString(R.string.bill_no_pdf_viewer_title));
            bundle.putString("message", getString(R.string.bill_no_pdf_viewer_message));
            bundle.putString("okButton", getString(R.string.bill_no_pdf_viewer_ok));
            bundle.putBoolean("isCancelable", true);
            MessageDialog.newInstanceFromBundle(bundle).show(getSupportFragmentManager(), "no_pdf_viewer_dialog");
        }
    }

    /**
     * Shows the same failure message as the receiver's catch, but logs only the event name, with
     * no exception text.
     */
    public final void showDownloadError() {
        MessageDialog.newInstance("", getString(R.string.download_failed_message)).show(getSupportFragmentManager(), "error_getting_pdf");
        Analytics.logEvent("BillViewPastError");
        EventTracker.track(TrackingEvents.INSTANCE, TrackingEvents.BillEvent.past_pdf_not_available);
    }
}
