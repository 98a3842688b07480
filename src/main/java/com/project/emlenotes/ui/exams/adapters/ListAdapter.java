/*
 * A checkbox list over list that tracks the selected Questions items in selectedSubject and
 * publishes that selection through LiveData. listMutableLiveData receives the selection after
 * every change. addAll receives true when the last unchecked row becomes checked, and false when a
 * full selection loses a row. addAll(flag) selects every row or none at once and rebinds. Because
 * setValue is used throughout, all of this must run on the main thread.
 */
package com.project.emlenotes.ui.exams.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.project.emlenotes.R;
import com.project.emlenotes.data.exams.Questions;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder>{

    Context context;
    MutableLiveData<Boolean> addAll=new MutableLiveData<>();
    MutableLiveData<List<Questions>> listMutableLiveData=new MutableLiveData<>();
    List<Questions> selectedSubject=new ArrayList<>();
    List<Questions> list =new ArrayList<>();
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.session_subject_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The checked state comes from selectedSubject rather than from the view, so recycled rows
        // show the correct state.
        holder.checkbox.setChecked(selectedSubject.contains(list.get(position)));
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.checkbox.isChecked()){
                    // The contains check keeps duplicates out, so equal sizes mean every row is
                    // selected: with 4 items, the fourth check makes the sizes 4 and 4 and posts
                    // true.
                    if(!selectedSubject.contains(list.get(position)))
                        selectedSubject.add(list.get(position));
                    if(list.size()==selectedSubject.size()){
                        addAll.setValue(true);
                    }
                }else{
                    // The sizes are compared before the removal, so false is posted only when the
                    // selection was full: with 3 of 3 selected, unchecking one posts false and
                    // leaves 2.
                    if(list.size()==selectedSubject.size()){
                        addAll.setValue(false);
                    }
                    selectedSubject.remove(list.get(position));
                }
                Log.i("Nada","New Size : " + selectedSubject.size());
                // The same list object is published each time, so observers hold a live reference
                // to it.
                listMutableLiveData.setValue(selectedSubject);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void addAll(boolean flag){
        // clear empties the list object already published, so observers holding it see it empty;
        // when flag is true, a fresh copy of list replaces it.
        selectedSubject.clear();
        if(flag){
            selectedSubject=new ArrayList<>(list);
        }
        Log.i("Nada"," Size : " + selectedSubject.size());
        listMutableLiveData.setValue(selectedSubject);
        notifyDataSetChanged();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
