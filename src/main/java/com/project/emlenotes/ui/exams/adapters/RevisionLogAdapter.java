/*
 * Lists past exam attempts with a name, a percentage score coloured against a 50 mark, a date and
 * an answered-question count. Tapping a row forwards that attempt's id and type to Callbacks. The
 * list is given in the constructor. The callback is set later through setCallbacks and must be in
 * place before any row is tapped.
 */
package com.project.emlenotes.ui.exams.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.LogExams;

import java.util.List;

public class RevisionLogAdapter extends RecyclerView.Adapter<RevisionLogAdapter.ViewHolder>{

    Context context;
    List<LogExams> logExams;
    Callbacks callbacks;
    public RevisionLogAdapter(Context context, List<LogExams> logExams) {
        this.context = context;
        this.logExams = logExams;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.revision_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getScore returns a number, and a percent sign is added to it: 75 shows as "75%".
        holder.score.setText(logExams.get(position).getScore()+"%");
        // The boundary is inclusive: a score of 50 shows green and 49 shows red.
        if(logExams.get(position).getScore()>=50){
            holder.score.setTextColor(context.getResources().getColor(R.color.green));
        }
        else{
            holder.score.setTextColor(context.getResources().getColor(R.color.red));
        }
        holder.date.setText(logExams.get(position).getDate());
        holder.answered_questions.setText(logExams.get(position).getAnswered_questions());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The id and type are read from the item at the position captured when the row was
               // bound.
               callbacks.goToRevisionQuestions(logExams.get(position).getId(),logExams.get(position).getType());
            }
        });
        holder.name.setText(logExams.get(position).getName());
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
    public int getItemCount() {
        return logExams.size();
    }

    /**
     * A null argument is accepted here, but the row click handler calls callbacks directly.
     */
    public void setCallbacks(@Nullable Callbacks callbacks) {
     this.callbacks=callbacks;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,score,answered_questions,date;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            score = itemView.findViewById(R.id.score);
            answered_questions = itemView.findViewById(R.id.answered_questions);
            date = itemView.findViewById(R.id.date);
        }
    }
    public interface Callbacks{
         void goToRevisionQuestions(String id,String type);
    }

}
