package com.google.android.play.core.splitinstall;

import android.app.PendingIntent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play Feature Delivery's SplitInstallSessionState: one update of an install session. */
public class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final int errorCode;
    private final List<String> moduleNames;

    SplitInstallSessionState(int sessionId, int status, long bytesDownloaded, long totalBytesToDownload, int errorCode, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.errorCode = errorCode;
        this.moduleNames = new ArrayList<>(moduleNames);
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public int errorCode() {
        return errorCode;
    }

    public List<String> moduleNames() {
        return new ArrayList<>(moduleNames);
    }

    /** The store's confirmation screen; this device never asks for one, so there is none. */
    public PendingIntent resolutionIntent() {
        return null;
    }
}
