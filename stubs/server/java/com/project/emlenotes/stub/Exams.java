// Part of the backend stand-in (see StubServer): the EMLE menu's purchase check and contact data,
// the question bank (categories, previous exams, study runs, mock and demo exams), the revision
// log, problem reports and the exam PDFs.
package com.project.emlenotes.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.emlenotes.stub.Store.Account;
import com.project.emlenotes.stub.Store.Run;
import com.project.emlenotes.stub.StubServer.Request;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;

import static com.project.emlenotes.stub.Store.text;

class Exams {
    private final Store store;

    Exams(Store store) {
        this.store = store;
    }

    void register(Map<String, Function<Request, Object>> calls) {
        calls.put("check_purchase.php", this::checkPurchase);
        calls.put("get_contact_data.php", request -> store.exams.get("contact"));
        calls.put("get_new_categories.php", request -> categories(request, "categories"));
        calls.put("get_previous_exams.php", request -> categories(request, "previous_exams"));
        calls.put("get_category_question.php", this::question);
        calls.put("get_exam_details.php", this::examDetails);
        calls.put("end_session_or_exam.php", this::end);
        calls.put("get_log_exams.php", this::logExams);
        calls.put("get_log_exam_details.php", this::logExamDetails);
        calls.put("get_log_question.php", this::logQuestion);
        calls.put("send_problem.php", this::sendProblem);
        calls.put("get_pdf_years.php", this::pdfYears);
        calls.put("get_pdf_files.php", this::pdfFiles);
    }

