/*
 * Shows a comments screen: a RecyclerView is filled with twelve default Comments entries through
 * CommentsAdapter, and a text box controls whether the send button can be clicked. A TextWatcher
 * checks the box on every edit. When text is present, it tints the button with the primary color
 * and enables it. When the box is empty, it disables the button. The click handler only writes a
 * log line.
 */
package com.project.emlenotes.ui.comments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.emlenotes.R;
import com.project.emlenotes.data.Comments;
import com.project.emlenotes.databinding.ActivityCommentsBinding;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends AppCompatActivity {

    ActivityCommentsBinding binding;
    CommentsAdapter commentsAdapter;
    String TAG="CommentsActivityTAg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCommentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());



        // Each entry is default-constructed, so the number of entries alone decides how many cards
        // the list shows.
        List<Comments> comments = new ArrayList<>();
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        comments.add(new Comments());
        commentsAdapter = new CommentsAdapter(comments);

        // A RecyclerView lays out nothing without a layout manager; LinearLayoutManager gives a
        // vertical scrolling list.
        binding.commentsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.commentsRv.setAdapter(commentsAdapter);

        binding.writeComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every edit, so deleting the last character gives an empty string and
                // disables clicks.
                if (s.toString().isEmpty()){
                    binding.send.setClickable(false);
                }
                else {
                    binding.send.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    binding.send.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logs at info level under TAG when the enabled button is tapped.
                Log.i(TAG, "onClick: ");

            }
        });
        // Setting the listener made the button clickable; the box starts empty.
        binding.send.setClickable(false);
    }
}
