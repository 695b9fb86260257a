/*
 * Runs a bid-entry screen: the user types an amount, taps a digit card, and gets one deletable bid
 * row per three-digit string in that digit's row of combinationTable1, which can then be sent to
 * the server as a single request. onCreate reads the intent extras (game, gamename, disable,
 * starlines, opentime, closetime), fills the session spinner, starts the countdowns and wires
 * every listener. listDigit validates the amount and rebuilds the list, calling createLayout once
 * per combination. createLayout adds a main row and a summary row and updates the shared values
 * string and the totalPoints and totalCombinationsCount counters. Deleting a row, or unticking a
 * checkbox (which goes through removeLayout), reverses those updates, and button() checks the
 * totals and the time window before posting values through Retrofit.
 */
package com.zenvetec.mumbearerfsfsd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.zenvetec.mumbearerfsfsd.api.RetrofitClient;
import com.zenvetec.mumbearerfsfsd.api.api;
import com.zenvetec.mumbearerfsfsd.model.GameResultResponse;
import com.zenvetec.mumbearerfsfsd.model.GameResultSendData;
import com.zenvetec.mumbearerfsfsd.storage.ShareprefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The listed bids live only in this activity's fields and dynamically built views. Nothing here
 * writes them to a Bundle, so they exist only for the life of this activity instance.
 */
public class dpcommon extends AppCompatActivity {

    /**
     * parentLayout holds the deletable bid rows, each with four children: combination, points,
     * session and delete control. parentLayout1 holds a three-child summary copy of each row.
     * removeLayout depends on the child order in parentLayout.
     */
    LinearLayout parentLayout, parentLayout1;
    /**
     * bidd and point show the count and total beside the list, and totalbidd and totalpointt show
     * the same figures in the summary panel. button() parses point's text as the total to submit.
     */
    TextView bidd, point, totalbidd, totalpointt;
    AppCompatButton button;

    /**
     * Hidden until the first listDigit call that passes validation makes it visible.
     */
    LinearLayout layoutt;

    /**
     * relativeLayout is the summary panel that runs() shows and the clear button hides. progress
     * is shown only while the bid request is in flight.
     */
    RelativeLayout relativeLayout, progress;
    AppCompatButton runsButton;

    /**
     * text1 is restricted by its watcher to unique digits. text2 holds the amount per bid that
     * listDigit reads.
     */
    EditText text1, text2;

    /**
     * Passed unchanged from the "game" extra into the request body.
     */
    String game;

    String gamenames;

    /**
     * "HH:mm" strings from the intent. They are parsed both in onCreate, for the countdowns, and
     * in button(), for the cut-off check.
     */
    String opentime, closetime;

    Spinner sessionSpinner;
    String starline = "";

    /**
     * The amount used by the most recent listDigit call. Summary rows display it.
     */
    String listedPoints;

    TextToSpeech textToSpeech = null;
    /**
     * Kept in fields so onDestroy can cancel them. Each one stays null when its target time had
     * already passed at startup.
     */
    CountDownTimer countDownTimer, countDownTimer2;

    /**
     * listDigit resets both counters to 0. Each createLayout call adds one bid and its points, and
     * each delete click subtracts them again.
     */
    int totalPoints = 0;
    int totalCombinationsCount = 0;
    /**
     * Set to the deduplicated, sorted list from the latest listDigit call.
     */
    List<String> sortedList = new ArrayList<>();

    /**
     * Comma-terminated list of the listed combinations, for example "100,110,". It is sent as
     * either the open or the close digits, depending on the spinner.
     */
    String values = "";
    /**
     * Unticking a box removes any listed rows whose text matches its table. Ticking a box adds
     * nothing back.
     */
    CheckBox checkBox1, checkBox2, checkBox3;

