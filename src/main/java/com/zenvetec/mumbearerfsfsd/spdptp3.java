/*
 * Declares an activity with no members of its own; GameStageTest expects card img13 to open it
 * with game "2".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class spdptp3 extends AppCompatActivity {
}
