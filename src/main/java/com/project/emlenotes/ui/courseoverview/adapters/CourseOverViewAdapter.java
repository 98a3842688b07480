/*
 * Binds a list of Chapters into chapter_card_see_more cards. Each card shows the chapter name,
 * doctor name, lesson count and duration, two images and a price, and a tap opens that chapter's
 * overview by id. Holders find their views once in their constructor. onBindViewHolder rewrites
 * the text fields, images and click listener on every bind so a recycled card shows the current
 * chapter. The context given at construction is used for strings, Glide loads and navigation.
 */
package com.project.emlenotes.ui.courseoverview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.emlenotes.R;
import com.project.emlenotes.data.library.Chapters;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.utilities.Utilities;

import java.util.List;

public class CourseOverViewAdapter extends RecyclerView.Adapter<CourseOverViewAdapter.ViewHolder> {
    Context context;
    List<Chapters> chapters;

    public CourseOverViewAdapter(List<Chapters> chapters, Context context) {
        this.context = context;
        this.chapters = chapters;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because the RecyclerView adds the card to itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_card_see_more,  viewGroup, false);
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
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final Chapters chapter = chapters.get(position);
        holder.chapter_name.setText(chapter.getName());
        holder.doctor_name.setText(chapter.getDoctorName());
        // For example, a lesson count of 5 becomes "5 " followed by the localized lessons string.
        holder.num_of_lessons.setText(chapter.getLessonsCount() +" "+ context.getString(R.string.lessons));

        // The duration is a string of seconds. Any parse failure, such as null, empty or
        // non-numeric text, is caught and the time is made INVISIBLE, which keeps its space in the
        // layout.
        try {
            holder.chapter_time.setText( Utilities.formatSeconds(Integer.parseInt(chapter.getLessonsDuration())));
            holder.chapter_time.setVisibility(View.VISIBLE);
        }catch (Exception e){
            holder.chapter_time.setVisibility(View.INVISIBLE);
        }


        // Glide shows the placeholder until the chapter image has loaded into the card.
        Glide.with(context)
                .load(chapter.getImage())
                .centerCrop()
                .placeholder(R.drawable.ic_chapter_img)
                .into(holder.chapter_image);

        Glide.with(context)
                .load(chapter.getDoctorImage())
                .centerCrop()
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .into(holder.doctor_image);

       // Price is shown only when getIsPurchased is "0"; a purchased chapter's cost text is
       // cleared, so a recycled holder keeps no earlier card's price. A null value here throws.
       if (chapter.getIsPurchased().equals("0")){
            // For example, a price of "150" is shown as "150 EGP".
            holder.chapter_cost.setText(chapter.getPrice() +" EGP");
        }else {
            holder.chapter_cost.setText("");
        }

        // A new listener is set on each bind so that it captures this position's chapter; the
        // variable is final so the anonymous class can use it.
        holder.goToChapterOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilitiesFunctions.goToChapterOverView(chapter.getId(),context);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The list must not be null here, since size() is called directly.
        return chapters.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; it only caches its card's views.
     */
    static class  ViewHolder extends RecyclerView.ViewHolder {
        TextView doctor_name,num_of_lessons,chapter_cost,chapter_name,chapter_time;
        ImageView chapter_image, doctor_image;
        RelativeLayout goToChapterOverView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            doctor_name = itemView.findViewById(R.id.doctor_name);
            num_of_lessons = itemView.findViewById(R.id.num_of_lessons);
            chapter_cost = itemView.findViewById(R.id.chapter_cost);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            chapter_image = itemView.findViewById(R.id.chapter_image);
            chapter_time = itemView.findViewById(R.id.chapter_time);
            doctor_image = itemView.findViewById(R.id.doctor_image);
            goToChapterOverView = itemView.findViewById(R.id.goToChapterOverView);

        }
    }


}
