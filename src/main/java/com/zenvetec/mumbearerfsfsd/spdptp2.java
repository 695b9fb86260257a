/*
 * Declares an activity with no members of its own; GameStageTest expects card img14 to open it
 * with game "5".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class spdptp2 extends AppCompatActivity {
}
