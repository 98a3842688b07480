/*
 * Lists a chapter's topics as expandable cards, each holding a nested RecyclerView backed by a new
 * LessonsAdapter for that topic's lessons. The purchase, download and security flags are passed
 * unchanged to every nested adapter, and the activity becomes its callbacks. All nested lists
 * share one RecycledViewPool. Tapping a topic header toggles its lesson list, and
 * changeLayoutColors keeps the arrow, tint, stroke and title colour matched to whether the list is
 * visible.
 */
package com.project.emlenotes.ui.chapteroverview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.project.emlenotes.R;
import com.project.emlenotes.data.library.TopicsInfo;
import com.project.emlenotes.ui.chapteroverview.ChapterOverViewActivity;
import com.project.emlenotes.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.viewHolder> {

    private List<TopicsInfo> itemList;
    Context context;
    String isPurchased, downloadable, security_headphone, security_ai, security_face;
    /**
     * One pool for all nested lists, so lesson row views released by one topic can be reused by
     * another.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    ChapterOverViewActivity activity;

    public TopicsAdapter(List<TopicsInfo> itemList, Context context,
                         String isPurchased, String downloadable,
                         String security_headphone, String security_ai, String security_face,
                         ChapterOverViewActivity activity) {
        // A null list is replaced by an empty one, so getItemCount and binding can use itemList
        // without null checks.
        if (itemList == null){
            this.itemList = new ArrayList<>();
        }else {
            this.itemList = itemList;
        }
        this.context = context;
        this.isPurchased = isPurchased;
        this.downloadable = downloadable;
        this.activity = activity;
        this.security_headphone = security_headphone;
        this.security_ai = security_ai;
        this.security_face = security_face;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_item_card, parent, false);
        return new viewHolder(view);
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
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
            // list topic items
            holder.topic_name.setText(itemList.get(position).getName());
            // Like a lesson's duration, the topic total is a string of seconds, and a non-numeric
            // value makes parseInt throw.
            holder.duration.setText(Utilities.formatSeconds(Integer.parseInt(itemList.get(position).getLessonsDuration())));

            // A fresh layout manager per bind. Its initial prefetch count equals the number of
            // lessons, so nested rows can be laid out ahead when the card scrolls in; it is 0 when
            // the topic has no lesson list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    holder.lessonsRecyclerView.getContext(), LinearLayoutManager.VERTICAL,  false);

            TopicsInfo info = itemList.get(position);
            if (info.getLessons() == null) {
                layoutManager.setInitialPrefetchItemCount(0);
            } else {
                // The step count is not updated when lessons is null, but such a topic's card is
                // hidden further down.
                holder.num_of_steps.setText(itemList.get(position).getLessons().size()+" "+context.getResources().getString(R.string.steps));
                layoutManager.setInitialPrefetchItemCount(info.getLessons().size());
            }

            // Expansion is reset on every bind. Only position 0 of a purchased chapter starts
            // open, so a topic opened by tapping collapses again when its holder is rebound.
            if (isPurchased.equals("1") && position==0) {// if chapter purchased, expand the first topic
                changeLayoutColors(holder,true);
            } else {
                changeLayoutColors(holder,false);
            }

            if (info.getLessons() != null && info.getLessons().size() > 0) {
                // A new nested adapter is created on each bind, and the activity is set as its
                // callbacks before any row can be tapped.
                LessonsAdapter adapter =
                        new LessonsAdapter(info.getLessons(), context, isPurchased, downloadable,
                                security_headphone, security_ai, security_face);

                adapter.setCallbacks(activity);

                holder.lessonsRecyclerView.setLayoutManager(layoutManager);
                holder.lessonsRecyclerView.setAdapter(adapter);
                holder.lessonsRecyclerView.setRecycledViewPool(viewPool);
                holder.cardView.setVisibility(View.VISIBLE);

                // The toggle passes the opposite of the current state. A hidden list gives true
                // and expands; a visible list gives false and collapses.
                holder.show_lessons_layout.setOnClickListener(view -> {
                        changeLayoutColors(holder,holder.lessonsRecyclerView.getVisibility() != View.VISIBLE);
                 });

            } else {
                // A topic with no lessons hides its card; a topic with lessons shows it again
                // above, so a recycled holder does not stay hidden.
                holder.cardView.setVisibility(View.GONE);
            }


    }

    /**
     * true means expanded: the list is shown, the up arrow is loaded, and the card gets the
     * primary tint and a 1-pixel stroke. false hides the list and uses the down arrow, grey tint
     * and no stroke.
     */
    private void changeLayoutColors(viewHolder holder,Boolean isColored){
        if (isColored){
            holder.lessonsRecyclerView.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.ic_up_arrow_icon).into(holder.hideShow);
            holder.img_icon.setColorFilter(ContextCompat.getColor(context,R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.cardView.setStrokeWidth(1);
            holder.topic_name.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        }else{
            holder.lessonsRecyclerView.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.ic_down_arrow_icon).into(holder.hideShow);
            holder.img_icon.setColorFilter(ContextCompat.getColor(context,R.color.default_gray), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.cardView.setStrokeWidth(0);
            holder.topic_name.setTextColor(context.getResources().getColor(R.color.default_gray));
        }
    }

    @Override
    public int getItemCount() {
        // Never null, since the constructor replaces a null list with an empty one.
        return itemList.size();
    }

    /**
     * Caches the views of one topic card, found by id once when the holder is created.
     */
    public class viewHolder extends RecyclerView.ViewHolder{
        TextView topic_name, num_of_steps,duration, no_lessons_yet;
        RecyclerView lessonsRecyclerView;
        ImageView hideShow,img_icon;
        RelativeLayout show_lessons_layout;
        MaterialCardView cardView;
        public viewHolder(@NonNull View itemView) {
            super(itemView);
            topic_name = itemView.findViewById(R.id.topic_name);
            num_of_steps = itemView.findViewById(R.id.num_of_steps);
            duration = itemView.findViewById(R.id.duration);
            lessonsRecyclerView = itemView.findViewById(R.id.lessons_recycle_view);
            hideShow = itemView.findViewById(R.id.show_lessons);
            img_icon = itemView.findViewById(R.id.img_icon);
            show_lessons_layout = itemView.findViewById(R.id.show_lessons_layout);
            no_lessons_yet = itemView.findViewById(R.id.no_lessons_yet);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }

}
