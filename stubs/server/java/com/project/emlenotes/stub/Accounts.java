// Part of the backend stand-in (see StubServer): accounts, device binding, sessions, sign-up,
// phone confirmation, password, device and profile calls.
package com.project.emlenotes.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.project.emlenotes.stub.StubServer.Request;
import com.project.emlenotes.stub.Store.Account;

import java.io.IOException;
import java.io.UncheckedIOException;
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
        calls.put("check_email.php", r -> status(store.account(r.get("email")) == null ? "1" : "0"));
        calls.put("check_phone.php", r -> status(store.phoneTaken(phone(r.get("phone"))) ? "0" : "1"));
        calls.put("get_universities.php", r -> store.read("universities.json"));
        calls.put("sign_up_student.php", this::signUp);
        calls.put("confirm_code.php", this::confirmCode);
        calls.put("change_password.php", this::changePassword);
        calls.put("change_device.php", this::changeDevice);
        calls.put("get_profile_data.php", this::profile);
        calls.put("update_profile_data.php", this::updateProfile);
        calls.put("update_image.php", this::updateImage);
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

    /** Status 1 with session, email and name, the new account bound to the device; 0 for a taken email or phone. */
    private Object signUp(Request request) {
        String phone = phone(request.get("phone"));
        if (store.account(request.get("email")) != null || store.phoneTaken(phone)) {
            return status("0");
        }
        Account account = new Account();
        account.name = request.get("name");
        account.email = request.get("email").trim();
        account.password = request.get("password");
        account.phone = phone;
        account.university = request.get("university");
        account.faculty = request.get("faculty");
        account.grade = request.get("grade");
        account.birthday = request.get("birthday");
        account.deviceId = request.get("device_id");
        store.accounts.add(account);
        return loggedIn(account, store.openSession(account));
    }

    /**
     * With an empty code, makes a four-digit code for the phone (no SMS can be sent: Store.sentCode
     * reads it) and answers 1. With a code, 1 when it is the code sent, which confirms the phone
     * it went to; 0 otherwise. 5 for a dead session.
     */
    private Object confirmCode(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return status("5");
        }
        String code = request.get("code");
        if (code.isEmpty()) {
            account.sentCode = String.valueOf(1000 + random.nextInt(9000));
            return status("1");
        }
        if (!code.equals(account.sentCode)) {
            return status("0");
        }
        account.phone = phone(request.get("phone"));
        account.phoneConfirmed = true;
        account.sentCode = null;
        return status("1");
    }

    /** 1 once the new password is stored; 0 when the old one is wrong; 5 for a dead session. */
    private Object changePassword(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return status("5");
        }
        if (!account.password.equals(request.get("last_password"))) {
            return status("0");
        }
        account.password = request.get("new_password");
        return status("1");
    }

    /** Unbinds the account from its device, so the next device to log in gets it: 1; 5 for a dead session. */
    private Object changeDevice(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return status("5");
        }
        account.deviceId = "";
        return status("1");
    }

    /** The user's details with the university and faculty lists the profile's spinners offer. */
    private Object profile(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return status("5");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", account.name);
        info.put("email", account.email);
        info.put("mobile", account.phone);
        info.put("grade", account.grade);
        info.put("university", account.university);
        info.put("faculty", account.faculty);
        JsonObject answer = store.read("universities.json").getAsJsonObject();
        answer.add("userInfo", new Gson().toJsonTree(info));
        return answer;
    }

    private Object updateProfile(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return status("5");
        }
        account.name = request.get("name");
        account.grade = request.get("grade");
        account.university = request.get("university");
        account.faculty = request.get("faculty");
        return status("1");
    }

    /** Keeps the uploaded picture as a media file named after the account; home.php then gives its URL. */
    private Object updateImage(Request request) {
        Account account = store.user(request.get("session_id"));
        byte[] image = request.files.get("image");
        if (account == null || image == null) {
            return status(account == null ? "5" : "0");
        }
        String file = "profile-" + account.email.replaceAll("[^A-Za-z0-9]", "-")
                + (image.length > 0 && image[0] == (byte) 0x89 ? ".png" : ".jpg");
        try {
            Files.createDirectories(StubServer.HOME.resolve("media"));
            Files.write(StubServer.HOME.resolve("media").resolve(file), image);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        account.image = file;
        return status("1");
    }

    /** Phones are kept in the international form the app's phone dialog expects: 01012345678 as +201012345678. */
    static String phone(String typed) {
        String phone = typed.trim();
        return phone.startsWith("0") ? "+20" + phone.substring(1) : phone;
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
