/*
 * Lists the questions of a reviewed exam, each numbered and shown with its text, a correct or
 * wrong status and a bookmark icon. Tapping a row reports that question's id through Callbacks.
 * The list is supplied once in the constructor, and setCallbacks must be called before any row is
 * tapped.
 */
package com.project.emlenotes.ui.exams.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.QuestionsLogDetails;

import java.util.List;

public class QuestionsInfoAdapter extends RecyclerView.Adapter<QuestionsInfoAdapter.ViewHolder>{

    Context context;
    List<QuestionsLogDetails> questions;
    Callbacks callbacks;
    public QuestionsInfoAdapter(Context context,List<QuestionsLogDetails> questions) {
        this.questions = questions;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questions_info_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering starts at 1: position 0 shows "Q1: ".
        holder.question_num.setText("Q"+(position+1)+": ");
        holder.question.setText(questions.get(position).getQuestion());
        // Only "1" counts as correct; any other value shows "wrong" in red, and the value must be
        // non-null.
        if(questions.get(position).getIs_correct().equals("1")){
            holder.status.setTextColor(context.getResources().getColor(R.color.green));
            holder.status.setText("correct");
        }else{
            holder.status.setTextColor(context.getResources().getColor(R.color.red));
            holder.status.setText("wrong");
        }
        // Both branches set the visibility, so a recycled row never keeps the icon of a bookmarked
        // question.
        if(questions.get(position).getBookmark().equals("1")){
            holder.save_question.setVisibility(View.VISIBLE);
        }else{
            holder.save_question.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id passed is that of the item at the position captured when the row was
                // bound.
                callbacks.showQuestion(questions.get(position).getId());
            }
        });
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
        return questions.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView question_num,question,status;
        ImageView save_question;

        public ViewHolder(View itemView) {
            super(itemView);
            question_num = itemView.findViewById(R.id.question_num);
            question = itemView.findViewById(R.id.question);
            status = itemView.findViewById(R.id.status);
            save_question = itemView.findViewById(R.id.save_question);
        }
    }
    public interface Callbacks{
        void showQuestion(String id);
    }

    public void setCallbacks(Callbacks callbacks){
        this.callbacks=callbacks;
    }
}
