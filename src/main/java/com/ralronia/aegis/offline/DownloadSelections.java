/*
 * Pairs the fetched options with the chosen track indices; for example, {0, 2} picks
 * availableTracks[0] and availableTracks[2]. The array is kept as given, not copied.
 */
package com.ralronia.aegis.offline;

/** The tracks chosen (indices into the options' availableTracks) for one download. */
public final class DownloadSelections {

    public final DownloadOptions downloadOptions;
    public final int[] selectedTrackIndices;

    public DownloadSelections(DownloadOptions downloadOptions, int[] selectedTrackIndices) {
        this.downloadOptions = downloadOptions;
        this.selectedTrackIndices = selectedTrackIndices;
    }
}
