// Stand-in for the takisoft datetimepicker library, which is not served; written for this project.
// The platform's NumberPicker under the library's name.
package com.takisoft.datetimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
