/*
 * Binds one saved survey submission to a list row, showing its title, client, status and created
 * and updated times. A stored submission error takes priority over the normal status. In that case
 * the error text is shown and the status turns red. Otherwise the status text and colour come from
 * the submitted, completed and submitting flags.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.util.Utility;

import java.util.Date;

public class DraftSurveyViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = DraftSurveyViewHolder.class.getCanonicalName();

    private final TextView mTitle;
    private final TextView mCreatedAt;
    private final TextView mUpdatedAt;
    private final TextView mStatus;

    private final TextView mClient;
    private final TextView mSubmissionError;

    public DraftSurveyViewHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mCreatedAt = (TextView) itemView.findViewById(R.id.created_at);
        mUpdatedAt = (TextView) itemView.findViewById(R.id.updated_at);
        mStatus = (TextView) itemView.findViewById(R.id.status);
        mClient = (TextView) itemView.findViewById(R.id.client);
        mSubmissionError = (TextView) itemView.findViewById(R.id.submission_error);
    }

    public void bind(SurveySubmission surveySubmission) {
        Utility.getGsonConverterBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // set title
        try {
            // Any exception while reading the survey, such as a null survey, blanks the title and
            // leaves the row bound. The client text set here is always replaced by the client
            // block below.
            mTitle.setText(surveySubmission.getSurvey().getTitle());
            mClient.setText(surveySubmission.getSurvey().getSurveyType());
        } catch (Exception e) {
            e.printStackTrace();
            mTitle.setText("");
        }
        // The client line shows the client's name, or "General" when the submission has no client.
        if (surveySubmission.getClient() != null) {
            mClient.setText(String.format("Client: %s", surveySubmission.getClient().getName()));
        } else {
            mClient.setText("General");
        }


        Resources resources = itemView.getContext().getResources();
        // A non-null error string overrides the status. The error view is hidden again in the
        // other branch, so a reused row does not keep an old error.
        if (surveySubmission.getSubmissionError() != null) {
            mStatus.setText("Submission error");
            mStatus.setTextColor(resources.getColor(R.color.red));
            mSubmissionError.setVisibility(View.VISIBLE);
            mSubmissionError.setText(surveySubmission.getSubmissionError());
        } else {
            mSubmissionError.setVisibility(View.GONE);
            // set status
            mStatus.setText(surveySubmission.isSubmitted() ? "Submitted" : surveySubmission.isCompleted() ? "Pending" : "Not" +
                    " " +
                    "completed");
            if (surveySubmission.isSubmitting())
                mStatus.setText("Submitting");

            // The colour follows its own chain, so the text and colour can differ. For example, a
            // submission that is submitting and completed but not submitted reads "Submitting" in
            // colorPrimary.
            if (surveySubmission.isSubmitted())
                mStatus.setTextColor(resources.getColor(R.color.green));
            else if (surveySubmission.isCompleted())
                mStatus.setTextColor(resources.getColor(R.color.colorPrimary));
            else if (surveySubmission.isSubmitting())
                mStatus.setTextColor(resources.getColor(R.color.green));
            else
                mStatus.setTextColor(resources.getColor(R.color.red));
        }


        // Both timestamps are passed to new Date, which reads them as milliseconds since the epoch
        // before formatting.
        mCreatedAt.setText(String.format("Created: %s", Utility.formatDateForRepresentation(new Date(surveySubmission.getCreatedAt()))));
        mUpdatedAt.setText(String.format("Updated: %s", Utility.formatDateForRepresentation(new Date(surveySubmission.getUpdatedAt()))));
    }
}
