package com.ralrazo.apps.androidapp;

import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

/**
 * The ActiveAndroid reminders table registered at start-up. Reminders themselves are kept in Room
 * (RemindersModel); no code reads or writes this table.
 */
@Table(name = "reminders")
public class Reminder extends Model {
}
