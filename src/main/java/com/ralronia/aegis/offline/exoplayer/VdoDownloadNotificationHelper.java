/*
 * Builds Android notifications for download progress and for finished or failed downloads.
 * buildProgressNotification folds a list of download statuses into one title, an averaged
 * percentage and an indeterminate flag, while the end-state builders pass a fixed icon and title.
 * Every path ends in buildNotification, which writes its fields onto one shared NotificationCompat
 * builder, so each call must set every field it relies on or a value from an earlier notification
 * carries over.
 */
package com.ralronia.aegis.offline.exoplayer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.ralronia.aegis.R;
import com.ralronia.aegis.offline.DownloadStatus;

import java.util.List;

public class VdoDownloadNotificationHelper {

    /**
     * Title id meaning no title: buildNotification turns it into a null content title instead of
     * looking up a resource.
     */
    private static final int NULL_STRING_ID = 0;

    private final NotificationCompat.Builder notificationBuilder;

    public VdoDownloadNotificationHelper(Context context, String notificationChannelId) {
        notificationBuilder = new NotificationCompat.Builder(context.getApplicationContext(), notificationChannelId);
    }

    public Notification buildProgressNotification(Context context, List<DownloadStatus> downloadStatuses) {
        float totalPercentage = 0;
        int downloadTaskCount = 0;
        boolean allDownloadPercentagesUnknown = true;
        boolean haveDownloadedBytes = false;
        boolean haveDownloadTasks = false;
        boolean haveRemovingTasks = false;
        for (int i = 0; i < downloadStatuses.size(); i++) {
            DownloadStatus status = downloadStatuses.get(i);
            // status codes as defined by DownloadStatus
            if (status.status == 7) {
                haveRemovingTasks = true;
            } else if (status.status == 8 || status.status == 3) {
                // A percent of -1 is left out of the sum, but the task still counts in
                // downloadTaskCount, so tasks at 40 and -1 average to 40 / 2 = 20.
                if (status.downloadPercent != -1) {
                    totalPercentage += status.downloadPercent;
                    allDownloadPercentagesUnknown = false;
                }
                // Only matters when every percent is -1: then any downloaded bytes make the bar
                // indeterminate.
                haveDownloadedBytes |= (status.bytesDownloaded > 0);
                haveDownloadTasks = true;
                downloadTaskCount++;
            }
        }

        // Downloading wins over removing; with neither, 0 yields no title.
        int titleStringId = haveDownloadTasks ? R.string.exo_download_downloading
                : (haveRemovingTasks ? R.string.exo_download_removing : 0);
        int progress = 0;
        boolean indeterminate = true;
        if (haveDownloadTasks) {
            // downloadTaskCount is at least 1 here; the float average is truncated, so 40 + 65
            // over two tasks gives 52.5, shown as 52.
            progress = (int) (totalPercentage / downloadTaskCount);
            // Without download tasks the bar stays indeterminate at 0; with tasks it is
            // indeterminate only when no percent was known yet bytes arrived, so all unknown with
            // zero bytes shows a determinate bar at 0.
            indeterminate = allDownloadPercentagesUnknown && haveDownloadedBytes;
        }
        String contentText = null;
        if (downloadStatuses.size() > 0) {
            // The first status supplies the text whatever its state; an empty list leaves it null.
            contentText = downloadStatuses.get(0).displayTitle;
        }
        return buildNotification(context, R.drawable.ic_download, /* contentIntent= */ null,
                contentText, titleStringId, /* progressMax= */ 100, progress, indeterminate,
                /* ongoing= */ true, /* showWhen= */ false);
    }

    public Notification buildDownloadCompletedNotification(Context context, DownloadStatus downloadStatus) {
        return buildEndStateNotification(context, R.drawable.ic_download_done,
                /* contentIntent= */ null, downloadStatus.displayTitle, R.string.exo_download_completed);
    }

    public Notification buildDownloadFailedNotification(Context context, DownloadStatus downloadStatus) {
        return buildEndStateNotification(context, R.drawable.ic_download_done,
                /* contentIntent= */ null, downloadStatus.displayTitle, R.string.exo_download_failed);
    }

    protected Notification buildEndStateNotification(
            Context context, int iconId, PendingIntent contentIntent, String message, int titleId) {
        // Max 0 with no indeterminate flag removes the progress bar; not ongoing lets the user
        // dismiss it, and unlike progress the time is shown.
        return buildNotification(
                context, iconId, contentIntent, message, titleId,
                /* progressMax= */ 0, /* progress= */ 0, /* progressIndeterminate= */ false,
                /* ongoing= */ false, /* showWhen= */ true);
    }

    protected Notification buildNotification(
            Context context,
            int iconId,
            PendingIntent contentIntent,
            String message,
            int titleId,
            int progressMax,
            int progress,
            boolean progressIndeterminate,
            boolean ongoing,
            boolean showWhen) {

        notificationBuilder.setSmallIcon(iconId);
        notificationBuilder.setContentTitle(titleId == NULL_STRING_ID ? null :
                context.getResources().getString(titleId));
        notificationBuilder.setContentIntent(contentIntent);
        // Set to null explicitly so an earlier big-text style is cleared when message is null.
        notificationBuilder.setStyle(message != null ?
                new NotificationCompat.BigTextStyle().bigText(message) : null);
        notificationBuilder.setProgress(progressMax, progress, progressIndeterminate);
        notificationBuilder.setOngoing(ongoing);
        notificationBuilder.setShowWhen(showWhen);
        return notificationBuilder.build();
    }
}
