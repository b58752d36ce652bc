/*
 * Immutable download request, made through its Builder. The Builder takes the selections up front
 * and collects the optional folder and notification texts. build fills in missing notification
 * texts from the media's MediaInfo, then copies everything into the request, along with the media
 * id taken from the selections' options.
 */
package com.ralronia.aegis.offline;

/**
 * A download to make: the selections, the folder it is stored in (null: the default download
 * folder) and the title and text of its notification (default: the media's own).
 */
public final class DownloadRequest {

    public final DownloadSelections downloadSelections;
    public final String mediaId;
    public final String localStorageFolder;
    public final String notificationTitle;
    public final String notificationDescription;

    private DownloadRequest(Builder b) {
        this.downloadSelections = b.downloadSelections;
        // Throws NullPointerException if the selections carry no DownloadOptions.
        this.mediaId = b.downloadSelections.downloadOptions.mediaId;
        this.localStorageFolder = b.localStorageFolder;
        this.notificationTitle = b.notificationTitle;
        this.notificationDescription = b.notificationDescription;
    }

    public static final class Builder {
        private final DownloadSelections downloadSelections;
        private String localStorageFolder;
        private String notificationTitle;
        private String notificationDescription;

        public Builder(DownloadSelections downloadSelections) {
            // The selections are the one required input, so a null value fails here rather than in
            // build.
            if (downloadSelections == null) throw new IllegalArgumentException("no selections");
            this.downloadSelections = downloadSelections;
        }

        public Builder setLocalStorageFolder(String folder) {
            this.localStorageFolder = folder;
            return this;
        }

        public Builder setNotificationTitle(String title) {
            this.notificationTitle = title;
            return this;
        }

        public Builder setNotificationDescription(String description) {
            this.notificationDescription = description;
            return this;
        }

        public DownloadRequest build() {
            // Only null fields are filled, and only when a MediaInfo exists, so passing null to a
            // setter also brings back the default. The builder's own fields are changed, which
            // means a later build keeps these values.
            if (notificationTitle == null && downloadSelections.downloadOptions.mediaInfo != null) {
                notificationTitle = downloadSelections.downloadOptions.mediaInfo.title;
            }
            if (notificationDescription == null && downloadSelections.downloadOptions.mediaInfo != null) {
                notificationDescription = downloadSelections.downloadOptions.mediaInfo.description;
            }
            return new DownloadRequest(this);
        }
    }
}
