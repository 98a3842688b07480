/*
 * Shows a vertical list of courses. Each course row holds a horizontal RecyclerView of its
 * chapters, driven by a new ChaptersAdapter on every bind. All nested lists share one
 * RecycledViewPool, so chapter cards scrolled out of one course row can be reused in another.
 * setFilterdData swaps in a new course list and redraws everything. A course's "see more" view
 * opens CourseOverViewActivity with the course id.
 */
package com.project.emlenotes.ui.library.adapters;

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
import com.project.emlenotes.data.library.Courses;
import com.project.emlenotes.ui.courseoverview.CourseOverViewActivity;

import java.util.List;

public class CoursesAdapter extends RecyclerView.Adapter<CoursesAdapter.ViewHolder> {
    List<Courses> libraryData;
    Context context;
    /**
     * There is one pool per adapter, handed to every nested RecyclerView at bind time. All of them
     * inflate the same chapter_card layout, so their views are interchangeable.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    boolean showPrice;
    public CoursesAdapter(List<Courses> libraryData, Context context, boolean showPrice) {
        this.context = context;
        this.libraryData = libraryData;
        this.showPrice = showPrice;
    }

    /**
     * Replaces the list reference and triggers a full rebind with no item diffing. Passing null is
     * tolerated because getItemCount then reports 0.
     */
    public void setFilterdData(List<Courses> libraryData){
        this.libraryData = libraryData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CoursesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_layout, viewGroup, false);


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
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Marking the holder non-recyclable keeps it out of reuse. The empty-course branch only
        // hides chapter_data and the other branch never shows it again, so a hidden block cannot
        // carry over into a course that has chapters.
        viewHolder.setIsRecyclable(false);
        final Courses course = libraryData.get(position);
        // A course with a null or empty chapter list has its chapter block hidden. Its name and
        // "see more" listener are left unset.
        if(course.getChapters() == null || course.getChapters().size() == 0 ){
            viewHolder.chapter_data.setVisibility(View.GONE);
        }else{
            viewHolder.course_name.setText(course.getName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.courses_recyclerview.getContext(), LinearLayoutManager.HORIZONTAL, false);
            if (course.getChapters() == null) {
                layoutManager.setInitialPrefetchItemCount(0);
            } else {
                // The prefetch count equals the number of chapters. For example, 5 chapters means
                // the horizontal list asks to lay out 5 items ahead when it first comes into view.
                layoutManager.setInitialPrefetchItemCount(course.getChapters().size());
            }
            // The course id and this adapter's showPrice flag are forwarded to the chapter rows.
            ChaptersAdapter chapterAdapter = new ChaptersAdapter(course.getChapters(), context,course.getId(),showPrice);
            viewHolder.courses_recyclerview.setLayoutManager(layoutManager);
            viewHolder.courses_recyclerview.setAdapter(chapterAdapter);
            // Attaches the shared pool so this row's chapter cards can be reused by other course
            // rows.
            viewHolder.courses_recyclerview.setRecycledViewPool(viewPool);
            viewHolder.see_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToCourseOverViewPage(course.getId());
                }
            });
        }
    }

    /**
     * The id travels under the "course_id" extra key, which the overview activity reads back. The
     * activity is started from the context given to the constructor.
     */
    private void goToCourseOverViewPage(String id) {
        Intent intent = new Intent(context, CourseOverViewActivity.class);
        intent.putExtra("course_id", id);
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so setFilterdData(null) shows no rows instead of throwing.
        if (libraryData != null) {
            return libraryData.size();
        } else {
            return 0;
        }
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
