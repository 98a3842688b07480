/*
 * Opens the comments screen from the first lesson of chapter CH1, checks its list and how the send
 * button follows the typed text, then saves a picture of it.
 */
package com.project.emlenotes.ui.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.emlenotes.ui.chapteroverview.ChapterTest;
import com.project.emlenotes.ui.lessonpage.LessonPageActivityTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsActivityTest extends ChapterTest {

    @Test
    public void commentsButtonOpensTheCommentsScreen() throws Exception {
        LessonPageActivityTest.openLesson("CH1", 0, 0).get().findViewById(com.project.emlenotes.R.id.comments).performClick();
        CommentsActivity comments = next(CommentsActivity.class);
        // The list is read before any typing, so twelve rows come from the comments the screen
        // loaded.
        assertEquals(12, comments.binding.commentsRv.getAdapter().getItemCount());
        // Send is clickable only while the box holds text: typing enables it and emptying the box
        // disables it again.
        comments.binding.writeComment.setText("Is furosemide given first?");
        assertTrue(comments.binding.send.isClickable());
        comments.binding.writeComment.setText("");
        assertFalse(comments.binding.send.isClickable());
        // The pending layout runs first, so the picture shows the settled screen.
        frames();
        snap(comments, "comments");
    }
}
