/*
 * Sets up a screen where each of five views hides itself when tapped, runs a fixed thirteen-step
 * call chain that ends in showFrameLayout, fills a strings holder with literals and shows a short
 * toast. onCreate does all of this in order: it inflates the layout, wires the listeners, runs the
 * chain, fills the holder and then shows the toast. The methods share no fields.
 */
package com.bp.xx.baipai.hideviews;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import config.FrameHideStrings;

public class FrameHideActivity extends Activity {

    /**
     * The chain starts at relayFour and runs through One, Five, Seven, Eight, Eleven, Nine,
     * Twelve, Two, Fourteen, Thirteen, Six and Ten, then calls showFrameLayout. That covers every
     * relay method once with no cycle, so a link that points back into the chain would recurse
     * until the stack overflows.
     */
    public void relayOne() {
        relayFive();
    }

    public void relayTwo() {
        relayFourteen();
    }

    public void showFrameLayout() {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void relayFour() {
        relayOne();
    }

    public void relayFive() {
        relaySeven();
    }

    public void relaySix() {
        relayTen();
    }

    public void relaySeven() {
        relayEight();
    }

    public void relayEight() {
        relayEleven();
    }

    public void relayNine() {
        relayTwelve();
    }

    public void relayTen() {
        showFrameLayout();
    }

    public void relayEleven() {
        relayNine();
    }

    public void relayTwelve() {
        relayTwo();
    }

    public void relayThirteen() {
        relaySix();
    }

    public void relayFourteen() {
        relayThirteen();
    }
@Override
public void onCreate(Bundle savedInstanceState) {
// Android throws SuperNotCalledException if an Activity's onCreate does not call super.
super.onCreate(savedInstanceState);
// Must come before the findViewById calls; otherwise each lookup returns null and the next
// setOnClickListener throws.
setContentView(R.layout.layout_ljactivitykcjjq);

// 隐藏各个布局
View viewzjlmd = findViewById(R.id.LJActivityzjlmd);
// Each listener captures its own effectively final local, so a tap hides only the view that was
// tapped; INVISIBLE keeps the view's space, so the other four stay where they are.
viewzjlmd.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewzjlmd.setVisibility(View.INVISIBLE);
    }
});

View viewopoyd = findViewById(R.id.LJActivityopoyd);
viewopoyd.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewopoyd.setVisibility(View.INVISIBLE);
    }
});

View viewexpek = findViewById(R.id.LJActivityexpek);
viewexpek.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewexpek.setVisibility(View.INVISIBLE);
    }
});

View viewweizr = findViewById(R.id.LJActivityweizr);
viewweizr.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewweizr.setVisibility(View.INVISIBLE);
    }
});

View viewqzlth = findViewById(R.id.LJActivityqzlth);
viewqzlth.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        viewqzlth.setVisibility(View.INVISIBLE);
    }
});

// Runs the relay chain, which ends by creating a throwaway layout
relayFour();

// Sets fields first through nineteenth on a holder that is local to onCreate.
FrameHideStrings frameHideStrings = new FrameHideStrings();
frameHideStrings.first = "GdRgTVlzZzr";
frameHideStrings.second = "0xK8e8Sgj5VVZn5kx5wyR7GvWo80jJ";
frameHideStrings.third = "lnghZUsQECOswgp1zznHE632imS846UjTixp9iWhrk0VUehYlygP8WtUxZN9lMZtKIQ6C9O6oHUkx0uJZ";
frameHideStrings.fourth = "w74tidozj8qmAz0N6reQubMECzF7a";
frameHideStrings.fifth = "SO4YP9yCWsOCg2mkos2HPMlRwkAZCJ6hca1ZAj9cpug2J8Ycp74aT4sNr";
frameHideStrings.sixth = "8Ymn0UegLtWMOVIcm005tC7dZPaCGcjWuWPkZj824HNyIOihQJilFl6ELFlpVuV0lw3cYlPiJPjz37Mz3ntQ";
frameHideStrings.seventh = "83NaSkrxF3CiTUKTTyFrpQcKExa51jVup4ucBlEKuWEkW3gbNngeJ4Vz";
frameHideStrings.eighth = "In2gwFfcJAxIC4llNKTygwKuKjs7DQxbmZrr5UZI63AqHvp00CzUM1V6AAYi3";
frameHideStrings.ninth = "bdV5lGP2jZsufgpWJ3tRA3xjpgs3jAtiBhvpF5vrcmpQMoFGpnUDARVfcOfOWR8ft";
frameHideStrings.tenth = "dwMGFaYnKvGGUbFWSdSgZgqaR0NWcegSq9pmYSuY7LHUB61P";
frameHideStrings.eleventh = "s8CkZ74llcR8rs";
frameHideStrings.twelfth = "bk6CVCZ4NQtM6NtToH3FcwndNl8bqeWMlLm3AxSe93ZhkykrIt";
frameHideStrings.thirteenth = "RuUaF8JZ923dTWvQoOBtSpz0Euhh5YxGk3sLPxO";
frameHideStrings.fourteenth = "pS7HhyKxjNrjoEmNnICdYxEraolZNKWAveMVe21Y2hMrYgpYMyYeRVaM5ZpGA8P9LzlUt8vxdqpEMf6kTMbocQ3hDchj";
frameHideStrings.fifteenth = "wwQ3O82rWyg5g0Dy34dHY1ITBLgmBe9SxJjlubl32VDrVqLgeoQ4";
frameHideStrings.sixteenth = "9y4jxkCM7gWDOxu4orZiOdn9S275dvkgy18RYSTWI";
frameHideStrings.seventeenth = "SPMCO";
frameHideStrings.eighteenth = "bq0NfhFRiiHKPRkULF8N3lMPcSP6SfTQttydVcftWgqKjd";
frameHideStrings.nineteenth = "e0DkrrYKHZov0cKI5hTulN3Lk1nNZBImlW";

String message = getString(R.string.ljactivityagbnq);
// Runs on every onCreate, including after recreation, so the toast can appear more than once per
// session.
Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
}
}
