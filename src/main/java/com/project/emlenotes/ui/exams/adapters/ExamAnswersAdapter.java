/*
 * Shows the answer choices for one question, lettered A to E, and highlights the choice the user
 * taps. A tap sends the lowercase letter to Callbacks, stores the uppercase letter in user_answer
 * and rebinds every row, so only the matching card gets the primary-colour stroke. showNewQuestion
 * swaps in a new answer list and clears the selection. setCallbacks must be called before any tap,
 * because the click handler calls callbacks directly.
 */
package com.project.emlenotes.ui.exams.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;
import com.project.emlenotes.utilities.Params;

import java.util.ArrayList;
import java.util.List;

public class ExamAnswersAdapter extends RecyclerView.Adapter<ExamAnswersAdapter.ViewHolder>{

    Context context;
    /**
     * Letters are taken by position, so an answer list may hold at most five entries.
     */
    String[] answersNum = {"A","B","C","D","E"};
    /**
     * This list stays empty until showNewQuestion is called, so the adapter shows no rows before
     * then.
     */
    List<String> answers = new ArrayList<>();
    String correct_answer = "";
    String user_answer = "";
    Callbacks callbacks;
    public ExamAnswersAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default, so every row uses the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.answer.setText(answers.get(position));
        holder.answer_num.setText(answersNum[position]+".");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 2 reports "c" to the callback and stores "C". The captured position
                // stays current because each tap triggers a full rebind.
                callbacks.countCorrectAnswers(answersNum[position].toLowerCase());
                user_answer = answersNum[position];
                notifyChange();
            }
        });
        // Both branches set the stroke width and colour, so a recycled card never keeps another
        // row's highlight.
        if(answersNum[position].equals(user_answer)){
            holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
            holder.cardView.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.cardView.setStrokeWidth(0);
            holder.cardView.setStrokeColor(context.getResources().getColor(R.color.gray));
        }

    }
     void notifyChange(){
        notifyDataSetChanged();
    }
    public void showNewQuestion(List<String> answers, String correct_answer){
        user_answer = "";
         this.answers = answers;
         // The correct letter is uppercased to match the case of the letters in answersNum.
         this.correct_answer=correct_answer.toUpperCase();
         notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }
    public void setCallbacks(Callbacks callbacks){
        this.callbacks=callbacks;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView answer,answer_num;
        MaterialCardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.answer);
            answer_num = itemView.findViewById(R.id.answer_num);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
    public interface Callbacks{
        void countCorrectAnswers(String answer);
    }
}
