/*
 * Binds FreeLessons items to free_lesson_card rows that show a name, a thumbnail and a formatted
 * duration, and opens the lesson page on tap. It follows the continue-watching adapter's pattern,
 * except that there is no progress bar. The lesson page is always opened with "0" for its three
 * security arguments.
 */
package com.project.emlenotes.ui.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.emlenotes.R;
import com.project.emlenotes.data.home.FreeLessons;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class FreeLessonsAdapter extends RecyclerView.Adapter<FreeLessonsAdapter.ViewHolder> {
    List<FreeLessons> freeLessons;
    Context context;

    /**
     * The list is kept as given and must be non-null, since getItemCount and each bind index into
     * it directly.
     */
    public FreeLessonsAdapter(List<FreeLessons> freeLessons, Context context) {
        this.context = context;
        this.freeLessons = freeLessons;
    }

    @Override
    public FreeLessonsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.free_lesson_card, viewGroup, false);
        return new FreeLessonsAdapter.ViewHolder(view);
    }

    /**
     * Default view type, so every row inflates the same free_lesson_card layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }


    @Override
    public void onBindViewHolder(final FreeLessonsAdapter.ViewHolder holder, final int position) {
        holder.chapter_name.setText(freeLessons.get(position).getName());
        // Duration comes as a string. For example, "300" passes 300 seconds to formatSeconds,
        // while null or non-numeric text throws from parseInt and the catch hides the time.
        try {
            holder.time.setText(Utilities.formatSeconds(Integer.parseInt(freeLessons.get(position).getDuration())));
            holder.time.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // INVISIBLE keeps the card's layout space, and a recycled holder is made visible again
            // when its next item has a valid duration.
            holder.time.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(freeLessons.get(position).getThumbnail()).centerCrop()
                .placeholder(R.drawable.ic_chapter_img).into(holder.chapter_image);

        // Position is captured at bind time, and each click reads the item at that index.
        holder.goToLessonPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null server or "emle" selects the empty source type, and any other value
                // selects "youtube". Unlike continue-watching rows, the security arguments are
                // fixed at "0" rather than read from the item.
                if (freeLessons.get(position).getServer() == null ||
                        freeLessons.get(position).getServer().equals("emle")) {
                    UtilitiesFunctions.goToLessonPage(freeLessons.get(position).getId(),
                            freeLessons.get(position).getName(),
                            "0",
                            "0",
                            "0",
                            context, "");
                } else {
                    UtilitiesFunctions.goToLessonPage(freeLessons.get(position).getId(),
                            freeLessons.get(position).getName(),
                            "0",
                            "0",
                            "0",
                            context, "youtube");
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return freeLessons.size();
    }

    /**
     * Static, so holders keep no reference to the adapter, and its four views are looked up once
     * per inflated card.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView chapter_name, time;
        ImageView chapter_image;

        RelativeLayout goToLessonPage;

        public ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.time);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            chapter_image = itemView.findViewById(R.id.chapter_image);
            goToLessonPage = itemView.findViewById(R.id.goToLessonPage);
        }
    }
}
