/*
 * Binds a list of explore courses to rows of course_layout. Each row shows the course name, a
 * horizontal nested list of its chapters and a see-more link. For each row, onBindViewHolder
 * builds a fresh horizontal LinearLayoutManager and ChaptersAdapter, and all nested lists share
 * one RecycledViewPool so chapter item views can be reused across course rows. Tapping see more
 * starts CourseOverViewActivity with the course id under the course_id extra, using the context
 * given to the constructor.
 */
package com.project.emlenotes.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.explore.ExploreCourses;
import com.project.emlenotes.ui.courseoverview.CourseOverViewActivity;
import com.project.emlenotes.ui.library.adapters.ChaptersAdapter;

import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ViewHolder> {
    /**
     * Not copied. A null list yields zero rows through getItemCount, and onBindViewHolder reads
     * positions from it directly.
     */
    List<ExploreCourses> courses;
    Context context;
    /**
     * Passed unchanged to every ChaptersAdapter this adapter creates.
     */
    boolean showPrice;
    /**
     * One pool shared by all nested chapter lists and set on each after its adapter, so chapter
     * item views can move between course rows instead of each nested list keeping its own.
     */
    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();


    public ExploreAdapter(List<ExploreCourses> courses, Context context, boolean showPrice) {
        this.context = context;
        this.courses = courses;
        this.showPrice = showPrice;


    }

    //LayoutInflater: takes the layout.xml file in your res/layout
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Falls through to the default, so every row has the same view type and course_layout is the
     * only layout inflated.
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExploreCourses exploreCourses = courses.get(position);
        // A course with no chapters, or a null chapter list, collapses its whole chapter block and
        // keeps no click listener from this bind.
        if (exploreCourses.getChapters() == null || exploreCourses.getChapters().size() == 0){
            holder.chapter_data.setVisibility(View.GONE);
        }else {
            // a recycled holder may have been hidden for an empty course
            holder.chapter_data.setVisibility(View.VISIBLE);
            holder.course_name.setText(exploreCourses.getName());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    holder.courses_recyclerview.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            if (exploreCourses.getChapters() == null) {
                linearLayoutManager
                        .setInitialPrefetchItemCount(0);
            } else {
                // Lets the nested list prepare all its chapters when it first appears inside the
                // outer list; for example, 5 chapters prefetches 5 items.
                linearLayoutManager
                        .setInitialPrefetchItemCount(
                                exploreCourses.getChapters().size());
            }
            ChaptersAdapter chaptersAdapter = new ChaptersAdapter(exploreCourses.getChapters(), context, exploreCourses.getId(), showPrice);
            holder.courses_recyclerview.setLayoutManager(linearLayoutManager);
            holder.courses_recyclerview.setAdapter(chaptersAdapter);
            holder.courses_recyclerview.setRecycledViewPool(viewPool);

            // Set again on every bind because the holder may be recycled from another course; the
            // listener captures this row's course, so the click opens the right id.
            holder.see_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToCourseOverViewPage(exploreCourses.getId());
                }
            });
        }


    }

    private void goToCourseOverViewPage(String courseId) {
        Intent intent = new Intent(context, CourseOverViewActivity.class);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        if (courses != null) {
            return courses.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView course_name;
        TextView see_more;
        RecyclerView courses_recyclerview;
        LinearLayout chapter_data;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            course_name = itemView.findViewById(R.id.course_name);
            see_more = itemView.findViewById(R.id.see_more);
            courses_recyclerview = itemView.findViewById(R.id.courses_recyclerview);
            chapter_data = itemView.findViewById(R.id.chapter_data);
        }
    }
}
