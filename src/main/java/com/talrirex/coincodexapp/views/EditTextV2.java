package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// The app's text field (search boxes, login and amount fields, some inside a TextInputLayout).
public class EditTextV2 extends AppCompatEditText {

    public EditTextV2(Context context) {
        super(context);
    }

    public EditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
