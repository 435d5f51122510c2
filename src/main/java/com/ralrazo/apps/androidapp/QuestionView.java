/*
 * Describes a question, its types, answer count and option texts; being Serializable lets it go
 * into an Intent extra.
 */
package com.ralrazo.apps.androidapp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionView implements Serializable {
    public String Id;
    public int noOfPossibleAnswers;
    public String questionType;
    public String answerType;
    public String questionDescription;
    public List<String> questionOptions = new ArrayList<>();

}
