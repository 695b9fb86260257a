/*
 * Declares an activity with no members of its own; GameStageTest expects card img11 to open it
 * with game "5".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class spdptp extends AppCompatActivity {
}
