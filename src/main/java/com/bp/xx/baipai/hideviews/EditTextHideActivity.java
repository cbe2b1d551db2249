/*
 * Sets up a screen with one view that hides itself when tapped, runs a fixed call chain ending in
 * showEditText, fills a strings holder with literals and shows a short toast. onCreate does these
 * steps in that order.
 */
package com.bp.xx.baipai.hideviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import config.EditTextHideStrings;

public class EditTextHideActivity extends Activity {

    /**
     * The relay methods keep no state and return nothing. Starting from relaySeven, the chain runs
     * through all twelve of them (Seven, Five, Thirteen, Three, Twelve, Ten, Eight, Six, Eleven,
     * One, Four, Two) and then reaches showEditText, so re-pointing any link can skip that call.
     */
    public void relayOne() {
        relayFour();
    }

    public void relayTwo() {
        showEditText();
    }

    public void relayThree() {
        relayTwelve();
    }

    public void relayFour() {
        relayTwo();
    }

    public void relayFive() {
        relayThirteen();
    }

    public void relaySix() {
        relayEleven();
    }

    public void relaySeven() {
        relayFive();
    }

    public void relayEight() {
        relaySix();
    }

    public void showEditText() {
        EditText editText = new EditText(this);
        editText.setVisibility(View.VISIBLE);
    }

    public void relayTen() {
        relayEight();
    }

    public void relayEleven() {
        relayOne();
    }

    public void relayTwelve() {
        relayTen();
    }

    public void relayThirteen() {
        relayThree();
    }
@Override
public void onCreate(Bundle savedInstanceState) {
// Android throws SuperNotCalledException if an Activity's onCreate does not call super.
super.onCreate(savedInstanceState);
// Must come before findViewById; without a content view the lookup returns null and
// setOnClickListener throws.
setContentView(R.layout.layout_ljactivityyioou);

// 隐藏各个布局
View viewkpxla = findViewById(R.id.LJActivitykpxla);
viewkpxla.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // INVISIBLE keeps the view's space in the layout, unlike GONE, so nothing shifts; repeat
        // taps set the same state.
        viewkpxla.setVisibility(View.INVISIBLE);
    }
});

// Runs the relay chain, which ends by creating a throwaway view
relaySeven();

// Sets fields first through thirteenth on a holder that is local to onCreate.
EditTextHideStrings editTextHideStrings = new EditTextHideStrings();
editTextHideStrings.first = "JrnqOhw4tbiyaSDDJuqEryBconnJhwMA3muHoqhUuVBlkxL4V9Lu";
editTextHideStrings.second = "nF9SZkH6OP7";
editTextHideStrings.third = "bJFDhi6aZ6pvTdaOVbFHCFTbZKjBWwi2vHMDcQjKmjqt8Rn";
editTextHideStrings.fourth = "SpZIcryEe65NLaoDDeheisSqwsUguMV";
editTextHideStrings.fifth = "UCw61Bj3cH8MVpG58K9c5JD5MsTk5YG00DUaSgnKarBzTbQQvOzMqrZqzqoOCNPl";
editTextHideStrings.sixth = "hOZTGIpy3uhJE8IH9FaVFhxLtB4";
editTextHideStrings.seventh = "DaIdRN5F0DxmJLUhYI8TMDSNNOBOdy6kgDJ";
editTextHideStrings.eighth = "IbxZfbvjqd2yHRP0oYJrYQTMJ6";
editTextHideStrings.ninth = "Z3GTvBPtUBowZDB6";
editTextHideStrings.tenth = "c8pC0OFLvIFlLC1wF6QEbelUOzQcyZkBHNMNxwYf8r4eobKOTUOw178hDZqnuEgJZn08mfiSpHV";
editTextHideStrings.eleventh = "dTdfcM1BuL2M0VmsQUMZjB1W8";
editTextHideStrings.twelfth = "qnO01CJD4k15";
editTextHideStrings.thirteenth = "TOF2npfqCzhphmd0GPLKhSOTI9ZaN7HNUhGD1C";

String message = getString(R.string.ljactivityysdvb);
// onCreate runs again whenever the activity is recreated, so the toast appears again too.
Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}
}
