package com.solnotra.hasbledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import v1.MobileAdsSettingManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test object for each test method, so every test gets its own controller
     * and a fresh activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity start() {
        return controller.setup().get();
    }

    /**
     * The factor order here is the order assertAnswers reads its answers in, and the rescore test
     * relies on index 0 being age.
     */
    private static Button[] valueButtons(MainActivity a) {
        return new Button[] {a.ageValueButton, a.hypertensionValueButton, a.abnormalRenalFunctionValueButton,
                a.abnormalLiverFunctionValueButton, a.priorStrokeValueButton, a.bleedingValueButton,
                a.unstableOrHighINRValueButton, a.alcoholOrDrugsHistoryValueButton,
                a.antithromboticMedicationValueButton};
    }

    private static Button[] textButtons(MainActivity a) {
        return new Button[] {a.ageTextButton, a.hypertensionTextButton, a.abnormalRenalFunctionTextButton,
                a.abnormalLiverFunctionTextButton, a.priorStrokeTextButton, a.bleedingTextButton,
                a.unstableOrHighINRTextButton, a.alcoholOrDrugsHistoryTextButton,
                a.antithromboticMedicationTextButton};
    }

    /**
     * answers needs at least one entry per button or the loop throws
     * ArrayIndexOutOfBoundsException; extra entries are ignored.
     */
    private static void assertAnswers(MainActivity a, String... answers) {
        Button[] buttons = valueButtons(a);
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(answers[i], buttons[i].getText().toString());
        }
    }

    @Test
    public void startShowsAgeYesOthersNoAndScoreOne() {
        MainActivity a = start();
        assertAnswers(a, "Yes", "No", "No", "No", "No", "No", "No", "No", "No");
        assertEquals("Score: 1 (1 year risk: 1.02%)", a.scoreText.getText().toString());
    }

    @Test
    public void valueButtonsFlipAnswersAndRescore() {
        MainActivity a = start();
        // Indexed by score: risks[s] is the risk text expected for score s.
        String[] risks = {"1.13", "1.02", "1.88", "3.74", "8.70", "12.5", "probably > 10", "probably > 10",
                "probably > 10"};
        a.ageValueButton.performClick();
        assertEquals("Score: 0 (1 year risk: 1.13%)", a.scoreText.getText().toString());
        Button[] buttons = valueButtons(a);
        // Age was just flipped to No, so score 0; each later button goes from No to Yes and adds
        // one, so after button i the score is i, for example 3 gives 3.74.
        for (int i = 1; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals("Score: " + i + " (1 year risk: " + risks[i] + "%)", a.scoreText.getText().toString());
        }
        a.ageValueButton.performClick();
        a.bleedingValueButton.performClick();
        // Age back to Yes makes 9, bleeding to No makes 8, and 8 still reads probably > 10, as
        // every score from 6 up does here.
        assertAnswers(a, "Yes", "Yes", "Yes", "Yes", "Yes", "No", "Yes", "Yes", "Yes");
        assertEquals("Score: 8 (1 year risk: probably > 10%)", a.scoreText.getText().toString());
    }

    @Test
    public void labelsOpenSwitchAndCloseTheirPopup() {
        MainActivity a = start();
        // Each label replaces the open popup with one showing its own tag, both as shownTag and as
        // the popup's text.
        for (Button label : textButtons(a)) {
            label.performClick();
            assertTrue(a.tooltip.popup.isShowing());
            assertEquals(label.getTag(), a.tooltip.shownTag);
            assertEquals(label.getTag(), ((TextView) a.tooltip.popup.getContentView()).getText().toString());
        }
        // The loop ends on the antithrombotic medication label, so its tag is the one showing.
        assertTrue(a.tooltip.shownTag.contains("NSAIDs"));
        // Clicking the label whose popup is open closes that popup.
        a.antithromboticMedicationTextButton.performClick();
        assertFalse(a.tooltip.popup.isShowing());

        a.hypertensionTextButton.performClick();
        assertTrue(a.tooltip.shownTag.contains("160 mmHg"));
        // A value click closes an open popup and still rescores: age and hypertension both Yes
        // give 2, risk 1.88.
        a.hypertensionValueButton.performClick();
        assertFalse(a.tooltip.popup.isShowing());
        assertEquals("Score: 2 (1 year risk: 1.88%)", a.scoreText.getText().toString());
    }

    @Test
    public void titleAndRelatedAppLineOpenTheirPages() {
        MainActivity a = start();
        a.titleText.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the second call
        // below sees only the related-app click's intent.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://en.wikipedia.org/wiki/HAS-BLED", intent.getDataString());

        a.afibAppText.performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.atrialfibrillationriskscore",
                intent.getDataString());
    }

    @Test
    public void focusFitsTextToTheAgeLabelAndTheTitle() {
        MainActivity a = start();
        // Runs the work posted during setup so the views are laid out before focus makes the
        // activity fit its text.
        shadowOf(Looper.getMainLooper()).idle();
        controller.windowFocusChanged(true);
        int rowFit = a.fitTextSize(a.ageTextButton);
        assertTrue(rowFit > 10);
        List<Button> rows = new ArrayList<>(List.of(textButtons(a)));
        rows.addAll(List.of(valueButtons(a)));
        rows.add(a.scoreText);
        rows.add(a.afibAppText);
        for (Button button : rows) {
            // Every row button, the score line and the related-app line get half of the age
            // label's fitted size; the 0.01 delta covers float rounding.
            assertEquals(rowFit * 0.5f, button.getTextSize(), 0.01f);
        }
        // The title is fitted on its own and gets 0.8 of its own fit.
        assertEquals(a.fitTextSize(a.titleText) * 0.8f, a.titleText.getTextSize(), 0.01f);
    }

    @Test
    public void adsInitializeOnceAndTheLayoutAdViewGetsTheRequest() {
        MobileAdsSettingManager ads = MobileAdsSettingManager.getInstance();
        int[] told = {0};
        // Resetting under the manager's lock makes setup run initialization again, whatever an
        // earlier test left. The one-slot array lets the lambda count calls.
        synchronized (ads.lock) {
            ads.isInitialized = false;
            ads.listeners.add(() -> told[0]++);
        }
        MainActivity a = start();
        // These hold right after setup with no looper idle, so the activity's start finishes
        // initialization before setup returns.
        assertTrue(ads.isInitialized);
        assertFalse(ads.isInitializing);
        // The waiting listener ran exactly once and the list was emptied.
        assertTrue(ads.listeners.isEmpty());
        assertEquals(1, told[0]);
        assertNotNull(((AdView) a.findViewById(R.id.adView)).request);

        // A second activity finds initialization done, so the client object is not replaced and no
        // listener is called again.
        MobileAdsSettingManager.Client client = ads.f;
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(client, ads.f);
        assertTrue(ads.listeners.isEmpty());
        assertEquals(1, told[0]);
        assertEquals("Score: 1 (1 year risk: 1.02%)", again.scoreText.getText().toString());
    }

    @Test
    public void oddInputsGiveSafeResults() {
        MainActivity a = start();
        // A negative score gives an empty risk text.
        assertEquals("", a.riskForScore(-1));

        a.bleedingValue = "maybe";
        a.bleedingValueButton.performClick();
        // An answer that is neither Yes nor No becomes No on the next click.
        assertEquals("No", a.bleedingValue);

        // A button that is never attached or laid out has no width, so fitTextSize gives 1 for it,
        // with text or without.
        Button unsized = new Button(a);
        unsized.setText("Age");
        assertEquals(1, a.fitTextSize(unsized));
        unsized.setText("");
        assertEquals(1, a.fitTextSize(unsized));
    }
}
