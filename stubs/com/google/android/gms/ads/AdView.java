// Stand-in for the Google Mobile Ads SDK class com.google.android.gms.ads.AdView: a plain banner,
// one solid box with the word "Ad", sized by its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdView extends TextView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        this.setText("Ad");
        this.setGravity(Gravity.CENTER);
        this.setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        this.setTextColor(Color.BLACK);
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return this.adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = this.getResources().getDisplayMetrics().density;
        this.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density)));
    }

    public AdListener getAdListener() {
        return this.adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The banner is drawn locally: the load succeeds on the main thread once the banner is on screen. */
    public void loadAd(AdRequest request) {
        this.post(() -> {
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        });
    }
}
