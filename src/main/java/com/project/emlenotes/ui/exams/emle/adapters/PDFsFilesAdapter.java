/*
 * Binds PdfFile entries into pdf_item_card rows that show each name. The tapped row's link goes to
 * whatever Callbacks the owner set with setCallbacks.
 */
package com.project.emlenotes.ui.exams.emle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.emle.PdfFile;

import java.util.List;

/**
 * Lists the exam PDFs of one year and type by name; tapping one reports its link through
 * Callbacks.
 */
public class PDFsFilesAdapter extends RecyclerView.Adapter<PDFsFilesAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list as it is, so the owner must call a notify method after
     * changing it.
     */
    List<PdfFile> list;

    /**
     * Must be set before a card is tapped, or the click lambda throws NullPointerException.
     */
    Callbacks callbacks;

    public PDFsFilesAdapter(List<PdfFile> list) {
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
        holder.name.setText(list.get(position).getName());
        // The position the row was bound with is used to read the list again when the row is
        // tapped, so the link comes from the list as it is at tap time.
        holder.itemView.setOnClickListener(view -> callbacks.openPDF(list.get(position).getLink()));
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing.
        if (list != null)
            return list.size();
        return 0;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        public void openPDF(String link);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so binding a row does not search the
            // view tree again.
            name = itemView.findViewById(R.id.name);
        }
    }
}
