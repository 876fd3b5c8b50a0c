/*
 * Turns on RatingDialog's submit button and gives it the enabled background when the rating
 * changes. It reacts to changes from both the user and code, and ignores the rating value itself.
 */
package com.valrarix.mobmods.other;

import android.widget.RatingBar;

import com.valrarix.mobmods.R;

public final class RatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingBarChangeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog dialog = this.dialog;
        dialog.submitButton.setEnabled(true);
        dialog.submitButton.setBackgroundResource(R.drawable.bg_submit_enabled);
    }
}
