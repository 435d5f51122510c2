/*
 * Displays draft survey submissions and passes taps and long presses on a row to a Listener,
 * handing over the SurveySubmission itself rather than a position. Every row is inflated from one
 * layout, using an inflater built once from the constructor's context. DraftSurveyViewHolder.bind
 * fills in the row's content. setItems swaps the whole backing list and redraws every row.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.models.SurveySubmission;
import com.ralrazo.apps.androidapp.viewholders.DraftSurveyViewHolder;

import java.util.List;

public class DraftSurveysAdapter extends RecyclerView.Adapter<DraftSurveyViewHolder> {

    private final Context mcontext;
    private final LayoutInflater mLayoutInflater;
    private final Listener listener;
    private List<SurveySubmission> mSurveySubmissions;

    public DraftSurveysAdapter(Context context, List<SurveySubmission> draftSurveys, Listener listener) {

        this.mcontext = context;
        this.mSurveySubmissions = draftSurveys;
        this.listener = listener;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public interface Listener{
        void onClick(SurveySubmission surveySubmission);
        void onLongClick(SurveySubmission surveySubmission);
    }

    @NonNull
    @Override
    public DraftSurveyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_draft_survey, viewGroup, false);
        return new DraftSurveyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftSurveyViewHolder holder, int i) {
        // Declared final so the click handlers below report the submission bound at this moment.
        // When a recycled holder is bound again, both listeners are replaced with ones for the new
        // item.
        final SurveySubmission surveySubmission = mSurveySubmissions.get(i);

        holder.bind(surveySubmission);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(surveySubmission);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongClick(surveySubmission);
                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, both here and when passed to setItems, because its size is
        // read without a check.
        return mSurveySubmissions.size();
    }

    public void setItems(List<SurveySubmission> surveySubmissions) {
        this.mSurveySubmissions = surveySubmissions;
        // notifyDataSetChanged rebinds all visible rows, since the adapter does not work out which
        // items changed.
        notifyDataSetChanged();
    }

}
