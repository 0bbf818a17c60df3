/*
 * Handles the result of a download request. A successful body is streamed into a file inside the
 * target directory, named after the last path segment of the URL. The file path or the error is
 * then reported through the HttpHelper that owns the service, which posts either outcome to the
 * main thread.
 */
package com.selranix.tini_live.util;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements Callback {

    final DownloadService service;
    final HttpCallback callback;
    final String dirPath;
    final String fileName;

    /**
     * The url is kept only to derive the file name, so for "img/a/b.png" the file becomes
     * dir/b.png.
     */
    DownloadCallback(DownloadService service, HttpCallback callback, String dir, String url) {
        this.service = service;
        this.callback = callback;
        this.dirPath = dir;
        this.fileName = url;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // A failure that happens before any response arrives is reported without touching the
        // disk.
        service.client.reportFailure(request, e, callback);
    }

    @Override
    public void onResponse(Response response) {
        InputStream input = null;
        FileOutputStream fo = null;
        try {
            byte[] buf = new byte[2048];
            int len = 0;
            // The body stream is opened before the status check, so the finally block also closes
            // it when the code is not successful.
            input = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // Missing parent directories are created, and an existing file with the same name
                // is overwritten by the FileOutputStream.
                dir.mkdirs();
            }
            File file = new File(dir, HttpHelper.lastSegment(fileName));
            fo = new FileOutputStream(file);
            // Copies the body in 2 KB chunks until read returns -1 at the end of the stream.
            while ((len = input.read(buf)) != -1) {
                fo.write(buf, 0, len);
            }
            fo.flush();
            service.client.reportSuccess(file.getAbsolutePath(), callback);
        } catch (IOException e) {
            // Bad status codes and read or write errors are all reported here, with the original
            // request, in the same way as network failures.
            service.client.reportFailure(response.request(), e, callback);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (fo != null) {
                try {
                    fo.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