    /**
     * Row index is the digit passed to listDigit(), so this table must keep exactly ten rows (0 to 9).
     * Row 8 is not in order; listDigit() applies distinct() and sorted(), so each combination
     * appears once and in order.
     */
    String[][] combinationTable1 = {
            {"100", "110", "200", "220", "300", "330", "400", "440", "500", "550", "600", "660", "700", "770", "800", "880", "900", "990"},
            {"100", "110", "112", "113", "114", "115", "116", "117", "118", "119", "122", "133", "144", "155", "166", "177", "188", "199"},
            {"112", "122", "200", "220", "223", "224", "225", "226", "227", "228", "229", "233", "244", "255", "266", "277", "288", "299"},
            {"113", "133", "223", "233", "300", "330", "334", "335", "336", "337", "338", "339", "344", "355", "366", "377", "388", "399"},
            {"114", "144", "224", "244", "334", "344", "400", "440", "445", "446", "447", "448", "449", "455", "466", "477", "488", "499"},
            {"115", "155", "225", "255", "335", "355", "445", "455", "500", "550", "556", "557", "558", "559", "566", "577", "588", "599"},
            {"116", "166", "226", "266", "336", "366", "446", "466", "556", "566", "600", "660", "667", "668", "669", "677", "688", "699"},
            {"117", "177", "227", "277", "337", "377", "447", "477", "557", "577", "667", "677", "700", "770", "778", "779", "788", "799"},
            {"118", "188", "228", "288", "338", "388", "448", "488", "588", "558", "668", "688", "778", "788", "800", "880", "889", "899"},
            {"119", "199", "229", "299", "339", "399", "449", "499", "559", "599", "669", "699", "779", "799", "889", "899", "900", "990"}
    };

    /**
     * Read only by checkBox2's untick handler. Its strings also occur in combinationTable1, so
     * unticking removes any currently listed row that matches one of them. For example, "100" here
     * also appears in combinationTable1's rows 0 and 1.
     */
    String[][] combinationTable2 = {
            {"118", "226", "244", "299", "334", "488", "550", "668", "677"},
            {"100", "119", "155", "227", "335", "344", "399", "588", "669"},
            {"110", "200", "228", "255", "336", "499", "660", "688", "778"},
            {"166", "229", "300", "337", "355", "445", "599", "779", "788"},
            {"112", "220", "266", "338", "400", "446", "455", "699", "770"},
            {"113", "122", "177", "339", "366", "447", "500", "799", "889"},
            {"600", "114", "277", "330", "448", "466", "556", "880", "899"},
            {"115", "133", "188", "223", "377", "449", "557", "566", "700"},
            {"116", "224", "233", "288", "440", "477", "558", "800", "990"},
            {"117", "144", "199", "225", "388", "559", "577", "667", "900"}
    };


