/*
 * Supplies card views to a RecyclerView for a list of Comments. Each holder wraps a freshly
 * inflated CardCommentsBinding. The item count follows the list size, and a null list gives zero
 * cards.
 */
package com.project.emlenotes.ui.comments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.data.Comments;
import com.project.emlenotes.databinding.CardCommentsBinding;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.StudentsCoursesViewHolder> {

    /**
     * Shared by every holder: the inner holder class writes here, so it holds the binding of the
     * most recently created card.
     */
    CardCommentsBinding binding;
    List<Comments> comments;

    public CommentsAdapter(List<Comments> comments) {
        this.comments = comments;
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
    public StudentsCoursesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StudentsCoursesViewHolder(CardCommentsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public int getItemCount() {
        // A null list yields zero items instead of a NullPointerException.
        return this.comments != null ? this.comments.size() : 0;
    }

    @Override
    public void onBindViewHolder(StudentsCoursesViewHolder holder, int position) {

    }


    public class StudentsCoursesViewHolder extends RecyclerView.ViewHolder {
        public StudentsCoursesViewHolder(CardCommentsBinding itemView) {
            super(itemView.getRoot());
            // This inner class is not static, so the assignment goes to the enclosing adapter's
            // field and each new holder overwrites the previous value.
            binding = itemView;
        }
    }
}
