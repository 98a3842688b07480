/*
 * Shows up to five answer options as lettered cards and outlines each card by the selection state.
 * A tap records the card's letter, reports it in lower case through Callbacks and redraws every
 * card, so only the chosen card is outlined in the primary colour. After notifyCorrectAnswer or
 * notifyUserAnswer, a reveal mode outlines the correct letter in green and a different chosen
 * letter in red, and the cards stop taking taps. showNewQuestion clears both the choice and the
 * reveal mode.
 */
package com.project.emlenotes.ui.exams.emle.adapters;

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

public class AnswersAdapter extends RecyclerView.Adapter<AnswersAdapter.ViewHolder> {

    /**
     * Each position indexes this array, so binding an answer past the fifth would throw; the
     * adapter supports at most five answers.
     */
    String[] answersNum = {"A", "B", "C", "D", "E"};
    List<String> answers = new ArrayList<>();
    /**
     * Stored upper-cased so it can be compared directly with the letters in answersNum.
     */
    String correct_answer = "";

    /**
     * Upper-case letter of the chosen card, or empty when nothing is chosen.
     */
    String user_answer = "";

    /**
     * Reveal mode: when true, binding shows right and wrong outlines and disables taps.
     */
    boolean notifyCorrectAnswerFlag = false;

    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    Callbacks callbacks;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.answer_card, parent, false);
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
        holder.answer_num.setText(answersNum[position] + ".");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives instant feedback on the tapped card; the full redraw that follows repaints
                // it in the primary colour.
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                user_answer = answersNum[position];
                // Example: a tap on position 2 reports "c".
                callbacks.countCorrectAnswers(answersNum[position].toLowerCase());
                notifyChange();

            }
        });
        // Holders are recycled, so the stroke from an earlier bind is cleared before the branches
        // below pick the outline.
        holder.cardView.setStrokeWidth(0);
        holder.cardView.setStrokeColor(holder.itemView.getContext().getResources().getColor(R.color.gray));

        // Example: correct "B" and chosen "D" gives B green, D red, the rest plain; if B was
        // chosen, only B is outlined in green.
        if (notifyCorrectAnswerFlag) {
            holder.itemView.setClickable(false);
            if (answersNum[position].equals(correct_answer)) {
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(holder.itemView.getContext().getResources().getColor(R.color.green));

            } else if (answersNum[position].equals(user_answer)) {
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(holder.itemView.getContext().getResources().getColor(R.color.red));
            }
        } else if (answersNum[position].equals(user_answer)) {
            holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
            holder.cardView.setStrokeColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimary));
        }else {
            holder.cardView.setStrokeWidth(0);
            holder.cardView.setStrokeColor(holder.itemView.getContext().getResources().getColor(R.color.gray));
        }
    }

    void notifyChange() {
        notifyDataSetChanged();
    }

    public void showNewQuestion(List<String> answers, String correct_answer) {
        user_answer = "";
        notifyCorrectAnswerFlag = false;
        this.answers = answers;
        // Upper-cased so that a correct answer given as "b" matches the letter "B".
        this.correct_answer = correct_answer.toUpperCase();
        notifyDataSetChanged();
    }

    public void notifyCorrectAnswer() {
        notifyCorrectAnswerFlag = true;
        notifyDataSetChanged();
    }

    /**
     * Also turns on reveal mode, so a restored answer is always shown against the correct one.
     */
    public void notifyUserAnswer(String user_answer) {
        notifyCorrectAnswerFlag = true;
        this.user_answer = user_answer.toUpperCase();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public void setCallbacks(Callbacks callback) {
        this.callbacks = callback;
    }

    public interface Callbacks {
        public void countCorrectAnswers(String user_answer);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView answer, answer_num;
        MaterialCardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            answer = itemView.findViewById(R.id.answer);
            answer_num = itemView.findViewById(R.id.answer_num);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
