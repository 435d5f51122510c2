/*
 * Renders editable survey questions, with each holder building its own answer views, and tells the
 * host about answers through SurveyQuestionListener. When a holder's bind returns false the row is
 * hidden and collapsed to zero height, so a question can be present in the list yet take up no
 * space. The holder's current answer is pushed through submitQuestionAnswer when its view is
 * detached from the window or recycled, so an edit is submitted once its row leaves the screen.
 * Stable ids come from each entity's id.
 */
package com.ralrazo.apps.androidapp.adapters;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.viewholders.SurveyQuestionViewHolder;

import java.util.List;

public class SurveyQuestionsAdapter extends RecyclerView.Adapter<SurveyQuestionViewHolder> {

    private List<SurveyQuestionEntity> mSurveyQuestions;
    private final SurveyQuestionListener mListener;
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    public SurveyQuestionsAdapter(
            Context context,
            List<SurveyQuestionEntity> questions, SurveyQuestionListener listener) {
        mContext = context;
        mSurveyQuestions = questions;
        mListener = listener;
        mLayoutInflater = LayoutInflater.from(context);
        // Stable ids mean getItemId must give each question a distinct id that does not change
        // while the list is shown.
        setHasStableIds(true);
    }

    @Override
    public SurveyQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_survey_question, parent, false);
        return new SurveyQuestionViewHolder(itemView, mListener, mContext);
    }

    @Override
    public void onBindViewHolder(SurveyQuestionViewHolder holder, int position) {
        SurveyQuestionEntity surveyQuestion = mSurveyQuestions.get(position);
        // Clears views left in the container by an earlier bind of this holder before bind adds
        // new ones.
        holder.mContainer.removeAllViews();
        // Marks the holder as not recyclable, so it is not handed to another position through the
        // view pool.
        holder.setIsRecyclable(false);

        boolean bind = holder.bind(surveyQuestion);
        // A false result hides the row; each branch sets both the visibility and the height of all
        // three views, so a holder rebound from the opposite state ends up consistent.
        if (!bind) {
            holder.mParentView.setVisibility(View.GONE);
            holder.itemView.setVisibility(View.GONE);
            holder.mContainer.setVisibility(View.GONE);

            holder.mParentView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0));
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0));
            holder.mContainer.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 0));
        } else {
            holder.mParentView.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.mContainer.setVisibility(View.VISIBLE);

            holder.mParentView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            holder.mContainer.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        }
    }

    @Override
    public void onViewRecycled(@NonNull SurveyQuestionViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs in addition to the call on detach, so one holder can submit its answer more than
        // once.
        holder.submitQuestionAnswer();
    }

    /**
     * These overrides only delegate to the base class.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull SurveyQuestionViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SurveyQuestionViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Submits the answer whenever the row leaves the window, such as when it scrolls out of
        // view.
        holder.submitQuestionAnswer();
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull SurveyQuestionViewHolder holder) {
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

    /**
     * updateList and setItems both replace the list and rebind every row, so the ids from
     * getItemId must match the new list.
     */
    public void updateList(List<SurveyQuestionEntity> surveyQuestions) {
        this.mSurveyQuestions = surveyQuestions;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        SurveyQuestionEntity entity = mSurveyQuestions.get(position);
        return entity.getId();
    }


    public void setItems(List<SurveyQuestionEntity> questions) {
        this.mSurveyQuestions = questions;
        notifyDataSetChanged();
    }


    /**
     * Implemented by the screen hosting the survey; holders use it to report answers, to fetch a
     * question's saved answer by id, to request a photo, to get the current location and to ask
     * whether validation messages should be shown.
     */
    public interface SurveyQuestionListener {
        void onSurveyQuestionAnswered(SurveyQuestionEntity question, SurveyAnswerEntity answer);

        /**
         * Overload that also carries whether the answer is an image file.
         */
        void onSurveyQuestionAnswered(SurveyQuestionEntity question, SurveyAnswerEntity answer, Boolean isFileImage);

        /**
         * Receives the holder as well as the question, so the receiver can act on that row's
         * views.
         */
        void updateAnswerRequired(SurveyQuestionEntity questionEntity, SurveyQuestionViewHolder item);

        void updateAnswerNotRequired(SurveyQuestionEntity questionEntity);

        void onSurveyQuestionClicked(SurveyQuestionEntity item);

        SurveyAnswerEntity getSurveyQuestionAnswer(Long questionId);

        void takePhoto(SurveyQuestionViewHolder.TakePhotoListener listener);

        Location getCurrentLocation();

        boolean showValidations();
    }
}
