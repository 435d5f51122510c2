/*
 * Keeps a local ActiveAndroid copy of the surveys assigned to the signed-in sales rep and fetches
 * them from the server with OkHttp. getSurveys either answers from the local table, optionally
 * filtered by a search term, or clears the stored surveys, downloads the list and saves each one.
 * Downloads retry with exponential backoff before reporting failure. Results reach callers through
 * GetSurveysCallback: local reads call back synchronously, while server results arrive on OkHttp's
 * callback thread.
 */
package com.ralrazo.apps.androidapp.repositories;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.ralrazo.apps.androidapp.RalrazoApplication;
import com.ralrazo.apps.androidapp.Settings;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.models.Survey;
import com.ralrazo.apps.androidapp.util.Utility;
import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SurveysRepository extends BaseRepository<SurveyEntity, Survey> {
    private final String TAG = SurveysRepository.class.getName();
    private final Context context;

    public SurveysRepository(Context context) {
        this.context = context;
    }

    /**
     * Holds the last server list delivered through the cacheFirst path of getSurveys.
     */
    List<SurveyEntity> surveyEntities = new ArrayList<>();

    @Override
    public SurveyEntity persist(SurveyEntity entity) {
        return null;
    }

    /**
     * Local read with no search filter.
     */
    public void getSurveys(GetSurveysCallback surveysCallback) {
        getSurveys(surveysCallback, false, null);
    }

    public void getSurveys(final GetSurveysCallback surveysCallback, final boolean cacheFirst, final String searchTerm) {
        // cacheFirst clears the local surveys, saves the server list, then answers with the server
        // list (the stored rows keep only the question ids) and cached=false. If the fetch fails
        // after the delete, the table stays emptied and the error is passed on.
        if (cacheFirst) {
            deleteAllSurveys(new DeleteOfflineSurveysCallback() {
                @Override
                public void onSuccess() {
                    getRemoteSurveys(new GetSurveysCallback() {
                        @Override
                        public void onSuccess(List<SurveyEntity> surveys, boolean cached) {
                            surveyEntities = surveys;
                            surveysCallback.onSuccess(surveyEntities, false);
                        }

                        @Override
                        public void onError(Exception error) {
                            surveysCallback.onError(error);
                        }
                    });
                }

                @Override
                public void onError(Exception error) {
                    surveysCallback.onError(error);
                }
            });
        } else {
            getOfflineSurveys(new GetSurveysCallback() {
                @Override
                public void onSuccess(List<SurveyEntity> surveys, boolean cached) {
                    surveysCallback.onSuccess(surveys, cached);
                }

                @Override
                public void onError(Exception error) {
                    surveysCallback.onError(error);
                }
            }, searchTerm);
        }
    }

    /**
     * Reads all stored surveys and builds a single delete with one OR-ed condition per survey id;
     * ids 5 and 9 give server_id = 5 or server_id = 9. With no stored surveys no condition is
     * added and the delete runs against a table that is already empty.
     */
    private void deleteAllSurveys(DeleteOfflineSurveysCallback deleteOfflineSurveysCallback) {
        getOfflineSurveys(new GetSurveysCallback() {
            @Override
            public void onSuccess(List<SurveyEntity> surveys, boolean cached) {
                From from = new Delete().from(Survey.class);
                int count = 0;
                for (SurveyEntity surveyEntity: surveys) {
                    if (count == 0) {
                        from.where("server_id = ?", surveyEntity.getId());
                    } else {
                        from.or("server_id = ?", surveyEntity.getId());
                    }

                    count++;
                }

                from.execute();

                deleteOfflineSurveysCallback.onSuccess();
            }

            @Override
            public void onError(Exception error) {
                deleteOfflineSurveysCallback.onError(error);
            }
        });
    }

    /**
     * The user's email is URI-encoded so characters such as @ or + survive in the query string.
     * The request is allowed three retries after the first attempt.
     */
    public void getRemoteSurveys(final GetSurveysCallback surveysCallback) {
        String url = Settings.baseUrl + "/survey?action=find_sales_rep_surveys&salesRepEmail=" + Uri.encode(Utility.getUserEmail(context));

        OkHttpClient client = ((RalrazoApplication) context.getApplicationContext()).getOkHttpClientInstance();
        Request request = new Request.Builder()
            .url(url)
            .build();

        performRequestWithRetry(client, request, surveysCallback, 3, 0);
    }

    /**
     * currentRetries counts retries already made. With maxRetries 3, failures wait 1000, 2000 and
     * 4000 ms before retries 1 to 3, and a fourth failure passes its IOException to onError.
     */
    private void performRequestWithRetry(final OkHttpClient client,final Request request,
                                         final GetSurveysCallback surveysCallback,
                                         final int maxRetries,
                                         final int currentRetries) {

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (currentRetries < maxRetries) {
                    // Calculate the delay before the next retry (e.g., using exponential backoff)
                    int delay = (int) Math.pow(2, currentRetries) * 1000; // Exponential backoff: 2^currentRetries * 1 second
                    // Post the retry to the main thread
                    new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            performRequestWithRetry(client, request, surveysCallback, maxRetries, currentRetries + 1);
                        }
                    }, delay);
                } else {
                    // Maximum retries exhausted, call the error callback
                    surveysCallback.onError(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = Utility.getGsonConverterBuilder("MMM dd, yyyy, hh:mm:ss a")
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
                Excluder excluder = gson.excluder().excludeFieldsWithoutExposeAnnotation();
                try {
                    Type listType = new TypeToken<List<SurveyEntity>>() {
                    }.getType();
                    List<SurveyEntity> surveys = gson.fromJson(response.body().string(), listType);
                    for (SurveyEntity survey : surveys) {
                        Survey dbSurvey = survey.toModel();
                        dbSurvey.save();
                    }
                    // Passes cached as true for this server result; getSurveys with cacheFirst
                    // forwards it as false instead.
                    surveysCallback.onSuccess(surveys, true);
                } catch (Exception e) {
                    surveysCallback.onError(e);
                }
            }
        });
    }

    /**
     * Clears and re-downloads the surveys, discarding both the result and any error.
     */
    public void refreshSurveys() {
        getSurveys(new GetSurveysCallback() {
            @Override
            public void onSuccess(List<SurveyEntity> surveys, boolean cached) {
            }

            @Override
            public void onError(Exception error) {
            }
        }, true, null);
    }

    public void getOfflineSurveys(final GetSurveysCallback surveysCallback) {
        getOfflineSurveys(surveysCallback, null);
    }

    /**
     * A search term matches title or notes by substring, and null returns every survey; results
     * are ordered by server_id descending and reported with cached false.
     */
    public void getOfflineSurveys(final GetSurveysCallback surveysCallback, String searchTerm) {
        From from = new Select().from(Survey.class).orderBy("server_id DESC");
        if (searchTerm != null) {
            // The % wildcards wrap the term so it matches anywhere; a % or _ inside the term also
            // acts as a wildcard.
            from = from.where("title LIKE ?", "%" + searchTerm + "%").or("notes LIKE ?", "%" + searchTerm + "%");
        }
        List<Survey> surveys = from.execute();
        List<SurveyEntity> surveyEntityList = new ArrayList<>();
        for (Survey survey : surveys) {
            surveyEntityList.add(SurveyEntity.fromModel(survey));
        }
        surveysCallback.onSuccess(surveyEntityList, false);
    }

    /**
     * Saves a model built from the entity and returns the entity passed in, not the saved model.
     */
    public SurveyEntity persistSurvey(SurveyEntity surveyEntity) {
        Survey survey = surveyEntity.toModel();
        survey.save();
        return surveyEntity;
    }

    public interface GetSurveysCallback {
        void onSuccess(List<SurveyEntity> surveys, boolean cached);

        void onError(Exception error);
    }

    public interface DeleteOfflineSurveysCallback {
        void onSuccess();
        void onError(Exception error);
    }

    /**
     * Matches server_id, the same lookup findByServerId performs.
     */
    public SurveyEntity find(long id) {
        Survey survey = new Select()
            .from(Survey.class)
            .where("server_id = ?", id)
            .executeSingle();

        return SurveyEntity.fromModel(survey);
    }

    public SurveyEntity findByServerId(Long id) {
        Survey survey = new Select()
            .from(Survey.class)
            .where("server_id = ?", id)
            .executeSingle();

        return SurveyEntity.fromModel(survey);
    }
}
