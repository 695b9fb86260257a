/*
 * Declares an activity with no members of its own; GameStageTest expects card img8 to open it with
 * game "1".
 */
package com.zenvetec.mumbearerfsfsd;

import androidx.appcompat.app.AppCompatActivity;

public class singledigitbulk extends AppCompatActivity {
}
