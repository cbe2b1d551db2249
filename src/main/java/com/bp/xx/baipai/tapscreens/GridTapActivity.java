/*
 * On creation, inflates a layout and attaches to eleven of its views a click listener that hides
 * the tapped view. It then runs a fifteen-step chain, relayHop1 to relayHop15, that ends by
 * building a GridView. A GridTapStrings holder then gets three literal strings, and a short toast
 * is shown. Only the inflated views outlive onCreate; the chain, the GridView and the holder are
 * confined to its call stack.
 */
package com.bp.xx.baipai.tapscreens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.bp.xx.baipai.R;

import tapdata.GridTapStrings;

public class GridTapActivity extends Activity {
    /**
     * Pure forwarding: hop N calls hop N+1, so fifteen relay frames sit above onCreate when
     * createGridView runs.
     */
    public void relayHop3() {
        relayHop4();
    }

    public void relayHop5() {
        relayHop6();
    }

    public void relayHop14() {
        relayHop15();
    }

    public void relayHop10() {
        relayHop11();
    }

    public void relayHop12() {
        relayHop13();
    }

    // End of the relayHop chain started in onCreate.
    public void createGridView() {
        // The GridView is given the activity as context but no adapter and no parent, so it has no
        // items and is never drawn.
        GridView someView = new GridView(this);

        someView.setVisibility(View.VISIBLE);
    }

    public void relayHop2() {
        relayHop3();
    }

    public void relayHop9() {
        relayHop10();
    }

    public void relayHop7() {
        relayHop8();
    }

    public void relayHop13() {
        relayHop14();
    }

    public void relayHop6() {
        relayHop7();
    }

    public void relayHop4() {
        relayHop5();
    }

    public void relayHop11() {
        relayHop12();
    }

    public void relayHop1() {
        relayHop2();
    }

    public void relayHop8() {
        relayHop9();
    }

    /**
     * This is the last hop; its successor is createGridView rather than another relay.
     */
    public void relayHop15() {
        createGridView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This must run before any view work so that the Activity's own setup is done.
        super.onCreate(bundle);
        // Inflates the layout that every findViewById below searches. Each id must exist in it, or
        // the lookup returns null and the listener call throws.
        setContentView(R.layout.layout_ljactivitybfbfe);
        final View ljActivityivhsg = findViewById(R.id.LJActivityivhsg);
        ljActivityivhsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps hide the view with INVISIBLE, so the surrounding layout does not shift. A
                // hidden view gets no further taps.
                ljActivityivhsg.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityeamzi = findViewById(R.id.LJActivityeamzi);
        ljActivityeamzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityeamzi.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitysogow = findViewById(R.id.LJActivitysogow);
        ljActivitysogow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitysogow.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitywwdvz = findViewById(R.id.LJActivitywwdvz);
        ljActivitywwdvz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitywwdvz.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitydjwkk = findViewById(R.id.LJActivitydjwkk);
        ljActivitydjwkk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitydjwkk.setVisibility(View.INVISIBLE);
            }
        });
        // Each block follows the same rule: the listener closes over its own final view, so one
        // tap affects exactly one view.
        final View ljActivitylmaby = findViewById(R.id.LJActivitylmaby);
        ljActivitylmaby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivitylmaby.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityeligb = findViewById(R.id.LJActivityeligb);
        ljActivityeligb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityeligb.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityuamcn = findViewById(R.id.LJActivityuamcn);
        ljActivityuamcn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityuamcn.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityzygop = findViewById(R.id.LJActivityzygop);
        ljActivityzygop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityzygop.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivityxniid = findViewById(R.id.LJActivityxniid);
        ljActivityxniid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ljActivityxniid.setVisibility(View.INVISIBLE);
            }
        });
        final View ljActivitynemkz = findViewById(R.id.LJActivitynemkz);
        ljActivitynemkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the last listener in the set; after this line all eleven views respond
                // to taps independently.
                ljActivitynemkz.setVisibility(View.INVISIBLE);
            }
        });

        // The chain finishes before the holder is created, so the GridView has already been built
        // and released by the next line.
        relayHop1();
        GridTapStrings gridTapStrings = new GridTapStrings();
        gridTapStrings.first = "LCpCwPgc9";
        gridTapStrings.second = "q3Tss1dbsp5HAZOplTcwDJsVsP6ZmY3P5k3LOoVhLB4e5HH9D2pj9WfrwDFZvbrMW9xD43VMN";
        gridTapStrings.third = "ZLenEUASDEEvf1BsbEVOGFl1";
        // The toast runs last, after the chain and the holder, and its text comes from a string
        // resource.
        Toast.makeText(this, getString(R.string.ljactivityeppzu), Toast.LENGTH_SHORT).show();
    }
}
