/*
 * Backs a RecyclerView of caption cues with its own list, which is replaced wholesale on each
 * update and rebound in full. Each row is a plain padded TextView built in code. Binding writes
 * the formatted start time and the cue text, and installs a click handler that passes the cue to
 * the callback given at construction.
 */
package com.ralronia.aegis.core.controls;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralronia.aegis.core.utils.PlayerUtils;
import com.ralronia.aegis.player.internal.subtitle.SubtitleCue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The list of caption search results: each row shows the cue's start time and text; a tap picks it. */
public class SubtitleResultAdapter extends RecyclerView.Adapter<SubtitleResultAdapter.CueHolder> {

    private final Context context;
    private final Function1<SubtitleCue, Unit> onCueSelected;
    private final List<SubtitleCue> results = new ArrayList<>();

    public SubtitleResultAdapter(Context context, Function1<SubtitleCue, Unit> onCueSelected) {
        this.context = context;
        this.onCueSelected = onCueSelected;
    }

    public List<SubtitleCue> getResults() {
        // Returns a copy, so callers cannot change what the adapter shows without going through
        // update.
        return new ArrayList<>(results);
    }

    /** Shows these results (null shows none). */
    public void setResults(List<SubtitleCue> newResults) {
        update(newResults);
    }

    public void update(List<SubtitleCue> newResults) {
        // The old results are always dropped first, so an empty or null list leaves nothing shown.
        results.clear();
        if (newResults != null) results.addAll(newResults);
        // Every row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    public void clear() {
        update(null);
    }

    @NonNull
    @Override
    public CueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // This is 8 dp in pixels, for example 16 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CueHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CueHolder holder, int position) {
        SubtitleCue cue = results.get(position);
        String text = cue.getText();
        // The start time is divided by 1000 before formatting, so it is shown in seconds. A null
        // cue text shows just the time.
        holder.text.setText(PlayerUtils.INSTANCE.formatSeconds(String.valueOf(cue.getStartTime() / 1000))
                + "  " + (text != null ? text : ""));
        // The listener is set on every bind, so a recycled view always reports the cue now at its
        // position.
        holder.text.setOnClickListener(v -> onCueSelected.invoke(cue));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    static final class CueHolder extends RecyclerView.ViewHolder {
        final TextView text;

        CueHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
