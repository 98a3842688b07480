/*
 * Shows the answer choices of one question as cards lettered A to E and tracks a single pick. The
 * host calls showNewQuestion to load answers and reset state. A click records user_answer and
 * reports the lowercase letter through Callbacks, and notifyCorrectAnswer switches to reveal mode.
 * Every change rebinds all cards, and onBindViewHolder works out each card's stroke from three
 * shared fields: the picked letter, the correct letter and the reveal flag.
 */
package com.project.emlenotes.ui.exams.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;
import com.project.emlenotes.utilities.Params;

import java.util.ArrayList;
import java.util.List;

public class SessionAnswersAdapter extends RecyclerView.Adapter<SessionAnswersAdapter.ViewHolder> {
    /**
     * Letters are taken by position, so the answers list is expected to hold at most five entries;
     * a sixth would index past this array.
     */
    String[] answersNum = {"A","B","C","D","E"};
    List<String> answers = new ArrayList<>();
    Context context;

    /**
     * Both hold uppercase letters so they compare directly with answersNum; the empty string
     * matches no card.
     */
    String correct_answer = "",
            user_answer = "";
    boolean notifyCorrectAnswerFlag = false;

    public SessionAnswersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.answer_card, parent,false);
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.answer.setText(answers.get(position));
        holder.answer_num.setText(answersNum[position]+".");
        // The listener is attached before the reveal check because setOnClickListener makes the
        // view clickable again, and the later setClickable(false) has to override that.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                user_answer = answersNum[position];
                // Callbacks must be set before the first click. The letter goes out in lowercase,
                // so tapping the third card sends "c".
                callbacks.countCorrectAnswers(answersNum[position].toLowerCase());
                // Rebinding every card moves the highlight: the previous pick falls into the gray
                // branch and the new one gets colorPrimary.
                notifyChange();

            }
        });

        // After reveal the correct card is green, a wrong pick is red, the others plain, and the
        // cards stop taking clicks; a right pick only shows green.
        if (notifyCorrectAnswerFlag){
            holder.itemView.setClickable(false);
            if (answersNum[position].equals(correct_answer)){
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.green));
            }else  if (answersNum[position].equals(user_answer)){
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.red));

            }else {
                // Width and color are set together in every branch because holders are recycled
                // and would otherwise keep another card's stroke.
                holder.cardView.setStrokeWidth(1);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.gray));
            }
        }else {
            if (answersNum[position].equals(user_answer)){
                holder.cardView.setStrokeWidth(Params.STROKE_WIDTH);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                holder.cardView.setStrokeWidth(1);
                holder.cardView.setStrokeColor(context.getResources().getColor(R.color.gray));
            }
        }
    }

    void notifyChange(){
        notifyDataSetChanged();
    }

    /**
     * Clears the pick and leaves reveal mode before swapping the list, so the new question starts
     * with all cards gray and clickable. The letter is uppercased, so "b" becomes "B" to match
     * answersNum; a null letter throws here.
     */
    public void showNewQuestion(List<String> answers, String correct_answer) {
        user_answer = "";
        notifyCorrectAnswerFlag = false;
        this.answers = answers;
        this.correct_answer = correct_answer.toUpperCase();
        notifyDataSetChanged();

    }

    /**
     * The flag stays on until the next showNewQuestion clears it.
     */
    public void notifyCorrectAnswer() {
        notifyCorrectAnswerFlag = true;
        notifyDataSetChanged();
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
    Callbacks callbacks;
    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void countCorrectAnswers(String answer);
    }
}
