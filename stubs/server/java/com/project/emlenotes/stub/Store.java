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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    private final Path dir;
    private final Gson gson = new Gson();
    JsonObject settings;
    final List<Account> accounts = new ArrayList<>();
    final Map<String, Session> sessions = new HashMap<>();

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
