/*
 * Checks that a bought chapter's first lesson opens the YouTube lesson screen with the right video
 * id and the signed-in user's name and email. The test buys CH1 on the test server, opens that
 * chapter and clicks its lesson row, then waits for the screen's lesson response. YouTube's page
 * cannot load under Robolectric, so the test finds the WebView player inside the player view. It
 * then makes the two bridge calls the page's script would make, and checks that the last URL the
 * WebView loaded carries the id.
 */
package com.project.emlenotes.ui.lessonpage.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;
import com.project.emlenotes.ui.chapteroverview.ChapterTest;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YoutubeLessonPageActivityTest extends ChapterTest {

    /**
     * Depth-first search of the view tree for the first WebViewYouTubePlayer, or null if there is
     * none. The loop condition tests instanceof on every pass, so a leaf that is not a ViewGroup
     * never enters the loop and is never cast.
     */
    private static WebViewYouTubePlayer webPlayer(View view) {
        if (view instanceof WebViewYouTubePlayer) {
            return (WebViewYouTubePlayer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebViewYouTubePlayer found = webPlayer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void youtubeLessonHandsItsVideoIdToThePlayer() throws Exception {
        server.store().purchase(EMAIL, "CH1");
        lessonRow(openChapter("CH1"), 1, 0).goToLessonPage.performClick();
        YoutubeLessonPageActivity page = next(YoutubeLessonPageActivity.class);
        waitFor("the lesson", () -> page.lessonResponse != null);
        assertEquals("M7lc1UVf-VE", page.lessonResponse.getLink());
        assertEquals("Sara Adel\n" + EMAIL, page.binding.userDataTv.getText().toString());
        // Lets pending frames run so the snapshot shows the laid-out screen.
        frames();
        snap(page, "youtube-lesson");

        // The player view loads YouTube's player page once the phone reports its network.
        page.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        frames();
        // YouTube's player page can't load here: the test makes the calls its script would make.
        WebViewYouTubePlayer web = webPlayer(page.binding.videoPlayer);
        YouTubePlayerBridge youtube = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // The API-ready call comes first and the ready call second, with frames run after each, so
        // each callback's work is done before the next one.
        youtube.sendYouTubeIFrameAPIReady();
        frames();
        youtube.sendReady();
        frames();
        // The failure message is the URL itself, so a failing run shows what was loaded instead.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("M7lc1UVf-VE"));
    }
}
