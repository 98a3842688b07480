// Part of the backend stand-in (see StubServer): accounts, device binding, sessions, sign-up,
// phone confirmation, password, device and profile calls.
package com.project.emlenotes.stub;

import com.project.emlenotes.stub.StubServer.Request;
import com.project.emlenotes.stub.Store.Account;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

class Accounts {
    private final Store store;
    private final Random random = new Random();

    Accounts(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Object>> calls) {
        calls.put("login.php", this::login);
        calls.put("login_with_session_id.php", this::loginWithSession);
    }

    /** Status 1 with session, email and name; 2 unknown email; 3 wrong password; 4 another device; 10 too old. */
    private Object login(Request request) {
        if (tooOld(request)) {
            return status("10");
        }
        Account account = store.account(request.get("email"));
        if (account == null) {
            return status("2");
        }
        if (!account.password.equals(request.get("password"))) {
            return status("3");
        }
        if (!bind(account, request.get("device_id"))) {
            return status("4");
        }
        return loggedIn(account, store.openSession(account));
    }

    /** Status 1 for a live session on its device; 5 expired; 6 unknown session; 4 another device; 10 too old. */
    private Object loginWithSession(Request request) {
        if (tooOld(request)) {
            return status("10");
        }
        Store.Session session = store.sessions.get(request.get("session_id"));
        if (session == null) {
            return status("6");
        }
        if (store.expired(session)) {
            return status("5");
        }
        Account account = store.account(session.email);
        if (!bind(account, request.get("device_id"))) {
            return status("4");
        }
        return loggedIn(account, request.get("session_id"));
    }

    private boolean tooOld(Request request) {
        return Integer.parseInt(request.get("version_code")) < store.setting("min_version_code");
    }

    /** An account is bound to the first device that logs in, until the user changes device. */
    private boolean bind(Account account, String deviceId) {
        if (account.deviceId.isEmpty()) {
            account.deviceId = deviceId;
        }
        return account.deviceId.equals(deviceId);
    }

    private Map<String, Object> loggedIn(Account account, String session) {
        Map<String, Object> answer = status("1");
        answer.put("session", session);
        answer.put("email", account.email);
        answer.put("name", account.name);
        return answer;
    }

    /** The user part of home.php: name, email, phone, picture URL (empty without one) and phone-confirmed flag. */
    static Map<String, Object> userModel(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("name", account.name);
        user.put("email", account.email);
        user.put("phone", account.phone);
        user.put("image", account.image == null || account.image.isEmpty() ? "" : StubServer.get().mediaUrl(account.image));
        user.put("phoneConfirmed", account.phoneConfirmed);
        return user;
    }

    static Map<String, Object> status(String status) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        return answer;
    }
}
