/*
 * Runs downloads as a media3 DownloadService whose foreground mode is fixed when the service
 * object is constructed. The download manager from DownloadComponents gets a listener that posts a
 * separate notification for each download that completes or fails. The library asks
 * getForegroundNotification for progress notifications, built by the helper from DownloadStatus
 * values.
 */
package com.ralronia.aegis.offline.exoplayer;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;

import androidx.media3.common.util.NotificationUtil;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.scheduler.PlatformScheduler;

import com.ralronia.aegis.R;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.offline.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

public class VdoDownloadService extends DownloadService {

    public VdoDownloadService() {
        // If the process is not in the foreground at construction, FOREGROUND_NOTIFICATION_ID_NONE
        // is passed so the service does not run in the foreground; otherwise id 1 is used, and the
        // channel gets the named resource and no description (0).
        super(isForegroundProcess() ? 1 : FOREGROUND_NOTIFICATION_ID_NONE,
                1000, // foreground notification update interval in ms
                "download_channel",
                R.string.exo_download_notification_channel_name, 0);
    }

    // whether this process is currently in the foreground
    private static boolean isForegroundProcess() {
        final ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // Fills in importance for this process; only exactly IMPORTANCE_FOREGROUND counts, so any
        // other importance means background.
        ActivityManager.getMyMemoryState(myProcess);
        return myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    @Override
    protected PlatformScheduler getScheduler() {
        return new PlatformScheduler(this, 1);
    }

    @Override
    protected DownloadManager getDownloadManager() {
        DownloadManager downloadManager = DownloadComponents.getDownloadManager(this);
        VdoDownloadNotificationHelper notificationHelper = DownloadComponents.getNotificationHelper(this);
        downloadManager.addListener(new DownloadChangeListener(this, notificationHelper, 2));
        return downloadManager;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        final List<DownloadStatus> statuses = new ArrayList<>();
        // Order is kept, so the first download supplies the notification text.
        for (Download download : downloads) {
            statuses.add(DownloadStatus.getDownloadStatus(download));
        }
        return DownloadComponents.getNotificationHelper(this).buildProgressNotification(this, statuses);
    }

    private static final class DownloadChangeListener implements DownloadManager.Listener {

        private final Context appContext;
        private final VdoDownloadNotificationHelper notificationHelper;

        /**
         * Starts at 2, above foreground id 1, and increases after each post so every completion or
         * failure gets its own notification instead of replacing the previous one.
         */
        private int notificationId;

        public DownloadChangeListener(Context context, VdoDownloadNotificationHelper notificationHelper,
                                   int firstNotificationId) {
            this.appContext = context.getApplicationContext();
            this.notificationHelper = notificationHelper;
            this.notificationId = firstNotificationId;
        }

        @Override
        public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
            final Notification notification;
            final DownloadStatus status = DownloadStatus.getDownloadStatus(download);
            if (download.state == Download.STATE_COMPLETED) {
                notification = notificationHelper.buildDownloadCompletedNotification(appContext, status);
            } else if (download.state == Download.STATE_FAILED) {
                notification = notificationHelper.buildDownloadFailedNotification(appContext, status);
            } else {
                // Any other state posts nothing and leaves the id unchanged.
                return;
            }
            NotificationUtil.setNotification(appContext, notificationId++, notification);
        }
    }
}
