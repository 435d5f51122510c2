/*
 * Displays survey questions together with their answers for review, delegating all view filling to
 * SurveyAnswerViewHolder.bind. The list can be replaced through updateList or setItems; both swap
 * the reference and call notifyDataSetChanged, so every row is rebound.
 */
package com.ralrazo.apps.androidapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepSurveyResultView;
import com.ralrazo.apps.androidapp.viewholders.SurveyAnswerViewHolder;

import java.util.List;

public class SurveyAnswersAdapter extends RecyclerView.Adapter<SurveyAnswerViewHolder> {

    /**
     * Not final, because updateList and setItems replace it; the adapter reads from whichever list
     * was assigned last.
     */
    private List<SalesRepSurveyResultView> mSurveyQuestions;
    private final Context mContext;
    /**
     * Created once from the constructor's context and reused for every row.
     */
    private final LayoutInflater mLayoutInflater;

    public SurveyAnswersAdapter(
            Context context,
            List<SalesRepSurveyResultView> questions) {
        mContext = context;
        mSurveyQuestions = questions;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public SurveyAnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_survey_question, parent, false);
        return new SurveyAnswerViewHolder(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(SurveyAnswerViewHolder holder, int position) {
        SalesRepSurveyResultView surveyQuestion = mSurveyQuestions.get(position);
        holder.bind(surveyQuestion);
    }

    /**
     * These three overrides only delegate to the base class and add no behaviour.
     */
    @Override
    public void onViewRecycled(@NonNull SurveyAnswerViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull SurveyAnswerViewHolder holder) {
        return super.onFailedToRecycleView(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mSurveyQuestions.size();
    }

    public void updateList(List<SalesRepSurveyResultView> surveyQuestions) {
        this.mSurveyQuestions = surveyQuestions;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        SalesRepSurveyResultView entity = mSurveyQuestions.get(position);
        // Long.parseLong requires the question Id to be a plain decimal integer string such as
        // "42"; null or other text throws. The constructor does not call setHasStableIds.
        return Long.parseLong(entity.question.Id);
    }


    public void setItems(List<SalesRepSurveyResultView> questions) {
        this.mSurveyQuestions = questions;
        notifyDataSetChanged();
    }

}
