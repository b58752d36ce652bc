/*
 * Reads a WebVTT stream as UTF-8 lines, each trimmed, and builds a SubtitleCueList by walking a
 * small state machine: the WEBVTT signature first, then for each cue an optional id line, a
 * timecode line, one or more text lines, and a blank line that closes the cue. Timecodes are cut
 * out at fixed character positions and converted to milliseconds by parseTimeCode. parseCueLines
 * splits the joined text into lines and removes some tags. Any line that does not fit the current
 * state makes parse throw a plain Exception.
 */
package com.ralronia.aegis.player.internal.subtitle;

import com.google.common.base.Charsets;
import com.ralronia.aegis.core.subtitle.SubtitleCueList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parser for VTT files (*.vtt)
 */
public class WebVttParser {
    private static final String[] BOM_PREFIXES = {
        "\ufeff",
    };

    /**
     * Tracks what the previous line was; EMPTY_LINE means a cue has just been added to the list
     * and the next non-blank line starts a new one.
     */
    private enum ParseState {
        NONE,
        SIGNATURE,
        EMPTY_LINE,
        CUE_ID,
        CUE_TIMECODE,
        CUE_TEXT,
    }

    public SubtitleCueList parse(InputStream stream) throws Exception {
        return parse(stream, false);
    }

    /**
     * With advParse true, a cue whose timecode line is directly followed by a blank line is
     * rejected instead of being added with no text lines.
     */
    public SubtitleCueList parse(InputStream stream, boolean advParse) throws Exception {
        SubtitleCueList cueList = new SubtitleCueList();

        BufferedReader br = new BufferedReader(new InputStreamReader(stream, Charsets.UTF_8));
        String line;

        ParseState prevState = ParseState.NONE;

        SubtitleCue currentCue = null;
        StringBuilder currentLineBuilder = new StringBuilder();

        while ((line = br.readLine()) != null) {
            line = line.trim();

            // A byte order mark is only removed before the signature is seen, so it matters only
            // on the first line.
            if (prevState == ParseState.NONE) {
                line = stripByteOrderMark(line);
            }

            if (prevState == ParseState.NONE &&
                    line.equals("WEBVTT")) {
                prevState = ParseState.SIGNATURE;
                continue;
            }

            if (prevState == ParseState.SIGNATURE || prevState == ParseState.EMPTY_LINE) {
                if (line.isEmpty()) {
                    continue;
                }
                // The long form "00:00:01.000 --> ..." has the arrow at index 13 and the short
                // form "00:01.000 --> ..." at index 10; any line shorter than 16 characters is
                // always taken as an id.
                currentCue = new SubtitleCue();
                prevState = ParseState.CUE_ID;

                // a line without a timecode is the cue id, otherwise it is handled as the timecode below
                if (line.length() < 16 ||
                        (!line.substring(13, 16).equals("-->") &&
                                !line.substring(10, 13).equals("-->"))) {
                    currentCue.setId(line);
                    continue;
                }
            }

            if (prevState == ParseState.CUE_ID) {
                // For example "00:01:02.500 --> 00:01:04.000" gives start "00:01:02.500" and end
                // characters 17 to 29; the short form "01:02.500 --> 01:04.000" uses 0 to 9 and 14
                // to 23. Text after the end time is ignored.
                if (line.length() >= 29 && line.substring(13, 16).equals("-->")) {
                    currentCue.setStartTime(parseTimeCode(line.substring(0, 12)));
                    currentCue.setEndTime(parseTimeCode(line.substring(17, 29)));
                } else if (line.length() >= 23 && line.substring(10, 13).equals("-->")) {
                    currentCue.setStartTime(parseTimeCode(line.substring(0, 9)));
                    currentCue.setEndTime(parseTimeCode(line.substring(14, 23)));
                } else {
                    throw new Exception(String.format("Timecode textLine is badly formatted: %s", line));
                }

                prevState = ParseState.CUE_TIMECODE;
                continue;
            }

            if (prevState == ParseState.CUE_TIMECODE && line.isEmpty() && advParse) {
                throw new Exception(
                        String.format("Empty subtitle is not allowed in WebVTT for cue at timecode: %s", currentCue.getStartTime())
                );
            }

            // Without advParse, a blank line right after the timecode still adds the cue, with an
            // empty line list since parseCueLines("") returns nothing.
            if ((prevState == ParseState.CUE_TIMECODE || prevState == ParseState.CUE_TEXT)
                    && line.isEmpty()) {
                currentCue.setLines(parseCueLines(currentLineBuilder.toString()));
                cueList.add(currentCue);

                currentLineBuilder = new StringBuilder();
                prevState = ParseState.EMPTY_LINE;
                continue;
            }

            if (prevState == ParseState.CUE_TIMECODE || prevState == ParseState.CUE_TEXT) {
                if (currentLineBuilder.length() > 0) {
                    currentLineBuilder.append("\n");
                }

                currentLineBuilder.append(line);
                prevState = ParseState.CUE_TEXT;
                continue;
            }

            // Reached by any line before the signature, including a blank one, and by a non-blank
            // line while still in SIGNATURE state that was not handled above.
            throw new Exception(
                    String.format("Unexpected line: %s", line)
            );
        }

        // the last cue is not followed by an empty line when the file ends right after its text
        if (prevState == ParseState.CUE_TEXT) {
            currentCue.setLines(parseCueLines(currentLineBuilder.toString()));
            cueList.add(currentCue);
        }

        return cueList;
    }

