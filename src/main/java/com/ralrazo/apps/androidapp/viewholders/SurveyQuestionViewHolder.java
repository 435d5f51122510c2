/*
 * Shows one survey question in a RecyclerView row. bind first decides, from the parent question's
 * stored answer, whether the row is visible. When validations are on, it paints the row green or
 * red. It then builds input widgets into mContainer for the question type. The listener passed in
 * is the only store of answers: every widget reads its starting value from
 * mListener.getSurveyQuestionAnswer. Each change is wrapped in a SurveyAnswerEntity by the
 * onQuestionAnswered overloads and handed back through mListener.onSurveyQuestionAnswered.
 */
package com.ralrazo.apps.androidapp.viewholders;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.common.Upload;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.adapters.SurveyQuestionsAdapter;
import com.ralrazo.apps.androidapp.data.entities.ParentSurveyQuestionAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.QuestionAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyAnswerEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveyQuestionEntity;
import com.ralrazo.apps.androidapp.interfaces.DatePickerListener;
import com.ralrazo.apps.androidapp.interfaces.TimePickerListener;
import com.ralrazo.apps.androidapp.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The row layout supplies the container, description and divider views found in the constructor;
 * every per-type input widget is created in code and added to mContainer.
 */
public class SurveyQuestionViewHolder extends RecyclerView.ViewHolder {

    public ViewGroup mParentView;
    public LinearLayout mContainer;
    public LinearLayout mSurveyQuestionContainer;
    /**
     * Supplies stored answers, validation mode, location and photo capture, and receives every
     * answer change and required or not-required notice from this holder.
     */
    private final SurveyQuestionsAdapter.SurveyQuestionListener mListener;
    private final TextView mQuestionDescription;
    private final View mDivider;
    private final Context mContext;
    /**
     * Set on each bind call so later calls on the holder know which question the row currently
     * shows.
     */
    private SurveyQuestionEntity surveyQuestion;
    private Boolean mRendered = false;

