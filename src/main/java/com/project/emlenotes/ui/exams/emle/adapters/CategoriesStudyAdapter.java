/*
 * Lists categories as cards that show a name and counts of all, answered and new questions, each
 * card with two tap targets. Tapping the "all" area reports the category id with type "all", the
 * total as max and 0 as progress. Tapping the "new" area reports type "new", the new-question
 * count as max and the answered count as progress, but only while some questions remain
 * unanswered.
 */
package com.project.emlenotes.ui.exams.emle.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.data.exams.emle.Category;
import com.project.emlenotes.databinding.CardCategoriesStudyBinding;

import java.util.List;

public class CategoriesStudyAdapter extends RecyclerView.Adapter<CategoriesStudyAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns 0 and nothing is bound.
     */
    List<Category> list;

    public CategoriesStudyAdapter(List<Category> list) {
        this.list = list;
    }

    /**
     * Must be set before a card is tapped, since both listeners call it without a null check.
     */
    Callbacks callbacks;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CardCategoriesStudyBinding binding = CardCategoriesStudyBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.all.setText("All " + list.get(position).getAll());
        holder.binding.answered.setText("Answered " + list.get(position).getAnswered());
        holder.binding.newq.setText("New " + list.get(position).getNewQ());
        holder.binding.name.setText(list.get(position).getName());

        holder.binding.allCrd.setOnClickListener(view ->
                callbacks.selectCategory(list.get(position).getId() , "all", list.get(position).getAll(), 0));

        holder.binding.newCrd.setOnClickListener(view ->{
            // Counts arrive as strings; a value that is not a number makes this tap throw
            // NumberFormatException.
            int answered = Integer.parseInt(list.get(position).getAnswered());
            // Example: all "20" and answered "20" gives 0, so the tap is ignored; answered "15"
            // gives 5, so the callback fires with progress 15.
            if (Integer.parseInt(list.get(position).getAll()) - answered > 0)
                callbacks.selectCategory(list.get(position).getId(), "new", list.get(position).getNewQ(), answered);
        });
    }

    @Override
    public int getItemCount() {
        if(list != null)
            return list.size();
        return 0;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks{
        public void selectCategory(String catId, String type, String max , int progress);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardCategoriesStudyBinding binding;

        public ViewHolder(CardCategoriesStudyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
