package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (3.0.x API; not served by Maven Central): the app only switches it on or off. */
public class Legend extends ComponentBase {
}
