/*
 * Sets up a screen where each of sixteen views hides itself when tapped, runs a ten-step call
 * chain that ends in showTableLayout, fills a strings holder with literals and shows a short
 * toast. onCreate drives every step in order: it inflates the layout, wires the listeners, runs
 * the chain, fills the holder and then shows the toast. The methods share no fields, and the
 * listeners do not depend on one another, so the views can be tapped in any order.
 */
package com.bp.xx.baipai.hideviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import config.TableHideStrings;

public class TableHideActivity extends Activity {

    /**
     * From relaySix the chain goes Seven, Eight, Nine, Five, One, Two, Ten, Three, then
     * showTableLayout. That covers all nine relays once; pointing any link back at an earlier
     * relay would recurse until the stack overflows.
     */
    public void relayOne() {
        relayTwo();
    }

    public void relayTwo() {
        relayTen();
    }

    public void relayThree() {
        showTableLayout();
    }

    /**
     * The TableLayout uses this activity as its context; the visibility set here applies only to
     * the new instance, not to any view from the inflated layout.
     */
    public void showTableLayout() {
        TableLayout tableLayout = new TableLayout(this);
        tableLayout.setVisibility(View.VISIBLE);
    }

    public void relayFive() {
        relayOne();
    }

    public void relaySix() {
        relaySeven();
    }

    public void relaySeven() {
        relayEight();
    }

    public void relayEight() {
        relayNine();
    }

    public void relayNine() {
        relayFive();
    }

    public void relayTen() {
        relayThree();
    }
@Override
public void onCreate(Bundle savedInstanceState) {
// Android throws SuperNotCalledException if an Activity's onCreate does not call super.
super.onCreate(savedInstanceState);
// Must precede the sixteen lookups below; without it each one returns null and the first
// setOnClickListener call throws.
setContentView(R.layout.layout_ljactivityufvrg);

// 隐藏各个布局
View viewgqxbo = findViewById(R.id.LJActivitygqxbo);
// Each of the sixteen blocks follows one pattern: look up a view, then give it a listener that
// captures that same local. Adding a view means copying a block with its own id and local, because
// a shared variable would hide the wrong view.
viewgqxbo.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // INVISIBLE keeps the cell's space in the layout, unlike GONE, so hiding one view does not
        // move its neighbours; a second tap does nothing new.
        viewgqxbo.setVisibility(View.INVISIBLE);
    }
});

View viewjauff = findViewById(R.id.LJActivityjauff);
viewjauff.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewjauff.setVisibility(View.INVISIBLE);
    }
});

View viewydruq = findViewById(R.id.LJActivityydruq);
viewydruq.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewydruq.setVisibility(View.INVISIBLE);
    }
});

View viewbtpvs = findViewById(R.id.LJActivitybtpvs);
viewbtpvs.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewbtpvs.setVisibility(View.INVISIBLE);
    }
});

View viewkiwpn = findViewById(R.id.LJActivitykiwpn);
viewkiwpn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewkiwpn.setVisibility(View.INVISIBLE);
    }
});

View viewflxjs = findViewById(R.id.LJActivityflxjs);
viewflxjs.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewflxjs.setVisibility(View.INVISIBLE);
    }
});

View viewtfcdd = findViewById(R.id.LJActivitytfcdd);
viewtfcdd.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewtfcdd.setVisibility(View.INVISIBLE);
    }
});

View viewzdgzi = findViewById(R.id.LJActivityzdgzi);
viewzdgzi.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewzdgzi.setVisibility(View.INVISIBLE);
    }
});

View viewqvcbf = findViewById(R.id.LJActivityqvcbf);
viewqvcbf.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewqvcbf.setVisibility(View.INVISIBLE);
    }
});

View viewtoiym = findViewById(R.id.LJActivitytoiym);
viewtoiym.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewtoiym.setVisibility(View.INVISIBLE);
    }
});

View viewdcknw = findViewById(R.id.LJActivitydcknw);
viewdcknw.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewdcknw.setVisibility(View.INVISIBLE);
    }
});

View viewwkmxt = findViewById(R.id.LJActivitywkmxt);
viewwkmxt.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewwkmxt.setVisibility(View.INVISIBLE);
    }
});

View viewrupst = findViewById(R.id.LJActivityrupst);
viewrupst.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewrupst.setVisibility(View.INVISIBLE);
    }
});

View viewmpilm = findViewById(R.id.LJActivitympilm);
viewmpilm.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewmpilm.setVisibility(View.INVISIBLE);
    }
});

View viewfgnrp = findViewById(R.id.LJActivityfgnrp);
viewfgnrp.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewfgnrp.setVisibility(View.INVISIBLE);
    }
});

View viewynriq = findViewById(R.id.LJActivityynriq);
viewynriq.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewynriq.setVisibility(View.INVISIBLE);
    }
});

// Runs the relay chain, which ends by creating a throwaway layout
relaySix();

// Sets fields first through sixteenth with fixed literals on a holder that is local to onCreate,
// so the values are rebuilt on every onCreate.
TableHideStrings tableHideStrings = new TableHideStrings();
tableHideStrings.first = "a0SgZDZ6SkubTI9tHZmd";
tableHideStrings.second = "AI8IRw5kAuDu9wipgYB6IqDvdEEt2Up4qUETfw9mfDZnb25nus2PivRgs3wTMgQ7zj9qLRzrr1CZyKbN9Rgtd2veuJ5i0qD6IhWSNCgD";
tableHideStrings.third = "g6cGb6MdPGZSQbjPzsZC91vr1h7msyipq4dzDOsw6hgr6YSZzOcrFNwWNNlRprihFHjSoY";
tableHideStrings.fourth = "B43g9jpvCSUIAYuK0GIqpGJoRJRSy";
tableHideStrings.fifth = "oBjpSsuSLiBaKAd3qHweRRRejuiM429TuSC1bqHJTDO7AjDDH4IKeZPafZlCNi6nMgjZx";
tableHideStrings.sixth = "Ba997ZahVaHfoALEVMHTTQel0g7";
tableHideStrings.seventh = "GMNzaRY2k";
tableHideStrings.eighth = "V1nW6mCjkrFv9ivuNdOmoZr6cR4YByUiZcw6S0";
tableHideStrings.ninth = "";
tableHideStrings.tenth = "ZqmtlOjGgpBm2htKiR6h00JSZeouZShrh6ZJFwQav14O4dvc8IcvbmI7uq9OkGb";
tableHideStrings.eleventh = "RvuwbrjuHoi4vfZqZQ8ARMkenk9wKng7iZf9frnqxOLWkOBof5PvNAIfHa";
tableHideStrings.twelfth = "umkBgYktw7Elb9FWT";
tableHideStrings.thirteenth = "swiOZy8vhND0PyVH7ZyZWfH31ttGSrBCZv7MMHhULoYNdZNnx";
tableHideStrings.fourteenth = "4TQ8s1Ld7B5MMKghKDSTHUKgm";
tableHideStrings.fifteenth = "1t3VhwmwNSta1Ml2clUfVEhyjYvRzxjAiNFO2CwcdUmWhIYUZv6qCm";
tableHideStrings.sixteenth = "85wq93RdlzN5wZmbLVoyPDLTxZJKK2QmqY5ZvaI";

String message = getString(R.string.ljactivitygmhzf);
// Runs after all sixteen listeners and the chain, so it appears only if onCreate reaches its end;
// it also reappears whenever the activity is recreated.
Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}
}
