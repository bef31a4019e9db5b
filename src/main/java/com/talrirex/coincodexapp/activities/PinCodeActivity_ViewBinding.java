/*
 * Binds the annotated view fields of PinCodeActivity by looking up each layout id in a root view,
 * then clears them again on unbind. It follows the ButterKnife Unbinder contract: the constructor
 * fills every field at once, and unbind nulls them and can run only once.
 */
package com.talrirex.coincodexapp.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class PinCodeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null on unbind, which marks the binding
     * as cleared.
     */
    private PinCodeActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public PinCodeActivity_ViewBinding(PinCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup must find a view of the given class, or it throws an exception whose message
     * holds the quoted field description.
     */
    public PinCodeActivity_ViewBinding(PinCodeActivity target, View source) {
        this.target = target;

        target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
        target.textViewPrompt = Utils.findRequiredViewAsType(source, R.id.textViewPrompt, "field 'textViewPrompt'", TextView.class);
        target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
        target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
        target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
        target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
        target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
        target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
        target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
        target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
        target.button0 = Utils.findRequiredViewAsType(source, R.id.button0, "field 'button0'", Button.class);
        target.imageToolbarBackPin = Utils.findRequiredViewAsType(source, R.id.imageToolbarBackPin, "field 'imageToolbarBackPin'", ImageView.class);
        target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
        target.button0RFingerprint = Utils.findRequiredViewAsType(source, R.id.button0RFingerprint, "field 'button0RFingerprint'", ImageView.class);
        target.button0R = Utils.findRequiredViewAsType(source, R.id.button0R, "field 'button0R'", Button.class);
        target.button0L = Utils.findRequiredViewAsType(source, R.id.button0L, "field 'button0L'", Button.class);
        // The layout ids end in "Pin" while the fields do not; the description string names the
        // field so that an error points to it.
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1Pin, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2Pin, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3Pin, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4Pin, "field 'imageView4'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textPasscodeTitle, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PinCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the
        // check above and throws instead of running again.
        this.target = null;

        // Nulling every view field releases the activity's hold on its views after unbinding; code
        // that touches a field afterwards gets null.
        target.buttonOk = null;
        target.textViewPrompt = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.button5 = null;
        target.button6 = null;
        target.button7 = null;
        target.button8 = null;
        target.button9 = null;
        target.button0 = null;
        target.imageToolbarBackPin = null;
        target.imageViewLogo = null;
        target.button0RFingerprint = null;
        target.button0R = null;
        target.button0L = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.textTitle = null;
    }
}
