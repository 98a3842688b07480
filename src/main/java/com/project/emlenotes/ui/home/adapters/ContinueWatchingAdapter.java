/*
 * Binds a list of ContinueWatching items to continue_watching_card rows. Each row shows the item's
 * name, a Glide-loaded thumbnail, a progress bar and a formatted duration, and tapping it opens
 * the lesson page. Every bind and every click reads its item from the held list by position, and
 * getItemCount is that list's size.
 */
package com.project.emlenotes.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.project.emlenotes.R;
import com.project.emlenotes.data.home.ContinueWatching;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ViewHolder> {
    List<ContinueWatching> continueWatching;
    Context context;

    /**
     * The list is kept as given and must be non-null, since getItemCount and each bind index into
     * it directly.
     */
    public ContinueWatchingAdapter(List<ContinueWatching> continueWatching, Context context) {
        this.context = context;
        this.continueWatching = continueWatching;
    }

    @Override
    public ContinueWatchingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.continue_watching_card, viewGroup, false);
        return new ContinueWatchingAdapter.ViewHolder(view);
    }

    /**
     * Delegates to the default, so every row uses the same view type and card layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Also the default, so the adapter reports no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public void onBindViewHolder(final ContinueWatchingAdapter.ViewHolder holder, final int position) {
        holder.chapter_name.setText(continueWatching.get(position).getName());
        // Progress and duration arrive as strings, and parseInt throws on null or non-numeric
        // text. For example, progress "45" and duration "125" set the bar to 45 and pass 125
        // seconds to formatSeconds. Progress "" instead jumps to the catch and hides the time even
        // when the duration is valid.
        try {
            holder.progressIndicator.setProgress(Integer.parseInt(continueWatching.get(position).getProgress()));
            holder.time.setText(Utilities.formatSeconds(Integer.parseInt(continueWatching.get(position).getDuration())));
            holder.time.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Reset to 0 because the holder is recycled and may still show the bar of a previously
            // bound item.
            holder.progressIndicator.setProgress(0);
            // INVISIBLE keeps the layout space so card sizes stay uniform; a later valid item
            // makes it visible again.
            holder.time.setVisibility(View.INVISIBLE);
        }
        // The chapter placeholder shows until the thumbnail finishes loading into the recycled
        // image view.
        Glide.with(context).load(continueWatching.get(position).getThumbnail()).centerCrop()
                .placeholder(R.drawable.ic_chapter_img).into(holder.chapter_image);

        // The listener captures position at bind time, and each click re-reads the item at that
        // index.
        holder.goToLessonPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null server or "emle" opens the lesson with an empty source type, and any
                // other server value passes "youtube". The three security values come from the
                // item itself.
                if (continueWatching.get(position).getServer() == null ||
                        continueWatching.get(position).getServer().equals("emle")) {
                    UtilitiesFunctions.goToLessonPage(continueWatching.get(position).getId(),
                            continueWatching.get(position).getName(),
                            continueWatching.get(position).getSecurity_headphone(),
                            continueWatching.get(position).getSecurity_ai(),
                            continueWatching.get(position).getSecurity_face(),
                            context, "");
                } else {
                    UtilitiesFunctions.goToLessonPage(continueWatching.get(position).getId(),
                            continueWatching.get(position).getName(),
                            continueWatching.get(position).getSecurity_headphone(),
                            continueWatching.get(position).getSecurity_ai(),
                            continueWatching.get(position).getSecurity_face(),
                            context, "youtube");
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return continueWatching.size();
    }

    /**
     * Non-static inner class, and its five views are looked up once per inflated card and reused
     * across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView chapter_name, time;
        ImageView chapter_image;
        LinearProgressIndicator progressIndicator;
        LinearLayout goToLessonPage;

        public ViewHolder(View itemView) {
            super(itemView);
            progressIndicator = itemView.findViewById(R.id.progressIndicator);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            time = itemView.findViewById(R.id.time);
            chapter_image = itemView.findViewById(R.id.chapter_image);
            goToLessonPage = itemView.findViewById(R.id.goToLessonPage);
        }
    }
}
