// Stand-in backend for the app (stubs/server): surveys, their questions and submissions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import static stubserver.Store.obj;
import static stubserver.Store.s;

/** /survey. */
final class SurveyApi extends Api {
    SurveyApi(Store store) {
        super(store);
    }

    @Override
    void register(Routes routes) {
        String p = "/survey";
        routes.on("GET", p, "find_sales_rep_surveys", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : store.rows("surveys", o -> s(o, "salesUnitId").equals(s(me(r), "salesUnitId"))
                    && s(o, "active").equals("true"))) {
                JsonObject sv = o.deepCopy();
                sv.add("surveyQuestions", entities(o.getAsJsonArray("surveyQuestions")));
                out.add(sv);
            }
            return Reply.json(out);
        });
        routes.on("GET", p, "find_survey_questions_entities", r -> Reply.json(entities(survey(r.p("surveyId"))
                .getAsJsonArray("surveyQuestions"))));
        routes.on("POST", p, "submit_survey", this::submit);
        routes.on("POST", p, "find_by_result_token", r -> Reply.json(resultView(store.where("surveySubmissions",
                "surveyResultToken", r.p("resultToken")))));
        routes.on("GET", p, "find_latest_salesrep_survey_submission", this::latest);
        routes.on("GET", p, "recce_activation", this::activationReport);
        routes.on("GET", p, "recce_activation_report", this::activationReport);
    }

    private JsonObject survey(String id) {
        return store.first("surveys", "id", id);
    }

    /**
     * Stores the answers (surveyAnswers: the app's SurveyAnswerModelBinder) and the photos; a file
     * answer is kept as the uploaded file's name. A survey marked createsTask opens a task for the
     * rep that points back at this submission.
     */
    private Reply submit(Req r) {
        JsonObject in = r.json("surveyAnswers").getAsJsonObject();
        List<String> files = keepFiles(r);
        for (JsonElement qa : in.getAsJsonArray("questionAnswers")) {
            JsonArray answers = qa.getAsJsonObject().getAsJsonArray("answers");
            for (int i = 0; answers != null && i < answers.size(); i++) {
                String a = answers.get(i).getAsString();
                String name = a.substring(a.lastIndexOf('/') + 1);
                if (files.contains(name)) answers.set(i, new com.google.gson.JsonPrimitive(name));
            }
        }
        in.addProperty("dateSubmitted", Dates.now(Dates.STAMP));
        store.insert("surveySubmissions", "id", in);
        JsonObject sv = survey(s(in, "surveyId"));
        if (sv != null && sv.has("createsTask") && sv.get("createsTask").getAsBoolean()) {
            store.insert("tasks", "id", obj("startDate", Dates.now("dd/MM/yyyy hh:mm a"), "endDate", Dates.now("dd/MM/yyyy hh:mm a"),
                    "status", "pending", "details", "Follow up on " + s(sv, "title"), "fromSurvey", true,
                    "surveyResultToken", s(in, "surveyResultToken"), "surveyResultView", resultView(List.of(in)),
                    "salesRepEmail", s(in, "salesRepEmail")));
        }
        return Reply.text("submitted");
    }

    private Reply latest(Req r) {
        List<JsonObject> mine = store.rows("surveySubmissions", o -> s(o, "surveyId").equals(r.p("surveyId"))
                && s(o, "clientId").equals(r.p("clientId")) && s(o, "salesRepEmail").equalsIgnoreCase(email(r)));
        return Reply.json(resultView(mine.isEmpty() ? mine : mine.subList(mine.size() - 1, mine.size())));
    }

    /** Questions as SurveyQuestionEntity: the type as its code ("Open Ended" is "open-ended"), no parent as -1. */
    private static JsonArray entities(JsonArray questions) {
        JsonArray out = new JsonArray();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            q.addProperty("questionType", s(q, "questionType").toLowerCase().replace(' ', '-'));
            if (s(q, "parentSurveyQuestionId").equals("0")) q.addProperty("parentSurveyQuestionId", -1);
            out.add(q);
        }
        return out;
    }

    /** A question as QuestionView: its id, type and the options it offers. */
    private static JsonObject questionView(JsonObject q) {
        JsonArray options = new JsonArray();
        for (JsonElement a : q.getAsJsonArray("questionAnswers")) options.add(s(a.getAsJsonObject(), "answerDescription"));
        return obj("Id", s(q, "id"), "noOfPossibleAnswers", q.get("noOfPossibleAnswers"), "questionType", s(q, "questionType"),
                "answerType", s(q, "answerType"), "questionDescription", s(q, "questionDescription"), "questionOptions", options);
    }

    /** Submissions as SurveyResultView: the survey's questions and each submission's answers. */
    private JsonObject resultView(List<JsonObject> submissions) {
        JsonArray questions = new JsonArray();
        JsonArray results = new JsonArray();
        int total = 0;
        for (JsonObject sub : submissions) {
            JsonObject sv = survey(s(sub, "surveyId"));
            if (questions.isEmpty()) {
                for (JsonElement q : sv.getAsJsonArray("surveyQuestions")) questions.add(questionView(q.getAsJsonObject()));
            }
            JsonObject c = store.first("clients", "id", s(sub, "clientId"));
            JsonObject rep = store.user(s(sub, "salesRepEmail"));
            JsonArray views = new JsonArray();
            for (JsonElement e : sub.getAsJsonArray("questionAnswers")) {
                JsonObject qa = e.getAsJsonObject();
                JsonObject q = null;
                for (JsonElement x : sv.getAsJsonArray("surveyQuestions")) {
                    if (s(x.getAsJsonObject(), "id").equals(s(qa, "question"))) q = x.getAsJsonObject();
                }
                views.add(obj("question", q == null ? obj("Id", s(qa, "question"), "questionDescription",
                        s(qa, "questionDescription")) : questionView(q), "answers", qa.get("answers")));
                total += qa.getAsJsonArray("answers").size();
            }
            JsonObject contact = c == null || c.getAsJsonArray("contacts").isEmpty() ? null
                    : c.getAsJsonArray("contacts").get(0).getAsJsonObject();
            results.add(obj("salesRep", s(rep, "firstName") + " " + s(rep, "lastName"), "clientCategory", s(c, "category"),
                    "clientName", s(c, "name"), "clientPhoneNumber", s(c, "telephone"), "clientIndustry", s(c, "industry"),
                    "clientCity", s(c, "city"), "clientPhysicalAddress", s(c, "physicalAddress"),
                    "clientLatitude", s(c, "latitude"), "clientLongitude", s(c, "longitude"),
                    "clientContactName", s(contact, "contactFullName"), "clientId", sub.get("clientId"),
                    "dateSubmitted", s(sub, "dateSubmitted"), "salesUnit", s(rep, "salesUnit"), "salesRepResultViews", views));
        }
        return obj("totalAnswers", total, "surveyQuestions", questions, "surveyResults", results);
    }

    /** Lists the rep's submissions in the period as a CSV kept with the uploads; answers its link. */
    private Reply activationReport(Req r) {
        StringBuilder csv = new StringBuilder("survey,client,dateSubmitted,question,answers\n");
        for (JsonObject sub : store.rows("surveySubmissions", o -> s(o, "salesRepEmail").equalsIgnoreCase(email(r))
                && Dates.within(s(o, "dateSubmitted"), r.p("startDate"), r.p("endDate")))) {
            JsonObject c = store.first("clients", "id", s(sub, "clientId"));
            for (JsonElement e : sub.getAsJsonArray("questionAnswers")) {
                JsonObject qa = e.getAsJsonObject();
                csv.append(s(survey(s(sub, "surveyId")), "title")).append(',').append(s(c, "name")).append(',')
                        .append(s(sub, "dateSubmitted")).append(',').append(s(qa, "questionDescription")).append(',')
                        .append(qa.getAsJsonArray("answers").toString().replace(',', '|')).append('\n');
            }
        }
        String name = "activation-report-" + store.newId() + ".csv";
        store.uploads.put(name, new Req.Part("file", name, "text/csv", csv.toString().getBytes(StandardCharsets.UTF_8)));
        return Reply.json(obj("successful", true, "message", "report ready", "url", r.origin + "/uploads-proxy?file=" + name,
                "filename", name));
    }
}
