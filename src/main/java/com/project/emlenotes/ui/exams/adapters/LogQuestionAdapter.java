/*
 * A read-only review of one logged question's answers, lettered A to E, with all data given in the
 * constructor. The card for the correct letter gets a green stroke. When is_correct is "0", the
 * card for the chosen letter gets a red stroke. Both stored letters are uppercased before
 * comparison, so "b" matches row B.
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

import java.util.List;

public class LogQuestionAdapter extends RecyclerView.Adapter<LogQuestionAdapter.ViewHolder>{

    Context context;
    /**
     * Letters are taken by position, so the answer list may hold at most five entries.
     */
    String[] answersNum = {"A","B","C","D","E"};
    List<String> answers;
    String is_correct,choosen_answer,correct_answer;
    /**
     * correct_answer, choosen_answer and is_correct must be non-null, because onBindViewHolder
     * calls methods on each of them.
     */
    public LogQuestionAdapter(Context context, List<String> answers, String correct_answer, String choosen_answer, String is_correct) {
        this.answers = answers;
        this.context = context;
        this.choosen_answer=choosen_answer;
        this.is_correct=is_correct;
        this.correct_answer=correct_answer;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_card, parent, false);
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.answer.setText(answers.get(position));
        holder.answer_num.setText(answersNum[position]+".");
        // A correct_answer of "c" matches position 2, so the third card turns green.
        if(answersNum[position].equals(correct_answer.toUpperCase())){
            holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
            holder.cardView.setStrokeColor(context.getResources().getColor(R.color.green));
        }
        // This check runs after the green one, so a card that matches both ends up red.
        if(is_correct.equals("0")){
            if(answersNum[position].equals(choosen_answer.toUpperCase())){
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.red));
            }
        }

    }


    @Override
    public int getItemCount() {
        return answers.size();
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
}
