/*
 * Binds Library chapters to chapter_card rows. Each row shows the chapter name, doctor name,
 * lesson count, total duration and two Glide images, and tapping it opens the chapter overview
 * instead of a lesson page. Each row reads its item from the held list by position, and
 * getItemCount is that list's size.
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
import com.project.emlenotes.data.home.Library;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.ViewHolder> {
    List<Library> library;
    Context context;


    /**
     * The list is kept as given and must be non-null, since getItemCount and each bind index into
     * it directly.
     */
    public LibraryAdapter(List<Library> library, Context context) {
        this.context = context;
        this.library = library;
    }

    @Override
    public LibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.chapter_card, viewGroup, false);
        return new LibraryAdapter.ViewHolder(view);
    }

    /**
     * Default view type, so every row inflates chapter_card.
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
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.chapter_name.setText(library.get(position).getChapterName());
        holder.doctor_name.setText(library.get(position).getDoctorName());
        // The count and the localized word are joined with one space, so a count of 12 displays as
        // "12" followed by the lessons string.
        holder.num_of_lessons.setText(library.get(position).getLessonsCount() + " " + context.getString(R.string.lessons));
        // The total duration is a string. For example, "5400" passes 5400 seconds to
        // formatSeconds, while null or non-numeric text throws from parseInt and the catch hides
        // chapter_time but keeps its space.
        try {
            holder.chapter_time.setText(Utilities.formatSeconds(Integer.parseInt(library.get(position).getLessonsDuration())));
            holder.chapter_time.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            holder.chapter_time.setVisibility(View.INVISIBLE);
        }
        // The chapter and doctor images load as separate requests, each with its own placeholder,
        // so one can still show its placeholder after the other has loaded.
        Glide.with(context).load(library.get(position).getChapterImage()).centerCrop()
                .placeholder(R.drawable.ic_chapter_img).into(holder.chapter_image);
        Glide.with(context).load(library.get(position).getDoctorImage()).centerCrop()
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square).into(holder.doctor_image);

        // Only the chapter id is passed on, read from the item at the position captured at bind
        // time.
        holder.goToChapterOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilitiesFunctions.goToChapterOverView(library.get(position).getChapterId(), context);
            }
        });
    }


    @Override
    public int getItemCount() {
        return library.size();
    }

    /**
     * Non-static inner class, and its seven views are looked up once per inflated card and reused
     * across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView doctor_name, num_of_lessons, chapter_name, chapter_time;
        ImageView chapter_image, doctor_image;

        RelativeLayout goToChapterOverView;

        public ViewHolder(View itemView) {
            super(itemView);

            doctor_name = itemView.findViewById(R.id.doctor_name);
            num_of_lessons = itemView.findViewById(R.id.num_of_lessons);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            chapter_image = itemView.findViewById(R.id.chapter_image);
            chapter_time = itemView.findViewById(R.id.chapter_time);
            doctor_image = itemView.findViewById(R.id.doctor_image);
            goToChapterOverView = itemView.findViewById(R.id.goToChapterOverView);

        }
    }
}
