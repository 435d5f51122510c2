/*
 * Holds one answer's id and its description text.
 */
package com.ralrazo.apps.androidapp;

public class QuestionAnswersView {
    public String id;
    public String answerDescription;

}
