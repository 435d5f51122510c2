/*
 * Shows one survey question with its answers as a RecyclerView row. The question text and shared
 * container come from the inflated layout. bind builds the answer rows in code as TextViews inside
 * a new vertical layout, which it swaps into the container.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.QuestionView;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepSurveyResultView;

public class SurveyAnswerViewHolder extends RecyclerView.ViewHolder {

    private final View mDivider;
    private final Context mContext;
    private final Boolean mRendered = false;
    private final TextView mQuestionDescription;
    public LinearLayout mContainer;
    /**
     * Remembers the answer layout added by the last bind so the next bind can remove it. It is
     * null until the first bind.
     */
    private LinearLayout mAnswerContainer;

    public SurveyAnswerViewHolder(View view, Context context) {
        super(view);
        mDivider = view.findViewById(R.id.divider);
        mContext = context;
        mQuestionDescription = (TextView) view.findViewById(R.id.question_description);
        mContainer = (LinearLayout) view.findViewById(R.id.container);
    }

    /**
     * Every call replaces the child layout added to mContainer by the previous call and leaves other children in place.
     * The return value is always true.
     */
    public Boolean bind(SalesRepSurveyResultView surveyQuestion) {
        QuestionView question = surveyQuestion.question;
        mQuestionDescription.setTextColor(Color.parseColor("#24c0d9"));
        mQuestionDescription.setText(question.questionDescription);

        // A fresh layout is built on every call, with one TextView per answer at 17sp in list
        // order. An empty answers list still adds an empty layout.
        LinearLayout answerContainer = new LinearLayout(mContext);
        answerContainer.setOrientation(LinearLayout.VERTICAL);
        for (String answer : surveyQuestion.answers) {
            TextView answerView = new TextView(mContext);
            answerView.setText(answer);
            answerView.setTextSize(17);
            answerView.setTextColor(mContext.getResources().getColor(R.color.colorForeground));
            answerContainer.addView(answerView);

        }
        // Recycled holders are bound again for other rows. Without this removal, answers from
        // earlier questions would pile up under the new one.
        if (mAnswerContainer != null) {
            mContainer.removeView(mAnswerContainer);
        }
        mAnswerContainer = answerContainer;
        mContainer.addView(answerContainer);

        return true;
    }
}