    /** purchased: the user bought the question bank; update: the bank version sent is still served. */
    private Object checkPurchase(Request request) {
        Account account = store.user(request.get("session_id"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("purchased", account != null && store.bankBuyers.contains(account.email));
        answer.put("update", Integer.parseInt(request.get("version")) >= store.exams.get("bank_min_version").getAsInt());
        return answer;
    }

    /** Status "1" with each category (or previous exam): its questions, those the user answered, and the new ones. */
    private Object categories(Request request, String list) {
        Account account = store.user(request.get("session_id"));
        if (account == null) {
            return Accounts.status("5");
        }
        Set<String> answered = answered(account);
        List<Map<String, Object>> categories = new ArrayList<>();
        for (JsonElement element : store.exams.getAsJsonArray(list)) {
            JsonObject group = element.getAsJsonObject();
            List<String> questions = questionsOf(group.get("id").getAsString());
            long done = questions.stream().filter(answered::contains).count();
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", group.get("id").getAsString());
            category.put("name", group.get("name").getAsString());
            category.put("all", String.valueOf(questions.size()));
            category.put("answered", String.valueOf(done));
            category.put("newQ", String.valueOf(questions.size() - done));
            categories.add(category);
        }
        Map<String, Object> answer = Accounts.status("1");
        answer.put("categories", categories);
        return answer;
    }

    /**
     * Serves question number questionNumber of a run, after recording the answer and bookmark sent
     * for the question before. A request without a run (study_session 0) starts one: a mock exam
     * for type "2", else a study run of the category or previous exam, over all its questions or,
     * for type "new", those the user has not answered yet, numbered after the answered ones. The
     * demo's requests name no run: its first request starts one and the others go on with it.
     * Status 200 with the question; 404 when there is none under that number (the run's end).
     */
    private Object question(Request request) {
        JsonObject body = request.json;
        Account account = store.user(text(body, "session"));
        if (account == null) {
            return questionReply(401, 0, null);
        }
        String category = text(body, "category");
        int runId = body.has("study_session") ? body.get("study_session").getAsInt() : 0;
        Run run = null;
        if (category.equals(store.exams.get("demo_category").getAsString())) {
            for (Run each : store.runs.values()) {
                if (each.email.equals(account.email) && each.kind.equals("demo")) {
                    run = each;
                }
            }
            if (run == null || !body.has("question")) {
                run = newRun(account, "demo", ids(store.exams.getAsJsonArray("demo")), 0);
            }
        } else if (runId != 0) {
            run = run(account, String.valueOf(runId));
        } else if (store.bankBuyers.contains(account.email)) {
            run = text(body, "type").equals("2") ? newMock(account) : newStudy(account, category, text(body, "type"));
        }
        if (run == null) {
            return questionReply(404, runId, null);
        }
        JsonObject given = body.has("question") ? body.getAsJsonObject("question") : new JsonObject();
        if (given.has("id") && !run.ended) {
            record(run, given.get("id").getAsString(), text(given, "answer"), given.get("bookmark").getAsBoolean());
        }
        int index = body.get("questionNumber").getAsInt() - 1 - run.offset;
        if (run.ended || index < 0 || index >= run.questions.size()) {
            return questionReply(404, run.id, null);
        }
        JsonObject question = question(run.questions.get(index));
        String previous = body.get("withAnswer").getAsBoolean() ? run.answers.get(run.questions.get(index)) : null;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", question.get("id").getAsInt());
        result.put("question", question.get("question"));
        result.put("answers", question.get("answers"));
        result.put("correct_answer", question.get("correct"));
        result.put("answered", previous == null ? 0 : 1);
        result.put("previousAnswer", previous == null ? "" : previous);
        result.put("explanation", question.get("explanation"));
        result.put("model", source(question));
        result.put("reference", question.get("reference"));
        return questionReply(200, run.id, result);
    }

    private static Map<String, Object> questionReply(int status, int run, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("study_session", run);
        answer.put("result", result);
        return answer;
    }

    private Run newMock(Account account) {
        List<String> bank = ids(store.exams.getAsJsonArray("questions"));
        Collections.shuffle(bank);
        return newRun(account, "2", new ArrayList<>(bank.subList(0, store.exams.get("mock_exam_size").getAsInt())), 0);
    }

    /** Null when the category or previous exam has no questions. */
    private Run newStudy(Account account, String group, String type) {
        List<String> questions = questionsOf(group);
        if (questions.isEmpty()) {
            return null;
        }
        if (!type.equals("new")) {
            return newRun(account, "1", questions, 0);
        }
        List<String> fresh = new ArrayList<>(questions);
        fresh.removeAll(answered(account));
        return newRun(account, "1", fresh, questions.size() - fresh.size());
    }

    private Run newRun(Account account, String kind, List<String> questions, int offset) {
        Run run = new Run(store.runs.size() + 1, account.email, kind, questions, offset,
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        store.runs.put(run.id, run);
        return run;
    }

    /** An empty answer (nothing picked) leaves an earlier answer as it was; a bookmark once set stays. */
    private static void record(Run run, String questionId, String answer, boolean bookmark) {
        if (!run.questions.contains(questionId)) {
            return;
        }
        if (!answer.isEmpty()) {
            run.answers.put(questionId, answer.toLowerCase());
        }
        if (bookmark) {
            run.bookmarks.add(questionId);
        }
    }

    /** The id of the user's unfinished mock exam, "0" when there is none. */
    private Object examDetails(Request request) {
        Account account = store.user(request.get("session_id"));
        String exam = "0";
        for (Run run : store.runs.values()) {
            if (account != null && run.email.equals(account.email) && run.kind.equals("2") && !run.ended) {
                exam = String.valueOf(run.id);
            }
        }
        return Collections.singletonMap("exam", exam);
    }

    /** Records the shown question's answer, ends the run and answers status "1" with its totals; "0" for an unknown run. */
    private Object end(Request request) {
        Account account = store.user(request.get("session_id"));
        Run run = account == null ? null : run(account, request.get("exam_session"));
        if (run == null) {
            return Accounts.status("0");
        }
        if (!run.ended) {
            record(run, request.get("question_id"), request.get("user_answer"), request.get("bookmark").equals("1"));
            run.ended = true;
        }
        int correct = correct(run);
        Map<String, Object> answer = Accounts.status("1");
        answer.put("questions_all", String.valueOf(run.questions.size()));
        answer.put("questions_true", String.valueOf(correct));
        answer.put("questions_false", String.valueOf(run.questions.size() - correct));
        return answer;
    }

    /**
     * The user's study runs with answers and ended mock exams, oldest first. An exam's score is
     * the share of its questions answered right, a study run's the share of its answers.
     */
    private Object logExams(Request request) {
        Account account = store.user(request.get("session_id"));
        List<Map<String, Object>> log = new ArrayList<>();
        for (Run run : store.runs.values()) {
            boolean exam = run.kind.equals("2");
            if (account == null || !run.email.equals(account.email) || run.kind.equals("demo")
                    || (exam ? !run.ended : run.answers.isEmpty())) {
                continue;
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", String.valueOf(run.id));
            entry.put("type", run.kind);
            entry.put("score", correct(run) * 100 / (exam ? run.questions.size() : run.answers.size()));
            entry.put("date", run.date);
            entry.put("answered_questions", run.answers.size() + " / " + run.questions.size());
            log.add(entry);
        }
        return Collections.singletonMap("log", log);
    }

    /** An exam's questions, or a study run's answered ones, each right or wrong and bookmarked or not. */
    private Object logExamDetails(Request request) {
        Account account = store.user(request.get("session_id"));
        Run run = account == null ? null : run(account, request.get("exam_session"));
        List<Map<String, Object>> questions = new ArrayList<>();
        for (String id : run == null ? Collections.<String>emptyList() : run.questions) {
            if (run.kind.equals("2") || run.answers.containsKey(id)) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", id);
                entry.put("question", question(id).get("question").getAsString());
                entry.put("is_correct", right(run, id) ? "1" : "0");
                entry.put("bookmark", run.bookmarks.contains(id) ? "1" : "0");
                questions.add(entry);
            }
        }
        return Collections.singletonMap("questions", questions);
    }

    /** A question in full with the user's answer to it in their latest run of this type ("1" study, "2" exam) that holds it. */
    private Object logQuestion(Request request) {
        Account account = store.user(request.get("session_id"));
        String id = request.get("question_id");
        JsonObject question = question(id);
        if (account == null || question == null) {
            return Collections.singletonMap("question", null);
        }
        Run last = null;
        for (Run run : store.runs.values()) {
            if (run.email.equals(account.email) && run.kind.equals(request.get("type")) && run.questions.contains(id)) {
                last = run;
            }
        }
        String chosen = last == null ? null : last.answers.get(id);
        Map<String, Object> full = new LinkedHashMap<>();
        full.put("id", id);
        full.put("question", question.get("question"));
        full.put("answers", question.get("answers"));
        full.put("correct_answer", question.get("correct"));
        full.put("choosen_answer", chosen == null ? "" : chosen);
        full.put("is_correct", last != null && right(last, id) ? "1" : "0");
        full.put("explanation", question.get("explanation"));
        full.put("hint", question.get("hint"));
        full.put("reference", question.get("reference"));
        return Collections.singletonMap("question", full);
    }

    /** Status "1" once the report is kept; "0" for an unknown user or question. */
    private Object sendProblem(Request request) {
        Account account = store.user(request.get("session_id"));
        if (account == null || question(request.get("question_id")) == null) {
            return Accounts.status("0");
        }
        store.reports.add(new String[] {account.email, request.get("question_id"), request.get("problem")});
        return Accounts.status("1");
    }

    /** Status 200 with the years that have exam PDFs, the latest first. */
    private Object pdfYears(Request request) {
        if (store.user(request.get("session_id")) == null) {
            return pdfReply(401, null);
        }
        Set<String> years = new TreeSet<>(Collections.reverseOrder());
        for (JsonElement pdf : store.exams.getAsJsonArray("pdfs")) {
            years.add(pdf.getAsJsonObject().get("year").getAsString());
        }
        return pdfReply(200, years);
    }

    /** Status 200 with the PDFs of one year and type, each named and linked to its file. */
    private Object pdfFiles(Request request) {
        if (store.user(request.get("session_id")) == null) {
            return pdfReply(401, null);
        }
        List<Map<String, String>> files = new ArrayList<>();
        for (JsonElement element : store.exams.getAsJsonArray("pdfs")) {
            JsonObject pdf = element.getAsJsonObject();
            if (pdf.get("year").getAsString().equals(request.get("year")) && pdf.get("type").getAsString().equals(request.get("type"))) {
                Map<String, String> file = new LinkedHashMap<>();
                file.put("name", pdf.get("name").getAsString());
                file.put("link", StubServer.get().mediaUrl(pdf.get("file").getAsString()));
                files.add(file);
            }
        }
        return pdfReply(200, files);
    }

    private static Map<String, Object> pdfReply(int status, Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("result", result);
        return answer;
    }

    /** The user's run with this id, or null. */
    private Run run(Account account, String id) {
        Run run = id.matches("\\d+") ? store.runs.get(Integer.parseInt(id)) : null;
        return run != null && run.email.equals(account.email) ? run : null;
    }

    /** Every bank question the user has answered in a study run or mock exam. */
    private Set<String> answered(Account account) {
        Set<String> answered = new HashSet<>();
        for (Run run : store.runs.values()) {
            if (run.email.equals(account.email) && !run.kind.equals("demo")) {
                answered.addAll(run.answers.keySet());
            }
        }
        return answered;
    }

    /** The ids of a category's or a previous exam's questions, in the bank's order. */
    private List<String> questionsOf(String group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : store.exams.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (text(question, "category").equals(group) || text(question, "exam").equals(group)) {
                ids.add(question.get("id").getAsString());
            }
        }
        return ids;
    }

    private JsonObject question(String id) {
        for (JsonElement question : store.exams.getAsJsonArray("questions")) {
            if (question.getAsJsonObject().get("id").getAsString().equals(id)) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    /** Where the question comes from: the previous exam it was set in, else the question bank. */
    private String source(JsonObject question) {
        for (JsonElement exam : store.exams.getAsJsonArray("previous_exams")) {
            if (exam.getAsJsonObject().get("id").getAsString().equals(text(question, "exam"))) {
                return "From the " + exam.getAsJsonObject().get("name").getAsString();
            }
        }
        return "EMLE Notes question bank";
    }

    private int correct(Run run) {
        int correct = 0;
        for (String id : run.questions) {
            correct += right(run, id) ? 1 : 0;
        }
        return correct;
    }

    private boolean right(Run run, String id) {
        return question(id).get("correct").getAsString().equals(run.answers.get(id));
    }

    private static List<String> ids(Iterable<JsonElement> elements) {
        List<String> ids = new ArrayList<>();
        for (JsonElement element : elements) {
            ids.add(element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString());
        }
        return ids;
    }
}
