// Part of the backend stand-in (see StubServer): the home, explore, library and course calls,
// computed from catalog.json and each user's purchases and progress.
package com.project.emlenotes.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.emlenotes.stub.Store.Account;
import com.project.emlenotes.stub.Store.Progress;
import com.project.emlenotes.stub.StubServer.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static com.project.emlenotes.stub.Store.text;

class Catalog {
    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Object>> calls) {
        calls.put("home.php", this::home);
        calls.put("get_local_home.php", this::home);
        calls.put("get_explore_data.php", this::explore);
        calls.put("library.php", this::library);
        calls.put("get_local_library.php", this::library);
        calls.put("get_course_data.php", this::course);
    }

    /**
     * Status 1 with the user, the billboards, the free lessons, the chapters the user bought and
     * the lessons the user started (last watched first); 5 for a dead session, with nothing of a
     * user's.
     */
    private Object home(Request request) {
        Account account = store.user(request.get("session_id"));
        Map<String, Object> answer = Accounts.status(account == null ? "5" : "1");
        if (account != null) {
            answer.put("user", Accounts.userModel(account));
        }
        List<Object> billboard = new ArrayList<>();
        for (JsonElement item : store.catalog.getAsJsonArray("billboard")) {
            Map<String, Object> slide = new LinkedHashMap<>();
            slide.put("image", media(item.getAsJsonObject(), "image"));
            slide.put("link", text(item.getAsJsonObject(), "link"));
            billboard.add(slide);
        }
        answer.put("billboard", billboard);
        List<Object> freeLessons = new ArrayList<>();
        List<Object> library = new ArrayList<>();
        for (JsonElement course : store.courses()) {
            for (JsonElement element : course.getAsJsonObject().getAsJsonArray("chapters")) {
                JsonObject chapter = element.getAsJsonObject();
                for (JsonObject lesson : videos(chapter)) {
                    if (text(lesson, "isFree").equals("1")) {
                        Map<String, Object> free = new LinkedHashMap<>();
                        free.put("id", text(lesson, "id"));
                        free.put("name", text(lesson, "name"));
                        free.put("duration", text(lesson, "duration"));
                        free.put("thumbnail", media(chapter, "image"));
                        free.put("server", text(lesson, "server"));
                        freeLessons.add(free);
                    }
                }
                if (account != null && store.purchased(account, text(chapter, "id"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("chapterId", text(chapter, "id"));
                    item.put("chapterName", text(chapter, "name"));
                    item.put("chapterImage", media(chapter, "image"));
                    item.put("doctorName", text(chapter, "doctorName"));
                    item.put("doctorImage", media(chapter, "doctorImage"));
                    item.put("lessonsCount", String.valueOf(videos(chapter).size()));
                    item.put("lessonsDuration", String.valueOf(duration(chapter)));
                    library.add(item);
                }
            }
        }
        answer.put("freeLessons", freeLessons);
        answer.put("library", library);
        List<Object> continueWatching = new ArrayList<>();
        Map<String, Progress> watched = account == null ? Collections.emptyMap()
                : store.progress.getOrDefault(account.email, new LinkedHashMap<>());
        for (Map.Entry<String, Progress> entry : watched.entrySet()) {
            JsonObject chapter = store.chapterOfLesson(entry.getKey());
            JsonObject lesson = Store.lesson(chapter, entry.getKey());
            Progress progress = entry.getValue();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", entry.getKey());
            item.put("name", text(lesson, "name"));
            item.put("progress", String.valueOf(progress.length == 0 ? 0 : progress.position * 100 / progress.length));
            item.put("duration", String.valueOf(progress.length / 1000));
            item.put("thumbnail", media(chapter, "image"));
            item.put("server", text(lesson, "server"));
            item.put("security_headphone", text(chapter, "security_headphone"));
            item.put("security_ai", text(chapter, "security_ai"));
            item.put("security_face", text(chapter, "security_face"));
            continueWatching.add(item);
        }
        answer.put("continueWatching", continueWatching);
        return answer;
    }

    /** Every course with all its chapters, each marked bought or not for this user. */
    private Object explore(Request request) {
        Account account = store.user(request.get("session_id"));
        List<Object> courses = new ArrayList<>();
        for (JsonElement course : store.courses()) {
            courses.add(course(course.getAsJsonObject(), account, false));
        }
        return Collections.singletonMap("courses", courses);
    }

    /** The user's library: each course with the chapters the user bought; courses with none are left out. */
    private Object library(Request request) {
        Account account = store.user(request.get("session_id"));
        List<Object> courses = new ArrayList<>();
        for (JsonElement course : store.courses()) {
            Map<String, Object> owned = course(course.getAsJsonObject(), account, true);
            if (!((List<?>) owned.get("chapters")).isEmpty()) {
                courses.add(owned);
            }
        }
        return Collections.singletonMap("courses", courses);
    }

    /** One course by course_id with all its chapters; an unknown id has no chapters. */
    private Object course(Request request) {
        Account account = store.user(request.get("session_id"));
        for (JsonElement course : store.courses()) {
            if (text(course.getAsJsonObject(), "id").equals(request.get("course_id"))) {
                return course(course.getAsJsonObject(), account, false);
            }
        }
        return Collections.singletonMap("chapters", Collections.emptyList());
    }

    private Map<String, Object> course(JsonObject course, Account account, boolean boughtOnly) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", text(course, "id"));
        answer.put("name", text(course, "name"));
        answer.put("image", media(course, "image"));
        List<Object> chapters = new ArrayList<>();
        for (JsonElement element : course.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            boolean bought = account != null && store.purchased(account, text(chapter, "id"));
            if (bought || !boughtOnly) {
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", text(chapter, "id"));
                card.put("name", text(chapter, "name"));
                card.put("image", media(chapter, "image"));
                card.put("price", text(chapter, "price"));
                card.put("doctorName", text(chapter, "doctorName"));
                card.put("doctorImage", media(chapter, "doctorImage"));
                card.put("lessonsCount", String.valueOf(videos(chapter).size()));
                card.put("lessonsDuration", String.valueOf(duration(chapter)));
                card.put("isPurchased", bought ? "1" : "0");
                chapters.add(card);
            }
        }
        answer.put("chapters", chapters);
        return answer;
    }

    /** A chapter's video lessons (type "lesson"), topic by topic; its files are not lessons. */
    private static List<JsonObject> videos(JsonObject chapter) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement topic : chapter.getAsJsonArray("topics")) {
            for (JsonElement lesson : topic.getAsJsonObject().getAsJsonArray("lessons")) {
                if (text(lesson.getAsJsonObject(), "type").equals("lesson")) {
                    lessons.add(lesson.getAsJsonObject());
                }
            }
        }
        return lessons;
    }

    /** The length of a chapter's video lessons together, in seconds. */
    private static int duration(JsonObject chapter) {
        int seconds = 0;
        for (JsonObject lesson : videos(chapter)) {
            seconds += Integer.parseInt(text(lesson, "duration"));
        }
        return seconds;
    }

    private static String media(JsonObject object, String name) {
        return StubServer.get().mediaUrl(text(object, name));
    }
}
