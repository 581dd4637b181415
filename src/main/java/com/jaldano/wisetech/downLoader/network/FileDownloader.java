package com.jaldano.wisetech.downLoader.network;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP into a directory. The constructor asks the server for the file's
 * size, so it and {@link #download} run off the main thread. The file is fetched in one stream;
 * threadNum is the number of parallel parts a caller asks for and is not needed for that.
 */
public class FileDownloader {
    private final String downloadUrl;
    private final File saveFile;
    private int fileSize;

    public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum) {
        this.downloadUrl = downloadUrl;
        String path = downloadUrl.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        saveDir.mkdirs();
        this.saveFile = new File(saveDir, name.isEmpty() ? "download" : name);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            conn.setRequestMethod("HEAD");
            fileSize = conn.getContentLength();
            conn.disconnect();
        } catch (IOException e) {
            fileSize = -1;
        }
    }

    public int getFileSize() {
        return fileSize;
    }

    /** The path of the downloaded file. */
    public String getFileFile() {
        return saveFile.getPath();
    }

    /** Downloads the whole file, reporting the bytes received so far; returns their number. */
    public int download(DownloadProgressListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        int done = 0;
        try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(saveFile)) {
            if (fileSize <= 0) {
                fileSize = conn.getContentLength();
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null) {
                    listener.onDownloadSize(done);
                }
            }
        } finally {
            conn.disconnect();
        }
        return done;
    }
}
