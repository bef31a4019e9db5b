/*
 * Models one selectable range option with a display title, a code, and separate selected and
 * enabled flags, all changeable through setters.
 */
package com.talrirex.coincodexapp.models;

public class RangeButton {
    private String rangeTitle;
    private String rangeCode;
    private boolean selected;
    private boolean enabled;

    /**
     * Leaves the button enabled; use the four-argument constructor to create a disabled one.
     */
    public RangeButton(String rangeTitle, String rangeCode, boolean selected) {
        this.rangeTitle = rangeTitle;
        this.rangeCode = rangeCode;
        this.selected = selected;
        this.enabled = true;
    }

    public RangeButton(String rangeTitle, String rangeCode, boolean selected, boolean enabled) {
        this.rangeTitle = rangeTitle;
        this.rangeCode = rangeCode;
        this.selected = selected;
        this.enabled = enabled;
    }

    public String getRangeTitle() {
        return rangeTitle;
    }

    public void setRangeTitle(String rangeTitle) {
        this.rangeTitle = rangeTitle;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Nothing ties selected to enabled or to other buttons. Callers must clear other selections
     * themselves and decide whether a disabled button may be selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
