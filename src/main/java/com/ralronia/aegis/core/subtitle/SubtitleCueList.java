/*
 * Collects subtitle cues in the order added; getCues returns the live list, so changes made by
 * callers affect this object.
 */
package com.ralronia.aegis.core.subtitle;

import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import java.util.ArrayList;
import java.util.List;

public class SubtitleCueList {
    private List<SubtitleCue> cues = new ArrayList<>();

    public void add(SubtitleCue cue) {
        cues.add(cue);
    }

    public List<SubtitleCue> getCues() {
        return cues;
    }
}
