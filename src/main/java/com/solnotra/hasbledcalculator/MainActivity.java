/*
 * Scores nine yes/no risk factors on one screen and shows the total with a one-year risk
 * percentage. onCreate binds the buttons, starts the mobile ads SDK, loads a banner and writes the
 * starting score. Each value button's handler flips its field between the localized yes and no
 * strings. Every click handler then calls showResults, which manages the tooltip popup and
 * rewrites the score text from computeScore and riskForScore. The nine value fields are the only
 * scoring state, so the score is recomputed from them each time rather than updated step by step,
 * and text sizes are fitted to the laid-out buttons in onWindowFocusChanged.
 */
package com.solnotra.hasbledcalculator;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Objects;

import u2.as;
import u2.e80;
import u2.f00;
import u2.n80;
import u2.qq;

import v1.h2_2;
import v1.i2_2;
import v1.k2_2;
import v1.MobileAdsSettingManager;
import v1.m_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Value buttons show the current answer for each factor. Each one's click handler toggles the
     * matching String field and then sets this button's text to it.
     */
    public Button    ageValueButton, hypertensionValueButton, abnormalRenalFunctionValueButton,
                        abnormalLiverFunctionValueButton, priorStrokeValueButton, bleedingValueButton,
                        unstableOrHighINRValueButton, alcoholOrDrugsHistoryValueButton,
                        antithromboticMedicationValueButton;

    /**
     * Label buttons only pass their clicks to showResults, so tapping a label can open its tooltip
     * without changing any answer or the score.
     */
    public Button    ageTextButton, hypertensionTextButton, abnormalRenalFunctionTextButton,
                        abnormalLiverFunctionTextButton, priorStrokeTextButton, bleedingTextButton,
                        unstableOrHighINRTextButton, alcoholOrDrugsHistoryTextButton,
                        antithromboticMedicationTextButton;

    /**
     * scoreText holds the "Score: n (1 year risk: r%)" line. Both it and afibAppText receive the
     * same text size as the labels.
     */
    public Button    afibAppText, scoreText;

    /**
     * Multiplier on the size fitted to ageTextButton. With 0.5, a fitted size of 40 px gives 20 px
     * for every label, value, score and afibAppText button.
     */
    public double labelScale = 0.5;
    /**
     * Multiplier on the size fitted to titleText itself, and applied only to the title.
     */
    public double titleScale = 0.80;

    /**
     * These literals are replaced in onCreate by the resource strings, so after creation each
     * field holds either yesText or noText. Only age starts as yes, which gives a starting score
     * of 1.
     */
    public String  ageValue = "Yes", hypertensionValue = "No", abnormalRenalFunctionValue = "No",
                    abnormalLiverFunctionValue = "No", priorStrokeValue = "No", bleedingValue = "No",
                    unstableOrHighINRValue = "No", alcoholOrDrugsHistoryValue = "No",
                    antithromboticMedicationValue = "No";

    /**
     * Loaded from resources in onCreate. All toggling and scoring compare against these strings
     * with equalsIgnoreCase, so they must be set before any value field is read.
     */
    public String  yesText, noText;

    public Button titleText;

    public Tooltip   tooltip;
    /**
     * When false, showResults skips all popup handling and only refreshes the score.
     */
    public boolean tooltipsEnabled = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The yes/no strings are read first because the value fields and button texts below are
        // derived from them.
        Resources res = getResources();
        yesText = res.getString(R.string.value_button_yes);
        noText = res.getString(R.string.value_button_no);
        ageValue = yesText;
        hypertensionValue = abnormalRenalFunctionValue = abnormalLiverFunctionValue =
                priorStrokeValue = bleedingValue = unstableOrHighINRValue =
                alcoholOrDrugsHistoryValue = antithromboticMedicationValue = noText;

        // setContentView must run before these lookups; otherwise findViewById has no layout to
        // search and returns null.
        ageValueButton = (Button) findViewById(R.id.ageValueButton);
        hypertensionValueButton = (Button) findViewById(R.id.hypertensionValueButton);
        abnormalRenalFunctionValueButton = (Button) findViewById(R.id.abnormalRenalFunctionValueButton);
        abnormalLiverFunctionValueButton = (Button) findViewById(R.id.abnormalLiverFunctionValueButton);
        priorStrokeValueButton = (Button) findViewById(R.id.priorStrokeValueButton);
        bleedingValueButton = (Button) findViewById(R.id.bleedingValueButton);
        unstableOrHighINRValueButton = (Button) findViewById(R.id.unstableOrHighINRValueButton);
        alcoholOrDrugsHistoryValueButton = (Button) findViewById(R.id.alcoholOrDrugsHistoryValueButton);
        antithromboticMedicationValueButton = (Button) findViewById(R.id.antithromboticMedicationValueButton);

        ageTextButton = (Button) findViewById(R.id.ageTextButton);
        hypertensionTextButton = (Button) findViewById(R.id.hypertensionTextButton);
        abnormalRenalFunctionTextButton = (Button) findViewById(R.id.abnormalRenalFunctionTextButton);
        abnormalLiverFunctionTextButton = (Button) findViewById(R.id.abnormalLiverFunctionTextButton);
        priorStrokeTextButton = (Button) findViewById(R.id.priorStrokeTextButton);
        bleedingTextButton = (Button) findViewById(R.id.bleedingTextButton);
        unstableOrHighINRTextButton = (Button) findViewById(R.id.unstableOrHighINRTextButton);
        alcoholOrDrugsHistoryTextButton = (Button) findViewById(R.id.alcoholOrDrugsHistoryTextButton);
        antithromboticMedicationTextButton = (Button) findViewById(R.id.antithromboticMedicationTextButton);

        afibAppText = (Button) findViewById(R.id.afibAppText);
        scoreText = (Button) findViewById(R.id.scoreText);


        titleText = (Button) findViewById(R.id.titleText);

        // Start the mobile ads SDK unless it is already initializing or initialized.
        AdInitListener adInitListener = new AdInitListener();
        MobileAdsSettingManager adsManager = MobileAdsSettingManager.getInstance();
        boolean startInit = false;
        // Under adsManager.lock exactly one of three cases applies. If an initialization is in
        // progress, the listener is queued. If none has started, isInitializing is set, the
        // listener is queued and startInit is set. Otherwise adsManager.a() runs. Because
        // isInitializing is checked and set in one locked block, only one caller can take the
        // startInit path.
        synchronized (adsManager.lock) {
            if (adsManager.isInitializing) {
                adsManager.listeners.add(adInitListener);
            } else if (!adsManager.isInitialized) {
                adsManager.isInitializing = true;
                adsManager.listeners.add(adInitListener);
                startInit = true;
            } else {
                adsManager.a();
            }
        }
        // The start itself runs after the first lock is released, under the adsManager.e lock
        // instead.
        if (startInit) {
            synchronized (adsManager.e) {
                // A RemoteException from these calls is passed to n80.h with a message and is not
                // rethrown, so execution still reaches qq.c and the branch below.
                try {
                    adsManager.e(this);
                    adsManager.f.I1(new k2_2(adsManager));
                    adsManager.f.m2(new f00());
                    Objects.requireNonNull(adsManager.g);
                    Objects.requireNonNull(adsManager.g);
                } catch (RemoteException e) {
                    n80.h("MobileAdsSettingManager initialization failed", e);
                }
                qq.c(this);
                // Exactly one of three branches runs. When a flag from as and qq.S7 both hold,
                // h2_2 or i2_2 is passed to e80.a.execute or e80.b.execute. Otherwise adsManager.d
                // runs on the current thread.
                if ((Boolean) as.a.e() && (Boolean) m_2.d.c.a(qq.S7)) {
                    n80.b("Initializing on bg thread");
                    e80.a.execute(new h2_2(adsManager, this, adInitListener));
                } else if ((Boolean) as.b.e() && (Boolean) m_2.d.c.a(qq.S7)) {
                    e80.b.execute(new i2_2(adsManager, this, adInitListener));
                } else {
                    n80.b("Initializing on calling thread");
                    adsManager.d(this);
                }
            }
        }

        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The request below is loaded into the banner taken from the layout by R.id.adView.
        AdView adView = this.findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(builder));

        tooltip = new Tooltip(this);

        // Button texts are set from the fields so the screen matches the starting answers before
        // any click.
        ageValueButton.setText(ageValue);
        hypertensionValueButton.setText(hypertensionValue);
        abnormalRenalFunctionValueButton.setText(abnormalRenalFunctionValue);
        abnormalLiverFunctionValueButton.setText(abnormalLiverFunctionValue);
        priorStrokeValueButton.setText(priorStrokeValue);
        bleedingValueButton.setText(bleedingValue);
        unstableOrHighINRValueButton.setText(unstableOrHighINRValue);
        alcoholOrDrugsHistoryValueButton.setText(alcoholOrDrugsHistoryValue);
        antithromboticMedicationValueButton.setText(antithromboticMedicationValue);

        // With the defaults only age is yes, so this gives 1 and the text reads "Score: 1 (1 year
        // risk: 1.02%)".
        int score = computeScore();
        String risk = riskForScore(score);

        scoreText.setText("Score: " + score + " (1 year risk: " + risk + "%)");
    }

    public void    abnormalLiverFunctionTextButtonClicked(View view) {
        showResults(view);
    }
    public void    abnormalLiverFunctionValueButtonClicked(View view) {
        // Any value that is not equal to noText, ignoring case, becomes noText, and noText becomes
        // yesText. Every value handler follows this pattern, so a field always ends up as one of
        // the two resource strings.
        abnormalLiverFunctionValue = abnormalLiverFunctionValue.equalsIgnoreCase(noText) ? yesText : noText;
        abnormalLiverFunctionValueButton.setText(abnormalLiverFunctionValue);

        showResults(view);
    }
    public void    abnormalRenalFunctionTextButtonClicked(View view) {
        showResults(view);
    }
    public void    abnormalRenalFunctionValueButtonClicked(View view) {
        abnormalRenalFunctionValue = abnormalRenalFunctionValue.equalsIgnoreCase(noText) ? yesText : noText;
        abnormalRenalFunctionValueButton.setText(abnormalRenalFunctionValue);

        showResults(view);
    }
    public void    ageTextButtonClicked(View view) {
        showResults(view);
    }
    public void    ageValueButtonClicked(View view) {
        ageValue = ageValue.equalsIgnoreCase(noText) ? yesText : noText;
        ageValueButton.setText(ageValue);

        showResults(view);
    }
    public void    alcoholOrDrugsHistoryTextButtonClicked(View view) {
        showResults(view);
    }
    public void    alcoholOrDrugsHistoryValueButtonClicked(View view) {
        alcoholOrDrugsHistoryValue = alcoholOrDrugsHistoryValue.equalsIgnoreCase(noText) ? yesText : noText;
        alcoholOrDrugsHistoryValueButton.setText(alcoholOrDrugsHistoryValue);

        showResults(view);
    }
    public void    antithromboticMedicationTextButtonClicked(View view) {
        showResults(view);
    }
    public void    antithromboticMedicationValueButtonClicked(View view) {
        antithromboticMedicationValue = antithromboticMedicationValue.equalsIgnoreCase(noText) ? yesText : noText;
        antithromboticMedicationValueButton.setText(antithromboticMedicationValue);

        showResults(view);
    }
    public void    bleedingTextButtonClicked(View view) {
        showResults(view);
    }
    public void    bleedingValueButtonClicked(View view) {
        bleedingValue = bleedingValue.equalsIgnoreCase(noText) ? yesText : noText;
        bleedingValueButton.setText(bleedingValue);

        showResults(view);
    }
    /**
     * Opens the reference page through an ACTION_VIEW intent and does not touch the score or the
     * popup.
     */
    public void    headerClicked(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://en.wikipedia.org/wiki/HAS-BLED"));
        startActivity(browserIntent);
    }
    public void    hypertensionTextButtonClicked(View view) {
        showResults(view);
    }
    public void    hypertensionValueButtonClicked(View view) {
        hypertensionValue = hypertensionValue.equalsIgnoreCase(noText) ? yesText : noText;
        hypertensionValueButton.setText(hypertensionValue);

        showResults(view);
    }
    public void    priorStrokeTextButtonClicked(View view) {
        showResults(view);
    }
    public void    priorStrokeValueButtonClicked(View view) {
        priorStrokeValue = priorStrokeValue.equalsIgnoreCase(noText) ? yesText : noText;
        priorStrokeValueButton.setText(priorStrokeValue);

        showResults(view);
    }
    /**
     * Every click handler ends here with the clicked view. The popup is handled first, and then
     * the score is recomputed from all nine fields, so a toggle made just before the call is
     * already counted.
     */
    public void    showResults(View view) {

        if (tooltipsEnabled) {
            PopupWindow popup = tooltip.popup;
            // A null popup counts as not showing, so the first tap after start goes to the else
            // branch below.
            boolean tooltipShowing = popup != null && popup.isShowing();
            if (tooltipShowing) {
                // A view with no tag, or whose tag matches tooltip.shownTag ignoring case, only closes
                // the open popup. Any other view closes it and then may open its own. The null
                // check comes first so getTag().toString() cannot throw.
                if (view.getTag() == null || tooltip.shownTag.equalsIgnoreCase(view.getTag().toString())) {
                    if (tooltip.popup != null && tooltip.popup.isShowing()) {
                        tooltip.popup.dismiss();
                    }
                } else {
                    if (tooltip.popup != null && tooltip.popup.isShowing()) {
                        tooltip.popup.dismiss();
                    }
                    if (tooltip.hasExplanation(view)) {
                        tooltip.show(view);
                    }
                }
            } else {
                // With no popup open, a view opens one only when tooltip.hasExplanation returns
                // true. Otherwise the tap just updates the score.
                if (tooltip.hasExplanation(view)) {
                    tooltip.show(view);
                }
            }
        }


        int score = computeScore();
        String risk = riskForScore(score);

        scoreText.setText("Score: " + score + " (1 year risk: " + risk + "%)");
    }
    public void    unstableOrHighINRTextButtonClicked(View view) {
        showResults(view);
    }
    public void    unstableOrHighINRValueButtonClicked(View view) {
        unstableOrHighINRValue = unstableOrHighINRValue.equalsIgnoreCase(noText) ? yesText : noText;
        unstableOrHighINRValueButton.setText(unstableOrHighINRValue);

        showResults(view);
    }
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Sizes depend on getWidth and getHeight, which stay zero until layout, and at that point
        // fitTextSize would return 1. This runs on every focus change, whether gained or lost, and
        // refits from the current button bounds. One size from ageTextButton is used for all
        // twenty label, value, score and afib buttons so they stay uniform. Pixel units are used
        // because fitTextSize measures in pixels.
        float textSize = (float) fitTextSize(ageTextButton) * (float) labelScale;
        float titleSize = (float) fitTextSize(titleText) * (float) titleScale;

        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        ageTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hypertensionTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        abnormalRenalFunctionTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        abnormalLiverFunctionTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        priorStrokeTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        bleedingTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        unstableOrHighINRTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        alcoholOrDrugsHistoryTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        antithromboticMedicationTextButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ageValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        hypertensionValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        abnormalRenalFunctionValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        abnormalLiverFunctionValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        priorStrokeValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        bleedingValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        unstableOrHighINRValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        alcoholOrDrugsHistoryValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        antithromboticMedicationValueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        scoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        afibAppText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    /**
     * Counts the fields equal to yesText, ignoring case, at one point each, so the result ranges
     * from 0 to 9. For example, age and bleeding set to yes give 2.
     */
    public final int computeScore() {
        int ret = 0;
        if (ageValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (hypertensionValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (abnormalRenalFunctionValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (abnormalLiverFunctionValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (priorStrokeValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (bleedingValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (unstableOrHighINRValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (alcoholOrDrugsHistoryValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        if (antithromboticMedicationValue.equalsIgnoreCase(yesText)) {
            ret++;
        }
        return ret;
    }

    /**
     * Maps a score to a fixed percentage string. Scores 6 to 9 share one text, and a negative
     * score, which computeScore cannot produce, returns an empty string. For example, 3 gives
     * "3.74", shown as "Score: 3 (1 year risk: 3.74%)".
     */
    public final String  riskForScore(int score) {
        if (score == 0) {
            return "1.13";
        }
        if (score == 1) {
            return "1.02";
        }
        if (score == 2) {
            return "1.88";
        }
        if (score == 3) {
            return "3.74";
        }
        if (score == 4) {
            return "8.70";
        }
        if (score == 5) {
            return "12.5";
        }
        if (score > 5) {
            return "probably > 10";
        }
        return "";
    }

    /**
     * Opens a store listing page through an ACTION_VIEW intent, using the same pattern as
     * headerClicked.
     */
    public void    vasscoreClicked(View view) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.atrialfibrillationriskscore"));
        startActivity(browserIntent);
    }

    // Largest text size, in pixels, at which the button's text still fits inside the button.
    public final int fitTextSize(Button myTextView) {
        // A separate Paint with the button's typeface does the measuring, so the trial sizes never
        // change the button's own text size.
        Paint myPaint = new Paint();
        Rect bounds = new Rect();

        myPaint.setTypeface(myTextView.getTypeface());
        myTextView.getTextScaleX();

        float width = myTextView.getWidth();
        float height = myTextView.getHeight();

        // The search starts at 1 px and grows by 1 px until the text bounds exceed the button. It
        // returns the last size that fitted; for example, if 24 px fits and 25 px does not, it
        // returns 24. On a button with zero width or height, or with no text, it returns 1.
        float textSize = 1;
        float size_satisfied = 1;
        myPaint.setTextSize (textSize);
        String text = myTextView.getText().toString();
        myPaint.getTextBounds(text, 0, text.length(), bounds);

        // Without the isEmpty check, empty text would measure 0 by 0 at every size, always fit,
        // and the loop would never end.
        while (!text.isEmpty() && bounds.width() <= width && bounds.height() <= height) {
            float nextSize = textSize + 1;
            myPaint.setTextSize (nextSize);
            myPaint.getTextBounds(text, 0, text.length(), bounds);
            // size_satisfied lags one step behind textSize. It records the size that passed the
            // previous check, while bounds now holds the measurement for nextSize, which the next
            // check tests.
            size_satisfied = textSize;
            textSize = nextSize;
        }
        return (int) Math.floor (size_satisfied);
    }
}
