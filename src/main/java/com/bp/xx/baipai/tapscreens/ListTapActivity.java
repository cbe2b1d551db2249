/*
 * On creation, inflates a layout, makes each of nine views hide itself when tapped, and runs a
 * nine-step chain, relayHop1 to relayHop9, that ends by building a ListView. A ListTapStrings
 * holder then receives fourteen literal strings, and a short toast is shown. Hidden views keep
 * their space in the layout, and nothing built by the chain or the holder survives past onCreate.
 */
package com.bp.xx.baipai.tapscreens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import tapdata.ListTapStrings;

public class ListTapActivity extends Activity {
    /**
     * This is the entry point of the chain. Each relay calls only the next number, so the call
     * order is fixed by the numbers, not by where the methods sit in the class.
     */
    public void relayHop1() {
        relayHop2();
    }

    public void relayHop2() {
        relayHop3();
    }

    public void relayHop6() {
        relayHop7();
    }

    public void relayHop3() {
        relayHop4();
    }

    public void relayHop5() {
        relayHop6();
    }

    public void relayHop7() {
        relayHop8();
    }

    public void relayHop8() {
        relayHop9();
    }

    /**
     * Hop 9 ends the relays and hands control to createOverlayListView.
     */
    public void relayHop9() {
        createOverlayListView();
    }

    // End of the relayHop chain started in onCreate.
    public void createOverlayListView() {
        // A plain ListView with the activity as context. With no adapter and no parent it holds no
        // rows and is not drawn, and the local is dropped on return.
        ListView someView = new ListView(this);

        someView.setVisibility(View.VISIBLE);
    }

    public void relayHop4() {
        relayHop5();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass setup must run first; Activity enforces that super.onCreate is called.
        super.onCreate(bundle);
        setContentView(R.layout.layout_ljactivitybthbc);
        // Every id looked up below must exist in the layout just set; otherwise findViewById
        // returns null and setOnClickListener throws.
        final View ljActivityjpbfn = findViewById(R.id.LJActivityjpbfn);
        ljActivityjpbfn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE is used rather than GONE, so neighbouring views keep their places. A
                // hidden view stops receiving taps.
                ljActivityjpbfn.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitymkshm = findViewById(R.id.LJActivitymkshm);
        ljActivitymkshm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitymkshm.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitycjzog = findViewById(R.id.LJActivitycjzog);
        ljActivitycjzog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitycjzog.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityqhroz = findViewById(R.id.LJActivityqhroz);
        ljActivityqhroz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityqhroz.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityfsmsf = findViewById(R.id.LJActivityfsmsf);
        ljActivityfsmsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityfsmsf.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityukpud = findViewById(R.id.LJActivityukpud);
        ljActivityukpud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityukpud.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityajsid = findViewById(R.id.LJActivityajsid);
        ljActivityajsid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityajsid.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitysugsh = findViewById(R.id.LJActivitysugsh);
        ljActivitysugsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitysugsh.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityiqkwc = findViewById(R.id.LJActivityiqkwc);
        ljActivityiqkwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the ninth and last listener; all nine act independently, each on the
                // view it captured.
                ljActivityiqkwc.setVisibility(View.INVISIBLE);
            }
        });

        // Runs all nine hops and createOverlayListView before the holder below is built.
        relayHop1();
        // The holder is a local, filled with fourteen literals and released when onCreate ends.
        ListTapStrings listTapStrings = new ListTapStrings();
        listTapStrings.first = "q4rASEwU2aok";
        listTapStrings.second = "TAtzBILCba4NddoAfDNNitUcHTicSMlJGmzp64wb1z0h";
        listTapStrings.third = "H5gZR";
        listTapStrings.fourth = "m7APCMysgY11fu0HBW1mckVcZi0";
        listTapStrings.fifth = "B1k3C85OqGM4u55kBR04Rn6Qutx3fCFdDUM1w0jfh";
        listTapStrings.sixth = "7mJfmhGpGVZoC22IQcTrG6LPcMjnPI3dPA";
        listTapStrings.seventh = "eFC78wJL7ynb1vAmgzHTYVZLR7iwHTepxVI29H";
        listTapStrings.eighth = "beLFNswwjpKj8rAkb2Hmg9Eaz";
        listTapStrings.ninth = "Qt5PKnsZzTd2mfOzWsmZLUhUILzSo4vBKZalAhgbjCHQl";
        listTapStrings.tenth = "prrdwGbhBCVURqD8u4SIb83gpxJ8Pb87FtY4Z11wHbGpoMdwUc";
        listTapStrings.eleventh = "2zPZZ1orGTU";
        listTapStrings.twelfth = "b5fvAVrho4jRhD3Z";
        listTapStrings.thirteenth = "ju5YeWJIOvMfg0GQmGb65gpNYZEx1NUbPUI6pUSDRLItr4yMoQJ";
        listTapStrings.fourteenth = "r5VlzzGmJyZtdA4";
        // This is the last step of onCreate, so the toast appears only after the chain and the
        // holder assignments finish.
        Toast.makeText(this, getString(R.string.ljactivitytmxly), Toast.LENGTH_SHORT).show();
    }
}
