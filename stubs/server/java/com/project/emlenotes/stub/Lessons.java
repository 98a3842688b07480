// Part of the backend stand-in (see StubServer): chapters with their topics and lessons, lesson
// security and links, the download check, continue-watching progress and the enroll request.
package com.project.emlenotes.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.emlenotes.stub.Store.Account;
import com.project.emlenotes.stub.Store.Progress;
import com.project.emlenotes.stub.StubServer.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.project.emlenotes.stub.Accounts.status;

class Lessons {
    private final Store store;
    private final StubServer server;

    Lessons(Store store, StubServer server) {
        this.store = store;
        this.server = server;
    }

    void register(Map<String, Function<Request, Object>> calls) {
        calls.put("get_chapter_data.php", this::chapterData);
        calls.put("get_local_chapter_data.php", this::chapterData);
        calls.put("check_download_video.php", this::checkDownload);
        calls.put("get_lesson_security.php", this::security);
        calls.put("get_lesson.php", this::lesson);
        calls.put("save_lesson_in_continue_watching.php", this::saveProgress);
        calls.put("explore_enroll_chapter.php", this::enroll);
    }

    /** The chapter, its doctor, topics and lessons, and whether this user bought it. */
    private Object chapterData(Request request) {
        JsonObject chapter = store.chapter(request.get("chapter_id"));
        if (chapter == null) {
            return status("0");
        }
        Account user = store.user(request.get("session_id"));
        Map<String, Object> answer = status("1");
        answer.put("chapterId", text(chapter, "id"));
        answer.put("name", text(chapter, "name"));
        answer.put("image", server.mediaUrl(text(chapter, "image")));
        answer.put("price", text(chapter, "price"));
        answer.put("doctorName", text(chapter, "doctorName"));
        answer.put("doctorImage", server.mediaUrl(text(chapter, "doctorImage")));
        answer.put("isPurchased", user != null && store.purchased(user, text(chapter, "id")) ? "1" : "0");
        putSecurity(answer, chapter);
        answer.put("downloadable", text(chapter, "downloadable"));
        List<Object> topics = new ArrayList<>();
        for (JsonElement topicElement : chapter.getAsJsonArray("topics")) {
            JsonObject topic = topicElement.getAsJsonObject();
            List<Object> lessons = new ArrayList<>();
            int seconds = 0;
            for (JsonElement lessonElement : topic.getAsJsonArray("lessons")) {
                JsonObject lesson = lessonElement.getAsJsonObject();
                seconds += Integer.parseInt(text(lesson, "duration"));
                Map<String, Object> item = new LinkedHashMap<>();
                for (String field : new String[]{"id", "name", "type", "duration", "isFree", "server",
                        "attachment_name", "attachment_type"}) {
                    item.put(field, text(lesson, field));
                }
                item.put("processing", lesson.has("processing") ? text(lesson, "processing") : "0");
                if (lesson.has("attachment_link")) {
                    item.put("attachment_link", server.mediaUrl(text(lesson, "attachment_link")));
                }
                if (isOwnVideo(lesson)) {
                    item.put("size", readableSize(mediaSize(lesson)));
                }
                lessons.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", text(topic, "name"));
            item.put("lessonsDuration", String.valueOf(seconds));
            item.put("lessons", lessons);
            topics.add(item);
        }
        answer.put("topics", topics);
        return answer;
    }

    /**
     * Status 1 with the video's link and size in bytes where the user may watch it (free, or the
     * chapter bought); 2 while the video is still processing; 0 otherwise.
     */
    private Object checkDownload(Request request) {
        JsonObject lesson = openLesson(request.get("session_id"), request.get("lesson_id"));
        if (lesson == null || !isOwnVideo(lesson)) {
            return status("0");
        }
        if ("1".equals(text(lesson, "processing"))) {
            return status("2");
        }
        Map<String, Object> answer = status("1");
        answer.put("id", text(lesson, "id"));
        answer.put("name", text(lesson, "name"));
        answer.put("about", text(lesson, "about"));
        answer.put("link", server.mediaUrl(text(lesson, "media")));
        answer.put("size", String.valueOf(mediaSize(lesson)));
        return answer;
    }

    /** The checks the lesson's chapter asks for. */
    private Object security(Request request) {
        JsonObject chapter = store.chapterOfLesson(request.get("lesson_id"));
        if (chapter == null) {
            return status("0");
        }
        Map<String, Object> answer = status("1");
        putSecurity(answer, chapter);
        return answer;
    }

    /**
     * A lesson the user may watch: its link (a media URL, or the YouTube video id), the position
     * where the user stopped, its chapter's checks and the qualities offered; status 0 and no link
     * for a locked one.
     */
    private Object lesson(Request request) {
        Account user = store.user(request.get("session_id"));
        JsonObject lesson = openLesson(request.get("session_id"), request.get("lesson_id"));
        if (lesson == null) {
            return status("0");
        }
        String id = text(lesson, "id");
        Map<String, Object> answer = status("1");
        answer.put("id", id);
        answer.put("name", text(lesson, "name"));
        answer.put("about", text(lesson, "about"));
        Progress progress = store.progress.getOrDefault(user.email, new LinkedHashMap<>()).get(id);
        answer.put("seek", progress == null ? 0 : progress.position);
        putSecurity(answer, store.chapterOfLesson(id));
        if (isOwnVideo(lesson)) {
            String link = server.mediaUrl(text(lesson, "media"));
            answer.put("link", link);
            List<Object> qualities = new ArrayList<>();
            if (lesson.has("qualities")) {
                for (JsonElement label : lesson.getAsJsonArray("qualities")) {
                    Map<String, Object> quality = new LinkedHashMap<>();
                    quality.put("quality", label.getAsString());
                    quality.put("link", link + "?quality=" + label.getAsString());
                    qualities.add(quality);
                }
            }
            answer.put("qualities", qualities);
        } else {
            answer.put("link", text(lesson, "media"));
        }
        return answer;
    }

    /** Puts the lesson first in the user's continue-watching list, with position and length in ms. */
    private Object saveProgress(Request request) {
        Account user = store.user(request.get("session_id"));
        String id = request.get("lesson_id");
        if (user == null || store.chapterOfLesson(id) == null) {
            return status("0");
        }
        store.watched(user.email, id, Long.parseLong(request.get("duration")),
                Long.parseLong(request.get("total_duration")));
        return status("1");
    }

    /**
     * The payment key for this user buying this chapter, as the payment screen takes it (plain
     * text); empty for an unknown session or chapter.
     */
    private Object enroll(Request request) {
        Account user = store.user(request.get("session"));
        JsonObject chapter = store.chapter(request.get("chapter"));
        if (user == null || chapter == null) {
            return "";
        }
        JsonObject order = new JsonObject();
        order.addProperty("email", user.email);
        order.addProperty("chapter", text(chapter, "id"));
        order.addProperty("amount_cents", Integer.parseInt(text(chapter, "price")) * 100);
        order.addProperty("currency", "EGP");
        order.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        return Base64.getEncoder().encodeToString(order.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The lesson, where this session's user may watch it: free, or its chapter bought. */
    private JsonObject openLesson(String session, String lessonId) {
        Account user = store.user(session);
        JsonObject chapter = store.chapterOfLesson(lessonId);
        if (user == null || chapter == null) {
            return null;
        }
        JsonObject lesson = Store.lesson(chapter, lessonId);
        boolean open = "1".equals(text(lesson, "isFree")) || store.purchased(user, text(chapter, "id"));
        return open ? lesson : null;
    }

    private static void putSecurity(Map<String, Object> answer, JsonObject chapter) {
        for (String field : new String[]{"security_headphone", "security_ai", "security_face"}) {
            answer.put(field, text(chapter, field));
        }
    }

    /** A video of the app's own player (server "emle"), served from the media folder. */
    private static boolean isOwnVideo(JsonObject lesson) {
        return "lesson".equals(text(lesson, "type")) && "emle".equals(text(lesson, "server"));
    }

    private static long mediaSize(JsonObject lesson) {
        try {
            return Files.size(StubServer.HOME.resolve("media").resolve(text(lesson, "media")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String readableSize(long bytes) {
        return bytes < 1000 ? bytes + " B" : bytes < 1_000_000 ? bytes / 1000 + " KB" : bytes / 1_000_000 + " MB";
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
