/*
 * Runs a betting screen: the user enters an amount and taps a digit card, and the screen lists one
 * row for each three-digit combination in combinationTable1 that holds that digit, each row
 * carrying that amount. Intent extras supply the game, its name, a session mode and "HH:mm" open
 * and close times. onCreate builds the session spinner, starts countdowns to those times and wires
 * the inputs. listDigit rebuilds the rows through createLayout, which keeps totalPoints,
 * totalCombinationsCount and the comma-joined values string in step with the views; each row's
 * delete control undoes its own share. button checks the totals, the limits and the session time,
 * then posts values with a per-number amount through Retrofit and returns to ZENVETECMain_Screen
 * on success.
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

public class spcommon extends AppCompatActivity
{
    /**
     * text2 holds the amount per combination that listDigit reads. text1 is filtered by a watcher
     * so that it keeps only unique digits.
     */
    EditText text1,text2;
    /**
     * Passed as the last argument of GameResultSendData for both the open and the close request.
     */
    String starline="";
    /**
     * point and bidd show the running total of points and the number of rows, and totalbidd and
     * totalpointt mirror them. All four are rewritten whenever a row is added or deleted.
     */
    TextView point,totalbidd,totalpointt,bidd;
    /**
     * button is looked up in onCreate. The submit logic lives in the button(View) method, not in a
     * listener set on this field.
     */
    AppCompatButton button,runsButton;
    /**
     * layoutt is made visible once a list is built. parentLayout1 receives the three-column
     * summary copy of each row.
     */
    LinearLayout layoutt,parentLayout1;
    /**
     * Holds the four-column rows with delete controls. removeLayout scans this layout, so each
     * child row must keep the combination text at index 0 and the delete container at index 3.
     */
    LinearLayout parentLayout;
    CheckBox checkBox1;
    /**
     * Panel from R.id.visible1. runs shows it and the clear button hides it. The local variable
     * with the same name inside createLayout is a different object.
     */
    RelativeLayout relativeLayout;
    /**
     * game and gamenames come from the "game" and "gamename" extras and are sent unchanged in the
     * request. gamenames is also shown in two title views.
     */
    String game,gamenames;

    /**
     * Expected in "HH:mm" form. They drive both countdowns and the time-up check in button, and a
     * value that does not parse sends control to the ParseException handlers.
     */
    String opentime,closetime;
    Spinner sessionSpinner;
    /**
     * Replaced on every successful listDigit call with the distinct, sorted combinations that were
     * just laid out.
     */
    List<String> sortedList = new ArrayList<>();
    /**
     * Comma-terminated list of the combinations currently shown, for example "120,130,".
     * createLayout appends to it, and a row's delete listener rebuilds it without that
     * combination.
     */
    String values="";
    /**
     * Created in onCreate and shut down in onDestroy.
     */
    TextToSpeech textToSpeech=null;
    /**
     * countDownTimer counts to opentime and countDownTimer2 to closetime. Each stays null when its
     * time has already passed, which is why onDestroy null-checks them.
     */
    CountDownTimer countDownTimer,countDownTimer2;
    /**
     * Running sums over the shown rows. listDigit resets both to zero, createLayout adds to them
     * and the delete listener subtracts from them.
     */
    int totalPoints = 0,totalCombinationsCount = 0;
    /**
     * Overlay shown while the Retrofit call is in flight and hidden in both callbacks.
     */
    RelativeLayout progress;
    CheckBox checkBox2,checkBox3;
    /**
     * The amount text captured by listDigit. createLayout shows it in the summary row.
     */
    String listedPoints;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spcommon);

        progress=findViewById(R.id.progress);
        // The engine is not ready until onInit runs, so the language is set inside the callback.
        // It is skipped when status is ERROR.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener()
        {
            @Override
            public void onInit(int status)
            {
                if(status != TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        checkBox1 = findViewById(R.id.check1);
        checkBox2 = findViewById(R.id.check2);
        checkBox3 = findViewById(R.id.check3);

        parentLayout1 = findViewById(R.id.parent_layout1);

        totalbidd=findViewById(R.id.totalbid);
        totalpointt=findViewById(R.id.totalpoint);

        game=getIntent().getStringExtra("game");

        // When this extra equals "disable", the spinner offers only "Close". Any other value,
        // including null, offers "Open" and "Close".
        String disable=getIntent().getStringExtra("disable");

        if("disable".equals(disable))
        {
            String[] oo = {"Close"};
            sessionSpinner = findViewById(R.id.spinner1);

            ArrayAdapter<String> ud = new ArrayAdapter<>(this, R.layout.spinner_item_deisgn, oo);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);
        }
        else
        {
            String[] oo = {"Open","Close"};
            sessionSpinner = findViewById(R.id.spinner1);

            ArrayAdapter<String> ud = new ArrayAdapter<>(this, R.layout.spinner_item_deisgn, oo);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);
        }

        gamenames=getIntent().getStringExtra("gamename");

        String starlineValue = getIntent().getStringExtra("starlines");
        // TextUtils.isEmpty covers a missing extra, so only the exact value "yes" turns on
        // starline mode.
        boolean isStarline = !TextUtils.isEmpty(starlineValue) && starlineValue.equals("yes");


        // Runs after the disable branch and replaces its adapter, so starline mode always ends
        // with "Open" as the only session.
        if (isStarline) {
            String[] oo3 = {"Open"};

            ArrayAdapter<String> ud = new ArrayAdapter<>(this, R.layout.spinner_item_deisgn, oo3);
            ud.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sessionSpinner.setAdapter(ud);

        }

        opentime = getIntent().getStringExtra("opentime");
        closetime =getIntent().getStringExtra("closetime");

        relativeLayout=findViewById(R.id.visible1);
        TextView countdownTextView12 = findViewById(R.id.timer1);
        TextView countdownTextView22 = findViewById(R.id.timer2);

        // Hour and minute are not zero-padded, but SimpleDateFormat parsing ignores the pattern
        // width here, so "9:5" still parses as 09:05. The seconds are dropped, so both durations
        // are measured from the start of the current minute.
        Calendar rightNow = Calendar.getInstance();

        String Hr =  String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
        String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

        SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date userDate;
        try {
            userDate = parser.parse(Hr+":"+Mm);
            Date openTime = parser.parse(opentime);
            Date closeTime = parser.parse(closetime);

            // All three dates are parsed on the same default day, so the difference is the time
            // left until that clock time today. For example, with now at 14:05 and opentime at
            // 15:30, the result is 85 minutes, or 5,100,000 ms. A time earlier than now gives zero
            // or less.
            long durationMillis = openTime.getTime() - userDate.getTime();
            long durationMillis2 = closeTime.getTime() - userDate.getTime();
            // Only a positive gap starts a timer. Otherwise the open countdown view is hidden at
            // once and countDownTimer stays null.
            if (durationMillis > 0)
            {
                countDownTimer = new CountDownTimer(durationMillis, 1000)
                {
                    public void onTick(long millisUntilFinished)
                    {
                        // Hours are not wrapped at 24. For 5,100,000 ms left, this gives 1 hour,
                        // 85 % 60 = 25 minutes and 0 seconds, shown as 01:25:00.
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                        String countdownText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                        countdownTextView12.setText("लास्ट टाइम : " + countdownText);
                    }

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
            // The same logic as the open countdown, applied to closetime and the second timer
            // view.
            if (durationMillis2 > 0)
            {
                countDownTimer2 = new CountDownTimer(durationMillis2, 1000)
                {
                    public void onTick(long millisUntilFinished)
                    {
                        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60;
                        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60;

                        String countdownText = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
                        countdownTextView22.setText("लास्ट टाइम : " + countdownText);
                    }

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
            // Sets the visibility for the session the adapter selects first, so that the matching
            // countdown shows before any selection event.
            if (sessionSpinner.getSelectedItem() != null) {
                String selectedValue = sessionSpinner.getSelectedItem().toString();
                if (selectedValue.equals("Open")) {
                    countdownTextView22.setVisibility(View.GONE);
                    countdownTextView12.setVisibility(View.VISIBLE);
                } else if (selectedValue.equals("Close")) {
                    countdownTextView12.setVisibility(View.GONE);
                    countdownTextView22.setVisibility(View.VISIBLE);
                }
            }

            // After this, choosing "Open" shows only the opentime countdown and choosing "Close"
            // shows only the closetime countdown. A view already hidden by onFinish can be made
            // visible again here.
            sessionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectedValue = sessionSpinner.getSelectedItem().toString();
                    if (selectedValue.equals("Open")) {
                        countdownTextView22.setVisibility(View.GONE);
                        countdownTextView12.setVisibility(View.VISIBLE);
                    } else if (selectedValue.equals("Close")) {
                        countdownTextView12.setVisibility(View.GONE);
                        countdownTextView22.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // In starline mode the closetime countdown is forced visible even though the only
            // session offered is "Open".
            if(isStarline)
            {
                countdownTextView12.setVisibility(View.GONE);
                countdownTextView22.setVisibility(View.VISIBLE);
            }

            // Fills the date field with today's day-month-year. Calendar months are zero-based,
            // hence the +1, and no part is zero-padded.
            EditText text=findViewById(R.id.date);
            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DATE);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            month=month+1;
            String format = day+"-"+month+"-"+year;
            text.setText(format);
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

        // Strips text1 down to digits, keeping only the first occurrence of each. For example,
        // "1a223" becomes "123".
        text1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String enteredText = s.toString();
                Set<Character> uniqueChars = new HashSet<>();
                StringBuilder filteredText = new StringBuilder();

                for (char c : enteredText.toCharArray())
                {
                    if (!uniqueChars.contains(c) && Character.isDigit(c))
                    {
                        uniqueChars.add(c);
                        filteredText.append(c);
                    }
                }

                // setText fires this watcher again, but on that pass the text is already filtered
                // and equals the input, so the recursion stops after one round. setSelection then
                // moves the cursor to the end.
                if (!filteredText.toString().equals(enteredText))
                {
                    text1.setText(filteredText.toString());
                    text1.setSelection(filteredText.length());
                }
            }
        });
        TextView namee=findViewById(R.id.gnaam);
        namee.setText(gamenames);
        TextView namm=findViewById(R.id.namee);
        namm.setText(gamenames);
        AppCompatButton clearButton=findViewById(R.id.clear);
        // Hides the panel that runs shows. No rows or totals are touched.
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                relativeLayout.setVisibility(View.GONE);
            }
        });
        // Each card passes its own digit to listDigit, which selects the row of combinationTable1
        // with that index.
        CardView btn1=findViewById(R.id.btn1);
        btn1.setOnClickListener(view -> listDigit(1));
        CardView btn2=findViewById(R.id.btn2);
        btn2.setOnClickListener(view -> listDigit(2));
        CardView btn3=findViewById(R.id.btn3);
        btn3.setOnClickListener(view -> listDigit(3));
        CardView btn4=findViewById(R.id.btn4);
        btn4.setOnClickListener(view -> listDigit(4));
        CardView btn5=findViewById(R.id.btn5);
        btn5.setOnClickListener(view -> listDigit(5));
        CardView btn6=findViewById(R.id.btn6);
        btn6.setOnClickListener(view -> listDigit(6));
        CardView btn7=findViewById(R.id.btn7);
        btn7.setOnClickListener(view -> listDigit(7));
        CardView btn8=findViewById(R.id.btn8);
        btn8.setOnClickListener(view -> listDigit(8));
        CardView btn9=findViewById(R.id.btn9);
        btn9.setOnClickListener(view -> listDigit(9));
        CardView btn0=findViewById(R.id.btn0);
        btn0.setOnClickListener(view -> listDigit(0));
        // Unchecking a box deletes every shown row whose combination appears in that box's table
        // by clicking its delete control. Checking a box again adds nothing back.
        checkBox1.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (!isChecked) {
                removeLayoutsForTable(combinationTable1);
            }
        });
        checkBox2.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (!isChecked) {
                removeLayoutsForTable(combinationTable2);
            }
        });
        checkBox3.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (!isChecked)
            {
                removeLayoutsForTable(combinationTable3);
            }
        });
    }

    /**
     * Validates the amount, then throws away the previous list and lays out one row per
     * combination for digit i. Each tap therefore replaces the list instead of adding to it.
     */
    private void listDigit(int i)
    {

        String points = text2.getText().toString();
        // An empty field and exactly "0" are refused here. Other zero forms such as "00" fall
        // through to the minimum check below.
        if (points.length() == 0 || points.equals("0")) {
            Toast.makeText(getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
        }
        else
        {

            // The limits come from ShareprefManager under "MB" and "MAB" and must parse as
            // integers. Here they are compared with the amount per combination.
            int minBid = Integer.parseInt(ShareprefManager.getExamData("MB", spcommon.this));
            int maxBid = Integer.parseInt(ShareprefManager.getExamData("MAB", spcommon.this));
            int enteredPoints = Integer.parseInt(points);
            if (enteredPoints < minBid) {
                Toast.makeText(spcommon.this, "Minimum Point Bid is " + minBid + " Rs", Toast.LENGTH_SHORT).show();
            } else if (enteredPoints > maxBid) {
                Toast.makeText(spcommon.this, "Maximum Point Bid is " + maxBid + " Rs", Toast.LENGTH_SHORT).show();
            } else {
                // Both row containers and both totals are cleared before the rebuild, so the
                // counters describe only the new list.
                layoutt.setVisibility(View.VISIBLE);
                parentLayout1.removeAllViews();
                parentLayout.removeAllViews();
                totalPoints = 0;
                totalCombinationsCount = 0;
                List<String> combinedList = new ArrayList<>();
                // listDigit is only called with 0–9 from the digit cards. The bound check keeps any
                // other value from indexing outside combinationTable1.
                if (i >= 0 && i <= 9) {
                    combinedList.addAll(Arrays.asList(combinationTable1[i]));
                }
                List<String> list = null;
                // distinct() drops repeats and sorted() orders the combinations as strings, so
                // "120" comes before "123".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    list = combinedList.stream().distinct().sorted().collect(Collectors.toList());
                }
                // listedPoints and values must be set before the createLayout loop, because
                // createLayout reads listedPoints and appends to values.
                sortedList = list;
                listedPoints = points;
                values = "";
                // For example, digit 5 with an amount of 10 gives 36 rows, a count of 36 and
                // totalPoints of 360.
                for (String combination : list) {
                    createLayout(combination, points);
                }
                // createLayout already updates these for each row. Setting them again leaves the
                // final totals in place.
                bidd.setText(String.valueOf(totalCombinationsCount));
                point.setText(String.valueOf(totalPoints));
            }
        }
    }

    /**
     * Overload for the two-dimensional tables. It walks every row and asks removeLayout to drop
     * each combination.
     */
    private void removeLayoutsForTable(String[][] table)
    {
        for (String[] row : table)
        {
            for (String combination : row) {
                removeLayout(combination);
            }
        }
    }

    /**
     * Overload for the flat table used by the third checkbox.
     */
    private void removeLayoutsForTable(String[] table)
    {
        for (String combination : table) {
            removeLayout(combination);
        }
    }

    /**
     * Finds every row in parentLayout whose first child shows this combination and deletes it
     * through the row's own delete listener, so that values, the totals and the wallet text stay
     * consistent.
     */
    private void removeLayout(String combination)
    {
        for (int i = 0; i < parentLayout.getChildCount(); i++)
        {
            View childView = parentLayout.getChildAt(i);
            if (childView instanceof LinearLayout)
            {
                LinearLayout row = (LinearLayout) childView;
                if (row.getChildCount() > 0)
                {
                    View firstChild = row.getChildAt(0);
                    if (firstChild instanceof TextView)
                    {
                        TextView combinationTextView = (TextView) firstChild;
                        if (combination.equals(combinationTextView.getText().toString())) {
                            // The row's delete control (its fourth child) removes it, its summary row,
                            // its number in values and its points, and updates the totals and wallet.
                            row.getChildAt(3).performClick();
                            // The click removed the row, so later rows shift down by one. For
                            // example, removing "130" from [120,130,140] at i=1 puts "140" at
                            // index 1, and i-- makes the loop check index 1 again. The scan
                            // continues past a match, so duplicate rows are all removed.
                            i--;
                        }
                    }
                }
            }
        }
    }

    /**
     * Row i holds the 36 three-digit combinations that contain digit i. Each uses three distinct
     * digits, ascending, with 0 written last. listDigit picks a row by the digit button pressed.
     */
    String[][] combinationTable1 = {
            {"120","130","140","150","160","170","180","190","230","240","250","260","270","280","290","340",
                    "350","360","370","380","390","450","460","470","480","490","560","570","580","590","670","680",
                    "690","780","790","890"},
            {"120","123","124","125","126","127","128","129","130","134","135","136","137","138","139",
                    "140","145","146","147","148","149","150","156","157","158","159","160","167","168","169",
                    "170","178","179","180","189","190"},
            {"120","123","124","125","126","127","128","129","230","234","235","236","237","238","239",
                    "240","245","246","247","248","249","250","256","257","258","259","260","267","268","269",
                    "270","278","279","280","289","290"},
            {"123","130","134","135","136","137","138","139","230","234","235","236","237","238","239",
                    "340","345","346","347","348","349","350","356","357","358","359","360","367","368","369",
                    "370","378","379","380","389","390"},
            {"124","134","140","145","146","147","148","149","234","240","245","246","247","248","249","340",
                    "345","346","347","348","349","450","456","457","458","459","460","467","468","469","470",
                    "478","479","480","489","490"},
            {"125","135", "145", "150", "156", "157", "158", "159", "235", "245", "250", "256", "257", "258", "259", "345",
                    "350","356","357","358","359", "450", "456", "457", "458", "459", "560", "567", "568", "569", "570",
                    "578", "579", "580", "589", "590"},
            {"126", "136", "146", "156", "160", "167", "168", "169", "236", "246", "256", "260", "267", "268", "269", "346",
                    "356","360","367","368","369", "456", "460", "467", "468", "469", "560", "567", "568", "569", "670",
                    "678", "679", "680", "689", "690"},
            {"127", "137", "147", "157", "167", "170", "178", "179", "237", "247", "257", "267", "270", "278", "279", "347",
                    "357","367","370","378","379", "457", "467", "470", "478", "479", "567", "570", "578", "579", "670",
                    "678", "679", "780", "789", "790"},
            {"128", "138", "148", "158", "168", "178", "180", "189", "238", "248", "258", "268", "278", "280", "289", "348",
                    "358","368","378","380","389", "458", "468", "478", "480", "489", "568", "578", "580", "589", "678",
                    "680", "689", "780", "789", "890"},
            {"129", "139", "149", "159", "169", "179", "189", "190", "239", "249", "259", "269", "279", "289", "290", "349",
                    "359","369","379","389","390", "459", "469", "479", "489", "490", "569", "579", "589", "590", "679",
                    "689", "690", "789", "790", "890"},
    };
    /**
     * Rows of three-digit strings indexed 0–9. Only the second checkbox reads this table, through
     * removeLayoutsForTable.
     */
    String[][] combinationTable2=
            {
                    {"118","226","244","299","334","488","550","668","677"},
                    {"100","119","155","227","335","344","399","588","669"},
                    {"110","200","228","255","336","499","660","688","778"},
                    {"166","229","300","337","355","445","599","779","788"},
                    {"112","220","266","338","400","446","455","699","770"},
                    {"113","122","177","339","366","447","500","799","889"},
                    {"600","114","277","330","448","466","556","880","899"},
                    {"115","133","188","223","377","449","557","566","700"},
                    {"116","224","233","288","440","477","558","800","990"},
                    {"117","144","199","225","388","559","577","667","900"},
            };
    /**
     * The ten strings made of one digit repeated three times. Only the third checkbox reads this
     * table.
     */
    String combinationTable3[]=
            {
                    "000","777","444","111","888","555","222","999",
                    "666","333"
            };


    /**
     * Adds one bet row to parentLayout and a matching summary row to parentLayout1, updates
     * values, the totals and the wallet preview, and attaches a delete listener that reverses all
     * of these for this row only.
     */
    @SuppressLint({"SetTextI18n", "MissingInflatedId"})
    private void createLayout(String combination, String points)
    {
        LinearLayout linearLayout = new LinearLayout(this);
        // Height is a fixed 100 px. The weight sum of 4 splits the row into four equal columns,
        // one for each child added below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        params.setMargins(10, 10, 20, 5);
        linearLayout.setLayoutParams(params);
        linearLayout.setWeightSum(4);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setElevation(5);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
        linearLayout.setPadding(10, 10, 10, 10);
        TextView panaTextView = new TextView(this);
        LinearLayout.LayoutParams panaParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        // Every row appends its combination followed by a comma, so values always ends with a
        // trailing comma once any row exists.
        values = values + combination + ",";
        panaTextView.setLayoutParams(panaParams);
        panaTextView.setText(combination);
        panaTextView.setTextColor(getResources().getColor(R.color.black));
        panaTextView.setTextSize(15);
        panaTextView.setTypeface(null, Typeface.BOLD);
        panaTextView.setGravity(Gravity.CENTER);
        TextView pointTextView = new TextView(this);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        pointTextView.setLayoutParams(pointParams);
        pointTextView.setText(points);
        pointTextView.setTextColor(getResources().getColor(R.color.black));
        pointTextView.setTextSize(15);
        pointTextView.setTypeface(null, Typeface.BOLD);
        pointTextView.setGravity(Gravity.CENTER);
        // Captured per row so that deleting the row subtracts exactly this row's amount, even if
        // other rows hold different amounts.
        int pointsValue = Integer.parseInt(points);
        totalPoints += pointsValue;
        // The wallet text is read again for each row. The preview is that wallet minus the running
        // total, for example 500 − 360 = 140 after 36 rows at 10.
        String wallet = ShareprefManager.getExamData("wallet", spcommon.this);
        TextView wallets = findViewById(R.id.wallett);
        wallets.setText(wallet);
        try
        {
            int walletAmount = Integer.parseInt(wallet);
            int remainingWalletAmount = walletAmount - totalPoints;
            TextView afterWallet = findViewById(R.id.after);
            afterWallet.setText(String.valueOf(remainingWalletAmount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Toast.makeText(this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
        }
        TextView typeTextView = new TextView(this);
        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        typeTextView.setLayoutParams(typeParams);
        // The session label is read when the row is built. Changing the spinner later does not
        // relabel existing rows, but button uses the spinner's current value.
        String selectedItem = sessionSpinner.getSelectedItem().toString();
        typeTextView.setText(selectedItem);
        typeTextView.setTextColor(getResources().getColor(R.color.black));
        typeTextView.setTextSize(15);
        typeTextView.setTypeface(null, Typeface.BOLD);
        typeTextView.setGravity(Gravity.CENTER);
        // This local container is child index 3 of the row and carries the delete listener.
        // removeLayout relies on that position when it calls performClick.
        RelativeLayout relativeLayout = new RelativeLayout(this);
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        relativeLayout.setLayoutParams(relativeParams);
        ImageView deleteImageView = new ImageView(this);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(40, 40);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        deleteImageView.setLayoutParams(imageParams);
        deleteImageView.setBackgroundResource(R.drawable.delete);
        relativeLayout.addView(deleteImageView);
        linearLayout.addView(panaTextView);
        linearLayout.addView(pointTextView);
        linearLayout.addView(typeTextView);
        linearLayout.addView(relativeLayout);
        // The count and the point total are shown after each row, so the labels stay current while
        // listDigit's loop runs.
        totalCombinationsCount++;
        bidd.setText(String.valueOf(totalCombinationsCount));
        point.setText(String.valueOf(totalPoints));
        parentLayout.addView(linearLayout);
        // The summary row has three equal columns (combination, amount, session) and no delete
        // control. It is removed only by the listener of its paired row.
        LinearLayout linearLayout2 = new LinearLayout(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        params2.setMargins(10, 10, 20, 5);
        linearLayout2.setLayoutParams(params2);
        linearLayout2.setWeightSum(3);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setVisibility(View.VISIBLE);
        linearLayout2.setElevation(5);
        linearLayout2.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
        linearLayout2.setPadding(10, 10, 10, 10);
        TextView panaTextView2 = new TextView(this);
        LinearLayout.LayoutParams panaParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        panaTextView2.setLayoutParams(panaParams2);
        panaTextView2.setText(combination);
        panaTextView2.setTextColor(getResources().getColor(R.color.black));
        panaTextView2.setTextSize(15);
        panaTextView2.setTypeface(null, Typeface.BOLD);
        panaTextView2.setGravity(Gravity.CENTER);
        TextView pointTextView2 = new TextView(this);
        LinearLayout.LayoutParams pointParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        pointTextView2.setLayoutParams(pointParams2);
        // Shows the field listedPoints rather than the points parameter. listDigit sets both to
        // the same text before calling this method.
        pointTextView2.setText(listedPoints);
        pointTextView2.setTextColor(getResources().getColor(R.color.black));
        pointTextView2.setTextSize(15);
        pointTextView2.setTypeface(null, Typeface.BOLD);
        pointTextView2.setGravity(Gravity.CENTER);
        TextView typeTextView2 = new TextView(this);
        LinearLayout.LayoutParams typeParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        typeTextView2.setLayoutParams(typeParams2);
        typeTextView2.setText(selectedItem);
        typeTextView2.setTextColor(getResources().getColor(R.color.black));
        typeTextView2.setTextSize(15);
        typeTextView2.setTypeface(null, Typeface.BOLD);
        typeTextView2.setGravity(Gravity.CENTER);
        linearLayout2.addView(panaTextView2);
        linearLayout2.addView(pointTextView2);
        linearLayout2.addView(typeTextView2);
        parentLayout1.addView(linearLayout2);
        relativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Drops every copy of this combination from values. listDigit passes a distinct list,
                // so that is one entry.
                if (!TextUtils.isEmpty(values)) {
                    StringBuilder vv = new StringBuilder();
                    // split(",") drops the trailing empty entry, so "120,130," gives
                    // ["120","130"]. The rebuilt string keeps the trailing comma form.
                    String[] narr = values.split(",");
                    for (String item : narr) {
                        if (!item.equals(combination)) {
                            vv.append(item).append(",");
                        }
                    }
                    values = vv.toString();
                }
                // Removes both the bet row and its summary twin. Both are captured by this
                // listener, so each delete acts only on its own pair.
                parentLayout.removeView(linearLayout);
                parentLayout1.removeView(linearLayout2);
                totalCombinationsCount--;
                // Uses the amount captured for this row. The count and the total are each reduced
                // once per click.
                totalPoints -= pointsValue;
                bidd.setText(String.valueOf(totalCombinationsCount));
                point.setText(String.valueOf(totalPoints));
                // Recomputes the wallet preview from the reduced total, with the same handling of
                // a non-numeric wallet as when the row was added.
                String wallet = ShareprefManager.getExamData("wallet", spcommon.this);
                try
                {
                    int walletAmount = Integer.parseInt(wallet);
                    int remainingWalletAmount = walletAmount - totalPoints;
                    TextView afterWallet = findViewById(R.id.after);
                    afterWallet.setText(String.valueOf(remainingWalletAmount));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(spcommon.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                }
                totalbidd.setText(String.valueOf(totalCombinationsCount));
                totalpointt.setText(String.valueOf(totalPoints));
            }
        });
        // The totals in totalbidd and totalpointt follow every row added here, just as the delete
        // listener updates them on removal.
        totalbidd.setText(String.valueOf(totalCombinationsCount));
        totalpointt.setText(String.valueOf(totalPoints));
    }

    /**
     * Shows the panel that the clear button hides.
     */
    public void runs(View view)
    {
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Submits the current rows. It refuses empty totals, totals outside the limits and a session
     * whose time has passed, and otherwise posts one request with all combinations in values.
     */
    public void button(View view)
    {
        // A point text of "0" or empty means no rows remain, whether none were added or all were
        // deleted.
        if (point.getText().toString().equals("0") || TextUtils.isEmpty(point.getText().toString()))
        {
            Toast.makeText(spcommon.this , "No Input" , Toast.LENGTH_SHORT).show();
        }
        else
        {
            int minBid=Integer.parseInt(ShareprefManager.getExamData("MB", spcommon.this));
            int maxBid=Integer.parseInt(ShareprefManager.getExamData("MAB", spcommon.this));
            // point holds the running total of all rows, so here the limits are checked against
            // the whole bid. listDigit checks the same limits against the amount per number.
            int totalBidPoints = Integer.parseInt(point.getText().toString());
            if (totalBidPoints < minBid)
            {
                Toast.makeText(spcommon.this , "Minimum Point Bid is "+ minBid +" Rs" , Toast.LENGTH_SHORT).show();
            }
            else if (totalBidPoints > maxBid)
            {
                Toast.makeText(spcommon.this , "Maximum Point Bid is "+ maxBid +" Rs" , Toast.LENGTH_SHORT).show();
            }
            else
            {
                api api1 = RetrofitClient.getRetrofit().create(api.class);
                String token = ShareprefManager.getExamData("TOKEN", spcommon.this);
                String username = ShareprefManager.getExamData("USERNAME", spcommon.this);

                // values.split("") gives one empty entry rather than none, so the isEmpty test is
                // what stops an empty list here.
                String[] narr = values.split(",");
                if (narr.length == 0 || values.isEmpty())
                {
                    Toast.makeText(spcommon.this , "No Input" , Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Integer division of the total by the number of combinations. For example,
                    // 350 points over 35 rows gives 10. Rows holding different amounts would be
                    // averaged and rounded down.
                    int amounts = totalBidPoints / narr.length;
                    Call<GameResultResponse> call;
                    // The session decides which argument slot of GameResultSendData receives
                    // values: the open slot with "open", or the close slot with "close", with the
                    // other slot left empty.
                    if (sessionSpinner.getSelectedItem().toString().equals("Open"))
                    {
                        call = api1.GAMES(new GameResultSendData(token, username, String.valueOf(amounts), game, gamenames, "open", values, "", "", "",starline));
                    }
                    else
                    {
                        call=api1.GAMES( new GameResultSendData(token, username, String.valueOf(amounts), game, gamenames, "close", "", values,"","",starline));
                    }
                    // The call is built above but only enqueued if this check passes. A
                    // ParseException here shows the same toast as in onCreate and sends nothing.
                    SimpleDateFormat parser = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    try
                    {
                        Date openDate = parser.parse(opentime);
                        Date closeDate = parser.parse(closetime);

                        Calendar rightNow = Calendar.getInstance();

                        String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                        String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));

                        Date userDate = parser.parse(Hr + ":" + Mm);
                        // !before treats the exact deadline minute as past. With opentime at
                        // 15:30, a bid made at 15:30 gets "Time Up !".
                        if (sessionSpinner.getSelectedItem().toString().equals("Open") && !userDate.before(openDate))
                        {
                            Toast.makeText(spcommon.this, "Time Up !", Toast.LENGTH_SHORT).show();
                        }
                        else if (sessionSpinner.getSelectedItem().toString().equals("Close") && !userDate.before(closeDate))
                        {
                            Toast.makeText(spcommon.this, "Time Up !", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            // The overlay is shown before the asynchronous call and hidden as the
                            // first step of both callbacks.
                            progress.setVisibility(View.VISIBLE);
                            call.enqueue(new Callback<GameResultResponse>()
                            {
                                @Override
                                public void onResponse(Call<GameResultResponse> call4, Response<GameResultResponse> response)
                                {
                                    progress.setVisibility(View.GONE);
                                    // Success requires a body whose isStatus() is true. A body
                                    // with a false status shows the server message, and a null
                                    // body, such as on an HTTP error, shows a generic toast.
                                    if(response.body() != null && response.body().isStatus())
                                    {
                                        Toast.makeText(spcommon.this , "Successfully Bid !", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(spcommon.this, ZENVETECMain_Screen.class);
                                        // CLEAR_TOP clears this screen from the stack when the
                                        // main screen already sits below it, so Back does not
                                        // return to the submitted bet.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                    else if(response.body() != null)
                                        Toast.makeText(spcommon.this , response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(spcommon.this , "Something went wrong", Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onFailure(Call<GameResultResponse> call, Throwable t)
                                {
                                    // Network or conversion failures land here and show the
                                    // Throwable's message.
                                    progress.setVisibility(View.GONE);
                                    Toast.makeText(spcommon.this , t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                        Toast.makeText(this, "Invalid time format", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        // Stops both countdowns, stops speech and releases the engine before the activity goes away.
        if(countDownTimer!=null)
        {
            // Cancelling stops onTick from writing to the countdown views after the activity is
            // gone. A timer stays null when its time had already passed in onCreate.
            countDownTimer.cancel();
        }
        if(countDownTimer2!=null)
        {
            countDownTimer2.cancel();
        }
        if(textToSpeech!=null)
        {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
