/*
 * Looks up each view the converter screen uses by its id inside a source view and stores it in the
 * matching field of a ConverterActivity, then clears those fields again on unbind. The
 * one-argument constructor searches the activity's window decor view, so it only works once the
 * activity's content view has been set. The two-argument constructor does the lookups. The
 * instance holds the target until unbind nulls every field it filled, and a second unbind is
 * refused.
 */
package com.talrirex.coincodexapp.activities.converter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class ConverterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ConverterActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every id below must exist in the
   * activity's inflated layout.
   */
  public ConverterActivity_ViewBinding(ConverterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the requested class. A layout change that drops or retypes one of these views
   * therefore stops construction here instead of leaving a null field for later code to trip over.
   */
  public ConverterActivity_ViewBinding(ConverterActivity target, View source) {
    this.target = target;

    target.layoutCoin1 = Utils.findRequiredViewAsType(source, R.id.layoutCoin1, "field 'layoutCoin1'", LinearLayout.class);
    target.layoutCoin2 = Utils.findRequiredViewAsType(source, R.id.layoutCoin2, "field 'layoutCoin2'", LinearLayout.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageCoin1 = Utils.findRequiredViewAsType(source, R.id.imageCoin1, "field 'imageCoin1'", ImageView.class);
    target.textCoin1 = Utils.findRequiredViewAsType(source, R.id.textCoin1, "field 'textCoin1'", TextView.class);
    target.textValue1 = Utils.findRequiredViewAsType(source, R.id.textValue1, "field 'textValue1'", TextView.class);
    target.textName1 = Utils.findRequiredViewAsType(source, R.id.textName1, "field 'textName1'", TextView.class);
    target.imageCoin2 = Utils.findRequiredViewAsType(source, R.id.imageCoin2, "field 'imageCoin2'", ImageView.class);
    target.textCoin2 = Utils.findRequiredViewAsType(source, R.id.textCoin2, "field 'textCoin2'", TextView.class);
    target.textValue2 = Utils.findRequiredViewAsType(source, R.id.textValue2, "field 'textValue2'", TextView.class);
    target.textName2 = Utils.findRequiredViewAsType(source, R.id.textName2, "field 'textName2'", TextView.class);
    target.imageInvert = Utils.findRequiredViewAsType(source, R.id.imageInvert, "field 'imageInvert'", ImageView.class);
    target.textConverterValueOfBoth = Utils.findRequiredViewAsType(source, R.id.textConverterValueOfBoth, "field 'textConverterValueOfBoth'", TextView.class);
    target.layoutInvert = Utils.findRequiredViewAsType(source, R.id.layoutInvert, "field 'layoutInvert'", LinearLayout.class);
    target.buttonConverter1 = Utils.findRequiredViewAsType(source, R.id.buttonConverter1, "field 'buttonConverter1'", Button.class);
    target.buttonConverter2 = Utils.findRequiredViewAsType(source, R.id.buttonConverter2, "field 'buttonConverter2'", Button.class);
    target.buttonConverter3 = Utils.findRequiredViewAsType(source, R.id.buttonConverter3, "field 'buttonConverter3'", Button.class);
    target.buttonConverter4 = Utils.findRequiredViewAsType(source, R.id.buttonConverter4, "field 'buttonConverter4'", Button.class);
    target.buttonConverter5 = Utils.findRequiredViewAsType(source, R.id.buttonConverter5, "field 'buttonConverter5'", Button.class);
    target.buttonConverter6 = Utils.findRequiredViewAsType(source, R.id.buttonConverter6, "field 'buttonConverter6'", Button.class);
    target.buttonConverter7 = Utils.findRequiredViewAsType(source, R.id.buttonConverter7, "field 'buttonConverter7'", Button.class);
    target.buttonConverter8 = Utils.findRequiredViewAsType(source, R.id.buttonConverter8, "field 'buttonConverter8'", Button.class);
    target.buttonConverter9 = Utils.findRequiredViewAsType(source, R.id.buttonConverter9, "field 'buttonConverter9'", Button.class);
    target.buttonConverterDecimal = Utils.findRequiredViewAsType(source, R.id.buttonConverterDecimal, "field 'buttonConverterDecimal'", Button.class);
    target.buttonConverter0 = Utils.findRequiredViewAsType(source, R.id.buttonConverter0, "field 'buttonConverter0'", Button.class);
    // The delete key is the one ImageButton here. If the layout turns it into a plain Button, this
    // lookup fails, because Button is not an ImageButton.
    target.buttonConverterDelete = Utils.findRequiredViewAsType(source, R.id.buttonConverterDelete, "field 'buttonConverterDelete'", ImageButton.class);
  }

  /**
   * Runs at most once per binding. The target reference is read and cleared before the fields are
   * touched, so a second call throws instead of nulling fields again.
   */
  @Override
  public void unbind() {
    ConverterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Any activity code that
    // reads one of them after unbind gets null.
    target.layoutCoin1 = null;
    target.layoutCoin2 = null;
    target.layoutLeftButton = null;
    target.imageCoin1 = null;
    target.textCoin1 = null;
    target.textValue1 = null;
    target.textName1 = null;
    target.imageCoin2 = null;
    target.textCoin2 = null;
    target.textValue2 = null;
    target.textName2 = null;
    target.imageInvert = null;
    target.textConverterValueOfBoth = null;
    target.layoutInvert = null;
    target.buttonConverter1 = null;
    target.buttonConverter2 = null;
    target.buttonConverter3 = null;
    target.buttonConverter4 = null;
    target.buttonConverter5 = null;
    target.buttonConverter6 = null;
    target.buttonConverter7 = null;
    target.buttonConverter8 = null;
    target.buttonConverter9 = null;
    target.buttonConverterDecimal = null;
    target.buttonConverter0 = null;
    target.buttonConverterDelete = null;
  }
}