    /**
     * Read only by checkBox3's untick handler, through the one-dimensional removeLayoutsForTable
     * overload.
     */
    String[] combinationTable3 = {"000", "777", "444", "111", "888", "555", "222", "999", "666", "333"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any of the findViewById calls below. Otherwise they
        // would return null.
        setContentView(R.layout.activity_dpcommon);

        progress = findViewById(R.id.progress);

        // The engine initialises asynchronously. The UK locale is applied only if onInit does not
        // report ERROR, and onDestroy shuts the engine down.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        checkBox1 = findViewById(R.id.check1);
        checkBox2 = findViewById(R.id.check2);
        checkBox3 = findViewById(R.id.check3);


        parentLayout1 = findViewById(R.id.parent_layout1);

        totalbidd = findViewById(R.id.totalbid);
        totalpointt = findViewById(R.id.totalpoint);

        game = getIntent().getStringExtra("game");

        String disable = getIntent().getStringExtra("disable");

        // Calling equals on the literal treats a missing extra the same as any other value, so
        // both fall into the Open and Close branch.
        if ("disable".equals(disable)) {
            String[] oo = {"Close"};

            sessionSpinner = findViewById(R.id.spinner1);
            ArrayAdapter ud = new ArrayAdapter(this, R.layout.spinner_item_deisgn, oo);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);

        } else {
            String[] oo = {"Open", "Close"};

            sessionSpinner = findViewById(R.id.spinner1);
            ArrayAdapter ud = new ArrayAdapter(this, R.layout.spinner_item_deisgn, oo);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);
        }

        gamenames = getIntent().getStringExtra("gamename");

        String starlineValue = getIntent().getStringExtra("starlines");

        // True only when the "starlines" extra is exactly "yes". Any other value, or a missing
        // extra, keeps the spinner set by the disable branch.
        boolean isStarline = !TextUtils.isEmpty(starlineValue) && starlineValue.equals("yes");

        // Placed after the disable branch, so a starline screen always ends up with only "Open".
        // This relies on sessionSpinner having been assigned in either branch above.
        if (isStarline) {
            String[] oo3 = {"Open"};
            ArrayAdapter ud = new ArrayAdapter(this, R.layout.spinner_item_deisgn, oo3);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);

        }

        opentime = getIntent().getStringExtra("opentime");
        closetime = getIntent().getStringExtra("closetime");

        relativeLayout = findViewById(R.id.visible1);
        TextView countdownTextView12 = findViewById(R.id.timer1);
        TextView countdownTextView22 = findViewById(R.id.timer2);

        // The current time is built as unpadded hour:minute text, for example "9:5", and parsed
        // with the same "HH:mm" pattern as the intent times. All three Dates therefore share one
        // calendar day, so the differences below measure time of day only.
        Calendar rightNow = Calendar.getInstance();
        String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
        String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

        SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            Date userDate = parser.parse(Hr + ":" + Mm);
            Date openTime = parser.parse(opentime);
            Date closeTime = parser.parse(closetime);

            // Example: with opentime "14:30" and a current time of 13:45, durationMillis is 45 ×
            // 60,000 = 2,700,000 ms. At or after the open time the value is zero or negative, and
            // the else branch hides that timer.
            long durationMillis = openTime.getTime() - userDate.getTime();
            long durationMillis2 = closeTime.getTime() - userDate.getTime();

            if (durationMillis > 0) {
                countDownTimer = new CountDownTimer(durationMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Hours are not reduced modulo 24. Durations here stay under one day, so
                        // 2,700,000 ms formats as 00:45:00.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                        @SuppressLint("DefaultLocale") String countdownText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                        // The text is a fixed label followed by the remaining time. onFinish
                        // replaces it with zeros and hides the view.
                        countdownTextView12.setText("लास्ट टाइम : " + countdownText);

                    }

                    @Override
                    public void onFinish() {
                        countdownTextView12.setText("00:00:00 ! ");
                        countdownTextView12.setVisibility(View.GONE);
                    }
                };
                countDownTimer.start();
            } else {
                countdownTextView12.setText("00:00:00 ! ");
                countdownTextView12.setVisibility(View.GONE);
            }


            // Same scheme as the open countdown, measured against closetime and shown in the
            // second timer view.
            if (durationMillis2 > 0) {
                countDownTimer2 = new CountDownTimer(durationMillis2, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                        @SuppressLint("DefaultLocale") String countdownText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                        countdownTextView22.setText("लास्ट टाइम : " + countdownText);
                    }

                    @Override
                    public void onFinish() {
                        countdownTextView22.setText("00:00:00 ! ");
                        countdownTextView22.setVisibility(View.GONE);
                    }
                };
                countDownTimer2.start();
            } else {
                countdownTextView22.setText("00:00:00 ! ");
                countdownTextView22.setVisibility(View.GONE);
            }

            // Matches timer visibility to the spinner's first item before the listener exists.
            // Open shows only the open countdown, and Close shows only the close countdown.
            if (sessionSpinner.getSelectedItem() != null) {
                String selected = sessionSpinner.getSelectedItem().toString();
                if (selected.equals("Open")) {
                    countdownTextView22.setVisibility(View.GONE);
                    countdownTextView12.setVisibility(View.VISIBLE);
                } else if (selected.equals("Close")) {
                    countdownTextView12.setVisibility(View.GONE);
                    countdownTextView22.setVisibility(View.VISIBLE);
                }
            }

            // Repeats the same visibility choice whenever the user picks a session, reading the
            // spinner's current item rather than the position argument.
            sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    String selected = sessionSpinner.getSelectedItem().toString();
                    if (selected.equals("Open")) {
                        countdownTextView22.setVisibility(View.GONE);
                        countdownTextView12.setVisibility(View.VISIBLE);
                    } else if (selected.equals("Close")) {
                        countdownTextView12.setVisibility(View.GONE);
                        countdownTextView22.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // On starline screens the spinner shows only "Open", yet the close countdown is forced
            // visible. This overrides the Open branch above.
            if (isStarline) {
                countdownTextView12.setVisibility(View.GONE);
                countdownTextView22.setVisibility(View.VISIBLE);
            }

            // Fills the date field with today's date as day-month-year with no zero padding. One
            // is added to the month because Calendar months start at 0.
            EditText text = findViewById(R.id.date);
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            String formattedDate = day + "-" + (month + 1) + "-" + year;
            text.setText(formattedDate);
            text.setOnClickListener(null);

        } catch (ParseException e) {
            e.printStackTrace();
            Toast.makeText(this, "Invalid time format", Toast.LENGTH_SHORT).show();
        }

        text1 = findViewById(R.id.edittext1);
        text2 = findViewById(R.id.edittext2);

        parentLayout = findViewById(R.id.parent_layout);
        button = findViewById(R.id.addbutton);
        bidd = findViewById(R.id.bid);
        layoutt = findViewById(R.id.kunal);

        point = findViewById(R.id.points);

        checkBox1.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
        checkBox2.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
        checkBox3.setButtonTintList(ColorStateList.valueOf(Color.BLACK));

        // Keep only digits, each at most once
        text1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "1123a4" is reduced to "1234". setText triggers this watcher
                // again, but the second pass finds nothing to change, and the equality check stops
                // the recursion.
                String enteredText = s.toString();
                Set<Character> uniqueChars = new HashSet<>();
                StringBuilder filteredText = new StringBuilder();

                for (char c : enteredText.toCharArray()) {
                    if (!uniqueChars.contains(c) && Character.isDigit(c)) {
                        uniqueChars.add(c);
                        filteredText.append(c);
                    }
                }

                if (!filteredText.toString().equals(enteredText)) {
                    text1.setText(filteredText.toString());
                    // Moves the cursor to the end, because setText would otherwise reset the
                    // cursor position.
                    text1.setSelection(filteredText.length());
                }
            }
        });

        TextView namee = findViewById(R.id.gnaam);

        // The same gamename extra appears in two places, once in the header and once in the
        // summary panel.
        namee.setText(gamenames);

        TextView namm = findViewById(R.id.namee);
        namm.setText(gamenames);

        AppCompatButton clearButton = findViewById(R.id.clear);
        // Only hides the summary panel. Listed rows, values and totals are left untouched.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeLayout.setVisibility(View.GONE);
            }
        });

        CardView btn1 = findViewById(R.id.btn1);
        // Each card passes its own digit, which is used as the row index into combinationTable1.
        btn1.setOnClickListener(view -> listDigit(1));

        CardView btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(view -> listDigit(2));

        CardView btn3 = findViewById(R.id.btn3);
        btn3.setOnClickListener(view -> listDigit(3));

        CardView btn4 = findViewById(R.id.btn4);
        btn4.setOnClickListener(view -> listDigit(4));

        CardView btn5 = findViewById(R.id.btn5);
        btn5.setOnClickListener(view -> listDigit(5));

        CardView btn6 = findViewById(R.id.btn6);
        btn6.setOnClickListener(view -> listDigit(6));

        CardView btn7 = findViewById(R.id.btn7);
        btn7.setOnClickListener(view -> listDigit(7));

        CardView btn8 = findViewById(R.id.btn8);
        btn8.setOnClickListener(view -> listDigit(8));

        CardView btn9 = findViewById(R.id.btn9);
        btn9.setOnClickListener(view -> listDigit(9));

        CardView btn0 = findViewById(R.id.btn0);
        btn0.setOnClickListener(view -> listDigit(0));


        // Each untick clicks the delete control of every matching row, so the totals and the
        // wallet figure are updated row by row.
        checkBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                removeLayoutsForTable(combinationTable1);
            }
        });

        checkBox2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                removeLayoutsForTable(combinationTable2);
            }
        });

        checkBox3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                removeLayoutsForTable(combinationTable3);
            }
        });

    }


    /**
     * Each successful call replaces the whole list instead of adding to it. A validation failure
     * only shows a toast and leaves the current list as it was.
     */
    private void listDigit(int i) {

        String points = text2.getText().toString();

        // Only an empty field or the exact text "0" is caught here. Other values such as "00"
        // parse to 0 and are then checked against minBid.
        if (points.length() == 0 || points.equals("0")) {
            Toast.makeText(getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
        } else {

            // The limits are stored in shared preferences as strings under "MB" and "MAB". Here
            // they apply to the amount per bid, and button() applies them again to the total.
            // Example: with limits 10 and 10000, an amount of 10 passes here, and the 18 bids from
            // row 0 total 180, which also passes there.
            int minBid = Integer.parseInt(ShareprefManager.getExamData("MB", this));
            int maxBid = Integer.parseInt(ShareprefManager.getExamData("MAB", this));

            int enteredPoints = Integer.parseInt(points);

            if (enteredPoints < minBid) {
                Toast.makeText(this, "Minimum Point Bid is " + minBid+" Rs", Toast.LENGTH_SHORT).show();
            } else if (enteredPoints > maxBid) {
                Toast.makeText(this, "Maximum Point Bid is " + maxBid+" Rs", Toast.LENGTH_SHORT).show();
            } else {


                layoutt.setVisibility(View.VISIBLE);

                // Both containers, both counters and values (cleared below) are reset together, so
                // the rows, the totals and the submitted string always describe the same set.
                parentLayout1.removeAllViews();

                parentLayout.removeAllViews();

                totalPoints = 0;
                totalCombinationsCount = 0;

                List<String> combinedList = new ArrayList<>();

                // The cards pass only 0 to 9. The guard keeps any other value from indexing past
                // the ten rows.
                if (i >= 0 && i <= 9) {
                    combinedList.addAll(Arrays.asList(combinationTable1[i]));
                }

                List<String> list = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Example: row 0 has 18 entries and yields 18 unique combinations. With 10
                    // points that gives 18 bids and a totalPoints of 180.
                    list = combinedList.stream().distinct().sorted().collect(Collectors.toList());
                }


                sortedList = list;

                listedPoints = points;

                values = "";

                // createLayout updates the counters and values as it goes, so the list is complete
                // once this loop ends.
                for (String combination : list) {
                    createLayout(combination, points);
                }

                // Repeats the figures createLayout has already shown after its last row.
                bidd.setText(String.valueOf(totalCombinationsCount));
                point.setText(String.valueOf(totalPoints));

            }
        }

    }


    /**
     * Removes every listed row whose text matches any entry in any row of the table. Entries that
     * are not listed are skipped without effect.
     */
    private void removeLayoutsForTable(String[][] table) {
        for (String[] row : table) {
            for (String combination : row) {
                removeLayout(combination);
            }
        }
    }

    /**
     * One-dimensional overload used for combinationTable3.
     */
    private void removeLayoutsForTable(String[] table) {
        for (String combination : table) {
            removeLayout(combination);
        }
    }

    /**
     * Finds rows by comparing the text of each row's first child, which createLayout sets to the
     * combination. Example: with rows "100", "110" and "112", removing "110" clicks row 1's delete
     * control, and i-- then re-checks index 1, which now holds "112".
     */
    private void removeLayout(String combination) {
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            View childView = parentLayout.getChildAt(i);

            if (childView instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) childView;

                if (row.getChildCount() > 0) {
                    View firstChild = row.getChildAt(0);

                    if (firstChild instanceof TextView) {
                        TextView combinationTextView = (TextView) firstChild;

                        if (combination.equals(combinationTextView.getText().toString())) {
                            // The row's delete control (its fourth child) removes it, its summary row,
                            // its number in values and its points, and updates the totals and wallet.
                            row.getChildAt(3).performClick();
                            // After the removal the later children shift down one place. Stepping
                            // back keeps the next row from being skipped.
                            i--;
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds one deletable row in parentLayout and one summary row in parentLayout1 for the
     * combination, then adds its points to the running totals. The delete listener at the end
     * undoes all of these effects.
     */
    private void createLayout(String combination, String points) {
        LinearLayout linearLayout = new LinearLayout(this);
        // Row height is a fixed 100 pixels and margins are in pixels, so the size on screen
        // depends on screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                100
        );
        params.setMargins(10, 10, 20, 5);
        linearLayout.setLayoutParams(params);
        linearLayout.setWeightSum(4f);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setElevation(5f);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
        linearLayout.setPadding(10, 10, 10, 10);

        TextView panaTextView = new TextView(this);
        LinearLayout.LayoutParams panaParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );

        // Appended once per row. After "100" and "110" the string is "100,110,", with a trailing
        // comma that split() later ignores.
        values = values + combination + ",";

        panaTextView.setLayoutParams(panaParams);
        panaTextView.setText(combination);
        panaTextView.setTextColor(getResources().getColor(R.color.black));
        panaTextView.setTextSize(15f);
        panaTextView.setTypeface(null, Typeface.BOLD);
        panaTextView.setGravity(Gravity.CENTER);

        TextView pointTextView = new TextView(this);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        pointTextView.setLayoutParams(pointParams);
        pointTextView.setText(points);
        pointTextView.setTextColor(getResources().getColor(R.color.black));
        pointTextView.setTextSize(15f);
        pointTextView.setTypeface(null, Typeface.BOLD);
        pointTextView.setGravity(Gravity.CENTER);

        // Update total points
        int pointsValue = Integer.parseInt(points);
        totalPoints += pointsValue;

        // The wallet is read again for every row. The remaining figure is the wallet minus all
        // points listed so far, so a wallet of 500 with three rows of 10 shows 470. A non-numeric
        // wallet shows a toast once per row.
        String wallet = ShareprefManager.getExamData("wallet", this);
        TextView wallets = findViewById(R.id.wallett);
        wallets.setText(wallet);

        try {
            int walletAmount = Integer.parseInt(wallet);

            int remainingWalletAmount = walletAmount - totalPoints;

            TextView afterWallet = findViewById(R.id.after);

            afterWallet.setText(String.valueOf(remainingWalletAmount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }

        TextView typeTextView = new TextView(this);
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        typeTextView.setLayoutParams(typeParams);
        // The session is fixed when the row is created. Changing the spinner later does not update
        // listed rows, but button() sends the session selected at submit time.
        String selectedItem = sessionSpinner.getSelectedItem().toString();
        typeTextView.setText(selectedItem);
        typeTextView.setTextColor(getResources().getColor(R.color.black));
        typeTextView.setTextSize(15f);
        typeTextView.setTypeface(null, Typeface.BOLD);
        typeTextView.setGravity(Gravity.CENTER);

        // This local variable shadows the relativeLayout field. It is the fourth child of the row,
        // and it is what removeLayout clicks.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        relativeLayout.setLayoutParams(relativeParams);

        ImageView deleteImageView = new ImageView(this);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                40,
                40
        );
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteImageView.setLayoutParams(imageParams);
        deleteImageView.setBackgroundResource(R.drawable.delete);

        relativeLayout.addView(deleteImageView);

        // The order matters: index 0 must be the combination text and index 3 the delete control
        // for removeLayout to work.
        linearLayout.addView(panaTextView);
        linearLayout.addView(pointTextView);
        linearLayout.addView(typeTextView);
        linearLayout.addView(relativeLayout);

        totalCombinationsCount = totalCombinationsCount + 1;
        bidd.setText(String.valueOf(totalCombinationsCount));
        point.setText(String.valueOf(totalPoints));

        // Added last, after the counters and values have been updated for this row.
        parentLayout.addView(linearLayout);


        // The summary row has only three weighted children and no delete control. It is removed
        // only through the main row's delete listener.
        LinearLayout linearLayout2 = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                100
        );
        params2.setMargins(10, 10, 20, 5);
        linearLayout2.setLayoutParams(params2);
        linearLayout2.setWeightSum(3f);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setVisibility(View.VISIBLE);
        linearLayout2.setElevation(5f);
        linearLayout2.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
        linearLayout2.setPadding(10, 10, 10, 10);

        TextView panaTextView2 = new TextView(this);
        LinearLayout.LayoutParams panaParams2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );

        panaTextView2.setLayoutParams(panaParams2);
        panaTextView2.setText(combination);
        panaTextView2.setTextColor(getResources().getColor(R.color.black));
        panaTextView2.setTextSize(15f);
        panaTextView2.setTypeface(null, Typeface.BOLD);
        panaTextView2.setGravity(Gravity.CENTER);

        TextView pointTextView2 = new TextView(this);
        LinearLayout.LayoutParams pointParams2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        pointTextView2.setLayoutParams(pointParams2);
        // Shows listedPoints, which listDigit sets before its loop, so it equals the points
        // argument at creation time.
        pointTextView2.setText(listedPoints);
        pointTextView2.setTextColor(getResources().getColor(R.color.black));
        pointTextView2.setTextSize(15f);
        pointTextView2.setTypeface(null, Typeface.BOLD);
        pointTextView2.setGravity(Gravity.CENTER);

        TextView typeTextView2 = new TextView(this);
        LinearLayout.LayoutParams typeParams2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f
        );
        typeTextView2.setLayoutParams(typeParams2);
        typeTextView2.setText(selectedItem);
        typeTextView2.setTextColor(getResources().getColor(R.color.black));
        typeTextView2.setTextSize(15f);
        typeTextView2.setTypeface(null, Typeface.BOLD);
        typeTextView2.setGravity(Gravity.CENTER);

        linearLayout2.addView(panaTextView2);
        linearLayout2.addView(pointTextView2);
        linearLayout2.addView(typeTextView2);

        parentLayout1.addView(linearLayout2);

        // Removes this row and its summary row, strips the combination from values, and recomputes
        // the counters and the remaining-wallet figure.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(values)) {
                    String vv = "";

                    // Every entry equal to this combination is dropped. listDigit() lists each
                    // combination only once.
                    String[] narr = values.split(",");

                    // Example: values "100,110,112," with combination "110" becomes "100,112,".
                    // split() drops the trailing empty string, so no empty entry is copied.
                    for (int index = 0; index < narr.length; index++) {
                        if (!narr[index].equals(combination)) {
                            vv = vv + narr[index] + ",";
                        }
                    }

                    values = vv;

                }

                // Both rows are removed by reference, so the other rows keep their order.
                parentLayout.removeView(linearLayout);
                parentLayout1.removeView(linearLayout2);

                // Decrements by one bid and by this row's captured points, matching what creation
                // added.
                totalCombinationsCount--;
                totalPoints = totalPoints - pointsValue;

                bidd.setText(String.valueOf(totalCombinationsCount));
                point.setText(String.valueOf(totalPoints));

                // Re-reads the stored wallet so the remaining figure reflects the reduced total.
                String wallet = ShareprefManager.getExamData("wallet", dpcommon.this);

                try {
                    int walletAmount = Integer.parseInt(wallet);

                    int remainingWalletAmount = walletAmount - totalPoints;

                    TextView afterWallet = findViewById(R.id.after);

                    afterWallet.setText(String.valueOf(remainingWalletAmount));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(dpcommon.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                }

                totalbidd.setText(String.valueOf(totalCombinationsCount));
                totalpointt.setText(String.valueOf(totalPoints));


                totalbidd.setText(String.valueOf(totalCombinationsCount));
                totalpointt.setText(String.valueOf(totalPoints));

            }
        });

        // Keeps the summary panel totals in step after each row is added.
        totalbidd.setText(String.valueOf(totalCombinationsCount));
        totalpointt.setText(String.valueOf(totalPoints));
    }


    /**
     * Only reveals the summary panel. It takes a View so it can serve as a layout click handler.
     */
    public void runs(View view) {
        relativeLayout.setVisibility(View.VISIBLE);
    }

    public void button(View view) {

        // point holds the current total. It reads "0" once every row has been deleted, and it is
        // empty if no list has been made.
        if (point.getText().toString().equals("0") || TextUtils.isEmpty(point.getText().toString())) {
            Toast.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
        } else {

            int minBid = Integer.parseInt(ShareprefManager.getExamData("MB", this));
            int maxBid = Integer.parseInt(ShareprefManager.getExamData("MAB", this));

            // The same stored limits are applied to the total here, while listDigit applied them
            // to the amount per bid.
            int totalBidPoints = Integer.parseInt(point.getText().toString());

            if (totalBidPoints < minBid) {
                Toast.makeText(this, "Minimum Point Bid is " + minBid+" Rs", Toast.LENGTH_SHORT).show();
            } else if (totalBidPoints > maxBid) {
                Toast.makeText(this, "Maximum Point Bid is " + maxBid+" Rs", Toast.LENGTH_SHORT).show();
            } else {

                api api = RetrofitClient.getRetrofit().create(com.zenvetec.mumbearerfsfsd.api.api.class);

                String token = ShareprefManager.getExamData("TOKEN", this);
                String username = ShareprefManager.getExamData("USERNAME", this);

                // An empty values string splits into one empty entry, not zero entries. The
                // isEmpty() test is what catches the case with no bids.
                String[] narr = values.split(",");

                if (narr.length == 0 || values.isEmpty()) {
                    Toast.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
                } else {

                    // Recovers the amount per bid from the total. Example: 180 points over 18
                    // combinations gives 10. Every row was created with the same amount, so the
                    // division is exact unless the total and the rows disagree.
                    int amounts = totalBidPoints / narr.length;

                    Call<GameResultResponse> call;

                    // The session decides which request slot carries values. Open fills the fifth
                    // string argument and leaves the next one empty, and Close does the reverse.
                    if (sessionSpinner.getSelectedItem().toString().equals("Open")) {
                        call = api.GAMES(new GameResultSendData(token, username, String.valueOf(amounts), game, gamenames, "open", values, "", "", "", starline));
                    } else {
                        call = api.GAMES(new GameResultSendData(token, username, String.valueOf(amounts), game, gamenames, "close", "", values, "", "", starline));
                    }

                    // The time check runs after the call object is built but before enqueue. A
                    // refusal returns before anything is sent and before the progress view
                    // appears.
                    SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());

                    try {

                        Date openDate = parser.parse(opentime);
                        Date closeDate = parser.parse(closetime);

                        Calendar rightNow = Calendar.getInstance();
                        String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                        String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

                        Date userDate = parser.parse(Hr + ":" + Mm);

                        // !before means the current minute is at or after the cut-off. Example:
                        // with opentime "14:30", a submit at 14:30 is already refused.
                        if (sessionSpinner.getSelectedItem().toString().equals("Open") && !userDate.before(openDate)) {
                            Toast.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (sessionSpinner.getSelectedItem().toString().equals("Close") && !userDate.before(closeDate)) {
                            Toast.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Invalid time format", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Stays visible until onResponse or onFailure hides it.
                    progress.setVisibility(View.VISIBLE);

                    call.enqueue(new Callback<GameResultResponse>() {
                        @Override
                        public void onResponse(Call<GameResultResponse> responseCall, Response<GameResultResponse> response) {

                            progress.setVisibility(View.GONE);

                            // Only a non-null body whose status is true counts as success. That
                            // case navigates to the main screen with CLEAR_TOP and NEW_TASK set.
                            if (response.body() != null && response.body().isStatus()) {
                                Toast.makeText(dpcommon.this, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(dpcommon.this, ZENVETECMain_Screen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else if (response.body() != null) {
                                // A body with a false status shows the server's message. A null
                                // body falls through to a generic toast.
                                Toast.makeText(dpcommon.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(dpcommon.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<GameResultResponse> responseCall, Throwable t) {
                            // Network or conversion failures show the Throwable's message. The
                            // listed rows stay in place, so the user can submit again.
                            progress.setVisibility(View.GONE);
                            Toast.makeText(dpcommon.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns and releases the speech engine before the activity goes away.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // Called last, after the timers and the speech engine have been released.
        super.onDestroy();
    }
}
