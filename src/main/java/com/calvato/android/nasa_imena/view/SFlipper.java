package com.calvato.android.nasa_imena.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The ViewFlipper that activity_main inflates: page 1 is the name list, page 2 the details.
 */
public class SFlipper extends ViewFlipper {

	public SFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
