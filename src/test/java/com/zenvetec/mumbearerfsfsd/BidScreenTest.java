/*
 * Runs the same bid-screen checks against spcommon and dpcommon. Each parameter row gives the
 * screen class, the keypad digit to press, the number of rows that digit lists, and the game code
 * the sent bid must carry. Before each test, setUp sets the clock to about noon, starts a
 * GameServer with a 1000 wallet on a free port, puts its URL in the property that RetrofitClient
 * reads, and stores the account through SignIn; tearDown undoes the first three. Tests drive the
 * screen with clicks, then check its views and toasts and the bid and wallet the server recorded.
 */
package com.zenvetec.mumbearerfsfsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.TimeZone;

import standin.GameServer;
import standin.SignIn;

/**
 * SP common and DP common, each through the sign-in and game-server stand-ins: wallet 1000, bids from
 * 10 to 10000.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BidScreenTest {
    /**
     * Keypad buttons indexed by digit, so DIGITS[digit] is the button for the parameter's digit.
     */
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each row is name, screen, digit, listed rows and game. The tests expect digit 1 on
        // spcommon to list 36 rows and digit 0 on dpcommon to list 18.
        return Arrays.asList(new Object[][]{{"spcommon", spcommon.class, 1, 36, "3"}, {"dpcommon", dpcommon.class, 0, 18, "4"}});
    }

    private final Class<? extends Activity> screen;
    private final int digit;
    private final int rows;
    private final String game;
    private GameServer server;
    private TimeZone zone;

    public BidScreenTest(String name, Class<? extends Activity> screen, int digit, int rows, String game) {
        this.screen = screen;
        this.digit = digit;
        this.rows = rows;
        this.game = game;
    }

    @Before
    public void setUp() throws Exception {
        // Noon.set returns the previous default zone so that tearDown can restore it; the 00:00
        // and 23:59 times in the extras rely on the shifted clock.
        zone = Noon.set();
        // Port 0 takes a free port, so runs don't collide; 1000 is the wallet that assertTotals
        // and the wallet checks subtract from.
        server = new GameServer(0, 1000);
        // getRetrofit reads this property on each call, so it must be set before any bid is sent.
        System.setProperty("game.server.url", server.url());
        // Copies the server's current wallet, 1000, into the preferences along with the token,
        // username and the 10 and 10000 bid limits.
        SignIn.signIn(RuntimeEnvironment.getApplication(), server);
    }

    @After
    public void tearDown() {
        // The server is stopped and the property cleared so that the next test's fresh server on a
        // new port is the only one reached.
        server.stop();
        System.clearProperty("game.server.url");
        TimeZone.setDefault(zone);
    }

    private Activity open(String disable, String starlines) {
        // Open and close at 23:59 are still ahead of the noon clock; disable and starlines select
        // the sessions the spinner offers, as theSessionsOnOffer checks.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("game", game)
                .putExtra("gamename", "Day Market").putExtra("opentime", "23:59").putExtra("closetime", "23:59")
                .putExtra("disable", disable).putExtra("starlines", starlines);
        // setup() runs create, start and resume, so the views can be found and clicked right away.
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private void list(Activity a, String amount) {
        // Toasts are reset first, so the latest toast comes only from this listing's checks of the
        // amount.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.edittext2)).setText(amount);
        // Clicking the digit lists its rows at the amount already typed in edittext2.
        a.findViewById(DIGITS[digit]).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int id) {
        return ((LinearLayout) a.findViewById(id)).getChildCount();
    }

    /** Confirms the bid and waits for the game server's answer. */
    private static void send(Activity a) throws InterruptedException {
        // The reset keeps a toast left from listing from passing for this send's answer.
        ShadowToast.reset();
        // addbutton opens the confirm panel and send confirms it; the two clicks must come in this
        // order.
        a.findViewById(R.id.addbutton).performClick();
        a.findViewById(R.id.send).performClick();
        // The answer arrives off the main thread, so the loop sleeps and drains the main looper
        // until progress is no longer visible. It gives up after 10 seconds, so that the answer's
        // callback and toast have run before the caller asserts.
        View progress = a.findViewById(R.id.progress);
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end);
    }

    private void assertTotals(Activity a, int listed, int points) {
        // Both row containers, both count labels and both point labels must agree, and after is
        // 1000 minus points; for example, 36 rows at 10 gives 360 points and 640 after.
        assertEquals(listed, count(a, R.id.parent_layout));
        assertEquals(listed, count(a, R.id.parent_layout1));
        assertEquals(String.valueOf(listed), text(a, R.id.bid));
        assertEquals(String.valueOf(listed), text(a, R.id.totalbid));
        assertEquals(String.valueOf(points), text(a, R.id.points));
        assertEquals(String.valueOf(points), text(a, R.id.totalpoint));
        assertEquals(String.valueOf(1000 - points), text(a, R.id.after));
    }

    @Test
    public void aDigitCardListsItsRowAtTheAmount() {
        Activity a = open("enable", "no");
        list(a, "10");
        assertEquals(View.VISIBLE, a.findViewById(R.id.kunal).getVisibility());
        assertTotals(a, rows, rows * 10);
        // The shown wallet stays 1000 because listing deducts nothing; only the server deducts, on
        // send.
        assertEquals("1000", text(a, R.id.wallett));
        // A row's second child holds its amount.
        assertEquals("10", ((TextView) ((LinearLayout) ((LinearLayout) a.findViewById(R.id.parent_layout)).getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void theAmountMustBeFilledAndWithinTheLimits() {
        Activity a = open("enable", "no");
        // An empty amount, one below the minimum of 10, and one above the maximum of 10000 each
        // give their own toast, and none of them lists a row.
        list(a, "");
        assertEquals("Fill Amount", ShadowToast.getTextOfLatestToast());
        list(a, "5");
        assertEquals("Minimum Point Bid is 10 Rs", ShadowToast.getTextOfLatestToast());
        list(a, "10001");
        assertEquals("Maximum Point Bid is 10000 Rs", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(a, R.id.parent_layout));
    }

    @Test
    public void theDeleteControlDropsItsRowFromTheBid() throws Exception {
        Activity a = open("enable", "no");
        list(a, "10");
        // In a row, child 0 holds the number and child 3 is the delete control.
        LinearLayout row = (LinearLayout) ((LinearLayout) a.findViewById(R.id.parent_layout)).getChildAt(0);
        String removed = ((TextView) row.getChildAt(0)).getText().toString();
        row.getChildAt(3).performClick();
        assertTotals(a, rows - 1, (rows - 1) * 10);
        send(a);
        // The server records the numbers comma-joined: the removed one must be absent and rows-1
        // remain. On spcommon, 35 × 10 leaves the wallet at 650.
        String sent = server.lastBid.get("opendigit").getAsString();
        assertFalse(Arrays.asList(sent.split(",")).contains(removed));
        assertEquals(rows - 1, sent.split(",").length);
        assertEquals("10", server.lastBid.get("amount").getAsString());
        assertEquals(1000 - (rows - 1) * 10, server.wallet());
    }

    @Test
    public void uncheckingABoxDropsTheRowsOfItsNumbers() throws Exception {
        Activity a = open("enable", "no");
        list(a, "10");
        ((CheckBox) a.findViewById(R.id.check3)).setChecked(false);
        // Unchecking check3 keeps every row, since none of the listed numbers belongs to it.
        assertTotals(a, rows, rows * 10);
        // SP common lists only SP numbers, DP common only DP ones: both are in each screen's first table.
        ((CheckBox) a.findViewById(R.id.check1)).setChecked(false);
        assertTotals(a, 0, 0);
        send(a);
        // With no rows, send only toasts "No Input"; no request reaches the server, so lastBid
        // stays null.
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBid);
    }

    @Test
    public void theSessionsOnOffer() {
        // Enable offers both sessions, disable leaves Close, and disable with starlines yes leaves
        // Open.
        assertSessions(open("enable", "no"), "Open", "Close");
        assertSessions(open("disable", "no"), "Close");
        assertSessions(open("disable", "yes"), "Open");
    }

    private static void assertSessions(Activity a, String... sessions) {
        Spinner spinner = a.findViewById(R.id.spinner1);
        // The count is checked first, so an extra session fails even when the leading items match.
        assertEquals(sessions.length, spinner.getAdapter().getCount());
        for (int i = 0; i < sessions.length; i++) {
            assertEquals(sessions[i], spinner.getAdapter().getItem(i));
        }
    }

    @Test
    public void confirmingSendsTheBidAndReturnsToTheMainScreen() throws Exception {
        Activity a = open("enable", "no");
        list(a, "10");
        // clear hides the confirm panel without sending; send(a) then reopens it through
        // addbutton.
        a.findViewById(R.id.addbutton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.visible1).getVisibility());
        a.findViewById(R.id.clear).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.visible1).getVisibility());
        send(a);
        assertEquals("Successfully Bid !", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the intent the screen started after the success toast.
        assertEquals(ZENVETECMain_Screen.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The open session fills opendigit and sends closedigit as an empty string.
        assertEquals("open", server.lastBid.get("session").getAsString());
        assertEquals(rows, server.lastBid.get("opendigit").getAsString().split(",").length);
        assertEquals("", server.lastBid.get("closedigit").getAsString());
        assertEquals("10", server.lastBid.get("amount").getAsString());
        assertEquals(game, server.lastBid.get("game").getAsString());
        assertEquals("Day Market", server.lastBid.get("gamename").getAsString());
        assertEquals(1000 - rows * 10, server.wallet());

        // A second screen sends a Close bid. The server still holds 1000 minus rows × 10, for
        // example 640, which covers another rows × 10.
        Activity close = open("enable", "no");
        ((Spinner) close.findViewById(R.id.spinner1)).setSelection(1);
        list(close, "10");
        send(close);
        assertEquals("close", server.lastBid.get("session").getAsString());
        assertEquals("", server.lastBid.get("opendigit").getAsString());
        assertEquals(rows, server.lastBid.get("closedigit").getAsString().split(",").length);
    }

    @Test
    public void aRefusalOrAFailureIsShownAndTheScreenStays() throws Exception {
        Activity a = open("enable", "no");
        // At 100 a row the bid needs 3600 on spcommon or 1800 on dpcommon, more than 1000, so the
        // server refuses with its own message and the wallet stays unchanged.
        list(a, "100");
        send(a);
        assertEquals("Insufficient balance: the bid needs " + rows * 100 + ", the wallet holds 1000", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, server.wallet());
        // With the server stopped the call cannot connect; the error toast shows, and no screen is
        // started, so the user stays on the bid.
        server.stop();
        send(a);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
