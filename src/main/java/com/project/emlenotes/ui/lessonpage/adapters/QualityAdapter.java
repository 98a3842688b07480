/*
 * Shows a list of video quality options, each row with a label and a mark, and keeps exactly one
 * row marked as the selected quality. The constructor picks the starting selection. Binding marks
 * the row at the selected position and remembers its holder. A click on another row unmarks the
 * remembered holder, makes the clicked holder current, passes that option's link to
 * VideoActions.setQuality and shows its mark. The selected position and holder are shared between
 * the adapter and every ViewHolder's click listener.
 */
package com.project.emlenotes.ui.lessonpage.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.QualitiesResponse;

import java.util.List;

public class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.ViewHolder>{

    /**
     * Holder of the row that currently shows the mark. The click handler unmarks it before moving
     * the mark, so it has to point at the row that is really marked.
     */
    private ViewHolder playingHolder;
    List<QualitiesResponse> options;
    Context context;
    /**
     * Index into options of the selected row.
     */
    private int playingPosition;
    VideoActions videoActions;

    public QualityAdapter(Context context , VideoActions videoActions, List<QualitiesResponse> options){
        this.context = context;
        this.videoActions = videoActions;
        // With two or more options the second one starts selected: a list of three starts at 1. A
        // null list or a one-item list starts at 0.
        if (options != null && options.size() >= 2)
            playingPosition = 1;
        else
            playingPosition = 0;
        this.options = options;
    }

    @Override
    public QualityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.speed_card, parent, false);
        return new QualityAdapter.ViewHolder(view);    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(QualityAdapter.ViewHolder holder, final int position) {
        // Each bind sets the mark explicitly, because a recycled holder may still show the mark
        // from a row it displayed earlier.
        if (position == playingPosition) {
            playingHolder = holder;
            updatePlayingView();
        }
        else {
            updateNonPlayingView(holder);
        }
        holder.txt.setText(options.get(position).getQuality());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never asked to read from it.
        return options != null ? options.size() : 0;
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
                    // getAdapterPosition gives the row's current position. Clicking the row that
                    // is already selected does nothing, so setQuality is not sent again.
                    int position = getAdapterPosition();
                    if (position != playingPosition) {
                        playingPosition = getAdapterPosition();
                        // The previous holder is unmarked before the reference is reassigned;
                        // otherwise the old row would keep its mark.
                        updateNonPlayingView(playingHolder);
                        playingHolder = ViewHolder.this;
                        videoActions.setQuality(options.get(playingPosition).getLink());
                        updatePlayingView();
                    }
                }
            });
        }
    }
    private void updateNonPlayingView(@NonNull ViewHolder holder) {
        holder.mark.setVisibility(View.INVISIBLE);
    }
    private void updatePlayingView() {
        playingHolder.mark.setVisibility(View.VISIBLE);
    }

}
