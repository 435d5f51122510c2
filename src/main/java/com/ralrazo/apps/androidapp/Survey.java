/*
 * Wraps the "/survey" endpoint under Settings.baseUrl with three calls: fetching the surveys
 * assigned to the signed-in sales rep, submitting survey answers, and fetching the latest
 * submission for one survey and client. Each method builds a fresh HttpClient from the stored
 * Context and checks connectivity first, throwing IllegalStateException when offline. Each request
 * carries an "action" parameter naming the server operation. The assigned-survey list is parsed by
 * hand with org.json into SalesRepSurveyView trees, while submissions and results go through Gson.
 * Request and parse failures are caught and logged, so callers get null or a message string rather
 * than an exception.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class Survey {

    /**
     * Used both to build each HttpClient and to read the signed-in user's email through Utility.
     */
    Context context;

    public Survey(Context context){
        this.context = context;
    }

    /**
     * Builds one SalesRepSurveyView per element of the top-level JSON array, with its survey
     * header and its questions. Any missing key or wrong type makes org.json throw, and the catch
     * then returns null for the whole call, so one malformed survey discards every survey in the
     * response. Offline is the only case that throws to the caller.
     */
    public List<SalesRepSurveyView> getSalesRepSurvey() throws IllegalStateException {
        HttpClient client = new HttpClient(context);
        if(client.isConnectedToInternet()){
            String serviceUrl = Settings.baseUrl + "/survey";
            Map<String, String> map = new HashMap<String, String>();
            map.put("action", "find_salesrep_survey");
            // The server picks the surveys by this rep email, so results depend on who is signed
            // in.
            map.put("salesRepEmail", Utility.getUserEmail(context));

            try {
                String jsonResponse = client.makeServiceCall(serviceUrl, HttpClient.GET, map);
                JSONArray jsonArray = new JSONArray(jsonResponse);

                List<SalesRepSurveyView> salesRepSurveyViews = new ArrayList<>();
                // An empty array returns null rather than an empty list, so callers see the same
                // value for "no surveys" as for a failed request.
                if(jsonArray.length() > 0){
                    for(int i = 0; i < jsonArray.length(); i++){
                        JSONObject jsonObjSalesRepSurveyView = jsonArray.getJSONObject(i);
                        if(jsonObjSalesRepSurveyView!= null){
                            SalesRepSurveyView salesRepSurveyView = new SalesRepSurveyView();
                            SurveyViewModel surveyModel = new SurveyViewModel();
                            JSONObject jsonObjSurveyModel = jsonObjSalesRepSurveyView.getJSONObject("survey");
                            surveyModel.title = jsonObjSurveyModel.getString("title");
                            surveyModel.active = jsonObjSurveyModel.getString("active");
                            surveyModel.completionDate = jsonObjSurveyModel.getString("completionDate");
                            surveyModel.id = jsonObjSurveyModel.getString("id");
                            surveyModel.issueDate = jsonObjSurveyModel.getString("issueDate");
                            surveyModel.salesUnit = jsonObjSurveyModel.getString("salesUnit");
                            surveyModel.type = jsonObjSurveyModel.getString("type");
                            surveyModel.notes = jsonObjSurveyModel.getString("notes");
                            // getBoolean accepts a JSON boolean or the strings "true" and "false";
                            // anything else throws.
                            surveyModel.showPreviousSubmission = jsonObjSurveyModel.getBoolean("showPreviousSubmission");
                            salesRepSurveyView.survey = surveyModel;

                            JSONArray surveyQuestionsJsonArray = jsonObjSalesRepSurveyView.getJSONArray("surveyQuestions");

                            for(int j = 0; j < surveyQuestionsJsonArray.length(); j++){
                                SalesRepSurveyQuestionView salesRepSurveyQuestionView = new SalesRepSurveyQuestionView();
                                JSONObject jsonObjSurveyQuestionView = surveyQuestionsJsonArray.getJSONObject(j);

                                QuestionView questionView = new QuestionView();
                                JSONObject questionJSONObj = jsonObjSurveyQuestionView.getJSONObject("question");
                                questionView.questionType = questionJSONObj.getString("questionType");
                                questionView.Id = questionJSONObj.getString("Id");
                                questionView.questionDescription = questionJSONObj.getString("questionDescription");

                                salesRepSurveyQuestionView.question = questionView;

                                // Answer options are read only for these three question types; for
                                // any other type the "answers" key is never read, even if the
                                // server sends it. For example, a "Multiple Choice" question with
                                // two entries in "answers" gets two QuestionAnswersView items.
                                if(questionView.questionType.equals("Multiple Choice") || questionView.questionType.equals("Open Ended Multiple Choice") || questionView.questionType.equals("Closed Multiple")){
                                    JSONArray jsonArrayAnswers = jsonObjSurveyQuestionView.getJSONArray("answers");

                                    for(int k = 0; k < jsonArrayAnswers.length(); k++){
                                        QuestionAnswersView questionAnswersView = new QuestionAnswersView();
                                        JSONObject jsonObjQuestionAnswers = jsonArrayAnswers.getJSONObject(k);
                                        questionAnswersView.id = jsonObjQuestionAnswers.getString("id");
                                        questionAnswersView.answerDescription = jsonObjQuestionAnswers.getString("answerDescription");

                                        salesRepSurveyQuestionView.answers.add(questionAnswersView);
                                    }
                                }

                                // Read after the answer options; if "answerType" is missing, the
                                // throw discards the whole result.
                                questionView.answerType = questionJSONObj.getString("answerType");

                                salesRepSurveyView.surveyQuestions.add(salesRepSurveyQuestionView);
                            }

                            salesRepSurveyViews.add(salesRepSurveyView);
                        }
                    }
                    return salesRepSurveyViews;
                }else{
                    return null;
                }
            } catch (Exception ex) {
                // Logged under the tag "e", and the method then returns null.
                Log.d("e", ex.getMessage());
                return null;
            }
        }else{
            throw new IllegalStateException("Not connected to the internet");
        }
    }



    /**
     * Stamps the caller's binder with a new result token, so the passed object is changed. It then
     * serialises the binder to JSON and sends it as the "surveyAnswers" form value. It returns the
     * server's response body, or on any failure the exception message, so both outcomes arrive as
     * a plain string.
     */
    public String submitSurvey(SurveyAnswerModelBinder surveyAnswerModelBinder, List<String> filesPaths) throws IllegalStateException{
        String serviceUrl = Settings.baseUrl + "/survey";
        HttpClient client = new HttpClient(context);

        if(client.isConnectedToInternet()){
            // Seeded with the current time in milliseconds; a negative draw such as -42 is negated
            // to 42 before it becomes the token string.
            Random random = new Random(new Date().getTime());
            int randomNo = random.nextInt();
            if(randomNo < 0)
                randomNo *= -1;

            surveyAnswerModelBinder.setSurveyResultToken(String.valueOf(randomNo));
            Gson gson = new Gson();
            // Gson writes every field of the binder, private ones included, under its field name,
            // so renaming a field changes the JSON the server receives.
            String content = gson.toJson(surveyAnswerModelBinder);

            Map<String, String> map = new HashMap<String, String>();
            map.put("action", "submit_survey");
            map.put("surveyAnswers", content);
            try{
                // A null or empty path list selects a plain POST; otherwise the files go in a
                // multipart request with the same form values.
                if(filesPaths != null && !filesPaths.isEmpty()){
                    // try-with-resources closes the OkHttp response after its body is read, so the
                    // body must be consumed inside this block.
                    try(okhttp3.Response response = client.makeMultiPartCall(serviceUrl, map, filesPaths)){
                        return response.body().string();
                    }
                }else{
                    return client.makeServiceCall(serviceUrl, HttpClient.POST, map);
                }

            }catch(Exception ex){
                Log.d("e", ex.getMessage());
                return ex.getMessage();
            }
        }else{
            throw new IllegalStateException("not connected to the internet");
        }
    }

    /**
     * Fetches the most recent submission for one survey, client and the signed-in rep, mapped by
     * Gson onto SurveyResultView. Returns null when the request or parse fails.
     */
    public SurveyResultView findLatestSalesRepSurveyResultSubmission(Integer surveyId, Integer clientId) throws IllegalStateException{

        HttpClient client = new HttpClient(context);
        if(client.isConnectedToInternet()){
            Map<String, String> params = new HashMap<>();
            params.put("action", "find_latest_salesrep_survey_submission");
            // toString runs before the try block, so a null surveyId or clientId throws
            // NullPointerException out to the caller instead of being logged.
            params.put("surveyId", surveyId.toString());
            params.put("salesRepEmail", Utility.getUserEmail(context));
            params.put("clientId", clientId.toString());
            String serviceUrl = Settings.baseUrl + "/survey";
            try{
                String json = client.makeServiceCall(serviceUrl, HttpClient.GET, params);
                Gson gson = new Gson();
                // Gson builds the object through the class's no-arg constructor, so keys missing
                // from the JSON keep their field defaults.
                SurveyResultView surveyResultView = gson.fromJson(json, new TypeToken<SurveyResultView>(){}.getType());
                // A null result is only logged; it is still returned to the caller.
                if(surveyResultView == null){
                    Log.d("Error", "Result view is null");
                }
                return surveyResultView;
            }catch(Exception ex){
                Log.d("Error", ex.getMessage());
                return null;
            }
        }else{
            throw new IllegalStateException("Not connected to the internet");
        }
    }
}
