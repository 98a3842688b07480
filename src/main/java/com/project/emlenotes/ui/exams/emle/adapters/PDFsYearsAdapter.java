/*
 * Binds year strings into the same pdf_item_card layout the file list uses, with each row's text
 * being the year itself. The tapped year is passed to the Callbacks the owner set.
 */
package com.project.emlenotes.ui.exams.emle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;

import java.util.List;

/**
 * Lists the years that have exam PDFs; tapping a year reports it through Callbacks.
 */
public class PDFsYearsAdapter extends RecyclerView.Adapter<PDFsYearsAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list as it is, so the owner must call a notify method after
     * changing it.
     */
    List<String> list;

    /**
     * Must be set before a card is tapped, or the click lambda throws NullPointerException.
     */
    Callbacks callbacks;

    public PDFsYearsAdapter(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.pdf_item_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(list.get(position));
        // The year is read again from the list at tap time, using the position the row was bound
        // with.
        holder.itemView.setOnClickListener(view -> callbacks.selectYear(list.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (list != null)
            return list.size();
        return 0;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        public void selectYear(String year);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so rebinding does not search the view
            // tree again.
            name = itemView.findViewById(R.id.name);
        }
    }
}
