/*
 * check posts onStartCheck to the main thread, then starts one worker thread that calls fetch,
 * posts its result, and, when the reply qualifies, calls download on that same thread. fetch does
 * a blocking HTTP GET and unwraps result, code and data with fastjson into an UpdateInfo. isNewer
 * compares the installed versionName with the server's version through compareVersion. download
 * runs FileDownloader, relays percent progress, and then optionally launches the package
 * installer. Network and file work stay on the worker thread, and every listener call is posted
 * through the main-looper Handler.
 */
package com.jaldano.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jaldano.update.listener.OnUpdateListener;
import com.jaldano.wisetech.SystemLog;
import com.jaldano.wisetech.downLoader.network.DownloadProgressListener;
import com.jaldano.wisetech.downLoader.network.FileDownloader;
import com.jaldano.wisetech.entry.bean.UpdateInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the cloud server for the app's latest version (checkUpdate, whose JSON request is the
 * check URL's query) and, when an enabled version is newer than the installed one and its reply
 * names a download url, downloads the APK and opens the installer.
 */
public class UpdateHelper {
    /**
     * Holds the application context, so the worker thread keeps no Activity alive.
     */
    private final Context context;
    private final String checkUrl;
    private final boolean autoInstall;
    /**
     * Every listener call goes through this handler, so callbacks run on the main thread whichever
     * thread raised them.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateHelper(Context context, Builder builder) {
        this.context = context.getApplicationContext();
        this.checkUrl = builder.checkUrl;
        this.autoInstall = builder.autoInstall;
    }

    public void check(final OnUpdateListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStartCheck();
            }
        });
        // The check and any download run in sequence on this one thread; nothing here stops it
        // once started.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateInfo info = fetch();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinishCheck(info);
                    }
                });
                // Downloads only when all four conditions hold: a reply exists, enable is 1, the
                // url is non-empty, and the server version is newer. For example, installed 1.2
                // against server V1.3 with enable 1 gives isNeedUpdate, then the download.
                if (info != null && info.getEnable() == 1 && info.getUrl() != null && !info.getUrl().isEmpty()
                        && isNewer(info.getVersion())) {
                    post(listener, 0);
                    download(listener, info.getUrl());
                }
            }
        }).start();
    }

    private UpdateInfo fetch() {
        try {
            int q = checkUrl.indexOf('?');
            String url = q < 0 ? checkUrl : checkUrl.substring(0, q + 1) + URLEncoder.encode(checkUrl.substring(q + 1), "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the whole body into memory. The finally block disconnects even when the read
            // throws.
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            // Parses twice: first the outer object, then the text of its result key, whose code
            // and data are read below.
            JSONObject result = JSON.parseObject(JSON.parseObject(body.toString("UTF-8")).getString("result"));
            // A missing result or any code other than 0 yields null, which the listener receives
            // in onFinishCheck.
            if (result == null || result.getIntValue("code") != 0) {
                return null;
            }
            return JSON.parseObject(result.getString("data"), UpdateInfo.class);
        } catch (Exception e) {
            SystemLog.out("-----------update check failed " + e);
            return null;
        }
    }

    /** Versions compare as numbers without their "V", e.g. server "V1.3" is newer than "1.2". */
    private boolean isNewer(String version) {
        try {
            String local = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Only a strictly lower local version counts as an update; equal versions give false.
            return compareVersion(local, version) < 0;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Compares dotted versions part by part as numbers; letters such as "V" are ignored. */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". For "1.2" against "V1.3", part 0 is 1
        // against 1, then 2 against 3, which gives -1.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Strips every non-digit, so "2b" reads as 2 and "rc" as 0.
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            int x = sa.isEmpty() ? 0 : Integer.parseInt(sa);
            int y = sb.isEmpty() ? 0 : Integer.parseInt(sb);
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private void download(final OnUpdateListener listener, String url) {
        // Falls back to the internal cache when no external cache directory is available.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        try {
            final FileDownloader loader = new FileDownloader(context, url, dir, 1);
            post(listener, 1);
            loader.download(new DownloadProgressListener() {
                @Override
                public void onDownloadSize(final int size) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Multiplies in long so large files don't overflow int; 5,000,000 of
                            // 20,000,000 bytes gives 25. An unknown size of 0 reports 0.
                            listener.onDownloading(loader.getFileSize() > 0 ? (int) (size * 100L / loader.getFileSize()) : 0);
                        }
                    });
                }
            });
            // The finish step is posted once loader.download returns, so it follows every progress
            // update that call raised.
            post(listener, 2);
            // Without autoInstall, the file stays in the cache directory, and onFinshDownload is
            // the only sign the download is done.
            if (autoInstall) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(loader.getFileFile())), "application/vnd.android.package-archive");
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            SystemLog.out("-----------update download failed " + e);
        }
    }

    /** Tells the listener, on the main thread: 0 update needed, 1 download started, 2 finished. */
    private void post(final OnUpdateListener listener, final int step) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Any step other than 0 or 1 reports a finished download.
                if (step == 0) {
                    listener.isNeedUpdate();
                } else if (step == 1) {
                    listener.onStartDownload();
                } else {
                    listener.onFinshDownload();
                }
            }
        });
    }

    public static class Builder {
        private String checkUrl;
        private boolean autoInstall;

        public Builder(Context context) {
        }

        public Builder checkUrl(String checkUrl) {
            this.checkUrl = checkUrl;
            return this;
        }

        public Builder isAutoInstall(boolean autoInstall) {
            this.autoInstall = autoInstall;
            return this;
        }

        /** Whether to show the user a hint about a new version; this helper shows none. */
        public Builder isHintNewVersion(boolean hintNewVersion) {
            return this;
        }

        /**
         * checkUrl must be set first: a null checkUrl fails inside fetch's catch, and every check
         * then reports null.
         */
        public UpdateHelper build(Context context) {
            return new UpdateHelper(context, this);
        }
    }
}
