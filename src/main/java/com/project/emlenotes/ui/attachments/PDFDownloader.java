/*
 * Downloads a URL on a background thread into an app-private file called fileName and reports the
 * result on the main thread. A 200 response is copied to the file and the listener gets lessonId
 * and the file name. Any other status, or any exception, ends in onPDFDownloadFailed.
 */
package com.project.emlenotes.ui.attachments;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFDownloader extends AsyncTask<String, Void, String> {
    private Context context;
    private PDFDownloadListener listener;
    String fileName;
    String lessonId;
    /**
     * The listener is called without a null check in onPostExecute, so it must not be null.
     */
    public PDFDownloader(String lessonId, String fileName, Context context, PDFDownloadListener listener) {
        this.context = context;
        this.listener = listener;
        this.fileName = fileName;
        this.lessonId = lessonId;
    }

    @Override
    protected String doInBackground(String... params) {
        String url = params[0];
        try {
            URL pdfUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) pdfUrl.openConnection();
            connection.setRequestMethod("GET");
            // The download only reads the answer; asking for output would turn this GET into a
            // POST.
            connection.setDoInput(true);
            connection.connect();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                // MODE_PRIVATE replaces any existing file with this name rather than appending to
                // it.
                FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);

                byte[] buffer = new byte[1024];
                int bytesRead;
                // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream. For
                // example, a 2500-byte body is written as 1024, 1024 and 452 bytes.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                outputStream.close();
                inputStream.close();
                connection.disconnect();

                return fileName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for a non-200 status or after an exception, and a null result makes
        // onPostExecute report failure.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (result != null) {
            // The listener receives the file name, not a full path or URI.
            listener.onPDFDownloaded( this.lessonId,result);
        } else {
            listener.onPDFDownloadFailed();
        }
    }

    public interface PDFDownloadListener {
        void onPDFDownloaded(String id,String fileName);
        void onPDFDownloadFailed();
    }
}
