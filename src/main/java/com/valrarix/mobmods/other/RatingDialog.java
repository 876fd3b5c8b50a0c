package com.valrarix.mobmods.other;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.valrarix.mobmods.MorphApp;
import com.valrarix.mobmods.R;

/**
 * Rating dialog. Other ads are switched off from view creation until it is dismissed.
 */
public class RatingDialog extends DialogFragment {
    public TextView submitButton;
    public FragmentActivity hostActivity;
    public RatingBar ratingBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.hostActivity = this.getActivity();
        MorphApp.adsDisabled = true;
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        this.submitButton = view.findViewById(R.id.submit_button);
        this.ratingBar = view.findViewById(R.id.rating_bar);
        // The submit button keeps its laid-out state until the first rating change enables it.
        this.ratingBar.setOnRatingBarChangeListener(new RatingBarChangeListener(this));
        this.submitButton.setOnClickListener(new androidx.appcompat.app.d_2(this, 4));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Pairs with the adsDisabled = true in onCreateView.
        MorphApp.adsDisabled = false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception ignored) {}
    }
}
