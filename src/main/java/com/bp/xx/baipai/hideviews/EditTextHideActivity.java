package com.bp.xx.baipai.hideviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import config.ConfigBundleB;

/**
 * Only one view, from layout_ljactivityyioou, hides itself. There is no relayNine, and
 * showEditText ends the chain.
 */
public class EditTextHideActivity extends Activity {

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

    /**
     * Chain from here: Seven, Five, Thirteen, Three, Twelve, Ten, Eight, Six, Eleven, One, Four,
     * Two, then showEditText. Each of the twelve relays lies on it once.
     */
    public void relaySeven() {
        relayFive();
    }

    public void relayEight() {
        relaySix();
    }

    /**
     * The EditText is never added to a view hierarchy, so it cannot take focus or input.
     */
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
super.onCreate(savedInstanceState);
setContentView(R.layout.layout_ljactivityyioou);

// 隐藏各个布局
View viewkpxla = findViewById(R.id.LJActivitykpxla);
viewkpxla.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewkpxla.setVisibility(View.INVISIBLE);
    }
});

// Runs the relay chain, which ends by creating a throwaway view
relaySeven();

ConfigBundleB configb = new ConfigBundleB();
configb.first = "JrnqOhw4tbiyaSDDJuqEryBconnJhwMA3muHoqhUuVBlkxL4V9Lu";
configb.second = "nF9SZkH6OP7";
configb.third = "bJFDhi6aZ6pvTdaOVbFHCFTbZKjBWwi2vHMDcQjKmjqt8Rn";
configb.fourth = "SpZIcryEe65NLaoDDeheisSqwsUguMV";
configb.fifth = "UCw61Bj3cH8MVpG58K9c5JD5MsTk5YG00DUaSgnKarBzTbQQvOzMqrZqzqoOCNPl";
configb.sixth = "hOZTGIpy3uhJE8IH9FaVFhxLtB4";
configb.seventh = "DaIdRN5F0DxmJLUhYI8TMDSNNOBOdy6kgDJ";
configb.eighth = "IbxZfbvjqd2yHRP0oYJrYQTMJ6";
configb.ninth = "Z3GTvBPtUBowZDB6";
configb.tenth = "c8pC0OFLvIFlLC1wF6QEbelUOzQcyZkBHNMNxwYf8r4eobKOTUOw178hDZqnuEgJZn08mfiSpHV";
configb.eleventh = "dTdfcM1BuL2M0VmsQUMZjB1W8";
configb.twelfth = "qnO01CJD4k15";
configb.thirteenth = "TOF2npfqCzhphmd0GPLKhSOTI9ZaN7HNUhGD1C";

String messageb = getString(R.string.ljactivityysdvb);
Toast.makeText(this, messageb, Toast.LENGTH_SHORT).show();
}
}
