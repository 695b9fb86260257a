/*
 * Shows the set of game-type cards for one game and, when a card is tapped, checks the device
 * clock against the game's open and close times before opening that card's entry screen. onCreate
 * reads the game name, the open and close times and the para flag from the launching intent; para
 * "1" hides most cards and sets the startlines field to yes. Each card listener parses the HH:mm
 * times it needs and builds the current hour and minute as a time on the same base date, so only
 * the time of day is compared. It then either starts its target activity with the same set of
 * extras or shows a toast. The extras carry a numeric game code, both times, the startlines value
 * and an enable or disable flag that depends on whether the open time has passed.
 */
package com.zenvetec.mumbearerfsfsd;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds no state of its own beyond startlines; every other value lives in onCreate locals that the
 * click listeners capture, so those values stay fixed for the life of this activity instance.
 */
public class ZENVETECGameStage extends AppCompatActivity {
/**
 * Sent to each launched screen under the extra key starlines. It stays no unless onCreate sees
 * para equal to 1, and listeners read the field at tap time, after onCreate has already set it.
 */
String startlines="no";
    /**
     * System back starts the main screen with CLEAR_TASK and NEW_TASK, which empties the whole
     * task, this activity included, so the user lands on a fresh main screen instead of whatever
     * was below this one.
     */
    @Override
    public void onBackPressed() {

        Intent i = new Intent(ZENVETECGameStage.this, ZENVETECMain_Screen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // Runs after startActivity, so the default back handling finishes this activity while the
        // newly started main screen comes up.
        super.onBackPressed();
    }
    /**
     * Order matters here: the layout is set first, then extras are read, then visibility is
     * applied by para, and only then are listeners attached, each capturing opentime, closetime
     * and game as they were read here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById call below, otherwise every lookup would return null
        // and the later setVisibility and setOnClickListener calls would throw.
        setContentView(R.layout.activity_game_stage);
MaterialCardView img1=findViewById(R.id.single);
        TextView namee=findViewById(R.id.namee);
     // Shown in the header and forwarded unchanged to every launched screen as the gamename extra,
     // through the local copy game made further down.
     String gameName=   getIntent().getStringExtra("gamename");
        namee.setText(gameName);
     // Both are expected as HH:mm strings such as 10:00. They are not parsed here but on every
     // tap, so a malformed value only shows up when a card is pressed.
     String opentime=   getIntent().getStringExtra("opentime");
     String closetime=   getIntent().getStringExtra("closetime");

        // Chooses the layout mode. gamearea.equals is called on the extra directly, so the
        // launching intent must supply para; without it onCreate throws NullPointerException
        // before any card is wired.
        String gamearea=getIntent().getStringExtra("para");
     MaterialCardView img55=findViewById(R.id.img55);
      MaterialCardView img6=findViewById(R.id.img6);
     MaterialCardView img7=findViewById(R.id.img7);
     MaterialCardView img8=findViewById(R.id.img8);
     MaterialCardView img5=findViewById(R.id.img5);

      MaterialCardView imgh=findViewById(R.id.imgh);
        MaterialCardView img9=findViewById(R.id.img9);
        MaterialCardView img10=findViewById(R.id.img10);
        MaterialCardView img11=findViewById(R.id.img11);
        MaterialCardView img12=findViewById(R.id.img12);
        MaterialCardView img13=findViewById(R.id.img13);
        MaterialCardView img14=findViewById(R.id.img14);
        MaterialCardView img33=findViewById(R.id.img33);
        MaterialCardView img77=findViewById(R.id.img77);
        MaterialCardView sp=findViewById(R.id.spco);
        MaterialCardView dp=findViewById(R.id.dpco);
        MaterialCardView img88=findViewById(R.id.img88);
        MaterialCardView img15=findViewById(R.id.img15);
        MaterialCardView img16=findViewById(R.id.img16);

        MaterialCardView oddev=findViewById(R.id.oddev);
        ImageView back=findViewById(R.id.back);
        // The in-screen back arrow behaves differently from system back: it uses CLEAR_TOP alone
        // and does not call finish, so an existing main screen in the task is brought forward with
        // everything above it, this activity included, cleared away.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ZENVETECGameStage.this, ZENVETECMain_Screen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        // Reduced mode: startlines becomes yes and every card looked up above except img1 is
        // hidden. img2, img3 and img4 are looked up later and are never touched by either branch,
        // so they keep their layout visibility in both modes.
        if(gamearea.equals("1")){
            img5.setVisibility(View.GONE);
            startlines="yes";

            img6.setVisibility(View.GONE);
            img7.setVisibility(View.GONE);
            img8.setVisibility(View.GONE);
            img12.setVisibility(View.GONE);
            img14.setVisibility(View.GONE);
            img13.setVisibility(View.GONE);
           oddev.setVisibility(View.GONE);
           sp.setVisibility(View.GONE);
           dp.setVisibility(View.GONE);
           img5.setVisibility(View.GONE);
           img77.setVisibility(View.GONE);
            img88.setVisibility(View.GONE);
            imgh.setVisibility(View.GONE);
            img9.setVisibility(View.GONE);
            img10.setVisibility(View.GONE);
            img11.setVisibility(View.GONE);
            img15.setVisibility(View.GONE);
            img16.setVisibility(View.GONE);
            img33.setVisibility(View.GONE);
            img55.setVisibility(View.GONE);
        }else{
            // Any other para value, including an empty string, makes the cards visible. img12,
            // img13 and img14 are not in this list, so in this mode they keep whatever visibility
            // the layout gives them.
            img5.setVisibility(View.VISIBLE);

            img6.setVisibility(View.VISIBLE);
            img7.setVisibility(View.VISIBLE);
            oddev.setVisibility(View.VISIBLE);
            sp.setVisibility(View.VISIBLE);
            dp.setVisibility(View.VISIBLE);
            img77.setVisibility(View.VISIBLE);
            img88.setVisibility(View.VISIBLE);
            imgh.setVisibility(View.VISIBLE);
            img8.setVisibility(View.VISIBLE);
            img9.setVisibility(View.VISIBLE);
            img10.setVisibility(View.VISIBLE);
            img15.setVisibility(View.VISIBLE);
            img16.setVisibility(View.VISIBLE);
            img11.setVisibility(View.VISIBLE);
            img33.setVisibility(View.VISIBLE);
            img55.setVisibility(View.VISIBLE);
        }






    // Effectively final copy of the game name captured by every listener below and sent as the
    // gamename extra.
    String game=gameName;


        // Shared listener that only img1 uses; the other cards repeat the same steps inline, each
        // with its own target screen, game code and sometimes a different time window.
        View.OnClickListener o=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A new formatter is made on each tap. Parsing HH:mm yields a Date on the
                    // formatter's base date in the default time zone, so openDate, closeDate and
                    // userDate differ only by their time of day.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    // Calendar.getInstance uses the default time zone, the same one the formatter
                    // parses in, so the current hour and minute line up with the parsed open and
                    // close times.
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    // Hour and minute are joined without zero padding, so 9 and 5 give 9:5. When
                    // parsing, SimpleDateFormat ignores how many pattern letters there are for
                    // numeric fields separated by a colon, so this still reads as 09:05. Seconds
                    // are dropped, so 11:59:59 counts as 11:59.
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    // Accepted while now is strictly before open or strictly before close. With
                    // open 10:00 and close 12:00, a tap at 09:30 launches with enable, a tap at
                    // 11:15 launches with disable, and a tap at 12:00 or later shows Time Up !
                    if (userDate.before(openDate) || userDate.before(closeDate)) {

                        Intent i = new Intent(ZENVETECGameStage.this, singledigit.class);
                        // The game code tells the target screen its kind. Code 1 is shared by
                        // img1, oddev and img8; 2 by img55, img7, img12, img13, img33 and img77; 3
                        // by img2, img9, img15 and sp; 4 by img3, img10, img16 and dp; 5 by img4,
                        // img14, img11 and img88; 6 by img5 and imgh; 7 by img6.
                        i.putExtra("game","1");
                        // Read from the field at tap time, so it carries yes only when onCreate
                        // saw para equal to 1.
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
                        // after is strict, so a tap at exactly the open time still sends enable.
                        // With open 10:00, a tap at 10:00 sends enable and one at 10:01 sends
                        // disable.
                        if (userDate.after(openDate)) {

                            i.putExtra("disable","disable");
                        }else{
                            i.putExtra("disable","enable");
                        }
                        i.putExtra("gamename",game);
                        // This activity is not finished, so leaving the target screen returns here
                        // with the same captured times. A later tap reruns the clock check against
                        // the current time.
                        startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    // An open or close time that cannot be parsed only prints the stack trace: no
                    // toast is shown and no screen opens, so the tap appears to do nothing.
                    e.printStackTrace();
                }
            }
        };

        // img1 is the only card wired to the shared listener o.
        img1.setOnClickListener(o);
                // Same window and flag rule as img1, opening oddeven with game code 1. In para 1
                // mode this card is hidden, but its listener is still attached.
                oddev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
                    Intent i= new Intent(ZENVETECGameStage.this, oddeven.class);
                        i.putExtra("game","1");
                        i.putExtra("starlines",startlines);
                    i.putExtra("opentime",opentime);
                    i.putExtra("closetime",closetime);
                    if (userDate.after(openDate)) {

                        i.putExtra("disable","disable");
                    }else{
                        i.putExtra("disable","enable");
                    }
                    i.putExtra("gamename",game);
                    startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Open-only window: the card is accepted only while now is strictly before the open time.
        // With open 10:00, a tap at 09:59 launches digitbasedjodi with game code 2, and a tap at
        // 10:00 shows Time Up !
        img55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate)) {
                      Intent i= new Intent(ZENVETECGameStage.this, digitbasedjodi.class);
                      i.putExtra("game","2");
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
                        i.putExtra("starlines",startlines);
                      // Inside this branch now is already before the open time, so this test is
                      // false and the flag sent is enable.
                      if (userDate.after(openDate)) {

                          i.putExtra("disable","disable");
                      }else{
                          i.putExtra("disable","enable");
                      }
                      i.putExtra("gamename",game);
                        startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });



// Looked up here rather than with the other cards, so it is outside the para visibility switch. It
// uses the img1 window and opens singlepanna with game code 3.
MaterialCardView img2=findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, singlepanna.class);
            i.putExtra("game","3");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
// Also outside the visibility switch. It uses the img1 window and opens doublepanna with game code
// 4.
MaterialCardView img3=findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, doublepanna.class);
            i.putExtra("game","4");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
// Also outside the visibility switch. It uses the img1 window and opens triplepanna with game code
// 5.
MaterialCardView img4=findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, triplepanna.class);
            i.putExtra("game","5");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Open-only card for game code 6, opening ZENVETECGameFinal. Unlike the others, it parses
        // with the default locale, zero-pads the current time, compares only against the open time
        // and sends enable whenever it launches.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Date openDate = sdf.parse(opentime);

                    Calendar currentDateTime = Calendar.getInstance();
                    // Zero-padded, so 9 hours and 5 minutes become 09:05. The result matches the
                    // HH:mm layout exactly rather than relying on lenient parsing.
                    String now = String.format(Locale.getDefault(), "%02d:%02d", currentDateTime.get(Calendar.HOUR_OF_DAY), currentDateTime.get(Calendar.MINUTE));
                    Date userDate = sdf.parse(now);

                    // Strictly before: with open 10:00, a tap at 09:59 launches, while a tap at
                    // 10:00 or later shows Open Time Over! instead of the Time Up ! text the other
                    // cards use.
                    if (userDate.before(openDate)) {
                        // Logic for before opening time

                        Intent i = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        i.putExtra("game", "6");
                        i.putExtra("opentime", opentime);
                        i.putExtra("starlines", startlines);
                        i.putExtra("closetime", closetime);
                        i.putExtra("disable", "enable"); // Always enable for before opening time
                        i.putExtra("gamename", game);
                        startActivity(i);
                    } else {
                        // Logic for after opening time
                        Toast.makeText(ZENVETECGameStage.this, "Open Time Over!", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    // In this listener an unparseable open time is rethrown as an unchecked
                    // RuntimeException, which ends the tap with an uncaught exception rather than
                    // just logging it as most other cards do.
                    throw new RuntimeException(e);
                }
            }
        });

        // Close-side card, also game code 6 and ZENVETECGameFinal, but it checks only the close
        // time and sends disable whenever it launches.
        imgh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    Date closeDate = sdf.parse(closetime);

                    Calendar currentDateTime = Calendar.getInstance();
                    // Zero-padded like img5, so the string always has the two-digit HH:mm shape.
                    String now = String.format(Locale.getDefault(), "%02d:%02d", currentDateTime.get(Calendar.HOUR_OF_DAY), currentDateTime.get(Calendar.MINUTE));
                    Date userDate = sdf.parse(now);

                    // Inclusive of the close minute: with close 12:00, a tap at 12:00 launches
                    // because both Dates sit on the same base date with zero seconds, so equals
                    // matches. A tap at 12:01 shows Time Up !
                    if (userDate.before(closeDate) || userDate.equals(closeDate)) {
                        // Logic for up to closing time

                        Intent i = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        i.putExtra("game", "6");
                        i.putExtra("opentime", opentime);
                        i.putExtra("starlines", startlines);
                        i.putExtra("closetime", closetime);
                        i.putExtra("disable", "disable");
                        i.putExtra("gamename", game);
                        startActivity(i);
                    } else {
                        // Logic for after closing time
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {
                    // As in img5, only a java.text parse failure is rethrown; this catch prints
                    // the stack trace and the tap then ends with no screen and no toast.
                    e.printStackTrace();
                } catch (java.text.ParseException e) {
                    throw new RuntimeException(e);
                }
            }
        });






        // Open-only window like img55, opening ZENVETECGameFinal with game code 7, the only card
        // that uses that code; the flag sent is enable.
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
            i.putExtra("game","7");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Open-only window like img55, opening jodidigit with game code 2.
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, jodidigit.class);
            i.putExtra("game","2");
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
                        i.putExtra("starlines",startlines);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });



        // Uses the img1 window and after-open flag rule, opening singledigitbulk with game code 1.
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, singledigitbulk.class);
            i.putExtra("game","1");
            i.putExtra("opentime",opentime);
            i.putExtra("starlines",startlines);
            i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Open-only window like img55, opening jodibulk with game code 2. It is hidden in para 1
        // mode and not listed in the visible branch.
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, jodibulk.class);
            i.putExtra("game","2");
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
                        i.putExtra("starlines",startlines);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Open-only window like img55, opening spdptp3 with game code 2. Its visibility is handled
        // the same way as img12's.
        img13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, spdptp3.class);
            i.putExtra("game","2");
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
                        i.putExtra("starlines",startlines);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the img1 window and flag rule, opening spdptp2 with game code 5. Like img12 and
        // img13, it is hidden only in para 1 mode.
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, spdptp2.class);
            i.putExtra("game","5");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the img1 window and flag rule, opening spmotor with game code 3.
        img9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, spmotor.class);
            i.putExtra("game","3");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);

                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the img1 window and flag rule, opening dpmotor with game code 4.
        img10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, dpmotor.class);
            i.putExtra("game","4");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });


        // Uses the img1 window and flag rule, opening spdptp with game code 5.
        img11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {
            Intent i= new Intent(ZENVETECGameStage.this, spdptp.class);
            i.putExtra("game","5");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the img1 window and flag rule, opening singlepanabulk with game code 3.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, singlepanabulk.class);
            i.putExtra("game","3");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the img1 window and flag rule, opening doublepanabulk with game code 4.
        img16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, doublepanabulk.class);
            i.putExtra("game","4");
                        i.putExtra("opentime",opentime);
                        i.putExtra("starlines",startlines);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (ParseException e) {

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Code 2 here, but with the wider img1 window rather than the open-only window the other
        // code 2 cards use: it still launches between open and close, with the flag disable.
        img33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, cyclejodi.class);
            i.putExtra("game","2");
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (java.text.ParseException e) {
                    // Only the java.text parse failure is caught in this and the cards below; it
                    // prints the stack trace and the tap shows nothing.
                    e.printStackTrace();
                }
            }
        });
        // Same wide window as img33, opening redjodi with game code 2, so it accepts taps up to
        // the close time.
        img77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, redjodi.class);
            i.putExtra("game","2");
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the img1 window and flag rule, opening twodigitpana with game code 5.
        img88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, twodigitpana.class);
            i.putExtra("game","5");
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Uses the img1 window and flag rule, opening spcommon with game code 3.
        sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, spcommon.class);
            i.putExtra("game","3");
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Opens dpcommon. Like every card except img1 through img4, it cannot be tapped in para 1
        // mode because it is hidden, though its listener is attached in both modes.
        dp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    java.util.Date openDate = sdf.parse(opentime);
                    java.util.Date closeDate = sdf.parse(closetime);
                    Calendar currentDateTime = Calendar.getInstance();

                    String Hr= String.valueOf(currentDateTime.get(Calendar.HOUR_OF_DAY));
                    String Mm= String.valueOf(currentDateTime.get(Calendar.MINUTE));
                    java.util.Date userDate = sdf.parse(Hr+":"+Mm);

                    // Same window and flag rule as img1, with game code "4", the same as img3.
                    if (userDate.before(openDate) || userDate.before(closeDate)) {

            Intent i= new Intent(ZENVETECGameStage.this, dpcommon.class);
            i.putExtra("game","4");
                        i.putExtra("starlines",startlines);
                        i.putExtra("opentime",opentime);
                        i.putExtra("closetime",closetime);
            if (userDate.after(openDate)) {

                i.putExtra("disable","disable");
            }else{
                i.putExtra("disable","enable");
            }
            i.putExtra("gamename",game);
            // As with the other cards, this screen stays on the back stack, so returning from
            // dpcommon comes back here.
            startActivity(i);
                    }else {Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }

                } catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });





    }

}
