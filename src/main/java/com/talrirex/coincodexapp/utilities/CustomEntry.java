/*
 * Chart point that keeps its own float x and y, and stores timestamps between 1,500,000,000 and
 * 2,000,000,000 minus that lower bound so the float holds a smaller number. getNormalizedX adds
 * the offset back, e.g. 1,600,000,000 is stored as 100,000,000.
 */
package com.talrirex.coincodexapp.utilities;

import com.github.mikephil.charting.data.Entry;

public class CustomEntry extends Entry {

	private float x; // x value

	private float y; // y value

	private boolean normalized = false; // if timestamp between 1500000000 and 2000000000, stored with offset removed

	public CustomEntry(long x, float y) {
		this.y = y;
		if(x > 1500000000 && x < 2000000000) {
			this.normalized = true;
			this.x = x - 1500000000;
		} else {
			this.x = x;
		}
	}

	@Override
	public float getX() {
		return x;
	}

	public long getNormalizedX() {
		if(normalized) {
			return (long) x + 1500000000;
		} else {
			return (long) x;
		}
	}

	public void setX(Long x) {
		this.x = x;
	}

	@Override
	public float getY() {
		return y;
	}

	public void setY(Float y) {
		this.y = y;
	}

}