    /**
     * Each prefix is one character, so substring(1) removes exactly the mark.
     */
    public String stripByteOrderMark(String line) {
        for (String bomPrefix : BOM_PREFIXES) {
            if (line.startsWith(bomPrefix)) {
                return line.substring(1);
            }
        }

        return line;
    }

    private long parseTimeCode(String timeCodeStr) throws Exception {
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        long millis = 0;
        try {
            // Twelve characters means HH:MM:SS.mmm, otherwise MM:SS.mmm is assumed; for example
            // "00:01:02.500" gives 60000 + 2000 + 500 = 62500.
            if (timeCodeStr.length() == 12) {
                hours = Long.parseLong(timeCodeStr.substring(0, 2));
                minutes = Long.parseLong(timeCodeStr.substring(3, 5));
                seconds = Long.parseLong(timeCodeStr.substring(6, 8));
                millis = Long.parseLong(timeCodeStr.substring(9, 12));
            } else {
                hours = 0;
                minutes = Long.parseLong(timeCodeStr.substring(0, 2));
                seconds = Long.parseLong(timeCodeStr.substring(3, 5));
                millis = Long.parseLong(timeCodeStr.substring(6, 9));
            }
        } catch (NumberFormatException nfe) {
            throw new Exception(String.format("Unable to parse time code: %s", timeCodeStr));
        }
        return hours * 1000L * 60L * 60L +
                minutes * 1000L * 60L +
                seconds * 1000L +
                millis;
    }

    /**
     * Builds each line character by character, checking the last three characters after every
     * step; a complete "<b>", "<u>" or "<i>" is dropped, so "<i>Hi</i>" becomes "Hi".
     */
    private List<String> parseCueLines(String rawCueText) {
        StringBuilder lineBuilder = new StringBuilder();
        List<String> lines = new ArrayList<>();

        for (int i = 0; i < rawCueText.length(); i++) {
            char c = rawCueText.charAt(i);
            if (c != '\n') {
                lineBuilder.append(c);
            }

            String nearChars = lineBuilder.substring(
                    Math.max(0, lineBuilder.length() - 3),
                    lineBuilder.length()
            );

            if (nearChars.equals("<b>") ||
                    nearChars.equals("<u>") ||
                    nearChars.equals("<i>") ||
                    nearChars.equals("<v ") ||
                    nearChars.equals("<c.") ||
                    nearChars.equals("<c ")) {
                lineBuilder = new StringBuilder(
                        lineBuilder.substring(0, lineBuilder.length() - 3)
                );
            } else if (c == '>') {
                // A closing tag such as "</i>" ends in "/i>", so four characters are removed;
                // otherwise only the '>' itself is removed.
                int substrLen = nearChars.charAt(0) == '/' ? 4 : 1;
                lineBuilder = new StringBuilder(
                        lineBuilder.substring(0, lineBuilder.length() - substrLen)
                );
            } else if (c != '\n' && i < rawCueText.length() - 1) {
                // An ordinary character in the middle of the text needs no end-of-line handling.
                continue;
            }

            if (c == '\n' || i == rawCueText.length() - 1) {
                // A final character that leaves the builder empty, such as the '>' of a closing
                // tag, adds no extra empty line.
                if (c != '\n' && lineBuilder.length() == 0) {
                    continue;
                }

                String line = lineBuilder.toString();
                lines.add(line);
                lineBuilder = new StringBuilder();
            }
        }

        return lines;
    }
}