    /**
     * Given 15 px top and bottom margins in the constructor; one instance is shared by every radio
     * group this holder creates.
     */
    private final LinearLayout.LayoutParams fullViewParams
            = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Full width, content height, no margins; this single instance is shared by every check box,
     * radio button, text field, spinner and button created here.
     */
    private final LinearLayout.LayoutParams fixedViewParams
            = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Fixed 300 px tall, used only for the picture preview so the placeholder icon and photos take
     * the same space.
     */
    LinearLayout.LayoutParams fixedHeightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);

    private final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
        }
    };

    private final TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        }
    };

    private final TimePickerDialog.OnTimeSetListener timePickerListener2 = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {
        }
    };

    /**
     * The context is passed separately from the view and is used for resources, inflation, created
     * widgets and dialogs.
     */
    public SurveyQuestionViewHolder(View view, SurveyQuestionsAdapter.SurveyQuestionListener listener, Context context) {
        super(view);

        mParentView = (ViewGroup) view;
        mListener = listener;

        mContainer = view.findViewById(R.id.container);
        mSurveyQuestionContainer = view.findViewById(R.id.survey_question_container);
        mQuestionDescription = view.findViewById(R.id.question_description);
        mDivider = view.findViewById(R.id.divider);
        mContext = context;

        // Margins are in pixels and set on the shared instance, so they apply to every view that
        // uses fullViewParams.
        fullViewParams.setMargins(0, 15, 0, 15);

        // A failing color lookup only prints the stack trace, so the holder is still built.
        try {
            mSurveyQuestionContainer.setBackgroundColor(context.getResources().getColor(R.color.colorBackground));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whether the row is shown. Visibility comes from the parent dependency check; the
     * background color comes from validating this question's own answer. A visible row is rendered
     * and reported as required, a hidden one is collapsed and reported as not required.
     */
    public Boolean bind(SurveyQuestionEntity surveyQuestion) {
        this.surveyQuestion = surveyQuestion;

        //Check the dependencies of this question
        //No dependencies for this question
        Boolean showView = true;
        // A parent id of null or -1 means no dependency, so showView stays true and the question
        // is always visible.
        if (
                //this question has a parent
                surveyQuestion.getParentSurveyQuestionId() != null
                        //And the assigned parent is valid
                        && surveyQuestion.getParentSurveyQuestionId() != -1) {

            //Load the parent survey question dependencies, they should be in ParentSurveyQuestionAnswerEntity
            List<ParentSurveyQuestionAnswerEntity> parentSurveyQuestionAnswers = surveyQuestion.getParentSurveyQuestionAnswers();

            //Get the rendered answer for the parent question
            SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(Long.parseLong(surveyQuestion.getParentSurveyQuestionId().toString()));
            // The parent has no stored answer yet, so a dependent question stays hidden.
            if (surveyQuestionAnswer == null) {
                showView = false;
            } else {
                // Hidden unless some dependency matches. Matching ignores case and surrounding
                // spaces: a parent answer "Yes " matches a dependency description "yes". An empty
                // dependency list keeps the row hidden.
                showView = false;
                for (ParentSurveyQuestionAnswerEntity parentSurveyQuestionAnswer : parentSurveyQuestionAnswers) {
                    // The lowercased answer list is rebuilt for each dependency and the loops do
                    // not stop at a match; the result is the same, as showView is only ever set to
                    // true here.
                    List<String> stringList = surveyQuestionAnswer.getAnswers();
                    List<String> lowerCaseStringList = new ArrayList<>();
                    for (String s : stringList) {
                        lowerCaseStringList.add(s.toLowerCase());
                    }
                    String parentAnswer = parentSurveyQuestionAnswer.getQuestionAnswerDescription().toLowerCase();
                    for (String answer : lowerCaseStringList) {
                        if (answer.trim().equals(parentAnswer.trim())) {
                            showView = true;
                        }
                    }
                }
            }
        }

        // Validation reads this question's own answer whether or not the row ends up visible, so
        // the background is set even for rows about to be hidden.
        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());

        if (mListener.showValidations()) {
            // No stored answer at all counts as invalid for every question type.
            if (surveyQuestionAnswer == null) {
                showInvalid(true);
            } else {
                switch (surveyQuestion.getQuestionType().toLowerCase()) {
                    case "open-ended-multiple-choice":
                    case "open ended multiple choice": {
                        // Needs at least one answer and at least getNoOfPossibleAnswers answers,
                        // none null or empty. With 3 possible answers, ["a", "", "c"] is red and
                        // ["a", "b", "c"] is green.
                        if (surveyQuestionAnswer.getAnswers().size() > 0 && surveyQuestionAnswer.getAnswers().size() >= surveyQuestion.getNoOfPossibleAnswers()) {
                            Boolean indeedAllAnswersGiven = true;
                            for (String answer : surveyQuestionAnswer.getAnswers()) {
                                if (answer == null || answer.isEmpty()
                                ) {
                                    indeedAllAnswersGiven = false;
                                    break;
                                }
                            }
                            showInvalid(!indeedAllAnswersGiven);
                        } else {
                            showInvalid(true);
                        }
                        break;
                    }
                    case "open-ended":
                    case "open ended": {
                        //form validation for the edittext of this question
                        boolean questionIsInvalid = true;
                        // Only the first entry is checked; an empty list or an empty first string
                        // stays invalid.
                        if (surveyQuestionAnswer.getAnswers().size() > 0 && !surveyQuestionAnswer.getAnswers().get(0).isEmpty()) {
                            questionIsInvalid = false;
                        }
                        showInvalid(questionIsInvalid);
                        break;
                    }
                    case "task": {
                        List<String> stringList = surveyQuestionAnswer.getAnswers();
                        boolean taskIsInvalid = true;
                        // A task answer must have exactly three entries: date as dd/MM/yyyy, start
                        // time and end time as HH:mm. Any other size stays invalid. Each parse
                        // failure, including a null entry left by a partly filled task, marks it
                        // invalid. SimpleDateFormat is lenient by default, so out-of-range parts
                        // roll over instead of failing.
                        if (stringList.size() == 3) {
                            //ensure the date is valid [0]
                            String date = stringList.get(0);
                            String startTime = stringList.get(1);
                            String endTime = stringList.get(2);

                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                            taskIsInvalid = false;

                            try {
                                Date datetask = sdf.parse(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                                taskIsInvalid = true;
                            }
                            try {
                                Date startTimeT = sdfTime.parse(startTime);
                            } catch (Exception e) {
                                taskIsInvalid = true;
                            }
                            try {
                                Date endTimeT = sdfTime.parse(endTime);
                            } catch (Exception e) {
                                taskIsInvalid = true;
                            }
                        }

                        showInvalid(taskIsInvalid);
                        break;
                    }
                    // Every other type is green as soon as any answer entity exists, whatever it
                    // holds.
                    default: {
                        showInvalid(false);
                        break;
                    }
                }
            }

        } else {
            // With validations off, the colored state is cleared to transparent, replacing the
            // background set in the constructor.
            mSurveyQuestionContainer.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
        }

        if (showView) {
            // The row height is set back to WRAP_CONTENT here because the hidden branch shrinks it
            // to 0. Without this, a row reused after being hidden would stay collapsed.
            itemView.setVisibility(View.VISIBLE);
            mDivider.setVisibility(View.VISIBLE);
            this.mContainer.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            renderQuestion(surveyQuestion);
            if (!this.mRendered) {
                this.mRendered = true;
            }
            // The holder itself is passed along with the question.
            mListener.updateAnswerRequired(surveyQuestion, this);
        } else {
            this.mContainer.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
            mDivider.setVisibility(View.GONE);
            // GONE plus a zero-height layout makes the hidden row take no space in the list.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            mListener.updateAnswerNotRequired(surveyQuestion);
        }
        return showView;
    }

    /**
     * Reads the stored answer again so each renderer can prefill its widgets, then dispatches on
     * the lowercased type. Both hyphen and space spellings are accepted. A type not listed leaves
     * only the description in the row.
     */
    private void renderQuestion(SurveyQuestionEntity surveyQuestion) {
        //Get the previously selected question answer
        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());
        mQuestionDescription.setTextColor(Color.parseColor("#24c0d9"));
        mQuestionDescription.setText(surveyQuestion.getQuestionDescription());

        switch (surveyQuestion.getQuestionType().toLowerCase()) {
            case "closed":
                renderClosedQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "multiple-choice":
            case "multiple choice":
                renderMultipleQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "open-ended-multiple-choice":
            case "open ended multiple choice":
                renderOpenEndedMultipleQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "open-ended":
            case "open ended":
                renderOpenEndedQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "closed multiple":
            case "closed-multiple":
                renderClosedMultipleQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "gps":
                renderGpsQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "task":
                renderTaskQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "picture":
                renderPictureQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "weekday":
                renderWeekdayQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "date":
                renderDateQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
            case "daytime":
                renderDaytimeQuestion(surveyQuestion, surveyQuestionAnswer);
                break;
        }
    }

    /**
     * Makes a plain TextView act as a tappable field; setTextSize with one argument uses sp units.
     */
    private void setTextViewClickable(TextView v){
        v.setFocusable(true);
        v.setClickable(true);
        v.setTextSize(24);
    }
    /**
     * A task answer is a three-entry list: index 0 is the date, 1 the start time, 2 the end time.
     * Each picker writes only its own slot and keeps the others. Stored values are shown only when
     * exactly three entries exist.
     */
    private void renderTaskQuestion(final SurveyQuestionEntity surveyQuestion, final SurveyAnswerEntity surveyAnswer) {
        // Created once per render and captured by the click listeners below, so display, storage
        // and the validation in bind all use the same dd/MM/yyyy and HH:mm patterns.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        final SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");

        // Inflated with no parent, so it is attached later by addView at the end of this method.
        View inflatedView = LayoutInflater.from(mContext).inflate(R.layout.item_task_survey_question, null);
        final TextView txtStartDate = inflatedView.findViewById(R.id.startdate);
        setTextViewClickable(txtStartDate);

        final TextView txtStartTime = inflatedView.findViewById(R.id.starttime);
        setTextViewClickable(txtStartTime);

        final TextView txtEndTime = inflatedView.findViewById(R.id.endtime);
        setTextViewClickable(txtEndTime);

        if(surveyAnswer != null) {
            List<String> stringList = surveyAnswer.getAnswers();
            if (stringList.size() == 3) {
                //ensure the date is valid [0]
                String date = stringList.get(0);
                String startTime = stringList.get(1);
                String endTime = stringList.get(2);


                // Each field is parsed and reformatted on its own, so one bad entry leaves only
                // that TextView at its layout default. Reformatting normalises the text, e.g. a
                // stored "7:5" shows as "07:05". A null entry throws and is caught by the generic
                // catch.
                try {
                    Date datetask = sdf.parse(date);
                    txtStartDate.setText(sdf.format(datetask));
                } catch (ParseException e) {

                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Date startTimeT = sdfTime.parse(startTime);
                    txtStartTime.setText(sdfTime.format(startTimeT));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Date endTimeT = sdfTime.parse(endTime);
                    txtEndTime.setText(sdfTime.format(endTimeT));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


       txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate(new DatePickerListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        txtStartDate.setText(sdf.format(date));

                        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());
                        boolean isUpdate = false;
                        // Writes the picked date into slot 0 and keeps the others. toArray(new
                        // String[3]) fills a three-slot array and leaves missing slots null, so a
                        // stored [null, "09:00", null] becomes [date, "09:00", null]. An existing
                        // answer with an empty list takes the last branch and becomes [date, null,
                        // null].
                        if (surveyQuestionAnswer != null && !surveyQuestionAnswer.getAnswers().isEmpty()) {
                            String[] answerList = surveyQuestionAnswer.getAnswers().toArray(new String[3]);
                            answerList[0] = sdf.format(date);
                            surveyQuestionAnswer.setAnswers(Arrays.asList(answerList));

                            // Every task callback reports with isUpdate false.
                            onQuestionAnswered(surveyQuestion, isUpdate, surveyQuestionAnswer);
                        } else if (surveyQuestionAnswer == null) {
                            // No stored answer yet: a new entity holds only the date, and the two
                            // time slots are null until picked.
                            SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity();
                            surveyAnswerEntity.setQuestion(surveyQuestion.getQuestionId());
                            surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());
                            surveyAnswerEntity.setAnswers(Arrays.asList(sdf.format(date), null, null));
                            onQuestionAnswered(surveyQuestion, isUpdate, surveyAnswerEntity);
                        } else {
                            String[] answerList = surveyQuestionAnswer.getAnswers().toArray(new String[3]);
                            answerList[0] = sdf.format(date);
                            surveyQuestionAnswer.setAnswers(Arrays.asList(answerList));

                            onQuestionAnswered(surveyQuestion, isUpdate, surveyQuestionAnswer);
                        }
                    }

                    @Override
                    public Date getSelectedDate() {
                        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());
                        Date date = null;
                        if (surveyQuestionAnswer != null && !surveyQuestionAnswer.getAnswers().isEmpty() && surveyQuestionAnswer.getAnswers().size() == 3) {
                            try {
                                date =  sdf.parse(surveyQuestionAnswer.getAnswers().get(0));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                            return date;
                        }
                        else {
                            return null;
                        }

                    }

                    @Override
                    public Date getMinimumDate() {
                        // No lower bound is set on the picker for the task date.
                        return null;
                    }
                });
            }
        });

        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the platform TimePickerDialog with the 12-hour display (last argument
                // false) and a starting time from Utility. The callback still receives a 0–23
                // hour, which pad turns into HH:mm, e.g. 9 and 5 give "09:05". That matches the
                // pattern validated in bind.
                TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String timeString = pad(selectedHour) + ":" + pad(selectedMinute);
                        txtStartTime.setText(timeString);

                        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());
                        boolean isUpdate = false;
                        // No stored answer yet, so only slot 1 is filled and the date and end time
                        // stay null.
                        if (surveyQuestionAnswer == null) {
                            SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity();
                            surveyAnswerEntity.setQuestion(surveyQuestion.getQuestionId());
                            surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());
                            surveyAnswerEntity.setAnswers(Arrays.asList(null, timeString, null));
                            onQuestionAnswered(surveyQuestion, isUpdate, surveyAnswerEntity);
                        } else {
                            // Copies the stored list into a three-slot array so slot 1 exists even
                            // when the stored list is shorter.
                            String[] answerList = surveyQuestionAnswer.getAnswers().toArray(new String[3]);
                            answerList[1] = timeString;
                            surveyQuestionAnswer.setAnswers(Arrays.asList(answerList));

                            onQuestionAnswered(surveyQuestion, isUpdate, surveyQuestionAnswer);
                        }
                    }
                }, Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
                timePickerDialog.show();
            }
        });


        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the start time, writing slot 2.
                TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String timeString = pad(selectedHour) + ":" + pad(selectedMinute);
                        txtEndTime.setText(timeString);

                        SurveyAnswerEntity surveyQuestionAnswer = mListener.getSurveyQuestionAnswer(surveyQuestion.getId());
                        boolean isUpdate = false;
                        if (surveyQuestionAnswer == null) {
                            SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity();
                            surveyAnswerEntity.setQuestion(surveyQuestion.getQuestionId());
                            surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());
                            // Only the end-time slot is set; the date and start time stay null
                            // until picked.
                            surveyAnswerEntity.setAnswers(Arrays.asList(null,null,timeString));
                            onQuestionAnswered(surveyQuestion, isUpdate, surveyAnswerEntity);
                        } else {
                            String[] answerList = surveyQuestionAnswer.getAnswers().toArray(new String[3]);
                            answerList[2] = timeString;
                            surveyQuestionAnswer.setAnswers(Arrays.asList(answerList));

                            onQuestionAnswered(surveyQuestion, isUpdate, surveyQuestionAnswer);
                        }
                    }
                }, Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
                timePickerDialog.show();
            }
        });

        // The inflated task layout is appended as a child of mContainer.
        mContainer.addView(inflatedView);
    }

    /**
     * Opens a date picker starting at the listener's selected date, or now when it returns null.
     * The chosen year, month and day are written into that same Calendar, so its time of day is
     * kept in the Date passed to onDateSelected. Month values are zero-based on both sides, as
     * Calendar expects.
     */
    private void selectDate(final DatePickerListener listener) {
        final Calendar cal = Calendar.getInstance();
        if (listener.getSelectedDate() != null) {
            cal.setTime(listener.getSelectedDate());
        }

        final com.takisoft.datetimepicker.DatePickerDialog picker = new com.takisoft.datetimepicker.DatePickerDialog(mContext, new com.takisoft.datetimepicker.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(com.takisoft.datetimepicker.widget.DatePicker datePicker, int year, int month, int day) {
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, day);

                listener.onDateSelected(cal.getTime());
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // A minimum is applied only when the listener supplies one; getMinimumDate is called once
        // to test and again to read.
        if(listener.getMinimumDate() != null){
            picker.getDatePicker().setMinDate(listener.getMinimumDate().getTime());
        }
        picker.show();
    }

    private void selectTime(final TimePickerListener listener) {
        final Calendar cal = Calendar.getInstance();
        if (listener.getSelectedTime() != null) {
            cal.setTime(listener.getSelectedTime());
        }

        // The picker runs in 24-hour mode, so hours are read and written as hour of day
        com.takisoft.datetimepicker.TimePickerDialog picker = new com.takisoft.datetimepicker.TimePickerDialog(mContext, new com.takisoft.datetimepicker.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(com.takisoft.datetimepicker.widget.TimePicker timePicker, int hour, int minute) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.HOUR_OF_DAY, hour);
                cal.set(Calendar.MINUTE, minute);
                listener.onTimeSelected(cal.getTime());
            }
        }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

        picker.show();
    }

    /**
     * Builds one text field. answerType chooses the keyboard: number (decimals allowed),
     * phone-number or email-address, matched ignoring case. A null or other answerType keeps the
     * EditText default. The first stored entry is shown as the starting text.
     */
    private void renderOpenEndedQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        final EditText inputBox = new EditText(mContext);
        inputBox.setLayoutParams(fixedViewParams);

        String answerType = surveyQuestion.getAnswerType() == null ? "" : surveyQuestion.getAnswerType();
        if (answerType.equalsIgnoreCase("number")) {
            inputBox.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        if (answerType.equalsIgnoreCase("phone-number")) {
            inputBox.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        if (answerType.equalsIgnoreCase("email-address")) {
            inputBox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (surveyAnswer != null) {
            List<String> stringList = surveyAnswer.getAnswers();
            if (!stringList.isEmpty()) {
                inputBox.setText(stringList.get(0));
            }
        }

        mContainer.addView(inputBox);
        // The answer is reported only when the field loses focus with non-empty text. An emptied
        // field sends nothing, so the stored answer keeps its last non-empty value.
        inputBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean gainFocus) {
                if (!gainFocus && inputBox.getText().toString().isEmpty() == false)
                    onQuestionAnswered(surveyQuestion, false, inputBox.getText().toString());
            }
        });

        inputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Adds one CheckBox per option in option order. Any change rebuilds the full list of checked
     * option descriptions and reports it with isUpdate true, e.g. options [A, B, C] with B and C
     * checked report ["B", "C"].
     */
    private void renderMultipleQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        for (QuestionAnswerEntity questionAnswer : surveyQuestion.getQuestionAnswers()) {
            CheckBox cb = new CheckBox(mContext);
            // The label is passed through Utility.formatTitleStyle, but stored answers hold the
            // raw description, and prefill compares against the raw form.
            cb.setText(Utility.formatTitleStyle(questionAnswer.getAnswerDescription()));
            cb.setLayoutParams(fixedViewParams);

            //TODO Verify this
            if (surveyAnswer != null) {
                // contains uses String.equals, so prefill needs an exact, case-sensitive match
                // with the option description.
                if (surveyAnswer.getAnswers().contains(questionAnswer.getAnswerDescription())) {
                    cb.setChecked(true);
                }
            }

            mContainer.addView(cb);

            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    List<String> controlledAnswers = new ArrayList<>();
                    List<QuestionAnswerEntity> questionAnswers = surveyQuestion.getQuestionAnswers();
                    // Child index i of mContainer is used as the option index. This holds only
                    // while the check boxes are the first children of mContainer and in option
                    // order.
                    int count = mContainer.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = mContainer.getChildAt(i);
                        if (view instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) view;
                            if (checkBox.isChecked()) {
                                QuestionAnswerEntity questionAnswer = questionAnswers.get(i);
                                controlledAnswers.add(questionAnswer.getAnswerDescription());
                            }
                        }
                    }
                    boolean isUpdate = true;
                    onQuestionAnswered(surveyQuestion, isUpdate, controlledAnswers.toArray(new String[controlledAnswers.size()]));
                }
            });
        }
    }

    /**
     * One EditText per option, with the option description as hint. All fields share the answers
     * array, one slot per option. Each focus loss reports the whole array, not just the edited
     * field.
     */
    private void renderOpenEndedMultipleQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        int questionCount = surveyQuestion.getQuestionAnswers().size();
        String[] answers = new String[questionCount];
        if (surveyAnswer != null) {
            // toArray copies into answers only when the stored list fits. A shorter list leaves
            // the slot after its last entry null, e.g. 3 options and stored ["a", "b"] give ["a",
            // "b", null]. A longer list makes toArray return a new array and answers stays all
            // null.
            surveyAnswer.getAnswers().toArray(answers);
        }

        List<EditText> answerOptionEditTextList = new ArrayList<>();
        int count = 0;
        for (QuestionAnswerEntity answer : surveyQuestion.getQuestionAnswers()) {
            EditText answerOption = new EditText(mContext);
            answerOption.setHint(answer.getAnswerDescription());
            answerOption.setLayoutParams(fixedViewParams);

            String answerType = surveyQuestion.getAnswerType() == null ? "" : surveyQuestion.getAnswerType();
            if (answerType.toLowerCase().equals("number")) {
                answerOption.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }

            if (answerType.toLowerCase().equals("phone-number")) {
                answerOption.setInputType(InputType.TYPE_CLASS_PHONE);
            }

            if (answerType.toLowerCase().equals("email-address")) {
                answerOption.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            }

            //TODO verify this
            if (questionCount > 0 && questionCount > count) {
                answerOption.setText(answers[count]);
            }

            mContainer.addView(answerOption);
            answerOptionEditTextList.add(answerOption);
            count++;
        }

        //Set a listener to the edit text so that it can load final answers
        for (int i = 0; i < answerOptionEditTextList.size(); i++) {
            final EditText answerOptionEdt = answerOptionEditTextList.get(i);
            final int finalOption = i;
            answerOptionEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean gainFocus) {
                    if (!gainFocus) {
                        String answerText = answerOptionEdt.getEditableText().toString();
                        // The field text is stored even when empty, so clearing a field reports ""
                        // in its slot.
                        answers[finalOption] = answerText;

                        SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity();
                        // Arrays.asList wraps the shared array rather than copying it, so the list
                        // in this entity reflects later writes to answers.
                        surveyAnswerEntity.setAnswers(Arrays.asList(answers));
                        surveyAnswerEntity.setQuestion(surveyQuestion.getQuestionId());
                        surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());

                        final boolean isUpdate = false;
                        onQuestionAnswered(surveyQuestion, isUpdate, surveyAnswerEntity);
                    }
                }
            });
        }
    }

    /**
     * A two-button Yes/No group. The first stored entry selects a button by a case-insensitive
     * match; any other value leaves both unchecked. A pick reports "Yes" or "No" with isUpdate
     * true.
     */
    private void renderClosedQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        RadioGroup rg = new RadioGroup(mContext);
        rg.setLayoutParams(fullViewParams);
        rg.setOrientation(RadioGroup.VERTICAL);

        RadioButton rbYes = new RadioButton(mContext);
        rbYes.setLayoutParams(fixedViewParams);
        rbYes.setText("Yes");

        RadioButton rbNo = new RadioButton(mContext);
        rbNo.setLayoutParams(fixedViewParams);
        rbNo.setText("No");

        rg.addView(rbYes);
        rg.addView(rbNo);

        mContainer.addView(rg);

        //TODO Verify this
        if (surveyAnswer != null) {
            List<String> stringList = surveyAnswer.getAnswers();
            if (!stringList.isEmpty()) {
                if (stringList.get(0).equalsIgnoreCase("Yes")) {
                    rbYes.setChecked(true);
                    rbNo.setChecked(false);
                } else if (stringList.get(0).equalsIgnoreCase("No")) {
                    rbNo.setChecked(true);
                    rbYes.setChecked(false);
                }
            }
        }

        // The listeners are attached after the stored choice is restored, so that setChecked does
        // not report the same answer again. Only the button turning checked reports; the one being
        // unchecked stays silent.
        rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onQuestionAnswered(surveyQuestion, true, "No");
                }
            }
        });

        rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    onQuestionAnswered(surveyQuestion, true, "Yes");
                }
            }
        });
    }

    /**
     * One radio button per option, labelled with the raw description, so the reported answer
     * equals the label. Each button is prefilled before its listener is attached, so restoring a
     * stored answer sends nothing.
     */
    private void renderClosedMultipleQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        RadioGroup rg = new RadioGroup(mContext);
        rg.setLayoutParams(fullViewParams);
        rg.setOrientation(RadioGroup.VERTICAL);

        for (final QuestionAnswerEntity questionAnswer : surveyQuestion.getQuestionAnswers()) {
            RadioButton rb = new RadioButton(mContext);
            rb.setLayoutParams(fixedViewParams);
            rb.setText(questionAnswer.getAnswerDescription());
            rg.addView(rb);

            //TODO verify this
            if (surveyAnswer != null) {
                if (surveyAnswer.getAnswers().contains(questionAnswer.getAnswerDescription())) {
                    rb.setChecked(true);
                }
            }

            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        onQuestionAnswered(surveyQuestion, true, questionAnswer.getAnswerDescription());
                    }
                }
            });
        }

        // The group is added only after all its buttons are built.
        mContainer.addView(rg);
    }

    /**
     * Stores the device position as "latitude,longitude", e.g. "12.5,-3.25". The stored answer is
     * not shown in the row.
     */
    private void renderGpsQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        Button getLocationBtn = new Button(mContext);
        getLocationBtn.setText("Get Location");
        getLocationBtn.setLayoutParams(fixedViewParams);
        getLocationBtn.setBackgroundResource(R.drawable.blue_background_button_statelist);
        getLocationBtn.setTextColor(Color.WHITE);
        mContainer.addView(getLocationBtn);

        getLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Location location = mListener.getCurrentLocation();

                // Without a location from the listener, only a toast is shown and no answer is
                // recorded.
                if (location == null) {
                    Utility.showToasty(mContext, "Could not determine your location. Try again with Gps enabled");
                    return;
                }

                String locationString = location.getLatitude() + "," + location.getLongitude();
                onQuestionAnswered(surveyQuestion, locationString);

                Utility.showToasty(mContext, "Location Updated");
            }
        });
    }

    /**
     * The answer is a photo path. The preview starts as a placeholder icon and is replaced by
     * Upload.getPreviewBitmap of a stored path when that returns a bitmap.
     */
    private void renderPictureQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        //1. Setup the image display
        final ImageView photoPreview = new ImageView(mContext);
        photoPreview.setLayoutParams(fixedHeightParams);
        photoPreview.setClickable(true);
        photoPreview.setImageResource(R.drawable.ic_add_a_photo_black_faded_48dp);
        mContainer.addView(photoPreview);

        if (surveyAnswer != null) {
            List<String> stringList = surveyAnswer.getAnswers();
            if (!stringList.isEmpty()) {
                Bitmap bmImg = Upload.getPreviewBitmap(stringList.get(0));
                if (bmImg != null) {
                    photoPreview.setImageBitmap(bmImg);
                }
            }
        }

        //2. Handle the image clicks
        photoPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Photo capture is delegated to the listener. The callback records the returned
                // path as the answer and shows the preview bitmap it is given. getSurveyQuestion
                // tells the caller which question the photo belongs to.
                mListener.takePhoto(new SurveyQuestionViewHolder.TakePhotoListener() {
                    @Override
                    public void onPhotoTaken(String photoPath, Bitmap preview) {
                        onQuestionAnswered(surveyQuestion, photoPath);
                        photoPreview.setImageBitmap(preview);
                    }

                    @Override
                    public SurveyQuestionEntity getSurveyQuestion() {
                        return surveyQuestion;
                    }
                });
            }
        });
    }

    /**
     * A spinner over the R.array.weekdays entries. The stored first entry is selected by
     * adapter.getPosition, which matches the item text. Selections report the item text, and
     * "nothing selected" reports an empty string.
     */
    private void renderWeekdayQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        Spinner spinner = new Spinner(mContext);
        spinner.setLayoutParams(fixedViewParams);
        mContainer.addView(spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mContext, R.array.weekdays, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //TODO verify this
        if (surveyAnswer != null) {
            List<String> stringList = surveyAnswer.getAnswers();
            if (!stringList.isEmpty()) {
                int spinnerPosition = adapter.getPosition(stringList.get(0));
                spinner.setSelection(spinnerPosition);
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Object selectedItem = adapterView.getSelectedItem();
                if (selectedItem != null) {
                    onQuestionAnswered(surveyQuestion, (String) selectedItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                onQuestionAnswered(surveyQuestion, "");
            }
        });
    }

    /**
     * Shows the stored time, or "Select Time" when none. Tapping opens the platform picker with
     * the 12-hour display and a start time from Utility. The result is stored as two-digit HH:mm
     * from the 0–23 hour, e.g. 14 and 7 give "14:07".
     */
    private void renderDaytimeQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        final TextView timeView = new TextView(mContext);
        timeView.setLayoutParams(fixedViewParams);
        timeView.setText("Select Time");
        timeView.setClickable(true);
        mContainer.addView(timeView);

        //TODO test this
        if (surveyAnswer != null) {
            if (!surveyAnswer.getAnswers().isEmpty()) {
                String time = surveyAnswer.getAnswers().get(0);
                timeView.setText(time);
            }
        }

        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog picker = new TimePickerDialog(mContext, new TimePickerListener(), Utility.getDateComponent(Utility.DateComponent.HOUR), Utility.getDateComponent(Utility.DateComponent.MINUTE), false);
                picker.show();
            }

            class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
                @Override
                public void onTimeSet(TimePicker timePicker, int hour, int min) {
                    String time = pad(hour) + ":" + pad(min);
                    timeView.setText(time);
                    onQuestionAnswered(surveyQuestion, time);
                }
            }
        });
    }

    /**
     * Shows the stored date string, or "Select a Date". Tapping opens the platform date picker at
     * the year, month and day from Utility. The choice is formatted by getDate, shown, and
     * reported as a single answer.
     */
    private void renderDateQuestion(final SurveyQuestionEntity surveyQuestion, SurveyAnswerEntity surveyAnswer) {
        final TextView dateTextView = new TextView(mContext);
        dateTextView.setLayoutParams(fixedViewParams);
        dateTextView.setClickable(true);
        dateTextView.setText("Select a Date");
        dateTextView.setFocusable(true);
        dateTextView.setTextSize(24);
        mContainer.addView(dateTextView);

        //TODO test this
        if (surveyAnswer != null) {
            if (!surveyAnswer.getAnswers().isEmpty()) {
                String dateString = surveyAnswer.getAnswers().get(0);
                dateTextView.setText(dateString);
            }
        }

        dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog picker = new DatePickerDialog(mContext, new DatePickerListener(), Utility.getDateComponent(Utility.DateComponent.YEAR), Utility.getDateComponent(Utility.DateComponent.MONTH), Utility.getDateComponent(Utility.DateComponent.DAY));
                picker.show();
            }

            private class DatePickerListener implements DatePickerDialog.OnDateSetListener {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    String date = getDate(year, month, day);
                    dateTextView.setText(date);
                    onQuestionAnswered(surveyQuestion, date);
                }
            }
        });
    }

    /**
     * Convenience overload for single-value widgets; it always reports with isUpdate false.
     */
    private void onQuestionAnswered(SurveyQuestionEntity surveyQuestion, String... answers) {
        final boolean isUpdate = false;
        onQuestionAnswered(surveyQuestion, isUpdate, answers);
    }

    /**
     * Wraps the varargs into a list on a new entity tied to this survey question and its question
     * id, e.g. one string becomes a one-entry list.
     */
    private void onQuestionAnswered(SurveyQuestionEntity surveyQuestion, Boolean isUpdate, String... answers) {
        SurveyAnswerEntity surveyAnswerEntity = new SurveyAnswerEntity();
        surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());
        surveyAnswerEntity.setQuestion(surveyQuestion.getQuestionId());
        surveyAnswerEntity.setSurveyQuestion(surveyQuestion.getId());
        surveyAnswerEntity.setAnswers(Arrays.asList(answers));

        onQuestionAnswered(surveyQuestion, isUpdate, surveyAnswerEntity);
    }

    /**
     * Every answer from every widget type reaches the adapter through this single call.
     */
    private void onQuestionAnswered(SurveyQuestionEntity surveyQuestion, Boolean isUpdate, SurveyAnswerEntity surveyAnswer) {
        mListener.onSurveyQuestionAnswered(surveyQuestion, surveyAnswer, isUpdate);
    }

    /**
     * Left-pads to two digits for 0–9 so times read as HH:mm: 7 gives "07" and 12 gives "12".
     */
    private static String pad(int time) {
        if (time >= 10)
            return String.valueOf(time);
        else
            return "0" + time;
    }

    /**
     * m is zero-based, as from DatePicker. The month is zero-padded to two digits and the day is
     * not, and a trailing space is appended. For example, m = 2 and d = 5 give "5/03/y ", and m =
     * 9 gives month "10".
     */
    public String getDate(int y, int m, int d) {
        if (m < 9) {
            return d + "/" + "0".concat(String.valueOf(m + 1)) + "/" + y + " ";
        } else {
            return d + "/" + (m + 1) + "/" + y + " ";
        }
    }

    /**
     * Green marks a valid answer and red an invalid one; only the question container's background
     * changes.
     */
    public void showInvalid(boolean invalid) {
        if (!invalid) {
            mSurveyQuestionContainer.setBackgroundColor(mContext.getResources().getColor(R.color.green));
        } else {
            mSurveyQuestionContainer.setBackgroundColor(mContext.getResources().getColor(R.color.red));
        }

    }

    /**
     * Callback handed to the listener's takePhoto. It tells the caller which question wants a
     * photo and receives the saved path and a preview bitmap.
     */
    public interface TakePhotoListener {
        void onPhotoTaken(String photoPath, Bitmap preview);

        SurveyQuestionEntity getSurveyQuestion();
    }

    public void submitQuestionAnswer(){
        if (surveyQuestion != null && "task".equalsIgnoreCase(surveyQuestion.getQuestionType())) {
            View taskView = mContainer.getChildAt(0);
            if (taskView != null){
                TextView txtStartDate = taskView.findViewById(R.id.startdate);
                TextView txtStartTime = taskView.findViewById(R.id.starttime);
                TextView txtEndTime = taskView.findViewById(R.id.endtime);
            }
        }
    }
}
