// Stand-in for the takisoft datetimepicker library, which is not served; written for this project.
// The platform's TimePicker under the library's name.
package com.takisoft.datetimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TimePicker extends android.widget.TimePicker {

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
