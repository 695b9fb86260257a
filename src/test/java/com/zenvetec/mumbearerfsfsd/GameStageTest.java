/*
 * Checks the market list of ZENVETECMain_Screen and the cards of ZENVETECGameStage: which cards
 * show, which screen and extras a tap starts, and which toast a tap gives outside its time window.
 * CARDS pairs each card view with its expected screen, game code and window, and each test walks
 * that table against stages built with chosen open and close times. Because Noon.set puts the
 * clock near noon, 00:00 always counts as passed and 23:59 as ahead.
 */
package com.zenvetec.mumbearerfsfsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameStageTest {
    /** Windows: before open or before close; before open; img5; imgh (up to and including close). */
    private static final int BOTH = 0, OPEN = 1, IMG5 = 2, IMGH = 3;

    /**
     * Each entry is card id, screen class, game extra and window. img5, imgh and img6 all start
     * ZENVETECGameFinal, and only their game code and window set them apart.
     */
    private static final Object[][] CARDS = {
            {R.id.single, singledigit.class, "1", BOTH}, {R.id.oddev, oddeven.class, "1", BOTH},
            {R.id.img8, singledigitbulk.class, "1", BOTH}, {R.id.img55, digitbasedjodi.class, "2", OPEN},
            {R.id.img7, jodidigit.class, "2", OPEN}, {R.id.img12, jodibulk.class, "2", OPEN},
            {R.id.img13, spdptp3.class, "2", OPEN}, {R.id.img33, cyclejodi.class, "2", BOTH},
            {R.id.img77, redjodi.class, "2", BOTH}, {R.id.img2, singlepanna.class, "3", BOTH},
            {R.id.img9, spmotor.class, "3", BOTH}, {R.id.img15, singlepanabulk.class, "3", BOTH},
            {R.id.spco, spcommon.class, "3", BOTH}, {R.id.dpco, dpcommon.class, "4", BOTH},
            {R.id.img3, doublepanna.class, "4", BOTH}, {R.id.img10, dpmotor.class, "4", BOTH},
            {R.id.img16, doublepanabulk.class, "4", BOTH}, {R.id.img4, triplepanna.class, "5", BOTH},
            {R.id.img11, spdptp.class, "5", BOTH}, {R.id.img14, spdptp2.class, "5", BOTH},
            {R.id.img88, twodigitpana.class, "5", BOTH}, {R.id.img5, ZENVETECGameFinal.class, "6", IMG5},
            {R.id.imgh, ZENVETECGameFinal.class, "6", IMGH}, {R.id.img6, ZENVETECGameFinal.class, "7", OPEN},
    };

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = Noon.set();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * The stage is built with the same four extras that the main screen's click sends.
     */
    private ZENVETECGameStage stage(String para, String opentime, String closetime) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZENVETECGameStage.class)
                .putExtra("gamename", "Day Market").putExtra("opentime", opentime)
                .putExtra("closetime", closetime).putExtra("para", para);
        return Robolectric.buildActivity(ZENVETECGameStage.class, i).setup().get();
    }

    @Test
    public void tappingAMarketOpensItsGameStage() {
        ZENVETECMain_Screen main = Robolectric.buildActivity(ZENVETECMain_Screen.class).setup().get();
        ListView markets = main.findViewById(R.id.markets);
        // The markets array is expected to hold four entries; position 3, "Evening" with para "1",
        // must be forwarded field by field.
        assertEquals(4, markets.getAdapter().getCount());
        shadowOf(markets).performItemClick(3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ZENVETECGameStage.class.getName(), started.getComponent().getClassName());
        assertEquals("Evening", started.getStringExtra("gamename"));
        assertEquals("18:00", started.getStringExtra("opentime"));
        assertEquals("18:00", started.getStringExtra("closetime"));
        assertEquals("1", started.getStringExtra("para"));
    }

    @Test
    public void starlineLeavesFourCardsAndForwardsYes() {
        // Para "1" leaves only single, img2, img3 and img4 visible, and img2 passes starlines
        // "yes"; para "0" shows every card and passes "no".
        ZENVETECGameStage starline = stage("1", "23:59", "23:59");
        assertEquals("Day Market", ((TextView) starline.findViewById(R.id.namee)).getText().toString());
        List<Integer> kept = Arrays.asList(R.id.single, R.id.img2, R.id.img3, R.id.img4);
        for (Object[] card : CARDS) {
            int expected = kept.contains(card[0]) ? View.VISIBLE : View.GONE;
            assertEquals(expected, starline.findViewById((Integer) card[0]).getVisibility());
        }
        starline.findViewById(R.id.img2).performClick();
        assertEquals("yes", shadowOf(starline).getNextStartedActivity().getStringExtra("starlines"));

        ZENVETECGameStage ordinary = stage("0", "23:59", "23:59");
        for (Object[] card : CARDS) {
            assertEquals(View.VISIBLE, ordinary.findViewById((Integer) card[0]).getVisibility());
        }
        ordinary.findViewById(R.id.img2).performClick();
        assertEquals("no", shadowOf(ordinary).getNextStartedActivity().getStringExtra("starlines"));
    }

    @Test
    public void eachCardOpensItsScreenInsideItsWindow() {
        // Before open and close: every card opens, with "enable" but on imgh.
        ZENVETECGameStage early = stage("0", "23:59", "23:59");
        for (Object[] card : CARDS) {
            assertStarts(early, card, (Integer) card[3] == IMGH ? "disable" : "enable", "23:59", "23:59");
        }
        // Open has passed, close has not: the cards for either session open, with "disable".
        ZENVETECGameStage late = stage("0", "00:00", "23:59");
        for (Object[] card : CARDS) {
            // OPEN and IMG5 cards are skipped because their window has passed;
            // outsideItsWindowACardShowsTimeUp covers them.
            if ((Integer) card[3] == BOTH || (Integer) card[3] == IMGH) {
                assertStarts(late, card, "disable", "00:00", "23:59");
            }
        }
    }

    private void assertStarts(ZENVETECGameStage stage, Object[] card, String disable, String opentime, String closetime) {
        // getNextStartedActivity removes the intent it returns, so each click in the loops above
        // is checked against its own intent.
        stage.findViewById((Integer) card[0]).performClick();
        Intent started = shadowOf(stage).getNextStartedActivity();
        assertEquals(((Class<?>) card[1]).getName(), started.getComponent().getClassName());
        assertEquals(card[2], started.getStringExtra("game"));
        assertEquals(disable, started.getStringExtra("disable"));
        assertEquals("no", started.getStringExtra("starlines"));
        // The times and market name must be forwarded unchanged.
        assertEquals(opentime, started.getStringExtra("opentime"));
        assertEquals(closetime, started.getStringExtra("closetime"));
        assertEquals("Day Market", started.getStringExtra("gamename"));
    }

    @Test
    public void outsideItsWindowACardShowsTimeUp() {
        // With both times passed, every card refuses; img5 shows its own message.
        ZENVETECGameStage closed = stage("0", "00:00", "00:00");
        for (Object[] card : CARDS) {
            assertToast(closed, card, (Integer) card[3] == IMG5 ? "Open Time Over!" : "Time Up !");
        }
        // Open passed and close ahead: only the cards limited to before open, and img5, refuse.
        ZENVETECGameStage opened = stage("0", "00:00", "23:59");
        for (Object[] card : CARDS) {
            if ((Integer) card[3] == OPEN || (Integer) card[3] == IMG5) {
                assertToast(opened, card, (Integer) card[3] == IMG5 ? "Open Time Over!" : "Time Up !");
            }
        }
    }

    private void assertToast(ZENVETECGameStage stage, Object[] card, String toast) {
        // The reset makes the latest toast come from this click; a null next intent shows that
        // nothing was started.
        ShadowToast.reset();
        stage.findViewById((Integer) card[0]).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(stage).getNextStartedActivity());
    }

    @Test
    public void backIconAndSystemBackReturnToTheMainScreen() {
        ZENVETECGameStage stage = stage("0", "23:59", "23:59");
        // The back icon starts the main screen with CLEAR_TOP alone, while system back uses
        // CLEAR_TASK with NEW_TASK and also finishes the stage.
        stage.findViewById(R.id.back).performClick();
        Intent icon = shadowOf(stage).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), icon.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, icon.getFlags());

        stage.onBackPressed();
        Intent back = shadowOf(stage).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), back.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
        assertTrue(stage.isFinishing());
    }
}
