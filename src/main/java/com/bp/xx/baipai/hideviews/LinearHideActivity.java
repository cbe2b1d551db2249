/*
 * Sets up a screen where each of five views hides itself when tapped, runs an eighteen-step call
 * chain that ends in showLinearLayout, sets two fields of a strings holder and shows a short
 * toast. The steps run in fixed order inside onCreate, and no fields are shared.
 */
package com.bp.xx.baipai.hideviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import config.LinearHideStrings;

public class LinearHideActivity extends Activity {

    /**
     * Starting at relayEighteen, the chain goes Seventeen, Ten, Twelve, Sixteen, Four, Two, Five,
     * Six, One, Thirteen, Fifteen, Nine, Three, Eight, Fourteen, Seven, Eleven, then
     * showLinearLayout, visiting each of the eighteen relays once.
     */
    public void relayOne() {
        relayThirteen();
    }

    public void relayTwo() {
        relayFive();
    }

    public void relayThree() {
        relayEight();
    }

    public void relayFour() {
        relayTwo();
    }

    public void relayFive() {
        relaySix();
    }

    public void relaySix() {
        relayOne();
    }

    public void relaySeven() {
        relayEleven();
    }

    public void relayEight() {
        relayFourteen();
    }

    public void relayNine() {
        relayThree();
    }

    public void relayTen() {
        relayTwelve();
    }

    public void relayEleven() {
        showLinearLayout();
    }

    public void showLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setVisibility(View.VISIBLE);
    }

    public void relayTwelve() {
        relaySixteen();
    }

    public void relayThirteen() {
        relayFifteen();
    }

    public void relayFourteen() {
        relaySeven();
    }

    public void relayFifteen() {
        relayNine();
    }

    public void relaySixteen() {
        relayFour();
    }

    public void relaySeventeen() {
        relayTen();
    }

    public void relayEighteen() {
        relaySeventeen();
    }
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Inflated first, because findViewById returns null for ids until a content view is set.
setContentView(R.layout.layout_ljactivityhsdun);

// 隐藏各个布局
View viewymvbi = findViewById(R.id.LJActivityymvbi);
// Each listener hides only its own captured view; INVISIBLE keeps its layout space.
viewymvbi.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewymvbi.setVisibility(View.INVISIBLE);
    }
});

View viewlvfap = findViewById(R.id.LJActivitylvfap);
viewlvfap.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewlvfap.setVisibility(View.INVISIBLE);
    }
});

View viewzitwb = findViewById(R.id.LJActivityzitwb);
viewzitwb.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewzitwb.setVisibility(View.INVISIBLE);
    }
});

View viewqzsjz = findViewById(R.id.LJActivityqzsjz);
viewqzsjz.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewqzsjz.setVisibility(View.INVISIBLE);
    }
});

View viewotbgr = findViewById(R.id.LJActivityotbgr);
viewotbgr.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewotbgr.setVisibility(View.INVISIBLE);
    }
});

// Runs the relay chain, which ends by creating a throwaway layout
relayEighteen();

// Only first and second are set here; the holder is local to onCreate.
LinearHideStrings linearHideStrings = new LinearHideStrings();
linearHideStrings.first = "PakY77slMb5KiASEubdoQmKKFvqTdztBVmZ1VeUhnu";
linearHideStrings.second = "BeZvZx2TFgrA9keTG8TzCvGzpuBfjjIT2A";

String message = getString(R.string.ljactivitynvknr);
// The message comes from a string resource, so it follows the device locale.
Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}
}
