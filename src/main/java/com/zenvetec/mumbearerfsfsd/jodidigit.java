/*
 * Declares an activity with no members of its own; GameStageTest expects card img7 to open it with
 * game "2".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class jodidigit extends AppCompatActivity {
}
