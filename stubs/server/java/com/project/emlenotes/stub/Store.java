// Part of the backend stand-in (see StubServer): its state, seeded from the data files and kept
// in memory while it runs.
package com.project.emlenotes.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {
    private final Path dir;
    private final Gson gson = new Gson();
    JsonObject settings;
    JsonObject catalog;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Chapter ids each user (by email) has bought. */
    final Map<String, Set<String>> purchases = new HashMap<>();
    /** Each user's watched lessons, the last watched first: lesson id to position and length. */
    final Map<String, LinkedHashMap<String, Progress>> progress = new HashMap<>();

    // Exams: the question bank's data, who bought it, users' runs through it and their reports.
    JsonObject exams;
    /** Users (by email) who bought the question bank. */
    final Set<String> bankBuyers = new HashSet<>();
    /** Study runs, mock exams and demo runs by id, in the order they began. */
    final Map<Integer, Run> runs = new LinkedHashMap<>();
    /** Problems reported on questions: email, question id and text. */
    final List<String[]> reports = new ArrayList<>();

    Store(Path dir) {
        this.dir = dir;
        reset();
    }

    /** Forgets what users did: back to the data files alone. */
    public void reset() {
        synchronized (this) {
            settings = read("settings.json").getAsJsonObject();
            accounts.clear();
            for (JsonElement account : read("accounts.json").getAsJsonArray()) {
                accounts.add(gson.fromJson(account, Account.class));
            }
            sessions.clear();
            catalog = read("catalog.json").getAsJsonObject();
            purchases.clear();
            progress.clear();
            exams = read("exams.json").getAsJsonObject();
            bankBuyers.clear();
            runs.clear();
            reports.clear();
        }
    }

    JsonElement read(String file) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    JsonArray list(String file) {
        return read(file).getAsJsonArray();
    }

    int setting(String name) {
        return settings.get(name).getAsInt();
    }

    Account account(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email.trim())) {
                return account;
            }
        }
        return null;
    }

    boolean phoneTaken(String phone) {
        for (Account account : accounts) {
            if (account.phone != null && account.phone.equals(phone.trim())) {
                return true;
            }
        }
        return false;
    }

    String openSession(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(account.email, System.currentTimeMillis()));
        return token;
    }

    /** The account of a live session, or null when the session is unknown or expired. */
    Account user(String token) {
        Session session = sessions.get(token);
        return session == null || expired(session) ? null : account(session.email);
    }

    boolean expired(Session session) {
        return System.currentTimeMillis() - session.opened > setting("session_hours") * 3_600_000L;
    }

    /** Ages every session of this account past its lifetime, as time would. */
    public void expireSessions(String email) {
        synchronized (this) {
            for (Session session : sessions.values()) {
                if (session.email.equalsIgnoreCase(email)) {
                    session.opened = 0;
                }
            }
        }
    }

    /** The oldest app version the backend still serves; older ones are told to update. */
    public void setMinVersionCode(int versionCode) {
        synchronized (this) {
            settings.addProperty("min_version_code", versionCode);
        }
    }

    /** The code last sent to this account's phone; no SMS can be sent from here. */
    public String sentCode(String email) {
        synchronized (this) {
            Account account = account(email);
            return account == null ? null : account.sentCode;
        }
    }

    /** A data file's text field, or "" where it has none. */
    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    JsonArray courses() {
        return catalog.getAsJsonArray("courses");
    }

    /** The chapter with this id, or null. */
    JsonObject chapter(String id) {
        for (JsonElement course : courses()) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapters")) {
                if (chapter.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return chapter.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The chapter that holds this lesson, or null. */
    JsonObject chapterOfLesson(String lessonId) {
        for (JsonElement course : courses()) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapters")) {
                if (lesson(chapter.getAsJsonObject(), lessonId) != null) {
                    return chapter.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject lesson(JsonObject chapter, String lessonId) {
        for (JsonElement topic : chapter.getAsJsonArray("topics")) {
            for (JsonElement lesson : topic.getAsJsonObject().getAsJsonArray("lessons")) {
                if (lesson.getAsJsonObject().get("id").getAsString().equals(lessonId)) {
                    return lesson.getAsJsonObject();
                }
            }
        }
        return null;
    }

    boolean purchased(Account account, String chapterId) {
        return purchases.getOrDefault(account.email, Collections.emptySet()).contains(chapterId);
    }

    /** Records a paid chapter for this user; nothing is bought unless a test calls this. */
    public void purchase(String email, String chapterId) {
        synchronized (this) {
            purchases.computeIfAbsent(email, e -> new HashSet<>()).add(chapterId);
        }
    }

    /** Records where this user stopped in a lesson, in milliseconds, as the player reports it; the last watched comes first. */
    public void watched(String email, String lessonId, long position, long length) {
        synchronized (this) {
            LinkedHashMap<String, Progress> lessons = new LinkedHashMap<>();
            lessons.put(lessonId, new Progress(position, length));
            for (Map.Entry<String, Progress> earlier : progress.getOrDefault(email, new LinkedHashMap<>()).entrySet()) {
                lessons.putIfAbsent(earlier.getKey(), earlier.getValue());
            }
            progress.put(email, lessons);
        }
    }

    /** Records that this user bought the question bank; nothing is bought unless a test calls this. */
    public void purchaseBank(String email) {
        synchronized (this) {
            bankBuyers.add(email);
        }
    }

    /** The oldest question-bank version (the EMLE menu's "version") still served; older ones are told to update. */
    public void setBankMinVersion(int version) {
        synchronized (this) {
            exams.addProperty("bank_min_version", version);
        }
    }

    /**
     * A study run ("1"), mock exam ("2") or demo run ("demo"): its questions in order, served as
     * question numbers offset+1 onwards, and the answers (letters) and bookmarks given.
     */
    static class Run {
        final int id, offset;
        final String email, kind, date;
        final List<String> questions;
        final Map<String, String> answers = new HashMap<>();
        final Set<String> bookmarks = new HashSet<>();
        boolean ended;

        Run(int id, String email, String kind, List<String> questions, int offset, String date) {
            this.id = id;
            this.email = email;
            this.kind = kind;
            this.questions = questions;
            this.offset = offset;
            this.date = date;
        }
    }

    /** Where the user stopped in a lesson, and its length, in milliseconds. */
    static class Progress {
        final long position, length;

        Progress(long position, long length) {
            this.position = position;
            this.length = length;
        }
    }

    static class Account {
        String name, email, password, phone, university, faculty, grade, birthday, image;
        String deviceId = "", sentCode;
        boolean phoneConfirmed;
    }

    static class Session {
        final String email;
        long opened;

        Session(String email, long opened) {
            this.email = email;
            this.opened = opened;
        }
    }
}
