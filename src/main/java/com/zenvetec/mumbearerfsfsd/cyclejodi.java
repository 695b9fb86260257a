/*
 * Declares an activity with no members of its own; GameStageTest expects card img33 to open it
 * with game "2".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class cyclejodi extends AppCompatActivity {
}
