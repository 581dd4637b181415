package com.jaldano.wisetech.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to files/crash/ before the app dies; MainActivity
 * sends that file to the server on its next start and deletes the directory.
 * The application installs it with {@link #init(Context)}.
 */
public class ExceptionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final ExceptionCrashHandler INSTANCE = new ExceptionCrashHandler();
    private File crashDir;
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static ExceptionCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        crashDir = new File(context.getFilesDir(), "crash");
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            // a second init in the same process keeps the first one's default, not itself
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (crashDir != null && (crashDir.isDirectory() || crashDir.mkdirs())) {
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(crashDir, System.currentTimeMillis() + ".txt")))) {
                ex.printStackTrace(writer);
            } catch (IOException ignored) {
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /** The latest crash report, or null when there is none. */
    public File getCrashFile() {
        File[] files = crashDir == null ? null : crashDir.listFiles();
        File latest = null;
        if (files != null) {
            for (File f : files) {
                if (latest == null || f.lastModified() > latest.lastModified()) {
                    latest = f;
                }
            }
        }
        return latest;
    }

    /** Deletes the directory and everything in it; true when it is gone. */
    public boolean deleteDirectory(String path) {
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteDirectory(f.getPath());
                } else {
                    f.delete();
                }
            }
        }
        return dir.delete() || !dir.exists();
    }
}
