/*
 * Lists playback speed labels as plain strings and highlights the selected one with a visible mark
 * and bold text. The caller supplies the starting index, and click listeners overwrite it later.
 * Binding highlights the row at that index and remembers its holder, while every other row is
 * reset to a hidden mark and normal typeface. A click on an unselected row resets the remembered
 * holder, makes the clicked holder current, passes its label to VideoActions.setSpeed and
 * highlights it. For Handler.Callback, handleMessage returns false for every message.
 */
package com.project.emlenotes.ui.lessonpage.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> implements Handler.Callback {

    List<String> options;
    Context context;
    /**
     * Index of the highlighted row. It starts as the constructor argument and changes on each
     * click on a different row.
     */
    private int defaultSelectedPosition;
    private ViewHolder playingHolder;
    VideoActions videoActions;

    public SpeedAdapter(Context context, List<String> options ,int defaultSelectedPosition ,VideoActions videoActions ) {
        this.context = context;
        this.videoActions = videoActions;
        this.defaultSelectedPosition = defaultSelectedPosition;
        this.options = options;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Both branches set the mark and the typeface, so a recycled holder does not keep a
        // highlight from an earlier row.
        if (position == defaultSelectedPosition) {
            playingHolder = holder;
            updatePlayingView();
        }
        else {
            updateNonPlayingView(holder);
        }

        holder.txt.setText(options.get(position));
    }

    @Override
    public int getItemCount() {
        // options is read without a null check here, so the list passed to the constructor must be
        // non-null.
        return options.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt ;
        ImageView mark ;
        RelativeLayout select_item;

        public ViewHolder(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.txt);
            mark = itemView.findViewById(R.id.mark);
            select_item = itemView.findViewById(R.id.select_item);

            select_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.print("HERE","onClick");
                    int position = getAdapterPosition();
                    // A click on the current row is ignored. Otherwise the new index is stored
                    // first, then the old holder is reset, and the clicked row's label string is
                    // sent as the speed.
                    if (position != defaultSelectedPosition) {
                        defaultSelectedPosition = getAdapterPosition();
                        updateNonPlayingView(playingHolder);
                        playingHolder = ViewHolder.this;
                        videoActions.setSpeed(options.get(defaultSelectedPosition));
                        updatePlayingView();
                    }
                }
            });
        }
    }

    /**
     * Undoes both changes that updatePlayingView makes: the mark and the bold typeface.
     */
    private void updateNonPlayingView(@NonNull ViewHolder holder) {
        holder.mark.setVisibility(View.INVISIBLE);
        holder.txt.setTypeface(null, Typeface.NORMAL);
    }
    private void updatePlayingView() {
        playingHolder.mark.setVisibility(View.VISIBLE);
        playingHolder.txt.setTypeface(null, Typeface.BOLD);
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false tells the Handler that this callback did not handle the message.
        return false;
    }
}
