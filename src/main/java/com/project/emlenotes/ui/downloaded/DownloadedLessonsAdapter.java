package com.project.emlenotes.ui.downloaded;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.LessonResponse;
import com.project.emlenotes.databinding.LessonsItemCardBinding;
import com.project.emlenotes.ui.UtilitiesFunctions;
import com.project.emlenotes.ui.lessonpage.LessonPageFunctions;

import java.util.List;
import java.util.Map;

/**
 * Rows of the downloaded lessons screen, drawn with the chapter's lesson row (lessons_item_card):
 * number, name, the cached size, and the downloaded mark, which asks before removing the lesson.
 * Tapping a row opens the lesson in the player, which plays it from the cache.
 */
public class DownloadedLessonsAdapter extends RecyclerView.Adapter<DownloadedLessonsAdapter.ViewHolder> {

    List<LessonResponse> lessons;
    DownloadedLessonsCallBack callBack;

    public DownloadedLessonsAdapter(List<LessonResponse> lessons, DownloadedLessonsCallBack callBack) {
        this.lessons = lessons;
        this.callBack = callBack;
    }

    /**
     * The activity rebuilds its list and hands it back here, so every row is bound again.
     */
    public void notifyAdapter(List<LessonResponse> lessons) {
        // The given list is kept, not copied, so later changes to it show on the next bind.
        // notifyDataSetChanged rebinds every row without item animations.
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LessonsItemCardBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LessonResponse lesson = lessons.get(position);
        LessonsItemCardBinding binding = holder.binding;
        Context context = binding.getRoot().getContext();

        // Only the lesson part of the shared row is used: no attachment, free badge, duration or
        // processing state belongs to a downloaded lesson.
        binding.goToLessonPage.setVisibility(View.VISIBLE);
        // Each view's visibility is set on every bind, so a row never depends on the layout's
        // defaults.
        binding.goToPDFPage.setVisibility(View.GONE);
        binding.tryForFree.setVisibility(View.GONE);
        binding.freeBackground.setVisibility(View.GONE);
        binding.openAttachedPdf.setVisibility(View.GONE);
        binding.processing.setVisibility(View.GONE);
        binding.durationIcon.setVisibility(View.GONE);
        binding.lessonTime.setVisibility(View.GONE);
        binding.info.setVisibility(View.VISIBLE);

        // Numbers follow the list position, not the lesson: the third row shows 3, and removing a
        // lesson renumbers the rows after it once the list is rebound.
        binding.lessonNum.setText((position + 1) + "");
        binding.lessonName.setText(lesson.getName());

        // The size comes from the cache itself: an empty map means nothing of this link is cached.
        Map<String, Long> size = LessonPageFunctions.getDownloadedSize(lesson.getLink(), context);
        // Both keys are needed; a map with only one of them also shows the zero size.
        if (size.containsKey("cachedBytesValue") && size.containsKey("contentLength")) {
            binding.lessonSize.setText(UtilitiesFunctions.bytesIntoHumanReadable(size.get("cachedBytesValue"))
                    + " / " + UtilitiesFunctions.bytesIntoHumanReadable(size.get("contentLength")));
        } else {
            binding.lessonSize.setText(UtilitiesFunctions.bytesIntoHumanReadable(0));
        }

        binding.lessonDownloadImageview.setVisibility(View.VISIBLE);
        binding.lessonDownloadImageview.setImageResource(R.drawable.ic_download_completed);
        // The lesson is captured at bind time. Yes calls removeLesson with it; No has no listener
        // and only closes the dialog.
        binding.lessonDownloadImageview.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getString(R.string.remove_lesson));
            builder.setMessage(context.getString(R.string.do_you_want_to_delete_this_lesson));
            builder.setPositiveButton(context.getString(R.string.yes), (dialogInterface, which) -> callBack.removeLesson(lesson));
            builder.setNegativeButton(context.getString(R.string.no), null);
            builder.create().show();
        });

        // Downloaded lessons are the app's own videos, so the video type is empty.
        binding.goToLessonPage.setOnClickListener(view -> UtilitiesFunctions.goToLessonPage(
                lesson.getId(), lesson.getName(),
                lesson.getSecurity_headphone(), lesson.getSecurity_ai(), lesson.getSecurity_face(),
                context, ""));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return lessons != null ? lessons.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LessonsItemCardBinding binding;

        public ViewHolder(@NonNull LessonsItemCardBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public interface DownloadedLessonsCallBack {
        /**
         * Removes the lesson's cached video, its Room row and its "downloads" entry.
         */
        void removeLesson(LessonResponse response);
    }
}
