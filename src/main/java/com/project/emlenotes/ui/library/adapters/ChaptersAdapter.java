/*
 * Shows a list of Chapters as chapter_card rows. Each row gets the chapter name, the doctor's
 * name, the lesson count, the formatted duration, two Glide-loaded images and, if showPrice is
 * set, a price. Tapping a row calls UtilitiesFunctions.goToChapterOverView with the chapter id.
 * The adapter keeps the list reference it was given, so getItemCount and onBindViewHolder read
 * whatever that list holds at the time of the call.
 */
package com.project.emlenotes.ui.library.adapters;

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

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {
    List<Chapters> chapters;
    Context context;
    String courseId;
    boolean showPrice;
    /**
     * showPrice applies to every row this adapter binds. CoursesAdapter passes it down from its
     * own flag.
     */
    public ChaptersAdapter(List<Chapters> chapters, Context context, String courseId,boolean showPrice) {
        this.context = context;
        this.chapters = chapters;
        this.courseId = courseId;
        this.showPrice = showPrice;
    }

    @NonNull
    @Override
    public ChaptersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chapter_card, viewGroup, false);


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
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        Chapters chapter = chapters.get(position);
        viewHolder.chapter_name.setText(chapter.getName());
        viewHolder.doctor_name.setText(chapter.getDoctorName());
        // The count is joined to the localized "lessons" string, so a count of 12 gives "12
        // lessons".
        viewHolder.num_of_lessons.setText(chapter.getLessonsCount()+" "+context.getString(R.string.lessons));
        try {
            // The duration arrives as a string of seconds and is parsed here. Null or non-numeric
            // text makes parseInt throw, which sends control to the catch block.
            viewHolder.chapter_time.setText(Utilities.formatSeconds(Integer.parseInt(chapter.getLessonsDuration())));
            // a recycled holder may have been hidden for a chapter with a bad duration
            viewHolder.chapter_time.setVisibility(View.VISIBLE);
        }catch (Exception ex){
            // INVISIBLE rather than GONE keeps the row's layout the same size whether or not a
            // duration is shown.
            viewHolder.chapter_time.setVisibility(View.INVISIBLE);
        }
        // The placeholder drawable fills the view until the image loads. It also stays there if
        // the image URL yields nothing.
        Glide.with(context).load(chapter.getImage()).centerCrop()
                .placeholder(R.drawable.ic_chapter_img)
                .into(viewHolder.chapter_image);
        Glide.with(context).load(chapter.getDoctorImage()).centerCrop()
                .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                .into(viewHolder.doctor_image);
        // The listener is reassigned on every bind. This way a recycled holder opens the chapter
        // it now shows, not one it showed before.
        viewHolder.goToChapterOverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilitiesFunctions.goToChapterOverView(chapter.getId(),context);
            }
        });
        // Both branches set visibility explicitly because holders are reused between rows. The
        // text is the price followed by " EGP", for example "150 EGP".
        if(showPrice){
            viewHolder.chapter_cost.setVisibility(View.VISIBLE);
            viewHolder.chapter_cost.setText(chapter.getPrice() + " EGP");

        }else{
            viewHolder.chapter_cost.setVisibility(View.GONE);

        }
    }



    @Override
    public int getItemCount() {
        return chapters.size();
    }

    /**
     * Looks up each child view once, when the holder is created, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView doctor_name;
        TextView num_of_lessons;
        TextView chapter_name;
        ImageView chapter_image;
        TextView chapter_time;
        ImageView doctor_image;
        TextView chapter_cost;
        RelativeLayout goToChapterOverView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            doctor_name = itemView.findViewById(R.id.doctor_name);
            num_of_lessons = itemView.findViewById(R.id.num_of_lessons);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            chapter_image = itemView.findViewById(R.id.chapter_image);
            chapter_time = itemView.findViewById(R.id.chapter_time);
            doctor_image = itemView.findViewById(R.id.doctor_image);
            chapter_cost = itemView.findViewById(R.id.chapter_cost);
            goToChapterOverView = itemView.findViewById(R.id.goToChapterOverView);

        }
    }
}
