/*
 * Receives the bill service's answer to BillViewFragment.downloadBillPdf and acts on its
 * TimedValue. A local file opens at once, an ongoing download keeps the progress dialog up, and a
 * download id is looked up in DownloadManager and opened only if that download has already
 * finished.
 */
package app.billing2;

import android.app.DownloadManager;
import android.database.Cursor;

import app.service.ApiResponse;

import app.billing3.TimedValue;

import app.service.ResponseCallback;

import java.io.File;

public final class PdfDownloadListener implements ResponseCallback<TimedValue> {
    public final BillViewFragment billFragment;

    public PdfDownloadListener(BillViewFragment billViewFragment) {
        billFragment = billViewFragment;
    }

    @Override
    public final void onResult(ApiResponse response) {
        TimedValue timedvalue = (TimedValue) response.data;
        long timestamp = timedvalue.timestamp;
        BillViewFragment billViewFragment = billFragment;
        // -1: file already available locally, -2: download in progress, otherwise a download id
        if (timestamp == -1) {
            billViewFragment.progressDialog.dismiss();
            File file = new File(timedvalue.value);
            // A path that no longer exists only closes the dialog; nothing opens and no error
            // shows.
            if (file.exists()) {
                billViewFragment.openPdfFile(file);
            }
        } else if (timestamp == -2) {
            billViewFragment.progressDialog.show();
        } else {
            DownloadManager system = (DownloadManager) billViewFragment.requireActivity().getSystemService("download");
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(timedvalue.timestamp);
            Cursor query2 = system.query(query);
            // A download not yet finished opens nothing here and leaves the progress dialog up;
            // status 8 with a local URI opens the file with its file: scheme stripped.
            if (query2.moveToFirst()) {
                int columnIndex = query2.getColumnIndex("status");
                int status = query2.getInt(columnIndex);
                int columnIndex2 = query2.getColumnIndex("local_uri");
                String localUri = query2.getString(columnIndex2);
                if (status == 8 && localUri != null) {
                    billViewFragment.openPdfFile(new File(localUri.replaceFirst("file:/+", "/")));
                }
            }
            query2.close();
        }
    }
}
