// Stand-in for the Vungle SDK's full-screen ad activity; not served here. It shows the playing ad as plain text with a close button.
package com.vungle.ads.internal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vungle.ads.D_2;

public class VungleActivity extends Activity {
    public Button closeButton;
    private D_2 ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = D_2.showing;
        if (ad == null) {
            finish();
            return;
        }
        // The ad is shown only as a text label and a close button, unlike the Vungle SDK's
        // activity, which plays the creative itself.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(this);
        text.setText("Vungle ad " + ad.placementId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> ad.getAdListener().onAdClicked(ad));
        closeButton = new Button(this);
        closeButton.setText("Close");
        closeButton.setTextColor(Color.BLACK);
        closeButton.setOnClickListener(v -> {
            ad.end();
            finish();
        });
        root.addView(text);
        root.addView(closeButton);
        setContentView(root);
        ad.start();
    }
}
