// Stand-in for the takisoft datetimepicker library, which is not served; written for this project.
// The platform's DatePicker under the library's name.
package com.takisoft.datetimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
